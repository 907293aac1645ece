/*
 * Builds the state of a run-finish screen from a record passed in a Bundle and publishes it
 * through LiveData fields that the UI observes. initFromBundle is the entry point. It reads the
 * record, takes either the history path or the new-run path, fills and posts finishData, starts
 * the upload request, and then loads app config. The config response drives applyEncouragement,
 * which picks a coach comment and an encouragement line and then requests the coach list for
 * pickCoach. For a new run, the random picks are saved into the record with
 * RecordInfoUtils.update, so opening it later from history finds the same entries by their stored
 * ids.
 */
package com.eldevik.treadmill.ui.finish.treadmill;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.eldevik.treadmill.data.db.treadmill.RecordInfo;
import com.eldevik.treadmill.data.db.treadmill.RecordInfoUtils;
import com.eldevik.treadmill.data.entity.device.UploadRecordResultBean;
import com.eldevik.treadmill.data.entity.finish.AppConfigLookupBean;
import com.eldevik.treadmill.data.entity.finish.FinishActionDataBean;
import com.eldevik.treadmill.data.entity.finish.TreadmillFinishData;
import com.eldevik.treadmill.data.entity.finish.VideoLessonConfigBean;
import com.eldevik.treadmill.data.entity.plan.ActionInfo;
import com.eldevik.treadmill.data.entity.plan.VideoLesson;
import com.eldevik.treadmill.data.entity.ranking.DistanceNodeList;
import com.eldevik.treadmill.data.entity.recommend.ShareDialogData;
import com.eldevik.treadmill.data.entity.record.ShareDetailData;
import com.eldevik.treadmill.data.entity.record.SportJournalDetailResponse;
import com.eldevik.treadmill.data.netRetrofit.BaseResultCallBack;
import com.eldevik.treadmill.data.process.sport.VideoRunDataManager;
import com.eldevik.treadmill.data.repository.AppRepository;
import com.eldevik.treadmill.data.repository.SportRepository;
import com.eldevik.treadmill.data.repository.treadmill.TreadmillRecordRepository;
import com.eldevik.treadmill.data.repository.treadmill.TreadmillVideoRepository;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.speakerUtils.SpeakerUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * ViewModel for跑步完成页面
 */
public class TreadmillFinishViewModel extends ViewModel {
    /** 记录信息 */
    public RecordInfo recordInfo;

    /** 播报ID列表 */
    public List<Integer> speakerIds;

    /** 是否来自历史记录 */
    public boolean isFromHistory = false;

    /** 课程是否完成 */
    public boolean isCourseCompleted = false;

    /** 教练ID */
    public int coachId;

    /** 是否是新记录 */
    public androidx.lifecycle.MutableLiveData<Boolean> isNewRecordLe = new androidx.lifecycle.MutableLiveData<>();

    /** 完成数据LiveData */
    public androidx.lifecycle.MutableLiveData<TreadmillFinishData> finishDataLive = new androidx.lifecycle.MutableLiveData<>();

    /** 分享数据LiveData */
    public androidx.lifecycle.MutableLiveData<ShareDialogData> shareDataLive = new androidx.lifecycle.MutableLiveData<>();

    /** 教练数据LiveData */
    public androidx.lifecycle.MutableLiveData<com.eldevik.treadmill.data.entity.finish.VideoLessonConfigBean.CoachDataBean> coachDataLive = new androidx.lifecycle.MutableLiveData<>();

    /** 动作数据LiveData */
    public androidx.lifecycle.MutableLiveData<List<FinishActionDataBean>> finishActionsLive = new androidx.lifecycle.MutableLiveData<>();

    /** 上传结果LiveData */
    public androidx.lifecycle.MutableLiveData<com.eldevik.treadmill.data.entity.device.UploadRecordResultBean> uploadResultLive = new androidx.lifecycle.MutableLiveData<>();

    /** 距离节点列表LiveData */
    public androidx.lifecycle.MutableLiveData<DistanceNodeList> distanceNodesLive = new androidx.lifecycle.MutableLiveData<>();

