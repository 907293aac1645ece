/*
 * Runs a measurement session with a BLE body scale and collects the results into one WeightItem.
 * startMeasure queues enabling notifications at 300 ms and the user-profile frame at 600 ms. For
 * XingHai_3 it also enables the fff4 characteristic at 900 ms. onDataReceived picks a parser by
 * scale type, frame length and byte 3. The parsers merge fields into weightItem and call the
 * callback once the weight reaches 20, or after a 5 s fallback for 20-byte frames.
 */
package com.eldevik.treadmill.ble.extarDevice.controller;

import android.os.Handler;

import com.eldevik.treadmill.ble.extarDevice.HeartDeviceControlHelper;
import com.eldevik.treadmill.ble.extarDevice.WeightScaleControlHolder;
import com.eldevik.treadmill.ctble.common.BleControlManager;
import com.eldevik.treadmill.ctble.common.data.BleDevice;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.entity.weight.WeightItem;

public class WeightScallControl {
    public BleDevice device;
    /**
     * Shared by all parsers, so fields from separate frames accumulate, and this same instance is
     * passed to every callback.
     */
    public WeightItem weightItem = new WeightItem();
    public WeightScaleControlHolder.WeightScaleInfoCallBack callback;
    /**
     * True while a 5 s fallback delivery from parseTypeC is pending.
     */
    public boolean sendScheduled = false;

    public void startMeasure(BleDevice bleDevice, WeightScaleControlHolder.WeightScaleInfoCallBack callBack) {
        this.device = bleDevice;
        this.callback = callBack;

        new Handler().postDelayed(this::runPrimary, 300);
        new Handler().postDelayed(this::sendUserInfo, 600);
        if (WeightScaleControlHolder.getInstance().getScaleType() == WeightScaleControlHolder.ScaleType.XingHai_3) {
            new Handler().postDelayed(this::runSecondary, 900);
        }

    }

    private void runPrimary() {
        sendPrimaryCommand();
    }

    private void sendUserInfo() {
        writeFrame(buildWeightFrame((int) (UserInfoManager.getWeight() * 1000.0f)));
    }

    private void runSecondary() {
        sendSecondaryCommand();
    }

    public void onDataReceived(String uuid, byte[] data) {
        if (WeightScaleControlHolder.getInstance().getScaleType() == WeightScaleControlHolder.ScaleType.XingHai_3) {
            parseXingHaiFrame(uuid, data);
        } else if (data.length == 19) {
            if (parseFatFrame(uuid, data)) {
                return;
            }
            sendWeight();
        } else if (data[3] == 18) {
            if (data.length == 15) {
                parseTypeB(data);
            } else if (data.length == 20) {
                parseTypeC(data);
            }
        }
    }

    // Frame with timestamp, user profile and weight, closed by an XOR checksum
    public final byte[] buildWeightFrame(int weight) {
        byte[] src = new byte[20];
        src[0] = (byte) 0xca;
        src[1] = (byte) 0x11;
        src[2] = (byte) 0x10;
        src[3] = (byte) 0x10;
        src[4] = (byte) 0x11;
        long timestamp = (System.currentTimeMillis() / 1000);
        src[5] = (byte) ((timestamp >> 24) & 0xFF);
        src[6] = (byte) ((timestamp >> 16) & 0xFF);
        src[7] = (byte) ((timestamp >> 8) & 0xFF);
        src[8] = (byte) (timestamp & 0xFF);
        src[9] = 0;
        src[10] = 0;
        src[11] = (byte) ((timestamp >> 24) & 0xFF);
        src[12] = (byte) ((timestamp >> 16) & 0xFF);
        src[13] = (byte) ((timestamp >> 8) & 0xFF);
        src[14] = (byte) (timestamp & 0xFF);
        // Bit 7 holds the low bit of sex and the lower bits hold the age. For example, sex 1 and
        // age 30 give 0x80 | 0x1E = 0x9E.
        src[15] = (byte) (((UserInfoManager.getSex() << 7) & 0xFF) | (UserInfoManager.getAge() & 0xFF));
        src[16] = (byte) (UserInfoManager.getHeight() & 0xFF);
        // Weight / 100 is written as a big-endian 16-bit value. For example, 70500 becomes 705 =
        // 0x02C1, giving bytes 0x02 and 0xC1.
        src[17] = (byte) (((weight / 100) >> 8) & 0xFF);
        src[18] = (byte) ((weight / 100) & 0xFF);
        // The checksum is the XOR of bytes 1 through 18, and byte 0 is left out.
        byte temp = src[1];
        for (int i = 2; i < 19; i++) {
            temp = (byte) (src[i] ^ temp);

        }
        src[19] = temp;
        return src;
    }

