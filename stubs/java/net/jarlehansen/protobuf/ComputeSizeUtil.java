package net.jarlehansen.protobuf;

import com.google.protobuf.CodedOutputStream;

import java.util.List;

/**
 * Stand-in for outside code: the encoded size of each field that OutputWriter writes, taken from
 * protobuf-java.
 */
public final class ComputeSizeUtil {
    private ComputeSizeUtil() {
    }

    public static int computeIntegerSize(int fieldNumber, int value) {
        return CodedOutputStream.computeInt32Size(fieldNumber, value);
    }

    public static int computeLongSize(int fieldNumber, long value) {
        return CodedOutputStream.computeInt64Size(fieldNumber, value);
    }

    public static int computeBooleanSize(int fieldNumber, boolean value) {
        return CodedOutputStream.computeBoolSize(fieldNumber, value);
    }

    public static int computeStringSize(int fieldNumber, String value) {
        return CodedOutputStream.computeStringSize(fieldNumber, value);
    }

    /**
     * @param size the size of the nested message's own fields
     */
    public static int computeMessageSize(int fieldNumber, int size) {
        return CodedOutputStream.computeTagSize(fieldNumber) + CodedOutputStream.computeUInt32SizeNoTag(size) + size;
    }

    /**
     * @param dataType a PBField data type; lists of strings are the ones written
     */
    public static int computeListSize(int fieldNumber, int dataType, List<?> list) {
        int size = 0;
        for (Object item : list) {
            size += computeStringSize(fieldNumber, stringItem(dataType, item));
        }
        return size;
    }

    public static String stringItem(int dataType, Object item) {
        if (dataType != 1) {
            throw new IllegalArgumentException("unsupported list data type " + dataType);
        }
        return (String) item;
    }
}
