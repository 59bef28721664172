/*
 * Carries a registration result as an int code and an errMsg string next to the required
 * baseResponse, and converts it to and from protobuf-style bytes and an Android Parcel. op code 0
 * writes fields 1 to 3, code 1 sizes them under matching rules, and code 2 parses through the base
 * class's populateBuilderWithField and then requires baseResponse. Code 3 stores one field into a
 * given builder. writeToParcel produces the length-prefixed bytes that the Parcel constructor
 * reads back.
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

public class WMPFRegisterMiniProgramDeviceResponse extends WMPFResponse {
          
    public int code;

    
    public String errMsg;

    
    /**
     * errMsg starts null and is omitted until it is set; code starts at 0 and is always written.
     */
    public WMPFRegisterMiniProgramDeviceResponse() {
        
        
    }
	
	// op codes: 0 = write, 1 = compute size, 2 = parse, 3 = read single field
	@Override
	protected final int op(final int op, java.lang.Object... args) throws IOException {
	if (op == 0) {
	final OutputWriter writer = (OutputWriter)args[0];
	// baseResponse is required, and writing fails before any output when it is missing.
	if (baseResponse == null) {
		throw new UninitializedMessageException("Not all required fields were included: baseResponse");
	}
	if (baseResponse != null) {
	writer.writeMessage(1, baseResponse.computeSize());
	baseResponse.writeFields(writer);
	} 
	// code is a primitive, so field 2 is always written; a code of 0 still appears on the wire.
	writer.writeInteger(2, code);
	if (errMsg != null) { 
	writer.writeString(3, errMsg);
	} 
	} else if (op == 1) {
	int _totalSize_ = 0;

	if (baseResponse != null) {
	_totalSize_ += ComputeSizeUtil.computeMessageSize(1, baseResponse.computeSize());
	}
	
	// Counts code even when it is 0, matching the unconditional write in op 0.
	_totalSize_ += ComputeSizeUtil.computeIntegerSize(2, code);
	if (errMsg != null) { 
	_totalSize_ += ComputeSizeUtil.computeStringSize(3, errMsg);
	}
        
	return _totalSize_;
	} else if (op == 2) {
	final byte[] data = (byte[])args[0];
	final InputReader reader = new InputReader(data, unknownTagHandler);
	final WMPFResponse builder = this;

	boolean done = false;
      int nextFieldNumber = WMPFResponse.getNextFieldNumber(reader);
      while (!done && nextFieldNumber > 0) {
		if (!super.populateBuilderWithField(reader, builder, nextFieldNumber)) {
		reader.getPreviousTagDataTypeAndReadContent();
		}

          // A field number of zero or less ends the parse loop.
          nextFieldNumber = WMPFResponse.getNextFieldNumber(reader);
          if (nextFieldNumber <= 0) {
              done = true;
          }
      }
	// The required check runs after the whole buffer is read, so input missing field 1 is rejected
	// even if code and errMsg were read.
	if (baseResponse == null) {
		throw new UninitializedMessageException("Not all required fields were included: baseResponse");
	}

	} else if (op == 3) {
	final InputReader reader = (InputReader)args[0];
	final WMPFRegisterMiniProgramDeviceResponse builder = (WMPFRegisterMiniProgramDeviceResponse)args[1];
	final int fieldNumber = (Integer)args[2];

	switch (fieldNumber) {
	case 1:
			// All occurrences of field 1 are decoded into separate WMPFBaseResponse objects, and
			// the last one replaces any earlier ones.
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
 // The nested decode stops at the first field populateBuilderWithField does not accept, or at the
 // end of the data.
 int nestedField = WMPFResponse.getNextFieldNumber(innerInputReader);
			boolBaseResponse = nestedBuilder.populateBuilderWithField(innerInputReader, nestedBuilder, nestedField);
		}
 }
			
			builder.baseResponse = builderBaseResponse;
			}
				break;
	case 2:
			
			builder.code = reader.readInteger(fieldNumber);
			break;
	case 3:
			
			builder.errMsg = reader.readString(fieldNumber);
			break;
        default:
            // -1 signals a field number outside 1 to 3.
            return -1;
	} 
	} else {
	return -1;
	}
	return 0;
	}
	
	
    public static final Parcelable.Creator<WMPFRegisterMiniProgramDeviceResponse> CREATOR = new Parcelable.Creator<WMPFRegisterMiniProgramDeviceResponse>() {
        @Override
        public WMPFRegisterMiniProgramDeviceResponse createFromParcel(Parcel source) {
            return new WMPFRegisterMiniProgramDeviceResponse(source);
        }

        @Override
        public WMPFRegisterMiniProgramDeviceResponse[] newArray(int size) {
            return new WMPFRegisterMiniProgramDeviceResponse[size];
        }
    };

    protected WMPFRegisterMiniProgramDeviceResponse(Parcel in) {
        	// A length of zero or less skips parsing, leaving code 0, errMsg null and baseResponse
        	// untouched.
        	int bytesLen = in.readInt();
        if (bytesLen > 0) {
            byte[] bytes = new byte[bytesLen];
            in.readByteArray(bytes);
            try {
                // A parse IOException is caught, so the returned object holds whatever was read
                // before the failure.
                parseFrom(bytes);
            } catch (IOException e) {
                // empty
            }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    		// If toByteArray throws, the empty array stays, so only a zero length reaches the
    		// Parcel.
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
