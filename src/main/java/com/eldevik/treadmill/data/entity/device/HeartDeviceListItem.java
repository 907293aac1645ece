/*
 * Plain list-row holder for a heart device: image identifier, description, name and its
 * BleConstants.HeartDeviceType.
 */
package com.eldevik.treadmill.data.entity.device;

import com.eldevik.treadmill.data.constant.BleConstants;

public class HeartDeviceListItem {
    public int imageIdentifier;
    public String deviceIntroduction;
    public String deviceName;
    public BleConstants.HeartDeviceType type;
}
