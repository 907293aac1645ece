/*
 * Sends menstruation status, settings and cycle updates to the server. Each public method fills a
 * small JSON object, asks a new MenstruationUpdateNet to build the matching request and queues it
 * with AppRequest. All requests share the static callback, so every successful update stores the
 * returned Menstruation in preferences and posts a RefreshMenstruationEvent, and every failure
 * shows the same toast.
 */
package com.eldevik.treadmill.data.process.calendar;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.app.AppRequest;
import com.eldevik.treadmill.app.AppToast;
import com.eldevik.treadmill.data.entity.event.RefreshMenstruationEvent;
import com.eldevik.treadmill.data.entity.recommend.RecommendPlanModel;
import com.eldevik.treadmill.data.entity.userinfo.Menstruation;
import com.eldevik.treadmill.data.oldnet.menstruation.IMenstruationCallback;
import com.eldevik.treadmill.data.oldnet.menstruation.MenstruationUpdateNet;
import com.eldevik.treadmill.utils.CoreUtils;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class MenstruationNetUtils {

    /**
     * Shared by all requests from this class. The new data is saved before the event is posted, so
     * a subscriber that reads the preference on the event sees the updated value.
     */
    public static IMenstruationCallback callback = new IMenstruationCallback() {
        @Override
        public void onSuccess(Menstruation menstruation) {
            AppPreferenceManager.setMenstruation(menstruation);
            EventBus.getDefault().post(new RefreshMenstruationEvent());
        }

        @Override
        public void onError(String error) {
            // The error text is ignored; the user only sees the fixed toast string.
            AppToast.showToastById(R.string.has_network);
        }
    };

    public static void updateStatus(int status) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("status", status);
        } catch (JSONException e) {
            // A failed put is reported, and the request is still queued with whatever fields were
            // set.
            CoreUtils.reportException(e);
        }
        AppRequest.addRequest(new MenstruationUpdateNet().buildStatusUpdateRequest(jsonObject, callback));
    }

    public static void updateStatusWithDate(int status, String lastDate) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("status", status);
            jsonObject.put("last_date", lastDate);
        } catch (JSONException e) {
            CoreUtils.reportException(e);
        }
        AppRequest.addRequest(new MenstruationUpdateNet().buildStatusUpdateRequest(jsonObject, callback));
    }

    public static void updateStatusByDay(int status, int dayOfDuration) {
        // Only days 1 to 20 are accepted; anything else returns without a request or a callback.
        // The server field is zero-based, so day 3 is sent as 2.
        if (dayOfDuration < 1 || dayOfDuration > 20) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("status", status);
            jsonObject.put("day_of_menstruation", dayOfDuration - 1);
        } catch (JSONException e) {
            CoreUtils.reportException(e);
        }
        AppRequest.addRequest(new MenstruationUpdateNet().buildStatusUpdateRequest(jsonObject, callback));
    }

    public static void updateDuration(int duration) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("duration", duration);
        } catch (JSONException e) {
            CoreUtils.reportException(e);
        }
        // Duration and cycle go through the settings request builder, unlike the status updates
        // above.
        AppRequest.addRequest(new MenstruationUpdateNet().buildSettingUpdateRequest(jsonObject, callback));
    }

    public static void updateCycle(int cycle) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cycle", cycle);
        } catch (JSONException e) {
            CoreUtils.reportException(e);
        }
        AppRequest.addRequest(new MenstruationUpdateNet().buildSettingUpdateRequest(jsonObject, callback));
    }

    /**
     * Copies the begin, duration, period, feeling and menstruation flag from the recommended plan
     * into one cycle-info request.
     */
    public static void updateMenstruation(RecommendPlanModel recommendPlanModel) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("menstrual_cycle_begin", recommendPlanModel.getMenstrualCycleBegin());
            jsonObject.put("menstrual_cycle_duration", recommendPlanModel.getMenstrualCycleDuration());
            jsonObject.put("menstrual_cycle_period", recommendPlanModel.getMenstrualCyclePeriod());
            jsonObject.put("menstrual_cycle_feeling", recommendPlanModel.getMenstrualCycleFeeling());
            jsonObject.put("is_menstrual", recommendPlanModel.getIsMenstruation());
        } catch (JSONException e) {
            CoreUtils.reportException(e);
        }
        AppRequest.addRequest(new MenstruationUpdateNet().buildCycleInfoRequest(jsonObject, callback));
    }
}
