/*
 * Checks two widgets of the UI module under Robolectric: LoadingHelper, which puts a state page in
 * place of a content view inside its parent, and CommonAlertDialog, whose optional parts are
 * hidden until set. The first test gives the content a sibling in front, so it can check that each
 * state page takes the content's index and that the parent keeps two children throughout. The
 * second sets dialog fields after show() and reads visibilities at once.
 */
package com.cylero.framework.uiimpl01;

import android.app.Activity;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cylero.framework.common.ui.StateView;
import com.cylero.framework.uiimpl01.dialog.CommonAlertDialog;
import com.cylero.framework.uiimpl01.loading.LoadingHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UiPartsTest {
    /**
     * JUnit makes a new instance per test method, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    /** Each state page takes the content's slot and its buttons call the one retry listener. */
    @Test
    public void loadingHelperSwitchesStatesInTheContentSlot() {
        FrameLayout parent = new FrameLayout(activity);
        TextView content = new TextView(activity);
        // The extra first child puts content at index 1, so index checks show a state page takes
        // the content's position rather than the first slot.
        parent.addView(new View(activity));
        parent.addView(content);
        activity.setContentView(parent);
        List<StateView> retries = new ArrayList<>();
        // The listener is set through one obtain() call while the test keeps a second; the later
        // assertSame shows the listener receives that second helper.
        LoadingHelper.obtain(content).setRetryListener(retries::add);
        LoadingHelper helper = LoadingHelper.obtain(content);

        helper.showLoading();
        assertEquals(StateView.ViewState.LOADING, helper.getState());
        assertSame(helper.getCurrentView(), parent.getChildAt(1));
        assertNotNull(parent.getChildAt(1).findViewById(R.id.tv_message));
        // Still two children: the state page replaced the content rather than being added next to
        // it.
        assertEquals(2, parent.getChildCount());

        helper.showError();
        assertEquals(StateView.ViewState.ERROR, helper.getState());
        parent.getChildAt(1).findViewById(R.id.btn_retry).performClick();
        assertEquals(1, retries.size());

        helper.showNoNetwork();
        assertEquals(StateView.ViewState.NO_NETWORK, helper.getState());
        parent.getChildAt(1).findViewById(R.id.btn_retry).performClick();
        assertEquals(2, retries.size());
        parent.getChildAt(1).findViewById(R.id.btn_setting).performClick();
        // The settings button starts the system settings screen.
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // Any string resource will do; uiimpl_retry is simply one the module has.
        helper.setEmptyTextRes(R.string.uiimpl_retry);
        helper.showEmpty();
        View empty = parent.getChildAt(1);
        assertEquals(activity.getString(R.string.uiimpl_retry), ((TextView) empty.findViewById(R.id.tv_message)).getText().toString());
        // The empty page's refresh button reaches the same retry listener, making three calls.
        empty.findViewById(R.id.btn_refresh).performClick();
        assertEquals(3, retries.size());
        assertSame(helper, retries.get(2));

        helper.showContent();
        assertEquals(StateView.ViewState.NORMAL, helper.getState());
        // showContent puts the original content view back at index 1.
        assertSame(content, parent.getChildAt(1));
        assertEquals(2, parent.getChildCount());
    }

    @Test
    public void alertDialogShowsOnlyTheButtonsGiven() {
        CommonAlertDialog dialog = new CommonAlertDialog(activity);
        dialog.setTitle("退出登录");
        dialog.setPositiveButton("确认", v -> dialog.dismiss());
        dialog.show();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btn_positive).getVisibility());
        // Only the title and positive button were set, so the negative button and content stay
        // hidden.
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_negative).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_content).getVisibility());

        dialog.setContent("确认要退出登录吗？");
        dialog.setNegativeButton("取消", null);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btn_negative).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_content).getVisibility());
        dialog.setNegativeButton("", null);
        // An empty text hides the negative button again.
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_negative).getVisibility());

        dialog.findViewById(R.id.btn_positive).performClick();
        // The positive listener dismisses the dialog.
        assertTrue(!dialog.isShowing());
    }
}
