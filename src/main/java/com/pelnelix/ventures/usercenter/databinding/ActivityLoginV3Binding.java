/*
 * Holds typed references to the views of the activity_login_v3 layout, such as the mobile and code
 * inputs, the agreement checkbox, the login button and the three third-party login icons. Each
 * field is final and is set once in the constructor. The static inflate and bind methods all pass
 * through ViewDataBinding with this layout's id, which builds the concrete subclass. Overloads
 * that take no component pass DataBindingUtil.getDefaultComponent().
 */
package com.pelnelix.ventures.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.pelnelix.ventures.usercenter.R;
import com.pelnelix.ventures.widget.TMTitleBar;

public abstract class ActivityLoginV3Binding extends ViewDataBinding {
  @NonNull
  public final TextView btnValidateCode;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etValidateCode;

  @NonNull
  public final ImageView ivQqThirdLogin;

  @NonNull
  public final ImageView ivWbThirdLogin;

  @NonNull
  public final ImageView ivWxThirdLogin;

  @NonNull
  public final CheckBox rbAgreeAgreement;

  @NonNull
  public final SuperTextView stvLogin;

  @NonNull
  public final TMTitleBar titleBar;

  @NonNull
  public final TextView tvPrivacyAgreement;

  @NonNull
  public final TextView tvThirdLogin;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * Views must arrive in this exact parameter order. The subclass takes each one from its slot in
   * the mapped-view array, so swapping two views of the same type would put the wrong view in a
   * field without any error.
   */
  protected ActivityLoginV3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnValidateCode, EditText etMobile, EditText etValidateCode,
      ImageView ivQqThirdLogin, ImageView ivWbThirdLogin, ImageView ivWxThirdLogin,
      CheckBox rbAgreeAgreement, SuperTextView stvLogin, TMTitleBar titleBar,
      TextView tvPrivacyAgreement, TextView tvThirdLogin, TextView tvUserAgreement) {
    // The base class keeps the root view and the number of observed fields. The subclass for this
    // layout passes 0 for that number.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnValidateCode = btnValidateCode;
    this.etMobile = etMobile;
    this.etValidateCode = etValidateCode;
    this.ivQqThirdLogin = ivQqThirdLogin;
    this.ivWbThirdLogin = ivWbThirdLogin;
    this.ivWxThirdLogin = ivWxThirdLogin;
    this.rbAgreeAgreement = rbAgreeAgreement;
    this.stvLogin = stvLogin;
    this.titleBar = titleBar;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvThirdLogin = tvThirdLogin;
    this.tvUserAgreement = tvUserAgreement;
  }

  @NonNull
  public static ActivityLoginV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class inflateInternal builds. This overload is
    // deprecated because it takes a component for each call.
    return ViewDataBinding.<ActivityLoginV3Binding>inflateInternal(inflater, R.layout.activity_login_v3, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent gives the root view no layout parameters until a container adds
    // it.
    return ViewDataBinding.<ActivityLoginV3Binding>inflateInternal(inflater, R.layout.activity_login_v3, null, false, component);
  }

  public static ActivityLoginV3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginV3Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because binding with this layout id yields the subclass for
    // activity_login_v3.
    return (ActivityLoginV3Binding)bind(component, view, R.layout.activity_login_v3);
  }
}
