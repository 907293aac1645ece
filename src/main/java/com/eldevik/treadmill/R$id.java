/*
 * Binds each of 2147 names to a fixed int, so that other code can refer to a number by name
 * instead of writing the number. The values are consecutive: the first name holds 2131296256, each
 * later name holds one more, and the last holds 2131298402. The names appear in ASCII order. That
 * order puts capitals before the underscore and the underscore before lowercase letters, and it
 * compares digit suffixes as text, not as numbers. Nothing is computed at run time and no call
 * order matters; the one invariant the table keeps is that no two names share a value.
 */
package com.eldevik.treadmill;

/**
 * The class is final and holds nothing but static constants, so it cannot be extended. An instance
 * is still possible through the implicit public constructor, but it would carry no data. Each
 * field is an int constant set from a literal, so the Java compiler copies its value into every
 * class that reads it. Editing a number here therefore does not reach readers that were compiled
 * earlier until they are compiled again, and the two copies can then disagree at run time without
 * any error.
 */
public final class R$id {
	/**
	 * ALT anchors the table at 2131296256. Subtracting that base from any field gives the field's
	 * zero-based position in the listing. For example, SHIFT holds 2131296274, so it sits 18
	 * places after ALT and is the 19th name. Every capitalized name comes first because capital
	 * letters (codes 65 to 90) sort below the underscore (95) and below every lowercase letter (97
	 * to 122).
	 */
	public static final int ALT = 2131296256;
	public static final int AppLogCheckBox = 2131296257;
	/**
	 * BOTTOM_END and BOTTOM_START sit at 2131296258 and 2131296259. TOP_END and TOP_START, which
	 * match them by name, land at 2131296281 and 2131296282, because the table is ordered strictly
	 * by spelling. The numbers encode no pairing, so code must not derive one member of such a
	 * pair from the other by adding or subtracting.
	 */
	public static final int BOTTOM_END = 2131296258;
	public static final int BOTTOM_START = 2131296259;
	/**
	 * These four names come after BOTTOM_START because 'O' (79) sorts below 'a' (97). The
	 * comparison is by character code, not by a case-blind alphabet. Within the group, the
	 * suffixes databinding, dragging, swiping and viewholder take 2131296260 to 2131296263 in that
	 * order.
	 */
	public static final int BaseQuickAdapter_databinding_support = 2131296260;
	public static final int BaseQuickAdapter_dragging_support = 2131296261;
	public static final int BaseQuickAdapter_swiping_support = 2131296262;
	public static final int BaseQuickAdapter_viewholder_support = 2131296263;
	/**
	 * BleLogCheckBox (2131296264) and AppLogCheckBox (2131296257) end in the same words but lie
	 * seven apart, because all the names spelled between them take the values in between. Names
	 * are adjacent only when their spellings are.
	 */
	public static final int BleLogCheckBox = 2131296264;
	public static final int ButtonCancel = 2131296265;
	/**
	 * ButtonLayout here (2131296266) and buttonLayout further down (2131296526) differ only in the
	 * case of the first letter. Java treats them as separate names, and their values are 260
	 * apart. Using one where the other is meant still compiles, but it yields the other number.
	 */
	public static final int ButtonLayout = 2131296266;
	public static final int ButtonOkay = 2131296267;
	/**
	 * CTRL and FUNCTION are neighbours at 2131296268 and 2131296269, while META, SHIFT and SYM
	 * follow at 2131296271, 2131296274 and 2131296278. The gaps hold whatever names sort in
	 * between; HeatLineChart (2131296270), for example, falls between FUNCTION and META.
	 */
	public static final int CTRL = 2131296268;
	public static final int FUNCTION = 2131296269;
	public static final int HeatLineChart = 2131296270;
	public static final int META = 2131296271;
	/**
	 * NO_DEBUG precedes NoMenstruation although both begin with the letters N and o. At the first
	 * differing character, 'O' (79) is below 'o' (111), so the all-capital spelling wins.
	 */
	public static final int NO_DEBUG = 2131296272;
	public static final int NoMenstruation = 2131296273;
	public static final int SHIFT = 2131296274;
	/**
	 * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS hold 2131296275, 2131296276 and 2131296277. They are
	 * consecutive only because no other name sorts between them; a name added in that spelling
	 * range would separate them.
	 */
	public static final int SHOW_ALL = 2131296275;
	public static final int SHOW_PATH = 2131296276;
	public static final int SHOW_PROGRESS = 2131296277;
	public static final int SYM = 2131296278;
	public static final int ScrollViewLayout = 2131296279;
	public static final int SmallGoalBonusStatusTextView = 2131296280;
	public static final int TOP_END = 2131296281;
	public static final int TOP_START = 2131296282;
	/**
	 * WithdrawCashTextView, 27 places after ALT at 2131296283, is the last capitalized name.
	 * abandonCourseImageView on the next line starts the lowercase run at 2131296284, and every
	 * name from there to the end begins with a lowercase letter.
	 */
	public static final int WithdrawCashTextView = 2131296283;
	public static final int abandonCourseImageView = 2131296284;
	public static final int aboutLayout = 2131296285;
	public static final int aboutTextView = 2131296286;
	public static final int accelerate = 2131296287;
	public static final int accessibility_action_clickable_span = 2131296288;
	/**
	 * The 32 accessibility_custom_action_ names compare their suffixes as text, so _10 to _19 sit
	 * between _1 and _2. Adding a number to accessibility_custom_action_0 therefore does not reach
	 * the field with that suffix. For example, 2131296289 + 2 = 2131296291, which is _10, while _2
	 * holds 2131296301. Code that needs the k-th of these must name each field or keep its own
	 * lookup.
	 */
	public static final int accessibility_custom_action_0 = 2131296289;
	public static final int accessibility_custom_action_1 = 2131296290;
	public static final int accessibility_custom_action_10 = 2131296291;
	public static final int accessibility_custom_action_11 = 2131296292;
	public static final int accessibility_custom_action_12 = 2131296293;
	public static final int accessibility_custom_action_13 = 2131296294;
	public static final int accessibility_custom_action_14 = 2131296295;
	public static final int accessibility_custom_action_15 = 2131296296;
	public static final int accessibility_custom_action_16 = 2131296297;
	public static final int accessibility_custom_action_17 = 2131296298;
	public static final int accessibility_custom_action_18 = 2131296299;
	public static final int accessibility_custom_action_19 = 2131296300;
	/**
	 * _2 lands at 2131296301, twelve above _0, because _1 and the ten names _10 through _19 come
	 * first. In the same way, _20 through _29 take 2131296302 to 2131296311 before _3.
	 */
	public static final int accessibility_custom_action_2 = 2131296301;
	public static final int accessibility_custom_action_20 = 2131296302;
	public static final int accessibility_custom_action_21 = 2131296303;
	public static final int accessibility_custom_action_22 = 2131296304;
	public static final int accessibility_custom_action_23 = 2131296305;
	public static final int accessibility_custom_action_24 = 2131296306;
	public static final int accessibility_custom_action_25 = 2131296307;
	public static final int accessibility_custom_action_26 = 2131296308;
	public static final int accessibility_custom_action_27 = 2131296309;
	public static final int accessibility_custom_action_28 = 2131296310;
	public static final int accessibility_custom_action_29 = 2131296311;
	/**
	 * _3 holds 2131296312, and _30 and _31 follow at 2131296313 and 2131296314. Those are the only
	 * two-digit suffixes that begin with 3, since this set ends at 31.
	 */
	public static final int accessibility_custom_action_3 = 2131296312;
	public static final int accessibility_custom_action_30 = 2131296313;
	public static final int accessibility_custom_action_31 = 2131296314;
	/**
	 * _4 through _9 run without a break from 2131296315 to 2131296320, because no suffix in this
	 * set starts with 4 to 9 and has a second digit. Only inside this stretch does _4 + k reach
	 * _(4+k); for example, 2131296315 + 3 = 2131296318, which is _7.
	 */
	public static final int accessibility_custom_action_4 = 2131296315;
	public static final int accessibility_custom_action_5 = 2131296316;
	public static final int accessibility_custom_action_6 = 2131296317;
	public static final int accessibility_custom_action_7 = 2131296318;
	public static final int accessibility_custom_action_8 = 2131296319;
	public static final int accessibility_custom_action_9 = 2131296320;
	public static final int accountLayout = 2131296321;
	/**
	 * action, action0 and then actionDuration follow one another because '0' (48) sorts below 'D'
	 * (68), which sorts below '_' (95). As a result, every camel-case action name precedes every
	 * action_ name, and action_bar at 2131296328 opens the underscore group.
	 */
	public static final int action = 2131296322;
	public static final int action0 = 2131296323;
	/**
	 * actionDuration (2131296324) and action_duration (2131296338) are separate constants 14
	 * apart. Likewise, actionName (2131296325) and action_name (2131296352) are 27 apart. The
	 * spellings look alike, but each reference resolves only to its own value.
	 */
	public static final int actionDuration = 2131296324;
	public static final int actionName = 2131296325;
	public static final int actionRecycle = 2131296326;
	public static final int actionSpeed = 2131296327;
	public static final int action_bar = 2131296328;
	public static final int action_bar_activity_content = 2131296329;
	public static final int action_bar_container = 2131296330;
	public static final int action_bar_root = 2131296331;
	public static final int action_bar_spinner = 2131296332;
	public static final int action_bar_subtitle = 2131296333;
	public static final int action_bar_title = 2131296334;
	public static final int action_container = 2131296335;
	public static final int action_context_bar = 2131296336;
	public static final int action_divider = 2131296337;
	public static final int action_duration = 2131296338;
	/**
	 * The names of the form action_source_to_target, including
	 * action_weightScaleFragment_to_weightScaleUseFragment at 2131296360, each hold their own
	 * value. That value bears no arithmetic relation to the plain names they spell out, such as
	 * extraDevicInfoFragment (2131296879), bandHabitFragment (2131296423), weightScaleFragment
	 * (2131298371) and weightScaleUseFragment (2131298375).
	 */
	public static final int action_extraDevicInfoFragment_to_bandHabitFragment = 2131296339;
	public static final int action_extraDevicInfoFragment_to_extraDeviceInstructionsFragment = 2131296340;
	public static final int action_extraDevicInfoFragment_to_gestureSpeedControlFragment = 2131296341;
	public static final int action_extraDeviceBindFragment_to_extraDevicInfoFragment = 2131296342;
	public static final int action_extraDeviceListFragment_to_extraDevicInfoFragment = 2131296343;
	public static final int action_extraDeviceListFragment_to_extraDeviceBindFragment = 2131296344;
	public static final int action_extraDeviceListFragment_to_weightScaleFragment = 2131296345;
	public static final int action_image = 2131296346;
	public static final int action_menu_divider = 2131296347;
	public static final int action_menu_presenter = 2131296348;
	public static final int action_mode_bar = 2131296349;
	public static final int action_mode_bar_stub = 2131296350;
	public static final int action_mode_close_button = 2131296351;
	public static final int action_name = 2131296352;
	public static final int action_text = 2131296353;
	public static final int action_title = 2131296354;
	/**
	 * action_title (2131296354) sits directly before action_title2, so action_title + k - 1 gives
	 * action_titleK for k from 2 to 5. For example, 2131296354 + 3 = 2131296357, which is
	 * action_title4. action_title_list follows at 2131296359 because '_' sorts after the digits.
	 */
	public static final int action_title2 = 2131296355;
	public static final int action_title3 = 2131296356;
	public static final int action_title4 = 2131296357;
	public static final int action_title5 = 2131296358;
	public static final int action_title_list = 2131296359;
	public static final int action_weightScaleFragment_to_weightScaleUseFragment = 2131296360;
	public static final int actions = 2131296361;
	public static final int activityCodeTextView = 2131296362;
	public static final int activity_calendar_test = 2131296363;
	public static final int activity_chooser_view_content = 2131296364;
	public static final int activity_other_user = 2131296365;
	public static final int add = 2131296366;
	public static final int addWeightImageView = 2131296367;
	public static final int additionalDistanceTextView = 2131296368;
	public static final int additionalDurationTextView = 2131296369;
	public static final int additionalImageView = 2131296370;
	public static final int additionalLayout = 2131296371;
	public static final int additionalTextView = 2131296372;
	public static final int adjustmentImageView = 2131296373;
	public static final int afterImageView = 2131296374;
	public static final int albumButton = 2131296375;
	public static final int albumImageView = 2131296376;
	public static final int albumLayout = 2131296377;
	public static final int albumTextView = 2131296378;
	public static final int album_plan_list_line = 2131296379;
	public static final int alertTitle = 2131296380;
	public static final int aligned = 2131296381;
	public static final int all = 2131296382;
	public static final int allTimeIndicator = 2131296383;
	public static final int allTimeTextView = 2131296384;
	public static final int allsize_textview = 2131296385;
	public static final int always = 2131296386;
	public static final int angleMinusImageView = 2131296387;
	public static final int anglePlusImageView = 2131296388;
	public static final int angleTextView = 2131296389;
	public static final int animateToEnd = 2131296390;
	public static final int animateToStart = 2131296391;
	public static final int appbar = 2131296392;
	public static final int appsize_textview = 2131296393;
	public static final int arrow = 2131296394;
	/**
	 * arrowImageView (2131296395) precedes arrow_albumImageView (2131296396) because 'I' (73) is
	 * below '_' (95). Across the whole table, a name whose next character is a capital or a digit
	 * sorts before one whose next character is an underscore.
	 */
	public static final int arrowImageView = 2131296395;
	public static final int arrow_albumImageView = 2131296396;
	public static final int articleDescribeTextView = 2131296397;
	public static final int articleImageView = 2131296398;
	public static final int articleItemLayout = 2131296399;
	public static final int articleLayout = 2131296400;
	public static final int articleNameTextView = 2131296401;
	public static final int articleTitleLayout = 2131296402;
	public static final int articleTitleTextView = 2131296403;
	public static final int asConfigured = 2131296404;
	public static final int async = 2131296405;
	public static final int auto = 2131296406;
	public static final int autoComplete = 2131296407;
	public static final int autoCompleteToEnd = 2131296408;
	public static final int autoCompleteToStart = 2131296409;
	public static final int automatic = 2131296410;
	public static final int averagePaceTextView = 2131296411;
	public static final int averageSpeedTextView = 2131296412;
	public static final int back = 2131296413;
	public static final int backImage = 2131296414;
	public static final int background = 2131296415;
	public static final int backgroundImageView = 2131296416;
	public static final int backgroundView = 2131296417;
	public static final int badgeContentTextView = 2131296418;
	public static final int badgeDialogLayout = 2131296419;
	public static final int badgeImageView = 2131296420;
	public static final int badgeLayout = 2131296421;
	public static final int bandBindInitialLayout = 2131296422;
	public static final int bandHabitFragment = 2131296423;
	public static final int bandImageView = 2131296424;
	public static final int bandLayout = 2131296425;
	public static final int banner = 2131296426;
	public static final int bannerContainer = 2131296427;
	public static final int bannerDefaultImage = 2131296428;
	public static final int bannerTitle = 2131296429;
	public static final int bannerViewPager = 2131296430;
	public static final int bar = 2131296431;
	public static final int barRightText = 2131296432;
	public static final int bar_run_info = 2131296433;
	public static final int barrier = 2131296434;
	public static final int baseTitleTextView = 2131296435;
	public static final int baseline = 2131296436;
	public static final int beforeImageView = 2131296437;
	public static final int beginOnFirstDraw = 2131296438;
	public static final int beginning = 2131296439;
	public static final int bindButton = 2131296440;
	public static final int bindButtonText = 2131296441;
	public static final int bindFailureImageView = 2131296442;
	public static final int bindFailureTextView = 2131296443;
	public static final int bindLayout = 2131296444;
	public static final int bindMonitorLayout = 2131296445;
	public static final int bindPhoneTitleTextView = 2131296446;
	public static final int bindWeChatTitleTextView = 2131296447;
	public static final int bindWeightScaleLayout = 2131296448;
	public static final int bindingPhoneTypeTextView = 2131296449;
	public static final int bindingTypeTextView = 2131296450;
	/**
	 * block_top (2131296451) precedes blocking (2131296452) because '_' (95) is below every
	 * lowercase letter. This mirrors the camel-case rule: an underscore extension comes after
	 * capital and digit continuations but before lowercase ones.
	 */
	public static final int block_top = 2131296451;
	public static final int blocking = 2131296452;
	public static final int bodyFatLayout = 2131296453;
	public static final int bodyFatLockImageView = 2131296454;
	public static final int bodyFatPolyLineView = 2131296455;
	public static final int boringButton = 2131296456;
	public static final int both = 2131296457;
	public static final int bottom = 2131296458;
	public static final int bottom_sheet = 2131296459;
	public static final int bounce = 2131296460;
	public static final int box_count = 2131296461;
	public static final int browser_actions_header_text = 2131296462;
	public static final int browser_actions_menu_item_icon = 2131296463;
	public static final int browser_actions_menu_item_text = 2131296464;
	public static final int browser_actions_menu_items = 2131296465;
	public static final int browser_actions_menu_view = 2131296466;
	/**
	 * The bt_ names form one unbroken run from 2131296467 to 2131296518, which is 52 values. They
	 * all precede btn (2131296519) because '_' (95) sorts below 'n' (110).
	 */
	public static final int bt_album_detail = 2131296467;
	public static final int bt_bind = 2131296468;
	public static final int bt_call = 2131296469;
	public static final int bt_cancel_subscribe = 2131296470;
	public static final int bt_complete = 2131296471;
	public static final int bt_connect = 2131296472;
	public static final int bt_continue_run = 2131296473;
	public static final int bt_develop = 2131296474;
	public static final int bt_difficult = 2131296475;
	public static final int bt_easy = 2131296476;
	public static final int bt_elliptical = 2131296477;
	public static final int bt_get_num = 2131296478;
	public static final int bt_heart = 2131296479;
	public static final int bt_init = 2131296480;
	public static final int bt_left = 2131296481;
	public static final int bt_local = 2131296482;
	public static final int bt_menstruation = 2131296483;
	public static final int bt_new_class = 2131296484;
	public static final int bt_next = 2131296485;
	public static final int bt_no_plan_start = 2131296486;
	public static final int bt_ok_button = 2131296487;
	public static final int bt_open_vip = 2131296488;
	/**
	 * The three bottom resistance names ascend 16, 4, 8 (2131296489, 2131296490, 2131296491),
	 * because the text "16" sorts before "4". The top trio at 2131296492 to 2131296494 repeats
	 * that order. Stepping through these values visits the suffixes in that order, not in
	 * increasing size.
	 */
	public static final int bt_quick_resistance_bottom_16 = 2131296489;
	public static final int bt_quick_resistance_bottom_4 = 2131296490;
	public static final int bt_quick_resistance_bottom_8 = 2131296491;
	public static final int bt_quick_resistance_top_16 = 2131296492;
	public static final int bt_quick_resistance_top_4 = 2131296493;
	public static final int bt_quick_resistance_top_8 = 2131296494;
	public static final int bt_quick_start = 2131296495;
	public static final int bt_remind = 2131296496;
	public static final int bt_right = 2131296497;
	public static final int bt_rowing = 2131296498;
	public static final int bt_run_info_top = 2131296499;
	public static final int bt_scan = 2131296500;
	public static final int bt_select = 2131296501;
	public static final int bt_select_tag = 2131296502;
	public static final int bt_send_comment = 2131296503;
	public static final int bt_sex = 2131296504;
	public static final int bt_signin = 2131296505;
	public static final int bt_solved = 2131296506;
	public static final int bt_start = 2131296507;
	public static final int bt_start_service = 2131296508;
	public static final int bt_stop = 2131296509;
	public static final int bt_stop_scan = 2131296510;
	public static final int bt_struggling = 2131296511;
	public static final int bt_submit = 2131296512;
	public static final int bt_subscribe = 2131296513;
	public static final int bt_suitable = 2131296514;
	public static final int bt_too_easy = 2131296515;
	public static final int bt_treadmill = 2131296516;
	public static final int bt_unsolved = 2131296517;
	public static final int bt_vip_center = 2131296518;
	/**
	 * btnCancel (2131296520) and btn_cancel (2131296522) are two different constants two apart,
	 * with btnSubmit between them. btn_done follows at 2131296523 and closes the btn group.
	 */
	public static final int btn = 2131296519;
	public static final int btnCancel = 2131296520;
	public static final int btnSubmit = 2131296521;
	public static final int btn_cancel = 2131296522;
	public static final int btn_done = 2131296523;
	public static final int bubbleView = 2131296524;
	/**
	 * buttonLayout, buttonPanel and buttonTextView (2131296526 to 2131296528) come before the
	 * button_ names because capitals sort below '_'. buttonsLayout (2131296531) comes after
	 * button_start_run_click because 's' (115) sorts above '_'.
	 */
	public static final int button = 2131296525;
	public static final int buttonLayout = 2131296526;
	public static final int buttonPanel = 2131296527;
	public static final int buttonTextView = 2131296528;
	public static final int button_bind_treadmill = 2131296529;
	public static final int button_start_run_click = 2131296530;
	public static final int buttonsLayout = 2131296531;
	public static final int cacheIjkVideoView = 2131296532;
	public static final int cadenceLayout = 2131296533;
	public static final int cadenceTextView = 2131296534;
	public static final int cadence_icon = 2131296535;
	public static final int calendarDateBackgroundView = 2131296536;
	public static final int calendarFinishImageView = 2131296537;
	public static final int calendarImageView = 2131296538;
	public static final int calendarLayout = 2131296539;
	public static final int calendarView = 2131296540;
	public static final int calendarViewPager = 2131296541;
	public static final int calibrateButton = 2131296542;
	public static final int calibrate_pressure_button = 2131296543;
	public static final int calorieImage = 2131296544;
	public static final int calorieUnitTextView = 2131296545;
	public static final int caloriesLayout = 2131296546;
	public static final int cameraButton = 2131296547;
	public static final int cameraTextView = 2131296548;
	public static final int cancel = 2131296549;
	/**
	 * cancelButton (2131296550) and cancel_button (2131296555) are five apart, with cancelLayout,
	 * cancelTextView, cancel_action and cancel_bg between them. cancel (2131296549) is a third,
	 * separate constant.
	 */
	public static final int cancelButton = 2131296550;
	public static final int cancelLayout = 2131296551;
	public static final int cancelTextView = 2131296552;
	public static final int cancel_action = 2131296553;
	public static final int cancel_bg = 2131296554;
	public static final int cancel_button = 2131296555;
	public static final int cancel_imageview = 2131296556;
	public static final int cardImageView = 2131296557;
	public static final int cardLayout = 2131296558;
	public static final int cardView = 2131296559;
	public static final int card_album_list = 2131296560;
	public static final int card_album_recommend = 2131296561;
	public static final int card_coures_plan = 2131296562;
	public static final int card_course_datail = 2131296563;
	public static final int card_diffculty = 2131296564;
	public static final int card_heart = 2131296565;
	public static final int card_home_user_info = 2131296566;
	public static final int card_hot_coure_list = 2131296567;
	public static final int card_kacl = 2131296568;
	public static final int card_menstruation = 2131296569;
	public static final int card_new_coure_list = 2131296570;
	public static final int card_pace_list = 2131296571;
	public static final int card_recomend_list = 2131296572;
	public static final int card_recoment = 2131296573;
	public static final int card_run_top = 2131296574;
	public static final int card_run_user = 2131296575;
	public static final int card_small_goal = 2131296576;
	public static final int card_unfinish = 2131296577;
	public static final int card_video_recomend = 2131296578;
	public static final int card_video_recomend_list = 2131296579;
	public static final int card_vip = 2131296580;
	public static final int categoryLayout = 2131296581;
	public static final int center = 2131296582;
	/**
	 * centerCrop (2131296583) and center_crop (2131296586) differ, and so do centerLine
	 * (2131296585) and center_line (2131296589). Each camel-case form comes before its underscore
	 * form, and other names fall between each pair.
	 */
	public static final int centerCrop = 2131296583;
	public static final int centerLayout = 2131296584;
	public static final int centerLine = 2131296585;
	public static final int center_crop = 2131296586;
	public static final int center_horizontal = 2131296587;
	public static final int center_inside = 2131296588;
	public static final int center_line = 2131296589;
	public static final int center_vertical = 2131296590;
	public static final int chain = 2131296591;
	public static final int chains = 2131296592;
	public static final int changing = 2131296593;
	public static final int channelEditText = 2131296594;
	public static final int chart = 2131296595;
	public static final int chatExpressionImageView = 2131296596;
	public static final int chatLayout = 2131296597;
	public static final int checkTextView = 2131296598;
	public static final int check_update_button = 2131296599;
	public static final int check_update_layout = 2131296600;
	/**
	 * checkbox (2131296601) is followed by checkbox1 to checkbox5, so checkbox + k gives checkboxK
	 * for k from 1 to 5. For example, 2131296601 + 3 = 2131296604, which is checkbox3.
	 * checkboxLayout follows at 2131296607 because 'L' (76) is above '5' (53).
	 */
	public static final int checkbox = 2131296601;
	public static final int checkbox1 = 2131296602;
	public static final int checkbox2 = 2131296603;
	public static final int checkbox3 = 2131296604;
	public static final int checkbox4 = 2131296605;
	public static final int checkbox5 = 2131296606;
	public static final int checkboxLayout = 2131296607;
	public static final int checked = 2131296608;
	public static final int chevron = 2131296609;
	public static final int chip = 2131296610;
	/**
	 * chip1 to chip3 (2131296611 to 2131296613) sit directly after chip (2131296610), and
	 * chip_group comes next at 2131296614. Here chip + k reaches chipK for k from 1 to 3.
	 */
	public static final int chip1 = 2131296611;
	public static final int chip2 = 2131296612;
	public static final int chip3 = 2131296613;
	public static final int chip_group = 2131296614;
	public static final int chronometer = 2131296615;
	/**
	 * circleImageView (2131296616) and circleImageView1 to circleImageView5 (2131296617 to
	 * 2131296621) are consecutive. circleImageView + k is circleImageViewK for k up to 5, and
	 * circleIndicator follows at 2131296622.
	 */
	public static final int circleImageView = 2131296616;
	public static final int circleImageView1 = 2131296617;
	public static final int circleImageView2 = 2131296618;
	public static final int circleImageView3 = 2131296619;
	public static final int circleImageView4 = 2131296620;
	public static final int circleImageView5 = 2131296621;
	public static final int circleIndicator = 2131296622;
	public static final int circleView = 2131296623;
	public static final int circle_center = 2131296624;
	public static final int cityImageView = 2131296625;
	public static final int cityTextView = 2131296626;
	public static final int clear_text = 2131296627;
	public static final int clip_horizontal = 2131296628;
	public static final int clip_vertical = 2131296629;
	public static final int clockImageView = 2131296630;
	public static final int clockwise = 2131296631;
	public static final int closeButtonImageView = 2131296632;
	public static final int closeButtonView = 2131296633;
	public static final int close_image = 2131296634;
	/**
	 * coachName (2131296638) and coach_name (2131296639) are adjacent but distinct. A lookup by
	 * one name never yields the other's value, even though the two read alike.
	 */
	public static final int coachHeadImage = 2131296635;
	public static final int coachImageView = 2131296636;
	public static final int coachMessage = 2131296637;
	public static final int coachName = 2131296638;
	public static final int coach_name = 2131296639;
	public static final int code_scanner = 2131296640;
	public static final int coinImageView = 2131296641;
	public static final int coinLayout = 2131296642;
	public static final int coinValueTextView = 2131296643;
	public static final int collapseActionView = 2131296644;
	public static final int collapsing_topbar_layout = 2131296645;
	public static final int com_facebook_body_frame = 2131296646;
	public static final int com_facebook_button_xout = 2131296647;
	public static final int com_facebook_device_auth_instructions = 2131296648;
	public static final int com_facebook_fragment_container = 2131296649;
	public static final int com_facebook_login_fragment_progress_bar = 2131296650;
	public static final int com_facebook_smart_instructions_0 = 2131296651;
	public static final int com_facebook_smart_instructions_or = 2131296652;
	public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131296653;
	public static final int com_facebook_tooltip_bubble_view_text_body = 2131296654;
	public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131296655;
	/**
	 * comment1 and comment2 take 2131296656 and 2131296657, and comment2Layout follows at
	 * 2131296658 because 'L' sorts above the end of a shorter name. A name that is a prefix of
	 * another always comes first.
	 */
	public static final int comment1 = 2131296656;
	public static final int comment2 = 2131296657;
	public static final int comment2Layout = 2131296658;
	public static final int commitLayout = 2131296659;
	public static final int commitView = 2131296660;
	public static final int completeTextView = 2131296661;
	public static final int completeTitle = 2131296662;
	public static final int completeVoiceImageView = 2131296663;
	/**
	 * confirm is 2131296664. The camel-case names confirmButton, confirmButtonText, confirmText
	 * and confirmTextView fill 2131296665 to 2131296668, and confirm_button comes last at
	 * 2131296669.
	 */
	public static final int confirm = 2131296664;
	public static final int confirmButton = 2131296665;
	public static final int confirmButtonText = 2131296666;
	public static final int confirmText = 2131296667;
	public static final int confirmTextView = 2131296668;
	public static final int confirm_button = 2131296669;
	public static final int confirmation_code = 2131296670;
	public static final int connct_result_layout = 2131296671;
	public static final int const_video_recommend = 2131296672;
	public static final int container = 2131296673;
	public static final int content = 2131296674;
	public static final int contentDistanceTextView = 2131296675;
	public static final int contentDurationTextView = 2131296676;
	public static final int contentImageView = 2131296677;
	public static final int contentLayout = 2131296678;
	public static final int contentListView = 2131296679;
	public static final int contentOrderTextView = 2131296680;
	public static final int contentPanel = 2131296681;
	/**
	 * contentTextView1 and contentTextView2 (2131296683, 2131296684) follow contentTextView
	 * (2131296682) directly. content_textview, a different constant, sits later at 2131296687
	 * after content_container and content_layout.
	 */
	public static final int contentTextView = 2131296682;
	public static final int contentTextView1 = 2131296683;
	public static final int contentTextView2 = 2131296684;
	public static final int content_container = 2131296685;
	public static final int content_layout = 2131296686;
	public static final int content_textview = 2131296687;
	public static final int contiguous = 2131296688;
	public static final int control_panel = 2131296689;
	public static final int coordinator = 2131296690;
	public static final int copyRightTextView = 2131296691;
	public static final int cos = 2131296692;
	/**
	 * Three spellings of a similar name carry three values: countDownTextView (2131296694),
	 * count_down_text_view (2131296696) and countdownTextView (2131296697). They sort by 'D' (68)
	 * before '_' (95) before 'd' (100), and countImageView falls between the first two.
	 */
	public static final int countDownLayout = 2131296693;
	public static final int countDownTextView = 2131296694;
	public static final int countImageView = 2131296695;
	public static final int count_down_text_view = 2131296696;
	public static final int countdownTextView = 2131296697;
	public static final int counterclockwise = 2131296698;
	/**
	 * The coure_ names (2131296699 to 2131296705) come before every course name, starting with
	 * courseCardLayout at 2131296706. After the shared letters "cour", 'e' (101) sorts below 's'
	 * (115). The two families are separate, and neither aliases the other.
	 */
	public static final int coure_class_parent = 2131296699;
	public static final int coure_class_title = 2131296700;
	public static final int coure_no_plan_parent = 2131296701;
	public static final int coure_plan_distance_num_dec = 2131296702;
	public static final int coure_plan_list_parent = 2131296703;
	public static final int coure_plan_parent = 2131296704;
	public static final int coure_plan_time_dec = 2131296705;
	public static final int courseCardLayout = 2131296706;
	public static final int courseContentTextView = 2131296707;
	public static final int courseCountTextView = 2131296708;
	public static final int courseDetailImageView = 2131296709;
	public static final int courseDifficultyText = 2131296710;
	public static final int courseDurationTextView = 2131296711;
	public static final int courseHeat = 2131296712;
	public static final int courseImageView = 2131296713;
	public static final int courseInformationTextView = 2131296714;
	public static final int courseLayout = 2131296715;
	public static final int courseLevelNameTextView = 2131296716;
	public static final int courseMaxRate = 2131296717;
	public static final int courseMaxSpeed = 2131296718;
	public static final int courseNameTextView = 2131296719;
	public static final int courseOrderTextView = 2131296720;
	public static final int coursePartnerLayout = 2131296721;
	public static final int courseTextView = 2131296722;
	public static final int courseTime = 2131296723;
	public static final int course_dec_recycler = 2131296724;
	public static final int course_parent = 2131296725;
	public static final int course_plan_list_line = 2131296726;
	public static final int createFeedBackFragment = 2131296727;
	public static final int crop_image = 2131296728;
	public static final int currentCourseDetailTitle = 2131296729;
	public static final int currentDayTextView = 2131296730;
	public static final int currentPhoneInfo = 2131296731;
	public static final int custom = 2131296732;
	public static final int customPanel = 2131296733;
	public static final int customer_layout = 2131296734;
	public static final int cut = 2131296735;
	public static final int danmaku = 2131296736;
	public static final int danmakuControlImageView = 2131296737;
	public static final int dashLine = 2131296738;
	public static final int dataBinding = 2131296739;
	public static final int dataLayout = 2131296740;
	public static final int dateImageView = 2131296741;
	public static final int dateTextView = 2131296742;
	public static final int date_picker_actions = 2131296743;
	public static final int day = 2131296744;
	public static final int dayButton = 2131296745;
	public static final int dayIndicator = 2131296746;
	public static final int dayTextView = 2131296747;
	public static final int decelerate = 2131296748;
	public static final int decelerateAndComplete = 2131296749;
	public static final int decor_content_parent = 2131296750;
	public static final int default_activity_button = 2131296751;
	public static final int deltaRelative = 2131296752;
	public static final int descriptionTextView = 2131296753;
	public static final int design_bottom_sheet = 2131296754;
	public static final int design_menu_item_action_area = 2131296755;
	public static final int design_menu_item_action_area_stub = 2131296756;
	public static final int design_menu_item_text = 2131296757;
	public static final int design_navigation_view = 2131296758;
	public static final int detailTitleText = 2131296759;
	public static final int developOptionsLayout = 2131296760;
	public static final int developOptionsTextView = 2131296761;
	public static final int deviceImage = 2131296762;
	public static final int deviceIntroductionTextView = 2131296763;
	public static final int deviceName = 2131296764;
	public static final int deviceNameTextView = 2131296765;
	public static final int deviceSelectView = 2131296766;
	public static final int deviceTitle = 2131296767;
	public static final int deviceTitleTextView = 2131296768;
	public static final int deviceTokenTextView = 2131296769;
	public static final int deviceTypeImageView = 2131296770;
	public static final int dialogBackgroundLayout = 2131296771;
	public static final int dialogDismissImageView = 2131296772;
	public static final int dialog_button = 2131296773;
	public static final int dialog_content_text = 2131296774;
	public static final int dialog_level = 2131296775;
	public static final int dialog_level_icon = 2131296776;
	public static final int dialog_point_number = 2131296777;
	public static final int dialog_timestamp_textview = 2131296778;
	public static final int dialogueTextTitle = 2131296779;
	public static final int difficultImageView = 2131296780;
	public static final int difficultLayout = 2131296781;
	public static final int dimensions = 2131296782;
	public static final int direct = 2131296783;
	public static final int disableHome = 2131296784;
	public static final int disablePostScroll = 2131296785;
	public static final int disableScroll = 2131296786;
	public static final int disjoint = 2131296787;
	/**
	 * dismissLayout (2131296789) and dismiss_layout (2131296790) are adjacent but not
	 * interchangeable. dismissImageView precedes both at 2131296788 because 'I' is below 'L'.
	 */
	public static final int dismissImageView = 2131296788;
	public static final int dismissLayout = 2131296789;
	public static final int dismiss_layout = 2131296790;
	public static final int display_always = 2131296791;
	public static final int disposable = 2131296792;
	public static final int distanceFreeUnitTextView = 2131296793;
	public static final int distanceImageView = 2131296794;
	public static final int distanceLayout = 2131296795;
	/**
	 * distanceTextView (2131296796) is followed by distanceTextView_freeRun (2131296797).
	 * distanceUnitTextView then follows at 2131296798 because it differs earlier, at 'T' versus
	 * 'U'.
	 */
	public static final int distanceTextView = 2131296796;
	public static final int distanceTextView_freeRun = 2131296797;
	public static final int distanceUnitTextView = 2131296798;
	public static final int distribution = 2131296799;
	public static final int divide_line = 2131296800;
	public static final int divider = 2131296801;
	public static final int done_cancel_bar = 2131296802;
	public static final int downloadProgressIndicator = 2131296803;
	public static final int downloadTextView = 2131296804;
	public static final int download_button = 2131296805;
	public static final int download_info_progress = 2131296806;
	public static final int download_video_button = 2131296807;
	public static final int dragDown = 2131296808;
	public static final int dragEnd = 2131296809;
	public static final int dragLeft = 2131296810;
	public static final int dragRight = 2131296811;
	public static final int dragStart = 2131296812;
	public static final int dragUp = 2131296813;
	public static final int dropdown_menu = 2131296814;
	/**
	 * durationTextView (2131296815), durationTextView2 (2131296816) and durationTextView_freeRun
	 * (2131296817) are consecutive. '2' (50) sorts below '_' (95), so the digit variant comes
	 * before the underscore variant.
	 */
	public static final int durationTextView = 2131296815;
	public static final int durationTextView2 = 2131296816;
	public static final int durationTextView_freeRun = 2131296817;
	public static final int easeIn = 2131296818;
	public static final int easeInOut = 2131296819;
	public static final int easeOut = 2131296820;
	public static final int easyImageView = 2131296821;
	public static final int easyLayout = 2131296822;
	/**
	 * edit (2131296823), editText (2131296824) and editTextLayout (2131296825) come before the
	 * five edit_ names. edit_text closes the group at 2131296830, six above editText.
	 */
	public static final int edit = 2131296823;
	public static final int editText = 2131296824;
	public static final int editTextLayout = 2131296825;
	public static final int edit_account = 2131296826;
	public static final int edit_code = 2131296827;
	public static final int edit_comment = 2131296828;
	public static final int edit_query = 2131296829;
	public static final int edit_text = 2131296830;
	public static final int elastic = 2131296831;
	public static final int empty_button = 2131296832;
	public static final int empty_view_button = 2131296833;
	public static final int empty_view_detail = 2131296834;
	public static final int empty_view_loading = 2131296835;
	public static final int empty_view_title = 2131296836;
	public static final int en = 2131296837;
	public static final int enable_service_text = 2131296838;
	public static final int end = 2131296839;
	public static final int endToStart = 2131296840;
	public static final int end_padder = 2131296841;
	public static final int enterAlways = 2131296842;
	public static final int enterAlwaysCollapsed = 2131296843;
	public static final int entryVideoCourseTextView = 2131296844;
	public static final int errorTextView = 2131296845;
	public static final int evaluationLayout = 2131296846;
	public static final int exemptionLayout = 2131296847;
	public static final int exitUntilCollapsed = 2131296848;
	/**
	 * The 24 exo_ names run without a break from 2131296849 to 2131296872, in text order of their
	 * suffixes. Their order therefore says nothing about how they relate to one another.
	 */
	public static final int exo_ad_overlay = 2131296849;
	public static final int exo_artwork = 2131296850;
	public static final int exo_buffering = 2131296851;
	public static final int exo_content_frame = 2131296852;
	public static final int exo_controller = 2131296853;
	public static final int exo_controller_placeholder = 2131296854;
	public static final int exo_duration = 2131296855;
	public static final int exo_error_message = 2131296856;
	public static final int exo_ffwd = 2131296857;
	public static final int exo_next = 2131296858;
	public static final int exo_overlay = 2131296859;
	public static final int exo_pause = 2131296860;
	public static final int exo_play = 2131296861;
	public static final int exo_position = 2131296862;
	public static final int exo_prev = 2131296863;
	public static final int exo_progress = 2131296864;
	public static final int exo_progress_placeholder = 2131296865;
	public static final int exo_repeat_toggle = 2131296866;
	public static final int exo_rew = 2131296867;
	public static final int exo_shuffle = 2131296868;
	public static final int exo_shutter = 2131296869;
	public static final int exo_subtitles = 2131296870;
	public static final int exo_track_selection_view = 2131296871;
	public static final int exo_vr = 2131296872;
	public static final int expand_activities_button = 2131296873;
	public static final int expanded_menu = 2131296874;
	public static final int experienceTextView = 2131296875;
	public static final int exploreTextVew = 2131296876;
	public static final int expressionLayout = 2131296877;
	public static final int extadevice_pair_parent = 2131296878;
	public static final int extraDevicInfoFragment = 2131296879;
	public static final int extraDeviceInstructionsFragment = 2131296880;
	public static final int extraDeviceListFragment = 2131296881;
	public static final int extraHeatTextView = 2131296882;
	public static final int extra_device_pair = 2131296883;
	public static final int facebookLoginButton = 2131296884;
	public static final int facebookTextView = 2131296885;
	public static final int fade = 2131296886;
	public static final int failIconImageView = 2131296887;
	public static final int failTextView = 2131296888;
	public static final int failureLayout = 2131296889;
	public static final int fatHintTextView = 2131296890;
	public static final int fatTextView = 2131296891;
	public static final int feedBackCompleteFragment = 2131296892;
	public static final int feedBackDetailFragment = 2131296893;
	public static final int feedbackEditText = 2131296894;
	public static final int feedbackImageView = 2131296895;
	public static final int feedbackTextView = 2131296896;
	public static final int fill = 2131296897;
	public static final int fill_horizontal = 2131296898;
	public static final int fill_vertical = 2131296899;
	public static final int filled = 2131296900;
	public static final int findCategoryLayout = 2131296901;
	public static final int findFeedbackLayout = 2131296902;
	public static final int findFeedbackTextView = 2131296903;
	public static final int findMomentsShareImageView = 2131296904;
	public static final int findMoreLayout = 2131296905;
	public static final int findQQShareImageView = 2131296906;
	public static final int findWeChatShareImageView = 2131296907;
	public static final int findWeiboShareImageView = 2131296908;
	public static final int finish = 2131296909;
	public static final int finishDistanceTextView = 2131296910;
	public static final int finishDurationTextView = 2131296911;
	public static final int finishFeedbackLayout = 2131296912;
	public static final int finishImageView = 2131296913;
	public static final int finishState = 2131296914;
	public static final int finishSummaryLayout = 2131296915;
	public static final int finish_card_layout = 2131296916;
	public static final int finish_statistics_layout = 2131296917;
	public static final int firstKilometreLayout = 2131296918;
	public static final int firstPicker = 2131296919;
	/**
	 * fit (2131296920) leads fitCenter, fitToContents and fitXY (2131296921 to 2131296923). These
	 * precede fit_center, fit_end, fit_start and fit_xy (2131296924 to 2131296927). fitXY and
	 * fit_xy differ by four, and fitCenter and fit_center differ by three.
	 */
	public static final int fit = 2131296920;
	public static final int fitCenter = 2131296921;
	public static final int fitToContents = 2131296922;
	public static final int fitXY = 2131296923;
	public static final int fit_center = 2131296924;
	public static final int fit_end = 2131296925;
	public static final int fit_start = 2131296926;
	public static final int fit_xy = 2131296927;
	public static final int fitnessReportLayout = 2131296928;
	public static final int fitnessReportUnitTextView = 2131296929;
	public static final int fixed = 2131296930;
	public static final int fixed_height = 2131296931;
	public static final int fixed_width = 2131296932;
	public static final int flip = 2131296933;
	public static final int floating = 2131296934;
	public static final int footControlHintLayout = 2131296935;
	public static final int foot_control_image1 = 2131296936;
	public static final int foot_control_image2 = 2131296937;
	public static final int forever = 2131296938;
	public static final int forgetPassWordLayout = 2131296939;
	public static final int forgetPasswordTextView = 2131296940;
	public static final int fragment = 2131296941;
	/**
	 * fragmentContainer (2131296942), fragment_container (2131296943) and
	 * fragment_container_view_tag (2131296944) are three separate constants. Each name is matched
	 * exactly; sharing a prefix gives no relationship.
	 */
	public static final int fragmentContainer = 2131296942;
	public static final int fragment_container = 2131296943;
	public static final int fragment_container_view_tag = 2131296944;
	public static final int frameLayout = 2131296945;
	public static final int free_run_layout = 2131296946;
	/**
	 * gPointLayout (2131296949), g_point_layout (2131296952) and gpointLayout (2131296962) are
	 * three distinct names and values. gpointLayout sorts after gone because 'p' (112) is above
	 * 'o' (111). gPointTextVew (2131296950) and gPointTextView (2131296951) are likewise two
	 * different constants.
	 */
	public static final int gPointArrowView = 2131296947;
	public static final int gPointImageView = 2131296948;
	public static final int gPointLayout = 2131296949;
	public static final int gPointTextVew = 2131296950;
	public static final int gPointTextView = 2131296951;
	public static final int g_point_layout = 2131296952;
	public static final int genderImageView = 2131296953;
	public static final int genderPickView = 2131296954;
	public static final int gestureSpeedControlFragment = 2131296955;
	public static final int gestureSpeedControlLayout = 2131296956;
	public static final int gestureTextView = 2131296957;
	public static final int getVerificationCodeButton = 2131296958;
	public static final int ghost_view = 2131296959;
	public static final int ghost_view_holder = 2131296960;
	public static final int gone = 2131296961;
	public static final int gpointLayout = 2131296962;
	public static final int gpsImageView = 2131296963;
	public static final int graph = 2131296964;
	public static final int graph_wrap = 2131296965;
	public static final int greenDot = 2131296966;
	public static final int group_divider = 2131296967;
	public static final int group_list_item_accessoryView = 2131296968;
	public static final int group_list_item_detailTextView = 2131296969;
	public static final int group_list_item_holder_after_title = 2131296970;
	public static final int group_list_item_holder_before_accessory = 2131296971;
	public static final int group_list_item_imageView = 2131296972;
	public static final int group_list_item_textView = 2131296973;
	public static final int group_list_item_tips_dot = 2131296974;
	public static final int group_list_item_tips_new = 2131296975;
	public static final int group_list_section_header_textView = 2131296976;
	public static final int groups = 2131296977;
	public static final int guideline = 2131296978;
	public static final int hardware = 2131296979;
	public static final int hateImageView = 2131296980;
	public static final int hateLayout = 2131296981;
	public static final int headerImage1 = 2131296982;
	public static final int headerImage2 = 2131296983;
	public static final int headerImageListLayout = 2131296984;
	public static final int header_title = 2131296985;
	public static final int healthTrackingArrowView = 2131296986;
	public static final int healthTrackingImageView = 2131296987;
	public static final int healthTrackingLayout = 2131296988;
	public static final int heart = 2131296989;
	public static final int heartControlLayout = 2131296990;
	public static final int heartDeviceBindFragment = 2131296991;
	public static final int heartRateBandTipLayout = 2131296992;
	public static final int heartRateDescribeTextView = 2131296993;
	public static final int heartRateLayout = 2131296994;
	public static final int heartRateMonitorImageView = 2131296995;
	public static final int heartRatePickView = 2131296996;
	public static final int heartRateReasonsLayout = 2131296997;
	public static final int heartRateTextView = 2131296998;
	/**
	 * heart_ControlTextView (2131296999) and heart_control_text (2131297000) are adjacent because
	 * 'C' (67) sorts below 'c' (99) at the first difference. Both follow heartRateTextView, since
	 * 'R' (82) is below '_'.
	 */
	public static final int heart_ControlTextView = 2131296999;
	public static final int heart_control_text = 2131297000;
	public static final int heart_rate_icon = 2131297001;
	public static final int heart_to_next = 2131297002;
	public static final int heatLayout = 2131297003;
	public static final int heatTextView = 2131297004;
	public static final int heightPickView = 2131297005;
	public static final int hideable = 2131297006;
	public static final int hint1 = 2131297007;
	public static final int hintLayout = 2131297008;
	public static final int hintTextView = 2131297009;
	public static final int hintView = 2131297010;
	public static final int histogramView = 2131297011;
	public static final int historyStatisticsLayout = 2131297012;
	public static final int hms_message_text = 2131297013;
	public static final int hms_progress_bar = 2131297014;
	public static final int hms_progress_text = 2131297015;
	public static final int home = 2131297016;
	public static final int homeAsUp = 2131297017;
	public static final int home_page_parent = 2131297018;
	public static final int homepage_tab_item_indicator = 2131297019;
	public static final int homepage_tab_item_layout = 2131297020;
	public static final int homepage_tab_item_text = 2131297021;
	public static final int homeuser_info_line = 2131297022;
	public static final int homeuser_info_parent = 2131297023;
	public static final int honorRequest = 2131297024;
	public static final int horizontal = 2131297025;
	public static final int hour = 2131297026;
	public static final int huabu = 2131297027;
	public static final int hwHealthFragment = 2131297028;
	public static final int hwid_button_theme_full_title = 2131297029;
	public static final int hwid_button_theme_no_title = 2131297030;
	public static final int hwid_color_policy_black = 2131297031;
	public static final int hwid_color_policy_blue = 2131297032;
	public static final int hwid_color_policy_gray = 2131297033;
	public static final int hwid_color_policy_red = 2131297034;
	public static final int hwid_color_policy_white = 2131297035;
	public static final int hwid_color_policy_white_with_border = 2131297036;
	public static final int hwid_corner_radius_large = 2131297037;
	public static final int hwid_corner_radius_medium = 2131297038;
	public static final int hwid_corner_radius_small = 2131297039;
	public static final int icon = 2131297040;
	public static final int iconImageView = 2131297041;
	public static final int iconImageViewLayout = 2131297042;
	public static final int iconLayout = 2131297043;
	public static final int iconWithBackground = 2131297044;
	public static final int icon_group = 2131297045;
	public static final int ifRoom = 2131297046;
	public static final int ignore = 2131297047;
	public static final int ignoreRequest = 2131297048;
	public static final int image = 2131297049;
	/**
	 * image1 to image5 (2131297050 to 2131297054) follow image (2131297049), so image + k gives
	 * imageK for k from 1 to 5.
	 */
	public static final int image1 = 2131297050;
	public static final int image2 = 2131297051;
	public static final int image3 = 2131297052;
	public static final int image4 = 2131297053;
	public static final int image5 = 2131297054;
	/**
	 * imageView2 and imageView3 are imageView + 1 and imageView + 2 (2131297056, 2131297057),
	 * since imageView itself sits at 2131297055.
	 */
	public static final int imageView = 2131297055;
	public static final int imageView2 = 2131297056;
	public static final int imageView3 = 2131297057;
	public static final int image_button_wechat_session = 2131297058;
	public static final int image_button_wechat_timeline = 2131297059;
	public static final int images = 2131297060;
	public static final int inMenstruationImageView = 2131297061;
	public static final int inMenstruationLayout = 2131297062;
	public static final int incompressible = 2131297063;
	public static final int indicate = 2131297064;
	public static final int indicateLayout = 2131297065;
	public static final int indicatorInside = 2131297066;
	public static final int indisposedButton = 2131297067;
	public static final int info = 2131297068;
	public static final int informationBirthdayBackground = 2131297069;
	public static final int informationHighBackground = 2131297070;
	public static final int informationLayout = 2131297071;
	public static final int informationTextView = 2131297072;
	public static final int informationWeightBackground = 2131297073;
	public static final int inline = 2131297074;
	public static final int inputTextView = 2131297075;
	public static final int instructionsLayout = 2131297076;
	public static final int instructionsTextView = 2131297077;
	public static final int intensityButton = 2131297078;
	public static final int introduceTitleView = 2131297079;
	public static final int invisible = 2131297080;
	public static final int inward = 2131297081;
	public static final int italic = 2131297082;
	public static final int itemLayout = 2131297083;
	public static final int item_touch_helper_previous_elevation = 2131297084;
	public static final int item_video_class_parent = 2131297085;
	public static final int ivVideoLessonBg = 2131297086;
	public static final int ivVideoPlayer = 2131297087;
	/**
	 * The 55 iv_ names fill 2131297088 to 2131297142. They come after ivVideoPlayer because 'V'
	 * (86) sorts below '_' (95).
	 */
	public static final int iv_album_cover = 2131297088;
	public static final int iv_back = 2131297089;
	public static final int iv_badge = 2131297090;
	public static final int iv_bg = 2131297091;
	public static final int iv_bind_device = 2131297092;
	public static final int iv_body_part = 2131297093;
	public static final int iv_calendar = 2131297094;
	public static final int iv_coach = 2131297095;
	public static final int iv_coach_photo = 2131297096;
	public static final int iv_complete = 2131297097;
	public static final int iv_coure_plan_icon = 2131297098;
	public static final int iv_device = 2131297099;
	public static final int iv_dimiss = 2131297100;
	public static final int iv_elliptical = 2131297101;
	public static final int iv_feedback = 2131297102;
	public static final int iv_gfit_head = 2131297103;
	public static final int iv_heart_icon = 2131297104;
	public static final int iv_history_item = 2131297105;
	public static final int iv_home_row_bg = 2131297106;
	public static final int iv_icon = 2131297107;
	public static final int iv_menstruation = 2131297108;
	public static final int iv_news = 2131297109;
	/**
	 * Spelled-out numbers sort alphabetically, so the kilometre names run nine (2131297110), six
	 * (2131297126), three (2131297127), twelve (2131297130). The values follow the letters, not
	 * the distances. A numeric order needs an explicit mapping.
	 */
	public static final int iv_nine_kilometer = 2131297110;
	public static final int iv_notice_badge = 2131297111;
	public static final int iv_outdoor = 2131297112;
	public static final int iv_pause = 2131297113;
	public static final int iv_quick_start = 2131297114;
	public static final int iv_ranking = 2131297115;
	public static final int iv_red_tip_point = 2131297116;
	public static final int iv_resistance_add = 2131297117;
	public static final int iv_resistance_reduce = 2131297118;
	public static final int iv_robot = 2131297119;
	/**
	 * iv_satisfied_1 to iv_satisfied_5 take 2131297120 to 2131297124, so iv_satisfied_1 + (k - 1)
	 * gives the k-th for k from 1 to 5. For example, 2131297120 + 4 = 2131297124, which is
	 * iv_satisfied_5.
	 */
	public static final int iv_satisfied_1 = 2131297120;
	public static final int iv_satisfied_2 = 2131297121;
	public static final int iv_satisfied_3 = 2131297122;
	public static final int iv_satisfied_4 = 2131297123;
	public static final int iv_satisfied_5 = 2131297124;
	public static final int iv_select_device = 2131297125;
	public static final int iv_six_kilometer = 2131297126;
	public static final int iv_three_kilometer = 2131297127;
	public static final int iv_to_next = 2131297128;
	public static final int iv_train_point = 2131297129;
	public static final int iv_twelve_kilometer = 2131297130;
	public static final int iv_user_head = 2131297131;
	/**
	 * iv_user_photo (2131297132) is followed by iv_user_photo_is (2131297133) and iv_user_photo_no
	 * (2131297134). The '_is' variant precedes '_no' because 'i' (105) sorts below 'n' (110).
	 */
	public static final int iv_user_photo = 2131297132;
	public static final int iv_user_photo_is = 2131297133;
	public static final int iv_user_photo_no = 2131297134;
	public static final int iv_video_empty_icon = 2131297135;
	public static final int iv_video_recommend_title = 2131297136;
	public static final int iv_vip = 2131297137;
	public static final int iv_vip_cash = 2131297138;
	public static final int iv_vip_collection = 2131297139;
	public static final int iv_vip_flower = 2131297140;
	public static final int iv_vip_rocket = 2131297141;
	public static final int iv_voice_control = 2131297142;
	public static final int jion_run_num = 2131297143;
	public static final int journeyTextView = 2131297144;
	public static final int jumpActionLayout = 2131297145;
	public static final int jumpLayout = 2131297146;
	public static final int jumpOverTextView = 2131297147;
	public static final int jumpTextView = 2131297148;
	public static final int jumpToEnd = 2131297149;
	public static final int jumpToStart = 2131297150;
	public static final int labelGroup = 2131297151;
	public static final int labeled = 2131297152;
	public static final int large = 2131297153;
	public static final int largeLabel = 2131297154;
	public static final int lastButton = 2131297155;
	public static final int lastRecordLayout = 2131297156;
	public static final int lastTrainingTextView = 2131297157;
	/**
	 * layout (2131297158) is followed by 63 layout_ names from 2131297159 to 2131297221. All of
	 * them come after layout because a name that is a prefix of another sorts first.
	 */
	public static final int layout = 2131297158;
	public static final int layout_album = 2131297159;
	public static final int layout_album_special = 2131297160;
	public static final int layout_album_tag = 2131297161;
	public static final int layout_bind_device = 2131297162;
	public static final int layout_ble_disconnect = 2131297163;
	public static final int layout_buy_info = 2131297164;
	public static final int layout_buy_time = 2131297165;
	public static final int layout_comment_gfit = 2131297166;
	public static final int layout_comment_user = 2131297167;
	/**
	 * layout_content1 and layout_content2 sit at layout_content + 1 and + 2 (2131297169,
	 * 2131297170).
	 */
	public static final int layout_content = 2131297168;
	public static final int layout_content1 = 2131297169;
	public static final int layout_content2 = 2131297170;
	public static final int layout_control = 2131297171;
	public static final int layout_correction_control = 2131297172;
	public static final int layout_count_down = 2131297173;
	public static final int layout_device = 2131297174;
	public static final int layout_device_control = 2131297175;
	public static final int layout_device_type = 2131297176;
	public static final int layout_distance = 2131297177;
	public static final int layout_duration = 2131297178;
	public static final int layout_edit = 2131297179;
	public static final int layout_edit_content = 2131297180;
	public static final int layout_elliptical_info = 2131297181;
	public static final int layout_elliptical_resistance_setting = 2131297182;
	public static final int layout_empty = 2131297183;
	public static final int layout_end_time = 2131297184;
	public static final int layout_evaluation = 2131297185;
	public static final int layout_feed_back = 2131297186;
	public static final int layout_finish = 2131297187;
	public static final int layout_finish_pace = 2131297188;
	public static final int layout_finish_train_point = 2131297189;
	public static final int layout_finish_user = 2131297190;
	public static final int layout_foot_feel_control = 2131297191;
	public static final int layout_for_test = 2131297192;
	public static final int layout_frequency = 2131297193;
	public static final int layout_heart = 2131297194;
	public static final int layout_history_record_content = 2131297195;
	public static final int layout_history_record_title = 2131297196;
	public static final int layout_kacl = 2131297197;
	public static final int layout_lesson_name_desc = 2131297198;
	public static final int layout_meg_detail = 2131297199;
	public static final int layout_menstrual = 2131297200;
	public static final int layout_new_tag = 2131297201;
	public static final int layout_optical_safety_sensor = 2131297202;
	public static final int layout_parent = 2131297203;
	public static final int layout_pay_way = 2131297204;
	public static final int layout_quick_resistance_bottom = 2131297205;
	public static final int layout_quick_resistance_top = 2131297206;
	public static final int layout_resume = 2131297207;
	public static final int layout_run_content = 2131297208;
	public static final int layout_say = 2131297209;
	public static final int layout_speed = 2131297210;
	public static final int layout_sport_info = 2131297211;
	public static final int layout_sport_view = 2131297212;
	public static final int layout_start_content = 2131297213;
	public static final int layout_start_time = 2131297214;
	public static final int layout_title1 = 2131297215;
	public static final int layout_title2 = 2131297216;
	public static final int layout_user_group = 2131297217;
	public static final int layout_vip_card_is = 2131297218;
	public static final int layout_vip_card_no = 2131297219;
	public static final int layout_vip_type = 2131297220;
	public static final int layout_wheel_select = 2131297221;
	public static final int lc_heat = 2131297222;
	public static final int left = 2131297223;
	public static final int leftHandBackgroundView = 2131297224;
	public static final int leftHandImageView = 2131297225;
	public static final int leftHandLayout = 2131297226;
	public static final int leftHandTextView = 2131297227;
	public static final int leftToRight = 2131297228;
	public static final int left_center = 2131297229;
	public static final int lessonRunView = 2131297230;
	public static final int lessonRunbg = 2131297231;
	public static final int lesson_action_title = 2131297232;
	public static final int lesson_detail_layout = 2131297233;
	public static final int lesson_name_desc_layout = 2131297234;
	public static final int levelArrowView = 2131297235;
	public static final int levelContentTextView = 2131297236;
	public static final int levelImageView = 2131297237;
	public static final int levelLayout = 2131297238;
	public static final int levelProgressView = 2131297239;
	public static final int levelTextVew = 2131297240;
	public static final int levelTextView = 2131297241;
	public static final int levelTimeTextView = 2131297242;
	public static final int line = 2131297243;
	/**
	 * line1 to line3 (2131297244 to 2131297246) follow line (2131297243). After them come lineView
	 * (2131297247), line_chart (2131297248) and linear (2131297249), in that order: the digit,
	 * then the capital, then '_', then the lowercase letter.
	 */
	public static final int line1 = 2131297244;
	public static final int line2 = 2131297245;
	public static final int line3 = 2131297246;
	public static final int lineView = 2131297247;
	public static final int line_chart = 2131297248;
	public static final int linear = 2131297249;
	public static final int linearLayout = 2131297250;
	/**
	 * linearLayout3 (2131297251) sits directly after linearLayout (2131297250), so linearLayout +
	 * 1 is linearLayout3. Suffix digits here do not match positions from the base name.
	 */
	public static final int linearLayout3 = 2131297251;
	public static final int linearLayout_distance = 2131297252;
	public static final int linearLayout_duration = 2131297253;
	public static final int linearLayout_speed = 2131297254;
	public static final int linkTextView = 2131297255;
	public static final int listMode = 2131297256;
	public static final int listTitle = 2131297257;
	public static final int listView = 2131297258;
	public static final int list_item = 2131297259;
	public static final int loadMoreTextView = 2131297260;
	public static final int loadPercents = 2131297261;
	public static final int load_more_load_complete_view = 2131297262;
	public static final int load_more_load_end_view = 2131297263;
	public static final int load_more_load_fail_view = 2131297264;
	public static final int load_more_loading_view = 2131297265;
	public static final int load_more_text = 2131297266;
	public static final int loading = 2131297267;
	public static final int loadingDots = 2131297268;
	public static final int loadingProgressView = 2131297269;
	public static final int loadingView = 2131297270;
	public static final int loading_progress = 2131297271;
	public static final int loading_text = 2131297272;
	public static final int local = 2131297273;
	public static final int lock_exit = 2131297274;
	public static final int loginContentTextView = 2131297275;
	public static final int loginMailLayout = 2131297276;
	public static final int loginPlatformImageView = 2131297277;
	public static final int login_button = 2131297278;
	public static final int login_layout = 2131297279;
	public static final int logoutLayout = 2131297280;
	public static final int logoutTextView = 2131297281;
	public static final int lottie_layer_name = 2131297282;
	public static final int lottie_view = 2131297283;
	public static final int loveImageView = 2131297284;
	public static final int loveLayout = 2131297285;
	public static final int macTextView = 2131297286;
	public static final int mailAccountEditText = 2131297287;
	public static final int mailLoginButton = 2131297288;
	public static final int mailLoginRelativeLayout = 2131297289;
	public static final int mailLoginTextView = 2131297290;
	public static final int mailPasswordEditText = 2131297291;
	public static final int mailRegisterButton = 2131297292;
	public static final int mailRegisterTextView = 2131297293;
	public static final int main_content = 2131297294;
	public static final int map = 2131297295;
	public static final int marquee_title = 2131297296;
	public static final int masked = 2131297297;
	/**
	 * The 19 material_ names run without a break from 2131297298 to 2131297316. They come after
	 * matrix's predecessors only by spelling; the values do not group them.
	 */
	public static final int material_clock_display = 2131297298;
	public static final int material_clock_face = 2131297299;
	public static final int material_clock_hand = 2131297300;
	public static final int material_clock_period_am_button = 2131297301;
	public static final int material_clock_period_pm_button = 2131297302;
	public static final int material_clock_period_toggle = 2131297303;
	public static final int material_hour_text_input = 2131297304;
	public static final int material_hour_tv = 2131297305;
	public static final int material_label = 2131297306;
	public static final int material_minute_text_input = 2131297307;
	public static final int material_minute_tv = 2131297308;
	public static final int material_textinput_timepicker = 2131297309;
	public static final int material_timepicker_cancel_button = 2131297310;
	public static final int material_timepicker_container = 2131297311;
	public static final int material_timepicker_edit_text = 2131297312;
	public static final int material_timepicker_mode_button = 2131297313;
	public static final int material_timepicker_ok_button = 2131297314;
	public static final int material_timepicker_view = 2131297315;
	public static final int material_value_index = 2131297316;
	public static final int matrix = 2131297317;
	public static final int medalArrowView = 2131297318;
	public static final int medalCountTextView = 2131297319;
	public static final int medalDescriptionTextView = 2131297320;
	public static final int medalImageView = 2131297321;
	public static final int medalLayout = 2131297322;
	public static final int medalName = 2131297323;
	public static final int medalNameTextView = 2131297324;
	public static final int medalTextView = 2131297325;
	public static final int media_actions = 2131297326;
	public static final int menstrualCheckBox = 2131297327;
	public static final int menstruationDayOfDurationLayout = 2131297328;
	public static final int menstruationDayOfDurationTextView = 2131297329;
	public static final int menstruationDurationLayout = 2131297330;
	public static final int menstruationDurationTextView = 2131297331;
	public static final int menstruationEndDateLayout = 2131297332;
	public static final int menstruationEndDateTextView = 2131297333;
	public static final int menstruationPeriodLayout = 2131297334;
	public static final int menstruationPeriodTextView = 2131297335;
	public static final int menstruationSettingLayout = 2131297336;
	public static final int menstruationStatusLayout = 2131297337;
	public static final int menstruationStatusTextView = 2131297338;
	public static final int menstruationTitleInfoTextView = 2131297339;
	public static final int menstruation_card_parent = 2131297340;
	public static final int message = 2131297341;
	public static final int messageContent = 2131297342;
	public static final int messageDate = 2131297343;
	public static final int messageDateText = 2131297344;
	public static final int messageDetailFragment = 2131297345;
	public static final int messageDetailText = 2131297346;
	public static final int messageImage = 2131297347;
	public static final int messageImageView = 2131297348;
	public static final int messageLayout = 2131297349;
	public static final int messageListFragment = 2131297350;
	public static final int messageQuestionAccountFragment = 2131297351;
	public static final int messageQuestionDescriptionFragment = 2131297352;
	public static final int messageQuestionFinishFragment = 2131297353;
	public static final int messageQuestionListFragment = 2131297354;
	public static final int messageQuestionRecordFragment = 2131297355;
	public static final int messageQuestionRecordListFragment = 2131297356;
	public static final int messageQuestionSelectFragment = 2131297357;
	public static final int messageQuestionVipFragment = 2131297358;
	public static final int messageTitle = 2131297359;
	public static final int middle = 2131297360;
	public static final int min = 2131297361;
	public static final int mini = 2131297362;
	public static final int mini_content_protection = 2131297363;
	public static final int monitorNameTextView = 2131297364;
	public static final int month = 2131297365;
	public static final int monthButton = 2131297366;
	public static final int monthIndicator = 2131297367;
	public static final int monthTextView = 2131297368;
	public static final int month_grid = 2131297369;
	public static final int month_navigation_bar = 2131297370;
	public static final int month_navigation_fragment_toggle = 2131297371;
	public static final int month_navigation_next = 2131297372;
	public static final int month_navigation_previous = 2131297373;
	public static final int month_title = 2131297374;
	public static final int moreTextView = 2131297375;
	public static final int motion_base = 2131297376;
	/**
	 * The 23 mtrl_ names fill 2131297377 to 2131297399, between motion_base and multiply. 't'
	 * (116) sits between 'o' (111) and 'u' (117).
	 */
	public static final int mtrl_anchor_parent = 2131297377;
	public static final int mtrl_calendar_day_selector_frame = 2131297378;
	public static final int mtrl_calendar_days_of_week = 2131297379;
	public static final int mtrl_calendar_frame = 2131297380;
	public static final int mtrl_calendar_main_pane = 2131297381;
	public static final int mtrl_calendar_months = 2131297382;
	public static final int mtrl_calendar_selection_frame = 2131297383;
	public static final int mtrl_calendar_text_input_frame = 2131297384;
	public static final int mtrl_calendar_year_selector_frame = 2131297385;
	public static final int mtrl_card_checked_layer_id = 2131297386;
	public static final int mtrl_child_content_container = 2131297387;
	public static final int mtrl_internal_children_alpha_tag = 2131297388;
	public static final int mtrl_motion_snapshot_view = 2131297389;
	public static final int mtrl_picker_fullscreen = 2131297390;
	public static final int mtrl_picker_header = 2131297391;
	public static final int mtrl_picker_header_selection_text = 2131297392;
	public static final int mtrl_picker_header_title_and_selection = 2131297393;
	public static final int mtrl_picker_header_toggle = 2131297394;
	public static final int mtrl_picker_text_input_date = 2131297395;
	public static final int mtrl_picker_text_input_range_end = 2131297396;
	public static final int mtrl_picker_text_input_range_start = 2131297397;
	public static final int mtrl_picker_title_text = 2131297398;
	public static final int mtrl_view_tag_bottom_padding = 2131297399;
	public static final int multiply = 2131297400;
	public static final int myGPointTextView = 2131297401;
	public static final int myRecordTextView = 2131297402;
	public static final int myWalletArrowView = 2131297403;
	public static final int myWalletImageView = 2131297404;
	public static final int myWalletLayout = 2131297405;
	public static final int nameLayout = 2131297406;
	public static final int nameTextView = 2131297407;
	public static final int nameTextView2 = 2131297408;
	public static final int name_layout = 2131297409;
	public static final int name_textview = 2131297410;
	public static final int nav_controller_view_tag = 2131297411;
	public static final int nav_host_fragment = 2131297412;
	public static final int nav_host_fragment_container = 2131297413;
	public static final int navigation_header_container = 2131297414;
	public static final int nestedScrollView = 2131297415;
	public static final int networkHintText = 2131297416;
	public static final int network_button = 2131297417;
	public static final int network_error_layout = 2131297418;
	public static final int network_hint = 2131297419;
	public static final int network_image = 2131297420;
	public static final int neutralImageView = 2131297421;
	public static final int neutralLayout = 2131297422;
	public static final int never = 2131297423;
	public static final int never_display = 2131297424;
	/**
	 * nextButton (2131297425) and nextButton2 (2131297426) are adjacent, and nextTextView follows
	 * at 2131297427.
	 */
	public static final int nextButton = 2131297425;
	public static final int nextButton2 = 2131297426;
	public static final int nextTextView = 2131297427;
	public static final int next_action_icon = 2131297428;
	public static final int nickNameTextView = 2131297429;
	public static final int nicknameEditText = 2131297430;
	public static final int nicknameImageView = 2131297431;
	public static final int nicknameLayout = 2131297432;
	public static final int nicknameTextView = 2131297433;
	public static final int noMenstruationImageView = 2131297434;
	public static final int noMessageTextView = 2131297435;
	public static final int noRankTextView = 2131297436;
	public static final int noRecordTextView = 2131297437;
	public static final int noScroll = 2131297438;
	public static final int noUserLayout = 2131297439;
	public static final int no_history = 2131297440;
	public static final int no_history_layout = 2131297441;
	public static final int no_plan_icon = 2131297442;
	public static final int no_recommen_icon = 2131297443;
	public static final int no_recommen_title = 2131297444;
	public static final int none = 2131297445;
	public static final int normal = 2131297446;
	public static final int notComeImageView = 2131297447;
	public static final int notInPeriod = 2131297448;
	public static final int notification_background = 2131297449;
	public static final int notification_bar_image = 2131297450;
	public static final int notification_large_icon1 = 2131297451;
	public static final int notification_large_icon2 = 2131297452;
	public static final int notification_main_column = 2131297453;
	public static final int notification_main_column_container = 2131297454;
	public static final int notification_text = 2131297455;
	public static final int notification_title = 2131297456;
	public static final int notifyListFragment = 2131297457;
	public static final int numIndicator = 2131297458;
	public static final int numIndicatorInside = 2131297459;
	public static final int numText = 2131297460;
	public static final int numTextView = 2131297461;
	/**
	 * number (2131297462) leads number1 to number4 (2131297463 to 2131297466), so number + k gives
	 * numberK for k from 1 to 4. number + 5 = 2131297467 is number6.
	 */
	public static final int number = 2131297462;
	public static final int number1 = 2131297463;
	public static final int number2 = 2131297464;
	public static final int number3 = 2131297465;
	public static final int number4 = 2131297466;
	public static final int number6 = 2131297467;
	/**
	 * oKTextView (2131297468) precedes off (2131297469) and okButton (2131297470) because 'K' (75)
	 * sorts below every lowercase letter at the second character.
	 */
	public static final int oKTextView = 2131297468;
	public static final int off = 2131297469;
	public static final int okButton = 2131297470;
	public static final int okLayout = 2131297471;
	public static final int on = 2131297472;
	public static final int onAttachStateChangeListener = 2131297473;
	public static final int onDateChanged = 2131297474;
	public static final int one = 2131297475;
	public static final int open_graph = 2131297476;
	/**
	 * options1 to options3 (2131297477 to 2131297479) come directly before optionspicker
	 * (2131297480), since any digit sorts below 'p'.
	 */
	public static final int options1 = 2131297477;
	public static final int options2 = 2131297478;
	public static final int options3 = 2131297479;
	public static final int optionspicker = 2131297480;
	public static final int ordinary_users_layout = 2131297481;
	public static final int otherButton = 2131297482;
	public static final int otherLoginTextview = 2131297483;
	public static final int otherMedalLayout = 2131297484;
	public static final int otherUserHistogramLayout = 2131297485;
	public static final int otherUserMedalLayout = 2131297486;
	public static final int outdoorBgShape = 2131297487;
	public static final int outdoorContentTextView = 2131297488;
	public static final int outdoorImageView = 2131297489;
	public static final int outdoorRunBgLayout = 2131297490;
	public static final int outdoorSelect = 2131297491;
	public static final int outdoorUnitTextView = 2131297492;
	public static final int outdoorView = 2131297493;
	public static final int outline = 2131297494;
	public static final int outmost_container = 2131297495;
	public static final int outward = 2131297496;
	public static final int paceLayout = 2131297497;
	public static final int paceRecyclerView = 2131297498;
	public static final int paceText = 2131297499;
	public static final int packed = 2131297500;
	public static final int page = 2131297501;
	public static final int parallax = 2131297502;
	public static final int parent = 2131297503;
	public static final int parentPanel = 2131297504;
	public static final int parentRelative = 2131297505;
	public static final int parent_matrix = 2131297506;
	public static final int password_toggle = 2131297507;
	public static final int path = 2131297508;
	public static final int pathRelative = 2131297509;
	public static final int pauseImageView = 2131297510;
	public static final int pauseWindowBackground = 2131297511;
	public static final int pay_chat_ccc = 2131297512;
	public static final int pay_chat_chat_content = 2131297513;
	public static final int pay_chat_content_image = 2131297514;
	public static final int pay_chat_g = 2131297515;
	public static final int pay_chat_george = 2131297516;
	public static final int pay_chat_icon = 2131297517;
	public static final int pay_chat_sinong = 2131297518;
	public static final int pay_chat_teacher_name = 2131297519;
	public static final int pay_finish_end_date = 2131297520;
	public static final int pay_finish_gohome = 2131297521;
	public static final int pay_finish_user_name = 2131297522;
	public static final int pay_finish_user_photo = 2131297523;
	public static final int pay_loading_back = 2131297524;
	public static final int pay_loading_user_name = 2131297525;
	public static final int pay_loading_user_photo = 2131297526;
	public static final int peekHeight = 2131297527;
	public static final int peopleInfoText = 2131297528;
	public static final int peopleNumberTextView = 2131297529;
	public static final int peopleTextView = 2131297530;
	public static final int percent = 2131297531;
	public static final int periscopeLayout = 2131297532;
	public static final int personalInformationItemNameTextView = 2131297533;
	public static final int personalInformationLayout = 2131297534;
	public static final int personalInformationTextView = 2131297535;
	public static final int phoneAccountEditText = 2131297536;
	public static final int phoneLoginButton = 2131297537;
	public static final int phoneNumberEditText = 2131297538;
	public static final int phoneNumberText = 2131297539;
	public static final int pickView = 2131297540;
	public static final int pickViewDay = 2131297541;
	public static final int pickViewMonth = 2131297542;
	public static final int pickViewViewGroup = 2131297543;
	public static final int pickerLayout = 2131297544;
	public static final int pickerView = 2131297545;
	public static final int pickerViewLayout = 2131297546;
	public static final int pin = 2131297547;
	public static final int planNameTextView = 2131297548;
	public static final int planOrderTextView = 2131297549;
	public static final int platformLayout = 2131297550;
	public static final int player_video_recommend = 2131297551;
	public static final int pointTextView = 2131297552;
	public static final int polyLineFatLayout = 2131297553;
	public static final int polyLineLayout = 2131297554;
	public static final int polyLineView = 2131297555;
	public static final int pop_window_robot_single_parent = 2131297556;
	public static final int position = 2131297557;
	public static final int positionImageView = 2131297558;
	public static final int postLayout = 2131297559;
	public static final int praiseContentTextView = 2131297560;
	public static final int praiseCountTextView = 2131297561;
	public static final int praiseImageView = 2131297562;
	public static final int praiseLayout = 2131297563;
	public static final int pregnant = 2131297564;
	public static final int pregnantImageView = 2131297565;
	public static final int pressureImageView = 2131297566;
	public static final int pressure_button = 2131297567;
	public static final int privacyPolicyTextView = 2131297568;
	public static final int pro_percent = 2131297569;
	public static final int problemTitleTextView = 2131297570;
	public static final int progress = 2131297571;
	public static final int progressBar = 2131297572;
	public static final int progressView = 2131297573;
	public static final int progress_bar = 2131297574;
	public static final int progress_circular = 2131297575;
	public static final int progress_horizontal = 2131297576;
	public static final int progress_orange = 2131297577;
	public static final int promptContentTextView = 2131297578;
	public static final int promptLayout = 2131297579;
	public static final int promptTextView = 2131297580;
	public static final int promptTitleTextView = 2131297581;
	public static final int providerTextView = 2131297582;
	public static final int purchaseTextView = 2131297583;
	/**
	 * The 13 push_ names run from 2131297584 to 2131297596, and qmuiLayout follows at 2131297597.
	 */
	public static final int push_big_bigtext_defaultView = 2131297584;
	public static final int push_big_bigview_defaultView = 2131297585;
	public static final int push_big_defaultView = 2131297586;
	public static final int push_big_notification = 2131297587;
	public static final int push_big_notification_content = 2131297588;
	public static final int push_big_notification_date = 2131297589;
	public static final int push_big_notification_icon = 2131297590;
	public static final int push_big_notification_icon2 = 2131297591;
	public static final int push_big_notification_title = 2131297592;
	public static final int push_big_pic_default_Content = 2131297593;
	public static final int push_big_text_notification_area = 2131297594;
	public static final int push_pure_bigview_banner = 2131297595;
	public static final int push_pure_bigview_expanded = 2131297596;
	/**
	 * qmuiLayout (2131297597) precedes the 23 qmui_ names (2131297598 to 2131297620) because 'L'
	 * (76) is below '_' (95).
	 */
	public static final int qmuiLayout = 2131297597;
	public static final int qmui_bottom_sheet_cancel = 2131297598;
	public static final int qmui_bottom_sheet_title = 2131297599;
	public static final int qmui_click_debounce_action = 2131297600;
	public static final int qmui_click_timestamp = 2131297601;
	public static final int qmui_dialog_content_id = 2131297602;
	public static final int qmui_dialog_edit_input = 2131297603;
	public static final int qmui_dialog_edit_right_icon = 2131297604;
	public static final int qmui_dialog_operator_layout_id = 2131297605;
	public static final int qmui_dialog_title_id = 2131297606;
	public static final int qmui_do_not_intercept_keyboard_inset = 2131297607;
	public static final int qmui_group_list_view = 2131297608;
	public static final int qmui_popup_close_btn_id = 2131297609;
	public static final int qmui_skin_adapter = 2131297610;
	public static final int qmui_skin_apply_listener = 2131297611;
	public static final int qmui_skin_current = 2131297612;
	public static final int qmui_skin_default_attr_provider = 2131297613;
	public static final int qmui_skin_skip_for_maker = 2131297614;
	public static final int qmui_skin_value = 2131297615;
	public static final int qmui_tab_segment_item_id = 2131297616;
	public static final int qmui_topbar_item_left_back = 2131297617;
	public static final int qmui_view_can_not_cache_tag = 2131297618;
	public static final int qmui_view_offset_helper = 2131297619;
	public static final int qmui_window_inset_keyboard_area_consumer = 2131297620;
	public static final int qqLayout = 2131297621;
	public static final int qqLoginButton = 2131297622;
	public static final int qqLoginRelativeLayout = 2131297623;
	public static final int qrImageView = 2131297624;
	public static final int queryButton = 2131297625;
	public static final int question1TextView = 2131297626;
	public static final int question2EditLayout = 2131297627;
	public static final int question2TextView = 2131297628;
	public static final int questionMark = 2131297629;
	public static final int questionMarkImageView = 2131297630;
	/**
	 * radio (2131297631) is followed by radioButton1 to radioButton4 (2131297632 to 2131297635),
	 * then radioGroup (2131297636), radio_group (2131297637), radio_group_lv and radio_group_time.
	 * radioGroup and radio_group are separate values one apart.
	 */
	public static final int radio = 2131297631;
	public static final int radioButton1 = 2131297632;
	public static final int radioButton2 = 2131297633;
	public static final int radioButton3 = 2131297634;
	public static final int radioButton4 = 2131297635;
	public static final int radioGroup = 2131297636;
	public static final int radio_group = 2131297637;
	public static final int radio_group_lv = 2131297638;
	public static final int radio_group_time = 2131297639;
	public static final int radiusImageView = 2131297640;
	public static final int rankImageView = 2131297641;
	public static final int rankLayout = 2131297642;
	public static final int rankTextView = 2131297643;
	public static final int rankTrackingArrowView = 2131297644;
	public static final int rankingTextView = 2131297645;
	public static final int ranking_icon_image = 2131297646;
	public static final int ranking_text = 2131297647;
	public static final int ratingBarDescText = 2131297648;
	public static final int ratingImage = 2131297649;
	public static final int ratio = 2131297650;
	/**
	 * rb_all_lv and rb_all_time (2131297651, 2131297652) come before rb_lv1 to rb_lv5 (2131297653
	 * to 2131297657). After those come rb_time_20, rb_time_30 and rb_time_40 (2131297658 to
	 * 2131297660). rb_lv1 + (k - 1) gives rb_lvK for k from 1 to 5.
	 */
	public static final int rb_all_lv = 2131297651;
	public static final int rb_all_time = 2131297652;
	public static final int rb_lv1 = 2131297653;
	public static final int rb_lv2 = 2131297654;
	public static final int rb_lv3 = 2131297655;
	public static final int rb_lv4 = 2131297656;
	public static final int rb_lv5 = 2131297657;
	public static final int rb_time_20 = 2131297658;
	public static final int rb_time_30 = 2131297659;
	public static final int rb_time_40 = 2131297660;
	public static final int reRecommendCourseLayout = 2131297661;
	public static final int reSearchLayout = 2131297662;
	public static final int re_tip_dialog = 2131297663;
	public static final int readNumberTextView = 2131297664;
	public static final int real_tab_content = 2131297665;
	/**
	 * reason1 to reason3 hold 2131297666 to 2131297668, and reasonTitle follows at 2131297669
	 * because 'T' sorts above the digits.
	 */
	public static final int reason1 = 2131297666;
	public static final int reason2 = 2131297667;
	public static final int reason3 = 2131297668;
	public static final int reasonTitle = 2131297669;
	public static final int recommendFinishLayout = 2131297670;
	public static final int recommendPlanLayout = 2131297671;
	public static final int recommend_parent = 2131297672;
	public static final int recommend_plan_background = 2131297673;
	public static final int recommendedReasonsTextView = 2131297674;
	public static final int recordDistanceTextView = 2131297675;
	public static final int recordStateTextView = 2131297676;
	public static final int record_summary_top_bar = 2131297677;
	public static final int recordsLayout = 2131297678;
	public static final int rectangles = 2131297679;
	public static final int recyclerView = 2131297680;
	public static final int recycler_view_voice_download = 2131297681;
	public static final int registerMailLayout = 2131297682;
	/**
	 * relativeLayout2 and relativeLayout3 are relativeLayout + 1 and + 2 (2131297684, 2131297685).
	 */
	public static final int relativeLayout = 2131297683;
	public static final int relativeLayout2 = 2131297684;
	public static final int relativeLayout3 = 2131297685;
	public static final int resetPasswordTextView = 2131297686;
	public static final int restLayout = 2131297687;
	public static final int restTextView = 2131297688;
	public static final int restart = 2131297689;
	public static final int resultView = 2131297690;
	public static final int resumeImageView = 2131297691;
	public static final int reverse = 2131297692;
	public static final int reverseSawtooth = 2131297693;
	public static final int rewardCancelView = 2131297694;
	public static final int rewardDescTextView = 2131297695;
	public static final int rewardTextView = 2131297696;
	public static final int right = 2131297697;
	/**
	 * rightArrow1ImageView (2131297698) and rightArrow2ImageView (2131297699) come before
	 * rightArrowImageView (2131297700). Digits (48 to 57) sort below 'I' (73), so the unnumbered
	 * name comes last here.
	 */
	public static final int rightArrow1ImageView = 2131297698;
	public static final int rightArrow2ImageView = 2131297699;
	public static final int rightArrowImageView = 2131297700;
	public static final int rightHandBackgroundView = 2131297701;
	public static final int rightHandImageView = 2131297702;
	public static final int rightHandLayout = 2131297703;
	public static final int rightHandTextView = 2131297704;
	public static final int rightToLeft = 2131297705;
	public static final int right_icon = 2131297706;
	public static final int right_side = 2131297707;
	public static final int right_text = 2131297708;
	public static final int rl_angle = 2131297709;
	public static final int rl_coure_plan_list = 2131297710;
	public static final int rl_distance = 2131297711;
	public static final int rl_fast_speed = 2131297712;
	public static final int rl_information_display = 2131297713;
	public static final int rl_time = 2131297714;
	public static final int robot_pop_content = 2131297715;
	public static final int robot_pop_title = 2131297716;
	public static final int robot_pop_window_content = 2131297717;
	public static final int rocket = 2131297718;
	public static final int rootLayout = 2131297719;
	public static final int rootRelativeLayout = 2131297720;
	public static final int rootView = 2131297721;
	public static final int rounded = 2131297722;
	public static final int row_index_key = 2131297723;
	public static final int rulesTextView = 2131297724;
	public static final int runDaysTextView = 2131297725;
	public static final int runDetailPickView = 2131297726;
	public static final int runInformationLayout = 2131297727;
	public static final int runTimesTextView = 2131297728;
	public static final int runTypePickView = 2131297729;
	public static final int run_content_layout = 2131297730;
	public static final int runningContentLayout = 2131297731;
	public static final int runningItem1 = 2131297732;
	public static final int runningItem2 = 2131297733;
	/**
	 * The 19 rv_ names cover 2131297734 to 2131297752, and runningItem2 just above them is
	 * 2131297733.
	 */
	public static final int rv_ablum_select = 2131297734;
	public static final int rv_action = 2131297735;
	public static final int rv_album = 2131297736;
	public static final int rv_album_content = 2131297737;
	public static final int rv_album_special = 2131297738;
	public static final int rv_body_part = 2131297739;
	public static final int rv_comment = 2131297740;
	public static final int rv_coure_class = 2131297741;
	public static final int rv_feed_back_comment = 2131297742;
	public static final int rv_feed_back_type = 2131297743;
	public static final int rv_image = 2131297744;
	public static final int rv_question = 2131297745;
	public static final int rv_recommend = 2131297746;
	public static final int rv_record = 2131297747;
	public static final int rv_select = 2131297748;
	public static final int rv_statistic_data = 2131297749;
	public static final int rv_topbar = 2131297750;
	public static final int rv_train_point = 2131297751;
	public static final int rv_type = 2131297752;
	public static final int save_non_transition_alpha = 2131297753;
	public static final int save_overlay_view = 2131297754;
	public static final int sawtooth = 2131297755;
	public static final int scale = 2131297756;
	public static final int scaleImageView = 2131297757;
	public static final int scalesNotConnectLayout = 2131297758;
	public static final int scanTreadmillLayout = 2131297759;
	public static final int screen = 2131297760;
	public static final int scroll = 2131297761;
	public static final int scrollIndicatorDown = 2131297762;
	public static final int scrollIndicatorUp = 2131297763;
	public static final int scrollView = 2131297764;
	public static final int scroll_layout = 2131297765;
	public static final int scroll_view_content = 2131297766;
	public static final int scrollable = 2131297767;
	public static final int searchMonitorLayout = 2131297768;
	public static final int search_badge = 2131297769;
	public static final int search_bar = 2131297770;
	public static final int search_button = 2131297771;
	public static final int search_close_btn = 2131297772;
	public static final int search_edit_frame = 2131297773;
	public static final int search_go_btn = 2131297774;
	public static final int search_mag_icon = 2131297775;
	public static final int search_plate = 2131297776;
	public static final int search_src_text = 2131297777;
	public static final int search_voice_btn = 2131297778;
	public static final int second = 2131297779;
	public static final int secondPicker = 2131297780;
	public static final int selectCourseTextView = 2131297781;
	public static final int selectOutdoorTypeRelativeLayout = 2131297782;
	public static final int selectTextView = 2131297783;
	public static final int selectWeightLayout = 2131297784;
	public static final int select_dialog_listview = 2131297785;
	public static final int selected = 2131297786;
	public static final int selectedItemDistanceTextView = 2131297787;
	public static final int selectedItemTimeTextView = 2131297788;
	public static final int selected_mark = 2131297789;
	public static final int selection_type = 2131297790;
	public static final int sendBarrageImageView = 2131297791;
	public static final int sendBarrageLayout = 2131297792;
	public static final int sendBarrageTextView = 2131297793;
	public static final int setInformationLayout = 2131297794;
	public static final int settingImageView = 2131297795;
	public static final int settingLayout = 2131297796;
	public static final int shadowView = 2131297797;
	public static final int shareAccomplishmentTextView = 2131297798;
	public static final int shareImageView = 2131297799;
	public static final int shareLayout = 2131297800;
	public static final int shareLogoImage = 2131297801;
	public static final int shortcut = 2131297802;
	public static final int showCustom = 2131297803;
	public static final int showHome = 2131297804;
	public static final int showTitle = 2131297805;
	public static final int simpleTitle = 2131297806;
	public static final int simpleVoiceImageView = 2131297807;
	public static final int sin = 2131297808;
	public static final int size_layout = 2131297809;
	public static final int skipCollapsed = 2131297810;
	/**
	 * skipOneItemTextView (2131297811), skipThreeItemTextView (2131297812) and skipTwoItemTextView
	 * (2131297813) follow the spelling One, Three, Two. The values therefore do not rise with the
	 * number named.
	 */
	public static final int skipOneItemTextView = 2131297811;
	public static final int skipThreeItemTextView = 2131297812;
	public static final int skipTwoItemTextView = 2131297813;
	public static final int slide = 2131297814;
	public static final int slowDownTextViw = 2131297815;
	public static final int small = 2131297816;
	public static final int smallGoalAmountTextView = 2131297817;
	public static final int smallGoalBonusContent = 2131297818;
	public static final int smallGoalBonusTextView = 2131297819;
	public static final int smallGoalDescription = 2131297820;
	public static final int smallGoalHint = 2131297821;
	public static final int smallGoalPeopleList = 2131297822;
	public static final int smallGoalRecordTitleBar = 2131297823;
	public static final int smallGoalRegisterTextView = 2131297824;
	public static final int smallGoalRightArrowImageView = 2131297825;
	public static final int smallGoalRunStateTextView = 2131297826;
	public static final int smallGoalStatusTextView = 2131297827;
	public static final int smallGoalTitle = 2131297828;
	public static final int smallGoalTitleTextView = 2131297829;
	public static final int smallGoalTopBar = 2131297830;
	public static final int smallGoalUnfinishedTextView = 2131297831;
	public static final int smallLabel = 2131297832;
	public static final int small_goal_card_parent = 2131297833;
	public static final int snackbar_action = 2131297834;
	public static final int snackbar_text = 2131297835;
	public static final int snap = 2131297836;
	public static final int snapMargins = 2131297837;
	public static final int software = 2131297838;
	public static final int someThingButton = 2131297839;
	public static final int spacer = 2131297840;
	public static final int speedDownImageView = 2131297841;
	public static final int speedDownInstructionTextView = 2131297842;
	public static final int speedDownTextView = 2131297843;
	public static final int speedFreeUnitTextView = 2131297844;
	public static final int speedLayout = 2131297845;
	public static final int speedMinusImageView = 2131297846;
	public static final int speedPlusImageView = 2131297847;
	/**
	 * speedTextView (2131297848), speedTextView2 (2131297849) and speedTextView_freeRun
	 * (2131297850) repeat the pattern of durationTextView: digit variant first, underscore variant
	 * second.
	 */
	public static final int speedTextView = 2131297848;
	public static final int speedTextView2 = 2131297849;
	public static final int speedTextView_freeRun = 2131297850;
	public static final int speedUnitTextView = 2131297851;
	public static final int speedUpEditTextView = 2131297852;
	public static final int speedUpImageView = 2131297853;
	public static final int speedUpTextView = 2131297854;
	public static final int spherical_view = 2131297855;
	public static final int spline = 2131297856;
	public static final int split_action_bar = 2131297857;
	public static final int split_line = 2131297858;
	public static final int sportBackgroundImageView = 2131297859;
	public static final int sportLayout = 2131297860;
	public static final int spread = 2131297861;
	public static final int spread_inside = 2131297862;
	public static final int square = 2131297863;
	public static final int src_atop = 2131297864;
	public static final int src_in = 2131297865;
	public static final int src_over = 2131297866;
	public static final int standard = 2131297867;
	public static final int starView = 2131297868;
	public static final int start = 2131297869;
	public static final int startButton = 2131297870;
	public static final int startButtonRelativeLayout = 2131297871;
	public static final int startButtonTextView = 2131297872;
	public static final int startCourseLayout = 2131297873;
	public static final int startCourseTextView = 2131297874;
	public static final int startHorizontal = 2131297875;
	public static final int startRunTogetherView = 2131297876;
	public static final int startTextView = 2131297877;
	public static final int startToEnd = 2131297878;
	public static final int startUseButton = 2131297879;
	public static final int startVertical = 2131297880;
	public static final int startZeroCorrection = 2131297881;
	public static final int start_beginner_guide_button = 2131297882;
	public static final int start_button_parent = 2131297883;
	public static final int start_container_nav = 2131297884;
	public static final int start_pressure_button = 2131297885;
	public static final int start_rowing_containerfragment = 2131297886;
	public static final int start_scan_button = 2131297887;
	public static final int start_treadmill_containerfragment = 2131297888;
	public static final int staticLayout = 2131297889;
	public static final int staticPostLayout = 2131297890;
	public static final int statsLayout = 2131297891;
	public static final int statusTitleTextView = 2131297892;
	public static final int status_bar_latest_event_content = 2131297893;
	public static final int stepTextView = 2131297894;
	public static final int stop = 2131297895;
	public static final int stopButton = 2131297896;
	public static final int stop_pressure_button = 2131297897;
	public static final int strengthLayout = 2131297898;
	public static final int stretch = 2131297899;
	public static final int strugglingImageView = 2131297900;
	public static final int strugglingLayout = 2131297901;
	public static final int submenuarrow = 2131297902;
	public static final int submit_area = 2131297903;
	public static final int suitableImageView = 2131297904;
	public static final int suitableLayout = 2131297905;
	public static final int sumLayout = 2131297906;
	public static final int sumLayout2 = 2131297907;
	public static final int surface_container = 2131297908;
	public static final int surface_view = 2131297909;
	public static final int swipe = 2131297910;
	public static final int swipeLayout = 2131297911;
	public static final int swipe_refresh_record = 2131297912;
	public static final int swipe_refresh_widget = 2131297913;
	public static final int swipe_start_home = 2131297914;
	public static final int switchButton = 2131297915;
	public static final int switchButtonLayout = 2131297916;
	public static final int switchMultiButton = 2131297917;
	public static final int switcher = 2131297918;
	public static final int systemMessageRecyclerView = 2131297919;
	public static final int system_meaasge_nav = 2131297920;
	public static final int tabLayout = 2131297921;
	public static final int tabMode = 2131297922;
	public static final int tab_layout = 2131297923;
	public static final int tab_widget_item_dot = 2131297924;
	public static final int tab_widget_item_image = 2131297925;
	public static final int tab_widget_item_layout = 2131297926;
	public static final int tab_widget_item_text = 2131297927;
	/**
	 * tag1 and tag2 (2131297928, 2131297929) come before tagFlowLayout and tagText. tags1TextView
	 * to tags3TextView later hold 2131297940 to 2131297942, because 's' (115) sorts above '_' and
	 * the tag_ names sit in between.
	 */
	public static final int tag1 = 2131297928;
	public static final int tag2 = 2131297929;
	public static final int tagFlowLayout = 2131297930;
	public static final int tagText = 2131297931;
	public static final int tag_accessibility_actions = 2131297932;
	public static final int tag_accessibility_clickable_spans = 2131297933;
	public static final int tag_accessibility_heading = 2131297934;
	public static final int tag_accessibility_pane_title = 2131297935;
	public static final int tag_screen_reader_focusable = 2131297936;
	public static final int tag_transition_group = 2131297937;
	public static final int tag_unhandled_key_event_manager = 2131297938;
	public static final int tag_unhandled_key_listeners = 2131297939;
	public static final int tags1TextView = 2131297940;
	public static final int tags2TextView = 2131297941;
	public static final int tags3TextView = 2131297942;
	public static final int tagsRecyclerView = 2131297943;
	public static final int targetOutdoorTitleTextView = 2131297944;
	public static final int termOfUseLayout = 2131297945;
	public static final int termOfUseTextView = 2131297946;
	public static final int termsOfUserTextView = 2131297947;
	public static final int testLayout = 2131297948;
	public static final int testText = 2131297949;
	public static final int test_button = 2131297950;
	public static final int test_checkbox_android_button_tint = 2131297951;
	public static final int test_checkbox_app_button_tint = 2131297952;
	public static final int test_radiobutton_android_button_tint = 2131297953;
	public static final int test_radiobutton_app_button_tint = 2131297954;
	/**
	 * text1 to text4 (2131297956 to 2131297959) follow text (2131297955), so text + k gives textK
	 * for k from 1 to 4.
	 */
	public static final int text = 2131297955;
	public static final int text1 = 2131297956;
	public static final int text2 = 2131297957;
	public static final int text3 = 2131297958;
	public static final int text4 = 2131297959;
	public static final int textDay = 2131297960;
	public static final int textEnd = 2131297961;
	public static final int textSpacerNoButtons = 2131297962;
	public static final int textSpacerNoTitle = 2131297963;
	public static final int textStart = 2131297964;
	public static final int textTop = 2131297965;
	/**
	 * textView1 and textView2 (2131297967, 2131297968) follow textView (2131297966) directly, then
	 * textWatcher follows.
	 */
	public static final int textView = 2131297966;
	public static final int textView1 = 2131297967;
	public static final int textView2 = 2131297968;
	public static final int textWatcher = 2131297969;
	public static final int text_input_end_icon = 2131297970;
	public static final int text_input_error_icon = 2131297971;
	public static final int text_input_start_icon = 2131297972;
	public static final int text_view_treadmill = 2131297973;
	public static final int text_view_wechat_timeline = 2131297974;
	public static final int textinput_counter = 2131297975;
	public static final int textinput_error = 2131297976;
	public static final int textinput_helper_text = 2131297977;
	public static final int textinput_placeholder = 2131297978;
	public static final int textinput_prefix_text = 2131297979;
	public static final int textinput_suffix_text = 2131297980;
	public static final int texture_view = 2131297981;
	public static final int textview_wechat_session = 2131297982;
	public static final int thirdPicker = 2131297983;
	public static final int third_app_dl_progress_text = 2131297984;
	public static final int third_app_dl_progressbar = 2131297985;
	public static final int third_app_warn_text = 2131297986;
	public static final int this_week_info = 2131297987;
	public static final int thumbUpLayout = 2131297988;
	public static final int time = 2131297989;
	public static final int timeLayout = 2131297990;
	public static final int timeTextView = 2131297991;
	public static final int time_task = 2131297992;
	public static final int timepicker = 2131297993;
	/**
	 * title (2131297994) and title1 (2131297995) are adjacent, and titleBackground follows at
	 * 2131297996.
	 */
	public static final int title = 2131297994;
	public static final int title1 = 2131297995;
	public static final int titleBackground = 2131297996;
	public static final int titleDivider = 2131297997;
	public static final int titleDividerNoCustom = 2131297998;
	public static final int titleImageView = 2131297999;
	public static final int titleLayout = 2131298000;
	public static final int titleQuestionView = 2131298001;
	public static final int titleRelativeLayout = 2131298002;
	public static final int titleTextView = 2131298003;
	public static final int titleView = 2131298004;
	public static final int title_layout = 2131298005;
	public static final int title_line = 2131298006;
	public static final int title_pop_window = 2131298007;
	public static final int title_template = 2131298008;
	public static final int title_text_view = 2131298009;
	public static final int toBindDeviceTextView = 2131298010;
	/**
	 * to_next (2131298011) is followed by to_next0 to to_next4 (2131298012 to 2131298016). So
	 * to_next0 + k gives to_nextK for k from 0 to 4, while to_next + 1 reaches to_next0, not
	 * to_next1.
	 */
	public static final int to_next = 2131298011;
	public static final int to_next0 = 2131298012;
	public static final int to_next1 = 2131298013;
	public static final int to_next2 = 2131298014;
	public static final int to_next3 = 2131298015;
	public static final int to_next4 = 2131298016;
	public static final int todayContent = 2131298017;
	public static final int toggle = 2131298018;
	public static final int tooEasyImageView = 2131298019;
	public static final int tooEasyLayout = 2131298020;
	public static final int toolbar_title = 2131298021;
	public static final int top = 2131298022;
	public static final int topHintView = 2131298023;
	public static final int topLayout = 2131298024;
	/**
	 * topLine (2131298025) and topLine2 (2131298026) are adjacent. top_line, a separate constant,
	 * comes six places later at 2131298031 after the topPanel, topTitleTextView, top_bar and
	 * top_bar_layout names.
	 */
	public static final int topLine = 2131298025;
	public static final int topLine2 = 2131298026;
	public static final int topPanel = 2131298027;
	public static final int topTitleTextView = 2131298028;
	public static final int top_bar = 2131298029;
	public static final int top_bar_layout = 2131298030;
	public static final int top_line = 2131298031;
	public static final int topbar_left_button = 2131298032;
	public static final int topbar_right_button = 2131298033;
	public static final int totalCountTextView = 2131298034;
	public static final int totalDayTextView = 2131298035;
	public static final int totalDistanceTextView = 2131298036;
	public static final int totalDurationTextView = 2131298037;
	public static final int totalHeatTextView = 2131298038;
	public static final int touch_outside = 2131298039;
	public static final int trackImageView = 2131298040;
	public static final int trackLayout = 2131298041;
	public static final int trackPointView = 2131298042;
	public static final int transitionToEnd = 2131298043;
	public static final int transitionToStart = 2131298044;
	public static final int transition_current_scene = 2131298045;
	public static final int transition_layout_save = 2131298046;
	public static final int transition_position = 2131298047;
	public static final int transition_scene_layoutid_cache = 2131298048;
	public static final int transition_transform = 2131298049;
	public static final int treadmillArrowView = 2131298050;
	public static final int treadmillLayout = 2131298051;
	public static final int treadmillLayout_BindingPhone = 2131298052;
	public static final int treadmillLayout_BindingWeChat = 2131298053;
	public static final int treadmillLayout_menstruation = 2131298054;
	public static final int treadmillLayout_voice = 2131298055;
	public static final int treadmillTextVew = 2131298056;
	public static final int treadmillTypeEditText = 2131298057;
	public static final int treadmill_bind_parent = 2131298058;
	public static final int treadmill_search_failure_desc = 2131298059;
	public static final int triangle = 2131298060;
	public static final int trm_menu_item_icon = 2131298061;
	public static final int trm_menu_item_text = 2131298062;
	public static final int trm_recyclerview = 2131298063;
	/**
	 * tvTitle (2131298064) and tv_title (2131298201) are 137 apart, because tvTitle sorts before
	 * every tv_ name ('T' is below '_').
	 */
	public static final int tvTitle = 2131298064;
	/**
	 * The 180 tv_ names run without a break from 2131298065 to 2131298244. Any two of them differ
	 * by their distance apart in this listing.
	 */
	public static final int tv_advice_row_rate_num = 2131298065;
	public static final int tv_album_content = 2131298066;
	public static final int tv_album_content_content = 2131298067;
	public static final int tv_album_content_title = 2131298068;
	public static final int tv_album_length = 2131298069;
	public static final int tv_album_plan_list_title = 2131298070;
	public static final int tv_album_title = 2131298071;
	public static final int tv_all_resume = 2131298072;
	public static final int tv_all_resume_title = 2131298073;
	public static final int tv_all_sport_info = 2131298074;
	public static final int tv_alories_desc = 2131298075;
	public static final int tv_basal_metabolism_desc = 2131298076;
	public static final int tv_bind_device = 2131298077;
	public static final int tv_ble_disconnect = 2131298078;
	public static final int tv_body_part = 2131298079;
	public static final int tv_buy_time = 2131298080;
	public static final int tv_calorie = 2131298081;
	public static final int tv_change_device = 2131298082;
	public static final int tv_coach_message = 2131298083;
	public static final int tv_coach_name = 2131298084;
	public static final int tv_coming_soon = 2131298085;
	public static final int tv_comment = 2131298086;
	public static final int tv_content = 2131298087;
	public static final int tv_count_down_num = 2131298088;
	public static final int tv_count_down_title = 2131298089;
	public static final int tv_coure_plan_distance_num = 2131298090;
	public static final int tv_coure_plan_list_title = 2131298091;
	public static final int tv_coure_plan_name = 2131298092;
	public static final int tv_coure_plan_time_num = 2131298093;
	public static final int tv_coure_title = 2131298094;
	public static final int tv_course_level_name = 2131298095;
	public static final int tv_course_name = 2131298096;
	public static final int tv_course_order = 2131298097;
	public static final int tv_date = 2131298098;
	public static final int tv_desc = 2131298099;
	public static final int tv_description = 2131298100;
	public static final int tv_device_name = 2131298101;
	public static final int tv_distance = 2131298102;
	public static final int tv_distance_desc = 2131298103;
	public static final int tv_duration = 2131298104;
	public static final int tv_end_time = 2131298105;
	public static final int tv_fast_speed = 2131298106;
	public static final int tv_feed_back_title = 2131298107;
	public static final int tv_finis_duration = 2131298108;
	public static final int tv_finish_avaspeed = 2131298109;
	public static final int tv_finish_calorie = 2131298110;
	public static final int tv_finish_calorie_title = 2131298111;
	public static final int tv_finish_distance = 2131298112;
	public static final int tv_finish_metabolism = 2131298113;
	public static final int tv_finish_metabolism_title = 2131298114;
	public static final int tv_finish_state = 2131298115;
	public static final int tv_finish_symbolize = 2131298116;
	public static final int tv_foot_control_type = 2131298117;
	public static final int tv_frequency_icon = 2131298118;
	public static final int tv_frequency_num = 2131298119;
	public static final int tv_frequency_title = 2131298120;
	public static final int tv_get_code = 2131298121;
	public static final int tv_gfit_comment = 2131298122;
	public static final int tv_gfit_name = 2131298123;
	public static final int tv_heat = 2131298124;
	public static final int tv_heat_num = 2131298125;
	public static final int tv_heat_title = 2131298126;
	public static final int tv_heat_unit = 2131298127;
	public static final int tv_history_time = 2131298128;
	public static final int tv_hot_course = 2131298129;
	public static final int tv_hot_first = 2131298130;
	public static final int tv_join = 2131298131;
	public static final int tv_join_vip = 2131298132;
	public static final int tv_kcal = 2131298133;
	public static final int tv_lab = 2131298134;
	public static final int tv_lesson_content = 2131298135;
	public static final int tv_lesson_name_level = 2131298136;
	public static final int tv_level = 2131298137;
	public static final int tv_lv_screen = 2131298138;
	public static final int tv_mac = 2131298139;
	public static final int tv_max_pull = 2131298140;
	public static final int tv_max_pull_title = 2131298141;
	public static final int tv_menstruation = 2131298142;
	public static final int tv_msg_content = 2131298143;
	public static final int tv_msg_data = 2131298144;
	public static final int tv_msg_title = 2131298145;
	public static final int tv_name = 2131298146;
	public static final int tv_new_course = 2131298147;
	public static final int tv_new_first = 2131298148;
	public static final int tv_no_plan_content = 2131298149;
	public static final int tv_no_plan_title = 2131298150;
	public static final int tv_not_upload = 2131298151;
	public static final int tv_notice = 2131298152;
	public static final int tv_notify_content = 2131298153;
	public static final int tv_notify_date = 2131298154;
	public static final int tv_notify_title = 2131298155;
	public static final int tv_one_row_resume = 2131298156;
	public static final int tv_one_row_resume_title = 2131298157;
	public static final int tv_only_text = 2131298158;
	public static final int tv_only_text_selelct = 2131298159;
	public static final int tv_only_text_unselect = 2131298160;
	public static final int tv_pay_way = 2131298161;
	public static final int tv_percent = 2131298162;
	public static final int tv_plan_name = 2131298163;
	public static final int tv_power = 2131298164;
	public static final int tv_power_title = 2131298165;
	public static final int tv_prompt = 2131298166;
	public static final int tv_question = 2131298167;
	public static final int tv_question_num = 2131298168;
	public static final int tv_recommend_speed = 2131298169;
	public static final int tv_record_title = 2131298170;
	public static final int tv_record_title_distance = 2131298171;
	public static final int tv_resistance_num = 2131298172;
	public static final int tv_resistance_title = 2131298173;
	public static final int tv_row_distance = 2131298174;
	public static final int tv_row_kcal = 2131298175;
	public static final int tv_row_kcal_title = 2131298176;
	public static final int tv_row_num = 2131298177;
	public static final int tv_row_num_title = 2131298178;
	public static final int tv_row_rate = 2131298179;
	public static final int tv_row_rate_num = 2131298180;
	public static final int tv_row_rate_title = 2131298181;
	public static final int tv_row_time = 2131298182;
	public static final int tv_row_time_title = 2131298183;
	public static final int tv_rpm = 2131298184;
	public static final int tv_run_info_title = 2131298185;
	public static final int tv_run_time = 2131298186;
	public static final int tv_skip = 2131298187;
	public static final int tv_small_complete = 2131298188;
	public static final int tv_small_goal = 2131298189;
	public static final int tv_speed = 2131298190;
	public static final int tv_speed_title = 2131298191;
	public static final int tv_sport_duration = 2131298192;
	public static final int tv_start_all_album = 2131298193;
	public static final int tv_start_all_course = 2131298194;
	public static final int tv_start_time = 2131298195;
	public static final int tv_text = 2131298196;
	public static final int tv_text_with_icon = 2131298197;
	public static final int tv_time = 2131298198;
	public static final int tv_time_desc = 2131298199;
	public static final int tv_time_screen = 2131298200;
	public static final int tv_title = 2131298201;
	public static final int tv_toast_message = 2131298202;
	public static final int tv_top_bar_status = 2131298203;
	public static final int tv_top_bar_title = 2131298204;
	public static final int tv_train_point_title = 2131298205;
	public static final int tv_training_equipment = 2131298206;
	public static final int tv_type = 2131298207;
	public static final int tv_type_menstruation = 2131298208;
	public static final int tv_unfinish_sport_content = 2131298209;
	public static final int tv_unfinish_sport_name = 2131298210;
	public static final int tv_unpair = 2131298211;
	public static final int tv_update = 2131298212;
	public static final int tv_user_comment = 2131298213;
	public static final int tv_user_dec = 2131298214;
	/**
	 * tv_user_name1 and tv_user_name2 (2131298216, 2131298217) follow tv_user_name (2131298215).
	 * They are followed in turn by tv_user_name_is and tv_user_name_no (2131298218, 2131298219),
	 * since digits sort below '_'.
	 */
	public static final int tv_user_name = 2131298215;
	public static final int tv_user_name1 = 2131298216;
	public static final int tv_user_name2 = 2131298217;
	public static final int tv_user_name_is = 2131298218;
	public static final int tv_user_name_no = 2131298219;
	/**
	 * tv_user_time1 and tv_user_time2 sit at tv_user_time + 1 and + 2 (2131298221, 2131298222).
	 */
	public static final int tv_user_time = 2131298220;
	public static final int tv_user_time1 = 2131298221;
	public static final int tv_user_time2 = 2131298222;
	public static final int tv_video_action_name = 2131298223;
	public static final int tv_video_class = 2131298224;
	public static final int tv_video_lesson_content = 2131298225;
	public static final int tv_video_lesson_name = 2131298226;
	public static final int tv_video_lesson_num = 2131298227;
	public static final int tv_video_recommend_video_desc = 2131298228;
	public static final int tv_video_recommend_video_name = 2131298229;
	/**
	 * tv_vip_Privacy (2131298230) precedes tv_vip_agreement (2131298231) because 'P' (80) sorts
	 * below 'a' (97). Capitalized suffixes jump ahead of lowercase ones.
	 */
	public static final int tv_vip_Privacy = 2131298230;
	public static final int tv_vip_agreement = 2131298231;
	public static final int tv_vip_cash_title = 2131298232;
	public static final int tv_vip_collection_title = 2131298233;
	public static final int tv_vip_desc = 2131298234;
	public static final int tv_vip_end_time = 2131298235;
	public static final int tv_vip_flower_title = 2131298236;
	public static final int tv_vip_info_content = 2131298237;
	public static final int tv_vip_rocket_title = 2131298238;
	public static final int tv_voice_control = 2131298239;
	public static final int tv_voice_packets = 2131298240;
	public static final int tv_voice_title = 2131298241;
	public static final int tv_week_num = 2131298242;
	public static final int tv_wheel_cancel = 2131298243;
	public static final int tv_wheel_ok = 2131298244;
	public static final int type_circle = 2131298245;
	public static final int type_rect = 2131298246;
	public static final int unBindLayout = 2131298247;
	public static final int unchecked = 2131298248;
	public static final int unfinish_promt_image = 2131298249;
	public static final int unfinish_sprot_parent = 2131298250;
	public static final int uniform = 2131298251;
	public static final int unitFatTextView = 2131298252;
	public static final int unitKgLayout = 2131298253;
	public static final int unitKgTextView = 2131298254;
	public static final int unitLayout = 2131298255;
	public static final int unitTextView = 2131298256;
	public static final int unknown = 2131298257;
	public static final int unlabeled = 2131298258;
	public static final int unreadMessageImage = 2131298259;
	public static final int up = 2131298260;
	public static final int updateItemLayout = 2131298261;
	public static final int updateLayout = 2131298262;
	public static final int updatePromptTextView = 2131298263;
	public static final int updateTitleTextView = 2131298264;
	public static final int upush_notification1 = 2131298265;
	public static final int upush_notification2 = 2131298266;
	public static final int useInstructionTextView = 2131298267;
	public static final int useLogo = 2131298268;
	public static final int userIdTextView = 2131298269;
	public static final int userLayout1 = 2131298270;
	public static final int userNameTextView = 2131298271;
	public static final int userRunInfoLayout = 2131298272;
	public static final int user_head_layout = 2131298273;
	public static final int verificationCodeEditText = 2131298274;
	public static final int verificationCodeLayout = 2131298275;
	public static final int versionTextView = 2131298276;
	public static final int version_layout = 2131298277;
	public static final int version_textview = 2131298278;
	public static final int vertical = 2131298279;
	public static final int videoDownloadLayout = 2131298280;
	public static final int videoHintText = 2131298281;
	public static final int videoLessonRecyclerView = 2131298282;
	public static final int videoLessonRunBuyCheckBox = 2131298283;
	public static final int videoRunBgImageView = 2131298284;
	public static final int videoRunCourseContentTextView = 2131298285;
	public static final int videoRunCourseTitleTextView = 2131298286;
	public static final int videoView = 2131298287;
	public static final int video_lesson_layout = 2131298288;
	public static final int video_no_recommend_card_parent = 2131298289;
	public static final int video_recommend_card_parent = 2131298290;
	public static final int view = 2131298291;
	public static final int viewFlipper = 2131298292;
	public static final int viewLine = 2131298293;
	/**
	 * viewPager (2131298294) and view_pager (2131298299) are five apart, with viewLine's
	 * successors and view_divide_line, view_elliptical_share, view_line and view_offset_helper
	 * between them.
	 */
	public static final int viewPager = 2131298294;
	public static final int view_divide_line = 2131298295;
	public static final int view_elliptical_share = 2131298296;
	public static final int view_line = 2131298297;
	public static final int view_offset_helper = 2131298298;
	public static final int view_pager = 2131298299;
	public static final int view_pager_content = 2131298300;
	public static final int view_pressure_button = 2131298301;
	public static final int view_row_share = 2131298302;
	public static final int view_video = 2131298303;
	/**
	 * view_wheel1 and view_wheel2 (2131298305, 2131298306) follow view_wheel (2131298304).
	 * view_wheel_select follows at 2131298307, after the digits.
	 */
	public static final int view_wheel = 2131298304;
	public static final int view_wheel1 = 2131298305;
	public static final int view_wheel2 = 2131298306;
	public static final int view_wheel_select = 2131298307;
	/**
	 * The vip_ names run from 2131298308 to 2131298331 and precede visible (2131298332), since 'p'
	 * (112) is below 's' (115).
	 */
	public static final int vip_cash_layout = 2131298308;
	public static final int vip_collection_layout = 2131298309;
	public static final int vip_day_text = 2131298310;
	public static final int vip_flower_layout = 2131298311;
	public static final int vip_info_card_parent = 2131298312;
	public static final int vip_iv_user_head = 2131298313;
	public static final int vip_join_title = 2131298314;
	public static final int vip_month_price = 2131298315;
	public static final int vip_name = 2131298316;
	public static final int vip_num_text = 2131298317;
	public static final int vip_original_price = 2131298318;
	public static final int vip_price = 2131298319;
	public static final int vip_right_tag_image = 2131298320;
	public static final int vip_right_tag_text = 2131298321;
	public static final int vip_rocket_layout = 2131298322;
	public static final int vip_setting_content = 2131298323;
	public static final int vip_setting_equity = 2131298324;
	public static final int vip_setting_layout = 2131298325;
	public static final int vip_top_background_relative = 2131298326;
	public static final int vip_top_background_white = 2131298327;
	public static final int vip_top_layout = 2131298328;
	public static final int vip_tv_user_name = 2131298329;
	public static final int vip_tv_vip_info_content = 2131298330;
	public static final int vip_user_head_layout = 2131298331;
	public static final int visible = 2131298332;
	public static final int visible_removing_fragment_view_tag = 2131298333;
	public static final int voiceControlLayout = 2131298334;
	public static final int voiceDownloadLayout = 2131298335;
	public static final int voiceImageView = 2131298336;
	public static final int voice_control_text = 2131298337;
	public static final int voice_text = 2131298338;
	public static final int voice_to_next = 2131298339;
	public static final int voice_type = 2131298340;
	public static final int voice_type_bg = 2131298341;
	public static final int walletItemMoney = 2131298342;
	public static final int walletItemTime = 2131298343;
	public static final int walletItemTitle = 2131298344;
	public static final int walletMoneyTextView = 2131298345;
	public static final int warnInfo = 2131298346;
	public static final int warnInfoTextView = 2131298347;
	public static final int warningTextView = 2131298348;
	public static final int watermarkRelativeLayout = 2131298349;
	public static final int wearHabitTextView = 2131298350;
	public static final int web_view = 2131298351;
	public static final int webviewLayout = 2131298352;
	public static final int wechatLayout = 2131298353;
	public static final int wechatMomentsLayout = 2131298354;
	public static final int wechatShareLayout = 2131298355;
	public static final int wechatTextView = 2131298356;
	public static final int weekButton = 2131298357;
	public static final int weekDayRecyclerView = 2131298358;
	public static final int weekDayTextView = 2131298359;
	public static final int weekIndicator = 2131298360;
	public static final int weekTextView = 2131298361;
	public static final int weekViewLayout = 2131298362;
	public static final int week_small_goal_text = 2131298363;
	public static final int weiboLayout = 2131298364;
	public static final int weiboLoginButton = 2131298365;
	public static final int weiboLoginRelativeLayout = 2131298366;
	public static final int weightFatScaleImageView = 2131298367;
	public static final int weightGPickView = 2131298368;
	public static final int weightKgPickView = 2131298369;
	public static final int weightLayout = 2131298370;
	public static final int weightScaleFragment = 2131298371;
	public static final int weightScaleImageView = 2131298372;
	public static final int weightScaleLayout = 2131298373;
	public static final int weightScaleTextView = 2131298374;
	public static final int weightScaleUseFragment = 2131298375;
	public static final int weightTextView = 2131298376;
	public static final int whatIsGPoint = 2131298377;
	public static final int when_playing = 2131298378;
	public static final int whyRunRadioGroup = 2131298379;
	public static final int withText = 2131298380;
	public static final int withinBounds = 2131298381;
	public static final int wrap = 2131298382;
	public static final int wrap_content = 2131298383;
	/**
	 * All values from 2131296256 through 2131298402 are taken, one per name. A new constant given
	 * any number in that span would therefore duplicate an existing one, and two equal values
	 * cannot both appear as case labels in one switch. A value that must stay distinct has to lie
	 * outside the span.
	 */
	public static final int year = 2131298384;
	public static final int zeroCalibrationOfSensors = 2131298385;
	public static final int zeroCalibrationState = 2131298386;
	public static final int zero_corner_chip = 2131298387;
	public static final int zh = 2131298388;
	public static final int zoom = 2131298389;
	/**
	 * The 13 zxing_ names close the table, from 2131298390 to 2131298402, after zoom (2131298389).
	 */
	public static final int zxing_back_button = 2131298390;
	public static final int zxing_barcode_scanner = 2131298391;
	public static final int zxing_barcode_surface = 2131298392;
	public static final int zxing_camera_closed = 2131298393;
	public static final int zxing_camera_error = 2131298394;
	public static final int zxing_decode = 2131298395;
	public static final int zxing_decode_failed = 2131298396;
	public static final int zxing_decode_succeeded = 2131298397;
	public static final int zxing_possible_result_points = 2131298398;
	public static final int zxing_preview_failed = 2131298399;
	public static final int zxing_prewiew_size_ready = 2131298400;
	public static final int zxing_status_view = 2131298401;
	/**
	 * zxing_viewfinder_view closes the table at 2131298402, which is 2146 above ALT, so the 2147
	 * names leave no gaps. That top value is 16185245 below Integer.MAX_VALUE (2147483647), so
	 * every constant fits in an int without overflow. All values are positive, so neither 0 nor -1
	 * equals any of them.
	 */
	public static final int zxing_viewfinder_view = 2131298402;
}
