/*
 * Splash screen that hides the title bar and draws under the system bars. navigateNext opens
 * either the guide page or the main screen, depending on a stored flag, and then finishes this
 * activity. The jump button calls navigateNext immediately. setTabs receives the tab list from the
 * presenter and stores it for later use.
 */
package com.cylero.mjb.app.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cylero.framework.base.BaseActivity;
import com.cylero.framework.common.utils.bar.BarConfig;
import com.cylero.framework.common.utils.prefs.SharedPrefs;
import com.cylero.mjb.app.calculator.SplashContract;
import com.cylero.mjb.app.di.AppComponent;
import com.cylero.mjb.app.ui.calctab.CalcTab;
import com.cylero.mjb.data.MainTabRepository;
import com.cylero.zhwallet.R;

import java.util.List;

public class SplashActivity extends BaseActivity<SplashContract.Presenter> implements SplashContract.View{

    @BindView(R.id.btn_jump)
    TextView tvJump;



    @Override
    protected void inject() {
        AppComponent.getInstance().injectSplashActivity(this);
    }

    @Override
    protected View createContentView() {
        return inflateView(R.layout.activity_splash);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The title bar is hidden after creation, so the splash layout fills the screen.
        getTitleBar().setVisible(View.GONE);
    }

    @Override
    public void navigateNext() {
        // The default of true means that while no value is stored under this key, the guide page
        // is shown; the main screen opens only once the key holds false.
        if (SharedPrefs.getInstance().getBoolean("KEY_GUIDE_PAGE_SHOW", true)) {
            startActivity(GuidePageActivity.class);
        } else {
            startActivity(MainActivity.class);
        }
        // Finishing here takes the splash screen off the back stack, so pressing back cannot
        // return to it.
        finish();
    }

    @Override
    protected BarConfig.Builder configure(BarConfig.Builder options) {
        // A colour of 0 is fully transparent ARGB; together with not fitting system windows, this
        // lets the content extend behind the status bar.
        return options.withColor(0)
                .withFitsSystemWindows(false);
    }

    @Override
    public void setTabs(List<CalcTab> list) {
        // The tabs are kept in the repository for the main screen; this activity does not display
        // them.
        MainTabRepository.setTabs(list);
    }

    @OnClick(R.id.btn_jump)
    public void onClick(View view) {
        // Only btn_jump is handled; a click from any other view id falls through and does nothing.
        switch (view.getId()){
            case R.id.btn_jump:
                navigateNext();
                break;
        }
    }
}
