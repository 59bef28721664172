/*
 * Carries a response whose only field is a required embedded base response under field number 1,
 * and moves it both as protobuf bytes and through an Android Parcel. The op method does the wire
 * work: op 0 writes the field, op 1 sizes it, op 2 walks a byte array field by field, and op 3
 * decodes one field into a given instance. The Parcel path wraps those bytes: writeToParcel stores
 * a length and then the bytes from toByteArray, and the Parcel constructor reads them back and
 * hands them to parseFrom.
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

public class WMPFDeauthorizeResponse extends WMPFResponse {
    /**
     * Android calls this to rebuild instances from a Parcel; createFromParcel defers to the
     * protected Parcel constructor, so both sides must keep the same length-then-bytes layout.
     */
    public static final Parcelable.Creator<WMPFDeauthorizeResponse> CREATOR = new Parcelable.Creator<WMPFDeauthorizeResponse>() {
        @Override
        public WMPFDeauthorizeResponse createFromParcel(Parcel in) {
            return new WMPFDeauthorizeResponse(in);
        }

        @Override
        public WMPFDeauthorizeResponse[] newArray(int size) {
            return new WMPFDeauthorizeResponse[size];
        }
    };

    // Op codes: 0 = write fields, 1 = compute size, 2 = parse bytes, 3 = read a single field
    @Override
    protected final int op(int modelOpCode, Object... objs) throws IOException {
        if (modelOpCode == 0) {
            OutputWriter outputWriter = (OutputWriter) objs[0];
            // A missing base response aborts the write with an UninitializedMessageException
            // rather than emitting a message without field 1.
            if (baseResponse == null) {
                throw new UninitializedMessageException("Not all required fields were included: baseResponse");
            } else if (baseResponse != null) {
                // The nested size goes out first as the length prefix, so it must match the bytes
                // writeFields emits right after it.
                outputWriter.writeMessage(1, baseResponse.computeSize());
                baseResponse.writeFields(outputWriter);
            }
            return 0;
        } else if (modelOpCode == 1) {
            int _totalSize_ = 0;
            if (baseResponse != null) {
                // Must add up to exactly what op 0 writes; computeMessageSize counts the tag and
                // length prefix on top of the nested size, and a null base response adds 0.
                _totalSize_ = _totalSize_ + ComputeSizeUtil.computeMessageSize(1, baseResponse.computeSize());
            }
            return _totalSize_;
        } else if (modelOpCode == 2) {
            byte[] input = (byte[]) objs[0];
            InputReader inputReader = new InputReader(input, unknownTagHandler);
            int nextFieldNumber = WMPFResponse.getNextFieldNumber(inputReader);
            // Reading stops once the next field number is 0 or less; a field that
            // populateBuilderWithField does not take is still read, and its content is thrown
            // away, so the reader moves past it.
            while (nextFieldNumber > 0) {
                if (!super.populateBuilderWithField(inputReader, this, nextFieldNumber)) {
                    inputReader.getPreviousTagDataTypeAndReadContent();
                }
                nextFieldNumber = WMPFResponse.getNextFieldNumber(inputReader);
            }
            // The required check runs only after every field is read, so a byte array without
            // field 1, including an empty one, throws here.
            if (baseResponse != null) {
                return 0;
            }
            throw new UninitializedMessageException("Not all required fields were included: baseResponse");
        } else if (modelOpCode != 3) {
            return -1;
        } else {
            InputReader input = (InputReader) objs[0];
            WMPFDeauthorizeResponse builder = (WMPFDeauthorizeResponse) objs[1];
            int listLength = 0;
            int tag = (Integer) objs[2];
            switch (tag) {
                case 1:
                    // Each embedded message under the tag becomes its own base response, and each
                    // one overwrites builder.baseResponse, so with two entries only the second is
                    // kept.
                    LinkedList<byte[]> binDataInfoList = input.readMessages(tag);
                    int listLength2 = binDataInfoList.size();
                    while (listLength < listLength2) {
                        byte[] bin_localBaseResponse = binDataInfoList.get(listLength);
                        WMPFBaseResponse builder_localBaseResponse = new WMPFBaseResponse();
                        InputReader inputReader_localBaseResponse = new InputReader(bin_localBaseResponse, unknownTagHandler);
                        int nestedFieldBaseResponse;
                        // The body fetches the next field number first, then the update step feeds
                        // it to populateBuilderWithField; the loop ends on the first call that
                        // returns false.
                        for (boolean boolBaseResponse = true; boolBaseResponse; boolBaseResponse = builder_localBaseResponse.populateBuilderWithField(inputReader_localBaseResponse, builder_localBaseResponse, nestedFieldBaseResponse)) {
                            nestedFieldBaseResponse = WMPFResponse.getNextFieldNumber(inputReader_localBaseResponse);
                        }
                        builder.baseResponse = builder_localBaseResponse;
                        listLength++;
                    }
                    return 0;
                default:
                    // Any tag other than 1 returns -1 so the caller knows the field was not taken.
                    return -1;
            }
        }
    }

    @Override
    public int describeContents() {
        // The parcel holds only an int and a byte array, with no file descriptors or other special
        // objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Starts empty so that an IOException from toByteArray leaves a zero length behind, and
        // then no byte array follows it.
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

    public WMPFDeauthorizeResponse() {
    }

    protected WMPFDeauthorizeResponse(Parcel in) {
        // A length of 0 or less skips parsing and leaves baseResponse null; an IOException from
        // parseFrom is dropped, and the object keeps whatever fields were set before it.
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
