/*
 * Gives typed access to the views of the holder40 layout, each kept as a final field: a banner
 * pager, two indicator views, two progress containers, a banner container, a bottom line and the
 * binding of an included header layout. The static inflate methods inflate R.layout.holder40, and
 * the bind methods wrap a view that is already inflated. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take one.
 */
package com.pelnelix.ventures.tm_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnelix.ventures.tm_news.R;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

/**
 * Abstract. A concrete subclass locates every view in the inflated tree and hands them all to the
 * protected constructor.
 */
public abstract class Holder40Binding extends ViewDataBinding {
  @NonNull
  public final BannerViewPager banner;

  /**
   * A binding in its own right rather than a plain view, because it covers the included
   * second-head layout.
   */
  @NonNull
  public final HolderSecondHeadV2Binding icSecondTitle;

  @NonNull
  public final IndicatorView indicatorBottom;

  @NonNull
  public final IndicatorView indicatorInnerRight;

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final LinearLayout llIndicatorProgress;

  @NonNull
  public final LinearLayout llIndicatorProgressBg;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final View vBottomLine;

  /**
   * _localFieldCount tells ViewDataBinding how many observed fields the subclass tracks. The view
   * arguments are stored unchanged.
   */
  protected Holder40Binding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerViewPager banner, HolderSecondHeadV2Binding icSecondTitle,
      IndicatorView indicatorBottom, IndicatorView indicatorInnerRight, LinearLayout llBanner,
      LinearLayout llIndicatorProgress, LinearLayout llIndicatorProgressBg,
      RelativeLayout rlBanner, View vBottomLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.icSecondTitle = icSecondTitle;
    this.indicatorBottom = indicatorBottom;
    this.indicatorInnerRight = indicatorInnerRight;
    this.llBanner = llBanner;
    this.llIndicatorProgress = llIndicatorProgress;
    this.llIndicatorProgressBg = llIndicatorProgressBg;
    this.rlBanner = rlBanner;
    this.vBottomLine = vBottomLine;
  }

  @NonNull
  public static Holder40Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to the given parent; with false, the
    // parent only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Holder40Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.holder40, root, attachToRoot, component);
  }

  @NonNull
  public static Holder40Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the layout_ attributes of the root are not
    // turned into LayoutParams.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Holder40Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Holder40Binding>inflateInternal(inflater, R.layout.holder40, null, false, component);
  }

  public static Holder40Binding bind(@NonNull View view) {
    // Wraps a view inflated from holder40 by other means, using the default component as inflate
    // does.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Holder40Binding bind(@NonNull View view, @Nullable Object component) {
    return (Holder40Binding)bind(component, view, R.layout.holder40);
  }
}
