/*
 * Stand-in for the G-fit heart-rate band ("Chitu ba"), as CTHeartDeviceController drives it: it
 * offers the band's services 190A (commands on 0001, data on 0002) and 190C (0006) and the standard
 * heart rate service 180D, and once the app subscribes to 2A37 it notifies the wearer's heart rate
 * every second. The rate rises from 68 at rest toward what the wearer's work on the other machines
 * asks (belt speed, strokes, pedal turns) and settles back when they stop.
 */
package machines;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.util.UUID;

public class HeartRateBand extends Machine {
    public static final UUID BAND_HEART = uuid16(0x190A);
    public static final UUID BAND_COMMAND = uuid16(0x0001);
    public static final UUID BAND_HEART_DATA = uuid16(0x0002);
    public static final UUID BAND_DATA = uuid16(0x190C);
    public static final UUID BAND_MOTION = uuid16(0x0006);
    public static final UUID HEART_RATE = uuid16(0x180D);
    public static final UUID HEART_RATE_MEASUREMENT = uuid16(0x2A37);

    public static final double RESTING = 68, MAXIMUM = 190;

    public double heartRate = RESTING;

    public HeartRateBand(String mac, String name) {
        super(mac, name);
        BluetoothGattService heart = addService(BAND_HEART);
        addCharacteristic(heart, BAND_COMMAND, BluetoothGattCharacteristic.PROPERTY_WRITE);
        addCharacteristic(heart, BAND_HEART_DATA, BluetoothGattCharacteristic.PROPERTY_NOTIFY);
        addCharacteristic(addService(BAND_DATA), BAND_MOTION, BluetoothGattCharacteristic.PROPERTY_NOTIFY);
        addCharacteristic(addService(HEART_RATE), HEART_RATE_MEASUREMENT, BluetoothGattCharacteristic.PROPERTY_NOTIFY);
    }

    @Override
    public byte[] advertisement() {
        return new byte[]{0x02, 0x01, 0x06, 0x03, 0x03, 0x0D, 0x18};
    }

    @Override
    public void onWrite(UUID characteristic, byte[] value) {
    }

    /**
     * The rate the wearer's current work holds the heart at.
     */
    public final double effortRate() {
        double rate = RESTING;
        Treadmill treadmill = BluetoothMachines.treadmill;
        if (treadmill != null) rate += treadmill.speed / 100.0 * 7 + treadmill.incline / 10.0 * 2;
        RowingMachine rower = BluetoothMachines.rowingMachine;
        if (rower != null && rower.gatt != null) rate += rower.strokeRate * 2;
        Elliptical elliptical = BluetoothMachines.elliptical;
        if (elliptical != null) rate += elliptical.pedalling() * 0.8 + elliptical.resistance / 10.0;
        return Math.min(MAXIMUM, rate);
    }

    @Override
    public void onTick(double seconds) {
        // the heart follows the work with a time constant of about 20 s
        heartRate += (effortRate() - heartRate) * Math.min(1, seconds / 20);
        notify(HEART_RATE_MEASUREMENT, new byte[]{0x00, (byte) Math.round(heartRate)});
    }
}
