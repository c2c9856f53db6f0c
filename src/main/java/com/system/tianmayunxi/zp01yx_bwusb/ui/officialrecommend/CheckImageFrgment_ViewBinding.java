/*
 * Connects a CheckImageFrgment's view fields to the views of its layout. It routes eight clickable
 * views to the fragment's single onClick through debouncing listeners. The constructor looks up
 * each required view and casts it when the fragment keeps a field for it. It also keeps each
 * clickable view in a field of its own. unbind nulls the fragment's fields and detaches those
 * listeners, and it may run only once.
 */
package com.system.tianmayunxi.zp01yx_bwusb.ui.officialrecommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.system.tianmayunxi.zp01yx_bwusb.R;
import com.tmall.ultraviewpager.UltraViewPager;

public class CheckImageFrgment_ViewBinding implements Unbinder {
    /**
     * A null here marks the bindings as cleared, and unbind checks for this.
     */
    private CheckImageFrgment target;

    /**
     * These references exist only so unbind can remove the listeners, including those on views the
     * fragment keeps no field for.
     */
    private View viewTvDy;
    private View viewIvPl;
    private View viewTvContent;
    private View viewIvJf;
    private View viewTvShare;
    private View viewIvBack;
    private View viewTvAddstar;
    private View viewIvMore;

    public CheckImageFrgment_ViewBinding(final CheckImageFrgment target, View source) {
        this.target = target;

        View view;
        // A missing ID or a wrong view type throws at once, and the quoted text names the field in
        // the error message.
        target.ultraViewPager = Utils.findRequiredViewAsType(source, R.id.ultra_viewpager, "field 'ultraViewPager'", UltraViewPager.class);
        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", SimpleDraweeView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_indicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'tv_indicator'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_dy, "field 'tv_dy' and method 'onClick'");
        target.tv_dy = Utils.castView(view, R.id.tv_dy, "field 'tv_dy'", TextView.class);
        viewTvDy = view;
        // The debouncing listener drops clicks that come in quick succession, so a double tap runs
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.iv_content = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'iv_content'", TextView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_addstar, "field 'tv_addstar' and method 'onClick'");
        target.tv_addstar = Utils.castView(view, R.id.tv_addstar, "field 'tv_addstar'", ImageView.class);
        viewTvAddstar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // iv_pl has only a method binding, so this view reference is the sole handle unbind has on
        // it.
        view = Utils.findRequiredView(source, R.id.iv_pl, "method 'onClick'");
        viewIvPl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_more, "method 'onClick'");
        viewIvMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_jf, "method 'onClick'");
        viewIvJf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tv_content is bound only to the click method. It is a different view from the iv_content
        // field bound above.
        view = Utils.findRequiredView(source, R.id.tv_content, "method 'onClick'");
        viewTvContent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
        viewTvShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local variable and the field is nulled before any cleanup, so
        // a second call fails the check below.
        CheckImageFrgment target = this.target;
        // Calling unbind twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the fragment no longer points at views from the layout being released.
        target.ultraViewPager = null;
        target.head = null;
        target.tv_title = null;
        target.tv_indicator = null;
        target.tv_dy = null;
        target.iv_content = null;
        target.titleBar = null;
        target.tv_addstar = null;

        // Removing each listener breaks the link from the view back through the listener to the
        // fragment.
        viewTvDy.setOnClickListener(null);
        viewTvDy = null;
        viewTvAddstar.setOnClickListener(null);
        viewTvAddstar = null;
        viewIvPl.setOnClickListener(null);
        viewIvPl = null;
        viewIvMore.setOnClickListener(null);
        viewIvMore = null;
        viewIvJf.setOnClickListener(null);
        viewIvJf = null;
        viewTvContent.setOnClickListener(null);
        viewTvContent = null;
        viewTvShare.setOnClickListener(null);
        viewTvShare = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
