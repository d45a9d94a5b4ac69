/*
 * Fills the base interceptor's hooks for common parameters. The query and form hooks each build a
 * new PublicParam on every call and put its JSON under the "publicParams" key, so the values
 * reflect the login state at that moment.
 */
package com.cylero.mjb.api.intercepters;

import com.cylero.framework.common.interceptor.BaseParamsInterceptor;

import java.util.HashMap;
import java.util.Map;

public class ApiParamsInterceptor extends BaseParamsInterceptor {

    @Override
    public Map<String, String> getQueryParamMap() {
        Map<String, String> queryParamMap = new HashMap<>();
        queryParamMap.put("publicParams", new PublicParam().toString());
        return queryParamMap;
    }

    @Override
    public Map<String, String> getFormBodyParamMap() {
        Map<String, String> formMap = new HashMap<>();
        formMap.put("publicParams", new PublicParam().toString());
        return formMap;
    }

    @Override
    public Map<String, String> getHeaderMap() {
        // The header hook returns null rather than an empty map.
        return null;
    }
}
