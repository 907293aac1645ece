/*
 * Drives a band on a timed command schedule and relays its notifications. startDevice stores the
 * device, and scheduleCommands posts notify enables and text commands over 12 s. retrySchedule
 * repeats that schedule until a standard heart-rate measurement sets ready, or until another
 * controller replaces this one in HeartDeviceControlHolder. onDataReceived routes each packet by
 * characteristic UUID.
 */
package com.eldevik.treadmill.ble.extarDevice.controller;

import android.os.Handler;

import com.eldevik.treadmill.ble.extarDevice.HeartDeviceControlHelper;
import com.eldevik.treadmill.ble.extarDevice.HeartDeviceControlHolder;
import com.eldevik.treadmill.ctble.common.constants.CTBleConstants;
import com.eldevik.treadmill.ctble.common.data.BleDevice;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CTHeartDeviceController extends BaseHeartDeviceController {
    /**
     * Set by startDevice. Every delayed command writes to this device, so it must be set before
     * they run.
     */
    public BleDevice device;
    /**
     * Becomes true on the first heart-rate packet and is never reset, which ends the retries.
     */
    public boolean ready = false;

    @Override
    public void startDevice(BleDevice bleDevice) {
        this.device = bleDevice;
        scheduleCommands();
    }

    public final void scheduleCommands() {
        // Each call queues a fresh set of posts. Because retrySchedule fires at 10 s, before the
        // 12 s heart-rate enable, a retry round is queued before the first round has finished.
        new Handler().postDelayed(this::startMeasure, 2000);
        new Handler().postDelayed(this::sendRunMode, 4000);
        new Handler().postDelayed(this::sendTime, 6000);
        new Handler().postDelayed(this::enableBandDataNotify, 10000);
        new Handler().postDelayed(this::enableHeartRateNotify, 12000);
        new Handler().postDelayed(this::retrySchedule, 10000);
    }

    private void startMeasure() {
        HeartDeviceControlHelper.enableHeartDataNotify(device);
    }

    private void enableBandDataNotify() {
        HeartDeviceControlHelper.enableBandDataNotify(device);
    }

    private void enableHeartRateNotify() {
        HeartDeviceControlHelper.enableHeartRateNotify(device);
    }

    // Repeat the command sequence until heart rate data has arrived, while this is still the
    // holder's controller
    private void retrySchedule() {
        if (!ready && HeartDeviceControlHolder.getInstance().controller == this) {
            scheduleCommands();
        }
    }

    @Override
    public void onDataReceived(String uuid, byte[] data, CTBleConstants.BleInfoType type) {
        if (uuid.equalsIgnoreCase("")) {
            handleStatusPacket(data);
        } else if (uuid.equalsIgnoreCase("")) {
            handleFrame(data);
        } else if (uuid.equalsIgnoreCase("")) {
            handleInfoPacket(data);
        } else if (uuid.equalsIgnoreCase("00002A37-0000-1000-8000-00805F9B34FB")) {
            // Only data from this standard heart-rate measurement characteristic marks the device
            // as streaming.
            ready = true;
            handleHeartRate(data);
        }
    }

    public final void handleStatusPacket(byte[] data) {
    }

    public final void handleFrame(byte[] data) {
        int[] frame = new int[29];
        frame[0] = 0xAA;
        frame[1] = 0x55;
        // Each byte pair is swapped, with bytes 6–11 placed before bytes 0–5. For example,
        // data[6]=0x01 and data[7]=0x02 become frame[2]=0x02 and frame[3]=0x01. Positions 14–26
        // stay zero.
        frame[2] = data[7] & 0xFF;
        frame[3] = data[6] & 0xFF;
        frame[4] = data[9] & 0xFF;
        frame[5] = data[8] & 0xFF;
        frame[6] = data[11] & 0xFF;
        frame[7] = data[10] & 0xFF;
        frame[8] = data[1] & 0xFF;
        frame[9] = data[0] & 0xFF;
        frame[10] = data[3] & 0xFF;
        frame[11] = data[2] & 0xFF;
        frame[12] = data[5] & 0xFF;
        frame[13] = data[4] & 0xFF;
        frame[27] = 0x88;
        frame[28] = 0x88;
        notifyRawData(frame);
    }

    public final void handleInfoPacket(byte[] data) {

    }

    public final void handleHeartRate(byte[] data) {
        // Byte 1 is read as unsigned, so 0x9C gives 156 rather than -100.
        int heartRate = data[1] & 0xFF;
        notifyHeartRate(heartRate);
    }

    public final void sendTime() {
        SimpleDateFormat t = new SimpleDateFormat("", Locale.CHINA);
        String time = "" + t.format(new Date()) + "\r\n";
        // getBytes uses the platform default charset. The text is split into a 20-byte chunk and a
        // 2-byte chunk, and both are written at full length with unused bytes left as zero.
        byte[] rawData = time.getBytes();
        byte[] firstChunk = new byte[20];
        byte[] secondChunk = new byte[2];
        for (int i = 0; i < 20 && i < rawData.length; i++) {
            firstChunk[i] = rawData[i];
        }
        for (int i = 20; i < rawData.length; i++) {
            secondChunk[i - 20] = rawData[i];
        }
        HeartDeviceControlHelper.writeHeartDataCommand(device, firstChunk);
        HeartDeviceControlHelper.writeHeartDataCommand(device, secondChunk);
    }

    public final void sendRunMode() {
        // Sent as a single 14-byte ASCII write ending in CR LF.
        String mode = "at+runmodest" + "\r\n";
        byte[] command = mode.getBytes();
        HeartDeviceControlHelper.writeHeartDataCommand(device, command);
    }

}
