/*
 * Wires a ReportFragment's title bar, list and next button to views found under a source view,
 * then undoes that wiring. The constructor fills the target's fields and attaches a debounced
 * click listener that forwards to onClick, and unbind clears them once.
 */
package com.system.tianmayunxi.zp01yx_bwusb.ui.officialrecommend;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.system.tianmayunxi.zp01yx_bwusb.R;
import com.system.tianmayunxi.zp01yx_bwusb.views.titlebar.TitleBarView;

public class ReportFragment_ViewBinding implements Unbinder {
  private ReportFragment target;

  private View btnNext;

  public ReportFragment_ViewBinding(final ReportFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.mlist = Utils.findRequiredViewAsType(source, R.id.mlist, "field 'mlist'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    // The button is kept here so unbind can detach its listener without looking the view up again.
    btnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ReportFragment target = this.target;
    // A second unbind call fails here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mlist = null;

    btnNext.setOnClickListener(null);
    btnNext = null;
  }
}
