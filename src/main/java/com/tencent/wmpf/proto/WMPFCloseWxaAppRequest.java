/*
 * Encodes a request to close an app by id: the inherited baseRequest nested as field 1, appId as
 * field 2 and keepRunning as field 3. op writes, sizes and parses the message. The nested request
 * is written as a length-prefixed message and rebuilt on parse by running WMPFBaseRequest's own
 * field handling over its bytes. appId is required and is checked before writing and after
 * parsing, and for Android IPC the encoded bytes travel in a Parcel behind an int length.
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

public class WMPFCloseWxaAppRequest extends WMPFRequest {
    public String appId;
    /**
     * Always encoded as field 3, so false is sent explicitly rather than left out.
     */
    public boolean keepRunning;

    @Override
    protected final int op(int type, java.lang.Object... objs) throws IOException {
        if (type == 0) {
            // write fields
            OutputWriter output = (OutputWriter) objs[0];
            // The required check comes first, so a missing appId throws before any byte reaches
            // the writer, even when baseRequest is set.
            if (appId == null) {
                throw new UninitializedMessageException("Not all required fields were included: appId");
            }
            if (baseRequest != null) {
                // The nested size is written before the nested fields, which tells a reader where
                // field 1 ends.
                output.writeMessage(1, baseRequest.computeSize());
                baseRequest.writeFields(output);
            }
            if (appId != null) {
                output.writeString(2, appId);
            }
            output.writeBoolean(3, keepRunning);
            return 0;
        } else if (type == 1) {
            // compute serialized size
            int _totalSize_ = 0;
            if (baseRequest != null) {
                // Uses the same baseRequest.computeSize() value that the write branch puts in
                // front of the nested bytes, so the two sides agree on the length.
                _totalSize_ += ComputeSizeUtil.computeMessageSize(1, baseRequest.computeSize());
            }
            if (appId != null) {
                _totalSize_ += ComputeSizeUtil.computeStringSize(2, appId);
            }
            _totalSize_ += ComputeSizeUtil.computeBooleanSize(3, keepRunning);
            return _totalSize_;
        } else if (type == 2) {
            // parse from bytes
            byte[] _data_ = (byte[]) objs[0];
            InputReader _reader_ = new InputReader(_data_, unknownTagHandler);
            for (int _fieldNumber_ = getNextFieldNumber(_reader_); _fieldNumber_ > 0; _fieldNumber_ = getNextFieldNumber(_reader_)) {
                boolean _handled_ = populateBuilderWithField(_reader_, this, _fieldNumber_);
                if (!_handled_) {
                    _reader_.getPreviousTagDataTypeAndReadContent();
                }
            }
            // appId is checked after the loop because it may come after other fields. baseRequest
            // is not required and stays null if absent.
            if (appId == null) {
                throw new UninitializedMessageException("Not all required fields were included: appId");
            }
            return 0;
        } else if (type == 3) {
            // read a single field
            InputReader _reader_ = (InputReader) objs[0];
            WMPFCloseWxaAppRequest _builder_ = (WMPFCloseWxaAppRequest) objs[1];
            int _countBuilder_ = (Integer) objs[2];
            switch (_countBuilder_) {
                case 1:
                    // readMessages returns the raw bytes of each nested message found under field
                    // 1.
                    LinkedList<byte[]> baseRequestLst = _reader_.readMessages(_countBuilder_);
                    int baseRequestLstSize = baseRequestLst.size();
                    // Each entry builds a fresh WMPFBaseRequest and assigns it, so with several
                    // entries the last one wins, and an empty list leaves baseRequest unchanged.
                    for (int forCount = 0; forCount < baseRequestLstSize; forCount++) {
                        byte[] eachBinData = baseRequestLst.get(forCount);
                        WMPFBaseRequest builderBaseRequest = new WMPFBaseRequest();
                        InputReader innerInputReader = new InputReader(eachBinData, unknownTagHandler);
                        boolean boolBaseRequest = true;
                        int nestedFieldBaseRequest = 0;
                        // Feeds field numbers to the nested object and stops at the first one that
                        // populateBuilderWithField reports as not handled.
                        while (boolBaseRequest) {
                            nestedFieldBaseRequest = getNextFieldNumber(innerInputReader);
                            boolBaseRequest = builderBaseRequest.populateBuilderWithField(innerInputReader, builderBaseRequest, nestedFieldBaseRequest);
                        }
                        _builder_.baseRequest = builderBaseRequest;
                    }
                    return 0;
                case 2:
                    _builder_.appId = _reader_.readString(_countBuilder_);
                    return 0;
                case 3:
                    _builder_.keepRunning = _reader_.readBoolean(_countBuilder_);
                    return 0;
                default:
                    return -1;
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
    public void writeToParcel(Parcel dest, int flags) {
        // Stays empty unless toByteArray succeeds, so a failed encode sends only a length of 0.
        byte[] bytes = new byte[0];
        try {
            bytes = toByteArray();
        } catch (IOException e) {
        }
        dest.writeInt(bytes.length);
        if (bytes.length > 0) {
            dest.writeByteArray(bytes);
        }
    }
    public static final Parcelable.Creator<WMPFCloseWxaAppRequest> CREATOR = new Parcelable.Creator<WMPFCloseWxaAppRequest>() {
        @Override
        public WMPFCloseWxaAppRequest createFromParcel(Parcel in) {
            return new WMPFCloseWxaAppRequest(in);
        }

        @Override
        public WMPFCloseWxaAppRequest[] newArray(int size) {
            return new WMPFCloseWxaAppRequest[size];
        }
    };

    public WMPFCloseWxaAppRequest() {
    }

    protected WMPFCloseWxaAppRequest(Parcel in) {
        int byteArraySize = in.readInt();
        // With a length of 0 there is nothing to parse, and the request keeps appId null and
        // keepRunning false.
        if (byteArraySize > 0) {
            byte[] data = new byte[byteArraySize];
            in.readByteArray(data);
            try {
                parseFrom(data);
            } catch (IOException e) {
            }
        }
    }
}
