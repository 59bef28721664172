/*
 * Protobuf request message with a base request in field 1, a required host app id in field 2 and
 * optional extra data in field 3. op does all the encoding work, chosen by its first argument: 0
 * writes the fields, 1 sums their encoded size, 2 parses a byte array, and 3 fills one field from
 * a reader. In a Parcel the message travels as its encoded bytes behind an int length, and the
 * Parcel constructor parses them back.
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

public class WMPFActivateDeviceByIoTRequest extends WMPFRequest {


    public String hostAppId;

    public String extraData;


    @SuppressWarnings("ConstantConditions")
    @Override
    protected final int op(int op, Object... values) throws IOException {
        if (op == 0) {
            OutputWriter output = (OutputWriter) values[0];



            //required
            if (hostAppId == null) {
                // Thrown before anything is written, so a missing hostAppId leaves no partial
                // output in the writer.
                throw new UninitializedMessageException("Not all required fields were included: hostAppId");
            }



            // Field numbers written here must match those summed in op 1 and read back in op 3.
            if (baseRequest != null) {
                output.writeMessage(1, baseRequest.computeSize());
                baseRequest.writeFields(output);
            }


            if (hostAppId != null) {
                output.writeString(2, hostAppId);
            }


            if (extraData != null) {
                output.writeString(3, extraData);
            }


            return 0;
        } else if (op == 1) {
            // Must count the same fields under the same null checks as op 0, or the reported size
            // will not match what is written.
            int totalSize = 0;



            if (baseRequest != null) {
                totalSize += ComputeSizeUtil.computeMessageSize(1, baseRequest.computeSize());
            }


            if (hostAppId != null) {
                totalSize += ComputeSizeUtil.computeStringSize(2, hostAppId);
            }


            if (extraData != null) {
                totalSize += ComputeSizeUtil.computeStringSize(3, extraData);
            }


            return totalSize;
        } else if (op == 2) {
            byte[] data = (byte[]) values[0];
            InputReader input = new InputReader(data, unknownTagHandler);

            // Reads field numbers until one is not positive. A field that populateBuilderWithField
            // does not accept has its content read and dropped, so parsing can go on.
            for (int typeId = getNextFieldNumber(input); typeId > 0; typeId = getNextFieldNumber(input)) {
                if (!super.populateBuilderWithField(input, this, typeId)) {
                    input.getPreviousTagDataTypeAndReadContent();
                }
            }

            //required
            if (hostAppId == null) {
                // Checked only after every field is read, so hostAppId may appear anywhere in the
                // input.
                throw new UninitializedMessageException("Not all required fields were included: hostAppId");
            }


            return 0;
        } else if (op == 3) {
            InputReader input = (InputReader) values[0];
            WMPFActivateDeviceByIoTRequest builder = (WMPFActivateDeviceByIoTRequest) values[1];
            int typeId = (int) values[2];

            switch (typeId) {
                case 1: {
                    // Each embedded message is parsed into a fresh WMPFBaseRequest. If field 1
                    // occurs more than once, each one overwrites the last, so the last one read is
                    // kept.
                    LinkedList<byte[]> baseRequestLst = input.readMessages(typeId);
                    for (int i = 0, len = baseRequestLst.size(); i < len; i++) {
                        byte[] eachBinData = baseRequestLst.get(i);
                        WMPFBaseRequest builderBaseRequest = new WMPFBaseRequest();
                        InputReader reader = new InputReader(eachBinData, unknownTagHandler);

                        // Stops at the first nested field the base request does not accept.
                        for (boolean boolBaseRequest = true; boolBaseRequest; ) {
                            int nestedFieldBaseRequest = getNextFieldNumber(reader);
                            boolBaseRequest = builderBaseRequest.populateBuilderWithField(reader, builderBaseRequest, nestedFieldBaseRequest);
                        }

                        builder.baseRequest = builderBaseRequest;
                    }

                    return 0;
                }
                case 2: {
                    builder.hostAppId = input.readString(typeId);
                    return 0;
                }
                case 3: {
                    builder.extraData = input.readString(typeId);
                    return 0;
                }
            }
        }
        // Reached for any other op value or field number, returning -1 to show nothing was
        // handled.
        return -1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // If toByteArray throws an IOException, the buffer stays empty, so only a 0 length is
        // written and no array follows.
        byte[] buffer = new byte[0];
        try {
            buffer = toByteArray();
        } catch (IOException ignored) {
        }
        parcel.writeInt(buffer.length);
        if (buffer.length > 0){
            parcel.writeByteArray(buffer);
        }
    }

    public WMPFActivateDeviceByIoTRequest() {
    }

    /**
     * With a length of 0 nothing is parsed and every field stays null. A parse IOException is
     * swallowed, so fields set before it keep their values.
     */
    protected WMPFActivateDeviceByIoTRequest(Parcel in) {
        int bufferLen = in.readInt();
        if (bufferLen > 0){
            byte[] buffer = new byte[bufferLen];
            // readByteArray needs an array of the written length, which the preceding int
            // supplies.
            in.readByteArray(buffer);
            try {
                parseFrom(buffer);
            } catch (IOException ignored) {
            }
        }
    }


    public static final Parcelable.Creator<WMPFActivateDeviceByIoTRequest> CREATOR = new Parcelable.Creator<WMPFActivateDeviceByIoTRequest>() {
        @Override
        public WMPFActivateDeviceByIoTRequest createFromParcel(Parcel in) {
            return new WMPFActivateDeviceByIoTRequest(in);
        }

        @Override
        public WMPFActivateDeviceByIoTRequest[] newArray(int size) {
            return new WMPFActivateDeviceByIoTRequest[size];
        }
    };
}
