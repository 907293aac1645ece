/*
 * Keeps elliptical workout records in sync between the server and the local database reached
 * through EllipticalRecordDBUtils. Paged reads go through getRecordResponse, ten records per page.
 * Both getRecords and getRecentRecords flag fetched records as uploaded and store them;
 * getRecentRecords also falls back to local data on failure and trims the table. uploadRecords
 * goes the other way: it sends records still pending and flags them once the server accepts them.
 * uploadJournal, getShareDetail and getSportJournalDetail are standalone requests on the same
 * service.
 */
package com.eldevik.treadmill.data.repository.elliptical;

import com.eldevik.treadmill.data.db.elliptical.EllipticalRecordBean;
import com.eldevik.treadmill.data.db.elliptical.EllipticalRecordDBUtils;
import com.eldevik.treadmill.data.entity.BaseResult;
import com.eldevik.treadmill.data.entity.device.UploadRecordResultBean;
import com.eldevik.treadmill.data.entity.record.ShareDetailData;
import com.eldevik.treadmill.data.entity.record.SportJournalDetailResponse;
import com.eldevik.treadmill.data.entity.record.elliptical.EllipticalJournalUploadBean;
import com.eldevik.treadmill.data.entity.record.elliptical.EllipticalRecordResponseBean;
import com.eldevik.treadmill.data.entity.record.elliptical.EllipticalRecordUploadBean;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.netRetrofit.BaseResultCallBack;
import com.eldevik.treadmill.data.netRetrofit.RetrofitClient;
import com.eldevik.treadmill.data.netRetrofit.RxResultCompat;
import com.eldevik.treadmill.data.netRetrofit.RxSchedulerHelper;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class EllipticalRecordRepository {
    /**
     * Created on the first getInstance call and reused afterwards; it is public, so it can also be
     * read or replaced directly.
     */
    public static EllipticalRecordRepository instance;

    public static EllipticalRecordRepository getInstance() {
        if (instance == null) {
            instance = new EllipticalRecordRepository();
        }
        return instance;
    }

    /**
     * 从网络获取记录
     */
    private void fetchRecordsFromNet(int lastRecordId, int offset, ObservableEmitter emitter) throws Exception {
        // Stores the page before emitting it once and then completes. A failed request is passed
        // on as onError without touching the database.
        getRecordResponse(lastRecordId, offset)
                .subscribe(new BaseResultCallBack<EllipticalRecordResponseBean>() {
                    @Override
                    public void handleResult(EllipticalRecordResponseBean response) {
                        List<EllipticalRecordBean> list = response.data;
                        // 标记为已上传
                        for (EllipticalRecordBean bean : list) {
                            // Records that came from the server get isUpload = 1, the same flag
                            // uploadUnsyncedRecords sets after a successful upload.
                            bean.isUpload = 1;
                        }
                        // 保存数据到数据库
                        EllipticalRecordDBUtils.insert(list);
                        emitter.onNext(list);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Throwable error) {
                        emitter.onError(error);
                    }
                });
    }

    public Observable<List<EllipticalRecordBean>> getRecords(int lastRecordId, int offset) {

        // The request is made inside create, so each subscription issues a fresh request for the
        // given page.
        return Observable.create(emitter -> {
            fetchRecordsFromNet(lastRecordId, offset, emitter);
        });
    }

    /**
     * 首次加载记录，网络失败时使用本地记录
     */
    private void loadRecordsOrCache(ObservableEmitter emitter) throws Exception {
        // Always asks for the first page (0, 0). Unlike fetchRecordsFromNet, a failed request here
        // is answered with local data instead of an error.
        getRecordResponse(0, 0)
                .subscribe(new BaseResultCallBack<EllipticalRecordResponseBean>() {
                    @Override
                    public void handleResult(EllipticalRecordResponseBean response) {
                        List<EllipticalRecordBean> list = response.data;
                        // 标记为已上传
                        for (EllipticalRecordBean bean : list) {
                            bean.isUpload = 1;
                        }
                        // 保存数据到数据库
                        EllipticalRecordDBUtils.insert(list);
                        List<EllipticalRecordBean> localRecord = EllipticalRecordDBUtils.loadAll();
                        // 本地记录过多时只保留本次获取的记录和未上传的记录
                        if (localRecord.size() > 100) {
                            // Read before deleteAll; otherwise records that never reached the
                            // server would be lost along with the rest of the table.
                            List<EllipticalRecordBean> unUploaded = EllipticalRecordDBUtils.loadUnUploadData();
                            EllipticalRecordDBUtils.deleteAll();
                            EllipticalRecordDBUtils.insert(list);
                            if (unUploaded != null && unUploaded.size() > 0) {
                                EllipticalRecordDBUtils.insert(unUploaded);
                            }
                            emitter.onNext(list);
                        } else {
                            emitter.onNext(localRecord);
                        }
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Throwable error) {
                        // Despite the variable name, this is every local record, uploaded or not,
                        // and the stream then completes normally.
                        List<EllipticalRecordBean> unUploadRecord = EllipticalRecordDBUtils.loadAll();
                        emitter.onNext(unUploadRecord);
                        emitter.onComplete();
                    }
                });
    }

    /**
     * 获取最近若干条数据
     */
    public Observable<List<EllipticalRecordBean>> getRecentRecords() {
        return Observable.create(emitter -> {
            loadRecordsOrCache(emitter);
        });
    }

    /**
     * Shared page request: lastRecordId and offset come from the caller, and the page size is
     * fixed at 10.
     */
    public Observable<EllipticalRecordResponseBean> getRecordResponse(int lastRecordId, int offset) {
        return RetrofitClient.getInstance().getEllipticalService()
                .getRecords(lastRecordId, offset, 10)
                .compose(RxResultCompat.transformResult())
                .compose(RxSchedulerHelper.ioToMainThread());
    }

    /**
     * 上传本地记录到远端
     */
    public Observable<UploadRecordResultBean> uploadRecords() {
        // The database read and the upload start inside create, so they run only when subscribed;
        // the whole chain is composed with ioToMainThread.
        return Observable.<UploadRecordResultBean>create(emitter -> {
            uploadUnsyncedRecords(emitter);
        }).compose(RxSchedulerHelper.ioToMainThread());
    }

    private void uploadUnsyncedRecords(ObservableEmitter emitter) throws Exception {
        // With nothing pending, the stream completes without emitting, so subscribers must not
        // rely on receiving a result.
        List<EllipticalRecordBean> list = EllipticalRecordDBUtils.loadUnUploadData();
        if (list != null && list.size() > 0) {
            // Each pending bean becomes one Records entry, and the batch is sent as a single JSON
            // request together with the fixed "ch" argument.
            List<EllipticalRecordUploadBean.Records> records = new ArrayList<>();
            for (EllipticalRecordBean bean : list) {
                EllipticalRecordUploadBean.Records record = new EllipticalRecordUploadBean.Records(bean);
                records.add(record);
            }
            EllipticalRecordUploadBean recordsBean = new EllipticalRecordUploadBean("ch", records);
            final String json = new Gson().toJson(recordsBean);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
            RetrofitClient.getInstance().getEllipticalService()
                    .uploadRecords(requestBody)
                    .compose(RxSchedulerHelper.ioToMainThread())
                    .subscribe(new BaseResultCallBack<UploadRecordResultBean>() {
                        @Override
                        public void handleResult(UploadRecordResultBean uploadRecordResultBean) {
                            // The same beans are flagged and written back only after the server
                            // accepts the batch. On failure the database is left as it was, so the
                            // records are sent again on the next call.
                            for (EllipticalRecordBean bean : list) {
                                bean.isUpload = 1;
                            }
                            EllipticalRecordDBUtils.insert(list);
                            emitter.onNext(uploadRecordResultBean);
                            emitter.onComplete();
                        }

                        @Override
                        public void onError(Throwable error) {
                            emitter.onError(error);
                        }
                    });
        } else {
            emitter.onComplete();
        }
    }

    /**
     * 上传运动日志
     */
    public void uploadJournal(int timestamp, int duration, int speed, int rate, int resis, int distance) {
        List<EllipticalJournalUploadBean.Journals> journalsList = new ArrayList<>();
        // The journal entry's own time is the current clock in seconds (milliseconds divided by
        // 1000, truncated to int), while the timestamp argument goes to the enclosing bean.
        EllipticalJournalUploadBean.Journals journals = new EllipticalJournalUploadBean.Journals((int) (System.currentTimeMillis() / 1000), duration,
                speed, rate, resis, distance);
        journalsList.add(journals);
        EllipticalJournalUploadBean recordsBean = new EllipticalJournalUploadBean(journalsList, timestamp);
        final String json = new Gson().toJson(recordsBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        // Fire-and-forget: the subscription is not returned and the success handler is empty, so
        // callers cannot observe the result.
        RetrofitClient.getInstance().getEllipticalService()
                .uploadJournal(requestBody)
                .compose(RxSchedulerHelper.ioToMainThread())
                .subscribe(new BaseResultCallBack<BaseResult>() {
                    @Override
                    public void handleResult(BaseResult baseResult) {
                        // 上传结果无需处理
                    }
                });
    }

    /**
     * 获取分享详情
     */
    public Observable<ShareDetailData> getShareDetail(int timeStamp) {
        // Sends the current user id from UserInfoManager together with the fixed "ch" argument and
        // the given timestamp.
        return RetrofitClient.getInstance().getEllipticalService()
                .getShareDetail(UserInfoManager.getUserid(), "ch", timeStamp)
                .compose(RxResultCompat.transformResult())
                .compose(RxSchedulerHelper.ioToMainThread());
    }

    public Observable<SportJournalDetailResponse> getSportJournalDetail(int timeStamp) {
        // Same pattern as getShareDetail, but only the timestamp is sent.
        return RetrofitClient.getInstance().getEllipticalService()
                .getSportJournalDetail(timeStamp)
                .compose(RxResultCompat.transformResult())
                .compose(RxSchedulerHelper.ioToMainThread());
    }
}
