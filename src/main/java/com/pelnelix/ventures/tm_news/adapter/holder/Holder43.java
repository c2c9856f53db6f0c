/*
 * Renders one feed section as an auto-looping image carousel, with an optional section title, a
 * chosen page indicator and a "more" link. bind() reads the section's RemarksBean to choose the
 * indicator, title visibility and caption size, then sizes the banner from the screen width and
 * gives it at most 20 articles. Captions, indicator choice and sizes are captured as finals,
 * because the page adapter, page callback and click listener read them after bind() returns. When
 * colour change is on, each page change posts a SlidingColorEvent through EventBus, and the
 * holder's laid-out height is posted once as a SlidingViewHeightEvent.
 */
package com.pelnelix.ventures.tm_news.adapter.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.adapter.holder.base.BaseSecondHolder;
import com.pelnelix.ventures.tm_news.bean.v3.NewArticleListBean;
import com.pelnelix.ventures.tm_news.bean.v3.RemarksBean;
import com.pelnelix.ventures.tm_news.constant.NewsConstant;
import com.pelnelix.ventures.tm_news.databinding.Holder43Binding;
import com.pelnelix.ventures.tm_news.event.SlidingColorEvent;
import com.pelnelix.ventures.tm_news.event.SlidingViewHeightEvent;
import com.pelnelix.ventures.tm_news.util.ScreenUtil;
import com.pelnelix.ventures.tm_news.util.UiUtil;
import com.pelnelix.ventures.tm_news.util.glide.GlideLoadUtil;
import com.pelnelix.ventures.tm_news.widget.TMRoundedImageView;
import com.pelnelix.ventures.tools.TMColorUtil;
import com.pelnelix.ventures.tools.TMDensity;
import com.pelnelix.ventures.tools.TMFontUtil;
import com.pelnelix.ventures.widget.style.TMFontStyle;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Holder43 extends BaseSecondHolder<Holder43Binding> {
    /**
     * Stays 0 until a posted height read returns a positive value; after that, later binds of this
     * holder do not post the height event again.
     */
    private int itemViewHeight = 0;

    public Holder43(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(final NewArticleListBean data, final int position) {
        View vTitle = binding.icSecondTitle.getRoot();
        TextView tvTitle = binding.icSecondTitle.tvSecondTitle;
        LinearLayout llMore = binding.icSecondTitle.llMoreNews;
        LinearLayout llBanner = binding.llBanner;
        LinearLayout llIndicatorProgress = binding.llIndicatorProgress;
        LinearLayout llIndicatorProgressBg = binding.llIndicatorProgressBg;
        // The title's bottom line starts hidden here, and the colour-change check below sets its
        // final visibility.
        binding.icSecondTitle.vBottomLine.setVisibility(View.INVISIBLE);
        vTitle.setPadding(getPageInterval(), 0, getPageInterval(), 0);

        // Insets the bottom line by the page interval on both sides so it lines up with the padded
        // title.
        LinearLayout.LayoutParams lpIndicator = (LinearLayout.LayoutParams) binding.vBottomLine.getLayoutParams();
        lpIndicator.leftMargin = getPageInterval();
        lpIndicator.rightMargin = getPageInterval();


        RemarksBean remarksBean = data.getRemarksBean();
        // These remark values are copied into finals because the adapter and callbacks below read
        // them after bind() has returned.
        final int finalHideDot = remarksBean.getHideDot();
        final int finalHideTitle = remarksBean.getHideTitle();
        final float finalTitleSize = remarksBean.getTitleTextSize();
        if (remarksBean.getColorChange() == 1) {
            binding.icSecondTitle.vBottomLine.setVisibility(View.INVISIBLE);
        } else {
            //标题底部线段
            binding.icSecondTitle.vBottomLine.setVisibility(View.VISIBLE);
        }
        // All three indicator containers are hidden before the hideDot check shows one of them, so
        // a rebind with another style leaves no earlier indicator showing.
        llIndicatorProgressBg.setVisibility(View.GONE);
        binding.indicatorInnerRight.setVisibility(View.GONE);
        binding.indicatorBottom.setVisibility(View.GONE);
        LinearLayout.LayoutParams lpGrid = (LinearLayout.LayoutParams) llBanner.getLayoutParams();
        // The banner gets the list interval as a top gap when the bottom line is shown or showHead
        // is 1, otherwise no gap; the showHead check below can still clear it.
        if (isShowBottomLine) {
            lpGrid.topMargin = getListInterval();
        } else {
            //标题类型
            if (data.getShowHead() == 1) {
                lpGrid.topMargin = getListInterval();
            } else {
                lpGrid.topMargin = 0;
            }
        }
        lpGrid.bottomMargin = getListInterval();
        // Style 1 puts dots below the banner, so the banner's bottom margin is dropped to 0. Style
        // 2 uses dots inside the banner, and style 4 uses the background progress track.
        if (finalHideDot == 1) {
            binding.indicatorBottom.setVisibility(View.VISIBLE);
            lpGrid.bottomMargin = 0;
        } else if (finalHideDot == 2) {
            binding.indicatorInnerRight.setVisibility(View.VISIBLE);
        } else if (finalHideDot == 3) {
            //竖线指示器
        } else if (finalHideDot == 4) {
            //背景进度指示器
            llIndicatorProgressBg.setVisibility(View.VISIBLE);
        }
        // The title row shows only for showHead 2, so showHead 1 keeps a top gap with no title. An
        // untitled section at position 0 gets no top gap.
        if (data.getShowHead() == 2) {
            vTitle.setVisibility(View.VISIBLE);
        } else {
            vTitle.setVisibility(View.GONE);
            if (position == 0) {
                lpGrid.topMargin = 0;
            }
        }
        tvTitle.setText(data.getTypeName());
        TMFontUtil.getInstance().setTextStyle(context, tvTitle, TMFontStyle.BOLD);
        List<NewArticleListBean> dataList = new ArrayList<NewArticleListBean>();
        // At most the first 20 articles become pages; for example 35 articles give 20 pages. The
        // adapter data and the click handler share this capped list, so a clicked page index
        // matches its article.
        int dataListSize = Math.min(data.getArticleList().size(), 20);
        for (int i = 0; i < dataListSize; i++) {
            dataList.add(data.getArticleList().get(i));
        }
        // For dot styles the banner draws its own indicator into the bottom or inner-right view.
        // Slider width and height are 4dp, the gap is 8dp, and the colours go from N3 for
        // unselected dots to the theme colour for the selected one. The 3000 ms loop interval is
        // set only in this branch.
        if (finalHideDot == 1 || finalHideDot == 2) {
            int dotHeightWidth = context.getResources().getDimensionPixelSize(R.dimen.dp_2);
            int radius = TMDensity.dipToPx(context, 4);
            int dotGap = TMDensity.dipToPx(context, 8);
            int normalColor = TMFontUtil.getInstance().getColorN3();
            int resultLocalThemeColor = TMColorUtil.getInstance().getThemeColor();
            binding.banner.setIndicatorStyle(0)
                    .setIndicatorSlideMode(3)
                    .setIndicatorVisibility(View.GONE)
                    .setInterval(3000)
                    .setIndicatorSliderWidth(radius)
                    .setIndicatorHeight(radius)
                    .setIndicatorGravity(0)
                    .setIndicatorSliderRadius(dotHeightWidth)
                    .setIndicatorSliderGap(dotGap)
                    .disallowParentInterceptDownEvent(true)
                    .setIndicatorView(finalHideDot == 1 ? binding.indicatorBottom : binding.indicatorInnerRight)
                    .setIndicatorSliderColor(normalColor, resultLocalThemeColor);
        } else {
            // Old segments are removed first, so a rebind rebuilds the track instead of adding to
            // it.
            llIndicatorProgress.removeAllViews();
            // The track width left after 40dp and both page intervals is split evenly among the
            // items. For example, 1080 - 120 - 2 * 45 = 870 px over 10 items gives 87 px each. An
            // empty list makes no segments.
            int progressWidth = (ScreenUtil.getScreenWidth(context) - TMDensity.dipToPx(context, 40) - 2 * getPageInterval()) / Math.max(dataListSize, 1);
            for (int i = 0; i < dataListSize; i++) {
                View indicatorProgressView = LayoutInflater.from(context).inflate(R.layout.item_banner_progress, null);
                // Each segment's highlight starts hidden; the page callback shows the one for the
                // selected page.
                indicatorProgressView.findViewById(R.id.iv_banner_indicator).setVisibility(View.INVISIBLE);
                //当前ImageView的宽
                LinearLayout.LayoutParams lpProgressImageView = new LinearLayout.LayoutParams(progressWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                lpProgressImageView.width = progressWidth;
                indicatorProgressView.setLayoutParams(lpProgressImageView);
                llIndicatorProgress.addView(indicatorProgressView);
            }
            binding.banner.setIndicatorVisibility(View.GONE);
        }

        binding.banner.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // There is one segment per page, so the selected position also indexes the
                // segment. With 5 pages and page 2 selected, segment 2 is shown and the other four
                // are set to GONE.
                if (finalHideDot == 4) {
                    int childCount = llIndicatorProgress.getChildCount();
                    for (int groupPosition = 0; groupPosition < childCount; groupPosition++) {
                        ImageView indicatorImg = llIndicatorProgress.getChildAt(groupPosition).findViewById(R.id.iv_banner_indicator);
                        if (groupPosition == position) {
                            indicatorImg.setVisibility(View.VISIBLE);
                        } else {
                            indicatorImg.setVisibility(View.GONE);
                        }
                    }
                }
                // The colour comes from the article at the same index in the full list, which
                // matches because the pages are its first 20 items. An empty thumbColor falls back
                // to the theme colour; a string Color.parseColor cannot read makes it throw
                // IllegalArgumentException.
                if (remarksBean.getColorChange() == 1) {
                    SlidingColorEvent slidingColorEvent = new SlidingColorEvent();
                    String thumbColor = data.getArticleList().get(position).getThumbColor();
                    int resultLocalThemeColor;
                    if (TextUtils.isEmpty(thumbColor)) {
                        resultLocalThemeColor = TMColorUtil.getInstance().getThemeColor();
                    } else {
                        resultLocalThemeColor = Color.parseColor(thumbColor);
                    }
                    slidingColorEvent.setColor(resultLocalThemeColor);
                    // The section's type id travels with the colour so subscribers can tell which
                    // section changed.
                    slidingColorEvent.setTypeId(data.getTypeId());
                    EventBus.getDefault().post(slidingColorEvent);
                }
            }
        });
        int screenWidth = ScreenUtil.getScreenWidth(context);
        // The height is 80% of the screen width, truncated, times the custom scale when positive,
        // otherwise the UiUtil scale for smallStyleThree. For example, 1080 px gives 864, and a
        // scale of 0.5625 gives 486.
        int imgHeight = (int) ((int) (screenWidth * 0.8f) * (data.getThumbnailCustomizeScale() > 0 ? data.getThumbnailCustomizeScale() : UiUtil.getINSTANCE().getScale(data.getSmallStyleThree())));
        //设置banner高度
        LinearLayout.LayoutParams lpBanner = (LinearLayout.LayoutParams) binding.rlBanner.getLayoutParams();
        lpBanner.height = imgHeight;
        binding.rlBanner.setLayoutParams(lpBanner);

        // The page margin is 8% of the banner height: 486 * 0.16 / 2 = 38.88, truncated to 38 px.
        int pageWidth = (int) (imgHeight * 0.16f / 2);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.indicatorInnerRight.getLayoutParams();
        // Places the inner-right dots 13% of the screen width from the right edge, so 140 px on a
        // 1080 px screen.
        lp.rightMargin = (int) (screenWidth * 0.13f);

        // The reveal width is the margin subtracted from 10% of the screen width; 108 - 38 gives
        // 70 px with the numbers above.
        binding.banner.setScrollDuration(600)
                .setOffScreenPageLimit(2)
                .setPageMargin(pageWidth)
                .setRevealWidth((int) (screenWidth * 0.2f / 2 - pageWidth))
                .setPageStyle(4)
                .setAdapter(new BaseBannerAdapter<NewArticleListBean>() {
                    @Override
                    protected void bindData(BaseViewHolder<NewArticleListBean> holder, NewArticleListBean info, int position, int pageSize) {
                        TMRoundedImageView ivBanner = holder.findViewById(R.id.banner_image);
                        LinearLayout describeLl = holder.findViewById(R.id.describe_ll);
                        GlideLoadUtil.load(context, info.getThumbnailUrl(0, 2), ivBanner);
                        TextView describe = holder.findViewById(R.id.tv_describe);
                        describe.setTextSize(TypedValue.COMPLEX_UNIT_SP, finalTitleSize);
                        describe.setText(info.getTitle());
                        if (finalHideTitle == 0) {
                            describe.setVisibility(View.VISIBLE);
                        } else {
                            describe.setVisibility(View.GONE);
                        }
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) describe.getLayoutParams();
                        // Styles 2 and 4 give the caption a larger bottom margin (22dp and 20dp);
                        // other styles leave its margins as they are.
                        if (finalHideDot == 2) {
                            layoutParams.setMargins(TMDensity.dipToPx(context, 12), TMDensity.dipToPx(context, 6), TMDensity.dipToPx(context, 12), TMDensity.dipToPx(context, 22));
                        } else if (finalHideDot == 4) {
                            layoutParams.setMargins(TMDensity.dipToPx(context, 12), TMDensity.dipToPx(context, 6), TMDensity.dipToPx(context, 12), TMDensity.dipToPx(context, 20));
                        }
                        TMFontUtil.getInstance().setTextStyle(context, describe, TMFontStyle.GLOBAL);
                        int tmCornerRadius = 0;
                        // Only thumbnail style 2 gets rounded corners and the matching rounded
                        // shade. Every other style resets the radius to 0, so a reused page view
                        // does not keep a previous radius.
                        if (info.getThumbnailStyleLocal() == 2) {
                            tmCornerRadius = TMDensity.dipToPx(context, NewsConstant.IMAGE_RADIUS);
                            describeLl.setBackground(context.getDrawable(R.drawable.bg_banner_bottom_shader_radius));
                        } else {
                            describeLl.setBackground(context.getDrawable(R.drawable.bg_banner_bottom_shader));
                        }
                        ivBanner.setCornerRadius(tmCornerRadius);
                    }

                    @Override
                    public int getLayoutId(int viewType) {
                        return R.layout.holder_43_item;
                    }
                }).setOnPageClickListener((view, bannerPosition) -> {
                    if (articleOperationListener != null) {
                        articleOperationListener.articleOperation(1, dataList.get(bannerPosition));
                    }
                }).create();
        // Data is set after create() has applied the configuration, and looping starts after that.
        binding.banner.refreshData(dataList);
        binding.banner.startLoop();

        // These fixed properties go with the section to the "more" click handler.
        JsonObject eventJsonObject = new JsonObject();
        eventJsonObject.addProperty("style", 5);
        eventJsonObject.addProperty("mSize", 0);
        eventJsonObject.addProperty("size", 0);
        eventJsonObject.addProperty("thumbnailStyle", 0);
        setMoreClick(llMore, data, eventJsonObject);
        // The fixed "16:9" scale is set after the banner height above was computed, and before the
        // base bind() runs.
        data.setCustomizeScaleFixed("16:9");
        super.bind(data, position);
        // The height is read in a posted runnable, after the current layout pass, and only when
        // colour change is on. If that read still returns 0, itemViewHeight stays at 0 and the
        // next bind tries again.
        if (remarksBean.getColorChange() == 1 && itemViewHeight <= 0) {
            itemView.post(() -> {
                itemViewHeight = itemView.getHeight();
                SlidingViewHeightEvent slidingViewHeightEvent = new SlidingViewHeightEvent();
                slidingViewHeightEvent.setTypeId(data.getTypeId());
                slidingViewHeightEvent.setViewHeight(itemViewHeight);
                EventBus.getDefault().post(slidingViewHeightEvent);
            });
        }
    }
}
