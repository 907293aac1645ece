/*
 * Drives the app under Robolectric as a phone and its user would, using commands read from
 * standard input. run sets up the platform's services, launches the launcher activity and then
 * loops: command acts on the top screen, then settle runs the main looper. In settle, startNext
 * and closeFinished keep the activity stack in step with what the app started or finished, and
 * printScreen then prints the visible view tree. waitFor lets simulated time pass in 50 ms steps,
 * driving the looper, the walker's GPS fixes and frame drawing together. The stack, launcher and
 * looper are shared by all of these, so launcher must be set before the first settle.
 */
package com.eldevik.treadmill.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.umeng.message.PushAgent;
import com.umeng.message.UHandler;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import machines.BluetoothMachines;

/**
 * Plays the phone for the app: launches its launcher activity, starts each activity the app asks
 * for on top of the one below, returns finished ones' results, answers permission requests as
 * Allow, and runs the user's commands from standard input, one a line (README "Running the app").
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Phone {
    /**
     * The platform's permission-request action and its extras: startNext recognises a
     * requestPermissions call by this action, and allow answers with the same extra keys.
     */
    private static final String REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
    private static final String PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static final String PERMISSION_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";
    /**
     * One slice of simulated time in waitFor: each slice advances the looper, moves the walker and
     * draws a frame, so wait 1.5 runs 30 slices.
     */
    private static final long STEP_MS = 50;

    /** An activity of the stack, with the intent it was started with and who asked for its result. */
    private static class Task {
        ActivityController<? extends Activity> controller;
        Intent intent;
        /**
         * -1 for an activity started without asking for a result; answer and closeFinished send a
         * result only when it is 0 or more.
         */
        int requestCode;
        /**
         * The task that asked for the result; closeFinished delivers the result to it only while
         * it is still on the stack.
         */
        Task caller;
        /**
         * Set when launch stopped this task because another covered it, so it is not stopped twice
         * and closeFinished restarts it on the way back.
         */
        boolean stopped;

        Activity activity() {
            return controller.get();
        }
    }

    /**
     * Bottom first; top() is the last element, and an empty stack ends the command loop.
     */
    private final List<Task> stack = new ArrayList<>();
    private Application app;
    /**
     * The first activity started; startNext reads every newly started intent from this activity's
     * shadow.
     */
    private Activity launcher;
    private ShadowLooper looper;
    /**
     * How many of the application's shown toasts have been printed, so each toast prints once.
     */
    private int toastsSeen;
    /**
     * Offscreen bitmap reused by drawFrame; replaced only when a window's size differs from it.
     */
    private Bitmap frame;
    /** Where the phone is (the GPS's fix) and how fast its user walks. */
    private double latitude = 59.9139;
    private double longitude = 10.7522;
    /**
     * Set by the walk command; at 0 the position stays put, but fixes still go out each second.
     */
    private double walkKmh;
    /**
     * Milliseconds until move sends the next fix; starting at 0, the first step of the first wait
     * sends one at once.
     */
    private long fixDueMs;

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        looper = shadowOf(Looper.getMainLooper());
        // Exceptions escaping on any other thread are printed in crash's format, the same way as
        // main-thread ones.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash("in " + thread.getName(), e));
        // a view's animation runs as it is drawn (wait draws the frames) and ends through the view,
        // not through Robolectric's runner, which tells only the animation's own listener
        ShadowView.setUseRealViewAnimations(true);
        System.out.println("application " + app.getClass().getName() + ", locale " + Locale.getDefault()
                + ", backend " + System.getProperty("backend", "(none)"));
        BluetoothMachines.switchOn(app);
        // the phone plays any sound file the app hands it, for its length
        ShadowMediaPlayer.setMediaInfoProvider(source ->
                new ShadowMediaPlayer.MediaInfo(soundLength(ReflectionHelpers.getField(source, "dataSource")), 0));
        // the GPS is on and its fixes reach the platform's location service, which the location SDK's service reads
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setLocationEnabled(true);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Registered before the launcher starts, so a bind made while the first activity is being
        // set up already finds the service.
        bindable("com.amap.api.location.APSService");
        System.out.println("the treadmill's code label reads: " + BluetoothMachines.treadmillCode());
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // resolveActivity finds the manifest's launcher activity, whose name becomes the intent's
        // explicit component, which launch loads by class name.
        ResolveInfo home = app.getPackageManager().resolveActivity(main, 0);
        main.setComponent(new ComponentName(app.getPackageName(), home.activityInfo.name))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setPackage(null);
        // Request code -1 and no caller: the launcher asks for no result.
        launch(main, -1, null);
        // Kept before the first settle, because startNext reads started intents from this
        // activity's shadow.
        launcher = top().activity();
        settle();
        printScreen();

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        // One command per line until end of input or quit; blank lines and lines starting with #
        // are skipped without printing a screen.
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println();
            System.out.println("> " + line);
            // Splits off the command word; e.g. tap "Start run" gives tap and "Start run", with
            // the quotes kept so find searches by text.
            String[] words = line.split("\\s+", 2);
            String rest = words.length > 1 ? words[1].trim() : "";
            if (words[0].equals("quit")) {
                break;
            }
            try {
                // A refused command prints only its error; no settle and no screen follow.
                if (!command(words[0], rest)) {
                    continue;
                }
            } catch (Throwable e) {
                // A command that throws is reported, and the loop still settles and prints the
                // screen, since the app may have changed before the throw.
                crash("running \"" + line + "\"", e);
            }
            settleSafely();
            printScreen();
            // Ends once closeFinished has removed the last activity, e.g. after back finishes the
            // launcher.
            if (stack.isEmpty()) {
                System.out.println("the app has closed its last screen");
                break;
            }
        }
        System.out.flush();
    }

    /** Runs one command; false where it was refused (an error is printed and no screen follows). */
    private boolean command(String name, String rest) throws Exception {
        switch (name) {
            case "screen":
                // Does nothing itself; the loop's settle and printScreen that follow do the work.
                return true;
            case "shot":
                return shot(unquote(rest));
            case "tap": {
                View view = find(rest);
                // find prints its own error and returns null, so a missing view just refuses.
                return view != null && tap(view, rest);
            }
            case "type": {
                // The target keeps its quotes so its length can be cut off rest; e.g. rest "Code"
                // 1234 gives target "Code" and text 1234.
                String target = locator(rest);
                View view = find(target);
                if (view == null) {
                    return false;
                }
                if (!(view instanceof EditText)) {
                    return error(target + " is no text field");
                }
                String text = unquote(rest.substring(target.length()).trim());
                // Focus, then text, then the caret at the end, as a user typing into the field
                // would leave it.
                view.requestFocus();
                ((EditText) view).setText(text);
                ((EditText) view).setSelection(text.length());
                return true;
            }
            case "swipe": {
                String target = locator(rest);
                View view = find(target);
                String[] how = rest.substring(target.length()).trim().split("\\s+");
                // The index 0 to 3 (up, down, left, right) is the direction code swipe reads; -1
                // for any other word.
                int direction = Arrays.asList("up", "down", "left", "right").indexOf(how[0]);
                if (view == null || direction < 0) {
                    // With no view, find has already printed an error, so only a bad direction
                    // prints the usage.
                    return view != null && error("swipe ID|\"text\" up|down|left|right [PIXELS|PERCENT%]");
                }
                // The distance defaults to half the view's size along the swipe, height for up or
                // down and width for left or right; e.g. up 25% on an 800 px tall list swipes 200
                // px.
                float size = direction < 2 ? view.getHeight() : view.getWidth();
                try {
                    swipe(view, direction, how.length < 2 ? size / 2
                            : how[1].endsWith("%") ? size * Float.parseFloat(how[1].substring(0, how[1].length() - 1)) / 100
                            : Float.parseFloat(how[1]));
                } catch (NumberFormatException e) {
                    return error("swipe takes pixels or a part of the view, e.g. swipe " + target + " up 100, or up 20%");
                }
                return true;
            }
            // row and pedal share parsing; the rate goes to BluetoothMachines, and a bad number
            // prints the usage instead.
            case "row":
            case "pedal": {
                int rate;
                try {
                    rate = Integer.parseInt(rest);
                } catch (NumberFormatException e) {
                    return error(name + " takes a rate a minute, e.g. " + name + " 24 (0 stops)");
                }
                if (name.equals("row")) {
                    BluetoothMachines.row(rate);
                } else {
                    BluetoothMachines.pedal(rate);
                }
                return true;
            }
            case "scan":
                return scan(unquote(rest));
            case "back":
                back();
                return true;
            case "press": {
                View view = find(rest);
                return view != null && hold(view);
            }
            case "push":
                return push(unquote(rest));
            case "walk":
                try {
                    // Only stored here; move applies it while wait lets time pass, so a new speed
                    // takes effect on the next wait.
                    walkKmh = Double.parseDouble(rest);
                } catch (NumberFormatException e) {
                    return error("walk takes a speed in km/h, e.g. walk 6 (0 stands)");
                }
                return true;
            case "wait": {
                double seconds;
                try {
                    seconds = Double.parseDouble(rest);
                } catch (NumberFormatException e) {
                    return error("wait takes seconds, e.g. wait 1.5");
                }
                // Fractions are kept to the millisecond, e.g. wait 1.5 runs 1500 ms; a zero or
                // negative wait runs no step at all.
                waitFor((long) (seconds * 1000));
                return true;
            }
            default:
                return error("unknown command " + name + " (screen, shot FILE, tap ID|\"text\", type ID|\"text\" TEXT, swipe ID|\"text\" up|down|left|right, press ID|\"text\", scan TEXT, row SPM, pedal RPM, walk KMH, push TEXT, back, wait SECONDS, quit)");
        }
    }

    /**
     * Prints the message and returns false, so callers can refuse with return error(...).
     */
    private static boolean error(String message) {
        System.out.println("error: " + message);
        return false;
    }

    /**
     * Prints the exception, then each cause in turn, then up to eight frames of the deepest cause;
     * the walk stops at a cause that is its own cause.
     */
    private static void crash(String where, Throwable e) {
        System.out.println("app error " + where + ": " + e);
        Throwable cause = e;
        while (cause.getCause() != null && cause.getCause() != cause) {
            cause = cause.getCause();
            System.out.println("  caused by " + cause);
        }
        StackTraceElement[] trace = cause.getStackTrace();
        for (int i = 0; i < Math.min(8, trace.length); i++) {
            System.out.println("    at " + trace[i]);
        }
    }

    // ---- time

    private void waitFor(long millis) throws InterruptedException {
        // end bounds the real time spent, and each step sleeps off its remainder, so simulated
        // time runs about as fast as a wall clock.
        long end = System.currentTimeMillis() + millis;
        for (long left = millis; left > 0; left -= STEP_MS) {
            long step = Math.min(STEP_MS, left);
            long started = System.currentTimeMillis();
            try {
                // Advances the main looper's clock by the step and runs what comes due; then the
                // walker moves and a frame is drawn, so animations see the time pass.
                looper.idleFor(Duration.ofMillis(step));
                move(step);
                drawFrame();
            } catch (Throwable e) {
                // A failure in one step is printed and the wait goes on with the next.
                crash("on the main thread", e);
            }
            settleSafely();
            // Sleeps the rest of the step's real time but never past end; e.g. a step whose work
            // took 20 ms sleeps 30 ms.
            long sleep = Math.min(end - System.currentTimeMillis(), step - (System.currentTimeMillis() - started));
            if (sleep > 0) {
                Thread.sleep(sleep);
            }
        }
    }

    /**
     * Draws the windows on the screen, as a phone's frames do: what moves while drawn (a view's
     * animation, a pager's or a refresh spinner's scroll) goes on to its end.
     */
    private void drawFrame() {
        // Takes the window manager's root views from its private list by reflection, and copies
        // the list because drawing may add or remove windows.
        List<View> views = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (View root : new ArrayList<>(views)) {
            // Hidden or not yet laid out windows are skipped, as Bitmap.createBitmap rejects a
            // zero size.
            if (root.isShown() && root.getWidth() > 0 && root.getHeight() > 0) {
                if (frame == null || frame.getWidth() != root.getWidth() || frame.getHeight() != root.getHeight()) {
                    frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                }
                // the frame's time, which a view's animation reads
                ReflectionHelpers.setField(ReflectionHelpers.getField(root, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
                // Only the drawing matters; the pixels are never read, and shot draws into its own
                // bitmap.
                root.draw(new Canvas(frame));
            }
        }
    }

    private void settleSafely() {
        try {
            settle();
        } catch (Throwable e) {
            crash("on the main thread", e);
        }
    }

    /** Runs what is due on the main looper and does the phone's part until nothing changes. */
    private void settle() throws Exception {
        // At most 100 rounds, so an app that keeps starting or finishing activities cannot hang
        // the run; each round handles one started or one finished activity.
        for (int round = 0; round < 100; round++) {
            looper.idle();
            printToasts();
            // The || short-circuits: a round that started an activity leaves finished ones for the
            // next round, after the looper has run again.
            if (!startNext() && !closeFinished()) {
                return;
            }
        }
    }

    private void printToasts() {
        List<Toast> toasts = shadowOf(app).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            Toast toast = toasts.get(toastsSeen);
            // The shadow holds the text of a toast made with makeText; a toast with only a custom
            // view has none, so its text views' texts are joined instead.
            String text = ReflectionHelpers.getField(Shadow.extract(toast), "text");
            if (text == null && toast.getView() != null) {
                StringBuilder texts = new StringBuilder();
                collectTexts(toast.getView(), texts);
                text = texts.toString().trim();
            }
            System.out.println("toast: " + text);
        }
    }

    /**
     * Appends each TextView's text depth first in child order, with a space after each.
     */
    private static void collectTexts(View view, StringBuilder texts) {
        if (view instanceof TextView) {
            texts.append(((TextView) view).getText()).append(' ');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    // ---- the activity stack

    private Task top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /** Takes the next activity the app started (from any context) and starts it; false if none. */
    private boolean startNext() throws Exception {
        // every activity's shadow reads the one list of the phone's instrumentation, the launcher's too
        ShadowActivity.IntentForResult next = shadowOf(launcher).getNextStartedActivityForResult();
        if (next == null) {
            return false;
        }
        shadowOf(app).getNextStartedActivity();
        // Permission and Bluetooth-enable requests are answered here as Allow, the way the
        // system's dialogs would answer; other intents go to launch.
        if (REQUEST_PERMISSIONS.equals(next.intent.getAction())) {
            allow(next.intent);
        } else if (BluetoothAdapter.ACTION_REQUEST_ENABLE.equals(next.intent.getAction())) {
            app.getSystemService(BluetoothManager.class).getAdapter().enable();
            System.out.println("bluetooth asked to be switched on, allowed");
            answer(next, Activity.RESULT_OK);
        } else if (!launch(next.intent, next.requestCode, top())) {
            answer(next, Activity.RESULT_CANCELED);
        }
        return true;
    }

    /** Returns to the asking activity from what the system, or an app that is not here, would show. */
    private void answer(ShadowActivity.IntentForResult request, int resultCode) {
        // The result goes to the current top activity, taken as the asker; a request code below 0
        // means no result is wanted.
        if (request.requestCode >= 0 && top() != null) {
            shadowOf(top().activity()).receiveResult(request.intent, resultCode, null);
        }
    }

    private void allow(Intent request) {
        String[] names = request.getStringArrayExtra(PERMISSION_NAMES);
        // Each name is granted and reported as granted, in the order asked, through the extras the
        // platform's permission result uses.
        int[] results = new int[names.length];
        shadowOf(app).grantPermissions(names);
        System.out.println("permissions asked, allowed: " + String.join(", ", names).replace("android.permission.", ""));
        for (int i = 0; i < results.length; i++) {
            results[i] = PackageManager.PERMISSION_GRANTED;
        }
        Intent answer = new Intent().putExtra(PERMISSION_NAMES, names).putExtra(PERMISSION_RESULTS, results);
        shadowOf(top().activity()).receiveResult(request, Activity.RESULT_OK, answer);
    }

    /** Starts an activity of the app on top; false where the intent is for no activity of the app. */
    @SuppressWarnings("unchecked")
    private boolean launch(Intent intent, int requestCode, Task caller) {
        ComponentName component = intent.getComponent();
        // An implicit intent is resolved through the package manager; only a component in the
        // app's own package is started here.
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info != null && info.activityInfo != null) {
                component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            }
        }
        Class<? extends Activity> type = null;
        if (component != null && component.getPackageName().equals(app.getPackageName())) {
            try {
                // A class that cannot be loaded counts as an activity outside the app.
                type = (Class<? extends Activity>) Class.forName(component.getClassName());
            } catch (ClassNotFoundException e) {
                type = null;
            }
        }
        if (type == null) {
            System.out.println("started outside the app (nothing here answers it): " + intent);
            return false;
        }
        System.out.println("activity started: " + type.getSimpleName() + describe(intent.getExtras())
                + (requestCode >= 0 ? " (for a result, request " + requestCode + ")" : ""));
        Task below = top();
        if (below != null) {
            // The order a phone uses when one activity covers another: the one below is paused
            // before the new one is set up and stopped after.
            below.controller.pause();
        }
        Task task = new Task();
        task.intent = intent;
        task.requestCode = requestCode;
        task.caller = caller;
        // The controller gets a copy carrying the resolved component, while task.intent keeps the
        // intent as sent; closeFinished hands that stored intent back with the result.
        task.controller = Robolectric.buildActivity(type, new Intent(intent).setComponent(component));
        // Added before setup, so if setup throws, the task is still on the stack and the finally
        // block still stops the one below.
        stack.add(task);
        try {
            task.controller.setup();
        } finally {
            if (below != null && !below.stopped) {
                below.controller.stop();
                below.stopped = true;
            }
        }
        return true;
    }

    private static String describe(Bundle extras) {
        if (extras == null || extras.isEmpty()) {
            return "";
        }
        StringBuilder text = new StringBuilder(" {");
        // Keys in the bundle's own order; a length above 2 means a pair is already written, giving
        // e.g. " {a=1, b=2}".
        for (String key : extras.keySet()) {
            text.append(text.length() > 2 ? ", " : "").append(key).append('=').append(extras.get(key));
        }
        return text.append('}').toString();
    }

    /** Destroys the activities that finished; the one that comes on top gets its result and resumes. */
    private boolean closeFinished() {
        // Scans from the top down and handles only the first finishing activity found; settle
        // calls again for the rest.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Task task = stack.get(i);
            if (!task.activity().isFinishing()) {
                continue;
            }
            boolean wasTop = task == top();
            System.out.println("activity finished: " + task.activity().getClass().getSimpleName());
            stack.remove(i);
            // Only the top one is resumed and so needs pausing; one lower down was already paused
            // when it was covered.
            if (wasTop) {
                task.controller.pause();
            }
            // A covered task was already stopped by launch; stop runs only for one that never was.
            if (!task.stopped) {
                task.controller.stop();
            }
            task.controller.destroy();
            Task next = top();
            // The new top comes back only when the finished activity was on top and the new top is
            // not finishing too; otherwise the next round closes that one first.
            if (wasTop && next != null && !next.activity().isFinishing()) {
                next.controller.restart();
                next.stopped = false;
                // The result reaches the caller between restart and resume, so onActivityResult
                // runs before onResume; it is read from the destroyed activity's shadow.
                if (task.requestCode >= 0 && stack.contains(task.caller)) {
                    ShadowActivity finished = shadowOf(task.activity());
                    shadowOf(task.caller.activity()).receiveResult(task.intent, finished.getResultCode(), finished.getResultIntent());
                }
                next.controller.resume().topActivityResumed(true);
            }
            return true;
        }
        return false;
    }

    /** The back key pressed and let go, to the window on top (a dialog, a popup or the activity's). */
    private void back() {
        View root = screenRoot();
        if (root != null) {
            long down = SystemClock.uptimeMillis();
            // Down then up with the same down time to the top window's root, so a dialog or popup
            // gets back before its activity.
            root.dispatchKeyEvent(new KeyEvent(down, down, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
            root.dispatchKeyEvent(new KeyEvent(down, SystemClock.uptimeMillis(), KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
        }
    }

    // ---- the screen

    /** The topmost window of the top activity: a dialog or popup it shows, else its own window. */
    private View screenRoot() {
        Task top = top();
        if (top == null) {
            return null;
        }
        List<View> views = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        List<WindowManager.LayoutParams> params = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mParams");
        // Walks the windows newest first, skipping toasts, hidden windows and activities' main
        // windows, so a hit is a dialog or popup.
        for (int i = views.size() - 1; i >= 0; i--) {
            View root = views.get(i);
            if (params.get(i).type == WindowManager.LayoutParams.TYPE_TOAST || root.getVisibility() != View.VISIBLE
                    || params.get(i).type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION) {
                continue;
            }
            Activity owner = activityOf(root.getContext());
            // Accepted where it belongs to the top activity or to no activity at all, such as a
            // window made from the application context.
            if (owner == null || owner == top.activity()) {
                return root;
            }
        }
        return top.activity().getWindow().getDecorView();
    }

    private static Activity activityOf(Context context) {
        // Unwraps context wrappers until an Activity appears; a dialog's themed wrapper leads back
        // to its activity.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static Dialog dialogOf(View root) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Matched by decor view; peekDecorView returns null rather than creating a decor for a
            // dialog that has none.
            if (dialog.isShowing() && dialog.getWindow() != null && dialog.getWindow().peekDecorView() == root) {
                return dialog;
            }
        }
        return null;
    }

    private String screenName(View root) {
        Activity activity = top().activity();
        String name = activity.getClass().getSimpleName();
        Dialog dialog = dialogOf(root);
        if (dialog != null) {
            // Names the DialogFragment owning the dialog, searching nested fragments, else the
            // dialog's class; e.g. "RunActivity / dialog PauseDialog".
            String fragment = activity instanceof FragmentActivity
                    ? dialogFragmentOf(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), dialog) : null;
            return name + " / dialog " + (fragment != null ? fragment : dialog.getClass().getSimpleName());
        }
        // Any other window on top, such as a popup, is named by its root view's class.
        if (root != activity.getWindow().getDecorView()) {
            return name + " / window " + root.getClass().getSimpleName();
        }
        return name;
    }

    private static String dialogFragmentOf(List<Fragment> fragments, Dialog dialog) {
        for (Fragment fragment : fragments) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() == dialog) {
                return fragment.getClass().getSimpleName();
            }
            // getChildFragmentManager throws on a fragment that is not attached, so only added
            // fragments are searched further.
            String inner = fragment.isAdded() ? dialogFragmentOf(fragment.getChildFragmentManager().getFragments(), dialog) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private void printScreen() {
        View root = screenRoot();
        if (root == null) {
            System.out.println("(no screen)");
            return;
        }
        System.out.println("screen: " + screenName(root));
        printViews(root, "  ");
    }

    private void printViews(View view, String indent) {
        // A view the user cannot see is skipped together with all its children.
        if (!seen(view)) {
            return;
        }
        String line = describe(view);
        if (line != null) {
            System.out.println(indent + line);
            // Only described views indent their children, so bare layouts do not deepen the
            // printed tree.
            indent += "  ";
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printViews(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    /** id name, class, text, hint, checked, enabled; null for a view that shows or does nothing. */
    private static String describe(View view) {
        String id = idName(view);
        StringBuilder line = new StringBuilder();
        if (id != null) {
            line.append(id).append(' ');
        }
        // An anonymous class has an empty simple name, so its full name is printed instead.
        line.append(view.getClass().getSimpleName().isEmpty() ? view.getClass().getName() : view.getClass().getSimpleName());
        // A view with an id, clickable or checkable is always listed; any other only where it
        // shows text, a hint or drawn text, and a content description alone is not enough.
        boolean telling = id != null || view.isClickable() || view instanceof Checkable;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            if (textView.getText().length() > 0) {
                line.append(" \"").append(oneLine(textView.getText())).append('"');
                telling = true;
            }
            // The hint is shown for a text field always, and for other text views only while they
            // are empty.
            if (textView.getHint() != null && textView.getHint().length() > 0 && (view instanceof EditText || textView.getText().length() == 0)) {
                line.append(" hint=\"").append(oneLine(textView.getHint())).append('"');
                telling = true;
            }
        } else if (view.getContentDescription() != null && view.getContentDescription().length() > 0) {
            line.append(" desc=\"").append(oneLine(view.getContentDescription())).append('"');
        }
        String drawn = drawnText(view);
        if (!drawn.isEmpty()) {
            line.append(" shows \"").append(oneLine(drawn)).append('"');
            telling = true;
        }
        if (view instanceof Checkable) {
            line.append(((Checkable) view).isChecked() ? " checked" : " unchecked");
        } else if (view.isSelected()) {
            line.append(" selected");
        }
        if (!view.isEnabled()) {
            line.append(" disabled");
        }
        return telling ? line.toString() : null;
    }

    /** Writes what is on the screen as a PNG: the activity's window with the dialog or popup on top drawn over it. */
    private boolean shot(String file) throws IOException {
        View root = screenRoot();
        if (file.isEmpty() || root == null) {
            return error(file.isEmpty() ? "shot takes a file, e.g. shot login.png" : "no screen to take");
        }
        View window = top().activity().getWindow().getDecorView();
        // The activity's window is drawn first at its own size, which is the size of the file.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        window.draw(canvas);
        if (root != window) {
            // placed on the screen as the phone's window manager places it (a dialog in the middle)
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
            Rect at = new Rect();
            // Places the root in the activity window's bounds by its gravity and x/y offsets; e.g.
            // a centred 600x400 dialog on 1080x1920 lands at 240,760.
            Gravity.apply(params.gravity, root.getWidth(), root.getHeight(),
                    new Rect(0, 0, window.getWidth(), window.getHeight()), params.x, params.y, at);
            // Dims everything below with translucent black before the window on top is drawn over
            // it.
            canvas.drawColor(0x99000000);
            canvas.translate(at.left, at.top);
            root.draw(canvas);
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("shot: " + file + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
        return true;
    }

    /** The texts a view of the app draws itself (pickers, charts), in the order drawn, " | " between. */
    private static String drawnText(View view) {
        // Text views and layouts are left out, since their text is reported from getText or from
        // their children; a view with no size cannot be drawn.
        if (view instanceof TextView || view instanceof ViewGroup || view.getWidth() == 0 || view.getHeight() == 0) {
            return "";
        }
        List<String> texts = new ArrayList<>();
        // Records each string passed to drawText instead of drawing it; the other drawing calls
        // still go to the bitmap.
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }

            @Override
            public void drawText(String text, int start, int end, float x, float y, Paint paint) {
                texts.add(text.substring(start, end));
            }

            @Override
            public void drawText(CharSequence text, int start, int end, float x, float y, Paint paint) {
                texts.add(text.subSequence(start, end).toString());
            }

            @Override
            public void drawText(char[] text, int index, int count, float x, float y, Paint paint) {
                texts.add(new String(text, index, count));
            }
        };
        try {
            view.draw(canvas);
        } catch (RuntimeException e) {
            return "";
        }
        return String.join(" | ", texts);
    }

    private static String oneLine(CharSequence text) {
        String line = text.toString().replace("\n", "\\n");
        // Newlines show as \n, and text over 120 characters is cut to its first 117 plus "...",
        // 120 in all.
        return line.length() > 120 ? line.substring(0, 117) + "..." : line;
    }

    private static String idName(View view) {
        // Unset or non-positive ids give null; ids made at run time have no resource name, so a
        // failed lookup gives null too.
        if (view.getId() == View.NO_ID || view.getId() <= 0) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    // ---- finding and tapping views

    /** The first word of the arguments, or the quoted text that opens them. */
    private static String locator(String rest) {
        if (rest.startsWith("\"")) {
            int close = rest.indexOf('"', 1);
            // An opening quote with no closing one keeps the whole rest; without a quote, the
            // first word is used, e.g. start_button in "start_button up".
            return close > 0 ? rest.substring(0, close + 1) : rest;
        }
        return rest.split("\\s+", 2)[0];
    }

    private static String unquote(String text) {
        // Strips one surrounding pair of quotes only; a lone quote at one end stays.
        return text.length() >= 2 && text.startsWith("\"") && text.endsWith("\"") ? text.substring(1, text.length() - 1) : text;
    }

    /** A view of the screen by id name, or by "text" (its text, hint or description; whole, else part). */
    private View find(String rest) {
        String target = locator(rest);
        if (target.isEmpty()) {
            error("which view? give an id or a \"text\"");
            return null;
        }
        View root = screenRoot();
        List<View> views = new ArrayList<>();
        collectShown(root, views);
        // the ones within the window first
        views.sort(Comparator.comparing(view -> !view.getGlobalVisibleRect(new Rect())));
        boolean byText = target.startsWith("\"");
        String wanted = unquote(target);
        View part = null;
        for (View view : views) {
            // By id, the first view in that order whose resource entry name equals the target
            // wins.
            if (!byText && wanted.equals(idName(view))) {
                return view;
            }
            if (byText) {
                for (CharSequence said : said(view)) {
                    // A whole trimmed match returns at once; the first view containing the text is
                    // kept as a fallback for when none matches whole.
                    if (said != null && said.toString().trim().equals(wanted)) {
                        return view;
                    }
                    if (part == null && said != null && said.toString().contains(wanted)) {
                        part = view;
                    }
                }
            }
        }
        if (part != null) {
            return part;
        }
        error("no view " + target + " on the screen");
        return null;
    }

    private static CharSequence[] said(View view) {
        if (view instanceof TextView) {
            // Text, hint and description of a text view, only the description for other views; any
            // entry may be null.
            return new CharSequence[]{((TextView) view).getText(), ((TextView) view).getHint(), view.getContentDescription()};
        }
        return new CharSequence[]{view.getContentDescription()};
    }

    /**
     * Whether the user sees the view: shown, and not on a page or item of a pager or list that lies
     * outside the list (another page of the home, an item scrolled away). Plain layouts are not
     * clipped: the app's layouts are often wider or taller than the window.
     */
    private static boolean seen(View view) {
        if (!view.isShown()) {
            return false;
        }
        // Walks up the parents; at each RecyclerView or ViewPager, the child on the path must
        // overlap the list's area after the list's scroll and the child's translation.
        for (View at = view; at.getParent() instanceof View; at = (View) at.getParent()) {
            View list = (View) at.getParent();
            if (list instanceof RecyclerView || list instanceof ViewPager) {
                // E.g. a pager page at left 1080, in a 1080-wide pager scrolled to 0, starts at
                // 1080, which is not below 1080, so it is unseen.
                float left = at.getLeft() + at.getTranslationX() - list.getScrollX();
                float top = at.getTop() + at.getTranslationY() - list.getScrollY();
                if (!within(left, at.getWidth(), list.getWidth()) || !within(top, at.getHeight(), list.getHeight())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * A sized child counts where any part overlaps 0 to room, a child of no size where its start
     * lies in that range; e.g. start -50, size 100, room 500 overlaps.
     */
    private static boolean within(float start, int size, int room) {
        // a list of no size (as the app's layouts may give) tells nothing
        return room == 0 || (size > 0 ? start < room && start + size > 0 : start >= 0 && start < room);
    }

    private static void collectShown(View view, List<View> views) {
        // Stops at an unseen view without descending, so the list holds seen views only, depth
        // first with parents before children.
        if (view == null || !seen(view)) {
            return;
        }
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectShown(((ViewGroup) view).getChildAt(i), views);
            }
        }
    }

    /**
     * Hands the text to the code scanner on the screen as its camera's decoded barcode, the way the
     * camera's decoder thread does (a message to the scanner's result handler); refused where no
     * scanner shows.
     */
    private boolean scan(String text) {
        if (text.isEmpty()) {
            return error("scan takes the text the camera reads, e.g. scan https://...");
        }
        List<View> views = new ArrayList<>();
        collectShown(screenRoot(), views);
        for (View view : views) {
            if (view instanceof BarcodeView) {
                // The view's private result handler is the one the decoder thread posts to; the
                // message code is the library's id resource, looked up by name in the app's
                // resources.
                Handler results = ReflectionHelpers.getField(view, "resultHandler");
                int decoded = view.getResources().getIdentifier("zxing_decode_succeeded", "id", app.getPackageName());
                // The result carries only the text, as a QR code, with no raw bytes, points or
                // image.
                BarcodeResult result = new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null);
                System.out.println("the camera reads: " + text);
                results.sendMessage(Message.obtain(results, decoded, result));
                return true;
            }
        }
        return error("no code scanner on the screen");
    }

    /** Drags a finger on the view from its middle that far in the direction (up, down, left, right) in 100 ms. */
    private void swipe(View view, int direction, float distance) {
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        // Direction codes: 0 up, 1 down, 2 left, 3 right; up and left move toward smaller
        // coordinates.
        float dx = direction == 2 ? -distance : direction == 3 ? distance : 0;
        float dy = direction == 0 ? -distance : direction == 1 ? distance : 0;
        long down = SystemClock.uptimeMillis();
        touch(view, down, MotionEvent.ACTION_DOWN, x, y);
        // Ten moves, each after 10 ms of looper time, so the view sees a 100 ms drag it can take a
        // fling speed from; e.g. up 200 moves 20 px a step.
        for (int step = 1; step <= 10; step++) {
            looper.idleFor(Duration.ofMillis(10));
            touch(view, down, MotionEvent.ACTION_MOVE, x + dx * step / 10, y + dy * step / 10);
        }
        touch(view, down, MotionEvent.ACTION_UP, x + dx, y + dy);
    }

    /**
     * The coordinates are in the view's own space, since the event goes straight to the view
     * rather than through its window.
     */
    private static void touch(View view, long downTime, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Taps the view, or the nearest clickable view around it, or its item of a list. */
    private static boolean tap(View view, String target) {
        // the finger first reaches the view itself (its touch listener, or its own click)
        if (view.isClickable() && !view.isEnabled()) {
            return error(target + " is disabled");
        }
        // press sends a down and an up to the view itself; a view that consumed the down has taken
        // the tap.
        if (press(view)) {
            return true;
        }
        // Otherwise climbs to the nearest clickable ancestor and clicks it, or to the item of an
        // AdapterView on the way and clicks that item.
        for (View at = view; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
            if (at.isClickable()) {
                if (!at.isEnabled()) {
                    return error(target + " is disabled");
                }
                at.performClick();
                return true;
            }
            if (at.getParent() instanceof AdapterView && !(at instanceof AdapterView)) {
                AdapterView<?> list = (AdapterView<?>) at.getParent();
                int position = list.getPositionForView(at);
                list.performItemClick(at, position, list.getItemIdAtPosition(position));
                return true;
            }
        }
        // Nothing on the path took the tap: performClick runs on the view itself, and the command
        // still counts as done.
        view.performClick();
        return true;
    }

    /**
     * A finger held down on the view's middle past the long-press time, then lifted; the touch goes
     * to the view's window, which hands it on as a phone's does.
     */
    private boolean hold(View view) {
        // The view's middle is turned into window coordinates, because the touch enters at the
        // root and hit-testing routes it down.
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        touch(root, down, MotionEvent.ACTION_DOWN, x, y);
        // Looper time passes beyond the long-press timeout, so the view's long-press check fires
        // before the finger lifts.
        looper.idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 500));
        touch(root, down, MotionEvent.ACTION_UP, x, y);
        return true;
    }

    /** A finger down and up on the view's middle; true where the view took it. */
    private static boolean press(View view) {
        long down = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f, 0);
        // Only the down's answer counts; the up is sent anyway to end the gesture.
        boolean taken = view.dispatchTouchEvent(event);
        event.recycle();
        event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        return taken;
    }

    // ---- the phone's services

    /**
     * The app's service of that class (of a library, declared in the manifest) is what a
     * bindService to it connects to, as a phone's system creates it on a bind.
     */
    @SuppressWarnings("unchecked")
    private void bindable(String name) throws Exception {
        Intent intent = new Intent().setClassName(app, name);
        // Does nothing where the manifest declares no such service.
        if (app.getPackageManager().resolveService(intent, 0) == null) {
            return;
        }
        // One instance is created now; a bind to that intent connects to the binder this instance
        // returned from onBind.
        Service service = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, name), service.onBind(intent));
    }

    /** The user walks north at walkKmh for that long; the GPS reports where the phone is once a second. */
    private void move(long millis) {
        // km/h over 3.6 gives metres a second; times the step's seconds gives metres, and dividing
        // by 111 195 metres a degree gives latitude; e.g. walk 6 for 50 ms adds about 7.5e-7
        // degrees.
        latitude += walkKmh / 3.6 * millis / 1000 / 111_195.0;
        fixDueMs -= millis;
        // Between fixes only the position changes; a fix goes out once 1000 ms of steps have
        // counted fixDueMs down.
        if (fixDueMs > 0) {
            return;
        }
        fixDueMs = 1000;
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(5);
        fix.setSpeed((float) (walkKmh / 3.6));
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    /**
     * The push service delivers a notification whose custom payload is the text (e.g. a page to
     * open, {"url":"https://..."}) and the user taps it: the push SDK hands the message to the click
     * handler the app registered with it.
     */
    private boolean push(String custom) throws JSONException {
        UHandler handler = PushAgent.getInstance(app).getNotificationClickHandler();
        if (custom.isEmpty() || handler == null) {
            return error(custom.isEmpty() ? "push takes the payload, e.g. push {\"url\":\"https://...\"}"
                    : "the app registered no notification click handler with the push SDK");
        }
        // The payload is sent both as the body text and as custom, with after_open set to the
        // SDK's custom-action value.
        JSONObject body = new JSONObject().put("title", "push").put("text", custom)
                .put("after_open", UMessage.NOTIFICATION_GO_CUSTOM).put("custom", custom);
        // The message id carries the uptime, so pushes at different uptimes get different ids.
        UMessage message = new UMessage(new JSONObject().put("msg_id", "start" + SystemClock.uptimeMillis())
                .put("display_type", UMessage.DISPLAY_TYPE_NOTIFICATION).put("body", body));
        message.clickOrDismiss = true;
        System.out.println("notification tapped: " + custom);
        handler.handleMessage(app, message);
        return true;
    }

    private static final int[][] MP3_KBPS = {
            {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320},  // MPEG 1 layer III
            {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160}};     // MPEG 2 and 2.5 layer III
    /**
     * Indexed by the header's version bits: 0 is MPEG 2.5, 1 is reserved (empty; the walk stops
     * before reading it), 2 is MPEG 2 and 3 is MPEG 1.
     */
    private static final int[][] MP3_RATES = {{11025, 12000, 8000}, {}, {22050, 24000, 16000}, {44100, 48000, 32000}};

    /**
     * The length in ms of the sound file at the path (an MP3's frames); a second for any other
     * source (a looping player of no length would play on forever at one instant).
     */
    private static int soundLength(String path) {
        byte[] bytes;
        try {
            bytes = Files.readAllBytes(new File(path.startsWith("file://") ? path.substring(7) : path).toPath());
        } catch (IOException | RuntimeException e) {
            return 1000;
        }
        // An ID3v2 tag's size is four 7-bit bytes after its 10-byte header, and the frames start
        // after it, else at byte 0; e.g. size bytes 0,0,2,1 give 10 + 257 = 267.
        int at = bytes.length > 10 && bytes[0] == 'I' && bytes[1] == 'D' && bytes[2] == '3'
                ? 10 + ((bytes[6] & 0x7f) << 21 | (bytes[7] & 0x7f) << 14 | (bytes[8] & 0x7f) << 7 | (bytes[9] & 0x7f)) : 0;
        double ms = 0;
        // Walks frame headers while the sync bits are set and the layer bits say layer III; the
        // first byte that is not a header ends the count.
        while (at + 4 <= bytes.length && (bytes[at] & 0xff) == 0xff && (bytes[at + 1] & 0xe6) == 0xe2) {
            int version = (bytes[at + 1] >> 3) & 3;
            int kbpsIndex = (bytes[at + 2] >> 4) & 15;
            int rateIndex = (bytes[at + 2] >> 2) & 3;
            // A reserved version, a free or bad bitrate index, or a reserved rate index ends the
            // walk.
            if (version == 1 || kbpsIndex == 0 || kbpsIndex == 15 || rateIndex == 3) {
                break;
            }
            int kbps = MP3_KBPS[version == 3 ? 0 : 1][kbpsIndex];
            int rate = MP3_RATES[version][rateIndex];
            int samples = version == 3 ? 1152 : 576;
            // A frame lasts samples over rate; e.g. MPEG 1 at 44100 Hz is 1152 samples, about
            // 26.12 ms.
            ms += samples * 1000.0 / rate;
            // Frame length in bytes is samples/8 times the bitrate over the rate, plus the padding
            // bit; e.g. 128 kbps at 44100 Hz gives 144 × 128000 / 44100 = 417, or 418 padded.
            at += samples / 8 * kbps * 1000 / rate + ((bytes[at + 2] >> 1) & 1);
        }
        // No valid frame gives one second, the same as an unreadable file.
        return ms > 0 ? (int) Math.round(ms) : 1000;
    }
}
