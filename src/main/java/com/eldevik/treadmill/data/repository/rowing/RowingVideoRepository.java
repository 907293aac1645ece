/*
 * Fetches rowing video courses from the rowing service: a filtered, paged list, plus a lesson's
 * detail and its introduction. Each method builds a new stream that applies
 * RxResultCompat.transformResult and then the ioToIoThread transformer, so subscribers receive the
 * payload type rather than the raw response.
 */
package com.eldevik.treadmill.data.repository.rowing;

import com.eldevik.treadmill.data.entity.course.videoCourse.BrowseVideoListBean;
import com.eldevik.treadmill.data.entity.course.videoCourse.row.RowVideoCourseIntroBean;
import com.eldevik.treadmill.data.entity.course.videoCourse.row.RowVideoDetailBean;
import com.eldevik.treadmill.data.netRetrofit.RetrofitClient;
import com.eldevik.treadmill.data.netRetrofit.RxResultCompat;
import com.eldevik.treadmill.data.netRetrofit.RxSchedulerHelper;

import io.reactivex.Observable;

public class RowingVideoRepository {
    /**
     * Lazily created shared instance, returned by getInstance.
     */
    public static RowingVideoRepository instance;
    public static RowingVideoRepository getInstance() {
        if (instance == null) {
            instance = new RowingVideoRepository();
        }
        return instance;
    }

    /**
     * 获取在线视频列表数据
     *
     * @param level         级别
     * @param duration      时长
     * @param order         排序
     * @param timestamp     时间戳
     * @param offset        偏移量
     * @param size          每页数据量
     */
    public Observable<BrowseVideoListBean> fetchVideoList(int level,
                                                          int duration,
                                                          int order,
                                                          int timestamp,
                                                          int offset,
                                                          int size) {
        // The service call takes seven arguments while this method takes six. A fixed 0 is sent in
        // third position, between duration and order, and callers cannot change it.
        return RetrofitClient.getInstance()
                .getRowingService()
                .getVideoList(
                        level,
                        duration,
                        0,
                        order,
                        timestamp,
                        offset,
                        size
                )
                .compose(RxResultCompat.transformResult())
                .compose(RxSchedulerHelper.ioToIoThread());
    }


    /**
     * 获取在线视频详情数据
     *
     * @param lessonId         视频ID
     */
    public Observable<RowVideoDetailBean> fetchVideoDetail(int lessonId){
        // Detail and intro use the same lessonId but separate service calls, so a screen that
        // needs both makes two requests.
        return RetrofitClient.getInstance()
                .getRowingService()
                .getVideoDetail(lessonId)
                .compose(RxResultCompat.transformResult())
                .compose(RxSchedulerHelper.ioToIoThread());
    }


    /**
     * 获取在线视频简介数据
     *
     * @param lessonId         视频ID
     */
    public Observable<RowVideoCourseIntroBean> fetchVideoIntro(int lessonId){
        return RetrofitClient.getInstance()
                .getRowingService()
                .getVideoIntro(lessonId)
                .compose(RxResultCompat.transformResult())
                .compose(RxSchedulerHelper.ioToIoThread());
    }


}
