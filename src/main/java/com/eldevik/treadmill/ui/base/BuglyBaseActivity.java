package com.eldevik.treadmill.ui.base;

import android.content.Intent;
import android.content.res.Resources;

import androidx.appcompat.app.AppCompatActivity;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppToast;
import com.eldevik.treadmill.utils.CoreUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Base of the activities that are not data-binding screens: applies the app language to the
 * resources and handles the press-back-twice exit.
 */
public abstract class BuglyBaseActivity extends AppCompatActivity {

    /**
     * Static, so every activity of this type shares it: a first press in one and a second press in
     * another within 2 seconds still counts.
     */
    public static volatile boolean isExit = false;

    /**
     * 使用应用内设置的语言
     */
    @Override
    public Resources getResources() {
        return CoreUtils.applyLocaleConfig(super.getResources());
    }

    /**
     * 再按一次退出：2秒内第二次按返回键回到桌面
     */
    public void onExitPressed() {
        if (!isExit) {
            isExit = true;
            AppToast.showToastById(R.string.exit_msg);
            final Timer exitTimer = new Timer();
            exitTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                    exitTimer.cancel();
                }
            }, 2000L);
        } else {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
        }
    }
}
