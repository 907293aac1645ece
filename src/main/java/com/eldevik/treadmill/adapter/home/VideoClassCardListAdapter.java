/*
 * Gives each video class card its own background, a left-to-right linear gradient with rounded
 * corners. The colours come from each VideoClassBean, and the card layout is inflated by
 * BaseQuickAdapter from item_card.
 */
package com.eldevik.treadmill.adapter.home;

import android.graphics.drawable.GradientDrawable;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.entity.course.videoCourse.VideoClassBean;
import com.eldevik.treadmill.utils.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class VideoClassCardListAdapter extends BaseQuickAdapter<VideoClassBean, BaseViewHolder> {

    public VideoClassCardListAdapter(List<VideoClassBean> list) {
        super(R.layout.item_card, list);
    }

    @Override
    public void convert(BaseViewHolder helper, VideoClassBean classBean) {
        // A new drawable is built on every bind, so cards never share one mutable drawable and
        // changing the colours of one card cannot repaint another.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        // The radius is 6 dp, converted to pixels for the item's own context so it stays the same
        // physical size on any screen density.
        gradientDrawable.setCornerRadius(ScreenUtils.dpToPx(helper.itemView.getContext(), 6f));
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        gradientDrawable.setDither(true);
        // The bean supplies the whole colour array; the gradient runs across the colours in array
        // order from left to right.
        gradientDrawable.setColors(classBean.getBackgroundColors());
        ConstraintLayout clRoot = helper.itemView.findViewById(R.id.cl_root);
        clRoot.setBackground(gradientDrawable);
    }
}
