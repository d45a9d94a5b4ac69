/*
 * A failure whose message is meant for the user as it is (shown by EmptyObserver and
 * ValidationRunner, and by ErrorMessageResolver).
 */
package com.cylero.framework.common.exception;

public class MessageException extends RuntimeException {

    public MessageException(String message) {
        super(message);
    }
}
