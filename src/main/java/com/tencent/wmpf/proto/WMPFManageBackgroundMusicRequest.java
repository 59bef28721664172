/*
 * Encodes a request with an optional baseRequest as field 1 and two flags, showManageUI and
 * forceRequestFullscreen, as boolean fields 2 and 3, and rebuilds it from protobuf bytes. The op
 * override chooses by code among field writing, size computation, whole-buffer parsing and
 * single-field assignment. No required-field checks are made in either direction. For Android IPC
 * the encoded bytes go into a Parcel behind an int length and are parsed back by the Parcel
 * constructor.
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

public class WMPFManageBackgroundMusicRequest extends WMPFRequest {

    /**
     * Default: false
     */
    public boolean showManageUI;

    /**
     * Default: false
     */
    public boolean forceRequestFullscreen;

    @Override
    protected final int op(int opCode, Object... objs) throws IOException {
        if (opCode == 0) {
            // WriteFields
            OutputWriter output = (OutputWriter) objs[0];
            // baseRequest is optional; its size goes to writeMessage first so the length prefix
            // comes before the nested body.
            if (baseRequest != null) {
                output.writeMessage(1, baseRequest.computeSize());
                baseRequest.writeFields(output);
            }
            // Both flags are written unconditionally, so every encoding carries fields 2 and 3
            // even at their false default.
            output.writeBoolean(2, showManageUI);
            output.writeBoolean(3, forceRequestFullscreen);
            return 0;
        } else if (opCode == 1) {
            // ComputeSize
            int _totalSize_ = 0;
            if (baseRequest != null) {
                _totalSize_ += ComputeSizeUtil.computeMessageSize(1, baseRequest.computeSize());
            }
            // Sizes must track the writes. Under protobuf encoding each boolean costs one tag byte
            // and one value byte, so the two flags add 4 bytes, and with a null baseRequest the
            // total is exactly 4.
            _totalSize_ += ComputeSizeUtil.computeBooleanSize(2, showManageUI);
            _totalSize_ += ComputeSizeUtil.computeBooleanSize(3, forceRequestFullscreen);
            return _totalSize_;
        } else if (opCode == 2) {
            // buildBuilderWithContent
            byte[] datas = (byte[]) objs[0];
            InputReader input = new InputReader(datas, unknownTagHandler);
            int lastFieldNumber = getNextFieldNumber(input);
            // Loops while field numbers are positive; any field not handled here has its content
            // read off so parsing continues with the next tag.
            while (lastFieldNumber > 0) {
                if (!super.populateBuilderWithField(input, WMPFManageBackgroundMusicRequest.this, lastFieldNumber)) {
                    input.getPreviousTagDataTypeAndReadContent();
                }
                lastFieldNumber = getNextFieldNumber(input);
            }
            // There is no post-parse check, so fields absent from the buffer keep the values they
            // already had.
            return 0;
        } else if (opCode == 3) {
            // PopulateBuilderWithField
            InputReader input = (InputReader) objs[0];
            WMPFManageBackgroundMusicRequest builder = (WMPFManageBackgroundMusicRequest) objs[1];
            int lastFieldNumber = (Integer) objs[2];
            switch (lastFieldNumber) {
                case 1: {
                    // Each field-1 payload becomes a fresh WMPFBaseRequest built by the inner
                    // loop, and the last occurrence is the one kept.
                    LinkedList<byte[]> baseRequestLst = input.readMessages(lastFieldNumber);
                    int len = baseRequestLst.size();
                    for (int i = 0; i < len; i++) {
                        byte[] eachBinData = baseRequestLst.get(i);
                        WMPFBaseRequest builderBaseRequest = new WMPFBaseRequest();
                        InputReader innerInputReader = new InputReader(eachBinData, unknownTagHandler);
                        boolean boolBaseRequest = true;
                        int nestedFieldBaseRequest;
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
                    // Field 2 is read as a boolean; a repeated field 2 overwrites the earlier
                    // value.
                    builder.showManageUI = input.readBoolean(lastFieldNumber);
                    return 0;
                }
                case 3: {
                    builder.forceRequestFullscreen = input.readBoolean(lastFieldNumber);
                    return 0;
                }
                default: {
                    // -1 tells the caller the field number was not handled.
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
        // If toByteArray throws IOException, data stays empty and only a 0 length is written.
        byte[] data = new byte[0];
        try {
            data = toByteArray();
        } catch (IOException e) {
        }
        // The length precedes the bytes so the constructor can size its array before
        // readByteArray.
        parcel.writeInt(data.length);
        if (data.length > 0) {
            parcel.writeByteArray(data);
        }
    }

    public WMPFManageBackgroundMusicRequest() {
    }

    protected WMPFManageBackgroundMusicRequest(Parcel parcel) {
        int len = parcel.readInt();
        // With a length of 0 parseFrom is skipped and both flags stay false; an IOException from
        // parsing is caught and the object is still returned.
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
    public static final Parcelable.Creator<WMPFManageBackgroundMusicRequest> CREATOR = new Parcelable.Creator<WMPFManageBackgroundMusicRequest>() {
        @Override
        public WMPFManageBackgroundMusicRequest createFromParcel(Parcel parcel) {
            return new WMPFManageBackgroundMusicRequest(parcel);
        }

        @Override
        public WMPFManageBackgroundMusicRequest[] newArray(int i) {
            return new WMPFManageBackgroundMusicRequest[i];
        }
    };
}
