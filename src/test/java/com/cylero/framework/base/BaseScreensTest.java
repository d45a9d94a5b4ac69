package com.cylero.framework.base;

import android.view.ViewGroup;

import com.cylero.framework.common.ui.StateView;
import com.cylero.framework.uiimpl01.R;
import com.cylero.framework.uiimpl01.loading.LoadingHelper;
import com.cylero.mjb.AppHarness;
import com.cylero.mjb.app.ui.activities.CollectionsActivity;

import java.net.URLDecoder;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The base list screen as the app's own screen joins it, against a MockWebServer's answers. */
@RunWith(RobolectricTestRunner.class)
public class BaseScreensTest {
    @Rule
    public final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        AppHarness.pointAt(server);
    }

    @Test
    public void listScreenLoadsIntoTheStateViewBelowTheTitleBarAndRetries() throws Exception {
        CollectionsActivity activity = Robolectric.buildActivity(CollectionsActivity.class).setup().visible().get();
        ViewGroup root = (ViewGroup) activity.getTitleBar().getView().getParent();
        assertSame(activity.getTitleBar().getView(), root.getChildAt(0));
        StateView state = activity.getStateView();
        assertEquals(StateView.ViewState.LOADING, state.getState());
        assertSame(((LoadingHelper) state).getCurrentView(), root.getChildAt(1));

        // the presenter was given this view and started: it asks for the first page
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertTrue(request.getPath().contains("getCustCollectList"));
        assertTrue(URLDecoder.decode(request.getBody().readUtf8(), "UTF-8").contains("\"pageIndex\":1"));
        server.enqueue(new MockResponse().setBody("{\"code\":500,\"message\":\"系统繁忙\"}"));
        AppHarness.waitFor(() -> state.getState() == StateView.ViewState.ERROR);

        server.enqueue(new MockResponse().setBody("{\"code\":200,\"message\":\"\",\"data\":{\"page\":["
                + "{\"id\":\"1\",\"articleName\":\"公积金贷款\"},{\"id\":\"2\",\"articleName\":\"等额本息\"}]}}"));
        activity.findViewById(R.id.btn_retry).performClick();
        AppHarness.waitFor(() -> activity.getAdapter().getData().size() == 2);
        assertEquals(StateView.ViewState.NORMAL, state.getState());
        assertSame(activity.getRecyclerView().getParent(), root.getChildAt(1));
        assertEquals("等额本息", activity.getAdapter().getData().get(1)._getTitle());
    }
}
