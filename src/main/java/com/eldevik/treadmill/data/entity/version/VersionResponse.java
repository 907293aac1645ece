/*
 * Plain data holder with public fields and no behaviour of its own. The string fields carry
 * per-platform version values and two language variants of content text, and the int fields carry
 * numeric versions and a switch.
 */
package com.eldevik.treadmill.data.entity.version;

public class VersionResponse {
    public String android_version;
    public String android_version_content_cn;
    public String android_version_content_en;
    public String ios_version;
    public String ios_version_content_cn;
    public String ios_version_content_en;
    public String ipad_version;
    public String pad_version;
    public String voice_version;
    public String plan_version;
    public String point_version;
    public String medal_version;
    public String homepage_card_version;
    public int lookup_version;
    public int is_opening_gesture_control;//是否打开手势控制
    public int resource_android_version;
    public int resource_ipad_version;
    public int resource_iphone_version;
}