    /** 完成数据 */
    public TreadmillFinishData finishData;

    /** 分享对话框数据 */
    public ShareDialogData shareData;

    /**
     * 从Bundle初始化数据
     */
    public void initFromBundle(Bundle arguments) {
        // Created before the null check, so finishData is non-null even when the Bundle holds no
        // record and the method returns early.
        finishData = new TreadmillFinishData();

        // 从Bundle获取记录信息
        recordInfo = TreadmillFinishUtils.getRecordInfoFromBundle(arguments);
        // Every later step reads recordInfo fields, so without a record nothing else runs and no
        // LiveData is posted.
        if (recordInfo == null) {
            return;
        }

        // 加载视频课程信息
        if (10 == recordInfo.planType) {
            // For plan type 10 the lesson is requested asynchronously. Its actions reach
            // buildFinishActions later and are compared with recordInfo.duration there.
            loadVideoActions();
        }

        // Defaults to false, so a Bundle without this key is treated as a freshly finished run.
        isFromHistory = arguments.getBoolean(
                "KEY_TO_COMPLETE_ACTIVITY_IS_FROM_HISTORY", false);
        // The new-record flag is the inverse of the history flag. postValue allows posting from
        // any thread, and observers receive only the latest value.
        isNewRecordLe.postValue(!isFromHistory);

        if (isFromHistory) {
            // Runs before updateFinishDataLive so that the coachId and isCourseCompleted values it
            // sets synchronously are copied into finishData.
            loadHistoryRecord();
        } else {
            // 从Bundle获取距离节点
            DistanceNodeList distanceNodeList = (DistanceNodeList) arguments
                    .getSerializable("KEY_TO_COMPLETE_ACTIVITY_DISTANCE_NODE_LIST");
            // getSerializable returns null when the key is absent, and that null is posted as it
            // is.
            distanceNodesLive.postValue(distanceNodeList);
            loadNewRecord();
        }

        // 更新数据到LiveData
        updateFinishDataLive();

        // Called last because applyEncouragement writes into the same finishData object that
        // updateFinishDataLive has just filled, and it reads isFromHistory and isCourseCompleted.
        loadAppConfig();
    }

    /**
     * 加载历史记录
     */
    public final void loadHistoryRecord() {
        // isCompleted is an int, and only the value 1 counts as completed. For example, 0 or 2
        // both give false.
        isCourseCompleted = recordInfo.isCompleted == 1;
        coachId = recordInfo.coach_id;

        // 异步获取历史数据
        TreadmillRecordRepository.getInstance()
                .getSportJournalDetail(recordInfo.time)
                .subscribe(new BaseResultCallBack<SportJournalDetailResponse>() {
                    @Override
                    public void handleResult(SportJournalDetailResponse sportJournalDetailResponse) {
                        // The journal's nodes are copied into a new list and posted to the same
                        // LiveData as the new-run path, so the UI reads distance nodes from one
                        // place whatever their source.
                        DistanceNodeList distanceNodeList = new DistanceNodeList();
                        distanceNodeList.addAll(sportJournalDetailResponse.distance_nodes);
                        distanceNodesLive.postValue(distanceNodeList);
                    }
                });
    }

    /**
     * 加载新记录
     */
    public final void loadNewRecord() {
        // 加载24小时内跑步人数
        loadRunningUserCount();

        // 触发语音播报
        if (speakerIds != null && speakerIds.size() > 0) {
            // speak is called only when at least one id is present. Both a null list and an empty
            // list skip it.
            SpeakerUtils.getInstance().speak(speakerIds, null);
        }
    }

    /**
     * 加载应用配置
     */
    public final void loadAppConfig() {
        AppRepository.getInstance().getAppConfigLookup()
                .subscribe(new BaseResultCallBack<AppConfigLookupBean>() {
                    @Override
                    public void handleResult(AppConfigLookupBean appConfigLookupBean) {
                        // The whole config response, possibly null, is handed over.
                        // applyEncouragement checks for null before reading any config fields.
                        applyEncouragement(appConfigLookupBean);
                    }
                });
    }

