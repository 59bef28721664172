/*
 * Defines a request message that is encoded to and decoded from protobuf wire bytes and carried
 * across Android processes inside a Parcel. The single op override dispatches on an op code to
 * write the fields, compute the encoded size, parse a whole buffer, or assign one field from a
 * reader. Field 1 holds the inherited baseRequest and field 2 holds hostAppId, which must be
 * non-null both before writing and after parsing. Parceling stores the encoded bytes behind an int
 * length, and the Parcel constructor reads them back in that order.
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

public class WMPFLoginByCarWeChatRequest extends WMPFRequest {

    /**
     * (Required)
     */
    public String hostAppId;

    @Override
    protected final int op(int opCode, Object... objs) throws IOException {
        if (opCode == 0) {
            // WriteFields
            OutputWriter output = (OutputWriter) objs[0];
            // The required check runs before anything is written, so a null hostAppId aborts
            // without emitting partial output.
            if (hostAppId == null) {
                throw new UninitializedMessageException("Not all required fields were included: hostAppId");
            }
            // baseRequest is optional and is skipped when null; its size goes to writeMessage
            // first so the length prefix comes before the body that writeFields emits.
            if (baseRequest != null) {
                output.writeMessage(1, baseRequest.computeSize());
                baseRequest.writeFields(output);
            }
            if (hostAppId != null) {
                output.writeString(2, hostAppId);
            }
            return 0;
        } else if (opCode == 1) {
            // ComputeSize
            int _totalSize_ = 0;
            // These sizes must match what the write branch emits, field for field, or enclosing
            // length prefixes would disagree with the bytes. Example under protobuf encoding:
            // hostAppId "ab" costs one tag byte, one length byte and two data bytes, 4 in total.
            if (baseRequest != null) {
                _totalSize_ += ComputeSizeUtil.computeMessageSize(1, baseRequest.computeSize());
            }
            if (hostAppId != null) {
                _totalSize_ += ComputeSizeUtil.computeStringSize(2, hostAppId);
            }
            return _totalSize_;
        } else if (opCode == 2) {
            // buildBuilderWithContent
            byte[] datas = (byte[]) objs[0];
            InputReader input = new InputReader(datas, unknownTagHandler);
            // Each pass handles one tag, and a field number of 0 or less ends the loop.
            int lastFieldNumber = getNextFieldNumber(input);
            while (lastFieldNumber > 0) {
                // When the field is not handled here, its content is read off so the reader moves
                // past it; unknown fields are skipped instead of stopping the parse.
                if (!super.populateBuilderWithField(input, WMPFLoginByCarWeChatRequest.this, lastFieldNumber)) {
                    input.getPreviousTagDataTypeAndReadContent();
                }
                lastFieldNumber = getNextFieldNumber(input);
            }
            // Checked only after every field is read, so hostAppId may appear anywhere in the
            // buffer but must appear at least once.
            if (hostAppId == null) {
                throw new UninitializedMessageException("Not all required fields were included: hostAppId");
            }
            return 0;
        } else if (opCode == 3) {
            // PopulateBuilderWithField
            InputReader input = (InputReader) objs[0];
            WMPFLoginByCarWeChatRequest builder = (WMPFLoginByCarWeChatRequest) objs[1];
            int lastFieldNumber = (Integer) objs[2];
            switch (lastFieldNumber) {
                case 1: {
                    // readMessages returns every field-1 payload; each is decoded into a fresh
                    // WMPFBaseRequest and assigned in turn, so with two occurrences the second
                    // replaces the first.
                    LinkedList<byte[]> baseRequestLst = input.readMessages(lastFieldNumber);
                    int len = baseRequestLst.size();
                    for (int i = 0; i < len; i++) {
                        byte[] eachBinData = baseRequestLst.get(i);
                        WMPFBaseRequest builderBaseRequest = new WMPFBaseRequest();
                        InputReader innerInputReader = new InputReader(eachBinData, unknownTagHandler);
                        boolean boolBaseRequest = true;
                        int nestedFieldBaseRequest;
                        // Feeds each nested field number to the nested message until its
                        // populateBuilderWithField returns false.
                        while (boolBaseRequest){
                            nestedFieldBaseRequest = getNextFieldNumber(innerInputReader);
                            boolBaseRequest = builderBaseRequest.populateBuilderWithField(innerInputReader,
                                    builderBaseRequest, nestedFieldBaseRequest);
                        }
                        builder.baseRequest = builderBaseRequest;
                    }
                    return 0;
                }
                case 2: {
                    builder.hostAppId = input.readString(lastFieldNumber);
                    return 0;
                }
                default: {
                    // -1 marks a field number this class does not handle.
                    return -1;
                }
            }
        } else {
            return -1;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // If toByteArray throws IOException, data stays this empty array and only a length of 0
        // reaches the parcel.
        byte[] data = new byte[0];
        try {
            data = toByteArray();
        } catch (IOException e) {
        }
        // The length is written first so the reading constructor can allocate an array of exactly
        // that size before readByteArray fills it.
        parcel.writeInt(data.length);
        if (data.length > 0) {
            parcel.writeByteArray(data);
        }
    }

    public WMPFLoginByCarWeChatRequest() {
    }

    protected WMPFLoginByCarWeChatRequest(Parcel parcel) {
        int len = parcel.readInt();
        // A length of 0 skips parseFrom, so hostAppId stays null; an IOException from parsing is
        // caught and the object is still returned.
        if (len > 0) {
            byte[] data = new byte[len];
            parcel.readByteArray(data);
            try {
                parseFrom(data);
            } catch (IOException e) {
            }
        }
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel; it delegates to the Parcel
     * constructor above.
     */
    public static final Parcelable.Creator<WMPFLoginByCarWeChatRequest> CREATOR = new Parcelable.Creator<WMPFLoginByCarWeChatRequest>() {
        @Override
        public WMPFLoginByCarWeChatRequest createFromParcel(Parcel parcel) {
            return new WMPFLoginByCarWeChatRequest(parcel);
        }

        @Override
        public WMPFLoginByCarWeChatRequest[] newArray(int i) {
            return new WMPFLoginByCarWeChatRequest[i];
        }
    };
}
