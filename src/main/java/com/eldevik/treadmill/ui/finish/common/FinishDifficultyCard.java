/*
 * Card for rating how hard a course was, plus the coach's name, avatar and message. Checking a
 * difficulty radio button resets all five buttons to their normal top icons and gives the checked
 * one its selected icon. It then posts a slide-out that moves the evaluation layout right by the
 * parent's width over 800 ms and hides it at the end. The isAnimating flag, set once the slide
 * starts, makes later requests return until it ends.
 */
package com.eldevik.treadmill.ui.finish.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.entity.finish.VideoLessonConfigBean;
import com.eldevik.treadmill.data.oldnet.oss.OssDownloadManager;
import com.eldevik.treadmill.databinding.CardFinishDifficultyBinding;
import com.eldevik.treadmill.utils.ImageUtils;
import com.eldevik.treadmill.utils.ScreenUtils;

/**
 * 课程难度&教练评价
 */
public class FinishDifficultyCard extends ConstraintLayout {

    public CardFinishDifficultyBinding binding;

    public FinishDifficultyCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot true makes the inflated layout a child of this card; binding keeps the
        // views used by the setters.
        binding = DataBindingUtil.inflate(inflater, 2131492999, this, true);

        initViews();
    }

    public FinishDifficultyCard(Context context) {
        this(context, null);
    }

    public FinishDifficultyCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public final void initViews() {
        binding.layoutCard.setRadius(ScreenUtils.dp2px(getContext(), 6.0F));

        // RadioGroup also fires this listener when a button is checked from code, so a
        // programmatic check hides the evaluation layout too.
        binding.rgDifficulty.setOnCheckedChangeListener((group, checkedId) -> updateDifficultyIcons(group, checkedId));
    }

    /**
     * Resets before marking: every button first gets its normal icon, so a previously checked one
     * loses its highlight. An id that matches none of the five, e.g. -1 when the group is cleared,
     * leaves all icons normal and posts no animation.
     */
    private void updateDifficultyIcons(RadioGroup group, int checkedId) {

        Drawable too_easy = getResources().getDrawable(2131165724);
        // setCompoundDrawables draws nothing useful without bounds, so each drawable is sized to
        // its minimum width and height here.
        too_easy.setBounds(0, 0, too_easy.getMinimumWidth(), too_easy.getMinimumHeight());
        binding.rbTooEasy.setCompoundDrawables(null, too_easy, null, null);

        Drawable easy = getResources().getDrawable(2131165718);
        easy.setBounds(0, 0, easy.getMinimumWidth(), easy.getMinimumHeight());
        binding.rbEasy.setCompoundDrawables(null, easy, null, null);

        Drawable suitable = getResources().getDrawable(2131165722);
        suitable.setBounds(0, 0, suitable.getMinimumWidth(), suitable.getMinimumHeight());
        binding.rbSuitable.setCompoundDrawables(null, suitable, null, null);

        Drawable difficult = getResources().getDrawable(2131165716);
        difficult.setBounds(0, 0, difficult.getMinimumWidth(), difficult.getMinimumHeight());
        binding.rbDifficult.setCompoundDrawables(null, difficult, null, null);

        Drawable struggling = getResources().getDrawable(2131165720);
        struggling.setBounds(0, 0, struggling.getMinimumWidth(), struggling.getMinimumHeight());
        binding.rbStruggling.setCompoundDrawables(null, struggling, null, null);

        // Each branch repeats one pattern for one button; a new difficulty level needs both a
        // reset drawable above and a branch here.
        if (checkedId == R.id.bt_easy) {
            Drawable mEleasy = getResources().getDrawable(2131165719);
            mEleasy.setBounds(0, 0, mEleasy.getMinimumWidth(), mEleasy.getMinimumHeight());
            binding.rbEasy.setCompoundDrawables(null, mEleasy, null, null);
            postHideAnimation();

        } else if (checkedId == R.id.bt_too_easy) {
            Drawable mElToo_easy = getResources().getDrawable(2131165725);
            mElToo_easy.setBounds(0, 0, mElToo_easy.getMinimumWidth(), mElToo_easy.getMinimumHeight());
            binding.rbTooEasy.setCompoundDrawables(null, mElToo_easy, null, null);
            postHideAnimation();

        } else if (checkedId == R.id.bt_suitable) {
            Drawable mElsuitable = getResources().getDrawable(2131165723);
            mElsuitable.setBounds(0, 0, mElsuitable.getMinimumWidth(), mElsuitable.getMinimumHeight());
            binding.rbSuitable.setCompoundDrawables(null, mElsuitable, null, null);
            postHideAnimation();

        } else if (checkedId == R.id.bt_difficult) {
            Drawable mElDifficult = getResources().getDrawable(2131165717);
            mElDifficult.setBounds(0, 0, mElDifficult.getMinimumWidth(), mElDifficult.getMinimumHeight());
            binding.rbDifficult.setCompoundDrawables(null, mElDifficult, null, null);
            postHideAnimation();

        } else if (checkedId == R.id.bt_struggling) {
            Drawable mElstruggling = getResources().getDrawable(2131165721);
            mElstruggling.setBounds(0, 0, mElstruggling.getMinimumWidth(), mElstruggling.getMinimumHeight());
            binding.rbStruggling.setCompoundDrawables(null, mElstruggling, null, null);

            postHideAnimation();
        }
    }

    public void setCoachData(VideoLessonConfigBean.CoachDataBean bean) {


        // bean must not be null because its fields are read directly; the name is placed into a
        // format string resource.
        binding.tvCoachName.setText(String.format(AppHolder.getContext().getString(2131820833),bean.coach_name));

        //设置教练头像
        ImageUtils.loadWithGlide(AppHolder.getContext(), OssDownloadManager.getAvatarUrl(String.valueOf(bean.coach_id)), binding.ivCoachAvatar);
    }

    public void setCoachMessage(String message){
        binding.tvCoachMessage.setText(message);
    }

    /**
     * The parameter is a boxed Boolean, so passing null throws when it is unboxed in the if.
     */
    public void setEvaluationLayoutIsVisible(Boolean visible){

        if (visible) {
            binding.layoutEvaluation.setVisibility(VISIBLE);
        } else {
            binding.layoutEvaluation.setVisibility(GONE);
        }
    }

    public void setFeedBackOnclick(View.OnClickListener listener){
        binding.viewFeedback.setOnClickListener(listener);
    }


    /**
     * A no-argument Handler binds to the looper of the thread that builds the card, normally the
     * UI thread, so posted work runs there.
     */
    public Handler handler = new Handler(); // 创建Handler对象

    public boolean isAnimating = false; // 是否正在执行动画的标志变量
    /**
     * Posting instead of calling directly lets the slide start only after the check-change
     * callback has returned.
     */
    public final void postHideAnimation() {
        handler.post(() -> {
            // 在UI线程中执行动画
            startHideAnimation();

        }); // 执行具体的任务
    }

    private void startHideAnimation() {
        // Guards against starting a second slide while one is running, e.g. when the user taps
        // another level mid-animation.
        if (isAnimating) {
            return; // 如果正在执行动画，则不重复执行
        }

        // 评价布局向右平移出父布局
        TranslateAnimation animation =  new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0,
        Animation.RELATIVE_TO_PARENT, 1,
        Animation.RELATIVE_TO_PARENT, 0,
        Animation.RELATIVE_TO_PARENT, 0);
        // From 0 to 1 relative to the parent moves the layout one full parent width to the right;
        // in a 1080 px wide parent it ends 1080 px over, outside the card.
        animation.setDuration(800); // 设置动画的持续时间
        binding.layoutEvaluation.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {

        @Override
        public void onAnimationStart(Animation animation) {
            isAnimating = true; // 动画开始时设置标志变量为true
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // 动画结束时隐藏布局并将标志变量设置为false
            binding.layoutEvaluation.setVisibility(GONE);
            // Clearing the flag lets a later rating slide the layout out again after
            // setEvaluationLayoutIsVisible(true) shows it.
            isAnimating = false;
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    });
}
}
