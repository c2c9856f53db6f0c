/*
 * Builds the login layout's binding. A static table maps each view id to a slot in an array,
 * mapBindings fills that array from the inflated tree, and the constructor passes the slots to the
 * parent's typed fields. The layout has no variables and no observed fields, so the rebind cycle
 * only tracks one dirty flag. invalidateAll sets the flag, executeBindings clears it, and
 * hasPendingBindings reports whether it is set, all while synchronized on the binding.
 */
package com.pelnelix.ventures.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnelix.ventures.usercenter.R;

public class ActivityLoginV3BindingImpl extends ActivityLoginV3Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 0 is kept for the root view, so the ids take slots 1 to 12. For example, et_mobile maps
    // to 2, and bindings[2] becomes etMobile.
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.et_mobile, 2);
    sViewsWithIds.put(R.id.et_validate_code, 3);
    sViewsWithIds.put(R.id.btn_validate_code, 4);
    sViewsWithIds.put(R.id.stv_login, 5);
    sViewsWithIds.put(R.id.rb_agree_agreement, 6);
    sViewsWithIds.put(R.id.tv_user_agreement, 7);
    sViewsWithIds.put(R.id.tv_privacy_agreement, 8);
    sViewsWithIds.put(R.id.tv_third_login, 9);
    sViewsWithIds.put(R.id.iv_wx_third_login, 10);
    sViewsWithIds.put(R.id.iv_wb_third_login, 11);
    sViewsWithIds.put(R.id.iv_qq_third_login, 12);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityLoginV3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the array size: the root plus the twelve ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ActivityLoginV3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[4]
      , (android.widget.EditText) bindings[2]
      , (android.widget.EditText) bindings[3]
      , (android.widget.ImageView) bindings[12]
      , (android.widget.ImageView) bindings[11]
      , (android.widget.ImageView) bindings[10]
      , (android.widget.CheckBox) bindings[6]
      , (com.coorchice.library.SuperTextView) bindings[5]
      , (com.pelnelix.ventures.widget.TMTitleBar) bindings[1]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[7]
      );
    // The root LinearLayout sits in slot 0 and is held here because no parent field holds it. Its
    // tag is cleared once mapping is done.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // This runs after the mDirtyFlags field initializer, so the flag ends up at 1 rather than all
    // bits set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag this layout uses. Setting it marks everything dirty before the
        // rebind is requested.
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
    // There are no variables to bind, so a rebind only clears the flag. hasPendingBindings then
    // returns false until the next invalidateAll.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
