/*
 * Holds one optional nested WMPFBaseRequest as field 1 and parcels it as a length-prefixed
 * protobuf byte array. op switches on an operation id to write the field, compute its size, parse
 * a whole buffer, or read one tagged field. With no base request set, the encoding is empty and
 * the Parcel carries only a 0 length.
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

public class WMPFPushMsgRequest extends WMPFRequest {
    /**
     * createFromParcel hands off to the Parcel constructor, which reads the layout produced by
     * writeToParcel.
     */
    public static final Parcelable.Creator<WMPFPushMsgRequest> CREATOR = new Parcelable.Creator<WMPFPushMsgRequest>() {
        public WMPFPushMsgRequest createFromParcel(Parcel parcel) {
            return new WMPFPushMsgRequest(parcel);
        }

        public WMPFPushMsgRequest[] newArray(int i) {
            return new WMPFPushMsgRequest[i];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * _id 0 writes, 1 sizes, 2 parses into this object, and 3 reads one field with tag _objs[2]
     * into the builder in _objs[1]; any other id returns -1.
     */
    protected final int op(int _id, Object... _objs) throws IOException {
        if (_id == 0) {
            OutputWriter _output = (OutputWriter) _objs[0];
            if (this.baseRequest != null) {
                // Written as a length-delimited message: the computed size comes first and the
                // nested fields follow, so a reader can skip or bound the message.
                _output.writeMessage(1, this.baseRequest.computeSize());
                this.baseRequest.writeFields(_output);
            }
            return 0;
        } else if (_id == 1) {
            int _size = 0;
            if (this.baseRequest != null) {
                // Example: with baseRequest null the size is 0, which matches id 0 writing
                // nothing.
                _size = 0 + ComputeSizeUtil.computeMessageSize(1, this.baseRequest.computeSize());
            }
            return _size;
        } else if (_id == 2) {
            byte[] _byteBuf = (byte[]) _objs[0];
            InputReader _input = new InputReader(_byteBuf, this.unknownTagHandler);
            int tag = WMPFRequest.getNextFieldNumber(_input);
            // Parsing ends at a field number of 0 or less. Fields that populateBuilderWithField
            // does not take are read and dropped so the reader advances.
            while (tag > 0) {
                if (!super.populateBuilderWithField(_input, this, tag)) {
                    _input.getPreviousTagDataTypeAndReadContent();
                }
                tag = WMPFRequest.getNextFieldNumber(_input);
            }
            return 0;
        } else if (_id != 3) {
            return -1;
        } else {
            InputReader _input2 = (InputReader) _objs[0];
            WMPFPushMsgRequest _builder = (WMPFPushMsgRequest) _objs[1];
            // Only field 1 is recognised; any other tag gives -1.
            if (((Integer) _objs[2]).intValue() != 1) {
                return -1;
            }
            // Each occurrence of field 1 is decoded into a new WMPFBaseRequest and assigned, so
            // the last occurrence wins.
            LinkedList<byte[]> _binDataLst = _input2.readMessages(1);
            int len = _binDataLst.size();
            for (int i = 0; i < len; i++) {
                byte[] _binData = _binDataLst.get(i);
                boolean _validTag = true;
                WMPFBaseRequest rsp_baseRequest = new WMPFBaseRequest();
                InputReader _input3 = new InputReader(_binData, this.unknownTagHandler);
                while (_validTag) {
                    // Consumes nested fields until populateBuilderWithField returns false.
                    _validTag = rsp_baseRequest.populateBuilderWithField(_input3, rsp_baseRequest, WMPFRequest.getNextFieldNumber(_input3));
                }
                _builder.baseRequest = rsp_baseRequest;
            }
            return 0;
        }
    }

    public void writeToParcel(Parcel out, int flags) {
        // If encoding throws an IOException, binData remains empty and only the length 0 is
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

    public WMPFPushMsgRequest() {
    }

    protected WMPFPushMsgRequest(Parcel in) {
        // Zero or a negative length means nothing follows, and the fields keep their defaults.
        // Parse IOExceptions are swallowed.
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
