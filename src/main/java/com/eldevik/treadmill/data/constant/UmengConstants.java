/*
 * Collects the identifiers the app reports as statistics events, one string constant per tracked
 * action or page; nothing here has state or behaviour. Each string is the event id itself, so
 * changing a value changes what is reported, while renaming a constant changes nothing. The first
 * group uses readable ids and the rest use a numbered umeng_ form. Their order in the class does
 * not follow that numbering.
 */
package com.eldevik.treadmill.data.constant;

/**
 * 友盟statistic
 */

public class UmengConstants
{
    /**
     * In all eleven readable ids the value is the constant name in lower case.
     */
    public static final String UMENG_MEMBER_ENTER_BY_HOME ="umeng_member_enter_by_home";
    public static final String UMENG_MEMBER_ENTER_BY_MINE ="umeng_member_enter_by_mine";
    public static final String UMENG_MEMBER_ENTER_BY_VIDEO_DETAIL ="umeng_member_enter_by_video_detail";
    public static final String UMENG_HOME_MORE_BT_PRESS_COUNT ="umeng_home_more_bt_press_count";
    public static final String UMENG_HOME_VOICE_BT_PRESS_COUNT ="umeng_home_voice_bt_press_count";
    public static final String UMENG_HOME_CARD_PRESS_COUNT ="umeng_home_card_press_count";
    public static final String UMENG_HOME_VIDEO_COURSE_PRESS_COUNT ="umeng_home_video_course_press_count";
    public static final String UMENG_MEMBER_BUY_BT_PRESS_COUNT ="umeng_member_buy_bt_press_count";
    public static final String UMENG_MEMBER_BUY_SUCCESS ="umeng_member_buy_success";
    public static final String UNENG_MORE_SORT_BY_TIME_OR_LEVEL ="uneng_more_sort_by_time_or_level";
    public static final String UNENG_MORE_SORT_BY_HOTOR_NEW ="uneng_more_sort_by_hotor_new";

    /**
     * From here on, ids take the numbered umeng_1_... form instead of a readable name.
     */
    public static final String RUN_COURSE = "umeng_1_1_1_1";// 运动课程

    /**
     * The three beginner guide ids run from 1_0_0_2 to 1_0_0_4; no 1_0_0_1 appears in this class.
     */
    public static final String BEGINNER_GUIDE_NO_TREADMILL_TO_JUMP = "umeng_1_0_0_2";
    public static final String BEGINNER_GUIDE_CONNECT_TREADMILL_TO_JUMP = "umeng_1_0_0_3";
    public static final String BEGINNER_GUIDE_START_EXPERIENCE = "umeng_1_0_0_4";

    /**
     * Together with SYNC_ERROR_RETRY these fill 1_1_1_3 and 1_1_1_4 in the 1_1_1 group, beside
     * RUN_COURSE (1_1_1_1), BIND_TREADMILL (1_1_1_2) and the home ids 61 to 69.
     */
    public static final String START_RUN_TOGETHER = "umeng_1_1_1_4"; // 开始一起跑

    public static final String SYNC_ERROR_RETRY = "umeng_1_1_1_3"; // 同步错误，重新加载

    /**
     * 首页
     */
    public static final String TAB_START = "umeng_1_1_1_61"; // TAB_开始

    /**
     * 首页
     */
    public static final String MAKE_COURSE_START = "umeng_1_1_1_62"; // 制定课程，开始页面

    /**
     * 首页
     */
    public static final String STEADY_HEART_RATE_SKIP = "umeng_1_1_1_63"; // 稳定心率，点击“跳过”

    /**
     * 首页
     */
    public static final String START_RUNNING = "umeng_1_1_1_64"; // 开始运动，点击“开始运动”

    /**
     * 首页
     */
    public static final String CALENDAR = "umeng_1_1_1_65"; // 日历，进入日历页面

    /**
     * 首页
     */
    public static final String COURSE_KEY_POINTS = "umeng_1_1_1_66"; // 课程要点， 课程要点

    /**
     * 首页
     */
    public static final String RUN_AGAIN = "umeng_1_1_1_67"; // 再跑一次，再次跑一次

    /**
     * 首页
     */
    public static final String RUN_IN_ADVANCE = "umeng_1_1_1_68"; // 提前，提前开跑

    /**
     * 首页
     */
    public static final String REVIEW_COURSE = "umeng_1_1_1_69"; // 回顾课程，查看往日课程

    /**
     * 运动课程
     */
    public static final String RUN_FREE_RUN = "umeng_1_1_2_1"; // 自由跑

    /**
     * 运动课程>自由跑
     */
    public static final String RUN_FREE_RUN_START = "umeng_1_1_2_2"; // 自由跑页面，点击“开始”

    /**
     * Sits in the 1_1_2 group with the free-run ids but uses a two-digit last part, as the
     * detail-page ids 31 to 33 below also do.
     */
    public static final String CALENDAR_DATE_CLICK = "umeng_1_1_2_21";// 日历每条课程日期点击进入课程数详情

    public static final String COURSE_DETAIL_SHARE = "umeng_1_1_2_31";// 记录页分享点击

    public static final String COURSE_DETAIL_EXIT = "umeng_1_1_2_32";// 详情页面左上角退出

