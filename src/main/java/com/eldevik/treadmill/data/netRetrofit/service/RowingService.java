package com.eldevik.treadmill.data.netRetrofit.service;

import com.eldevik.treadmill.data.entity.BaseResult;
import com.eldevik.treadmill.data.entity.course.videoCourse.BrowseVideoListBean;
import com.eldevik.treadmill.data.entity.course.videoCourse.row.RowVideoCourseIntroBean;
import com.eldevik.treadmill.data.entity.course.videoCourse.row.RowVideoDetailBean;
import com.eldevik.treadmill.data.entity.device.UploadRecordResultBean;
import com.eldevik.treadmill.data.entity.home.HomeData;
import com.eldevik.treadmill.data.entity.record.RowRecordResponseBean;
import com.eldevik.treadmill.data.entity.record.RowingShareDetail;
import com.eldevik.treadmill.data.entity.record.SportJournalDetailResponse;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoPage;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit service for the rowing endpoints, all with absolute URLs. Most sit under
 * gfit-rowing-inf, but getUserInfo calls gfit-app-inf's home/my, the same endpoint as
 * ApiService.getHomeMy. Each subscription sends a new request.
 */
public interface RowingService {


    /**
     * 获取课程简介信息
     * @param lessonId
     * @return
     */
    @GET("https://fitness-api.example/gfit-rowing-inf/app/lesson/intro")
    Observable<BaseResult<RowVideoCourseIntroBean>> getVideoIntro(@Query("lesson_id") int lessonId);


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
    @GET("https://fitness-api.example/gfit-rowing-inf/app/lesson/browse")
    Observable<BaseResult<BrowseVideoListBean>> getVideoList(@Query("level") int level,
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
    @GET("https://fitness-api.example/gfit-rowing-inf/app/lesson/detail")
    Observable<BaseResult<RowVideoDetailBean>> getVideoDetail(@Query("lesson_id") int lessonId);


    /**
     * 上传运动记录
     * @param jsonObject
     * @return 上传结果
     */
    @POST("https://fitness-api.example/gfit-rowing-inf/app/record/update")
    Observable<BaseResult<UploadRecordResultBean>> uploadRecords(@Body RequestBody jsonObject);


    /**
     * Takes no parameters, unlike the elliptical home list, which sends "size".
     */
    @GET("https://fitness-api.example/gfit-rowing-inf/app/home/list")
    Observable<BaseResult<HomeData>> getHomeData();


    /**
     * 上传运动明细
     * @param jsonObject
     * @return
     */
    @POST("https://fitness-api.example/gfit-rowing-inf/app/record/update-journal")
    Observable<BaseResult> uploadJournal(@Body RequestBody jsonObject);



    /**
     * 获取运动明细
     * @param endTs
     * @return 运动明细
     */
    @GET("https://fitness-api.example/gfit-rowing-inf/app/record/journal-detail")
    Observable<BaseResult<SportJournalDetailResponse>> getJournalDetail(@Query("timestamp") long endTs);


    /**
     * 获取用户记录信息
     * @param lastRecordId 上一页最后一条记录id
     * @return
     */
    @GET("https://fitness-api.example/gfit-rowing-inf/app/record/my-records")
    Observable<BaseResult<RowRecordResponseBean>> getRecords(@Query("last_record_id") int lastRecordId,
                                                                              @Query("offset") int offset,
                                                                              @Query("size") int pageSize);


    /**
     * Keyed by an int recordId, like the treadmill share detail. The response binds to
     * RowingShareDetail rather than ShareDetailData.
     */
    @GET("https://fitness-api.example/gfit-rowing-inf/app/record/share_detail")
    Observable<BaseResult<RowingShareDetail>> getRowingShareDetail(@Query("userId") String userId,
                                                                     @Query("lang") String lang,

                                                                     @Query("recordId") int recordId);

        /**
     * 获取用户基础信息
     * @param userId
     * @param lang
     * @return
     */
    @GET("https://fitness-api.example/gfit-app-inf/app/home/my")
    Observable<BaseResult<UserInfoPage>> getUserInfo(@Query("userId") String userId, @Query("lang") String lang);

}
