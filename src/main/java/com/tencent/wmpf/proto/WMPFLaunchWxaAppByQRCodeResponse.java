/*
 * Encodes and decodes a response whose only content is the inherited baseResponse, sent as
 * embedded message 1, and moves it between Android processes through a Parcel. The op dispatcher
 * handles four modes chosen by its first argument: writing, sizing, parsing a buffer, and setting
 * one field. baseResponse is required: writing throws UninitializedMessageException while it is
 * null, and parsing throws the same exception after reading a buffer that never supplied it.
 * writeToParcel and the Parcel constructor wrap these paths in a length-prefixed byte array.
 */
package com.tencent.wmpf.proto;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.proto.WMPFResponse;

import java.io.IOException;
import java.util.LinkedList;

import net.jarlehansen.protobuf.ComputeSizeUtil;
import net.jarlehansen.protobuf.UninitializedMessageException;
import net.jarlehansen.protobuf.input.InputReader;
import net.jarlehansen.protobuf.output.OutputWriter;

public class WMPFLaunchWxaAppByQRCodeResponse extends WMPFResponse {


    @Override
    protected final int op(int _op, Object... _args) throws IOException {
        // write fields
        if (_op == 0) {
            OutputWriter _output_ = (OutputWriter) _args[0];
            // The required check runs before anything is written, so a missing baseResponse leaves
            // the output untouched.
            if (baseResponse == null) {
                throw new UninitializedMessageException("Not all required fields were included: baseResponse");
            }
            if (baseResponse != null) {
                _output_.writeMessage(1, baseResponse.computeSize());
                baseResponse.writeFields(_output_);
            }

            return 0;
        }

        // compute serialized size
        if (_op == 1) {
            // Unlike writing, sizing does not enforce the required field; a null baseResponse
            // gives a size of 0.
            int _totalSize_ = 0;
            if (baseResponse != null) {
                _totalSize_ += ComputeSizeUtil.computeMessageSize(1, baseResponse.computeSize());
            }

            return _totalSize_;
        }

        // parse from bytes
        if (_op == 2) {
            byte[] _buf_ = (byte[]) _args[0];
            InputReader _input_ = new InputReader(_buf_, unknownTagHandler);
            int _tag_ = getNextFieldNumber(_input_);
            // Tags are read until getNextFieldNumber returns zero or less; when
            // populateBuilderWithField does not handle a tag, its content is read through so the
            // next tag lines up.
            while (_tag_ > 0) {
                if (!super.populateBuilderWithField(_input_, this, _tag_)) {
                    _input_.getPreviousTagDataTypeAndReadContent();
                }

                _tag_ = getNextFieldNumber(_input_);
            }
            // The required check waits until every tag has been read, because field 1 may appear
            // anywhere in the buffer.
            if (baseResponse == null) {
                throw new UninitializedMessageException("Not all required fields were included: baseResponse");
            }
            return 0;
        }

        // populate a single field
        if (_op == 3) {
            InputReader _input_ = (InputReader) _args[0];
            WMPFLaunchWxaAppByQRCodeResponse _builder_ = (WMPFLaunchWxaAppByQRCodeResponse) _args[1];
            int _number_ = (Integer) _args[2];
            switch (_number_) {
                case 1: {
                    // Each embedded occurrence of field 1 becomes a new WMPFBaseResponse, and the
                    // last one read is the one kept.
                    LinkedList<byte[]> _list_ = _input_.readMessages(_number_);
                    int _len_ = _list_.size();
                    for (int _i_ = 0; _i_ < _len_; _i_++) {
                        byte[] _item_ = _list_.get(_i_);
                        WMPFBaseResponse builderBaseResponse = new WMPFBaseResponse();
                        InputReader _in_ = new InputReader(_item_, unknownTagHandler);
                        boolean boolBaseResponse = true;
                        while (boolBaseResponse) {
                            int nextFieldNumber = getNextFieldNumber(_in_);
                            boolBaseResponse = builderBaseResponse.populateBuilderWithField(_in_, builderBaseResponse, nextFieldNumber);
                        }
                        _builder_.baseResponse = builderBaseResponse;
                    }
                    return 0;
                }
            }

            // -1 marks a field number this class does not define.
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
        // The length is written first so the reader can allocate an array of matching size; when
        // encoding failed or produced nothing, 0 is written and no array follows.
        out.writeInt(b.length);
        if (b.length > 0) {
            out.writeByteArray(b);
        }
    }

    public static final Parcelable.Creator<WMPFLaunchWxaAppByQRCodeResponse> CREATOR = new Parcelable.Creator<WMPFLaunchWxaAppByQRCodeResponse>() {
        @Override
        public WMPFLaunchWxaAppByQRCodeResponse createFromParcel(Parcel in) {
            return new WMPFLaunchWxaAppByQRCodeResponse(in);
        }

        @Override
        public WMPFLaunchWxaAppByQRCodeResponse[] newArray(int size) {
            return new WMPFLaunchWxaAppByQRCodeResponse[size];
        }
    };

    public WMPFLaunchWxaAppByQRCodeResponse() {
    }

    protected WMPFLaunchWxaAppByQRCodeResponse(Parcel in) {
        int len = in.readInt();
        // With a length of 0 the object keeps a null baseResponse; an IOException from parseFrom
        // is ignored, and any fields already set remain.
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
