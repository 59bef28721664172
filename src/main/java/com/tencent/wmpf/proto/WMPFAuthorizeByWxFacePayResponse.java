/*
 * Encodes a response as protobuf and moves it through Android Parcels as a length-prefixed byte
 * array. The response holds the inherited baseResponse as required field 1 and the resultJson
 * string as field 2. The op method picks its work by id: 0 writes, 1 computes the size, 2 parses a
 * whole buffer, and 3 reads one tagged field into a builder. Writing and full parsing both throw
 * UninitializedMessageException when baseResponse is null, but sizing does not throw.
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
public class WMPFAuthorizeByWxFacePayResponse extends WMPFResponse {

  @Override
  protected final int op(int id, Object... args) throws IOException {
    if (id == 0) {
      OutputWriter output = (OutputWriter)args[0];
      // baseResponse is required, so encoding fails before any byte is written rather than
      // producing a message without it.
      if (baseResponse == null) {
        throw new UninitializedMessageException("Not all required fields were included: baseResponse");
      }
      if (baseResponse != null) {
        output.writeMessage(1, baseResponse.computeSize());
        baseResponse.writeFields(output);
      }
      // A null string is left out. An empty string is still written as field 2.
      if(resultJson != null) {
        output.writeString(2, resultJson);
      }
      return 0;
    } else if (id == 1) {
      int totalSize = 0;
      if (baseResponse != null) {
        totalSize += ComputeSizeUtil.computeMessageSize(1, baseResponse.computeSize());
      }
      // For resultJson "ok" this adds 4: one tag byte, one length byte and two data bytes.
      if(resultJson != null) {
        totalSize += ComputeSizeUtil.computeStringSize(2, resultJson);
      }
      return totalSize;
    } else if (id == 2) {
      InputReader input = new InputReader((byte[])args[0], unknownTagHandler);
      int typeId = getNextFieldNumber(input);
      // A field number of 0 or less ends the loop; rejected fields have their content skipped so
      // that reading continues.
      while (typeId > 0) {
        if (!super.populateBuilderWithField(input, this, typeId)) {
          // skip the content of an unknown field
          input.getPreviousTagDataTypeAndReadContent();
        }
        typeId = getNextFieldNumber(input);
      }
      // The check comes only after the loop because field 1 may appear anywhere in the input.
      if (baseResponse == null) {
        throw new UninitializedMessageException("Not all required fields were included: baseResponse");
      }
      return 0;
    } else if (id == 3) {
      InputReader input = (InputReader)args[0];
      WMPFAuthorizeByWxFacePayResponse builder = (WMPFAuthorizeByWxFacePayResponse)args[1];
      final int tagType = (Integer)args[2];
      switch(tagType) {
        case 1: {
          LinkedList<byte[]> baseResponseLst = input.readMessages(tagType);
          int len = baseResponseLst.size();
          // A later copy of field 1 replaces an earlier one, so the last copy wins.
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
        case 2: {
          // A repeated field 2 overwrites the earlier value and keeps the last string read.
          builder.resultJson = input.readString(tagType);
          return 0;
        }
        default: return -1;
      }
    }
    return -1;
  }

  /**
   * Stays null unless it is set or parsed, and while null it is not encoded.
   */
  public String resultJson;

  public WMPFAuthorizeByWxFacePayResponse() {
  }

  protected WMPFAuthorizeByWxFacePayResponse(Parcel in) {
    int size = in.readInt();
    // If the length is 0 or less, nothing is parsed and baseResponse stays unset. A parse
    // IOException is swallowed.
    if(size > 0) {
      byte[] bytes = new byte[size];
      in.readByteArray(bytes);
      try {
        parseFrom(bytes);
      } catch (IOException e) {}
    }
  }

  public static final Parcelable.Creator<WMPFAuthorizeByWxFacePayResponse> CREATOR = new Parcelable.Creator<WMPFAuthorizeByWxFacePayResponse>() {

      @Override
      public WMPFAuthorizeByWxFacePayResponse createFromParcel(Parcel source) {
          return new WMPFAuthorizeByWxFacePayResponse(source);
      }

      @Override
      public WMPFAuthorizeByWxFacePayResponse[] newArray(int size) {
          return new WMPFAuthorizeByWxFacePayResponse[size];
      }

  };

  @Override
  public int describeContents() {
      return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Starts empty so that a failed encoding is parceled as length 0 with no bytes.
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
