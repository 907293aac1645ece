/*
 * Works out which treadmill model the connected device uses, looks it up from the server by MAC,
 * caches it and opens the model list page with it. selectTreadmillModel uses fixed factory and
 * model ids for two kinds of device; otherwise it calls fetchTreadmillModel, whose callback then
 * calls startTreadmillPage. A successful lookup in either fetch method is saved as JSON through
 * AppPreferenceManager.setSelectDeviceJson. getSelectedModelIndexes later reads that JSON back and
 * finds its position in the brand list from FileUtils. Network results arrive on the main thread
 * through RxSchedulerHelper.ioToMainThread.
 */
package com.eldevik.treadmill.data.process.setting

import android.content.Context
import android.text.TextUtils

import com.eldevik.treadmill.app.AppPreferenceManager
import com.eldevik.treadmill.ble.treadmill.TreadmillControlHolder
import com.eldevik.treadmill.data.entity.BaseResult
import com.eldevik.treadmill.data.entity.device.TreadmillDeviceInfoManager
import com.eldevik.treadmill.data.entity.device.UploadTreadmillModel
import com.eldevik.treadmill.data.netRetrofit.BaseResultCallBack
import com.eldevik.treadmill.data.netRetrofit.RetrofitClient
import com.eldevik.treadmill.data.netRetrofit.RxSchedulerHelper
import com.eldevik.treadmill.interfaces.BindModelCallBack
import com.eldevik.treadmill.utils.CoreUtils
import com.eldevik.treadmill.utils.FileUtils
import com.google.gson.Gson

object TreadmillModelManager {

    /**
     * Select the treadmill model for the connected device
     */
    fun selectTreadmillModel(mContext: Context) {

        val deviceName: String = AppPreferenceManager.getConnectedDeviceName()

        // The name-prefix check runs before the isChituDevice check, so a device matching both
        // opens with the ids 35 and 3501.
        if (deviceName.startsWith("RunnerTw")) {
            startTreadmillPage(mContext, 35, 3501)
            return
        }

        if (TreadmillDeviceInfoManager.getInstance().isChituDevice) {
            startTreadmillPage(mContext, 33, 3301)
            return
        }

        // If the connected MAC is null or empty, fetchTreadmillModel returns without calling
        // either callback method, so no page is opened.
        fetchTreadmillModel(AppPreferenceManager.getConnectedDeviceMac(), object : BindModelCallBack {
            override fun onModelSelected(factory_id: Int, model_id: Int) {
                startTreadmillPage(mContext, factory_id, model_id)
            }
            override fun onBindFinished() {
                startTreadmillPage(mContext, -1, -1)
            }
        })
    }

    /**
     * Start treadmill model list
     */
    fun startTreadmillPage(context: Context, factoryId: Int, modelId: Int) {
        // Only an exact 0 in either id takes the else branch. For example, (33, 0) launches with
        // (-1, -1), while (-1, -1) passes the check and is forwarded unchanged.
        if (factoryId != 0 && modelId != 0) {
            CoreUtils.launchTreadmillModelList(
                context,
                factoryId,
                modelId,
                context.javaClass.simpleName
            )
        } else {
            CoreUtils.launchTreadmillModelList(
                context,
                -1,
                -1,
                context.javaClass.simpleName
            )
        }
    }

    /**
     * Check if the connected device is bound
     */
    fun isConnectedDeviceBound(): Boolean {

        // With no connected device there is no MAC to look up, so the answer is false before .mac
        // is read.
        if (TreadmillControlHolder.getInstance().connectedDevice == null) {
            return false
        }

        val connectedDeviceMac = TreadmillControlHolder.getInstance().connectedDevice.mac

        // Binding is judged by the stored preference for this MAC, not by the cached select-device
        // JSON.
        return AppPreferenceManager.isDeviceBindModel(connectedDeviceMac)
    }

