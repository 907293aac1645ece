/*
 * Recycler adapter that renders each scanned BleDevice as one row from item_device_select. The row
 * text is a kind label plus the last five characters of the MAC, e.g. "EE:FF" for
 * "AA:BB:CC:DD:EE:FF".
 */
package com.eldevik.treadmill.ui.bind;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.ble.ScanDeviceHolder;
import com.eldevik.treadmill.ctble.common.data.BleDevice;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class DeviceSelectAdapter extends BaseQuickAdapter<BleDevice, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder baseViewHolder, BleDevice bleDevice) {
        // Only the treadmill and rowing checks are made, treadmill first. Any device matching
        // neither gets the generic sport-device label.
        if (ScanDeviceHolder.getInstance().isTreadmill(bleDevice)) {
            baseViewHolder.setText(R.id.tv_name, "跑步机：   ID:" + bleDevice.getMac().substring(bleDevice.getMac().length() - 5, bleDevice.getMac().length()));
        } else if (ScanDeviceHolder.getInstance().isRowingMachine(bleDevice)) {
            baseViewHolder.setText(R.id.tv_name, "划船机：   ID:" + bleDevice.getMac().substring(bleDevice.getMac().length() - 5, bleDevice.getMac().length()));
        } else{
            baseViewHolder.setText(R.id.tv_name, "运动设备：   ID:" + bleDevice.getMac().substring(bleDevice.getMac().length() - 5, bleDevice.getMac().length()));
        }
    }

    /**
     * Passes the row layout id to BaseQuickAdapter, which inflates it for each item.
     */
    protected DeviceSelectAdapter() {
        super(R.layout.item_device_select);
    }
}
