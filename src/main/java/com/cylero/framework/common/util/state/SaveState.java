/*
 * Marks a field that StateSaver saves into the instance state under key and restores from it.
 */
package com.cylero.framework.common.util.state;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SaveState {
    String key();
}
