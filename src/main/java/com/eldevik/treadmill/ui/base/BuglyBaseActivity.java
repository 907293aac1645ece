package com.eldevik.treadmill.ui.base;

import android.content.Intent;
import android.content.res.Resources;

import androidx.appcompat.app.AppCompatActivity;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppToast;
import com.eldevik.treadmill.utils.CoreUtils;

/**
 * Base of the activities that are not data-binding screens: applies the app language to the
 * resources and handles the press-back-twice exit.
 */
public abstract class BuglyBaseActivity extends AppCompatActivity {

    public long lastBackPressedTime = 0;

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
    public void onBackKeyPressed() {
        long now = System.currentTimeMillis();
        if (now - lastBackPressedTime > 2000) {
            lastBackPressedTime = now;
            AppToast.showToastById(R.string.exit_msg);
        } else {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
        }
    }
}
