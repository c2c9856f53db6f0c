/*
 * Binds UserInfoFragment's title bar and head image to its fields. Clicks on re_nickname and
 * re_info are routed to the same onClick, which receives the clicked view so the handler can tell
 * them apart. Both clickable views are stored so unbind can clear the fragment's fields and then
 * detach each listener. A second unbind throws.
 */
package com.system.tianmayunxi.zp01yx_bwusb.ui.integral;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.system.tianmayunxi.zp01yx_bwusb.R;
import com.system.tianmayunxi.zp01yx_bwusb.views.titlebar.TitleBarView;

public class UserInfoFragment_ViewBinding implements Unbinder {
  private UserInfoFragment target;

  private View reNicknameView;

  private View reInfoView;

  public UserInfoFragment_ViewBinding(final UserInfoFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", SimpleDraweeView.class);
    // The local view variable is reused for each clickable view. Each one is also saved in its own
    // field, because the next lookup overwrites the local.
    view = Utils.findRequiredView(source, R.id.re_nickname, "method 'onClick'");
    reNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both listeners capture the final target parameter rather than the field, so they keep
        // calling the fragment until unbind removes them.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_info, "method 'onClick'");
    reInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.head = null;

    // Each listener is detached before its field is nulled, because the field is this binding's
    // only handle on that view.
    reNicknameView.setOnClickListener(null);
    reNicknameView = null;
    reInfoView.setOnClickListener(null);
    reInfoView = null;
  }
}
