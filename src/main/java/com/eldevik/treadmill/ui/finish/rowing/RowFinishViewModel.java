/*
 * Fetches the rowing share details for a record and hands them to the activity through a lazily
 * created LiveData. getShareDetail must be called before loadShareDetail, since the field is null
 * until then. RowFinishActivity does this in setupObservers, before any share tap can happen.
 */
package com.eldevik.treadmill.ui.finish.rowing;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.eldevik.treadmill.data.entity.record.RowingShareDetail;
import com.eldevik.treadmill.data.netRetrofit.BaseResultCallBack;
import com.eldevik.treadmill.data.repository.SportRepository;

public class RowFinishViewModel extends ViewModel {

    public MutableLiveData<RowingShareDetail> shareDetailLiveData;

    public MutableLiveData<RowingShareDetail> getShareDetail() {
        if (shareDetailLiveData == null) {
            shareDetailLiveData = new MutableLiveData<>();
        }
        return shareDetailLiveData;
    }

    public void loadShareDetail(int recordId) {
        SportRepository.getInstance().getRowingShareDetail(recordId).subscribe(
                new BaseResultCallBack<RowingShareDetail>() {
                    @Override
                    public void handleResult(RowingShareDetail result) {
                        // postValue lets the callback deliver from a background thread. Only
                        // values passed to handleResult reach the observers.
                        shareDetailLiveData.postValue(result);
                    }
                }
        );
    }
}
