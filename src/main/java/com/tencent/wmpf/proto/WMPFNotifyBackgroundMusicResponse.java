/*
 * Carries a background-music state reply: a required nested base response and an int state. It is
 * encoded as protobuf and sent through an Android Parcel as a length-prefixed byte array. Parcel
 * writing goes through toByteArray and the Parcel constructor through parseFrom. The op override
 * supplies the per-message steps: write (0), size (1), whole-buffer parse (2) and single-field
 * decode (3). Writing and whole-buffer parsing both throw UninitializedMessageException when
 * baseResponse is null.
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

public class WMPFNotifyBackgroundMusicResponse extends WMPFResponse {
    /**
     * Protobuf field 2, written on every serialisation, so a state of 0 is sent explicitly rather
     * than omitted.
     */
    public int state;

    /**
     * Android rebuilds instances through this creator, which calls the Parcel constructor.
     */
    public static final Parcelable.Creator<WMPFNotifyBackgroundMusicResponse> CREATOR = new Parcelable.Creator<WMPFNotifyBackgroundMusicResponse>() {
        @Override
        public WMPFNotifyBackgroundMusicResponse createFromParcel(Parcel in) {
            return new WMPFNotifyBackgroundMusicResponse(in);
        }

        @Override
        public WMPFNotifyBackgroundMusicResponse[] newArray(int size) {
            return new WMPFNotifyBackgroundMusicResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // An encoding IOException is caught and leaves this empty array, so the parcel gets length
        // 0 and no bytes.
        byte[] binStream = new byte[0];
        try {
            binStream = this.toByteArray();
        } catch (IOException ex) {

        }
        parcel.writeInt(binStream.length);
        // The byte array is skipped for length 0; this matches the reader, which reads bytes only
        // when the length is positive.
        if (binStream.length > 0) {
            parcel.writeByteArray(binStream);
        }
    }

    public WMPFNotifyBackgroundMusicResponse() {
    }

    protected WMPFNotifyBackgroundMusicResponse(Parcel in) {
        // A length of 0 means no parse runs and state stays 0.
        int binStreamLen = in.readInt();
        if (binStreamLen > 0) {
            byte[] binStream = new byte[binStreamLen];
            in.readByteArray(binStream);
            try {
                // An IOException while parsing is dropped, keeping whatever was decoded up to that
                // point.
                this.parseFrom(binStream);
            } catch (IOException ex) {

            }
        }
    }

    @Override
    protected final int op(int opCode, Object... params) throws IOException {
        if (opCode == 0) {
            final OutputWriter outputWriter = (OutputWriter) params[0];
            // The required field is checked before anything is written, so a missing base response
            // produces no partial output.
            if (baseResponse == null) {
                throw new UninitializedMessageException("Not all required fields were included: baseResponse");
            }
            if (baseResponse != null) {
                // The nested message's size is written first, as a length-delimited field needs.
                outputWriter.writeMessage(1, baseResponse.computeSize());
                baseResponse.writeFields(outputWriter);
            }

            outputWriter.writeInteger(2, this.state);
            return 0;

        } else if (opCode == 1) {
            int _totalSize_ = 0;
            if (baseResponse != null) {
                _totalSize_ += ComputeSizeUtil.computeMessageSize(1, baseResponse.computeSize());
            }
            // For state 3 this adds 2 bytes: 1 tag byte and 1 varint byte. A value from 128 to
            // 16383 needs 2 varint bytes, so 3 bytes in all.
            _totalSize_ += ComputeSizeUtil.computeIntegerSize(2, this.state);
            return _totalSize_;
        } else if (opCode == 2) {
            final byte[] binBuffer = (byte[]) params[0];
            InputReader inputReader = new InputReader(binBuffer, unknownTagHandler);

            int nextFieldNumber = getNextFieldNumber(inputReader);
            // Reads tags until a non-positive field number comes back.
            while (nextFieldNumber > 0) {
                if (!super.populateBuilderWithField(inputReader, this, nextFieldNumber)) {
                    inputReader.getPreviousTagDataTypeAndReadContent();
                }
                nextFieldNumber = getNextFieldNumber(inputReader);
            }
            // Validation runs after every field has been applied, so a failed parse can still have
            // set state.
            if (baseResponse == null) {
                throw new UninitializedMessageException("Not all required fields were included: baseResponse");
            }
            return 0;
        } else if (opCode == 3) {

            final InputReader inputReader = (InputReader) params[0];
            final WMPFNotifyBackgroundMusicResponse builder = (WMPFNotifyBackgroundMusicResponse) params[1];
            final int fieldNumber = (int) params[2];
            switch (fieldNumber) {
                case 1:
                    // Every copy of field 1 is decoded, and each replaces the previous one, so
                    // only the last survives.
                    final LinkedList<byte[]> baseResponseLst = inputReader.readMessages(fieldNumber);
                    int baseResponseLstLen = baseResponseLst.size();
                    byte[] eachBinData;
                    for (int i = 0; i < baseResponseLstLen; i++) {
                        eachBinData = baseResponseLst.get(i);
                        WMPFBaseResponse builderBaseResponse = new WMPFBaseResponse();
                        InputReader innerInputReader = new InputReader(eachBinData, unknownTagHandler);

                        boolean boolBaseResponse = true;
                        // Stops once populateBuilderWithField takes no further nested field.
                        while (boolBaseResponse) {
                            int nestedFieldBaseResponse = getNextFieldNumber(innerInputReader);
                            boolBaseResponse = builderBaseResponse.populateBuilderWithField(innerInputReader, builderBaseResponse, nestedFieldBaseResponse);
                        }
                        builder.baseResponse = builderBaseResponse;
                    }
                    return 0;
                case 2:
                    // Field 2 is read as an integer into state.
                    builder.state = inputReader.readInteger(fieldNumber);
                    return 0;
                default:
                    // -1 marks a field number this message does not handle.
                    return -1;
            }
        }
        return -1;
    }
}
