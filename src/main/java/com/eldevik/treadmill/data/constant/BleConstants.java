package com.eldevik.treadmill.data.constant;

/**
 * @class: BleConstants
 * @description: 蓝牙设备类型与指令常量
 */
public class BleConstants {
    /**
     * Connection-protect command written to E54EAA55 after connecting. Placeholder: the code does
     * not give the bytes.
     */
    public static final byte[] COMMAND_CONNECTION_PROTECT_MODEL = {0x00};
    /**
     * Leading bytes of the model number (2A24) of a new-protocol treadmill; any other model number
     * selects CT_1. Placeholder: the code does not give the bytes.
     */
    public static final byte[] PROTOCOL_TYPE_NEW = "CT2".getBytes();
    /**
     * Name substring of the weight scale in scan results. Placeholder: the code does not give it.
     */
    public static final String WEIGHT_SCALE_DEVICE_NAME = "WeightScale";

    public enum DeviceType {
        TREADMILL, ROWING_MACHINE, ELLIPTICAL_MACHINE, SPORT_DEVICE, HEART_DEVICE, WEIGHT_SCALE
    }

    /**
     * The ordinal is saved by AppPreferenceManager.setExtraDeviceType and read back by
     * getExtraDeviceType, so the order must stay.
     */
    public enum HeartDeviceType {
        MI_BAND, GFIT_HEART_RATE_BAND, GFIT_BAND, GFIT_WEIGHT_FAT_SCALE, HEAR_RATE_MONITOR, HW_HEAlTH
    }

    public enum TREAD_MILL_MODEL {
        CT_1, CT_2, HW
    }

    public enum ROWING_PROTOCOL_TYPE {
        CT, HW
    }
}
