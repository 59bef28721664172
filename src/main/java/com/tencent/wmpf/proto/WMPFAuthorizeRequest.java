/*
 * Carries an authorization request as a protobuf message and passes it through Android Parcels.
 * One op method does every encoding task: it writes, sizes, parses or fills a single field, chosen
 * by its op code. All of these tasks read or set the same fields plus the inherited baseRequest.
 * For a Parcel, the object is encoded with toByteArray and sent as a length followed by the bytes.
 * The Parcel constructor reverses this through parseFrom.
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

public class WMPFAuthorizeRequest extends WMPFRequest {
    
    /**
     * Field numbers: baseRequest 1, the four strings 2 to 5 in declaration order, needOauthCode 6.
     * A null string is omitted from the encoding.
     */
    public String runtimeCode;
    public String ticket;
    public String appId;
    public String scope;
    /**
     * Has no null state, so it is encoded on every write, even when false.
     */
    public boolean needOauthCode;
    
    // opCode 0: write fields, 1: compute size, 2: parse bytes, 3: populate a single field
    @Override
    protected final int op(int opCode, Object... objects) throws IOException {
        if (opCode == 0) {
            OutputWriter outputWriter = (OutputWriter)objects[0];
            if (this.baseRequest != null) {
                // The nested message is written as a length followed by its fields. That length
                // comes from computeSize, so it must equal exactly what writeFields emits next.
                outputWriter.writeMessage(1, this.baseRequest.computeSize());
                this.baseRequest.writeFields(outputWriter);
            }
            if (this.runtimeCode != null) {
                outputWriter.writeString(2, this.runtimeCode);
            }
            if (this.ticket != null) {
                outputWriter.writeString(3, this.ticket);
            }
            if (this.appId != null) {
                outputWriter.writeString(4, this.appId);
            }
            if (this.scope != null) {
                outputWriter.writeString(5, this.scope);
            }
            outputWriter.writeBoolean(6, this.needOauthCode);
            return 0;
        } else if (opCode == 1) {
            // Must mirror the write branch field for field, since the sum is the encoded byte
            // count. For example, runtimeCode "abc" adds 5 (one tag byte, one length byte, three
            // bytes of text), and field 6 always adds 2.
            int dataSize = 0;
            if (this.baseRequest != null) {
                dataSize += ComputeSizeUtil.computeMessageSize(1, this.baseRequest.computeSize());
            }
            if (this.runtimeCode != null) {
                dataSize += ComputeSizeUtil.computeStringSize(2, this.runtimeCode);
            }
            if (this.ticket != null) {
                dataSize += ComputeSizeUtil.computeStringSize(3, this.ticket);
            }
            if (this.appId != null) {
                dataSize += ComputeSizeUtil.computeStringSize(4, this.appId);
            }
            if (this.scope != null) {
                dataSize += ComputeSizeUtil.computeStringSize(5, this.scope);
            }
            dataSize += ComputeSizeUtil.computeBooleanSize(6, this.needOauthCode);
            return dataSize;
        } else if (opCode == 2) {
            int fieldNumber;
            byte[] data = (byte[])objects[0];
    
            WMPFAuthorizeRequest builder = this;
            InputReader inputReader = new InputReader(data, unknownTagHandler);
            // Reads tags until the reader reports a field number of zero or less. When
            // populateBuilderWithField returns false, the content under the tag just read is
            // consumed so the reader moves past it.
            for (fieldNumber = WMPFRequest.getNextFieldNumber(inputReader); fieldNumber > 0; fieldNumber = WMPFRequest.getNextFieldNumber(inputReader)) {
                if (!super.populateBuilderWithField(inputReader, builder, fieldNumber)) {
                    inputReader.getPreviousTagDataTypeAndReadContent();
                }
            }
            return 0;
        } else if (opCode == 3) {
            // objects holds the reader, the target builder and the boxed field number in that
            // order; any other order fails on these casts.
            WMPFAuthorizeRequest builder = (WMPFAuthorizeRequest)objects[1];
            int fieldNumber = (Integer)objects[2];
            int i;
            switch (fieldNumber) {
                case 1: {
                    InputReader inputReader = (InputReader)objects[0];
                    // Each occurrence of field 1 is decoded into a fresh WMPFBaseRequest and
                    // assigned in turn. With two occurrences the second wins; with none,
                    // baseRequest is left unchanged.
                    LinkedList<byte[]> messageLst = inputReader.readMessages(fieldNumber);
                    int len = messageLst.size();
                    for (i = 0; i < len; i++) {
                        byte[] eachBinData = messageLst.get(i);
                        WMPFBaseRequest baseRequestBuilder = new WMPFBaseRequest();
                        boolean boolBaseRequest = true;
                        InputReader innerInputReader = new InputReader(eachBinData, unknownTagHandler);
                        int nestedFieldBaseRequest;
                        while (boolBaseRequest) {
                            nestedFieldBaseRequest = WMPFRequest.getNextFieldNumber(innerInputReader);
                            boolBaseRequest = baseRequestBuilder.populateBuilderWithField(innerInputReader, baseRequestBuilder, nestedFieldBaseRequest);
                        }
                        builder.baseRequest = baseRequestBuilder;
                    }
                }
                break;
                case 2: {
                    InputReader inputReader = (InputReader)objects[0];
                    builder.runtimeCode  = inputReader.readString(fieldNumber);
                }
                break;
                case 3: {
                    InputReader inputReader = (InputReader)objects[0];
                    builder.ticket  = inputReader.readString(fieldNumber);
                }
                break;
                case 4: {
                    InputReader inputReader = (InputReader)objects[0];
                    builder.appId  = inputReader.readString(fieldNumber);
                }
                break;
                case 5: {
                    InputReader inputReader = (InputReader)objects[0];
                    builder.scope  = inputReader.readString(fieldNumber);
                }
                break;
                case 6: {
                    InputReader inputReader = (InputReader)objects[0];
                    builder.needOauthCode  = inputReader.readBoolean(fieldNumber);
                }
                break;
                default:
                    // A field number outside 1 to 6 returns -1 instead of 0.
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
        // If toByteArray throws, the exception is dropped and the empty array stands. The parcel
        // then carries length 0, which the Parcel constructor turns into an object with default
        // fields.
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
    
    public static final Parcelable.Creator<WMPFAuthorizeRequest> CREATOR =
        new Parcelable.Creator<WMPFAuthorizeRequest>() {
            @Override
            public WMPFAuthorizeRequest createFromParcel(Parcel parcel) {
                return new WMPFAuthorizeRequest(parcel);
            }
    
            @Override
            public WMPFAuthorizeRequest[] newArray(int i) {
                return new WMPFAuthorizeRequest[i];
            }
        };
    
    public WMPFAuthorizeRequest() {
    }
    
    protected WMPFAuthorizeRequest(Parcel parcel) {
        int dataLen = parcel.readInt();
        if (dataLen > 0) {
            // Sized from the stored length so it matches the count writeByteArray recorded, which
            // readByteArray checks.
            byte[] binData = new byte[dataLen];
            parcel.readByteArray(binData);
            try {
                // A parse failure is swallowed; no error reaches the caller.
                this.parseFrom(binData);
            } catch (IOException ignored) {
            }
        }
    }
}
