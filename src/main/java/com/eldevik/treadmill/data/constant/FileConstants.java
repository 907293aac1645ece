/*
 * Builds the on-device locations the app reads and writes as string constants. Most are derived
 * from one root, PARENT_PATH, so every derived path is fixed once, when the class loads. Some
 * folder constants end with a separator and others do not, so callers must know which form they
 * are joining. The helper methods turn an icon name, a video name or a lesson id into a File or a
 * file name. The video helpers call VideoRunDataManager.getSavedLessonId() on every call, so their
 * result follows whatever lesson id it returns at that moment.
 */
package com.eldevik.treadmill.data.constant;

import android.os.Environment;

import com.eldevik.treadmill.data.process.sport.VideoRunDataManager;

import java.io.File;

/**
 * @class: FileConstants
 * @description: 本地文件地址
 */
public class FileConstants
{
    /**
     * 文件根目录
     */
    public static final String PARENT_PATH = "/data" + Environment.getDataDirectory().getAbsolutePath()
            + "/com.eldevik.treadmill/treadmillFiles";
    /**
     * Bare file name with no folder part; TREADMILL_MODEL_ASSETS_FOLDER_PATH carries the same name
     * under the assets folder.
     */
    public static final String TREADMILL_MODEL_JSON_NAME = "treadmill_models.json";
    /**
     * 排行榜
     */
    public static final String RANKING_PATH = PARENT_PATH + "/ranking";
    /**
     * Same string as RANKING_PATH, but PORTRAIT_PATH is built from this name, so changing only
     * this one moves the portrait folders away from RANKING_PATH.
     */
    public static final String RANKING_DATA_PATH = RANKING_PATH;

    public static final String FILE_NAME_POINT_JSON = "point.json";
    //plan
    public static final String LOCAL_PLAN_PATH = PARENT_PATH + "/plan/";
    //record
    public static final String RECORD_PATH = PARENT_PATH + "/record";
    // MP3 file
    public static final String VOICE_PATH_MP3 = PARENT_PATH + "/voice/mp3";
    // voice zip file
    public static final String VOICE_PATH_ZIP = PARENT_PATH + "/voice/zip";
    // voice json file
    public static final String VOICE_PATH_JSON = PARENT_PATH + "/voice/json";
    // voice sample file
    public static final String VOICE_PATH_SAMPLE = PARENT_PATH + "/voice/sample";
    /**
     * These three are bare file names with no folder part.
     */
    public static final String FILE_NAME_SYMBOLIZE_DURATION = "SymbolizeDuration.json";
    public static final String FILE_NAME_SYMBOLIZE_HEAT = "SymbolizeHeat.json";
    public static final String FILE_NAME_SYMBOLIZE_SPEED = "SymbolizeSpeed.json";
    public static final String VIDEO_PATH = PARENT_PATH + "/video/";// 存放课程视频路径
    public static final String NEW_VIDEO_PATH = PARENT_PATH + "/video_lesson/";// 课程视频新的存放路径

    public static final String IJK_VIDEO_PATH = PARENT_PATH + "/videolesson/";// 存放视频的真实路径
    public static final String IJK_PREW_VIDEO_PATH = PARENT_PATH + "/pre_video_lesson/";// 存放预览视频的真实路径
    // formal background image
    public static final String SPORT_BACKGROUND_FORMAL = PARENT_PATH + "/image/formal";
    /**
     * No trailing separator, unlike RECOMMEND_BACKGROUND below, so a file name joined to it needs
     * a '/' in between.
     */
    public static final String FILE_TEMP = PARENT_PATH + "/temp";
    public static final String RECOMMEND_BACKGROUND = PARENT_PATH + "/recommend/background/";

    //推荐系列课程Tab页中，需要的图片
    public static final String COURSE_IMAGE_LARGE = PARENT_PATH + "/course/large/";
    public static final String COURSE_GOAL_IMAGE = PARENT_PATH + "/course/goal/";
    public static final String COURSE_SHARE_IMAGE = PARENT_PATH + "/course/share/";
    public static final String COURSE_COURSE_SMALL_IMAGE = PARENT_PATH + "/course/small/";
    public static final String COURSE_DIALOG_IMAGE = PARENT_PATH + "/course/dialog/";
    /**
     * Both partner paths end without a separator, so a file name needs an explicit '/' before it.
     */
    public static final String COURSE_PARTNER_IMAGE = PARENT_PATH + "/partner/partner";
    public static final String COURSE_PARTNER_SMILE_IMAGE = PARENT_PATH + "/partner/smile";

    // self record
    public static final String RECORD_SELF_TIMER_PATH = PARENT_PATH + "/self/";

