/*
 * Holds the album list for the treadmill video-run page. loadData asks AlbumRepository for albums
 * and posts the response's data into the lazily created LiveData, so observers receive it on the
 * main thread whatever thread the callback runs on.
 */
package com.eldevik.treadmill.viewmodels.home.treadmill;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.eldevik.treadmill.data.entity.album.Album;
import com.eldevik.treadmill.data.entity.album.AlbumListResponseBean;
import com.eldevik.treadmill.data.netRetrofit.BaseResultCallBack;
import com.eldevik.treadmill.data.repository.AlbumRepository;

import java.util.List;

/**
 * 跑步机视频跑页：课程系列（专辑）推荐
 */
public class StartTreadmillVideoRunViewModel extends ViewModel {

    /**
     * Null until getAlbumList first runs, so read it through that getter, as loadData's callback
     * does.
     */
    public MutableLiveData<List<Album>> albumList;

    public MutableLiveData<List<Album>> getAlbumList() {
        if (albumList == null) {
            albumList = new MutableLiveData<>();
        }
        return albumList;
    }

    /**
     * Requests the first 10 albums of every level and instrument, as the album list does.
     */
    public void loadData() {
        AlbumRepository.getInstance().fetchAlbumList(0, 0, 0, 0, 0, 10)
                .subscribe(new BaseResultCallBack<AlbumListResponseBean>() {
                    @Override
                    public void handleResult(AlbumListResponseBean data) {
                        getAlbumList().postValue(data.data);
                    }
                });
    }
}
