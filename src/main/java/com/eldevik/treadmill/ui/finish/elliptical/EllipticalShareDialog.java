/*
 * Shows the elliptical-trainer result card with its share buttons and builds the image that gets
 * shared. setData stores the share details and the record both in fields and in the arguments
 * bundle. onCreateView reads them back from the arguments and calls bindData, which fills the card
 * and sets the background and card bitmaps held in fields inherited from BaseSportShareDialog.
 * Each share button runs the matching base-class share method. createShareBitmap, the base-class
 * hook overridden here, lays out an EllipticalShareView off screen with the same data and bitmaps
 * and captures it at screen size.
 */
package com.eldevik.treadmill.ui.finish.elliptical;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.db.elliptical.EllipticalRecordBean;
import com.eldevik.treadmill.data.entity.finish.SymbolizeHeat;
import com.eldevik.treadmill.data.entity.finish.SymbolizeHeatTable2;
import com.eldevik.treadmill.data.entity.record.ShareDetailData;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.databinding.DialogEllipticalShareBinding;
import com.eldevik.treadmill.ui.finish.common.BaseSportShareDialog;
import com.eldevik.treadmill.utils.CalendarUtils;
import com.eldevik.treadmill.utils.ScreenUtils;
import com.eldevik.treadmill.utils.ViewShoter;
import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * 椭圆机运动分享对话框,分享椭圆机记录
 *
 */

public class EllipticalShareDialog extends BaseSportShareDialog {
    /**
     * Both fields must be set through setData before the view is created, because bindData reads
     * them without null checks. setData also keeps them in the arguments, from which onCreateView
     * reads them, so a dialog the system builds again has them too.
     */
    public ShareDetailData shareDetail;
    public EllipticalRecordBean recordBean;
    public DialogEllipticalShareBinding binding;

    /**
     * Nothing goes into the arguments bundle here; the data arrives through setData.
     */
    public static EllipticalShareDialog newInstance() {
        EllipticalShareDialog dialog = new EllipticalShareDialog();
        return dialog;
    }


