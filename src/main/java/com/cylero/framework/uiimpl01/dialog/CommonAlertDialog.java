/*
 * Shows a titled message dialog with up to two text buttons, built from a fixed layout on top of
 * AppCompatDialog. Construction inflates the layout and hides the content and both buttons; each
 * setter then writes its text and shows its view only when that text is non-empty, so unused parts
 * take no space. show widens the window to 80% of the screen width after the superclass has shown
 * it.
 */
package com.cylero.framework.uiimpl01.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.cylero.framework.common.ui.dialog.view.AlertDialogView;
import com.cylero.framework.common.ui.dialog.DialogCancelListener;
import com.cylero.framework.uiimpl01.R;

/**
 * 通用提示窗对话框
 */
public class CommonAlertDialog extends AppCompatDialog implements AlertDialogView {

    private TextView titleView;
    private TextView contentView;
    private TextView positiveButton;
    private TextView negativeButton;

    public CommonAlertDialog(Context context) {
        super(context, R.style.uiimpl_Dialog_AlertDialog);

        initViews();
    }

    /**
     * The title is not hidden here, so it stays visible with the layout's default text until
     * setTitle is called.
     */
    private void initViews() {
        setContentView(R.layout.uiimpl_dialog_alert_v3);
        titleView = (TextView) findViewById(R.id.tv_title);
        contentView = (TextView) findViewById(R.id.tv_content);
        positiveButton = (TextView) findViewById(R.id.btn_positive);
        negativeButton = (TextView) findViewById(R.id.btn_negative);

        contentView.setVisibility(View.GONE);
        positiveButton.setVisibility(View.GONE);
        negativeButton.setVisibility(View.GONE);
    }

    @Override
    public void setTitle(int titleRes) {
        // Resolves the string resource and goes through setTitle(CharSequence), so the same
        // empty-text visibility rule applies.
        setTitle(getContext().getResources().getString(titleRes));
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setContent(CharSequence content) {
        contentView.setText(content);
        contentView.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setPositiveButton(CharSequence text, View.OnClickListener listener) {
        positiveButton.setText(text);
        positiveButton.setOnClickListener(listener);
        // Passing null or empty text hides a button shown earlier; its listener stays attached but
        // cannot be clicked while the button is gone.
        positiveButton.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setNegativeButton(CharSequence text, View.OnClickListener listener) {
        negativeButton.setText(text);
        negativeButton.setOnClickListener(listener);
        negativeButton.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setCancelListener(final DialogCancelListener listener) {
        // The null check runs at cancel time, so a null listener just makes cancelling do nothing
        // extra.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }

    @Override
    public void show() {
        // Window attributes are changed after super.show(), once the window is set up; e.g. on a
        // 1080-pixel-wide screen lp.width becomes (int)(0.8*1080)=864, and
        // onWindowAttributesChanged applies it to the window. Height keeps its existing value.
        super.show();
        if (getWindow() != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = (int) (0.8 * getContext().getResources().getDisplayMetrics().widthPixels);
            onWindowAttributesChanged(lp);
        }
    }
}
