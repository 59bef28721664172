/*
 * Defines a response message whose only content is the inherited baseResponse, encoded as protobuf
 * field 1, and lets it cross Android processes inside a Parcel. The op override selects by code
 * among writing fields, sizing the encoding, parsing a whole buffer and assigning a single field.
 * baseResponse is required: writing throws when it is null, and so does parsing when no field 1
 * arrived. Parceling stores the encoded bytes after an int length, and the Parcel constructor
 * reads them back in that order.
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

public class WMPFLoginByCarWeChatResponse extends WMPFResponse {

    @Override
    protected final int op(int opCode, Object... objs) throws IOException {
        if (opCode == 0) {
            // WriteFields
            OutputWriter output = (OutputWriter) objs[0];
            // Checked before any output, so a missing baseResponse never produces a partial
            // encoding.
            if (baseResponse == null) {
                throw new UninitializedMessageException("Not all required fields were included: baseResponse");
            }
            if (baseResponse != null) {
                // The nested size is passed to writeMessage ahead of the body so the length prefix
                // precedes the bytes written by writeFields.
                output.writeMessage(1, baseResponse.computeSize());
                baseResponse.writeFields(output);
            }
            return 0;
        } else if (opCode == 1) {
            // ComputeSize
            int _totalSize_ = 0;
            // Must mirror the write branch; only field 1 contributes here, and a null baseResponse
            // adds 0.
            if (baseResponse != null) {
                _totalSize_ += ComputeSizeUtil.computeMessageSize(1, baseResponse.computeSize());
            }
            return _totalSize_;
        } else if (opCode == 2) {
            // buildBuilderWithContent
            byte[] datas = (byte[]) objs[0];
            InputReader input = new InputReader(datas, unknownTagHandler);
            int lastFieldNumber = getNextFieldNumber(input);
            // Runs until getNextFieldNumber yields 0 or less; a field this class does not handle
            // has its content read off so the next tag can be reached.
            while (lastFieldNumber > 0) {
                if (!super.populateBuilderWithField(input, WMPFLoginByCarWeChatResponse.this, lastFieldNumber)) {
                    input.getPreviousTagDataTypeAndReadContent();
                }
                lastFieldNumber = getNextFieldNumber(input);
            }
            // Because the check follows the loop, a buffer with no field 1, or only unknown
            // fields, fails with UninitializedMessageException.
            if (baseResponse == null) {
                throw new UninitializedMessageException("Not all required fields were included: baseResponse");
            }
            return 0;
        } else if (opCode == 3) {
            // PopulateBuilderWithField
            InputReader input = (InputReader) objs[0];
            WMPFLoginByCarWeChatResponse builder = (WMPFLoginByCarWeChatResponse) objs[1];
            int lastFieldNumber = (Integer) objs[2];
            switch (lastFieldNumber) {
                case 1: {
                    // Every field-1 payload is decoded into its own WMPFBaseResponse, and since
                    // the assignment sits inside the loop the last one wins.
                    LinkedList<byte[]> baseResponseLst = input.readMessages(lastFieldNumber);
                    int len = baseResponseLst.size();
                    for (int i = 0; i < len; i++) {
                        byte[] eachBinData = baseResponseLst.get(i);
                        WMPFBaseResponse builderBaseResponse = new WMPFBaseResponse();
                        InputReader innerInputReader = new InputReader(eachBinData, unknownTagHandler);
                        boolean boolBaseResponse = true;
                        int nestedFieldBaseResponse;
                        // Keeps handing nested field numbers to the nested message until it
                        // reports false.
                        while (boolBaseResponse){
                            nestedFieldBaseResponse = getNextFieldNumber(innerInputReader);
                            boolBaseResponse = builderBaseResponse.populateBuilderWithField(innerInputReader,
                                    builderBaseResponse, nestedFieldBaseResponse);
                        }
                        builder.baseResponse = builderBaseResponse;
                    }
                    return 0;
                }
                default: {
                    // -1 signals a field number this class does not handle.
                    return -1;
                }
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
    public void writeToParcel(Parcel parcel, int i) {
        // An IOException during encoding leaves data empty, and the parcel then carries only a 0
        // length.
        byte[] data = new byte[0];
        try {
            data = toByteArray();
        } catch (IOException e) {
        }
        // Length first, then bytes; the Parcel constructor reads in the same order and sizes its
        // array from this value.
        parcel.writeInt(data.length);
        if (data.length > 0) {
            parcel.writeByteArray(data);
        }
    }

    public WMPFLoginByCarWeChatResponse() {
    }

    protected WMPFLoginByCarWeChatResponse(Parcel parcel) {
        int len = parcel.readInt();
        // A length of 0 skips parseFrom, so the required check on baseResponse does not run for
        // this object; an IOException from parsing is caught and dropped.
        if (len > 0) {
            byte[] data = new byte[len];
            parcel.readByteArray(data);
            try {
                parseFrom(data);
            } catch (IOException e) {
            }
        }
    }

    /**
     * Android rebuilds instances through CREATOR, which hands the Parcel to the protected
     * constructor.
     */
    public static final Parcelable.Creator<WMPFLoginByCarWeChatResponse> CREATOR = new Parcelable.Creator<WMPFLoginByCarWeChatResponse>() {
        @Override
        public WMPFLoginByCarWeChatResponse createFromParcel(Parcel parcel) {
            return new WMPFLoginByCarWeChatResponse(parcel);
        }

        @Override
        public WMPFLoginByCarWeChatResponse[] newArray(int i) {
            return new WMPFLoginByCarWeChatResponse[i];
        }
    };
}
