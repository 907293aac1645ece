/*
 * Binds each body part to a row that shows its name and an image loaded from its URL.
 */
package com.eldevik.treadmill.ui.finish.common;

import androidx.annotation.Nullable;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.entity.finish.BodyPartsBean;
import com.eldevik.treadmill.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class TrainPointAdapter extends BaseQuickAdapter<BodyPartsBean, BaseViewHolder> {

    public TrainPointAdapter(@Nullable List<BodyPartsBean> data) {
        super(R.layout.item_train_point, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BodyPartsBean bodyPartsBean) {
        baseViewHolder.setText(R.id.trainPoint, bodyPartsBean.getName());
        // The image is loaded asynchronously from image_url through Glide, using the adapter's
        // context.
        ImageUtils.loadWithGlide(getContext(), bodyPartsBean.getImage_url(), baseViewHolder.getView(R.id.bodyPic));
    }
}
