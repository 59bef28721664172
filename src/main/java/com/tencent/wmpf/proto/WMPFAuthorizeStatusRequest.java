/*
 * Encodes a request whose only content is the inherited baseRequest, as protobuf field 1, and
 * moves it through Android Parcels. Its op method writes, sizes, parses or fills a field depending
 * on the op code. For Parcels, toByteArray output is prefixed with its length and read back
 * through parseFrom.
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

public class WMPFAuthorizeStatusRequest extends WMPFRequest {
    
    // opCode 0: write fields, 1: compute size, 2: parse bytes, 3: populate a single field
    @Override
    protected final int op(int opCode, Object... objects) throws IOException {
        if (opCode == 0) {
            // With baseRequest null nothing at all is written, so the encoding is zero bytes long.
            OutputWriter outputWriter = (OutputWriter)objects[0];
            if (this.baseRequest != null) {
                outputWriter.writeMessage(1, this.baseRequest.computeSize());
                this.baseRequest.writeFields(outputWriter);
            }
            return 0;
        } else if (opCode == 1) {
            // Mirrors the write branch: the nested message's tagged, length-prefixed size, or 0
            // when baseRequest is null.
            int dataSize = 0;
            if (this.baseRequest != null) {
                dataSize += ComputeSizeUtil.computeMessageSize(1, this.baseRequest.computeSize());
            }
            return dataSize;
        } else if (opCode == 2) {
            int fieldNumber;
            byte[] data = (byte[])objects[0];
    
            WMPFAuthorizeStatusRequest builder = this;
            InputReader inputReader = new InputReader(data, unknownTagHandler);
            // Loops while field numbers are positive, consuming any tag that
            // populateBuilderWithField does not accept.
            for (fieldNumber = WMPFRequest.getNextFieldNumber(inputReader); fieldNumber > 0; fieldNumber = WMPFRequest.getNextFieldNumber(inputReader)) {
                if (!super.populateBuilderWithField(inputReader, builder, fieldNumber)) {
                    inputReader.getPreviousTagDataTypeAndReadContent();
                }
            }
            return 0;
        } else if (opCode == 3) {
            WMPFAuthorizeStatusRequest builder = (WMPFAuthorizeStatusRequest)objects[1];
            int fieldNumber = (Integer)objects[2];
            int i;
            switch (fieldNumber) {
                case 1:{
                    InputReader inputReader = (InputReader)objects[0];
                    // Repeated field 1 entries are each parsed into a new WMPFBaseRequest, and
                    // each replaces the previous one, so the last entry wins.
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
                            // Stops the nested decode at the first field number that
                            // populateBuilderWithField reports false for.
                            boolBaseRequest = baseRequestBuilder.populateBuilderWithField(innerInputReader, baseRequestBuilder, nestedFieldBaseRequest);
                        }
                        builder.baseRequest = baseRequestBuilder;
                    }
                }
                break;
                default:
                    // Only field 1 is known; anything else returns -1.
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
        // An instance without baseRequest encodes to zero bytes, so only the length 0 is written.
        // An IOException from toByteArray gives the same result.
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
    
    public static final Parcelable.Creator<WMPFAuthorizeStatusRequest> CREATOR =
        new Parcelable.Creator<WMPFAuthorizeStatusRequest>() {
            @Override
            public WMPFAuthorizeStatusRequest createFromParcel(Parcel parcel) {
                return new WMPFAuthorizeStatusRequest(parcel);
            }
    
            @Override
            public WMPFAuthorizeStatusRequest[] newArray(int i) {
                return new WMPFAuthorizeStatusRequest[i];
            }
        };
    
    public WMPFAuthorizeStatusRequest() {
    }
    
    protected WMPFAuthorizeStatusRequest(Parcel parcel) {
        int dataLen = parcel.readInt();
        // A zero length skips parsing entirely, so the object keeps its defaults.
        if (dataLen > 0) {
            byte[] binData = new byte[dataLen];
            parcel.readByteArray(binData);
            try {
                // Parsing errors are swallowed rather than passed to the caller.
                this.parseFrom(binData);
            } catch (IOException ignored) {
            }
        }
    }
}
