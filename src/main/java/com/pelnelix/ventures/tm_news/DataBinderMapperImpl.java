/*
 * Maps Android layout resource ids and view tags to this module's binding classes for the data
 * binding library. A static SparseIntArray turns each R.layout id into a dense local number from 1
 * to 67. getDataBinder switches on that number, checks that the root view's tag names the same
 * layout with a "_0" suffix, and constructs the matching binding. getLayoutId goes the other way,
 * from a tag string back to an R.layout id, and convertBrIdToString resolves binding-variable ids
 * through a one-entry table. Unknown layouts give null or 0, and collectDependencies lists three
 * further mappers.
 */
package com.pelnelix.ventures.tm_news;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnelix.ventures.tm_news.databinding.ActivityNewsChangeLbsRegionBindingImpl;
import com.pelnelix.ventures.tm_news.databinding.ActivityNewsCommentDetailV2BindingImpl;
import com.pelnelix.ventures.tm_news.databinding.ActivityNewsPreviewVideoBindingImpl;
import com.pelnelix.ventures.tm_news.databinding.ActivityNewsSelectCoverByVideoBindingImpl;
import com.pelnelix.ventures.tm_news.databinding.ActivityPublishEntranceBindingImpl;
import com.pelnelix.ventures.tm_news.databinding.ActivityPublishVideoV2BindingImpl;
import com.pelnelix.ventures.tm_news.databinding.ActivityRecordVideoBindingImpl;
import com.pelnelix.ventures.tm_news.databinding.ArticleSupplyInfoBindingImpl;
import com.pelnelix.ventures.tm_news.databinding.DialogLongPressCommentBindingImpl;
import com.pelnelix.ventures.tm_news.databinding.DialogNewsVerticalSlideV2BindingImpl;
import com.pelnelix.ventures.tm_news.databinding.DialogReportCommentBindingImpl;
import com.pelnelix.ventures.tm_news.databinding.DialogSavePictureBindingImpl;
import com.pelnelix.ventures.tm_news.databinding.DialogTopPublishEntranceBindingImpl;
import com.pelnelix.ventures.tm_news.databinding.FragmentCameraBindingImpl;
import com.pelnelix.ventures.tm_news.databinding.FragmentCommentDialogBindingImpl;
import com.pelnelix.ventures.tm_news.databinding.FragmentCommentListBindingImpl;
import com.pelnelix.ventures.tm_news.databinding.FragmentCreatorClassLabelBindingImpl;
import com.pelnelix.ventures.tm_news.databinding.FragmentNewsLetterBindingImpl;
import com.pelnelix.ventures.tm_news.databinding.Holder32BindingImpl;
import com.pelnelix.ventures.tm_news.databinding.Holder40BindingImpl;
import com.pelnelix.ventures.tm_news.databinding.Holder41BindingImpl;
import com.pelnelix.ventures.tm_news.databinding.Holder42BindingImpl;
import com.pelnelix.ventures.tm_news.databinding.Holder43BindingImpl;
import com.pelnelix.ventures.tm_news.databinding.Holder44BindingImpl;
import com.pelnelix.ventures.tm_news.databinding.HolderNoPictureStyleBindingImpl;
import com.pelnelix.ventures.tm_news.databinding.HolderSecondHeadBindingImpl;
import com.pelnelix.ventures.tm_news.databinding.HolderSecondHeadV2BindingImpl;
import com.pelnelix.ventures.tm_news.databinding.HolderVideoStyleBindingImpl;
import com.pelnelix.ventures.tm_news.databinding.HolderdefaultstyleBindingImpl;
import com.pelnelix.ventures.tm_news.databinding.HoldersubscriblestyleBindingImpl;
import com.pelnelix.ventures.tm_news.databinding.ItemApplicationBindingImpl;
import com.pelnelix.ventures.tm_news.databinding.ItemApplicationParentBindingImpl;
import com.pelnelix.ventures.tm_news.databinding.ItemCommentChildBindingImpl;
import com.pelnelix.ventures.tm_news.databinding.ItemCommentFooterBindingImpl;
import com.pelnelix.ventures.tm_news.databinding.ItemCommentParentBindingImpl;
import com.pelnelix.ventures.tm_news.databinding.ItemCompositeMatrixBindingImpl;
import com.pelnelix.ventures.tm_news.databinding.ItemFastNewsBindingImpl;
import com.pelnelix.ventures.tm_news.databinding.ItemRollApplicationBindingImpl;
import com.pelnelix.ventures.tm_news.databinding.ItemRotationBoxBlockBindingImpl;
import com.pelnelix.ventures.tm_news.databinding.ItemRotationBoxListBindingImpl;
import com.pelnelix.ventures.tm_news.databinding.ItemRotationBoxParentBindingImpl;
import com.pelnelix.ventures.tm_news.databinding.ItemRotationNewsChildBindingImpl;
import com.pelnelix.ventures.tm_news.databinding.ItemRotationNewsParentBindingImpl;
import com.pelnelix.ventures.tm_news.databinding.ItemRotationNewsParentV2BindingImpl;
import com.pelnelix.ventures.tm_news.databinding.ItemSlideCardParentBindingImpl;
import com.pelnelix.ventures.tm_news.databinding.ItemSlideCardUptBindingImpl;
import com.pelnelix.ventures.tm_news.databinding.ItemSlideCardWidBindingImpl;
import com.pelnelix.ventures.tm_news.databinding.ItemSpecialChildBindingImpl;
import com.pelnelix.ventures.tm_news.databinding.ItemSpecialListBindingImpl;
import com.pelnelix.ventures.tm_news.databinding.ItemSpecialParentBindingImpl;
import com.pelnelix.ventures.tm_news.databinding.ItemSubscribeCategoryChildBindingImpl;
import com.pelnelix.ventures.tm_news.databinding.ItemSubscribeCategoryListBindingImpl;
import com.pelnelix.ventures.tm_news.databinding.ItemSubscribeCategoryParentBindingImpl;
import com.pelnelix.ventures.tm_news.databinding.ItemThreePictureCardChildBindingImpl;
import com.pelnelix.ventures.tm_news.databinding.ItemThreePictureCardParentBindingImpl;
import com.pelnelix.ventures.tm_news.databinding.LayoutArticleDetailAuthorBindingImpl;
import com.pelnelix.ventures.tm_news.databinding.LayoutCommonNewsBottomBindingImpl;
import com.pelnelix.ventures.tm_news.databinding.LayoutNewsAudioPlayerFloatWindowBindingImpl;
import com.pelnelix.ventures.tm_news.databinding.LayoutNewsLbsTopStyle1BindingImpl;
import com.pelnelix.ventures.tm_news.databinding.LayoutNewsLbsTopStyle2BindingImpl;
import com.pelnelix.ventures.tm_news.databinding.LayoutVideoDurationIconBindingImpl;
import com.pelnelix.ventures.tm_news.databinding.LayoutVideoDurationViewBindingImpl;
import com.pelnelix.ventures.tm_news.databinding.NewsItemDoubleVerticalImageBindingImpl;
import com.pelnelix.ventures.tm_news.databinding.NewsItemVideo1BigImageV3BindingImpl;
import com.pelnelix.ventures.tm_news.databinding.NewsItemVideo2DoubleImageV2BindingImpl;
import com.pelnelix.ventures.tm_news.databinding.RvBanner3picBindingImpl;
import com.pelnelix.ventures.tm_news.databinding.RvBannerPicBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state. Every table is static and filled in a static initialiser, so all
 * instances share the same lookups and nothing has to be set up before the first call. Adding a
 * layout needs four matching edits: a new number, a put into INTERNAL_LAYOUT_ID_LOOKUP, a case in
 * the single-view getDataBinder, and a tag entry in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 and run without gaps to 67. Zero is kept free because
   * SparseIntArray.get returns 0 for a key it does not hold, so getDataBinder can read any value
   * above 0 as a layout this class handles. A new constant must therefore be positive and distinct
   * from every other one.
   */
  private static final int LAYOUT_ACTIVITYNEWSCHANGELBSREGION = 1;

  private static final int LAYOUT_ACTIVITYNEWSCOMMENTDETAILV2 = 2;

  private static final int LAYOUT_ACTIVITYNEWSPREVIEWVIDEO = 3;

  private static final int LAYOUT_ACTIVITYNEWSSELECTCOVERBYVIDEO = 4;

  private static final int LAYOUT_ACTIVITYPUBLISHENTRANCE = 5;

  private static final int LAYOUT_ACTIVITYPUBLISHVIDEOV2 = 6;

  private static final int LAYOUT_ACTIVITYRECORDVIDEO = 7;

  private static final int LAYOUT_ARTICLESUPPLYINFO = 8;

  private static final int LAYOUT_DIALOGLONGPRESSCOMMENT = 9;

  private static final int LAYOUT_DIALOGNEWSVERTICALSLIDEV2 = 10;

  private static final int LAYOUT_DIALOGREPORTCOMMENT = 11;

  private static final int LAYOUT_DIALOGSAVEPICTURE = 12;

  private static final int LAYOUT_DIALOGTOPPUBLISHENTRANCE = 13;

  private static final int LAYOUT_FRAGMENTCAMERA = 14;

  private static final int LAYOUT_FRAGMENTCOMMENTDIALOG = 15;

  private static final int LAYOUT_FRAGMENTCOMMENTLIST = 16;

  private static final int LAYOUT_FRAGMENTCREATORCLASSLABEL = 17;

  private static final int LAYOUT_FRAGMENTNEWSLETTER = 18;

  /**
   * The numbers follow the character order of the layout names, so "holder32" (digit) sorts before
   * "holder_no_picture_style" (underscore). Only uniqueness and the 1-to-67 range matter to the
   * code; the order itself carries no meaning.
   */
  private static final int LAYOUT_HOLDER32 = 19;

  private static final int LAYOUT_HOLDER40 = 20;

  private static final int LAYOUT_HOLDER41 = 21;

  private static final int LAYOUT_HOLDER42 = 22;

  private static final int LAYOUT_HOLDER43 = 23;

  private static final int LAYOUT_HOLDER44 = 24;

  private static final int LAYOUT_HOLDERNOPICTURESTYLE = 25;

  private static final int LAYOUT_HOLDERSECONDHEAD = 26;

  private static final int LAYOUT_HOLDERSECONDHEADV2 = 27;

  private static final int LAYOUT_HOLDERVIDEOSTYLE = 28;

  /**
   * Comes after the holder_* names because '_' sorts before lowercase letters, so
   * "holderdefaultstyle" follows "holder_video_style".
   */
  private static final int LAYOUT_HOLDERDEFAULTSTYLE = 29;

  private static final int LAYOUT_HOLDERSUBSCRIBLESTYLE = 30;

  private static final int LAYOUT_ITEMAPPLICATION = 31;

  private static final int LAYOUT_ITEMAPPLICATIONPARENT = 32;

  private static final int LAYOUT_ITEMCOMMENTCHILD = 33;

  private static final int LAYOUT_ITEMCOMMENTFOOTER = 34;

  private static final int LAYOUT_ITEMCOMMENTPARENT = 35;

  private static final int LAYOUT_ITEMCOMPOSITEMATRIX = 36;

  private static final int LAYOUT_ITEMFASTNEWS = 37;

  private static final int LAYOUT_ITEMROLLAPPLICATION = 38;

  private static final int LAYOUT_ITEMROTATIONBOXBLOCK = 39;

  private static final int LAYOUT_ITEMROTATIONBOXLIST = 40;

  private static final int LAYOUT_ITEMROTATIONBOXPARENT = 41;

  private static final int LAYOUT_ITEMROTATIONNEWSCHILD = 42;

  private static final int LAYOUT_ITEMROTATIONNEWSPARENT = 43;

  private static final int LAYOUT_ITEMROTATIONNEWSPARENTV2 = 44;

  private static final int LAYOUT_ITEMSLIDECARDPARENT = 45;

  private static final int LAYOUT_ITEMSLIDECARDUPT = 46;

  private static final int LAYOUT_ITEMSLIDECARDWID = 47;

  private static final int LAYOUT_ITEMSPECIALCHILD = 48;

  private static final int LAYOUT_ITEMSPECIALLIST = 49;

  private static final int LAYOUT_ITEMSPECIALPARENT = 50;

  private static final int LAYOUT_ITEMSUBSCRIBECATEGORYCHILD = 51;

  private static final int LAYOUT_ITEMSUBSCRIBECATEGORYLIST = 52;

  private static final int LAYOUT_ITEMSUBSCRIBECATEGORYPARENT = 53;

  private static final int LAYOUT_ITEMTHREEPICTURECARDCHILD = 54;

  private static final int LAYOUT_ITEMTHREEPICTURECARDPARENT = 55;

  private static final int LAYOUT_LAYOUTARTICLEDETAILAUTHOR = 56;

  private static final int LAYOUT_LAYOUTCOMMONNEWSBOTTOM = 57;

  private static final int LAYOUT_LAYOUTNEWSAUDIOPLAYERFLOATWINDOW = 58;

  private static final int LAYOUT_LAYOUTNEWSLBSTOPSTYLE1 = 59;

  private static final int LAYOUT_LAYOUTNEWSLBSTOPSTYLE2 = 60;

  private static final int LAYOUT_LAYOUTVIDEODURATIONICON = 61;

  private static final int LAYOUT_LAYOUTVIDEODURATIONVIEW = 62;

  private static final int LAYOUT_NEWSITEMDOUBLEVERTICALIMAGE = 63;

  private static final int LAYOUT_NEWSITEMVIDEO1BIGIMAGEV3 = 64;

  private static final int LAYOUT_NEWSITEMVIDEO2DOUBLEIMAGEV2 = 65;

  private static final int LAYOUT_RVBANNER3PIC = 66;

  /**
   * Highest local number. It equals the initial capacity given to both lookup tables below, so
   * those tables are sized for all entries from the start.
   */
  private static final int LAYOUT_RVBANNERPIC = 67;

  /**
   * Keyed by R.layout resource id and valued by the local numbers above. SparseIntArray keeps its
   * keys sorted and finds them by binary search, so no boxing is needed for the int lookup on
   * every getDataBinder call.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(67);

  static {
    // Runs once when the class is initialised, before any getDataBinder call can read the table.
    // Each R.layout id must appear only once, because a second put for the same key replaces the
    // earlier value rather than adding an entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_change_lbs_region, LAYOUT_ACTIVITYNEWSCHANGELBSREGION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_comment_detail_v2, LAYOUT_ACTIVITYNEWSCOMMENTDETAILV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_preview_video, LAYOUT_ACTIVITYNEWSPREVIEWVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_select_cover_by_video, LAYOUT_ACTIVITYNEWSSELECTCOVERBYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish_entrance, LAYOUT_ACTIVITYPUBLISHENTRANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish_video_v2, LAYOUT_ACTIVITYPUBLISHVIDEOV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record_video, LAYOUT_ACTIVITYRECORDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_supply_info, LAYOUT_ARTICLESUPPLYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_long_press_comment, LAYOUT_DIALOGLONGPRESSCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_news_vertical_slide_v2, LAYOUT_DIALOGNEWSVERTICALSLIDEV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_report_comment, LAYOUT_DIALOGREPORTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_save_picture, LAYOUT_DIALOGSAVEPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_top_publish_entrance, LAYOUT_DIALOGTOPPUBLISHENTRANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera, LAYOUT_FRAGMENTCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comment_dialog, LAYOUT_FRAGMENTCOMMENTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comment_list, LAYOUT_FRAGMENTCOMMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_creator_class_label, LAYOUT_FRAGMENTCREATORCLASSLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_letter, LAYOUT_FRAGMENTNEWSLETTER);
    // The six holderNN layouts take numbers 19 to 24 in a row. Their digits are part of the layout
    // names and of the tags checked later.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder32, LAYOUT_HOLDER32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder40, LAYOUT_HOLDER40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder41, LAYOUT_HOLDER41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder42, LAYOUT_HOLDER42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder43, LAYOUT_HOLDER43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder44, LAYOUT_HOLDER44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_no_picture_style, LAYOUT_HOLDERNOPICTURESTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_second_head, LAYOUT_HOLDERSECONDHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_second_head_v2, LAYOUT_HOLDERSECONDHEADV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_video_style, LAYOUT_HOLDERVIDEOSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holderdefaultstyle, LAYOUT_HOLDERDEFAULTSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holdersubscriblestyle, LAYOUT_HOLDERSUBSCRIBLESTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_application, LAYOUT_ITEMAPPLICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_application_parent, LAYOUT_ITEMAPPLICATIONPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_child, LAYOUT_ITEMCOMMENTCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_footer, LAYOUT_ITEMCOMMENTFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_parent, LAYOUT_ITEMCOMMENTPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_composite_matrix, LAYOUT_ITEMCOMPOSITEMATRIX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fast_news, LAYOUT_ITEMFASTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_roll_application, LAYOUT_ITEMROLLAPPLICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rotation_box_block, LAYOUT_ITEMROTATIONBOXBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rotation_box_list, LAYOUT_ITEMROTATIONBOXLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rotation_box_parent, LAYOUT_ITEMROTATIONBOXPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rotation_news_child, LAYOUT_ITEMROTATIONNEWSCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rotation_news_parent, LAYOUT_ITEMROTATIONNEWSPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rotation_news_parent_v2, LAYOUT_ITEMROTATIONNEWSPARENTV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_slide_card_parent, LAYOUT_ITEMSLIDECARDPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_slide_card_upt, LAYOUT_ITEMSLIDECARDUPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_slide_card_wid, LAYOUT_ITEMSLIDECARDWID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_special_child, LAYOUT_ITEMSPECIALCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_special_list, LAYOUT_ITEMSPECIALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_special_parent, LAYOUT_ITEMSPECIALPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscribe_category_child, LAYOUT_ITEMSUBSCRIBECATEGORYCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscribe_category_list, LAYOUT_ITEMSUBSCRIBECATEGORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscribe_category_parent, LAYOUT_ITEMSUBSCRIBECATEGORYPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_three_picture_card_child, LAYOUT_ITEMTHREEPICTURECARDCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_three_picture_card_parent, LAYOUT_ITEMTHREEPICTURECARDPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_article_detail_author, LAYOUT_LAYOUTARTICLEDETAILAUTHOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_common_news_bottom, LAYOUT_LAYOUTCOMMONNEWSBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_news_audio_player_float_window, LAYOUT_LAYOUTNEWSAUDIOPLAYERFLOATWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_news_lbs_top_style1, LAYOUT_LAYOUTNEWSLBSTOPSTYLE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_news_lbs_top_style2, LAYOUT_LAYOUTNEWSLBSTOPSTYLE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_video_duration_icon, LAYOUT_LAYOUTVIDEODURATIONICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_video_duration_view, LAYOUT_LAYOUTVIDEODURATIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_item_double_vertical_image, LAYOUT_NEWSITEMDOUBLEVERTICALIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_item_video1_big_image_v3, LAYOUT_NEWSITEMVIDEO1BIGIMAGEV3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_item_video2_double_image_v2, LAYOUT_NEWSITEMVIDEO2DOUBLEIMAGEV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_banner_3pic, LAYOUT_RVBANNER3PIC);
    // Last of 67 puts, one for each constant above, so every number from 1 to 67 is reachable from
    // some R.layout id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_banner_pic, LAYOUT_RVBANNERPIC);
  }

  /**
   * Builds the binding for one inflated layout root. The layout id is first narrowed to a local
   * number. If that number is known, the root's tag must equal "layout/<name>_0" exactly, and the
   * matching *BindingImpl is constructed with the given component and view. Example:
   * R.layout.fragment_camera looks up to 14, the switch reaches LAYOUT_FRAGMENTCAMERA, and a root
   * tagged "layout/fragment_camera_0" yields a FragmentCameraBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not registered in the static block comes back as 0, SparseIntArray's default for
    // a missing key. That default is why no constant above uses 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids from this module pass. For them, a missing or wrong tag is an error; for every
    // other id the method returns null without reading the tag.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be local, so views from layouts outside
      // this table are never required to carry a tag here.
      final Object tag = view.getTag();
      // A null tag on a local layout throws a plain RuntimeException. This is distinct from the
      // IllegalArgumentException below, which is thrown for a tag that is present but names
      // another layout or suffix.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // All 67 local numbers have a case, and each case either returns a new binding or throws. No
      // case falls through into the next, and the final return null is reached only when the
      // lookup gave 0.
      switch(localizedLayoutId) {
        // Every case has the same shape: the expected string literal calls equals on the tag. A
        // tag that is not a String, such as an Integer, fails the comparison and lands in the
        // exception, where string concatenation prints it.
        case  LAYOUT_ACTIVITYNEWSCHANGELBSREGION: {
          // The "_0" suffix is part of the expected tag. The same layout tagged with any other
          // suffix, for instance "layout/activity_news_change_lbs_region_1", does not match and
          // ends in the exception below.
          if ("layout/activity_news_change_lbs_region_0".equals(tag)) {
            return new ActivityNewsChangeLbsRegionBindingImpl(component, view);
          }
          // The message names the layout and appends the tag actually received, so a mismatched
          // root shows which tag arrived.
          throw new IllegalArgumentException("The tag for activity_news_change_lbs_region is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSCOMMENTDETAILV2: {
          if ("layout/activity_news_comment_detail_v2_0".equals(tag)) {
            return new ActivityNewsCommentDetailV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_comment_detail_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSPREVIEWVIDEO: {
          if ("layout/activity_news_preview_video_0".equals(tag)) {
            return new ActivityNewsPreviewVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_preview_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSSELECTCOVERBYVIDEO: {
          if ("layout/activity_news_select_cover_by_video_0".equals(tag)) {
            return new ActivityNewsSelectCoverByVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_select_cover_by_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUBLISHENTRANCE: {
          if ("layout/activity_publish_entrance_0".equals(tag)) {
            return new ActivityPublishEntranceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_publish_entrance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUBLISHVIDEOV2: {
          if ("layout/activity_publish_video_v2_0".equals(tag)) {
            return new ActivityPublishVideoV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_publish_video_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORDVIDEO: {
          if ("layout/activity_record_video_0".equals(tag)) {
            return new ActivityRecordVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_record_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ARTICLESUPPLYINFO: {
          if ("layout/article_supply_info_0".equals(tag)) {
            return new ArticleSupplyInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for article_supply_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLONGPRESSCOMMENT: {
          if ("layout/dialog_long_press_comment_0".equals(tag)) {
            return new DialogLongPressCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_long_press_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWSVERTICALSLIDEV2: {
          if ("layout/dialog_news_vertical_slide_v2_0".equals(tag)) {
            return new DialogNewsVerticalSlideV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_news_vertical_slide_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREPORTCOMMENT: {
          if ("layout/dialog_report_comment_0".equals(tag)) {
            return new DialogReportCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_report_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSAVEPICTURE: {
          if ("layout/dialog_save_picture_0".equals(tag)) {
            return new DialogSavePictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_save_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTOPPUBLISHENTRANCE: {
          if ("layout/dialog_top_publish_entrance_0".equals(tag)) {
            return new DialogTopPublishEntranceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_top_publish_entrance is invalid. Received: " + tag);
        }
        // Reached for local number 14. The layout id and the tag must both point at
        // fragment_camera; a matching id with another layout's tag still throws.
        case  LAYOUT_FRAGMENTCAMERA: {
          if ("layout/fragment_camera_0".equals(tag)) {
            return new FragmentCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMENTDIALOG: {
          if ("layout/fragment_comment_dialog_0".equals(tag)) {
            return new FragmentCommentDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comment_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMENTLIST: {
          if ("layout/fragment_comment_list_0".equals(tag)) {
            return new FragmentCommentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATORCLASSLABEL: {
          if ("layout/fragment_creator_class_label_0".equals(tag)) {
            return new FragmentCreatorClassLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_creator_class_label is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSLETTER: {
          if ("layout/fragment_news_letter_0".equals(tag)) {
            return new FragmentNewsLetterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_letter is invalid. Received: " + tag);
        }
        // Cases for local numbers 19 to 24 differ only in their digits. For example, the layout id
        // for holder41 gives 21, and only the tag "layout/holder41_0" yields a
        // Holder41BindingImpl.
        case  LAYOUT_HOLDER32: {
          if ("layout/holder32_0".equals(tag)) {
            return new Holder32BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder32 is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDER40: {
          if ("layout/holder40_0".equals(tag)) {
            return new Holder40BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder40 is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDER41: {
          if ("layout/holder41_0".equals(tag)) {
            return new Holder41BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder41 is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDER42: {
          if ("layout/holder42_0".equals(tag)) {
            return new Holder42BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder42 is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDER43: {
          if ("layout/holder43_0".equals(tag)) {
            return new Holder43BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder43 is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDER44: {
          if ("layout/holder44_0".equals(tag)) {
            return new Holder44BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder44 is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERNOPICTURESTYLE: {
          if ("layout/holder_no_picture_style_0".equals(tag)) {
            return new HolderNoPictureStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_no_picture_style is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERSECONDHEAD: {
          if ("layout/holder_second_head_0".equals(tag)) {
            return new HolderSecondHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_second_head is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERSECONDHEADV2: {
          if ("layout/holder_second_head_v2_0".equals(tag)) {
            return new HolderSecondHeadV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_second_head_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERVIDEOSTYLE: {
          if ("layout/holder_video_style_0".equals(tag)) {
            return new HolderVideoStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_video_style is invalid. Received: " + tag);
        }
        // This layout name has no underscores, so its tag is "layout/holderdefaultstyle_0". equals
        // is exact to the character and to case, so the literal must copy the layout name as it
        // stands.
        case  LAYOUT_HOLDERDEFAULTSTYLE: {
          if ("layout/holderdefaultstyle_0".equals(tag)) {
            return new HolderdefaultstyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holderdefaultstyle is invalid. Received: " + tag);
        }
        // As with the case above, the expected tag repeats the layout name character for
        // character, including its spelling. A tag spelled any other way throws.
        case  LAYOUT_HOLDERSUBSCRIBLESTYLE: {
          if ("layout/holdersubscriblestyle_0".equals(tag)) {
            return new HoldersubscriblestyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holdersubscriblestyle is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPLICATION: {
          if ("layout/item_application_0".equals(tag)) {
            return new ItemApplicationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_application is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPLICATIONPARENT: {
          if ("layout/item_application_parent_0".equals(tag)) {
            return new ItemApplicationParentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_application_parent is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENTCHILD: {
          if ("layout/item_comment_child_0".equals(tag)) {
            return new ItemCommentChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENTFOOTER: {
          if ("layout/item_comment_footer_0".equals(tag)) {
            return new ItemCommentFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENTPARENT: {
          if ("layout/item_comment_parent_0".equals(tag)) {
            return new ItemCommentParentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_parent is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMPOSITEMATRIX: {
          if ("layout/item_composite_matrix_0".equals(tag)) {
            return new ItemCompositeMatrixBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_composite_matrix is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFASTNEWS: {
          if ("layout/item_fast_news_0".equals(tag)) {
            return new ItemFastNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fast_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROLLAPPLICATION: {
          if ("layout/item_roll_application_0".equals(tag)) {
            return new ItemRollApplicationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_roll_application is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROTATIONBOXBLOCK: {
          if ("layout/item_rotation_box_block_0".equals(tag)) {
            return new ItemRotationBoxBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rotation_box_block is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROTATIONBOXLIST: {
          if ("layout/item_rotation_box_list_0".equals(tag)) {
            return new ItemRotationBoxListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rotation_box_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROTATIONBOXPARENT: {
          if ("layout/item_rotation_box_parent_0".equals(tag)) {
            return new ItemRotationBoxParentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rotation_box_parent is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROTATIONNEWSCHILD: {
          if ("layout/item_rotation_news_child_0".equals(tag)) {
            return new ItemRotationNewsChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rotation_news_child is invalid. Received: " + tag);
        }
        // item_rotation_news_parent and item_rotation_news_parent_v2 are separate layouts with
        // local numbers 43 and 44. If the id of the first arrives with the tag
        // "layout/item_rotation_news_parent_v2_0", this comparison fails and an
        // IllegalArgumentException is thrown, instead of the other binding being built.
        case  LAYOUT_ITEMROTATIONNEWSPARENT: {
          if ("layout/item_rotation_news_parent_0".equals(tag)) {
            return new ItemRotationNewsParentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rotation_news_parent is invalid. Received: " + tag);
        }
        // Local number 44. It accepts only the v2 tag, mirroring the check in the case above.
        case  LAYOUT_ITEMROTATIONNEWSPARENTV2: {
          if ("layout/item_rotation_news_parent_v2_0".equals(tag)) {
            return new ItemRotationNewsParentV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rotation_news_parent_v2 is invalid. Received: " + tag);
        }
        // The three slide-card layouts take numbers 45, 46 and 47. Each accepts only its own tag,
        // so a parent root cannot be bound as an upt or wid binding.
        case  LAYOUT_ITEMSLIDECARDPARENT: {
          if ("layout/item_slide_card_parent_0".equals(tag)) {
            return new ItemSlideCardParentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_slide_card_parent is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSLIDECARDUPT: {
          if ("layout/item_slide_card_upt_0".equals(tag)) {
            return new ItemSlideCardUptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_slide_card_upt is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSLIDECARDWID: {
          if ("layout/item_slide_card_wid_0".equals(tag)) {
            return new ItemSlideCardWidBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_slide_card_wid is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPECIALCHILD: {
          if ("layout/item_special_child_0".equals(tag)) {
            return new ItemSpecialChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_special_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPECIALLIST: {
          if ("layout/item_special_list_0".equals(tag)) {
            return new ItemSpecialListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_special_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPECIALPARENT: {
          if ("layout/item_special_parent_0".equals(tag)) {
            return new ItemSpecialParentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_special_parent is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBSCRIBECATEGORYCHILD: {
          if ("layout/item_subscribe_category_child_0".equals(tag)) {
            return new ItemSubscribeCategoryChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subscribe_category_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBSCRIBECATEGORYLIST: {
          if ("layout/item_subscribe_category_list_0".equals(tag)) {
            return new ItemSubscribeCategoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subscribe_category_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBSCRIBECATEGORYPARENT: {
          if ("layout/item_subscribe_category_parent_0".equals(tag)) {
            return new ItemSubscribeCategoryParentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subscribe_category_parent is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTHREEPICTURECARDCHILD: {
          if ("layout/item_three_picture_card_child_0".equals(tag)) {
            return new ItemThreePictureCardChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_three_picture_card_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTHREEPICTURECARDPARENT: {
          if ("layout/item_three_picture_card_parent_0".equals(tag)) {
            return new ItemThreePictureCardParentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_three_picture_card_parent is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTARTICLEDETAILAUTHOR: {
          if ("layout/layout_article_detail_author_0".equals(tag)) {
            return new LayoutArticleDetailAuthorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_article_detail_author is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMMONNEWSBOTTOM: {
          if ("layout/layout_common_news_bottom_0".equals(tag)) {
            return new LayoutCommonNewsBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_common_news_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNEWSAUDIOPLAYERFLOATWINDOW: {
          if ("layout/layout_news_audio_player_float_window_0".equals(tag)) {
            return new LayoutNewsAudioPlayerFloatWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_news_audio_player_float_window is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNEWSLBSTOPSTYLE1: {
          if ("layout/layout_news_lbs_top_style1_0".equals(tag)) {
            return new LayoutNewsLbsTopStyle1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_news_lbs_top_style1 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNEWSLBSTOPSTYLE2: {
          if ("layout/layout_news_lbs_top_style2_0".equals(tag)) {
            return new LayoutNewsLbsTopStyle2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_news_lbs_top_style2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIDEODURATIONICON: {
          if ("layout/layout_video_duration_icon_0".equals(tag)) {
            return new LayoutVideoDurationIconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_video_duration_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIDEODURATIONVIEW: {
          if ("layout/layout_video_duration_view_0".equals(tag)) {
            return new LayoutVideoDurationViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_video_duration_view is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSITEMDOUBLEVERTICALIMAGE: {
          if ("layout/news_item_double_vertical_image_0".equals(tag)) {
            return new NewsItemDoubleVerticalImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_item_double_vertical_image is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSITEMVIDEO1BIGIMAGEV3: {
          if ("layout/news_item_video1_big_image_v3_0".equals(tag)) {
            return new NewsItemVideo1BigImageV3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_item_video1_big_image_v3 is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSITEMVIDEO2DOUBLEIMAGEV2: {
          if ("layout/news_item_video2_double_image_v2_0".equals(tag)) {
            return new NewsItemVideo2DoubleImageV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_item_video2_double_image_v2 is invalid. Received: " + tag);
        }
        // Local number 66. The digit in "3pic" is part of the expected tag, so
        // "layout/rv_banner_3pic_0" and "layout/rv_banner_pic_0" are never confused.
        case  LAYOUT_RVBANNER3PIC: {
          if ("layout/rv_banner_3pic_0".equals(tag)) {
            return new RvBanner3picBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_banner_3pic is invalid. Received: " + tag);
        }
        // Last case, local number 67. It matches the final put in the static block.
        case  LAYOUT_RVBANNERPIC: {
          if ("layout/rv_banner_pic_0".equals(tag)) {
            return new RvBannerPicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_banner_pic is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids outside this module's table. null tells the caller that this
    // mapper has no binding for the layout.
    return null;
  }

  /**
   * Variant for layouts inflated as several root views. It returns null on every path. For a null
   * or empty array it returns at once; for a local layout it only checks that the first view has a
   * tag, throwing when it does not. No binding is built through this method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] read below. Without it, an empty array would throw
    // ArrayIndexOutOfBoundsException and a null array a NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same narrowing as the single-view method. A result of 0 for an unknown layout skips the tag
    // check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the tags of the other views in the array are not
      // read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag table: turns a tag such as "layout/item_fast_news_0" into
   * R.layout.item_fast_news. A null tag, or any string not in the table (including a known name
   * with a suffix other than "_0"), gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here before touching InnerLayoutIdLookup means a null tag never triggers that
    // class's static initialiser, which fills 67 entries.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The boxed Integer is unboxed only after the null check. An unknown tag therefore yields 0
    // instead of a NullPointerException from unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Resolves a binding-variable id to its name. Only id 0 is registered, mapped to "_all".
   * SparseArray.get returns null for any other id, and that null is returned unchanged to the
   * caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers from three other packages: the androidx base adapters, com.chad.library
   * and the sibling usercenter package. Every call builds a new list with new mapper instances.
   * Its capacity of 3 matches the three adds, so the list never grows.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    // The usercenter mapper sits in a sibling package under com.pelnelix.ventures. Its layouts are
    // handled there, not by the tables in this class.
    result.add(new com.pelnelix.ventures.usercenter.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class. Java initialises it only on first access, so this table is built the
   * first time convertBrIdToString runs, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 matches the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 maps to "_all". Every other id is absent, so convertBrIdToString gives null for it.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the tag-to-layout map used by getLayoutId and, like InnerBrLookup, is initialised lazily
   * on first access. Its keys are the same strings the switch in getDataBinder compares against.
   * Changing one side without the other makes getLayoutId and getDataBinder disagree about which
   * tag belongs to which layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds a capacity of 67 up to 128 buckets. With the default 0.75 load factor, it
     * resizes only after 96 entries, so all 67 puts fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(67);

    static {
      // Each key is "layout/" plus the layout name plus "_0", mapped to that layout's R.layout id.
      // Example: "layout/activity_news_change_lbs_region_0" maps to
      // R.layout.activity_news_change_lbs_region, which INTERNAL_LAYOUT_ID_LOOKUP turns into local
      // number 1.
      sKeys.put("layout/activity_news_change_lbs_region_0", R.layout.activity_news_change_lbs_region);
      sKeys.put("layout/activity_news_comment_detail_v2_0", R.layout.activity_news_comment_detail_v2);
      sKeys.put("layout/activity_news_preview_video_0", R.layout.activity_news_preview_video);
      sKeys.put("layout/activity_news_select_cover_by_video_0", R.layout.activity_news_select_cover_by_video);
      sKeys.put("layout/activity_publish_entrance_0", R.layout.activity_publish_entrance);
      sKeys.put("layout/activity_publish_video_v2_0", R.layout.activity_publish_video_v2);
      sKeys.put("layout/activity_record_video_0", R.layout.activity_record_video);
      sKeys.put("layout/article_supply_info_0", R.layout.article_supply_info);
      sKeys.put("layout/dialog_long_press_comment_0", R.layout.dialog_long_press_comment);
      sKeys.put("layout/dialog_news_vertical_slide_v2_0", R.layout.dialog_news_vertical_slide_v2);
      sKeys.put("layout/dialog_report_comment_0", R.layout.dialog_report_comment);
      sKeys.put("layout/dialog_save_picture_0", R.layout.dialog_save_picture);
      sKeys.put("layout/dialog_top_publish_entrance_0", R.layout.dialog_top_publish_entrance);
      sKeys.put("layout/fragment_camera_0", R.layout.fragment_camera);
      sKeys.put("layout/fragment_comment_dialog_0", R.layout.fragment_comment_dialog);
      sKeys.put("layout/fragment_comment_list_0", R.layout.fragment_comment_list);
      sKeys.put("layout/fragment_creator_class_label_0", R.layout.fragment_creator_class_label);
      sKeys.put("layout/fragment_news_letter_0", R.layout.fragment_news_letter);
      // The holderNN keys carry their digits, so getLayoutId("layout/holder32_0") returns
      // R.layout.holder32, whose local number is 19.
      sKeys.put("layout/holder32_0", R.layout.holder32);
      sKeys.put("layout/holder40_0", R.layout.holder40);
      sKeys.put("layout/holder41_0", R.layout.holder41);
      sKeys.put("layout/holder42_0", R.layout.holder42);
      sKeys.put("layout/holder43_0", R.layout.holder43);
      sKeys.put("layout/holder44_0", R.layout.holder44);
      sKeys.put("layout/holder_no_picture_style_0", R.layout.holder_no_picture_style);
      sKeys.put("layout/holder_second_head_0", R.layout.holder_second_head);
      sKeys.put("layout/holder_second_head_v2_0", R.layout.holder_second_head_v2);
      sKeys.put("layout/holder_video_style_0", R.layout.holder_video_style);
      // Keys for names without underscores still end in "_0".
      // getLayoutId("layout/holderdefaultstyle") without the suffix returns 0.
      sKeys.put("layout/holderdefaultstyle_0", R.layout.holderdefaultstyle);
      sKeys.put("layout/holdersubscriblestyle_0", R.layout.holdersubscriblestyle);
      sKeys.put("layout/item_application_0", R.layout.item_application);
      sKeys.put("layout/item_application_parent_0", R.layout.item_application_parent);
      sKeys.put("layout/item_comment_child_0", R.layout.item_comment_child);
      sKeys.put("layout/item_comment_footer_0", R.layout.item_comment_footer);
      sKeys.put("layout/item_comment_parent_0", R.layout.item_comment_parent);
      sKeys.put("layout/item_composite_matrix_0", R.layout.item_composite_matrix);
      sKeys.put("layout/item_fast_news_0", R.layout.item_fast_news);
      sKeys.put("layout/item_roll_application_0", R.layout.item_roll_application);
      sKeys.put("layout/item_rotation_box_block_0", R.layout.item_rotation_box_block);
      sKeys.put("layout/item_rotation_box_list_0", R.layout.item_rotation_box_list);
      sKeys.put("layout/item_rotation_box_parent_0", R.layout.item_rotation_box_parent);
      sKeys.put("layout/item_rotation_news_child_0", R.layout.item_rotation_news_child);
      sKeys.put("layout/item_rotation_news_parent_0", R.layout.item_rotation_news_parent);
      // The v2 key maps to its own R.layout id. getLayoutId tells the parent and parent_v2 tags
      // apart just as the switch does.
      sKeys.put("layout/item_rotation_news_parent_v2_0", R.layout.item_rotation_news_parent_v2);
      sKeys.put("layout/item_slide_card_parent_0", R.layout.item_slide_card_parent);
      sKeys.put("layout/item_slide_card_upt_0", R.layout.item_slide_card_upt);
      sKeys.put("layout/item_slide_card_wid_0", R.layout.item_slide_card_wid);
      sKeys.put("layout/item_special_child_0", R.layout.item_special_child);
      sKeys.put("layout/item_special_list_0", R.layout.item_special_list);
      sKeys.put("layout/item_special_parent_0", R.layout.item_special_parent);
      sKeys.put("layout/item_subscribe_category_child_0", R.layout.item_subscribe_category_child);
      sKeys.put("layout/item_subscribe_category_list_0", R.layout.item_subscribe_category_list);
      sKeys.put("layout/item_subscribe_category_parent_0", R.layout.item_subscribe_category_parent);
      sKeys.put("layout/item_three_picture_card_child_0", R.layout.item_three_picture_card_child);
      sKeys.put("layout/item_three_picture_card_parent_0", R.layout.item_three_picture_card_parent);
      sKeys.put("layout/layout_article_detail_author_0", R.layout.layout_article_detail_author);
      sKeys.put("layout/layout_common_news_bottom_0", R.layout.layout_common_news_bottom);
      sKeys.put("layout/layout_news_audio_player_float_window_0", R.layout.layout_news_audio_player_float_window);
      sKeys.put("layout/layout_news_lbs_top_style1_0", R.layout.layout_news_lbs_top_style1);
      sKeys.put("layout/layout_news_lbs_top_style2_0", R.layout.layout_news_lbs_top_style2);
      sKeys.put("layout/layout_video_duration_icon_0", R.layout.layout_video_duration_icon);
      sKeys.put("layout/layout_video_duration_view_0", R.layout.layout_video_duration_view);
      sKeys.put("layout/news_item_double_vertical_image_0", R.layout.news_item_double_vertical_image);
      sKeys.put("layout/news_item_video1_big_image_v3_0", R.layout.news_item_video1_big_image_v3);
      sKeys.put("layout/news_item_video2_double_image_v2_0", R.layout.news_item_video2_double_image_v2);
      sKeys.put("layout/rv_banner_3pic_0", R.layout.rv_banner_3pic);
      // Last of 67 entries, one per layout in INTERNAL_LAYOUT_ID_LOOKUP. Every tag that
      // getDataBinder accepts can therefore be turned back into its R.layout id.
      sKeys.put("layout/rv_banner_pic_0", R.layout.rv_banner_pic);
    }
  }
}
