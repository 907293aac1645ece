package com.eldevik.treadmill.data.db.row;

import com.eldevik.treadmill.data.db.DatabaseUtils;

import java.util.List;

/**
 * Static wrapper over RowRecordDao, which is fetched from DatabaseUtils again on every call.
 */
public class RowRecordDBUtils {

    private static RowRecordDao getRecordDao(){
        return DatabaseUtils.getRowRecordDao();
    }

    /**
     * 查询所有数据
     * @return 数据
     */
    public static List<RowRecordBean> loadAll(){
        return getRecordDao().selectAll();
    }

    /**
     * 通过 userid 来查询
     * @param userid 用户ID
     * @return 根据用户ID 查询出来的数据
     */
    public static List<RowRecordBean> loadByUserId(long userid){
        return getRecordDao().selectByUserId(userid);
    }

    /**
     * 通过 timeStamp 来查询
     * @param timeStamp 查询的时间戳
     * @return 根据时间戳 查询出来的数据
     */
    public static RowRecordBean loadByTimeStamp(long timeStamp){
        // Needs an exact timestamp match. Room returns null when no row matches and the first row
        // when several do.
        return getRecordDao().loadRecord(timeStamp);
    }

    /**
     * 查询前十条数据
     * @return 十条数据
     */
    public static List<RowRecordBean> loadTenData() {
        // Returns the ten newest records by timestamp, not the first ten inserted.
        return getRecordDao().selectTen();
    }

    /**
     * 选取未上传数据
     *
     * @return 未上传的数据
     */
    public static List<RowRecordBean> loadUnUploadData() {
        // 0 in is_upload marks a record that has not been synced to the server yet.
        return getRecordDao().selectByIsUpload(0);
    }

    /**
     * 插入数据
     * @param recordBean 传入插入的数据
     */
    public static void insertData(RowRecordBean recordBean){
        getRecordDao().insert(recordBean);
    }

    /**
     * 插入数据
     * @param recordBeans 传入数据集合，插入多条数据
     */
    public static void insertData(List<RowRecordBean> recordBeans){
        getRecordDao().insertAll(recordBeans);
    }

    /**
     * 更新数据
     * @param recordBean 需要更新的数据
     */
    public static void updateData(RowRecordBean recordBean){
        // The row is matched by primary key, and a bean with no stored row is not added.
        getRecordDao().update(recordBean);
    }

    /**
     * 更新所有数据
     * @param recordBeans 传入需要更新的集合数据
     */
    public static void updateData(List<RowRecordBean> recordBeans){
        getRecordDao().updateAll(recordBeans);
    }

    /**
     * 删除数据
     * @param recordBean 删除指定的数据
     */
    public static void deleteData(RowRecordBean recordBean){
        getRecordDao().delete(recordBean);
    }

    /**
     * 删除所有数据
     */
    public static void deleteAll(){
        getRecordDao().deleteAll();
    }

}
