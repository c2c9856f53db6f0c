/*
 * Binds the shared section header of a news list item (a title, an optional header image and a
 * "more" link) and sets the margins around the section. The constructor looks up the header views
 * once through initView, which also sets the bottom line's visibility and then calls initMargin
 * for the default spacing. bind runs per item: it first resets visibility and alignment rules and
 * then applies the item's settings, so a second call on the same holder does not keep the previous
 * item's state. The views come from findView and the spacing from getPlateInterval,
 * getListInterval and getPageInterval, all inherited from BaseDataBindingHolder.
 */
package com.pelnelix.ventures.tm_news.adapter.holder.base;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.bean.v3.NewArticleListBean;
import com.pelnelix.ventures.tools.TMDensity;
import com.pelnelix.ventures.tools.TMFontUtil;
import com.pelnelix.ventures.widget.style.TMFontStyle;

/**
 * 带头部的布局
 */
public class BaseSecondHolder<T extends ViewDataBinding> extends BaseDataBindingHolder<T> {

    /**
     * Header image. bind loads it from the item's titleHeader and hides it when that value is
     * empty.
     */
    protected ImageView ivHolderSecondHead;
    protected TextView tvSecondTitle;
    protected LinearLayout llSecondTitle;
    /**
     * Container of the "more" link. When titleAlign is 3 and the link is shown, the title is
     * placed against this container by its id.
     */
    protected LinearLayout llMoreNews;
    /**
     * This initializer runs after super(itemView) but before the constructor calls initView, so
     * during construction the flag still reads false unless an override sets it before calling
     * initView.
     */
    protected boolean isShowBottomLine = false;

    public BaseSecondHolder(@NonNull View itemView) {
        super(itemView);
        // Because this call is made from the constructor, a subclass override of initView runs
        // before that subclass's own field initializers.
        initView(itemView);
    }

    protected void initView(@NonNull View itemView) {
        ivHolderSecondHead = itemView.findViewById(R.id.iv_holder_second_head);
        tvSecondTitle = itemView.findViewById(R.id.tv_second_title);
        llSecondTitle = itemView.findViewById(R.id.ll_second_title);
        llMoreNews = itemView.findViewById(R.id.ll_more_news);
        // When hidden, the line is made INVISIBLE rather than GONE, so it keeps its space in the
        // layout.
        View vLine = itemView.findViewById(R.id.v_bottom_line);
        if (isShowBottomLine) {
            vLine.setVisibility(View.VISIBLE);
        } else {
            vLine.setVisibility(View.INVISIBLE);
        }
        initMargin();
    }

    /**
     * Each of the three views is optional, and a layout without that id is skipped. The casts
     * require the plate title and margin containers to sit inside a LinearLayout; otherwise
     * getLayoutParams cannot be cast and a ClassCastException is thrown.
     */
    protected void initMargin() {
        RelativeLayout llPlate = (RelativeLayout) findView(R.id.ll_plate_title);
        if (llPlate != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llPlate.getLayoutParams();
            // The margin is written into the existing LayoutParams object without calling
            // setLayoutParams, so it applies when the view is next laid out.
            layoutParams.topMargin = getPlateInterval();
        }

        LinearLayout llMargin = (LinearLayout) findView(R.id.ll_margin);
        if (llMargin != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llMargin.getLayoutParams();
            if (isShowBottomLine) {
                layoutParams.topMargin = getListInterval();
            } else {
                layoutParams.topMargin = 0;
            }
            // The bottom margin is always one list interval. Only the top margin depends on the
            // bottom line.
            layoutParams.bottomMargin = getListInterval();
        }

        LinearLayout ll_item_view = (LinearLayout) findView(R.id.ll_item_view);
        if (ll_item_view != null) {
            // Adds one page interval of padding on each side and none at the top or bottom.
            ll_item_view.setPadding(getPageInterval(), 0, getPageInterval(), 0);
        }
    }

