/*
 * Carries a device-token prefetch request whose only content is an optional nested base request.
 * It is serialised as protobuf and passed through an Android Parcel as an int length followed by
 * the bytes. The op override handles writing (0), sizing (1), whole-buffer parsing (2) and
 * single-field decoding (3). When baseRequest is null, op writes nothing and reports a size of 0.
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

public class WMPFPrefetchDeviceTokenRequest extends WMPFRequest {

    /**
     * Required by Android's Parcelable contract to rebuild the request on the receiving side
     * through the Parcel constructor.
     */
    public static final Parcelable.Creator<WMPFPrefetchDeviceTokenRequest> CREATOR = new Parcelable.Creator<WMPFPrefetchDeviceTokenRequest>() {
        @Override
        public WMPFPrefetchDeviceTokenRequest createFromParcel(Parcel in) {
            return new WMPFPrefetchDeviceTokenRequest(in);
        }

        @Override
        public WMPFPrefetchDeviceTokenRequest[] newArray(int size) {
            return new WMPFPrefetchDeviceTokenRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Stays empty if encoding throws an IOException, so a length of 0 goes out.
        byte[] binStream = new byte[0];
        try {
            binStream = this.toByteArray();
        } catch (IOException ex) {

        }
        // The length is always written, so the reader can always read one int first.
        parcel.writeInt(binStream.length);
        if (binStream.length > 0) {
            parcel.writeByteArray(binStream);
        }
    }

    public WMPFPrefetchDeviceTokenRequest() {
    }

    protected WMPFPrefetchDeviceTokenRequest(Parcel in) {
        // Non-positive lengths skip parsing, leaving baseRequest as the base class set it.
        int binStreamLen = in.readInt();
        if (binStreamLen > 0) {
            byte[] binStream = new byte[binStreamLen];
            in.readByteArray(binStream);
            try {
                this.parseFrom(binStream);
            } catch (IOException ex) {

            }
        }
    }

    @Override
    protected final int op(int opCode, Object... params) throws IOException {
        if (opCode == 0) {
            final OutputWriter outputWriter = (OutputWriter) params[0];
            // A null base request is omitted, not rejected.
            if (baseRequest != null) {
                outputWriter.writeMessage(1, baseRequest.computeSize());
                baseRequest.writeFields(outputWriter);
            }

            return 0;

        } else if (opCode == 1) {
            // Only field 1 contributes. For a 5-byte base request the size is 1 tag byte, 1 length
            // byte and 5 payload bytes, 7 in all.
            int _totalSize_ = 0;
            if (baseRequest != null) {
                _totalSize_ += ComputeSizeUtil.computeMessageSize(1, baseRequest.computeSize());
            }
            return _totalSize_;
        } else if (opCode == 2) {
            final byte[] binBuffer = (byte[]) params[0];
            InputReader inputReader = new InputReader(binBuffer, unknownTagHandler);

            int nextFieldNumber = getNextFieldNumber(inputReader);
            // Field numbers above 0 are processed; anything else ends parsing.
            while (nextFieldNumber > 0) {
                if (!super.populateBuilderWithField(inputReader, this, nextFieldNumber)) {
                    inputReader.getPreviousTagDataTypeAndReadContent();
                }
                nextFieldNumber = getNextFieldNumber(inputReader);
            }
            // Succeeds even when no base request was found, since nothing here is required.
            return 0;
        } else if (opCode == 3) {

            final InputReader inputReader = (InputReader) params[0];
            final WMPFPrefetchDeviceTokenRequest builder = (WMPFPrefetchDeviceTokenRequest) params[1];
            final int fieldNumber = (int) params[2];
            switch (fieldNumber) {
                case 1:
                    // Every occurrence of field 1 is read, and each decoded base request
                    // overwrites the last.
                    final LinkedList<byte[]> baseRequestLst = inputReader.readMessages(fieldNumber);
                    int baseRequestLstLen = baseRequestLst.size();
                    byte[] eachBinData;
                    for (int i = 0; i < baseRequestLstLen; i++) {
                        eachBinData = baseRequestLst.get(i);
                        WMPFBaseRequest builderBaseRequest = new WMPFBaseRequest();
                        InputReader innerInputReader = new InputReader(eachBinData, unknownTagHandler);

                        boolean boolBaseRequest = true;
                        while (boolBaseRequest) {
                            int nestedFieldBaseRequest = getNextFieldNumber(innerInputReader);
                            boolBaseRequest = builderBaseRequest.populateBuilderWithField(innerInputReader, builderBaseRequest, nestedFieldBaseRequest);
                        }
                        // Assigned inside the loop, so the final list entry determines the result,
                        // and an empty list leaves baseRequest unchanged.
                        builder.baseRequest = builderBaseRequest;
                    }
                    return 0;
                default:
                    // Any other field number returns -1 as unhandled.
                    return -1;
            }
        }
        // Unrecognised opcodes return -1.
        return -1;
    }
}
