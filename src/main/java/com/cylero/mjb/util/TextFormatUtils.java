package com.cylero.mjb.util;

import android.text.TextUtils;

/**
 * Display formats for text.
 */
public class TextFormatUtils {

    /**
     * Masks the middle four digits of an 11-digit phone number (138****0000); other values are
     * returned unchanged.
     */
    public static String formatPhoneNumber(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
