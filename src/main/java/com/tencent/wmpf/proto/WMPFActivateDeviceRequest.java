/*
 * Carries a device activation request as a protobuf-style message and moves it across Android
 * Parcels as its serialized bytes. op dispatches on id: 0 writes each field to an OutputWriter, 1
 * sums the encoded size of the same fields, 2 parses a whole byte array into this object, and 3
 * reads one numbered field into a given builder. writeToParcel and the Parcel constructor wrap
 * toByteArray and parseFrom, and put the byte count first so the reader can size its buffer.
 * deviceId, signature and hostAppId are required: writing, or finishing a parse, without any of
 * them throws UninitializedMessageException.
 */
package com.tencent.wmpf.proto;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.proto.WMPFRequest;

import java.io.IOException;
import java.util.LinkedList;

import net.jarlehansen.protobuf.ComputeSizeUtil;
import net.jarlehansen.protobuf.UninitializedMessageException;
import net.jarlehansen.protobuf.input.InputReader;
import net.jarlehansen.protobuf.output.OutputWriter;

public class WMPFActivateDeviceRequest extends WMPFRequest {
    /**
     * Wire field 4; required, so writing or finishing a parse with it null throws.
     */
    public String deviceId;
    public String signature;
    public String hostAppId;
    /**
     * Wire field 7, repeated; it starts as an empty list so writeList and add never see null, and
     * each parsed occurrence appends one string.
     */
    public LinkedList<String> features = new LinkedList<String>();
    /**
     * Wire field 2; like the other int fields it is written on every serialization, even when it
     * holds 0.
     */
    public int productId;
    public int keyVersion;
    public int signatureTimestamp;
    public int authType;

