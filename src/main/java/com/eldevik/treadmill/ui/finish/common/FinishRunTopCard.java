/*
 * Fills a finish-summary card with an optional outdoor background, a coach photo, a badge, plan
 * details, run stats and a hint text. The constructors inflate the layout into this view and keep
 * its binding. Every setter works through that binding, so it must be called only after
 * construction. Each setter changes only its own views, so callers can call any subset in any
 * order.
 */
package com.eldevik.treadmill.ui.finish.common;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.oldnet.oss.OssDownloadManager;
import com.eldevik.treadmill.databinding.CardFinishRunTopBinding;
import com.eldevik.treadmill.utils.ImageUtils;

import java.io.File;

public class FinishRunTopCard extends ConstraintLayout {
    /**
     * This is the binding for card_finish_run_top, attached to this card. It is public, so callers
     * may also reach the inner views directly.
     */
    public CardFinishRunTopBinding binding;

    public FinishRunTopCard(Context context) {
        this(context, null);
    }

    public FinishRunTopCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FinishRunTopCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attachToRoot set to true, the inflated layout becomes a child of this
        // ConstraintLayout rather than replacing it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.card_finish_run_top, this, true);
    }


    /**
     * 设置户外背景
     * @param path 户外出跑背景图地址
     */
    public void setOutDoorBg(@Nullable String path){
        // A null path changes nothing, so the outdoor image keeps whatever visibility the layout
        // gives it.
        if(path != null){
            File file = new File(path);
            binding.outdoorImage.setVisibility(VISIBLE);
            // decodeFile reads the whole file at full size on the calling thread. If it cannot
            // decode the file it returns null, and the image view is left showing no bitmap.
            binding.outdoorImage.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
        }
    }

    public void setCoachBg(int coachId){
        binding.coachImage.setVisibility(VISIBLE);
        // The coach id is turned into a string, which OssDownloadManager maps to a picture URL,
        // and that image is loaded asynchronously through Glide using the application context.
        ImageUtils.loadWithGlide(AppHolder.getContext(),
                OssDownloadManager.getCoachPictureUrl(String.valueOf(coachId)), binding.coachImage);
    }

    /**
     * 设置跑步结束的印章
     */
    public void setBadgeImageVisible(boolean visible){
        // Using GONE rather than INVISIBLE means a hidden badge takes no layout space.
        if(visible){
            binding.badgeImage.setVisibility(VISIBLE);
        }else{
            binding.badgeImage.setVisibility(GONE);
        }
    }

    /**
     * 设置当前课程信息
     * @param planName 课程名
     * @param levelName 课程等级
     * @param courseOrder 课程次序
     */
    public void setPlanInfo(String planName, String levelName, String courseOrder){
        binding.planNameText.setText(planName);
        binding.courseLevelNameText.setText(levelName);
        binding.courseOrderText.setText(courseOrder);
    }

    /**
     * 设置跑步信息
     */
    public void setRunStats(String duration, String distance, String avaspeed){
        binding.finishDurationText.setText(duration);
        binding.finishDistanceText.setText(distance);
        binding.finishAvgSpeedText.setText(avaspeed);
    }

    /**
     * 显示完成状态提示
     */
    public void showHint(){
        binding.finishStateText.setVisibility(VISIBLE);
        // The hint is always the same string resource; nothing about the run changes it.
        binding.finishStateText.setText(AppHolder.getContext().getString(R.string.twow_hours_chalenge));
    }
}