    public void setData(ShareDetailData result, EllipticalRecordBean recordBean) {
        this.shareDetail = result;
        this.recordBean = recordBean;
        Bundle args = new Bundle();
        args.putSerializable("shareDetail", result);
        args.putSerializable("recordBean", recordBean);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect when called before the dialog is created, which is why it
        // sits in onCreate rather than onCreateView.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Fragment_Normal);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_elliptical_share,
                container, false);
        // getArguments() returns null when setData was never called, and this line then throws a
        // NullPointerException.
        shareDetail = (ShareDetailData) getArguments().getSerializable("shareDetail");
        recordBean = (EllipticalRecordBean) getArguments().getSerializable("recordBean");
        bindData();
        return binding.getRoot();
    }

    public final void bindData() {
        binding.cardLayout.setRadius(ScreenUtils.dpToPx(binding.getRoot().getContext(), 6f));
        binding.dismissImage.setOnClickListener(this::onCancelClicked);
        // A non-empty URL is loaded asynchronously through Glide, so the background and card
        // images stay empty until onResourceReady runs. A null or empty URL uses the bundled
        // default drawable at once.
        if (shareDetail.imageUrl != null && !shareDetail.imageUrl.equals("")) {
            Glide.with(getActivity()).load(shareDetail.imageUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    // The blurred copy goes into the inherited backgroundBitmap field, which
                    // createShareBitmap later passes on to the share view.
                    backgroundBitmap = ImageUtils.fastBlur(resource, 0.5f, 1);
                    // As in the default branch, the card gets the unprocessed bitmap.
                    cardBitmap = resource;
                    // The inherited shareBitmap field is set back to null each time a loaded image
                    // replaces the two bitmaps.
                    shareBitmap = null;
                    binding.backgroundImage.setImageBitmap(backgroundBitmap);
                    binding.cardImage.setImageBitmap(cardBitmap);

                }
            });
        } else {
            // The default drawable is converted twice: once to be blurred for the background, and
            // once left as it is for the card.
            backgroundBitmap = ImageUtils.fastBlur(ImageUtils.drawable2Bitmap(ContextCompat.getDrawable(getContext(), R.drawable.share_default_bg)), 0.5f, 1);
            binding.backgroundImage.setImageBitmap(backgroundBitmap);

            cardBitmap = ImageUtils.drawable2Bitmap(ContextCompat.getDrawable(getContext(), R.drawable.share_default_bg));
            binding.cardImage.setImageBitmap(cardBitmap);
        }

        if (shareDetail.courseName.contains("视频走")) {
            binding.courseNameText.setText(shareDetail.courseName.substring(6));
        } else {
            binding.courseNameText.setText(shareDetail.courseName);
        }

        // The distance is divided by 1000 for display beside the 公里 unit, while stepText below
        // shows the raw, undivided value.
        binding.distanceText.setText( decimalFormat.format(recordBean.distance / 1000f));
        binding.durationText.setText(CalendarUtils.formatSecondsClock(recordBean.duration));
        // Integer division drops the remainder, so a heat of 45678 is shown as "45".
        binding.heatText.setText(String.valueOf(recordBean.heat / 1000));
        binding.distanceUnitText.setText("公里");
        binding.stepText.setText(String.valueOf(recordBean.distance));
        binding.runDaysText.setText(String.format(getResources().getString(R.string.run_user_days), shareDetail.runDays));
        int heat = recordBean.heat; //消耗的能量
        // Below 30000 a fixed resource text is shown instead of a comparison. From 30000 up, a
        // random SymbolizeHeatTable2 entry is picked for heat/1000, and the count is heat/1000
        // divided by that entry's unit, plus one. For example, heat 45000 with a unit of 20 gives
        // 45 / 20 = 2, plus 1, so the text reads "≈3" followed by the entry text.
        // EllipticalShareView.bindData makes its own random pick, so the shared image's comparison
        // can differ from this card.
        if(heat < 30000) {
            String extraHeat = "≈" + getResources().getString(R.string.run_share_adjust_heat);
            binding.extraHeatText.setText(extraHeat);
        } else {
            SymbolizeHeat symbolizeHeat = SymbolizeHeatTable2.getRandomSymbolizeHeat(heat / 1000);
            String heartDesc = "≈" + (recordBean.heat/1000 / symbolizeHeat.getUnit() + 1) + symbolizeHeat.getText();
            binding.extraHeatText.setText(heartDesc);
        }
        binding.timeText.setText(CalendarUtils.formatTimestampMinute(recordBean.timestamp));
        binding.runTimesText.setText("共" + shareDetail.runTimes + "次椭圆机");
        binding.userNameText.setText(UserInfoManager.getNickName());
        // The full name is needed because the imported ImageUtils is the blankj one used for
        // blurring above.
        com.eldevik.treadmill.utils.ImageUtils.loadUserAvatar(binding.circleImage);

        binding.wechatLayout.setOnClickListener(this::onWeChatSessionClicked);
        binding.wechatMomentsLayout.setOnClickListener(this::onWeChatTimelineClicked);
        binding.weiboLayout.setOnClickListener(this::onWeiboClicked);
        binding.qqLayout.setOnClickListener(this::onQqClicked);
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    private void onWeChatSessionClicked(View view) {
        shareToWeChatSession();
    }

    private void onWeChatTimelineClicked(View view) {
        shareToWeChatTimeline();
    }

    private void onWeiboClicked(View view) {
        shareToWeibo();
    }

    private void onQqClicked(View view) {
        shareToQQ();
    }

    /**
     * The view is inflated without a parent and bound to the current fields. If Glide has not yet
     * delivered its image, the bitmaps passed on are whatever the fields hold at that moment. The
     * capture is then drawn at the origin onto a new ARGB_8888 bitmap of screen size that was
     * first filled with a resource color, so any transparent pixels of the capture show that
     * color.
     */
    @Override
    public Bitmap createShareBitmap() {

        int width = ScreenUtils.getScreenWidth(getContext());
        int height = ScreenUtils.getScreenHeight(getContext());
        View shareView = LayoutInflater.from(getContext()).inflate(R.layout.share_view, null);
        EllipticalShareView shareLayout = shareView.findViewById(R.id.tv_top);
        shareLayout.bindData(shareDetail, recordBean, backgroundBitmap, cardBitmap);
        // 开始截图之前，需要修改成正确的分享图的尺寸
        Bitmap viewBitmap = ViewShoter.captureViewWithSize(shareLayout, width, height);

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        c.drawColor(ContextCompat.getColor(getContext(), 2131034551));
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        c.drawBitmap(viewBitmap, 0, 0, paint);

        return bitmap;
    }


}