    public static final String COURSE_CONFIRM_EXIT = "umeng_1_1_2_33";// 确定退出按钮

    /**
     * 运动课程 > 户外跑
     */
    public static final String RUN_OUTDOOR_RUN = "umeng_1_1_3_1";// 户外跑

    /**
     * 运动课程 > 户外跑
     */
    public static final String RUN_OUTDOOR_RUN_START = "umeng_1_1_3_1"; // 户外跑，点击“开始”

    /**
     * 运动课程 > 当前课程
     */
    public static final String RUNNING_FINISH = "umeng_1_1_3_21";// 结束

    /**
     * 运动课程 > 当前课程
     */
    public static final String RUNNING_RESUME = "umeng_1_1_3_22";// 继续
    /**
     * 运动课程>自由跑>数据分享
     */
    public static final String FINISH_SHARE_CANCEL = "umeng_1_1_3_23";// 数据分享页面”取消“按钮

    /**
     * 运动课程 > 当前课程
     */
    public static final String FINISH_SHARE_WECHAT_FRIEND = "umeng_1_1_3_24";// 跳转微信好友click

    /**
     * 运动课程>自由跑>数据分享
     */
    public static final String FINISH_SHARE_MOMENT = "umeng_1_1_3_25";// 运动结束页面”跳转朋友圈“分享

    // 以下为跑团功能
    public static final String RANKING_DAY = "umeng_1_2_1_12";// 跑团 日
    /**
     * Day, week, month and total take consecutive ids 12 to 15 in the 1_2_1 group; the tab id
     * 1_2_1_11 is declared after them.
     */
    public static final String RANKING_WEEK = "umeng_1_2_1_13";// 跑团 周
    public static final String RANKING_MONTH = "umeng_1_2_1_14";// 跑团 月
    public static final String RANKING_TOTAL = "umeng_1_2_1_15";// 跑团 总
    public static final String RANKING_ICON_CLICK = "umeng_1_2_1_16";// 跑团 图标点击

    /**
     * 跑团
     */
    public static final String TAB_RANKING = "umeng_1_2_1_11";// 跑团TAB

    // 以上为跑团功能
    // 以下是Me模块
    /**
     * 跑步记录
     */
    public static final String RUNNING_STATISTICS = "umeng_1_4_2_21"; // 运动统计 <- 跑步记录 <- 我

    /**
     * 跑步记录>整体展示
     */
    public static final String RUNNING_RECORD = "umeng_1_4_1_22"; // 跑步记录 <- 我

    /**
     * 锻炼记录>整体展示
     */
    public static final String HEALTH_TRACKING = "umeng_1_4_1_24"; // 健身记录 <- 我

    /**
     * 我的勋章>整体展示
     */

    public static final String MY_BADGES = "umeng_1_4_1_23"; // 我的勋章 <- 我

    /**
     * Declared between MY_BADGES and MY_LEVEL, although 1_4_1_21 is the lowest id of its group.
     */
    public static final String TAB_ME = "umeng_1_4_1_21"; // TAB_我

    /**
     * 我的等级>整体展示
     */
    public static final String MY_LEVEL = "umeng_1_4_1_27"; // 我的等级 <- 我

    /**
     * 我的心币>整体展示
     */
    public static final String MY_G_POINT = "umeng_1_4_1_28"; // 心币 <- 我

    /**
     * With the ids above and TREADMILL below, 1_4_1_21 to 1_4_1_28 are each used exactly once in
     * this class.
     */
    public static final String SETTING = "umeng_1_4_1_26"; // 设置 <- 我

    /**
     * 跑步记录 -》记录分享中的分享到微信朋友圈和微信好友
     */
    public static final String RECORD_SHARE_WECHAT_FRIEND = "umeng_1_4_3_12";
    /**
     * Pairs with RECORD_SHARE_WECHAT_FRIEND as 1_4_3_12 and 1_4_3_13; the share entry itself,
     * 1_4_3_11, follows.
     */
    public static final String RECORD_SHARE_MOMENT ="umeng_1_4_3_13";

    public static final String RECORD_SHARE = "umeng_1_4_3_11";// 跑步记录 -》记录分享
    /**
     * The settings sub-pages take 1_4_2_22 to 1_4_2_25, with logout declared further down, and
     * share the 1_4_2 group with RUNNING_STATISTICS at 21 and HEALTH_TRACKING_ADD at 26.
     */
    public static final String SETTING_PERSONAL_INFORMATION = "umeng_1_4_2_22";// 设置 -》个人信息
    public static final String SETTING_VOICE = "umeng_1_4_2_23";// 设置 -》语音
    public static final String SETTING_USER_FEEDBACK = "umeng_1_4_2_24";// 设置 -》用户反馈
    /**
     * 绑定设备
     */
    public static final String BIND_TREADMILL = "umeng_1_1_1_2";
    /**
     * 我 -》设置 -》跑步机 跑步机
     */
    public static final String TREADMILL = "umeng_1_4_1_25";
    /**
     * 设置 -》退出登录点击
     */
    public static final String SETTING_LOGOUT = "umeng_1_4_2_25";
    /**
     * Closes the 1_4_2 run at 26.
     */
    public static final String HEALTH_TRACKING_ADD = "umeng_1_4_2_26";// 健康记录添加

}
