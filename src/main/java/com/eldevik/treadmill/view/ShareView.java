/*
 * Lays out a share card for a finished workout and fills it from a ShareDialogData plus three
 * bitmaps. Construction inflates the layout into the view itself and binds the annotated fields
 * through ButterKnife, which pairs with ShareView_ViewBinding. Once the data and images are ready,
 * the caller invokes setShareData. It writes the texts, sizes the background to the screen, feeds
 * the background bitmap through Blurry and hides views according to the data's type. The two steps
 * share only the bound views and the stored context.
 */
package com.eldevik.treadmill.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldevik.treadmill.data.entity.recommend.ShareDialogData;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.utils.CalendarUtils;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.MileUtils;
import com.eldevik.treadmill.utils.ScreenUtils;
import com.eldevik.treadmill.view.blur.Blurry;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Locale;

public class ShareView extends RelativeLayout {

    /**
     * Each bound field stays null until ButterKnife.bind runs in initView, and stays null for good
     * if inflation is skipped.
     */
    @BindView(2131296415)
    public ImageView background;

    @BindView(2131296557)
    public ImageView cardImageView;
    @BindView(2131297725)
    public TextView runDaysTextView;
    @BindView(2131297991)
    public TextView timeTextView;
    @BindView(2131297728)
    public TextView runTimesTextView;
    @BindView(2131296616)
    public CircleImageView circleImageView;
    @BindView(2131298271)
    public TextView userNameTextView;
    @BindView(2131296558)
    public RelativeLayout cardLayout;
    @BindView(2131296796)
    public TextView distanceTextView;
    @BindView(2131296719)
    public TextView courseNameTextView;
    @BindView(2131296708)
    public TextView courseCountTextView;
    @BindView(2131296716)
    public TextView courseLevelNameTextView;
    @BindView(2131297848)
    public TextView speedTextView;
    @BindView(2131296815)
    public TextView durationTextView;
    @BindView(2131297894)
    public TextView stepTextView;
    @BindView(com.eldevik.treadmill.R.id.divider)
    public View divider;
    @BindView(2131296989)
    public ImageView heart;
    @BindView(2131297004)
    public TextView heatTextView;
    @BindView(2131296882)
    public TextView extraHeatTextView;
    @BindView(2131296771)
    public RelativeLayout dialogBackgroundLayout;
    @BindView(2131296798)
    public TextView distanceUnitTextView;
    @BindView(2131297851)
    public TextView speedUnitTextView;
    @BindView(2131297624)
    public ImageView qrImageView;
    @BindView(2131297055)
    public ImageView imageView;
    @BindView(2131297801)
    public ImageView shareLogoImage;
    /**
     * Assigned before initView runs, because initView and setShareData both read it.
     */
    public Context context;

    public ShareView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public ShareView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Inflating with attachToRoot true returns this ShareView itself, so bind fills this object's
     * fields. The typeface call has to stay after bind, because distanceTextView is null before
     * it.
     */
    public final void initView() {
        LayoutInflater inflater = (LayoutInflater) context.
                getSystemService(context.LAYOUT_INFLATER_SERVICE);
        // Without an inflater nothing is inflated or bound, so every field stays null and a later
        // setShareData throws a NullPointerException at the first field it touches.
        if (null == inflater)
            return;

        View view = inflater.inflate(2131493367, this, true);

        ButterKnife.bind(view);

        distanceTextView.setTypeface(CoreUtils.getAppTypeface(getContext()));
    }

    /**
     * Width and height come from the screen, not from this view, so the background covers the full
     * display whatever size the card is laid out at.
     */
    public void setShareData(ShareDialogData shareDialogData, Bitmap bmCard, Bitmap bmBackground, Bitmap bmQr) {

        int height = ScreenUtils.getScreenHeight(getContext());
        int width = ScreenUtils.getScreenWidth(getContext());

        distanceUnitTextView.setText(MileUtils.getInstance()
                .replaceKmUnit(getContext().getString(2131821287)));
        speedUnitTextView.setText(MileUtils.getInstance()
                .replaceKmUnit(getContext().getString(2131822015)));
        userNameTextView.setText(UserInfoManager.getNickName());
        courseNameTextView.setText(shareDialogData.getCourseName());
        // The count shown is one more than the stored count: getCourseCount() of 2 puts 3 into the
        // template. The fixed Locale.CHINA keeps the number's formatting the same under every
        // device locale.
        courseCountTextView.setText(String.format(Locale.CHINA, getContext().getString(2131820895), shareDialogData.getCourseCount() + 1));
        courseLevelNameTextView.setText(shareDialogData.getCourseLevelName());
        distanceTextView.setText(shareDialogData.getDistance());
        durationTextView.setText(shareDialogData.getDuration());
        stepTextView.setText(shareDialogData.getSteps());
        speedTextView.setText(shareDialogData.getAvgSpeed());
        heatTextView.setText(shareDialogData.getExtraHeat());
        timeTextView.setText(CalendarUtils.formatTimestampLocalDate(shareDialogData.getTimestamp()));
        runDaysTextView.setText(context.getString(2131821740, shareDialogData.getRunDays()));
        // Prefixes the extra heat text with an approximately sign, so a text of 120 reads ≈120.
        extraHeatTextView.setText(String.format(Locale.CHINA, "≈%s", shareDialogData.getExtraHeatText()));

        circleImageView.setImageBitmap(bmQr);
        cardImageView.setBackground(new BitmapDrawable(bmCard));

        // Stretch the blurred background and its overlay to the full screen size
        ViewGroup.LayoutParams layoutParams = background.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        // The same LayoutParams object is handed to both background and imageView, so both take
        // the screen size, and a later edit to it changes both views.
        background.setLayoutParams(layoutParams);
        imageView.setLayoutParams(layoutParams);
        Blurry.compose(getContext()).
                load(bmBackground)
                .into(background, true);

        // Types 4 and 5 hide the level and count lines. Type 10 also hides the run-days line and
        // swaps the share logo. Every other type leaves their visibility as it was.
        if (shareDialogData.getType() == 4 || shareDialogData.getType() == 5) {
            courseLevelNameTextView.setVisibility(GONE);
            courseCountTextView.setVisibility(GONE);
        } else if (shareDialogData.getType() == 10) {
            courseLevelNameTextView.setVisibility(GONE);
            runDaysTextView.setVisibility(GONE);
            courseCountTextView.setVisibility(GONE);
            shareLogoImage.setImageResource(2131165278);
        } else {
            runDaysTextView.setText(String.format(getContext().getString(2131821740), shareDialogData.getRunDays()));
        }
        // History records and others use two different string templates, each filled with the same
        // run-times value.
        if (shareDialogData.isHistory()) {
            runTimesTextView.setText(context.getString(2131821770, shareDialogData.getRunTimes()));
        } else {
            runTimesTextView.setText(context.getString(2131821769, shareDialogData.getRunTimes()));
        }

    }
}
