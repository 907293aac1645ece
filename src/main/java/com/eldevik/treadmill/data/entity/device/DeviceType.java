/*
 * Enumerates the device kinds the app deals with. Each constant carries a fixed id and type number
 * set at declaration, and a few constants also map to a name prefix string.
 */
package com.eldevik.treadmill.data.entity.device;

public enum DeviceType {
    TREADMILL(-1, -1),
    GFIT_BAND(1, 0),
    GFIT_HEART_RATE_BAND(2, 3),
    WEIGHT_FAT_SCALE(101, 1),
    HEART_RATE_MONITOR(202, 11),
    MI_BAND_THREE(6,6);

    private int id;
    private int type;

    /**
     * Values are fixed per constant, and id and type differ for most of them; for example,
     * WEIGHT_FAT_SCALE has id 101 and type 1.
     */
    DeviceType(int id, int type) {
        this.id = id;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns a fixed prefix for four constants; WEIGHT_FAT_SCALE and HEART_RATE_MONITOR fall
     * through to the default and get an empty string.
     */
    public String getDeviceNamePrefix() {
        switch (this) {
            case MI_BAND_THREE:
                return "Mi Band 3";
            case TREADMILL:
                return "RunnerT";
            case GFIT_BAND:
                return "Connect_in_Gfit_App";
            case GFIT_HEART_RATE_BAND:
                return "Chitu ba";
            default:
                return "";
        }
    }
}
