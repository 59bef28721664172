/*
 * Encodes a request that carries only the inherited baseRequest, nested as field 1, and has no
 * required field. op writes, sizes and parses it, rebuilding the nested WMPFBaseRequest from its
 * raw bytes. The Parcelable methods move the encoded bytes across Android IPC behind an int
 * length. With baseRequest null, the write branch emits nothing and the size branch returns 0.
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

public class WMPFDeauthorizeRequest extends WMPFRequest {

    @Override
    protected final int op(int type, java.lang.Object... objs) throws IOException {
        if (type == 0) {
            // write fields
            OutputWriter output = (OutputWriter) objs[0];
            // Left out entirely when null, so an encoded message may be empty.
            if (baseRequest != null) {
                output.writeMessage(1, baseRequest.computeSize());
                baseRequest.writeFields(output);
            }
            return 0;
        } else if (type == 1) {
            // compute serialized size
            int _totalSize_ = 0;
            if (baseRequest != null) {
                // Stays 0 when baseRequest is null, matching the empty output of the write branch.
                _totalSize_ += ComputeSizeUtil.computeMessageSize(1, baseRequest.computeSize());
            }
            return _totalSize_;
        } else if (type == 2) {
            // parse from bytes
            byte[] _data_ = (byte[]) objs[0];
            InputReader _reader_  = new InputReader(_data_, unknownTagHandler);
            for (int _fieldNumber_ = getNextFieldNumber(_reader_); _fieldNumber_  > 0; _fieldNumber_ = getNextFieldNumber(_reader_)) {
                boolean _handled_  = populateBuilderWithField(_reader_, this, _fieldNumber_);
                // Any field other than 1 is read past and discarded.
                if (!_handled_) {
                    _reader_.getPreviousTagDataTypeAndReadContent();
                }
            }
            return 0;
        } else if (type == 3) {
            // read a single field
            InputReader _reader_ = (InputReader) objs[0];
            WMPFDeauthorizeRequest _builder_ = (WMPFDeauthorizeRequest) objs[1];
            int _countBuilder_ = (Integer) objs[2];
            switch (_countBuilder_) {
                case 1:
                    LinkedList<byte[]> baseRequestLst = _reader_.readMessages(_countBuilder_);
                    int baseRequestLstSize = baseRequestLst.size();
                    // Each entry replaces baseRequest with a newly built object, so the last one
                    // stays, and an empty list changes nothing.
                    for (int forCount = 0; forCount < baseRequestLstSize; forCount++) {
                        byte[] eachBinData = baseRequestLst.get(forCount);
                        WMPFBaseRequest builderBaseRequest = new WMPFBaseRequest();
                        InputReader innerInputReader = new InputReader(eachBinData, unknownTagHandler);
                        boolean boolBaseRequest = true;
                        int nestedFieldBaseRequest = 0;
                        // Feeds field numbers to the nested request until populateBuilderWithField
                        // first reports one as unhandled.
                        while (boolBaseRequest) {
                            nestedFieldBaseRequest = getNextFieldNumber(innerInputReader);
                            boolBaseRequest = builderBaseRequest.populateBuilderWithField(innerInputReader, builderBaseRequest, nestedFieldBaseRequest);
                        }
                        _builder_.baseRequest = builderBaseRequest;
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
        // Stays empty when toByteArray throws or returns no bytes, and in either case only a
        // length of 0 is written.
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

    public static final Parcelable.Creator<WMPFDeauthorizeRequest> CREATOR = new Parcelable.Creator<WMPFDeauthorizeRequest>() {
        @Override
        public WMPFDeauthorizeRequest createFromParcel(Parcel in) {
            return new WMPFDeauthorizeRequest(in);
        }

        @Override
        public WMPFDeauthorizeRequest[] newArray(int size) {
            return new WMPFDeauthorizeRequest[size];
        }
    };

    public WMPFDeauthorizeRequest() {

    }

    protected WMPFDeauthorizeRequest(Parcel in) {
        int byteArraySize = in.readInt();
        // A length of 0 skips parsing, so the object keeps the state the no-argument path would
        // give it.
        if (byteArraySize > 0) {
            byte[] data = new byte[byteArraySize];
            in.readByteArray(data);
            try {
                // Parse failures are ignored, and whatever was set before the exception remains.
                parseFrom(data);
            } catch (IOException e) {
            }
        }
    }
}
