/*
 * Stand-in for an HW treadmill (manufacturer beacon 7D02010500FFFF, fitness machine service 1826),
 * as HWTreadMillController drives it: its control point 2AD9 takes request control (00), start or
 * resume (07), stop (08 01), pause (08 02), speed (02, 0.01 km/h) and incline (03, 0.1 %) and
 * acknowledges each on 2AD9 and, as a machine status change, on 2ADA; after a 3 s countdown the
 * belt runs at the commanded speed and treadmill data (2ACD) reports speed, distance, incline,
 * energy and elapsed time computed from it every second; the training status (2AD3) tells idle,
 * countdown and workout apart. The speed and incline ranges (2AD4, 2AD5) answer in the units the
 * controller reads them in. Writes to E54EAA57 switch the optical safety sensor and are answered on
 * E54EAA56; the unlock frame on D18D2C10 must carry the code printed on the machine (code()) before
 * it starts.
 */
package machines;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.util.Locale;
import java.util.UUID;

public class Treadmill extends Machine {
    public static final UUID TREADMILL_DATA = uuid16(0x2ACD);
    public static final UUID SPEED_RANGE = uuid16(0x2AD4);
    public static final UUID INCLINE_RANGE = uuid16(0x2AD5);
    public static final UUID CONTROL_POINT = uuid16(0x2AD9);
    public static final UUID MACHINE_STATUS = uuid16(0x2ADA);
    public static final UUID SENSOR_RESPONSE = UUID.fromString("e54eaa56-371b-476c-99a3-74d267e3edae");
    public static final UUID SENSOR_COMMAND = UUID.fromString("e54eaa57-371b-476c-99a3-74d267e3edae");
    public static final UUID UNLOCK = UUID.fromString("d18d2c10-c44c-11e8-a355-529269fb1459");

    public static final int STATUS_PRE_WORKOUT = 0x0E;

    public static final int IDLE = 0, COUNTDOWN = 1, RUNNING = 2, PAUSED = 3;

    /**
     * Speeds in 0.01 km/h, incline in 0.1 %, as on the control point.
     */
    public static final int MIN_SPEED = 100, MAX_SPEED = 1600, MAX_INCLINE = 150;
    public static final long COUNTDOWN_MILLIS = 3000;
    /**
     * Energy a runner spends per kilometre on the flat, in kcal.
     */
    public static final double KCAL_PER_KM = 62;

    public int state = IDLE;
    public boolean unlocked = false;
    public boolean sensorOn = true;
    public int speed = 0;
    public int targetSpeed = MIN_SPEED;
    public int incline = 0;
    public double distance = 0;
    public double elapsed = 0;
    public double energy = 0;

    public final Runnable countdownEnd = () -> {
        if (state == COUNTDOWN) {
            state = RUNNING;
            speed = targetSpeed;
            setTrainingStatus(STATUS_MANUAL);
        }
    };

    public Treadmill(String mac, String name) {
        super(mac, name);
        BluetoothGattService service = addService(FITNESS_MACHINE);
        addCharacteristic(service, TREADMILL_DATA, BluetoothGattCharacteristic.PROPERTY_NOTIFY);
        addCharacteristic(service, TRAINING_STATUS, BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_NOTIFY);
        addCharacteristic(service, SPEED_RANGE, BluetoothGattCharacteristic.PROPERTY_READ);
        addCharacteristic(service, INCLINE_RANGE, BluetoothGattCharacteristic.PROPERTY_READ);
        addCharacteristic(service, CONTROL_POINT, BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_INDICATE);
        addCharacteristic(service, MACHINE_STATUS, BluetoothGattCharacteristic.PROPERTY_NOTIFY);
        addCharacteristic(service, SENSOR_RESPONSE, BluetoothGattCharacteristic.PROPERTY_NOTIFY);
        addCharacteristic(service, SENSOR_COMMAND, BluetoothGattCharacteristic.PROPERTY_WRITE);
        addCharacteristic(service, UNLOCK, BluetoothGattCharacteristic.PROPERTY_WRITE);
        // the controller reads both ranges as plain little-endian min and max in its own units:
        // speed in 0.1 km/h, incline in %
        byte[] speedRange = new byte[4];
        putUint16(speedRange, 0, MIN_SPEED / 10);
        putUint16(speedRange, 2, MAX_SPEED / 10);
        setValue(SPEED_RANGE, speedRange);
        byte[] inclineRange = new byte[4];
        putUint16(inclineRange, 2, MAX_INCLINE / 10);
        setValue(INCLINE_RANGE, inclineRange);
        setValue(TRAINING_STATUS, new byte[]{0x01, STATUS_IDLE});
    }

    @Override
    public byte[] advertisement() {
        return new byte[]{0x02, 0x01, 0x06, 0x03, 0x03, 0x26, 0x18, 0x08, (byte) 0xFF, 0x7D, 0x02, 0x01, 0x05, 0x00,
                (byte) 0xFF, (byte) 0xFF};
    }

    /**
     * Six hex digits worked out from the machine's address, in the text its printed code holds.
     */
    public String code() {
        return "https://device.example/huawei?t=1&k=" + key();
    }

