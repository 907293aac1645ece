/*
 * Sends device reports and a registration request to the API service. Every method except
 * getDeviceStatistics builds a Gson JsonObject from its arguments, wraps it as an application/json
 * RequestBody, and returns the service Observable with the ioToMainThread transformer. Bodies are
 * built when the method is called, so values such as the current time and the connected device are
 * captured then, not at subscription. Every method except registerDevice returns the BaseResult
 * wrapper unchanged.
 */
package com.eldevik.treadmill.data.repository.treadmill;

import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.ble.treadmill.TreadmillControlHolder;
import com.eldevik.treadmill.ctble.common.data.BleDevice;
import com.eldevik.treadmill.data.entity.BaseResult;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.netRetrofit.RetrofitClient;
import com.eldevik.treadmill.data.netRetrofit.RxResultCompat;
import com.eldevik.treadmill.data.netRetrofit.RxSchedulerHelper;
import com.blankj.utilcode.util.DeviceUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Reports treadmill state and BLE events to the API service. Most bodies carry userId and
 * deviceId, where deviceId comes from DeviceUtils.getUniqueDeviceId() and not from the treadmill.
 */
public class TreadmillBleStatisticsRepository {

    /**
     * Lazily created shared instance, returned by getInstance.
     */
    public static TreadmillBleStatisticsRepository instance;

    public static TreadmillBleStatisticsRepository getInstance(){
        if(instance == null){
            instance = new TreadmillBleStatisticsRepository();
        }
        return instance;
    }

    // 获取统计数据
    public Observable<BaseResult<String>>  getDeviceStatistics(){
        // Unlike the body-based calls, this one parses the user id to int. Integer.parseInt throws
        // NumberFormatException on a null or non-numeric id, and it does so at call time rather
        // than inside the stream.
        return RetrofitClient.getInstance().getApiService().getDeviceStatistics(
                        Integer.parseInt(UserInfoManager.getUserid()),
                        DeviceUtils.getUniqueDeviceId()
                )
                .compose(RxSchedulerHelper.ioToMainThread());
    }

    // 更新绑定状态
    public Observable<BaseResult<String>> updateBindState(int isBound){
        JsonObject jsonObject = new JsonObject();
        // userId is added as the stored string, so its JSON type differs from the int that
        // getDeviceStatistics sends.
        jsonObject.addProperty("userId",UserInfoManager.getUserid());
        jsonObject.addProperty("deviceId",DeviceUtils.getUniqueDeviceId());
        jsonObject.addProperty("isBound",isBound);
        String json = jsonObject.toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        return RetrofitClient.getInstance().getApiService().updateBindState(body)
                .compose(RxSchedulerHelper.ioToMainThread());
    }


    /**
     * 上报操作记录
     * */
    public Observable<BaseResult<String>> uploadOperationLog(String operation,String note){
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId",UserInfoManager.getUserid());
        // deviceId is the same in both branches. Only bindMac changes: it holds the connected
        // device's MAC, or an empty string when nothing is connected.
        if(TreadmillControlHolder.getInstance().getConnectedDevice() != null){
            jsonObject.addProperty("deviceId",DeviceUtils.getUniqueDeviceId());
            jsonObject.addProperty("bindMac",TreadmillControlHolder.getInstance().getConnectedDevice().getMac());
        }else{
            jsonObject.addProperty("deviceId",DeviceUtils.getUniqueDeviceId());
            jsonObject.addProperty("bindMac","");
        }
        jsonObject.addProperty("operation",operation);
        // operation and note are added without checks; Gson's addProperty records a null string as
        // JSON null.
        jsonObject.addProperty("note",note);
        String json = jsonObject.toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        return RetrofitClient.getInstance().getApiService().uploadOperationLog(body)
                .compose(RxSchedulerHelper.ioToMainThread());
    }
    
    
    /**
     * 上传控制指令
     * 即：速度或者坡度控制
     * */
    public Observable<BaseResult<String>> uploadControlCommand(int instruction,int speed,int gradient){
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId",UserInfoManager.getUserid());
        jsonObject.addProperty("deviceId",DeviceUtils.getUniqueDeviceId());
        // instruction, speed and gradient are copied unchanged from the arguments; no units or
        // ranges are applied here.
        jsonObject.addProperty("instruction",instruction);
        jsonObject.addProperty("speed",speed);
        jsonObject.addProperty("gradient",gradient);
        String json = jsonObject.toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        return RetrofitClient.getInstance().getApiService().uploadControlCommand(body)
                .compose(RxSchedulerHelper.ioToMainThread());
    }

    /**
     * 上报开关状态
     * */
    public Observable<BaseResult<String>> uploadSwitchState(int isOpen){
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId",UserInfoManager.getUserid());
        jsonObject.addProperty("deviceId",DeviceUtils.getUniqueDeviceId());
        jsonObject.addProperty("isOpen",isOpen);
        String json = jsonObject.toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        return RetrofitClient.getInstance().getApiService().uploadSwitchState(body)
                .compose(RxSchedulerHelper.ioToMainThread());
    }


