/*
 * Parses new-protocol treadmill frames by direct byte indexing, with data fields starting at index
 * 2. The device methods treat byte 1 as a payload length and require the array to hold at least
 * that length plus 3 bytes. parseDataInfo and parseErrorInfo return new objects, left at defaults
 * when the input is short. The two fill methods write into a given TreadmillDeviceInfo and set
 * protocolType to 1.
 */
package com.eldevik.treadmill.utils.ble;

import com.eldevik.treadmill.data.entity.treadmill.TreadmillDataInfo;
import com.eldevik.treadmill.data.entity.treadmill.TreadmillDeviceInfo;
import com.eldevik.treadmill.data.entity.treadmill.TreadmillErrorInfo;

public class RunDataUtil2 {

    /**
     * 解析运动数据
     */
    public static TreadmillDataInfo parseDataInfo(byte[] bytes) {
        TreadmillDataInfo treadmillDataInfo = new TreadmillDataInfo();
        // Input shorter than 16 bytes returns a default object; indexes 2 to 14 are read.
        if (bytes == null || bytes.length < 16) {
            return treadmillDataInfo;
        }
        treadmillDataInfo.status = bytes[2] & 0xff;
        treadmillDataInfo.speed = bytes[3] & 0xff;
        treadmillDataInfo.targetSpeed = bytes[4] & 0xff;
        // The slope byte is not masked, so it keeps its sign: 0xFE reads as -2.
        treadmillDataInfo.slope = bytes[5];
        treadmillDataInfo.distance = ((bytes[6] & 0xff) << 8) + (bytes[7] & 0xff);
        treadmillDataInfo.duration = ((bytes[8] & 0xff) << 8) + (bytes[9] & 0xff);
        // kcal holds the raw value, which is scaled by 1000 on the last assignment.
        int kcal = treadmillDataInfo.energy = ((bytes[10] & 0xff) << 8) + (bytes[11] & 0xff);
        treadmillDataInfo.steps = ((bytes[12] & 0xff) << 8) + (bytes[13] & 0xff);
        treadmillDataInfo.heartRate = bytes[14] & 0xff;
        treadmillDataInfo.energy = kcal * 1000;
        return treadmillDataInfo;
    }

    public static void fillDeviceInfo(TreadmillDeviceInfo dbDeviceInfo, byte[] bytes) {
        TreadmillDeviceInfo treadmillDeviceInfo = dbDeviceInfo;
        if (treadmillDeviceInfo == null) {
            treadmillDeviceInfo = new TreadmillDeviceInfo();
        }
        // Example: bytes[1] = 6 requires at least 9 bytes in total. A length byte of 0x80 or more
        // is negative and fails the bytes[1] < 5 test.
        if (bytes == null || bytes.length < 2 || bytes.length < bytes[1] + 3 || bytes[1] < 5) {
            return;
        }
        treadmillDeviceInfo.brand = bytes[2] & 0xff;
        treadmillDeviceInfo.treadmillModel = bytes[3] & 0xff;
        treadmillDeviceInfo.provider = bytes[4] & 0xff;
        treadmillDeviceInfo.hardware_type = bytes[5] & 0xff;
        treadmillDeviceInfo.firmware_id = bytes[6] & 0xff;
        treadmillDeviceInfo.protocolver = bytes[7] & 0xff;
        treadmillDeviceInfo.protocolType = 1;
    }

    public static void fillDeviceLimits(TreadmillDeviceInfo treadmillDeviceInfo, byte[] bytes) {
        // Requires bytes[1] of at least 11 and at least bytes[1] + 3 bytes, so at least 14 bytes,
        // which covers the read of index 12.
        if (bytes == null || bytes.length < 2 || bytes.length < bytes[1] + 3 || bytes[1] < 11) {
            return;
        }
        int maxspeed = bytes[2] & 0xff;
        // 00 is an octal literal for zero; a reported maximum speed of 0 is replaced by 12.
        if (maxspeed == 00) {
            maxspeed = 12;
        }
        treadmillDeviceInfo.maxSpeed = maxspeed;
        treadmillDeviceInfo.minSpeed = bytes[3] & 0xff;
        treadmillDeviceInfo.maxSlope = bytes[4] & 0xff;
        // minSlope is left unmasked and signed, like the slope in parseDataInfo.
        treadmillDeviceInfo.minSlope = bytes[5];
        // Bytes 6-9 form a big-endian 32-bit total; bytes 10-11 hold the refuel distance.
        treadmillDeviceInfo.totalDistance = ((bytes[6] & 0xff) << 24) + ((bytes[7] & 0xff) << 16)
                + ((bytes[8] & 0xff) << 8) + (bytes[9] & 0xff);
        treadmillDeviceInfo.refuelDistance = ((bytes[10] & 0xff) << 8) + (bytes[11] & 0xff);
        treadmillDeviceInfo.unitType = bytes[12] & 0xff;
        treadmillDeviceInfo.protocolType = 1;
    }

    /**
     * 解析错误信息
     */
    public static TreadmillErrorInfo parseErrorInfo(byte[] data) {
        TreadmillErrorInfo errorInfo = new TreadmillErrorInfo();
        // Requires at least 6 bytes although only indexes 2 and 3 are read. Neither byte is
        // masked, so values above 127 come out negative.
        if (data == null || data.length <= 5) {
            return errorInfo;
        }
        errorInfo.status = data[2];
        errorInfo.errorCode = data[3];
        return errorInfo;
    }
}
