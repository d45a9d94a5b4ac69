/*
 * Drives the app from the splash screen to a chosen bottom tab and checks the knowledge list. The
 * first page of 20 items loads under a banner of three pages. Tapping a banner page starts
 * BrowserActivity with a url extra ending in the h5 page, and scrolling to the end appends a
 * second page. openTab is static and is reused by other test classes to reach any tab's fragment,
 * and setUp starts the backend before each test.
 */
package com.cylero.mjb.app;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.cylero.framework.common.utils.prefs.SharedPrefs;
import com.cylero.mjb.AppHarness;
import com.cylero.mjb.app.ui.activities.BrowserActivity;
import com.cylero.mjb.app.ui.activities.MainActivity;
import com.cylero.mjb.app.ui.activities.SplashActivity;
import com.cylero.mjb.app.ui.fragments.KnowledgeFragment;
import com.cylero.mjb.data.MainTabRepository;
import com.cylero.zhwallet.R;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The knowledge tab of the main screen, reached from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeListTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.startBackend();
    }

    /** Starts at the splash (guide already seen), skips it once the tabs are in and taps the given tab. */
    public static <F extends Fragment> F openTab(Class<F> type) throws Exception {
        // With the guide flag stored as false, the splash skips the guide, so the jump button
        // leads to MainActivity.
        SharedPrefs.getInstance().put("KEY_GUIDE_PAGE_SHOW", false);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup().visible();
        // The jump is tapped only once MainTabRepository.tabs is non-empty, so the main screen
        // opened next has tabs to page through.
        AppHarness.waitFor(() -> !MainTabRepository.tabs.isEmpty());
        splash.get().findViewById(R.id.btn_jump).performClick();
        MainActivity main = AppHarness.follow(splash.get(), MainActivity.class);
        splash.pause().stop().destroy(); // as the system does after finish(): the splash's timer stops
        ViewPager pages = main.findViewById(R.id.vp_content);
        // instantiateItem hands back the fragment behind each page, so the first page whose
        // fragment is an instance of type is the one chosen.
        for (int i = 0; i < pages.getAdapter().getCount(); i++) {
            Object page = pages.getAdapter().instantiateItem(pages, i);
            if (type.isInstance(page)) {
                // For example, a match at index 2 is tapped through bottom item id 3, and the
                // pager must then report index 2.
                main.findViewById(R.id.bnv_tabs).findViewById(i + 1).performClick(); // addTab's item id
                assertEquals(i, pages.getCurrentItem());
                return type.cast(page);
            }
        }
        // Reached only when no page's fragment matches the wanted type.
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    @Test
    public void bannersAboveFirstPageThenSecondPageOnLoadMore() throws Exception {
        KnowledgeFragment knowledge = openTab(KnowledgeFragment.class);
        // The first page holds 20 items.
        AppHarness.waitFor(() -> knowledge.getAdapter().getData().size() == 20);
        RecyclerView list = knowledge.getView().findViewById(R.id.rv_list);
        Banner banner = knowledge.getView().findViewById(R.id.banner);
        // The banner's first child is its pager, and that pager's adapter count of 3 is the number
        // of banner pages.
        ViewPager bannerPages = (ViewPager) banner.getChildAt(0);
        assertEquals(3, bannerPages.getAdapter().getCount());
        assertEquals("等额本息和等额本金怎么选", knowledge.getAdapter().getData().get(0)._getTitle());
        // Banner page views may not exist yet, so the click waits until the pager has at least one
        // child.
        AppHarness.waitFor(() -> bannerPages.getChildCount() > 0);
        bannerPages.getChildAt(0).performClick();
        Intent browser = shadowOf(knowledge.getActivity()).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertTrue(browser.getStringExtra("url").endsWith("h5/lpr.html"));

        // The lambda scrolls as well as checks, so each evaluation pushes the list to its end
        // again until the next page has been appended.
        AppHarness.waitFor(() -> {
            list.scrollBy(0, 10000);
            return knowledge.getAdapter().getData().size() > 20;
        });
        // The total of 25 is the first page of 20 plus 5 more.
        assertEquals(25, knowledge.getAdapter().getData().size());
    }
}