    public String key() {
        return String.format(Locale.ROOT, "%06X", mac.hashCode() & 0xFFFFFF);
    }

    @Override
    public void onWrite(UUID characteristic, byte[] value) {
        if (value.length == 0) return;
        if (CONTROL_POINT.equals(characteristic)) {
            onControl(value);
        } else if (SENSOR_COMMAND.equals(characteristic)) {
            onSensorCommand(value);
        } else if (UNLOCK.equals(characteristic)) {
            onUnlock(value);
        }
    }

    public final void onControl(byte[] value) {
        int opCode = value[0] & 0xFF;
        int result = 0x01;
        switch (opCode) {
            case 0x00:
                break;
            case 0x01:
                stopBelt();
                clearSession();
                break;
            case 0x02:
                if (value.length < 3) {
                    result = 0x03;
                    break;
                }
                targetSpeed = Math.max(MIN_SPEED, Math.min(MAX_SPEED, uint16(value, 1)));
                if (state == RUNNING) speed = targetSpeed;
                notify(MACHINE_STATUS, new byte[]{0x05, (byte) targetSpeed, (byte) (targetSpeed >> 8)});
                break;
            case 0x03:
                if (value.length < 3) {
                    result = 0x03;
                    break;
                }
                incline = Math.max(0, Math.min(MAX_INCLINE, (short) uint16(value, 1)));
                notify(MACHINE_STATUS, new byte[]{0x06, (byte) incline, (byte) (incline >> 8)});
                break;
            case 0x07:
                if (!unlocked) {
                    result = 0x05;
                } else if (state == IDLE) {
                    clearSession();
                    state = COUNTDOWN;
                    setTrainingStatus(STATUS_PRE_WORKOUT);
                    handler.postDelayed(countdownEnd, COUNTDOWN_MILLIS);
                    notify(MACHINE_STATUS, new byte[]{0x04});
                } else if (state == PAUSED) {
                    state = RUNNING;
                    speed = targetSpeed;
                    notify(MACHINE_STATUS, new byte[]{0x04});
                }
                break;
            case 0x08:
                if (value.length >= 2 && value[1] == 0x02) {
                    if (state == RUNNING || state == COUNTDOWN) {
                        handler.removeCallbacks(countdownEnd);
                        state = PAUSED;
                        speed = 0;
                        setTrainingStatus(STATUS_MANUAL);
                    }
                    notify(MACHINE_STATUS, new byte[]{0x02, 0x02});
                } else {
                    stopBelt();
                    notify(MACHINE_STATUS, new byte[]{0x02, 0x01});
                }
                break;
            default:
                result = 0x02;
                break;
        }
        notify(CONTROL_POINT, new byte[]{(byte) 0x80, (byte) opCode, (byte) result});
    }

    public final void stopBelt() {
        handler.removeCallbacks(countdownEnd);
        state = IDLE;
        speed = 0;
        setTrainingStatus(STATUS_IDLE);
    }

    public final void clearSession() {
        distance = 0;
        elapsed = 0;
        energy = 0;
    }

    /**
     * {09, 01, command, 00}: 2 switches the sensor on, 3 off, 6 asks; the answer carries 2 for on
     * and 3 for off.
     */
    public final void onSensorCommand(byte[] value) {
        if (value.length < 3 || value[0] != 0x09) return;
        if (value[2] == 0x02) {
            sensorOn = true;
        } else if (value[2] == 0x03) {
            sensorOn = false;
        }
        notify(SENSOR_RESPONSE, new byte[]{0x09, 0x01, value[2], (byte) (sensorOn ? 0x02 : 0x03)});
    }

    /**
     * {01, 00, then one byte per digit of the code}.
     */
    public final void onUnlock(byte[] value) {
        String key = key();
        if (value.length < 2 + key.length() || value[0] != 0x01) return;
        for (int i = 0; i < key.length(); i++) {
            if (value[2 + i] != Character.digit(key.charAt(i), 16)) return;
        }
        unlocked = true;
    }

    @Override
    public void onLinkDown() {
        // without its phone the treadmill stops the belt and locks again
        if (state != IDLE) stopBelt();
        unlocked = false;
    }

    @Override
    public void onTick(double seconds) {
        if (state == RUNNING) {
            double metres = speed / 100.0 / 3.6 * seconds;
            distance += metres;
            elapsed += seconds;
            energy += metres / 1000 * KCAL_PER_KM * (1 + incline / 100.0);
        }
        notify(TREADMILL_DATA, data());
    }

    /**
     * Flags 0x048C: speed, total distance, incline and ramp angle, expended energy, elapsed time.
     */
    public final byte[] data() {
        byte[] frame = new byte[18];
        putUint16(frame, 0, 0x048C);
        putUint16(frame, 2, speed);
        putUint24(frame, 4, (int) distance);
        putUint16(frame, 7, incline);
        putUint16(frame, 9, 0);
        putUint16(frame, 11, (int) energy);
        putUint16(frame, 13, (int) (speed / 100.0 * KCAL_PER_KM));
        frame[15] = (byte) (speed / 100.0 * KCAL_PER_KM / 60);
        putUint16(frame, 16, (int) elapsed);
        return frame;
    }
}
