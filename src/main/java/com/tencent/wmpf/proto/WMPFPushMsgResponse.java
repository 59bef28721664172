/*
 * Holds a nested WMPFBaseResponse (field 1) and a msgBody string (field 2), and parcels them as a
 * length-prefixed protobuf byte array. op switches on an operation id to write, size, parse a
 * whole buffer, or read one tagged field. Both fields are required for writing and after a full
 * parse; sizing checks neither. msgBody starts as an empty string, so only an explicit null makes
 * it count as missing.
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

public class WMPFPushMsgResponse extends WMPFResponse {
    /**
     * createFromParcel delegates to the Parcel constructor, matching writeToParcel's
     * length-prefixed layout.
     */
    public static final Parcelable.Creator<WMPFPushMsgResponse> CREATOR = new Parcelable.Creator<WMPFPushMsgResponse>() {
        public WMPFPushMsgResponse createFromParcel(Parcel parcel) {
            return new WMPFPushMsgResponse(parcel);
        }

        public WMPFPushMsgResponse[] newArray(int i) {
            return new WMPFPushMsgResponse[i];
        }
    };
    /**
     * Field 2. Because the default is "" rather than null, field 2 is written even when no body
     * was set: a tag plus a zero length.
     */
    public String msgBody = "";

    public int describeContents() {
        return 0;
    }

    /**
     * _id 0 writes, 1 sizes, 2 parses into this object, and 3 reads one field into a builder; any
     * other id returns -1.
     */
    protected final int op(int _id, Object... _objs) throws IOException {
        if (_id == 0) {
            OutputWriter _output = (OutputWriter) _objs[0];
            // The required fields are checked in order, baseResponse first and then msgBody, so
            // when both are missing the exception names baseResponse.
            if (this.baseResponse == null) {
                throw new UninitializedMessageException("Not all required fields were included: baseResponse");
            } else if (this.msgBody != null) {
                if (this.baseResponse != null) {
                    _output.writeMessage(1, this.baseResponse.computeSize());
                    this.baseResponse.writeFields(_output);
                }
                String str = this.msgBody;
                if (str != null) {
                    _output.writeString(2, str);
                }
                return 0;
            } else {
                throw new UninitializedMessageException("Not all required fields were included: msgBody");
            }
        } else if (_id == 1) {
            int _size = 0;
            if (this.baseResponse != null) {
                // Example: with baseResponse null and msgBody "", the size is computeStringSize(2,
                // ""); unlike writing, sizing does not throw.
                _size = 0 + ComputeSizeUtil.computeMessageSize(1, this.baseResponse.computeSize());
            }
            String str2 = this.msgBody;
            if (str2 != null) {
                return _size + ComputeSizeUtil.computeStringSize(2, str2);
            }
            return _size;
        } else if (_id == 2) {
            byte[] _byteBuf = (byte[]) _objs[0];
            InputReader _input = new InputReader(_byteBuf, this.unknownTagHandler);
            // The loop stops when the field number is 0 or less. Fields that are not taken have
            // their content read and dropped so parsing moves forward.
            int tag = WMPFResponse.getNextFieldNumber(_input);
            while (tag > 0) {
                if (!super.populateBuilderWithField(_input, this, tag)) {
                    _input.getPreviousTagDataTypeAndReadContent();
                }
                tag = WMPFResponse.getNextFieldNumber(_input);
            }
            // The required-field checks run only after all tags have been read, so field order in
            // the input does not matter. msgBody keeps its "" default if field 2 is absent.
            if (this.baseResponse == null) {
                throw new UninitializedMessageException("Not all required fields were included: baseResponse");
            } else if (this.msgBody != null) {
                return 0;
            } else {
                throw new UninitializedMessageException("Not all required fields were included: msgBody");
            }
        } else if (_id != 3) {
            return -1;
        } else {
            InputReader _input2 = (InputReader) _objs[0];
            WMPFPushMsgResponse _builder = (WMPFPushMsgResponse) _objs[1];
            int _readTag = ((Integer) _objs[2]).intValue();
            if (_readTag == 1) {
                // Each copy of field 1 is decoded into a new WMPFBaseResponse and assigned, so the
                // last copy is kept.
                LinkedList<byte[]> _binDataLst = _input2.readMessages(_readTag);
                int len = _binDataLst.size();
                for (int i = 0; i < len; i++) {
                    byte[] _binData = _binDataLst.get(i);
                    boolean _validTag = true;
                    WMPFBaseResponse rsp_baseResponse = new WMPFBaseResponse();
                    InputReader _input3 = new InputReader(_binData, this.unknownTagHandler);
                    while (_validTag) {
                        // Reads nested fields until populateBuilderWithField returns false.
                        _validTag = rsp_baseResponse.populateBuilderWithField(_input3, rsp_baseResponse, WMPFResponse.getNextFieldNumber(_input3));
                    }
                    _builder.baseResponse = rsp_baseResponse;
                }
                return 0;
            } else if (_readTag != 2) {
                // Tags other than 1 and 2 return -1.
                return -1;
            } else {
                _builder.msgBody = _input2.readString(_readTag);
                return 0;
            }
        }
    }

    public void writeToParcel(Parcel out, int flags) {
        // If toByteArray throws an IOException, binData remains empty and only a 0 length goes
        // into the Parcel.
        byte[] binData = {};
        try {
            binData = toByteArray();
        } catch (IOException e) {
        }
        out.writeInt(binData.length);
        if (binData.length > 0) {
            out.writeByteArray(binData);
        }
    }

    public WMPFPushMsgResponse() {
    }

    protected WMPFPushMsgResponse(Parcel in) {
        // A length of 0 or less skips decoding and keeps the defaults. An IOException from
        // parseFrom is swallowed.
        int len = in.readInt();
        if (len > 0) {
            byte[] binData = new byte[len];
            in.readByteArray(binData);
            try {
                parseFrom(binData);
            } catch (IOException e) {
            }
        }
    }
}
