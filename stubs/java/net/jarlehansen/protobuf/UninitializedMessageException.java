package net.jarlehansen.protobuf;

/**
 * Stand-in for outside code: a message is written or parsed without one of its required fields.
 */
public class UninitializedMessageException extends RuntimeException {
    public UninitializedMessageException(String message) {
        super(message);
    }
}
