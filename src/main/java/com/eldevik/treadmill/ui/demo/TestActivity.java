/*
 * Shows a test screen, from the layout given by getLayoutId, whose one button starts
 * DevelopOptionsActivity; initView wires that click.
 */
package com.eldevik.treadmill.ui.demo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.activity.setting.DevelopOptionsActivity;
import com.eldevik.treadmill.databinding.ActivityTestBinding;
import com.eldevik.treadmill.ui.base.BaseDataBindingActivity;

public class TestActivity extends BaseDataBindingActivity<ActivityTestBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.btDevelop.setOnClickListener(this::onOpenDevelopOptions);
    }

    private void onOpenDevelopOptions(View v) {
        // Starts the options screen on top of this one, so the test screen stays in the back
        // stack.
        startActivity(new Intent(TestActivity.this, DevelopOptionsActivity.class));
    }

    /**
     * Only delegates to the superclass; no request code is handled here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
