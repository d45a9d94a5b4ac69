/*
 * Marks a fragment field that the base fragment fills from the fragment's arguments under key.
 */
package com.cylero.framework.common.util.args;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Argument {
    String key();
}
