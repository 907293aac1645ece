/*
 * Stand-in for an HW rowing machine (fitness machine service 1826), as HWRowingMachineController
 * reads it: while the person rows (BluetoothMachines.row), rower data (2AD1) reports every second
 * the stroke rate and count, the workout's average stroke rate, distance, average pace, average
 * power, energy and elapsed time worked out from the strokes; the training status (2AD3) turns to workout with the first stroke and back to idle
 * after 5 s without one, and a new workout counts from zero again.
 */
package machines;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.util.UUID;

public class RowingMachine extends Machine {
    public static final UUID ROWER_DATA = uuid16(0x2AD1);

    /**
     * Metres the boat runs per stroke, and seconds without a stroke before the machine goes idle.
     */
    public static final double METRES_PER_STROKE = 9;
    public static final double IDLE_SECONDS = 5;

    /**
     * Set by the person: strokes a minute.
     */
    public int strokeRate = 24;

    public boolean workout = false;
    public double strokes = 0;
    public double distance = 0;
    public double elapsed = 0;
    public double energy = 0;
    public double work = 0;
    public double still = 0;

    public RowingMachine(String mac, String name) {
        super(mac, name);
        BluetoothGattService service = addService(FITNESS_MACHINE);
        addCharacteristic(service, ROWER_DATA, BluetoothGattCharacteristic.PROPERTY_NOTIFY);
        addCharacteristic(service, TRAINING_STATUS, BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_NOTIFY);
        setValue(TRAINING_STATUS, new byte[]{0x01, STATUS_IDLE});
    }

    @Override
    public byte[] advertisement() {
        return new byte[]{0x02, 0x01, 0x06, 0x03, 0x03, 0x26, 0x18};
    }

    @Override
    public void onWrite(UUID characteristic, byte[] value) {
    }

    @Override
    public void onTick(double seconds) {
        if (strokeRate > 0) {
            if (!workout) {
                workout = true;
                strokes = 0;
                distance = 0;
                elapsed = 0;
                energy = 0;
                work = 0;
                setTrainingStatus(STATUS_MANUAL);
            }
            still = 0;
            strokes += strokeRate / 60.0 * seconds;
            distance += strokeRate / 60.0 * seconds * METRES_PER_STROKE;
            elapsed += seconds;
            energy += power() * seconds * 4 / 4184 + seconds * 0.3 / 60;
            work += power() * seconds;
            notify(ROWER_DATA, data());
        } else if (workout) {
            still += seconds;
            if (still >= IDLE_SECONDS) {
                workout = false;
                setTrainingStatus(STATUS_IDLE);
            }
        }
    }

    /**
     * Watts from the boat speed: 2.80 / (seconds per metre)^3.
     */
    public final int power() {
        double metresPerSecond = strokeRate / 60.0 * METRES_PER_STROKE;
        return (int) (2.80 * metresPerSecond * metresPerSecond * metresPerSecond);
    }

    /**
     * Flags 0x0956: stroke rate (0.5 /min) and count, average stroke rate (0.5 /min), total
     * distance, average pace (seconds per 500 m), average power, energy, elapsed time; the averages
     * over the workout so far.
     */
    public final byte[] data() {
        byte[] frame = new byte[20];
        double time = Math.max(elapsed, 1);
        putUint16(frame, 0, 0x0956);
        frame[2] = (byte) (strokeRate * 2);
        putUint16(frame, 3, (int) strokes);
        frame[5] = (byte) (strokes / time * 60 * 2);
        putUint24(frame, 6, (int) distance);
        putUint16(frame, 9, distance > 0 ? (int) (elapsed / distance * 500) : 0);
        putUint16(frame, 11, (int) (work / time));
        putUint16(frame, 13, (int) energy);
        putUint16(frame, 15, (int) (energy / time * 3600));
        frame[17] = (byte) (energy / time * 60);
        putUint16(frame, 18, (int) elapsed);
        return frame;
    }
}
