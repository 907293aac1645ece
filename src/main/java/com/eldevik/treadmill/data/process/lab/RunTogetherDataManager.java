/*
 * Turns a JSON response into a list of typed records. parseList pulls the "data" array out of the
 * top-level object and stores its "offset" and "timestamp" in public fields. It then hands the
 * array to parseArray, which uses Gson to deserialize each element into the class it is given. The
 * manager keeps the two numbers between calls, so getOffset and getTimestamp report the values
 * from the last response that carried them.
 */
package com.eldevik.treadmill.data.process.lab;

import com.eldevik.treadmill.data.entity.lab.BaseRunTogetherData;
import com.eldevik.treadmill.utils.CoreUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RunTogetherDataManager<T extends BaseRunTogetherData> {

    /**
     * Set only by parseList, and only when the response has both keys and a non-empty data array;
     * an empty page leaves the earlier value in place.
     */
    public int offset;
    public int timestamp;

    /**
     * 解析数组
     * @param jsonRes 原始json字符串
     * @param clazz 目标数据类
     * @return 目标数据类数组
     */
    public List<BaseRunTogetherData> parseList(String jsonRes,
                                               Class<T> clazz) {
        // Returns null when "data" is absent or JSON null, or when any org.json read fails,
        // including "data" not being an array, so callers must check for null as well as for an
        // empty list.
        try {
            JSONObject jsonObject = new JSONObject(jsonRes);
            if (jsonObject.has("data")
                    && !jsonObject.isNull("data")) {
                JSONArray dataArray = jsonObject.getJSONArray("data");
                // 赋值offset和timestamp
                if (jsonObject.has("offset")
                        && jsonObject.has("timestamp")
                        && !CoreUtils.isJsonArrayEmpty(dataArray)) {
                    offset = jsonObject.getInt("offset");
                    timestamp = jsonObject.getInt("timestamp");
                }
                return parseArray(dataArray, clazz);
            }
        } catch (JSONException e) {
            CoreUtils.reportException(e);
        }
        return null;
    }

    /**
     * 获取具体数据选项
     * @param jsonArray 原始json数组
     * @param clazz 目标数据类
     * @return 具体数据对象
     */
    public final List<BaseRunTogetherData> parseArray(JSONArray jsonArray, Class<T> clazz) {
        if (jsonArray == null) {
            return null;
        }
        Gson gson = new Gson();
        List<BaseRunTogetherData> arrayList = new ArrayList<>();
        // The org.json array is written back to text and re-parsed by Gson's parser so that Gson
        // can bind each element to clazz; an empty array gives an empty list, not null.
        JsonArray asJsonArray = new JsonParser().parse(jsonArray.toString()).getAsJsonArray();
        for (JsonElement jsonElement : asJsonArray) {
            T typeObject = gson.fromJson(jsonElement, clazz);
            arrayList.add(typeObject);
        }
        return arrayList;
    }


    public int getOffset() {
        return offset;
    }

    public int getTimestamp() {
        return timestamp;
    }
}
