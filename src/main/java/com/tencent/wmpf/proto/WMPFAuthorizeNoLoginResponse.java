/*
 * Encodes a response that holds only the inherited baseResponse, which is required, as protobuf,
 * and moves it through Android Parcels as a length-prefixed byte array. The op method picks its
 * work by id: 0 writes, 1 computes the size, 2 parses a whole buffer, and 3 reads one tagged field
 * into a builder. Writing and full parsing both throw UninitializedMessageException when
 * baseResponse is null.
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

@SuppressWarnings("ALL")
public class WMPFAuthorizeNoLoginResponse extends WMPFResponse {

  @Override
  protected final int op(int id, Object... args) throws IOException {
    if (id == 0) {
      OutputWriter output = (OutputWriter)args[0];
      // The message is refused before anything is written, so no output lacks its required field.
      if (baseResponse == null) {
        throw new UninitializedMessageException("Not all required fields were included: baseResponse");
      }
      if (baseResponse != null) {
        // Tag 1 and the size from computeSize come before the nested content, so the two must
        // agree.
        output.writeMessage(1, baseResponse.computeSize());
        baseResponse.writeFields(output);
      }
      return 0;
    } else if (id == 1) {
      int totalSize = 0;
      // Returns 0 for a null baseResponse without throwing, unlike the write and parse branches.
      if (baseResponse != null) {
        totalSize += ComputeSizeUtil.computeMessageSize(1, baseResponse.computeSize());
      }
      return totalSize;
    } else if (id == 2) {
      InputReader input = new InputReader((byte[])args[0], unknownTagHandler);
      int typeId = getNextFieldNumber(input);
      // Ends at a field number of 0 or less; a rejected field has its content skipped so that
      // later fields are still read.
      while (typeId > 0) {
        if (!super.populateBuilderWithField(input, this, typeId)) {
          // skip the content of an unknown field
          input.getPreviousTagDataTypeAndReadContent();
        }
        typeId = getNextFieldNumber(input);
      }
      // Checked after all fields are read, so a buffer without field 1 fails even though it parsed
      // without error.
      if (baseResponse == null) {
        throw new UninitializedMessageException("Not all required fields were included: baseResponse");
      }
      return 0;
    } else if (id == 3) {
      InputReader input = (InputReader)args[0];
      WMPFAuthorizeNoLoginResponse builder = (WMPFAuthorizeNoLoginResponse)args[1];
      final int tagType = (Integer)args[2];
      switch(tagType) {
        case 1: {
          LinkedList<byte[]> baseResponseLst = input.readMessages(tagType);
          int len = baseResponseLst.size();
          // With several copies of field 1, each one replaces the last and the final copy wins.
          for (int i = 0; i < len; i++) {
            byte[] eachBinData = baseResponseLst.get(i);
            WMPFBaseResponse builderBaseResponse = new WMPFBaseResponse();
            InputReader innerInputReader = new InputReader(eachBinData, unknownTagHandler);
            boolean boolBaseResponse = true;
            int nestedFieldBaseResponse = 0;
            // Reads nested fields until populateBuilderWithField returns false.
            while(boolBaseResponse) {
              nestedFieldBaseResponse = getNextFieldNumber(innerInputReader);
              boolBaseResponse = builderBaseResponse.populateBuilderWithField(innerInputReader,
                  builderBaseResponse, nestedFieldBaseResponse);
            }
            builder.baseResponse = builderBaseResponse;
          }
          return 0;
        }
        default: return -1;
      }
    }
    return -1;
  }

  public WMPFAuthorizeNoLoginResponse() {
  }

  protected WMPFAuthorizeNoLoginResponse(Parcel in) {
    int size = in.readInt();
    // A length of 0 or less skips parsing, and baseResponse stays null. A parse IOException is
    // swallowed.
    if(size > 0) {
      byte[] bytes = new byte[size];
      in.readByteArray(bytes);
      try {
        parseFrom(bytes);
      } catch (IOException e) {}
    }
  }

  public static final Parcelable.Creator<WMPFAuthorizeNoLoginResponse> CREATOR = new Parcelable.Creator<WMPFAuthorizeNoLoginResponse>() {

      @Override
      public WMPFAuthorizeNoLoginResponse createFromParcel(Parcel source) {
          return new WMPFAuthorizeNoLoginResponse(source);
      }

      @Override
      public WMPFAuthorizeNoLoginResponse[] newArray(int size) {
          return new WMPFAuthorizeNoLoginResponse[size];
      }

  };

  @Override
  public int describeContents() {
      return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Stays empty when encoding throws, which writes length 0 and no bytes.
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
