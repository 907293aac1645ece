/*
 * Builds article share requests for WeChat, Weibo and QQ. The constructor sets up the QQ and Weibo
 * handles bound to the given activity, while a WeChat API object is created afresh on each share.
 * Thumbnails for WeChat and for the Weibo web-page object go through compressThumbnail, which
 * scales the bitmap to 80x120 and lowers JPEG quality when the bytes exceed a limit; toJpegBytes
 * then encodes the result for the SDK. The QQ share sends only text and URLs, so no bitmap is
 * needed there.
 */
package com.eldevik.treadmill.utils.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.app.AppToast;
import com.eldevik.treadmill.data.constant.NetConstants;
import com.eldevik.treadmill.data.entity.find.ArticleShareData;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.sina.weibo.sdk.utils.Utility;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class FindShareUtils {

    public WbShareHandler weiboHandler;
    public Tencent tencent;

    /**
     *
     * @param activity 用于分享回调
     */
    public FindShareUtils(Activity activity) {
        initQQ(activity);
        initWeibo(activity);
    }

    /**
     * Encodes at full JPEG quality into a new byte array; the bitmap itself is not changed.
     */
    public static byte[] toJpegBytes(Bitmap bmp) {
        int quality = 100;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        return baos.toByteArray();
    }

    public static Bitmap compressThumbnail(Bitmap originalBitmap)
    {
        // The limit is in bytes of the JPEG encoding. Example: an 80x120 thumbnail encoding to
        // 42000 bytes goes on to compressToMaxLength, while one at 20000 bytes is returned as
        // scaled.
        int THUMBNAIL_MAX_LENGTH =  30000;
        Bitmap thumbnailsBitmap = scaleBitmap(originalBitmap, false);
        byte[] newBytes = toJpegBytes(thumbnailsBitmap);
        Bitmap finalBitmap;
        if (newBytes.length > THUMBNAIL_MAX_LENGTH) {     //压缩过的图片大小还是大于规定的最大值。
            finalBitmap = compressToMaxLength(thumbnailsBitmap, THUMBNAIL_MAX_LENGTH);
        }else {
            finalBitmap = thumbnailsBitmap;
        }
        return finalBitmap;
    }

    public static Bitmap compressToMaxLength(Bitmap image, int maxLength) {
        // The first pass is at quality 100, then 90, 80, 70 and so on. Example with maxLength
        // 30000: 100 gives 52000 bytes, 90 gives 35000, 80 gives 28000, so the loop stops and the
        // quality-80 bytes are decoded. Bitmap.compress accepts only 0 to 100, so an image still
        // too large at quality 0 makes the next pass throw.
        int options = 90;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);// 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        while (baos.toByteArray().length > maxLength) { // 循环判断如果压缩后图片是否大于最大值,大于继续压缩
            baos.reset();// 重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;
        }
        // The result is a new bitmap decoded from the last accepted bytes; the input bitmap is
        // left as it was.
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        Bitmap finalBitmap = BitmapFactory.decodeStream(isBm, null, null);
        return finalBitmap;
    }

    public static Bitmap scaleBitmap(Bitmap bitMap, boolean needRecycle) {
        int width = bitMap.getWidth();
        int height = bitMap.getHeight();
        // The target is fixed at 80x120 whatever the aspect ratio, so each axis gets its own
        // factor. Example: a 1080x1920 bitmap scales by 80/1080 ≈ 0.074 across and 120/1920 =
        // 0.0625 down.
        int newWidth = 80;
        int newHeight = 120;

        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // filter=true smooths the downscale; the copy is a separate bitmap from the source.
        Bitmap newBitMap = Bitmap.createBitmap(bitMap, 0, 0, width, height, matrix, true);
        // Pass true only when the caller will not use the original again, because its pixels can't
        // be read after recycle.
        if (needRecycle) {
            bitMap.recycle();
        }
        return newBitMap;
    }

    public final void initWeibo(Activity activity) {
        weiboHandler = new WbShareHandler(activity);
        // Registration happens once, here at construction, and shareToWeibo reuses this handler
        // without registering again.
        weiboHandler.registerApp();
        weiboHandler.setProgressColor(0xff33b5e5);
    }

    public final void initQQ(Activity activity) {
        tencent = Tencent.createInstance(NetConstants.getQQAppId(), activity);
    }

    /**
     * scene picks the WeChat target, such as SendMessageToWX.Req.WXSceneSession or
     * WXSceneTimeline.
     */
    public void shareToWeChat(int scene, ArticleShareData data, Bitmap bitmap) {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        IWXAPI wxApi = WXAPIFactory.createWXAPI(AppHolder.getContext(), NetConstants.getWeChatAppId());
        // 将该app注册到微信
        wxApi.registerApp(NetConstants.getWeChatAppId());

        // The check comes before any message is built, so when WeChat is missing the user only
        // gets a toast and nothing is sent.
        if (!wxApi.isWXAppInstalled()) {
            AppToast.show(AppHolder.getContext().getString(R.string.wechat_not_installed));
            return;
        }

        // 初始化一个WXWebpageObject对象
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = data.getTargetUrl();
        // 用WXWebpage对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = data.getTitle();
        msg.description = data.getSub_title();
        // The bitmap is scaled and, when needed, compressed, then encoded once more at full
        // quality for thumbData.
        Bitmap thumb = compressThumbnail(bitmap);
        msg.thumbData = toJpegBytes(thumb);

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is the same string, the app name, on every request.
        req.transaction = AppHolder.getContext().getString(R.string.app_name);
        req.message = msg;
        req.scene = scene;
        //发送消息给微信
        wxApi.sendReq(req);
    }

    public void shareToWeibo(ArticleShareData data, Bitmap bitmap){
        // 1. 初始化微博的分享消息
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        // The same bitmap feeds both the compressed web-page thumbnail and the full image object.
        // scaleBitmap is called with false, so the bitmap is still usable for buildImageObject
        // below.
        weiboMessage.mediaObject = buildWebpageObject(data, bitmap);
        weiboMessage.textObject = buildTextObject(data);
        weiboMessage.imageObject = buildImageObject(bitmap);

        // 2. 初始化从第三方到微博的消息请求
        boolean canSplit = false;

        // 3. 发送请求消息到微博，唤起微博分享界面
        weiboHandler.shareMessage(weiboMessage, canSplit);
    }


    public final WebpageObject buildWebpageObject(ArticleShareData data, Bitmap bitmap) {
        WebpageObject mediaObject = new WebpageObject();
        // Each build gets a fresh GUID to identify this media object.
        mediaObject.identify = Utility.generateGUID();
        mediaObject.description = data.getSub_title();
        mediaObject.thumbData = toJpegBytes(compressThumbnail(bitmap));
        mediaObject.actionUrl = data.getTargetUrl();
        mediaObject.defaultText = AppHolder.getContext().getString(R.string.app_name);
        return mediaObject;
    }

    /**
     * 创建文本消息对象。
     *
     * @return 文本消息对象。
     */
    public final TextObject buildTextObject(ArticleShareData data) {
        TextObject textObject = new TextObject();
        // The title is the first argument given to String.format for the share_info pattern.
        textObject.text = String.format(AppHolder.getContext().getString(R.string.share_info), data.getTitle());
        return textObject;
    }

    public final ImageObject buildImageObject(Bitmap bitmap) {
        ImageObject imageObject = new ImageObject();
        // The full bitmap goes in here without scaling, unlike the thumbnails.
        imageObject.setImageData(bitmap);
        return imageObject;
    }

    public void shareToQQ(Activity activity, ArticleShareData data, IUiListener listener) {
        // A null article is dropped and the listener is never called.
        if (data == null) return;
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", data.getTitle());
        //分享的消息摘要，可选
        params.putString("summary", data.getSub_title());
        //这条分享消息被好友点击后的跳转URL。
        params.putString("targetUrl", data.getTargetUrl());
        //分享的图片URL
        params.putString("imageUrl", data.getResource().getUrl());
        //应用名称
        params.putString("appName",AppHolder.getContext().getString(R.string.app_name));

        tencent.shareToQQ(activity, params, listener);
    }
}
