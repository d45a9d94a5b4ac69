/*
 * Replaces a view in its parent with another view at the same child slot and with the same layout
 * params, and can put the original back. Parent, index and params are captured lazily on the first
 * showView, so the original view must sit in a ViewGroup, or under its root content frame, by
 * then.
 */
package com.cylero.framework.uiimpl01.loading;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewSwitcherImpl implements ViewSwitcher {
    private View currentView;
    private View originalView;

    private ViewGroup parent;
    private ViewGroup.LayoutParams layoutParams;
    private int childIndex;

    public ViewSwitcherImpl(View originalView) {
        this.originalView = originalView;
    }

    /**
     * With no parent, the content frame found from the view's root is used instead; childIndex
     * stays 0 when the view is not among that frame's children.
     */
    private void captureOriginal() {
        layoutParams = originalView.getLayoutParams();
        if (originalView.getParent() != null) {
            parent = (ViewGroup) originalView.getParent();
        } else {
            parent = (ViewGroup) originalView.getRootView().findViewById(android.R.id.content);
        }
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (originalView == parent.getChildAt(i)) {
                childIndex = i;
                break;
            }
        }

        currentView = originalView;
    }

    @Override
    public View getCurrentView() {
        return currentView;
    }

    @Override
    public void restoreView() {
        showView(originalView);
    }

    @Override
    public void showView(View view) {
        if (parent == null) {
            captureOriginal();
        }
        this.currentView = view;
        // 如果移除的就是当前要展示的View，直接忽略
        if (parent.getChildAt(childIndex) == view) {
            return;
        }
        // A view can have only one parent, so it is detached from any previous parent before being
        // added.
        final ViewGroup oldParent = (ViewGroup) view.getParent();
        if (oldParent != null) {
            oldParent.removeView(view);
        }
        parent.removeViewAt(childIndex);
        parent.addView(view, childIndex, layoutParams);
    }

    @Override
    public View inflateView(int layoutRes) {
        // A null root gives the inflated view no layout params; showView supplies the original's
        // params when adding it.
        return LayoutInflater.from(originalView.getContext()).inflate(layoutRes, null);
    }

    @Override
    public Context getContext() {
        return originalView.getContext();
    }

    @Override
    public View getOriginalView() {
        return originalView;
    }
}
