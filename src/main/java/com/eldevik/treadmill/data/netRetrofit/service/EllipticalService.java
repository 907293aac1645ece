/*
 * Declares the elliptical-trainer endpoints as a Retrofit interface whose annotations hold
 * absolute URLs under gfit-elliptical-inf, so Retrofit ignores whatever base URL the client was
 * built with. Each method returns an RxJava Observable, and no request is sent until that
 * Observable is subscribed. Lessons are fetched in three steps: browse a page, then the intro,
 * then the detail. Workouts flow the other way: uploadRecords posts the summary, uploadJournal
 * posts the per-moment detail, and getSportJournalDetail reads that detail back by its end
 * timestamp. Paged lists send the position of the last item of the previous page instead of a page
 * number.
 */
package com.eldevik.treadmill.data.netRetrofit.service;

import com.eldevik.treadmill.data.entity.BaseResult;
import com.eldevik.treadmill.data.entity.course.videoCourse.BrowseVideoListBean;
import com.eldevik.treadmill.data.entity.course.videoCourse.elliptical.EllipticalVideoCourseIntroBean;
import com.eldevik.treadmill.data.entity.course.videoCourse.elliptical.EllipticalVideoDetailBean;
import com.eldevik.treadmill.data.entity.device.UploadRecordResultBean;
import com.eldevik.treadmill.data.entity.home.HomeData;
import com.eldevik.treadmill.data.entity.record.ShareDetailData;
import com.eldevik.treadmill.data.entity.record.SportJournalDetailResponse;
import com.eldevik.treadmill.data.entity.record.elliptical.EllipticalRecordResponseBean;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoPage;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Most responses arrive wrapped in BaseResult. uploadRecords is the exception: its body is parsed
 * straight into UploadRecordResultBean, unlike the rowing version, which wraps it. uploadJournal
 * returns a raw BaseResult, so its data is not bound to a type. getRecords pages by last_record_id
 * plus offset, while getVideoCourses pages by timestamp plus offset. getUserInfoPage sends only
 * lang and passes no user id.
 */
public interface EllipticalService {
    /**
     * 获取课程简介信息
     * @param lessonId
     * @return
     */
    @GET("https://fitness-api.example/gfit-elliptical-inf/app/lesson/intro")
    Observable<BaseResult<EllipticalVideoCourseIntroBean>> getCourseIntro(@Query("lesson_id") int lessonId);


    /**
     * 浏览课视频课程
     * @param level 难度
     * @param duration 时长
     * @param coach 教练id
     * @param order 排序方式
     * @param timestamp 上一页最后一项课程时间
     * @param offset 上一页最后一项课程在列表中的偏移值
     * @param size 每页数量
     * @return
     */
    @GET("https://fitness-api.example/gfit-elliptical-inf/app/lesson/browse")
    Observable<BaseResult<BrowseVideoListBean>> getVideoCourses(@Query("level") int level,
                                                                    @Query("duration") int duration,
                                                                    @Query("coach") int coach,
                                                                    @Query("order") int order,
                                                                    @Query("timestamp") int timestamp,
                                                                    @Query("offset") int offset,
                                                                    @Query("size") int size);

    /**
     * 获取课程详情
     * @param lessonId 课程id
     * @return
     */
    @GET("https://fitness-api.example/gfit-elliptical-inf/app/lesson/detail")
    Observable<BaseResult<EllipticalVideoDetailBean>> getCourseDetail(@Query("lesson_id") int lessonId);


    /**
     * 上传运动记录
     * @param jsonObject
     * @return 上传结果
     */
    @POST("https://fitness-api.example/gfit-elliptical-inf/app/record/update")
    Observable<UploadRecordResultBean> uploadRecords(@Body RequestBody jsonObject);


    /**
     * Unlike ApiService.getHomeData, this call sends a "size" query parameter. Its absolute URL
     * means the request never goes to the client's base URL.
     */
    @GET("https://fitness-api.example/gfit-elliptical-inf/app/home/list")
    Observable<BaseResult<HomeData>> getHomeData(@Query("size") int size);


    /**
     * 上传运动明细
     * @param jsonObject
     * @return
     */
    @POST("https://fitness-api.example/gfit-elliptical-inf/app/record/update-journal")
    Observable<BaseResult> uploadJournal(@Body RequestBody jsonObject);



    /**
     * 获取运动明细
     * @param endTs
     * @return 运动明细
     */
    @GET("https://fitness-api.example/gfit-elliptical-inf/app/record/journal-detail")
    Observable<BaseResult<SportJournalDetailResponse>> getSportJournalDetail(@Query("timestamp") long endTs);


    /**
     * 获取用户记录信息
     * @param lastRecordId 上一页最后一条记录id
     * @return
     */
    @GET("https://fitness-api.example/gfit-elliptical-inf/app/record/my-records")
    Observable<BaseResult<EllipticalRecordResponseBean>> getRecords(@Query("last_record_id") int lastRecordId,
                                                                              @Query("offset") int offset,
                                                                              @Query("size") int pageSize);

    /**
     * The record to share is chosen by an int "timestamp", not by a recordId as in the treadmill
     * and rowing share_detail calls. getSportJournalDetail, by contrast, takes its timestamp as a
     * long.
     */
    @GET("https://fitness-api.example/gfit-elliptical-inf/app/record/share_detail")
    Observable<BaseResult<ShareDetailData>> getShareDetail(@Query("userId") String userId,
                                                                     @Query("lang") String lang,
                                                           @Query("timestamp") int timeStamp);

    /**
     * 获取用户基础信息
     * @param lang
     * @return
     */
    @GET("https://fitness-api.example/gfit-elliptical-inf/app/home/my")
    Observable<BaseResult<UserInfoPage>> getUserInfoPage(@Query("lang") String lang);
}
