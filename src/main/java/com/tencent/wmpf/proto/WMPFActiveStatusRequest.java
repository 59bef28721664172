/*
 * Carries an activation-status query whose only content is the optional baseRequest inherited from
 * WMPFRequest, as a protobuf-style message that crosses Android Parcels as its serialized bytes.
 * op dispatches on id: 0 writes, 1 sizes, 2 parses a whole byte array and 3 reads one numbered
 * field; field 1 is the only number it handles. With no required fields, an instance without
 * baseRequest writes no fields at all.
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

public class WMPFActiveStatusRequest extends WMPFRequest {
    @Override
    protected final int op(int id, Object... args) throws IOException {
        if (id == 0) {
            OutputWriter outputWriter = (OutputWriter) args[0];
            // baseRequest goes out as a length-delimited message sized by its own computeSize,
            // followed by its fields.
            if (baseRequest != null) {
                outputWriter.writeMessage(1, baseRequest.computeSize());
                baseRequest.writeFields(outputWriter);
            }
            return 0;
        } else if (id == 1) {
            // Returns 0 when baseRequest is null, matching the empty output of id 0.
            int _sizeValue_ = 0;
            if (baseRequest != null) {
                _sizeValue_ += ComputeSizeUtil.computeMessageSize(1, baseRequest.computeSize());
            }
            return _sizeValue_;
        } else if (id == 2) {
            byte[] data = (byte[]) args[0];
            InputReader inputReader = new InputReader(data, unknownTagHandler);
            // Fields that populateBuilderWithField does not accept have their content read and
            // dropped so the loop can reach the next tag; with nothing required, no check follows
            // the loop.
            for (int datatype = getNextFieldNumber(inputReader); datatype > 0; datatype = getNextFieldNumber(inputReader)) {
                if (!super.populateBuilderWithField(inputReader, this, datatype)) {
                    inputReader.getPreviousTagDataTypeAndReadContent();
                }
            }
            return 0;
        } else if (id == 3) {
            InputReader input = (InputReader) args[0];
            WMPFActiveStatusRequest builder = (WMPFActiveStatusRequest) args[1];
            int fieldNumber = (Integer) args[2];
            switch (fieldNumber) {
                case 1: {
                    // Several occurrences of field 1 are each parsed into a new WMPFBaseRequest;
                    // the last one assigned stays.
                    LinkedList<byte[]> baseRequestLst = input.readMessages(fieldNumber);
                    int len = baseRequestLst.size();
                    for (int i = 0; i < len; i++) {
                        byte[] eachBinData = baseRequestLst.get(i);
                        WMPFBaseRequest builderBaseRequest = new WMPFBaseRequest();
                        InputReader innerInputReader = new InputReader(eachBinData, unknownTagHandler);
                        int nestedFieldBaseRequest;
                        boolean boolBaseRequest = true;
                        // Reads nested fields until populateBuilderWithField returns false.
                        while (boolBaseRequest) {
                            nestedFieldBaseRequest = WMPFRequest.getNextFieldNumber(innerInputReader);
                            boolBaseRequest = builderBaseRequest.populateBuilderWithField(innerInputReader, builderBaseRequest, nestedFieldBaseRequest);
                        }
                        builder.baseRequest = builderBaseRequest;
                    }
                    return 0;
                }
                default: {
                    return -1;
                }
            }
        }
        return -1;
    }

    public static final Parcelable.Creator<WMPFActiveStatusRequest> CREATOR = new Parcelable.Creator<WMPFActiveStatusRequest>() {
        @Override
        public final WMPFActiveStatusRequest createFromParcel(Parcel in) {
            return new WMPFActiveStatusRequest(in);
        }

        @Override
        public final WMPFActiveStatusRequest[] newArray(int size) {
            return new WMPFActiveStatusRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A failed toByteArray leaves this empty array, so only a 0 length is written.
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

    public WMPFActiveStatusRequest() {
        super();
    }

    protected WMPFActiveStatusRequest(Parcel parcel) {
        // Length 0 means no bytes were written, so parsing is skipped and baseRequest stays unset.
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
