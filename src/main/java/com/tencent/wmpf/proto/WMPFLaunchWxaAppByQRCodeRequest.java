/*
 * Encodes a request made of two optional strings and a flag as numbered protobuf-style fields, and
 * moves it between Android processes inside a Parcel. The op dispatcher picks one of four modes
 * from its first argument: writing the fields, adding up their encoded size, parsing a whole
 * buffer, or setting one decoded field. The inherited baseRequest is sent first, as embedded
 * message 1, followed by this class's own fields 2 to 4. writeToParcel stores the encoded bytes
 * after a length, and the Parcel constructor reads them back and parses them into the new
 * instance.
 */
package com.tencent.wmpf.proto;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.proto.WMPFRequest;

import java.io.IOException;
import java.util.LinkedList;

import net.jarlehansen.protobuf.ComputeSizeUtil;
import net.jarlehansen.protobuf.input.InputReader;
import net.jarlehansen.protobuf.output.OutputWriter;

public class WMPFLaunchWxaAppByQRCodeRequest extends WMPFRequest {

	/**
	 * Field 2; it is left out of the encoding while null, and it stays null after parsing a buffer
	 * that lacks it.
	 */
	public String rawData;
	public String token;
	/**
	 * Field 4; it is written on every encode, so false also costs bytes, and it stays false when a
	 * parsed buffer lacks it.
	 */
	public boolean isNativeView;

    @Override
    protected final int op(int _op, Object... _args) throws IOException {
        // write fields
        if (_op == 0) {
            OutputWriter _output_ = (OutputWriter) _args[0];
            // The nested message is written as its length, taken from baseRequest.computeSize(),
            // followed by its own fields, so a reader can take it out as one block.
            if (baseRequest != null) {
                _output_.writeMessage(1, baseRequest.computeSize());
                baseRequest.writeFields(_output_);
            }
            if (rawData != null) {
                _output_.writeString(2, rawData);
            }
            if (token != null) {
                _output_.writeString(3, token);
            }
            _output_.writeBoolean(4, isNativeView);

            return 0;
        }

        // compute serialized size
        if (_op == 1) {
            // Each presence check here must match the write branch, or the size reported would
            // differ from the bytes actually written.
            int _totalSize_ = 0;
            if (baseRequest != null) {
                _totalSize_ += ComputeSizeUtil.computeMessageSize(1, baseRequest.computeSize());
            }
            if (rawData != null) {
                _totalSize_ += ComputeSizeUtil.computeStringSize(2, rawData);
            }
            if (token != null) {
                _totalSize_ += ComputeSizeUtil.computeStringSize(3, token);
            }
            _totalSize_ += ComputeSizeUtil.computeBooleanSize(4, isNativeView);

            return _totalSize_;
        }

        // parse from bytes
        if (_op == 2) {
            byte[] _buf_ = (byte[]) _args[0];
            InputReader _input_ = new InputReader(_buf_, unknownTagHandler);
            int _tag_ = getNextFieldNumber(_input_);
            // Tags are read until getNextFieldNumber returns zero or less; when the inherited
            // populateBuilderWithField does not handle a tag, that tag's content is read through
            // so the next tag starts in the right place.
            while (_tag_ > 0) {
                if (!super.populateBuilderWithField(_input_, this, _tag_)) {
                    _input_.getPreviousTagDataTypeAndReadContent();
                }

                _tag_ = getNextFieldNumber(_input_);
            }
            return 0;
        }

        // populate a single field
        if (_op == 3) {
            InputReader _input_ = (InputReader) _args[0];
            WMPFLaunchWxaAppByQRCodeRequest _builder_ = (WMPFLaunchWxaAppByQRCodeRequest) _args[1];
            int _number_ = (Integer) _args[2];
            switch (_number_) {
                case 1: {
                    // Each occurrence of field 1 is decoded into a fresh WMPFBaseRequest and
                    // assigned in turn, so with two embedded copies the second replaces the first.
                    LinkedList<byte[]> _list_ = _input_.readMessages(_number_);
                    int _len_ = _list_.size();
                    for (int _i_ = 0; _i_ < _len_; _i_++) {
                        byte[] _item_ = _list_.get(_i_);
                        WMPFBaseRequest builderBaseRequest = new WMPFBaseRequest();
                        InputReader _in_ = new InputReader(_item_, unknownTagHandler);
                        boolean boolBaseRequest = true;
                        // Nested fields are fed one at a time until populateBuilderWithField
                        // returns false, which ends the embedded message.
                        while (boolBaseRequest) {
                            int nextFieldNumber = getNextFieldNumber(_in_);
                            boolBaseRequest = builderBaseRequest.populateBuilderWithField(_in_, builderBaseRequest, nextFieldNumber);
                        }
                        _builder_.baseRequest = builderBaseRequest;
                    }
                    return 0;
                }
                case 2: {
                    _builder_.rawData = _input_.readString(_number_);
                    return 0;
                }
                case 3: {
                    _builder_.token = _input_.readString(_number_);
                    return 0;
                }
                case 4: {
                    _builder_.isNativeView = _input_.readBoolean(_number_);
                    return 0;
                }
            }

            // -1 tells the caller that this field number is not defined by this class.
            return -1;
        }

        return -1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        byte[] b = new byte[0];
        try {
            b = toByteArray();
        } catch (IOException ignored) {
        }
        // The length comes first so the Parcel constructor can allocate an array of the right size
        // before readByteArray; if encoding threw, the length is 0 and no array follows.
        out.writeInt(b.length);
        if (b.length > 0) {
            out.writeByteArray(b);
        }
    }

    public static final Parcelable.Creator<WMPFLaunchWxaAppByQRCodeRequest> CREATOR = new Parcelable.Creator<WMPFLaunchWxaAppByQRCodeRequest>() {
        @Override
        public WMPFLaunchWxaAppByQRCodeRequest createFromParcel(Parcel in) {
            return new WMPFLaunchWxaAppByQRCodeRequest(in);
        }

        @Override
        public WMPFLaunchWxaAppByQRCodeRequest[] newArray(int size) {
            return new WMPFLaunchWxaAppByQRCodeRequest[size];
        }
    };

    public WMPFLaunchWxaAppByQRCodeRequest() {
    }


    protected WMPFLaunchWxaAppByQRCodeRequest(Parcel in) {
        int len = in.readInt();
        // A length of 0 means no array was written, so the instance keeps its default field
        // values; an IOException from parseFrom is dropped, and any fields set before it remain.
        if (len > 0) {
            byte[] b = new byte[len];
            in.readByteArray(b);
            try {
                parseFrom(b);
            } catch (IOException ignored) {
            }
        }
    }
}
