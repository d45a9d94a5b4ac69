/*
 * A list screen holding an adapter; PageLoader's DefaultViewProvider is given one.
 */
package com.cylero.framework.common.support.base;

public interface AdapterHolder {
}
