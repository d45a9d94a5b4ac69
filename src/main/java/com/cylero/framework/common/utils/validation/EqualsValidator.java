/*
 * A value must equal one of the allowed values.
 */
package com.cylero.framework.common.utils.validation;

import java.util.Arrays;

public class EqualsValidator {

    @SafeVarargs
    public static <T> Validator create(T value, T... allowed) {
        return input -> Arrays.asList(allowed).contains(value);
    }
}
