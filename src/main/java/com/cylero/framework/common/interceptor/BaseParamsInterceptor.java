/*
 * Adds the subclass's parameters to every request: the header map as headers, the query map to
 * the URL, and the form-body map to a form-encoded body after its own fields (other bodies are
 * left as they are). A null or empty map adds nothing.
 */
package com.cylero.framework.common.interceptor;

import java.io.IOException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseParamsInterceptor implements Interceptor {

    public abstract Map<String, String> getQueryParamMap();

    public abstract Map<String, String> getFormBodyParamMap();

    public abstract Map<String, String> getHeaderMap();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();

        Map<String, String> headers = getHeaderMap();
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.header(entry.getKey(), entry.getValue());
            }
        }

        Map<String, String> query = getQueryParamMap();
        if (query != null && !query.isEmpty()) {
            HttpUrl.Builder url = request.url().newBuilder();
            for (Map.Entry<String, String> entry : query.entrySet()) {
                url.addQueryParameter(entry.getKey(), entry.getValue());
            }
            builder.url(url.build());
        }

        Map<String, String> form = getFormBodyParamMap();
        if (form != null && !form.isEmpty() && request.body() instanceof FormBody) {
            FormBody oldBody = (FormBody) request.body();
            FormBody.Builder body = new FormBody.Builder();
            for (int i = 0; i < oldBody.size(); i++) {
                body.addEncoded(oldBody.encodedName(i), oldBody.encodedValue(i));
            }
            for (Map.Entry<String, String> entry : form.entrySet()) {
                body.add(entry.getKey(), entry.getValue());
            }
            builder.method(request.method(), body.build());
        }
        return chain.proceed(builder.build());
    }
}
