/*
 * Stand-in for youth banner 1.x (com.youth.banner), which no registry here serves (2.x is, with
 * another API). Only the members the app calls.
 */
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows its images one at a time, the next every few seconds while it plays; a click reports the
 * shown image's index.
 */
public class Banner extends FrameLayout {
    private static final long DELAY = 3000;

    private final List<Object> images = new ArrayList<>();
    private ImageLoaderInterface imageLoader;
    private OnBannerListener listener;
    private int current;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // Pages switch by visibility alone, with no slide or swipe, unlike banner 1.x, whose
            // ViewPager the user can drag; this stub draws no indicator dots, and a touch does not
            // pause the play.
            show((current + 1) % getChildCount());
            postDelayed(this, DELAY);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        images.clear();
        images.addAll(imageUrls);
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /** Makes a page for each image through the loader, shows the first and plays. */
    @SuppressWarnings("unchecked")
    public Banner start() {
        removeAllViews();
        for (int i = 0; i < images.size(); i++) {
            View page = imageLoader.createImageView(getContext());
            if (page == null) {
                page = new ImageView(getContext());
            }
            imageLoader.displayImage(getContext(), images.get(i), page);
            int index = i;
            page.setOnClickListener(view -> {
                if (listener != null) {
                    listener.OnBannerClick(index);
                }
            });
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (getChildCount() > 0) {
            show(0);
            if (getChildCount() > 1) {
                postDelayed(next, DELAY);
            }
        }
        return this;
    }

    public void stopAutoPlay() {
        removeCallbacks(next);
    }

    private void show(int index) {
        current = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == index ? VISIBLE : GONE);
        }
    }
}
