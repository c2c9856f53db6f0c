/*
 * Looks up the title bar and the RecyclerView in a fragment's view and stores them in the
 * fragment's fields. unbind drops its own fragment reference first, then nulls both fields.
 */
package com.system.tianmayunxi.zp01yx_bwusb.ui.alltheme;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.system.tianmayunxi.zp01yx_bwusb.R;
import com.system.tianmayunxi.zp01yx_bwusb.views.titlebar.TitleBarView;

public class SelectThemeFragment_ViewBinding implements Unbinder {
    private SelectThemeFragment target;

    public SelectThemeFragment_ViewBinding(SelectThemeFragment target, View source) {
        this.target = target;

        // The string argument names the field in the error raised when the id is absent from
        // source or the view has a different type.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
        target.mlist = Utils.findRequiredViewAsType(source, R.id.mlist, "field 'mlist'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SelectThemeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before nulling the fields makes any later unbind call throw
        // instead of repeating the work.
        this.target = null;

        target.titleBar = null;
        target.mlist = null;
    }
}
