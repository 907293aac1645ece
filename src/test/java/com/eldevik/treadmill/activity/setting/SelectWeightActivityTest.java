/*
 * Opens the weight picker with a float weight extra and checks how that weight is split onto a
 * kilogram wheel and a gram wheel. 65.3 gives 65kg and 300g. 65.97 selects 66kg and 000g, so a
 * remainder close to the next kilogram carries into the kilogram wheel.
 */
package com.eldevik.treadmill.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectWeightActivityTest {
    @Test
    public void layoutBindsBothWheelsPresetFromTheGivenWeight() {
        Intent intent = new Intent(AppHolder.getContext(), SelectWeightActivity.class).putExtra("weight", 65.3f);
        SelectWeightActivity activity = Robolectric.buildActivity(SelectWeightActivity.class, intent).setup().get();
        // The label shows the passed weight with its one decimal, not the wheel values.
        assertEquals("65.3", activity.unitTextView.getText().toString());
        assertEquals("65kg", activity.weightKgPickView.getLastSelect());
        assertEquals("300g", activity.weightGPickView.getLastSelect());
        // the wheels draw their chosen value white: they sit on a band of their own
        assertNotNull(activity.findViewById(R.id.weight_pickers).getBackground());
        // The back control must finish the activity.
        activity.back.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aWeightJustBelowTheNextKiloSelectsThatKilo() {
        Intent intent = new Intent(AppHolder.getContext(), SelectWeightActivity.class).putExtra("weight", 65.97f);
        // 65.97 lies 30 g below 66 kg and must land on 66kg with the gram wheel at zero, not on
        // 65kg.
        SelectWeightActivity activity = Robolectric.buildActivity(SelectWeightActivity.class, intent).setup().get();
        assertEquals("66kg", activity.weightKgPickView.getLastSelect());
        assertEquals("000g", activity.weightGPickView.getLastSelect());
    }
}
