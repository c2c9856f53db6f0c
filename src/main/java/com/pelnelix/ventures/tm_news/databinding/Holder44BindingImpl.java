/*
 * Creates the concrete holder44 binding by mapping the inflated tree once into an 11-slot array
 * and passing those slots to the parent constructor. No variables are bound in this layout, so a
 * rebind only runs the included header's pending bindings. mDirtyFlags tracks pending work: 0x1 is
 * set when the header reports a whole-binding change, and 0x2 is set by invalidateAll.
 * executeBindings resets the flags to 0. Each read and write of the flags inside a method happens
 * under synchronized(this).
 */
package com.pelnelix.ventures.tm_news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelnelix.ventures.tm_news.BR;
import com.pelnelix.ventures.tm_news.R;

public class Holder44BindingImpl extends Holder44Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot plan: 0 is the root, 1 is the included header attached under parent slot 0, and 2
        // to 10 are views found by id, 11 in all, the same count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"holder_second_head_v2"},
            new int[] {1},
            new int[] {R.layout.holder_second_head_v2});
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: R.id.ll_banner maps to 2, so that view ends up in bindings[2] and becomes
        // llBanner.
        sViewsWithIds.put(R.id.ll_banner, 2);
        sViewsWithIds.put(R.id.rl_banner, 3);
        sViewsWithIds.put(R.id.banner, 4);
        sViewsWithIds.put(R.id.indicator_inner_right, 5);
        sViewsWithIds.put(R.id.ll_indicator_progress_bg, 6);
        sViewsWithIds.put(R.id.ll_indicator_progress, 7);
        sViewsWithIds.put(R.id.indicator_bottom, 8);
        sViewsWithIds.put(R.id.tv_bottom_title, 9);
        sViewsWithIds.put(R.id.v_bottom_line, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public Holder44BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The mapped array must exist before the private constructor runs, which the this(...)
        // call arranges before super is reached.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private Holder44BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0, which setContainedBinding gives to icSecondTitle
        // and onFieldChange matches.
        super(bindingComponent, root, 1
            , (com.zhpan.bannerview.BannerViewPager) bindings[4]
            , (com.pelnelix.ventures.tm_news.databinding.HolderSecondHeadV2Binding) bindings[1]
            , (com.zhpan.indicator.IndicatorView) bindings[8]
            , (com.zhpan.indicator.IndicatorView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.pelnelix.ventures.tm_news.widget.NewsTitleTextView) bindings[9]
            , (android.view.View) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's mapping tag; setRootTag then stores this binding on root for later
        // lookups.
        this.mboundView0.setTag(null);
        // Needs icSecondTitle to be assigned, so it must follow super; header change reports then
        // arrive with local id 0.
        setContainedBinding(this.icSecondTitle);
        setRootTag(root);
        // Last step, after the header is linked, so both bindings start with pending work; the
        // flags drop from all bits set to 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1; the nonzero result still counts as pending.
                mDirtyFlags = 0x2L;
        }
        icSecondTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // True when only the header has pending work, even if this binding's own flags are 0.
        if (icSecondTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing anything.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header receives the same lifecycle owner as this binding.
        icSecondTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only one; any other local id returns false.
                return onChangeIcSecondTitle((com.pelnelix.ventures.tm_news.databinding.HolderSecondHeadV2Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIcSecondTitle(com.pelnelix.ventures.tm_news.databinding.HolderSecondHeadV2Binding IcSecondTitle, int fieldId) {
        // Example: from 0x2, a BR._all report makes the flags 0x3; a specific fieldId returns
        // false and leaves them as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reset before delegating, so reports that arrive while the header rebinds set new
            // bits for the following pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(icSecondTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): icSecondTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
