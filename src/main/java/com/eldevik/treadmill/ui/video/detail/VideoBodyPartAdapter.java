/*
 * Binds each body-part entry to one picture row, loading its image URL into the row's image view
 * and setting its name as the title.
 */
package com.eldevik.treadmill.ui.video.detail;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.entity.finish.BodyPartsBean;
import com.eldevik.treadmill.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class VideoBodyPartAdapter extends BaseQuickAdapter<BodyPartsBean, BaseViewHolder> {
    public VideoBodyPartAdapter(@Nullable List<BodyPartsBean> data) {
        super(R.layout.layout_bodypart_picture_item, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BodyPartsBean bodyPartsBean) {
        // The row's view is cast to ImageView, so the view with the image_view id in the item
        // layout must be an ImageView.
        ImageUtils.loadUrlInto(bodyPartsBean.getImage_url(), (ImageView) baseViewHolder.getView(R.id.image_view));
        baseViewHolder.setText(R.id.tv_title, bodyPartsBean.getName());
    }
}
