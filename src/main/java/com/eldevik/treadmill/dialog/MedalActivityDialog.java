/*
 * Shows a newly earned badge or medal; the badge layout also has share buttons for WeChat chat,
 * WeChat timeline, Weibo and QQ. The constructor flag picks the layout in onCreate and decides
 * which views initViews looks up. The setters write straight into those views, so they only work
 * after the dialog is created. Sharing draws a separate share layout (avatar, nickname, badge
 * image, name, description, points, date) into a screen-sized bitmap, hands it to the chosen
 * channel, and queues a share record request keyed by the timestamp.
 */
package com.eldevik.treadmill.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppRequest;
import com.eldevik.treadmill.data.constant.FileConstants;
import com.eldevik.treadmill.data.constant.NetConstants;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.oldnet.record.OnShareRecordNet;
import com.eldevik.treadmill.utils.CalendarUtils;
import com.eldevik.treadmill.utils.FileUtils;
import com.eldevik.treadmill.utils.ImageUtils;
import com.eldevik.treadmill.utils.LanguageUtils;
import com.eldevik.treadmill.utils.ViewShoter;
import com.eldevik.treadmill.utils.share.QQShareUtils;
import com.eldevik.treadmill.utils.share.ShareDialogUtil;
import com.eldevik.treadmill.utils.share.WeChatShareUtil;
import com.eldevik.treadmill.utils.share.WeiboShareUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.io.File;
import java.util.Locale;

public class MedalActivityDialog extends AlertDialog implements ShareDialogUtil.shareDialogUtilInterface, View.OnClickListener {

    public ImageView badgeImageView;
    public TextView medalNameTextView;
    public TextView pointNumberTextView;
    public TextView descriptionTextView;
    public TextView dateTextView;
    public LinearLayout wechatSessionLayout;
    public LinearLayout wechatTimelineLayout;
    public LinearLayout weiboLayout;
    public LinearLayout qqLayout;

    public Activity activity;
    /**
     * True selects dialog_badge with share buttons; false selects dialog_medal without them.
     */
    public final boolean isGetBadge;

    public int pointNumber;
    public File badgeFile;
    public String medalName;
    public String description;
    /**
     * Used both for the shown date and as the key of every share record request.
     */
    public int timestamp;
    /**
     * Redrawn by the WeChat paths, and reused by Weibo and QQ when already present.
     */
    public Bitmap shareBitmap;

    public OnShareRecordNet shareRecordNet;
    /**
     * Starts at -1 so the first isShareAllowed call passes the 5-second check.
     */
    public long lastShareTime = -1;

