/*
 * Protobuf response message with a required base response in field 1 and an optional invoke token
 * string in field 2. op encodes, sizes, parses or fills a single field, depending on whether its
 * first argument is 0, 1, 2 or 3. In a Parcel the encoded bytes travel behind an int length and
 * are parsed back by the Parcel constructor.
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

public class WMPFActivateDeviceByIoTResponse extends WMPFResponse {


    public String invokeToken;


    @SuppressWarnings("ConstantConditions")
    @Override
    protected final int op(int op, Object... values) throws IOException {
        if (op == 0) {
            OutputWriter output = (OutputWriter) values[0];



            //required
            if (baseResponse == null) {
                // Thrown before anything is written, so a missing baseResponse leaves no partial
                // output in the writer.
                throw new UninitializedMessageException("Not all required fields were included: baseResponse");
            }



            if (baseResponse != null) {
                output.writeMessage(1, baseResponse.computeSize());
                baseResponse.writeFields(output);
            }


            if (invokeToken != null) {
                output.writeString(2, invokeToken);
            }


            return 0;
        } else if (op == 1) {
            int totalSize = 0;



            // Mirrors the null checks in op 0, so the summed size matches the bytes written.
            if (baseResponse != null) {
                totalSize += ComputeSizeUtil.computeMessageSize(1, baseResponse.computeSize());
            }


            if (invokeToken != null) {
                totalSize += ComputeSizeUtil.computeStringSize(2, invokeToken);
            }


            return totalSize;
        } else if (op == 2) {
            byte[] data = (byte[]) values[0];
            InputReader input = new InputReader(data, unknownTagHandler);

            // Reads field numbers until one is not positive. A field that populateBuilderWithField
            // does not accept has its content read and dropped, so parsing can continue.
            for (int typeId = getNextFieldNumber(input); typeId > 0; typeId = getNextFieldNumber(input)) {
                if (!super.populateBuilderWithField(input, this, typeId)) {
                    input.getPreviousTagDataTypeAndReadContent();
                }
            }

            //required
            if (baseResponse == null) {
                // Checked only after the loop, so input without field 1 fails here rather than
                // partway through parsing.
                throw new UninitializedMessageException("Not all required fields were included: baseResponse");
            }


            return 0;
        } else if (op == 3) {
            InputReader input = (InputReader) values[0];
            WMPFActivateDeviceByIoTResponse builder = (WMPFActivateDeviceByIoTResponse) values[1];
            int typeId = (int) values[2];

            switch (typeId) {
                case 1: {
                    // Every embedded base response is parsed, but each overwrites the last, so the
                    // final one is kept.
                    LinkedList<byte[]> baseResponseLst = input.readMessages(typeId);
                    for (int i = 0, len = baseResponseLst.size(); i < len; i++) {
                        byte[] eachBinData = baseResponseLst.get(i);
                        WMPFBaseResponse builderBaseResponse = new WMPFBaseResponse();
                        InputReader reader = new InputReader(eachBinData, unknownTagHandler);

                        // Stops at the first nested field the base response does not accept.
                        for (boolean boolBaseResponse = true; boolBaseResponse; ) {
                            int nestedFieldBaseResponse = getNextFieldNumber(reader);
                            boolBaseResponse = builderBaseResponse.populateBuilderWithField(reader, builderBaseResponse, nestedFieldBaseResponse);
                        }

                        builder.baseResponse = builderBaseResponse;
                    }

                    return 0;
                }
                case 2: {
                    builder.invokeToken = input.readString(typeId);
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

    public WMPFActivateDeviceByIoTResponse() {
    }

    /**
     * With a length of 0 nothing is parsed and both fields stay null. A parse IOException is
     * swallowed, so fields set before it keep their values.
     */
    protected WMPFActivateDeviceByIoTResponse(Parcel in) {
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


    public static final Parcelable.Creator<WMPFActivateDeviceByIoTResponse> CREATOR = new Parcelable.Creator<WMPFActivateDeviceByIoTResponse>() {
        @Override
        public WMPFActivateDeviceByIoTResponse createFromParcel(Parcel in) {
            return new WMPFActivateDeviceByIoTResponse(in);
        }

        @Override
        public WMPFActivateDeviceByIoTResponse[] newArray(int size) {
            return new WMPFActivateDeviceByIoTResponse[size];
        }
    };
}
