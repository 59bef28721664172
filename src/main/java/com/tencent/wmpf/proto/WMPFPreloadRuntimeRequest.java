/*
 * Holds an optional nested WMPFBaseRequest (field 1) and an optional appId string (field 2), and
 * moves them across processes as a length-prefixed protobuf byte array inside a Parcel. All
 * encoding, sizing and decoding goes through op, which switches on an operation id. writeToParcel
 * stores the encoded bytes, and the Parcel constructor decodes them again. Neither field is
 * required, so an empty object encodes to zero bytes.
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

public class WMPFPreloadRuntimeRequest extends WMPFRequest {
    /**
     * Android unparcelling entry point; createFromParcel delegates to the Parcel constructor,
     * which reads exactly the layout writeToParcel produces.
     */
    public static final Parcelable.Creator<WMPFPreloadRuntimeRequest> CREATOR = new Parcelable.Creator<WMPFPreloadRuntimeRequest>() {
        public WMPFPreloadRuntimeRequest createFromParcel(Parcel parcel) {
            return new WMPFPreloadRuntimeRequest(parcel);
        }

        public WMPFPreloadRuntimeRequest[] newArray(int i) {
            return new WMPFPreloadRuntimeRequest[i];
        }
    };
    /**
     * Field 2. A null value leaves the field out of both the written bytes and the computed size.
     */
    public String appId;

    public int describeContents() {
        return 0;
    }

    /**
     * Dispatch on _id: 0 writes the fields to the OutputWriter in _objs[0], 1 returns the encoded
     * byte count, 2 decodes the byte array in _objs[0] into this object, and 3 decodes one field
     * whose tag is _objs[2] from the reader in _objs[0] into the builder in _objs[1]. Any other id
     * returns -1. Ids 0 and 1 visit the same fields under the same null checks, so the size
     * matches the bytes written.
     */
    protected final int op(int _id, Object... _objs) throws IOException {
        if (_id == 0) {
            OutputWriter _output = (OutputWriter) _objs[0];
            if (this.baseRequest != null) {
                // The nested message is written as a length-delimited field whose length comes
                // from computeSize, and its fields are streamed right after, so the reader can
                // find where it ends.
                _output.writeMessage(1, this.baseRequest.computeSize());
                this.baseRequest.writeFields(_output);
            }
            String str = this.appId;
            if (str != null) {
                _output.writeString(2, str);
            }
            return 0;
        } else if (_id == 1) {
            int _size = 0;
            if (this.baseRequest != null) {
                // Example: with baseRequest null and appId set, the result is just
                // computeStringSize(2, appId); with both null it is 0.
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
            // Parsing fills this instance in place because this is passed as the builder. The loop
            // stops when the next field number is 0 or less. When populateBuilderWithField reports
            // a tag as not taken, that field's content is read and dropped so the reader moves on
            // to the next tag.
            int tag = WMPFRequest.getNextFieldNumber(_input);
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
            WMPFPreloadRuntimeRequest _builder = (WMPFPreloadRuntimeRequest) _objs[1];
            int _readTag = ((Integer) _objs[2]).intValue();
            if (_readTag == 1) {
                // Every occurrence of field 1 is returned. Each is decoded into a fresh
                // WMPFBaseRequest and assigned in turn, so with two occurrences the second
                // replaces the first.
                LinkedList<byte[]> _binDataLst = _input2.readMessages(_readTag);
                int len = _binDataLst.size();
                for (int i = 0; i < len; i++) {
                    byte[] _binData = _binDataLst.get(i);
                    boolean _validTag = true;
                    WMPFBaseRequest rsp_baseRequest = new WMPFBaseRequest();
                    InputReader _input3 = new InputReader(_binData, this.unknownTagHandler);
                    while (_validTag) {
                        // Nested fields are read until populateBuilderWithField returns false.
                        _validTag = rsp_baseRequest.populateBuilderWithField(_input3, rsp_baseRequest, WMPFRequest.getNextFieldNumber(_input3));
                    }
                    _builder.baseRequest = rsp_baseRequest;
                }
                return 0;
            } else if (_readTag != 2) {
                // A tag other than 1 or 2 yields -1, which marks the field as not handled by this
                // class.
                return -1;
            } else {
                _builder.appId = _input2.readString(_readTag);
                return 0;
            }
        }
    }

    public void writeToParcel(Parcel out, int flags) {
        // Layout is an int length followed by the bytes, and the bytes are omitted when the length
        // is 0. If toByteArray throws an IOException, binData stays empty and only a 0 is written.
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

    public WMPFPreloadRuntimeRequest() {
    }

    protected WMPFPreloadRuntimeRequest(Parcel in) {
        // Mirrors writeToParcel: a length of 0 or less skips decoding and leaves the fields at
        // their defaults. An IOException from parseFrom is swallowed, so an object is returned
        // either way.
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
