/*
 * Uploads one body-composition measurement as a POST and, on success, returns the server's stored
 * record to the caller as a WeightItem parsed with Gson. buildRequest both reads and modifies the
 * given item, so afterwards the caller's object no longer holds its weight and body-fat values.
 * Network errors and non-success codes go to onFailure.
 */
package com.eldevik.treadmill.data.oldnet.weight;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.eldevik.treadmill.data.entity.sync.CookieRequest;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.entity.weight.WeightItem;
import com.eldevik.treadmill.data.oldnet.BaseResponse;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadWeightNet extends BaseResponse {

    public final UploadWeightInterface callback;

    /**
     * Callback interface
     */
    public interface UploadWeightInterface {
        public void onSuccess(WeightItem item);

        public void onFailure();
    }

    /**
     * 上传体脂数据回调构造函数
     *
     * @param callback 返回值接口
     */
    public UploadWeightNet(UploadWeightInterface callback) {
        this.callback = callback;
    }

    /**
     * 根据提供的体脂数据项生成CookieRequest，用来上传数据
     *
     * @param item 上传的数据项
     * @return Request
     */
    public CookieRequest buildRequest(WeightItem item) {
        Map<String, Object> params = new HashMap<>();
        params.put("weight", item.getWeight());
        // Each optional metric is sent only when it is above 1e-05, so zero or negative values are
        // left out. bfp, water, muscle, bone and visceral_fat are multiplied by 100 and truncated
        // to int; for example, a bfp of 0.2345 is sent as 23.
        if (item.getBfp() > 1e-05) {
            params.put("bfp", (int) (item.getBfp() * 100));
        }
        if (item.getWater() > 1e-05) {
            params.put("water", (int) (item.getWater() * 100));
        }
        if (item.getBmr() > 1e-05) {
            // bmr is the one optional metric sent without scaling.
            params.put("bmr", item.getBmr());
        }
        if (item.getMuscle() > 1e-05) {
            params.put("muscle", (int) (item.getMuscle() * 100));
        }
        if (item.getBone() > 1e-05) {
            params.put("bone", (int) (item.getBone() * 100));
        }
        if (item.getVisceral_fat() > 1e-05) {
            params.put("visceral_fat", (int) (item.getVisceral_fat() * 100));
        }

        //参数已放入后，清零数据项中的体重和体脂率
        item.setBfp(0);
        item.setWeight(0);

        params.put("user_id", UserInfoManager.getUserid());

        JSONObject jsonObj = new JSONObject(params);
        return new CookieRequest(Request.Method.POST, "https://api.example/gfit-app-inf/app/user/weight/insert", jsonObj, this, this);
    }

    @Override
    public void handleResponse(JSONObject response) {
        super.handleResponse(response);

        try {
            if (response.getString("resultCode").equalsIgnoreCase("000000")) {
                // Only the data object of a successful response is parsed. A missing data field
                // throws JSONException and becomes onFailure.
                JSONObject data = response.getJSONObject("data");

                WeightItem item = new Gson().fromJson(data.toString(), WeightItem.class);
                //注意
                //上传成功之后需要返回一个 item
                callback.onSuccess(item);
            } else {
                callback.onFailure();
            }
        } catch (JSONException e) {
            callback.onFailure();
        }

    }

    @Override
    public void onErrorResponse(VolleyError error, Request request) {
        super.onErrorResponse(error, request);

        // callback is not null-checked here or in handleResponse, so the constructor needs a
        // non-null one.
        callback.onFailure();
    }
}
