/*
 * Static helpers that read the active network from ConnectivityManager and describe it either as a
 * label (WIFI, 2G, 3G, 4G or a subtype name) or as a NetType flag. They also give a rough traffic
 * rate from TrafficStats. getNetSpeed keeps the previous byte total in lastTotalBytes, so each
 * call measures against the call before it, and the calls are meant to come about every two
 * seconds.
 */
package com.eldevik.treadmill.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.telephony.TelephonyManager;

import java.text.DecimalFormat;

/**
 * 网络类工具类
 *
 */
public class NetworkUtils {


    /**
     * Total of received plus sent bytes at the previous getNetSpeed call. It is 0 before the first
     * call, so that call's result covers all traffic counted so far.
     */
    public static long lastTotalBytes = 0;


    public static ConnectivityManager getConnectivityManager(Context context) {
        return (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Returns an empty string when nothing is connected or when the connection is neither Wi-Fi
     * nor mobile.
     */
    public static String getNetworkType(Context context) {
        String strNetworkType = "";

        NetworkInfo networkInfo = getConnectivityManager(context).getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                strNetworkType = "WIFI";
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                String subTypeName = networkInfo.getSubtypeName();
                int networkType = networkInfo.getSubtype();
                switch (networkType) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                        strNetworkType = "2G";
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        strNetworkType = "3G";
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        strNetworkType = "4G";
                        break;
                    default:
                        // 中国移动 联通 电信 三种3G制式
                        if (subTypeName.equalsIgnoreCase("TD-SCDMA")
                                || subTypeName.equalsIgnoreCase("WCDMA")
                                || subTypeName.equalsIgnoreCase("CDMA2000")) {
                            strNetworkType = "3G";
                        } else {
                            // Any other subtype is reported by the name the system gives it.
                            strNetworkType = subTypeName;
                        }
                        break;
                }
            }
        }

        return strNetworkType;
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = getConnectivityManager(context).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Unlike isConnected, this looks only at the type of the active network. A network that is
     * present but not connected still reports Mobile or Wifi.
     */
    public static NetType getNetType(Context context) {
        NetType netType = NetType.None;

        NetworkInfo info = getConnectivityManager(context).getActiveNetworkInfo();
        if (info != null) {
            switch (info.getType()) {
                case ConnectivityManager.TYPE_MOBILE:
                    netType = NetType.Mobile;
                    break;

                case ConnectivityManager.TYPE_WIFI:
                    netType = NetType.Wifi;
                    break;

                default:
                    netType = NetType.Other;
                    break;
            }
        }

        return netType;
    }

    /**
     * 获取网络每秒速度
     *
     * @return
     */
    public static String getNetSpeed() {
        long totalBytes = TrafficStats.getTotalRxBytes() + TrafficStats.getTotalTxBytes();
        long targetTime = 2000;
        // The rate assumes exactly 2000 ms between calls: 409600 bytes in the interval gives 1000
        // × 409600 / 2000 = 204800 bytes per second, shown as 200.00KB/s.
        long interval =  totalBytes - lastTotalBytes;
        //获取2000毫秒之间流量的速度

        double speed = 1000 * interval / (double) targetTime; //byte/ms * 1000 -> bytes

        lastTotalBytes = totalBytes;
        return formatSpeed(speed);
    }


    public static DecimalFormat speedFormat = new DecimalFormat("0.00");

    public static String formatSpeed(double speedPerSecond) {
        String formatedSpeed;
        // Rates of 1 MiB per second and above are shown in MB, all others in KB, both with two
        // decimals; for example, 1572864 gives 1.50MB/s.
        if (speedPerSecond >= 1024.0 * 1024.0) {
            formatedSpeed = speedFormat.format(speedPerSecond / (1024.0 * 1024.0)) + "MB/s";
        } else {
            formatedSpeed = speedFormat.format(speedPerSecond / 1024.0) + "KB/s";
        }
        return formatedSpeed;
    }

    @SuppressLint("unused")
    public enum NetType {
        /**
         * Each value is a distinct single bit (1, 2, 4, 8), so several types can be combined in
         * one int mask.
         */
        None(1 << 0),
        Mobile(1 << 1),
        Wifi(1 << 2),
        Other(1 << 3);

        public final int value;

        NetType(int value) {
            this.value = value;
        }
    }

}
