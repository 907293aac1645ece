/*
 * Static helpers that fetch the RunRecordInfoDao from DatabaseUtils on every call and pass the
 * arguments straight through, so callers reach run_record_info without holding a DAO. No method
 * adds logic of its own; results and failures are those of the DAO methods.
 */
package com.eldevik.treadmill.data.db.treadmill;

import com.eldevik.treadmill.data.db.DatabaseUtils;

import java.util.List;

public class RecordInfoUtils {

    /**
     * 选取所有数据。
     */
    public static List<RecordInfo> selectAll() {
        return DatabaseUtils.getRecordInfoDao().selectAll();
    }

    /**
     * 选取上传状态为isUpload的数据。
     *
     * @param isUpload 上传状态。
     * @return isUpload状态的数据。
     */
    public static List<RecordInfo> selectByIsUpload(int isUpload) {
        return DatabaseUtils.getRecordInfoDao().selectByIsUpload(isUpload);
    }

    /**
     * 选取完成状态为isCompleted的数据。
     *
     * @param isCompleted 完成状态。
     * @return isCompleted状态的数据。
     */
    public static List<RecordInfo> selectByIsCompleted(int isCompleted) {
        return DatabaseUtils.getRecordInfoDao().selectByIsCompleted(isCompleted);
    }

    /**
     * Returns the record whose time equals the argument, or null when none matches.
     */
    public static RecordInfo selectByTime(int time) {
        return DatabaseUtils.getRecordInfoDao().selectByTime(time);
    }

    /**
     * 插入专用。
     *
     * @param recordInfos 要插入的数据。
     */
    public static void insertAll(List<RecordInfo> recordInfos) {
        DatabaseUtils.getRecordInfoDao().insertAll(recordInfos);
    }

    public static void insert(RecordInfo recordInfo) {
        DatabaseUtils.getRecordInfoDao().insert(recordInfo);
    }

    /**
     * 更新专用。
     *
     * @param recordInfo 更新的运动数据。
     */
    public static void update(RecordInfo recordInfo) {
        DatabaseUtils.getRecordInfoDao().update(recordInfo);
    }

    /**
     * Delegates to the DAO's updataAll, which updates the rows whose primary keys match the given
     * records.
     */
    public static void updateAll(List<RecordInfo> recordInfos) {
        DatabaseUtils.getRecordInfoDao().updataAll(recordInfos);
    }

    public static void delete(RecordInfo recordInfo) {
        DatabaseUtils.getRecordInfoDao().delete(recordInfo);
    }

    public static void deleteAll() {
        DatabaseUtils.getRecordInfoDao().deleteAll();
    }
}
