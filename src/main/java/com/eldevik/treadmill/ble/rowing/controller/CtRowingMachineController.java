/*
 * Drives rowing machines that use a vendor command characteristic. After connecting, it subscribes
 * to one characteristic and then writes a protection-mode command. It parses notified packets that
 * start with bytes 1 and 5, showing a toast for the error or sleep code and passing a two-byte
 * time interval to the callback for code 0x0D.
 */
package com.eldevik.treadmill.ble.rowing.controller;

import android.os.Handler;

import com.eldevik.treadmill.ctble.common.BleControlManager;
import com.eldevik.treadmill.ctble.common.data.BleDevice;
import com.eldevik.treadmill.data.constant.BleConstants;
import com.blankj.utilcode.util.ToastUtils;

public class CtRowingMachineController extends BaseRowingMachineController {

    @Override
    public void onConnected(BleDevice device) {
        // The write is posted for 2000 ms, a second after the 1000 ms subscription below, so the
        // subscription is requested first.
        new Handler().postDelayed(() ->
                BleControlManager.getInstance().writeData(
                        device,
                        "00001826-0000-1000-8000-00805f9b34fb",
                        "E54EAA55-371B-476C-99A3-74D267E3EDAE",
                        BleConstants.COMMAND_CONNECTION_PROTECT_MODEL),
                2000L);
        new Handler().postDelayed(() ->
                BleControlManager.getInstance().enableNotify(
                        device,
                        "00001826-0000-1000-8000-00805f9b34fb",
                        "e54eaa5d-371b-476c-99a3-74d267e3edae",
                        "00002902-0000-1000-8000-00805f9b34fb"),
                1000L);
    }

    @Override
    public void onDisconnected(BleDevice device) {
    }

    @Override
    public void onDataReceived(String key, byte[] data) {
        // The key is ignored, so data from any notified characteristic is parsed the same way.
        handleData(data);
    }

    @Override
    public void stop() {

    }

    public void handleData(byte[] data) {
        if (data == null || data.length < 3) {
            return;
        }
        if (data[0] == 1 && data[1] == 5) {
            switch (data[2]) {
                case 0:
                    ToastUtils.showShort("划船机蓝牙数据状态出现未知错误");
                    break;
                case 1:
                    ToastUtils.showShort("划船机蓝牙已休眠");
                    break;
                case 0x0D:
                    if (data.length < 5) {
                        break;
                    }
                    // The value is little-endian. For example, the bytes 1, 5, 0x0D, 0x2C, 0x01
                    // give 0x012C = 300.
                    int time = ((data[4] & 0xFF) << 8) + (data[3] & 0xFF);
                    notifyRowingTimeInterval(time);
                    break;
            }
        }
    }
}
