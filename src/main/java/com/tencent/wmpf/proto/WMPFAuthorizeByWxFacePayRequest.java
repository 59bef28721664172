/*
 * Encodes a request made only of the inherited baseRequest as a protobuf message, and moves it
 * through Android Parcels as a length-prefixed byte array. The op method picks its work by id: 0
 * writes the fields, 1 computes their encoded size, 2 parses a whole buffer into this object, and
 * 3 reads one tagged field into a given builder. writeToParcel stores the encoded bytes after an
 * int length, and the Parcel constructor reads them back and parses them.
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

@SuppressWarnings("ALL")
public class WMPFAuthorizeByWxFacePayRequest extends WMPFRequest {
  @Override
  protected final int op(int id, Object... args) throws IOException {
    // writeMessage emits tag 1 and the length taken from computeSize, and writeFields then emits
    // the content, so the two must agree. A null baseRequest writes nothing.
    if (id == 0) {
      OutputWriter output = (OutputWriter)args[0];
      if (baseRequest != null) {
        output.writeMessage(1, baseRequest.computeSize());
        baseRequest.writeFields(output);
      }
      return 0;
    } else if (id == 1) {
      int totalSize = 0;
      // Mirrors the write branch so the total matches what id 0 emits; an absent baseRequest gives
      // 0.
      if (baseRequest != null) {
        totalSize += ComputeSizeUtil.computeMessageSize(1, baseRequest.computeSize());
      }
      return totalSize;
    } else if (id == 2) {
      InputReader input = new InputReader((byte[])args[0], unknownTagHandler);
      int typeId = getNextFieldNumber(input);
      // A field number of 0 or less ends the loop; a field that populateBuilderWithField rejects
      // has its content skipped so that later fields still parse.
      while (typeId > 0) {
        if (!super.populateBuilderWithField(input, this, typeId)) {
          // skip the content of an unknown field
          input.getPreviousTagDataTypeAndReadContent();
        }
        typeId = getNextFieldNumber(input);
      }
      return 0;
    } else if (id == 3) {
      InputReader input = (InputReader)args[0];
      WMPFAuthorizeByWxFacePayRequest builder = (WMPFAuthorizeByWxFacePayRequest)args[1];
      final int tagType = (Integer)args[2];
      switch(tagType) {
        case 1: {
          LinkedList<byte[]> baseRequestLst = input.readMessages(tagType);
          int len = baseRequestLst.size();
          // Each embedded copy of field 1 replaces the one before it, so with two copies
          // baseRequest ends up holding the second.
          for (int i = 0; i < len; i++) {
            byte[] eachBinData = baseRequestLst.get(i);
            WMPFBaseRequest builderBaseRequest = new WMPFBaseRequest();
            InputReader innerInputReader = new InputReader(eachBinData, unknownTagHandler);
            boolean boolBaseRequest = true;
            int nestedFieldBaseRequest = 0;
            // Reads nested fields until populateBuilderWithField returns false.
            while(boolBaseRequest) {
              nestedFieldBaseRequest = getNextFieldNumber(innerInputReader);
              boolBaseRequest = builderBaseRequest.populateBuilderWithField(innerInputReader,
                  builderBaseRequest, nestedFieldBaseRequest);
            }
            builder.baseRequest = builderBaseRequest;
          }
          return 0;
        }
        default: return -1;
      }
    }
    return -1;
  }

  public WMPFAuthorizeByWxFacePayRequest() {
  }

  protected WMPFAuthorizeByWxFacePayRequest(Parcel in) {
    int size = in.readInt();
    // A length of 0 or less leaves every field at its default. A parse IOException is swallowed,
    // so the object keeps whatever was read before the failure.
    if(size > 0) {
      byte[] bytes = new byte[size];
      in.readByteArray(bytes);
      try {
        parseFrom(bytes);
      } catch (IOException e) {}
    }
  }

  public static final Parcelable.Creator<WMPFAuthorizeByWxFacePayRequest> CREATOR = new Parcelable.Creator<WMPFAuthorizeByWxFacePayRequest>() {

      @Override
      public WMPFAuthorizeByWxFacePayRequest createFromParcel(Parcel source) {
          return new WMPFAuthorizeByWxFacePayRequest(source);
      }

      @Override
      public WMPFAuthorizeByWxFacePayRequest[] newArray(int size) {
          return new WMPFAuthorizeByWxFacePayRequest[size];
      }

  };

  @Override
  public int describeContents() {
      return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Starts empty so that a failed encoding is written as length 0 with no bytes.
    byte[] bytes = new byte[0];
    try {
      bytes = toByteArray();
    } catch (IOException e) {
    }
    dest.writeInt(bytes.length);
    if(bytes.length > 0) {
      dest.writeByteArray(bytes);
    }
  }
}
