package com.eldevik.treadmill.data.entity.treadmill;

import com.eldevik.treadmill.data.entity.BaseModel;
import com.google.gson.Gson;

/**
 * Describes a connected treadmill's identity, limits, mileage, protocol and firmware details, and
 * serializes the whole object to JSON with Gson. The speed getters clamp the stored limits to
 * fixed defaults, while the slope getters return the stored values unchanged. Cadence support
 * depends only on the brand and model pair.
 */
public class TreadmillDeviceInfo extends BaseModel{
    //出工命令的id
    public int commandId;
    //跑步机唯一标识
    public int deviceId; //int(4 bytes)
    //跑步机品牌id
    public int brand;
    //跑步机型号
    public int treadmillModel;
    //可修改的跑步机出厂的最小速度
    public int minSpeed = DEFAULT_MIN_SPEED;
    //可修改的跑步机出厂的最大速度
    public int maxSpeed = DEFAULT_MAX_SPEED;
    //可修改的跑步机出厂的最大坡度
    public int maxSlope = DEFAULT_MAX_SLOPE;
    //可修改的跑步机出厂的最小坡度
    public int minSlope;
    //跑步机总里程
    public int totalDistance;
    //添加润滑剂距离
    public int refuelDistance;
    //单位类型
    public int unitType;
    //跑步机协议版本
    public int protocolver;
    //跑步机固件升级的id
    public int firmware_id = 0;
    //跑步机厂家
    public int provider = 0;
    //跑步机硬件类型
    public int hardware_type = 0;

    // 跑步机协议类型
    public int protocolType = -1;

    private static final int BRAND_QIWANG = 1;
    private static final int MODEL_CHITU_Q1 = 1;
    private static final int MODEL_CHITU_PRO = 2;

    private static final int DEFAULT_MIN_SPEED = 0;
    /**
     * Ceiling for getMaxSpeed: a reported maxSpeed of 220 reads back as 200.
     */
    private static final int DEFAULT_MAX_SPEED = 200;
    private static final int DEFAULT_MAX_SLOPE = 10;
    private static final int DEFAULT_MIN_SLOPE = 0;

    public int getProtocolType() {
        return protocolType;
    }

    public String getJson() {
        Gson gson = new Gson();
        // Gson writes every instance field, including the public device fields, and leaves out the
        // static constants.
        return gson.toJson(this);
    }

    public int getMaxSpeed() {
        // Returns the smaller of the device value and 200, so the limit can be lowered but not
        // raised above the default.
        return Math.min(DEFAULT_MAX_SPEED, maxSpeed);
    }

    public int getMinSpeed() {
        // Returns the larger of the device value and 0, so a negative minimum reads back as 0.
        return Math.max(DEFAULT_MIN_SPEED, minSpeed);
    }

    public int getMaxSlope() {
        return maxSlope;
    }

    public int getMinSlope() {
        return minSlope;
    }

    private boolean isChituPro() {
        // True only when brand is 1 and model is 2.
        return brand == BRAND_QIWANG && treadmillModel == MODEL_CHITU_PRO;
    }

    /**
     * 是否开启步频数据的接收以及展示
     */
    public boolean isEnableCadence() {
        // Cadence is turned on only for the one brand and model pair that isChituPro checks.
        return isChituPro();
    }
}