    /**
     * 应用激励数据
     */
    public final void applyEncouragement(AppConfigLookupBean appConfigLookupBean) {
        // Empty text and id 0 are the defaults kept when nothing is picked or matched. For a new
        // run these defaults are what get written back into the record.
        String encourageContent = "";
        String coachComment = "";
        int encourageTermId = 0;
        int coachAdviceTermId = 0;
        // One try block covers the whole method. An exception from any step is reported, and every
        // step after it is skipped, including the coach request and the record update.
        try {
            // A null config or a null coach_comment skips both the comment and the encouragement
            // selection, but the coach request below still runs.
            if (appConfigLookupBean != null && appConfigLookupBean.coach_comment != null) {
                // 教练点评
                if (isCourseCompleted) {
                    // The completed-course list is used only when isCourseCompleted is true;
                    // otherwise the incomplete list below is used.
                    List<AppConfigLookupBean.CoachCommentBean.CompleteBean> commentListTemp =
                            appConfigLookupBean.coach_comment.complete;
                    // The emptiness check makes the nextInt call below valid, because nextInt
                    // needs a size of at least 1.
                    if (!CoreUtils.isListEmpty(commentListTemp)) {
                        if (!isFromHistory) {
                            // nextInt(size) returns an index from 0 to size-1. For example, a size
                            // of 4 gives 0 to 3.
                            int position = new Random().nextInt(commentListTemp.size());
                            coachComment = commentListTemp.get(position).value;
                            // The id is kept so that it can be saved with the record, which lets
                            // the history path find this exact comment again.
                            coachAdviceTermId = commentListTemp.get(position).id;
                        } else {
                            // The first entry is the fallback text. The loop replaces it with the
                            // entry whose id equals the saved coach_advice_term_id. With no match
                            // the text stays the first entry but coachAdviceTermId stays 0. With
                            // duplicate ids the last match wins.
                            coachComment = commentListTemp.get(0).value;
                            for (int i = 0; i < commentListTemp.size(); i++) {
                                if (commentListTemp.get(i).id == recordInfo.coach_advice_term_id) {
                                    coachComment = commentListTemp.get(i).value;
                                    coachAdviceTermId = recordInfo.coach_advice_term_id;
                                }
                            }
                        }
                    }
                } else {
                    List<AppConfigLookupBean.CoachCommentBean.IncompleteBean> commentListTemp =
                            appConfigLookupBean.coach_comment.incomplete;
                    // Same rules as the completed branch: a random pick for a new run, or a
                    // stored-id lookup with a first-entry fallback for history.
                    if (!CoreUtils.isListEmpty(commentListTemp)) {
                        if (!isFromHistory) {
                            int position = new Random().nextInt(commentListTemp.size());
                            coachComment = commentListTemp.get(position).value;
                            coachAdviceTermId = commentListTemp.get(position).id;
                        } else {
                            // The history lookup again falls back to the first entry's text when
                            // no id matches the saved coach_advice_term_id.
                            coachComment = commentListTemp.get(0).value;
                            for (int i = 0; i < commentListTemp.size(); i++) {
                                if (commentListTemp.get(i).id == recordInfo.coach_advice_term_id) {
                                    coachComment = commentListTemp.get(i).value;
                                    coachAdviceTermId = recordInfo.coach_advice_term_id;
                                }
                            }
                        }
                    }
                }

                // 激励语
                List<AppConfigLookupBean.EncourageBean.Lt150Bean> lt150EncourageList;
                List<AppConfigLookupBean.EncourageBean.Ge500Bean> ge500EncourageList;
                List<AppConfigLookupBean.EncourageBean.Ge150lt500Bean> ge150lt500EncourageList;
                AppConfigLookupBean.EncourageBean encourage = appConfigLookupBean.encourage;
                // Heat below 15000 uses the lt150 list, and heat above 500000 uses ge500. Values
                // from 15000 to 500000 inclusive use ge150lt500. For example, 15000 and 500000
                // both fall in the middle list, while 500001 goes to ge500.
                if (recordInfo.heat < 15000) {
                    lt150EncourageList = encourage.lt150;
                    if (!isFromHistory) {
                        // nextInt throws IllegalArgumentException when the list is empty. The
                        // outer catch reports it, and the rest of the method is skipped.
                        int position = new Random().nextInt(lt150EncourageList.size());
                        encourageContent = lt150EncourageList.get(position).value;
                        encourageTermId = lt150EncourageList.get(position).id;
                    } else {
                        // Unlike the coach comment, this lookup has no fallback entry. If no id
                        // matches encourage_term_id, the text stays empty and the id stays 0.
                        for (int i = 0; i < lt150EncourageList.size(); i++) {
                            if (lt150EncourageList.get(i).id == recordInfo.encourage_term_id) {
                                encourageContent = lt150EncourageList.get(i).value;
                                encourageTermId = lt150EncourageList.get(i).id;
                            }
                        }
                    }
                } else if (recordInfo.heat > 500000) {
                    ge500EncourageList = encourage.ge500;
                    if (!isFromHistory) {
                        // Same random pick as above, taken from the ge500 list.
                        int position = new Random().nextInt(ge500EncourageList.size());
                        encourageContent = ge500EncourageList.get(position).value;
                        encourageTermId = ge500EncourageList.get(position).id;
                    } else {
                        // History lookup by the saved encourage_term_id in the ge500 list. With no
                        // match the text stays empty.
                        for (int i = 0; i < ge500EncourageList.size(); i++) {
                            if (ge500EncourageList.get(i).id == recordInfo.encourage_term_id) {
                                encourageContent = ge500EncourageList.get(i).value;
                                encourageTermId = ge500EncourageList.get(i).id;
                            }
                        }
                    }
                } else {
                    ge150lt500EncourageList = encourage.ge150lt500;
                    if (!isFromHistory) {
                        // Same random pick, taken from the middle heat list.
                        int position = new Random().nextInt(ge150lt500EncourageList.size());
                        encourageContent = ge150lt500EncourageList.get(position).value;
                        encourageTermId = ge150lt500EncourageList.get(position).id;
                    } else {
                        // History lookup by the saved id in the middle list. With duplicate ids
                        // the last match wins.
                        for (int i = 0; i < ge150lt500EncourageList.size(); i++) {
                            if (ge150lt500EncourageList.get(i).id == recordInfo.encourage_term_id) {
                                encourageContent = ge150lt500EncourageList.get(i).value;
                                encourageTermId = ge150lt500EncourageList.get(i).id;
                            }
                        }
                    }
                }

                // 更新数据
                finishData.encourageContent = encourageContent;
                // Only these three fields change on the already filled finishData before it is
                // posted again.
                finishData.coachComment = coachComment;
                // loadRunningUserCount fills this record field from a separate request, so the
                // value shown is whatever the record holds when the config response arrives.
                finishData.runningUserIn24h = recordInfo.running_user_in_24h;
                finishDataLive.postValue(finishData);
            }

            // 加载教练信息
            AppRepository.getInstance().getVideoLessonConfig().subscribe(new BaseResultCallBack<VideoLessonConfigBean>() {
                @Override
                public void handleResult(VideoLessonConfigBean videoLessonConfigBean) {
                    // The coach is picked after the text choices, on both the history path and the
                    // new-run path.
                    pickCoach(videoLessonConfigBean);
                }
            });

            // 更新记录
            if (!isFromHistory) {
                // This saves coachId as it is at this moment. pickCoach sets coachId again in its
                // own callback and saves the record a second time.
                recordInfo.coach_id = coachId;
                recordInfo.coach_advice_term_id = coachAdviceTermId;
                recordInfo.encourage_term_id = encourageTermId;
                // Only new runs are written. A record opened from history keeps its saved ids
                // unchanged.
                RecordInfoUtils.update(recordInfo);
            }
        } catch (Exception e) {
            // Exceptions are reported and not rethrown, so a failure here leaves finishData as it
            // was last posted.
            CoreUtils.reportException(e);
        }
    }

