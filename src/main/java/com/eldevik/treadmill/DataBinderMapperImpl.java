/*
 * Turns Android layout resource ids and view tags into the data-binding classes that wrap inflated
 * views, for 110 layouts. getDataBinder first maps a resource id to a dense number from 1 to 110
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then divides that number into blocks of fifty to pick one
 * of three helper methods, and the chosen helper builds the binding only if the root view's tag
 * equals the tag string it expects. getLayoutId goes the other way, from tag string to resource
 * id, through InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. Static
 * initializers fill every table, the class has no instance fields, and none of its methods write
 * to the tables afterwards.
 */
package com.eldevik.treadmill;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldevik.treadmill.databinding.ActivityAlbumAllBindingImpl;
import com.eldevik.treadmill.databinding.ActivityAlbumDetailBindingImpl;
import com.eldevik.treadmill.databinding.ActivityAlbumSubscribedBindingImpl;
import com.eldevik.treadmill.databinding.ActivityCaasKitBindingImpl;
import com.eldevik.treadmill.databinding.ActivityDevicePairBindingImpl;
import com.eldevik.treadmill.databinding.ActivityFreeEllipticalBindingImpl;
import com.eldevik.treadmill.databinding.ActivityFreeRowingBindingImpl;
import com.eldevik.treadmill.databinding.ActivityHwFreeRowingBindingImpl;
import com.eldevik.treadmill.databinding.ActivityHwHealthBindingImpl;
import com.eldevik.treadmill.databinding.ActivityLoginBindingImpl;
import com.eldevik.treadmill.databinding.ActivityMainBindingImpl;
import com.eldevik.treadmill.databinding.ActivityOpticalSafeSensorBindingImpl;
import com.eldevik.treadmill.databinding.ActivityRecordSummaryBindingImpl;
import com.eldevik.treadmill.databinding.ActivityRowFinishBindingImpl;
import com.eldevik.treadmill.databinding.ActivityRunningFinishBindingImpl;
import com.eldevik.treadmill.databinding.ActivityScanCodeBindingImpl;
import com.eldevik.treadmill.databinding.ActivitySettingBindingImpl;
import com.eldevik.treadmill.databinding.ActivitySystemMessageBindingImpl;
import com.eldevik.treadmill.databinding.ActivityTestBindingImpl;
import com.eldevik.treadmill.databinding.ActivityTreadmillCourseBindingImpl;
import com.eldevik.treadmill.databinding.ActivityTreadmillModelBindingImpl;
import com.eldevik.treadmill.databinding.ActivityUserDebugBindingImpl;
import com.eldevik.treadmill.databinding.ActivityVideoClassBindingImpl;
import com.eldevik.treadmill.databinding.ActivityVideoEllipticalBindingImpl;
import com.eldevik.treadmill.databinding.ActivityVideoFilterBindingImpl;
import com.eldevik.treadmill.databinding.ActivityVideoRowingBindingImpl;
import com.eldevik.treadmill.databinding.ActivityVoiceControlSettingBindingImpl;
import com.eldevik.treadmill.databinding.CardFinishCourseDetailBindingImpl;
import com.eldevik.treadmill.databinding.CardFinishDifficultyBindingImpl;
import com.eldevik.treadmill.databinding.CardFinishHeartBindingImpl;
import com.eldevik.treadmill.databinding.CardFinishKcalBindingImpl;
import com.eldevik.treadmill.databinding.CardFinishPaceBindingImpl;
import com.eldevik.treadmill.databinding.CardFinishRowUserBindingImpl;
import com.eldevik.treadmill.databinding.CardFinishRunTopBindingImpl;
import com.eldevik.treadmill.databinding.CardFinishRunUserinfoBindingImpl;
import com.eldevik.treadmill.databinding.DialogEllipticalShareBindingImpl;
import com.eldevik.treadmill.databinding.DialogFragmentEllipticalStartFailureBindingImpl;
import com.eldevik.treadmill.databinding.DialogFragmentRowingPasueBindingImpl;
import com.eldevik.treadmill.databinding.DialogRowShareBindingImpl;
import com.eldevik.treadmill.databinding.DialogTreadmillDeviceSelectionBindingImpl;
import com.eldevik.treadmill.databinding.EllipticalShareViewLayoutBindingImpl;
import com.eldevik.treadmill.databinding.FinishActivitySpeedListLayoutBindingImpl;
import com.eldevik.treadmill.databinding.FragmentBandHabitBindingImpl;
import com.eldevik.treadmill.databinding.FragmentCreateFeedBackBindingImpl;
import com.eldevik.treadmill.databinding.FragmentCurrentCourseBindingImpl;
import com.eldevik.treadmill.databinding.FragmentEllipticalFinishBindingImpl;
import com.eldevik.treadmill.databinding.FragmentEllipticalVideoDetailBindingImpl;
import com.eldevik.treadmill.databinding.FragmentFeedBackCompleteBindingImpl;
import com.eldevik.treadmill.databinding.FragmentFeedBackDetailBindingImpl;
import com.eldevik.treadmill.databinding.FragmentForgetPasswordBindingImpl;
import com.eldevik.treadmill.databinding.FragmentGuideDeviceSelectBindingImpl;
import com.eldevik.treadmill.databinding.FragmentHeartDevicInfoBindingImpl;
import com.eldevik.treadmill.databinding.FragmentHeartDeviceBindBindingImpl;
import com.eldevik.treadmill.databinding.FragmentHwHealthBindingImpl;
import com.eldevik.treadmill.databinding.FragmentLoginMailBindingImpl;
import com.eldevik.treadmill.databinding.FragmentLoginMainBindingImpl;
import com.eldevik.treadmill.databinding.FragmentLoginPhoneBindingImpl;
import com.eldevik.treadmill.databinding.FragmentMailRegisterBindingImpl;
import com.eldevik.treadmill.databinding.FragmentMessageListBindingImpl;
import com.eldevik.treadmill.databinding.FragmentMessageQuestionAccountBindingImpl;
import com.eldevik.treadmill.databinding.FragmentMessageQuestionDescriptionBindingImpl;
import com.eldevik.treadmill.databinding.FragmentMessageQuestionFinishBindingImpl;
import com.eldevik.treadmill.databinding.FragmentMessageQuestionListBindingImpl;
import com.eldevik.treadmill.databinding.FragmentMessageQuestionRecordBindingImpl;
import com.eldevik.treadmill.databinding.FragmentMessageQuestionRecordListBindingImpl;
import com.eldevik.treadmill.databinding.FragmentMessageQuestionVipBindingImpl;
import com.eldevik.treadmill.databinding.FragmentPayFinishBindingImpl;
import com.eldevik.treadmill.databinding.FragmentPayLoadingBindingImpl;
import com.eldevik.treadmill.databinding.FragmentRecommendBindingImpl;
import com.eldevik.treadmill.databinding.FragmentRowVideoDetailBindingImpl;
import com.eldevik.treadmill.databinding.FragmentSettingSummaryBindingImpl;
import com.eldevik.treadmill.databinding.FragmentStartBindingImpl;
import com.eldevik.treadmill.databinding.FragmentStartCourseRunBindingImpl;
import com.eldevik.treadmill.databinding.FragmentStartEllipticalContainerBindingImpl;
import com.eldevik.treadmill.databinding.FragmentStartEllipticalFreeBindingImpl;
import com.eldevik.treadmill.databinding.FragmentStartEllipticalHomeBindingImpl;
import com.eldevik.treadmill.databinding.FragmentStartEllipticalVideoBindingImpl;
import com.eldevik.treadmill.databinding.FragmentStartFreeRowingBindingImpl;
import com.eldevik.treadmill.databinding.FragmentStartFreeRunBindingImpl;
import com.eldevik.treadmill.databinding.FragmentStartHomeBindingImpl;
import com.eldevik.treadmill.databinding.FragmentStartOutdoorRunBindingImpl;
import com.eldevik.treadmill.databinding.FragmentStartRowingContainerBindingImpl;
import com.eldevik.treadmill.databinding.FragmentStartRowingHomeBindingImpl;
import com.eldevik.treadmill.databinding.FragmentStartRowingVideoBindingImpl;
import com.eldevik.treadmill.databinding.FragmentStartTreadmillContainerBindingImpl;
import com.eldevik.treadmill.databinding.FragmentStartVideoRunBindingImpl;
import com.eldevik.treadmill.databinding.FragmentTreadmillVideoDetailBindingImpl;
import com.eldevik.treadmill.databinding.FragmentVipInfoBindingImpl;
import com.eldevik.treadmill.databinding.FragmentWeightScaleUseBindingImpl;
import com.eldevik.treadmill.databinding.LayoutAlbumRecomendListCardViewBindingImpl;
import com.eldevik.treadmill.databinding.LayoutCourePlanCardViewBindingImpl;
import com.eldevik.treadmill.databinding.LayoutDeviceControlViewBindingImpl;
import com.eldevik.treadmill.databinding.LayoutEllipticalResistanceSettingViewBindingImpl;
import com.eldevik.treadmill.databinding.LayoutHomeuserInfoCardViewBindingImpl;
import com.eldevik.treadmill.databinding.LayoutPayChatBindingImpl;
import com.eldevik.treadmill.databinding.LayoutRunInfoBarBindingImpl;
import com.eldevik.treadmill.databinding.LayoutSportDeviceViewBindingImpl;
import com.eldevik.treadmill.databinding.LayoutUnfinishSportCardViewBindingImpl;
import com.eldevik.treadmill.databinding.LayoutUserGroupBindingImpl;
import com.eldevik.treadmill.databinding.LayoutVideoRecomendCardViewBindingImpl;
import com.eldevik.treadmill.databinding.LayoutVideoRecomendListCardViewBindingImpl;
import com.eldevik.treadmill.databinding.LayoutVipInfoCardViewBindingImpl;
import com.eldevik.treadmill.databinding.PopWindowRobotSingleButtonLayoutBindingImpl;
import com.eldevik.treadmill.databinding.PopWindowSingleTextLayoutBindingImpl;
import com.eldevik.treadmill.databinding.PopWindowTwoButtonLayoutBindingImpl;
import com.eldevik.treadmill.databinding.RecordActivityBindingImpl;
import com.eldevik.treadmill.databinding.RowShareViewLayoutBindingImpl;
import com.eldevik.treadmill.databinding.ScanCodeDialogBindingImpl;
import com.eldevik.treadmill.databinding.StartSportButtonBindingImpl;
import com.eldevik.treadmill.databinding.ViewFinishTrainPointBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper and overrides five of its methods: two getDataBinder
 * overloads, getLayoutId, convertBrIdToString and collectDependencies. All lookups go through
 * static tables, so every instance gives the same answers. The class keeps three parallel
 * descriptions of the same 110 layouts: the LAYOUT_ numbers with their puts, one switch case per
 * number in the helpers, and the tag-to-id map. A layout changed in one of these and not in the
 * others stops resolving in one direction.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The LAYOUT_ constants number the layouts from 1 to 110, with no gaps and no repeats. 0 is left
   * out because SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as "not
   * a layout of this mapper". A layout given the number 0 could never reach its helper case. The
   * numbering order also fixes which helper holds each case, because that is derived from the
   * number alone.
   */
  private static final int LAYOUT_ACTIVITYALBUMALL = 1;

  private static final int LAYOUT_ACTIVITYALBUMDETAIL = 2;

  private static final int LAYOUT_ACTIVITYALBUMSUBSCRIBED = 3;

  private static final int LAYOUT_ACTIVITYCAASKIT = 4;

  private static final int LAYOUT_ACTIVITYDEVICEPAIR = 5;

  private static final int LAYOUT_ACTIVITYFREEELLIPTICAL = 6;

  private static final int LAYOUT_ACTIVITYFREEROWING = 7;

  private static final int LAYOUT_ACTIVITYHWFREEROWING = 8;

  private static final int LAYOUT_ACTIVITYHWHEALTH = 9;

  private static final int LAYOUT_ACTIVITYLOGIN = 10;

  /**
   * Number 11. In getDataBinder, (11 - 1) / 50 = 0, so the view for this layout is checked in
   * internalGetDataBinder1.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 11;

  private static final int LAYOUT_ACTIVITYOPTICALSAFESENSOR = 12;

  private static final int LAYOUT_ACTIVITYRECORDSUMMARY = 13;

  private static final int LAYOUT_ACTIVITYROWFINISH = 14;

  private static final int LAYOUT_ACTIVITYRUNNINGFINISH = 15;

  private static final int LAYOUT_ACTIVITYSCANCODE = 16;

  private static final int LAYOUT_ACTIVITYSETTING = 17;

  private static final int LAYOUT_ACTIVITYSYSTEMMESSAGE = 18;

  private static final int LAYOUT_ACTIVITYTEST = 19;

  private static final int LAYOUT_ACTIVITYTREADMILLCOURSE = 20;

  private static final int LAYOUT_ACTIVITYTREADMILLMODEL = 21;

  private static final int LAYOUT_ACTIVITYUSERDEBUG = 22;

  private static final int LAYOUT_ACTIVITYVIDEOCLASS = 23;

  private static final int LAYOUT_ACTIVITYVIDEOELLIPTICAL = 24;

  private static final int LAYOUT_ACTIVITYVIDEOFILTER = 25;

  private static final int LAYOUT_ACTIVITYVIDEOROWING = 26;

  private static final int LAYOUT_ACTIVITYVOICECONTROLSETTING = 27;

  private static final int LAYOUT_CARDFINISHCOURSEDETAIL = 28;

  private static final int LAYOUT_CARDFINISHDIFFICULTY = 29;

  private static final int LAYOUT_CARDFINISHHEART = 30;

  private static final int LAYOUT_CARDFINISHKCAL = 31;

  private static final int LAYOUT_CARDFINISHPACE = 32;

  private static final int LAYOUT_CARDFINISHROWUSER = 33;

  private static final int LAYOUT_CARDFINISHRUNTOP = 34;

  private static final int LAYOUT_CARDFINISHRUNUSERINFO = 35;

  private static final int LAYOUT_DIALOGELLIPTICALSHARE = 36;

  private static final int LAYOUT_DIALOGFRAGMENTELLIPTICALSTARTFAILURE = 37;

  private static final int LAYOUT_DIALOGFRAGMENTROWINGPASUE = 38;

  private static final int LAYOUT_DIALOGROWSHARE = 39;

  private static final int LAYOUT_DIALOGTREADMILLDEVICESELECTION = 40;

  private static final int LAYOUT_ELLIPTICALSHAREVIEWLAYOUT = 41;

  private static final int LAYOUT_FINISHACTIVITYSPEEDLISTLAYOUT = 42;

  private static final int LAYOUT_FRAGMENTBANDHABIT = 43;

  private static final int LAYOUT_FRAGMENTCREATEFEEDBACK = 44;

  private static final int LAYOUT_FRAGMENTCURRENTCOURSE = 45;

  private static final int LAYOUT_FRAGMENTELLIPTICALFINISH = 46;

  private static final int LAYOUT_FRAGMENTELLIPTICALVIDEODETAIL = 47;

  private static final int LAYOUT_FRAGMENTFEEDBACKCOMPLETE = 48;

  private static final int LAYOUT_FRAGMENTFEEDBACKDETAIL = 49;

  /**
   * Number 50 is the last one that (id - 1) / 50 sends to internalGetDataBinder1: (50 - 1) / 50 =
   * 49 / 50 = 0 under integer division.
   */
  private static final int LAYOUT_FRAGMENTFORGETPASSWORD = 50;

  /**
   * Number 51 opens the second block: (51 - 1) / 50 = 1, so its case lives in
   * internalGetDataBinder2. Renumbering a layout across the 50/51 boundary means moving its case
   * to the other helper as well. Otherwise getDataBinder calls a helper whose switch lacks the
   * number, and the result is null.
   */
  private static final int LAYOUT_FRAGMENTGUIDEDEVICESELECT = 51;

  private static final int LAYOUT_FRAGMENTHEARTDEVICINFO = 52;

  private static final int LAYOUT_FRAGMENTHEARTDEVICEBIND = 53;

  private static final int LAYOUT_FRAGMENTHWHEALTH = 54;

  private static final int LAYOUT_FRAGMENTLOGINMAIL = 55;

  private static final int LAYOUT_FRAGMENTLOGINMAIN = 56;

  private static final int LAYOUT_FRAGMENTLOGINPHONE = 57;

  private static final int LAYOUT_FRAGMENTMAILREGISTER = 58;

  private static final int LAYOUT_FRAGMENTMESSAGELIST = 59;

  private static final int LAYOUT_FRAGMENTMESSAGEQUESTIONACCOUNT = 60;

  private static final int LAYOUT_FRAGMENTMESSAGEQUESTIONDESCRIPTION = 61;

  private static final int LAYOUT_FRAGMENTMESSAGEQUESTIONFINISH = 62;

  private static final int LAYOUT_FRAGMENTMESSAGEQUESTIONLIST = 63;

  private static final int LAYOUT_FRAGMENTMESSAGEQUESTIONRECORD = 64;

  private static final int LAYOUT_FRAGMENTMESSAGEQUESTIONRECORDLIST = 65;

  private static final int LAYOUT_FRAGMENTMESSAGEQUESTIONVIP = 66;

  private static final int LAYOUT_FRAGMENTPAYFINISH = 67;

  private static final int LAYOUT_FRAGMENTPAYLOADING = 68;

  private static final int LAYOUT_FRAGMENTRECOMMEND = 69;

  private static final int LAYOUT_FRAGMENTROWVIDEODETAIL = 70;

  private static final int LAYOUT_FRAGMENTSETTINGSUMMARY = 71;

  private static final int LAYOUT_FRAGMENTSTART = 72;

  private static final int LAYOUT_FRAGMENTSTARTCOURSERUN = 73;

  private static final int LAYOUT_FRAGMENTSTARTELLIPTICALCONTAINER = 74;

  private static final int LAYOUT_FRAGMENTSTARTELLIPTICALFREE = 75;

  private static final int LAYOUT_FRAGMENTSTARTELLIPTICALHOME = 76;

  private static final int LAYOUT_FRAGMENTSTARTELLIPTICALVIDEO = 77;

  private static final int LAYOUT_FRAGMENTSTARTFREEROWING = 78;

  private static final int LAYOUT_FRAGMENTSTARTFREERUN = 79;

  private static final int LAYOUT_FRAGMENTSTARTHOME = 80;

  private static final int LAYOUT_FRAGMENTSTARTOUTDOORRUN = 81;

  private static final int LAYOUT_FRAGMENTSTARTROWINGCONTAINER = 82;

  private static final int LAYOUT_FRAGMENTSTARTROWINGHOME = 83;

  private static final int LAYOUT_FRAGMENTSTARTROWINGVIDEO = 84;

  private static final int LAYOUT_FRAGMENTSTARTTREADMILLCONTAINER = 85;

  private static final int LAYOUT_FRAGMENTSTARTVIDEORUN = 86;

  private static final int LAYOUT_FRAGMENTTREADMILLVIDEODETAIL = 87;

  private static final int LAYOUT_FRAGMENTVIPINFO = 88;

  private static final int LAYOUT_FRAGMENTWEIGHTSCALEUSE = 89;

  private static final int LAYOUT_LAYOUTALBUMRECOMENDLISTCARDVIEW = 90;

  /**
   * Number 91. The constant's spelling and the resource name layout_coure_plan_card_view in its
   * put and tag differ, so a text search for one spelling does not find the other. They are tied
   * together only by this number.
   */
  private static final int LAYOUT_LAYOUTCOURSEPLANCARDVIEW = 91;

  private static final int LAYOUT_LAYOUTDEVICECONTROLVIEW = 92;

  private static final int LAYOUT_LAYOUTELLIPTICALRESISTANCESETTINGVIEW = 93;

  private static final int LAYOUT_LAYOUTHOMEUSERINFOCARDVIEW = 94;

  private static final int LAYOUT_LAYOUTPAYCHAT = 95;

  private static final int LAYOUT_LAYOUTRUNINFOBAR = 96;

  private static final int LAYOUT_LAYOUTSPORTDEVICEVIEW = 97;

  private static final int LAYOUT_LAYOUTUNFINISHSPORTCARDVIEW = 98;

  private static final int LAYOUT_LAYOUTUSERGROUP = 99;

  /**
   * Number 100 is the last of the second block: (100 - 1) / 50 = 99 / 50 = 1, still
   * internalGetDataBinder2.
   */
  private static final int LAYOUT_LAYOUTVIDEORECOMENDCARDVIEW = 100;

  /**
   * Number 101 starts the third block: (101 - 1) / 50 = 2, so its case is in
   * internalGetDataBinder3.
   */
  private static final int LAYOUT_LAYOUTVIDEORECOMENDLISTCARDVIEW = 101;

  private static final int LAYOUT_LAYOUTVIPINFOCARDVIEW = 102;

  private static final int LAYOUT_POPWINDOWROBOTSINGLEBUTTONLAYOUT = 103;

  private static final int LAYOUT_POPWINDOWSINGLETEXTLAYOUT = 104;

  private static final int LAYOUT_POPWINDOWTWOBUTTONLAYOUT = 105;

  private static final int LAYOUT_RECORDACTIVITY = 106;

  private static final int LAYOUT_ROWSHAREVIEWLAYOUT = 107;

  private static final int LAYOUT_SCANCODEDIALOG = 108;

  private static final int LAYOUT_STARTSPORTBUTTON = 109;

  /**
   * 110 is the highest number and equals the initial capacity given to both lookup tables. The
   * third helper holds the ten numbers 101 to 110. New numbers up to 150 still map to methodIndex
   * 2. Number 151 would give (151 - 1) / 50 = 3, which has no case in getDataBinder's switch, so
   * such a layout would always get null.
   */
  private static final int LAYOUT_VIEWFINISHTRAINPOINT = 110;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ numbers. SparseIntArray keeps its
   * keys in a sorted int array and finds them by binary search, without boxing, so the order of
   * the puts below does not affect lookups. A capacity of 110 equals the number of entries, so
   * filling the table does not grow its arrays.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(110);

  static {
    // This block runs once, when the class is initialised, before any method can read the table.
    // Each line pairs one layout resource with its LAYOUT_ number. SparseIntArray.put replaces the
    // value of a key already present, so a repeated resource id would keep only the number from
    // its last put.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_album_all, LAYOUT_ACTIVITYALBUMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_album_detail, LAYOUT_ACTIVITYALBUMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_album_subscribed, LAYOUT_ACTIVITYALBUMSUBSCRIBED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_caas_kit, LAYOUT_ACTIVITYCAASKIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_pair, LAYOUT_ACTIVITYDEVICEPAIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_free_elliptical, LAYOUT_ACTIVITYFREEELLIPTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_free_rowing, LAYOUT_ACTIVITYFREEROWING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hw_free_rowing, LAYOUT_ACTIVITYHWFREEROWING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hw_health, LAYOUT_ACTIVITYHWHEALTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_optical_safe_sensor, LAYOUT_ACTIVITYOPTICALSAFESENSOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record_summary, LAYOUT_ACTIVITYRECORDSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_row_finish, LAYOUT_ACTIVITYROWFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_running_finish, LAYOUT_ACTIVITYRUNNINGFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_code, LAYOUT_ACTIVITYSCANCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_system_message, LAYOUT_ACTIVITYSYSTEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_treadmill_course, LAYOUT_ACTIVITYTREADMILLCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_treadmill_model, LAYOUT_ACTIVITYTREADMILLMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_debug, LAYOUT_ACTIVITYUSERDEBUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_class, LAYOUT_ACTIVITYVIDEOCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_elliptical, LAYOUT_ACTIVITYVIDEOELLIPTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_filter, LAYOUT_ACTIVITYVIDEOFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_rowing, LAYOUT_ACTIVITYVIDEOROWING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_voice_control_setting, LAYOUT_ACTIVITYVOICECONTROLSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_finish_course_detail, LAYOUT_CARDFINISHCOURSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_finish_difficulty, LAYOUT_CARDFINISHDIFFICULTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_finish_heart, LAYOUT_CARDFINISHHEART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_finish_kcal, LAYOUT_CARDFINISHKCAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_finish_pace, LAYOUT_CARDFINISHPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_finish_row_user, LAYOUT_CARDFINISHROWUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_finish_run_top, LAYOUT_CARDFINISHRUNTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_finish_run_userinfo, LAYOUT_CARDFINISHRUNUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_elliptical_share, LAYOUT_DIALOGELLIPTICALSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_elliptical_start_failure, LAYOUT_DIALOGFRAGMENTELLIPTICALSTARTFAILURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_rowing_pasue, LAYOUT_DIALOGFRAGMENTROWINGPASUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_row_share, LAYOUT_DIALOGROWSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_treadmill_device_selection, LAYOUT_DIALOGTREADMILLDEVICESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.elliptical_share_view_layout, LAYOUT_ELLIPTICALSHAREVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.finish_activity_speed_list_layout, LAYOUT_FINISHACTIVITYSPEEDLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_band_habit, LAYOUT_FRAGMENTBANDHABIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_feed_back, LAYOUT_FRAGMENTCREATEFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_current_course, LAYOUT_FRAGMENTCURRENTCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_elliptical_finish, LAYOUT_FRAGMENTELLIPTICALFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_elliptical_video_detail, LAYOUT_FRAGMENTELLIPTICALVIDEODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feed_back_complete, LAYOUT_FRAGMENTFEEDBACKCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feed_back_detail, LAYOUT_FRAGMENTFEEDBACKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forget_password, LAYOUT_FRAGMENTFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guide_device_select, LAYOUT_FRAGMENTGUIDEDEVICESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_heart_devic_info, LAYOUT_FRAGMENTHEARTDEVICINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_heart_device_bind, LAYOUT_FRAGMENTHEARTDEVICEBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hw_health, LAYOUT_FRAGMENTHWHEALTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_mail, LAYOUT_FRAGMENTLOGINMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_main, LAYOUT_FRAGMENTLOGINMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_phone, LAYOUT_FRAGMENTLOGINPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mail_register, LAYOUT_FRAGMENTMAILREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_list, LAYOUT_FRAGMENTMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_question_account, LAYOUT_FRAGMENTMESSAGEQUESTIONACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_question_description, LAYOUT_FRAGMENTMESSAGEQUESTIONDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_question_finish, LAYOUT_FRAGMENTMESSAGEQUESTIONFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_question_list, LAYOUT_FRAGMENTMESSAGEQUESTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_question_record, LAYOUT_FRAGMENTMESSAGEQUESTIONRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_question_record_list, LAYOUT_FRAGMENTMESSAGEQUESTIONRECORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_question_vip, LAYOUT_FRAGMENTMESSAGEQUESTIONVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay_finish, LAYOUT_FRAGMENTPAYFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay_loading, LAYOUT_FRAGMENTPAYLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recommend, LAYOUT_FRAGMENTRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_row_video_detail, LAYOUT_FRAGMENTROWVIDEODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_summary, LAYOUT_FRAGMENTSETTINGSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_start, LAYOUT_FRAGMENTSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_start_course_run, LAYOUT_FRAGMENTSTARTCOURSERUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_start_elliptical_container, LAYOUT_FRAGMENTSTARTELLIPTICALCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_start_elliptical_free, LAYOUT_FRAGMENTSTARTELLIPTICALFREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_start_elliptical_home, LAYOUT_FRAGMENTSTARTELLIPTICALHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_start_elliptical_video, LAYOUT_FRAGMENTSTARTELLIPTICALVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_start_free_rowing, LAYOUT_FRAGMENTSTARTFREEROWING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_start_free_run, LAYOUT_FRAGMENTSTARTFREERUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_start_home, LAYOUT_FRAGMENTSTARTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_start_outdoor_run, LAYOUT_FRAGMENTSTARTOUTDOORRUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_start_rowing_container, LAYOUT_FRAGMENTSTARTROWINGCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_start_rowing_home, LAYOUT_FRAGMENTSTARTROWINGHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_start_rowing_video, LAYOUT_FRAGMENTSTARTROWINGVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_start_treadmill_container, LAYOUT_FRAGMENTSTARTTREADMILLCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_start_video_run, LAYOUT_FRAGMENTSTARTVIDEORUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_treadmill_video_detail, LAYOUT_FRAGMENTTREADMILLVIDEODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vip_info, LAYOUT_FRAGMENTVIPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_weight_scale_use, LAYOUT_FRAGMENTWEIGHTSCALEUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_album_recomend_list_card_view, LAYOUT_LAYOUTALBUMRECOMENDLISTCARDVIEW);
    // The constant and the resource name are spelled differently here. This put is what joins
    // them, together with the case for number 91 in internalGetDataBinder2 and the matching key in
    // InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_coure_plan_card_view, LAYOUT_LAYOUTCOURSEPLANCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_device_control_view, LAYOUT_LAYOUTDEVICECONTROLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_elliptical_resistance_setting_view, LAYOUT_LAYOUTELLIPTICALRESISTANCESETTINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_homeuser_info_card_view, LAYOUT_LAYOUTHOMEUSERINFOCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pay_chat, LAYOUT_LAYOUTPAYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_run_info_bar, LAYOUT_LAYOUTRUNINFOBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sport_device_view, LAYOUT_LAYOUTSPORTDEVICEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_unfinish_sport_card_view, LAYOUT_LAYOUTUNFINISHSPORTCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_user_group, LAYOUT_LAYOUTUSERGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_video_recomend_card_view, LAYOUT_LAYOUTVIDEORECOMENDCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_video_recomend_list_card_view, LAYOUT_LAYOUTVIDEORECOMENDLISTCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_vip_info_card_view, LAYOUT_LAYOUTVIPINFOCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_window_robot_single_button_layout, LAYOUT_POPWINDOWROBOTSINGLEBUTTONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_window_single_text_layout, LAYOUT_POPWINDOWSINGLETEXTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_window_two_button_layout, LAYOUT_POPWINDOWTWOBUTTONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_activity, LAYOUT_RECORDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_share_view_layout, LAYOUT_ROWSHAREVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scan_code_dialog, LAYOUT_SCANCODEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.start_sport_button, LAYOUT_STARTSPORTBUTTON);
    // After this block every number from 1 to 110 can be reached from a resource id. getDataBinder
    // reaches the helpers only through this table. A layout that has a constant and a helper case
    // but no put here would never be bound, and getDataBinder would return null for its resource
    // id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_finish_train_point, LAYOUT_VIEWFINISHTRAINPOINT);
  }

  /**
   * Handles LAYOUT_ numbers 1 to 50. For each number it knows, it either builds the matching
   * binding or throws IllegalArgumentException, and never returns null for those numbers. Any
   * other number falls out of the switch. The method is public and accepts any Object as tag, so a
   * direct call with a null or non-String tag fails the equals check and throws, rather than
   * reaching a binding constructor.
   */
  public final ViewDataBinding internalGetDataBinder1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Every case label is a compile-time constant. Two equal labels in one switch would not
    // compile, which catches a duplicate number inside one helper. A duplicate across helpers, or
    // a number placed in the wrong helper, is not caught this way.
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYALBUMALL: {
        // The literal is the receiver of equals, so a null tag simply compares false instead of
        // throwing NullPointerException. The match is exact: only a String with the same
        // characters passes. A StringBuilder with the same text, or "layout/activity_album_all_1",
        // falls through to the throw below.
        if ("layout/activity_album_all_0".equals(tag)) {
          // Every successful call constructs a new binding object. Nothing is cached here, so two
          // calls with the same view return two distinct bindings.
          return new ActivityAlbumAllBindingImpl(component, view);
        }
        // String concatenation prints a null tag as "null" and any other object through its
        // toString(). For example, the tag "layout/activity_album_all_1" produces "The tag for
        // activity_album_all is invalid. Received: layout/activity_album_all_1".
        throw new IllegalArgumentException("The tag for activity_album_all is invalid. Received: " + tag);
      }
      // Every later case has the same shape. It holds one tag literal of the form
      // "layout/<resource name>_0", one binding class named after the resource, and one exception
      // that names the resource. The literal must match the key for that resource in
      // InnerLayoutIdLookup character for character.
      case  LAYOUT_ACTIVITYALBUMDETAIL: {
        if ("layout/activity_album_detail_0".equals(tag)) {
          return new ActivityAlbumDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_album_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALBUMSUBSCRIBED: {
        if ("layout/activity_album_subscribed_0".equals(tag)) {
          return new ActivityAlbumSubscribedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_album_subscribed is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCAASKIT: {
        if ("layout/activity_caas_kit_0".equals(tag)) {
          return new ActivityCaasKitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_caas_kit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEPAIR: {
        if ("layout/activity_device_pair_0".equals(tag)) {
          return new ActivityDevicePairBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_pair is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFREEELLIPTICAL: {
        if ("layout/activity_free_elliptical_0".equals(tag)) {
          return new ActivityFreeEllipticalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_free_elliptical is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFREEROWING: {
        if ("layout/activity_free_rowing_0".equals(tag)) {
          return new ActivityFreeRowingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_free_rowing is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHWFREEROWING: {
        if ("layout/activity_hw_free_rowing_0".equals(tag)) {
          return new ActivityHwFreeRowingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hw_free_rowing is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHWHEALTH: {
        if ("layout/activity_hw_health_0".equals(tag)) {
          return new ActivityHwHealthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hw_health is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // A resource id mapped to 11 arrives here because getDataBinder computed (11 - 1) / 50 = 0.
      // A view for this layout tagged "layout/activity_login_0" would reach this case but fail the
      // check and throw, because each case accepts only its own tag.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOPTICALSAFESENSOR: {
        if ("layout/activity_optical_safe_sensor_0".equals(tag)) {
          return new ActivityOpticalSafeSensorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_optical_safe_sensor is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECORDSUMMARY: {
        if ("layout/activity_record_summary_0".equals(tag)) {
          return new ActivityRecordSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_record_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYROWFINISH: {
        if ("layout/activity_row_finish_0".equals(tag)) {
          return new ActivityRowFinishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_row_finish is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRUNNINGFINISH: {
        if ("layout/activity_running_finish_0".equals(tag)) {
          return new ActivityRunningFinishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_running_finish is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCANCODE: {
        if ("layout/activity_scan_code_0".equals(tag)) {
          return new ActivityScanCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scan_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSYSTEMMESSAGE: {
        if ("layout/activity_system_message_0".equals(tag)) {
          return new ActivitySystemMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_system_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEST: {
        if ("layout/activity_test_0".equals(tag)) {
          return new ActivityTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTREADMILLCOURSE: {
        if ("layout/activity_treadmill_course_0".equals(tag)) {
          return new ActivityTreadmillCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_treadmill_course is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTREADMILLMODEL: {
        if ("layout/activity_treadmill_model_0".equals(tag)) {
          return new ActivityTreadmillModelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_treadmill_model is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERDEBUG: {
        if ("layout/activity_user_debug_0".equals(tag)) {
          return new ActivityUserDebugBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_debug is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOCLASS: {
        if ("layout/activity_video_class_0".equals(tag)) {
          return new ActivityVideoClassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_class is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOELLIPTICAL: {
        if ("layout/activity_video_elliptical_0".equals(tag)) {
          return new ActivityVideoEllipticalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_elliptical is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOFILTER: {
        if ("layout/activity_video_filter_0".equals(tag)) {
          return new ActivityVideoFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOROWING: {
        if ("layout/activity_video_rowing_0".equals(tag)) {
          return new ActivityVideoRowingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_rowing is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVOICECONTROLSETTING: {
        if ("layout/activity_voice_control_setting_0".equals(tag)) {
          return new ActivityVoiceControlSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_voice_control_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDFINISHCOURSEDETAIL: {
        if ("layout/card_finish_course_detail_0".equals(tag)) {
          return new CardFinishCourseDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_finish_course_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDFINISHDIFFICULTY: {
        if ("layout/card_finish_difficulty_0".equals(tag)) {
          return new CardFinishDifficultyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_finish_difficulty is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDFINISHHEART: {
        if ("layout/card_finish_heart_0".equals(tag)) {
          return new CardFinishHeartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_finish_heart is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDFINISHKCAL: {
        if ("layout/card_finish_kcal_0".equals(tag)) {
          return new CardFinishKcalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_finish_kcal is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDFINISHPACE: {
        if ("layout/card_finish_pace_0".equals(tag)) {
          return new CardFinishPaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_finish_pace is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDFINISHROWUSER: {
        if ("layout/card_finish_row_user_0".equals(tag)) {
          return new CardFinishRowUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_finish_row_user is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDFINISHRUNTOP: {
        if ("layout/card_finish_run_top_0".equals(tag)) {
          return new CardFinishRunTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_finish_run_top is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDFINISHRUNUSERINFO: {
        if ("layout/card_finish_run_userinfo_0".equals(tag)) {
          return new CardFinishRunUserinfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_finish_run_userinfo is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGELLIPTICALSHARE: {
        if ("layout/dialog_elliptical_share_0".equals(tag)) {
          return new DialogEllipticalShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_elliptical_share is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTELLIPTICALSTARTFAILURE: {
        if ("layout/dialog_fragment_elliptical_start_failure_0".equals(tag)) {
          return new DialogFragmentEllipticalStartFailureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_elliptical_start_failure is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTROWINGPASUE: {
        if ("layout/dialog_fragment_rowing_pasue_0".equals(tag)) {
          return new DialogFragmentRowingPasueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_rowing_pasue is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGROWSHARE: {
        if ("layout/dialog_row_share_0".equals(tag)) {
          return new DialogRowShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_row_share is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTREADMILLDEVICESELECTION: {
        if ("layout/dialog_treadmill_device_selection_0".equals(tag)) {
          return new DialogTreadmillDeviceSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_treadmill_device_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_ELLIPTICALSHAREVIEWLAYOUT: {
        if ("layout/elliptical_share_view_layout_0".equals(tag)) {
          return new EllipticalShareViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for elliptical_share_view_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FINISHACTIVITYSPEEDLISTLAYOUT: {
        if ("layout/finish_activity_speed_list_layout_0".equals(tag)) {
          return new FinishActivitySpeedListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for finish_activity_speed_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBANDHABIT: {
        if ("layout/fragment_band_habit_0".equals(tag)) {
          return new FragmentBandHabitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_band_habit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATEFEEDBACK: {
        if ("layout/fragment_create_feed_back_0".equals(tag)) {
          return new FragmentCreateFeedBackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_feed_back is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCURRENTCOURSE: {
        if ("layout/fragment_current_course_0".equals(tag)) {
          return new FragmentCurrentCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_current_course is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTELLIPTICALFINISH: {
        if ("layout/fragment_elliptical_finish_0".equals(tag)) {
          return new FragmentEllipticalFinishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_elliptical_finish is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTELLIPTICALVIDEODETAIL: {
        if ("layout/fragment_elliptical_video_detail_0".equals(tag)) {
          return new FragmentEllipticalVideoDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_elliptical_video_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFEEDBACKCOMPLETE: {
        if ("layout/fragment_feed_back_complete_0".equals(tag)) {
          return new FragmentFeedBackCompleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feed_back_complete is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFEEDBACKDETAIL: {
        if ("layout/fragment_feed_back_detail_0".equals(tag)) {
          return new FragmentFeedBackDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feed_back_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFORGETPASSWORD: {
        if ("layout/fragment_forget_password_0".equals(tag)) {
          return new FragmentForgetPasswordBindingImpl(component, view);
        }
        // Number 50 is the upper edge of this block. Another case added to this switch would need
        // a number that getDataBinder routes to a different helper, so it could not be reached
        // through getDataBinder.
        throw new IllegalArgumentException("The tag for fragment_forget_password is invalid. Received: " + tag);
      }
    }
    // Returned for any number outside 1 to 50, including 51 to 110, which belong to the other
    // helpers. getDataBinder never reaches this line, because it calls this helper only for
    // numbers 1 to 50, and each of those has a case above that returns or throws.
    return null;
  }

  /**
   * Handles numbers 51 to 100, the second block of fifty. The contract matches
   * internalGetDataBinder1: build the binding when the tag matches, throw IllegalArgumentException
   * when it does not, and return null for a number not in this block.
   */
  public final ViewDataBinding internalGetDataBinder2(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Example: a resource id mapped to 51 gives (51 - 1) / 50 = 1 in getDataBinder, so a view
      // tagged "layout/fragment_guide_device_select_0" is bound here.
      case  LAYOUT_FRAGMENTGUIDEDEVICESELECT: {
        if ("layout/fragment_guide_device_select_0".equals(tag)) {
          return new FragmentGuideDeviceSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_guide_device_select is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHEARTDEVICINFO: {
        if ("layout/fragment_heart_devic_info_0".equals(tag)) {
          return new FragmentHeartDevicInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_heart_devic_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHEARTDEVICEBIND: {
        if ("layout/fragment_heart_device_bind_0".equals(tag)) {
          return new FragmentHeartDeviceBindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_heart_device_bind is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHWHEALTH: {
        if ("layout/fragment_hw_health_0".equals(tag)) {
          return new FragmentHwHealthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hw_health is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINMAIL: {
        if ("layout/fragment_login_mail_0".equals(tag)) {
          return new FragmentLoginMailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_mail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINMAIN: {
        if ("layout/fragment_login_main_0".equals(tag)) {
          return new FragmentLoginMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINPHONE: {
        if ("layout/fragment_login_phone_0".equals(tag)) {
          return new FragmentLoginPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAILREGISTER: {
        if ("layout/fragment_mail_register_0".equals(tag)) {
          return new FragmentMailRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mail_register is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGELIST: {
        if ("layout/fragment_message_list_0".equals(tag)) {
          return new FragmentMessageListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGEQUESTIONACCOUNT: {
        if ("layout/fragment_message_question_account_0".equals(tag)) {
          return new FragmentMessageQuestionAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_question_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGEQUESTIONDESCRIPTION: {
        if ("layout/fragment_message_question_description_0".equals(tag)) {
          return new FragmentMessageQuestionDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_question_description is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGEQUESTIONFINISH: {
        if ("layout/fragment_message_question_finish_0".equals(tag)) {
          return new FragmentMessageQuestionFinishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_question_finish is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGEQUESTIONLIST: {
        if ("layout/fragment_message_question_list_0".equals(tag)) {
          return new FragmentMessageQuestionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_question_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGEQUESTIONRECORD: {
        if ("layout/fragment_message_question_record_0".equals(tag)) {
          return new FragmentMessageQuestionRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_question_record is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGEQUESTIONRECORDLIST: {
        if ("layout/fragment_message_question_record_list_0".equals(tag)) {
          return new FragmentMessageQuestionRecordListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_question_record_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGEQUESTIONVIP: {
        if ("layout/fragment_message_question_vip_0".equals(tag)) {
          return new FragmentMessageQuestionVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_question_vip is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYFINISH: {
        if ("layout/fragment_pay_finish_0".equals(tag)) {
          return new FragmentPayFinishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pay_finish is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYLOADING: {
        if ("layout/fragment_pay_loading_0".equals(tag)) {
          return new FragmentPayLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pay_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECOMMEND: {
        if ("layout/fragment_recommend_0".equals(tag)) {
          return new FragmentRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTROWVIDEODETAIL: {
        if ("layout/fragment_row_video_detail_0".equals(tag)) {
          return new FragmentRowVideoDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_row_video_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGSUMMARY: {
        if ("layout/fragment_setting_summary_0".equals(tag)) {
          return new FragmentSettingSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_summary is invalid. Received: " + tag);
      }
      // "layout/fragment_start_0" shares its start with the fragment_start_* tags in the following
      // cases. Because equals compares whole strings, a view tagged "layout/fragment_start_home_0"
      // never matches this case. It can only reach the case for number 80, since each case is
      // selected by the resource id before any tag is compared.
      case  LAYOUT_FRAGMENTSTART: {
        if ("layout/fragment_start_0".equals(tag)) {
          return new FragmentStartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_start is invalid. Received: " + tag);
      }
      // Number 73: (73 - 1) / 50 = 72 / 50 = 1, so getDataBinder calls this helper, and the view
      // must carry "layout/fragment_start_course_run_0" exactly.
      case  LAYOUT_FRAGMENTSTARTCOURSERUN: {
        if ("layout/fragment_start_course_run_0".equals(tag)) {
          return new FragmentStartCourseRunBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_start_course_run is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTARTELLIPTICALCONTAINER: {
        if ("layout/fragment_start_elliptical_container_0".equals(tag)) {
          return new FragmentStartEllipticalContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_start_elliptical_container is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTARTELLIPTICALFREE: {
        if ("layout/fragment_start_elliptical_free_0".equals(tag)) {
          return new FragmentStartEllipticalFreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_start_elliptical_free is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTARTELLIPTICALHOME: {
        if ("layout/fragment_start_elliptical_home_0".equals(tag)) {
          return new FragmentStartEllipticalHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_start_elliptical_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTARTELLIPTICALVIDEO: {
        if ("layout/fragment_start_elliptical_video_0".equals(tag)) {
          return new FragmentStartEllipticalVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_start_elliptical_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTARTFREEROWING: {
        if ("layout/fragment_start_free_rowing_0".equals(tag)) {
          return new FragmentStartFreeRowingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_start_free_rowing is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTARTFREERUN: {
        if ("layout/fragment_start_free_run_0".equals(tag)) {
          return new FragmentStartFreeRunBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_start_free_run is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTARTHOME: {
        if ("layout/fragment_start_home_0".equals(tag)) {
          return new FragmentStartHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_start_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTARTOUTDOORRUN: {
        if ("layout/fragment_start_outdoor_run_0".equals(tag)) {
          return new FragmentStartOutdoorRunBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_start_outdoor_run is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTARTROWINGCONTAINER: {
        if ("layout/fragment_start_rowing_container_0".equals(tag)) {
          return new FragmentStartRowingContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_start_rowing_container is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTARTROWINGHOME: {
        if ("layout/fragment_start_rowing_home_0".equals(tag)) {
          return new FragmentStartRowingHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_start_rowing_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTARTROWINGVIDEO: {
        if ("layout/fragment_start_rowing_video_0".equals(tag)) {
          return new FragmentStartRowingVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_start_rowing_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTARTTREADMILLCONTAINER: {
        if ("layout/fragment_start_treadmill_container_0".equals(tag)) {
          return new FragmentStartTreadmillContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_start_treadmill_container is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTARTVIDEORUN: {
        if ("layout/fragment_start_video_run_0".equals(tag)) {
          return new FragmentStartVideoRunBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_start_video_run is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTREADMILLVIDEODETAIL: {
        if ("layout/fragment_treadmill_video_detail_0".equals(tag)) {
          return new FragmentTreadmillVideoDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_treadmill_video_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIPINFO: {
        if ("layout/fragment_vip_info_0".equals(tag)) {
          return new FragmentVipInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vip_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEIGHTSCALEUSE: {
        if ("layout/fragment_weight_scale_use_0".equals(tag)) {
          return new FragmentWeightScaleUseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weight_scale_use is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTALBUMRECOMENDLISTCARDVIEW: {
        if ("layout/layout_album_recomend_list_card_view_0".equals(tag)) {
          return new LayoutAlbumRecomendListCardViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_album_recomend_list_card_view is invalid. Received: " + tag);
      }
      // This case links the constant LAYOUT_LAYOUTCOURSEPLANCARDVIEW to the resource tag spelled
      // layout_coure_plan_card_view. A rename of either spelling has to update this case, the put
      // in the static block and the key in InnerLayoutIdLookup together.
      case  LAYOUT_LAYOUTCOURSEPLANCARDVIEW: {
        if ("layout/layout_coure_plan_card_view_0".equals(tag)) {
          return new LayoutCourePlanCardViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_coure_plan_card_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDEVICECONTROLVIEW: {
        if ("layout/layout_device_control_view_0".equals(tag)) {
          return new LayoutDeviceControlViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_device_control_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTELLIPTICALRESISTANCESETTINGVIEW: {
        if ("layout/layout_elliptical_resistance_setting_view_0".equals(tag)) {
          return new LayoutEllipticalResistanceSettingViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_elliptical_resistance_setting_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOMEUSERINFOCARDVIEW: {
        if ("layout/layout_homeuser_info_card_view_0".equals(tag)) {
          return new LayoutHomeuserInfoCardViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_homeuser_info_card_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPAYCHAT: {
        if ("layout/layout_pay_chat_0".equals(tag)) {
          return new LayoutPayChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pay_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRUNINFOBAR: {
        if ("layout/layout_run_info_bar_0".equals(tag)) {
          return new LayoutRunInfoBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_run_info_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSPORTDEVICEVIEW: {
        if ("layout/layout_sport_device_view_0".equals(tag)) {
          return new LayoutSportDeviceViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sport_device_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTUNFINISHSPORTCARDVIEW: {
        if ("layout/layout_unfinish_sport_card_view_0".equals(tag)) {
          return new LayoutUnfinishSportCardViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_unfinish_sport_card_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTUSERGROUP: {
        if ("layout/layout_user_group_0".equals(tag)) {
          return new LayoutUserGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_user_group is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTVIDEORECOMENDCARDVIEW: {
        if ("layout/layout_video_recomend_card_view_0".equals(tag)) {
          return new LayoutVideoRecomendCardViewBindingImpl(component, view);
        }
        // Number 100 closes this block. (100 - 1) / 50 = 1 keeps it here, while 101 already
        // belongs to internalGetDataBinder3.
        throw new IllegalArgumentException("The tag for layout_video_recomend_card_view is invalid. Received: " + tag);
      }
    }
    // getDataBinder never reaches this line, since every number from 51 to 100 has a case above.
    // It answers only direct calls with a number from another block.
    return null;
  }

  /**
   * Handles numbers 101 to 110, ten cases. The block has room for numbers up to 150 before
   * getDataBinder would compute a methodIndex of 3, which none of its switch cases handle.
   */
  public final ViewDataBinding internalGetDataBinder3(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Number 101: (101 - 1) / 50 = 100 / 50 = 2.
      case  LAYOUT_LAYOUTVIDEORECOMENDLISTCARDVIEW: {
        if ("layout/layout_video_recomend_list_card_view_0".equals(tag)) {
          return new LayoutVideoRecomendListCardViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_video_recomend_list_card_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTVIPINFOCARDVIEW: {
        if ("layout/layout_vip_info_card_view_0".equals(tag)) {
          return new LayoutVipInfoCardViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_vip_info_card_view is invalid. Received: " + tag);
      }
      case  LAYOUT_POPWINDOWROBOTSINGLEBUTTONLAYOUT: {
        if ("layout/pop_window_robot_single_button_layout_0".equals(tag)) {
          return new PopWindowRobotSingleButtonLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_window_robot_single_button_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_POPWINDOWSINGLETEXTLAYOUT: {
        if ("layout/pop_window_single_text_layout_0".equals(tag)) {
          return new PopWindowSingleTextLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_window_single_text_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_POPWINDOWTWOBUTTONLAYOUT: {
        if ("layout/pop_window_two_button_layout_0".equals(tag)) {
          return new PopWindowTwoButtonLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_window_two_button_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RECORDACTIVITY: {
        if ("layout/record_activity_0".equals(tag)) {
          return new RecordActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for record_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWSHAREVIEWLAYOUT: {
        if ("layout/row_share_view_layout_0".equals(tag)) {
          return new RowShareViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_share_view_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SCANCODEDIALOG: {
        if ("layout/scan_code_dialog_0".equals(tag)) {
          return new ScanCodeDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scan_code_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_STARTSPORTBUTTON: {
        if ("layout/start_sport_button_0".equals(tag)) {
          return new StartSportButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for start_sport_button is invalid. Received: " + tag);
      }
      // Number 110, the highest in use: (110 - 1) / 50 = 109 / 50 = 2, still this helper.
      case  LAYOUT_VIEWFINISHTRAINPOINT: {
        if ("layout/view_finish_train_point_0".equals(tag)) {
          return new ViewFinishTrainPointBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_finish_train_point is invalid. Received: " + tag);
      }
    }
    // getDataBinder never reaches this line, because every number from 101 to 110 has a case
    // above. The line answers only direct calls with a number outside that range.
    return null;
  }

  /**
   * Binds one root view for a layout resource id, with three possible results. It returns null
   * when the id is not in INTERNAL_LAYOUT_ID_LOOKUP, and throws RuntimeException when the id is
   * known but the view has no tag. Otherwise it returns or throws whatever the chosen helper does.
   * Example: an id mapped to 73 gives methodIndex (73 - 1) / 50 = 1, so internalGetDataBinder2
   * compares the tag with "layout/fragment_start_course_run_0".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id that was never put in the static block reads as 0 here and goes straight to
    // the null return. The helpers and the tag are then never touched.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // This test is the only thing that separates a missing key from the helpers. Every stored
    // number is between 1 and 110, so no stored value fails it.
    if(localizedLayoutId > 0) {
      // The tag is read once and the same object is passed to the helper. The helper accepts it
      // only if it is the exact String that InnerLayoutIdLookup uses as the key for this layout.
      final Object tag = view.getTag();
      // A missing tag throws a plain RuntimeException here. This is distinct from the
      // IllegalArgumentException the helpers throw for a tag that is present but does not match.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in blocks of 50 per helper method.
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked values: 1 and 50 give 0, 51 and 100 give 1, and 101 and 110 give 2. All stored
      // numbers lie from 1 to 110, so methodIndex here is always 0, 1 or 2, and one of the three
      // cases runs.
      switch(methodIndex) {
        case 0: {
          return internalGetDataBinder1(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetDataBinder2(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetDataBinder3(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP. For every stored
    // number, one of the cases above returns or throws.
    return null;
  }

  /**
   * Overload that takes an array of root views. It never builds a binding for any input. A null or
   * empty array returns null at once. With a known resource id, it only requires the first view to
   * carry a tag and then returns null. With an unknown id, it returns null without reading any
   * tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The length check runs before views[0] is read, so an empty array cannot cause
    // ArrayIndexOutOfBoundsException below.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is read. The other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Uses the same message and exception type as the single-view overload, so a missing tag
        // is reported the same way for both.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every input that does not throw ends here: an unknown id, or a known id whose first view has
    // a tag.
    return null;
  }

  /**
   * Inverse of INTERNAL_LAYOUT_ID_LOOKUP's first step: it maps a tag string to the R.layout id, or
   * to 0 when the tag is unknown. Example: "layout/activity_main_0" returns
   * R.layout.activity_main, while "layout/activity_main_1" and "activity_main" both return 0
   * because no such key is put.
   */
  @Override
  public int getLayoutId(String tag) {
    // This check returns before InnerLayoutIdLookup is touched, so a null tag neither queries the
    // map nor triggers its static initialisation. The result for null is 0, the same value used
    // for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an absent key. tmpVal is a boxed Integer, so it is compared
    // with null before auto-unboxing; otherwise an unknown tag would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a binding-variable id in InnerBrLookup. Only id 0 is present, and it gives "_all".
   * SparseArray.get returns null for any other id, and that null is passed straight back to the
   * caller without a fallback.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list with one new mapper instance on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the add call below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The class is named by its fully qualified name because it has the same simple name,
    // DataBinderMapperImpl, as the class declared in this file. An import of it would clash with
    // this class's own name and not compile.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the binding-variable name table that convertBrIdToString reads. Its capacity of 1
   * matches its single entry. As a nested static class, it is initialised the first time sKeys is
   * used, not when the outer class is loaded.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is paired with "_all", and no other id is put. So every nonzero id converts to null,
      // including negative ones.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Maps tag strings to R.layout ids and is read only by getLayoutId. Being a nested static class,
   * its 110 puts run on the first getLayoutId call that passes the null check, not when
   * DataBinderMapperImpl itself loads.
   */
  public static class InnerLayoutIdLookup {
    /**
     * new HashMap(110) rounds the table up to 128 buckets, with a resize threshold of 96 at the
     * default 0.75 load factor. The 110 puts below therefore grow it once, to 256 buckets, while
     * the static block runs. After that, lookups behave the same as with a larger initial size.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(110);

    static {
      // Each key must be the same string, character for character, as the literal in the matching
      // helper case. If the two drift apart, getLayoutId still resolves the key to its id, but
      // getDataBinder throws IllegalArgumentException for a view tagged with that key.
      sKeys.put("layout/activity_album_all_0", R.layout.activity_album_all);
      sKeys.put("layout/activity_album_detail_0", R.layout.activity_album_detail);
      sKeys.put("layout/activity_album_subscribed_0", R.layout.activity_album_subscribed);
      sKeys.put("layout/activity_caas_kit_0", R.layout.activity_caas_kit);
      sKeys.put("layout/activity_device_pair_0", R.layout.activity_device_pair);
      sKeys.put("layout/activity_free_elliptical_0", R.layout.activity_free_elliptical);
      sKeys.put("layout/activity_free_rowing_0", R.layout.activity_free_rowing);
      sKeys.put("layout/activity_hw_free_rowing_0", R.layout.activity_hw_free_rowing);
      sKeys.put("layout/activity_hw_health_0", R.layout.activity_hw_health);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_optical_safe_sensor_0", R.layout.activity_optical_safe_sensor);
      sKeys.put("layout/activity_record_summary_0", R.layout.activity_record_summary);
      sKeys.put("layout/activity_row_finish_0", R.layout.activity_row_finish);
      sKeys.put("layout/activity_running_finish_0", R.layout.activity_running_finish);
      sKeys.put("layout/activity_scan_code_0", R.layout.activity_scan_code);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_system_message_0", R.layout.activity_system_message);
      sKeys.put("layout/activity_test_0", R.layout.activity_test);
      sKeys.put("layout/activity_treadmill_course_0", R.layout.activity_treadmill_course);
      sKeys.put("layout/activity_treadmill_model_0", R.layout.activity_treadmill_model);
      sKeys.put("layout/activity_user_debug_0", R.layout.activity_user_debug);
      sKeys.put("layout/activity_video_class_0", R.layout.activity_video_class);
      sKeys.put("layout/activity_video_elliptical_0", R.layout.activity_video_elliptical);
      sKeys.put("layout/activity_video_filter_0", R.layout.activity_video_filter);
      sKeys.put("layout/activity_video_rowing_0", R.layout.activity_video_rowing);
      sKeys.put("layout/activity_voice_control_setting_0", R.layout.activity_voice_control_setting);
      sKeys.put("layout/card_finish_course_detail_0", R.layout.card_finish_course_detail);
      sKeys.put("layout/card_finish_difficulty_0", R.layout.card_finish_difficulty);
      sKeys.put("layout/card_finish_heart_0", R.layout.card_finish_heart);
      sKeys.put("layout/card_finish_kcal_0", R.layout.card_finish_kcal);
      sKeys.put("layout/card_finish_pace_0", R.layout.card_finish_pace);
      sKeys.put("layout/card_finish_row_user_0", R.layout.card_finish_row_user);
      sKeys.put("layout/card_finish_run_top_0", R.layout.card_finish_run_top);
      sKeys.put("layout/card_finish_run_userinfo_0", R.layout.card_finish_run_userinfo);
      sKeys.put("layout/dialog_elliptical_share_0", R.layout.dialog_elliptical_share);
      sKeys.put("layout/dialog_fragment_elliptical_start_failure_0", R.layout.dialog_fragment_elliptical_start_failure);
      sKeys.put("layout/dialog_fragment_rowing_pasue_0", R.layout.dialog_fragment_rowing_pasue);
      sKeys.put("layout/dialog_row_share_0", R.layout.dialog_row_share);
      sKeys.put("layout/dialog_treadmill_device_selection_0", R.layout.dialog_treadmill_device_selection);
      sKeys.put("layout/elliptical_share_view_layout_0", R.layout.elliptical_share_view_layout);
      sKeys.put("layout/finish_activity_speed_list_layout_0", R.layout.finish_activity_speed_list_layout);
      sKeys.put("layout/fragment_band_habit_0", R.layout.fragment_band_habit);
      sKeys.put("layout/fragment_create_feed_back_0", R.layout.fragment_create_feed_back);
      sKeys.put("layout/fragment_current_course_0", R.layout.fragment_current_course);
      sKeys.put("layout/fragment_elliptical_finish_0", R.layout.fragment_elliptical_finish);
      sKeys.put("layout/fragment_elliptical_video_detail_0", R.layout.fragment_elliptical_video_detail);
      sKeys.put("layout/fragment_feed_back_complete_0", R.layout.fragment_feed_back_complete);
      sKeys.put("layout/fragment_feed_back_detail_0", R.layout.fragment_feed_back_detail);
      sKeys.put("layout/fragment_forget_password_0", R.layout.fragment_forget_password);
      sKeys.put("layout/fragment_guide_device_select_0", R.layout.fragment_guide_device_select);
      sKeys.put("layout/fragment_heart_devic_info_0", R.layout.fragment_heart_devic_info);
      sKeys.put("layout/fragment_heart_device_bind_0", R.layout.fragment_heart_device_bind);
      sKeys.put("layout/fragment_hw_health_0", R.layout.fragment_hw_health);
      sKeys.put("layout/fragment_login_mail_0", R.layout.fragment_login_mail);
      sKeys.put("layout/fragment_login_main_0", R.layout.fragment_login_main);
      sKeys.put("layout/fragment_login_phone_0", R.layout.fragment_login_phone);
      sKeys.put("layout/fragment_mail_register_0", R.layout.fragment_mail_register);
      sKeys.put("layout/fragment_message_list_0", R.layout.fragment_message_list);
      sKeys.put("layout/fragment_message_question_account_0", R.layout.fragment_message_question_account);
      sKeys.put("layout/fragment_message_question_description_0", R.layout.fragment_message_question_description);
      sKeys.put("layout/fragment_message_question_finish_0", R.layout.fragment_message_question_finish);
      sKeys.put("layout/fragment_message_question_list_0", R.layout.fragment_message_question_list);
      sKeys.put("layout/fragment_message_question_record_0", R.layout.fragment_message_question_record);
      sKeys.put("layout/fragment_message_question_record_list_0", R.layout.fragment_message_question_record_list);
      sKeys.put("layout/fragment_message_question_vip_0", R.layout.fragment_message_question_vip);
      sKeys.put("layout/fragment_pay_finish_0", R.layout.fragment_pay_finish);
      sKeys.put("layout/fragment_pay_loading_0", R.layout.fragment_pay_loading);
      sKeys.put("layout/fragment_recommend_0", R.layout.fragment_recommend);
      sKeys.put("layout/fragment_row_video_detail_0", R.layout.fragment_row_video_detail);
      sKeys.put("layout/fragment_setting_summary_0", R.layout.fragment_setting_summary);
      // This key and the fragment_start_* keys that follow are separate HashMap entries compared
      // by whole-string equality. "layout/fragment_start_0" resolves only to
      // R.layout.fragment_start, never to one of the longer names.
      sKeys.put("layout/fragment_start_0", R.layout.fragment_start);
      sKeys.put("layout/fragment_start_course_run_0", R.layout.fragment_start_course_run);
      sKeys.put("layout/fragment_start_elliptical_container_0", R.layout.fragment_start_elliptical_container);
      sKeys.put("layout/fragment_start_elliptical_free_0", R.layout.fragment_start_elliptical_free);
      sKeys.put("layout/fragment_start_elliptical_home_0", R.layout.fragment_start_elliptical_home);
      sKeys.put("layout/fragment_start_elliptical_video_0", R.layout.fragment_start_elliptical_video);
      sKeys.put("layout/fragment_start_free_rowing_0", R.layout.fragment_start_free_rowing);
      sKeys.put("layout/fragment_start_free_run_0", R.layout.fragment_start_free_run);
      sKeys.put("layout/fragment_start_home_0", R.layout.fragment_start_home);
      sKeys.put("layout/fragment_start_outdoor_run_0", R.layout.fragment_start_outdoor_run);
      sKeys.put("layout/fragment_start_rowing_container_0", R.layout.fragment_start_rowing_container);
      sKeys.put("layout/fragment_start_rowing_home_0", R.layout.fragment_start_rowing_home);
      sKeys.put("layout/fragment_start_rowing_video_0", R.layout.fragment_start_rowing_video);
      sKeys.put("layout/fragment_start_treadmill_container_0", R.layout.fragment_start_treadmill_container);
      sKeys.put("layout/fragment_start_video_run_0", R.layout.fragment_start_video_run);
      sKeys.put("layout/fragment_treadmill_video_detail_0", R.layout.fragment_treadmill_video_detail);
      sKeys.put("layout/fragment_vip_info_0", R.layout.fragment_vip_info);
      sKeys.put("layout/fragment_weight_scale_use_0", R.layout.fragment_weight_scale_use);
      sKeys.put("layout/layout_album_recomend_list_card_view_0", R.layout.layout_album_recomend_list_card_view);
      // The key keeps the resource's own spelling, layout_coure_plan_card_view, which matches the
      // tag literal compared in the case for number 91.
      sKeys.put("layout/layout_coure_plan_card_view_0", R.layout.layout_coure_plan_card_view);
      sKeys.put("layout/layout_device_control_view_0", R.layout.layout_device_control_view);
      sKeys.put("layout/layout_elliptical_resistance_setting_view_0", R.layout.layout_elliptical_resistance_setting_view);
      sKeys.put("layout/layout_homeuser_info_card_view_0", R.layout.layout_homeuser_info_card_view);
      sKeys.put("layout/layout_pay_chat_0", R.layout.layout_pay_chat);
      sKeys.put("layout/layout_run_info_bar_0", R.layout.layout_run_info_bar);
      sKeys.put("layout/layout_sport_device_view_0", R.layout.layout_sport_device_view);
      sKeys.put("layout/layout_unfinish_sport_card_view_0", R.layout.layout_unfinish_sport_card_view);
      sKeys.put("layout/layout_user_group_0", R.layout.layout_user_group);
      sKeys.put("layout/layout_video_recomend_card_view_0", R.layout.layout_video_recomend_card_view);
      sKeys.put("layout/layout_video_recomend_list_card_view_0", R.layout.layout_video_recomend_list_card_view);
      sKeys.put("layout/layout_vip_info_card_view_0", R.layout.layout_vip_info_card_view);
      sKeys.put("layout/pop_window_robot_single_button_layout_0", R.layout.pop_window_robot_single_button_layout);
      sKeys.put("layout/pop_window_single_text_layout_0", R.layout.pop_window_single_text_layout);
      sKeys.put("layout/pop_window_two_button_layout_0", R.layout.pop_window_two_button_layout);
      sKeys.put("layout/record_activity_0", R.layout.record_activity);
      sKeys.put("layout/row_share_view_layout_0", R.layout.row_share_view_layout);
      sKeys.put("layout/scan_code_dialog_0", R.layout.scan_code_dialog);
      sKeys.put("layout/start_sport_button_0", R.layout.start_sport_button);
      // Last of 110 entries, the same count as INTERNAL_LAYOUT_ID_LOOKUP. A layout listed in only
      // one of the two tables could be bound from its resource id but not found from its tag, or
      // found from its tag while getDataBinder returns null for its id.
      sKeys.put("layout/view_finish_train_point_0", R.layout.view_finish_train_point);
    }
  }
}
