/*
 * Holds a registration request made of appId, modelId, sn and snTicket plus the superclass's
 * baseRequest, and converts it to and from protobuf-style bytes and an Android Parcel. op branches
 * on a code: 0 writes fields 1 to 5, 1 sums their encoded sizes under the same null checks, and 2
 * parses a buffer by passing each tag to the base class's populateBuilderWithField. Code 3 stores
 * one already-identified field into a given builder. Unlike the response classes, nothing here is
 * required: each field, baseRequest included, is skipped when null.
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

public class WMPFRegisterMiniProgramDeviceRequest extends WMPFRequest {
          
    public String appId;

    
    public String modelId;

    
    public String sn;

    
    public String snTicket;

    
    /**
     * All four strings start null, so each is left out of the output until it is set.
     */
    public WMPFRegisterMiniProgramDeviceRequest() {
    }
	
	// op codes: 0 = write, 1 = compute size, 2 = parse, 3 = read single field
	@Override
	protected final int op(final int op, java.lang.Object... args) throws IOException {
	if (op == 0) {
	final OutputWriter writer = (OutputWriter)args[0];
	// There is no required-field check, so a null baseRequest simply omits field 1.
	if (baseRequest != null) {
	// The nested message is framed by a length taken from computeSize and then by its fields, so
	// the two must agree for the frame to match its contents.
	writer.writeMessage(1, baseRequest.computeSize());
	baseRequest.writeFields(writer);
	} 
	if (appId != null) { 
	writer.writeString(2, appId);
	} 
	if (modelId != null) { 
	writer.writeString(3, modelId);
	} 
	if (sn != null) { 
	writer.writeString(4, sn);
	} 
	if (snTicket != null) { 
	writer.writeString(5, snTicket);
	} 
	} else if (op == 1) {
	// Mirrors op 0. For example, with only appId set, the total is computeStringSize(2, appId)
	// alone.
	int _totalSize_ = 0;

	if (baseRequest != null) {
	_totalSize_ += ComputeSizeUtil.computeMessageSize(1, baseRequest.computeSize());
	}
	
	if (appId != null) { 
	_totalSize_ += ComputeSizeUtil.computeStringSize(2, appId);
	}
        
	if (modelId != null) { 
	_totalSize_ += ComputeSizeUtil.computeStringSize(3, modelId);
	}
        
	if (sn != null) { 
	_totalSize_ += ComputeSizeUtil.computeStringSize(4, sn);
	}
        
	if (snTicket != null) { 
	_totalSize_ += ComputeSizeUtil.computeStringSize(5, snTicket);
	}
        
	return _totalSize_;
	} else if (op == 2) {
	final byte[] data = (byte[])args[0];
	final InputReader reader = new InputReader(data, unknownTagHandler);
	final WMPFRequest builder = this;

	boolean done = false;
      // The loop ends once getNextFieldNumber returns zero or less, which marks the end of the
      // data.
      int nextFieldNumber = WMPFRequest.getNextFieldNumber(reader);
      while (!done && nextFieldNumber > 0) {
		// The base hook did not claim this field, so its content is read and discarded to move the
		// reader to the next tag.
		if (!super.populateBuilderWithField(reader, builder, nextFieldNumber)) {
		reader.getPreviousTagDataTypeAndReadContent();
		}

          nextFieldNumber = WMPFRequest.getNextFieldNumber(reader);
          if (nextFieldNumber <= 0) {
              done = true;
          }
      }
	} else if (op == 3) {
	final InputReader reader = (InputReader)args[0];
	final WMPFRegisterMiniProgramDeviceRequest builder = (WMPFRegisterMiniProgramDeviceRequest)args[1];
	final int fieldNumber = (Integer)args[2];

	switch (fieldNumber) {
	case 1:
			// Every occurrence of field 1 is decoded separately into a new WMPFBaseRequest, and
			// the last one assigned is kept.
			LinkedList<byte[]> baseRequestLst = reader.readMessages(fieldNumber);
			int len = baseRequestLst.size();
			for (int index = 0; index < len; index++)
			{
				byte[] eachBinData = (byte[])baseRequestLst.get(index);
				final WMPFBaseRequest builderBaseRequest = new WMPFBaseRequest();
 {
		final InputReader innerInputReader = new InputReader(eachBinData, unknownTagHandler);
		final WMPFBaseRequest nestedBuilder = builderBaseRequest;
		boolean boolBaseRequest = true;
 while (boolBaseRequest)
 {
 // The nested loop runs only while populateBuilderWithField reports that it took the field, so it
 // ends at the first field it does not claim.
 int nestedField = WMPFRequest.getNextFieldNumber(innerInputReader);
			boolBaseRequest = nestedBuilder.populateBuilderWithField(innerInputReader, nestedBuilder, nestedField);
		}
 }
			
			builder.baseRequest = builderBaseRequest;
			}
				break;
	case 2:
			// If a string field appears more than once, a later occurrence overwrites an earlier
			// one.
			builder.appId = reader.readString(fieldNumber);
			break;
	case 3:
			
			builder.modelId = reader.readString(fieldNumber);
			break;
	case 4:
			
			builder.sn = reader.readString(fieldNumber);
			break;
	case 5:
			
			builder.snTicket = reader.readString(fieldNumber);
			break;
        default:
            // -1 tells the caller that this field number is not defined by the request.
            return -1;
	} 
	} else {
	return -1;
	}
	return 0;
	}
	
	
    public static final Parcelable.Creator<WMPFRegisterMiniProgramDeviceRequest> CREATOR = new Parcelable.Creator<WMPFRegisterMiniProgramDeviceRequest>() {
        @Override
        public WMPFRegisterMiniProgramDeviceRequest createFromParcel(Parcel source) {
            return new WMPFRegisterMiniProgramDeviceRequest(source);
        }

        @Override
        public WMPFRegisterMiniProgramDeviceRequest[] newArray(int size) {
            return new WMPFRegisterMiniProgramDeviceRequest[size];
        }
    };

    protected WMPFRegisterMiniProgramDeviceRequest(Parcel in) {
        	// The Parcel layout is an int length followed by the serialized bytes; a length of
        	// zero or less skips parsing and leaves every field null.
        	int bytesLen = in.readInt();
        if (bytesLen > 0) {
            byte[] bytes = new byte[bytesLen];
            in.readByteArray(bytes);
            try {
                // An IOException is swallowed, so a bad buffer produces a partly filled request
                // rather than an error.
                parseFrom(bytes);
            } catch (IOException e) {
                // empty
            }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    		// The empty-array fallback means a serialization failure reaches the Parcel as a zero
    		// length and no byte array.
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
