/*
 * Implements the CookieRequest success and error listeners with empty bodies and no error-code
 * checks, so subclasses must read every reply themselves.
 */
package com.eldevik.treadmill.data.oldnet;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.eldevik.treadmill.data.entity.sync.CookieRequest;

import org.json.JSONObject;

public class BaseResponse2 implements CookieRequest.Listener, CookieRequest.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError volleyError, Request request) {

    }

    @Override
    public void onResponse(JSONObject response, Request request) {

    }

}
