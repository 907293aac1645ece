/*
 * Backs an album screen with five lazily created LiveData fields: album detail, purchase list, a
 * video lesson, and boolean outcomes of the subscribe and collect requests. Each load method makes
 * one repository call and posts its result to the matching field, so that field's getter must run
 * first. The methods share no state and can be called in any order.
 */
package com.eldevik.treadmill.viewmodels.album;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.eldevik.treadmill.data.entity.album.AlbumDetail;
import com.eldevik.treadmill.data.entity.base.StringResult;
import com.eldevik.treadmill.data.entity.course.videoCourse.PurchaseListBean;
import com.eldevik.treadmill.data.entity.plan.VideoLesson;
import com.eldevik.treadmill.data.netRetrofit.BaseResultCallBack;
import com.eldevik.treadmill.data.repository.AlbumRepository;
import com.eldevik.treadmill.data.repository.treadmill.TreadmillVideoRepository;

public class AlbumDetailViewModel extends ViewModel {

  public MutableLiveData<VideoLesson> videoLesson;
  public MutableLiveData<AlbumDetail> albumDetail;
  public MutableLiveData<Boolean> subscribeResult;
  public MutableLiveData<Boolean> collectResult;
  public MutableLiveData<PurchaseListBean> purchaseInfo;

  public MutableLiveData<VideoLesson> getVideoLesson() {
    if (videoLesson == null) {
      videoLesson = new MutableLiveData<>();
    }
    return videoLesson;
  }

  public MutableLiveData<AlbumDetail> getAlbumDetail() {
    if (albumDetail == null) {
      albumDetail = new MutableLiveData<>();
    }
    return albumDetail;
  }

  public MutableLiveData<Boolean> getSubscribeResult() {
    if (subscribeResult == null) {
      subscribeResult = new MutableLiveData<>();
    }
    return subscribeResult;
  }

  public MutableLiveData<Boolean> getCollectResult() {
    if (collectResult == null) {
      collectResult = new MutableLiveData<>();
    }
    return collectResult;
  }

  public MutableLiveData<PurchaseListBean> getPurchaseInfo() {
    if (purchaseInfo == null) {
      purchaseInfo = new MutableLiveData<>();
    }
    return purchaseInfo;
  }

  public void loadAlbumDetail(int albumId) {
    AlbumRepository.getInstance().fetchAlbumDetail(albumId).subscribe(new BaseResultCallBack<AlbumDetail>() {
      @Override
      public void handleResult(AlbumDetail data) {
        albumDetail.postValue(data);
      }
    });
  }

  /**
   * Calls fetchAlbumStatus. The outcome is true only when result equals "ok" exactly, case
   * included, so any other string, such as "OK", posts false.
   */
  public void subscribeAlbum(int albumId) {
    AlbumRepository.getInstance().fetchAlbumStatus(albumId).subscribe(new BaseResultCallBack<StringResult>() {
      @Override
      public void handleResult(StringResult data) {
        if (data.result.equals("ok")) {
          subscribeResult.postValue(true);
        } else {
          subscribeResult.postValue(false);
        }
      }
    });
  }

  public void collectAlbum(int albumId) {
    // Calls fetchAlbumAction and maps the reply to a boolean the same way as subscribeAlbum, then
    // posts it to collectResult.
    AlbumRepository.getInstance().fetchAlbumAction(albumId).subscribe(new BaseResultCallBack<StringResult>() {
      @Override
      public void handleResult(StringResult data) {
        if (data.result.equals("ok")) {
          collectResult.postValue(true);
        } else {
          collectResult.postValue(false);
        }
      }
    });
  }

  public void loadVideoLesson(int videoId) {
    // The lesson comes from the treadmill video repository, not the album one.
    TreadmillVideoRepository.getInstance().getVideoLesson(videoId).subscribe(new BaseResultCallBack<VideoLesson>() {
      @Override
      public void handleResult(VideoLesson data) {
        videoLesson.postValue(data);
      }
    });
  }

  public void loadPurchaseInfo(int albumId) {
    // Posts the album's purchase list to purchaseInfo unchanged.
    AlbumRepository.getInstance().fetchAlbumPurchaseList(albumId).subscribe(new BaseResultCallBack<PurchaseListBean>() {
      @Override
      public void handleResult(PurchaseListBean data) {
        purchaseInfo.postValue(data);
      }
    });
  }
}
