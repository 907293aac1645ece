/*
 * Loads video course data from the API: browse lists, run details, lesson details and purchase
 * lists, each returned as an Observable on ioToIoThread. getVideoLesson first looks in
 * CacheManager under the key from buildVideoCacheKey. Only on a miss does it call
 * fetchVideoLesson, which hands the same key to RxResultCompat.transformResultWithCache. The list
 * and run-detail requests both send a fixed speed rate of 3x.
 */
package com.eldevik.treadmill.data.repository.treadmill;

import com.eldevik.treadmill.data.db.cache.CacheManager;
import com.eldevik.treadmill.data.entity.course.videoCourse.BrowseVideoListBean;
import com.eldevik.treadmill.data.entity.course.videoCourse.PurchaseListBean;
import com.eldevik.treadmill.data.entity.course.videoCourse.VideoRunDetailBean;
import com.eldevik.treadmill.data.entity.plan.VideoLesson;
import com.eldevik.treadmill.data.netRetrofit.BaseResultCallBack;
import com.eldevik.treadmill.data.netRetrofit.RetrofitClient;
import com.eldevik.treadmill.data.netRetrofit.RxResultCompat;
import com.eldevik.treadmill.data.netRetrofit.RxSchedulerHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class TreadmillVideoRepository {
    public static TreadmillVideoRepository instance;

    /**
     * Builds the shared instance on the first call and returns it on every later call.
     */
    public static TreadmillVideoRepository getInstance() {
        if (instance == null) {
            instance = new TreadmillVideoRepository();
        }
        return instance;
    }

    /**
     * Passes the caller's filters and paging through unchanged, with a fixed 0 as the fourth API
     * argument, between duration and order.
     */
    public Observable<BrowseVideoListBean> getVideoList(int level, int duration, int order,
                                                        int timestamp, int offset, int size) {
        String speedRate = "3x";
        return ((RetrofitClient.getInstance().getApiService()
                .getBrowseVideoList(speedRate, level, duration, 0,
                        order, timestamp, offset, size)))
                .compose(RxResultCompat.transformResult())
                .compose(RxSchedulerHelper.ioToIoThread());
    }

    public Observable<VideoRunDetailBean> getVideoRunDetail(int videoLessonId) {
        String speedRate = "3x";
        return (RetrofitClient.getInstance().getApiService().getVideoRunDetail(
                videoLessonId, speedRate
        )).compose(RxResultCompat.transformResult())
                .compose(RxSchedulerHelper.ioToIoThread());
    }

    /**
     * Emits the cached lesson if there is one, otherwise the fetched one, then completes. No
     * scheduler is composed here, so the cache read runs on the subscribing thread.
     */
    public Observable<VideoLesson> getVideoLesson(int lessonId) {
        return Observable.create(new ObservableOnSubscribe<VideoLesson>() {
            @Override
            public void subscribe(ObservableEmitter<VideoLesson> emitter) {
                // The cast assumes whatever is stored under this key is a VideoLesson.
                VideoLesson videoLesson = (VideoLesson) CacheManager.getCache(buildVideoCacheKey(lessonId));
                if (videoLesson == null) {
                    fetchVideoLesson(lessonId).subscribe(new BaseResultCallBack<VideoLesson>() {
                        @Override
                        public void handleResult(VideoLesson value) {
                            emitter.onNext(value);
                            emitter.onComplete();
                        }

                        @Override
                        public void onError(Throwable t) {
                            // Fetch errors reach the subscriber after BaseResultCallBack's own
                            // handling.
                            super.onError(t);
                            emitter.onError(t);
                        }
                    });
                } else {
                    emitter.onNext(videoLesson);
                    emitter.onComplete();
                }
            }
        });
    }

    public Observable<VideoLesson> fetchVideoLesson(int lessonId) {
        return RetrofitClient.getInstance().getApiService().getVideoLessonDetail(lessonId)
                .compose(RxSchedulerHelper.ioToIoThread())
                .compose(RxResultCompat.transformResultWithCache(buildVideoCacheKey(lessonId)));
    }

    /**
     * Example: lessonId 42 gives cache_key_video_detail_data_42. The cache lookup in
     * getVideoLesson and the cache step in fetchVideoLesson must both use this method so their
     * keys agree.
     */
    public final String buildVideoCacheKey(int lessonId) {
        return "cache_key_video_detail_data_" + lessonId;
    }
    public Observable<PurchaseListBean> getPurchaseList(int lessonId) {
        // As in fetchVideoLesson, the scheduler is composed before the result transform.
        return (RetrofitClient.getInstance().getApiService().getPurchaseList(lessonId))
                .compose(RxSchedulerHelper.ioToIoThread())
                .compose(RxResultCompat.transformResult());
    }
}
