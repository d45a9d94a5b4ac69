/*
 * Checks the knowledge tab's error, retry and empty states against a MockWebServer whose replies
 * each test scripts. open points the app at the server and routes banner requests to one fixed
 * body and list requests to the given bodies in order. Any other path gets code 400. It then puts
 * only the knowledge tab into MainTabRepository, starts MainActivity and returns its first
 * fragment. One test covers a failed page, a retry and a banner answer of 400 that shows no toast;
 * the other covers an empty list under a banner and a reload that fills it.
 */
package com.cylero.mjb.app;

import android.view.View;

import com.cylero.framework.common.ui.StateView;
import com.cylero.mjb.app.ui.activities.MainActivity;
import com.cylero.mjb.app.ui.calctab.CalcTabType;
import com.cylero.mjb.app.ui.calctab.EnumCalcTab;
import com.cylero.mjb.app.ui.fragments.KnowledgeFragment;
import com.cylero.mjb.AppHarness;
import com.cylero.mjb.data.MainTabRepository;
import com.cylero.zhwallet.R;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Queue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The knowledge tab's error, retry and empty states and the silent code 400, against answers the stand-in won't give. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeStatesTest {
    /**
     * A successful page of two articles, ids 1 and 2, with count 2.
     */
    private static final String TWO = "{\"code\":200,\"data\":{\"count\":2,\"pageSize\":20,\"pageIndex\":1,\"page\":"
            + "[{\"id\":\"1\",\"articleName\":\"A\"},{\"id\":\"2\",\"articleName\":\"B\"}]}}";
    /**
     * A successful reply with count 0 and an empty page.
     */
    private static final String NONE = "{\"code\":200,\"data\":{\"count\":0,\"pageSize\":20,\"pageIndex\":1,\"page\":[]}}";
    /**
     * As a JUnit rule, the server is started before each test and shut down after it.
     */
    @Rule
    public final MockWebServer server = new MockWebServer();

    /** The main screen with only the knowledge tab; the server gives the banners and the list pages in turn. */
    private KnowledgeFragment open(String banners, String... pages) throws Exception {
        AppHarness.pointAt(server);
        // Each list request takes the next body from this queue in the order given. A list request
        // after the last body makes remove() throw inside the dispatcher.
        Queue<String> list = new ArrayDeque<>(Arrays.asList(pages));
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // Paths are matched by substring, and the banner check is tried first.
                String body = path.contains("GetAdInfoByType") ? banners
                        : path.contains("findQbLoanLoreAll") ? list.remove() : "{\"code\":400,\"message\":\"\"}";
                return new MockResponse().setBody(body);
            }
        });
        // Only the knowledge tab is added, so the first fragment the manager holds is taken as the
        // knowledge fragment.
        MainTabRepository.tabs.add(EnumCalcTab.from(CalcTabType.TAB_TYPE_KNOWLEDGE));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        return (KnowledgeFragment) main.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void failedPageShowsErrorThenRetryLoadsItAndBanner400IsDropped() throws Exception {
        // The first list reply carries code 201 and drives the tab to its error state. The second,
        // TWO, answers the retry.
        KnowledgeFragment knowledge = open("{\"code\":400,\"message\":\"暂无广告\"}",
                "{\"code\":201,\"message\":\"系统繁忙\"}", TWO);
        AppHarness.waitFor(() -> knowledge.getStateView().getState() == StateView.ViewState.ERROR);
        knowledge.getView().findViewById(R.id.btn_retry).performClick();
        AppHarness.waitFor(() -> knowledge.getAdapter().getData().size() == 2);
        assertEquals(StateView.ViewState.NORMAL, knowledge.getStateView().getState());
        // A banner reply with code 400 leaves the banner hidden.
        assertEquals(View.GONE, knowledge.getView().findViewById(R.id.banner).getVisibility());
        // The message of that 400 reply is not shown as a toast.
        assertFalse(ShadowToast.showedToast("暂无广告"));
    }

    @Test
    public void emptyListUnderBannersShowsTheTapToReloadView() throws Exception {
        // One banner item, then an empty first page, then TWO for the reload.
        KnowledgeFragment knowledge = open("{\"code\":200,\"data\":[{\"imageUrl\":\"http://127.0.0.1/a.png\",\"title\":\"t\"}]}", NONE, TWO);
        // Header child 1 is the tap-to-reload view, shown while the list is empty under the
        // banner.
        AppHarness.waitFor(() -> knowledge.getStateView().getState() == StateView.ViewState.NORMAL
                && knowledge.getAdapter().getHeaderLayout().getChildAt(1).getVisibility() == View.VISIBLE);
        // The tap fetches the next queued list body, TWO, so two items appear and the reload view
        // hides again.
        knowledge.getAdapter().getHeaderLayout().getChildAt(1).performClick();
        AppHarness.waitFor(() -> knowledge.getAdapter().getData().size() == 2);
        assertEquals(View.GONE, knowledge.getAdapter().getHeaderLayout().getChildAt(1).getVisibility());
        assertEquals(View.VISIBLE, knowledge.getView().findViewById(R.id.banner).getVisibility());
    }
}
