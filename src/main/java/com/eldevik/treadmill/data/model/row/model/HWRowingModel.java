/*
 * Takes finished rowing totals from RowingSportData events on RxBus instead of computing them from
 * raw intervals. The subscription starts at construction and delivers events on the main thread.
 * An event whose rowingCount exceeds the current rowCount is stored, and completeOnceRowing copies
 * its fields into the base fields before notifying. cancelTimeTask ends the subscription.
 */
package com.eldevik.treadmill.data.model.row.model;

import com.eldevik.treadmill.data.model.row.RowPlanModel;
import com.eldevik.treadmill.data.model.row.RowingSportData;
import com.eldevik.treadmill.data.netRetrofit.ApiDisposableObserver;
import com.eldevik.treadmill.data.netRetrofit.RxSchedulerHelper;
import com.eldevik.treadmill.utils.bus.RxBus;

import io.reactivex.disposables.Disposable;

public class HWRowingModel extends BaseRowingModel{
    private RowingSportData mRowingSportData;
    private Disposable rowingDataDisposable;

    public HWRowingModel(RowPlanModel rowPlanModel) {
        super(rowPlanModel);
        rowingDataDisposable = RxBus.getInstance().observeType(RowingSportData.class).compose(RxSchedulerHelper.ioToMainThread()).subscribeWith(new ApiDisposableObserver<RowingSportData>() {
            @Override
            public void onResult(RowingSportData rowingSportData) {
                    // Only a higher count triggers an update, so repeated or older events are
                    // ignored.
                    if(rowCount<rowingSportData.rowingCount){
                        mRowingSportData = rowingSportData;
                        completeOnceRowing();
                    }
            }
        });
    }

    /**
     * Empty, because the device supplies totals that need no local reset.
     */
    @Override
    public void onPause() {

    }

    @Override
    public void onRowTime() {

    }

    @Override
    public void cancelTimeTask() {
        super.cancelTimeTask();
        if (rowingDataDisposable != null && !rowingDataDisposable.isDisposed()) {
            rowingDataDisposable.dispose();
        }
    }

    @Override
    public void completeOnceRowing() {
            this.rowRate = mRowingSportData.averageRowingRate;
            this.rowCount = mRowingSportData.rowingCount;
            this.rowDistance =mRowingSportData.totalDistance;
            // totalEnergy is scaled by 1000 before it is stored as calorie.
            this.calorie = mRowingSportData.totalEnergy*1000;
            this.aveSpeed = mRowingSportData.averagePace;
            this.workPerPulp = mRowingSportData.averagePower;
            onCompleteOnceRowing();
    }
}
