/*
 * Retrofit declarations for album endpoints; each returns an Observable of BaseResult, which
 * callers unwrap with RxResultCompat. Every path is an absolute URL, which Retrofit uses in place
 * of the client's base URL.
 */
package com.eldevik.treadmill.data.netRetrofit.service;

import com.eldevik.treadmill.data.entity.BaseResult;
import com.eldevik.treadmill.data.entity.album.AlbumDetail;
import com.eldevik.treadmill.data.entity.album.AlbumListResponseBean;
import com.eldevik.treadmill.data.entity.base.StringResult;
import com.eldevik.treadmill.data.entity.course.videoCourse.PurchaseListBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AlbumService {
    @GET("https://api.fitness.example/gfit-app-inf/app/album/detail")
    Observable<BaseResult<AlbumDetail>>getAlbumDetail(@Query("id") int id);

    /**
     * All six parameters are sent as query strings in the order declared, for example
     * level=1&instrument=2&order=0&timestamp=0&offset=0&size=20.
     */
    @GET("https://api.fitness.example/gfit-app-inf/app/album/list")
    Observable<BaseResult<AlbumListResponseBean>>getAlbumList(@Query("level") int level, @Query("instrument") int instrument,
                                                              @Query("order") int order,@Query("timestamp") int timestamp,
                                                              @Query("offset") int offset, @Query("size") int size);
    @GET("https://api.fitness.example/gfit-app-inf/app/album/subscribe-list")
    Observable<BaseResult<AlbumListResponseBean>>getAlbumListAfter(@Query("lastId") int lastId, @Query("offset") int offset, @Query("size") int size);

    /**
     * Requests the subscribe path by GET with the album id.
     */
    @GET("https://api.fitness.example/gfit-app-inf/app/album/subscribe")
    Observable<BaseResult<StringResult>> getAlbumStatus(@Query("id") int id);

    /**
     * Requests the unsubscribe path, also by GET, so the id travels in the query string.
     */
    @GET("https://api.fitness.example/gfit-app-inf/app/album/unsubscribe")
    Observable<BaseResult<StringResult>> postAlbumAction(@Query("id") int id);

    /**
     * This one names its parameter album_id, unlike the id used by the other calls.
     */
    @GET("https://api.fitness.example/gfit-app-inf/app/album/resent-subscribe")
    Observable<BaseResult<PurchaseListBean>>getAlbumPurchaseList(@Query("album_id") int albumId);
}
