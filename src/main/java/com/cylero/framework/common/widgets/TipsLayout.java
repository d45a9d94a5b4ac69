/*
 * A horizontal form row holding a label and its input, shown or hidden as a whole.
 */
package com.cylero.framework.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TipsLayout extends LinearLayout {

    public TipsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
