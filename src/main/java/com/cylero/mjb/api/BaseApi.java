/*
 * Subclass of the framework's BaseNetApi that adds no members of its own.
 */
package com.cylero.mjb.api;

import com.cylero.framework.common.net.BaseNetApi;

public class BaseApi extends BaseNetApi {
}
