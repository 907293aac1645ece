/*
 * Downloads the course records for one day, stores them in CalendarNetDataManager and then tells
 * the listener whether any exist. createRequest formats a Unix-second timestamp as yyyy-MM-dd and
 * puts it in the query with the user id and language. On resultCode 000000 the data object is
 * parsed into CalendarRecords and handed to updateRecords. The listener then gets onResult(true)
 * only when the parsed list is non-empty. Any other code, or a caught JSON or Gson failure, ends
 * in onResult(false); only network errors use onError.
 */
package com.eldevik.treadmill.data.oldnet.plan;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.entity.calendar.CalendarRecords;
import com.eldevik.treadmill.data.entity.sync.CookieRequest;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.oldnet.BaseResponse;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.LanguageUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadCalendarRecordsNet extends BaseResponse {

    public final DownloadCalendarRecordsInterface listener;

    public DownloadCalendarRecordsNet(DownloadCalendarRecordsInterface listener){
        this.listener = listener;
    }

    public static String formatDate(int timestamp) {
        Date date = new Date();
        date.setTime(timestamp * 1000L);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return format.format(date);
    }

    public CookieRequest createRequest(int time){
        JSONObject jsonObject = new JSONObject();
        int method = Request.Method.GET;
        String url = buildUrl(time);
        return new CookieRequest(method, url, jsonObject,this,this);
    }

    @Override
    public void handleResponse(JSONObject jsonObj) {
        super.handleResponse(jsonObj);
        try {
            // 成功。
            String resultCode = jsonObj.getString("resultCode");
            // Compares exactly, where the sibling classes ignore case; for an all-digit code the
            // outcome is the same.
            if(resultCode.equals("000000")){
                JSONObject data = jsonObj.getJSONObject("data");
                Gson gson = new Gson();
                CalendarRecords result = gson.fromJson(data.toString(), CalendarRecords.class);
                // updateRecords ignores a null list, so the previously held records stay while the
                // listener is told false.
                CalendarNetDataManager.getInstance().updateRecords(result);
                if(result.getRecords() != null && result.getRecords().size() > 0){
                    listener.onResult(true);
                }else{
                    listener.onResult(false);
                }
                // Returning here skips the fallback below, so a successful response produces one
                // onResult call.
                return;
            }
        } catch (JSONException | JsonParseException e) {
            CoreUtils.reportException(e);
        }
        // Reached for a non-success code or after a caught parse failure.
        listener.onResult(false);
    }


    @Override
    public void onErrorResponse(VolleyError volleyError, Request request) {
        super.onErrorResponse(volleyError, request);
        // Network failures give onError the string AppHolder returns for a fixed id.
        listener.onError(AppHolder.getInstance().getString(2131822072));
    }

    /**
     * This endpoint takes the user id under the key user_id, and the date is formatted by
     * formatDate from Unix seconds.
     */
    public final String buildUrl(int timestamp){
        return "https://server.example/gfit-app-inf/app/calendar/detail?date=" + formatDate(timestamp) + "&user_id=" + UserInfoManager.getUserid() + "&" + LanguageUtils.getLangParam();
    }

    public interface DownloadCalendarRecordsInterface{
        void onResult (boolean hasRecords);
        void onError(String error);
    }

}
