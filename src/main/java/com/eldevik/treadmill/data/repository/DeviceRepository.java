/*
 * Builds the device-binding request. The device type is mapped to a fixed pair of numeric codes,
 * combined with the MAC address and the current user id, and posted as JSON. The call returns the
 * unprocessed BaseResult.
 */
package com.eldevik.treadmill.data.repository;

import com.eldevik.treadmill.data.constant.BleConstants;
import com.eldevik.treadmill.data.entity.BaseResult;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.netRetrofit.RetrofitClient;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceRepository {

    public static DeviceRepository instance = null;

    public static DeviceRepository getInstance() {
        if (instance == null) {
            instance = new DeviceRepository();
        }
        return instance;
    }

   public Observable<BaseResult> bindDevice(BleConstants.DeviceType deviceType, String deviceMac) {
        JSONObject jsonObject = new JSONObject();
        try {
                // Only the two listed device types get their own codes; any other type sends -1
                // for both device_type and device_id. deviceType must not be null, because
                // switching on a null enum throws.
                switch (deviceType) {
                        case WEIGHT_SCALE:
                                jsonObject.put("device_type", 1);
                                jsonObject.put("device_id",101);
                                break;
                        case HEART_DEVICE:
                                jsonObject.put("device_type", 11);
                                jsonObject.put("device_id", 202);
                                break;
                        default:
                                jsonObject.put("device_type", -1);
                                jsonObject.put("device_id", -1);
                                break;
                }
                jsonObject.put("mac", deviceMac);
                // This body uses the key userId, while the other requests here use user_id.
                jsonObject.put("userId", UserInfoManager.getUserid());
        } catch (JSONException e) {
                e.printStackTrace();
        }
        String jsonStr = jsonObject.toString();

        // 创建包含RAW内容的RequestBody，MediaType为JSON
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json"), jsonStr);

        // No scheduler or result transformer is applied here.
        return  RetrofitClient.getInstance().getApiService().bindDevice(requestBody);
    }
}
