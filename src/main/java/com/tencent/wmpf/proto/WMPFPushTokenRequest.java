/*
 * Holds an optional nested WMPFBaseRequest (field 1) and a required appId string (field 2), and
 * parcels them as a length-prefixed protobuf byte array. op switches on an operation id to write,
 * size, parse a whole buffer, or read one tagged field. appId starts as null, so a freshly built
 * object fails to write until it is set. A full parse also fails unless field 2 was present.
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

public class WMPFPushTokenRequest extends WMPFRequest {
    /**
     * createFromParcel delegates to the Parcel constructor, which reads back writeToParcel's
     * layout.
     */
    public static final Parcelable.Creator<WMPFPushTokenRequest> CREATOR = new Parcelable.Creator<WMPFPushTokenRequest>() {
        public WMPFPushTokenRequest createFromParcel(Parcel parcel) {
            return new WMPFPushTokenRequest(parcel);
        }

        public WMPFPushTokenRequest[] newArray(int i) {
            return new WMPFPushTokenRequest[i];
        }
    };
    /**
     * Field 2 and required: a null value makes both writing and a full parse throw
     * UninitializedMessageException.
     */
    public String appId;

    public int describeContents() {
        return 0;
    }

    /**
     * _id 0 writes, 1 sizes, 2 parses into this object, and 3 reads one tagged field into the
     * builder in _objs[1]; any other id returns -1.
     */
    protected final int op(int _id, Object... _objs) throws IOException {
        if (_id == 0) {
            OutputWriter _output = (OutputWriter) _objs[0];
            // appId is checked before anything is written, so a missing appId throws with nothing
            // sent to the output.
            if (this.appId != null) {
                if (this.baseRequest != null) {
                    // The nested request is optional and is written as a length-delimited message,
                    // with its size first and its fields after.
                    _output.writeMessage(1, this.baseRequest.computeSize());
                    this.baseRequest.writeFields(_output);
                }
                String str = this.appId;
                if (str != null) {
                    _output.writeString(2, str);
                }
                return 0;
            }
            throw new UninitializedMessageException("Not all required fields were included: appId");
        } else if (_id == 1) {
            int _size = 0;
            if (this.baseRequest != null) {
                // Sizing skips the required check. Example: with both fields null the result is 0
                // instead of an exception.
                _size = 0 + ComputeSizeUtil.computeMessageSize(1, this.baseRequest.computeSize());
            }
            String str2 = this.appId;
            if (str2 != null) {
                return _size + ComputeSizeUtil.computeStringSize(2, str2);
            }
            return _size;
        } else if (_id == 2) {
            byte[] _byteBuf = (byte[]) _objs[0];
            InputReader _input = new InputReader(_byteBuf, this.unknownTagHandler);
            // The loop stops at a field number of 0 or less. Fields that populateBuilderWithField
            // does not take are read and discarded so the reader advances.
            int tag = WMPFRequest.getNextFieldNumber(_input);
            while (tag > 0) {
                if (!super.populateBuilderWithField(_input, this, tag)) {
                    _input.getPreviousTagDataTypeAndReadContent();
                }
                tag = WMPFRequest.getNextFieldNumber(_input);
            }
            // The check runs after all tags are read, so appId may appear anywhere in the input
            // but must appear at least once.
            if (this.appId != null) {
                return 0;
            }
            throw new UninitializedMessageException("Not all required fields were included: appId");
        } else if (_id != 3) {
            return -1;
        } else {
            InputReader _input2 = (InputReader) _objs[0];
            WMPFPushTokenRequest _builder = (WMPFPushTokenRequest) _objs[1];
            int _readTag = ((Integer) _objs[2]).intValue();
            if (_readTag == 1) {
                // Each occurrence of field 1 is decoded into a fresh WMPFBaseRequest and assigned,
                // so the last one wins.
                LinkedList<byte[]> _binDataLst = _input2.readMessages(_readTag);
                int len = _binDataLst.size();
                for (int i = 0; i < len; i++) {
                    byte[] _binData = _binDataLst.get(i);
                    boolean _validTag = true;
                    WMPFBaseRequest rsp_baseRequest = new WMPFBaseRequest();
                    InputReader _input3 = new InputReader(_binData, this.unknownTagHandler);
                    while (_validTag) {
                        // Reads nested fields until populateBuilderWithField returns false.
                        _validTag = rsp_baseRequest.populateBuilderWithField(_input3, rsp_baseRequest, WMPFRequest.getNextFieldNumber(_input3));
                    }
                    _builder.baseRequest = rsp_baseRequest;
                }
                return 0;
            } else if (_readTag != 2) {
                // Tags other than 1 and 2 return -1.
                return -1;
            } else {
                // A repeated field 2 overwrites the earlier value, so the last appId read is kept.
                _builder.appId = _input2.readString(_readTag);
                return 0;
            }
        }
    }

    public void writeToParcel(Parcel out, int flags) {
        // If toByteArray throws an IOException, binData stays empty and only a 0 length is
        // written.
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

    public WMPFPushTokenRequest() {
    }

    protected WMPFPushTokenRequest(Parcel in) {
        // A length of 0 or less skips decoding, leaving appId null. Parse IOExceptions are
        // swallowed.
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
