/*
 * Checks that the app's own Retrofit client, built through NetworkModule, attaches a publicParams
 * JSON value to each call it sends to a MockWebServer. api() calls AppHarness.pointAt first, which
 * resets statics and sets the mjb.baseUrl property, and only then builds the OkHttp client,
 * Retrofit and service. Each test queues one canned response, makes one blocking call and inspects
 * the single recorded request: its query string, its Content-Type and its body.
 */
package com.cylero.framework.common.interceptor;

import com.cylero.framework.common.login.LoginManager;
import com.cylero.mjb.AppHarness;
import com.cylero.mjb.api.MjbApi;
import com.cylero.mjb.api.req.QueryCollectedKnowledgeListReq;
import com.cylero.mjb.api.req.UpdateUserInfoReq;
import com.cylero.mjb.api.resp.UserBean;
import com.cylero.mjb.app.di.NetworkModule;
import com.google.gson.Gson;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The app's own client (NetworkModule, ApiParamsInterceptor) adds the public params to each request. */
@RunWith(RobolectricTestRunner.class)
public class BaseParamsInterceptorTest {
    /**
     * As a JUnit rule the server is started before each test and shut down after it, and it serves
     * queued responses in order.
     */
    @Rule
    public final MockWebServer server = new MockWebServer();

    private MjbApi api() throws Exception {
        // Must come before the client is built, since it sets the base URL property that now names
        // this test's server.
        AppHarness.pointAt(server);
        return NetworkModule.provideApiService(NetworkModule.provideRetrofit(
                NetworkModule.provideOkHttpClient(RuntimeEnvironment.getApplication())));
    }

    /** The form fields of a recorded url-encoded body, decoded, in order. */
    private static HttpUrl form(RecordedRequest request) {
        // Prefixing the body with a throwaway URL and "?" lets HttpUrl parse the url-encoded
        // fields as query parameters, percent-decoded and in order; a body
        // "paramJson=%7B%7D&publicParams=..." gives two names, paramJson first.
        return HttpUrl.get("http://x/?" + request.getBody().readUtf8());
    }

    @Test
    public void publicParamsGoToQueryAndFormBodyAfterTheRequestsOwnFields() throws Exception {
        // Saves a login whose token T1 should then appear inside the publicParams JSON.
        LoginManager.getInstance().saveLoginResult(new Gson().fromJson("{\"custno\":\"C1\",\"tokenid\":\"T1\"}", UserBean.class));
        // Code 200 with an empty page lets the call succeed, so blockingFirst returns instead of
        // throwing.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"message\":\"\",\"data\":{\"page\":[]}}"));
        QueryCollectedKnowledgeListReq req = new QueryCollectedKnowledgeListReq(2, 20);
        api().getCollectedKnowledgeList(req).blockingFirst();

        RecordedRequest request = server.takeRequest();
        String publicParams = request.getRequestUrl().queryParameter("publicParams");
        // Passing the value as the message shows the actual publicParams if either fragment is
        // missing.
        assertTrue(publicParams, publicParams.contains("\"tokenid\":\"T1\"") && publicParams.contains("\"appType\":\"A\""));
        HttpUrl form = form(request);
        // Index 0 checks order: the request's own field stays first and publicParams is appended
        // after it.
        assertEquals("paramJson", form.queryParameterName(0));
        // The request object's toString() is what is sent as paramJson.
        assertEquals(req.toString(), form.queryParameter("paramJson"));
        assertEquals(publicParams, form.queryParameter("publicParams"));
        // Exactly two fields means the body received publicParams once and nothing else.
        assertEquals(2, form.querySize());
    }

    @Test
    public void multipartBodyIsLeftAsItIsButTheQueryGetsThem() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"message\":\"\"}"));
        // A request object plus a two-byte PNG part makes Retrofit send a multipart body.
        api().updateUserInfo(new UpdateUserInfoReq().setNickname("n"),
                RequestBody.create(MediaType.get("image/png"), new byte[]{1, 2})).blockingFirst();

        RecordedRequest request = server.takeRequest();
        assertTrue(request.getHeader("Content-Type").startsWith("multipart/form-data"));
        assertTrue(request.getRequestUrl().queryParameter("publicParams").contains("\"appType\":\"A\""));
        // The multipart body is not rewritten; only the query carries the params.
        assertTrue(!request.getBody().readUtf8().contains("publicParams"));
    }
}
