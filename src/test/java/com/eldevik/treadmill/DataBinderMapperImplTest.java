/*
 * Inflates a set of layouts through DataBindingUtil, each with a different kind of root view, and
 * checks that each yields an instance of its generated binding class with every public instance
 * field non-null. One Robolectric activity supplies the inflater and the resources for all of
 * them.
 */
package com.eldevik.treadmill;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldevik.treadmill.databinding.*;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    @Test
    public void dataBindingUtilInflatesEachKindOfRootToItsBinding() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        // The parent only supplies layout parameters; with attachToRoot false it stays empty, so
        // one parent serves every layout.
        FrameLayout parent = new FrameLayout(activity);
        // Each row pairs a layout id with the binding class it must produce, and its trailing
        // comment names the root view type, so a new kind of root needs a new row here.
        Object[][] layouts = {
                {R.layout.activity_device_pair, ActivityDevicePairBinding.class},              // LinearLayout
                {R.layout.layout_user_group, LayoutUserGroupBinding.class},                    // RelativeLayout
                {R.layout.fragment_guide_device_select, FragmentGuideDeviceSelectBinding.class}, // ConstraintLayout
                {R.layout.activity_album_detail, ActivityAlbumDetailBinding.class},            // CoordinatorLayout
                {R.layout.fragment_start_video_run, FragmentStartVideoRunBinding.class},       // NestedScrollView
                {R.layout.fragment_start_home, FragmentStartHomeBinding.class},                // SwipeRefreshLayout
                {R.layout.fragment_login_phone, FragmentLoginPhoneBinding.class},              // FractionTranslateLayout
                {R.layout.layout_homeuser_info_card_view, LayoutHomeuserInfoCardViewBinding.class}, // QMUIConstraintLayout
                {R.layout.layout_vip_info_card_view, LayoutVipInfoCardViewBinding.class},      // QMUIFrameLayout
                {R.layout.activity_album_subscribed, ActivityAlbumSubscribedBinding.class},    // QMUILinearLayout
                {R.layout.fragment_pay_finish, FragmentPayFinishBinding.class},                // QMUIRelativeLayout
                {R.layout.start_sport_button, StartSportButtonBinding.class},                  // FrameLayout
                {R.layout.activity_setting, ActivitySettingBinding.class},                     // base class only
        };
        for (Object[] layout : layouts) {
            // The Integer cast unboxes the id kept in the Object row; a row with another type
            // fails here with a ClassCastException, not an assertion.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, (Integer) layout[0], parent, false);
            Class<?> type = (Class<?>) layout[1];
            // The entry name labels each assertion, so a failure names the layout, e.g.
            // activity_setting, not a numeric id.
            String name = activity.getResources().getResourceEntryName((Integer) layout[0]);
            assertTrue(name, type.isInstance(binding));
            for (Field field : type.getDeclaredFields()) {
                // Only public instance fields are checked, since these hold the bound views;
                // static fields belong to the class, not to this binding.
                if (Modifier.isPublic(field.getModifiers()) && !Modifier.isStatic(field.getModifiers())) {
                    assertNotNull(name + "." + field.getName(), field.get(binding));
                }
            }
        }
    }
}
