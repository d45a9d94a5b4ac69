// Stand-in for recyclerview-flexibledivider's HorizontalDividerItemDecoration: only the members this app calls.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a coloured line of the given height below each row of a vertical list (below the last
 * row only when asked).
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int size;
    private final boolean showLastDivider;

    private HorizontalDividerItemDecoration(Builder builder) {
        // Without colorResId this looks up colour id 0 and throws, while the library falls back to
        // the theme's list divider drawable.
        paint.setColor(ContextCompat.getColor(builder.context, builder.colorResId));
        size = builder.size;
        showLastDivider = builder.showLastDivider;
    }

    private boolean hasDivider(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        return position != RecyclerView.NO_POSITION && (showLastDivider || position < count - 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, hasDivider(view, parent) ? size : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasDivider(child, parent)) {
                int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin
                        + Math.round(child.getTranslationY());
                c.drawRect(child.getLeft(), top, child.getRight(), top + size, paint);
            }
        }
    }

    public static class Builder {

        private final Context context;
        private int colorResId;
        /**
         * An unset size stays 0 here, so no line shows, while the library draws 2 px by default.
         */
        private int size;
        private boolean showLastDivider;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder colorResId(int colorResId) {
            this.colorResId = colorResId;
            return this;
        }

        /** Line height in pixels. */
        public Builder size(int size) {
            this.size = size;
            return this;
        }

        public Builder showLastDivider() {
            this.showLastDivider = true;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
