/*
 * Decodes bit-flagged rowing packets and publishes running totals on RxBus. onDataReceived sends
 * rowing packets to handleRowingData and status packets to handleStatus. handleRowingData walks
 * the flag bits and calls getTagInfo for each present field, which parses that field and returns
 * how far to advance the offset. Strokes, distance and energy are shifted by one of two snapshots.
 * baseData is taken when a start status arrives and is added while baseReady holds. lastData is
 * taken in stop and is subtracted otherwise.
 */
package com.eldevik.treadmill.ble.rowing.controller;

import android.os.Handler;
import android.util.Log;

import com.eldevik.treadmill.ble.rowing.RowingMachineControlHelper;
import com.eldevik.treadmill.ctble.common.data.BleDevice;
import com.eldevik.treadmill.data.model.row.RowingSportData;
import com.eldevik.treadmill.utils.ble.HexUtil;
import com.eldevik.treadmill.utils.bus.RxBus;

public class HWRowingMachineController extends BaseRowingMachineController {
    /**
     * These three hold the raw, unadjusted device values from the latest packet; stop records them
     * into lastData.
     */
    public int rowingCountValue;
    public int energyValue;
    public int distanceValue;
    /**
     * One mutable instance, updated field by field and posted after every rowing packet. Each post
     * therefore also carries values from earlier packets whose fields are absent now.
     */
    public final RowingSportData sportData = new RowingSportData();
    public final RowingSportData baseData = new RowingSportData();
    public final RowingSportData lastData = new RowingSportData();
    public boolean baseReady = false;
    /**
     * Starts at -1 so that the first status value of 1 after creation or after stop counts as a
     * start.
     */
    public int lastStatus = -1;

    @Override
    public void onConnected(BleDevice device) {
        // Staggered delays keep the two subscriptions from being requested at the same moment;
        // both Handlers use the calling thread's Looper.
        new Handler().postDelayed(() -> RowingMachineControlHelper.enableRowingDataNotify(device), 400L);
        new Handler().postDelayed(() -> RowingMachineControlHelper.enableStatusNotify(device), 800L);
    }

    @Override
    public void onDisconnected(BleDevice device) {
    }

    @Override
    public void onDataReceived(String key, byte[] data) {
        // Keys are compared exactly, lowercase included, and any other characteristic is ignored.
        if (key.equals("00002ad1-0000-1000-8000-00805f9b34fb")) {
            //读取到监听数据
            handleRowingData(data);
        } else if (key.equals("00002ad3-0000-1000-8000-00805f9b34fb")) {
            //运行状态
            handleStatus(data);
        }
    }

    public final void handleStatus(byte[] data) {
        //划船运动状态
        if (data.length >= 2) {
            //首先判断启动状态
            if (data[1] == 1 && data[1] != lastStatus) {
                //认为运动重新开始
                lastStatus = data[1];
                //重新设置基础值，之后的数据在基础值上累加
                baseReady = true;
                // Repeated start packets don't re-base until stop resets lastStatus. For example,
                // if sportData holds 50 strokes when the start arrives, a later raw count of 10 is
                // published as 60.
                baseData.setRowingSportData(sportData);
            }
        }
    }

    @Override
    public void stop() {
        // Passes the latest raw count, energy and distance to lastData, so that while baseReady is
        // false the next readings are published minus these values.
        lastData.setRowingSportData(rowingCountValue, energyValue, distanceValue);
        baseReady = false;
        lastStatus = -1;
    }

    /**
     * 解析划船数据：前两字节为标志位，按位依次判断各项数据是否存在，
     * 第0位为0时表示含有该项数据，其余位为1时表示含有该项数据
     *
     * @param data 数据
     */
    public final void handleRowingData(byte[] data) {
        if (data == null || data.length < 2) {
            return;
        }
        // Flags are little-endian. For example, the bytes 0x04, 0x00 give flags = 4.
        int flags = HexUtil.byteToInt(data[0]) + HexUtil.byteToInt(data[1]) * 256;

        int index = 0;
        int location = 2;
        // Bit 0 is inverted: a 0 means field 0 (stroke rate and count) is present. Every other bit
        // means present when set.
        if (flags % 2 == 0) {
            //最低位为0时表示含有该项数据
            flags /= 2;
            location += getTagInfo(index++, location, data);
        } else {
            flags /= 2;
            index++;
        }
        //逐位判断其余标志位
        while (flags != 0) {
            int value = flags % 2;
            if (value == 0) {
                flags /= 2;
                index++;
            } else {
                flags /= 2;
                location += getTagInfo(index++, location, data);
            }
        }
        // Posts even when no field was parsed.
        RxBus.getInstance().post(sportData);
    }