    @Override
    protected final int op(int id, Object... args) throws IOException {
        // id 0 serializes: the required strings are checked first so nothing is written for an
        // incomplete message; field numbers here must match those in the id 1 and id 3 branches.
        if (id == 0) {
            OutputWriter outputWriter = (OutputWriter) args[0];
            if (deviceId == null) {
                throw new UninitializedMessageException("Not all required fields were included: deviceId");
            }
            if (signature == null) {
                throw new UninitializedMessageException("Not all required fields were included: signature");
            }
            if (hostAppId == null) {
                throw new UninitializedMessageException("Not all required fields were included: hostAppId");
            }
            // baseRequest is optional; it goes out as a length-delimited message whose length
            // comes from its own computeSize, followed by its fields.
            if (baseRequest != null) {
                outputWriter.writeMessage(1, baseRequest.computeSize());
                baseRequest.writeFields(outputWriter);
            }
            outputWriter.writeInteger(2, productId);
            outputWriter.writeInteger(3, keyVersion);
            if (deviceId != null) {
                outputWriter.writeString(4, deviceId);
            }
            if (signature != null) {
                outputWriter.writeString(5, signature);
            }
            if (hostAppId != null) {
                outputWriter.writeString(6, hostAppId);
            }
            outputWriter.writeList(7, 1, features);
            outputWriter.writeInteger(8, signatureTimestamp);
            outputWriter.writeInteger(9, authType);
            return 0;
        } else if (id == 1) {
            // Adds the same fields under the same null conditions as id 0 so the size matches what
            // is written; under protobuf varint encoding, for example, productId 5 at field 2
            // costs one tag byte plus one value byte.
            int _sizeValue_ = 0;
            if (baseRequest != null) {
                _sizeValue_ += ComputeSizeUtil.computeMessageSize(1, baseRequest.computeSize());
            }
            _sizeValue_ += ComputeSizeUtil.computeIntegerSize(2, productId);
            _sizeValue_ += ComputeSizeUtil.computeIntegerSize(3, keyVersion);
            if (deviceId != null) {
                _sizeValue_ += ComputeSizeUtil.computeStringSize(4, deviceId);
            }
            if (signature != null) {
                _sizeValue_ += ComputeSizeUtil.computeStringSize(5, signature);
            }
            if (hostAppId != null) {
                _sizeValue_ += ComputeSizeUtil.computeStringSize(6, hostAppId);
            }
            _sizeValue_ += ComputeSizeUtil.computeListSize(7, 1, features);
            _sizeValue_ += ComputeSizeUtil.computeIntegerSize(8, signatureTimestamp);
            _sizeValue_ += ComputeSizeUtil.computeIntegerSize(9, authType);
            return _sizeValue_;
        } else if (id == 2) {
            byte[] data = (byte[]) args[0];
            // Clearing first keeps a reparse from appending to features left from an earlier
            // parse; scalar fields are only overwritten when present in the new data.
            features.clear();
            InputReader inputReader = new InputReader(data, unknownTagHandler);
            // Reads tags until getNextFieldNumber returns 0 or less; for a field that
            // populateBuilderWithField does not accept, its content is read and discarded so the
            // reader moves past it.
            for (int datatype = getNextFieldNumber(inputReader); datatype > 0; datatype = getNextFieldNumber(inputReader)) {
                if (!super.populateBuilderWithField(inputReader, this, datatype)) {
                    inputReader.getPreviousTagDataTypeAndReadContent();
                }
            }
            // Required fields are checked only after the whole input is consumed, so they may
            // arrive in any order.
            if (deviceId == null) {
                throw new UninitializedMessageException("Not all required fields were included: deviceId");
            }
            if (signature == null) {
                throw new UninitializedMessageException("Not all required fields were included: signature");
            }
            if (hostAppId == null) {
                throw new UninitializedMessageException("Not all required fields were included: hostAppId");
            }
            return 0;
        } else if (id == 3) {
            // id 3 stores one field into builder, which need not be this object; it returns 0 when
            // the field number is handled and -1 otherwise.
            InputReader input = (InputReader) args[0];
            WMPFActivateDeviceRequest builder = (WMPFActivateDeviceRequest) args[1];
            int fieldNumber = (Integer) args[2];
            switch (fieldNumber) {
                case 1: {
                    // Every baseRequest occurrence is parsed into a fresh WMPFBaseRequest and
                    // assigned in turn, so when several appear the last one wins.
                    LinkedList<byte[]> baseRequestLst = input.readMessages(fieldNumber);
                    int len = baseRequestLst.size();
                    for (int i = 0; i < len; i++) {
                        byte[] eachBinData = baseRequestLst.get(i);
                        WMPFBaseRequest builderBaseRequest = new WMPFBaseRequest();
                        InputReader innerInputReader = new InputReader(eachBinData, unknownTagHandler);
                        int nestedFieldBaseRequest;
                        boolean boolBaseRequest = true;
                        while (boolBaseRequest) {
                            nestedFieldBaseRequest = WMPFRequest.getNextFieldNumber(innerInputReader);
                            boolBaseRequest = builderBaseRequest.populateBuilderWithField(innerInputReader, builderBaseRequest, nestedFieldBaseRequest);
                        }
                        builder.baseRequest = builderBaseRequest;
                    }
                    return 0;
                }
                case 2: {
                    builder.productId = input.readInteger(fieldNumber);
                    return 0;
                }
                case 3: {
                    builder.keyVersion = input.readInteger(fieldNumber);
                    return 0;
                }
                case 4: {
                    builder.deviceId = input.readString(fieldNumber);
                    return 0;
                }
                case 5: {
                    builder.signature = input.readString(fieldNumber);
                    return 0;
                }
                case 6: {
                    builder.hostAppId = input.readString(fieldNumber);
                    return 0;
                }
                case 7: {
                    // Appends rather than replaces, which is how the repeated field collects
                    // several entries.
                    builder.features.add(input.readString(fieldNumber));
                    return 0;
                }
                case 8: {
                    builder.signatureTimestamp = input.readInteger(fieldNumber);
                    return 0;
                }
                case 9: {
                    builder.authType = input.readInteger(fieldNumber);
                    return 0;
                }
                default: {
                    return -1;
                }
            }
        }
        return -1;
    }

    public static final Parcelable.Creator<WMPFActivateDeviceRequest> CREATOR = new Parcelable.Creator<WMPFActivateDeviceRequest>() {
        @Override
        public final WMPFActivateDeviceRequest createFromParcel(Parcel in) {
            return new WMPFActivateDeviceRequest(in);
        }

        @Override
        public final WMPFActivateDeviceRequest[] newArray(int size) {
            return new WMPFActivateDeviceRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // If toByteArray throws IOException the empty array stays, so only a length of 0 is
        // written and the receiver builds a default object.
        byte[] output = new byte[0];
        try {
            output = this.toByteArray();
        } catch (IOException ignore) {
        }
        // The length int lets the Parcel constructor allocate an array of the exact size before
        // readByteArray.
        parcel.writeInt(output.length);
        if (output.length > 0) {
            parcel.writeByteArray(output);
        }
    }

    public WMPFActivateDeviceRequest() {
        super();
    }

    protected WMPFActivateDeviceRequest(Parcel parcel) {
        // Reads back the layout of writeToParcel; for length 0 no bytes follow and every field
        // keeps its default, and an IOException from parseFrom is swallowed with whatever fields
        // were already set.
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
