/*
 * Stand-in for the fitness machines the app drives over Bluetooth LE, which can't be had here: an
 * FTMS treadmill, a rowing machine, an elliptical, a heart-rate band and a weight scale, built on
 * Robolectric's Bluetooth shadows. switchOn turns the phone's Bluetooth on and puts the five
 * machines in range; the start calls it inside the Robolectric sandbox. The person using them is
 * set here too: how fast they row and pedal, and what they weigh on the scale.
 */
package machines;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanResult;
import android.content.Context;

import org.robolectric.shadows.ShadowBluetoothManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class BluetoothMachines {
    public static BluetoothManager manager;
    public static final List<Machine> machines = new ArrayList<>();
    public static final Set<BluetoothDevice> connected = new LinkedHashSet<>();

    public static Treadmill treadmill;
    public static RowingMachine rowingMachine;
    public static Elliptical elliptical;
    public static HeartRateBand heartRateBand;
    public static WeightScale weightScale;

    public static void switchOn(Application app) {
        manager = (BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager.getAdapter();
        shadowOf(adapter).setEnabled(true);
        treadmill = new Treadmill("C0:4E:54:00:00:01", "Chitu-A1");
        rowingMachine = new RowingMachine("C0:4E:54:00:00:02", "Chitu-R1H");
        elliptical = new Elliptical("C0:4E:54:00:00:03", "Chitu-E1");
        heartRateBand = new HeartRateBand("C0:4E:54:00:00:04", "Chitu ba");
        weightScale = new WeightScale("C0:4E:54:00:00:05", "WeightScale");
        machines.clear();
        machines.add(rowingMachine);
        machines.add(treadmill);
        machines.add(elliptical);
        machines.add(heartRateBand);
        machines.add(weightScale);
        // a scan hears them in this order every time (the shadow keeps its results in a hash set)
        ReflectionHelpers.setField(shadowOf(adapter.getBluetoothLeScanner()), "scanResults", new LinkedHashSet<ScanResult>());
        for (Machine machine : machines) {
            machine.switchOn(adapter);
        }
    }

    /**
     * Keeps the system's list of GATT links (what BluetoothManager.getConnectionState answers) in
     * step with the machines' links.
     */
    public static void setConnected(BluetoothDevice device, boolean linked) {
        if (linked) {
            connected.add(device);
        } else {
            connected.remove(device);
        }
        ShadowBluetoothManager.reset();
        for (BluetoothDevice linkedDevice : connected) {
            shadowOf(manager).addDevice(BluetoothProfile.GATT, BluetoothProfile.STATE_CONNECTED, linkedDevice);
        }
    }

    /**
     * The person on the rowing machine takes this many strokes a minute; 0 lets go of the handle.
     */
    public static void row(int strokesPerMinute) {
        rowingMachine.strokeRate = strokesPerMinute;
    }

    /**
     * The person on the elliptical pedals at this many turns a minute while a session runs; 0 stops.
     */
    public static void pedal(int turnsPerMinute) {
        elliptical.cadence = turnsPerMinute;
    }

    /**
     * The next weighing measures this many kilograms; 0 weighs whoever the app says is on it.
     */
    public static void stepOnScale(double kilograms) {
        weightScale.personWeight = kilograms;
    }

    /**
     * The text of the code printed on the treadmill, which the app's code scanner reads.
     */
    public static String treadmillCode() {
        return treadmill.code();
    }
}
