/*
 * Shows a row's images in a plain ViewPager that wraps around. It uses at most the first ten
 * entries and pads both ends with a copy: position 0 repeats the last real page and the final
 * position repeats the first. The image URLs and the entries are built the same way, so a page
 * index picks the matching entry for clicks. The pager opens on position 1, and when it comes to
 * rest on a copy it jumps, without animation, to the real page that copy shows.
 */
package com.quavovik.tm_own_find.Adapter.advanced.viewHolder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.pelnelix.ventures.tools.TMDensity;
import com.quavovik.tm_own_find.R;
import com.quavovik.tm_own_find.server.bean.AdvancedStyleData;
import com.quavovik.tm_own_find.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class OblateImgHolder extends BaseViewHolder<AdvancedStyleData> {

    private final Context context;

    public OblateImgHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    @Override
    public void convert(final View view, int parentPostion, AdvancedStyleData dataBean) {
        ViewPager viewPager = view.findViewById(R.id.vpOblateImg);

        final List<AdvancedStyleData.DataBean> discoverModelItem = dataBean.getData();

        // With no entries the row is only made non-clickable and the pager is left untouched.
        if (discoverModelItem == null || discoverModelItem.size() <= 0) {
            view.setClickable(false);
            return;
        }
        // For entries A, B, C the loop gives A B C, the append gives A B C A and the prepend gives
        // C A B C A. With twelve entries only A to J are used, the list reaches 11 after the
        // append, and the tenth entry J is prepended: J, A to J, A.
        final List<String> imgUrls = new ArrayList<>();
        for (int i = 0; i < discoverModelItem.size(); i++) {
            if (i < 10) {
                imgUrls.add(discoverModelItem.get(i).getImg_src());
            }
        }
        imgUrls.add(discoverModelItem.get(0).getImg_src());
        if (imgUrls.size() == 11) {
            imgUrls.add(0, discoverModelItem.get(9).getImg_src());
        } else {
            imgUrls.add(0, discoverModelItem.get(discoverModelItem.size() - 1).getImg_src());
        }

        // Built like imgUrls, so index i here is the entry shown on page i, copies included.
        final List<AdvancedStyleData.DataBean> pageItems = new ArrayList<>();

        if (discoverModelItem.size() <= 10) {
            pageItems.addAll(discoverModelItem);
        } else {
            for (int i = 0; i < 10; i++) {
                pageItems.add(discoverModelItem.get(i));
            }
        }
        pageItems.add(discoverModelItem.get(0));
        if (pageItems.size() == 11) {
            pageItems.add(0, discoverModelItem.get(9));
        } else {
            pageItems.add(0, discoverModelItem.get(discoverModelItem.size() - 1));
        }

        // A limit of 11 on each side reaches every page of a list of at most 12, so pages are not
        // destroyed and rebuilt while looping.
        viewPager.setOffscreenPageLimit(11);
        viewPager.setPageMargin(TMDensity.dipToPx(context, 8));
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imgUrls.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            // Each page is a new ImageView with center crop and 33dp rounded corners; a tap on a
            // copy reports the same entry as its real page.
            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                RequestOptions requestOptions = new RequestOptions();
                MultiTransformation multiTransformation = new MultiTransformation(new CenterCrop(),new RoundedCorners(TMDensity.dipToPx(context, 33)));
                requestOptions.transform(multiTransformation);
                ImageView iv = new ImageView(context);
                String url = CommonUtil.transferUrl(imgUrls.get(position));
                Glide.with(context).load(url).apply(requestOptions).into(iv);
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getOnDiscoverAdvancedItemClickListener() != null) {
                            getOnDiscoverAdvancedItemClickListener().onItemClick(pageItems.get(position), getParentPosition());
                        }
                    }
                });
                container.addView(iv);
                return iv;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as the key, so identity is the
                // match.
                return view == object;
            }

        });
        viewPager.setCurrentItem(1, false);
        // The listener of an earlier bind of this row holds that bind's list.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // The pager starts on 1, before any page is selected.
            int currentPosition = 1;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                this.currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Jumps wait for the idle state so the swipe finishes first. With C A B C A,
                // resting on 0 moves to 3 (the real C) and resting on 4 moves to 1 (the real A),
                // and each pair shows the same image.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    if (currentPosition == 0) {
                        viewPager.setCurrentItem(imgUrls.size() - 2, false);
                    } else if (currentPosition == imgUrls.size() - 1) {
                        viewPager.setCurrentItem(1, false);
                    }
                }
            }
        });

        view.setClickable(false);
    }
}
