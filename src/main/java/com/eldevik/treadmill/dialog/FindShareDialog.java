/*
 * Offers to share an ArticleShareData to WeChat chat, WeChat Moments, Weibo and QQ, with a cancel
 * button. onCreate sets the layout, binds the five views and calls initShareButtons. That method
 * starts loading the share image into the bitmap field and subscribes a click stream for each
 * button. The WeChat and Weibo handlers read that bitmap and do nothing until it has loaded, while
 * QQ sharing does not use it. Every stream passes the first click and ignores further clicks for
 * one second.
 */
package com.eldevik.treadmill.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.entity.find.ArticleShareData;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.ImageUtils;
import com.eldevik.treadmill.utils.share.FindShareUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;

/**
 * 名称: FindShareDialog
 * 描述: 发现
 */
public class FindShareDialog extends AlertDialog {
    @BindView(R.id.findWeChatShareImageView)
    public ImageView findWeChatShareImageView;     // 微信好友

    @BindView(R.id.findMomentsShareImageView)
    public ImageView findMomentsShareImageView;  // 微信朋友圈

    @BindView(R.id.findWeiboShareImageView)
    public ImageView findWeiboShareImageView;    // 新浪微博

    @BindView(R.id.findQQShareImageView)
    public ImageView findQQShareImageView; // QQ

    @BindView(R.id.cancelLayout)
    public RelativeLayout cancelLayout;   // 取消

    public Activity activity;
    public ArticleShareData shareData;
    /**
     * Stays null until the Picasso target receives the image, and stays null for good if loading
     * fails.
     */
    public Bitmap bitmap = null;

    public FindShareDialog(Activity activity, int theme, ArticleShareData shareData) {
        super(activity, theme);

        this.activity = activity;
        this.shareData = shareData;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131493043);

        // ButterKnife.bind on a Dialog finds views in its window, so it has to follow
        // setContentView.
        ButterKnife.bind(this);

        initShareButtons();
    }

    public final void initShareButtons() {
        // One helper instance is created here and captured by all four share handlers.
        FindShareUtils shareUtils = new FindShareUtils(activity);

        //加载分享图片
        loadShareImage();

        //分享至微信好友
        RxView.clicks(findWeChatShareImageView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Without the image the click is dropped silently, so the user has to tap
                        // again once loading has finished.
                        if (bitmap != null) {
                            shareUtils.shareToWeChat(SendMessageToWX.Req.WXSceneSession, shareData, bitmap);
                        }
                    }
                });

        //分享至朋友圈
        RxView.clicks(findMomentsShareImageView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (bitmap != null) {
                            // Same as the chat share but with the Moments scene constant.
                            shareUtils.shareToWeChat(SendMessageToWX.Req.WXSceneTimeline, shareData, bitmap);
                        }
                    }
                });

        //分享至微博
        RxView.clicks(findWeiboShareImageView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (bitmap != null) {
                            // Like both WeChat handlers, this one needs the loaded bitmap.
                            shareUtils.shareToWeibo(shareData, bitmap);
                        }
                    }
                });

        //分享至QQ好友
        RxView.clicks(findQQShareImageView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The QQ share starts without waiting for the bitmap, and its listener
                        // ignores completion, error and cancel.
                        shareUtils.shareToQQ(activity, shareData, new IUiListener() {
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
                });

        //取消分享
        RxView.clicks(cancelLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        dismiss();
                    }
                });
    }

    //加载分享图片
    public final void loadShareImage() {
        Target target = new Target() {
            @Override
            public void onBitmapLoaded(final Bitmap bmp, Picasso.LoadedFrom from) {
                // Picasso calls targets on the main thread, the same thread the click handlers run
                // on, so later clicks see this bitmap.
                bitmap = bmp;
            }

            @Override
            public void onBitmapFailed(Exception e, final Drawable errorDrawable) {
                // A failed load is reported and bitmap stays null, so WeChat and Weibo sharing
                // stay inactive for this dialog.
                CoreUtils.reportException(e);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };

        // The URL comes from the share data's resource, so a null shareData or resource throws
        // here during onCreate.
        ImageUtils.loadUrlTarget(shareData.getResource().getUrl(), target);
    }
}
