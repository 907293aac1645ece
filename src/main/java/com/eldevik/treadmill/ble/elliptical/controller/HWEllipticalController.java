/*
 * Parses elliptical packets into one EllipticalOriginalInfo and sends start, stop and resistance
 * commands through EllipticalControlHelper. onConnected schedules the subscriptions and reads.
 * onDataReceived then routes cross-trainer packets to getTagInfo, which walks the flag bits and
 * lets getTagLength size and decode each field, and sends training-status packets to
 * getTrainingStatus. start() creates the info object and copies loopCount into loopBase; before it
 * runs, info is null and nothing is reported. loopBase, loopOffset and loopCount are shared by the
 * parser and start() so the reported loop number counts from session start or continues from a
 * saved total.
 */
package com.eldevik.treadmill.ble.elliptical.controller;

import android.os.Handler;
import android.util.Log;

import com.eldevik.treadmill.ble.elliptical.EllipticalControlHelper;
import com.eldevik.treadmill.ctble.common.BleControlManager;
import com.eldevik.treadmill.ctble.common.data.BleDevice;
import com.eldevik.treadmill.data.entity.elliptical.EllipticalOriginalInfo;
import com.eldevik.treadmill.utils.ble.HexUtil;

public class HWEllipticalController extends BaseEllipticalController {
    /**
     * Zero means loops are counted as loopCount - loopBase; nonzero means loopOffset + loopCount.
     * It is set from info.loopNum on status 0x01 or a raw count of 65535, and reset by start().
     */
    public int loopOffset = 0;
    public int loopBase = 0;
    public BleDevice device;
    public EllipticalOriginalInfo info;
    /**
     * Latest device loop count (raw value divided by 10), updated on every field-4 decode, even
     * before start().
     */
    public int loopCount;

    // 训练状态
    public int status = 0;

    // 连接完成
    @Override
    public void onConnected(BleDevice bleDevice) {
        // Keeps the device for command writes until onDisconnected clears it. Setup requests are
        // posted at 400, 800, 1200, 1600 and 2000 ms so that each one goes out after the previous
        // had time to finish. The resistance-range reply has no branch in onDataReceived and is
        // not parsed.
        this.device = bleDevice;
        //设置MTU
        new Handler().postDelayed(() -> BleControlManager.getInstance().setMtu(bleDevice), 400);
        // 开启交叉训练通知
        new Handler().postDelayed(() -> EllipticalControlHelper.enableCrossTrainerNotify(bleDevice), 800);
        // 开启训练状态通知
        new Handler().postDelayed(() -> EllipticalControlHelper.enableTrainingStatusNotify(bleDevice), 1200);
        // 读取阻力范围
        new Handler().postDelayed(() -> EllipticalControlHelper.readResistanceRange(bleDevice), 1600);
        // 读取训练状态
        new Handler().postDelayed(() -> EllipticalControlHelper.readTrainingStatus(bleDevice), 2000);
    }

    @Override
    public void onDisconnected(BleDevice bleDevice) {
        device = null;
    }

    /**
     * 设置阻力档位
     */
    @Override
    public void setResistance(int level) {
        // The level is scaled by 10 into one byte: level 5 gives {0x04, 50}. The cast keeps the
        // low 8 bits, so level 26 (260) is sent as 4.
        byte[] cmd = new byte[2];
        cmd[0] = (byte) 0x04;
        cmd[1] = (byte) (level * 10);

        //调用BleControlManager工具类中的写入数据方法，传入设备信息、服务uuid、特征uuid(控制点)、数据内容。
        EllipticalControlHelper.writeControlPoint(device, cmd);
    }

    @Override
    public void start() {
        // Counting restarts from the device's current total: if loopCount is 120 now, a later
        // count of 135 is reported as 15.
        loopBase = loopCount;
        loopOffset = 0;
        byte[] cmd = new byte[1];
        cmd[0] = (byte) 0x07;
        // A new object drops the previous session's values; later packets fill in its fields.
        info = new EllipticalOriginalInfo();
        EllipticalControlHelper.writeControlPoint(device, cmd);
    }

    @Override
    public void stop() {
        byte[] cmd = new byte[2];
        cmd[0] = (byte) 0x08;
        cmd[1] = 1;
        EllipticalControlHelper.writeControlPoint(device, cmd);
    }

    /**
     * 数据通知
     */
    @Override // 处理从机返回的数据
    public void onDataReceived(String uuid, byte[] data) {
        // These match the cross-trainer and training-status UUIDs used in EllipticalControlHelper;
        // any other UUID is ignored.
        if (uuid.equals("00002ace-0000-1000-8000-00805f9b34fb"))
            getTagInfo(data);
        else if (uuid.equals("00002ad3-0000-1000-8000-00805f9b34fb"))
            getTrainingStatus(data);
    }

