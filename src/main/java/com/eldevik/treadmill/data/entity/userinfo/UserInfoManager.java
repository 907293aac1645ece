/*
 * Reads and writes the signed-in user's profile and login details as key-value preferences, with
 * fixed defaults when a key is absent. Single getters and setters each touch one key. saveUserInfo
 * writes a batch of profile keys from a UserInfo in one edit. clearDataOnLogout wipes the
 * preferences together with cached files, stored tokens and database tables.
 */
package com.eldevik.treadmill.data.entity.userinfo;

import android.content.SharedPreferences;

import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.app.AppPreferences;
import com.eldevik.treadmill.data.db.DatabaseUtils;
import com.eldevik.treadmill.utils.FileUtils;
import com.sina.weibo.sdk.auth.AccessTokenKeeper;

import java.util.Calendar;
import java.util.Date;

public class UserInfoManager {

    public static final int SEX_FEMALE = 0;
    public static final int SEX_MALE = 1;
    public static final int SEX_UNKNOW = 2;
    private static final String KEY_ACCOUNT = "account";
    private static final String KEY_ELLIPTICAL_MACHINE_MAC="elliptical_machine_mac";
    private static final String KEY_IS_UPLOAD = "isupload";

    public UserInfoManager() {
    }

    public static String getAccount() {
        return AppPreferences.getString(KEY_ACCOUNT, "");
    }

    public static void setAccount(String account) {
        AppPreferences.putString2(KEY_ACCOUNT, account);
    }

    public static int getSex() {
        // Falls back to SEX_UNKNOW (2) when no sex has been stored.
        return AppPreferences.getInt("sex", SEX_UNKNOW);
    }


    public static void setSex(int sex) {
        AppPreferences.putInt2("sex", sex);
    }

    public static int getHeight() {
        // The defaults of 175 cm here and 70 kg in getWeight apply only while nothing is stored.
        return AppPreferences.getInt("height", 175);
    }

    public static void setHeight(int height) {
        AppPreferences.putInt2("height", height);
    }

    public static float getWeight() {
        return AppPreferences.getFloat("weight", 70f);
    }

    public static void setWeight(float weight) {
        AppPreferences.putFloat2("weight", weight);
    }

    public static String getBirthday() {
        return AppPreferences.getString("birthday", "1990-01-01");
    }

    public static void setBirthday(String time) {
        AppPreferences.putString2("birthday", time);
    }

    public static String getUserid() {
        return AppPreferences.getString("user_id", "");
    }

    public static void setUserid(String userid) {
        AppPreferences.putString2("user_id", userid);
    }

    /**
     * Writes the same "nickname" key as setNickName, so the two are interchangeable.
     */
    public static void setUserNickName(String user_name){
        AppPreferences.putString2("nickname",user_name);
    }

    public static String getNickName(){
        return AppPreferences.getString("nickname", "Gfit");
    }

    public static void setNickName(String nickName){
        AppPreferences.putString2("nickname",nickName);
    }


    public static String getLoginPlatForm() {
        return AppPreferences.getString("platform", "");
    }

    public static void setLoginPlatForm(String platForm) {
        AppPreferences.putString2("platform", platForm);
    }

    public static String getWeightString() {
        // Float concatenation keeps the decimal, so the default weight renders as "70.0kg".
        return getWeight()+ "kg";
    }

    public static String getHeightString() {
        return getHeight()+ "cm";
    }

    public static int getAge() {
        // Takes the first four characters as the year and ignores month and day, so a stored year
        // 30 below the current one gives 30 all year, even before the birthday. A birthday shorter
        // than four characters or with a non-numeric year throws.
        int year = Integer.parseInt(getBirthday().substring(0, 4));
        Calendar c = Calendar.getInstance();
        c.setTime(new Date(System.currentTimeMillis()));
        return c.get(Calendar.YEAR) - year;
    }

    /**
     * 判断是否是第三方登录
     */
    public static boolean isThirdPartyLogin(){
        // Compares the stored platform with five fixed names, case-sensitively; the empty default
        // and any other value give false.
        return getLoginPlatForm().equals("qq") || getLoginPlatForm().equals("wechat")
                || getLoginPlatForm().equals("weibo") || getLoginPlatForm().equals("facebook") ||
                getLoginPlatForm().equals("instagram");
    }

    // save to config

    public static void saveUserInfo(UserInfo info) {
        // Writes only nickname, sex, height, weight, birthday, device id, device name and user id;
        // other UserInfo fields, such as the MAC addresses and unique_id, are not saved. user_id
        // is stored as a string to match getUserid, and apply commits without waiting.
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        editor.putString("nickname", info.nickname);
        editor.putInt("sex", info.sex);
        editor.putInt("height", info.height);
        editor.putFloat("weight", info.weight);
        editor.putString("birthday", info.birthday);
        editor.putString("device_id", info.device_id);
        editor.putString("device_name", info.device_name);
        editor.putString("user_id", String.valueOf(info.user_id));
        editor.apply();
    }

    //logout
    public static void clearDataOnLogout(){
        // The flag is read before clear() removes every key, then written back so it survives
        // logout.
        boolean isWeightTrackingRedDotNeeded = AppPreferences.getBoolean("isWeightTrackingRedDotNeeded", true);
        // This also removes the account, platform and profile keys, so their getters return
        // defaults afterwards.
        AppPreferences.getPreferences().edit().clear().apply();
        AppPreferences.putBoolean2("isWeightTrackingRedDotNeeded", isWeightTrackingRedDotNeeded);
        //clear cache
        FileUtils.clearCache();
        //删除用户信息绑定情况
        AccessTokenKeeper.clear(AppHolder.getContext());
        // 清除 databases内数据
        DatabaseUtils.clearAllTables();
    }
}
