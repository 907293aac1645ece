/*
 * Shows a run-summary share card and sends an image of it to a WeChat chat, WeChat Moments, Weibo
 * or QQ. show() runs onCreate, which binds the views, starts a DialogPresenter and wires throttled
 * click handlers. Callers then pass data to bindData, which fills the labels and asks the
 * presenter to load or download the course image. The presenter supplies card, thumbnail and
 * portrait bitmaps. The share paths do nothing until the card bitmap exists; after that they
 * render a separate share layout into shareBitmap once and reuse it. WeChat shares are limited to
 * one per five seconds and each is queued through AppRequest.
 */
package com.eldevik.treadmill.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppRequest;
import com.eldevik.treadmill.data.constant.FileConstants;
import com.eldevik.treadmill.data.constant.NetConstants;
import com.eldevik.treadmill.data.entity.recommend.ShareDialogData;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.oldnet.record.OnShareRecordNet;
import com.eldevik.treadmill.presenter.dialog.DialogPresenter;
import com.eldevik.treadmill.presenter.dialog.DialogView;
import com.eldevik.treadmill.utils.CalendarUtils;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.FileUtils;
import com.eldevik.treadmill.utils.MileUtils;
import com.eldevik.treadmill.utils.ScreenUtils;
import com.eldevik.treadmill.utils.ViewShoter;
import com.eldevik.treadmill.utils.share.QQShareUtils;
import com.eldevik.treadmill.utils.share.ShareDialogUtil;
import com.eldevik.treadmill.utils.share.WeChatShareUtil;
import com.eldevik.treadmill.utils.share.WeiboShareUtils;
import com.eldevik.treadmill.view.ShareView;
import com.eldevik.treadmill.view.blur.Blurry;
import com.blankj.utilcode.util.PathUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class ShareDialog extends AlertDialog implements ShareDialogUtil.shareDialogUtilInterface, DialogView.View {
    @BindView(R.id.heat_text_view)
    TextView heatTextView;

    @BindView(R.id.background)
    ImageView background;

    @BindView(R.id.distance_text_view)
    TextView distanceTextView;

    @BindView(R.id.portrait_image_view)
    CircleImageView circleImageView;

    @BindView(R.id.card_image_view)
    ImageView cardImageView;

    @BindView(R.id.wechat_layout)
    LinearLayout wechatLayout;

    @BindView(R.id.wechat_moments)
    LinearLayout wechatMomentsLayout;

    @BindView(R.id.weibo_layout)
    LinearLayout weiboLayout;

    @BindView(R.id.qq_layout)
    LinearLayout qqLayout;

    @BindView(R.id.qr_image_view)
    ImageView qrImageView;

    @BindView(R.id.share_layout)
    LinearLayout shareLayout;

    @BindView(R.id.time_text_view)
    TextView timeTextView;

    @BindView(R.id.run_times_text_view)
    TextView runTimesTextView;

    @BindView(R.id.card_layout)
    RelativeLayout cardLayout;

    @BindView(R.id.course_name_text_view)
    TextView courseNameTextView;

    @BindView(R.id.course_count_text_view)
    TextView courseCountTextView;

    @BindView(R.id.course_level_name_text_view)
    TextView courseLevelNameTextView;

    @BindView(R.id.speed_text_view)
    TextView speedTextView;

    @BindView(R.id.duration_text_view)
    TextView durationTextView;

    @BindView(R.id.step_text_view)
    TextView stepTextView;

    @BindView(R.id.divider)
    View divider;

    @BindView(R.id.heart)
    ImageView heart;

    @BindView(R.id.user_name_text_view)
    TextView userNameTextView;

    @BindView(R.id.run_days_text_view)
    TextView runDaysTextView;

    @BindView(R.id.extra_heat_text_view)
    TextView extraHeatTextView;

    @BindView(R.id.distance_unit_text_view)
    TextView distanceUnitTextView;

    @BindView(R.id.speed_unit_text_view)
    TextView speedUnitTextView;

    @BindView(R.id.dismiss_layout)
    ImageView dismissLayout;

    @BindView(R.id.dialog_background_layout)
    RelativeLayout dialogBackgroundLayout;

    @BindView(R.id.share_logo_image)
    ImageView shareLogoImage;

    /**
     * Set by bindData and read by loadCourseImage, captureShareView and the WeChat share requests,
     * so bindData must run before any share tap.
     */
    private ShareDialogData shareData;

    /**
     * Built lazily by ensureShareBitmap and kept for the dialog's life, so a later bindData does
     * not change an image that has already been captured.
     */
    private Bitmap shareBitmap;

    private OnShareRecordNet shareRecordNet;

    /**
     * -1 marks that no share has happened yet; now minus -1 is far above 5000 ms, so the first
     * WeChat share passes isShareAllowed.
     */
    private long lastShareTime = -1;

    /**
     * Kept as an Activity because the WeChat, Weibo and QQ share utilities are handed it, while
     * getContext() serves resource lookups.
     */
    private final Activity activity;

    DialogView.Presenter presenter;

    /**
     * themeResId is passed straight to AlertDialog.
     */
    public ShareDialog(Activity context, int themeResId) {
        super(context,themeResId);
        this.activity = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_card);
        // Binding has to follow setContentView so the ids exist, and it has to precede
        // bindClickListeners, which uses the bound views.
        ButterKnife.bind(this);

        presenter = new DialogPresenter(this);
        presenter.start();

        bindClickListeners();
    }

    /**
     * Besides wiring the clicks, this creates the share-record client, sets the app typeface on
     * the distance and rewrites the unit labels through MileUtils. Each click stream uses
     * throttleFirst(1 s): taps at 0 ms and 400 ms give one action, and a tap at 1200 ms gives
     * another.
     */
    private void bindClickListeners() {
        shareRecordNet = new OnShareRecordNet();
        distanceTextView.setTypeface(CoreUtils.getAppTypeface(getContext()));
        distanceUnitTextView.setText(MileUtils.getInstance().replaceKmUnit(getContext().getString(R.string.km)));
        speedUnitTextView.setText(MileUtils.getInstance().replaceSpeedUnit(getContext().getString(R.string.speed_unit)));
        RxView.clicks(wechatLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        shareToWechat();
                    }
                });

        RxView.clicks(wechatMomentsLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        shareToWechatMoments();
                    }
                });

        RxView.clicks(weiboLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        shareToWeibo();
                    }
                });

        RxView.clicks(qqLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        shareToQq();
                    }
                });

        RxView.clicks(dismissLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        dismiss();
                    }
                });
    }


    /**
     * Call only after the dialog is shown, because this writes to bound views and uses the
     * presenter created in onCreate. A heatReferenceId of 6001 hides the extra-heat label, and any
     * other value shows it prefixed with ≈. Types 4 and 5 hide the level and count and show run
     * days. Type 10 hides the level, run days and count and switches the logo to the free-run
     * icon. Other types keep everything and show run days.
     */
    public void bindData(ShareDialogData data, int heatReferenceId) {
        shareData = data;
        //用户信息
        userNameTextView.setText(UserInfoManager.getNickName());

        //课程信息
        courseNameTextView.setText(data.getCourseName());
        // The count shown is one more than getCourseCount(), e.g. a stored 2 is shown as 3 through
        // the course_count format.
        courseCountTextView.setText(String.format(Locale.CHINA, getContext().getString(R.string.course_count), data.getCourseCount() + 1));
        courseLevelNameTextView.setText(data.getCourseLevelName());

        //历史信息
        distanceTextView.setText(data.getDistance());
        durationTextView.setText(data.getDuration());
        stepTextView.setText(data.getSteps());
        speedTextView.setText(data.getAvgSpeed());
        heatTextView.setText(data.getExtraHeat());
        timeTextView.setText(CalendarUtils.formatTimestampLocalDate(data.getTimestamp()));
        runTimesTextView.setText(presenter.getRunTimesText(data.isHistory(), data.getRunTimes()));
        if (heatReferenceId == 6001) {
            extraHeatTextView.setVisibility(View.GONE);
        } else {
            extraHeatTextView.setText(String.format(Locale.CHINA, "≈%s", data.getExtraHeatText()));
        }

        // loadCourseImage reads shareData, so it must stay after the assignment at the top.
        loadCourseImage();

        if (data.getType() == 4 || data.getType() == 5) {
            courseLevelNameTextView.setVisibility(View.GONE);
            courseCountTextView.setVisibility(View.GONE);
            runDaysTextView.setText(String.format(getContext().getString(R.string.run_days), data.getRunDays()));
        } else if (data.getType() == 10) {
            courseLevelNameTextView.setVisibility(View.GONE);
            runDaysTextView.setVisibility(View.GONE);
            courseCountTextView.setVisibility(View.GONE);
            shareLogoImage.setImageResource(R.drawable.icon_free_run);
        } else {
            runDaysTextView.setText(String.format(getContext().getString(R.string.run_days), data.getRunDays()));
        }
    }

    /**
     * Returns silently until the presenter holds a card bitmap. The share bitmap is built even
     * when the five-second gate then refuses, and the next allowed share reuses it.
     */
    private void shareToWechat() {
        if(presenter.getCardBitmap() == null){
            return;
        }
        ensureShareBitmap();
        if (isShareAllowed()) {
            WeChatShareUtil.shareImage(this ,activity, NetConstants.getWeChatAppId(), shareBitmap, SendMessageToWX.Req.WXSceneSession);
            // Queues a share record keyed by the bound run's timestamp; the Moments path differs
            // only in the second argument.
            AppRequest.addRequest(shareRecordNet.createShareRequest(shareData.getTimestamp(), 1, 1));
        }
    }

    private void shareToWechatMoments() {
        if(presenter.getCardBitmap() == null){
            return;
        }
        ensureShareBitmap();
        if (isShareAllowed()) {
            WeChatShareUtil.shareImage(this, activity, NetConstants.getWeChatAppId(), shareBitmap, SendMessageToWX.Req.WXSceneTimeline);
            //分享到朋友圈上传服务器
            AppRequest.addRequest(shareRecordNet.createShareRequest(shareData.getTimestamp(), 2, 1));
        }

    }
    /**
     * Unlike the WeChat paths, the Weibo and QQ shares bypass the five-second gate and queue no
     * share record.
     */
    private void shareToWeibo() {
        if(presenter.getCardBitmap() == null){
            return;
        }
        ensureShareBitmap();
        if(shareBitmap != null) {
            WeiboShareUtils weiboShareUtils = new WeiboShareUtils(activity);
            weiboShareUtils.shareImageToWeibo(shareBitmap);
        }
    }

    private void shareToQq(){
        if(presenter.getCardBitmap() == null){ 
            return;
        }
        ensureShareBitmap();
        if(shareBitmap != null) {
            QQShareUtils qqShareUtils = new QQShareUtils(activity);
            // The QQ share is given a file rather than a bitmap, so the image is written to disk
            // first.
            qqShareUtils.shareImageToQQ(saveShareImage(shareBitmap), new IUiListener() {
                @Override
                public void onComplete(Object o) {
                    //TODO 添加分享完回调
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

    /**
     * Writes to one fixed path under external storage, creating the Treadmill folder when it is
     * absent and deleting any earlier file. Each QQ share therefore overwrites the previous image.
     */
    private File saveShareImage(Bitmap bitmap) {
        File file = new File(PathUtils.getExternalStoragePath() + "/Treadmill/share_image.jpg");
        File fileParentPath = new File(file.getParent());
        if (!fileParentPath.exists()) {
            fileParentPath.mkdirs();
        }
        if (file.exists()) {
            file.delete();
        }
        FileUtils.saveBitmap(file, bitmap, 80);
        return file;
    }

    /**
     * Course images are cached per course code and count, e.g. code A with count 3 maps to
     * COURSE_SHARE_IMAGE + "A_3". A missing or zero-length file triggers a download into that
     * path; otherwise the presenter loads bitmaps from the existing file.
     */
    private void loadCourseImage() {
        File imageFile = new File(FileConstants.COURSE_SHARE_IMAGE
                + shareData.getCourseCode()
                + "_" + shareData.getCourseCount());
        if (!imageFile.exists() || imageFile.length() <= 0) {
            presenter.downloadImage(shareData.getImageUrl(), imageFile);
            return;
        }
        presenter.loadBitmaps(imageFile);
    }

    /**
     * Inflates the separate view_share layout, fills it with the bound data and the presenter's
     * three bitmaps, and captures it at full screen size. The capture is then drawn with
     * anti-aliasing onto a new ARGB_8888 bitmap that was first filled with green_color, so any
     * transparent part of the capture comes out green.
     */
    private Bitmap captureShareView() {
        int width = ScreenUtils.getScreenWidth(getContext());
        int height = ScreenUtils.getScreenHeight(getContext());
        View v = LayoutInflater.from(getContext()).inflate(R.layout.view_share, null);
        // This local ShareView hides the bound shareLayout field inside this method.
        ShareView shareLayout = (ShareView)v.findViewById(R.id.share_layout);
        shareLayout.setShareData(shareData,
                presenter.getCardBitmap(),
                presenter.getThumbnailBitmap(),
                presenter.getPortraitBitmap());
        Bitmap bitmap = ViewShoter.captureViewWithSize(v, width, height);

        Bitmap finalBitmap = Bitmap.createBitmap(width,height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(finalBitmap);
        canvas.drawColor(getContext().getResources().getColor(R.color.green_color));
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return finalBitmap;
    }

    /**
     * Caches the capture, so only the first share after the card bitmap appears pays for inflating
     * and drawing the layout.
     */
    private void ensureShareBitmap() {
        if(shareBitmap == null) {
            shareBitmap = captureShareView();
        }
    }

    /**
     * Allows a share when at least 5000 ms have passed since the last allowed one, then moves the
     * mark; a refused call leaves the mark unchanged. E.g. allowed at 10000, refused at 13000,
     * allowed at 15000.
     */
    private boolean isShareAllowed() {
        long nowTimeStamp = System.currentTimeMillis();
        if(nowTimeStamp - lastShareTime >= 5000) {
            lastShareTime = nowTimeStamp;
            return true;
        }
        return false;
    }

    /**
     * Throws NullPointerException on null and keeps the current presenter.
     */
    @Override
    public void setPresenter(DialogView.Presenter presenter) {
        Objects.requireNonNull(presenter);
        this.presenter = presenter;
    }

    public void showLoading() {

    }

    public void hideLoading(){

    }

    public void showError() {

    }

    /**
     * Unlike the card and thumbnail, the portrait is applied even when the dialog is not showing.
     */
    @Override
    public void showPortrait(Bitmap bitmap) {
        circleImageView.setImageBitmap(bitmap);
    }

    /**
     * Bitmaps that arrive after dismissal are dropped; the bitmap becomes the card view's
     * background, not its image.
     */
    @Override
    public void showCardImage(Bitmap bitmap) {
        if(isShowing()) {
            BitmapDrawable drawable = new BitmapDrawable(getContext().getResources(),bitmap);
            cardImageView.setBackground(drawable);
        }
    }

    /**
     * Draws a blurred copy of the thumbnail into the background view and, like the card, is
     * skipped when the dialog is not showing.
     */
    @Override
    public void showThumbnail(Bitmap bitmap) {
        if(isShowing()) {
            Blurry.compose(getContext())
                    .load(bitmap)
                    .into(background,true);
        }
    }
}
