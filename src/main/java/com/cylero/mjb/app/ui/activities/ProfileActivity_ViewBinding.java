/*
 * Connects a ProfileActivity to its layout: it fills the avatar and two text fields, and routes
 * debounced clicks on the avatar and on the nickname-setting row to the activity's onViewClicked,
 * which branches on the view id. The nickname row is bound for clicks only and has no field on the
 * activity. unbind clears the fields and listeners once and throws on a second call.
 */
package com.cylero.mjb.app.ui.activities;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;

import com.cylero.zhwallet.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileActivity_ViewBinding implements Unbinder {
    private ProfileActivity target;

    private View viewHeadImage;

    private View viewSettingNickname;

    public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
        this.target = target;

        View view;
        view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_head_image, "field 'ivHeadImage' and method 'onViewClicked'");
        target.ivHeadImage = butterknife.internal.Utils.castView(view, R.id.iv_head_image, "field 'ivHeadImage'", CircleImageView.class);
        viewHeadImage = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.tvNickname = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", AppCompatTextView.class);
        target.tvPhone = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", AppCompatTextView.class);

        // Only the method is named because the activity keeps no field for this view; the local
        // reference is still stored so unbind can detach its listener.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_to_setting_nickname, "method 'onViewClicked'");
        viewSettingNickname = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ProfileActivity target = this.target;
        // Same one-shot rule as elsewhere: target is nulled before anything is cleared, so a
        // second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHeadImage = null;
        target.tvNickname = null;
        target.tvPhone = null;

        viewHeadImage.setOnClickListener(null);
        viewHeadImage = null;
        viewSettingNickname.setOnClickListener(null);
        viewSettingNickname = null;
    }
}
