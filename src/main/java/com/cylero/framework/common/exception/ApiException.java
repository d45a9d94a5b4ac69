/*
 * A failure reported by the server: the response carried a code other than success, and its
 * message is the server's text for the user.
 */
package com.cylero.framework.common.exception;

public class ApiException extends RuntimeException {

    public ApiException(String code, String message) {
        super(message);
    }
}
