/*
 * Checks how failures map to what the user sees. ErrorMessageResolver turns each kind of exception
 * into a message, and ErrorHandler switches a StateView to the no-network or the error state.
 */
package com.cylero.framework.common.error;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.cylero.framework.common.Framework;
import com.cylero.framework.common.exception.ApiException;
import com.cylero.framework.common.exception.MessageException;
import com.cylero.framework.common.net.ErrorMessageResolver;
import com.cylero.framework.common.ui.StateView;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ErrorChoiceTest {

    @Test
    public void messageForEachKindOfFailure() {
        ErrorMessageResolver resolver = ErrorMessageResolver.getInstance();
        // An ApiException's own message is shown unchanged, and its code is not part of the text.
        assertEquals("密码错误", resolver.resolve(new ApiException("500", "密码错误")));
        assertEquals("请输入手机号", resolver.resolve(new MessageException("请输入手机号")));
        // A timeout gets its own message, distinct from a failed connection to the host.
        assertEquals("网络连接超时，请稍后重试", resolver.resolve(new SocketTimeoutException()));
        assertEquals("网络连接失败，请检查网络", resolver.resolve(new UnknownHostException("api.example")));
        // The HTTP status code, here 502, is written into the message.
        assertEquals("服务器繁忙(502)，请稍后重试",
                resolver.resolve(new HttpException(Response.error(502, ResponseBody.create(null, "")))));
        // An unmatched exception, here IllegalStateException, gets the generic request-failed
        // text.
        assertEquals("请求失败，请稍后重试", resolver.resolve(new IllegalStateException("x")));
    }

    @Test
    public void networkFailureShowsNoNetworkOtherFailuresTheErrorPage() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        TextView content = new TextView(parent.getContext());
        parent.addView(content);
        // The same StateView is reused, so each assertion checks the state left by the handle call
        // just before it.
        StateView stateView = Framework.getCommonUi().getFactory().createLoadingState(content);

        ErrorHandler.getInstance().handle(new ConnectException(), stateView);
        assertEquals(StateView.ViewState.NO_NETWORK, stateView.getState());
        // A timeout also counts as no network, even though its message differs from a connection
        // failure.
        ErrorHandler.getInstance().handle(new SocketTimeoutException(), stateView);
        assertEquals(StateView.ViewState.NO_NETWORK, stateView.getState());
        ErrorHandler.getInstance().handle(new ApiException("500", "x"), stateView);
        assertEquals(StateView.ViewState.ERROR, stateView.getState());
        // HTTP failures such as 404 go to the error page like API failures, not to the no-network
        // state.
        ErrorHandler.getInstance().handle(new HttpException(Response.error(404, ResponseBody.create(null, ""))), stateView);
        assertEquals(StateView.ViewState.ERROR, stateView.getState());
    }
}
