/*
 * Builds each validator for one input and checks isValid(), first on text in a TextView and then
 * on plain values and arrays.
 */
package com.cylero.framework.common.utils.validation;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ValidationTest {
    private final TextView field = new TextView(RuntimeEnvironment.getApplication());

    @Test
    public void fieldRulesOnGoodAndBadInput() {
        field.setText("  ");
        assertFalse(RequiredValidator.create(field, true).isValid());
        assertTrue(RequiredValidator.create(field, false).isValid());
        // " 12345 " is 7 characters with its spaces and 5 without, against a range of 4 to 6; the
        // flag decides which result holds.
        field.setText(" 12345 ");
        assertTrue(LengthValidator.create(field, true, 4, 6).isValid());
        assertFalse(LengthValidator.create(field, false, 4, 6).isValid());
        field.setText("123");
        // "123" has 3 characters, below the minimum of 4.
        assertFalse(LengthValidator.create(field, true, 4, 6).isValid());

        field.setText("小明a1");
        assertTrue(TextValidator.create(field, true, "^[a-zA-Z0-9\u4E00-\u9FA5]+$").isValid());
        field.setText("a b");
        // The pattern allows only letters, digits and the given CJK range, so the space in "a b"
        // fails it.
        assertFalse(TextValidator.create(field, true, "^[a-zA-Z0-9\u4E00-\u9FA5]+$").isValid());
    }

    @Test
    public void valueAndSelectionRules() {
        assertTrue(EqualsValidator.create("AB12", "AB12").isValid());
        // With an array, the value is checked against its elements; "AB13" is not among {"AB12"}.
        assertFalse(EqualsValidator.create("AB13", new String[]{"AB12"}).isValid());
        assertTrue(EqualsValidator.create(true, new Boolean[]{true}).isValid());
        assertFalse(EqualsValidator.create(false, true).isValid());
        assertTrue(NonNullValidator.of("30年").isValid());
        // A null value fails; any non-null string passes.
        assertFalse(NonNullValidator.of(null).isValid());
    }
}