    /**
     * 选择教练推荐
     */
    public final void pickCoach(VideoLessonConfigBean videoLessonConfigBean) {
        // History reuses the saved coach id. Plan type 10 takes the id from VideoRunDataManager.
        // Any other run picks a random coach from this list.
        List<VideoLessonConfigBean.CoachDataBean> coachDataList = videoLessonConfigBean.coach_list;

        if (isFromHistory) {
            coachId = recordInfo.coach_id;
        } else if (recordInfo.planType == 10) {
            // 视频课程：使用视频中的教练
            coachId = com.eldevik.treadmill.data.process.sport.VideoRunDataManager.getCoachId();
        } else {
            // 其他课程：随机选择
            int position = new Random().nextInt(coachDataList.size());
            // nextInt needs a non-empty coach_list. An empty list throws inside the callback,
            // because this method has no try block.
            coachId = coachDataList.get(position).coach_id;
        }
        // A new run saves the chosen coach id. A history record keeps the one it already has.
        if (!isFromHistory) {
            recordInfo.coach_id = coachId;
            RecordInfoUtils.update(recordInfo);
        }

        // 设置教练数据
        if (coachId == 0) {
            // An id of 0 shows a random coach without saving it, so the record still holds 0 and a
            // later history view may show a different coach.
            int position = new Random().nextInt(coachDataList.size());
            coachDataLive.postValue(coachDataList.get(position));
        } else {
            // Every coach whose id matches is posted. If none matches, nothing is posted and
            // coachDataLive keeps its previous value.
            for (int i = 0; i < coachDataList.size(); i++) {
                VideoLessonConfigBean.CoachDataBean coachDataBean = coachDataList.get(i);
                if (coachId == coachDataBean.coach_id) {
                    coachDataLive.postValue(coachDataBean);
                }
            }
        }
    }

