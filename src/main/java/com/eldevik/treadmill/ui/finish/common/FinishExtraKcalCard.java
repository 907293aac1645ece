/*
 * Card showing a calorie value and a metabolism value as text, with an optional formatted
 * description. Every constructor chains to the three-argument one, which inflates the bound layout
 * into this view and rounds the card to 6 dp. Callers then set the two values and, if they want,
 * the description.
 */
package com.eldevik.treadmill.ui.finish.common;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.eldevik.treadmill.databinding.CardFinishKcalBinding;
import com.eldevik.treadmill.utils.ScreenUtils;

public class FinishExtraKcalCard extends ConstraintLayout {

    public CardFinishKcalBinding binding;


    public FinishExtraKcalCard(Context context) {
        this(context, null);
    }

    public FinishExtraKcalCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FinishExtraKcalCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot true places the inflated layout inside this card, and binding keeps its
        // views for the setters.
        binding = DataBindingUtil.inflate(inflater, 2131493001, this, true);

        initRadius();
    }


    public final void initRadius() {

        binding.layoutCard.setRadius(ScreenUtils.dp2px(getContext(), 6.0F));
    }



    /**
     * Both values arrive already formatted; no units, rounding or parsing are applied here.
     */
    public void setKcalAndMetabolism(String kcal,String metabolism) {
        binding.tvKcal.setText(kcal);
        binding.tvMetabolism.setText(metabolism);
    }

    public void setMetabolismDesc(SpannableString spannableString){
        // The description is shown only when this method runs, so a card that never gets one keeps
        // the visibility set in the layout.
        binding.tvMetabolismDesc.setVisibility(VISIBLE);
        binding.tvMetabolismDesc.setText(spannableString);
    }
}
