/*
 * Stand-in for the body fat scale, as WeightScallControl drives it over service F000EFE0: the app
 * writes the user's frame (0xCA 0x11 ..., sex and age, height, last weight) to EFE1, and 2 s later,
 * once the person stands still on it, the scale notifies on EFE3 one weighing: a 19-byte frame
 * with the weight and the body fat, water, muscle, metabolic rate, visceral fat and bone worked out
 * from that weight and the user's sex, age and height, closed by the XOR of its bytes 1 to 17.
 */
package machines;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.util.UUID;

public class WeightScale extends Machine {
    public static final UUID SCALE = UUID.fromString("f000efe0-0451-4000-0000-00000000b000");
    public static final UUID SCALE_WRITE = UUID.fromString("f000efe1-0451-4000-0000-00000000b000");
    public static final UUID SCALE_NOTIFY = UUID.fromString("f000efe3-0451-4000-0000-00000000b000");
    public static final long SETTLE_MILLIS = 2000;
    /**
     * Whom the scale weighs when neither the person nor the app gives a weight.
     */
    public static final double DEFAULT_WEIGHT = 70;

    /**
     * Set by the person: what they weigh; 0 means what the app's frame says.
     */
    public double personWeight = 0;
    public boolean weighed = false;

    public WeightScale(String mac, String name) {
        super(mac, name);
        BluetoothGattService service = addService(SCALE);
        addCharacteristic(service, SCALE_WRITE, BluetoothGattCharacteristic.PROPERTY_WRITE);
        addCharacteristic(service, SCALE_NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY);
    }

    @Override
    public byte[] advertisement() {
        return new byte[]{0x02, 0x01, 0x06, 0x03, 0x03, (byte) 0xE0, (byte) 0xEF};
    }

    @Override
    public void onLinkUp() {
        weighed = false;
    }

    @Override
    public void onWrite(UUID characteristic, byte[] value) {
        if (!SCALE_WRITE.equals(characteristic) || value.length < 20 || (value[0] & 0xFF) != 0xCA || weighed) return;
        weighed = true;
        boolean male = (value[15] & 0x80) != 0;
        int age = value[15] & 0x7F;
        int height = value[16] & 0xFF;
        double appWeight = ((value[17] & 0xFF) << 8 | (value[18] & 0xFF)) / 10.0;
        double weight = personWeight > 0 ? personWeight : appWeight > 0 ? appWeight : DEFAULT_WEIGHT;
        handler.postDelayed(() -> notify(SCALE_NOTIFY, weighing(weight, male, age, height)), SETTLE_MILLIS);
    }

    public static byte[] weighing(double weight, boolean male, int age, int height) {
        double metres = height > 0 ? height / 100.0 : 1.70;
        double bmi = weight / (metres * metres);
        double fat = Math.max(5, Math.min(60, 1.2 * bmi + 0.23 * age - 10.8 * (male ? 1 : 0) - 5.4));
        double water = (100 - fat) * 0.73;
        double muscle = weight * (1 - fat / 100) * 0.75;
        double metabolicRate = 10 * weight + 6.25 * metres * 100 - 5 * age + (male ? 5 : -161);
        double visceral = Math.max(1, (bmi - 13) / 1.5);
        double bone = weight * 0.04;
        byte[] frame = new byte[19];
        frame[0] = (byte) 0xCA;
        frame[1] = 0x11;
        frame[2] = 0x0E;
        frame[3] = 0x01;
        frame[4] = 0x01;
        putUint16BigEndian(frame, 5, (int) Math.round(weight * 10));
        putUint16BigEndian(frame, 7, (int) Math.round(fat * 10));
        putUint16BigEndian(frame, 9, (int) Math.round(water * 10));
        putUint16BigEndian(frame, 11, (int) Math.round(muscle * 10));
        putUint16BigEndian(frame, 13, (int) Math.round(metabolicRate));
        putUint16BigEndian(frame, 15, (int) Math.round(visceral * 10));
        frame[17] = (byte) Math.round(bone * 10);
        byte check = 0;
        for (int i = 1; i < 18; i++) {
            check ^= frame[i];
        }
        frame[18] = check;
        return frame;
    }

    public static void putUint16BigEndian(byte[] frame, int offset, int value) {
        frame[offset] = (byte) (value >> 8);
        frame[offset + 1] = (byte) value;
    }
}
