/*
 * Loads the speed table for a sport mode from a bundled JSON file and parses it with Gson into a
 * list of Speed. The video-lesson mode has its own file, and other modes pick the Chinese or the
 * English file from the current language.
 */
package com.eldevik.treadmill.data.entity.plan;

import com.eldevik.treadmill.data.entity.sport.SportMode;
import com.eldevik.treadmill.utils.FileUtils;
import com.eldevik.treadmill.utils.LanguageUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class SpeedList {
    /**
     * The method is synchronized, so concurrent calls run one at a time. Each call reads and
     * parses the file again and returns a new list.
     */
    public static synchronized List<Speed> getSpeedList(SportMode sportMode) {
        String content;
        if (sportMode == SportMode.VIDEO_LESSON_RUN) {
            content = FileUtils.readFileContent("speed_video.json");
        } else {
            if (LanguageUtils.isChinese()) {
                content = FileUtils.readFileContent("speed.json");
            } else {
                content = FileUtils.readFileContent("speed_en.json");
            }
        }
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds Speed
        // objects rather than maps. A null content string makes Gson return null.
        return new Gson().fromJson(content, new TypeToken<ArrayList<Speed>>() {
        }.getType());
    }
}
