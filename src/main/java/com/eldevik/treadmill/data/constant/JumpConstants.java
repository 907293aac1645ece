/*
 * Holds the shared vocabulary for moving between screens: string keys under which one screen
 * stores Intent extras and another reads them back, plus integer codes for starting a screen for a
 * result and reporting back. Both sides must use the same constant, because Bundle keys match by
 * exact, case-sensitive string. Nothing here has state or behaviour. Every member is a
 * compile-time constant, so a changed value reaches only code compiled against it.
 */
package com.eldevik.treadmill.data.constant;

/**
 * 跳转常量
 *
 */

public class JumpConstants
{
    /**
     * The stored data is keyed by the string value, not the constant name; renaming a constant
     * leaves existing extras readable, while changing its string leaves any reader still using the
     * old text with nothing to find.
     */
    public static final String TREADMILL_FACTORY_ID = "treadmill_factory_id";
    public static final String WEIGHT = "weight";
    public static final String OLD_PHONE_NUMBER = "old_phone_number";
    public static final String PAGE_COME_FROM = "page_come_from";
    public static final String PAGE_COME_FROM_SETTING = "setting_to_bind_phone";
    public static final String PAGE_COME_FROM_LOGIN = "login_to_bind_phone";
    public static final String PAGE_COME_FROM_CHANGE_BIND = "change_phone_number";
    public static final String JUMP_CONSTANTS_SYSTEM_MESSAGE_ENTITY = "jump_constants_system_message_entity";
    public static final String JUMP_CONSTANTS_SYSTEM_MESSAGE_TITLE = "jump_constants_system_message_title";
    public static final String JUMP_CONSTANTS_SYSTEM_MESSAGE_GRP_ID = "jump_constants_system_message_grp_id";
    public static final String JUMP_CONSTANTS_ROW_PLAN_MODEL = "jump_constants_row_plan_model";
    // 从预定数据还是选定数据跳转到跑步界面
    public static final String KEY_IS_FROM = "KEY_IS_FROM";
    // 来源
    public static final String KEY_SOURCE = "KEY_SOURCE";


    /**
     * A custom result code; being positive, it cannot be mistaken for Activity.RESULT_OK (-1) or
     * Activity.RESULT_CANCELED (0).
     */
    public static final int RESULT_LOGOUT_SUCCESS = 1204;

    public static final int ACT_REQUEST_CODE_BIND_DEVICE = 1112;
    public static final int ACT_REQUEST_CODE_PERSONAL_INFORMATION = 1114;

    /*更换头像页面接收码*/
    public static final int ACT_REQUEST_SELECT_PICTURE = 10000;
    public static final int ACT_RESULT_SELECT_PICTURE = 10000;

    /* intent 中保存的键*/
    // 对应布尔值true结束activity
    public static final String JUMP_CONSTANTS_FINISH_TAG = "jump_constants_finish_tag";
    public static final String JUMP_CONSTANTS_ELLIPTICAL_RECORD_DATA = "jump_constants_elliptical_record_data";
    public static final String JUMP_CONSTANTS_ELLIPTICAL_PLAN_MODEL = "jump_constants_elliptical_plan_model";
    public static final String JUMP_CONSTANTS_SPORT_DISTANCE_LIST = "jump_constants_sport_distance_list";
    public static final String JUMP_CONSTANTS_RECORD_ID = "jump_constants_record_id";// recordId:数据库中的id.两类：是网络返回的或者本地生成的
    public static final String JUMP_CONSTANTS_ALBUM = "jump_constants_album";
    /**
     * Its value is upper case while its neighbours are lower case; readers must use this constant
     * rather than retyping the string, because the key must match exactly.
     */
    public static final String JUMP_CONSTANTS_ALBUM_ID = "JUMP_CONSTANTS_ALBUM_ID";
    public static final String JUMP_CONSTANTS_RECORD_VIDEO_ID = "jump_constants_record_video_id";
    public static final String JUMP_CONSTANTS_RECORD_TIMESTAMP = "jump_constants_record_timestamp";
    /**
     * 是否是网络获取或者本地缓存
     */
    public static final String JUMP_CONSTANTS_RECORD_IS_HISTORY = "jump_constants_record_is_history";
    /**
     * 分页加载每页展示的个数
     */
    public static final int RELOAD_PAGE_LIST_ITEM_COUNT = 20;

    public static final int TO_HEALTH_TRACKING_ACTIVITY = 10000;
    public static final int TO_SELECT_WEIGHT_ACTIVITY = 10001;

    /**
     * A request code; the two values after it are returned as result codes, and keeping them above
     * 0 keeps them clear of RESULT_CANCELED and RESULT_OK.
     */
    public static final int ACT_REQUEST_CODE_SELECT_WEIGHT_ACTIVITY = 15000;
    public static final int ACT_RESPONSE_CODE_HEALTH_TRACKING_ACTIVITY = 15001;
    public static final int ACT_RESPONSE_CODE_WEIGHT_FAT_SCALE_ACTIVITY = 15002;

