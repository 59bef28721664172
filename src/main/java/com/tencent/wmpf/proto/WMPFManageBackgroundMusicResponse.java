/*
 * Carries a response with a required baseResponse as field 1, an optional songName string as field
 * 2, currentPos and totalDuration as int fields 3 and 4, and a pause flag as field 5, encoded as
 * protobuf and moved between Android processes in a Parcel. The op override routes by code to
 * writing, sizing, whole-buffer parsing or single-field assignment. Writing throws
 * UninitializedMessageException when baseResponse is null, and so does parsing when field 1 never
 * appeared. The Parcel form is an int length followed by the encoded bytes, read back in the same
 * order by the Parcel constructor.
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

public class WMPFManageBackgroundMusicResponse extends WMPFResponse {

    /**
     * Optional: a null value is left out of the encoding, and after parsing it stays null if field
     * 2 was absent.
     */
    public String songName;

    /**
     * Default: 0
     */
    public int currentPos;

    /**
     * Default: 0
     */
    public int totalDuration;

    /**
     * Default: false
     */
    public boolean pause;


    @Override
    protected final int op(int opCode, Object... objs) throws IOException {
        if (opCode == 0) {
            // WriteFields
            OutputWriter output = (OutputWriter) objs[0];
            // Required check before any output, so nothing partial is written for a null
            // baseResponse.
            if (baseResponse == null) {
                throw new UninitializedMessageException("Not all required fields were included: baseResponse");
            }
            if (baseResponse != null) {
                // The nested size goes to writeMessage first to form the length prefix ahead of
                // the nested body.
                output.writeMessage(1, baseResponse.computeSize());
                baseResponse.writeFields(output);
            }
            // Only a null songName is skipped; an empty string is still written as field 2.
            if (songName != null) {
                output.writeString(2, songName);
            }
            // The two ints and the flag are written unconditionally, matching the unconditional
            // size terms below.
            output.writeInteger(3, currentPos);
            output.writeInteger(4, totalDuration);
            output.writeBoolean(5, pause);
            return 0;
        } else if (opCode == 1) {
            // ComputeSize
            int _totalSize_ = 0;
            if (baseResponse != null) {
                _totalSize_ += ComputeSizeUtil.computeMessageSize(1, baseResponse.computeSize());
            }
            // Must mirror the write branch. Example under protobuf encoding: songName "abc" costs
            // 1 tag + 1 length + 3 data = 5 bytes, currentPos 150 costs 1 tag + 2 varint bytes =
            // 3, totalDuration 0 costs 2 and pause costs 2, giving 12 bytes before baseResponse.
            if (songName != null) {
                _totalSize_ += ComputeSizeUtil.computeStringSize(2, songName);
            }
            _totalSize_ += ComputeSizeUtil.computeIntegerSize(3, currentPos);
            _totalSize_ += ComputeSizeUtil.computeIntegerSize(4, totalDuration);
            _totalSize_ += ComputeSizeUtil.computeBooleanSize(5, pause);
            return _totalSize_;
        } else if (opCode == 2) {
            // buildBuilderWithContent
            byte[] datas = (byte[]) objs[0];
            InputReader input = new InputReader(datas, unknownTagHandler);
            int lastFieldNumber = getNextFieldNumber(input);
            // Runs while field numbers are positive; any field not handled here has its content
            // read off so the next tag can be reached.
            while (lastFieldNumber > 0) {
                if (!super.populateBuilderWithField(input, WMPFManageBackgroundMusicResponse.this, lastFieldNumber)) {
                    input.getPreviousTagDataTypeAndReadContent();
                }
                lastFieldNumber = getNextFieldNumber(input);
            }
            // The check comes after the loop, so field 1 may appear anywhere but must appear at
            // least once.
            if (baseResponse == null) {
                throw new UninitializedMessageException("Not all required fields were included: baseResponse");
            }
            return 0;
        } else if (opCode == 3) {
            // PopulateBuilderWithField
            InputReader input = (InputReader) objs[0];
            WMPFManageBackgroundMusicResponse builder = (WMPFManageBackgroundMusicResponse) objs[1];
            int lastFieldNumber = (Integer) objs[2];
            switch (lastFieldNumber) {
                case 1: {
                    // Each field-1 payload is decoded into its own WMPFBaseResponse, and since
                    // assignment happens inside the loop the last occurrence wins.
                    LinkedList<byte[]> baseResponseLst = input.readMessages(lastFieldNumber);
                    int len = baseResponseLst.size();
                    for (int i = 0; i < len; i++) {
                        byte[] eachBinData = baseResponseLst.get(i);
                        WMPFBaseResponse builderBaseResponse = new WMPFBaseResponse();
                        InputReader innerInputReader = new InputReader(eachBinData, unknownTagHandler);
                        boolean boolBaseResponse = true;
                        int nestedFieldBaseResponse;
                        while (boolBaseResponse){
                            nestedFieldBaseResponse = getNextFieldNumber(innerInputReader);
                            boolBaseResponse = builderBaseResponse.populateBuilderWithField(innerInputReader,
                                    builderBaseResponse, nestedFieldBaseResponse);
                        }
                        builder.baseResponse = builderBaseResponse;
                    }
                    return 0;
                }
                case 2: {
                    builder.songName = input.readString(lastFieldNumber);
                    return 0;
                }
                case 3: {
                    // Fields 3 and 4 are read as integers; a repeated field overwrites the earlier
                    // value.
                    builder.currentPos = input.readInteger(lastFieldNumber);
                    return 0;
                }
                case 4: {
                    builder.totalDuration = input.readInteger(lastFieldNumber);
                    return 0;
                }
                case 5: {
                    builder.pause = input.readBoolean(lastFieldNumber);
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
        // If toByteArray throws IOException, data stays empty and the parcel carries only a 0
        // length.
        byte[] data = new byte[0];
        try {
            data = toByteArray();
        } catch (IOException e) {
        }
        // Length first, bytes second; the constructor reads in the same order and allocates from
        // this value.
        parcel.writeInt(data.length);
        if (data.length > 0) {
            parcel.writeByteArray(data);
        }
    }

    public WMPFManageBackgroundMusicResponse() {
    }

    protected WMPFManageBackgroundMusicResponse(Parcel parcel) {
        int len = parcel.readInt();
        // A length of 0 skips parseFrom, leaving songName null, both ints 0 and pause false, and
        // the required check on baseResponse does not run; an IOException from parsing is caught
        // and dropped.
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
     * Android rebuilds instances through CREATOR, which passes the Parcel to the protected
     * constructor.
     */
    public static final Parcelable.Creator<WMPFManageBackgroundMusicResponse> CREATOR = new Parcelable.Creator<WMPFManageBackgroundMusicResponse>() {
        @Override
        public WMPFManageBackgroundMusicResponse createFromParcel(Parcel parcel) {
            return new WMPFManageBackgroundMusicResponse(parcel);
        }

        @Override
        public WMPFManageBackgroundMusicResponse[] newArray(int i) {
            return new WMPFManageBackgroundMusicResponse[i];
        }
    };
}
