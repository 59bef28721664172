/*
 * Holds a single nested WMPFBaseResponse (field 1) and parcels it as a length-prefixed protobuf
 * byte array. op switches on an operation id to write, size, parse or read one field. baseResponse
 * is treated as required when writing and when a full parse finishes, but not when sizing.
 * writeToParcel and the Parcel constructor wrap the encoded form so that it round-trips through
 * Android IPC.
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

public class WMPFPreloadRuntimeResponse extends WMPFResponse {
    /**
     * createFromParcel delegates to the Parcel constructor, which reads the length-prefixed bytes
     * written by writeToParcel.
     */
    public static final Parcelable.Creator<WMPFPreloadRuntimeResponse> CREATOR = new Parcelable.Creator<WMPFPreloadRuntimeResponse>() {
        public WMPFPreloadRuntimeResponse createFromParcel(Parcel parcel) {
            return new WMPFPreloadRuntimeResponse(parcel);
        }

        public WMPFPreloadRuntimeResponse[] newArray(int i) {
            return new WMPFPreloadRuntimeResponse[i];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Ids: 0 writes, 1 sizes, 2 parses a byte array into this object, and 3 reads one tagged field
     * into a builder; any other id returns -1.
     */
    protected final int op(int _id, Object... _objs) throws IOException {
        if (_id == 0) {
            OutputWriter _output = (OutputWriter) _objs[0];
            // Writing needs baseResponse; a null value throws UninitializedMessageException
            // instead of emitting an empty message.
            if (this.baseResponse != null) {
                _output.writeMessage(1, this.baseResponse.computeSize());
                this.baseResponse.writeFields(_output);
                return 0;
            }
            throw new UninitializedMessageException("Not all required fields were included: baseResponse");
        } else if (_id == 1) {
            int _size = 0;
            if (this.baseResponse != null) {
                // Sizing does not enforce the requirement: with baseResponse null the result is
                // simply 0.
                _size = 0 + ComputeSizeUtil.computeMessageSize(1, this.baseResponse.computeSize());
            }
            return _size;
        } else if (_id == 2) {
            byte[] _byteBuf = (byte[]) _objs[0];
            InputReader _input = new InputReader(_byteBuf, this.unknownTagHandler);
            // The loop stops when the field number is 0 or less. Tags that are not handled have
            // their content read and dropped so the reader keeps advancing.
            int tag = WMPFResponse.getNextFieldNumber(_input);
            while (tag > 0) {
                if (!super.populateBuilderWithField(_input, this, tag)) {
                    _input.getPreviousTagDataTypeAndReadContent();
                }
                tag = WMPFResponse.getNextFieldNumber(_input);
            }
            // The required check runs only after every field has been read, so field 1 may appear
            // anywhere in the input.
            if (this.baseResponse != null) {
                return 0;
            }
            throw new UninitializedMessageException("Not all required fields were included: baseResponse");
        } else if (_id != 3) {
            return -1;
        } else {
            InputReader _input2 = (InputReader) _objs[0];
            WMPFPreloadRuntimeResponse _builder = (WMPFPreloadRuntimeResponse) _objs[1];
            // Only tag 1 is taken; any other tag returns -1.
            if (((Integer) _objs[2]).intValue() != 1) {
                return -1;
            }
            // When field 1 appears more than once, each copy is decoded and assigned in turn, so
            // the last one is kept.
            LinkedList<byte[]> _binDataLst = _input2.readMessages(1);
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
        }
    }

    public void writeToParcel(Parcel out, int flags) {
        // If toByteArray throws an IOException, binData stays empty and just a 0 length is
        // written, with no byte array after it.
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

    public WMPFPreloadRuntimeResponse() {
    }

    protected WMPFPreloadRuntimeResponse(Parcel in) {
        // A length of 0 or less skips decoding. An IOException from parseFrom is swallowed, so an
        // object is still produced.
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