    /**
     * 加载24小时内跑步的用户人数
     */
    public final void loadRunningUserCount() {
        SportRepository.getInstance().getRunningUserCount()
                .subscribe(new BaseResultCallBack<Integer>() {
                    @Override
                    public void handleResult(Integer runningUserCount) {
                        try {
                            // The count is saved into the record and is not posted. It reaches the
                            // screen only through applyEncouragement, which copies
                            // running_user_in_24h into finishData.
                            if (recordInfo != null) {
                                recordInfo.running_user_in_24h = runningUserCount;
                                RecordInfoUtils.update(recordInfo);
                            }
                        } catch (Exception e) {
                            // When the save fails, the count is reset to 0 and the record is saved
                            // again.
                            CoreUtils.reportException(e);
                            recordInfo.running_user_in_24h = 0;
                            RecordInfoUtils.update(recordInfo);
                        }
                    }

                    // An empty onError means a failed request leaves running_user_in_24h
                    // unchanged.
                    @Override
                    public void onError(Throwable e) {
                        // 忽略错误
                    }
                });
    }

    /**
     * 准备分享数据
     */
    public void prepareShareData() {
        // Share data that was already built, after the upload or by updateShareData, is reused.
        // Only the plan type, time and heat reference are refreshed from the record before
        // posting.
        if (shareData != null) {
            shareData.setPlanType(recordInfo.planType);
            shareData.setTime(recordInfo.time);
            shareData.setHeatReferenceId(recordInfo.heatReferenceId);
            shareDataLive.postValue(shareData);
        } else {
            // With no cached share data, the detail is fetched by recordId. The result is not
            // stored in shareData, so each call fetches again until the upload result sets
            // shareData.
            SportRepository.getInstance().getShareDetail(recordInfo.recordId)
                    .subscribe(new BaseResultCallBack<ShareDetailData>() {
                        @Override
                        public void handleResult(ShareDetailData shareDetailData) {
                            // Detail fields are merged with finishData, and then the same three
                            // record fields are set as in the cached branch.
                            ShareDialogData newShareData = convertShareDetail(shareDetailData);
                            newShareData.setPlanType(recordInfo.planType);
                            newShareData.setTime(recordInfo.time);
                            newShareData.setHeatReferenceId(recordInfo.heatReferenceId);
                            shareDataLive.postValue(newShareData);
                        }
                    });
        }
    }

