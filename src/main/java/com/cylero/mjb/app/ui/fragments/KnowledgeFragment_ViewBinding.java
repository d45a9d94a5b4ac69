/*
 * Binds the refresh layout of KnowledgeFragment from the view tree and clears it on unbind; unbind
 * may run only once.
 */
package com.cylero.mjb.app.ui.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylero.zhwallet.R;

public class KnowledgeFragment_ViewBinding implements Unbinder {
  private KnowledgeFragment target;

  public KnowledgeFragment_ViewBinding(KnowledgeFragment target, View source) {
    this.target = target;

    // Required lookup: a missing id fails here with the field name in the message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    KnowledgeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw.
    this.target = null;

    target.refreshLayout = null;
  }
}
