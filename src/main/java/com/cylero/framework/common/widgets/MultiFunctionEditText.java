/*
 * An edit text with a clear button and a tips line. The clear button (the right drawable) shows
 * while the field is focused, enabled and not empty, and a tap on it empties the field. A tips
 * text set with setTips is drawn in a line below the input, for which the bottom padding grows
 * while a tip is shown; null or "" removes it. A phone field (inputType phone) shows the number
 * grouped as "138 0013 8000"; its readers drop the spaces.
 */
package com.cylero.framework.common.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.cylero.framework.common.R;
import com.cylero.framework.common.SimpleTextWatcher;

public class MultiFunctionEditText extends AppCompatEditText {

    private final Paint tipsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable clearDrawable;
    private int tipsHeight;
    private String tips;

    public MultiFunctionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        tipsPaint.setColor(ContextCompat.getColor(context, R.color.framework_color_tips));
        tipsPaint.setTextSize(getTextSize() * 0.8f);
        tipsHeight = (int) Math.ceil(tipsPaint.getTextSize() * 1.25f);
        clearDrawable = ContextCompat.getDrawable(context, R.drawable.uiimpl_ic_clear);
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        updateClearButton();
        if ((getInputType() & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_PHONE) {
            addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    groupPhoneDigits(s);
                }
            });
        }
    }

    private static void groupPhoneDigits(Editable s) {
        String digits = s.toString().replace(" ", "");
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            grouped.append(i == 3 || i == 7 ? " " : "").append(digits.charAt(i));
        }
        if (!grouped.toString().equals(s.toString())) {
            s.replace(0, s.length(), grouped);
        }
    }

    public void setTips(String tips) {
        boolean had = !TextUtils.isEmpty(this.tips);
        boolean has = !TextUtils.isEmpty(tips);
        this.tips = tips;
        if (had != has) {
            setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(),
                    getPaddingBottom() + (has ? tipsHeight : -tipsHeight));
        }
        invalidate();
    }

    private void updateClearButton() {
        // Also reached from the super constructor (setText), before init has run.
        if (clearDrawable == null) {
            return;
        }
        Drawable[] drawables = getCompoundDrawables();
        boolean show = isFocused() && isEnabled() && length() > 0;
        setCompoundDrawables(drawables[0], drawables[1], show ? clearDrawable : null, drawables[3]);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClearButton();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearButton();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        updateClearButton();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] == clearDrawable
                && clearDrawable != null && event.getX() >= getWidth() - getCompoundPaddingRight()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!TextUtils.isEmpty(tips)) {
            // The tip sits in the extra bottom padding, right below the text; scrolling of the
            // text is undone so the tip stays in place.
            float baseline = getScrollY() + getHeight() - getPaddingBottom() + tipsHeight - tipsPaint.descent();
            canvas.drawText(tips, getScrollX() + getCompoundPaddingLeft(), baseline, tipsPaint);
        }
    }
}