    public void bind(final NewArticleListBean item, int position) {
        tvSecondTitle.setVisibility(View.VISIBLE);
        ivHolderSecondHead.setVisibility(View.VISIBLE);
        // This cast requires the title container to be a child of a RelativeLayout.
        RelativeLayout.LayoutParams sLayoutParams = (RelativeLayout.LayoutParams) llSecondTitle.getLayoutParams();
        // All four alignment rules are cleared before one is added, so a rule from an earlier bind
        // is never combined with the new one.
        sLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_START);
        sLayoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
        sLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END);
        sLayoutParams.removeRule(RelativeLayout.START_OF);
        int titleAlign = item.getTitleAlign();
        int showMore = item.getShowMore();
        // titleAlign 0 or 1 pins the title to the start and 2 centres it. 3 puts the title just
        // before the more link when that link is shown, otherwise at the parent's end. Any other
        // value leaves none of these rules set. Example: titleAlign 3 with showMore 2 gives
        // ALIGN_PARENT_END and a GONE more link.
        switch (titleAlign) {
            case 0:
            case 1:
                sLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                break;
            case 2:
                sLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                break;
            case 3:
                if (showMore == 1 || showMore == 0) {
                    sLayoutParams.addRule(RelativeLayout.START_OF, R.id.ll_more_news);
                } else {
                    sLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                }
                break;
        }
        // showMore 0 and 1 both show the link; every other value removes it from the layout.
        llMoreNews.setVisibility(showMore == 1 || showMore == 0 ? View.VISIBLE : View.GONE);

        RelativeLayout llPlate = (RelativeLayout) findView(R.id.ll_plate_title);
        // Only the first item gets a fixed 12 dp top margin, which replaces the plate interval set
        // by initMargin. Other positions keep the current value.
        if (llPlate != null && position == 0) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llPlate.getLayoutParams();
            layoutParams.topMargin = TMDensity.dipToPx(context, 12f);
        }

        LinearLayout llMargin = (LinearLayout) findView(R.id.ll_margin);
        // The top margin is one list interval when the bottom line is on or showHead is 1,
        // otherwise 0. Example: showHead 0 with the line off gives a top margin of 0 and a bottom
        // margin of one list interval.
        if (llMargin != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llMargin.getLayoutParams();
            if (isShowBottomLine) {
                layoutParams.topMargin = getListInterval();
            } else if (item.getShowHead() == 1) {
                layoutParams.topMargin = getListInterval();
            } else {
                layoutParams.topMargin = 0;
            }
            layoutParams.bottomMargin = getListInterval();
        }

        // ownStyle 1 keeps only the title and 2 keeps only the image. Any other value keeps both,
        // though the image is still hidden below when titleHeader is empty.
        if (item.getOwnStyle() == 1) {
            ivHolderSecondHead.setVisibility(View.GONE);
        } else if (item.getOwnStyle() == 2) {
            tvSecondTitle.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.getTitleHeader())) {
            Glide.with(context).load(item.getTitleHeader()).addListener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivHolderSecondHead.getLayoutParams();
                    int maxHeight = TMDensity.dipToPx(context, 48f);
                    // Caps the height at 48 dp converted to pixels. A smaller image keeps the
                    // height the layout already gives it. This cast needs the image's parent to be
                    // a LinearLayout.
                    if (resource.getIntrinsicHeight() > maxHeight) {
                        layoutParams.height = maxHeight;
                    }
                    ivHolderSecondHead.setImageDrawable(resource);
                    // Returning false lets Glide also deliver the resource to the target, so the
                    // same drawable is set a second time.
                    return false;
                }
            }).into(ivHolderSecondHead);
        } else {
            ivHolderSecondHead.setVisibility(View.GONE);
        }
        // The medium font style is applied on every bind, whether or not the title is visible.
        TMFontUtil.getInstance().setTextStyle(context, tvSecondTitle, TMFontStyle.MEDIUM);
    }

}
