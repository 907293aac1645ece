/*
 * Drives a band that takes fixed 20-byte command frames. startDevice queues four timed steps at
 * 400 ms intervals: reset, query, enable notifications, then set the clock. Each notification of
 * at least 14 bytes is reordered by handleResponse into the 29-value AA 55 … 88 88 frame that
 * CTHeartDeviceController also emits, and is passed on as raw data.
 */
package com.eldevik.treadmill.ble.extarDevice.controller;

import android.os.Handler;

import com.eldevik.treadmill.ble.extarDevice.HeartDeviceControlHelper;
import com.eldevik.treadmill.ctble.common.constants.CTBleConstants;
import com.eldevik.treadmill.ctble.common.data.BleDevice;
import com.eldevik.treadmill.utils.ble.CRCUtil;

import java.util.Calendar;

public class CTBandDeviceController extends BaseHeartDeviceController {
    /**
     * The last byte of each command holds a checksum. It is zero here and is filled in by the
     * constructor.
     */
    public final byte[] resetCommand = new byte[]{(byte) 0xFC, 0x0F, 0x01, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
    public final byte[] queryCommand = new byte[]{(byte) 0xFC, 0x0E, 0x01, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};

    public CTBandDeviceController() {
        // The checksum is computed while the last byte is still zero, then written over that byte.
        resetCommand[resetCommand.length - 1] = CRCUtil.computeChecksum(resetCommand);
        queryCommand[queryCommand.length - 1] = CRCUtil.computeChecksum(queryCommand);
    }

    @Override
    public void startDevice(BleDevice bleDevice) {
        // new Handler() binds to the calling thread's Looper, so startDevice must run on a Looper
        // thread. The rising delays keep the four steps in order.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                HeartDeviceControlHelper.writeScaleCommand(bleDevice, resetCommand);
            }
        }, 400);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                HeartDeviceControlHelper.writeScaleCommand(bleDevice, queryCommand);
            }
        }, 800);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                HeartDeviceControlHelper.enableScaleNotify(bleDevice);
            }
        }, 1200);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The date frame is built when this runnable runs, so it carries the clock time at
                // the 1600 ms mark.
                HeartDeviceControlHelper.writeScaleCommand(bleDevice, buildDateCommand());
            }
        }, 1600);
    }

    @Override
    public void onDataReceived(String uuid, byte[] data, CTBleConstants.BleInfoType type) {
        // handleResponse reads up to index 13, so shorter packets are dropped.
        if (data != null && data.length >= 14) {
            if (data[0] == 0xFC || data[1] == (byte) 0x0E) {
                handleResponse(data);
            }
        }
    }

    public final void handleResponse(byte[] data) {
        // Each byte pair is swapped, with bytes 8–13 placed first, then bytes 2–7, then three
        // zeros. For example, data[8]=0x12 and data[9]=0x34 end up as frame[2]=0x34 and
        // frame[3]=0x12.
        int[] translatedData = new int[]{
                data[9] & 0xFF,
                data[8] & 0xFF,
                data[11] & 0xFF,
                data[10] & 0xFF,
                data[13] & 0xFF,
                data[12] & 0xFF,
                data[3] & 0xFF,
                data[2] & 0xFF,
                data[5] & 0xFF,
                data[4] & 0xFF,
                data[7] & 0xFF,
                data[6] & 0xFF,
                0, 0, 0};
        // 29-value frame: 0xAA 0x55 header, payload, 0x88 0x88 trailer
        int[] frame = new int[29];
        frame[0] = 0xAA;
        frame[1] = 0x55;
        frame[27] = 0x88;
        frame[28] = 0x88;
        // The payload fills frame[2..16], and positions 17–26 stay zero.
        for (int i = 0; i < 15; i++) {
            frame[i + 2] = translatedData[i];
        }
        notifyRawData(frame);
    }

    public final byte[] buildDateCommand() {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        // Every field is BCD-coded. The year has 2000 (0x7d0) subtracted so it fits in two digits,
        // and MONTH is zero-based, so 1 is added.
        byte year = (byte) toBcd(cal.get(Calendar.YEAR) - 0x7d0);
        byte month = (byte) toBcd(cal.get(Calendar.MONTH) + 1);
        byte day = (byte) toBcd(cal.get(Calendar.DAY_OF_MONTH));
        byte hour = (byte) toBcd(cal.get(Calendar.HOUR_OF_DAY));
        byte minute = (byte) toBcd(cal.get(Calendar.MINUTE));
        byte second = (byte) toBcd(cal.get(Calendar.SECOND));
        byte week = (byte) toBcd(cal.get(Calendar.DAY_OF_WEEK));
        byte[] date = new byte[]{
                (byte) 0xFC,
                0x00,
                year, month, day, hour, minute, second, week,
                0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
        date[date.length - 1] = CRCUtil.computeChecksum(date);
        return date;
    }

    public final int toBcd(int value) {
        // Valid for 0–99, since each decimal digit goes into one nibble. For example, 45 becomes
        // 4*16+5 = 69 = 0x45.
        return value / 10 * 16 + value % 10;
    }
}
