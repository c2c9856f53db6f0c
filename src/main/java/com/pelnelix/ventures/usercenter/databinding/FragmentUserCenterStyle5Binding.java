/*
 * Holds typed references to the views of the fragment_user_center_style_5 layout. These are the
 * header background, avatar and login button, the settings and message buttons, three statistic
 * rows with their text views, and two RecyclerViews for function entries. Fields are final and are
 * set once in the constructor from views the subclass has already located. The static inflate and
 * bind methods go through ViewDataBinding with the layout id, which builds the concrete subclass.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.pelnelix.ventures.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelnelix.ventures.usercenter.R;

public abstract class FragmentUserCenterStyle5Binding extends ViewDataBinding {
  /**
   * This is the layout's root view. The subclass takes it from slot 0 of the mapped array rather
   * than by id.
   */
  @NonNull
  public final FrameLayout basicsLl;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final ImageView btnMessage;

  @NonNull
  public final ImageView btnSettings;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivUcBackground;

  @NonNull
  public final LinearLayout llCollection;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llPoint;

  @NonNull
  public final LinearLayout llTopStatistics;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final RecyclerView rvFunction;

  @NonNull
  public final RecyclerView rvHeaderFunction;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvPoint;

  /**
   * Parameters follow the field order, not the layout order. The subclass picks each view from its
   * id slot to fit this list, so views of the same type could be swapped without any error.
   */
  protected FragmentUserCenterStyle5Binding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout basicsLl, TextView btnLogin, ImageView btnMessage,
      ImageView btnSettings, RoundedImageView ivAvatar, ImageView ivUcBackground,
      LinearLayout llCollection, LinearLayout llHistory, LinearLayout llPoint,
      LinearLayout llTopStatistics, LinearLayout llUser, RecyclerView rvFunction,
      RecyclerView rvHeaderFunction, TextView tvCollection, TextView tvHistory, TextView tvPoint) {
    // This passes the observed-field count up to the base class. The subclass for this layout
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.basicsLl = basicsLl;
    this.btnLogin = btnLogin;
    this.btnMessage = btnMessage;
    this.btnSettings = btnSettings;
    this.ivAvatar = ivAvatar;
    this.ivUcBackground = ivUcBackground;
    this.llCollection = llCollection;
    this.llHistory = llHistory;
    this.llPoint = llPoint;
    this.llTopStatistics = llTopStatistics;
    this.llUser = llUser;
    this.rvFunction = rvFunction;
    this.rvHeaderFunction = rvHeaderFunction;
    this.tvCollection = tvCollection;
    this.tvHistory = tvHistory;
    this.tvPoint = tvPoint;
  }

  @NonNull
  public static FragmentUserCenterStyle5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the view tree is added to root. With false, root only lends its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserCenterStyle5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class inflateInternal builds. This overload is
    // deprecated because it takes a component for each call.
    return ViewDataBinding.<FragmentUserCenterStyle5Binding>inflateInternal(inflater, R.layout.fragment_user_center_style_5, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserCenterStyle5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserCenterStyle5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no layout parameters until a container adds it.
    return ViewDataBinding.<FragmentUserCenterStyle5Binding>inflateInternal(inflater, R.layout.fragment_user_center_style_5, null, false, component);
  }

  public static FragmentUserCenterStyle5Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserCenterStyle5Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because binding with this layout id yields the subclass for this layout.
    return (FragmentUserCenterStyle5Binding)bind(component, view, R.layout.fragment_user_center_style_5);
  }
}
