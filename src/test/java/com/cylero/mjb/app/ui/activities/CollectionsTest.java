/*
 * Tests the collections screen reached from the mine tab, with collections seeded by posting
 * straight to the backend under a fresh user's token. The first test cancels one item from its row
 * and the other through the article's collect button. It hands the detail screen's result back to
 * the list, after which the list shows its empty state. The second test cancels a row and scrolls
 * at once, then checks that the row removed is the one cancelled.
 */
package com.cylero.mjb.app.ui.activities;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylero.framework.common.ui.StateView;
import com.cylero.mjb.AppHarness;
import com.cylero.mjb.MineTabTest;
import com.cylero.mjb.api.resp.UserBean;
import com.cylero.mjb.app.KnowledgeListTest;
import com.cylero.mjb.api.resp.interfaces.ICollectionItem;
import com.cylero.mjb.app.ui.fragments.MineFragment;
import com.cylero.zhwallet.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** My collections, opened from the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class CollectionsTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.startBackend();
    }

    @Test
    public void cancelAndUncollectInTheArticleRemoveItemsUntilEmpty() throws Exception {
        // Each test uses a newly logged-in user, so its collections start from none.
        UserBean user = MineTabTest.login(MineTabTest.newPhone());
        for (String id : new String[]{"3", "5"}) {
            // Posts as the app would, with the user's token, so the collections belong to this
            // user.
            KnowledgeDetailTest.post("web/addCustCollect.spring", "{\"type\":\"LORE\",\"collectId\":\"" + id + "\"}", user.getTokenid());
        }
        Fragment mine = KnowledgeListTest.openTab(MineFragment.class);
        mine.getView().findViewById(R.id.btn_my_collection).performClick();
        CollectionsActivity collections = AppHarness.follow(mine.getActivity(), CollectionsActivity.class);
        ViewGroup root = (ViewGroup) collections.getTitleBar().getView().getParent();
        // The title bar must be the first child of its parent layout.
        assertSame(collections.getTitleBar().getView(), root.getChildAt(0));
        assertEquals("我的收藏", ((TextView) collections.findViewById(R.id.uiimpl_id_toolbar_title)).getText().toString());
        AppHarness.waitFor(() -> collections.getAdapter().getData().size() == 2);
        // Id 5, posted after id 3, is at position 0.
        assertEquals("5", collections.getAdapter().getData().get(0)._getId());

        RecyclerView list = collections.getRecyclerView();
        // Cancels the first row, which holds id 5.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_cancel_collection).performClick();
        AppHarness.waitFor(() -> collections.getAdapter().getData().size() == 1);
        assertEquals("3", collections.getAdapter().getData().get(0)._getId());
        // The backend's own count drops to 1 as well, not only the list on screen.
        assertEquals(1, KnowledgeDetailTest.post("web/getCustCollectList.spring", "{\"pageIndex\":1,\"pageSize\":20}", user.getTokenid())
                .getAsJsonObject("data").get("count").getAsInt());

        // Opens the detail of the one remaining item, id 3.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_content).performClick();
        KnowledgeDetailActivity detail = AppHarness.follow(collections, KnowledgeDetailActivity.class);
        AppHarness.waitFor(() -> KnowledgeDetailTest.resultCollected(detail));
        // The article starts as collected, so this click uncollects it.
        detail.collectButton.performClick();
        AppHarness.waitFor(() -> !KnowledgeDetailTest.resultCollected(detail));
        // Passes the detail's result code and intent back to the collections screen as the system
        // would on return. The list removes the item only after this result.
        shadowOf(collections).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        AppHarness.waitFor(() -> collections.getAdapter().getData().isEmpty());
        // With no items left, the state view switches to EMPTY.
        assertEquals(StateView.ViewState.EMPTY, collections.getStateView().getState());
    }

    /** The row's holder is reused for another row while the cancel is on its way. */
    @Test
    public void cancelThenScrollRemovesTheCancelledItem() throws Exception {
        UserBean user = MineTabTest.login(MineTabTest.newPhone());
        // Twelve collections with ids 1 to 12.
        for (int id = 1; id <= 12; id++) {
            KnowledgeDetailTest.post("web/addCustCollect.spring", "{\"type\":\"LORE\",\"collectId\":\"" + id + "\"}", user.getTokenid());
        }
        CollectionsActivity collections = Robolectric.buildActivity(CollectionsActivity.class).setup().visible().get();
        AppHarness.waitFor(() -> collections.getAdapter().getData().size() == 12);
        RecyclerView list = collections.getRecyclerView();
        // The id shown at row 0 is noted before the click, because the holder may show another row
        // afterwards.
        String cancelled = collections.getAdapter().getData().get(0)._getId();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_cancel_collection).performClick();
        // Scrolling right after the click lets row 0's holder be rebound to a later row while the
        // cancel request is still pending.
        list.scrollToPosition(11);
        // Twelve minus the one cancelled leaves 11, and the loop below checks that the cancelled
        // id is gone.
        AppHarness.waitFor(() -> collections.getAdapter().getData().size() == 11);
        for (ICollectionItem item : collections.getAdapter().getData()) {
            assertNotEquals(cancelled, item._getId());
        }
    }
}
