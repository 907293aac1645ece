/*
 * Fetches one video lesson by its id and posts it into a lazily created LiveData that the screen
 * observes.
 */
package com.eldevik.treadmill.viewmodels.home.treadmill;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.eldevik.treadmill.data.entity.plan.VideoLesson;
import com.eldevik.treadmill.data.netRetrofit.BaseResultCallBack;
import com.eldevik.treadmill.data.repository.treadmill.TreadmillVideoRepository;

/**
 * 跑步机首页：加载推荐视频课程的详情，加载完成后开始视频跑。
 */
public class StartTreadmillHomeViewModel extends ViewModel {

    /**
     * Null until getLessonLiveData is first called, so always read it through the getter.
     */
    public MutableLiveData<VideoLesson> lessonLiveData;

    public MutableLiveData<VideoLesson> getLessonLiveData() {
        if (lessonLiveData == null) {
            lessonLiveData = new MutableLiveData<>();
        }
        return lessonLiveData;
    }

    public void loadLessonDetail(int lessonId) {
        TreadmillVideoRepository.getInstance().getVideoLesson(lessonId)
                .subscribe(new BaseResultCallBack<VideoLesson>() {
                    @Override
                    public void handleResult(VideoLesson videoLesson) {
                        // Goes through the getter so the LiveData exists even if no observer has
                        // asked for it yet. postValue allows the callback to run off the main
                        // thread.
                        getLessonLiveData().postValue(videoLesson);
                    }
                });
    }
}
