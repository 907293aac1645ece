/*
 * Shows one of two settings pages in a pager that cannot be swiped: page 0 holds
 * FootControlFragment and page 1 holds ZeroControlFragment. The page and the title are picked by
 * matching a string extra against localized title strings. onCreate registers with EventBus and
 * then asks the treadmill for its pressure-control mode. The reply, delivered to onEvent, is saved
 * as the foot-control preference. onDestroy unregisters again.
 */
package com.eldevik.treadmill.activity.setting;

import android.os.Bundle;
import android.util.SparseArray;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.ble.treadmill.TreadmillControlHolder;
import com.eldevik.treadmill.data.entity.event.TreadmillPressureControlModeEvent;
import com.eldevik.treadmill.fragment.setting.FootControlFragment;
import com.eldevik.treadmill.fragment.setting.ZeroControlFragment;
import com.eldevik.treadmill.ui.base.BuglyBaseActivity;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.uiHelper.QMUIStatusBarHelper;
import com.eldevik.treadmill.view.viewpager.NoScrollViewPager;

import de.greenrobot.event.EventBus;

public class FootControlActivity extends BuglyBaseActivity {

    @BindView(R.id.title_textview)
    TextView titleTextView;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;

    //用于持有包含的Fragment
    private SparseArray<Fragment> fragmentCache = new SparseArray<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration comes before the mode query in initTreadmillControl, so a reply posted for
        // that query can reach onEvent.
        EventBus.getDefault().register(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        setContentView(R.layout.activity_foot_control);
        ButterKnife.bind(this);

        // The adapter must be set before selectPageFromIntent calls setCurrentItem.
        setupViewPager();
        selectPageFromIntent();
        initTreadmillControl();

    }

    public void initTreadmillControl() {
        TreadmillControlHolder.getInstance().queryPressureControlMode();
    }

    private void setupViewPager() {
        viewPager.setNoScroll(true);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {

                Fragment fragment = fragmentCache.get(position);

                // Position 0 or 1 creates and caches the matching fragment the first time it is
                // requested.
                if (fragment == null) {
                    switch (position) {
                        case 0:
                            fragment = FootControlFragment.newInstance();
                            break;
                        case 1:
                            fragment = ZeroControlFragment.newInstance();
                            break;
                        default:
                            break;
                    }
                    fragmentCache.put(position, fragment);
                }
                return fragment;

            }

            @Override
            public int getCount() {
                // Must match the two positions handled in getItem.
                return 2;
            }
        });
    }

    private void selectPageFromIntent() {
        if (getIntent() != null) {
            // The extra is compared with localized strings, so the sender must pass the same
            // resource text. For example, a value equal to zero_control_title selects page 1 and
            // sets that title, while any other value leaves page 0 and the layout's title.
            String contentType = getIntent().getStringExtra("key_foot_control_content_type");
            if (!CoreUtils.isTextEmpty(contentType)) {
                if (contentType.equals(AppHolder.getContext().getString(R.string.manual_sport_title))) {
                    viewPager.setCurrentItem(0);
                    titleTextView.setText(AppHolder.getContext().getString(R.string.manual_sport_title));
                } else if (contentType.equals(AppHolder.getContext().getString(R.string.zero_control_title))) {
                    viewPager.setCurrentItem(1);
                    titleTextView.setText(AppHolder.getContext().getString(R.string.zero_control_title));
                }
            }
        }
    }


    /**
     * greenrobot EventBus calls methods named onEvent for posted events of the parameter type. The
     * AUTO mode stores true, and any other mode stores false.
     */
    public void onEvent(TreadmillPressureControlModeEvent event) {
        if (event.mode == TreadmillPressureControlModeEvent.PressureControlMode.AUTO) {//开着自动控制
            AppPreferenceManager.setFootControlEnabled(true);
        } else {
            AppPreferenceManager.setFootControlEnabled(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The back button only finishes this activity; the unregister happens in onDestroy.
     */
    @OnClick(R.id.back_button)
    public void onViewClicked() {
        finish();
    }
}
