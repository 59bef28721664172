package net.jarlehansen.protobuf.input;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.WireFormat;

import net.jarlehansen.protobuf.UnknownTagHandler;

import java.io.IOException;
import java.util.LinkedList;

/**
 * Stand-in for outside code: reads tagged fields from a message's bytes through protobuf-java's
 * CodedInputStream. Each read takes the content of the field whose number was read last.
 */
public class InputReader {
    private final CodedInputStream input;
    private final UnknownTagHandler unknownTagHandler;
    private int previousTag;

    public InputReader(byte[] data, UnknownTagHandler unknownTagHandler) {
        this.input = CodedInputStream.newInstance(data);
        this.unknownTagHandler = unknownTagHandler;
    }

    /**
     * @return the number of the next field, or 0 at the end of the data
     */
    public int getNextFieldNumber() throws IOException {
        previousTag = input.readTag();
        return WireFormat.getTagFieldNumber(previousTag);
    }

    public int readInteger(int fieldNumber) throws IOException {
        return input.readInt32();
    }

    public long readLong(int fieldNumber) throws IOException {
        return input.readInt64();
    }

    public boolean readBoolean(int fieldNumber) throws IOException {
        return input.readBool();
    }

    public String readString(int fieldNumber) throws IOException {
        return input.readString();
    }

    /**
     * @return the bytes of the nested message at this field
     */
    public LinkedList<byte[]> readMessages(int fieldNumber) throws IOException {
        LinkedList<byte[]> messages = new LinkedList<>();
        messages.add(input.readByteArray());
        return messages;
    }

    /**
     * Reads past the content of a field that the message does not know.
     */
    public void getPreviousTagDataTypeAndReadContent() throws IOException {
        unknownTagHandler.unknownTag(WireFormat.getTagFieldNumber(previousTag));
        input.skipField(previousTag);
    }
}
