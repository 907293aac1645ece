/*
 * Card showing a course title and the list of actions done in the course. Every constructor chains
 * to the three-argument one, which inflates the bound layout into this view and rounds the card
 * corners to 6 dp. Callers then fill it through setListData and setCourseTitle.
 */
package com.eldevik.treadmill.ui.finish.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.eldevik.treadmill.adapter.finish.FinishActionAdapter;
import com.eldevik.treadmill.data.entity.finish.FinishActionDataBean;
import com.eldevik.treadmill.databinding.CardFinishCourseDetailBinding;
import com.eldevik.treadmill.utils.ScreenUtils;

import java.util.List;

public class FinishCourseDatailCard extends ConstraintLayout {


    public CardFinishCourseDetailBinding binding;


    public FinishCourseDatailCard(Context context) {
        this(context, null);
    }

    public FinishCourseDatailCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FinishCourseDatailCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot true makes the inflated layout a child of this ConstraintLayout, and
        // binding keeps its views for the setters below.
        binding = DataBindingUtil.inflate(inflater, 2131492998, this, true);

        initRadius();
    }


    public final void initRadius() {

        binding.layoutCard.setRadius(ScreenUtils.dp2px(getContext(), 6.0F));
    }


    /**
     * Each call installs a fresh layout manager and adapter, so a new list replaces the earlier
     * one rather than adding to it.
     */
    public void setListData(List<FinishActionDataBean> listData) {

        // 自适应布局高度
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(binding.getRoot().getContext()) {
            // With vertical scrolling off, the RecyclerView lays out all its rows at once, so the
            // card's height follows the number of actions.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.rvAction.setLayoutManager(linearLayoutManager);
        FinishActionAdapter finishActionAdapter = new FinishActionAdapter(listData);
        binding.rvAction.setAdapter(finishActionAdapter);

    }

    public void setCourseTitle(String title){

        binding.tvCourseTitle.setText(title);
    }

}
