package net.jarlehansen.protobuf;

/**
 * Stand-in for outside code: told of each field that a message reads past without knowing it.
 */
public interface UnknownTagHandler {
    void unknownTag(int fieldNumber);
}