    /**
     * 加载视频课程动作
     */
    public void loadVideoActions() {
        TreadmillVideoRepository.getInstance()
                .getVideoLesson(recordInfo.planId)
                .subscribe(new BaseResultCallBack<VideoLesson>() {
                    @Override
                    public void handleResult(VideoLesson videoLesson) {
                        List<ActionInfo> actionInfoList = videoLesson.action;
                        // Null or empty action lists are handled by buildFinishActions, which then
                        // posts nothing.
                        buildFinishActions(actionInfoList);
                    }
                });
    }

    /**
     * 构建动作列表
     */
    public final void buildFinishActions(List<ActionInfo> actionInfoList) {
        if (actionInfoList == null || actionInfoList.isEmpty()) {
            return;
        }

        List<FinishActionDataBean> list = new ArrayList<>();
        // Action durations are summed until the total reaches recordInfo.duration. count is the
        // number of actions needed to get there. For example, durations 60, 120 and 90 with a
        // record duration of 150 give 60 and then 180, so count is 2.
        int duration = 0;
        int count = 0;
        for (int i = 0; i < actionInfoList.size(); i++) {
            duration += actionInfoList.get(i).getDuration();
            // If the total of all actions never reaches the record duration, count stays 0 and an
            // empty list is posted.
            if (duration >= recordInfo.duration) {
                count = i + 1;
                break;
            }
        }

        for (int i = 0; i < count; i++) {
            // Each finished action keeps its train type, its own duration and its name, in lesson
            // order.
            FinishActionDataBean finishActionDataBean = new FinishActionDataBean(
                    actionInfoList.get(i).getTrain_type(),
                    actionInfoList.get(i).getDuration(),
                    actionInfoList.get(i).getName()
            );
            list.add(finishActionDataBean);
        }

        // Posted even when empty. buildFinishActions returns before posting only for a null or
        // empty input list.
        finishActionsLive.postValue(list);
    }

    /**
     * 更新完成数据到LiveData
     */
    public final void updateFinishDataLive() {
        // Fills finishData from the record. The coachId and isCourseCompleted values copied next
        // are the ones loadHistoryRecord set, or the current field values on the new-run path.
        finishData.setTreadmillFinishDataFromRecord(recordInfo, isFromHistory);
        finishData.coachId = coachId;
        finishData.isCourseFinished = isCourseCompleted;
        // After posting, the pending-record upload is started. Its result becomes the cached share
        // data.
        finishDataLive.postValue(finishData);

        // 获取上传结果
        fetchUploadResult();
    }

    /**
     * 准备分享数据
     */
    public final ShareDialogData buildShareDialogData(UploadRecordResultBean treadmillRecordResponseData) {
        // Always returns a new object and never null. If copying throws, the exception is reported
        // and the partly filled object is returned.
        ShareDialogData newShareData = new ShareDialogData();
        try {
            newShareData.setCourseCode(treadmillRecordResponseData.courseCode);
            newShareData.setAvgSpeed(finishData.avgSpeed);
            newShareData.setCourseName(finishData.planName);
            newShareData.setDuration(finishData.duration);
            newShareData.setSteps(String.valueOf(finishData.steps));
            newShareData.setType(finishData.planType);
            newShareData.setExtraHeat(finishData.heat);
            newShareData.setTimestamp(finishData.timeStamp);
            newShareData.setDistance(finishData.distanceString);
            newShareData.setExtraHeatText(String.valueOf(finishData.extraHeatText));
            newShareData.setCourseCount(finishData.planOrder);
            newShareData.setIsHistory(isFromHistory);
            newShareData.setImageUrl(treadmillRecordResponseData.imageUrl);
            newShareData.setRunDays(treadmillRecordResponseData.runDays);
            newShareData.setRunTimes(treadmillRecordResponseData.runTimes);
            // The level name comes from finishData here, while convertShareDetail takes it from
            // the server detail.
            newShareData.setCourseLevelName(finishData.courseLevelName);
        } catch (Exception e) {
            CoreUtils.reportException(e);
        }

        return newShareData;
    }

