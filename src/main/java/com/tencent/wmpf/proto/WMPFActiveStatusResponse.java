/*
 * Carries the reply to an activation-status query, a required baseResponse and an isActive flag,
 * as a protobuf-style message that moves through Android Parcels as serialized bytes. op
 * dispatches on id: 0 writes fields, 1 computes their encoded size, 2 parses a byte array into
 * this object and 3 reads one numbered field into a builder. writeToParcel writes a byte count and
 * the bytes; the Parcel constructor reads them back through parseFrom.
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

public class WMPFActiveStatusResponse extends WMPFResponse {
    /**
     * Wire field 2; always written, false included, and left false by a parse that lacks it.
     */
    public boolean isActive;

    @Override
    protected final int op(int id, Object... args) throws IOException {
        if (id == 0) {
            OutputWriter outputWriter = (OutputWriter) args[0];
            // The required baseResponse is checked before anything is written, so an incomplete
            // reply throws and emits nothing.
            if (baseResponse == null) {
                throw new UninitializedMessageException("Not all required fields were included: baseResponse");
            }
            if (baseResponse != null) {
                outputWriter.writeMessage(1, baseResponse.computeSize());
                baseResponse.writeFields(outputWriter);
            }
            outputWriter.writeBoolean(2, isActive);
            return 0;
        } else if (id == 1) {
            int _sizeValue_ = 0;
            if (baseResponse != null) {
                _sizeValue_ += ComputeSizeUtil.computeMessageSize(1, baseResponse.computeSize());
            }
            // The flag always adds its size; under protobuf encoding a bool at field 2 takes one
            // tag byte and one value byte, so a reply with no baseResponse measures 2.
            _sizeValue_ += ComputeSizeUtil.computeBooleanSize(2, isActive);
            return _sizeValue_;
        } else if (id == 2) {
            byte[] data = (byte[]) args[0];
            InputReader inputReader = new InputReader(data, unknownTagHandler);
            // Reads to the end of the input, discarding the content of fields that
            // populateBuilderWithField does not accept, then requires baseResponse.
            for (int datatype = getNextFieldNumber(inputReader); datatype > 0; datatype = getNextFieldNumber(inputReader)) {
                if (!super.populateBuilderWithField(inputReader, this, datatype)) {
                    inputReader.getPreviousTagDataTypeAndReadContent();
                }
            }
            if (baseResponse == null) {
                throw new UninitializedMessageException("Not all required fields were included: baseResponse");
            }
            return 0;
        } else if (id == 3) {
            InputReader input = (InputReader) args[0];
            WMPFActiveStatusResponse builder = (WMPFActiveStatusResponse) args[1];
            int fieldNumber = (Integer) args[2];
            switch (fieldNumber) {
                case 1: {
                    // Each occurrence is parsed into a fresh WMPFBaseResponse; when several appear
                    // the last one assigned is kept.
                    LinkedList<byte[]> baseResponseLst = input.readMessages(fieldNumber);
                    int len = baseResponseLst.size();
                    for (int i = 0; i < len; i++) {
                        byte[] eachBinData = baseResponseLst.get(i);
                        WMPFBaseResponse builderBaseResponse = new WMPFBaseResponse();
                        InputReader innerInputReader = new InputReader(eachBinData, unknownTagHandler);
                        int nestedFieldBaseResponse;
                        boolean boolBaseResponse = true;
                        while (boolBaseResponse) {
                            nestedFieldBaseResponse = WMPFResponse.getNextFieldNumber(innerInputReader);
                            boolBaseResponse = builderBaseResponse.populateBuilderWithField(innerInputReader, builderBaseResponse, nestedFieldBaseResponse);
                        }
                        builder.baseResponse = builderBaseResponse;
                    }
                    return 0;
                }
                case 2: {
                    // Stores the decoded flag; a later occurrence of field 2 overwrites an earlier
                    // one.
                    builder.isActive = input.readBoolean(fieldNumber);
                    return 0;
                }
                default: {
                    return -1;
                }
            }
        }
        return -1;
    }

    public static final Parcelable.Creator<WMPFActiveStatusResponse> CREATOR = new Parcelable.Creator<WMPFActiveStatusResponse>() {
        @Override
        public final WMPFActiveStatusResponse createFromParcel(Parcel in) {
            return new WMPFActiveStatusResponse(in);
        }

        @Override
        public final WMPFActiveStatusResponse[] newArray(int size) {
            return new WMPFActiveStatusResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // If toByteArray throws IOException this stays empty and only a 0 length reaches the
        // parcel.
        byte[] output = new byte[0];
        try {
            output = this.toByteArray();
        } catch (IOException ignore) {
        }
        // The length prefix lets the constructor allocate the exact buffer for readByteArray.
        parcel.writeInt(output.length);
        if (output.length > 0) {
            parcel.writeByteArray(output);
        }
    }

    public WMPFActiveStatusResponse() {
        super();
    }

    protected WMPFActiveStatusResponse(Parcel parcel) {
        // Length 0 skips parsing, leaving isActive false and baseResponse null; a parse failure is
        // swallowed with whatever fields were already set.
        int length = parcel.readInt();
        if (length > 0) {
            byte[] contents = new byte[length];
            parcel.readByteArray(contents);
            try {
                parseFrom(contents);
            } catch (IOException ignore) {
            }
        }
    }
}
