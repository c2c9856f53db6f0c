/*
 * Holds typed references to the views of the item_application layout, including a RecyclerView and
 * the included second-level header, and offers static ways to inflate that layout or bind an
 * existing view to it. Inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.item_application, and bind overloads end in ViewDataBinding.bind with that id.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.pelnelix.ventures.tm_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelix.ventures.tm_news.R;

public abstract class ItemApplicationBinding extends ViewDataBinding {
  /**
   * A nested binding for the included header, not a view; its views are reached through its own
   * fields.
   */
  @NonNull
  public final HolderSecondHeadV2Binding icSecondTitle;

  /**
   * The layout's root view, exposed as a public field; it is filled from mapping slot 0.
   */
  @NonNull
  public final LinearLayout llItemView;

  @NonNull
  public final LinearLayout llMargin;

  @NonNull
  public final LinearLayout llRecyclePoint;

  /**
   * Nothing in this class sets an adapter or a layout manager on it.
   */
  @NonNull
  public final RecyclerView rvApplication;

  @NonNull
  public final View vBottomLine;

  /**
   * Only stores the resolved views; _localFieldCount sets how many observable slots the base class
   * tracks.
   */
  protected ItemApplicationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HolderSecondHeadV2Binding icSecondTitle, LinearLayout llItemView, LinearLayout llMargin,
      LinearLayout llRecyclePoint, RecyclerView rvApplication, View vBottomLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icSecondTitle = icSecondTitle;
    this.llItemView = llItemView;
    this.llMargin = llMargin;
    this.llRecyclePoint = llRecyclePoint;
    this.rvApplication = rvApplication;
    this.vBottomLine = vBottomLine;
  }

  @NonNull
  public static ItemApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false uses root only for layout params; the caller adds the returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemApplicationBinding>inflateInternal(inflater, R.layout.item_application, root, attachToRoot, component);
  }

  @NonNull
  public static ItemApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root gets no container layout params here.
    return ViewDataBinding.<ItemApplicationBinding>inflateInternal(inflater, R.layout.item_application, null, false, component);
  }

  public static ItemApplicationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemApplicationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so view must be the root of an item_application
    // layout.
    return (ItemApplicationBinding)bind(component, view, R.layout.item_application);
  }
}