    /**
     * 转换分享详情数据
     */
    public final ShareDialogData convertShareDetail(ShareDetailData detailData) {
        // There is no try block here, so an exception propagates into the share-detail callback.
        ShareDialogData newShareData = new ShareDialogData();
        newShareData.setCourseCode(detailData.courseCode);
        newShareData.setAvgSpeed(finishData.avgSpeed);
        newShareData.setCourseName(finishData.planName);
        newShareData.setDuration(finishData.duration);
        newShareData.setDistance(finishData.distanceString);
        newShareData.setSteps(String.valueOf(finishData.steps));
        newShareData.setExtraHeat(finishData.heat);
        newShareData.setExtraHeatText(String.valueOf(finishData.extraHeatText));
        newShareData.setTimestamp(finishData.timeStamp);
        newShareData.setCourseCount(finishData.planOrder);
        newShareData.setType(finishData.planType);
        newShareData.setIsHistory(isFromHistory);
        newShareData.setImageUrl(detailData.imageUrl);
        newShareData.setRunDays(detailData.runDays);
        newShareData.setRunTimes(detailData.runTimes);
        // The level name is taken from the server detail, unlike the upload-based builders.
        newShareData.setCourseLevelName(detailData.courseLevelName);
        return newShareData;
    }

    /**
     * 更新分享数据
     */
    public void updateShareData(UploadRecordResultBean treadmillRecordResponseData) {
        // Copies the same fields as buildShareDialogData but stores the result in shareData
        // instead of returning it, so the next prepareShareData call reuses it.
        ShareDialogData newShareData = new ShareDialogData();
        try {
            newShareData.setCourseCode(treadmillRecordResponseData.courseCode);
            newShareData.setAvgSpeed(finishData.avgSpeed);
            newShareData.setCourseName(finishData.planName);
            newShareData.setDuration(finishData.duration);
            newShareData.setSteps(String.valueOf(finishData.steps));
            newShareData.setType(finishData.planType);
            newShareData.setExtraHeat(finishData.heat);
            newShareData.setTimestamp(finishData.timeStamp);
            newShareData.setDistance(finishData.distanceString);
            newShareData.setExtraHeatText(String.valueOf(finishData.extraHeatText));
            newShareData.setCourseCount(finishData.planOrder);
            newShareData.setIsHistory(isFromHistory);
            newShareData.setImageUrl(treadmillRecordResponseData.imageUrl);
            newShareData.setRunDays(treadmillRecordResponseData.runDays);
            newShareData.setRunTimes(treadmillRecordResponseData.runTimes);
            newShareData.setCourseLevelName(finishData.courseLevelName);
        } catch (Exception e) {
            CoreUtils.reportException(e);
        }

        // This replaces any share data built earlier, including data built from an upload result.
        shareData = newShareData;
    }

    /**
     * 获取上传结果
     */
    public void fetchUploadResult() {
        TreadmillRecordRepository.getInstance()
                .uploadPendingRecords()
                .subscribe(new BaseResultCallBack<com.eldevik.treadmill.data.entity.device.UploadRecordResultBean>() {
                    @Override
                    public void handleResult(com.eldevik.treadmill.data.entity.device.UploadRecordResultBean result) {
                        // shareData is set before the result is posted, so an observer reacting to
                        // uploadResultLive finds the cached share data ready for prepareShareData.
                        shareData = buildShareDialogData(result);
                        uploadResultLive.postValue(result);
                    }
                });
    }

    /**
     * 获取记录信息
     */
    public RecordInfo getRecordInfo() {
        // Returns the same instance that this view model modifies and saves. Changes made by the
        // caller are included in later RecordInfoUtils.update calls.
        return recordInfo;
    }
}
