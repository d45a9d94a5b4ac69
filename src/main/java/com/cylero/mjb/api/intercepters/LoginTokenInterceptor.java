/*
 * Watches each response for a reply that signals an expired login. After the call proceeds, a
 * successful body that looks like text is copied, decoded and parsed as a Resp. If its code is -1
 * while the user is logged in, the message is posted on the default EventBus, wrapped in a
 * StringHolder. The response is returned as it came, and any exception raised while inspecting it
 * is swallowed.
 */
package com.cylero.mjb.api.intercepters;

import okio.Buffer;

import com.cylero.framework.common.login.LoginManager;
import com.cylero.mjb.api.resp.Resp;
import com.cylero.mjb.app.model.StringHolder;
import com.cylero.mjb.util.GsonHolder;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class LoginTokenInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // The request runs first and is not changed here; an IOException from proceed is thrown
        // outside the try, so it still reaches the caller.
        Response response = chain.proceed(chain.request());
        try {
            ResponseBody responseBody;
            Buffer buffer;
            // Only successful, text-looking bodies are parsed. Every successful body is first
            // copied whole (a binary download too) while the caller keeps the original; a binary
            // one is never read into a string.
            if (response.isSuccessful() &&
                    (responseBody = response.peekBody(Long.MAX_VALUE)) != null &&
                    isPlaintext(buffer = responseBody.source().buffer())) {
                MediaType contentType = responseBody.contentType();
                // Uses the charset from the Content-Type header, falling back to UTF-8 when the
                // header is absent or has no charset parameter.
                Charset charset = contentType != null ? contentType.charset() : null;
                if (charset == null) {
                    charset = Charset.forName("UTF-8");
                }
                // Reads from a clone so that the peeked buffer itself is left unconsumed.
                String contentStr = buffer.clone().readString(charset);
                Resp resp = GsonHolder.getGson().fromJson(contentStr, Resp.class);
                //已登录 且 token过期  要重新登录
                if (resp.getCode() == -1 && LoginManager.getInstance().isLoggedIn()) {
                    EventBus.getDefault().post(new StringHolder().setValue(resp.getMessage()));
                }
            }
        } catch (Exception e) {
            //此处代表拦截器 取数据出现错误， 此处捕获 防止闪退， 不影响原有网络请求逻辑
        }
        return response;
    }

    /**
     * Heuristic text check: copies at most the first 64 bytes, decodes up to 16 UTF-8 code points,
     * and returns false on the first control character that is not whitespace. For example, a body
     * starting with a newline and then "{" passes, while one with a NUL byte among its first code
     * points fails. An empty buffer passes, because the loop stops at once.
     */
    private boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            // Takes the smaller of the size and 64, so copyTo never asks for bytes past the end; a
            // 10-byte body copies 10.
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }
}