    /**
     * Get treadmill model info for binding purpose
     */
    fun fetchTreadmillModel(mac: String?, callback: BindModelCallBack) {
        // For a null or empty MAC the method returns silently and the callback is never invoked.
        if (mac.isNullOrEmpty()) {
            return
        }
        RetrofitClient.getInstance().apiService.getTreadmillModel(mac)
            .compose(RxSchedulerHelper.ioToMainThread())
            .subscribe(object :
                BaseResultCallBack<BaseResult<UploadTreadmillModel>>() {
                override fun handleResult(baseResult: BaseResult<UploadTreadmillModel>) {

                    // Only the result code "000000" counts as success; any other code goes to
                    // onBindFinished.
                    if ("000000" == baseResult.resultCode) {
                        val model = baseResult.data
                        // The saved mac is the MAC of the device connected now, read from
                        // preferences, not the mac argument, and it replaces whatever the server
                        // sent.
                        model.mac = AppPreferenceManager.getConnectedDeviceMac()

                        val modelJson = Gson().toJson(model)
                        // The model is saved before the callback runs, so anything the callback
                        // starts already reads the new model.
                        AppPreferenceManager.setSelectDeviceJson(modelJson)

                        // 机型绑定完成，返回结果
                        callback.onModelSelected(model.factory_id, model.model_id)

                    } else {
                        callback.onBindFinished()
                    }
                }

                // Request or parsing errors are handled like a non-success code, so the caller
                // still gets a callback.
                override fun onError(t: Throwable) {
                    callback.onBindFinished()
                }
            })
    }

    /**
     * Indexes (brand, model) of the saved treadmill model in the treadmill list, -1 if not found
     */
    fun getSelectedModelIndexes(): Array<Int?> {
        val treadmillList = FileUtils.getTreadmillList()
        // This is returned for every miss: no saved JSON, a null parse result, an empty list, or
        // no matching factory and model pair.
        val defaultIndexes = arrayOf<Int?>(-1, -1)
        val selectedDeviceJson = AppPreferenceManager.getSelectDeviceJson()
        if (TextUtils.isEmpty(selectedDeviceJson)) {
            return defaultIndexes
        }

        val selectedDevice =
            Gson().fromJson<UploadTreadmillModel?>(
                selectedDeviceJson,
                UploadTreadmillModel::class.java
            )
        if (selectedDevice == null || treadmillList.isEmpty()) {
            return defaultIndexes
        }

        // The loop matches factory_id first, then model_id within that brand's model_list, and the
        // first match wins. If a brand with the right factory_id has no matching model, the search
        // goes on to later brands. For example, factory 33 and model 3301 found at brand 2, model
        // 0 returns [2, 0].
        for (i in treadmillList.indices) {
            if (selectedDevice.factory_id == treadmillList[i].factory_id) {
                val modelList = treadmillList[i].model_list
                for (index in modelList.indices) {
                    if (selectedDevice.model_id == modelList[index].model_id) {
                        return arrayOf(i, index)
                    }
                }
            }
        }
        return defaultIndexes
    }

    /**
     * 根据mac获取跑步机机型并保存
     */
    fun fetchAndSaveTreadmillModel(mac: String?) {
        // This does the same lookup and save as fetchTreadmillModel but takes no callback. A
        // non-success code leaves the saved JSON unchanged, and errors fall to the default
        // handling of BaseResultCallBack.
        if (mac.isNullOrEmpty()) {
            return
        }
        RetrofitClient.getInstance().apiService.getTreadmillModel(mac)
            .compose(RxSchedulerHelper.ioToMainThread())
            .subscribe(object :
                BaseResultCallBack<BaseResult<UploadTreadmillModel>>() {
                override fun handleResult(baseResult: BaseResult<UploadTreadmillModel>) {

                    if ("000000" == baseResult.resultCode) {
                        val model = baseResult.data
                        // As in fetchTreadmillModel, the saved mac is the connected device's MAC
                        // rather than the mac argument.
                        model.mac = AppPreferenceManager.getConnectedDeviceMac()

                        val modelJson = Gson().toJson(model)
                        AppPreferenceManager.setSelectDeviceJson(modelJson)
                    }
                }
            })
    }
}