    public static final String VOICE_FILE_PATH = VOICE_PATH_JSON + "/voice.json";
    /**
     * Unlike the rest, this sits on external storage; the File from getExternalStorageDirectory
     * becomes its path string through concatenation, and /Treadmill/medal_share.jpg is appended.
     */
    public static final String MEDAL_SHARE_FILE = Environment.getExternalStorageDirectory()
            + "/Treadmill/medal_share.jpg";
    public static final String MAP_IMAGE_PATH = PARENT_PATH + "/mapimages/";

    /**
     * 首页文章图片
     */
    public static final String ARTICLE_IMAGE_FOLDER_PATH = PARENT_PATH +"/articles";


    /**
     * 后台音乐
     */
    public static final String BACKGROUND_MUSIC_PATH = PARENT_PATH + "/music/";

    /**
     * ijk_video视频分段信息
     */
    public static final String VIDEO_MEM_MANAGER_ASSETS_FOLDER_PATH = PARENT_PATH +"/assets/mem_manager.json";

    /**
     * 跑步机机型信息
     */
    public static final String TREADMILL_MODEL_ASSETS_FOLDER_PATH = PARENT_PATH +"/assets/treadmill_models.json";


    /**
     * 中文语种下的音频数据
     */
    public static final String ASSETS_FOLDER_PATH = PARENT_PATH +"/assets/";

    /**
     * 英文语种下的音频数据
     */
    public static final String ASSETS_FOLDER_PATH_EN = PARENT_PATH +"/assets_en/";

    /**
     * User's point
     */
    private static final String POINT_FOLDER_PATH = PARENT_PATH +"/point";
    /**
     * POINT_FOLDER_PATH is private, so the medal and level paths here are the only public routes
     * into it; LEVEL_PATH equals LEVEL_FOLDER_PATH plus level.json.
     */
    public static final String USER_MEDAL_JSON_PATH = POINT_FOLDER_PATH + "/medal/user_medal.json";
    public static final String ALL_MEDALS_JSON_PATH = POINT_FOLDER_PATH + "/medal/all_medal.json";
    public static final String ALL_MEDALS = POINT_FOLDER_PATH + "/medal/";
    public static final String MEDAL_IMAGE_FOLDER_PATH = POINT_FOLDER_PATH+"/medal/images/";
    public static final String LEVEL_FOLDER_PATH = POINT_FOLDER_PATH+"/level/";
    public static final String LEVEL_PATH = POINT_FOLDER_PATH+"/level/" + "level.json";
    public static final String LEVEL_JOURNALS_PATH = POINT_FOLDER_PATH+"/level" +
            "/level_journals.json";

    /**
     * 排行榜图标文件
     */
    private static final String PORTRAIT_PATH = RANKING_DATA_PATH + "/portrait";
    public static final String PREVIEW_PORTRAIT_PATH = PORTRAIT_PATH + "/preview/";
    public static final String ORIGINAL_ICON_PATH = PORTRAIT_PATH + "/original/";
    public static final String DANMAKU_ROBOT_ICON_PATH = PORTRAIT_PATH + "/robot/";

    /**
     * The folder already ends with '/', so userIcon should be a bare file name; for "a.png" the
     * result is PARENT_PATH + "/ranking/portrait/original/a.png".
     */
    public static File getUserImageOriginalFile(String userIcon) {
        return new File(ORIGINAL_ICON_PATH + userIcon);
    }

    public static File getUserImagePreviewFile(String userIcon) {
        return new File(PREVIEW_PORTRAIT_PATH + userIcon);
    }

    public static File getUserImageDanmakuFile(String userIcon) {
        return new File(DANMAKU_ROBOT_ICON_PATH + userIcon);
    }


    /**
     * Yields IJK_VIDEO_PATH/<saved lesson id>/<name>.mp4; for lesson 12 and name "intro" the
     * string is PARENT_PATH + "/videolesson//12/intro.mp4", and java.io.File collapses the doubled
     * separator.
     */
    public static File getVideoFile(String videoFileName) {
        return new File(IJK_VIDEO_PATH + "/" + VideoRunDataManager.getSavedLessonId() + "/" + videoFileName + ".mp4");
    }

    /**
     * The folder that getVideoFile places its files in, for the same saved lesson id.
     */
    public static File getVideoLessonFile() {
        return new File(IJK_VIDEO_PATH + "/" + VideoRunDataManager.getSavedLessonId());
    }

    /**
     * 得到后缀是"flv_课程id.mp4"格式的文件
     */
    public static String getVideoEndName() {
        // Reads the saved lesson id on each call; with id 12 it returns "flv_12.mp4".
        return "flv_" + VideoRunDataManager.getSavedLessonId() + ".mp4";
    }

    /**
     * 得到后缀是"flv_课程id.mp4"格式的文件
     */
    public static String getVideoEndName(int lessonId) {
        // Same format from an explicit id, independent of the saved one; lessonId 0 gives
        // "flv_0.mp4", and a negative id keeps its minus sign.
        return "flv_" + lessonId + ".mp4";
    }

}
