/*
 * Static facade for elliptical records that fetches the DAO from DatabaseUtils on each call and
 * passes the request straight through. It adds no caching, and each query runs on the caller's
 * thread.
 */
package com.eldevik.treadmill.data.db.elliptical;

import com.eldevik.treadmill.data.db.DatabaseUtils;

import java.util.List;

public class EllipticalRecordDBUtils {
    private static EllipticalRecordDao getEllipticalDao() {
        return DatabaseUtils.getEllipticalDao();
    }

    public static List<EllipticalRecordBean> loadAll() {
        return getEllipticalDao().selectAll();
    }

    public static List<EllipticalRecordBean> loadByUserId(int userId) {
        return getEllipticalDao().selectByUserId(userId);
    }

    public static EllipticalRecordBean loadByTimeStamp(int timeStamp) {
        return getEllipticalDao().selectByTimeStamp(timeStamp);
    }

    /**
     * Treats isUpload 0 as not yet uploaded; any other value is excluded.
     */
    public static List<EllipticalRecordBean> loadUnUploadData() {
        return getEllipticalDao().selectByIsUpload(0);
    }

    /**
     * A record whose timestamp already exists replaces the stored one.
     */
    public static void insert(EllipticalRecordBean ellipticalRecord) {
        getEllipticalDao().insert(ellipticalRecord);
    }

    /**
     * The whole list goes to one DAO call, and a later entry with the same timestamp replaces an
     * earlier one.
     */
    public static void insert(List<EllipticalRecordBean> ellipticalRecordBeans) {
        getEllipticalDao().insertAll(ellipticalRecordBeans);
    }

    /**
     * The row to remove is found by its timestamp key; the other fields are not compared.
     */
    public static void delete(EllipticalRecordBean runRecord) {
        getEllipticalDao().delete(runRecord);
    }

    /**
     * Removes the records of every user, not only the current one.
     */
    public static void deleteAll() {
        getEllipticalDao().deleteAll();
    }


}
