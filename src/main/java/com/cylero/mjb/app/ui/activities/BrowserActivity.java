/*
 * Shows a web page in a single-screen host. Callers build the launch Intent with createIntent, and
 * its title and url extras feed the two annotated fields. onCreate places a WebFragment for that
 * url in the root container, and onPostCreate sets the bar title.
 */
package com.cylero.mjb.app.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cylero.framework.base.BaseActivity;
import com.cylero.framework.common.utils.annotation.IntentExtra;
import com.cylero.mjb.app.calculator.BrowserContract;
import com.cylero.mjb.app.di.AppComponent;
import com.cylero.mjb.app.ui.fragments.WebFragment;
import com.cylero.zhwallet.R;

public class BrowserActivity extends BaseActivity<BrowserContract.Presenter> implements BrowserContract.View {

    /**
     * The key here must match the string that createIntent puts, or the field stays unset.
     */
    @IntentExtra(key = "title")
    String title;

    @IntentExtra(key = "url")
    String url;


    @Override
    protected void inject() {
        AppComponent.create().injectBrowserActivity(this);
    }

    public static Intent createIntent(Context ctx, String title, String url) {
        Intent intent = new Intent(ctx, BrowserActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        return intent;
    }

    @Override
    protected View createContentView() {
        return inflateView(R.layout.activity_browser);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // replace swaps out whatever fragment sits in root, including one restored after the
        // activity is recreated, so only one WebFragment shows.
        WebFragment fragment = WebFragment.newInstance(url, title);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.root, fragment)
                .commit();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        setTitle(title);
    }
}
