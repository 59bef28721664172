/*
 * Carries the reply to an authorization-status query: a required baseResponse, the isAuthorize
 * flag as field 2 and an optional openId as field 3. The op method writes, sizes, parses or fills
 * one field by op code. Writing and whole-message parsing throw UninitializedMessageException when
 * baseResponse is missing. Parcel transport writes the toByteArray length, then the bytes, and
 * rebuilds the object through parseFrom.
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

public class WMPFAuthorizeStatusResponse extends WMPFResponse {
    
    /**
     * Field 2; a boolean with no absent state, so it is encoded on every write.
     */
    public boolean isAuthorize;
    
    /**
     * Field 3; omitted from the encoding when null.
     */
    public String openId;
    
    // opCode 0: write fields, 1: compute size, 2: parse bytes, 3: populate a single field
    @Override
    protected final int op(int opCode, Object... objects) throws IOException {
        if (opCode == 0) {
            OutputWriter outputWriter = (OutputWriter)objects[0];
            // Rejects a message without baseResponse before writing anything.
            if (this.baseResponse == null) {
                throw new UninitializedMessageException("Not all required fields were included: baseResponse");
            }
            if (this.baseResponse != null) {
                outputWriter.writeMessage(1, this.baseResponse.computeSize());
                this.baseResponse.writeFields(outputWriter);
            }
            // Written even when false, so a decoded reply always carries field 2.
            outputWriter.writeBoolean(2, this.isAuthorize);
            if (this.openId != null) {
                outputWriter.writeString(3, this.openId);
            }
            return 0;
        } else if (opCode == 1) {
            int dataSize = 0;
            if (this.baseResponse != null) {
                dataSize += ComputeSizeUtil.computeMessageSize(1, this.baseResponse.computeSize());
            }
            // Always adds 2 bytes, one tag byte and one value byte, whatever the flag's value.
            // With openId "ab" the total grows by another 4, plus the baseResponse size when
            // present.
            dataSize += ComputeSizeUtil.computeBooleanSize(2, this.isAuthorize);
            if (this.openId != null) {
                dataSize += ComputeSizeUtil.computeStringSize(3, this.openId);
            }
            return dataSize;
        } else if (opCode == 2) {
            int fieldNumber;
            byte[] data = (byte[])objects[0];
    
            WMPFAuthorizeStatusResponse builder = this;
            InputReader inputReader = new InputReader(data, unknownTagHandler);
            // Consumes each tag that populateBuilderWithField declines, so parsing continues past
            // field numbers this class does not know.
            for (fieldNumber = WMPFResponse.getNextFieldNumber(inputReader); fieldNumber > 0; fieldNumber = WMPFResponse.getNextFieldNumber(inputReader)) {
                if (!super.populateBuilderWithField(inputReader, builder, fieldNumber)) {
                    inputReader.getPreviousTagDataTypeAndReadContent();
                }
            }
            // Done after the loop so baseResponse may arrive after fields 2 and 3. When it is
            // missing, the values already read stay on this object before the throw.
            if (builder.baseResponse == null) {
                throw new UninitializedMessageException("Not all required fields were included: baseResponse");
            }
            return 0;
        } else if (opCode == 3) {
            WMPFAuthorizeStatusResponse builder = (WMPFAuthorizeStatusResponse)objects[1];
            int fieldNumber = (Integer)objects[2];
            int i;
            switch (fieldNumber) {
                case 1:{
                    InputReader inputReader = (InputReader)objects[0];
                    // All occurrences of field 1 are decoded, and each new WMPFBaseResponse
                    // overwrites the last.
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
                }
                break;
                case 2:{
                    InputReader inputReader = (InputReader)objects[0];
                    builder.isAuthorize  = inputReader.readBoolean(fieldNumber);
                }
                break;
                case 3:{
                    InputReader inputReader = (InputReader)objects[0];
                    builder.openId  = inputReader.readString(fieldNumber);
                }
                break;
                default:
                    // Any field number besides 1, 2 or 3 returns -1.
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
        // Stays empty if toByteArray fails with an IOException, and the parcel then carries just
        // the length 0.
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
    
    public static final Parcelable.Creator<WMPFAuthorizeStatusResponse> CREATOR =
        new Parcelable.Creator<WMPFAuthorizeStatusResponse>() {
            @Override
            public WMPFAuthorizeStatusResponse createFromParcel(Parcel parcel) {
                return new WMPFAuthorizeStatusResponse(parcel);
            }
    
            @Override
            public WMPFAuthorizeStatusResponse[] newArray(int i) {
                return new WMPFAuthorizeStatusResponse[i];
            }
        };
    
    public WMPFAuthorizeStatusResponse() {
    }
    
    protected WMPFAuthorizeStatusResponse(Parcel parcel) {
        int dataLen = parcel.readInt();
        // Reads the payload only for a positive length, mirroring writeToParcel.
        if (dataLen > 0) {
            byte[] binData = new byte[dataLen];
            parcel.readByteArray(binData);
            try {
                // A parse failure is ignored, so callers get an object without any error being
                // raised.
                this.parseFrom(binData);
            } catch (IOException ignored) {
            }
        }
    }
}
