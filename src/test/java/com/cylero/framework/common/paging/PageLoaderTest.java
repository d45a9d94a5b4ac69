/*
 * Drives a real PageLoader wired to a SwipeRefreshLayout, a RecyclerView and the framework's
 * loading StateView, with a scripted page source. Each loadPage call records its page number in
 * asked and takes the next queued Observable from answers, so a test must queue one answer per
 * request it expects, in order. The result consumer replaces shown on the start page and appends
 * to it otherwise, and the adapter's item count follows shown, so the list's scroll range grows
 * with each page. Io work runs on the trampoline, and the main looper advances only when settle()
 * or scrollToEnd() runs it.
 */
package com.cylero.framework.common.paging;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cylero.framework.common.Framework;
import com.cylero.framework.common.exception.ApiException;
import com.cylero.framework.common.ui.StateView;
import com.cylero.framework.common.ui.refresh.RefreshLayout;
import com.cylero.framework.uiimpl01.R;
import com.cylero.framework.uiimpl01.loading.LoadingHelper;
import com.cylero.mjb.AppHarness;
import com.cylero.mjb.api.ResponseChecker;

import java.net.SocketTimeoutException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The app's paging: a PageLoader over a ResponseChecker source, a RefreshLayout and a state view. */
@RunWith(RobolectricTestRunner.class)
public class PageLoaderTest {
    /**
     * Consumed first in, first out; remove() throws NoSuchElementException when a request comes
     * with nothing queued.
     */
    private final Deque<Observable<List<String>>> answers = new ArrayDeque<>();
    /**
     * Page numbers in request order, compared with lists such as [1, 2, 2].
     */
    private final List<Integer> asked = new ArrayList<>();
    private final List<String> shown = new ArrayList<>();
    private SwipeRefreshLayout swipe;
    private RecyclerView list;
    private StateView stateView;
    private PageLoader<List<String>> loader;

    @Before
    public void setUp() throws Exception {
        // Runs before the io handler is set, because newProcess calls RxJavaPlugins.reset(), which
        // would clear it.
        AppHarness.newProcess();
        // Trampoline runs io work on the calling thread, so a loaded page is delivered without
        // waiting on another thread.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        Activity activity = Robolectric.setupActivity(Activity.class);
        swipe = new SwipeRefreshLayout(activity);
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = new View(parent.getContext());
                // A fixed row height gives the list a real scroll extent, so scrolling can reach
                // its end and trigger the next page.
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                // Tied to shown, so rows appear only after the result consumer adds data and
                // notifies.
                return shown.size();
            }
        });
        swipe.addView(list);
        FrameLayout root = new FrameLayout(activity);
        root.addView(swipe);
        activity.setContentView(root);
        // The loading state wraps the SwipeRefreshLayout; its state is read through getState() in
        // the tests.
        stateView = Framework.getCommonUi().getFactory().createLoadingState(swipe);
        loader = PageLoader.<List<String>>create()
                .setViewProvider(new PageLoader.DefaultViewProvider(stateView, new RefreshLayout(swipe, list), null))
                .setSource(new ResponseChecker<List<String>>() {
                    @Override
                    public Observable<List<String>> loadPage(int page, int pageSize) {
                        asked.add(page);
                        return answers.remove();
                    }
                })
                .setResultConsumer(result -> {
                    // The first request is for page 1, so 20 items on page 1 clear and fill shown,
                    // and a later page 2 of 5 items appends, giving 25.
                    if (result.getPage() == loader.getPageInfo().getStartPage()) {
                        shown.clear();
                    }
                    shown.addAll(result.getData());
                    // Notifying lets the list lay out the new rows before the next scroll.
                    list.getAdapter().notifyDataSetChanged();
                });
    }

    private static List<String> items(int from, int count) {
        List<String> items = new ArrayList<>();
        for (int i = from; i < from + count; i++) {
            // items(20, 5) gives item20 to item24.
            items.add("item" + i);
        }
        return items;
    }

    private static void settle() {
        // Runs main-looper tasks due within the next 100 ms, including layout and delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Scrolls back a little, then down to the end of the list, as a person would. */
    private void scrollToEnd() {
        settle();
        // A downward scroll on a list already at its end moves nothing, so stepping back first
        // lets a second call reach the end again after a failed page.
        list.scrollBy(0, -300);
        list.scrollBy(0, 100000);
        settle();
    }

    @Test
    public void firstPageThenLoadMoreUntilAShortPage() {
        // Holding the first page in a subject keeps the load in flight so the LOADING state can be
        // seen.
        PublishSubject<List<String>> first = PublishSubject.create();
        answers.add(first);
        // Page 2 is answered twice: first a timeout, then five items on the retry.
        answers.add(Observable.error(new SocketTimeoutException()));
        answers.add(Observable.just(items(20, 5)));
        loader.loadNextPage();
        settle();
        assertEquals(StateView.ViewState.LOADING, stateView.getState());

        first.onNext(items(0, 20));
        first.onComplete();
        settle();
        assertEquals(StateView.ViewState.NORMAL, stateView.getState());
        assertEquals(items(0, 20), shown);

        // a full page: the end of the list asks for the next one, again after a failure
        scrollToEnd();
        // A failed later page leaves the items and the NORMAL state; no error page replaces the
        // list.
        assertEquals(items(0, 20), shown);
        assertEquals(StateView.ViewState.NORMAL, stateView.getState());
        scrollToEnd();
        // Page 1 came from loadNextPage, then page 2 failed and was asked again on the second
        // scroll.
        assertEquals(Arrays.asList(1, 2, 2), asked);
        assertEquals(items(0, 25), shown);

        // a short page means no more data: the end of the list asks for nothing more
        scrollToEnd();
        // Five items is a short page, so no request follows; answers is empty, and a request would
        // throw from remove().
        assertEquals(Arrays.asList(1, 2, 2), asked);
    }

    @Test
    public void failedFirstPageRetriesAndAFailedRefreshKeepsTheItems() {
        // A failed first page, with nothing shown yet, puts the state view into ERROR.
        answers.add(Observable.error(new ApiException("500", "busy")));
        loader.loadNextPage();
        settle();
        assertEquals(StateView.ViewState.ERROR, stateView.getState());

        answers.add(Observable.just(items(0, 3)));
        ((LoadingHelper) stateView).getCurrentView().findViewById(R.id.btn_retry).performClick();
        settle();
        assertEquals(StateView.ViewState.NORMAL, stateView.getState());
        assertEquals(items(0, 3), shown);

        // with items on screen the next load is a pull-to-refresh of the first page
        answers.add(Observable.error(new SocketTimeoutException()));
        loader.loadNextPage();
        settle();
        // A failed refresh keeps the three items and the NORMAL state, and the refresh spinner is
        // stopped.
        assertEquals(StateView.ViewState.NORMAL, stateView.getState());
        assertEquals(items(0, 3), shown);
        assertFalse(swipe.isRefreshing());

        answers.add(Observable.just(items(100, 2)));
        loader.loadNextPage();
        settle();
        // The refreshed page 1 is the start page, so it replaces the items instead of being
        // appended.
        assertEquals(items(100, 2), shown);
        // All four requests were for page 1: the failure, the retry, the failed refresh and the
        // refresh.
        assertEquals(Arrays.asList(1, 1, 1, 1), asked);
        assertFalse(swipe.isRefreshing());
    }
}
