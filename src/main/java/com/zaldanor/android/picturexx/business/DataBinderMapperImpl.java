/*
 * Connects this module's layout resource ids to their binding classes for the data binding
 * library, and converts layout tag strings and binding-variable ids into their id or name forms. A
 * static table turns each R.layout id into a small local number from 1 to 57. getDataBinder
 * switches on that number, checks that the root view's tag equals the one string that layout
 * expects, and builds the matching binding. InnerLayoutIdLookup holds the same tag strings the
 * other way round, so getLayoutId can return a resource id from a tag. collectDependencies returns
 * the mappers of the other modules and libraries this module relies on, so their layouts can be
 * resolved too.
 */
package com.zaldanor.android.picturexx.business;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.business.databinding.ActivityCoreBindingImpl;
import com.zaldanor.android.picturexx.business.databinding.ActivityExportBindingImpl;
import com.zaldanor.android.picturexx.business.databinding.ActivityMainBindingImpl;
import com.zaldanor.android.picturexx.business.databinding.ActivitySnapTips1BindingImpl;
import com.zaldanor.android.picturexx.business.databinding.ActivitySuggestAddBindingImpl;
import com.zaldanor.android.picturexx.business.databinding.BottomSheetMoreBindingImpl;
import com.zaldanor.android.picturexx.business.databinding.CircleProgressShotButtonBindingImpl;
import com.zaldanor.android.picturexx.business.databinding.CustomFragmentSettingBindingImpl;
import com.zaldanor.android.picturexx.business.databinding.DialogCameraGuideBindingImpl;
import com.zaldanor.android.picturexx.business.databinding.DialogCheckBindingImpl;
import com.zaldanor.android.picturexx.business.databinding.DialogHomeworkSaveBindingImpl;
import com.zaldanor.android.picturexx.business.databinding.DialogPracticeTestSaveBindingImpl;
import com.zaldanor.android.picturexx.business.databinding.DialogProcessTipBindingImpl;
import com.zaldanor.android.picturexx.business.databinding.DialogResultNotRightBindingImpl;
import com.zaldanor.android.picturexx.business.databinding.DialogShareAppBindingImpl;
import com.zaldanor.android.picturexx.business.databinding.DialogSurveyBindingImpl;
import com.zaldanor.android.picturexx.business.databinding.FragmentChangeSubjectTipBindingImpl;
import com.zaldanor.android.picturexx.business.databinding.FragmentCreateTestBindingImpl;
import com.zaldanor.android.picturexx.business.databinding.FragmentCreateTestChildBindingImpl;
import com.zaldanor.android.picturexx.business.databinding.FragmentCustomHomeBindingImpl;
import com.zaldanor.android.picturexx.business.databinding.FragmentCustomHomeContainerBindingImpl;
import com.zaldanor.android.picturexx.business.databinding.FragmentEraserBindingImpl;
import com.zaldanor.android.picturexx.business.databinding.FragmentExportBindingImpl;
import com.zaldanor.android.picturexx.business.databinding.FragmentMarkQuestionBindingImpl;
import com.zaldanor.android.picturexx.business.databinding.FragmentMyWorkBindingImpl;
import com.zaldanor.android.picturexx.business.databinding.FragmentPracticeTestBindingImpl;
import com.zaldanor.android.picturexx.business.databinding.FragmentProcessBindingImpl;
import com.zaldanor.android.picturexx.business.databinding.FragmentProcessCropBindingImpl;
import com.zaldanor.android.picturexx.business.databinding.FragmentQuestionBindingImpl;
import com.zaldanor.android.picturexx.business.databinding.FragmentQuestionListBindingImpl;
import com.zaldanor.android.picturexx.business.databinding.FragmentQuestionSetChildBindingImpl;
import com.zaldanor.android.picturexx.business.databinding.FragmentQuestionSetChildDetailBindingImpl;
import com.zaldanor.android.picturexx.business.databinding.FragmentQuestionSetsBindingImpl;
import com.zaldanor.android.picturexx.business.databinding.FragmentRecognizeLoadingBindingImpl;
import com.zaldanor.android.picturexx.business.databinding.FragmentShotBindingImpl;
import com.zaldanor.android.picturexx.business.databinding.FragmentShotSampleBindingImpl;
import com.zaldanor.android.picturexx.business.databinding.FragmentViewOriginalBindingImpl;
import com.zaldanor.android.picturexx.business.databinding.GlSearchViewBindingImpl;
import com.zaldanor.android.picturexx.business.databinding.ItemCreateTestChildBindingImpl;
import com.zaldanor.android.picturexx.business.databinding.ItemHomeMyWorkBindingImpl;
import com.zaldanor.android.picturexx.business.databinding.ItemHomeQuestionBindingImpl;
import com.zaldanor.android.picturexx.business.databinding.ItemMeEmptyBindingImpl;
import com.zaldanor.android.picturexx.business.databinding.ItemMyWorkEmptyBindingImpl;
import com.zaldanor.android.picturexx.business.databinding.ItemPracticeTestBindingImpl;
import com.zaldanor.android.picturexx.business.databinding.ItemProcessPaperBindingImpl;
import com.zaldanor.android.picturexx.business.databinding.ItemQuestionEmptyBindingImpl;
import com.zaldanor.android.picturexx.business.databinding.ItemQuestionSetActionBindingImpl;
import com.zaldanor.android.picturexx.business.databinding.ItemQuestionSetDetailEditBindingImpl;
import com.zaldanor.android.picturexx.business.databinding.ItemQuestionSetDetailNoteBindingImpl;
import com.zaldanor.android.picturexx.business.databinding.ItemQuestionSetDetailQuestionBindingImpl;
import com.zaldanor.android.picturexx.business.databinding.ItemViewOriginalBindingImpl;
import com.zaldanor.android.picturexx.business.databinding.LayoutEditNoteDialogBindingImpl;
import com.zaldanor.android.picturexx.business.databinding.LayoutShotFocusAnimationBindingImpl;
import com.zaldanor.android.picturexx.business.databinding.ViewShotPreviewBindingImpl;
import com.zaldanor.android.picturexx.business.databinding.ViewShotPreviewStyle1BindingImpl;
import com.zaldanor.android.picturexx.business.databinding.WidgetCommonMenuBarBindingImpl;
import com.zaldanor.android.picturexx.business.databinding.WidgetPagerIndicatorBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the library's DataBinderMapper with no instance state. The three lookup tables are
 * static and filled once in static initializers, and no shown code writes to them after that, so
 * any instance gives the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats 0 as "not a layout of this module". A constant with value 0 would be
   * indistinguishable from a miss.
   */
  private static final int LAYOUT_ACTIVITYCORE = 1;

  /**
   * Each constant is one more than the one before it, following the alphabetical order of the
   * layout names. The values only need to be distinct and positive, since they serve as switch
   * labels and as values in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static final int LAYOUT_ACTIVITYEXPORT = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYSNAPTIPS1 = 4;

  private static final int LAYOUT_ACTIVITYSUGGESTADD = 5;

  private static final int LAYOUT_BOTTOMSHEETMORE = 6;

  private static final int LAYOUT_CIRCLEPROGRESSSHOTBUTTON = 7;

  private static final int LAYOUT_CUSTOMFRAGMENTSETTING = 8;

  private static final int LAYOUT_DIALOGCAMERAGUIDE = 9;

  private static final int LAYOUT_DIALOGCHECK = 10;

  private static final int LAYOUT_DIALOGHOMEWORKSAVE = 11;

  private static final int LAYOUT_DIALOGPRACTICETESTSAVE = 12;

  private static final int LAYOUT_DIALOGPROCESSTIP = 13;

  private static final int LAYOUT_DIALOGRESULTNOTRIGHT = 14;

  private static final int LAYOUT_DIALOGSHAREAPP = 15;

  private static final int LAYOUT_DIALOGSURVEY = 16;

  private static final int LAYOUT_FRAGMENTCHANGESUBJECTTIP = 17;

  private static final int LAYOUT_FRAGMENTCREATETEST = 18;

  private static final int LAYOUT_FRAGMENTCREATETESTCHILD = 19;

  private static final int LAYOUT_FRAGMENTCUSTOMHOME = 20;

  private static final int LAYOUT_FRAGMENTCUSTOMHOMECONTAINER = 21;

  private static final int LAYOUT_FRAGMENTERASER = 22;

  private static final int LAYOUT_FRAGMENTEXPORT = 23;

  private static final int LAYOUT_FRAGMENTMARKQUESTION = 24;

  private static final int LAYOUT_FRAGMENTMYWORK = 25;

  private static final int LAYOUT_FRAGMENTPRACTICETEST = 26;

  private static final int LAYOUT_FRAGMENTPROCESS = 27;

  private static final int LAYOUT_FRAGMENTPROCESSCROP = 28;

  private static final int LAYOUT_FRAGMENTQUESTION = 29;

  private static final int LAYOUT_FRAGMENTQUESTIONLIST = 30;

  private static final int LAYOUT_FRAGMENTQUESTIONSETCHILD = 31;

  private static final int LAYOUT_FRAGMENTQUESTIONSETCHILDDETAIL = 32;

  private static final int LAYOUT_FRAGMENTQUESTIONSETS = 33;

  private static final int LAYOUT_FRAGMENTRECOGNIZELOADING = 34;

  private static final int LAYOUT_FRAGMENTSHOT = 35;

  private static final int LAYOUT_FRAGMENTSHOTSAMPLE = 36;

  private static final int LAYOUT_FRAGMENTVIEWORIGINAL = 37;

  private static final int LAYOUT_GLSEARCHVIEW = 38;

  private static final int LAYOUT_ITEMCREATETESTCHILD = 39;

  private static final int LAYOUT_ITEMHOMEMYWORK = 40;

  private static final int LAYOUT_ITEMHOMEQUESTION = 41;

  private static final int LAYOUT_ITEMMEEMPTY = 42;

  private static final int LAYOUT_ITEMMYWORKEMPTY = 43;

  private static final int LAYOUT_ITEMPRACTICETEST = 44;

  private static final int LAYOUT_ITEMPROCESSPAPER = 45;

  private static final int LAYOUT_ITEMQUESTIONEMPTY = 46;

  private static final int LAYOUT_ITEMQUESTIONSETACTION = 47;

  private static final int LAYOUT_ITEMQUESTIONSETDETAILEDIT = 48;

  private static final int LAYOUT_ITEMQUESTIONSETDETAILNOTE = 49;

  private static final int LAYOUT_ITEMQUESTIONSETDETAILQUESTION = 50;

  private static final int LAYOUT_ITEMVIEWORIGINAL = 51;

  private static final int LAYOUT_LAYOUTEDITNOTEDIALOG = 52;

  private static final int LAYOUT_LAYOUTSHOTFOCUSANIMATION = 53;

  private static final int LAYOUT_VIEWSHOTPREVIEW = 54;

  private static final int LAYOUT_VIEWSHOTPREVIEWSTYLE1 = 55;

  private static final int LAYOUT_WIDGETCOMMONMENUBAR = 56;

  /**
   * 57 is the highest local id and also the number of layouts registered. The lookup tables below
   * are sized to that count.
   */
  private static final int LAYOUT_WIDGETPAGERINDICATOR = 57;

  /**
   * Maps an R.layout id to one of the local constants above. It is filled once in the static block
   * and read by both getDataBinder overloads. The initial capacity of 57 equals the number of
   * entries put into it, so the array never has to grow while it is filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(57);

  static {
    // Turns each layout resource id into a dense local id that the switch in getDataBinder can use
    // as a case label. If the same resource id were put twice, the later put would overwrite the
    // earlier value and only the last constant would be reachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_core, LAYOUT_ACTIVITYCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_export, LAYOUT_ACTIVITYEXPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_snap_tips1, LAYOUT_ACTIVITYSNAPTIPS1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_suggest_add, LAYOUT_ACTIVITYSUGGESTADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_more, LAYOUT_BOTTOMSHEETMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.circle_progress_shot_button, LAYOUT_CIRCLEPROGRESSSHOTBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_fragment_setting, LAYOUT_CUSTOMFRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_camera_guide, LAYOUT_DIALOGCAMERAGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_check, LAYOUT_DIALOGCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_homework_save, LAYOUT_DIALOGHOMEWORKSAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_practice_test_save, LAYOUT_DIALOGPRACTICETESTSAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_process_tip, LAYOUT_DIALOGPROCESSTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_result_not_right, LAYOUT_DIALOGRESULTNOTRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_app, LAYOUT_DIALOGSHAREAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_survey, LAYOUT_DIALOGSURVEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_subject_tip, LAYOUT_FRAGMENTCHANGESUBJECTTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_test, LAYOUT_FRAGMENTCREATETEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_test_child, LAYOUT_FRAGMENTCREATETESTCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_custom_home, LAYOUT_FRAGMENTCUSTOMHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_custom_home_container, LAYOUT_FRAGMENTCUSTOMHOMECONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_eraser, LAYOUT_FRAGMENTERASER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_export, LAYOUT_FRAGMENTEXPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mark_question, LAYOUT_FRAGMENTMARKQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_work, LAYOUT_FRAGMENTMYWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_practice_test, LAYOUT_FRAGMENTPRACTICETEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_process, LAYOUT_FRAGMENTPROCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_process_crop, LAYOUT_FRAGMENTPROCESSCROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_question, LAYOUT_FRAGMENTQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_question_list, LAYOUT_FRAGMENTQUESTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_question_set_child, LAYOUT_FRAGMENTQUESTIONSETCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_question_set_child_detail, LAYOUT_FRAGMENTQUESTIONSETCHILDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_question_sets, LAYOUT_FRAGMENTQUESTIONSETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recognize_loading, LAYOUT_FRAGMENTRECOGNIZELOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shot, LAYOUT_FRAGMENTSHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shot_sample, LAYOUT_FRAGMENTSHOTSAMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_original, LAYOUT_FRAGMENTVIEWORIGINAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gl_search_view, LAYOUT_GLSEARCHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_create_test_child, LAYOUT_ITEMCREATETESTCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_my_work, LAYOUT_ITEMHOMEMYWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_question, LAYOUT_ITEMHOMEQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_me_empty, LAYOUT_ITEMMEEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_work_empty, LAYOUT_ITEMMYWORKEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_practice_test, LAYOUT_ITEMPRACTICETEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_process_paper, LAYOUT_ITEMPROCESSPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_question_empty, LAYOUT_ITEMQUESTIONEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_question_set_action, LAYOUT_ITEMQUESTIONSETACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_question_set_detail_edit, LAYOUT_ITEMQUESTIONSETDETAILEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_question_set_detail_note, LAYOUT_ITEMQUESTIONSETDETAILNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_question_set_detail_question, LAYOUT_ITEMQUESTIONSETDETAILQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_original, LAYOUT_ITEMVIEWORIGINAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_edit_note_dialog, LAYOUT_LAYOUTEDITNOTEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shot_focus_animation, LAYOUT_LAYOUTSHOTFOCUSANIMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_shot_preview, LAYOUT_VIEWSHOTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_shot_preview_style_1, LAYOUT_VIEWSHOTPREVIEWSTYLE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_common_menu_bar, LAYOUT_WIDGETCOMMONMENUBAR);
    // Adding a layout needs four matching edits: a new constant, a put in this block, a case in
    // getDataBinder, and the tag key in InnerLayoutIdLookup. Without the put here, getDataBinder
    // returns null for that layout even if its case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_pager_indicator, LAYOUT_WIDGETPAGERINDICATOR);
  }

  /**
   * Builds the binding for a layout with a single root view. It returns null when layoutId is not
   * one of this module's layouts, throws RuntimeException when the view has no tag, and throws
   * IllegalArgumentException when the tag is not the exact string expected. Example:
   * R.layout.fragment_shot looks up to 35, the switch picks LAYOUT_FRAGMENTSHOT, and a view tagged
   * "layout/fragment_shot_0" yields a new FragmentShotBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from the table comes back as 0, the default of SparseIntArray.get, and the
    // next test rejects it.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here. Views from other layouts
      // therefore need no tag; they just get null back.
      final Object tag = view.getTag();
      // A missing tag fails before the switch with a plain RuntimeException, unlike the
      // IllegalArgumentException for a wrong tag, so callers can tell the two failures apart by
      // type.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag to one literal string. Calling equals on the literal means a
      // tag that is not a String simply fails the comparison instead of throwing
      // ClassCastException.
      switch(localizedLayoutId) {
        // The order of the cases follows the constants but has no effect, since each label matches
        // exactly one value.
        case  LAYOUT_ACTIVITYCORE: {
          // The expected tag has the form layout/<layout name>_0. It must be the same string
          // stored for this layout in InnerLayoutIdLookup, so that getLayoutId and this check
          // agree.
          if ("layout/activity_core_0".equals(tag)) {
            return new ActivityCoreBindingImpl(component, view);
          }
          // Every case ends in a return or a throw, so no case falls through into the next. The
          // message names the layout and quotes the tag that was received.
          throw new IllegalArgumentException("The tag for activity_core is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXPORT: {
          if ("layout/activity_export_0".equals(tag)) {
            return new ActivityExportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_export is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSNAPTIPS1: {
          if ("layout/activity_snap_tips1_0".equals(tag)) {
            return new ActivitySnapTips1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_snap_tips1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUGGESTADD: {
          if ("layout/activity_suggest_add_0".equals(tag)) {
            return new ActivitySuggestAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_suggest_add is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETMORE: {
          if ("layout/bottom_sheet_more_0".equals(tag)) {
            return new BottomSheetMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_more is invalid. Received: " + tag);
        }
        case  LAYOUT_CIRCLEPROGRESSSHOTBUTTON: {
          // The id chooses the case and the tag only confirms it. Example: a view tagged
          // "layout/dialog_check_0" but passed with R.layout.circle_progress_shot_button reaches
          // this case, fails the equals test, and throws.
          if ("layout/circle_progress_shot_button_0".equals(tag)) {
            return new CircleProgressShotButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for circle_progress_shot_button is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMFRAGMENTSETTING: {
          if ("layout/custom_fragment_setting_0".equals(tag)) {
            return new CustomFragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCAMERAGUIDE: {
          if ("layout/dialog_camera_guide_0".equals(tag)) {
            return new DialogCameraGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_camera_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHECK: {
          if ("layout/dialog_check_0".equals(tag)) {
            return new DialogCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_check is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHOMEWORKSAVE: {
          if ("layout/dialog_homework_save_0".equals(tag)) {
            return new DialogHomeworkSaveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_homework_save is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRACTICETESTSAVE: {
          if ("layout/dialog_practice_test_save_0".equals(tag)) {
            return new DialogPracticeTestSaveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_practice_test_save is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROCESSTIP: {
          if ("layout/dialog_process_tip_0".equals(tag)) {
            return new DialogProcessTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_process_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRESULTNOTRIGHT: {
          if ("layout/dialog_result_not_right_0".equals(tag)) {
            return new DialogResultNotRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_result_not_right is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHAREAPP: {
          if ("layout/dialog_share_app_0".equals(tag)) {
            return new DialogShareAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share_app is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSURVEY: {
          if ("layout/dialog_survey_0".equals(tag)) {
            return new DialogSurveyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_survey is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGESUBJECTTIP: {
          if ("layout/fragment_change_subject_tip_0".equals(tag)) {
            return new FragmentChangeSubjectTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_subject_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATETEST: {
          if ("layout/fragment_create_test_0".equals(tag)) {
            return new FragmentCreateTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_test is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATETESTCHILD: {
          if ("layout/fragment_create_test_child_0".equals(tag)) {
            return new FragmentCreateTestChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_test_child is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOMHOME: {
          // A tag of "layout/fragment_custom_home_container_0" does not pass here even though it
          // begins with the same words, because equals compares the whole string.
          if ("layout/fragment_custom_home_0".equals(tag)) {
            return new FragmentCustomHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_custom_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOMHOMECONTAINER: {
          if ("layout/fragment_custom_home_container_0".equals(tag)) {
            return new FragmentCustomHomeContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_custom_home_container is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTERASER: {
          if ("layout/fragment_eraser_0".equals(tag)) {
            return new FragmentEraserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_eraser is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPORT: {
          if ("layout/fragment_export_0".equals(tag)) {
            return new FragmentExportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_export is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMARKQUESTION: {
          if ("layout/fragment_mark_question_0".equals(tag)) {
            return new FragmentMarkQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mark_question is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYWORK: {
          if ("layout/fragment_my_work_0".equals(tag)) {
            return new FragmentMyWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_work is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRACTICETEST: {
          // fragment_practice_test and item_practice_test are separate layouts with separate ids,
          // tags and binding classes. The shared words in their names do not let one tag satisfy
          // the other's case.
          if ("layout/fragment_practice_test_0".equals(tag)) {
            return new FragmentPracticeTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_practice_test is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROCESS: {
          if ("layout/fragment_process_0".equals(tag)) {
            return new FragmentProcessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_process is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROCESSCROP: {
          if ("layout/fragment_process_crop_0".equals(tag)) {
            return new FragmentProcessCropBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_process_crop is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUESTION: {
          if ("layout/fragment_question_0".equals(tag)) {
            return new FragmentQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_question is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUESTIONLIST: {
          if ("layout/fragment_question_list_0".equals(tag)) {
            return new FragmentQuestionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_question_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUESTIONSETCHILD: {
          // The tags for fragment_question_set_child, its _detail variant and
          // fragment_question_sets differ only at the end. Since the comparison covers the full
          // string, none of them can pass another's check.
          if ("layout/fragment_question_set_child_0".equals(tag)) {
            return new FragmentQuestionSetChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_question_set_child is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUESTIONSETCHILDDETAIL: {
          if ("layout/fragment_question_set_child_detail_0".equals(tag)) {
            return new FragmentQuestionSetChildDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_question_set_child_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUESTIONSETS: {
          if ("layout/fragment_question_sets_0".equals(tag)) {
            return new FragmentQuestionSetsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_question_sets is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOGNIZELOADING: {
          if ("layout/fragment_recognize_loading_0".equals(tag)) {
            return new FragmentRecognizeLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recognize_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOT: {
          if ("layout/fragment_shot_0".equals(tag)) {
            return new FragmentShotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shot is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOTSAMPLE: {
          if ("layout/fragment_shot_sample_0".equals(tag)) {
            return new FragmentShotSampleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shot_sample is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIEWORIGINAL: {
          if ("layout/fragment_view_original_0".equals(tag)) {
            return new FragmentViewOriginalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_view_original is invalid. Received: " + tag);
        }
        case  LAYOUT_GLSEARCHVIEW: {
          if ("layout/gl_search_view_0".equals(tag)) {
            return new GlSearchViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gl_search_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCREATETESTCHILD: {
          if ("layout/item_create_test_child_0".equals(tag)) {
            return new ItemCreateTestChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_create_test_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEMYWORK: {
          if ("layout/item_home_my_work_0".equals(tag)) {
            return new ItemHomeMyWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_my_work is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEQUESTION: {
          if ("layout/item_home_question_0".equals(tag)) {
            return new ItemHomeQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEEMPTY: {
          if ("layout/item_me_empty_0".equals(tag)) {
            return new ItemMeEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_me_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYWORKEMPTY: {
          if ("layout/item_my_work_empty_0".equals(tag)) {
            return new ItemMyWorkEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_work_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRACTICETEST: {
          if ("layout/item_practice_test_0".equals(tag)) {
            return new ItemPracticeTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_practice_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROCESSPAPER: {
          if ("layout/item_process_paper_0".equals(tag)) {
            return new ItemProcessPaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_process_paper is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUESTIONEMPTY: {
          if ("layout/item_question_empty_0".equals(tag)) {
            return new ItemQuestionEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_question_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUESTIONSETACTION: {
          if ("layout/item_question_set_action_0".equals(tag)) {
            return new ItemQuestionSetActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_question_set_action is invalid. Received: " + tag);
        }
        // Three item layouts start with item_question_set_detail. Each has its own resource id, so
        // the id alone decides which of these three cases runs, and the tag must then match that
        // one.
        case  LAYOUT_ITEMQUESTIONSETDETAILEDIT: {
          if ("layout/item_question_set_detail_edit_0".equals(tag)) {
            return new ItemQuestionSetDetailEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_question_set_detail_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUESTIONSETDETAILNOTE: {
          if ("layout/item_question_set_detail_note_0".equals(tag)) {
            return new ItemQuestionSetDetailNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_question_set_detail_note is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUESTIONSETDETAILQUESTION: {
          if ("layout/item_question_set_detail_question_0".equals(tag)) {
            return new ItemQuestionSetDetailQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_question_set_detail_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWORIGINAL: {
          if ("layout/item_view_original_0".equals(tag)) {
            return new ItemViewOriginalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_original is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEDITNOTEDIALOG: {
          if ("layout/layout_edit_note_dialog_0".equals(tag)) {
            return new LayoutEditNoteDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_edit_note_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSHOTFOCUSANIMATION: {
          if ("layout/layout_shot_focus_animation_0".equals(tag)) {
            return new LayoutShotFocusAnimationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_shot_focus_animation is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSHOTPREVIEW: {
          if ("layout/view_shot_preview_0".equals(tag)) {
            return new ViewShotPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_shot_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSHOTPREVIEWSTYLE1: {
          // view_shot_preview and view_shot_preview_style_1 are two resource ids, each with its
          // own case and binding class. A view inflated from one but passed with the other's id
          // throws IllegalArgumentException here.
          if ("layout/view_shot_preview_style_1_0".equals(tag)) {
            return new ViewShotPreviewStyle1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_shot_preview_style_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETCOMMONMENUBAR: {
          if ("layout/widget_common_menu_bar_0".equals(tag)) {
            return new WidgetCommonMenuBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_common_menu_bar is invalid. Received: " + tag);
        }
        // Last of the 57 cases. A new layout needs its own case here; a positive id with no
        // matching case would leave the switch and return null instead of a binding.
        case  LAYOUT_WIDGETPAGERINDICATOR: {
          if ("layout/widget_pager_indicator_0".equals(tag)) {
            return new WidgetPagerIndicatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_pager_indicator is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when localizedLayoutId is 0. The table can only return 0 or a value from 1 to
    // 57, and every value from 1 to 57 has a case that returns or throws.
    return null;
  }

  /**
   * Overload for a layout whose root is several views. A null or empty array returns null before
   * any lookup, so views[0] below is always in range.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload, with 0 meaning the layout is not one of this
    // module's.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases. A known id with a tagged first view therefore ends at the null
      // return, and a known id whose first view has no tag throws RuntimeException above.
      switch(localizedLayoutId) {
      }
    }
    // Null is the result on every path through this overload that does not throw.
    return null;
  }

  /**
   * Reverse of the tag check: given a root view's tag string, returns the layout resource id, or 0
   * for a null or unknown tag. Example: "layout/dialog_check_0" returns R.layout.dialog_check,
   * while "layout/dialog_check" without the suffix is not a key and returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns the same 0 a failed lookup would give, but without touching the map. It also means a
    // null tag never triggers loading of InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers, so a miss comes back as null. It must be tested before
    // unboxing, because unboxing null would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name through InnerBrLookup. Only id 0 has a name, "_all";
   * any other id returns null, because SparseArray.get yields null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding eight newly built mappers from other modules and
   * libraries. The first is the data binding library's own base-adapters mapper. The capacity of 8
   * equals the number of adds, so the list never resizes, and the list order is the order of the
   * adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zaldanor.android.core.DataBinderMapperImpl());
    result.add(new com.zaldanor.android.picturexx.payment.DataBinderMapperImpl());
    result.add(new com.zaldanor.android.picturexx.settings.DataBinderMapperImpl());
    result.add(new com.zaldanor.android.picturexx.splash.DataBinderMapperImpl());
    result.add(new com.zaldanor.base.DataBinderMapperImpl());
    result.add(new com.zaldanor.purchase.ui.DataBinderMapperImpl());
    result.add(new com.xingse.com.mejor.generatedAPI.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the variable-name table. Being a nested class, its static block runs on the first
   * use of sKeys, which is the first call to convertBrIdToString, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 matches the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0, named "_all", is the only entry, so this mapper registers no other binding-variable
      // names.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Same holder pattern: the tag-to-resource map is built on the first getLayoutId call with a
   * non-null tag, since a null tag returns before sKeys is read.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings tested in getDataBinder. Values are the R.layout ids that are
     * also the keys of INTERNAL_LAYOUT_ID_LOOKUP, so the two tables describe the same 57 layouts
     * from opposite ends.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(57);

    static {
      // Round trip: getLayoutId("layout/fragment_shot_0") gives R.layout.fragment_shot, and
      // passing that id to getDataBinder with a view carrying the same tag builds
      // FragmentShotBindingImpl. A duplicate key would replace the earlier value, but each key
      // here is distinct, one per layout.
      sKeys.put("layout/activity_core_0", R.layout.activity_core);
      sKeys.put("layout/activity_export_0", R.layout.activity_export);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_snap_tips1_0", R.layout.activity_snap_tips1);
      sKeys.put("layout/activity_suggest_add_0", R.layout.activity_suggest_add);
      sKeys.put("layout/bottom_sheet_more_0", R.layout.bottom_sheet_more);
      sKeys.put("layout/circle_progress_shot_button_0", R.layout.circle_progress_shot_button);
      sKeys.put("layout/custom_fragment_setting_0", R.layout.custom_fragment_setting);
      sKeys.put("layout/dialog_camera_guide_0", R.layout.dialog_camera_guide);
      sKeys.put("layout/dialog_check_0", R.layout.dialog_check);
      sKeys.put("layout/dialog_homework_save_0", R.layout.dialog_homework_save);
      sKeys.put("layout/dialog_practice_test_save_0", R.layout.dialog_practice_test_save);
      sKeys.put("layout/dialog_process_tip_0", R.layout.dialog_process_tip);
      sKeys.put("layout/dialog_result_not_right_0", R.layout.dialog_result_not_right);
      sKeys.put("layout/dialog_share_app_0", R.layout.dialog_share_app);
      sKeys.put("layout/dialog_survey_0", R.layout.dialog_survey);
      sKeys.put("layout/fragment_change_subject_tip_0", R.layout.fragment_change_subject_tip);
      sKeys.put("layout/fragment_create_test_0", R.layout.fragment_create_test);
      sKeys.put("layout/fragment_create_test_child_0", R.layout.fragment_create_test_child);
      sKeys.put("layout/fragment_custom_home_0", R.layout.fragment_custom_home);
      sKeys.put("layout/fragment_custom_home_container_0", R.layout.fragment_custom_home_container);
      sKeys.put("layout/fragment_eraser_0", R.layout.fragment_eraser);
      sKeys.put("layout/fragment_export_0", R.layout.fragment_export);
      sKeys.put("layout/fragment_mark_question_0", R.layout.fragment_mark_question);
      sKeys.put("layout/fragment_my_work_0", R.layout.fragment_my_work);
      sKeys.put("layout/fragment_practice_test_0", R.layout.fragment_practice_test);
      sKeys.put("layout/fragment_process_0", R.layout.fragment_process);
      sKeys.put("layout/fragment_process_crop_0", R.layout.fragment_process_crop);
      sKeys.put("layout/fragment_question_0", R.layout.fragment_question);
      sKeys.put("layout/fragment_question_list_0", R.layout.fragment_question_list);
      sKeys.put("layout/fragment_question_set_child_0", R.layout.fragment_question_set_child);
      sKeys.put("layout/fragment_question_set_child_detail_0", R.layout.fragment_question_set_child_detail);
      sKeys.put("layout/fragment_question_sets_0", R.layout.fragment_question_sets);
      sKeys.put("layout/fragment_recognize_loading_0", R.layout.fragment_recognize_loading);
      sKeys.put("layout/fragment_shot_0", R.layout.fragment_shot);
      sKeys.put("layout/fragment_shot_sample_0", R.layout.fragment_shot_sample);
      sKeys.put("layout/fragment_view_original_0", R.layout.fragment_view_original);
      sKeys.put("layout/gl_search_view_0", R.layout.gl_search_view);
      sKeys.put("layout/item_create_test_child_0", R.layout.item_create_test_child);
      sKeys.put("layout/item_home_my_work_0", R.layout.item_home_my_work);
      sKeys.put("layout/item_home_question_0", R.layout.item_home_question);
      sKeys.put("layout/item_me_empty_0", R.layout.item_me_empty);
      sKeys.put("layout/item_my_work_empty_0", R.layout.item_my_work_empty);
      sKeys.put("layout/item_practice_test_0", R.layout.item_practice_test);
      sKeys.put("layout/item_process_paper_0", R.layout.item_process_paper);
      sKeys.put("layout/item_question_empty_0", R.layout.item_question_empty);
      sKeys.put("layout/item_question_set_action_0", R.layout.item_question_set_action);
      sKeys.put("layout/item_question_set_detail_edit_0", R.layout.item_question_set_detail_edit);
      sKeys.put("layout/item_question_set_detail_note_0", R.layout.item_question_set_detail_note);
      sKeys.put("layout/item_question_set_detail_question_0", R.layout.item_question_set_detail_question);
      sKeys.put("layout/item_view_original_0", R.layout.item_view_original);
      sKeys.put("layout/layout_edit_note_dialog_0", R.layout.layout_edit_note_dialog);
      sKeys.put("layout/layout_shot_focus_animation_0", R.layout.layout_shot_focus_animation);
      sKeys.put("layout/view_shot_preview_0", R.layout.view_shot_preview);
      sKeys.put("layout/view_shot_preview_style_1_0", R.layout.view_shot_preview_style_1);
      sKeys.put("layout/widget_common_menu_bar_0", R.layout.widget_common_menu_bar);
      // Last entry. A layout added to INTERNAL_LAYOUT_ID_LOOKUP and the switch but not here would
      // still bind through getDataBinder, yet getLayoutId would return 0 for its tag.
      sKeys.put("layout/widget_pager_indicator_0", R.layout.widget_pager_indicator);
    }
  }
}
