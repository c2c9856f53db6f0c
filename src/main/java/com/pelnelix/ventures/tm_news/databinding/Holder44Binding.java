/*
 * Holds typed references to the views of the holder44 layout and offers static ways to inflate it
 * or attach to a view that is already inflated. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.holder44, and both bind overloads end in
 * ViewDataBinding.bind with that id. The instance returned is therefore created by the data
 * binding library, which fills these fields through the protected constructor. Overloads that take
 * no component use DataBindingUtil.getDefaultComponent().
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
import com.pelnelix.ventures.tm_news.widget.NewsTitleTextView;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public abstract class Holder44Binding extends ViewDataBinding {
  @NonNull
  public final BannerViewPager banner;

  /**
   * A nested binding for the included second-level header layout, not a view; the header's own
   * views are reached through its fields.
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
  public final NewsTitleTextView tvBottomTitle;

  @NonNull
  public final View vBottomLine;

  /**
   * Only assigns the views handed in; _localFieldCount tells the base class how many observable
   * slots to track, and the included header occupies one.
   */
  protected Holder44Binding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerViewPager banner, HolderSecondHeadV2Binding icSecondTitle,
      IndicatorView indicatorBottom, IndicatorView indicatorInnerRight, LinearLayout llBanner,
      LinearLayout llIndicatorProgress, LinearLayout llIndicatorProgressBg, RelativeLayout rlBanner,
      NewsTitleTextView tvBottomTitle, View vBottomLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.icSecondTitle = icSecondTitle;
    this.indicatorBottom = indicatorBottom;
    this.indicatorInnerRight = indicatorInnerRight;
    this.llBanner = llBanner;
    this.llIndicatorProgress = llIndicatorProgress;
    this.llIndicatorProgressBg = llIndicatorProgressBg;
    this.rlBanner = rlBanner;
    this.tvBottomTitle = tvBottomTitle;
    this.vBottomLine = vBottomLine;
  }

  @NonNull
  public static Holder44Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot false uses root only for layout params, as LayoutInflater does, so the caller
    // adds the returned root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Holder44Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.holder44 and returns the binding the library maps to that
    // layout, cast to this type.
    return ViewDataBinding.<Holder44Binding>inflateInternal(inflater, R.layout.holder44, root, attachToRoot, component);
  }

  @NonNull
  public static Holder44Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Holder44Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root view gets no layout params from a container until it is added
    // somewhere.
    return ViewDataBinding.<Holder44Binding>inflateInternal(inflater, R.layout.holder44, null, false, component);
  }

  public static Holder44Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Holder44Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects the binding class, so view must be the root of a holder44
    // layout or the fields will not match.
    return (Holder44Binding)bind(component, view, R.layout.holder44);
  }
}
