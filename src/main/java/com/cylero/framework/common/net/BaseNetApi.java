/*
 * Common base type of a module's network API class.
 */
package com.cylero.framework.common.net;

public abstract class BaseNetApi {
}
