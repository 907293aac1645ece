package com.eldevik.treadmill.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.utils.VersionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    @Test
    public void layoutBindsItsViewsAndFiveTapsOpenTheDeveloperOptions() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals(activity.getString(R.string.setting_about_title) + " " + VersionUtils.getVersionName(),
                activity.versionTextView.getText().toString());
        assertEquals(activity.getString(R.string.string_title_about),
                ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        for (int i = 0; i < 5; i++) {
            activity.copyRightTextView.performClick();
        }
        // getNextStartedActivity returns the oldest started intent not yet read, so any other
        // launch during the taps would fail this check.
        assertEquals(DevelopOptionsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
