/*
 * Drives StartRunManager.start through its pre-run checks against the shared
 * TreadmillControlHolder singleton. setUp makes every HTTP call fail at once, runs Rx io work on
 * the calling thread and puts the holder into a connected, standing-by CT2 state; each test then
 * changes only the field that decides the next branch. The first test follows a successful start
 * into CountDownActivity and checks that a stop or an error closes the countdown. The second walks
 * the failures in order: no connection, no HW lock key, safety key pulled, asleep. tearDown clears
 * the holder fields because the singleton outlives each test.
 */
package com.eldevik.treadmill.ui.sport.running;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.activity.start.CountDownActivity;
import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.ble.treadmill.TreadmillControlHolder;
import com.eldevik.treadmill.ctble.common.data.BleDevice;
import com.eldevik.treadmill.ctble.fastble.FastBleManager;
import com.eldevik.treadmill.data.constant.BleConstants;
import com.eldevik.treadmill.data.constant.TreadmillState;
import com.eldevik.treadmill.data.entity.device.TreadmillDeviceInfoManager;
import com.eldevik.treadmill.data.entity.treadmill.TreadmillErrorInfo;
import com.eldevik.treadmill.data.netRetrofit.RetrofitClient;
import com.eldevik.treadmill.data.process.sport.PlanModel;
import com.eldevik.treadmill.dialog.ScanCodeDialog;
import com.eldevik.treadmill.dialog.TreadmillPromptDialog;
import com.eldevik.treadmill.ui.bind.ConnectDeviceDialog;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartRunManagerTest {
    /**
     * One address serves as the fake remote device and as the key for the bound-model, lock-key
     * and connected-device preferences, so these lookups all match.
     */
    private static final String MAC = "C0:11:22:33:44:55";
    /**
     * The same singleton that StartRunManager and CountDownActivity read, so fields set here steer
     * their checks.
     */
    private final TreadmillControlHolder holder = TreadmillControlHolder.getInstance();
    private FragmentActivity activity;

    @Before
    public void setUp() {
        RetrofitClient client = new RetrofitClient();
        // The interceptor throws before any request is sent, so every Retrofit call fails offline
        // instead of waiting on a server.
        client.retrofit = client.retrofit.newBuilder().client(new OkHttpClient.Builder()
                .addInterceptor(chain -> { throw new IOException("offline test"); }).build()).build();
        RetrofitClient.instance = client;
        // Trampoline runs io-scheduled work on the calling thread, so results are already
        // delivered when idle() returns.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        TreadmillDeviceInfoManager.getInstance().clearDeviceInfo();
        // Without an enabled adapter the start checks could stop at Bluetooth before reaching the
        // states these tests need.
        shadowOf(FastBleManager.getInstance().bluetoothAdapter).setEnabled(true);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A connected CT2 treadmill whose model was chosen, standing by.
        holder.connected = true;
        holder.model = BleConstants.TREAD_MILL_MODEL.CT_2;
        holder.device = new BleDevice(FastBleManager.getInstance().bluetoothAdapter.getRemoteDevice(MAC), -50, new byte[0]);
        holder.state = new TreadmillState(TreadmillState.STANDBY);
        holder.controller = null;
        // Records a chosen model for this address; the model check would otherwise fail before the
        // start command.
        AppPreferenceManager.markDeviceBindModel(MAC);
    }

    @After
    public void tearDown() {
        holder.connected = false;
        holder.device = null;
        holder.model = null;
        holder.state = null;
        holder.externalInfoCallBack = null;
        RxJavaPlugins.reset();
    }

    @Test
    public void readyTreadmillStartsAndTheCountdownOpensWhenTheBeltPrepares() {
        PlanModel plan = new PlanModel(60, 0);
        // The plan is built with 60 as its first argument, and the countdown's extra later reports
        // 60 as the current action's speed.
        StartRunManager.getInstance().start(activity, StartRunManager.RunType.Free, plan);
        idle();
        // Start alone opens nothing; the countdown waits for the treadmill's state report.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The treadmill reports "preparing to run" after the start command.
        holder.internalInfoCallBack.onStateChanged(new TreadmillState(TreadmillState.PREPARE_RUNNING));
        // getNextStartedActivity consumes the intent, so it is read once and reused below.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CountDownActivity.class.getName(), next.getComponent().getClassName());
        PlanModel sent = next.getParcelableExtra("KEY_START_PLAN_MODEL");
        assertEquals(60, sent.getCurrentAction().getSpeed());

        // The belt stops during the countdown, or the treadmill reports an error: the countdown
        // closes instead of opening the run screen.
        ActivityController<CountDownActivity> countdown = Robolectric.buildActivity(CountDownActivity.class, next).setup();
        holder.internalInfoCallBack.onStateChanged(new TreadmillState(TreadmillState.STOP));
        assertTrue(countdown.get().isFinishing());
        countdown.destroy();
        countdown = Robolectric.buildActivity(CountDownActivity.class, next).setup();
        // Any error report is enough here; the test only checks that the countdown finishes.
        holder.internalInfoCallBack.onErrorInfo(new TreadmillErrorInfo(3, 1));
        assertTrue(countdown.get().isFinishing());
        countdown.destroy();
    }

    @Test
    public void eachFailedCheckShowsItsOwnStepInsteadOfStarting() {
        PlanModel plan = new PlanModel(60, 0);
        // Not connected: the connect dialog.
        holder.connected = false;
        StartRunManager.getInstance().start(activity, StartRunManager.RunType.Free, plan);
        idle();
        assertTrue(shown(ConnectDeviceDialog.class));

        // HW treadmill without a stored lock key: the scan-code dialog.
        holder.connected = true;
        holder.model = BleConstants.TREAD_MILL_MODEL.HW;
        StartRunManager.getInstance().start(activity, StartRunManager.RunType.Free, plan);
        idle();
        assertTrue(shown(ScanCodeDialog.class));
        // its prompt, the thing to tap, sits on a panel as wide as most of the screen
        View scan = find(ScanCodeDialog.class).getView();
        assertNotNull(scan.getBackground());
        // Half the decor width is the lower bound, tying the panel's size to the window and not to
        // a fixed pixel value.
        assertTrue(scan.getWidth() > activity.getWindow().getDecorView().getWidth() / 2);

        // Safety key pulled: a prompt, and no run screen.
        AppPreferenceManager.setHwLockKey(MAC, "123456");
        AppPreferenceManager.setConnectedDeviceMac(MAC);
        holder.state = new TreadmillState(TreadmillState.SAFETY_SWITCH_ABSCISSION);
        StartRunManager.getInstance().start(activity, StartRunManager.RunType.Free, plan);
        idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof TreadmillPromptDialog);
        assertEquals("Safety key off", promptTitle());
        // Nothing was started, so the queue of started activities is still empty.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Asleep: its own prompt.
        holder.state = new TreadmillState(TreadmillState.SLEEP);
        StartRunManager.getInstance().start(activity, StartRunManager.RunType.Free, plan);
        idle();
        assertEquals("Treadmill asleep", promptTitle());
    }

    private String promptTitle() {
        // Reads the title of the most recent dialog; if no dialog was shown, getLatestDialog
        // returns null and this throws.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.prompt_title_text_view)).getText().toString();
    }

    private boolean shown(Class<?> type) {
        return find(type) != null;
    }

    /**
     * Returns the first fragment of the given type on the activity's manager, or null. Dialogs
     * from earlier start calls stay in that list, so a later match can be an older instance.
     */
    private Fragment find(Class<?> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        return null;
    }

    private void idle() {
        // Runs everything posted to the main looper, such as fragment transactions and posted
        // checks, before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
