/*
 * Carries a push token and its expiry time next to the superclass's required baseResponse, and
 * converts the whole message to and from protobuf-style bytes and an Android Parcel. The op method
 * branches on an integer code. Writing emits fields 1 to 3 in order, and sizing counts the same
 * fields under the same rules, so a writer can be sized before it is filled. Parsing walks the
 * tags and hands each one to the base class's populateBuilderWithField. The Parcel constructor and
 * writeToParcel wrap the byte form behind an int length prefix.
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

public class WMPFPushTokenResponse extends WMPFResponse {
          
    public String pushToken;

    
    public int expireTimestamp;

    
    public WMPFPushTokenResponse() {
        // pushToken starts as an empty string rather than null, so a freshly built object still
        // writes field 2; expireTimestamp starts at 0.
        pushToken = "";
        
    }
	
	// op codes: 0 = write, 1 = compute size, 2 = parse, 3 = read single field
	@Override
	protected final int op(final int op, java.lang.Object... args) throws IOException {
	if (op == 0) {
	final OutputWriter writer = (OutputWriter)args[0];
	// baseResponse is required: writing throws before any byte is emitted, so a message missing
	// field 1 is never partly written.
	if (baseResponse == null) {
		throw new UninitializedMessageException("Not all required fields were included: baseResponse");
	}
	if (baseResponse != null) {
	writer.writeMessage(1, baseResponse.computeSize());
	baseResponse.writeFields(writer);
	} 
	if (pushToken != null) { 
	writer.writeString(2, pushToken);
	} 
	// A primitive int has no null state, so field 3 is always written, even when it is 0.
	writer.writeInteger(3, expireTimestamp);
	} else if (op == 1) {
	int _totalSize_ = 0;

	if (baseResponse != null) {
	_totalSize_ += ComputeSizeUtil.computeMessageSize(1, baseResponse.computeSize());
	}
	
	if (pushToken != null) { 
	_totalSize_ += ComputeSizeUtil.computeStringSize(2, pushToken);
	}
        
	// Must match op 0 field for field; for example, a null pushToken is left out both here and
	// there, so the nested length prefix stays correct.
	_totalSize_ += ComputeSizeUtil.computeIntegerSize(3, expireTimestamp);
	return _totalSize_;
	} else if (op == 2) {
	final byte[] data = (byte[])args[0];
	final InputReader reader = new InputReader(data, unknownTagHandler);
	final WMPFResponse builder = this;

	boolean done = false;
      // A field number of zero or less marks the end of the buffer; a field the base hook does not
      // take is read and dropped so the reader moves past it.
      int nextFieldNumber = WMPFResponse.getNextFieldNumber(reader);
      while (!done && nextFieldNumber > 0) {
		if (!super.populateBuilderWithField(reader, builder, nextFieldNumber)) {
		reader.getPreviousTagDataTypeAndReadContent();
		}

          nextFieldNumber = WMPFResponse.getNextFieldNumber(reader);
          if (nextFieldNumber <= 0) {
              done = true;
          }
      }
	// Checked only after the whole buffer is consumed, so bytes without field 1 fail even when
	// fields 2 and 3 were read.
	if (baseResponse == null) {
		throw new UninitializedMessageException("Not all required fields were included: baseResponse");
	}

	} else if (op == 3) {
	final InputReader reader = (InputReader)args[0];
	final WMPFPushTokenResponse builder = (WMPFPushTokenResponse)args[1];
	final int fieldNumber = (Integer)args[2];

	switch (fieldNumber) {
	case 1:
			// readMessages returns every occurrence of field 1; each is decoded into a fresh
			// WMPFBaseResponse and assigned in turn, so the last one wins.
			LinkedList<byte[]> baseResponseLst = reader.readMessages(fieldNumber);
			int len = baseResponseLst.size();
			for (int index = 0; index < len; index++)
			{
				byte[] eachBinData = (byte[])baseResponseLst.get(index);
				final WMPFBaseResponse builderBaseResponse = new WMPFBaseResponse();
 {
		final InputReader innerInputReader = new InputReader(eachBinData, unknownTagHandler);
		final WMPFBaseResponse nestedBuilder = builderBaseResponse;
		boolean boolBaseResponse = true;
 while (boolBaseResponse)
 {
 // The nested decode continues only while populateBuilderWithField returns true, so it stops at
 // the end of the data or at the first field it does not claim.
 int nestedField = WMPFResponse.getNextFieldNumber(innerInputReader);
			boolBaseResponse = nestedBuilder.populateBuilderWithField(innerInputReader, nestedBuilder, nestedField);
		}
 }
			
			builder.baseResponse = builderBaseResponse;
			}
				break;
	case 2:
			builder.pushToken = reader.readString(fieldNumber);
			break;
	case 3:
			
			builder.expireTimestamp = reader.readInteger(fieldNumber);
			break;
        default:
            // -1 reports a field number this message does not define; the same value is returned
            // for an unknown op code.
            return -1;
	} 
	} else {
	return -1;
	}
	return 0;
	}
	
	
    public static final Parcelable.Creator<WMPFPushTokenResponse> CREATOR = new Parcelable.Creator<WMPFPushTokenResponse>() {
        @Override
        public WMPFPushTokenResponse createFromParcel(Parcel source) {
            return new WMPFPushTokenResponse(source);
        }

        @Override
        public WMPFPushTokenResponse[] newArray(int size) {
            return new WMPFPushTokenResponse[size];
        }
    };

    protected WMPFPushTokenResponse(Parcel in) {
        	// The Parcel holds an int length followed by that many bytes. A length of zero or less
        	// leaves the fields at Java defaults, with pushToken null, because the no-argument
        	// constructor is not run.
        	int bytesLen = in.readInt();
        if (bytesLen > 0) {
            byte[] bytes = new byte[bytesLen];
            in.readByteArray(bytes);
            try {
                // An IOException is caught, so the object keeps whatever fields were read before
                // the failure.
                parseFrom(bytes);
            } catch (IOException e) {
                // empty
            }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    		// If serialization throws, the empty array remains and only a zero length is written,
    		// which the Parcel constructor reads back as an unparsed object.
    		byte[] bytes = new byte[0];
        try {
            bytes = toByteArray();
        } catch (IOException e) {
            // empty
        }
        dest.writeInt(bytes.length);
        if (bytes.length > 0) {
            dest.writeByteArray(bytes);
        }
    }

	@Override
	public int describeContents() {
	return 0;
	}	
	
  
}
