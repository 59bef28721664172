/*
 * Carries a device-token prefetch reply: a required nested base response and an optional error
 * message string. It is encoded as protobuf and sent through an Android Parcel as an int length
 * plus bytes. The op override does the per-message work: write (0), size (1), whole-buffer parse
 * (2) and single-field decode (3). Writing and whole-buffer parsing both throw
 * UninitializedMessageException when baseResponse is null.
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

public class WMPFPrefetchDeviceTokenResponse extends WMPFResponse {
    /**
     * Protobuf field 2, optional: a null value is skipped in both writing and size counting.
     */
    public String errMsg;

    /**
     * Static creator that Android uses to rebuild the reply from a Parcel, through the protected
     * constructor.
     */
    public static final Parcelable.Creator<WMPFPrefetchDeviceTokenResponse> CREATOR = new Parcelable.Creator<WMPFPrefetchDeviceTokenResponse>() {
        @Override
        public WMPFPrefetchDeviceTokenResponse createFromParcel(Parcel in) {
            return new WMPFPrefetchDeviceTokenResponse(in);
        }

        @Override
        public WMPFPrefetchDeviceTokenResponse[] newArray(int size) {
            return new WMPFPrefetchDeviceTokenResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Left empty if encoding throws an IOException, so the parcel receives length 0.
        byte[] binStream = new byte[0];
        try {
            binStream = this.toByteArray();
        } catch (IOException ex) {

        }
        // The length prefix lets the reader allocate the right buffer, or skip reading when it is
        // 0.
        parcel.writeInt(binStream.length);
        if (binStream.length > 0) {
            parcel.writeByteArray(binStream);
        }
    }

    public WMPFPrefetchDeviceTokenResponse() {
    }

    protected WMPFPrefetchDeviceTokenResponse(Parcel in) {
        // A length of 0 leaves errMsg null because no parse runs.
        int binStreamLen = in.readInt();
        if (binStreamLen > 0) {
            byte[] binStream = new byte[binStreamLen];
            in.readByteArray(binStream);
            try {
                // Parse IOExceptions are dropped, so fields read before the error stay set.
                this.parseFrom(binStream);
            } catch (IOException ex) {

            }
        }
    }

    @Override
    protected final int op(int opCode, Object... params) throws IOException {
        if (opCode == 0) {
            final OutputWriter outputWriter = (OutputWriter) params[0];
            // The required base response is checked before any output, so nothing partial is
            // written.
            if (baseResponse == null) {
                throw new UninitializedMessageException("Not all required fields were included: baseResponse");
            }
            if (baseResponse != null) {
                // The nested message needs its size written ahead of its fields because it is
                // length-delimited.
                outputWriter.writeMessage(1, baseResponse.computeSize());
                baseResponse.writeFields(outputWriter);
            }

            // Skipped when null, so a reply without an error message carries only field 1.
            if (this.errMsg != null) {
                outputWriter.writeString(2, this.errMsg);
            }
            return 0;

        } else if (opCode == 1) {
            int _totalSize_ = 0;
            if (baseResponse != null) {
                _totalSize_ += ComputeSizeUtil.computeMessageSize(1, baseResponse.computeSize());
            }
            if (this.errMsg != null) {
                // For errMsg "ok" this adds 4 bytes: 1 tag byte, 1 length byte and 2 UTF-8 bytes.
                _totalSize_ += ComputeSizeUtil.computeStringSize(2, this.errMsg);
            }
            return _totalSize_;
        } else if (opCode == 2) {
            final byte[] binBuffer = (byte[]) params[0];
            InputReader inputReader = new InputReader(binBuffer, unknownTagHandler);

            int nextFieldNumber = getNextFieldNumber(inputReader);
            while (nextFieldNumber > 0) {
                // If populateBuilderWithField does not take the field, its content is consumed so
                // parsing can continue.
                if (!super.populateBuilderWithField(inputReader, this, nextFieldNumber)) {
                    inputReader.getPreviousTagDataTypeAndReadContent();
                }
                nextFieldNumber = getNextFieldNumber(inputReader);
            }
            // Checked after all fields are applied, so a buffer with errMsg but no field 1 sets
            // errMsg and then throws.
            if (baseResponse == null) {
                throw new UninitializedMessageException("Not all required fields were included: baseResponse");
            }
            return 0;
        } else if (opCode == 3) {

            final InputReader inputReader = (InputReader) params[0];
            final WMPFPrefetchDeviceTokenResponse builder = (WMPFPrefetchDeviceTokenResponse) params[1];
            final int fieldNumber = (int) params[2];
            switch (fieldNumber) {
                case 1:
                    // Each occurrence of field 1 is decoded into a fresh base response.
                    final LinkedList<byte[]> baseResponseLst = inputReader.readMessages(fieldNumber);
                    int baseResponseLstLen = baseResponseLst.size();
                    byte[] eachBinData;
                    for (int i = 0; i < baseResponseLstLen; i++) {
                        eachBinData = baseResponseLst.get(i);
                        WMPFBaseResponse builderBaseResponse = new WMPFBaseResponse();
                        InputReader innerInputReader = new InputReader(eachBinData, unknownTagHandler);

                        boolean boolBaseResponse = true;
                        while (boolBaseResponse) {
                            int nestedFieldBaseResponse = getNextFieldNumber(innerInputReader);
                            boolBaseResponse = builderBaseResponse.populateBuilderWithField(innerInputReader, builderBaseResponse, nestedFieldBaseResponse);
                        }
                        // Overwritten on every iteration, so the last entry wins, and an empty
                        // list leaves baseResponse as it was.
                        builder.baseResponse = builderBaseResponse;
                    }
                    return 0;
                case 2:
                    // Field 2 is read as a string into errMsg.
                    builder.errMsg = inputReader.readString(fieldNumber);
                    return 0;
                default:
                    // Field numbers other than 1 and 2 return -1 as unhandled.
                    return -1;
            }
        }
        return -1;
    }
}
