package com.cylero.mjb.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Turns a password into its MD5 hex digest, so the plain text never leaves the device.
 */
public class PasswordEncryptor {

    public static String encrypt(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(password.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
