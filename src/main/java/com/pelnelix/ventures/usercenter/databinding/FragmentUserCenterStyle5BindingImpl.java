/*
 * Builds the user center binding. A static table maps fifteen view ids to array slots, mapBindings
 * fills the array from the inflated tree, and the constructor casts each slot into the parent's
 * fields. The layout has no variables or observed fields, so rebinding only sets and clears one
 * dirty flag under a lock on the binding. invalidateAll schedules the rebind, and executeBindings
 * clears the flag that hasPendingBindings reports.
 */
package com.pelnelix.ventures.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnelix.ventures.usercenter.R;

public class FragmentUserCenterStyle5BindingImpl extends FragmentUserCenterStyle5Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 0 is the root, so the ids take slots 1 to 15. For example, rv_function maps to 15, and
    // bindings[15] becomes rvFunction.
    sViewsWithIds.put(R.id.iv_uc_background, 1);
    sViewsWithIds.put(R.id.ll_user, 2);
    sViewsWithIds.put(R.id.iv_avatar, 3);
    sViewsWithIds.put(R.id.btn_login, 4);
    sViewsWithIds.put(R.id.btn_settings, 5);
    sViewsWithIds.put(R.id.btn_message, 6);
    sViewsWithIds.put(R.id.ll_top_statistics, 7);
    sViewsWithIds.put(R.id.ll_point, 8);
    sViewsWithIds.put(R.id.tv_point, 9);
    sViewsWithIds.put(R.id.ll_collection, 10);
    sViewsWithIds.put(R.id.tv_collection, 11);
    sViewsWithIds.put(R.id.ll_history, 12);
    sViewsWithIds.put(R.id.tv_history, 13);
    sViewsWithIds.put(R.id.rv_header_function, 14);
    sViewsWithIds.put(R.id.rv_function, 15);
  }

  public FragmentUserCenterStyle5BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 16 is the slot count: the root plus the fifteen ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private FragmentUserCenterStyle5BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast must match the view type in the layout, or construction fails with a
    // ClassCastException.
    super(bindingComponent, root, 0
      , (android.widget.FrameLayout) bindings[0]
      , (android.widget.TextView) bindings[4]
      , (android.widget.ImageView) bindings[6]
      , (android.widget.ImageView) bindings[5]
      , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.LinearLayout) bindings[10]
      , (android.widget.LinearLayout) bindings[12]
      , (android.widget.LinearLayout) bindings[8]
      , (android.widget.LinearLayout) bindings[7]
      , (android.widget.LinearLayout) bindings[2]
      , (androidx.recyclerview.widget.RecyclerView) bindings[15]
      , (androidx.recyclerview.widget.RecyclerView) bindings[14]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[13]
      , (android.widget.TextView) bindings[9]
      );
    // basicsLl is the root from bindings[0], so its tag is cleared through that field.
    this.basicsLl.setTag(null);
    setRootTag(root);
    // This runs after the mDirtyFlags initializer, so the flag becomes 1 and a first rebind is
    // requested.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // With nothing to bind, a rebind just clears the flag, and hasPendingBindings returns false
    // until invalidateAll runs again.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
