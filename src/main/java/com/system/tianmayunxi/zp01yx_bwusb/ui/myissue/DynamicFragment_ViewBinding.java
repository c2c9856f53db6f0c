/*
 * Connects a DynamicFragment to views under a root view by filling its list and refresh-layout
 * fields and routing clicks on the iv_jf view to the fragment's onClick through a debouncing
 * listener. unbind reverses this once, nulling the fields and detaching the listener.
 */
package com.system.tianmayunxi.zp01yx_bwusb.ui.myissue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.system.tianmayunxi.zp01yx_bwusb.R;

public class DynamicFragment_ViewBinding implements Unbinder {
  private DynamicFragment target;

  private View view7f080049;

  public DynamicFragment_ViewBinding(final DynamicFragment target, View source) {
    this.target = target;

    View view;
    target.mlist = Utils.findRequiredViewAsType(source, R.id.mlist, "field 'mlist'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Only a click is bound here, and no fragment field holds this view, so it is kept in
    // view7f080049 for unbind to reach.
    view = Utils.findRequiredView(source, R.id.iv_jf, "method 'onClick'");
    view7f080049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    DynamicFragment target = this.target;
    // target doubles as the bound flag, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mlist = null;
    target.refreshLayout = null;

    view7f080049.setOnClickListener(null);
    view7f080049 = null;
  }
}
