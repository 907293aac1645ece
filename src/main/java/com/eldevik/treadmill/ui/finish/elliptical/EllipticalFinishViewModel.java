/*
 * Starts repository requests for the elliptical finish page and hands their results to the
 * fragment through three LiveData fields. uploadRecord runs with no observable result, and each
 * loader publishes its response to the matching field. The fragment observes these fields and
 * triggers the loads itself.
 */
package com.eldevik.treadmill.ui.finish.elliptical;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.eldevik.treadmill.data.entity.course.videoCourse.elliptical.EllipticalVideoCourseIntroBean;
import com.eldevik.treadmill.data.entity.device.UploadRecordResultBean;
import com.eldevik.treadmill.data.entity.ranking.DistanceNode;
import com.eldevik.treadmill.data.entity.ranking.DistanceNodeList;
import com.eldevik.treadmill.data.entity.record.ShareDetailData;
import com.eldevik.treadmill.data.entity.record.SportJournalDetailResponse;
import com.eldevik.treadmill.data.netRetrofit.BaseResultCallBack;
import com.eldevik.treadmill.data.repository.elliptical.EllipticalRecordRepository;
import com.eldevik.treadmill.data.repository.elliptical.EllipticalVideoRepository;

public class EllipticalFinishViewModel extends ViewModel {
    /**
     * Each field holds only the latest response, and every new load replaces the previous value.
     */
    public MutableLiveData<EllipticalVideoCourseIntroBean> courseIntroLiveData = new MutableLiveData<>();
    public MutableLiveData<ShareDetailData> shareDetailLiveData = new MutableLiveData<>();
    public MutableLiveData<DistanceNodeList> distanceNodesLiveData = new MutableLiveData<>();

    public void uploadRecord() {
        // The upload result is not used; handleResult is left empty.
        EllipticalRecordRepository.getInstance().uploadRecords().subscribe(new BaseResultCallBack<UploadRecordResultBean>() {
            @Override
            public void handleResult(UploadRecordResultBean uploadRecordResultBean) {

            }
        });
    }

    public void loadCourseIntro(int planId){
        EllipticalVideoRepository.getInstance().getCourseIntro(planId)
                .subscribe(new BaseResultCallBack<EllipticalVideoCourseIntroBean>() {
                    @Override
                    public void handleResult(EllipticalVideoCourseIntroBean ellipticalVideoCourseIntroBean) {
                        // setValue is only legal on the main thread, unlike postValue, which the
                        // other loaders use.
                        courseIntroLiveData.setValue(ellipticalVideoCourseIntroBean);
                    }
                });
    }

    /**
     * 加载分享页的相关数据
     */
    public void loadShareDetail(int recordTimeStamp){
        EllipticalRecordRepository.getInstance().getShareDetail(recordTimeStamp)
                .subscribe(new BaseResultCallBack<ShareDetailData>() {
                    @Override
                    public void handleResult(ShareDetailData shareDetailData) {
                        // postValue hands the value to the main thread, where the observer opens
                        // the share dialog.
                        shareDetailLiveData.postValue(shareDetailData);
                    }
                });
    }

    /**
     * 加载记录的距离节点数据
     */
    public void loadDistanceNodes(int recordTimeStamp){
        EllipticalRecordRepository.getInstance().getSportJournalDetail(recordTimeStamp)
                .subscribe(new BaseResultCallBack<SportJournalDetailResponse>() {
                    @Override
                    public void handleResult(SportJournalDetailResponse response) {
                        // Nodes are copied one by one into a new DistanceNodeList. An empty
                        // distance_nodes still posts an empty list, while a null one throws a
                        // NullPointerException in the loop.
                        DistanceNodeList distanceNodes = new DistanceNodeList();
                        for (DistanceNode node : response.distance_nodes){
                            distanceNodes.add(node);
                        }
                        distanceNodesLiveData.postValue(distanceNodes);
                    }
                });
    }
}
