package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * A difficulty feedback card: five radio buttons in one group, plus a coach photo, name and
 * message. courseDifficultyText is accepted but has no field.
 */
public abstract class CardFinishDifficultyBinding extends ViewDataBinding {
    public final RadioButton difficultBtn;
    public final RadioButton easyBtn;
    public final RadioButton strugglingBtn;
    public final RadioButton suitableBtn;
    public final RadioButton tooEasyBtn;
    public final View dividerView;
    public final QMUIRadiusImageView2 coachPhoto;
    public final LinearLayout evaluationLayout;
    public final LinearLayout feedbackLayout;
    public final QMUIConstraintLayout parentLayout;
    public final RadioGroup difficultyGroup;
    public final TextView coachMessage;
    public final TextView coachName;

    /**
     * Five RadioButtons sit side by side, so the subclass must keep this order. A swap compiles
     * and attaches a field to the wrong button.
     */
    public CardFinishDifficultyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RadioButton btDifficult, RadioButton btEasy, RadioButton btStruggling,
        RadioButton btSuitable, RadioButton btTooEasy, TextView courseDifficultyText,
        View divideLine, QMUIRadiusImageView2 ivCoachPhoto, LinearLayout layoutEvaluation,
        LinearLayout layoutFeedBack, QMUIConstraintLayout layoutParent, RadioGroup radioGroup,
        TextView tvCoachMessage, TextView tvCoachName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.difficultBtn = btDifficult;
        this.easyBtn = btEasy;
        this.strugglingBtn = btStruggling;
        this.suitableBtn = btSuitable;
        this.tooEasyBtn = btTooEasy;
        this.dividerView = divideLine;
        this.coachPhoto = ivCoachPhoto;
        this.evaluationLayout = layoutEvaluation;
        this.feedbackLayout = layoutFeedBack;
        this.parentLayout = layoutParent;
        this.difficultyGroup = radioGroup;
        this.coachMessage = tvCoachMessage;
        this.coachName = tvCoachName;
    }

}
