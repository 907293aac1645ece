package com.eldevik.treadmill.data.entity.userinfo;

public class UserInfo {

    /**
     * sex follows SEX_FEMALE and SEX_MALE in UserInfoManager. saveUserInfo stores only some of
     * these fields.
     */
    public int user_id; //user id
    public String nickname; // user name
    public int sex; // 0 女  1 男
    public int height; // cm
    public float weight; // kg
    public String birthday; // like 2017-01-01
    public int band_wear_habit;
    public int heart_rate; // heart rate
    public String device_id; // online bind deviceid
    public String device_name; // online bind device name
    public String elliptical_machine_mac; //椭圆机设备mac地址
    public String power_plate_mac; //力量板设备mac地址
    public String unique_id;
    public String spinning_mac; //spinning device mac address
}
