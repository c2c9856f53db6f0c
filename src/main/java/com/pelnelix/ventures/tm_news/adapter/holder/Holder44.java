/*
 * Binds a module of articles into an auto-looping banner carousel with an optional title row above
 * it. bind sets margins from the list and page intervals and the module's remarks flags, and keeps
 * at most the first 20 articles. It sizes the banner from the screen width and a scale, and picks
 * one of several page indicators from the hideDot value. A page-change callback moves the progress
 * marker and, when colour change is on, posts each page's thumb colour. After layout, the holder
 * also posts its measured height once per type id, and the fields keep that height between binds.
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

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.adapter.holder.base.BaseSecondHolder;
import com.pelnelix.ventures.tm_news.bean.v3.NewArticleListBean;
import com.pelnelix.ventures.tm_news.bean.v3.RemarksBean;
import com.pelnelix.ventures.tm_news.constant.NewsConstant;
import com.pelnelix.ventures.tm_news.databinding.Holder44Binding;
import com.pelnelix.ventures.tm_news.event.SlidingColorEvent;
import com.pelnelix.ventures.tm_news.event.SlidingViewHeightEvent;
import com.pelnelix.ventures.tm_news.util.ScreenUtil;
import com.pelnelix.ventures.tm_news.util.UiUtil;
import com.pelnelix.ventures.tm_news.util.glide.GlideLoadUtil;
import com.pelnelix.ventures.tm_news.widget.TMRoundedImageView;
import com.pelnelix.ventures.tools.TMAndroid;
import com.pelnelix.ventures.tools.TMColorUtil;
import com.pelnelix.ventures.tools.TMDensity;
import com.pelnelix.ventures.tools.TMFontUtil;
import com.pelnelix.ventures.widget.style.TMFontStyle;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Holder44 extends BaseSecondHolder<Holder44Binding> {
    /**
     * Last measured item height, 0 until the posted read runs; together with itemViewHeightTypeId
     * it decides whether bind posts the height again.
     */
    private int itemViewHeight = 0;
    /** The type id whose height is stored. */
    private int itemViewHeightTypeId;

    public Holder44(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void bind(@NonNull NewArticleListBean data, int position) {
        View icSecondTitle = binding.icSecondTitle.getRoot();
        TextView tvSecondTitle = binding.icSecondTitle.tvSecondTitle;
        LinearLayout moreNews = binding.icSecondTitle.llMoreNews;
        LinearLayout mBanner = binding.llBanner;
        LinearLayout llIndicatorProgress = binding.llIndicatorProgress;
        LinearLayout llIndicatorProgressBg = binding.llIndicatorProgressBg;
        binding.icSecondTitle.vBottomLine.setVisibility(View.INVISIBLE);
        BannerViewPager banner = binding.banner;
        // The title row is inset horizontally by the page interval, the same inset the bottom line
        // margins get just below.
        icSecondTitle.setPadding(getPageInterval(), 0, getPageInterval(), 0);

        LinearLayout.LayoutParams vBottomLineParams = (LinearLayout.LayoutParams) binding.vBottomLine.getLayoutParams();
        vBottomLineParams.leftMargin = getPageInterval();
        vBottomLineParams.rightMargin = getPageInterval();

        RemarksBean remarksBean = data.getRemarksBean();
        int finalHideDot = remarksBean.getHideDot();
        int finalHideTitle = remarksBean.getHideTitle();
        float finalTitleSize = remarksBean.getTitleTextSize();
        // This overrides the INVISIBLE set above: colorChange 1 hides the title's bottom line and
        // any other value shows it.
        binding.icSecondTitle.vBottomLine.setVisibility(remarksBean.getColorChange() == 1 ? View.INVISIBLE : View.VISIBLE);
        // All three indicator views start hidden, whatever an earlier bind showed, so the hideDot
        // branch below reveals at most one of them.
        llIndicatorProgressBg.setVisibility(View.GONE);
        binding.indicatorInnerRight.setVisibility(View.GONE);
        binding.indicatorBottom.setVisibility(View.GONE);
        LinearLayout.LayoutParams bannerParams = (LinearLayout.LayoutParams) mBanner.getLayoutParams();
        bannerParams.leftMargin = 0;
        bannerParams.rightMargin = 0;
        if (isShowBottomLine) {
            //模块间显示分割线时，模块距离上方的距离为列表间距
            bannerParams.topMargin = getListInterval();
        } else {
            //模块间不显示分割线时，模块距离上方的默认为0dp
            if (data.getShowHead() == 1) {
                //模块间不显示分割线时，如果有标题，则模块距离上方的距离为列表间距
                bannerParams.topMargin = getListInterval();
            } else {
                bannerParams.topMargin = 0;
            }
        }
        //模块距离下方距离默认为列表间距
        bannerParams.bottomMargin = getListInterval();
        // hideDot 1 shows the bottom indicator and drops the bottom margin, 2 shows the inner
        // right indicator 32dp from the edge, and 4 shows the progress strip background; other
        // values show none of these three views.
        if (finalHideDot == 1) {
            binding.indicatorBottom.setVisibility(View.VISIBLE);
            bannerParams.bottomMargin = 0;
        } else if (finalHideDot == 2) {
            binding.indicatorInnerRight.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams indicatorRightParams = (RelativeLayout.LayoutParams) binding.indicatorInnerRight.getLayoutParams();
            indicatorRightParams.rightMargin = TMDensity.dipToPx(context, 32);
        } else if (finalHideDot == 4) {
            llIndicatorProgressBg.setVisibility(View.VISIBLE);
        }
        // Only showHead 2 shows the title row, while the margin rule above tests showHead 1.
        // Without a title, the first module (position 0) gets a top margin of 0, overriding the
        // value chosen earlier.
        if (data.getShowHead() == 2) {
            icSecondTitle.setVisibility(View.VISIBLE);
        } else {
            icSecondTitle.setVisibility(View.GONE);
            if (position == 0) {
                //第一个模块为无标题模块时，第一个模块距离上方距离为0dp
                bannerParams.topMargin = 0;
            }
        }
        tvSecondTitle.setText(data.getTypeName());
        TMFontUtil.getInstance().setTextStyle(context, tvSecondTitle, TMFontStyle.BOLD);
        List<NewArticleListBean> articleListBeans = new ArrayList<>();
        // The cap keeps the pages, the progress markers and the click lookups on the same list.
        // For example, 25 articles give 20 pages; an empty list gives 0 and the loop adds nothing.
        int bannerCount = Math.min(data.getArticleList().size(), 20);
        for (int i = 0; i < bannerCount; i++) {
            articleListBeans.add(data.getArticleList().get(i));
        }

        // fillScreen 2 uses the full screen width; otherwise the page interval is taken off both
        // sides. For example, a 1080px width with a 32px interval gives 1016, and a scale of
        // 0.5625 then gives a height of 571 after the int cast drops 571.5's fraction.
        int offsetWidth = TMAndroid.getDisplayMetrics(context).widthPixels - (data.getFillScreen() == 2 ? 0 : getPageInterval() * 2);
        float scale = data.getThumbnailCustomizeScale() > 0 ? data.getThumbnailCustomizeScale() : UiUtil.getINSTANCE().getScale(data.getSmallStyleThree());
        int bannerHeight = (int) (offsetWidth * scale);
        LinearLayout.LayoutParams rlBannerParams = (LinearLayout.LayoutParams) binding.rlBanner.getLayoutParams();
        rlBannerParams.height = bannerHeight;
        binding.rlBanner.setLayoutParams(rlBannerParams);

        // Dot modes 1 and 2 hand the chosen layout view to the banner as its indicator: 4dp slider
        // dots 8dp apart, the N3 colour for idle dots and the theme colour for the current one,
        // paging every 3000 ms.
        if (finalHideDot == 1 || finalHideDot == 2) {
            int indicatorSliderRadius = context.getResources().getDimensionPixelSize(R.dimen.dp_2);
            int indicatorSliderColor = TMFontUtil.getInstance().getColorN3();
            int indicatorSliderShowColor = TMColorUtil.getInstance().getThemeColor();
            int indicatorSliderGap = TMDensity.dipToPx(context, 8);
            int indicatorWidth = TMDensity.dipToPx(context, 4);
            int indicatorHeight = TMDensity.dipToPx(context, 4);
            banner.setIndicatorStyle(0).setIndicatorSlideMode(3).setIndicatorVisibility(View.GONE).setInterval(3000).setIndicatorSliderWidth(indicatorWidth).setIndicatorHeight(indicatorHeight).setIndicatorGravity(0).setIndicatorSliderRadius(indicatorSliderRadius).setIndicatorSliderGap(indicatorSliderGap).disallowParentInterceptDownEvent(true).setIndicatorView(finalHideDot == 1 ? binding.indicatorBottom : binding.indicatorInnerRight).setIndicatorSliderColor(indicatorSliderColor, indicatorSliderShowColor);
        } else {
            // Every other dot mode builds a progress strip with one child per page. It is cleared
            // first so a rebind does not append to the old children. Each child gets an equal
            // share of the width: with a 1080px screen, 40dp as 120px and a 32px interval, 896px
            // over 20 pages gives 44px each. The bannerCount check avoids dividing by zero.
            llIndicatorProgress.removeAllViews();
            int extraWidth = ScreenUtil.getScreenWidth(context) - TMDensity.dipToPx(context, 40) - getPageInterval() * 2;
            int childWidth = bannerCount > 0 ? extraWidth / bannerCount : 0;
            for (int i = 0; i < bannerCount; i++) {
                View itemIndicatorView = LayoutInflater.from(context).inflate(R.layout.item_banner_progress, null);
                ImageView ivBannerIndicator = itemIndicatorView.findViewById(R.id.iv_banner_indicator);
                // Markers start invisible; the page callback reveals the one for the selected
                // page.
                ivBannerIndicator.setVisibility(View.INVISIBLE);
                LinearLayout.LayoutParams childParams = new LinearLayout.LayoutParams(childWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                childParams.width = childWidth;
                itemIndicatorView.setLayoutParams(childParams);
                llIndicatorProgress.addView(itemIndicatorView);
            }
            banner.setIndicatorVisibility(View.GONE);
        }
        // In mode 4 the strip has bannerCount children, so the selected position indexes the
        // marker to show directly. With colorChange 1, the callback posts the selected article's
        // thumb colour tagged with the type id. Position stays below 20, so it reads the same
        // article as articleListBeans.
        banner.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (finalHideDot == 4) {
                    int childCount = llIndicatorProgress.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View childItem = llIndicatorProgress.getChildAt(i);
                        ImageView ivBannerIndicator = childItem.findViewById(R.id.iv_banner_indicator);
                        if (i == position) {
                            ivBannerIndicator.setVisibility(View.VISIBLE);
                        } else {
                            ivBannerIndicator.setVisibility(View.GONE);
                        }
                    }
                }
                if (remarksBean.getColorChange() == 1) {
                    SlidingColorEvent slidingColorEvent = new SlidingColorEvent();
                    String color = data.getArticleList().get(position).getThumbColor();
                    // An empty thumbColor falls back to the theme colour.
                    int styleColor = TextUtils.isEmpty(color) ? TMColorUtil.getInstance().getThemeColor() : Color.parseColor(color);
                    slidingColorEvent.setColor(styleColor);
                    slidingColorEvent.setTypeId(data.getTypeId());
                    EventBus.getDefault().post(slidingColorEvent);

                }
            }
        });
        // Pages scroll in 600 ms, two pages are kept off screen, and pages are spaced 7.5dp apart
        // with 12.5dp of each neighbour left visible.
        banner.setScrollDuration(600).setOffScreenPageLimit(2).setPageMargin(TMDensity.dipToPx(context, 7.5f)).setRevealWidth(TMDensity.dipToPx(context, 12.5f)).setPageStyle(0).setAdapter(new BaseBannerAdapter<NewArticleListBean>() {
            @Override
            protected void bindData(BaseViewHolder<NewArticleListBean> holder, NewArticleListBean data, int position, int pageSize) {
                TMRoundedImageView bannerImage = holder.findViewById(R.id.banner_image);
                LinearLayout describeLayout = holder.findViewById(R.id.describe_ll);
                GlideLoadUtil.load(context, data.getThumbnailUrl(0,2), bannerImage);
                TextView textView = holder.findViewById(R.id.tv_describe);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, finalTitleSize);
                textView.setText(data.getTitle());
                if (finalHideTitle == 0) {
                    textView.setVisibility(View.VISIBLE);
                } else {
                    textView.setVisibility(View.GONE);
                }
                int imageRadius = 0;
                LinearLayout.LayoutParams textParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                // Dot modes 2 and 4 set title margins of 12dp at the sides and 6dp at the top,
                // with a bottom margin of 22dp or 20dp; other modes keep the margins the view
                // already has.
                if (finalHideDot == 2) {
                    textParams.setMargins(TMDensity.dipToPx(context, 12), TMDensity.dipToPx(context, 6), TMDensity.dipToPx(context, 12), TMDensity.dipToPx(context, 22));
                } else if (finalHideDot == 4) {
                    textParams.setMargins(TMDensity.dipToPx(context, 12), TMDensity.dipToPx(context, 6), TMDensity.dipToPx(context, 12), TMDensity.dipToPx(context, 20));
                }
                TMFontUtil.getInstance().setTextStyle(context, textView, TMFontStyle.GLOBAL);
                // A thumbnail style of 2 rounds the image by IMAGE_RADIUS and uses the rounded
                // shade background. Any other style sets the radius back to 0 with the square
                // shade, so a reused page does not keep its rounding.
                if (data.getThumbnailStyleLocal() == 2) {
                    imageRadius = TMDensity.dipToPx(context, NewsConstant.IMAGE_RADIUS);
                    describeLayout.setBackground(context.getDrawable(R.drawable.bg_banner_bottom_shader_radius));
                } else {
                    describeLayout.setBackground(context.getDrawable(R.drawable.bg_banner_bottom_shader));
                }
                bannerImage.setCornerRadius(imageRadius);
            }

            @Override
            public int getLayoutId(int viewType) {
                // Every page inflates the same item layout, whatever the view type.
                return R.layout.holder_43_item;
            }
        }).setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
            @Override
            public void onPageClick(View clickedView, int position) {
                // A click passes the article at the clicked position, with operation code 1, to
                // the listener, and is ignored when no listener is set.
                if (articleOperationListener != null) {
                    articleOperationListener.articleOperation(1, articleListBeans.get(position));
                }
            }
        }).create();
        // The adapter gets the capped list only after create(), and the loop starts right after.
        banner.refreshData(articleListBeans);
        banner.startLoop();

        // The more-news row gets a fixed set of style values for its click handler, built fresh on
        // each bind.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("style", 5);
        jsonObject.addProperty("mSize", 0);
        jsonObject.addProperty("size", 0);
        jsonObject.addProperty("thumbnailStyle", 0);
        setMoreClick(moreNews, data, jsonObject);
        data.setCustomizeScaleFixed("16:9");
        super.bind(data, position);
        // The height is read in a post so that layout has run first, since getHeight is still 0
        // before that. Once a height above 0 is stored, later binds of the same type id on this
        // holder skip the event.
        if (remarksBean.getColorChange() == 1 && (itemViewHeight <= 0 || itemViewHeightTypeId != data.getTypeId())) {
            // The lambda captures this bind's data, so the stored height and its type id always
            // come from the same module, even if the post runs after the holder is bound again.
            itemView.post(() -> {
                itemViewHeight = itemView.getHeight();
                itemViewHeightTypeId = data.getTypeId();
                SlidingViewHeightEvent slidingViewHeightEvent = new SlidingViewHeightEvent();
                slidingViewHeightEvent.setTypeId(data.getTypeId());
                slidingViewHeightEvent.setViewHeight(itemViewHeight);
                EventBus.getDefault().post(slidingViewHeightEvent);
            });

        }
    }
}
