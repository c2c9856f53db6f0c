/*
 * Maps layouts and view tags to data-binding classes for two layouts. The single-view
 * getDataBinder turns a layout resource id into a local constant, checks that the view's tag names
 * that layout, and builds the matching binding. getLayoutId maps a tag back to its resource id,
 * convertBrIdToString maps binding ids to names, and collectDependencies adds one more mapper.
 */
package com.pelnelix.ventures.usercenter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnelix.ventures.usercenter.databinding.ActivityLoginV3BindingImpl;
import com.pelnelix.ventures.usercenter.databinding.FragmentUserCenterStyle5BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * These local codes only need to be positive and distinct, because a lookup result of 0 means
   * the layout is unknown.
   */
  private static final int LAYOUT_ACTIVITYLOGINV3 = 5;

  private static final int LAYOUT_FRAGMENTUSERCENTERSTYLE5 = 21;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_v3, LAYOUT_ACTIVITYLOGINV3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_center_style_5, LAYOUT_FRAGMENTUSERCENTERSTYLE5);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key that was never put, so any other layout skips the
    // switch and gets null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLOGINV3: {
          // The tag must equal the layout name with the "_0" suffix; a wrong tag on a known layout
          // throws rather than returning null.
          if ("layout/activity_login_v3_0".equals(tag)) {
            return new ActivityLoginV3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_v3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERCENTERSTYLE5: {
          if ("layout/fragment_user_center_style_5_0".equals(tag)) {
            return new FragmentUserCenterStyle5BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_center_style_5 is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup is done.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout, only the first view's tag is checked; with no case here, this method
    // returns null whenever it does not throw.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives 0, the same as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids not stored; only id 0 is stored, as "_all".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys use the same tag strings that getDataBinder compares against.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
      sKeys.put("layout/activity_login_v3_0", com.pelnelix.ventures.usercenter.R.layout.activity_login_v3);
      sKeys.put("layout/fragment_user_center_style_5_0", com.pelnelix.ventures.usercenter.R.layout.fragment_user_center_style_5);
    }
  }
}