    public MedalActivityDialog(Activity activity, boolean isGetMedal) {
        super(activity);
        this.isGetBadge = isGetMedal;
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isGetBadge) {
            setContentView(R.layout.dialog_badge);
        } else {
            setContentView(R.layout.dialog_medal);
        }
        setupWindow();
        initViews(isGetBadge);
    }

    public final Bitmap createShareBitmap() {

        // The share image takes the full display size. The filled share layout is captured at that
        // size and drawn over an RGB_565 canvas flooded with the share background color, so any
        // area the capture leaves transparent shows that color.
        WindowManager windowManager = activity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();

        LayoutInflater inflater = LayoutInflater.from(activity);
        View shareView = inflater.inflate(R.layout.dialog_share, null);
        ImageView shareImageView = shareView.findViewById(R.id.title_image_view);
        shareImageView.setImageResource(R.drawable.text_badge);

        fillShareView(shareView);
        Bitmap shareBmp = ViewShoter.captureViewWithSize(shareView, width, height);

        Bitmap mBmpSource = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas cv = new Canvas(mBmpSource);
        cv.drawColor(activity.getResources().getColor(R.color.share_background));
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        cv.drawBitmap(shareBmp, 0, 0, paint);

        return mBmpSource;
    }

    public final void fillShareView(View shareView) {
        // The avatar comes from a local preview image named by the user id; if that file doesn't
        // exist or fails to decode, the gender default is used.
        String previewIconPath = FileConstants.PREVIEW_PORTRAIT_PATH + UserInfoManager.getUserid();

        ImageView avatarImageView = shareView.findViewById(R.id.avatar_image_view);
        TextView nickNameTextView = shareView.findViewById(R.id.nickname_text_view);
        ImageView shareImageView = shareView.findViewById(R.id.share_badge_image_view);
        TextView medalNameTextView = shareView.findViewById(R.id.badge_name_text_view);
        TextView medalDescriptionTextView = shareView.findViewById(R.id.badge_des_text_view);
        TextView dateTextView = shareView.findViewById(R.id.share_date_text_view);
        TextView pointTextView = shareView.findViewById(R.id.point_text_view);

        if (!(new File(previewIconPath).exists())) {
           setDefaultAvatar(avatarImageView);
        } else {
            Bitmap portraitBmp = BitmapFactory.decodeFile(previewIconPath);
            if (portraitBmp != null) {
                avatarImageView.setImageBitmap(portraitBmp);
            } else {
                setDefaultAvatar(avatarImageView);
            }
        }

        // The point template is formatted with the integer points; pointNumber is 0 unless
        // setPointNumber was called first.
        String getPointTemplate = getContext().getString(R.string.dialog_medal_get_point);
        pointTextView.setText(String.format(Locale.CHINA, getPointTemplate, pointNumber));

        String formattedDate = CalendarUtils.formatTimestampSlashDate(timestamp);
        dateTextView.setText(String.format(getContext().getString(R.string.dialog_medal_date), formattedDate));

        nickNameTextView.setText(UserInfoManager.getNickName());
        // badgeFile must have been set through setBadgeFile, otherwise getPath is called on null.
        shareImageView.setImageBitmap(BitmapFactory.decodeFile(badgeFile.getPath()));
        medalNameTextView.setText(medalName);
        medalDescriptionTextView.setText(description);
    }

    public final void setDefaultAvatar(ImageView avatarImageView) {
        Bitmap defaultPortraitBmp;
        // SEX_MALE gets the boy avatar. Any other value gets the girl avatar.
        if(UserInfoManager.getSex() == UserInfoManager.SEX_MALE) {
            defaultPortraitBmp = BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_avatar_boy);
        } else {
            defaultPortraitBmp = BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_avatar_girl);
        }
        avatarImageView.setImageBitmap(defaultPortraitBmp);
    }

    public final void initViews(boolean isGetBadge){
        // Created here, so the share methods can only run after onCreate.
        shareRecordNet = new OnShareRecordNet();

        badgeImageView = findViewById(R.id.badge_image_view);
        medalNameTextView = findViewById(R.id.medal_name_text_view);
        descriptionTextView = findViewById(R.id.medal_description_text_view);
        pointNumberTextView = findViewById(R.id.point_number_text_view);
        ImageView coinImageView = findViewById(R.id.coin_image_view);
        // The date view and the four share layouts exist only in the badge layout and stay null
        // otherwise, so setTimestamp and bindClickListeners work for badge dialogs only.
        if (isGetBadge) {
            dateTextView = findViewById(R.id.date_text_view);
            wechatSessionLayout = findViewById(R.id.wechat_session_layout);
            wechatTimelineLayout = findViewById(R.id.wechat_timeline_layout);
            weiboLayout = findViewById(R.id.weibo_layout);
            qqLayout = findViewById(R.id.qq_layout);
            coinImageView.setImageResource(R.drawable.medal_coin);
            // Outside Chinese locales the whole share row is hidden.
            if (!LanguageUtils.isChinese()) {
                findViewById(R.id.share_layout).setVisibility(View.GONE);
            }
        } else {
            coinImageView.setImageResource(R.drawable.coin);
        }

        // Tapping the root layout closes the dialog.
        findViewById(R.id.badge_dialog_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Routes the four share layouts to onClick; it needs the badge layout, whose views initViews
     * found.
     */
    public void bindClickListeners(){
        wechatSessionLayout.setOnClickListener(this);
        wechatTimelineLayout.setOnClickListener(this);
        weiboLayout.setOnClickListener(this);
        qqLayout.setOnClickListener(this);
    }

    public final void shareToWeChatSession() {
        // The WeChat shares first pass the 5-second throttle and always redraw the bitmap; the
        // Weibo and QQ shares do neither and reuse any cached bitmap.
        if(isShareAllowed()) {
            shareBitmap = createShareBitmap();
            WeChatShareUtil.shareImage(this, activity,
                    NetConstants.getWeChatAppId(), shareBitmap, SendMessageToWX.Req.WXSceneSession);
            // Each channel sends its own first code (1 chat, 2 timeline, 3 Weibo, 4 QQ) with the
            // same second value 2.
            AppRequest.addRequest(
                    shareRecordNet.createShareRequest(timestamp, 1, 2));
        }
    }

    public final void shareToWeibo() {
        if (shareBitmap == null) {
            shareBitmap = createShareBitmap();
        }
        WeiboShareUtils weiboShareUtils = new WeiboShareUtils(activity);
        weiboShareUtils.shareImageToWeibo(shareBitmap);
        AppRequest.addRequest(shareRecordNet.createShareRequest(timestamp, 3, 2));
    }

    public final void shareToQQ() {
        if (shareBitmap == null) {
            shareBitmap = createShareBitmap();
        }
        // QQ receives a file rather than a bitmap, so the image is written to disk first; the
        // listener ignores every outcome.
        File shareFile = saveShareFile(shareBitmap);
        QQShareUtils qqShareUtils = new QQShareUtils(activity);
        qqShareUtils.shareImageToQQ(shareFile, new IUiListener() {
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

        AppRequest.addRequest(shareRecordNet.createShareRequest(timestamp, 4, 2));
    }

    public final void shareToWeChatTimeline() {
        if(isShareAllowed()) {
            shareBitmap = createShareBitmap();
            WeChatShareUtil.shareImage(this, activity,
                    NetConstants.getWeChatAppId(),  shareBitmap, SendMessageToWX.Req.WXSceneTimeline);
            AppRequest.addRequest(
                    shareRecordNet.createShareRequest(timestamp, 2, 2));
        }
    }

    /**
     * Required by the share dialog interface; these callbacks do nothing here.
     */
    @Override
    public void onShareCompleted() {

    }

    @Override
    public void onDialogDismissed() {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onClick(View view) {
        // Ids not listed are ignored.
        switch (view.getId()) {
            case R.id.wechat_session_layout:
                shareToWeChatSession();
                break;
            case R.id.wechat_timeline_layout:
                shareToWeChatTimeline();
                break;
            case R.id.qq_layout:
                shareToQQ();
                break;
            case R.id.weibo_layout:
                shareToWeibo();
                break;
        }
    }

    public final File saveShareFile(Bitmap bitmap) {
        String path = FileConstants.MEDAL_SHARE_FILE;
        File shareFile = new File(path);

        // Creates any absent parent folders and deletes an older copy, so each share writes a
        // fresh file, saved at quality 80.
        File pathFile = new File(shareFile.getParent());
        if (!pathFile.exists()) {
            pathFile.mkdirs();
        }

        if (shareFile.exists()) {
            shareFile.delete();
        }
        FileUtils.saveBitmap(shareFile, bitmap, 80);

        return shareFile;
    }

    public final void setupWindow() {
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // An empty BitmapDrawable draws nothing, so only the layout's own background shows,
            // over a 50% dim.
            window.setBackgroundDrawable(new BitmapDrawable());
            params.dimAmount = 0.5f;
            window.setAttributes(params);
        }
    }

    public void setPointNumber(int pointNumber) {
        this.pointNumber = pointNumber;
    }

    /**
     * These setters write into views found by initViews, so call them after show(); setBadgeFile
     * also keeps the file for the share image.
     */
    public void setBadgeFile(File badgeFile) {
        this.badgeFile = badgeFile;
        ImageUtils.loadFileIfExists(badgeFile, badgeImageView);
    }

    public void setDescription(String description) {
        this.description = description;
        descriptionTextView.setText(description);
    }

    /**
     * Needs dateTextView, which is found only in the badge layout.
     */
    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
        String formattedDate = CalendarUtils.formatTimestampSlashDate(timestamp);
        dateTextView.setText(getContext().getString(R.string.dialog_medal_date, formattedDate));
    }

    public void setMedalName(String medalName) {
        this.medalName = medalName;
        this.medalNameTextView.setText(medalName);
    }

    public void setPointNumberText(String pointNumberText) {
        pointNumberTextView.setText(pointNumberText);
    }

    /**
     * Allows at most one share per 5000 ms and records the time only when allowed. For example, a
     * tap at t=0 passes, one at t=3000 is refused, and the next passes from t=5000.
     */
    public final boolean isShareAllowed() {
        long nowTimeStamp = System.currentTimeMillis();
        if(nowTimeStamp - lastShareTime >= 5000) {
            lastShareTime = nowTimeStamp;
            return true;
        }
        return false;
    }
}
