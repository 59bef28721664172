package net.jarlehansen.protobuf.output;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;

import net.jarlehansen.protobuf.ComputeSizeUtil;

import java.io.IOException;
import java.util.List;

/**
 * Stand-in for outside code: writes tagged fields into a buffer of the message's computed size,
 * through protobuf-java's CodedOutputStream.
 */
public class OutputWriter {
    private final CodedOutputStream output;

    public OutputWriter(byte[] buffer) {
        output = CodedOutputStream.newInstance(buffer);
    }

    public void writeInteger(int fieldNumber, int value) throws IOException {
        output.writeInt32(fieldNumber, value);
    }

    public void writeLong(int fieldNumber, long value) throws IOException {
        output.writeInt64(fieldNumber, value);
    }

    public void writeBoolean(int fieldNumber, boolean value) throws IOException {
        output.writeBool(fieldNumber, value);
    }

    public void writeString(int fieldNumber, String value) throws IOException {
        output.writeString(fieldNumber, value);
    }

    /**
     * Writes the tag and length of a nested message; its fields follow.
     */
    public void writeMessage(int fieldNumber, int size) throws IOException {
        output.writeTag(fieldNumber, WireFormat.WIRETYPE_LENGTH_DELIMITED);
        output.writeUInt32NoTag(size);
    }

    public void writeList(int fieldNumber, int dataType, List<?> list) throws IOException {
        for (Object item : list) {
            output.writeString(fieldNumber, ComputeSizeUtil.stringItem(dataType, item));
        }
    }

    /**
     * Fails when the fields written are fewer than the size computed for them.
     */
    public void checkNoSpaceLeft() {
        output.checkNoSpaceLeft();
    }
}
