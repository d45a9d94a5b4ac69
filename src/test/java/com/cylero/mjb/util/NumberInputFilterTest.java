/*
 * Robolectric tests of NumberInputFilter with limits of 4 integer and 2 decimal digits, fed one
 * key at a time at the end of a field, or whole pasted strings at chosen positions.
 */
package com.cylero.mjb.util;

import android.text.SpannableStringBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class NumberInputFilterTest {

    /** Types each character at the end, as a keyboard does, and returns what the field holds. */
    private static String type(NumberInputFilter filter, String keys) {
        SpannableStringBuilder field = new SpannableStringBuilder();
        for (char c : keys.toCharArray()) {
            String key = String.valueOf(c);
            // A null result means the key is kept as typed; anything else replaces it.
            CharSequence out = filter.filter(key, 0, 1, field, field.length(), field.length());
            field.append(out == null ? key : out);
        }
        return field.toString();
    }

    @Test
    public void limitsIntegerAndDecimalDigits() {
        // Trace: 1, 2, 3 and 4 fill the integer part, 5 is dropped, the dot, 6 and 7 pass, and 8
        // is dropped.
        assertEquals("1234.67", type(new NumberInputFilter(4, 2), "12345.678"));
        assertEquals("99.5", type(new NumberInputFilter(4, 2), "99.5"));
    }

    @Test
    public void pastedTextIsCutToTheLimits() {
        NumberInputFilter filter = new NumberInputFilter(4, 2);
        SpannableStringBuilder empty = new SpannableStringBuilder();
        assertEquals("12.34", filter.filter("12.3456", 0, 7, empty, 0, 0).toString());
        assertEquals("1234", filter.filter("123456", 0, 6, empty, 0, 0).toString());
        SpannableStringBuilder wholeAndDot = new SpannableStringBuilder("1234.");
        // With four integer digits and a dot already present, the pasted 5 is dropped; pasting at
        // the start gives nothing at all.
        assertEquals(".6", filter.filter("5.6", 0, 3, wholeAndDot, 5, 5).toString());
        assertEquals("", filter.filter("5.6", 0, 3, wholeAndDot, 0, 0).toString());
    }
}
