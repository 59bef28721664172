/*
 * Carries the reply to an authorization request: a required baseResponse plus an optional
 * oauthCode, encoded as protobuf and sent through Parcels. Its op method writes, sizes, parses or
 * fills one field depending on the op code. Writing and whole-message parsing both reject a
 * message that lacks baseResponse. Sizing does not. Parcel transport wraps toByteArray and
 * parseFrom with a leading length.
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

public class WMPFAuthorizeResponse extends WMPFResponse {
    
    /**
     * Field 2; left out of the encoding when null.
     */
    public String oauthCode;
    
    // opCode 0: write fields, 1: compute size, 2: parse bytes, 3: populate a single field
    @Override
    protected final int op(int opCode, Object... objects) throws IOException {
        if (opCode == 0) {
            OutputWriter outputWriter = (OutputWriter)objects[0];
            // baseResponse is required: writing throws before any byte is emitted if it is
            // missing.
            if (this.baseResponse == null) {
                throw new UninitializedMessageException("Not all required fields were included: baseResponse");
            }
            if (this.baseResponse != null) {
                outputWriter.writeMessage(1, this.baseResponse.computeSize());
                this.baseResponse.writeFields(outputWriter);
            }
            if (this.oauthCode != null) {
                outputWriter.writeString(2, this.oauthCode);
            }
            return 0;
        } else if (opCode == 1) {
            // Does not enforce the required field. A missing baseResponse just adds nothing, and
            // oauthCode "xy" adds 4 (tag, length, two bytes).
            int dataSize = 0;
            if (this.baseResponse != null) {
                dataSize += ComputeSizeUtil.computeMessageSize(1, this.baseResponse.computeSize());
            }
            if (this.oauthCode != null) {
                dataSize += ComputeSizeUtil.computeStringSize(2, this.oauthCode);
            }
            return dataSize;
        } else if (opCode == 2) {
            int fieldNumber;
            byte[] data = (byte[])objects[0];
    
            WMPFAuthorizeResponse builder = this;
            InputReader inputReader = new InputReader(data, unknownTagHandler);
            // Unknown tags are consumed through getPreviousTagDataTypeAndReadContent when
            // populateBuilderWithField declines them.
            for (fieldNumber = WMPFResponse.getNextFieldNumber(inputReader); fieldNumber > 0; fieldNumber = WMPFResponse.getNextFieldNumber(inputReader)) {
                if (!super.populateBuilderWithField(inputReader, builder, fieldNumber)) {
                    inputReader.getPreviousTagDataTypeAndReadContent();
                }
            }
            // Checked only after the loop so field 1 may appear anywhere in the bytes. When it is
            // absent, the throw comes after other fields were already stored on this object.
            if (builder.baseResponse == null) {
                throw new UninitializedMessageException("Not all required fields were included: baseResponse");
            }
            return 0;
        } else if (opCode == 3) {
            WMPFAuthorizeResponse builder = (WMPFAuthorizeResponse)objects[1];
            int fieldNumber = (Integer)objects[2];
            int i;
            switch (fieldNumber) {
                case 1:{
                    InputReader inputReader = (InputReader)objects[0];
                    // Every occurrence of field 1 is decoded in turn into a new WMPFBaseResponse,
                    // so the last one assigned is kept.
                    LinkedList<byte[]> messageLst = inputReader.readMessages(fieldNumber);
                    int len = messageLst.size();
                    for (i = 0; i < len; i++) {
                        byte[] eachBinData = messageLst.get(i);
                        WMPFBaseResponse baseResponseBuilder = new WMPFBaseResponse();
                        boolean boolBaseResponse = true;
                        InputReader innerInputReader = new InputReader(eachBinData, unknownTagHandler);
                        int nestedFieldBaseResponse;
                        while (boolBaseResponse) {
                            nestedFieldBaseResponse = WMPFResponse.getNextFieldNumber(innerInputReader);
                            boolBaseResponse = baseResponseBuilder.populateBuilderWithField(innerInputReader, baseResponseBuilder, nestedFieldBaseResponse);
                        }
                        builder.baseResponse = baseResponseBuilder;
                    }
                    break;
                }
                case 2:{
                    InputReader inputReader = (InputReader)objects[0];
                    builder.oauthCode  = inputReader.readString(fieldNumber);
                    break;
                }
                default:
                    // Field numbers other than 1 and 2 return -1.
                    return -1;
            }
            return 0;
        }
        return -1;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A failed toByteArray (for instance an IOException) leaves this empty array, so only a
        // zero length is written.
        byte[] binData = new byte[0];
        try {
            binData = this.toByteArray();
        } catch (IOException ignored) {
        }
        parcel.writeInt(binData.length);
        if (binData.length > 0) {
            parcel.writeByteArray(binData);
        }
    }
    
    public static final Parcelable.Creator<WMPFAuthorizeResponse> CREATOR =
        new Parcelable.Creator<WMPFAuthorizeResponse>() {
            @Override
            public WMPFAuthorizeResponse createFromParcel(Parcel parcel) {
                return new WMPFAuthorizeResponse(parcel);
            }
    
            @Override
            public WMPFAuthorizeResponse[] newArray(int i) {
                return new WMPFAuthorizeResponse[i];
            }
        };
    
    public WMPFAuthorizeResponse() {
    }
    
    protected WMPFAuthorizeResponse(Parcel parcel) {
        int dataLen = parcel.readInt();
        if (dataLen > 0) {
            // Bytes are read only for a positive length, matching writeToParcel, which writes the
            // array only in that case.
            byte[] binData = new byte[dataLen];
            parcel.readByteArray(binData);
            try {
                // An IOException here is ignored, leaving the object without any error being
                // raised.
                this.parseFrom(binData);
            } catch (IOException ignored) {
            }
        }
    }
}
