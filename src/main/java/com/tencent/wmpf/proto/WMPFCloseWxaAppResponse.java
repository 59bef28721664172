/*
 * Wraps one required WMPFBaseResponse, nested as field 1, as the reply to a close request. op
 * handles writing, sizing and parsing, and a Parcel carries the encoded bytes. The nested response
 * is written behind its own computed length and rebuilt on parse from its raw bytes. Without
 * baseResponse the message can be neither written nor parsed, since both paths throw
 * UninitializedMessageException.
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

public class WMPFCloseWxaAppResponse extends WMPFResponse {

    @Override
    protected final int op(int type, java.lang.Object... objs) throws IOException {
        if (type == 0) {
            // write fields
            OutputWriter output = (OutputWriter) objs[0];
            // The required field is checked before anything is written, so the writer never
            // receives a partial message.
            if (baseResponse == null) {
                throw new UninitializedMessageException("Not all required fields were included: baseResponse");
            }
            if (baseResponse != null) {
                // The length goes first, then the nested fields, and the size written here must
                // equal what baseResponse.writeFields emits.
                output.writeMessage(1, baseResponse.computeSize());
                baseResponse.writeFields(output);
            }
            return 0;
        } else if (type == 1) {
            // compute serialized size
            int _totalSize_ = 0;
            if (baseResponse != null) {
                // Adds the tag and length prefix to the nested size. For a 10-byte nested response
                // this gives 12: one tag byte, one length byte and the 10 bytes.
                _totalSize_ += ComputeSizeUtil.computeMessageSize(1, baseResponse.computeSize());
            }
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
            // Fails when the data had no field 1, even if other tags were present and skipped.
            if (baseResponse == null) {
                throw new UninitializedMessageException("Not all required fields were included: baseResponse");
            }
            return 0;
        } else if (type == 3) {
            // read a single field
            InputReader _reader_ = (InputReader) objs[0];
            WMPFCloseWxaAppResponse _builder_ = (WMPFCloseWxaAppResponse) objs[1];
            int _countBuilder_ = (Integer) objs[2];
            switch (_countBuilder_) {
                case 1:
                    LinkedList<byte[]> baseResponseLst = _reader_.readMessages(_countBuilder_);
                    int baseResponseLstSize = baseResponseLst.size();
                    // Each nested message in the list replaces the previous assignment, so the
                    // last one is kept, and an empty list leaves baseResponse as it was.
                    for (int forCount = 0; forCount < baseResponseLstSize; forCount++) {
                        byte[] eachBinData = baseResponseLst.get(forCount);
                        WMPFBaseResponse builderBaseResponse = new WMPFBaseResponse();
                        InputReader innerInputReader = new InputReader(eachBinData, unknownTagHandler);
                        boolean boolBaseResponse = true;
                        int nestedFieldBaseResponse = 0;
                        // Stops at the first field number the nested WMPFBaseResponse does not
                        // handle.
                        while (boolBaseResponse) {
                            nestedFieldBaseResponse = getNextFieldNumber(innerInputReader);
                            boolBaseResponse = builderBaseResponse.populateBuilderWithField(innerInputReader, builderBaseResponse, nestedFieldBaseResponse);
                        }
                        _builder_.baseResponse = builderBaseResponse;
                    }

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
        // Stays empty if toByteArray throws, and the parcel then holds only a length of 0.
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
    public static final Parcelable.Creator<WMPFCloseWxaAppResponse> CREATOR = new Parcelable.Creator<WMPFCloseWxaAppResponse>() {
        @Override
        public WMPFCloseWxaAppResponse createFromParcel(Parcel in) {
            return new WMPFCloseWxaAppResponse(in);
        }

        @Override
        public WMPFCloseWxaAppResponse[] newArray(int size) {
            return new WMPFCloseWxaAppResponse[size];
        }
    };

    public WMPFCloseWxaAppResponse() {
    }

    protected WMPFCloseWxaAppResponse(Parcel in) {
        int byteArraySize = in.readInt();
        // With a length of 0 the object keeps baseResponse null, which the write branch rejects if
        // the object is encoded again.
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
