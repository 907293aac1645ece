/*
 * Shows a share dialog at the bottom of the screen that can't be cancelled, with a cancel button
 * and two WeChat buttons, one for moments and one for friends. Each WeChat button passes the
 * screen bitmap and APP_ID to WeChatShareUtil.shareImage with its scene and then notifies the
 * callback. One five-second throttle, kept in lastClickTime, covers both share buttons.
 */
package com.eldevik.treadmill.utils.share;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;

import com.eldevik.treadmill.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

public class ShareDialogUtil {
    public AlertDialog dialog;

    /**
     * Starting at -1 lets the first click through, since any current time minus -1 is far above
     * 5000.
     */
    public long lastClickTime = -1;    //上次点击的时间

    /**
     * Must not be null, because the click handlers call it without a check. Every interface method
     * has an empty default, so callers override only the events they need.
     */
    public final shareDialogUtilInterface callback;

    /**
     * 跳转接口
     */
    public interface shareDialogUtilInterface {
        default void onDialogDismissed() {
        }

        default void onCancel() {
        }

        default void onShareCompleted() {
        }

        default void onShareToMoments() {
        }

        default void onShareToFriends() {
        }

        default void onShareOther() {
        }
    }

    public ShareDialogUtil(shareDialogUtilInterface mCallback) {
        callback = mCallback;
    }

    /**
     * 展示分享的Dialog
     */
    public void showShareDialog(final Context context, final String APP_ID, final Bitmap screen) {
        //生成一个view，加载对话框的布局文件
        View shareView = LayoutInflater.from(context).inflate(R.layout.diglog_share, null);
        shareView.setBackgroundColor(Color.WHITE);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        //取消按钮
        Button Cancel = (Button) shareView.findViewById(R.id.btn_cancel);
        Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭对话框
                dialog.dismiss();
                callback.onCancel();
            }
        });

        ImageButton wechat_moments = (ImageButton) shareView.findViewById(R.id.btn_wechat_moments);
        wechat_moments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap on either WeChat button within five seconds does nothing.
                // onShareToMoments runs after shareImage returns.
                if (isClickAllowed()) {
                WeChatShareUtil.shareImage(callback, context, APP_ID, screen, SendMessageToWX.Req.WXSceneTimeline);
                callback.onShareToMoments();
                }
            }
        });

        ImageButton wechat = (ImageButton) shareView.findViewById(R.id.btn_wechat);
        wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isClickAllowed()) {
                WeChatShareUtil.shareImage(callback, context, APP_ID, screen, SendMessageToWX.Req.WXSceneSession);
                callback.onShareToFriends();
                }
            }
        });

        //生成dialog
        builder.setView(shareView);
        // With setCancelable(false), back presses and outside taps don't close the dialog; only
        // the cancel button dismisses it. That listener reads this field when clicked, so
        // assigning it here before show is enough.
        dialog = builder.setCancelable(false).create();
        // 对话框显示在底部
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }

        dialog.show();
    }

    /** 判断用户是否快速点击
     * @return 距上次允许的点击超过5秒时为true
     */
    public boolean isClickAllowed() {
        long nowTimeStamp = System.currentTimeMillis();
        // Example: the last allowed click was at 10000 ms. A tap at 13000 gives 3000 and is
        // refused without moving lastClickTime; a tap at 15000 gives 5000 and is allowed.
        if (nowTimeStamp - lastClickTime >= 5000L) {	// 判断上次点击与本次点击的时间间隔是否超过5秒
            lastClickTime = nowTimeStamp;
            return true;
        }
        return false;
    }
}
