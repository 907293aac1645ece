/*
 * Registers a factory and model with a device MAC through the repository and publishes the outcome
 * as a Boolean.
 */
package com.eldevik.treadmill.ui.bind

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.eldevik.treadmill.data.repository.treadmill.TreadmillBleStatisticsRepository
import io.reactivex.rxkotlin.subscribeBy

class TreadmillModelViewModel : ViewModel() {

    val uploadResult = MutableLiveData<Boolean>()

    /**
     * Each emitted item sets true and an error sets false; the activity observes uploadResult.
     */
    fun uploadTreadmillModel(factoryId: Int, modelId: Int, mac: String) {
        TreadmillBleStatisticsRepository.getInstance()
            .registerDevice(factoryId, modelId, mac)
            .subscribeBy(onNext = {
                uploadResult.value = true
            }, onError = {
                uploadResult.value = false
            })
    }
}
