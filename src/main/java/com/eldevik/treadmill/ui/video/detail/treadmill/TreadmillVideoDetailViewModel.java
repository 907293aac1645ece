/*
 * Holds four separate observable slots for a treadmill video's detail screen: run detail, lesson,
 * purchase list and album detail. Each getter creates its MutableLiveData on the first call and
 * then returns that same instance, so observers and later loads share it. Each load method asks a
 * repository singleton for one result. Its callback then posts the result into the matching slot
 * with postValue, which passes the value to observers on the main thread. A slot's getter has to
 * run before its load result comes back, because the callback writes through the field the getter
 * creates.
 */
package com.eldevik.treadmill.ui.video.detail.treadmill;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.eldevik.treadmill.data.entity.album.AlbumDetail;
import com.eldevik.treadmill.data.entity.course.videoCourse.PurchaseListBean;
import com.eldevik.treadmill.data.entity.course.videoCourse.VideoRunDetailBean;
import com.eldevik.treadmill.data.entity.plan.VideoLesson;
import com.eldevik.treadmill.data.netRetrofit.BaseResultCallBack;
import com.eldevik.treadmill.data.repository.AlbumRepository;
import com.eldevik.treadmill.data.repository.treadmill.TreadmillVideoRepository;

public class TreadmillVideoDetailViewModel extends ViewModel {

    /**
     * Null until getVideoRunDetail first runs; after that, the same instance is reused for the
     * life of the ViewModel.
     */
    private MutableLiveData<VideoRunDetailBean> videoRunDetail;
    private MutableLiveData<VideoLesson> videoLesson;
    private MutableLiveData<PurchaseListBean> purchaseList;
    private MutableLiveData<AlbumDetail> albumDetail;


    public MutableLiveData<VideoRunDetailBean> getVideoRunDetail() {
        if (videoRunDetail == null) {
            videoRunDetail = new MutableLiveData<>();
        }
        return videoRunDetail;
    }

    public MutableLiveData<VideoLesson> getVideoLesson() {
        if (videoLesson == null) {
            videoLesson = new MutableLiveData<>();
        }
        return videoLesson;
    }

    public MutableLiveData<PurchaseListBean> getPurchaseList() {
        if (purchaseList == null) {
            purchaseList = new MutableLiveData<>();
        }
        return purchaseList;
    }

    public MutableLiveData<AlbumDetail> getAlbumDetail() {
        if (albumDetail == null) {
            albumDetail = new MutableLiveData<>();
        }
        return albumDetail;
    }

    /**
     * Returns nothing, so callers see the result only through the LiveData from getVideoRunDetail,
     * and only once handleResult runs; observe first, then load.
     */
    public void loadVideoRunDetail(int videoId) {
        TreadmillVideoRepository.getInstance()
                .getVideoRunDetail(videoId)
                .subscribe(new BaseResultCallBack<VideoRunDetailBean>() {
                    @Override
                    public void handleResult(VideoRunDetailBean videoRunDetail) {
                        // The outer-class prefix is needed because the callback parameter shadows
                        // the field name; without it, postValue would be called on the bean.
                        TreadmillVideoDetailViewModel.this.videoRunDetail.postValue(videoRunDetail);
                    }
                });
    }

    public void loadVideoLesson(int id) {
        TreadmillVideoRepository.getInstance()
                .getVideoLesson(id)
                .subscribe(new BaseResultCallBack<VideoLesson>() {
                    @Override
                    public void handleResult(VideoLesson videoLesson) {
                        // The same shadowing applies here: the parameter videoLesson hides the
                        // field of the same name.
                        TreadmillVideoDetailViewModel.this.videoLesson.postValue(videoLesson);
                    }
                });
    }

    public void loadPurchaseList(int id) {
        TreadmillVideoRepository.getInstance()
                .getPurchaseList(id)
                .subscribe(new BaseResultCallBack<PurchaseListBean>() {
                    @Override
                    public void handleResult(PurchaseListBean purchaseListBean) {
                        // No prefix is needed here, because the parameter name purchaseListBean
                        // does not shadow the field.
                        purchaseList.postValue(purchaseListBean);
                    }
                });
    }

    /**
     * Uses AlbumRepository rather than the treadmill repository; the id is passed to
     * fetchAlbumDetail unchanged.
     */
    public void loadAlbumDetail(int id) {
        AlbumRepository.getInstance()
                .fetchAlbumDetail(id)
                .subscribe(new BaseResultCallBack<AlbumDetail>() {
                    @Override
                    public void handleResult(AlbumDetail albumDetail) {
                        TreadmillVideoDetailViewModel.this.albumDetail.postValue(albumDetail);
                    }
                });
    }
}
