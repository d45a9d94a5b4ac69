/*
 * Opens an article from the knowledge tab while logged in and checks its web url. It collects and
 * then uncollects the article, checking both the detail screen's result intent and the backend's
 * own isCollect value. post and resultCollected are package-level helpers that CollectionsTest
 * also uses to seed collections and to read the collect state.
 */
package com.cylero.mjb.app.ui.activities;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cylero.mjb.AppHarness;
import com.cylero.mjb.MineTabTest;
import com.cylero.mjb.api.resp.UserBean;
import com.cylero.mjb.app.KnowledgeListTest;
import com.cylero.mjb.app.ui.fragments.KnowledgeFragment;
import com.cylero.mjb.app.ui.fragments.WebFragment;
import com.cylero.zhwallet.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An article opened from the knowledge tab, collected and uncollected while logged in. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeDetailTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.startBackend();
    }

    /** Posts one form to the stand-in as the app does and returns its Resp. */
    static JsonObject post(String endpoint, String paramJson, String token) throws Exception {
        // Form fields as the app sends them: paramJson holds the request, and publicParams wraps
        // the token as tokenid.
        FormBody body = new FormBody.Builder().add("paramJson", paramJson)
                .add("publicParams", "{\"tokenid\":\"" + token + "\"}").build();
        // The system property mjb.baseUrl gives the base url, and the endpoint is appended to it.
        Request request = new Request.Builder().url(System.getProperty("mjb.baseUrl") + endpoint).post(body).build();
        // A blocking call whose whole body is parsed into a JsonObject.
        return new Gson().fromJson(new OkHttpClient().newCall(request).execute().body().string(), JsonObject.class);
    }

    private static String collected(UserBean user) throws Exception {
        // Reads the article with id 1 as the given user. The assertions below expect "1" when it
        // is collected and "0" when it is not.
        return post("web/getQbLoanLoreDtail.spring", "{\"id\":\"1\"}", user.getTokenid()).getAsJsonObject("data").get("isCollect").getAsString();
    }

    static boolean resultCollected(KnowledgeDetailActivity detail) {
        Intent result = shadowOf(detail).getResultIntent();
        // Before any toggle there is no result intent, which counts as not collected. Otherwise
        // the boolean extra collectionState decides.
        return result != null && result.getBooleanExtra("collectionState", false);
    }

    @Test
    public void collectThenUncollectChangesTheState() throws Exception {
        UserBean user = MineTabTest.login(MineTabTest.newPhone());
        KnowledgeFragment knowledge = KnowledgeListTest.openTab(KnowledgeFragment.class);
        AppHarness.waitFor(() -> knowledge.getAdapter().getData().size() == 20);
        RecyclerView list = knowledge.getView().findViewById(R.id.rv_list);
        // The row at position 1 opens the article with id 1, as the url checked next shows.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        KnowledgeDetailActivity detail = AppHarness.follow(knowledge.getActivity(), KnowledgeDetailActivity.class);

        // The url is built from the base url, the article path, the id and the user's custno.
        assertEquals(System.getProperty("mjb.baseUrl") + "article/1.html?id=1&custNo=" + user.getCustno(),
                shadowOf(((WebFragment) detail.getSupportFragmentManager().findFragmentById(R.id.root)).getWebView()).getLastLoadedUrl());
        // The collect button may appear only after loading, so the test waits until it is visible.
        AppHarness.waitFor(() -> detail.collectButton.getVisibility() == View.VISIBLE);
        assertTrue(!resultCollected(detail));

        detail.collectButton.performClick();
        AppHarness.waitFor(() -> resultCollected(detail));
        // The backend reports the article as collected.
        assertEquals("1", collected(user));

        detail.collectButton.performClick();
        AppHarness.waitFor(() -> !resultCollected(detail));
        // After the second click the backend reports it as no longer collected.
        assertEquals("0", collected(user));
    }
}
