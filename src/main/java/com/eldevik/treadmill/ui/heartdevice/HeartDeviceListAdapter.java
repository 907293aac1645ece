/*
 * Shows heart devices as item_heart_device rows, filling each row's name, introduction text and
 * image from one HeartDeviceListItem.
 */
package com.eldevik.treadmill.ui.heartdevice;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.entity.device.HeartDeviceListItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class HeartDeviceListAdapter extends BaseQuickAdapter<HeartDeviceListItem, BaseViewHolder> {

    public HeartDeviceListAdapter(List<HeartDeviceListItem> items) {
        super(R.layout.item_heart_device, items);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, HeartDeviceListItem heartDeviceListItem) {
        baseViewHolder.setText(R.id.device_name_text, heartDeviceListItem.deviceName);
        baseViewHolder.setText(R.id.introduction_text, heartDeviceListItem.deviceIntroduction);
        // imageIdentifier is passed as a drawable resource id, so it must hold a valid one.
        baseViewHolder.setImageResource(R.id.image_view_avatar, heartDeviceListItem.imageIdentifier);
    }
}
