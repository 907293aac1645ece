/*
 * Loads browse-style video lists for a filter screen and exposes them as three observable slots.
 * The filter loads route by machine type to one of three repository singletons. Each takes the
 * same six arguments (level, duration, order, source-id type, offset, count), and all of them post
 * into the single filteredList slot. Two fixed queries against the treadmill repository fill
 * separate hot and latest slots. Getters create each slot on first call and must run before the
 * matching load returns, because the callbacks post through the fields.
 */
package com.eldevik.treadmill.ui.video.filter;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.eldevik.treadmill.data.entity.course.videoCourse.BrowseVideoListBean;
import com.eldevik.treadmill.data.netRetrofit.BaseResultCallBack;
import com.eldevik.treadmill.data.repository.elliptical.EllipticalVideoRepository;
import com.eldevik.treadmill.data.repository.rowing.RowingVideoRepository;
import com.eldevik.treadmill.data.repository.treadmill.TreadmillVideoRepository;

public class VideoFilterViewModel extends ViewModel {

    /**
     * Shared by all three machine-specific loads, so observers see whichever response arrives
     * last, even if an earlier request was for another machine type.
     */
    private MutableLiveData<BrowseVideoListBean> filteredList;
    /**
     * Filled only by loadHotVideos.
     */
    private MutableLiveData<BrowseVideoListBean> hotList;
    /**
     * Filled only by loadLatestVideos.
     */
    private MutableLiveData<BrowseVideoListBean> latestList;

    public MutableLiveData<BrowseVideoListBean> getFilteredList() {
        if (filteredList == null) {
            filteredList = new MutableLiveData<>();
        }
        return filteredList;
    }

    public MutableLiveData<BrowseVideoListBean> getHotList() {
        if (hotList == null) {
            hotList = new MutableLiveData<>();
        }
        return hotList;
    }

    public MutableLiveData<BrowseVideoListBean> getLatestList() {
        if (latestList == null) {
            latestList = new MutableLiveData<>();
        }
        return latestList;
    }

    /**
     * 根据机器类型加载筛选后的视频列表
     */
    public void loadByMachineType(int machineType, int level, int duration,
                                   int order, int fromIdType, int offset, int count) {
        // Only 1 and 2 are matched; any other value, including 0 or a negative number, falls
        // through to the treadmill path. For example, machineType 2 with offset 20 and count 10
        // calls loadEllipticalVideos(level, duration, order, fromIdType, 20, 10).
        switch (machineType) {
            // 1: 划船机
            case 1:
                loadRowingVideos(level, duration, order, fromIdType, offset, count);
                break;
            // 2: 椭圆机
            case 2:
                loadEllipticalVideos(level, duration, order, fromIdType, offset, count);
                break;
            default:
                loadTreadmillVideos(level, duration, order, fromIdType, offset, count);
                break;
        }
    }

    /**
     * 跑步机视频筛选
     */
    public void loadTreadmillVideos(int levelId, int duration, int orderBy,
                                    int fromIdType, int offset, int count) {
        // The parameter names differ from loadByMachineType (levelId, orderBy), but the values are
        // passed through in the same order.
        TreadmillVideoRepository.getInstance()
                .getVideoList(levelId, duration, orderBy, fromIdType, offset, count)
                .subscribe(new BaseResultCallBack<BrowseVideoListBean>() {
                    @Override
                    public void handleResult(BrowseVideoListBean browseVideoListBean) {
                        filteredList.postValue(browseVideoListBean);
                    }
                });
    }

    /**
     * 划船机视频筛选
     */
    public void loadRowingVideos(int levelId, int duration, int orderBy,
                                 int fromIdType, int offset, int count) {
        // Same argument order as the treadmill call, but sent through fetchVideoList on the rowing
        // repository.
        RowingVideoRepository.getInstance()
                .fetchVideoList(levelId, duration, orderBy, fromIdType, offset, count)
                .subscribe(new BaseResultCallBack<BrowseVideoListBean>() {
                    @Override
                    public void handleResult(BrowseVideoListBean browseVideoListBean) {
                        filteredList.postValue(browseVideoListBean);
                    }
                });
    }

    /**
     * 椭圆机视频筛选
     */
    public void loadEllipticalVideos(int levelId, int duration, int orderBy,
                                     int fromIdType, int offset, int count) {
        // The elliptical repository exposes this query as getVideoCourses; its result type
        // matches, so it can share filteredList.
        EllipticalVideoRepository.getInstance()
                .getVideoCourses(levelId, duration, orderBy, fromIdType, offset, count)
                .subscribe(new BaseResultCallBack<BrowseVideoListBean>() {
                    @Override
                    public void handleResult(BrowseVideoListBean browseVideoListBean) {
                        filteredList.postValue(browseVideoListBean);
                    }
                });
    }

    /**
     * Requests the first 3 items (offset 0, count 3) with every filter at 0. It differs from
     * loadLatestVideos only in passing orderBy 1 instead of 0.
     */
    public void loadHotVideos() {
        TreadmillVideoRepository.getInstance()
                .getVideoList(0, 0, 1, 0, 0, 3)
                .subscribe(new BaseResultCallBack<BrowseVideoListBean>() {
                    @Override
                    public void handleResult(BrowseVideoListBean browseVideoListBean) {
                        // Posts to hotList rather than filteredList, so a hot query never
                        // overwrites filter results.
                        hotList.postValue(browseVideoListBean);
                    }
                });
    }

    /**
     * Same fixed query as loadHotVideos except with orderBy 0, and it always uses the treadmill
     * repository whatever the machine type.
     */
    public void loadLatestVideos() {
        TreadmillVideoRepository.getInstance()
                .getVideoList(0, 0, 0, 0, 0, 3)
                .subscribe(new BaseResultCallBack<BrowseVideoListBean>() {
                    @Override
                    public void handleResult(BrowseVideoListBean browseVideoListBean) {
                        latestList.postValue(browseVideoListBean);
                    }
                });
    }
}
