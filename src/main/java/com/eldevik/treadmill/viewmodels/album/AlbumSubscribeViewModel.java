/*
 * Pages through the subscribed album list, ten at a time, using a server timestamp as the cursor.
 * Each response's timestamp is stored in pageTimestamp and sent with the next request, and only
 * the album list inside the response is posted to subscribedAlbums. getSubscribedAlbums must be
 * called before any load, because the callbacks post to the field directly.
 */
package com.eldevik.treadmill.viewmodels.album;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.eldevik.treadmill.data.entity.album.Album;
import com.eldevik.treadmill.data.entity.album.AlbumListResponseBean;
import com.eldevik.treadmill.data.netRetrofit.BaseResultCallBack;
import com.eldevik.treadmill.data.repository.AlbumRepository;

import java.util.List;

public class AlbumSubscribeViewModel extends ViewModel {
  public MutableLiveData<List<Album>> subscribedAlbums;
  public int pageTimestamp = 0;

  public MutableLiveData<List<Album>> getSubscribedAlbums() {
    if (subscribedAlbums == null) {
      subscribedAlbums = new MutableLiveData<>();
    }
    return subscribedAlbums;
  }

  public void loadSubscribedAlbums() {
    // The first page asks with timestamp 0 and start 0, then keeps the returned timestamp for the
    // next page.
    AlbumRepository.getInstance().fetchAlbumListAfter(0, 0, 10).subscribe(new BaseResultCallBack<AlbumListResponseBean>() {
      @Override
      public void handleResult(AlbumListResponseBean data) {
        pageTimestamp = data.timestamp;
        subscribedAlbums.postValue(data.data);
      }
    });
  }

  /**
   * Example: if the first page returns timestamp T, loadMoreSubscribedAlbums(10) calls
   * fetchAlbumListAfter(T, 10, 10) and replaces T with the new timestamp. While pageTimestamp is
   * 0, start is ignored and the first page is fetched again.
   */
  public void loadMoreSubscribedAlbums(int start) {
    if (pageTimestamp == 0) {
      loadSubscribedAlbums();
    } else {
      AlbumRepository.getInstance().fetchAlbumListAfter(pageTimestamp, start, 10).subscribe(new BaseResultCallBack<AlbumListResponseBean>() {
        @Override
        public void handleResult(AlbumListResponseBean data) {
          pageTimestamp = data.timestamp;
          subscribedAlbums.postValue(data.data);
        }
      });
    }
  }
}
