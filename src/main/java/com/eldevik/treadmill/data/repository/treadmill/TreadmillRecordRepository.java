/*
 * Moves treadmill run records between the server and a local RecordInfo table, and also posts run
 * journals. fetchRecords requests pages of 15 records, which are turned into RecordInfo rows and
 * stored. syncRecords emits that page; loadLocalRecords emits the stored table and trims it once
 * it passes 100 rows. Rows with isUpload 0 are pending: uploadPendingRecords posts them in one
 * request and flags them uploaded, and the trim keeps them. Most public methods wrap the inner
 * request in Observable.create and relay its result, error and completion through the emitter.
 */
package com.eldevik.treadmill.data.repository.treadmill;

import com.eldevik.treadmill.data.db.treadmill.RecordInfo;
import com.eldevik.treadmill.data.db.treadmill.RecordInfoUtils;
import com.eldevik.treadmill.data.entity.device.UploadRecordPostModel;
import com.eldevik.treadmill.data.entity.device.UploadRecordResultBean;
import com.eldevik.treadmill.data.entity.record.RunJournal;
import com.eldevik.treadmill.data.entity.record.SportJournalDetailResponse;
import com.eldevik.treadmill.data.entity.record.TreadmillRecordResponseBean;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.netRetrofit.BaseResultCallBack;
import com.eldevik.treadmill.data.netRetrofit.RetrofitClient;
import com.eldevik.treadmill.data.netRetrofit.RxResultCompat;
import com.eldevik.treadmill.data.netRetrofit.RxSchedulerHelper;
import com.eldevik.treadmill.utils.LanguageUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TreadmillRecordRepository {
    public static TreadmillRecordRepository instance;

    /**
     * Builds the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static TreadmillRecordRepository getInstance() {
        if (instance == null) {
            instance = new TreadmillRecordRepository();
        }
        return instance;
    }

    /**
     * Requests one page for the current user in the short language code, starting at offset, with
     * the page size fixed at 15. No scheduler is applied here, so the caller's compose or
     * subscribe decides the thread.
     */
    public final Observable<List<TreadmillRecordResponseBean>> fetchRecords(int timeStamps, int offset) {
        int limit = 15;
        return ((RetrofitClient.getInstance().getApiService().getTreadmillRecords(
                UserInfoManager.getUserid(), LanguageUtils.getLangShort(), timeStamps, offset, limit)))
                .compose(RxResultCompat.transformResult());
    }

    /**
     * Fetches a page, stores it locally, emits that same list once and completes. Request errors
     * reach subscribers after BaseResultCallBack's own handling.
     */
    public Observable<List<RecordInfo>> syncRecords(final int timeStamps, final int offset) {
        return Observable.create(new ObservableOnSubscribe<List<RecordInfo>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<RecordInfo>> emitter) throws Exception {
                fetchRecords(timeStamps, offset)
                        .subscribe(new BaseResultCallBack<List<TreadmillRecordResponseBean>>() {
                            @Override
                            public void handleResult(List<TreadmillRecordResponseBean> treadmillRecordResponseBeans) {
                                List<RecordInfo> recordInfoList = new ArrayList<>();
                                // Each bean becomes one RecordInfo, so the emitted list keeps the
                                // response's size and order. An empty page gives an empty list
                                // that is still inserted and emitted.
                                for (TreadmillRecordResponseBean treadmillRecordResponseBean : treadmillRecordResponseBeans) {
                                    recordInfoList.add(new RecordInfo(treadmillRecordResponseBean));
                                }
                                // Rows are stored before they are emitted, so a subscriber that
                                // queries the table in onNext already finds them.
                                RecordInfoUtils.insertAll(recordInfoList);
                                emitter.onNext(recordInfoList);
                                emitter.onComplete();
                            }

                            @Override
                            public void onError(Throwable t) {
                                // The callback's shared error handling runs first, then the
                                // emitter ends the stream with the same throwable.
                                super.onError(t);
                                emitter.onError(t);
                            }
                        });
            }
        }).compose(RxSchedulerHelper.ioToMainThread());
    }


    /**
     * Always fetches the first page (timeStamps 0, offset 0) on ioToIoThread, merges it into the
     * table, and emits exactly one list before completing, whether the request succeeds or fails.
     */
    private void syncLocalRecords(final ObservableEmitter emitter) throws Exception {
        fetchRecords(0, 0).compose(RxSchedulerHelper.ioToIoThread())
                .subscribe(new BaseResultCallBack<List<TreadmillRecordResponseBean>>() {
                    @Override
                    public void handleResult(List<TreadmillRecordResponseBean> value) {
                        List<RecordInfo> recordInfoList = new ArrayList<>();
                        for (TreadmillRecordResponseBean treadmillRecordResponseBean : value) {
                            recordInfoList.add(new RecordInfo(treadmillRecordResponseBean));
                        }
                        // The table is read back after this insert, so the size check against 100
                        // counts the new page together with the older rows.
                        RecordInfoUtils.insertAll(recordInfoList);
                        List<RecordInfo> recordInfos = RecordInfoUtils.selectAll();
                        // Past 100 local records, the cache is reset to the freshly fetched page
                        // plus the records not yet uploaded
                        if (recordInfos.size() > 100) {
                            // Example: if selectAll returns 101 rows, the table is cleared and
                            // only the records not yet uploaded and the fetched page, at most 15
                            // rows, are kept; the fetched page is emitted.
                            List<RecordInfo> pendingRecords = RecordInfoUtils.selectByIsUpload(0);
                            // pendingRecords must be read before this delete; reading it
                            // afterwards would return nothing, and the records not yet uploaded
                            // would be lost.
                            RecordInfoUtils.deleteAll();
                            RecordInfoUtils.insertAll(pendingRecords);
                            // The fetched page goes in after the pending rows have been restored.
                            RecordInfoUtils.insertAll(recordInfoList);
                            emitter.onNext(recordInfoList);
                        } else {
                            // Under the limit, subscribers get the whole table with the new page
                            // included, not just the page.
                            emitter.onNext(recordInfos);
                        }
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failed request is not passed on: subscribers get whatever the table
                        // holds and a normal completion, so stored records still show when the
                        // fetch fails.
                        emitter.onNext(RecordInfoUtils.selectAll());
                        emitter.onComplete();
                    }
                });
    }

    /**
     * The request starts only when someone subscribes; the single list is delivered through
     * ioToMainThread.
     */
    public Observable<List<RecordInfo>> loadLocalRecords() {
        return Observable.create((ObservableOnSubscribe<List<RecordInfo>>) emitter -> {
            syncLocalRecords(emitter);
        }).compose(RxSchedulerHelper.ioToMainThread());
    }

    /**
     * Wraps the list in an UploadRecordPostModel, serializes it with Gson and posts it as an
     * application/json body. The stream stays on ioToIoThread, so a caller that touches views must
     * switch threads itself, as uploadPendingRecords does.
     */
    public final Observable<UploadRecordResultBean> uploadRecords(List<RecordInfo> recordInfoList) {
        UploadRecordPostModel uploadRecordPostModel = new UploadRecordPostModel();
        uploadRecordPostModel.setUploadRecordPostModel(recordInfoList);
        String strEntity = new Gson().toJson(uploadRecordPostModel);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), strEntity);
        return RetrofitClient.getInstance().getApiService().uploadTreadmillRecords(body)
                .compose(RxResultCompat.transformResult())
                .compose(RxSchedulerHelper.ioToIoThread());
    }

    public Observable<UploadRecordResultBean> uploadPendingRecords() {
        return Observable.create(new ObservableOnSubscribe<UploadRecordResultBean>() {
            @Override
            public void subscribe(final ObservableEmitter<UploadRecordResultBean> emitter) throws Exception {
                // Only rows with isUpload 0 are read, and all of them go out in a single request.
                final List<RecordInfo> recordInfoList = RecordInfoUtils.selectByIsUpload(0);
                // With nothing pending, the stream completes without any item, so subscribers must
                // not wait for onNext.
                if (recordInfoList.size() > 0) {
                    uploadRecords(recordInfoList)
                            .subscribe(new BaseResultCallBack<UploadRecordResultBean>() {
                                @Override
                                public void handleResult(UploadRecordResultBean value) {
                                    // The sent records are flagged uploaded and written back.
                                    for (RecordInfo recordInfo : recordInfoList) {
                                        // Only rows read before the upload are flagged, so a
                                        // record saved while the request is in flight stays
                                        // pending for the next call.
                                        recordInfo.uploadMethod = 0;
                                        recordInfo.isUpload = 1;
                                    }
                                    RecordInfoUtils.updateAll(recordInfoList);
                                    emitter.onNext(value);
                                    emitter.onComplete();
                                }

                                @Override
                                public void onError(Throwable t) {
                                    // On failure no row is updated, so the same records are sent
                                    // again on the next call.
                                    super.onError(t);
                                    emitter.onError(t);
                                }
                            });
                } else {
                    emitter.onComplete();
                }
            }
        }).compose(RxSchedulerHelper.ioToMainThread());
    }


    /**
     * Note the argument order: this method takes timeStamp first, while deleteRecordRemotely takes
     * recordId first.
     */
    public Observable<Integer> deleteRecord(int timeStamp, int recordId) {
        return Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
            deleteRecordRemotely(recordId, timeStamp, emitter);
        }).compose(RxSchedulerHelper.ioToMainThread());
    }

    private void deleteRecordRemotely(int recordId, int timeStamp, ObservableEmitter emitter) throws Exception {
        RetrofitClient.getInstance().getApiService().deleteTreadmillRecord(recordId)
                .compose(RxResultCompat.transformResult()).subscribe(new BaseResultCallBack<Integer>() {
            @Override
            public void handleResult(Integer value) {
                // The local row is found by timeStamp and removed only after the server confirms
                // the delete; a failed request leaves it in place.
                RecordInfo record = RecordInfoUtils.selectByTime(timeStamp);
                RecordInfoUtils.delete(record);
                emitter.onNext(value);
                emitter.onComplete();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                emitter.onError(t);
            }
        });
    }

    /**
     * Builds the JSON by hand: start_timestamp, userId, and a journals array holding one object
     * per RunJournal with timestamp, duration, speed and distance. Example: startStamp 1000 with
     * two journals sends start_timestamp 1000 and a two-element journals array. An empty list
     * sends an empty array.
     */
    public Observable<String> uploadJournals(int startStamp, List<RunJournal> runJournalList) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("start_timestamp", startStamp);
        jsonObject.addProperty("userId", UserInfoManager.getUserid());

        JsonArray jsonArray = new JsonArray();
        for (RunJournal runJournal : runJournalList) {
            JsonObject journal = new JsonObject();
            journal.addProperty("timestamp", runJournal.getTimestamp());
            journal.addProperty("duration", runJournal.getDuration());
            journal.addProperty("speed", runJournal.getSpeed());
            journal.addProperty("distance", runJournal.getDistance());
            jsonArray.add(journal);
        }
        jsonObject.add("journals",jsonArray);

        String json = new Gson().toJson(jsonObject);
        RequestBody request =
                RequestBody.create(MediaType.parse("application/json"),
                        json);
        return (RetrofitClient.getInstance().getApiService().uploadRunJournals(request))
                .compose(RxResultCompat.transformResult())
                .compose(RxSchedulerHelper.ioToMainThread());
    }



    public Observable<SportJournalDetailResponse> getSportJournalDetail(int timeStamp) {
        // Unlike the other requests here, the response is emitted as is, without
        // RxResultCompat.transformResult.
        return (RetrofitClient.getInstance().getApiService().getSportJournalDetail(timeStamp, UserInfoManager.getUserid()))
                .compose(RxSchedulerHelper.ioToMainThread());
    }

    /**
     * Reads one stored row by time on the subscribing thread, since no scheduler is composed.
     * Exceptions from the query become onError, and a null row also ends in onError because RxJava
     * 2 emitters turn a null onNext into a NullPointerException.
     */
    public Observable<RecordInfo> getLocalRecord(int timeStamp) {
        return Observable.create((ObservableOnSubscribe<RecordInfo>) emitter -> {
            try {
                RecordInfo recordInfo = RecordInfoUtils.selectByTime(timeStamp);
                emitter.onNext(recordInfo);
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        });
    }
}
