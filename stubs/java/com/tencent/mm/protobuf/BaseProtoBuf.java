package com.tencent.mm.protobuf;

import net.jarlehansen.protobuf.UnknownTagHandler;
import net.jarlehansen.protobuf.input.InputReader;
import net.jarlehansen.protobuf.output.OutputWriter;

import java.io.IOException;

/**
 * Stand-in for outside code: the base of the protobuf messages in com.tencent.wmpf.proto, written
 * from their calls. A message implements op(type, ...): 0 writes its fields, 1 computes their size,
 * 2 parses a whole buffer, 3 reads one field and answers -1 for a field it does not know.
 */
public abstract class BaseProtoBuf {

    protected UnknownTagHandler unknownTagHandler = fieldNumber -> {
    };

    protected abstract int op(int type, Object... objs) throws IOException;

    public int computeSize() throws IOException {
        return op(1);
    }

    public void writeFields(OutputWriter output) throws IOException {
        op(0, output);
    }

    public byte[] toByteArray() throws IOException {
        byte[] bytes = new byte[computeSize()];
        OutputWriter output = new OutputWriter(bytes);
        writeFields(output);
        output.checkNoSpaceLeft();
        return bytes;
    }

    public BaseProtoBuf parseFrom(byte[] data) throws IOException {
        op(2, data);
        return this;
    }

    /**
     * @return the number of the next field, or 0 at the end of the data
     */
    public static int getNextFieldNumber(InputReader reader) throws IOException {
        return reader.getNextFieldNumber();
    }

    /**
     * @return false when the builder does not know the field, which then stays unread
     */
    public boolean populateBuilderWithField(InputReader reader, BaseProtoBuf builder, int fieldNumber) throws IOException {
        return op(3, reader, builder, fieldNumber) == 0;
    }
}
