/*
 * A failure the app drops without telling the user: observers neither show nor log it.
 */
package com.cylero.framework.common.net;

public class SilentException extends RuntimeException {
}