    /**
     * 读取位标对应的数据
     *
     * @param index    对应位标
     * @param location 起始地址
     * @param info     信息
     * @return 该项数据占用的字节数
     */
    public final int getTagInfo(int index, int location, byte[] info) {
        switch (index) {
            case 0:
                //读取瞬间节奏(1字节)与总桨次(2字节)
                if (!hasBytes(info, location, 3)) {
                    // Each case returns its field size even when the packet is short, so the
                    // offsets of later fields stay where the flags put them; the values are just
                    // left unchanged.
                    return 3;
                }
                int rowingRate = HexUtil.byteToInt(info[location]);
                int rowingCount = HexUtil.byteToInt(info[location + 2]) * 256 + HexUtil.byteToInt(info[location + 1]);
                rowingCountValue = rowingCount;
                if (baseReady) {
                    //累加基准值
                    sportData.rowingCount = rowingCount + baseData.rowingCount;
                } else {
                    // For example, with lastData.rowingCount = 120 and a raw count of 130, the
                    // published count is 10.
                    sportData.rowingCount = rowingCount - lastData.rowingCount;
                }
                // Integer division drops the remainder, so a raw value of 51 gives 25.
                sportData.rowingRate = rowingRate / 2;

                return 3;
            case 1:
                //读取平均节拍 即平均划桨/分钟数
                if (!hasBytes(info, location, 1)) {
                    return 1;
                }
                int averageRowingRate = HexUtil.byteToInt(info[location]);

                sportData.averageRowingRate = averageRowingRate / 2;
                return 1;
            case 2:
                //读取总距离
                if (!hasBytes(info, location, 3)) {
                    return 3;
                }
                // Distance is a 24-bit little-endian value. For example, the bytes 0x10, 0x27,
                // 0x00 give 10000.
                int distance = HexUtil.byteToInt(info[location + 2]) * 65536
                        + HexUtil.byteToInt(info[location + 1]) * 256 + HexUtil.byteToInt(info[location]);
                distanceValue = distance;
                if (baseReady) {
                    sportData.totalDistance = distance + baseData.totalDistance;
                } else {
                    sportData.totalDistance = distance - lastData.totalDistance;
                }
                return 3;
            case 3:
                //瞬间配速
                if (!hasBytes(info, location, 2)) {
                    return 2;
                }
                int instantaneousPace = HexUtil.byteToInt(info[location + 1]) * 256 + HexUtil.byteToInt(info[location]);
                sportData.instantaneousPace = instantaneousPace;
                return 2;
            case 4:
                //平均配速
                if (!hasBytes(info, location, 2)) {
                    return 2;
                }
                int averagePace = HexUtil.byteToInt(info[location + 1]) * 256 + HexUtil.byteToInt(info[location]);
                sportData.averagePace = averagePace;
                return 2;

            case 5:
                //瞬时功率
                if (!hasBytes(info, location, 2)) {
                    return 2;
                }
                int instantaneousPower = HexUtil.byteToInt(info[location + 1]) * 256 + HexUtil.byteToInt(info[location]);
                sportData.instantaneousPower = instantaneousPower;
                return 2;
            case 6:
                //平均功率
                if (!hasBytes(info, location, 2)) {
                    return 2;
                }
                int averagePower = HexUtil.byteToInt(info[location + 1]) * 256 + HexUtil.byteToInt(info[location]);
                sportData.averagePower = averagePower;
                return 2;
            // Fields 7, 9, 10, 11 and 12 are not decoded; only their byte widths are skipped.
            case 7:
                //跳过该项(2字节)
                return 2;
            case 8:
                //总能量、每小时能量、每分钟能量
                if (!hasBytes(info, location, 5)) {
                    return 5;
                }
                energyValue = HexUtil.byteToInt(info[location + 1]) * 256 + HexUtil.byteToInt(info[location]);
                int caloriesPerHour = HexUtil.byteToInt(info[location + 3]) * 256 + HexUtil.byteToInt(info[location + 2]);
                int caloriesPerMinute = HexUtil.byteToInt(info[location + 4]);

                if (baseReady) {
                    sportData.totalEnergy = energyValue + baseData.totalEnergy;
                } else {
                    sportData.totalEnergy = energyValue - lastData.totalEnergy;
                }
                Log.d("HWRowingMachineControll", "getTagInfo: :" + "totalEnergy:" + energyValue +
                        ":energyPerHour:" + caloriesPerHour + ":energyPerMinute:" + caloriesPerMinute);
                return 5;
            case 9:
                //跳过该项(1字节)
                return 1;
            case 10:
                //跳过该项(1字节)
                return 1;
            case 11:
                return 2;
            case 12:
                //跳过该项(1字节)
                return 1;
            // Bits above 12 consume no bytes, so the offset stops advancing for them.
            default:
                return 0;
        }
    }

    /**
     * Guards every read so that a short packet never indexes past the end of the array.
     */
    private static boolean hasBytes(byte[] info, int location, int count) {
        return location >= 0 && location + count <= info.length;
    }

}
