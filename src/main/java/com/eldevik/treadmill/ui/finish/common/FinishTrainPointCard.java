/*
 * Shows the trained body parts as a horizontal list inside a rounded card. The constructor
 * inflates the layout and creates one adapter that is bound to the bodyParts list. setData refills
 * that same list in place and notifies the adapter, so the items on screen always reflect the last
 * data given.
 */
package com.eldevik.treadmill.ui.finish.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.entity.finish.BodyPartsBean;
import com.eldevik.treadmill.databinding.ViewFinishTrainPointBinding;
import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc    : 训练部位展示卡片
 * </pre>
 */
public class FinishTrainPointCard extends ConstraintLayout {

    public ViewFinishTrainPointBinding binding;
    /**
     * The adapter holds this list instance, so it must be changed in place and never reassigned.
     */
    public List<BodyPartsBean> bodyParts = new ArrayList<>();
    public TrainPointAdapter adapter;

    public FinishTrainPointCard(Context context) {
        this(context, null);
    }

    public FinishTrainPointCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FinishTrainPointCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_finish_train_point,
                this, true);
        // initAdapter has to run before setData, because setData calls notifyDataSetChanged on the
        // adapter made here.
        initAdapter();
    }


    public final void initAdapter() {
        // ConvertUtils turns 6dp into pixels for the corner radius.
        binding.layoutParent.setRadius(ConvertUtils.dp2px(6.0F));
        binding.trainPointList.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext(),
                LinearLayoutManager.HORIZONTAL, false));
        adapter = new TrainPointAdapter(bodyParts);
        binding.trainPointList.setAdapter(adapter);
    }


    public void setData(List<BodyPartsBean> bodyParts) {
        // Clearing and refilling keeps the list instance the adapter holds. A null argument makes
        // addAll throw a NullPointerException after the old items have already been cleared.
        this.bodyParts.clear();
        this.bodyParts.addAll(bodyParts);
        adapter.notifyDataSetChanged();
    }
}
