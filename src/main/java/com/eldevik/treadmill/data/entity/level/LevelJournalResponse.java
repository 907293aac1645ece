/*
 * Wraps an array of LevelJournal records; it stays null if nothing assigns it.
 */
package com.eldevik.treadmill.data.entity.level;

/**
 * 用户等级请求的返回
 */
public class LevelJournalResponse {
    public LevelJournal[] level_journals;
}
