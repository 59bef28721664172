/*
 * Carries a request with an optional embedded base request under field 1 and a configuration
 * string under field 2, moved both as protobuf bytes and through an Android Parcel. The op method
 * owns the wire format: op 0 writes the set fields, op 1 sizes them, op 2 reads a byte array, and
 * op 3 decodes one field into a given instance. For the Parcel, writeToParcel writes the length of
 * toByteArray's bytes and then the bytes, and the Parcel constructor hands them to parseFrom.
 * Neither field is required, so an empty instance writes and parses without error.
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

public class WMPFInitGlobalConfigRequest extends WMPFRequest {
    /**
     * Used by Android to recreate requests from a Parcel; the protected constructor it calls must
     * read the same int-then-bytes layout that writeToParcel produces.
     */
    public static final Parcelable.Creator<WMPFInitGlobalConfigRequest> CREATOR = new Parcelable.Creator<WMPFInitGlobalConfigRequest>() {
        @Override
        public WMPFInitGlobalConfigRequest createFromParcel(Parcel in) {
            return new WMPFInitGlobalConfigRequest(in);
        }

        @Override
        public WMPFInitGlobalConfigRequest[] newArray(int size) {
            return new WMPFInitGlobalConfigRequest[size];
        }
    };
    /**
     * Field 2 is written as a string whenever it is non-null, so an empty string is sent while
     * null leaves the field out.
     */
    public String globalConfigJson;

    // Op codes: 0 = write fields, 1 = compute size, 2 = parse bytes, 3 = read a single field
    @Override
    protected final int op(int modelOpCode, Object... objs) throws IOException {
        if (modelOpCode == 0) {
            OutputWriter outputWriter = (OutputWriter) objs[0];
            // Each field is skipped when null, so a fresh instance writes nothing and op 0 still
            // returns 0.
            if (baseRequest != null) {
                // The length prefix is the nested computeSize, which has to agree with what
                // writeFields emits next.
                outputWriter.writeMessage(1, baseRequest.computeSize());
                baseRequest.writeFields(outputWriter);
            }
            String str = globalConfigJson;
            if (str != null) {
                outputWriter.writeString(2, str);
            }
            return 0;
        } else if (modelOpCode == 1) {
            int _totalSize_ = 0;
            if (baseRequest != null) {
                // Sizes are added under the same null checks as op 0 so the total matches the
                // bytes written; with both fields null the result is 0.
                _totalSize_ = _totalSize_ + ComputeSizeUtil.computeMessageSize(1, baseRequest.computeSize());
            }
            String str2 = globalConfigJson;
            if (str2 != null) {
                return _totalSize_ + ComputeSizeUtil.computeStringSize(2, str2);
            }
            return _totalSize_;
        } else if (modelOpCode == 2) {
            byte[] input = (byte[]) objs[0];
            InputReader inputReader = new InputReader(input, unknownTagHandler);
            int nextFieldNumber = WMPFRequest.getNextFieldNumber(inputReader);
            // Loops until the next field number is 0 or less; content of a field that
            // populateBuilderWithField does not take is read and dropped so parsing can go on past
            // it.
            while (nextFieldNumber > 0) {
                if (!super.populateBuilderWithField(inputReader, this, nextFieldNumber)) {
                    inputReader.getPreviousTagDataTypeAndReadContent();
                }
                nextFieldNumber = WMPFRequest.getNextFieldNumber(inputReader);
            }
            // There is no required-field check here, so an empty byte array parses fine and leaves
            // both fields null.
            return 0;
        } else if (modelOpCode != 3) {
            return -1;
        } else {
            InputReader input = (InputReader) objs[0];
            WMPFInitGlobalConfigRequest builder = (WMPFInitGlobalConfigRequest) objs[1];
            int listLength = 0;
            int tag = (Integer) objs[2];
            switch (tag) {
                case 1:
                    // Every embedded message under tag 1 is parsed into a new base request and
                    // assigned in turn, so only the last one stays.
                    LinkedList<byte[]> binDataInfoList = input.readMessages(tag);
                    int listLength2 = binDataInfoList.size();
                    while (listLength < listLength2) {
                        byte[] bin_localBaseRequest = binDataInfoList.get(listLength);
                        WMPFBaseRequest builder_localBaseRequest = new WMPFBaseRequest();
                        InputReader inputReader_localBaseRequest = new InputReader(bin_localBaseRequest, unknownTagHandler);
                        int nestedFieldBaseRequest;
                        // The body reads a field number before the update step passes it to
                        // populateBuilderWithField; the first false result ends the nested parse.
                        for (boolean boolBaseRequest = true; boolBaseRequest; boolBaseRequest = builder_localBaseRequest.populateBuilderWithField(inputReader_localBaseRequest, builder_localBaseRequest, nestedFieldBaseRequest)) {
                            nestedFieldBaseRequest = WMPFRequest.getNextFieldNumber(inputReader_localBaseRequest);
                        }
                        builder.baseRequest = builder_localBaseRequest;
                        listLength++;
                    }
                    return 0;
                case 2:
                    // A repeated tag 2 replaces the earlier string, so the last one read wins.
                    builder.globalConfigJson = input.readString(tag);
                    return 0;
                default:
                    // Unknown tags return -1 and leave the builder unchanged.
                    return -1;
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // If toByteArray throws an IOException, the empty buffer stays, only a zero length is
        // written, and the receiver builds an instance with both fields null.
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

    public WMPFInitGlobalConfigRequest() {
    }

    protected WMPFInitGlobalConfigRequest(Parcel in) {
        // Nothing is parsed when the length is 0 or less; an IOException from parseFrom is dropped
        // and fields set up to that point remain.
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
