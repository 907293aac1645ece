/*
 * Loads the lab projects for the current version when the screen starts and hands them to the
 * view. start calls loadLabInfo, which queues a request through AppRequest. Its success callback
 * parses the raw body with parseLabInfo and calls showLabInfo only when parsing produced an object
 * and a view is still set.
 */
package com.eldevik.treadmill.presenter.lab;

import com.eldevik.treadmill.app.AppRequest;
import com.eldevik.treadmill.data.entity.lab.LabInfo;
import com.eldevik.treadmill.data.oldnet.IHttpCallback;
import com.eldevik.treadmill.data.oldnet.lab.LabInfoNet;
import com.eldevik.treadmill.utils.CoreUtils;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Desc: 实验室界面的Presenter
 */

public class LabPresenter implements LabView.Presenter {

    public LabView.View view;

    public LabPresenter(LabView.View view) {
        this.view = view;
    }

    @Override
    public void start() {
        loadLabInfo();
    }

    /**
     * 下载当前版本的实验室项目
     */
    public final void loadLabInfo() {
        LabInfoNet labInfoNet = new LabInfoNet(new IHttpCallback() {
            @Override
            public void onSuccess(String response) {
                LabInfo labInfo = parseLabInfo(response);
                if (labInfo != null && view != null) {
                    view.showLabInfo(labInfo);
                }
            }

            // A failed request leaves the screen unchanged, so the view keeps whatever it showed
            // before.
            @Override
            public void onFailure() {
            }
        });
        AppRequest.addRequest(labInfoNet.buildRequest());
    }

    /**
     * The projects are in the "data" object of the response; null when it is missing or broken.
     */
    public final LabInfo parseLabInfo(String response) {
        // Any parse error, from org.json or from Gson, is reported and becomes the same null as a
        // missing data object, so callers check only for null.
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONObject data = jsonObject.optJSONObject("data");
            if (data != null) {
                return new Gson().fromJson(data.toString(), LabInfo.class);
            }
        } catch (Exception e) {
            CoreUtils.reportException(e);
        }
        return null;
    }
}
