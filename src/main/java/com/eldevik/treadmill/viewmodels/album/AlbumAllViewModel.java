/*
 * Loads pages of the album list for a chosen order type and posts each response, whole, to
 * albumList. Observers therefore get one page per value and must join pages themselves.
 * loadMoreAlbums reuses the order type stored by loadAlbums and falls back to a first-page load
 * until a page timestamp has arrived.
 */
package com.eldevik.treadmill.viewmodels.album;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.eldevik.treadmill.data.entity.album.AlbumListResponseBean;
import com.eldevik.treadmill.data.netRetrofit.BaseResultCallBack;
import com.eldevik.treadmill.data.repository.AlbumRepository;

public class AlbumAllViewModel extends ViewModel {
  public MutableLiveData<AlbumListResponseBean> albumList;
  public int pageTimestamp = 0;
  public int orderType = 0;

  public MutableLiveData<AlbumListResponseBean> getAlbumList() {
    if (albumList == null) {
      albumList = new MutableLiveData<>();
    }
    return albumList;
  }

  public void loadAlbums(int orderType) {
    this.orderType = orderType;
    // The fifth argument is the start offset: 0 here and the caller's start in loadMoreAlbums.
    // Both requests pass the same trailing 10.
    AlbumRepository.getInstance().fetchAlbumList(0, 0, orderType, 0, 0, 10).subscribe(new BaseResultCallBack<AlbumListResponseBean>() {
      @Override
      public void handleResult(AlbumListResponseBean data) {
        pageTimestamp = data.timestamp;
        albumList.postValue(data);
      }
    });
  }

  public void loadMoreAlbums(int start) {
    // Here pageTimestamp only marks that a page has come back; it is not sent with the request.
    // While it is 0, because no page has arrived yet or the server returned 0, start is ignored
    // and the first page is reloaded.
    if (pageTimestamp == 0) {
      loadAlbums(orderType);
    } else {
      AlbumRepository.getInstance().fetchAlbumList(0, 0, orderType, 0, start, 10).subscribe(new BaseResultCallBack<AlbumListResponseBean>() {
        @Override
        public void handleResult(AlbumListResponseBean data) {
          pageTimestamp = data.timestamp;
          albumList.postValue(data);
        }
      });
    }
  }
}
