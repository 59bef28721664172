/*
 * Encodes a launch request as numbered protobuf-style fields: the inherited baseRequest as
 * embedded message 1, then fields 2 to 12 holding strings, flags and integers. It also carries the
 * request across Android processes inside a Parcel. The op dispatcher picks one of four modes from
 * its first argument: writing fields, summing their size, parsing a buffer, or setting one field.
 * appId is the one required field, checked both before writing and after parsing. Strings are
 * skipped while null, but every boolean and int is always written.
 */
package com.tencent.wmpf.proto;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.proto.WMPFRequest;

import java.io.IOException;
import java.util.LinkedList;

import net.jarlehansen.protobuf.ComputeSizeUtil;
import net.jarlehansen.protobuf.UninitializedMessageException;
import net.jarlehansen.protobuf.input.InputReader;
import net.jarlehansen.protobuf.output.OutputWriter;

public class WMPFLaunchWxaAppRequest extends WMPFRequest {

	/**
	 * Field 2, the required field: encoding throws UninitializedMessageException while it is null,
	 * and so does parsing a buffer without it.
	 */
	public String appId;
	public String token;
	/**
	 * From field 4 on, booleans and ints are written on every encode, even at their default
	 * values.
	 */
	public boolean isNativeView;
	public String path;
	public int appType;
	public boolean forceRequestFullscreen;
	public boolean mayRunInLandscapeCompatMode;
	/**
	 * These initial values, 0 and false, are what a parsed object keeps for any of these fields
	 * the buffer does not contain.
	 */
	public int landscapeMode = 0;
	public boolean enterPictureInPicture = false;

	public int displayId = 0;
	public boolean isForPreWarmLaunch = false;

