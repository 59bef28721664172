/*
 * Holds caller details for a request (a version, an application id, two token strings, a package
 * name and a timestamp) and converts them to and from a tagged binary form and an Android Parcel.
 * All encoding goes through op, which picks its job from the type code: write the fields, compute
 * their size, parse a byte array, or set one field by its number. The parcel path stores the
 * encoded bytes behind an int length, so writeToParcel and the Parcel constructor must keep that
 * same length-then-bytes order.
 */
package com.tencent.wmpf.proto;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.mm.protobuf.BaseProtoBuf;

import java.io.IOException;

import net.jarlehansen.protobuf.ComputeSizeUtil;
import net.jarlehansen.protobuf.UninitializedMessageException;
import net.jarlehansen.protobuf.input.InputReader;
import net.jarlehansen.protobuf.output.OutputWriter;

public class WMPFBaseRequest extends BaseProtoBuf implements Parcelable {
    /**
     * Always written as field 1, even when still 0, because an int has no null to mark it absent.
     */
    public int clientVersion;
    public String clientApplicationId;
    public String clientPkgToken;
    public String clientInvokeToken;
    public String clientPkgName;
    /**
     * Starts at -1 and is written as field 6 unconditionally, so an unset timestamp still goes out
     * as -1 rather than being left out.
     */
    public long invokeTimestamp = -1;

    @Override
    protected final int op(int type, java.lang.Object... objs) throws IOException {
        if (type == 0) {
            // write fields
            OutputWriter output = (OutputWriter) objs[0];
            // The application id is the one required field, and encoding without it throws before
            // anything is written.
            if (clientApplicationId == null) {
                throw new UninitializedMessageException("Not all required fields were included: clientApplicationId");
            }
            // Field numbers 1 to 6 must match across the write branch, the size branch and the
            // case labels below, or the byte count or the parsed field goes wrong.
            output.writeInteger(1, clientVersion);
            if (clientApplicationId != null) {
                output.writeString(2, clientApplicationId);
            }
            if (clientPkgToken != null) {
                output.writeString(3, clientPkgToken);
            }
            if (clientInvokeToken != null) {
                output.writeString(4, clientInvokeToken);
            }
            if (clientPkgName != null) {
                output.writeString(5, clientPkgName);
            }
            output.writeLong(6, invokeTimestamp);
            return 0;
        } else if (type == 1) {
            // compute serialized size
            int _totalSize_ = 0;
            // Each term mirrors one write above under the same null check, so the total equals the
            // bytes the write branch emits.
            _totalSize_ += ComputeSizeUtil.computeIntegerSize(1, clientVersion);
            if (clientApplicationId != null) {
                _totalSize_ += ComputeSizeUtil.computeStringSize(2, clientApplicationId);
            }
            if (clientPkgToken != null) {
                _totalSize_ += ComputeSizeUtil.computeStringSize(3, clientPkgToken);
            }
            if (clientInvokeToken != null) {
                _totalSize_ += ComputeSizeUtil.computeStringSize(4, clientInvokeToken);
            }
            if (clientPkgName != null) {
                _totalSize_ += ComputeSizeUtil.computeStringSize(5, clientPkgName);
            }
            _totalSize_ += ComputeSizeUtil.computeLongSize(6, invokeTimestamp);
            return _totalSize_;
        } else if (type == 2) {
            // parse from bytes
            byte[] _data_ = (byte[]) objs[0];
            InputReader _reader_ = new InputReader(_data_, unknownTagHandler);
            // Reads tag after tag until getNextFieldNumber returns a number that is not positive.
            for (int _fieldNumber_ = getNextFieldNumber(_reader_); _fieldNumber_ > 0; _fieldNumber_ = getNextFieldNumber(_reader_)) {
                boolean _handled_ = populateBuilderWithField(_reader_, this, _fieldNumber_);
                // A field number with no case here is read past so the following tags stay
                // aligned, and its value is dropped.
                if (!_handled_) {
                    _reader_.getPreviousTagDataTypeAndReadContent();
                }
            }
            // This is checked only after every field is read, since field 2 may appear anywhere in
            // the input. Data without it fails even if every other field parsed.
            if (clientApplicationId == null) {
                throw new UninitializedMessageException("Not all required fields were included: clientApplicationId");
            }
            return 0;
        } else if (type == 3) {
            // read a single field
            InputReader _reader_ = (InputReader) objs[0];
            WMPFBaseRequest _builder_ = (WMPFBaseRequest) objs[1];
            int _countBuilder_ = (Integer) objs[2];
            // Each case stores the value and returns 0, while the default returns -1 to mark the
            // field number as not handled.
            switch (_countBuilder_) {
                case 1:
                    _builder_.clientVersion = _reader_.readInteger(_countBuilder_);
                    return 0;
                case 2:
                    _builder_.clientApplicationId = _reader_.readString(_countBuilder_);
                    return 0;
                case 3:
                    _builder_.clientPkgToken = _reader_.readString(_countBuilder_);
                    return 0;
                case 4:
                    _builder_.clientInvokeToken = _reader_.readString(_countBuilder_);
                    return 0;
                case 5:
                    _builder_.clientPkgName = _reader_.readString(_countBuilder_);
                    return 0;
                case 6:
                    _builder_.invokeTimestamp = _reader_.readLong(_countBuilder_);
                    return 0;
                default:
                    return -1;
            }
        } else {
            return -1;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Starts empty so that an IOException from toByteArray still leaves a readable parcel
        // holding a length of 0 and no array.
        byte[] bytes = new byte[0];
        try {
            bytes = toByteArray();
        } catch (IOException e) {
        }
        // The length goes first, and the Parcel constructor reads it back to size its buffer and
        // to decide whether any bytes follow.
        dest.writeInt(bytes.length);
        if (bytes.length > 0) {
            dest.writeByteArray(bytes);
        }
    }

    public static final Parcelable.Creator<WMPFBaseRequest> CREATOR = new Parcelable.Creator<WMPFBaseRequest>() {
        @Override
        public WMPFBaseRequest createFromParcel(Parcel in) {
            return new WMPFBaseRequest(in);
        }

        @Override
        public WMPFBaseRequest[] newArray(int size) {
            return new WMPFBaseRequest[size];
        }
    };

    public WMPFBaseRequest() {
    }

    protected WMPFBaseRequest(Parcel in) {
        int byteArraySize = in.readInt();
        // When the length is 0 or less, nothing was written after it, so the object keeps its
        // defaults: invokeTimestamp stays -1 and clientApplicationId stays null.
        if (byteArraySize > 0) {
            byte[] data = new byte[byteArraySize];
            in.readByteArray(data);
            // A parse failure is swallowed here, and fields set before the exception keep their
            // values.
            try {
                parseFrom(data);
            } catch (IOException e) {
            }
        }
    }
}