    /**
     * 30000 is used by no other integer in this class.
     */
    public static final int PERMISSIONS_REQUEST_CODE = 30000;

    public static final String KEY_USER_ID = "KEY_USER_ID";
    public static final String KEY_RUN_RECORD_INFO_TIME = "KEY_RUN_RECORD_INFO_TIME";                      // 针对健身房运动记录信息
    public static final String KEY_IS_EDIT_FINISHED = "KEY_IS_EDIT_FINISHED";                    // 针对创建课程时编辑完成标志。true：编辑完成
    public static final String KEY_START_PLAN_MODEL = "KEY_START_PLAN_MODEL";                      // 创建计划信息。 启动跑步时的重要参数
    public static final String KEY_TO_FINISH_SPEAK_LIST = "KEY_TO_FINISH_SPEAK_LIST";
    public static final String KEY_TO_FINISH_ACTIVITY_IS_COURSE_FINISHED = "KEY_TO_FINISH_ACTIVITY_IS_COURSE_FINISHED"; // 完成activity处理时存值
    public static final String KEY_TO_IS_BEGINNER_GUIDE_SPORT_MODE = "KEY_TO_IS_BEGINNER_GUIDE_SPORT_MODE";
    // 达成activity传递距离点,里面有语音,初始分数,点击分享上传分数
    public static final String KEY_TO_COMPLETE_ACTIVITY_DISTANCE_NODE_LIST = "KEY_TO_COMPLETE_ACTIVITY_DISTANCE_NODE_LIST";
    public static final String KEY_TO_COMPLETE_ACTIVITY_IS_FROM_HISTORY = "KEY_TO_COMPLETE_ACTIVITY_IS_FROM_HISTORY";
    public static final String KEY_COURSE_STATUS = "KEY_COURSE_STATUS";
    public static final String KEY_COURSE_NAME = "KEY_COURSE_NAME";
    public static final String KEY_TO_OTHER_ACTIVITY = "KEY_TO_OTHER_ACTIVITY";

    public static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 1700;

    // 视频跑
    public static final String KEY_VIDEO_RUN_LESSON_ID = "KEY_VIDEO_RUN_LESSON_ID";
    public static final String KEY_VIDEO_RUN_LESSON_CACHO = "KEY_VIDEO_RUN_LESSON_CACHO";

    /**
     * A short key without a prefix; Bundle keeps one value per key, so any other extra stored
     * under "fileName" in the same Intent replaces this one.
     */
    public static final String FILE_NAME = "fileName";

    public static final String KEY_RUN_TOGETHER_FEEDBACK_ENABLE = "KEY_RUN_TOGETHER_FEEDBACK_ENABLE";
    public static final String KEY_RUN_TOGETHER_LANDING_PAGE = "KEY_RUN_TOGETHER_LANDING_PAGE";

    public static final String KEY_LAB_LANDING_PROJECT_CODE = "KEY_LAB_LANDING_PROJECT_CODE";

    public static final String TREADMILL_DEVICE_NAME_ID = "treadmill_device_name_id";
    public static final String TREADMILL_DEVICE_PAGE_COME_FROM = "treadmill_device_page_come_from";
    public static final String KEY_HEART_RATE_MONITOR_DEVICE = "KEY_HEART_RATE_MONITOR_DEVICE";

    public static final String KEY_GOAL_CODE = "KEY_GOAL_CODE";

    public static final String KEY_IS_FROM_DEVICE_ACTIVITY = "KEY_IS_FROM_DEVICE_ACTIVITY";
    public static final String KEY_IS_FROM_OUTDOOR_RUN = "KEY_IS_FROM_OUTDOOR_RUN";

    public static final String KEY_OPTICAL_SAFETY_SENSOR = "key_optical_safety_sensor";

    public static final String KEY_FOOT_CONTROL_CONTENT_TYPE = "key_foot_control_content_type";

    public static final String KEY_PUSH_DATA = "KEY_PUSH_DATA";

    /**
     * Also without a prefix: only one value can be stored under "type" in an Intent, so a later
     * put under the same key replaces the earlier one.
     */
    public static final String KEY_TYPE = "type";

    /**
     * Four distinct keys under one prefix, so all four can travel in one Intent without replacing
     * each other.
     */
    public static final String KEY_RECOMMEND_IS_MENSTRUATION = "KEY_RECOMMEND_IS_MENSTRUATION";
    public static final String KEY_RECOMMEND_MENSTRUATION_DATA = "KEY_RECOMMEND_MENSTRUATION_DATA";
    public static final String KEY_RECOMMEND_RESPONSE = "KEY_RECOMMEND_RESPONSE";
    public static final String KEY_RECOMMEND_ANSWER_DATA = "KEY_RECOMMEND_ANSWER_DATA";
}
