/*
 * Wraps one LevelFileContent held in a field named level, although the accessors refer to it as
 * LevelFileContent.
 */
package com.eldevik.treadmill.data.entity.level;

/**
 * 等级标准对象
 */
public class LevelFile {

    private LevelFileContent level;

    public LevelFileContent getLevelFileContent() {
        return level;
    }

    public void setLevelFileContent(LevelFileContent levelFileContent) {
        this.level = levelFileContent;
    }
}
