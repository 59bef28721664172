/*
 * Carries a device-activation result between Android processes. The result is a required nested
 * base response plus a boolean flag, packed into protobuf bytes. For Parcel transport,
 * writeToParcel writes an int length and then those bytes, and the Parcel constructor reads them
 * back and hands them to parseFrom. The op override covers four codec steps chosen by opCode: 0
 * writes fields, 1 computes the encoded size, 2 parses a whole buffer, and 3 decodes one field
 * into a given builder. Both writing and whole-buffer parsing reject a message whose baseResponse
 * is null.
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

public class WMPFNotifyActivateDeviceResponse extends WMPFResponse {
    /**
     * Encoded as protobuf field 2. As a primitive it is never null, so it is always written,
     * including when false.
     */
    public boolean isActive;

    /**
     * Android needs this static creator to rebuild instances from a Parcel; it delegates to the
     * protected Parcel constructor.
     */
    public static final Parcelable.Creator<WMPFNotifyActivateDeviceResponse> CREATOR = new Parcelable.Creator<WMPFNotifyActivateDeviceResponse>() {
        @Override
        public WMPFNotifyActivateDeviceResponse createFromParcel(Parcel in) {
            return new WMPFNotifyActivateDeviceResponse(in);
        }

        @Override
        public WMPFNotifyActivateDeviceResponse[] newArray(int size) {
            return new WMPFNotifyActivateDeviceResponse[size];
        }
    };

    /**
     * Zero states that the parcel holds no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Starts empty so that, if encoding throws an IOException, the parcel still receives a
        // length of 0 and no payload.
        byte[] binStream = new byte[0];
        try {
            binStream = this.toByteArray();
        } catch (IOException ex) {

        }
        parcel.writeInt(binStream.length);
        // A zero length is written without any byte array, so the reading constructor must check
        // the length before reading bytes.
        if (binStream.length > 0) {
            parcel.writeByteArray(binStream);
        }
    }

    public WMPFNotifyActivateDeviceResponse() {
    }

    protected WMPFNotifyActivateDeviceResponse(Parcel in) {
        // Mirrors writeToParcel. A length of 0, including one caused by an earlier encoding
        // failure, skips parsing entirely and leaves isActive false.
        int binStreamLen = in.readInt();
        if (binStreamLen > 0) {
            byte[] binStream = new byte[binStreamLen];
            // The array is sized from the stored length so readByteArray takes exactly the payload
            // that was written.
            in.readByteArray(binStream);
            try {
                // A parse IOException is swallowed, so any fields applied before the failure stay
                // set on this object.
                this.parseFrom(binStream);
            } catch (IOException ex) {

            }
        }
    }

    @Override
    protected final int op(int opCode, Object... params) throws IOException {
        if (opCode == 0) {
            final OutputWriter outputWriter = (OutputWriter) params[0];
            // Field 1 is required, so writing stops here instead of emitting a message without it.
            if (baseResponse == null) {
                throw new UninitializedMessageException("Not all required fields were included: baseResponse");
            }
            if (baseResponse != null) {
                // The nested message is length-delimited, so its size must be written before its
                // fields.
                outputWriter.writeMessage(1, baseResponse.computeSize());
                baseResponse.writeFields(outputWriter);
            }

            outputWriter.writeBoolean(2, this.isActive);
            return 0;

        } else if (opCode == 1) {
            int _totalSize_ = 0;
            if (baseResponse != null) {
                // For a 10-byte base response this adds 1 tag byte, 1 length byte and the 10
                // payload bytes, 12 in all.
                _totalSize_ += ComputeSizeUtil.computeMessageSize(1, baseResponse.computeSize());
            }
            // Adds 2 bytes whichever value it holds: 1 tag byte and 1 byte for the boolean.
            _totalSize_ += ComputeSizeUtil.computeBooleanSize(2, this.isActive);
            return _totalSize_;
        } else if (opCode == 2) {
            final byte[] binBuffer = (byte[]) params[0];
            InputReader inputReader = new InputReader(binBuffer, unknownTagHandler);

            // Field numbers are read one by one, and a non-positive number ends the loop.
            int nextFieldNumber = getNextFieldNumber(inputReader);
            while (nextFieldNumber > 0) {
                // When populateBuilderWithField returns false, the content of the tag just read is
                // consumed so the next tag can be reached.
                if (!super.populateBuilderWithField(inputReader, this, nextFieldNumber)) {
                    inputReader.getPreviousTagDataTypeAndReadContent();
                }
                nextFieldNumber = getNextFieldNumber(inputReader);
            }
            // Checked only after the loop, so a buffer lacking field 1 still fails even though its
            // other fields were already applied to this object.
            if (baseResponse == null) {
                throw new UninitializedMessageException("Not all required fields were included: baseResponse");
            }
            return 0;
        } else if (opCode == 3) {

            final InputReader inputReader = (InputReader) params[0];
            final WMPFNotifyActivateDeviceResponse builder = (WMPFNotifyActivateDeviceResponse) params[1];
            final int fieldNumber = (int) params[2];
            switch (fieldNumber) {
                case 1:
                    // Every occurrence of field 1 is decoded into a fresh object that replaces the
                    // previous one. With two entries the second wins; with none, baseResponse is
                    // left unchanged.
                    final LinkedList<byte[]> baseResponseLst = inputReader.readMessages(fieldNumber);
                    int baseResponseLstLen = baseResponseLst.size();
                    byte[] eachBinData;
                    for (int i = 0; i < baseResponseLstLen; i++) {
                        eachBinData = baseResponseLst.get(i);
                        WMPFBaseResponse builderBaseResponse = new WMPFBaseResponse();
                        InputReader innerInputReader = new InputReader(eachBinData, unknownTagHandler);

                        boolean boolBaseResponse = true;
                        // Keeps feeding nested fields to the new object until
                        // populateBuilderWithField returns false.
                        while (boolBaseResponse) {
                            int nestedFieldBaseResponse = getNextFieldNumber(innerInputReader);
                            boolBaseResponse = builderBaseResponse.populateBuilderWithField(innerInputReader, builderBaseResponse, nestedFieldBaseResponse);
                        }
                        builder.baseResponse = builderBaseResponse;
                    }
                    return 0;
                case 2:
                    builder.isActive = inputReader.readBoolean(fieldNumber);
                    return 0;
                default:
                    // -1 tells the caller this field number is not one the message defines.
                    return -1;
            }
        }
        // Unknown opcodes also yield -1.
        return -1;
    }
}
