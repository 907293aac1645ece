/*
 * Shares a bitmap to Weibo as an image plus a fixed text object. The constructor creates and
 * registers the share handler for the activity, and shareImageToWeibo builds a WeiboMultiMessage
 * from buildImageObject and buildTextObject and sends it through that handler.
 */
package com.eldevik.treadmill.utils.share;

import android.app.Activity;
import android.graphics.Bitmap;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareHandler;

public class WeiboShareUtils {
    public WbShareHandler shareHandler;
    /**
     * @param activity 用于分享回调
     */
    public WeiboShareUtils(Activity activity) {

        shareHandler = new WbShareHandler(activity);
        shareHandler.registerApp();
        shareHandler.setProgressColor(0xff33b5e5);
    }

    /**
     * 创建文本消息对象。
     *
     * @return 文本消息对象。
     */
    public final TextObject buildTextObject() {
        // Text, title and action URL are constants, so every share carries the same text whatever
        // the image.
        TextObject textObject = new TextObject();
        textObject.text = "@ExampleRunner";
        textObject.title = "xxxx";
        textObject.actionUrl = "http://www.baidu.com";

        return textObject;
    }

    public final ImageObject buildImageObject(Bitmap bitmap) {
        ImageObject imageObject = new ImageObject();
        // The bitmap is handed over as is, with no scaling or compression.
        imageObject.setImageData(bitmap);
        return imageObject;
    }

    public void shareImageToWeibo(Bitmap bitmap) {
        // 1. 初始化微博的分享消息
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        weiboMessage.imageObject = buildImageObject(bitmap);
        weiboMessage.textObject = buildTextObject();

        // 2. 初始化从第三方到微博的消息请求
        boolean canSplit = false;

        // 3. 发送请求消息到微博，唤起微博分享界面
        shareHandler.shareMessage(weiboMessage, canSplit);
    }
}
