/*
 * Parses old-protocol treadmill frames into entity objects. Each method turns the bytes into a bit
 * string with HexUtil.bytesToBinaryString and reads 8-bit slices, where byte n is bits 8n to 8n+8.
 * It joins two bytes big-endian for 16-bit values. Fields are filled only for frames of at least
 * 12 bytes; shorter frames come back with default field values. Device info is marked protocolType
 * 0, against RunDataUtil2's 1.
 */
package com.eldevik.treadmill.utils.ble;

import com.eldevik.treadmill.data.entity.treadmill.TreadmillDataInfo;
import com.eldevik.treadmill.data.entity.treadmill.TreadmillDeviceInfo;
import com.eldevik.treadmill.data.entity.treadmill.TreadmillErrorInfo;
import com.eldevik.treadmill.data.entity.treadmill.TreadmillLubricantsInfo;

/**
 * 解析跑步机数据的工具类
 */
public class RunDataUtil {
    /**
     * 解析运动数据
     */
    public static TreadmillDataInfo parseDataInfo(byte[] data) {
        TreadmillDataInfo treadmillDataInfo = new TreadmillDataInfo();
        // 192 bits is the starting capacity for 24 bytes; the builder grows for longer data.
        StringBuilder dataByte = new StringBuilder(192);
        HexUtil.bytesToBinaryString(data, dataByte);
        if (data.length >= 12) {    //运动状态
//            0、	等待状态
//             1、	倒计时状态
//             2、	运行状态
//             3、	暂停状态
//             4、	停止状态
//             5、	故障和错误状况
            int status = Integer.parseInt(dataByte.substring(0, 8), 2);
            // Byte 0 is the run status, coded as listed above. An 8-bit slice always parses to
            // 0..255, so the mask leaves the value unchanged.
            treadmillDataInfo.status = status &0xFF;       //运行状态
            // Byte 1 holds the current speed.
            int speed = Integer.parseInt(dataByte.substring(8, 16), 2);
            treadmillDataInfo.speed=speed &0xFF; //当前运行速度
            treadmillDataInfo.speed = speed; //当前运行速度
            int duration1 = Integer.parseInt(dataByte.substring(16, 24), 2);
            int duration2 = Integer.parseInt(dataByte.substring(24, 32), 2);
            // Bytes 2-3 hold the duration, big-endian: 0x01 and 0x2C give 256 + 44 = 300.
            treadmillDataInfo.duration = (duration1 << 8) + duration2;
            int distance1 = Integer.parseInt(dataByte.substring(32, 40), 2);
            int distance2 = Integer.parseInt(dataByte.substring(40, 48), 2);
            // Bytes 4-5 hold the distance, and bytes 6-7 hold the energy.
            treadmillDataInfo.distance = (distance1 << 8) + distance2;
            int energy1 = Integer.parseInt(dataByte.substring(48, 56), 2);
            int energy2 = Integer.parseInt(dataByte.substring(56, 64), 2);
            treadmillDataInfo.energy = (energy1 << 8) + energy2;
            // Byte 8 holds the heart rate, byte 9 the slope, and byte 10 the target speed; byte 11
            // is not read here.
            int heartRate = Integer.parseInt(dataByte.substring(64, 72), 2);
            treadmillDataInfo.heartRate=heartRate &0xFF;//当前心率
            treadmillDataInfo.heartRate = heartRate;//当前心率
            int slope = Integer.parseInt(dataByte.substring(72, 80), 2);
            treadmillDataInfo.slope =slope;// 当前坡度
            treadmillDataInfo.slope = slope;// 当前坡度
            int targetSpeed = Integer.parseInt(dataByte.substring(80, 88), 2);
            treadmillDataInfo.targetSpeed =targetSpeed ;//目标速度
            treadmillDataInfo.targetSpeed = targetSpeed ;//目标速度
            // The raw energy is multiplied by 1000 after parsing, the same scaling
            // RunDataUtil2.parseDataInfo applies.
            treadmillDataInfo.energy *= 1000;
        }

        return treadmillDataInfo;
    }

