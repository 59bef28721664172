/*
 * Encodes a request whose only content is the inherited baseRequest, stored as optional protobuf
 * field 1, and carries it between Android processes inside a Parcel. The op override picks by code
 * among writing, sizing, whole-buffer parsing and single-field assignment. No required check is
 * made, so a null baseRequest writes nothing and sizes to 0. The Parcel holds an int length and
 * then the bytes, which the Parcel constructor parses back; with a null baseRequest that length is
 * 0 and parsing is skipped entirely.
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

public class WMPFNotifyActivateDeviceRequest extends WMPFRequest {

    @Override
    protected final int op(int opCode, Object... objs) throws IOException {
        if (opCode == 0) {
            // WriteFields
            OutputWriter output = (OutputWriter) objs[0];
            // The nested size goes to writeMessage first so the length prefix precedes the bytes
            // from writeFields; a null baseRequest is simply omitted.
            if (baseRequest != null) {
                output.writeMessage(1, baseRequest.computeSize());
                baseRequest.writeFields(output);
            }
            return 0;
        } else if (opCode == 1) {
            // ComputeSize
            int _totalSize_ = 0;
            // Mirrors the write branch, so a null baseRequest yields a size of 0.
            if (baseRequest != null) {
                _totalSize_ += ComputeSizeUtil.computeMessageSize(1, baseRequest.computeSize());
            }
            return _totalSize_;
        } else if (opCode == 2) {
            // buildBuilderWithContent
            byte[] datas = (byte[]) objs[0];
            InputReader input = new InputReader(datas, unknownTagHandler);
            int lastFieldNumber = getNextFieldNumber(input);
            // Runs while field numbers are positive; any field not handled here has its content
            // read off so parsing moves on to the next tag.
            while (lastFieldNumber > 0) {
                if (!super.populateBuilderWithField(input, WMPFNotifyActivateDeviceRequest.this, lastFieldNumber)) {
                    input.getPreviousTagDataTypeAndReadContent();
                }
                lastFieldNumber = getNextFieldNumber(input);
            }
            // No required fields are checked after parsing, so an absent field 1 is accepted.
            return 0;
        } else if (opCode == 3) {
            // PopulateBuilderWithField
            InputReader input = (InputReader) objs[0];
            WMPFNotifyActivateDeviceRequest builder = (WMPFNotifyActivateDeviceRequest) objs[1];
            int lastFieldNumber = (Integer) objs[2];
            switch (lastFieldNumber) {
                case 1: {
                    // Every field-1 payload is decoded into a fresh WMPFBaseRequest, and the last
                    // occurrence is the one kept.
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
                default: {
                    // -1 marks a field number this class does not handle.
                    return -1;
                }
            }
        } else {
            // Any op code outside 0 to 3 also returns -1.
            return -1;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // If toByteArray throws IOException, data stays empty and only a 0 length is written.
        byte[] data = new byte[0];
        try {
            data = toByteArray();
        } catch (IOException e) {
        }
        // The length goes first so the constructor can allocate an exact-size array before
        // readByteArray.
        parcel.writeInt(data.length);
        if (data.length > 0) {
            parcel.writeByteArray(data);
        }
    }

    public WMPFNotifyActivateDeviceRequest() {
    }

    protected WMPFNotifyActivateDeviceRequest(Parcel parcel) {
        int len = parcel.readInt();
        // A length of 0 skips parseFrom, and an IOException from parsing is caught, so
        // construction returns the object in either case.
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
     * CREATOR lets Android rebuild instances from a Parcel through the protected constructor.
     */
    public static final Parcelable.Creator<WMPFNotifyActivateDeviceRequest> CREATOR = new Parcelable.Creator<WMPFNotifyActivateDeviceRequest>() {
        @Override
        public WMPFNotifyActivateDeviceRequest createFromParcel(Parcel parcel) {
            return new WMPFNotifyActivateDeviceRequest(parcel);
        }

        @Override
        public WMPFNotifyActivateDeviceRequest[] newArray(int i) {
            return new WMPFNotifyActivateDeviceRequest[i];
        }
    };
}