    /**
     * 上报 步数操作
     * */
    public Observable<BaseResult<String>> uploadStepOperation(String operation,int step){
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId",UserInfoManager.getUserid());
        jsonObject.addProperty("deviceId",DeviceUtils.getUniqueDeviceId());
        jsonObject.addProperty("operation",operation);
        jsonObject.addProperty("step",step);
        String json = jsonObject.toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        return RetrofitClient.getInstance().getApiService().uploadStepOperation(body)
                .compose(RxSchedulerHelper.ioToMainThread());
    }

    /**
     * 上报运动数据
     * 包括距离，时间等
     * */
    public Observable<BaseResult<String>> uploadRunData(int distance,
                                                        int duration,
                                                        int heat,
                                                        int step,
                                                        int status,
                                                        int speed,
                                                        int targetSpeed,
                                                        int gradient,
                                                        int targetGradient,
                                                        int heartRate){
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId",UserInfoManager.getUserid());
        jsonObject.addProperty("deviceId",DeviceUtils.getUniqueDeviceId());
        jsonObject.addProperty("distance",distance);
        jsonObject.addProperty("duration",duration);
        jsonObject.addProperty("heat",heat);
        jsonObject.addProperty("step",step);
        // The timestamp is the send time in Unix seconds as a long and is computed here rather
        // than passed in. For example, 1,700,000,000,123 ms becomes 1,700,000,000.
        jsonObject.addProperty("timestamp",System.currentTimeMillis()/1000);
        jsonObject.addProperty("status",status);
        jsonObject.addProperty("speed",speed);
        // These keys use snake_case, unlike userId and deviceId in the same body.
        jsonObject.addProperty("target_speed",targetSpeed);
        jsonObject.addProperty("gradient",gradient);
        jsonObject.addProperty("target_gradient",targetGradient);
        jsonObject.addProperty("heart_rate",heartRate);
        String json = jsonObject.toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        return RetrofitClient.getInstance().getApiService().uploadRunData(body)
                .compose(RxSchedulerHelper.ioToMainThread());
    }

    /**
     * 上传扫描列表
     * */
    public Observable<BaseResult<String>> uploadScanResults(List<BleDevice> bleDevices){
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId",UserInfoManager.getUserid());
        jsonObject.addProperty("deviceId",DeviceUtils.getUniqueDeviceId());
        JsonArray scanDeviceList = new JsonArray();
        // A null or empty list still sends a request, with items as an empty array.
        if(bleDevices != null && bleDevices.size() > 0){
            for(BleDevice bleDevice:bleDevices){
                JsonObject scanResultObject = new JsonObject();
                scanResultObject.addProperty("bluetoothName",bleDevice.getName());
                scanResultObject.addProperty("bluetoothMac",bleDevice.getMac());
                // bluetoothUUID is filled from getDevice().getAddress(), not from any UUID.
                scanResultObject.addProperty("bluetoothUUID",bleDevice.getDevice().getAddress());
                // The description joins the two values in a fixed format; for example, type 2
                // gives "Type:2,Class:" followed by the class's string form.
                scanResultObject.addProperty("bluetoothDesc","Type:" + bleDevice.getDevice().getType() + "," + "Class:" + bleDevice.getDevice().getBluetoothClass().toString());
                scanDeviceList.add(scanResultObject);
            }
        }
        // items is added after the loop, so the array is present in every body.
        jsonObject.add("items",scanDeviceList);

        String json = jsonObject.toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        return RetrofitClient.getInstance().getApiService().uploadScanResults(body)
                .compose(RxSchedulerHelper.ioToMainThread());
    }

    /**
     * 上报状态
     * */
    public Observable<BaseResult<String>> uploadState(int state){
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId",UserInfoManager.getUserid());
        jsonObject.addProperty("deviceId",DeviceUtils.getUniqueDeviceId());
        jsonObject.addProperty("state",state);
        String json = jsonObject.toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        return RetrofitClient.getInstance().getApiService().uploadState(body)
                .compose(RxSchedulerHelper.ioToMainThread());
    }


    /**
     * 上传设备注册
     * */
    public Observable<String> registerDevice(int factoryId,int modelId,String mac){
        // The registration body has no userId or deviceId, only the factory, model and MAC given
        // by the caller.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("factory_id",factoryId);

        jsonObject.addProperty("model_id",modelId);
        jsonObject.addProperty("mac",mac);
        String json = jsonObject.toString();
        // The JSON is saved to preferences before the request is made, so it stays saved even if
        // registration fails.
        AppPreferenceManager.setSelectDeviceJson(json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        // Only this method unwraps the response with transformResult, so subscribers get the
        // String payload instead of BaseResult.
        return RetrofitClient.getInstance().getApiService().registerDevice(body)
                .compose(RxResultCompat.transformResult())
                .compose(RxSchedulerHelper.ioToMainThread());
    }
}
