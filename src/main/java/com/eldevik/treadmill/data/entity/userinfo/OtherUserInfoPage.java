/*
 * Parses a JSON reply about another user into profile fields, cumulative totals and a list of
 * daily records, then exposes them through getters and setters. parseJson reads the object under
 * "data" and fills fields in a fixed order. On any JSONException it reports the error and stops,
 * so fields set before the failure keep their new values and later ones keep whatever they held
 * before.
 */
package com.eldevik.treadmill.data.entity.userinfo;

import com.eldevik.treadmill.utils.CoreUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OtherUserInfoPage {

    private int point = 0;
    private int sex = 0;
    private int level = 0;
    private String nickname = "";
    /**
     * Stays null until parseJson reaches the medal array, unlike barList, which starts as an empty
     * list.
     */
    private List<Integer> last_medals;

    /**
     * Totals read from "total_statistic"; all of them stay 0 if parsing fails before that object.
     */
    private int heat;
    private int duration;
    private int distance;
    private int day;
    private int count;

    private List<OtherUserBar> barList = new ArrayList<>();


    /**
     * Every key is read with a getter that throws when the key is missing, so one absent field
     * aborts the rest of the parse. A string that is not JSON object text also lands in the catch
     * block.
     */
    public void parseJson(String json){

        try {
            JSONObject object = new JSONObject(json);
            JSONObject object_data = object.getJSONObject("data");
            setPoint(object_data.getInt("point"));
            setLevel(object_data.getInt("level"));
            setSex(object_data.getInt("sex"));
            setNickname(object_data.getString("nickname"));

            // Medal ids are copied into a new list, so the result does not share the JSON array;
            // an empty array yields an empty list.
            JSONArray last_medals = object_data.getJSONArray("last_medals");
            List<Integer> last_star_array = new ArrayList<>();
            for (int i = 0; i<last_medals.length(); i++){
                last_star_array.add(last_medals.getInt(i));
            }
            setLast_medals(last_star_array);


            JSONObject object_total_statistic = object_data.getJSONObject("total_statistic");
            heat = object_total_statistic.getInt("heat");
            distance = object_total_statistic.getInt("distance");
            duration = object_total_statistic.getInt("duration");
            // The JSON key is "days" while the field is day.
            day = object_total_statistic.getInt("days");
            count = object_total_statistic.getInt("count");


            JSONArray object_last_daily_records = object_data.getJSONArray("last_daily_records");
            List<OtherUserBar> bars = new ArrayList<>();
            // Each array element becomes one OtherUserBar in server order; setBarList runs only
            // after the loop, so one missing key in any record leaves the previous bar list in
            // place.
            for (int i = 0; i<object_last_daily_records.length(); i++){
                OtherUserBar bar = new OtherUserBar();
                JSONObject recordJson = object_last_daily_records.getJSONObject(i);
                bar.timestamp = recordJson.getInt("timestamp");
                bar.heat = recordJson.getInt("heat");
                bar.distance = recordJson.getInt("distance");
                bar.duration = recordJson.getInt("duration");
                bars.add(bar);
            }
            setBarList(bars);

        } catch (JSONException e) {
            // Errors are reported rather than thrown, so callers cannot tell a failed parse from a
            // successful one.
            CoreUtils.reportException(e);
        }
    }


    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public List<Integer> getLast_medals() {
        return last_medals;
    }

    public void setLast_medals(List<Integer> last_medals) {
        this.last_medals = last_medals;
    }

    public int getHeat() {
        return heat;
    }

    public void setHeat(int heat) {
        this.heat = heat;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public List<OtherUserBar> getBarList() {
        return barList;
    }

    public void setBarList(List<OtherUserBar> barList) {
        this.barList = barList;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
