/*
 * Holds a response with one required field, an embedded base response under field number 1, and
 * converts it to and from protobuf bytes and an Android Parcel. The op method holds the wire
 * logic: op 0 writes, op 1 sizes, op 2 parses a whole byte array, and op 3 decodes one field into
 * a given instance. writeToParcel stores the length of toByteArray's bytes followed by the bytes,
 * and the Parcel constructor reads them and calls parseFrom. Both writing and whole-array parsing
 * throw UninitializedMessageException when the base response is absent.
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

public class WMPFInitGlobalConfigResponse extends WMPFResponse {
    /**
     * Lets Android rebuild the response from a Parcel through the protected constructor, which
     * expects an int length and then that many bytes.
     */
    public static final Parcelable.Creator<WMPFInitGlobalConfigResponse> CREATOR = new Parcelable.Creator<WMPFInitGlobalConfigResponse>() {
        @Override
        public WMPFInitGlobalConfigResponse createFromParcel(Parcel in) {
            return new WMPFInitGlobalConfigResponse(in);
        }

        @Override
        public WMPFInitGlobalConfigResponse[] newArray(int size) {
            return new WMPFInitGlobalConfigResponse[size];
        }
    };

    // Op codes: 0 = write fields, 1 = compute size, 2 = parse bytes, 3 = read a single field
    @Override
    protected final int op(int modelOpCode, Object... objs) throws IOException {
        if (modelOpCode == 0) {
            OutputWriter outputWriter = (OutputWriter) objs[0];
            // Writing without a base response throws instead of producing bytes that lack the
            // required field.
            if (baseResponse == null) {
                throw new UninitializedMessageException("Not all required fields were included: baseResponse");
            } else if (baseResponse != null) {
                // The nested size becomes the length prefix for field 1 and must equal what
                // writeFields writes next.
                outputWriter.writeMessage(1, baseResponse.computeSize());
                baseResponse.writeFields(outputWriter);
            }
            return 0;
        } else if (modelOpCode == 1) {
            int _totalSize_ = 0;
            if (baseResponse != null) {
                // A null base response yields 0; otherwise computeMessageSize adds the tag and
                // length-prefix bytes to the nested size, matching op 0.
                _totalSize_ = _totalSize_ + ComputeSizeUtil.computeMessageSize(1, baseResponse.computeSize());
            }
            return _totalSize_;
        } else if (modelOpCode == 2) {
            byte[] input = (byte[]) objs[0];
            InputReader inputReader = new InputReader(input, unknownTagHandler);
            int nextFieldNumber = WMPFResponse.getNextFieldNumber(inputReader);
            // Walks fields until the next field number is 0 or less; any field
            // populateBuilderWithField rejects has its content read and thrown away so the next
            // tag can be reached.
            while (nextFieldNumber > 0) {
                if (!super.populateBuilderWithField(inputReader, this, nextFieldNumber)) {
                    inputReader.getPreviousTagDataTypeAndReadContent();
                }
                nextFieldNumber = WMPFResponse.getNextFieldNumber(inputReader);
            }
            // The required field is checked only once the whole array is read, so input without
            // field 1 throws even if it held other fields.
            if (baseResponse != null) {
                return 0;
            }
            throw new UninitializedMessageException("Not all required fields were included: baseResponse");
        } else if (modelOpCode != 3) {
            return -1;
        } else {
            InputReader input = (InputReader) objs[0];
            WMPFInitGlobalConfigResponse builder = (WMPFInitGlobalConfigResponse) objs[1];
            int listLength = 0;
            int tag = (Integer) objs[2];
            // Only tag 1 is known here; every other tag returns -1 without touching the reader.
            if (tag != 1) {
                return -1;
            }
            // Each entry is one embedded message; all of them are parsed and each replaces
            // builder.baseResponse, so the last entry wins.
            LinkedList<byte[]> binDataInfoList = input.readMessages(tag);
            int listLength2 = binDataInfoList.size();
            while (listLength < listLength2) {
                byte[] bin_localBaseResponse = binDataInfoList.get(listLength);
                WMPFBaseResponse builder_localBaseResponse = new WMPFBaseResponse();
                InputReader inputReader_localBaseResponse = new InputReader(bin_localBaseResponse, unknownTagHandler);
                int nestedFieldBaseResponse;
                // The nested parse pulls a field number in the body and passes it to
                // populateBuilderWithField in the update step, stopping at the first false.
                for (boolean boolBaseResponse = true; boolBaseResponse; boolBaseResponse = builder_localBaseResponse.populateBuilderWithField(inputReader_localBaseResponse, builder_localBaseResponse, nestedFieldBaseResponse)) {
                    nestedFieldBaseResponse = WMPFResponse.getNextFieldNumber(inputReader_localBaseResponse);
                }
                builder.baseResponse = builder_localBaseResponse;
                listLength++;
            }
            return 0;
        }
    }

    @Override
    public int describeContents() {
        // Nothing beyond plain data is flattened into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // An IOException from toByteArray keeps this empty buffer, so only a zero length reaches
        // the parcel.
        byte[] buffer = new byte[0];
        try {
            buffer = toByteArray();
        } catch (IOException e) {
        }
        parcel.writeInt(buffer.length);
        if (buffer.length > 0) {
            parcel.writeByteArray(buffer);
        }
    }

    public WMPFInitGlobalConfigResponse() {
    }

    protected WMPFInitGlobalConfigResponse(Parcel in) {
        // With a length of 0 or less no parse runs and baseResponse stays null; a parse
        // IOException is swallowed, keeping any fields already set.
        int bufferLen = in.readInt();
        if (bufferLen > 0) {
            byte[] buffer = new byte[bufferLen];
            in.readByteArray(buffer);
            try {
                parseFrom(buffer);
            } catch (IOException e) {
            }
        }
    }
}
