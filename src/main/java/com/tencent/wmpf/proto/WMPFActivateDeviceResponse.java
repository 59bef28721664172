/*
 * Carries the reply to a device activation as a protobuf-style message holding a required
 * baseResponse and an optional invokeToken, and ships it through Android Parcels as serialized
 * bytes. op dispatches on id: 0 writes fields, 1 computes their encoded size, 2 parses a byte
 * array into this object and 3 reads one numbered field into a builder. writeToParcel writes a
 * byte count then the bytes, and the Parcel constructor reads them back and hands them to
 * parseFrom.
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

public class WMPFActivateDeviceResponse extends WMPFResponse {
    /**
     * Wire field 2; optional, written only when non-null, and still null after a parse that lacks
     * it.
     */
    public String invokeToken;

    @Override
    protected final int op(int id, Object... args) throws IOException {
        if (id == 0) {
            OutputWriter outputWriter = (OutputWriter) args[0];
            // baseResponse is required on output, so an incomplete reply throws before any byte is
            // written.
            if (baseResponse == null) {
                throw new UninitializedMessageException("Not all required fields were included: baseResponse");
            }
            if (baseResponse != null) {
                outputWriter.writeMessage(1, baseResponse.computeSize());
                baseResponse.writeFields(outputWriter);
            }
            if (invokeToken != null) {
                outputWriter.writeString(2, invokeToken);
            }
            return 0;
        } else if (id == 1) {
            // Sums the same fields under the same conditions as id 0 so the reported size equals
            // what is written.
            int _sizeValue_ = 0;
            if (baseResponse != null) {
                _sizeValue_ += ComputeSizeUtil.computeMessageSize(1, baseResponse.computeSize());
            }
            if (invokeToken != null) {
                _sizeValue_ += ComputeSizeUtil.computeStringSize(2, invokeToken);
            }
            return _sizeValue_;
        } else if (id == 2) {
            byte[] data = (byte[]) args[0];
            InputReader inputReader = new InputReader(data, unknownTagHandler);
            // Consumes the whole input, skipping the content of fields that
            // populateBuilderWithField does not accept, before checking that baseResponse arrived.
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
            WMPFActivateDeviceResponse builder = (WMPFActivateDeviceResponse) args[1];
            int fieldNumber = (Integer) args[2];
            switch (fieldNumber) {
                case 1: {
                    // Each baseResponse occurrence is parsed into a fresh WMPFBaseResponse and
                    // assigned, so if several appear the last one is kept.
                    LinkedList<byte[]> baseResponseLst = input.readMessages(fieldNumber);
                    int len = baseResponseLst.size();
                    for (int i = 0; i < len; i++) {
                        byte[] eachBinData = baseResponseLst.get(i);
                        WMPFBaseResponse builderBaseResponse = new WMPFBaseResponse();
                        InputReader innerInputReader = new InputReader(eachBinData, unknownTagHandler);
                        int nestedFieldBaseResponse;
                        boolean boolBaseResponse = true;
                        // Reads nested fields until populateBuilderWithField returns false.
                        while (boolBaseResponse) {
                            nestedFieldBaseResponse = getNextFieldNumber(innerInputReader);
                            boolBaseResponse = builderBaseResponse.populateBuilderWithField(innerInputReader, builderBaseResponse, nestedFieldBaseResponse);
                        }
                        builder.baseResponse = builderBaseResponse;
                    }
                    return 0;
                }
                case 2: {
                    builder.invokeToken = input.readString(fieldNumber);
                    return 0;
                }
                default: {
                    return -1;
                }
            }
        }
        return -1;
    }

    public static final Parcelable.Creator<WMPFActivateDeviceResponse> CREATOR = new Parcelable.Creator<WMPFActivateDeviceResponse>() {
        @Override
        public final WMPFActivateDeviceResponse createFromParcel(Parcel in) {
            return new WMPFActivateDeviceResponse(in);
        }

        @Override
        public final WMPFActivateDeviceResponse[] newArray(int size) {
            return new WMPFActivateDeviceResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // An IOException from toByteArray leaves this empty array, so the parcel carries only a 0
        // length and the reader gets an unparsed default object.
        byte[] output = new byte[0];
        try {
            output = this.toByteArray();
        } catch (IOException ignore) {
        }
        parcel.writeInt(output.length);
        if (output.length > 0) {
            parcel.writeByteArray(output);
        }
    }

    public WMPFActivateDeviceResponse() {
        super();
    }

    protected WMPFActivateDeviceResponse(Parcel parcel) {
        // Mirrors writeToParcel: the length sizes the buffer, and length 0 skips parsing so fields
        // keep their defaults, including a null baseResponse.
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
