/*
 * Binds MainActivity's ViewPager and bottom navigation bar by id and type. unbind clears both and
 * throws IllegalStateException if called again, since target is then already null.
 */
package com.cylero.mjb.app.ui.activities;

import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylero.zhwallet.R;

public class MainActivity_ViewBinding implements Unbinder {

    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
        target.bnvTabs = Utils.findRequiredViewAsType(source, R.id.bnv_tabs, "field 'bnvTabs'", BottomNavigationView.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpContent = null;
        target.bnvTabs = null;
    }
}
