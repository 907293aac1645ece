/*
 * Stand-in for an elliptical (cross trainer, fitness machine service 1826), as
 * HWEllipticalController drives it: its control point 2AD9 takes start (07), stop (08 01) and the
 * resistance level (04, 0.1 units); while a session runs the person pedals
 * (BluetoothMachines.pedal) and cross trainer data (2ACE) reports every second the speed,
 * distance, step rate (two steps a turn), the running count of turns (0.1 units) and the
 * resistance; the training status (2AD3) and the resistance range (2AD6) answer reads.
 */
package machines;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.util.UUID;

public class Elliptical extends Machine {
    public static final UUID CROSS_TRAINER_DATA = uuid16(0x2ACE);
    public static final UUID RESISTANCE_RANGE = uuid16(0x2AD6);
    public static final UUID CONTROL_POINT = uuid16(0x2AD9);

    /**
     * Metres a pedal turn carries the person, and the resistance range in 0.1 units.
     */
    public static final double METRES_PER_TURN = 1.57;
    public static final int MIN_RESISTANCE = 10, MAX_RESISTANCE = 240;

    /**
     * Set by the person: pedal turns a minute while a session runs.
     */
    public int cadence = 70;

    public boolean session = false;
    public int resistance = MIN_RESISTANCE;
    /**
     * The machine's own counters, kept from switch-on like an odometer.
     */
    public double turns = 0;
    public double distance = 0;
    public double sessionTurns = 0;
    public double sessionSeconds = 0;

    public Elliptical(String mac, String name) {
        super(mac, name);
        BluetoothGattService service = addService(FITNESS_MACHINE);
        addCharacteristic(service, CROSS_TRAINER_DATA, BluetoothGattCharacteristic.PROPERTY_NOTIFY);
        addCharacteristic(service, TRAINING_STATUS, BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_NOTIFY);
        addCharacteristic(service, RESISTANCE_RANGE, BluetoothGattCharacteristic.PROPERTY_READ);
        addCharacteristic(service, CONTROL_POINT, BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_INDICATE);
        byte[] range = new byte[6];
        putUint16(range, 0, MIN_RESISTANCE);
        putUint16(range, 2, MAX_RESISTANCE);
        putUint16(range, 4, 10);
        setValue(RESISTANCE_RANGE, range);
        setValue(TRAINING_STATUS, new byte[]{0x01, STATUS_IDLE});
    }

    @Override
    public byte[] advertisement() {
        return new byte[]{0x02, 0x01, 0x06, 0x03, 0x03, 0x26, 0x18};
    }

    @Override
    public void onWrite(UUID characteristic, byte[] value) {
        if (!CONTROL_POINT.equals(characteristic) || value.length == 0) return;
        int opCode = value[0] & 0xFF;
        int result = 0x01;
        switch (opCode) {
            case 0x04:
                if (value.length < 2) {
                    result = 0x03;
                    break;
                }
                resistance = Math.max(MIN_RESISTANCE, Math.min(MAX_RESISTANCE, value[1] & 0xFF));
                break;
            case 0x07:
                if (!session) {
                    session = true;
                    sessionTurns = 0;
                    sessionSeconds = 0;
                    setTrainingStatus(STATUS_MANUAL);
                }
                break;
            case 0x08:
                if (session) {
                    session = false;
                    setTrainingStatus(STATUS_IDLE);
                }
                break;
            default:
                result = 0x02;
                break;
        }
        notify(CONTROL_POINT, new byte[]{(byte) 0x80, (byte) opCode, (byte) result});
    }

    @Override
    public void onLinkDown() {
        // the session ends with the link to the app that started it
        session = false;
        setTrainingStatus(STATUS_IDLE);
    }

    public final int pedalling() {
        return session ? cadence : 0;
    }

    @Override
    public void onTick(double seconds) {
        double newTurns = pedalling() / 60.0 * seconds;
        turns += newTurns;
        distance += newTurns * METRES_PER_TURN;
        if (session) {
            sessionTurns += newTurns;
            sessionSeconds += seconds;
        }
        notify(CROSS_TRAINER_DATA, data());
    }

    /**
     * Flags 0x00009C: speed (0.01 km/h), total distance, step rate and its average (steps a minute,
     * two a pedal turn), turn count (0.1 units), resistance level (0.1 units).
     */
    public final byte[] data() {
        byte[] frame = new byte[16];
        putUint16(frame, 0, 0x009C);
        putUint16(frame, 3, (int) (pedalling() * METRES_PER_TURN * 60 / 10));
        putUint24(frame, 5, (int) distance);
        putUint16(frame, 8, 2 * pedalling());
        putUint16(frame, 10, sessionSeconds > 0 ? (int) (2 * sessionTurns * 60 / sessionSeconds) : 0);
        putUint16(frame, 12, (int) (turns * 10) & 0xFFFF);
        putUint16(frame, 14, resistance);
        return frame;
    }
}
