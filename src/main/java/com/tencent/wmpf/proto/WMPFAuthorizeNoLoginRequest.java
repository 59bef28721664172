/*
 * Encodes a request as protobuf and carries it through Android Parcels as a length-prefixed byte
 * array. The request holds the inherited baseRequest as field 1 and five strings as fields 2 to 6:
 * deviceTicket, deviceInfo, ticket, appId and scope. The op method picks its work by id: 0 writes,
 * 1 computes the size, 2 parses a whole buffer, and 3 reads one tagged field into a builder. No
 * field is required, so every branch accepts an object with all fields null.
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
public class WMPFAuthorizeNoLoginRequest extends WMPFRequest {
  @Override
  protected final int op(int id, Object... args) throws IOException {
    if (id == 0) {
      OutputWriter output = (OutputWriter)args[0];
      // The nested message is prefixed with its computed size, so computeSize must match what
      // writeFields then emits.
      if (baseRequest != null) {
        output.writeMessage(1, baseRequest.computeSize());
        baseRequest.writeFields(output);
      }
      // Each non-null string goes out under its own field number in ascending order. Null strings
      // are omitted and empty ones are kept.
      if(deviceTicket != null) {
        output.writeString(2, deviceTicket);
      }
      if(deviceInfo != null) {
        output.writeString(3, deviceInfo);
      }
      if(ticket != null) {
        output.writeString(4, ticket);
      }
      if(appId != null) {
        output.writeString(5, appId);
      }
      if(scope != null) {
        output.writeString(6, scope);
      }
      return 0;
    } else if (id == 1) {
      // Each term mirrors one write above. For example, appId "wx" adds 4: one tag byte, one
      // length byte and two data bytes.
      int totalSize = 0;
      if (baseRequest != null) {
        totalSize += ComputeSizeUtil.computeMessageSize(1, baseRequest.computeSize());
      }
      if(deviceTicket != null) {
        totalSize += ComputeSizeUtil.computeStringSize(2, deviceTicket);
      }
      if(deviceInfo != null) {
        totalSize += ComputeSizeUtil.computeStringSize(3, deviceInfo);
      }
      if(ticket != null) {
        totalSize += ComputeSizeUtil.computeStringSize(4, ticket);
      }
      if(appId != null) {
        totalSize += ComputeSizeUtil.computeStringSize(5, appId);
      }
      if(scope != null) {
        totalSize += ComputeSizeUtil.computeStringSize(6, scope);
      }
      return totalSize;
    } else if (id == 2) {
      InputReader input = new InputReader((byte[])args[0], unknownTagHandler);
      int typeId = getNextFieldNumber(input);
      // Stops at a field number of 0 or less, and skips the content of any field that
      // populateBuilderWithField rejects.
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
      WMPFAuthorizeNoLoginRequest builder = (WMPFAuthorizeNoLoginRequest)args[1];
      final int tagType = (Integer)args[2];
      switch(tagType) {
        case 1: {
          LinkedList<byte[]> baseRequestLst = input.readMessages(tagType);
          int len = baseRequestLst.size();
          // Each copy of field 1 replaces the previous one, so the last copy wins.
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
        // Cases 2 to 6 each store one string. If a tag repeats, the last value read is kept.
        case 2: {
          builder.deviceTicket = input.readString(tagType);
          return 0;
        }
        case 3: {
          builder.deviceInfo = input.readString(tagType);
          return 0;
        }
        case 4: {
          builder.ticket = input.readString(tagType);
          return 0;
        }
        case 5: {
          builder.appId = input.readString(tagType);
          return 0;
        }
        case 6: {
          builder.scope = input.readString(tagType);
          return 0;
        }
        // -1 tells the caller that this class does not handle the tag.
        default: return -1;
      }
    }
    return -1;
  }

  /**
   * Fields 2 to 6 are each null until set or parsed, and a null field is not encoded.
   */
  public String deviceTicket;
  public String deviceInfo;
  public String ticket;
  public String appId;
  public String scope;

  public WMPFAuthorizeNoLoginRequest() {
  }

  protected WMPFAuthorizeNoLoginRequest(Parcel in) {
    int size = in.readInt();
    // A length of 0 or less leaves all fields null. A parse IOException is swallowed and keeps the
    // fields read so far.
    if(size > 0) {
      byte[] bytes = new byte[size];
      in.readByteArray(bytes);
      try {
        parseFrom(bytes);
      } catch (IOException e) {}
    }
  }

  public static final Parcelable.Creator<WMPFAuthorizeNoLoginRequest> CREATOR = new Parcelable.Creator<WMPFAuthorizeNoLoginRequest>() {

      @Override
      public WMPFAuthorizeNoLoginRequest createFromParcel(Parcel source) {
          return new WMPFAuthorizeNoLoginRequest(source);
      }

      @Override
      public WMPFAuthorizeNoLoginRequest[] newArray(int size) {
          return new WMPFAuthorizeNoLoginRequest[size];
      }

  };

  @Override
  public int describeContents() {
      return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // If encoding throws, the array stays empty and only a 0 length is written.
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
