/*
 * Gives typed access to the views of the holder41 layout, each kept as a final field: a
 * RecyclerView banner inside a FrameLayout, a NewsTitleTextView, two SimpleCircleIndicator views,
 * two progress containers, a bottom line and the binding of an included header layout. The static
 * inflate methods inflate R.layout.holder41, and the bind methods wrap a view that is already
 * inflated. The overloads without a component pass DataBindingUtil.getDefaultComponent() on to the
 * deprecated overloads that take one.
 */
package com.pelnelix.ventures.tm_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.widget.NewsTitleTextView;
import com.pelnelix.ventures.tm_news.widget.SimpleCircleIndicator;

/**
 * Abstract. A concrete subclass locates every view in the inflated tree and hands them all to the
 * protected constructor.
 */
public abstract class Holder41Binding extends ViewDataBinding {
  /**
   * A binding in its own right rather than a plain view, because it covers the included
   * second-head layout.
   */
  @NonNull
  public final HolderSecondHeadV2Binding icSecondTitle;

  @NonNull
  public final SimpleCircleIndicator indicatorBottom;

  @NonNull
  public final SimpleCircleIndicator indicatorInnerRight;

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final LinearLayout llIndicatorProgress;

  @NonNull
  public final LinearLayout llIndicatorProgressBg;

  @NonNull
  public final FrameLayout rlBanner;

  /**
   * Here the banner is a RecyclerView, whereas holder40 uses a BannerViewPager.
   */
  @NonNull
  public final RecyclerView rvBanner;

  @NonNull
  public final NewsTitleTextView tvNewsTitle;

  @NonNull
  public final View vBottomLine;

  /**
   * _localFieldCount tells ViewDataBinding how many observed fields the subclass tracks. The view
   * arguments are stored unchanged.
   */
  protected Holder41Binding(Object _bindingComponent, View _root, int _localFieldCount,
      HolderSecondHeadV2Binding icSecondTitle, SimpleCircleIndicator indicatorBottom,
      SimpleCircleIndicator indicatorInnerRight, LinearLayout llBanner,
      LinearLayout llIndicatorProgress, LinearLayout llIndicatorProgressBg, FrameLayout rlBanner,
      RecyclerView rvBanner, NewsTitleTextView tvNewsTitle, View vBottomLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icSecondTitle = icSecondTitle;
    this.indicatorBottom = indicatorBottom;
    this.indicatorInnerRight = indicatorInnerRight;
    this.llBanner = llBanner;
    this.llIndicatorProgress = llIndicatorProgress;
    this.llIndicatorProgressBg = llIndicatorProgressBg;
    this.rlBanner = rlBanner;
    this.rvBanner = rvBanner;
    this.tvNewsTitle = tvNewsTitle;
    this.vBottomLine = vBottomLine;
  }

  @NonNull
  public static Holder41Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to the given parent; with false, the
    // parent only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Holder41Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.holder41, root, attachToRoot, component);
  }

  @NonNull
  public static Holder41Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the layout_ attributes of the root are not
    // turned into LayoutParams.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Holder41Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Holder41Binding>inflateInternal(inflater, R.layout.holder41, null, false, component);
  }

  public static Holder41Binding bind(@NonNull View view) {
    // Wraps a view inflated from holder41 by other means, using the default component as inflate
    // does.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Holder41Binding bind(@NonNull View view, @Nullable Object component) {
    return (Holder41Binding)bind(component, view, R.layout.holder41);
  }
}
