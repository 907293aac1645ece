/*
 * Shares a local image file to QQ. The constructor keeps the activity and creates the Tencent
 * instance from the QQ app id, and shareImageToQQ puts the file's absolute path in a Bundle and
 * passes it to shareToQQ with the caller's listener.
 */
package com.eldevik.treadmill.utils.share;

import android.app.Activity;
import android.os.Bundle;

import com.eldevik.treadmill.data.constant.NetConstants;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.io.File;

public class QQShareUtils {
    public Tencent tencent;
    public Activity activity;

    public QQShareUtils(Activity activity) {
        this.activity = activity;
        tencent = Tencent.createInstance(NetConstants.getQQAppId(), activity);
    }

    public void shareImageToQQ(File shareQQFile, IUiListener listener) {
        Bundle params = new Bundle();
        params.putInt("req_type", 5);
        params.putString("imageLocalUrl", shareQQFile.getAbsolutePath());
        tencent.shareToQQ(activity, params, listener);
    }
}