    public final boolean parseFatFrame(String uuid, byte[] data) {
        if (data == null || !uuid.equalsIgnoreCase("F000EFE3-0451-4000-0000-00000000B000")) {
            return false;
        }

        // Frames with a zero byte 4 are rejected. So are frames whose XOR of bytes 1 to length-2
        // differs from the last byte.
        if (data[4] == 0) {
            return false;
        }
        byte temp = 0;
        for (int i = 1; i < data.length - 1; i++) {
            temp = (byte) (data[i] ^ temp);
        }
        if (temp != data[data.length - 1]) {
            return false;
        }
        int weightInt = 0;
        int fatInt = 0;
        int waterInt = 0;
        int muscleInt = 0;
        int bodyAgeInt = 0;
        int visceralInt = 0;
        int boneInt = 0;
        // Type 0x01 carries full body composition as big-endian pairs. Any other type carries only
        // weight and leaves the other fields at 0, overwriting earlier values in weightItem.
        if (data[3] == 0x01) {
            weightInt = ((data[5] & 0x0FF) << 8) | (data[6] & 0x0FF);
            fatInt = ((data[7] & 0x0FF) << 8) | (data[8] & 0x0FF);
            waterInt = ((data[9] & 0x0FF) << 8) | (data[10] & 0x0FF);
            muscleInt = ((data[11] & 0x0FF) << 8) | (data[12] & 0x0FF);
            bodyAgeInt = ((data[13] & 0x0FF) << 8) | (data[14] & 0x0FF);
            visceralInt = ((data[15] & 0x0FF) << 8) | (data[16] & 0x0FF);
            boneInt = (data[17] & 0x0FF);
        } else {
            weightInt = ((data[5] & 0x0FF) << 8) | (data[6] & 0x0FF);
        }
        // Values are in tenths, so bytes 0x02 and 0xC1 give 705, which is a weight of 70.5. Body
        // age goes to setBmr unscaled.
        weightItem.setWeight(weightInt / 10f);
        weightItem.setBfp(fatInt / 10f);
        weightItem.setWater(waterInt / 10f);
        weightItem.setMuscle(muscleInt / 10f);
        weightItem.setBmr(bodyAgeInt);
        weightItem.setVisceral_fat(visceralInt / 10f);
        weightItem.setBone(boneInt / 10f);
        // Returning false here makes onDataReceived resend the weight frame.
        if (isValidWeight()) {
            callback.onWeightReceived(weightItem);
            return true;
        }
        return false;
    }

    public final void parseXingHaiFrame(String uuid, byte[] data) {
        if (data == null) {
            return;
        }
        // This layout is little-endian with a 0.1 scale. For example, data[11]=0xC1 and
        // data[12]=0x02 give 705, which is a weight of 70.5.
        int impedanceInt = ((data[10] & 0x0FF) << 8) | (data[9] & 0x0FF);
        double impedance = impedanceInt * 0.1;
        int weightInt = ((data[12] & 0x0FF) << 8) | (data[11] & 0x0FF);
        double weight = weightInt * 0.1;
        weightItem.setWeight((float) weight);
        int sex = UserInfoManager.getSex();
        int age = UserInfoManager.getAge();
        int height = UserInfoManager.getHeight();

        double bfat;
        // With zero impedance, fat is stored as 0 instead of being computed.
        if (impedance != 0) {
            bfat = calculateBodyFat(sex, age, height, weight, impedance);
            weightItem.setBfp((float) bfat);
        } else {
            weightItem.setBfp(0f);
        }
        // Frames from other characteristics still update weightItem but are not delivered.
        if ("0000fff4-0000-1000-8000-00805f9b34fb".equalsIgnoreCase(uuid) && isValidWeight()) {
            callback.onWeightReceived(weightItem);
        }
    }

