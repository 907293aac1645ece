/*
 * Serializes the connected treadmill's identity and limits into a JSON body and wraps it in a POST
 * CookieRequest to the device-info insert endpoint. The device fields come from the
 * TreadmillDeviceInfo given to the constructor, while the user id and MAC are read from app-wide
 * stores each time buildUploadRequest runs.
 */
package com.eldevik.treadmill.data.oldnet.status;

import com.android.volley.Request;
import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.data.entity.sync.CookieRequest;
import com.eldevik.treadmill.data.entity.treadmill.TreadmillDeviceInfo;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.oldnet.BaseResponse;
import com.eldevik.treadmill.utils.CoreUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadDeviceInfoNet extends BaseResponse {

    public TreadmillDeviceInfo deviceInfo;

    public UploadDeviceInfoNet(TreadmillDeviceInfo info) {
        this.deviceInfo = info;
    }

    public CookieRequest buildUploadRequest() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("user_id", UserInfoManager.getUserid());
            jsonObj.put("mac", AppPreferenceManager.getConnectedDeviceMac());
            jsonObj.put("vendor", 0);
            jsonObj.put("model", 0);
            jsonObj.put("provider", deviceInfo.provider);
            jsonObj.put("hardware_type", deviceInfo.hardware_type);
            jsonObj.put("firmware_id", deviceInfo.firmware_id);
            // Speed limit is scaled by 100 before sending, so a maxSpeed of 12 goes out as 1200;
            // max_slope is sent unscaled.
            jsonObj.put("max_speed", deviceInfo.maxSpeed * 100);
            jsonObj.put("max_slope", deviceInfo.maxSlope);
        } catch (JSONException e) {
            // A failed put is reported, and the request is still built with whichever fields were
            // already set.
            CoreUtils.reportException(e);
        }

        return new CookieRequest(Request.Method.POST, "https://api.example/gfit-app-inf/app/device_info/insert", jsonObj, this, this);
    }
}
