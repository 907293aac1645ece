package com.eldevik.treadmill.data.entity.level;

import java.util.List;

/**
 * The "level" part of level.json: the list of levels.
 */
public class LevelFileContent {
    private List<Level> levels;

    public List<Level> getLevels() {
        return levels;
    }
}
