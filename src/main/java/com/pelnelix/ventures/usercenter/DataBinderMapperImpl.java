package com.pelnelix.ventures.usercenter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnelix.ventures.usercenter.databinding.ActivityAddressSettingBindingImpl;
import com.pelnelix.ventures.usercenter.databinding.ActivityLoginByPasswordNewBindingImpl;
import com.pelnelix.ventures.usercenter.databinding.ActivityLoginByValidateNewBindingImpl;
import com.pelnelix.ventures.usercenter.databinding.ActivityLoginV2BindingImpl;
import com.pelnelix.ventures.usercenter.databinding.ActivityLoginV3BindingImpl;
import com.pelnelix.ventures.usercenter.databinding.ActivityMyMessageBindingImpl;
import com.pelnelix.ventures.usercenter.databinding.ActivityMyMessageListBindingImpl;
import com.pelnelix.ventures.usercenter.databinding.ActivityPcUserHistoryBindingImpl;
import com.pelnelix.ventures.usercenter.databinding.ActivityPersonalDataV2BindingImpl;
import com.pelnelix.ventures.usercenter.databinding.ActivityPersonalHomePageBindingImpl;
import com.pelnelix.ventures.usercenter.databinding.ActivitySearchUnitBindingImpl;
import com.pelnelix.ventures.usercenter.databinding.ActivitySignatureBindingImpl;
import com.pelnelix.ventures.usercenter.databinding.ActivityUnitInviteCodeBindingImpl;
import com.pelnelix.ventures.usercenter.databinding.DialogFocusOffBindingImpl;
import com.pelnelix.ventures.usercenter.databinding.DialogLoginMoreBindingImpl;
import com.pelnelix.ventures.usercenter.databinding.FragmentCommentMessageBindingImpl;
import com.pelnelix.ventures.usercenter.databinding.FragmentFocusFansBindingImpl;
import com.pelnelix.ventures.usercenter.databinding.FragmentFocusMessageBindingImpl;
import com.pelnelix.ventures.usercenter.databinding.FragmentPraiseCollectionMessageBindingImpl;
import com.pelnelix.ventures.usercenter.databinding.FragmentSystemMessageBindingImpl;
import com.pelnelix.ventures.usercenter.databinding.FragmentUserCenterStyle5BindingImpl;
import com.pelnelix.ventures.usercenter.databinding.FragmentUserCollectionBindingImpl;
import com.pelnelix.ventures.usercenter.databinding.LayoutBaseHeaderBindingImpl;
import com.pelnelix.ventures.usercenter.databinding.LayoutBaseHeaderRightTextBindingImpl;
import com.pelnelix.ventures.usercenter.databinding.LayoutThirdLoginBindingImpl;
import com.pelnelix.ventures.usercenter.databinding.LayoutThirdLoginV2BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves views inflated from this module's 26 layouts to their binding classes, and layout tags
 * back to R.layout ids. Lookups for any other layout give null or 0 rather than an error.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids run from 1 to 26 with no gaps or repeats, and 0 stays reserved as the "not found"
   * result. A new layout needs a new id here, a put in both static tables and a case in the
   * switch. Without all of these it is silently skipped.
   */
  private static final int LAYOUT_ACTIVITYADDRESSSETTING = 1;

  private static final int LAYOUT_ACTIVITYLOGINBYPASSWORDNEW = 2;

  private static final int LAYOUT_ACTIVITYLOGINBYVALIDATENEW = 3;

  private static final int LAYOUT_ACTIVITYLOGINV2 = 4;

  private static final int LAYOUT_ACTIVITYLOGINV3 = 5;

  private static final int LAYOUT_ACTIVITYMYMESSAGE = 6;

  private static final int LAYOUT_ACTIVITYMYMESSAGELIST = 7;

  private static final int LAYOUT_ACTIVITYPCUSERHISTORY = 8;

  private static final int LAYOUT_ACTIVITYPERSONALDATAV2 = 9;

  private static final int LAYOUT_ACTIVITYPERSONALHOMEPAGE = 10;

  private static final int LAYOUT_ACTIVITYSEARCHUNIT = 11;

  private static final int LAYOUT_ACTIVITYSIGNATURE = 12;

  private static final int LAYOUT_ACTIVITYUNITINVITECODE = 13;

  private static final int LAYOUT_DIALOGFOCUSOFF = 14;

  private static final int LAYOUT_DIALOGLOGINMORE = 15;

  private static final int LAYOUT_FRAGMENTCOMMENTMESSAGE = 16;

  private static final int LAYOUT_FRAGMENTFOCUSFANS = 17;

  private static final int LAYOUT_FRAGMENTFOCUSMESSAGE = 18;

  private static final int LAYOUT_FRAGMENTPRAISECOLLECTIONMESSAGE = 19;

  private static final int LAYOUT_FRAGMENTSYSTEMMESSAGE = 20;

  private static final int LAYOUT_FRAGMENTUSERCENTERSTYLE5 = 21;

  private static final int LAYOUT_FRAGMENTUSERCOLLECTION = 22;

  private static final int LAYOUT_LAYOUTBASEHEADER = 23;

  private static final int LAYOUT_LAYOUTBASEHEADERRIGHTTEXT = 24;

  private static final int LAYOUT_LAYOUTTHIRDLOGIN = 25;

  private static final int LAYOUT_LAYOUTTHIRDLOGINV2 = 26;

  /**
   * Maps R.layout resource ids to the small internal ids above, so the switch can use compact
   * constants. The capacity of 26 equals the number of puts below. A further entry still fits,
   * because the array grows.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_setting, LAYOUT_ACTIVITYADDRESSSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_by_password_new, LAYOUT_ACTIVITYLOGINBYPASSWORDNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_by_validate_new, LAYOUT_ACTIVITYLOGINBYVALIDATENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_v2, LAYOUT_ACTIVITYLOGINV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_v3, LAYOUT_ACTIVITYLOGINV3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_message, LAYOUT_ACTIVITYMYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_message_list, LAYOUT_ACTIVITYMYMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pc_user_history, LAYOUT_ACTIVITYPCUSERHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_data_v2, LAYOUT_ACTIVITYPERSONALDATAV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_home_page, LAYOUT_ACTIVITYPERSONALHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_unit, LAYOUT_ACTIVITYSEARCHUNIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signature, LAYOUT_ACTIVITYSIGNATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unit_invite_code, LAYOUT_ACTIVITYUNITINVITECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_focus_off, LAYOUT_DIALOGFOCUSOFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_login_more, LAYOUT_DIALOGLOGINMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comment_message, LAYOUT_FRAGMENTCOMMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_focus_fans, LAYOUT_FRAGMENTFOCUSFANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_focus_message, LAYOUT_FRAGMENTFOCUSMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_praise_collection_message, LAYOUT_FRAGMENTPRAISECOLLECTIONMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_system_message, LAYOUT_FRAGMENTSYSTEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_center_style_5, LAYOUT_FRAGMENTUSERCENTERSTYLE5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_collection, LAYOUT_FRAGMENTUSERCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_base_header, LAYOUT_LAYOUTBASEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_base_header_right_text, LAYOUT_LAYOUTBASEHEADERRIGHTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_third_login, LAYOUT_LAYOUTTHIRDLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_third_login_v2, LAYOUT_LAYOUTTHIRDLOGINV2);
  }

  /**
   * Builds the binding for a layout with a single root view. For a known layout this either
   * returns a new binding or throws, and it throws when the tag is missing or does not match. For
   * an unknown layout it returns null without reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // SparseIntArray.get returns 0 for a layout id that was never put above, so 0 means the layout
    // is not one of this module's and the method falls through to return null. This is why the
    // internal ids start at 1 and never use 0.
    if(localizedLayoutId > 0) {
      // The root view's tag is what picks the binding class. A known layout whose view has no tag
      // therefore throws rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag "layout/<name>_0". Any other tag on a known layout
      // throws IllegalArgumentException naming the layout and the tag received, instead of falling
      // through to null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDRESSSETTING: {
          if ("layout/activity_address_setting_0".equals(tag)) {
            return new ActivityAddressSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINBYPASSWORDNEW: {
          if ("layout/activity_login_by_password_new_0".equals(tag)) {
            return new ActivityLoginByPasswordNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_by_password_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINBYVALIDATENEW: {
          if ("layout/activity_login_by_validate_new_0".equals(tag)) {
            return new ActivityLoginByValidateNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_by_validate_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINV2: {
          if ("layout/activity_login_v2_0".equals(tag)) {
            return new ActivityLoginV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINV3: {
          if ("layout/activity_login_v3_0".equals(tag)) {
            return new ActivityLoginV3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_v3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYMESSAGE: {
          if ("layout/activity_my_message_0".equals(tag)) {
            return new ActivityMyMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYMESSAGELIST: {
          if ("layout/activity_my_message_list_0".equals(tag)) {
            return new ActivityMyMessageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_message_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPCUSERHISTORY: {
          if ("layout/activity_pc_user_history_0".equals(tag)) {
            return new ActivityPcUserHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pc_user_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALDATAV2: {
          if ("layout/activity_personal_data_v2_0".equals(tag)) {
            return new ActivityPersonalDataV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_data_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALHOMEPAGE: {
          if ("layout/activity_personal_home_page_0".equals(tag)) {
            return new ActivityPersonalHomePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_home_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHUNIT: {
          if ("layout/activity_search_unit_0".equals(tag)) {
            return new ActivitySearchUnitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_unit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNATURE: {
          if ("layout/activity_signature_0".equals(tag)) {
            return new ActivitySignatureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_signature is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNITINVITECODE: {
          if ("layout/activity_unit_invite_code_0".equals(tag)) {
            return new ActivityUnitInviteCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_unit_invite_code is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFOCUSOFF: {
          if ("layout/dialog_focus_off_0".equals(tag)) {
            return new DialogFocusOffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_focus_off is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOGINMORE: {
          if ("layout/dialog_login_more_0".equals(tag)) {
            return new DialogLoginMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_login_more is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMENTMESSAGE: {
          if ("layout/fragment_comment_message_0".equals(tag)) {
            return new FragmentCommentMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comment_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOCUSFANS: {
          if ("layout/fragment_focus_fans_0".equals(tag)) {
            return new FragmentFocusFansBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_focus_fans is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOCUSMESSAGE: {
          if ("layout/fragment_focus_message_0".equals(tag)) {
            return new FragmentFocusMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_focus_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRAISECOLLECTIONMESSAGE: {
          if ("layout/fragment_praise_collection_message_0".equals(tag)) {
            return new FragmentPraiseCollectionMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_praise_collection_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSYSTEMMESSAGE: {
          if ("layout/fragment_system_message_0".equals(tag)) {
            return new FragmentSystemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_system_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERCENTERSTYLE5: {
          if ("layout/fragment_user_center_style_5_0".equals(tag)) {
            return new FragmentUserCenterStyle5BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_center_style_5 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERCOLLECTION: {
          if ("layout/fragment_user_collection_0".equals(tag)) {
            return new FragmentUserCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBASEHEADER: {
          if ("layout/layout_base_header_0".equals(tag)) {
            return new LayoutBaseHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_base_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBASEHEADERRIGHTTEXT: {
          if ("layout/layout_base_header_right_text_0".equals(tag)) {
            return new LayoutBaseHeaderRightTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_base_header_right_text is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTHIRDLOGIN: {
          if ("layout/layout_third_login_0".equals(tag)) {
            return new LayoutThirdLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_third_login is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTHIRDLOGINV2: {
          if ("layout/layout_third_login_v2_0".equals(tag)) {
            return new LayoutThirdLoginV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_third_login_v2 is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP. Every known id returns
    // or throws inside the switch.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no first view to read a tag from, so this returns null before the
    // lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing key is turned into 0
    // here.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Being a nested static class, this one-entry table is built on the first call to
   * convertBrIdToString, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * The keys must stay identical to the tag strings tested in the switch of getDataBinder. The
   * values must stay identical to the R.layout ids put in INTERNAL_LAYOUT_ID_LOOKUP, or
   * getLayoutId and getDataBinder disagree about a layout. Being a nested static class, the table
   * is built only on first use, not when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
      sKeys.put("layout/activity_address_setting_0", com.pelnelix.ventures.usercenter.R.layout.activity_address_setting);
      sKeys.put("layout/activity_login_by_password_new_0", com.pelnelix.ventures.usercenter.R.layout.activity_login_by_password_new);
      sKeys.put("layout/activity_login_by_validate_new_0", com.pelnelix.ventures.usercenter.R.layout.activity_login_by_validate_new);
      sKeys.put("layout/activity_login_v2_0", com.pelnelix.ventures.usercenter.R.layout.activity_login_v2);
      sKeys.put("layout/activity_login_v3_0", com.pelnelix.ventures.usercenter.R.layout.activity_login_v3);
      sKeys.put("layout/activity_my_message_0", com.pelnelix.ventures.usercenter.R.layout.activity_my_message);
      sKeys.put("layout/activity_my_message_list_0", com.pelnelix.ventures.usercenter.R.layout.activity_my_message_list);
      sKeys.put("layout/activity_pc_user_history_0", com.pelnelix.ventures.usercenter.R.layout.activity_pc_user_history);
      sKeys.put("layout/activity_personal_data_v2_0", com.pelnelix.ventures.usercenter.R.layout.activity_personal_data_v2);
      sKeys.put("layout/activity_personal_home_page_0", com.pelnelix.ventures.usercenter.R.layout.activity_personal_home_page);
      sKeys.put("layout/activity_search_unit_0", com.pelnelix.ventures.usercenter.R.layout.activity_search_unit);
      sKeys.put("layout/activity_signature_0", com.pelnelix.ventures.usercenter.R.layout.activity_signature);
      sKeys.put("layout/activity_unit_invite_code_0", com.pelnelix.ventures.usercenter.R.layout.activity_unit_invite_code);
      sKeys.put("layout/dialog_focus_off_0", com.pelnelix.ventures.usercenter.R.layout.dialog_focus_off);
      sKeys.put("layout/dialog_login_more_0", com.pelnelix.ventures.usercenter.R.layout.dialog_login_more);
      sKeys.put("layout/fragment_comment_message_0", com.pelnelix.ventures.usercenter.R.layout.fragment_comment_message);
      sKeys.put("layout/fragment_focus_fans_0", com.pelnelix.ventures.usercenter.R.layout.fragment_focus_fans);
      sKeys.put("layout/fragment_focus_message_0", com.pelnelix.ventures.usercenter.R.layout.fragment_focus_message);
      sKeys.put("layout/fragment_praise_collection_message_0", com.pelnelix.ventures.usercenter.R.layout.fragment_praise_collection_message);
      sKeys.put("layout/fragment_system_message_0", com.pelnelix.ventures.usercenter.R.layout.fragment_system_message);
      sKeys.put("layout/fragment_user_center_style_5_0", com.pelnelix.ventures.usercenter.R.layout.fragment_user_center_style_5);
      sKeys.put("layout/fragment_user_collection_0", com.pelnelix.ventures.usercenter.R.layout.fragment_user_collection);
      sKeys.put("layout/layout_base_header_0", com.pelnelix.ventures.usercenter.R.layout.layout_base_header);
      sKeys.put("layout/layout_base_header_right_text_0", com.pelnelix.ventures.usercenter.R.layout.layout_base_header_right_text);
      sKeys.put("layout/layout_third_login_0", com.pelnelix.ventures.usercenter.R.layout.layout_third_login);
      sKeys.put("layout/layout_third_login_v2_0", com.pelnelix.ventures.usercenter.R.layout.layout_third_login_v2);
    }
  }
}
