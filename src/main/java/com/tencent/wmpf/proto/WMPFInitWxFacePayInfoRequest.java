/*
 * Carries a request with an optional embedded base request under field 1 and an info string under
 * field 2, converted both to protobuf bytes and to an Android Parcel. The op method carries out
 * the wire steps: op 0 writes the fields that are set, op 1 totals their size, op 2 parses a full
 * byte array, and op 3 decodes one field into a given instance. writeToParcel puts toByteArray's
 * length and bytes into the parcel, and the Parcel constructor reads them back into parseFrom. No
 * field is required, so empty instances and empty input are both accepted.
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

public class WMPFInitWxFacePayInfoRequest extends WMPFRequest {
    /**
     * Android uses this to recreate the request; the protected constructor must read the
     * int-then-bytes layout written by writeToParcel.
     */
    public static final Parcelable.Creator<WMPFInitWxFacePayInfoRequest> CREATOR = new Parcelable.Creator<WMPFInitWxFacePayInfoRequest>() {
        @Override
        public WMPFInitWxFacePayInfoRequest createFromParcel(Parcel in) {
            return new WMPFInitWxFacePayInfoRequest(in);
        }

        @Override
        public WMPFInitWxFacePayInfoRequest[] newArray(int size) {
            return new WMPFInitWxFacePayInfoRequest[size];
        }
    };
    /**
     * Field 2, sent only when non-null; an empty string is still written, while null omits the
     * field.
     */
    public String wxFacePayInfo;

    // Op codes: 0 = write fields, 1 = compute size, 2 = parse bytes, 3 = read a single field
    @Override
    protected final int op(int modelOpCode, Object... objs) throws IOException {
        if (modelOpCode == 0) {
            OutputWriter outputWriter = (OutputWriter) objs[0];
            // Fields are written in field-number order and only when set, so an instance with
            // nothing set produces no bytes.
            if (baseRequest != null) {
                // The nested size is written as the length prefix and has to match the bytes
                // writeFields produces.
                outputWriter.writeMessage(1, baseRequest.computeSize());
                baseRequest.writeFields(outputWriter);
            }
            String str = wxFacePayInfo;
            if (str != null) {
                outputWriter.writeString(2, str);
            }
            return 0;
        } else if (modelOpCode == 1) {
            int _totalSize_ = 0;
            if (baseRequest != null) {
                // Uses the same null checks as op 0 so the total equals the bytes written; both
                // fields null gives 0.
                _totalSize_ = _totalSize_ + ComputeSizeUtil.computeMessageSize(1, baseRequest.computeSize());
            }
            String str2 = wxFacePayInfo;
            if (str2 != null) {
                return _totalSize_ + ComputeSizeUtil.computeStringSize(2, str2);
            }
            return _totalSize_;
        } else if (modelOpCode == 2) {
            byte[] input = (byte[]) objs[0];
            InputReader inputReader = new InputReader(input, unknownTagHandler);
            int nextFieldNumber = WMPFRequest.getNextFieldNumber(inputReader);
            // Continues while the next field number is above 0; a field that
            // populateBuilderWithField does not accept has its content read and ignored so the
            // reader advances.
            while (nextFieldNumber > 0) {
                if (!super.populateBuilderWithField(inputReader, this, nextFieldNumber)) {
                    inputReader.getPreviousTagDataTypeAndReadContent();
                }
                nextFieldNumber = WMPFRequest.getNextFieldNumber(inputReader);
            }
            // No field is checked afterwards, so missing fields simply stay null.
            return 0;
        } else if (modelOpCode != 3) {
            return -1;
        } else {
            InputReader input = (InputReader) objs[0];
            WMPFInitWxFacePayInfoRequest builder = (WMPFInitWxFacePayInfoRequest) objs[1];
            int listLength = 0;
            int tag = (Integer) objs[2];
            if (tag != 1) {
                // Tags other than 1 and 2 return -1 and leave the builder as it was.
                if (tag != 2) {
                    return -1;
                }
                // A later tag 2 overwrites an earlier one, keeping the last string read.
                builder.wxFacePayInfo = input.readString(tag);
                return 0;
            }
            // All embedded messages under tag 1 are parsed, each replacing builder.baseRequest in
            // turn, so only the final one remains.
            LinkedList<byte[]> binDataInfoList = input.readMessages(tag);
            int listLength2 = binDataInfoList.size();
            while (listLength < listLength2) {
                byte[] bin_localBaseRequest = binDataInfoList.get(listLength);
                WMPFBaseRequest builder_localBaseRequest = new WMPFBaseRequest();
                InputReader inputReader_localBaseRequest = new InputReader(bin_localBaseRequest, unknownTagHandler);
                int nestedFieldBaseRequest;
                // The body fetches a field number that the update step then passes to
                // populateBuilderWithField; parsing of the nested message ends when that call
                // returns false.
                for (boolean boolBaseRequest = true; boolBaseRequest; boolBaseRequest = builder_localBaseRequest.populateBuilderWithField(inputReader_localBaseRequest, builder_localBaseRequest, nestedFieldBaseRequest)) {
                    nestedFieldBaseRequest = WMPFRequest.getNextFieldNumber(inputReader_localBaseRequest);
                }
                builder.baseRequest = builder_localBaseRequest;
                listLength++;
            }
            return 0;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // On an IOException from toByteArray the buffer stays empty, a zero length is written, and
        // no byte array follows.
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

    public WMPFInitWxFacePayInfoRequest() {
    }

    protected WMPFInitWxFacePayInfoRequest(Parcel in) {
        // A non-positive length means nothing is parsed and both fields stay null; a parse
        // IOException is ignored, leaving whatever fields were already assigned.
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
