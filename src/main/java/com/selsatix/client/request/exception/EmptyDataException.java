package com.selsatix.client.request.exception;

/**
 * Thrown in a request chain when the answer holds no data. SimpleBaseSubscriber shows its message,
 * or a default tip when it has none, through the empty-data error delegates.
 */
public class EmptyDataException extends RuntimeException {

    public EmptyDataException() {
        super();
    }

    public EmptyDataException(String message) {
        super(message);
    }
}
