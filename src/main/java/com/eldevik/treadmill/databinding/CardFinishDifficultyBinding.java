/*
 * Abstract base binding that takes fourteen views from its subclass, passes the component, root
 * and local field count to ViewDataBinding, and keeps thirteen of them as public final fields.
 * Most of them are stored under names that differ from their parameters.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public abstract class CardFinishDifficultyBinding extends ViewDataBinding {
    public final RadioButton rbDifficult;
    public final RadioButton rbEasy;
    public final RadioButton rbStruggling;
    public final RadioButton rbSuitable;
    public final RadioButton rbTooEasy;
    public final View dividerView;
    public final QMUIRadiusImageView2 ivCoachAvatar;
    public final LinearLayout layoutEvaluation;
    public final LinearLayout viewFeedback;
    public final QMUIConstraintLayout layoutCard;
    public final RadioGroup rgDifficulty;
    public final TextView tvCoachMessage;
    public final TextView tvCoachName;

    /**
     * Parameters are filled by position from the subclass, so their order must stay in step with
     * its casts.
     */
    public CardFinishDifficultyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RadioButton btDifficult, RadioButton btEasy, RadioButton btStruggling,
        RadioButton btSuitable, RadioButton btTooEasy, TextView courseDifficultyText,
        View divideLine, QMUIRadiusImageView2 ivCoachPhoto, LinearLayout layoutEvaluation,
        LinearLayout layoutFeedBack, QMUIConstraintLayout layoutParent, RadioGroup radioGroup,
        TextView tvCoachMessage, TextView tvCoachName) {
        super(_bindingComponent, _root, _localFieldCount);
        // The five bt buttons are stored as rb fields. Other renames are divideLine to
        // dividerView, ivCoachPhoto to ivCoachAvatar, layoutFeedBack to viewFeedback, layoutParent
        // to layoutCard and radioGroup to rgDifficulty. courseDifficultyText is not stored.
        this.rbDifficult = btDifficult;
        this.rbEasy = btEasy;
        this.rbStruggling = btStruggling;
        this.rbSuitable = btSuitable;
        this.rbTooEasy = btTooEasy;
        // Typed as plain View, so any view class fits this slot.
        this.dividerView = divideLine;
        this.ivCoachAvatar = ivCoachPhoto;
        this.layoutEvaluation = layoutEvaluation;
        this.viewFeedback = layoutFeedBack;
        this.layoutCard = layoutParent;
        this.rgDifficulty = radioGroup;
        this.tvCoachMessage = tvCoachMessage;
        this.tvCoachName = tvCoachName;
    }

}
