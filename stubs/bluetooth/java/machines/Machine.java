/*
 * Stand-in for one Bluetooth LE peripheral, built on Robolectric's Bluetooth shadows: it is
 * advertised to the phone's scanner, accepts a GATT link, offers its services, answers reads from
 * its characteristic values, hears the app's writes and sends notifications on the characteristics
 * the app subscribed to. The machines (Treadmill, RowingMachine, Elliptical, HeartRateBand,
 * WeightScale) add their protocol on top.
 */
package machines;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.shadows.ShadowBluetoothGatt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public abstract class Machine {
    public static final UUID CLIENT_CONFIG = uuid16(0x2902);
    /**
     * The fitness machine service and its training status, shared by the treadmill, the rowing
     * machine and the elliptical.
     */
    public static final UUID FITNESS_MACHINE = uuid16(0x1826);
    public static final UUID TRAINING_STATUS = uuid16(0x2AD3);
    public static final int STATUS_IDLE = 0x01;
    public static final int STATUS_MANUAL = 0x0D;

    public final String mac;
    public final String name;
    public BluetoothDevice device;
    public final List<BluetoothGattService> services = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The gatt of the current link and the app's callback behind it; null while unlinked.
     */
    public BluetoothGatt gatt;
    public BluetoothGattCallback appCallback;
    public final Set<UUID> subscribed = new HashSet<>();
    public long lastTick;

    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (gatt == null) return;
            long now = SystemClock.uptimeMillis();
            onTick((now - lastTick) / 1000.0);
            lastTick = now;
            handler.postDelayed(this, 1000);
        }
    };

    public Machine(String mac, String name) {
        this.mac = mac;
        this.name = name;
    }

    /**
     * The advertising data: AD structures of length, type, data.
     */
    public abstract byte[] advertisement();

    /**
     * A write the app made, with the bytes it wrote.
     */
    public abstract void onWrite(UUID characteristic, byte[] value);

    /**
     * Called once a second while linked, with the seconds since the last call.
     */
    public void onTick(double seconds) {
    }

    public void onLinkUp() {
    }

    public void onLinkDown() {
    }

    public void onSubscribed(UUID characteristic) {
    }

    /**
     * Makes the device known to the adapter and puts its advertisement in the scanner's results.
     */
    public final void switchOn(BluetoothAdapter adapter) {
        device = adapter.getRemoteDevice(mac);
        shadowOf(device).setName(name);
        // a device that offers only LE has no class of device to tell
        shadowOf(device).setBluetoothClass(new BluetoothClass(BluetoothClass.Device.Major.UNCATEGORIZED));
        shadowOf(device).setGattConnectionInterceptor(this::onNewGattConnection);
        ScanRecord record = ScanRecord.parseFromBytes(advertisement());
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(device, record, -55, SystemClock.elapsedRealtimeNanos()));
    }

    /**
     * connectGatt came from the app: the link comes up a little later, as over the air.
     */
    public final void onNewGattConnection(BluetoothGatt newGatt) {
        ShadowBluetoothGatt shadow = shadowOf(newGatt);
        for (BluetoothGattService service : services) {
            shadow.addDiscoverableService(service);
            for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                if ((characteristic.getProperties() & (BluetoothGattCharacteristic.PROPERTY_NOTIFY
                        | BluetoothGattCharacteristic.PROPERTY_INDICATE)) != 0) {
                    shadow.allowCharacteristicNotification(characteristic);
                }
            }
        }
        BluetoothGattCallback callback = shadow.getGattCallback();
        shadow.setGattCallback(new Link(newGatt, callback));
        handler.postDelayed(() -> {
            if (shadow.isClosed()) return;
            linkUp(newGatt, callback);
            shadow.notifyConnection(mac);
        }, 300);
    }

    public final void linkUp(BluetoothGatt newGatt, BluetoothGattCallback callback) {
        gatt = newGatt;
        appCallback = callback;
        subscribed.clear();
        BluetoothMachines.setConnected(device, true);
        lastTick = SystemClock.uptimeMillis();
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, 1000);
        onLinkUp();
    }

    public final void linkDown(BluetoothGatt oldGatt) {
        if (gatt != oldGatt) return;
        gatt = null;
        appCallback = null;
        subscribed.clear();
        handler.removeCallbacks(tick);
        BluetoothMachines.setConnected(device, false);
        onLinkDown();
    }

    /**
     * Sends a notification if the app subscribed to it. Each one carries its own characteristic
     * object, so a later value can't overwrite one still queued in the app.
     */
    public final void notify(UUID uuid, byte[] value) {
        if (gatt == null || !subscribed.contains(uuid)) return;
        BluetoothGattCharacteristic sent = new BluetoothGattCharacteristic(uuid, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        sent.setValue(value);
        appCallback.onCharacteristicChanged(gatt, sent);
    }

    /**
     * Sets the value that the next read of the characteristic answers.
     */
    public final void setTrainingStatus(int status) {
        byte[] value = {0x01, (byte) status};
        setValue(TRAINING_STATUS, value);
        notify(TRAINING_STATUS, value);
    }

    public final void setValue(UUID uuid, byte[] value) {
        for (BluetoothGattService service : services) {
            BluetoothGattCharacteristic characteristic = service.getCharacteristic(uuid);
            if (characteristic != null) {
                characteristic.setValue(value);
            }
        }
    }

    public final BluetoothGattService addService(UUID uuid) {
        BluetoothGattService service = new BluetoothGattService(uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        services.add(service);
        return service;
    }

    public static BluetoothGattCharacteristic addCharacteristic(BluetoothGattService service, UUID uuid, int properties) {
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(uuid, properties,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
        if ((properties & (BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_INDICATE)) != 0) {
            characteristic.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                    BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        }
        service.addCharacteristic(characteristic);
        return characteristic;
    }

    public static UUID uuid16(int shortUuid) {
        return UUID.fromString(String.format("%08x-0000-1000-8000-00805f9b34fb", shortUuid));
    }

    public static void putUint16(byte[] frame, int offset, int value) {
        frame[offset] = (byte) value;
        frame[offset + 1] = (byte) (value >> 8);
    }

    public static void putUint24(byte[] frame, int offset, int value) {
        putUint16(frame, offset, value);
        frame[offset + 2] = (byte) (value >> 16);
    }

    public static int uint16(byte[] value, int offset) {
        return (value[offset] & 0xFF) | (value[offset + 1] & 0xFF) << 8;
    }

    /**
     * The app's callback behind the shadow gatt: everything is passed on, and the machine hears
     * the link state, the writes and the subscriptions on the way.
     */
    public class Link extends BluetoothGattCallback {
        public final BluetoothGatt linkGatt;
        public final BluetoothGattCallback app;

        public Link(BluetoothGatt linkGatt, BluetoothGattCallback app) {
            this.linkGatt = linkGatt;
            this.app = app;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                linkDown(linkGatt);
            }
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
            app.onCharacteristicRead(g, characteristic, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            app.onCharacteristicRead(g, characteristic, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            byte[] value = characteristic.getValue() == null ? new byte[0] : characteristic.getValue().clone();
            app.onCharacteristicWrite(g, characteristic, status);
            if (gatt == linkGatt) {
                UUID uuid = characteristic.getUuid();
                // the machine works the command out a moment after the write response
                handler.postDelayed(() -> {
                    if (gatt == linkGatt) onWrite(uuid, value);
                }, 50);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            app.onCharacteristicChanged(g, characteristic);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            if (gatt == linkGatt && CLIENT_CONFIG.equals(descriptor.getUuid())) {
                UUID uuid = descriptor.getCharacteristic().getUuid();
                byte[] value = descriptor.getValue();
                if (value != null && (Arrays.equals(value, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)
                        || Arrays.equals(value, BluetoothGattDescriptor.ENABLE_INDICATION_VALUE))) {
                    subscribed.add(uuid);
                    handler.post(() -> onSubscribed(uuid));
                } else {
                    subscribed.remove(uuid);
                }
            }
            app.onDescriptorWrite(g, descriptor, status);
        }

        @Override
        public void onDescriptorRead(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            app.onDescriptorRead(g, descriptor, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            app.onMtuChanged(g, mtu, status);
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt g, int rssi, int status) {
            app.onReadRemoteRssi(g, rssi, status);
        }
    }
}
