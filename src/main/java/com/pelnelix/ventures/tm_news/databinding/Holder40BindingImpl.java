/*
 * Concrete holder40 binding that finds the layout's views and passes binding work on to the
 * included header binding. Construction walks the view tree once with mapBindings into a 10-slot
 * array, guided by sIncludes for the header and sViewsWithIds for the other views, then casts each
 * slot into the parent's fields. A dirty-flag word, guarded by synchronized(this), records whether
 * a rebind is pending: invalidateAll sets it and requests a rebind, and executeBindings clears it
 * and runs the header's pending bindings.
 */
package com.pelnelix.ventures.tm_news.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.pelnelix.ventures.tm_news.BR;
import com.pelnelix.ventures.tm_news.R;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public class Holder40BindingImpl extends Holder40Binding {

    /**
     * Slot 0 is the root LinearLayout, which includes holder_second_head_v2 into slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"holder_second_head_v2"},
            new int[] {1},
            new int[] {R.layout.holder_second_head_v2});
        // Views with ids fill slots 2 to 9. For example, R.id.banner lands in slot 4, which the
        // constructor casts to the BannerViewPager field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_banner, 2);
        sViewsWithIds.put(R.id.rl_banner, 3);
        sViewsWithIds.put(R.id.banner, 4);
        sViewsWithIds.put(R.id.ll_indicator_progress_bg, 5);
        sViewsWithIds.put(R.id.ll_indicator_progress, 6);
        sViewsWithIds.put(R.id.indicator_inner_right, 7);
        sViewsWithIds.put(R.id.indicator_bottom, 8);
        sViewsWithIds.put(R.id.v_bottom_line, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public Holder40BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 10 passed here must match the size given to IncludedLayouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private Holder40BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the header binding, seen as local field id 0 in
        // onFieldChange. The casts follow the parent's parameter order rather than slot order:
        // bindings[4] comes first.
        super(bindingComponent, root, 1
            , (BannerViewPager) bindings[4]
            , (HolderSecondHeadV2Binding) bindings[1]
            , (IndicatorView) bindings[8]
            , (IndicatorView) bindings[7]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[5]
            , (RelativeLayout) bindings[3]
            , (View) bindings[9]
            );
        // Marks the header binding as contained in this one.
        setContainedBinding(this.icSecondTitle);

        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then attaches this binding to
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // By this point the field initializer has set mDirtyFlags to all ones. invalidateAll
        // replaces that with flag 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) marks a full invalidation. The header binding is invalidated too,
                // so both rebind.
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
        // Pending work in the header also counts, so the result is true if either binding is
        // dirty.
        if (icSecondTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for every variable id.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the header binding uses the same lifecycle owner.
        icSecondTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the header binding; any other id returns false.
                return onChangeIcSecondTitle((HolderSecondHeadV2Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIcSecondTitle(HolderSecondHeadV2Binding IcSecondTitle, int fieldId) {
        // Only a change reported as BR._all sets flag 0 (0x1). Other field ids return false and
        // leave the flags unchanged.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the header runs, so a change raised during that run
            // sets a fresh flag instead of being wiped.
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
