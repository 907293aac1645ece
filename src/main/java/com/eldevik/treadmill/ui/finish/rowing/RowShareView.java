/*
 * An off-screen copy of the share card: a ConstraintLayout that inflates its own data-bound
 * layout. bindShareData fills it with the same texts and bitmaps the dialog shows, so that
 * RowShareDialog.createShareBitmap can capture it as the shared picture. The data arrives as
 * arguments rather than from fields. The method sizes the background and overlay images to the
 * full screen before filling them.
 */
package com.eldevik.treadmill.ui.finish.rowing;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.db.row.RowRecordBean;
import com.eldevik.treadmill.data.entity.finish.SymbolizeHeat;
import com.eldevik.treadmill.data.entity.finish.SymbolizeHeatTable2;
import com.eldevik.treadmill.data.entity.record.RowingShareDetail;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.databinding.RowShareViewLayoutBinding;
import com.eldevik.treadmill.utils.CalendarUtils;
import com.eldevik.treadmill.utils.ImageUtils;
import com.eldevik.treadmill.utils.ScreenUtils;

import java.text.DecimalFormat;

public class RowShareView extends ConstraintLayout {

    public DecimalFormat decimalFormat = new DecimalFormat("0.00");
    public RowShareViewLayoutBinding binding;

    public RowShareView(@NonNull Context context) {
        // Both shorter constructors end in the three-argument one, so inflation and setup run once
        // whichever constructor is used.
        this(context, null);
    }

    public RowShareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RowShareView(@NonNull Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        // With attachToRoot true, the inflated layout is added as this view's child, so the
        // binding's views sit inside this ConstraintLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_share_view_layout, this, true);
        setup();
    }

    public final void setup() {

    }

    public void bindShareData (RowingShareDetail shareDetail, RowRecordBean rowRecordBean, Bitmap backgroundBitmap, Bitmap cardBitmap) {
        int screenHeight = ScreenUtils.getScreenHeight(getContext());
        int screenWidth = ScreenUtils.getScreenWidth(getContext());
        // One LayoutParams object, sized to the screen, is set on both background and imageView,
        // so a later change to it alters both. The full-screen size matches the screen-size
        // capture.
        ViewGroup.LayoutParams para = binding.background.getLayoutParams();
        para.height = screenHeight;
        para.width = screenWidth;
        binding.background.setLayoutParams(para);
        binding.imageView.setLayoutParams(para);
        binding.background.setImageBitmap(backgroundBitmap);
        binding.cardImageView.setImageBitmap(cardBitmap);
        // Same rule as the dialog: a name containing the phrase is shown from its seventh
        // character on.
        if(shareDetail.courseName.contains("视频划")) {
            binding.courseNameTextView.setText(shareDetail.courseName.substring(6));
        } else {
            binding.courseNameTextView.setText(shareDetail.courseName);
        }
        binding.distanceTextView.setText(decimalFormat.format(rowRecordBean.distance/ 1000f));
        binding.durationTextView.setText(CalendarUtils.formatSecondsClock(rowRecordBean.duration));
        binding.heatTextView.setText(String.valueOf(rowRecordBean.heat / 1000));
        binding.distanceUnitTextView.setText("公里");
        binding.stepTextView.setText(String.valueOf(rowRecordBean.strokes));
        binding.runDaysTextView.setText(String.format(getResources().getString(R.string.row_run_days), shareDetail.rowingDays));
        // Below 30000 the fixed text is used. Otherwise the count is heat / 1000 / unit + 1 in
        // integers, so 31000 with a unit of 10 gives 31 / 10 + 1 = 4.
        if (rowRecordBean.heat<30000) {
            String heat = "≈" + getResources().getString(R.string.less_than_one);
            binding.extraHeatTextView.setText(heat);
        } else {
            SymbolizeHeat symbolizeHeat = SymbolizeHeatTable2.getRandomSymbolizeHeat(rowRecordBean.heat / 1000);
            String heat = "≈" + (rowRecordBean.heat / 1000 / symbolizeHeat.getUnit() + 1) + symbolizeHeat.getText();
            binding.extraHeatTextView.setText(heat);
        }
        // A zero or negative maximum hides both the value and its label.
        if (rowRecordBean.max_rhythm>0) {
            binding.speedTextView.setText(String.valueOf(rowRecordBean.max_rhythm));
            binding.speedUnitTextView.setText("桨频");
        } else {
            binding.speedTextView.setVisibility(View.GONE);
            binding.speedUnitTextView.setVisibility(View.GONE);
        }
        binding.timeTextView.setText(CalendarUtils.formatTimestampMinute((int)rowRecordBean.timestamp));
        binding.runTimesTextView.setText("共" + shareDetail.rowingTimes + "次划船");
        binding.userNameTextView.setText(UserInfoManager.getNickName());

        ImageUtils.loadUserAvatar( binding.circleImageView);
    }
}
