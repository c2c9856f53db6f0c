/*
 * Stores the RecyclerView with id mlist from the given view in the fragment's mlist field, and
 * unbind later sets that field back to null.
 */
package com.system.tianmayunxi.zp01yx_bwusb.ui.alltheme;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.system.tianmayunxi.zp01yx_bwusb.R;

public class AllThemeFragment_ViewBinding implements Unbinder {
    private AllThemeFragment target;

    public AllThemeFragment_ViewBinding(AllThemeFragment target, View source) {
        this.target = target;

        target.mlist = Utils.findRequiredViewAsType(source, R.id.mlist, "field 'mlist'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AllThemeFragment target = this.target;
        // A second unbind call finds target already null and throws, so each binding can be
        // released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mlist = null;
    }
}
