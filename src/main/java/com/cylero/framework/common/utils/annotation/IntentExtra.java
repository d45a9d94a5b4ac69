/*
 * Marks an activity field that the base activity fills from the starting Intent's extra under key
 * (see IntentExtraInjector).
 */
package com.cylero.framework.common.utils.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface IntentExtra {
    String key();
}
