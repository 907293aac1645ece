/*
 * Shows the user's avatar, nickname, a heat summary line, an encouragement text and a horizontal
 * strip of heat-reference images. The constructor inflates the layout and fills in the user
 * identity at once. setFinishData then sets the summary text and rebuilds the image strip from
 * heatReferenceIds. That list is shared with the adapter and only ever appended to.
 */
package com.eldevik.treadmill.ui.finish.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.adapter.finish.CalorieImageAdapter;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.entity.finish.TreadmillFinishData;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.databinding.CardFinishRunUserinfoBinding;
import com.eldevik.treadmill.utils.ImageUtils;
import com.eldevik.treadmill.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class FinishRunUserCard extends ConstraintLayout{
    public CardFinishRunUserinfoBinding binding;
    /**
     * Each setFinishData call appends to this list and never clears it, so a second call adds to
     * the entries already shown.
     */
    public List<Integer> heatReferenceIds = new ArrayList<>();

    public FinishRunUserCard(Context context) {
        this(context, null);
    }

    public FinishRunUserCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FinishRunUserCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.card_finish_run_userinfo, this, true);
        // Avatar and nickname come from global user state, so they are set once here and not by
        // setFinishData.
        initView();
    }

    public final void initView(){
        // The 6dp corner radius is converted to pixels for the current screen density.
        binding.contentLayout.setRadius(ScreenUtils.dpToPx(getContext(),6));
        ImageUtils.loadUserAvatar(binding.userPhotoImage);
        binding.userNameText.setText(UserInfoManager.getNickName());
    }

    public void setFinishData(TreadmillFinishData data){
        // The heatReferenceId 6001 swaps the heat sentence for a fixed string resource.
        if(data.heatReferenceId == 6001){
            binding.finishSymbolText.setText(getResources().getString(R.string.quickly_view_recored));
        }else{
            // data.heat is put into the finish_heat_text pattern, and symbolizeHeatText is then
            // appended directly with no separator.
            String text = String.format(AppHolder.getContext().getString(R.string.finish_heat_text),data.heat) + data.symbolizeHeatText;
            binding.finishSymbolText.setText(text);
        }
        setHeatReference(data);
    }

    public void setEncourage(String encourage){
        binding.caloriesDescText.setText(encourage);
    }

    /**
     * 设置热量参照物
     */
    private void setHeatReference(TreadmillFinishData data){
        // A quantity of 0, or the id 6001, still adds one entry so that one image shows. Otherwise
        // the id is repeated quantity times, so id 42 with quantity 3 gives [42, 42, 42].
        if(data.heatReferenceQuantity == 0 || data.heatReferenceId == 6001){
            heatReferenceIds.add(data.heatReferenceId);
        }else{
            for(int i = 0; i< data.heatReferenceQuantity; i++){
                heatReferenceIds.add(data.heatReferenceId);
            }
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(binding.getRoot().getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.imageRecycler.setLayoutManager(layoutManager);
        // A new adapter is created on every call but shares the same heatReferenceIds list.
        CalorieImageAdapter adapter = new CalorieImageAdapter(binding.getRoot().getContext(), heatReferenceIds);
        binding.imageRecycler.setAdapter(adapter);
    }
}
