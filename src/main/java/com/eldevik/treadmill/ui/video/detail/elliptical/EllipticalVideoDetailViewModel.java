/*
 * Requests the VIP status, the course intro and the course detail for the elliptical lesson page,
 * each through its own repository call. Each result is published in its own LiveData, which the
 * fragment observes. The three requests are independent of each other. Only results delivered to
 * handleResult are posted, so a request that never reaches it leaves its LiveData empty.
 */
package com.eldevik.treadmill.ui.video.detail.elliptical;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.eldevik.treadmill.data.entity.course.videoCourse.VipUserInfoBean;
import com.eldevik.treadmill.data.entity.course.videoCourse.elliptical.EllipticalVideoCourseIntroBean;
import com.eldevik.treadmill.data.entity.course.videoCourse.elliptical.EllipticalVideoDetailBean;
import com.eldevik.treadmill.data.netRetrofit.BaseResultCallBack;
import com.eldevik.treadmill.data.repository.app.UserRepository;
import com.eldevik.treadmill.data.repository.elliptical.EllipticalVideoRepository;

/**
 * 椭圆仪课程详情页 ViewModel
 * 负责请求和暴露 LiveData 数据
 */
public class EllipticalVideoDetailViewModel extends ViewModel {

    /**
     * Each field holds the latest posted result. postValue lets the callback run off the main
     * thread, and observers still receive the value on the main thread.
     */
    public MutableLiveData<VipUserInfoBean> vipInfo = new MutableLiveData<>();
    public MutableLiveData<EllipticalVideoCourseIntroBean> courseIntro = new MutableLiveData<>();
    public MutableLiveData<EllipticalVideoDetailBean> courseDetail = new MutableLiveData<>();

    /** 请求VIP信息 */
    public void fetchVipInfo() {
        UserRepository.getInstance()
                .getVipUserInfo()
                .subscribe(new BaseResultCallBack<VipUserInfoBean>() {
                    @Override
                    public void handleResult(VipUserInfoBean result) {
                        vipInfo.postValue(result);
                    }
                });
    }

    /** 请求课程简介数据 */
    public void fetchCourseIntro(int lessonId) {
        // The lessonId goes straight to the repository; the fragment passes the same id to both
        // course requests.
        EllipticalVideoRepository.getInstance()
                .getCourseIntro(lessonId)
                .subscribe(new BaseResultCallBack<EllipticalVideoCourseIntroBean>() {
                    @Override
                    public void handleResult(EllipticalVideoCourseIntroBean result) {
                        courseIntro.postValue(result);
                    }
                });
    }

    /** 请求课程详情数据 */
    public void fetchCourseDetail(int lessonId) {
        EllipticalVideoRepository.getInstance()
                .getCourseDetail(lessonId)
                .subscribe(new BaseResultCallBack<EllipticalVideoDetailBean>() {
                    @Override
                    public void handleResult(EllipticalVideoDetailBean result) {
                        courseDetail.postValue(result);
                    }
                });
    }
}
