/*
 * Represents a response whose single field, a required embedded base response under field number
 * 1, is converted between protobuf bytes and an Android Parcel. The op method does the wire
 * handling: op 0 writes the field, op 1 measures it, op 2 parses a whole byte array, and op 3
 * fills one field of a given instance. writeToParcel stores the length of toByteArray's output
 * before the bytes, and the Parcel constructor reads that back and calls parseFrom. A missing base
 * response makes both op 0 and op 2 throw UninitializedMessageException.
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

public class WMPFInitWxFacePayInfoResponse extends WMPFResponse {
    /**
     * Gives Android a way to rebuild the response; createFromParcel calls the protected
     * constructor, which reads the int length and bytes written by writeToParcel.
     */
    public static final Parcelable.Creator<WMPFInitWxFacePayInfoResponse> CREATOR = new Parcelable.Creator<WMPFInitWxFacePayInfoResponse>() {
        @Override
        public WMPFInitWxFacePayInfoResponse createFromParcel(Parcel in) {
            return new WMPFInitWxFacePayInfoResponse(in);
        }

        @Override
        public WMPFInitWxFacePayInfoResponse[] newArray(int size) {
            return new WMPFInitWxFacePayInfoResponse[size];
        }
    };

    // Op codes: 0 = write fields, 1 = compute size, 2 = parse bytes, 3 = read a single field
    @Override
    protected final int op(int modelOpCode, Object... objs) throws IOException {
        if (modelOpCode == 0) {
            OutputWriter outputWriter = (OutputWriter) objs[0];
            // Refuses to serialize without the required base response, throwing before anything is
            // written.
            if (baseResponse == null) {
                throw new UninitializedMessageException("Not all required fields were included: baseResponse");
            } else if (baseResponse != null) {
                // The nested computeSize is written as the length prefix, so it must equal the
                // bytes that writeFields emits.
                outputWriter.writeMessage(1, baseResponse.computeSize());
                baseResponse.writeFields(outputWriter);
            }
            return 0;
        } else if (modelOpCode == 1) {
            int _totalSize_ = 0;
            if (baseResponse != null) {
                // Mirrors op 0: computeMessageSize adds tag and length-prefix bytes to the nested
                // size, and a null base response gives a total of 0.
                _totalSize_ = _totalSize_ + ComputeSizeUtil.computeMessageSize(1, baseResponse.computeSize());
            }
            return _totalSize_;
        } else if (modelOpCode == 2) {
            byte[] input = (byte[]) objs[0];
            InputReader inputReader = new InputReader(input, unknownTagHandler);
            int nextFieldNumber = WMPFResponse.getNextFieldNumber(inputReader);
            // Keeps reading while the next field number is positive; for a field
            // populateBuilderWithField does not handle, the content is read and dropped so parsing
            // moves on.
            while (nextFieldNumber > 0) {
                if (!super.populateBuilderWithField(inputReader, this, nextFieldNumber)) {
                    inputReader.getPreviousTagDataTypeAndReadContent();
                }
                nextFieldNumber = WMPFResponse.getNextFieldNumber(inputReader);
            }
            // Checked only after the loop, so any input missing field 1, an empty array included,
            // ends in an exception.
            if (baseResponse != null) {
                return 0;
            }
            throw new UninitializedMessageException("Not all required fields were included: baseResponse");
        } else if (modelOpCode != 3) {
            return -1;
        } else {
            InputReader input = (InputReader) objs[0];
            WMPFInitWxFacePayInfoResponse builder = (WMPFInitWxFacePayInfoResponse) objs[1];
            int listLength = 0;
            int tag = (Integer) objs[2];
            // Tag 1 is the only field here; any other tag returns -1 and nothing is read.
            if (tag != 1) {
                return -1;
            }
            // Every embedded message under the tag is parsed into a fresh base response that
            // replaces the previous one, so the last entry is kept.
            LinkedList<byte[]> binDataInfoList = input.readMessages(tag);
            int listLength2 = binDataInfoList.size();
            while (listLength < listLength2) {
                byte[] bin_localBaseResponse = binDataInfoList.get(listLength);
                WMPFBaseResponse builder_localBaseResponse = new WMPFBaseResponse();
                InputReader inputReader_localBaseResponse = new InputReader(bin_localBaseResponse, unknownTagHandler);
                int nestedFieldBaseResponse;
                // A field number is taken in the body and passed to populateBuilderWithField in
                // the update step; the nested parse stops on the first false.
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
        // The parcel carries plain data only, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // If toByteArray throws an IOException, this empty buffer stays and the parcel gets just a
        // zero length.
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

    public WMPFInitWxFacePayInfoResponse() {
    }

    protected WMPFInitWxFacePayInfoResponse(Parcel in) {
        // A length of 0 or less skips parsing, leaving baseResponse null; an IOException from
        // parseFrom is dropped and fields already set stay.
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
