/*
 * Exposes the elliptical video course requests (paged course list, course intro and course detail)
 * as Observables built on RetrofitClient's elliptical service. Each one passes through
 * RxResultCompat.transformResult and an RxSchedulerHelper transformer. The methods hold no state
 * of their own.
 */
package com.eldevik.treadmill.data.repository.elliptical;

import com.eldevik.treadmill.data.entity.course.videoCourse.BrowseVideoListBean;
import com.eldevik.treadmill.data.entity.course.videoCourse.elliptical.EllipticalVideoCourseIntroBean;
import com.eldevik.treadmill.data.entity.course.videoCourse.elliptical.EllipticalVideoDetailBean;
import com.eldevik.treadmill.data.netRetrofit.RetrofitClient;
import com.eldevik.treadmill.data.netRetrofit.RxResultCompat;
import com.eldevik.treadmill.data.netRetrofit.RxSchedulerHelper;

import io.reactivex.Observable;

/**
 * 椭圆机视频课程api
 *
 */
public class EllipticalVideoRepository {

    /**
     * Created on the first getInstance call and reused afterwards; it is public, so it can also be
     * read or replaced directly.
     */
    public static EllipticalVideoRepository instance;

    public static EllipticalVideoRepository getInstance() {
        if (instance == null) {
            instance = new EllipticalVideoRepository();
        }
        return instance;
    }

    /**
     * 获取课程列表
     * @param level 课程等级
     * @param duration 长度
     * @param order 排序
     * @param offset 偏移量
     * @param size 每页显示条数
     */
    public Observable<BrowseVideoListBean> getVideoCourses(int level, int duration, int order, int timestamp, int offset, int size) {
        // The service takes seven arguments: a fixed 0 goes between duration and order, and
        // timestamp, which the Javadoc does not list, comes before offset. This is the only method
        // here composed with ioToIoThread rather than ioToMainThread.
        return RetrofitClient.getInstance().getEllipticalService()
                .getVideoCourses( level,  duration,  0,  order,  timestamp,offset,  size)
                .compose(RxResultCompat.transformResult())
                .compose(RxSchedulerHelper.ioToIoThread());
    }

    /**
     * 获取课程介绍
     * @param lessonId 课程id
     */
    public Observable<EllipticalVideoCourseIntroBean> getCourseIntro(int lessonId) {
        // Only the lesson id is sent; the result is delivered through ioToMainThread, as with
        // getCourseDetail.
        return RetrofitClient.getInstance().getEllipticalService()
                .getCourseIntro( lessonId)
                .compose(RxResultCompat.transformResult())
                .compose(RxSchedulerHelper.ioToMainThread());
    }

    /**
     * 课程详情
     * @param lessonId 课程id
     */
    public Observable<EllipticalVideoDetailBean> getCourseDetail(int lessonId) {
        return RetrofitClient.getInstance().getEllipticalService()
                .getCourseDetail( lessonId)
                .compose(RxResultCompat.transformResult())
                .compose(RxSchedulerHelper.ioToMainThread());
    }
}
