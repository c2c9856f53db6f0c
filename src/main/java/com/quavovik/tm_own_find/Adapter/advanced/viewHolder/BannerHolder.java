/*
 * Shows one feed row as an auto-looping image carousel, using BannerViewPager with a separate
 * IndicatorView from the row layout. Each bind sizes the pager to the screen and keeps only the
 * entries whose banner status is 1. It then sets up the indicator and paging, installs a new page
 * adapter, passes in the filtered list and starts looping. Taps on a page or its item view go to
 * the BaseViewHolder click listener with the tapped entry and the row's parent position.
 */
package com.quavovik.tm_own_find.Adapter.advanced.viewHolder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.pelnelix.ventures.tools.TMColorUtil;
import com.pelnelix.ventures.tools.TMDensity;
import com.pelnelix.ventures.tools.TMFontUtil;
import com.quavovik.tm_own_find.R;
import com.quavovik.tm_own_find.server.bean.AdvancedStyleData;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.indicator.IndicatorView;

import java.util.ArrayList;
import java.util.List;

public class BannerHolder extends BaseViewHolder<AdvancedStyleData> {

    /**
     * Used on every bind for resources, density conversion and Glide loading.
     */
    private final Context context;

    public BannerHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    @Override
    public void convert(final View view, int position, final AdvancedStyleData item) {

        BannerViewPager bannerViewPager = view.findViewById(R.id.x_banner_discover);
        IndicatorView indicatorView = view.findViewById(R.id.indicator_inner_bottom);

        FrameLayout.LayoutParams bannerLayoutParams = (FrameLayout.LayoutParams) bannerViewPager.getLayoutParams();
        // The banner spans the screen minus 32dp and keeps a 16:9 ratio; on a 1080px-wide screen
        // at density 3 the width is 1080 - 96 = 984 and the height 984 * 9 / 16 = 553 after
        // integer division.
        bannerLayoutParams.width = context.getResources().getDisplayMetrics().widthPixels - TMDensity.dipToPx(context, 32);
        bannerLayoutParams.height = bannerLayoutParams.width * 9 / 16;

        // Only entries with banner status 1 become pages, and null data leaves this list empty.
        // The page click listener indexes this same list, so a page position is an index here.
        final List<AdvancedStyleData.DataBean> bannerDataList = new ArrayList<>();
        if (item.getData() != null) {
            for (AdvancedStyleData.DataBean modelBean : item.getData()) {
                if (modelBean.getBanner_status() == 1) {
                    bannerDataList.add(modelBean);
                }
            }
        }

        int slideRadius = context.getResources().getDimensionPixelSize(R.dimen.dp_6);

        int normalColor = TMFontUtil.getInstance().getColorN3();

        int currentColor = TMColorUtil.getInstance().getThemeColor();

        int sliderGap = TMDensity.dipToPx(context, 8);

        int sliderShortWidth = TMDensity.dipToPx(context, 4);

        int sliderHeight = TMDensity.dipToPx(context, 4);

        // The pager's own indicator is hidden and the IndicatorView set below draws the dots
        // instead. Pages advance every 3000 ms, and the parent may not take the down event, so
        // swipes stay with the banner.
        bannerViewPager.setIndicatorStyle(0)
                .setIndicatorSlideMode(2)
                .setIndicatorVisibility(View.GONE)
                .setInterval(3000)
                .setIndicatorGravity(0)
                .setIndicatorSliderRadius(slideRadius)
                .setIndicatorSliderGap(sliderGap)
                .disallowParentInterceptDownEvent(true);


        bannerViewPager.setIndicatorView(indicatorView)
                .setIndicatorHeight(sliderHeight)
                .setIndicatorSliderColor(normalColor, currentColor)
                .setIndicatorSliderWidth(sliderShortWidth, sliderShortWidth);
        // A new adapter is made on each bind and reads bannerDataList and item from this call, so
        // its pages use this bind's data.
        bannerViewPager.setScrollDuration(600)
                .setOffScreenPageLimit(2)
                .setAdapter(new BaseBannerAdapter<AdvancedStyleData.DataBean>() {
                    @Override
                    protected void bindData(com.zhpan.bannerview.BaseViewHolder<AdvancedStyleData.DataBean> holder, final AdvancedStyleData.DataBean data, int position, int pageSize) {
                        ImageView imageView = holder.findViewById(R.id.iv_banner);
                        TextView titleTextView = holder.findViewById(R.id.tv_banner_title);
                        LinearLayout titleLayout = holder.findViewById(R.id.ll_banner_title);
                        ImageView titleImgView = holder.findViewById(R.id.iv_banner_title_bg);

                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) titleLayout.getLayoutParams();
                        if (bannerDataList.size() > 0) {
                            layoutParams.bottomMargin = TMDensity.dipToPx(context, 20);
                        } else {
                            layoutParams.bottomMargin = TMDensity.dipToPx(context, 12);
                        }

                        // The title overlay and its background show only when the row has
                        // banner_show 1 and this page has non-empty text.
                        if (item.getBanner_show() == 1 && !TextUtils.isEmpty(data.getText())) {
                            titleLayout.setVisibility(View.VISIBLE);
                            titleImgView.setVisibility(View.VISIBLE);
                        } else {
                            titleLayout.setVisibility(View.GONE);
                            titleImgView.setVisibility(View.GONE);
                        }

                        RequestOptions requestOptions = new RequestOptions();
                        // Images are cached on disk at every level and decoded as ARGB_8888;
                        // CenterCrop runs before RoundedCorners, so the 8dp corners are cut on the
                        // already cropped image.
                        requestOptions.skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).format(DecodeFormat.PREFER_ARGB_8888);
                        MultiTransformation multiTransformation = new MultiTransformation(new CenterCrop(), new RoundedCorners(TMDensity.dipToPx(context,8)));
                        requestOptions.transform(multiTransformation);
                        titleTextView.setText(data.getText());
                        Glide.with(context).load(data.getImg_src()).apply(requestOptions).into(imageView);
                        // This listener reports the row's parent position, as the page click
                        // listener below does.
                        holder.itemView.setOnClickListener(v -> {
                            if (getOnDiscoverAdvancedItemClickListener() != null) {
                                getOnDiscoverAdvancedItemClickListener().onItemClick(data, getParentPosition());
                            }
                        });
                    }

                    @Override
                    public int getLayoutId(int viewType) {
                        return R.layout.item_advanced_banner;
                    }
                }).setOnPageClickListener((clickedView, pagePosition) -> {
            // pagePosition indexes bannerDataList, the same list given to refreshData below.
            if (getOnDiscoverAdvancedItemClickListener() != null) {
                getOnDiscoverAdvancedItemClickListener().onItemClick(bannerDataList.get(pagePosition), getParentPosition());
            }
        }).create();
        bannerViewPager.refreshData(bannerDataList);
        bannerViewPager.startLoop();
        // The row root is made non-clickable, and the pages handle taps.
        view.setClickable(false);

    }
}
