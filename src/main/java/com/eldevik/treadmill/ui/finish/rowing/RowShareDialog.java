/*
 * Shows a full-screen dialog that sums up one finished rowing session and shares a picture of it
 * to WeChat, WeChat Moments, Weibo or QQ. newInstance stores the session data as arguments, and
 * onCreateView reads them back into static fields. bindData then fills the visible card, starting
 * a Glide download of the course image when a URL is present. On a share click, ensureShareBitmap
 * builds the picture once through createShareBitmap, which binds the same data and the held
 * bitmaps into a separate RowShareView and captures it. QQ also needs the picture written to a
 * file by saveShareImage.
 */
package com.eldevik.treadmill.ui.finish.rowing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.constant.NetConstants;
import com.eldevik.treadmill.data.db.row.RowRecordBean;
import com.eldevik.treadmill.data.entity.finish.SymbolizeHeat;
import com.eldevik.treadmill.data.entity.finish.SymbolizeHeatTable2;
import com.eldevik.treadmill.data.entity.record.RowingShareDetail;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.databinding.DialogRowShareBinding;
import com.eldevik.treadmill.dialog.BaseDialogFragment;
import com.eldevik.treadmill.utils.CalendarUtils;
import com.eldevik.treadmill.utils.FileUtils;
import com.eldevik.treadmill.utils.ScreenUtils;
import com.eldevik.treadmill.utils.ViewShoter;
import com.eldevik.treadmill.utils.share.QQShareUtils;
import com.eldevik.treadmill.utils.share.ShareDialogUtil;
import com.eldevik.treadmill.utils.share.WeChatShareUtil;
import com.eldevik.treadmill.utils.share.WeiboShareUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.io.File;
import java.text.DecimalFormat;

public class RowShareDialog extends BaseDialogFragment {

    /**
     * Formats the distance, after division by 1000 for the kilometre label, with exactly two
     * decimals.
     */
    public DecimalFormat decimalFormat = new DecimalFormat("0.00");
    /**
     * These are static. Each instance sets them again from its own arguments when its view is
     * created, and both bindData and createShareBitmap need them set.
     */
    public static RowingShareDetail shareDetail;
    public static RowRecordBean recordBean;
    /**
     * Blurred copy of the course image or of the generic drawable. bindData sets it, maybe later
     * from the Glide callback, and createShareBitmap hands it to the share view.
     */
    public Bitmap backgroundBitmap;
    public Bitmap cardBitmap;
    /**
     * Cached share picture: null means it still has to be built, which ensureShareBitmap does on
     * the next share and the Glide callback forces by clearing it.
     */
    public Bitmap shareBitmap;
    public DialogRowShareBinding binding;

    /**
     * Call this before showing the dialog: onCreateView reads shareDetail and recordBean from the
     * arguments it sets, also in a dialog the system builds again.
     */
    public static RowShareDialog newInstance(RowingShareDetail detail, RowRecordBean rowRecordBean) {
        RowShareDialog shareDialog = new RowShareDialog();
        shareDetail = detail;
        recordBean = rowRecordBean;
        Bundle args = new Bundle();
        args.putSerializable("shareDetail", detail);
        args.putSerializable("recordBean", rowRecordBean);
        shareDialog.setArguments(args);
        return shareDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set here, before the dialog itself is created later in the lifecycle, so it
        // opens full-screen without a title.
        this.setStyle(BaseDialogFragment.STYLE_NO_TITLE,R.style.DialogFullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_row_share,container,false);
        // Overwrites the statics from this instance's arguments, so the instance whose view was
        // created last decides what any instance binds and captures.
        shareDetail = (RowingShareDetail) getArguments().getSerializable("shareDetail");
        recordBean = (RowRecordBean) getArguments().getSerializable("recordBean");
        // binding must already be inflated at this point, since bindData writes into its views.
        bindData();
        return binding.getRoot();
    }

