/*
 * Holds the rowing lesson intro and plan detail for the detail screen. It fetches each one from
 * the repository by lesson id and posts the result into LiveData that the fragment observes. The
 * accessor methods create the LiveData fields lazily, while the load methods post to the fields
 * directly. So each accessor must run before its load, as the fragment's observeData does.
 */
package com.eldevik.treadmill.ui.video.detail.rowing;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.eldevik.treadmill.data.entity.course.videoCourse.row.RowVideoCourseIntroBean;
import com.eldevik.treadmill.data.entity.course.videoCourse.row.RowVideoDetailBean;
import com.eldevik.treadmill.data.netRetrofit.BaseResultCallBack;
import com.eldevik.treadmill.data.repository.rowing.RowingVideoRepository;

public class RowingVideoDetailViewModel extends ViewModel {

    public MutableLiveData<RowVideoCourseIntroBean> introLiveData;
    public MutableLiveData<RowVideoDetailBean> detailLiveData;


    public MutableLiveData<RowVideoCourseIntroBean> introLiveData() {
        return introLiveData == null ? introLiveData = new MutableLiveData<>() : introLiveData;
    }

    public MutableLiveData<RowVideoDetailBean> detailLiveData() {
        return detailLiveData == null ? detailLiveData = new MutableLiveData<>() : detailLiveData;
    }

    public void loadIntro(int lessonId) {
        RowingVideoRepository.getInstance().fetchVideoIntro(lessonId).subscribe(new BaseResultCallBack<RowVideoCourseIntroBean>() {
            @Override
            public void handleResult(RowVideoCourseIntroBean rowVideoCourseIntroBean) {
                // postValue hands the result to observers on the main thread, whichever thread
                // this callback runs on.
                introLiveData.postValue(rowVideoCourseIntroBean);
            }
        });
    }

    public void loadDetail(int lessonId) {
        RowingVideoRepository.getInstance().fetchVideoDetail(lessonId).subscribe(new BaseResultCallBack<RowVideoDetailBean>() {
            @Override
            public void handleResult(RowVideoDetailBean rowVideoDetailBean) {
                detailLiveData.postValue(rowVideoDetailBean);
            }
        });
    }
}
