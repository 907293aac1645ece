/*
 * Base for dialogs that share a workout image to QQ, Weibo or WeChat. Every share method first
 * calls ensureShareBitmap, which asks the subclass's createShareBitmap for the image once and
 * caches it in shareBitmap, so later shares reuse the same Bitmap. QQ sharing first writes the
 * image to one fixed file through saveShareImage and passes that file, while Weibo and WeChat
 * receive the Bitmap itself. All share callbacks are empty, so no result comes back to the dialog.
 */
package com.eldevik.treadmill.ui.finish.common;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.eldevik.treadmill.data.constant.NetConstants;
import com.eldevik.treadmill.dialog.BaseDialogFragment;
import com.eldevik.treadmill.utils.FileUtils;
import com.eldevik.treadmill.utils.share.QQShareUtils;
import com.eldevik.treadmill.utils.share.ShareDialogUtil;
import com.eldevik.treadmill.utils.share.WeChatShareUtil;
import com.eldevik.treadmill.utils.share.WeiboShareUtils;
import com.blankj.utilcode.util.PathUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.io.File;
import java.text.DecimalFormat;

public abstract class BaseSportShareDialog extends BaseDialogFragment {

    /**
     * Pattern "0.00" always prints two decimals, e.g. 3.5 becomes "3.50"; it is available to
     * subclasses for their figures.
     */
    public DecimalFormat decimalFormat = new DecimalFormat("0.00");
    /**
     * Cached share image, null until ensureShareBitmap first builds it; this class never rebuilds
     * it once set.
     */
    public Bitmap shareBitmap;
    public Bitmap cardBitmap;
    public Bitmap backgroundBitmap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why it runs here in
        // onCreate; the second argument is a theme resource id.
        setStyle(STYLE_NO_TITLE, 2131886334);
    }
    /**
     * Builds or reuses the image, saves it to disk and hands the file to the QQ helper; if
     * createShareBitmap gave null, nothing is shared.
     */
    public void shareToQQ() {
        ensureShareBitmap();
        QQShareUtils qqShareUtils = new QQShareUtils(getActivity());
        if(shareBitmap != null){
            File shareQQFile = saveShareImage(shareBitmap);
            qqShareUtils.shareImageToQQ(shareQQFile, new IUiListener() {
                @Override
                public void onComplete(Object o) {

                }
                @Override
                public void onError(UiError uiError) {
                }
                @Override
                public void onCancel() {
                }
            });
        }
    }

    public void shareToWeibo() {
        ensureShareBitmap();
        // Unlike QQ, no file is written here; the cached Bitmap goes straight to the Weibo helper.
        if(shareBitmap != null){
            WeiboShareUtils weiboShareUtils = new WeiboShareUtils(getActivity());
            weiboShareUtils.shareImageToWeibo(shareBitmap);
        }
    }

    /**
     * This differs from shareToWeChatSession in the final argument passed to the WeChat helper,
     * WXSceneTimeline here and WXSceneSession there.
     */
    public void shareToWeChatTimeline() {
        ensureShareBitmap();
        if(shareBitmap != null){
            WeChatShareUtil.shareImage(new ShareDialogUtil.shareDialogUtilInterface() {
                @Override
                public void onShareCompleted() {

                }
                @Override
                public void onCancel() {

                }
                @Override
                public void onDialogDismissed() {

                }
            }, getActivity(), NetConstants.getWeChatAppId(),shareBitmap, SendMessageToWX.Req.WXSceneTimeline);
        }
    }

    public void shareToWeChatSession() {
        ensureShareBitmap();
        WeChatShareUtil.shareImage(new ShareDialogUtil.shareDialogUtilInterface() {
            @Override
            public void onShareCompleted() {

            }
            @Override
            public void onCancel() {

            }
            @Override
            public void onDialogDismissed() {

            }
        }, getActivity(), NetConstants.getWeChatAppId(),shareBitmap, SendMessageToWX.Req.WXSceneSession);
    }

    /**
     * Lazy creation: if createShareBitmap returns null, shareBitmap stays null and the next share
     * call asks again.
     */
    public final void ensureShareBitmap() {
        if (shareBitmap == null) {
            shareBitmap = createShareBitmap();
        }
    }

    /**
     * The path is the same on every call, so each save replaces the previous share image instead
     * of adding a new file.
     */
    public final File saveShareImage(Bitmap saveImg) {
        String shareImagePath = PathUtils.getExternalStoragePath() + "/Treadmill/share_image.jpg";
        File shareImageFile = new File(shareImagePath);
        //目录不存在则创建，已有文件则先删除
        File shareImageDir = new File(shareImageFile.getParent());
        // mkdirs also creates any missing parent folders, so the first share on a device can still
        // write the file.
        if (!shareImageDir.exists()) {
            shareImageDir.mkdirs();
        }
        if (shareImageFile.exists()) {
            // Deleting the old file first leaves only the newest image at the path.
            shareImageFile.delete();
        }
        FileUtils.saveBitmap(shareImageFile, saveImg,80);
        return shareImageFile;
    }

    /**
     * 子类实现此方法，创建分享的内容。
     */
    public abstract Bitmap createShareBitmap();
}