    public final void bindData() {
        // Converts 6 dp to pixels for the card's corner radius.
        binding.cardLayout.setRadius(ScreenUtils.dp2px(binding.getRoot().getContext(),6.0f));
        binding.dismissLayout.setOnClickListener(this::onCloseClick);

        String url = shareDetail.imageUrl;
        // Without an image URL the generic drawable is used. The card gets it unprocessed, while
        // the background gets the ImageUtils.fastBlur result.
        if (url == null || url.equals("")) {
            backgroundBitmap = ImageUtils.fastBlur(ImageUtils.drawable2Bitmap(getResources().getDrawable(R.drawable.icon_generic)), 0.5f, 1.0f);
            binding.background.setImageBitmap(backgroundBitmap);
            cardBitmap = ImageUtils.drawable2Bitmap(getResources().getDrawable(R.drawable.icon_generic));
            binding.cardImage.setImageBitmap(cardBitmap);
        } else {
            // The load is asynchronous: until onResourceReady runs, the image views and bitmap
            // fields keep their earlier contents, which are null on first show.
            Glide.with(getActivity()).load(shareDetail.imageUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    backgroundBitmap = ImageUtils.fastBlur(resource, 0.5f, 1.0f);
                    // As on the fallback path, the card gets the unprocessed bitmap.
                    cardBitmap = resource;
                    // Drops any picture captured before the image arrived, so the next share
                    // rebuilds it with the downloaded bitmaps.
                    shareBitmap = null;
                    binding.background.setImageBitmap(backgroundBitmap);
                    binding.cardImage.setImageBitmap(cardBitmap);
                }
            });
        }
        // A name containing the phrase is shown from its seventh character on.
        if(shareDetail.courseName.contains("视频划")) {
            binding.courseNameText.setText(shareDetail.courseName.substring(6));
        } else {
            binding.courseNameText.setText(shareDetail.courseName);
        }
        // For example, a distance of 2346 gives 2.346 and the text "2.35".
        binding.distanceText.setText(decimalFormat.format(recordBean.distance/ 1000f));
        binding.durationText.setText(CalendarUtils.formatSecondsClock(recordBean.duration));
        // Integer division drops the remainder, so 45500 shows as 45.
        binding.heatText.setText(String.valueOf(recordBean.heat / 1000));
        binding.distanceUnitText.setText("公里");
        binding.stepText.setText(String.valueOf(recordBean.strokes));
        binding.runDaysText.setText(String.format(getResources().getString(R.string.row_run_days), shareDetail.rowingDays));
        // Heat below 30000, which is under 30 after the division by 1000, gets a fixed "less than
        // one" text instead of a comparison item.
        if (recordBean.heat<30000) {
            String heat = "≈" + getResources().getString(R.string.less_than_one);
            binding.extraHeatText.setText(heat);
        } else {
            SymbolizeHeat symbolizeHeat = SymbolizeHeatTable2.getRandomSymbolizeHeat(recordBean.heat / 1000);
            // The count is the heat divided by 1000, then by the item's unit, rounded down, plus
            // one. With heat 45500 and a unit of 20 this is 45 / 20 + 1 = 3.
            String heat = "≈" + (recordBean.heat / 1000 / symbolizeHeat.getUnit() + 1) + symbolizeHeat.getText();
            binding.extraHeatText.setText(heat);
        }
        // A zero or negative maximum hides both the value and its label rather than showing 0.
        if (recordBean.max_rhythm>0) {
            binding.speedText.setText(String.valueOf(recordBean.max_rhythm));
            binding.speedUnitText.setText("桨频");
        } else {
            binding.speedText.setVisibility(View.GONE);
            binding.speedUnitText.setVisibility(View.GONE);
        }
        // The timestamp is narrowed to int before it is formatted.
        binding.timeText.setText(CalendarUtils.formatTimestampMinute((int)recordBean.timestamp));
        binding.runTimesText.setText("共" + shareDetail.rowingTimes + "次划船");
        binding.userNameText.setText(UserInfoManager.getNickName());

        com.eldevik.treadmill.utils.ImageUtils.loadUserAvatar( binding.circleImage);
        binding.wechatLayout.setOnClickListener(this::onWeChatFriendClick);
        binding.wechatMomentsLayout.setOnClickListener(this::onWeChatTimelineClick);
        binding.weiboLayout.setOnClickListener(this::onWeiboClick);
        binding.qqLayout.setOnClickListener(this::onQqClick);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onWeChatFriendClick(View view) {
        shareToWeChatFriend();
    }

    private void onWeChatTimelineClick(View view) {
        shareToWeChatTimeline();
    }

    private void onWeiboClick(View view) {
        shareToWeibo();
    }

    private void onQqClick(View view) {
        shareToQq();
    }

    /**
     * When the picture cannot be built, nothing is shared. QQ takes a file, so the picture is
     * first written out by saveShareImage.
     */
    public final void shareToQq() {
        ensureShareBitmap();
        QQShareUtils qqShareUtils = new QQShareUtils(getActivity());
        if (shareBitmap != null) {
            File file = saveShareImage(shareBitmap);
            qqShareUtils.shareImageToQQ(file, new IUiListener() {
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

    /**
     * Weibo takes the bitmap itself, not a saved file.
     */
    public final void shareToWeibo() {
        ensureShareBitmap();
        if (shareBitmap != null) {
            WeiboShareUtils weiboShareUtils = new WeiboShareUtils(getActivity());
            weiboShareUtils.shareImageToWeibo(shareBitmap);
        }
    }

    /**
     * This differs from shareToWeChatFriend only in the final argument: WXSceneTimeline here and
     * WXSceneSession there.
     */
    public final void shareToWeChatTimeline() {
        ensureShareBitmap();
        if (shareBitmap != null) {
            WeChatShareUtil.shareImageToWeChat(new ShareDialogUtil.shareDialogUtilInterface() {
                @Override
                public void onShareCompleted() {

                }

                @Override
                public void onDialogDismissed() {

                }

                @Override
                public void onCancel() {

                }
            }, getActivity(), NetConstants.getWeChatAppId(), shareBitmap, SendMessageToWX.Req.WXSceneTimeline);
        }

    }

    public final void shareToWeChatFriend() {
        ensureShareBitmap();
        WeChatShareUtil.shareImageToWeChat(new ShareDialogUtil.shareDialogUtilInterface() {
            @Override
            public void onShareCompleted() {

            }

            @Override
            public void onDialogDismissed() {

            }

            @Override
            public void onCancel() {

            }
        }, getActivity(), NetConstants.getWeChatAppId(), shareBitmap, SendMessageToWX.Req.WXSceneSession);

    }

    public final void ensureShareBitmap() {
        // build the share image once, on first use
        if (shareBitmap == null) {
            // A null result leaves shareBitmap unset, so the next share tries again. Once set, it
            // is only rebuilt after the image download completes, so other later changes to the
            // dialog do not reach the shared image.
            shareBitmap = createShareBitmap();
        }
    }

    /**
     * Builds the picture from a freshly inflated RowShareView that is never attached to the
     * window. The view is bound with the static data and the current bitmap fields, then captured
     * by ViewShoter at screen width and height.
     */
    public final Bitmap createShareBitmap() {
        int screenWidth = ScreenUtils.getScreenWidth(getContext());
        int screenHeight = ScreenUtils.getScreenHeight(getContext());
        RowShareView shareView = LayoutInflater.from(getContext()).inflate(R.layout.row_share_container_view, null).findViewById(R.id.row_custom_share_view);
        shareView.bindShareData(shareDetail, recordBean, backgroundBitmap, cardBitmap);
        Bitmap bitmap = ViewShoter.captureViewWithSize(shareView, screenWidth, screenHeight);

        // create whole-size bitmap: the captured view on the grey background
        Bitmap tempBitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(tempBitmap);
        // The grey fill shows through wherever the captured bitmap is transparent or smaller than
        // the screen.
        canvas.drawColor(getContext().getResources().getColor(R.color.gray_bg));
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // The capture is drawn unscaled at the top-left corner.
        canvas.drawBitmap(bitmap, 0, 0, paint);

        return tempBitmap;
    }

    /**
     * Writes to one fixed path under external storage, so each share replaces the previous image.
     * Parent folders are created when they are missing.
     */
    public final File saveShareImage(Bitmap bitmap) {
        String externalDir = PathUtils.getExternalStoragePath();
        String imagePath = externalDir + "/Treadmill/share_image.jpg";
        File imageFile = new File(imagePath);
        File parentFile = new File(imageFile.getParent());
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }
        // An existing file is deleted before FileUtils.saveBitmapToFile writes the new one, with
        // 80 passed as its last argument.
        if (imageFile.exists()) {
            imageFile.delete();
        }
        FileUtils.saveBitmapToFile(imageFile, bitmap, 80);
        return imageFile;
    }

}
