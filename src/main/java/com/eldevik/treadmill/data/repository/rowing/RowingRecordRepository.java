/*
 * Moves rowing workout records between the local database and the rowing service. It uploads rows
 * that have not been sent, pulls pages of server records into the database, keeps the local table
 * bounded, and posts single journal entries. The create-based methods subscribe to an inner
 * network request and pass its outcome to the outer emitter, calling onNext once and then
 * onComplete from the BaseResultCallBack handlers. Server rows and successfully uploaded rows are
 * marked is_upload 1 before they are written back. The two page-fetching helpers turn network
 * failures into ordinary emissions instead of errors.
 */
package com.eldevik.treadmill.data.repository.rowing;

import com.eldevik.treadmill.data.db.row.RowRecordBean;
import com.eldevik.treadmill.data.db.row.RowRecordDBUtils;
import com.eldevik.treadmill.data.entity.BaseResult;
import com.eldevik.treadmill.data.entity.device.UploadRecordResultBean;
import com.eldevik.treadmill.data.entity.record.RowRecordResponseBean;
import com.eldevik.treadmill.data.entity.record.SportJournalDetailResponse;
import com.eldevik.treadmill.data.entity.record.rowing.JournalUploadBean;
import com.eldevik.treadmill.data.entity.record.rowing.RowRecordUploadBean;
import com.eldevik.treadmill.data.netRetrofit.BaseResultCallBack;
import com.eldevik.treadmill.data.netRetrofit.RetrofitClient;
import com.eldevik.treadmill.data.netRetrofit.RxResultCompat;
import com.eldevik.treadmill.data.netRetrofit.RxSchedulerHelper;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RowingRecordRepository {
    /**
     * Lazily created shared instance; getInstance fills it on first use.
     */
    public static RowingRecordRepository instance;
    public static RowingRecordRepository getInstance() {
        if (instance == null) {
            instance = new RowingRecordRepository();
        }
        return instance;
    }


    // 上传未上传的记录
    public Observable<UploadRecordResultBean> uploadUnUploadedRecords() {
        // Observable.create defers the work, so each subscription reloads the unuploaded rows and,
        // if there are any, sends its own upload request.
        return Observable.<UploadRecordResultBean>create(emitter -> {
            uploadRecords(emitter);
        }).compose(RxSchedulerHelper.ioToIoThread());  // 切换到io线程处理数据
    }

    /**
     * Collects all unuploaded rows into one JSON request. On success it emits the server result
     * once and completes; on failure it shows a toast and passes the error on.
     */
    private void uploadRecords(ObservableEmitter emitter) throws Exception {
        RowRecordUploadBean recordUploadBean = new RowRecordUploadBean();
        recordUploadBean.setLang("ch");
        List<RowRecordUploadBean.RecordsBean> uploadRecordsBeanList = new ArrayList<>();
        // 从数据库加载未上传记录
        List<RowRecordBean> recordBeans = RowRecordDBUtils.loadUnUploadData();
        for (RowRecordBean recordBean : recordBeans) {
            RowRecordUploadBean.RecordsBean recordsBean = new RowRecordUploadBean.RecordsBean();
            // The cast narrows the stored timestamp to int, while end_timestamp is copied without
            // a cast.
            recordsBean.setTimestamp((int) recordBean.timestamp);
            recordsBean.setDuration(recordBean.duration);
            recordsBean.setDistance(recordBean.distance);
            recordsBean.setHeat(recordBean.heat);
            recordsBean.setStrokes(recordBean.strokes);
            recordsBean.setPlan_id(recordBean.plan_id);
            recordsBean.setPlan_name(recordBean.plan_name);
            recordsBean.setPlan_type(recordBean.plan_type);
            recordsBean.setPlan_goal(recordBean.plan_goal);
            recordsBean.setMax_rhythm(recordBean.max_rhythm);
            recordsBean.setHeat_similar_id(recordBean.heat_similar_id);
            recordsBean.setHeat_similar_quantity(recordBean.heat_similar_quantity);
            recordsBean.setIs_completed(recordBean.is_completed);
            recordsBean.setEnd_timestamp(recordBean.end_timestamp);
            uploadRecordsBeanList.add(recordsBean);
        }
        // With no unuploaded rows, no request is sent and the emitter only completes.
        if (uploadRecordsBeanList.size() > 0) {
            recordUploadBean.setRecords(uploadRecordsBeanList);
            String json = new Gson().toJson(recordUploadBean);
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
            // This inner request has its own subscription and callback, and its outcome reaches
            // the caller only through the outer emitter.
            RetrofitClient.getInstance().getRowingService().uploadRecords(body)
                    .compose(RxResultCompat.transformResult())
                    .compose(RxSchedulerHelper.ioToIoThread())  // 切换到io线程处理数据
                    .subscribe(new BaseResultCallBack<UploadRecordResultBean>() {
                        @Override
                        public void handleResult(UploadRecordResultBean uploadRecordResultBean) {
                            // 上传成功，设置is_upload字段为1
                            for (RowRecordBean recordBean : recordBeans) {
                                // Only the objects loaded before the upload are marked, so rows
                                // added to the database after that load keep their state.
                                recordBean.is_upload = 1;
                            }
                            // The marked rows are passed back to insertData so the new is_upload
                            // value is stored.
                            RowRecordDBUtils.insertData(recordBeans);
                            // 通知上传成功
                            emitter.onNext(uploadRecordResultBean);
                            emitter.onComplete();
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            ToastUtils.showShort("上传记录失败，请稍后再试！");
                            emitter.onError(throwable);
                        }
                    });
        } else {
            emitter.onComplete();
        }
    }


    /**
     * 获取在线数据。
     *
     * @param lastRecordId 记录ID
     * @param offset       偏移量
     * @param size         每页数据量
     */
    public Observable<RowRecordResponseBean> fetchRecords(int lastRecordId, int offset, int size) {
        // Passes the paging arguments straight to the service; syncRecords asks for the newest
        // page with lastRecordId 0 and offset 0.
        return RetrofitClient.getInstance().getRowingService().getRecords(
                lastRecordId,
                offset,
                size
        )
        .compose(RxResultCompat.transformResult())
        .compose(RxSchedulerHelper.ioToIoThread());
    }

    // 从网络抓取数据并存储到数据库中
    private void fetchAndSaveRecords(int lastRecordId, int offset, ObservableEmitter emitter) throws Exception {
        // The page size is fixed at 10, whatever the caller needs.
        fetchRecords(lastRecordId, offset, 10)
                .subscribe(new BaseResultCallBack<RowRecordResponseBean>() {
            @Override
            public void handleResult(RowRecordResponseBean rowRecordBeans) {
                // Rows that come from the server are marked as uploaded before they are stored,
                // because they already exist remotely.
                for (RowRecordBean recordBean: rowRecordBeans.getData()) {
                    recordBean.is_upload = 1 ;
                }
                RowRecordDBUtils.insertData(rowRecordBeans.getData());
                emitter.onNext(rowRecordBeans.getData());
                emitter.onComplete();
            }

            @Override
            public void onError(Throwable throwable) {
                // A failed fetch is reported as an empty list followed by completion. Subscribers
                // therefore see the same result as an empty page and never receive onError.
                List<RowRecordBean> recordBeanList = new ArrayList<>();
                emitter.onNext(recordBeanList);
                emitter.onComplete();
            }
        });
    }


    // 分页获取记录并保存到数据库中
    public Observable<List<RowRecordBean>> getRecordsPage(int lastRecordId, int offset) {
        // No scheduler transformer is applied to this outer stream, so emissions come from the
        // thread that runs the inner fetchRecords callback.
        return Observable.create(emitter -> {
            fetchAndSaveRecords(lastRecordId, offset, emitter);
        });
    }


    // 方法用于从网络抓取最新数据并更新本地数据库
    private void syncRecords(ObservableEmitter emitter) throws Exception {
        // Always requests the newest page, with lastRecordId 0, offset 0 and size 10. The
        // ioToIoThread transformer is applied again on top of the one inside fetchRecords.
        fetchRecords(0, 0, 10)
                .compose(RxSchedulerHelper.ioToIoThread())  // 切换到io线程处理数据
                .subscribe(new BaseResultCallBack<RowRecordResponseBean>() {
                    @Override
                    public void handleResult(RowRecordResponseBean rowRecordResponseBean) {
                        for (RowRecordBean recordBean: rowRecordResponseBean.getData()) {
                            recordBean.is_upload = 1;
                        }
                        RowRecordDBUtils.insertData(rowRecordResponseBean.getData());
                        List<RowRecordBean> rowRecordBeanList = RowRecordDBUtils.loadAll();
                        // 本地记录超过100条时只保留最新获取的数据和未上传的记录
                        if (rowRecordBeanList.size() > 100){
                            // Unuploaded rows are read before deleteAll so they survive the prune.
                            // The page just fetched was marked uploaded, so it is not part of this
                            // list.
                            List<RowRecordBean> unUploadedList = RowRecordDBUtils.loadUnUploadData();
                            // Example: 105 stored rows, 3 of them unuploaded, leave the table
                            // holding those 3 plus the 10 fetched rows, 13 in total if none
                            // overlap.
                            RowRecordDBUtils.deleteAll();
                            RowRecordDBUtils.insertData(unUploadedList);
                            RowRecordDBUtils.insertData(rowRecordResponseBean.getData());
                            // After pruning, only the fetched page is emitted, not the kept
                            // unuploaded rows. With 100 rows or fewer, the whole local table is
                            // emitted instead.
                            emitter.onNext(rowRecordResponseBean.getData());
                        } else{
                            emitter.onNext(rowRecordBeanList);
                        }
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // On network failure it falls back to whatever is stored locally and emits
                        // that as a normal result.
                        List<RowRecordBean> rowRecordBeanList = RowRecordDBUtils.loadAll();
                        emitter.onNext(rowRecordBeanList);
                        emitter.onComplete();
                    }
                });
    }

    public Observable<List<RowRecordBean>> getLocalRecords() {
        // Results are delivered through ioToMainThread, unlike the other create-based streams in
        // this class.
        return Observable.<List<RowRecordBean>>create(emitter -> {
            syncRecords(emitter);
        }).compose(RxSchedulerHelper.ioToMainThread());
    }

    // 上传单个的流水
    public void uploadJournal(int start_timestamp,
                              int duration,
                              int rhythm,
                              int resis,
                              int distance) {

        // Sends one journal entry as soon as this method is called and returns nothing. Success is
        // ignored, and failure only shows a toast.
        JournalUploadBean journalUploadBean = new JournalUploadBean();
        journalUploadBean.setStart_timestamp(start_timestamp);
        List<JournalUploadBean.JournalsBean> journalsBeanList = new ArrayList<>();
        JournalUploadBean.JournalsBean journalBean = new JournalUploadBean.JournalsBean();
        // 获取当前的时间戳
        journalBean.setTimestamp((int) (System.currentTimeMillis() / 1000));
        journalBean.setDuration(duration);
        journalBean.setRhythm(rhythm);
        journalBean.setResis(resis);
        journalBean.setDistance(distance);
        journalsBeanList.add(journalBean);
        journalUploadBean.setJournals(journalsBeanList);

        // 将journalUploadBean对象序列化为json字符串
        String jsonString = new Gson().toJson(journalUploadBean);
        RequestBody request = RequestBody.create(MediaType.parse("application/json"), jsonString);
        RetrofitClient.getInstance().getRowingService().uploadJournal(request)
                .compose(RxSchedulerHelper.ioToMainThread())
                .subscribe(new BaseResultCallBack<BaseResult>() {
            @Override
            public void handleResult(BaseResult stringBaseResult) {

            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtils.showShort("上传流水失败");
            }
        });
    }


    /**
     * 获取在线流水详情数据。
     *
     * @param timestamp 时间戳
     */
    public Observable<SportJournalDetailResponse> fetchJournalDetail(long timestamp) {
        // The timestamp is passed through as a long, unlike the int timestamps in the upload
        // beans.
        return RetrofitClient.getInstance().getRowingService().getJournalDetail(
                timestamp
        )
                .compose(RxResultCompat.transformResult())
                .compose(RxSchedulerHelper.ioToIoThread());
    }
}