    /**
     * 解析设备信息
     */
    public static TreadmillDeviceInfo parseDeviceInfo(byte[] data) {
        TreadmillDeviceInfo treadmillDeviceInfo = new TreadmillDeviceInfo();
        StringBuilder dataByte = new StringBuilder(192);
        HexUtil.bytesToBinaryString(data, dataByte);
        if (data.length >= 12) {    //运动状态
            // Byte 1 is read both as provider and as deviceId. Bytes 2 and 3 are read singly as
            // hardware_type and firmware_id, and together as treadmillModel.
            int provider = Integer.parseInt(dataByte.substring(8, 16), 2);
            treadmillDeviceInfo.provider = provider & 0xFF;   //供应商
            int hardware_type = Integer.parseInt(dataByte.substring(16, 24), 2);
            treadmillDeviceInfo.hardware_type = hardware_type & 0xFF;       //硬件类型
            int firmware_id = Integer.parseInt(dataByte.substring(24, 32), 2);
            treadmillDeviceInfo.firmware_id = firmware_id & 0xFF;       //固件ID
            int deviceId = Integer.parseInt(dataByte.substring(8, 16), 2);
            treadmillDeviceInfo.deviceId=deviceId &0xFF;//设备ID
            treadmillDeviceInfo.deviceId = deviceId;//设备ID
            int treadmillModel1 = Integer.parseInt(dataByte.substring(16, 24), 2);//跑步机型号
            int treadmillModel2 = Integer.parseInt(dataByte.substring(24, 32), 2);
            // Example: bytes 2 = 0x00 and 3 = 0x0A give a model of 10.
            treadmillDeviceInfo.treadmillModel = (treadmillModel1 << 8) + treadmillModel2;
            int totalDistance1 = Integer.parseInt(dataByte.substring(32, 40), 2);
            int totalDistance2 = Integer.parseInt(dataByte.substring(40, 48), 2);
            // Bytes 4-5 hold the total distance, byte 6 the minimum speed, and byte 7 the maximum
            // speed.
            treadmillDeviceInfo.totalDistance = (totalDistance1 << 8) + totalDistance2;//总公里数
            int minSpeed = Integer.parseInt(dataByte.substring(48, 56), 2);
            int maxSpeed = Integer.parseInt(dataByte.substring(56, 64), 2);
            treadmillDeviceInfo.minSpeed =minSpeed; //最小速度
            treadmillDeviceInfo.minSpeed = minSpeed; //最小速度
            // A reported maximum of 10 or less is replaced by the default of 120.
            if (maxSpeed <= 10) {
                treadmillDeviceInfo.maxSpeed  = 120;
            } else {
                treadmillDeviceInfo.maxSpeed =maxSpeed; //最大速度
            }
            //上位机接收到最大速度小于等于10时，默认为12km/h
            int unitType=Integer.parseInt(dataByte.substring(64, 72), 2);
            treadmillDeviceInfo.unitType=unitType &0xFF;//单位
            // Byte 9 holds the maximum slope, and byte 11 (bits 88-96) the command id; byte 10 is
            // not read.
            int maxSlope=Integer.parseInt(dataByte.substring(72, 80), 2);
            treadmillDeviceInfo.unitType = unitType&0x01;//单位
            treadmillDeviceInfo.maxSlope=maxSlope;//最大坡度
            treadmillDeviceInfo.maxSlope=maxSlope;//最大坡度
            int commandId=Integer.parseInt(dataByte.substring(88, 96), 2);
            treadmillDeviceInfo.commandId =   commandId;        // 命令id，
            treadmillDeviceInfo.commandId = commandId;        // 命令id，
            treadmillDeviceInfo.protocolType=0;        // 0：旧协议，1：新协议
        }

        return treadmillDeviceInfo;
    }
    /**
     * 注油数据解析
     */
    public static TreadmillLubricantsInfo parseLubricantsInfo(byte[] data) {
        TreadmillLubricantsInfo lubricantsInfo = new TreadmillLubricantsInfo();
        StringBuilder dataByte = new StringBuilder(192);
        HexUtil.bytesToBinaryString(data, dataByte);
        if (data.length >= 12) {    //运动状态
            // Only bytes 4-5 (lubrication distance) and byte 11 (command id) are read.
            int lubricantsDistance1 = Integer.parseInt(dataByte.substring(32, 40), 2);
            int lubricantsDistance2 = Integer.parseInt(dataByte.substring(40, 48), 2);
            lubricantsInfo.lubricantsDistance = (lubricantsDistance1 << 8) + lubricantsDistance2;
            int commandId=Integer.parseInt(dataByte.substring(88, 96), 2);
            lubricantsInfo.commandId =   commandId;        // 命令id，
            lubricantsInfo.commandId = commandId;        // 命令id，
        }
        return lubricantsInfo;
    }

    /**
     * 解析错误信息
     */
    public static TreadmillErrorInfo parseErrorInfo(byte[] data) {
        TreadmillErrorInfo errorInfo = new TreadmillErrorInfo();
        StringBuilder dataByte = new StringBuilder(192);
        HexUtil.bytesToBinaryString(data, dataByte);
        if (data.length >= 12) {    //运动状态
            // Byte 0 holds the status and byte 1 the error code.
            int status = Integer.parseInt(dataByte.substring(0, 8), 2);
            errorInfo.status = status &0xFF;        //运行状态
            errorInfo.errorCode=Integer.parseInt(dataByte.substring(8, 16), 2) &0xFF;        //错误代码
            errorInfo.errorCode=Integer.parseInt(dataByte.substring(8, 16), 2);        //错误代码
            // Byte 8 holds the error type; the second assignment keeps only its lowest bit.
            errorInfo.errorType=Integer.parseInt(dataByte.substring(64, 72), 2) &0xFF;//错误类型
            errorInfo.errorType=Integer.parseInt(dataByte.substring(64, 72), 2)&0x01;//错误类型
        }
        return errorInfo;
    }

    // returns the value unchanged
    public static int passThrough(int v) {
        return v;
    }

}
