/*
 * Lays out the elliptical share card off screen so it can be captured as an image.
 * EllipticalShareDialog.createShareBitmap inflates it, calls bindData with the dialog's share
 * details, record and bitmaps, and captures it. bindData fills the same texts the dialog's own
 * card shows, computed from the same record values, and sizes the image views to the screen.
 */
package com.eldevik.treadmill.ui.finish.elliptical;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.db.elliptical.EllipticalRecordBean;
import com.eldevik.treadmill.data.entity.finish.SymbolizeHeat;
import com.eldevik.treadmill.data.entity.finish.SymbolizeHeatTable2;
import com.eldevik.treadmill.data.entity.record.ShareDetailData;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.databinding.EllipticalShareViewLayoutBinding;
import com.eldevik.treadmill.utils.CalendarUtils;
import com.eldevik.treadmill.utils.ImageUtils;
import com.eldevik.treadmill.utils.ScreenUtils;

import java.text.DecimalFormat;

public class EllipticalShareView extends ConstraintLayout {

    public final EllipticalShareViewLayoutBinding binding;
    /**
     * Two decimal places, so a distance of 1500 becomes "1.50" after the division by 1000 in
     * bindData.
     */
    public DecimalFormat decimalFormat = new DecimalFormat("0.00");

    public EllipticalShareView(Context context) {
        this(context, null);
    }

    public EllipticalShareView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EllipticalShareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the inflated layout becomes a child of this ConstraintLayout
        // and the binding's views live inside it.
        binding = DataBindingUtil.inflate(inflater, R.layout.elliptical_share_view_layout, this, true);
    }

    public void bindData(ShareDetailData result, EllipticalRecordBean recordBean, Bitmap backGroundBitmap, Bitmap cardBitmap){

        int screenHeight = ScreenUtils.getScreenHeight(getContext());
        int screenWidth = ScreenUtils.getScreenWidth(getContext());
        // A single LayoutParams object is sized to the screen and given to both background and
        // image, so the two views share it and any later change to it affects both.
        ViewGroup.LayoutParams layoutParams = binding.background.getLayoutParams();
        layoutParams.height = screenHeight;
        layoutParams.width = screenWidth;
        binding.background.setLayoutParams(layoutParams);
        binding.image.setLayoutParams(layoutParams);
        binding.background.setImageBitmap(backGroundBitmap);
        binding.cardImage.setImageBitmap(cardBitmap);
        if (result.courseName.contains("视频走")) {
            binding.courseNameText.setText(result.courseName.substring(6));
        } else {
            binding.courseNameText.setText(result.courseName);
        }

        binding.distanceText.setText(decimalFormat.format(recordBean.distance / 1000f));
        binding.durationText.setText(CalendarUtils.formatSecondsClock(recordBean.duration));
        // Integer division truncates the remainder, so a heat of 45678 is shown as "45".
        binding.heatText.setText(String.valueOf(recordBean.heat / 1000));
        binding.distanceUnitText.setText("公里");
        binding.stepText.setText(String.valueOf(recordBean.distance));
        binding.runDaysText.setText(String.format(getResources().getString(R.string.run_user_days), result.runDays));

        int heat = recordBean.heat; //消耗的能量  单位：卡路里
        if (heat < 30000) {
            //不足30大卡
            String extraHeat = "≈" + getResources().getString(R.string.run_share_adjust_heat);
            binding.extraHeatText.setText(extraHeat);
        } else {
            SymbolizeHeat symbolizeHeat = SymbolizeHeatTable2.getRandomSymbolizeHeat(heat / 1000);
            // For example, heat 60000 with an entry unit of 25 gives 60 / 25 = 2, plus 1, so the
            // text reads "≈3" followed by the entry text. This pick is independent of the dialog's
            // own random pick.
            String heartDesc = "≈" + (recordBean.heat / 1000 / symbolizeHeat.getUnit() + 1) + symbolizeHeat.getText();
            binding.extraHeatText.setText(heartDesc);
        }
        binding.timeText.setText(CalendarUtils.formatTimestampMinute(recordBean.timestamp));
        binding.runTimesText.setText("共" + result.runTimes + "次椭圆机");
        binding.userNameText.setText(UserInfoManager.getNickName());
        ImageUtils.loadUserAvatar(binding.circleImage);

    }
}
