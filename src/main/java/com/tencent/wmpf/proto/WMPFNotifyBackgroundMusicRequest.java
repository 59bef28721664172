/*
 * Carries a background-music notification request: an optional nested base request and a boolean.
 * Both are encoded as protobuf bytes and passed through an Android Parcel as an int length
 * followed by those bytes. writeToParcel encodes with toByteArray, and the Parcel constructor
 * decodes with parseFrom. The op override switches on opCode to write fields (0), compute the
 * encoded size (1), parse a buffer (2) or apply one field to a builder (3). Unlike the response
 * types here, a missing baseRequest is accepted on both write and parse.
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

public class WMPFNotifyBackgroundMusicRequest extends WMPFRequest {
    /**
     * Protobuf field 2, written on every serialisation whatever its value.
     */
    public boolean notify;

    /**
     * Static creator required by Android's Parcelable contract; it delegates to the protected
     * Parcel constructor.
     */
    public static final Parcelable.Creator<WMPFNotifyBackgroundMusicRequest> CREATOR = new Parcelable.Creator<WMPFNotifyBackgroundMusicRequest>() {
        @Override
        public WMPFNotifyBackgroundMusicRequest createFromParcel(Parcel in) {
            return new WMPFNotifyBackgroundMusicRequest(in);
        }

        @Override
        public WMPFNotifyBackgroundMusicRequest[] newArray(int size) {
            return new WMPFNotifyBackgroundMusicRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // An IOException during encoding leaves this empty array in place, so a length of 0 is
        // sent.
        byte[] binStream = new byte[0];
        try {
            binStream = this.toByteArray();
        } catch (IOException ex) {

        }
        // The length prefix tells the reader whether a payload follows and how large a buffer to
        // allocate.
        parcel.writeInt(binStream.length);
        if (binStream.length > 0) {
            parcel.writeByteArray(binStream);
        }
    }

    public WMPFNotifyBackgroundMusicRequest() {
    }

    protected WMPFNotifyBackgroundMusicRequest(Parcel in) {
        // A length of 0 skips parsing, leaving notify false.
        int binStreamLen = in.readInt();
        if (binStreamLen > 0) {
            byte[] binStream = new byte[binStreamLen];
            in.readByteArray(binStream);
            try {
                // Parse failures are swallowed, so fields decoded before the error stay set.
                this.parseFrom(binStream);
            } catch (IOException ex) {

            }
        }
    }

    @Override
    protected final int op(int opCode, Object... params) throws IOException {
        if (opCode == 0) {
            final OutputWriter outputWriter = (OutputWriter) params[0];
            // A null baseRequest is simply omitted, and the encoding then holds only field 2.
            if (baseRequest != null) {
                outputWriter.writeMessage(1, baseRequest.computeSize());
                baseRequest.writeFields(outputWriter);
            }

            // With baseRequest null the whole encoding is 2 bytes: the tag and the boolean value.
            outputWriter.writeBoolean(2, this.notify);
            return 0;

        } else if (opCode == 1) {
            int _totalSize_ = 0;
            if (baseRequest != null) {
                // The message size counts the field tag, the length prefix and the nested payload.
                _totalSize_ += ComputeSizeUtil.computeMessageSize(1, baseRequest.computeSize());
            }
            _totalSize_ += ComputeSizeUtil.computeBooleanSize(2, this.notify);
            return _totalSize_;
        } else if (opCode == 2) {
            final byte[] binBuffer = (byte[]) params[0];
            InputReader inputReader = new InputReader(binBuffer, unknownTagHandler);

            int nextFieldNumber = getNextFieldNumber(inputReader);
            // No required-field check follows this loop, so a buffer holding only field 2 parses
            // successfully.
            while (nextFieldNumber > 0) {
                if (!super.populateBuilderWithField(inputReader, this, nextFieldNumber)) {
                    // Consumes the content of a tag that populateBuilderWithField did not take, so
                    // the loop can move on.
                    inputReader.getPreviousTagDataTypeAndReadContent();
                }
                nextFieldNumber = getNextFieldNumber(inputReader);
            }
            return 0;
        } else if (opCode == 3) {

            final InputReader inputReader = (InputReader) params[0];
            final WMPFNotifyBackgroundMusicRequest builder = (WMPFNotifyBackgroundMusicRequest) params[1];
            final int fieldNumber = (int) params[2];
            switch (fieldNumber) {
                case 1:
                    // Each occurrence of field 1 replaces the previous one, so the last decoded
                    // base request is kept.
                    final LinkedList<byte[]> baseRequestLst = inputReader.readMessages(fieldNumber);
                    int baseRequestLstLen = baseRequestLst.size();
                    byte[] eachBinData;
                    for (int i = 0; i < baseRequestLstLen; i++) {
                        eachBinData = baseRequestLst.get(i);
                        WMPFBaseRequest builderBaseRequest = new WMPFBaseRequest();
                        InputReader innerInputReader = new InputReader(eachBinData, unknownTagHandler);

                        boolean boolBaseRequest = true;
                        // Loops over the nested buffer until populateBuilderWithField reports that
                        // no field was taken.
                        while (boolBaseRequest) {
                            int nestedFieldBaseRequest = getNextFieldNumber(innerInputReader);
                            boolBaseRequest = builderBaseRequest.populateBuilderWithField(innerInputReader, builderBaseRequest, nestedFieldBaseRequest);
                        }
                        builder.baseRequest = builderBaseRequest;
                    }
                    return 0;
                case 2:
                    builder.notify = inputReader.readBoolean(fieldNumber);
                    return 0;
                default:
                    // Other field numbers are reported as unhandled with -1.
                    return -1;
            }
        }
        return -1;
    }
}
