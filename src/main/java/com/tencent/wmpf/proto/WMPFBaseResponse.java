/*
 * Carries the result of a call (an error code, an optional message, an error type and a request
 * timestamp) and encodes it through op as field numbers 1, 2, 3 and 6, with 4 and 5 unused. No
 * field is required, so a default object can be written and parsed. The Parcelable side stores the
 * encoded bytes after an int length and rebuilds the object from them.
 */
package com.tencent.wmpf.proto;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.mm.protobuf.BaseProtoBuf;

import java.io.IOException;

import net.jarlehansen.protobuf.ComputeSizeUtil;
import net.jarlehansen.protobuf.input.InputReader;
import net.jarlehansen.protobuf.output.OutputWriter;

public class WMPFBaseResponse extends BaseProtoBuf implements Parcelable {
    public int errCode;
    public String errMsg;
    public int errType;
    /**
     * Defaults to -1 and is always encoded as field 6, so a receiver sees -1 when no timestamp was
     * set.
     */
    public long reqTimestamp = -1;

    @Override
    protected final int op(int type, java.lang.Object... objs) throws IOException {
        if (type == 0) {
            // write fields
            OutputWriter output = (OutputWriter) objs[0];
            // errCode and errType are written even when they are 0, and only errMsg can be left
            // out, when it is null.
            output.writeInteger(1, errCode);
            if (errMsg != null) {
                output.writeString(2, errMsg);
            }
            output.writeInteger(3, errType);
            output.writeLong(6, reqTimestamp);
            return 0;
        } else if (type == 1) {
            // compute serialized size
            int _totalSize_ = 0;
            _totalSize_ += ComputeSizeUtil.computeIntegerSize(1, errCode);
            if (errMsg != null) {
                _totalSize_ += ComputeSizeUtil.computeStringSize(2, errMsg);
            }
            _totalSize_ += ComputeSizeUtil.computeIntegerSize(3, errType);
            // Must sum the same fields as the write branch, including the unconditional field 6,
            // so the computed size matches the written bytes.
            _totalSize_ += ComputeSizeUtil.computeLongSize(6, reqTimestamp);
            return _totalSize_;
        } else if (type == 2) {
            // parse from bytes
            byte[] _data_ = (byte[]) objs[0];
            InputReader _reader_ = new InputReader(_data_, unknownTagHandler);
            for (int _fieldNumber_ = getNextFieldNumber(_reader_); _fieldNumber_ > 0; _fieldNumber_ = getNextFieldNumber(_reader_)) {
                boolean _handled_ = populateBuilderWithField(_reader_, this, _fieldNumber_);
                // Field numbers with no case here, such as 4 or 5, are read past and dropped
                // instead of ending the parse.
                if (!_handled_) {
                    _reader_.getPreviousTagDataTypeAndReadContent();
                }
            }
            return 0;
        } else if (type == 3) {
            // read a single field
            InputReader _reader_ = (InputReader) objs[0];
            WMPFBaseResponse _builder_ = (WMPFBaseResponse) objs[1];
            int _countBuilder_ = (Integer) objs[2];
            // Only 1, 2, 3 and 6 are mapped, and any other number returns -1 as unhandled.
            switch (_countBuilder_) {
                case 1:
                    _builder_.errCode = _reader_.readInteger(_countBuilder_);
                    return 0;
                case 2:
                    _builder_.errMsg = _reader_.readString(_countBuilder_);
                    return 0;
                case 3:
                    _builder_.errType = _reader_.readInteger(_countBuilder_);
                    return 0;
                case 6:
                    _builder_.reqTimestamp = _reader_.readLong(_countBuilder_);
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
        // Stays empty if toByteArray throws, and the parcel then carries only a length of 0.
        byte[] bytes = new byte[0];
        try {
            bytes = toByteArray();
        } catch (IOException e) {
        }
        dest.writeInt(bytes.length);
        if (bytes.length > 0) {
            dest.writeByteArray(bytes);
        }
    }

    public static final Parcelable.Creator<WMPFBaseResponse> CREATOR = new Parcelable.Creator<WMPFBaseResponse>() {
        @Override
        public WMPFBaseResponse createFromParcel(Parcel in) {
            return new WMPFBaseResponse(in);
        }

        @Override
        public WMPFBaseResponse[] newArray(int size) {
            return new WMPFBaseResponse[size];
        }
    };

    public WMPFBaseResponse() {
    }

    protected WMPFBaseResponse(Parcel in) {
        int byteArraySize = in.readInt();
        // With a length of 0 nothing follows in the parcel, so the response keeps errCode 0,
        // errMsg null and reqTimestamp -1.
        if (byteArraySize > 0) {
            byte[] data = new byte[byteArraySize];
            in.readByteArray(data);
            // Parse errors are ignored, and fields set before the failure remain.
            try {
                parseFrom(data);
            } catch (IOException e) {
            }
        }
    }
}
