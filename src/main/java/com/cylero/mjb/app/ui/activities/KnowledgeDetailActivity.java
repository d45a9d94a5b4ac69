/*
 * Shows an article in a WebFragment, with a collect button added to the title bar. The button
 * starts hidden and only appears after the presenter reports the collection state through
 * setCollected. That method also stores the state as the activity result, so the caller can
 * read it. Taps toggle the collection through the presenter, and page enter and exit events are
 * tracked on resume and pause.
 */
package com.cylero.mjb.app.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cylero.framework.base.BaseMvpActivity;
import com.cylero.framework.common.utils.annotation.IntentExtra;
import com.cylero.mjb.app.di.AppComponent;
import com.cylero.mjb.app.calculator.KnowledgeDetailContract;
import com.cylero.mjb.app.ui.fragments.WebFragment;
import com.cylero.mjb.utils.analytics.EventTracker;
import com.cylero.mjb.tracking.TrackingEvent;
import com.cylero.zhwallet.R;

public class KnowledgeDetailActivity extends BaseMvpActivity<KnowledgeDetailContract.Presenter> implements KnowledgeDetailContract.View {
    /**
     * Used in onResume, in onPause and on every tap, so it must be non-null by the first onResume.
     */
    EventTracker eventTracker;

    /**
     * These keys must match the ones written in createIntent, or the fields do not receive those
     * values.
     */
    @IntentExtra(key = "url")
    String url;
    @IntentExtra(key = "title")
    String title;
    @IntentExtra(key = "id")
    String id;
    AppCompatImageView collectButton;
    /**
     * Null until the first setCollected. Tap handling unboxes it, but that code is only
     * reached once the button is visible, which happens after this has been set.
     */
    private Boolean collected = null;

    @Override
    protected void inject() {
        AppComponent.create().injectKnowledgeDetailActivity(this);
    }

    @Override
    protected View createContentView() {
        return inflateView(R.layout.activity_browser);
    }

    public static Intent createIntent(Context context, String url, String title, String id) {
        Intent intent = new Intent(context, KnowledgeDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("id", id);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebFragment webFragment = WebFragment.newInstance(url, title);
        getSupportFragmentManager().beginTransaction().replace(R.id.root, webFragment).commit();

        collectButton = new AppCompatImageView(this);
        collectButton.setImageResource(R.mipmap.icon_wz_sc);
        // 10 dp converted to pixels for the current screen density; for example, density 3 gives
        // 30 px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                getContext().getResources().getDisplayMetrics());
        collectButton.setPadding(padding, 0, padding, 0);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        collectButton.setLayoutParams(layoutParams);
        getTitleBar().addRightView(collectButton);
        // Kept hidden until the collection state is known, so a tap never acts on an unknown
        // state.
        collectButton.setVisibility(View.GONE);
        collectButton.setOnClickListener(v -> onCollectClick(v));
    }

    private void onCollectClick(View v) {

        eventTracker.trackEvent(this, TrackingEvent.ARTICLE_COLLECTION);
        // true means the article is already collected, so a tap asks to remove it. The icon is
        // changed only in setCollected, not here.
        if (collected) {
            mvpPresenter.removeCollect();
        } else {
            mvpPresenter.addCollect();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // The answer arrives through setCollected, which fills collected and reveals the
        // button.
        mvpPresenter.setKnowledgeId(id);
        super.onPostCreate(savedInstanceState);
        setTitle(title);
    }

    private void updateCollectIcon() {
        collectButton.setImageResource(collected ? R.mipmap.icon_wz_sc_pre : R.mipmap.icon_wz_sc);
        collectButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void setCollected(boolean isCollected) {
        this.collected = isCollected;
        updateCollectIcon();
        Intent intent = new Intent();
        // Set again on every state report, so the result the caller sees is the last reported
        // state.
        intent.putExtra("collectionState", collected);
        setResult(Activity.RESULT_OK, intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        eventTracker.trackEvent(this, TrackingEvent.ARTICLE_TITLE_EXIT);
    }

    @Override
    protected void onResume() {
        super.onResume();
        eventTracker.trackEvent(this, TrackingEvent.ARTICLE_TITLE_IN);
    }
}