    @Override
    protected final int op(int _op, Object... _args) throws IOException {
        // write fields
        if (_op == 0) {
            OutputWriter _output_ = (OutputWriter) _args[0];
            // The check comes before the first write, so a missing appId fails with nothing
            // emitted.
            if (appId == null) {
                throw new UninitializedMessageException("Not all required fields were included: appId");
            }
            if (baseRequest != null) {
                _output_.writeMessage(1, baseRequest.computeSize());
                baseRequest.writeFields(_output_);
            }
            if (appId != null) {
                _output_.writeString(2, appId);
            }
            if (token != null) {
                _output_.writeString(3, token);
            }
            _output_.writeBoolean(4, isNativeView);
            if (path != null) {
                _output_.writeString(5, path);
            }
            // Fields 6 to 12 are written unconditionally; each field number used here must be the
            // same in the size and populate branches, or values would land in the wrong field when
            // read back.
            _output_.writeInteger(6, appType);
			_output_.writeBoolean(7, forceRequestFullscreen);
			_output_.writeBoolean(8, mayRunInLandscapeCompatMode);
			_output_.writeInteger(9, landscapeMode);
			_output_.writeBoolean(10, enterPictureInPicture);
			_output_.writeInteger(11, displayId);
			_output_.writeBoolean(12, isForPreWarmLaunch);

            return 0;
        }

        // compute serialized size
        if (_op == 1) {
            // Counts exactly what the write branch emits, with the same presence checks; for
            // example, under protobuf encoding isNativeView adds 2 bytes, one for tag 4 and one
            // for the value, whether it is true or false.
            int _totalSize_ = 0;
            if (baseRequest != null) {
                _totalSize_ += ComputeSizeUtil.computeMessageSize(1, baseRequest.computeSize());
            }
            if (appId != null) {
                _totalSize_ += ComputeSizeUtil.computeStringSize(2, appId);
            }
            if (token != null) {
                _totalSize_ += ComputeSizeUtil.computeStringSize(3, token);
            }
            _totalSize_ += ComputeSizeUtil.computeBooleanSize(4, isNativeView);
            if (path != null) {
                _totalSize_ += ComputeSizeUtil.computeStringSize(5, path);
            }
            _totalSize_ += ComputeSizeUtil.computeIntegerSize(6, appType);
			_totalSize_ += ComputeSizeUtil.computeBooleanSize(7, forceRequestFullscreen);
			_totalSize_ += ComputeSizeUtil.computeBooleanSize(8, mayRunInLandscapeCompatMode);
			_totalSize_ += ComputeSizeUtil.computeIntegerSize(9, landscapeMode);
			_totalSize_ += ComputeSizeUtil.computeBooleanSize(10, enterPictureInPicture);
			_totalSize_ += ComputeSizeUtil.computeIntegerSize(11, displayId);
			_totalSize_ += ComputeSizeUtil.computeBooleanSize(12, isForPreWarmLaunch);

            return _totalSize_;
        }

        // parse from bytes
        if (_op == 2) {
            byte[] _buf_ = (byte[]) _args[0];
            InputReader _input_ = new InputReader(_buf_, unknownTagHandler);
            int _tag_ = getNextFieldNumber(_input_);
            // The loop ends when getNextFieldNumber returns zero or less; a tag that
            // populateBuilderWithField does not handle has its content read through so the
            // following tag is read from the right position.
            while (_tag_ > 0) {
                if (!super.populateBuilderWithField(_input_, this, _tag_)) {
                    _input_.getPreviousTagDataTypeAndReadContent();
                }

                _tag_ = getNextFieldNumber(_input_);
            }
            // appId is checked only after the loop, because field 2 can arrive at any position in
            // the buffer.
            if (appId == null) {
                throw new UninitializedMessageException("Not all required fields were included: appId");
            }
            return 0;
        }

        // populate a single field
        if (_op == 3) {
            InputReader _input_ = (InputReader) _args[0];
            WMPFLaunchWxaAppRequest _builder_ = (WMPFLaunchWxaAppRequest) _args[1];
            int _number_ = (Integer) _args[2];
            switch (_number_) {
                case 1: {
                    // Each occurrence of field 1 is decoded into a new WMPFBaseRequest, and each
                    // one replaces the previous, so the last one wins.
                    LinkedList<byte[]> _list_ = _input_.readMessages(_number_);
                    int _len_ = _list_.size();
                    for (int _i_ = 0; _i_ < _len_; _i_++) {
                        byte[] _item_ = _list_.get(_i_);
                        WMPFBaseRequest builderBaseRequest = new WMPFBaseRequest();
                        InputReader _in_ = new InputReader(_item_, unknownTagHandler);
                        boolean boolBaseRequest = true;
                        // Nested fields are offered one at a time until populateBuilderWithField
                        // returns false, which ends this embedded message.
                        while (boolBaseRequest) {
                            int nextFieldNumber = getNextFieldNumber(_in_);
                            boolBaseRequest = builderBaseRequest.populateBuilderWithField(_in_, builderBaseRequest, nextFieldNumber);
                        }
                        _builder_.baseRequest = builderBaseRequest;
                    }
                    return 0;
                }
                case 2: {
                    _builder_.appId = _input_.readString(_number_);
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
                case 5: {
                    _builder_.path = _input_.readString(_number_);
                    return 0;
                }
                case 6: {
                    _builder_.appType = _input_.readInteger(_number_);
					return 0;
				}
				case 7: {
					_builder_.forceRequestFullscreen = _input_.readBoolean(_number_);
					return 0;
				}
				case 8: {
					_builder_.mayRunInLandscapeCompatMode = _input_.readBoolean(_number_);
					return 0;
				}
				case 9: {
					// A value read here replaces the initial 0 only when field 9 is present; the
					// same holds for fields 10 to 12.
					_builder_.landscapeMode = _input_.readInteger(_number_);
					return 0;
				}
				case 10: {
					_builder_.enterPictureInPicture = _input_.readBoolean(_number_);
					return 0;
				}
				case 11: {
					_builder_.displayId = _input_.readInteger(_number_);
					return 0;
				}
				case 12: {
                    _builder_.isForPreWarmLaunch = _input_.readBoolean(_number_);
                    return 0;
                }
            }

            // -1 reports a field number this class does not define.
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
        // The length lets the Parcel constructor allocate an array of matching size for
        // readByteArray; if toByteArray threw, for example over a null appId, 0 is written and no
        // array follows.
        out.writeInt(b.length);
        if (b.length > 0) {
            out.writeByteArray(b);
        }
    }

    public static final Parcelable.Creator<WMPFLaunchWxaAppRequest> CREATOR = new Parcelable.Creator<WMPFLaunchWxaAppRequest>() {
        @Override
        public WMPFLaunchWxaAppRequest createFromParcel(Parcel in) {
            return new WMPFLaunchWxaAppRequest(in);
        }

        @Override
        public WMPFLaunchWxaAppRequest[] newArray(int size) {
            return new WMPFLaunchWxaAppRequest[size];
        }
    };

    public WMPFLaunchWxaAppRequest() {
    }

    protected WMPFLaunchWxaAppRequest(Parcel in) {
        int len = in.readInt();
        // A length of 0 leaves every field at its initial value, with appId null; an IOException
        // from parseFrom is ignored, so fields set before the failure remain.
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
