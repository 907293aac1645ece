/*
 * Reports a share of a run record to the server and reacts to the reply. createShareRequest builds
 * a POST CookieRequest with this object as both listener and error listener. Its JSON body carries
 * the current user id, a fixed language tag, the share channel, the share type and the record
 * timestamp. On a success result code, handleResponse hands the reply's medal events to
 * MedalModel, posts a medal reload on EventBus and posts a current-course event on RxBus.
 */
package com.eldevik.treadmill.data.oldnet.record;

import com.android.volley.Request;
import com.eldevik.treadmill.data.constant.CurrentCourseDataEvent;
import com.eldevik.treadmill.data.entity.event.ReloadUserMedalEvent;
import com.eldevik.treadmill.data.entity.sync.CookieRequest;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.oldnet.BaseResponse;
import com.eldevik.treadmill.data.process.medal.MedalModel;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.bus.RxBus;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OnShareRecordNet extends BaseResponse {

    public CookieRequest createShareRequest(int timestamp, int shareChannel, int shareType) {
        Map<String, Object> params = new HashMap<>();
        // Integer.valueOf throws NumberFormatException when the stored user id is not numeric, so
        // no request is built in that case.
        params.put("userId", Integer.valueOf(UserInfoManager.getUserid()));
        params.put("lang", "ch");
        params.put("shareChannel", shareChannel);
        params.put("recordTimestamp", timestamp);
        params.put("shareType", shareType);
        JSONObject jsonObject = new JSONObject(params);
        CookieRequest cookieRequest = new CookieRequest(Request.Method.POST,
                "https://api.example/gfit-app-inf/app/run_record/share", jsonObject, this,
                this);
        return cookieRequest;
    }

    @Override
    public void handleResponse(JSONObject response) {
        super.handleResponse(response);

        try {
            // getString throws JSONException when resultCode is absent, which lands in the catch
            // below. Any other code skips every post without reporting.
            if (response.getString("resultCode").equals("000000")) {//success
                JSONArray eventsJsobArray = response.getJSONObject("data").getJSONArray("events");

                // org.json's getJSONObject and getJSONArray throw rather than return null, so a
                // reply missing data or events goes straight to the catch.
                if (eventsJsobArray != null) {
                    MedalModel.handleNewMedalEvents(eventsJsobArray);
                    EventBus.getDefault().post(new ReloadUserMedalEvent());

                }
                // Reached only after the events array was read, so a reply without it posts no
                // course event either.
                RxBus.getInstance().post(new CurrentCourseDataEvent());

            }
        } catch (JSONException e) {
            CoreUtils.reportException(e);
        }

    }
}
