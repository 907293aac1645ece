/*
 * Works out the user's level and progress from the total distance stored in preferences, the
 * journals cached by DownloadLevelNet and a language-specific level table read from assets. The
 * constructor loads distance and journals once; each query method reloads and parses the asset
 * table on every call, so results follow the current language.
 */
package com.eldevik.treadmill.data.oldnet.level;

import android.text.TextUtils;

import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.data.constant.FileConstants;
import com.eldevik.treadmill.data.entity.level.Level;
import com.eldevik.treadmill.data.entity.level.LevelFile;
import com.eldevik.treadmill.data.entity.level.LevelJournal;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoPage;
import com.eldevik.treadmill.utils.FileUtils;
import com.eldevik.treadmill.utils.LanguageUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LevelModel {

    public float totalDistance; // KM
    public LevelJournal[] levelJournals;

    public LevelModel() {
        // With no stored user info, totalDistance stays 0 and levelJournals stays null.
        UserInfoPage userInfoPage = AppPreferenceManager.getUserInfoPage();

        if (userInfoPage != null) {
            // The stored distance is divided by 1000 before use; for example 12500 becomes 12.5.
            totalDistance = userInfoPage.total_statistic.getDistance()/1000.0F;

            File levelJournalsFile = new File(FileConstants.LEVEL_JOURNALS_PATH);
            if (levelJournalsFile.exists()) {
                String data = FileUtils.readFile(levelJournalsFile);

                if (!TextUtils.isEmpty(data)) {
                    Gson gson = new Gson();
                    levelJournals = gson.fromJson(data, new TypeToken<LevelJournal[]>() {}.getType());
                }

                // An empty file, or one whose JSON is null, gives an empty array, but a missing
                // file keeps levelJournals null.
                if (levelJournals == null) {
                    levelJournals = new LevelJournal[0];
                }
            }
        }
    }

    public LevelJournal[] getLevelJournals() {
        return levelJournals;
    }

    public void setLevelJournals(LevelJournal[] levelJournals) {
        this.levelJournals = levelJournals;
    }

    /**
     * Picks the highest journal level, never below 1, and returns the matching table entry;
     * journals with levels 2, 5 and 3 give level 5. If no entry has that id, a fresh Level with id
     * 1 and otherwise default fields is returned.
     */
    public Level getCurrentLevel() {
        List<Level> levelList = loadLevels();
        int max = 1;
        for (LevelJournal journal : levelJournals != null ? levelJournals : new LevelJournal[0]) {
            if (journal.level > max)
                max = journal.level;
        }

        for (Level level : levelList) {
            if (level.getId() == max)
                return level;
        }

        Level level = new Level();
        level.setId(1);

        return level;
    }

    /**
     * Returns an empty string when no table entry has the given id.
     */
    public String getLevelText(int currentLevelNumber) {
        List<Level> levelList = loadLevels();

        for (Level level : levelList) {
            if (level.getId() == currentLevelNumber)
                return level.getText();
        }

        return "";
    }

    /**
     * level.json is used when LanguageUtils.isChinese() is true, level_en.json otherwise; an empty
     * asset or a missing content or levels section yields an empty list.
     */
    public List<Level> loadLevels() {
        String data;
        if (LanguageUtils.isChinese()) {
            data = FileUtils.readAssetFile("level.json");
        } else {
            data = FileUtils.readAssetFile("level_en.json");
        }

        if (!TextUtils.isEmpty(data)) {
            LevelFile model = new Gson().fromJson(data, LevelFile.class);
            if (model.getLevelFileContent() != null) {
                if (model.getLevelFileContent().getLevels() != null) {
                    return model.getLevelFileContent().getLevels();
                }
            }
        }

        return new ArrayList<>();
    }

    /**
     * Finds the level whose half-open range [lower, upper) contains totalDistance and returns how
     * far into it the user is: range 10 to 20 with 12.5 gives 2.5. Outside every range it returns
     * 0.
     */
    public float getDistanceIntoLevel() {
        List<Level> levelList = loadLevels();
        for (Level level : levelList) {
            if (totalDistance >= level.getDistance_lower_limit() && totalDistance < level.getDistance_upper_limit()) {
                return totalDistance - level.getDistance_lower_limit();
            }
        }

        return 0;
    }

    /**
     * Uses the same range match as getDistanceIntoLevel and returns its width, 10 for the range 10
     * to 20, or 0 when no range matches.
     */
    public float getLevelDistanceSpan() {
        List<Level> levelList = loadLevels();

        for (Level level : levelList) {
            if (totalDistance >= level.getDistance_lower_limit() && totalDistance < level.getDistance_upper_limit()) {
                return level.getDistance_upper_limit() - level.getDistance_lower_limit();
            }
        }

        return 0;
    }
}
