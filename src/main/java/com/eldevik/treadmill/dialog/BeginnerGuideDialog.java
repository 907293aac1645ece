/*
 * Full-screen dimmed overlay that shows guide text with a countdown and closes itself. show()
 * starts a Timer whose task runs once a second on its own thread and passes the remaining count to
 * a Handler in message 100. The handler updates the label and dismisses at zero. dismiss() cancels
 * the timer, and the back key and outside touches are ignored, so the countdown or a direct
 * dismiss closes it.
 */
package com.eldevik.treadmill.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldevik.treadmill.R;

import java.util.Timer;
import java.util.TimerTask;

public class BeginnerGuideDialog extends AlertDialog {

    @BindView(R.id.content_text_view)
    TextView contentTextView;

    @BindView(R.id.countdown_text_view)
    TextView countdownTextView;

    private Timer timer;
    /**
     * Used for the window manager when sizing the window and to check isFinishing before showing.
     */
    private Activity activity;

    /**
     * Created without a looper argument, it runs on the thread that builds the dialog, so the
     * Timer thread never touches views directly.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 100:
                    // The count starts at 5 and the first tick sends 4, then 3, 2, 1 and 0, about
                    // five seconds in all; at 0 the dialog dismisses and the timer stops.
                    int countdown = msg.arg1;
                    if (countdown == 0) {
                        dismiss();
                    }
                    // Runs after dismiss too, so the label briefly shows 0 on the closing dialog.
                    countdownTextView.setText(String.format(getContext().getString(R.string.hint_countdown), countdown));
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * The Activity is kept rather than a plain Context because setupWindow and show need its
     * window manager and finishing state.
     */
    public BeginnerGuideDialog(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.beginner_guide_suspend_view);
        // Binding reads views from the dialog's window, so it must follow setContentView.
        ButterKnife.bind(this);
        setupWindow();
    }

    public void setupWindow() {
        setCanceledOnTouchOutside(false);
        Window window = getWindow();

        WindowManager wm = activity.getWindowManager();
        Display display = wm.getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();

        window.setBackgroundDrawable(new BitmapDrawable());
        layoutParams.dimAmount = 0.7f;
        // Sizes the window to the whole default display rather than the dialog's usual wrap size.
        layoutParams.width = display.getWidth();
        layoutParams.height = display.getHeight();

        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        window.setAttributes(layoutParams);
    }

    public void setContent(String content) {
        contentTextView.setText(content);
    }

    @Override
    public void show() {
        // Skips showing while the activity is finishing, so no window is attached to an activity
        // that is going away.
        if (!activity.isFinishing()) {
            super.show();
            // Set after super.show(), and the countdown text is reset, so each show starts from
            // the start-training hint.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            countdownTextView.setText(getContext().getString(R.string.hint_start_train));
            startCountdown();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // timer is still null if the dialog is dismissed without ever being shown.
        if (timer != null) {
            timer.cancel();
        }
    }

    private void startCountdown() {
        timer = new Timer();
        TimerTask task = new TimerTask() {

            // Each TimerTask keeps its own counter, so a new show starts again from 5.
            private int countdown = 5;

            @Override
            public void run() {
                countdown = countdown - 1;
                Message message = Message.obtain();
                message.what = 100;
                message.arg1 = countdown;
                messageHandler.sendMessage(message);

            }
        };
        // The first tick comes one second after scheduling, then one every second.
        timer.schedule(task, 1000, 1000); // 1s

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming back keeps the overlay up until the countdown ends; other keys return false as
        // unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }
}
