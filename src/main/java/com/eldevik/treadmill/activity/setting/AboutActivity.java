package com.eldevik.treadmill.activity.setting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.activity.main.TreadmillWebViewActivity;
import com.eldevik.treadmill.ui.base.BaseActivity;
import com.eldevik.treadmill.utils.VersionUtils;
import com.eldevik.treadmill.view.top.TopBar;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.test_version_text_view)
    TextView versionTextView;
    @BindView(R.id.term_of_use_text_view)
    TextView termOfUseTextView;
    @BindView(R.id.privacy_policy_text_view)
    TextView privacyPolicyTextView;
    @BindView(R.id.copy_right_text_view)
    TextView copyRightTextView;
    @BindView(R.id.icon)
    ImageView icon;

    @Override
    @SuppressLint({"SetTextI18n"})
    public void initView(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because binding looks the annotated
        // views up in the content view and fails if they are missing.
        setContentView(R.layout.activity_about);

        ButterKnife.bind(this);

        setStatusBarDarkMode(getWindow(), true);
        TopBar.init(this, getString(R.string.string_title_about));
        // The label and the version name are joined with one space, for example "<label> 1.2.3".
        versionTextView.setText(getString(R.string.setting_about_title) + " " + VersionUtils.getVersionName());

        // This link is not throttled, so quick repeated taps can open the statement page more than
        // once.
        termOfUseTextView.setOnClickListener(v -> TreadmillWebViewActivity.startStatementPage(getApplicationContext()));

        // throttleFirst passes only the first click in each one-second window, so a double tap
        // opens the privacy page once.
        RxView.clicks(privacyPolicyTextView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> TreadmillWebViewActivity.startPrivacyPage(getApplicationContext()));

        icon.setImageResource(R.drawable.img_launch);

        // five taps on the copyright text open the developer options
        RxView.clicks(copyRightTextView).buffer(5).subscribe((voids) ->
        {
            // buffer(5) has no time limit, so the five taps can be spread over any span, and the
            // 10th, 15th and later taps each open the screen again.
            Intent intent = new Intent(AboutActivity.this, DevelopOptionsActivity.class);
            startActivity(intent);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
