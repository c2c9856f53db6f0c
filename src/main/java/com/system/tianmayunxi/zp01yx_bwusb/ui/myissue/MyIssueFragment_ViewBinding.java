/*
 * Connects a MyIssueFragment to views under a root view by looking up the view pager and two text
 * tabs, tv_dynamic and tv_message, and assigning them to its fields. Both tabs send clicks to the
 * fragment's single onClick through debouncing listeners, each passing the clicked view. unbind
 * clears everything once, and a second call throws.
 */
package com.system.tianmayunxi.zp01yx_bwusb.ui.myissue;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.system.tianmayunxi.zp01yx_bwusb.R;

public class MyIssueFragment_ViewBinding implements Unbinder {
  private MyIssueFragment target;

  private View view7f080039;

  private View view7f080042;

  public MyIssueFragment_ViewBinding(final MyIssueFragment target, View source) {
    this.target = target;

    View view;
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    // findRequiredView then castView is used because the same untyped View is also needed for the
    // listener and the stored reference.
    view = Utils.findRequiredView(source, R.id.tv_dynamic, "field 'tv_dynamic' and method 'onClick'");
    target.tv_dynamic = Utils.castView(view, R.id.tv_dynamic, "field 'tv_dynamic'", TextView.class);
    view7f080039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message, "field 'tv_message' and method 'onClick'");
    target.tv_message = Utils.castView(view, R.id.tv_message, "field 'tv_message'", TextView.class);
    view7f080042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MyIssueFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;
    target.tv_dynamic = null;
    target.tv_message = null;

    // The listener is removed through the stored view rather than tv_dynamic, which was already
    // nulled above.
    view7f080039.setOnClickListener(null);
    view7f080039 = null;
    view7f080042.setOnClickListener(null);
    view7f080042 = null;
  }
}