    public final void parseTypeC(byte[] data) {
        int weightInt = ((data[15] & 0x0FF) << 8) | (data[16] & 0x0FF);
        int fatInt = ((data[17] & 0x0FF) << 8) | (data[18] & 0x0FF);
        weightItem.setWeight(weightInt / 10f);
        weightItem.setBfp(fatInt / 10f);
        // The first frame starts one 5 s fallback, and the flag stops later frames from stacking
        // more timers. The fallback delivers any weight above 0, even one under 20.
        if (!sendScheduled) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (sendScheduled && weightItem.getWeight() > 0) {
                        callback.onWeightReceived(weightItem);
                        sendScheduled = false;
                    }
                }
            }, 5000);
            sendScheduled = true;
        }
        // A valid weight is delivered at once and clears the flag, so the pending fallback then
        // does nothing.
        if (isValidWeight()) {
            sendScheduled = false;
            callback.onWeightReceived(weightItem);
        }
    }

    public final void parseTypeB(byte[] data) {
        int waterInt = ((data[5] & 0x0FF) << 8) | (data[6] & 0x0FF);
        int muscleInt = ((data[7] & 0x0FF) << 8) | (data[8] & 0x0FF);
        int bodyAgeInt = ((data[9] & 0x0FF) << 8) | (data[10] & 0x0FF);
        int visceralInt = ((data[11] & 0x0FF) << 8) | (data[12] & 0x0FF);
        int boneInt = (data[13] & 0x0FF);
        // Type B frames carry no weight, so the delivery below relies on a weight stored from an
        // earlier frame.
        weightItem.setBmr(bodyAgeInt);
        weightItem.setWater(waterInt / 10f);
        weightItem.setBone(boneInt / 10f);
        weightItem.setMuscle(muscleInt / 10f);

        weightItem.setVisceral_fat(visceralInt / 10f);
        if (weightItem.getWater() <= 0.01) {
            sendWeight();
        }
        if (isValidWeight()) {
            sendScheduled = false;
            callback.onWeightReceived(weightItem);
        }
    }

    // Body fat estimate from age, height, weight and impedance
    public final double calculateBodyFat(int gender, int age, int height, double weight, double R) {
        double value;
        // Gender 1 selects the first coefficient set, and any other value selects the second. The
        // result is not clamped. For example, gender 1, age 30, height 175, weight 70 and R 500
        // give about 17.64.
        if (gender == 1) {
            value = 24.1911 + 0.0463 * age - 0.460888 * height + 0.6341581 * weight + 0.0566524 * R;
        } else {
            value = 43.1912 + 0.0443 * age - 0.5008 * height + 0.7042 * weight + 0.0449 * R;
        }
        return value;
    }

    public final boolean isValidWeight() {
        return weightItem.getWeight() >= 20;
    }

    public final void sendWeight() {
        // Uses the measured weight if there is one, otherwise the profile weight. Both are scaled
        // by 1000 to match buildWeightFrame.
        writeFrame(buildWeightFrame(weightItem.getWeight() > 0 ? (int) (weightItem.getWeight() * 1000) : (int) (UserInfoManager.getWeight() * 1000)));
    }

    public void sendPrimaryCommand() {
        HeartDeviceControlHelper.enableScaleNotify(device);
    }

    public void sendSecondaryCommand() {
        // Enables notifications on characteristic fff4 of service fff0 by writing the standard
        // 2902 client configuration descriptor. parseXingHaiFrame delivers only frames from fff4.
        BleControlManager.getInstance().enableNotify(device, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff4-0000-1000-8000-00805f9b34fb", "00002902-0000-1000-8000-00805f9b34fb");
    }

    public void writeFrame(byte[] frame) {
        HeartDeviceControlHelper.writeScaleCommand(device, frame);
    }


}
