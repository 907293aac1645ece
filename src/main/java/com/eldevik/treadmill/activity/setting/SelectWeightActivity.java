/*
 * Lets the user pick a body weight on two pickers, one for kilograms and one for grams, and shows
 * the combined value in a label. initView reads the starting weight from the intent through the
 * model. setupListeners then fills and preselects the pickers and wires the buttons. OK uploads
 * the picked weight through the model and closes with a result code. The bind-device link closes
 * with a different code. Upload outcomes reach onSuccess and onFailure through
 * UploadWeightInterface.
 */
package com.eldevik.treadmill.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.constant.JumpConstants;
import com.eldevik.treadmill.data.constant.UserInfoChangeDataEvent;
import com.eldevik.treadmill.data.entity.event.WeightChangeEvent;
import com.eldevik.treadmill.data.entity.weight.WeightItem;
import com.eldevik.treadmill.data.oldnet.weight.UploadWeightNet;
import com.eldevik.treadmill.data.process.health.SelectWeightModel;
import com.eldevik.treadmill.ui.base.BaseActivity;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.LanguageUtils;
import com.eldevik.treadmill.utils.NetworkUtils;
import com.eldevik.treadmill.utils.bus.RxBus;
import com.eldevik.treadmill.view.picker.StartFragmentPickView;
import com.jakewharton.rxbinding.view.RxView;

import de.greenrobot.event.EventBus;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class SelectWeightActivity extends BaseActivity implements UploadWeightNet.UploadWeightInterface {
    @BindView(R.id.okBtn)
    public TextView okButton;
    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.shownumber)
    public TextView unitTextView;
    @BindView(R.id.weightKg)
    public StartFragmentPickView weightKgPickView;
    @BindView(R.id.weightG)
    public StartFragmentPickView weightGPickView;
    @BindView(R.id.toBindDeviceTextView)
    public TextView toBindDeviceTextView;
    @BindView(R.id.select_weight_layout)
    public RelativeLayout selectWeightLayout;

    /**
     * Weight taken from the launching intent; it seeds the label and the starting selection of
     * both pickers.
     */
    public float initialWeight;
    public SelectWeightModel model;

    @Override
    public void initView(Bundle savedInstanceState) throws Exception {
        setContentView(R.layout.activity_select_weight);
        ButterKnife.bind(this);
        setStatusBarDarkMode(getWindow(), true);

        // The model must exist before getWeightFromIntent and setupListeners, and setupListeners
        // relies on initialWeight already being set.
        model = new SelectWeightModel();

        initialWeight = model.getWeightFromIntent(this);

        setupListeners();
    }

    public final void setupListeners() {
        setupPickers();
        // A bound scale or a non-Chinese language each hides the bind-device link; neither check
        // ever makes it visible again.
        if(model.isBindWeightScaleSuccess())
            toBindDeviceTextView.setVisibility(View.GONE);
        if(!LanguageUtils.isChinese())
            toBindDeviceTextView.setVisibility(View.GONE);
        unitTextView.setTypeface(CoreUtils.getAppTypeface(this));
        unitTextView.setText(model.formatWeight(initialWeight));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // throttleFirst passes the first tap and drops further taps for one second, so a quick
        // double tap does not upload twice.
        RxView.clicks(okButton).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // When offline, only a toast appears and the screen stays open with the
                        // picked values intact.
                        if (!NetworkUtils.isConnected(SelectWeightActivity.this)) {
                            Toast.makeText(SelectWeightActivity.this, getString(R.string.network_error), Toast.LENGTH_LONG).show();
                        } else {
                            // The weight is rebuilt from both pickers' last selections rather than
                            // parsed from the label text.
                            float weight = model.parseWeight(weightKgPickView.getLastSelect(), weightGPickView.getLastSelect());
                            model.uploadWeight(SelectWeightActivity.this, weight);
                            // This code is distinct from the bind-device exit's code, so the
                            // caller can tell which way the screen was left.
                            setResult(10000);
                            finish();
                        }
                    }
                });
        RxView.clicks(toBindDeviceTextView).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        setResult(JumpConstants.ACT_RESPONSE_CODE_WEIGHT_FAT_SCALE_ACTIVITY);
                        finish();
                    }
                });
    }

    public final void setupPickers() {
        // Options are loaded before setSelected so that the preselection strings can be matched
        // against an entry.
        weightGPickView.setData(model.buildGramOptions());
        weightKgPickView.setData(model.buildKgOptions());
        weightKgPickView.setOnSelectListener(new StartFragmentPickView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                // Each listener pairs its own new text with the other picker's last selection, so
                // the label always reflects both parts.
                unitTextView.setText(model.combineWeight(text, weightGPickView.getLastSelect()));
            }
        });
        // Locale.CHINA fixes how the preselection string is formatted; for example, a kilogram
        // part of "70" becomes "70kg".
        weightKgPickView.setSelected(String.format(Locale.CHINA, "%skg", model.getKgString(initialWeight)));
        weightGPickView.setOnSelectListener(new StartFragmentPickView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                unitTextView.setText(model.combineWeight(weightKgPickView.getLastSelect(), text));
            }
        });
        weightGPickView.setSelected(String.format(Locale.CHINA, "%sg", model.getGramString(initialWeight)));
    }

    @Override
    public void onSuccess(WeightItem item) {
        // Success is announced on both EventBus and RxBus, so subscribers on either bus learn of
        // the new weight.
        EventBus.getDefault().post(new WeightChangeEvent());
        RxBus.getInstance().post(new UserInfoChangeDataEvent());
    }

    @Override
    public void onFailure() {
        // Failure shows a long toast through the app-wide context from AppHolder instead of this
        // activity.
        Toast.makeText(AppHolder.getContext(), getString(2131822410), Toast.LENGTH_LONG).show();
    }
}
