/*
 * Holds typed references to the seven views of the layout_common_news_bottom layout and offers
 * static ways to inflate it or attach to an inflated view. Inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.layout_common_news_bottom, and bind overloads end
 * in ViewDataBinding.bind with that id. Versions without a component pass
 * DataBindingUtil.getDefaultComponent(). No included layout is exposed here, so every field is a
 * view.
 */
package com.pelnelix.ventures.tm_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.pelnelix.ventures.tm_news.R;

public abstract class LayoutCommonNewsBottomBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ImageView ivShareButton;

  /**
   * Typed as SuperTextView, while the other text fields are plain TextView.
   */
  @NonNull
  public final SuperTextView tvComment;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvPraiseNum;

  @NonNull
  public final TextView tvShare;

  /**
   * Only stores the views the caller resolved; _localFieldCount sets how many observable slots the
   * base class tracks.
   */
  protected LayoutCommonNewsBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSend, ImageView ivShareButton, SuperTextView tvComment, TextView tvCommentNum,
      TextView tvLikeNum, TextView tvPraiseNum, TextView tvShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSend = ivSend;
    this.ivShareButton = ivShareButton;
    this.tvComment = tvComment;
    this.tvCommentNum = tvCommentNum;
    this.tvLikeNum = tvLikeNum;
    this.tvPraiseNum = tvPraiseNum;
    this.tvShare = tvShare;
  }

  @NonNull
  public static LayoutCommonNewsBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false takes layout params from root without adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommonNewsBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding the library maps to it, cast to
    // this type.
    return ViewDataBinding.<LayoutCommonNewsBottomBinding>inflateInternal(inflater, R.layout.layout_common_news_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCommonNewsBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommonNewsBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root has no container layout params yet.
    return ViewDataBinding.<LayoutCommonNewsBottomBinding>inflateInternal(inflater, R.layout.layout_common_news_bottom, null, false, component);
  }

  public static LayoutCommonNewsBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommonNewsBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so view must be the root of a
    // layout_common_news_bottom layout for the fields to match.
    return (LayoutCommonNewsBottomBinding)bind(component, view, R.layout.layout_common_news_bottom);
  }
}
