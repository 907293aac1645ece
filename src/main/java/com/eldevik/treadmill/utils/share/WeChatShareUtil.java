/*
 * Shares a bitmap to a WeChat chat or to Moments through the WeChat Open SDK. It registers the app
 * id, checks that WeChat is installed, builds an image message with a scaled JPEG thumbnail, and
 * sends it. The callback reports only that the request was handed over.
 */
package com.eldevik.treadmill.utils.share;

import android.content.Context;
import android.graphics.Bitmap;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppToast;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * 分享图片到微信
 */
public class WeChatShareUtil {

    // 微信缩略图边长（像素），缩略图数据不能超过 32KB
    public static final int THUMB_SIZE = 150;

    /**
     * @param scene 0 会话（SendMessageToWX.Req.WXSceneSession），1 朋友圈（WXSceneTimeline）
     */
    public static void shareImage(ShareDialogUtil.shareDialogUtilInterface callback, Context context,
                                  String appId, Bitmap bitmap, int scene) {
        // A null bitmap ends the call silently, with no toast and no callback.
        if (bitmap == null) {
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        // Registers the app id on this api instance before it is used to check for WeChat and to
        // send.
        api.registerApp(appId);
        if (!api.isWXAppInstalled()) {
            AppToast.showToastById(R.string.wechat_not_installed);
            return;
        }

        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        // The thumbnail is 150 px wide and keeps the aspect ratio: 1080×1920 gives a height of
        // 150*1920/1080 = 266. The max(1, …) guards prevent division by zero and a zero height.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE,
                Math.max(1, THUMB_SIZE * bitmap.getHeight() / Math.max(1, bitmap.getWidth())), true);
        msg.thumbData = toJpegBytes(thumb);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A time-based transaction string labels this request so a later response can be matched
        // to it.
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        // Any scene other than WXSceneTimeline is sent as a chat share, so an unexpected value
        // still goes to a conversation.
        req.scene = scene == SendMessageToWX.Req.WXSceneTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        // The share result comes back later to the WeChat callback activity; here only the hand-off
        // to WeChat is reported.
        if (api.sendReq(req) && callback != null) {
            callback.onShareCompleted();
        }
    }

    public static void shareImageToWeChat(ShareDialogUtil.shareDialogUtilInterface callback, Context context,
                                          String appId, Bitmap bitmap, int scene) {
        shareImage(callback, context, appId, bitmap, scene);
    }

    public static byte[] toJpegBytes(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // Quality 80 keeps thumbData small. The source bitmap is only read and is not recycled
        // here.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
        return outputStream.toByteArray();
    }
}