    public final void getTagInfo(byte[] data) {
        // Bytes 0 and 1 form a little-endian 16-bit flag mask, so {0x08, 0x00} gives 8.
        int mask = (HexUtil.byteToInt(data[0])) + ((HexUtil.byteToInt(data[1])) * 256);
        //第0位为0时字段存在，其余位为1时字段存在
        boolean valueTag = mask % 2 == 0;
        // Fields start at byte 3 in flag-bit order, so each present field's length from
        // getTagLength moves offset on to the next field.
        int offset = 3;
        int num = 0;
        // Bit 0 is inverted: field 0 is present when that bit is clear.
        if (valueTag) {
            mask /= 2;
            offset += getTagLength(num, offset, data);
            num++;
        } else {
            mask /= 2;
            num++;
        }
        // Each pass tests the lowest remaining bit for field num, and the loop ends after the
        // highest set bit. For mask 8: field 0 is present (offset 3 to 5), bits 1 and 2 are clear,
        // and bit 3 is set, so field 3 is decoded at offset 5 and offset becomes 9.
        while (mask != 0) {
            valueTag = mask % 2 == 0;
            if (valueTag) {
                mask /= 2;
                num++;
            } else {
                mask /= 2;
                offset += getTagLength(num, offset, data);
                num++;
            }
        }
        Log.d("CTEllipticalController", "getTagInfo:------------->");
        // Once start() has created info, a report goes out for every packet, even if no decoded
        // field changed.
        if (info != null) {
            notifyInfo(info);
        }
    }

    /**
     * Returns the byte length of field num; for fields 3, 4 and 7 it also decodes the field at
     * offset into info. Unknown numbers return 0 and leave offset unchanged.
     */
    public final int getTagLength(int num, int offset, byte[] data) {
        int length;
        switch (num) {
            case 0:
                length = 2;
                break;
            case 1:
                length = 2;
                break;
            case 2:
                length = 3;
                break;
            case 3:
                length = 4;
                // Two little-endian unsigned 16-bit values: bytes offset to offset+1, then
                // offset+2 to offset+3.
                int tmpFrequency = (HexUtil.byteToInt(data[offset + 1]) << 8) + HexUtil.byteToInt(data[offset]);
                int tmpAverageSpeed = (HexUtil.byteToInt(data[offset + 3]) << 8) + HexUtil.byteToInt(data[offset + 2]);
                if (info != null) {
                    info.frequency = tmpFrequency;
                    info.averageSpeed = tmpAverageSpeed;
                }

                Log.d("CTEllipticalController", "getTagInfo: 踏频 " + tmpFrequency);
                Log.d("CTEllipticalController", "getTagInfo:  平均速度" + tmpAverageSpeed);
                break;
            case 4:
                length = 2;
                // Integer division truncates, so a raw value of 1357 gives 135.
                int rawLoopCount = (HexUtil.byteToInt(data[offset + 1]) * 256) + HexUtil.byteToInt(data[offset]);
                loopCount = rawLoopCount / 10;
                Log.d("CTEllipticalController", "getTagInfo: data圈数 " + loopCount);
                if (info != null) {
                    int loopNum;
                    // With loopOffset 0 the count is relative to start(); otherwise it is added to
                    // the saved total, so offset 15 and count 3 give 18.
                    if (loopOffset == 0) {
                        loopNum = loopCount - loopBase;
                    } else {
                        loopNum = loopOffset + loopCount;
                    }
                    // 忽略为0或与当前圈数相差过大的值
                    if (loopNum != 0 && info.loopNum - loopNum > -100 && info.loopNum - loopNum < 100) {
                        info.loopNum = loopNum;
                        // Reached only when the value passed the filter above; the session is then
                        // stopped and the current total becomes loopOffset.
                        if (rawLoopCount == 65535) {
                            stop();
                            loopOffset = info.loopNum;
                        }
                    }
                    Log.d("CTEllipticalController", "getTagInfo: 圈数 " + info.loopNum);
                }
                break;
            case 5:
                length = 4;
                break;
            case 6:
                length = 4;
                break;
            case 7:
                length = 2;
                // Stored as the raw little-endian 16-bit value, with no scaling.
                int tmpResistanceLevel = (HexUtil.byteToInt(data[offset + 1]) << 8) + HexUtil.byteToInt(data[offset]);
                if (info != null) {
                    info.resistanceLevel = tmpResistanceLevel;
                }

                Log.d("CTEllipticalController", "getTagInfo: 阻力档位 " + tmpResistanceLevel);
                break;
            case 8:
                length = 2;
                break;
            case 9:
                length = 2;
                break;
            case 10:
                length = 2;
                break;
            case 11:
                length = 5;
                break;
            case 12:
                length = 1;
                break;
            case 13:
                length = 2;
                break;
            case 14:
                length = 2;
                break;
            default:
                length = 0;
        }
        return length;
    }

    public final void getTrainingStatus(byte[] data) {
        // Bytes 0 and 1 are both needed; shorter packets are ignored.
        if (data.length < 2) return;
        // Packets with any other first byte are ignored and trigger no report.
        if (data[0] == 0x01) {//是否返回训练状态
            status = data[1];
            if (info != null) {
                info.status = data[1];
                // Status 0x01 saves the current total in loopOffset, so later field-4 counts are
                // added to it instead of being measured from loopBase.
                if (status == 0x01) {
                    loopOffset = info.loopNum;
                }
            }

            Log.d("CTEllipticalController", "getTagInfo: 状态 " + status);
            if (info != null) {
                notifyInfo(info);
            }
        }
    }
}
