/*
 * Binds FollowGZHActivity. The QR view is stored in ivQrcode, and both buttons forward their
 * clicks to onClick, which switches on the view id. The button references are kept so that unbind
 * can remove their listeners.
 */
package com.cylero.mjb.app.ui.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylero.zhwallet.R;

public class FollowGZHActivity_ViewBinding implements Unbinder {
    private FollowGZHActivity target;

    private View followGzhButton;
    private View saveButton;

    public FollowGZHActivity_ViewBinding(final FollowGZHActivity target, View source) {
        this.target = target;
        target.ivQrcode = Utils.findRequiredView(source, R.id.iv_qrcode, "field 'ivQrcode'");

        // These buttons have no field in the activity, so the lookup description names only the
        // method.
        View view = Utils.findRequiredView(source, R.id.btn_follow_gzh, "method 'onClick'");
        followGzhButton = view;
        followGzhButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
        saveButton = view;
        saveButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        FollowGZHActivity target = this.target;
        // A second unbind fails because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivQrcode = null;

        followGzhButton.setOnClickListener(null);
        followGzhButton = null;

        saveButton.setOnClickListener(null);
        saveButton = null;
    }
}
