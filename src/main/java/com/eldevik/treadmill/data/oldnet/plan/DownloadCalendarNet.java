/*
 * Downloads calendar data for a date range and stores it in the shared CalendarNetDataManager
 * before telling the listener. createRequest turns start, end and current Unix-second timestamps
 * into yyyy-MM-dd query parameters, next to the language parameter and user id. On resultCode
 * 000000, Gson parses the data object into a CalendarResponse, which goes to updateCalendar, and
 * then onSuccess fires. Other codes are passed to onError, parse failures call onError with an
 * empty string, and network errors call it with a fixed app string.
 */
package com.eldevik.treadmill.data.oldnet.plan;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.entity.plan.CalendarResponse;
import com.eldevik.treadmill.data.entity.sync.CookieRequest;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.oldnet.BaseResponse;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.LanguageUtils;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadCalendarNet extends BaseResponse {

    public final DownloadCalendarInterface listener;

    public DownloadCalendarNet(DownloadCalendarInterface listener){
        this.listener = listener;
    }

    /**
     * The input is in seconds; multiplying by 1000L widens it to long first, since 1,700,000,000 *
     * 1000 would overflow an int. A new SimpleDateFormat is built on each call, and the date is
     * formatted in the device's default time zone.
     */
    public static String formatDate(int timestamp) {
        Date date = new Date();
        date.setTime(timestamp * 1000L);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return format.format(date);
    }

    public CookieRequest createRequest(int startTime,int endTime,int currentTime){
        Map<String,Object> map = new HashMap<>();
        int method = Request.Method.GET;
        // The map is empty, so the request body is an empty JSON object and every parameter is in
        // the URL.
        JSONObject jsonObject = new JSONObject(map);
        String url = buildUrl(startTime, endTime, currentTime);
        return new CookieRequest(method, url, jsonObject,this,this);
    }

    @Override
    public void handleResponse(JSONObject jsonObj) {
        super.handleResponse(jsonObj);
        try {
            // 成功。
            String resultCode = jsonObj.getString("resultCode");
            if(resultCode.equalsIgnoreCase("000000")){
                try {
                    JSONObject data = jsonObj.getJSONObject("data");
                    Gson gson = new Gson();
                    CalendarResponse resp = gson.fromJson(data.toString(), CalendarResponse.class);
                    // The shared cache is updated before onSuccess, so the listener can read the
                    // new data from CalendarNetDataManager at once.
                    CalendarNetDataManager.getInstance().updateCalendar(resp);
                    listener.onSuccess();
                } catch (JSONException ex) {
                    CoreUtils.reportException(ex);
                    // A success code without a data object ends here with an empty error string.
                    listener.onError("");
                }
            } else {
                // The server's own result code is passed through unchanged.
                listener.onError(resultCode);
            }
        } catch (Exception e) {
            CoreUtils.reportException(e);
            listener.onError("");
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError, Request request) {
        super.onErrorResponse(volleyError, request);
        // Network failures give onError the string AppHolder returns for a fixed id, not a server
        // result code.
        listener.onError(AppHolder.getInstance().getString(2131822072));
    }

    public final String buildUrl(int start,int end,int current){
        return "https://server.example/gfit-app-inf/app/calendar/list?startDate=" + formatDate(start) + "&endDate=" + formatEndDate(end) + "&currentDate=" + formatDate(current) + "&" + LanguageUtils.getLangParam() + "&userId=" + UserInfoManager.getUserid();
    }

    /**
     * Formats the end timestamp exactly like the start and current dates.
     */
    public final String formatEndDate(int end){
        return formatDate(end);
    }

    public interface DownloadCalendarInterface{
        void onSuccess();
        void onError(String code);
    }
}
