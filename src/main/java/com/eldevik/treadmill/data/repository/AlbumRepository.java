/*
 * Wraps the album endpoints of the album service as RxJava observables, with one method per
 * request. Each method passes its arguments straight to the service call. It then applies the
 * project's scheduling transformer and result transformer, which turns the service's response type
 * into the payload type the method declares. Instances come from a lazily created shared instance,
 * and no method keeps state of its own.
 */
package com.eldevik.treadmill.data.repository;

import com.eldevik.treadmill.data.entity.album.AlbumDetail;
import com.eldevik.treadmill.data.entity.album.AlbumListResponseBean;
import com.eldevik.treadmill.data.entity.base.StringResult;
import com.eldevik.treadmill.data.entity.course.videoCourse.PurchaseListBean;
import com.eldevik.treadmill.data.netRetrofit.RetrofitClient;
import com.eldevik.treadmill.data.netRetrofit.RxResultCompat;
import com.eldevik.treadmill.data.netRetrofit.RxSchedulerHelper;

import io.reactivex.Observable;

public class AlbumRepository {

    /**
     * Shared instance, created on the first getInstance call and reused after that; it is public,
     * so callers can also read or replace it directly.
     */
    public static  AlbumRepository instance = null;

    public static AlbumRepository getInstance() {
        if (instance == null) {
            instance = new AlbumRepository();
        }
        return instance;
    }

    /**
     * 获取课程列表
     */
    public Observable<AlbumListResponseBean> fetchAlbumList(int level, int instrument, int order, int timestamp, int offset, int size) {
        // All six arguments are forwarded in order. Their meaning and valid ranges are set by the
        // service and are not checked here.
        return  RetrofitClient.getInstance().getAlbumService().getAlbumList(level, instrument, order, timestamp, offset, size)
                .compose(RxSchedulerHelper.ioToIoThread())
                .compose(RxResultCompat.transformResult());
    }

    /**
     * 获取专辑详情
     */
    public Observable<AlbumDetail> fetchAlbumDetail(int albumId) {
        return  RetrofitClient.getInstance().getAlbumService().getAlbumDetail(albumId)
                .compose(RxSchedulerHelper.ioToIoThread())
                .compose(RxResultCompat.transformResult());
    }

    public Observable<StringResult> fetchAlbumStatus(int albumId) {
        return  RetrofitClient.getInstance().getAlbumService().getAlbumStatus(albumId)
                .compose(RxSchedulerHelper.ioToIoThread())
                .compose(RxResultCompat.transformResult());
    }

    public Observable<StringResult> fetchAlbumAction(int albumId) {
        // Unlike the other methods here, this one applies the result transformer before the
        // scheduling transformer; both still wrap the same single request.
        return  RetrofitClient.getInstance().getAlbumService().postAlbumAction(albumId)
                .compose(RxResultCompat.transformResult())
                .compose(RxSchedulerHelper.ioToIoThread());
    }

    /**
     * 获取专辑列表
     */
    public Observable<AlbumListResponseBean> fetchAlbumListAfter(int lastId, int offset, int size) {
        return  RetrofitClient.getInstance().getAlbumService().getAlbumListAfter(lastId, offset, size)
                .compose(RxSchedulerHelper.ioToIoThread())
                .compose(RxResultCompat.transformResult());
    }
    
    /**
     * 获取专辑购买列表
     */
    public Observable<PurchaseListBean> fetchAlbumPurchaseList(int albumId) {
        return  RetrofitClient.getInstance().getAlbumService().getAlbumPurchaseList(albumId)
                .compose(RxSchedulerHelper.ioToIoThread())
                .compose(RxResultCompat.transformResult());
    }
}
