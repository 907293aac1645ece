/*
 * Exercises code that refers to resources by raw numeric id or by styleable index, checking that
 * those numbers still resolve in this build. The first test opens several setting dialogs by type,
 * reads their titles and clicks cancel, then saves a nickname and builds a data-binding card; the
 * second builds three custom views from attribute sets and reads back the fields they parsed.
 */
package com.eldevik.treadmill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.ui.finish.common.FinishPaceCard;
import com.eldevik.treadmill.utils.ExerciseProgressBar;
import com.eldevik.treadmill.utils.ScreenUtils;
import com.eldevik.treadmill.utils.SettingDialogUtils;
import com.eldevik.treadmill.view.StarView;
import com.eldevik.treadmill.view.sport.RunProgressBar;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    @Test
    public void numericLiteralsInTheCodeResolveToThePinnedResources() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<Integer> results = new ArrayList<>();
        SettingDialogUtils.SettingDialogInterface callback = new SettingDialogUtils.SettingDialogInterface() {
            @Override
            public void onResult(int settingType) {
                results.add(settingType);
            }

            @Override
            public void onCancel() {
                results.add(-1);
            }
        };
        // layouts inflated by number, the title and cancel views found by number, titles read by number
        HashSet<String> titles = new HashSet<>();
        // Titles go into a set, so the assertion of five titles below proves that the five types
        // loaded distinct title strings.
        for (int type : new int[]{1, 2, 3, 5, 7}) {
            View dialog = SettingDialogUtils.createDialog(activity, callback, type);
            CharSequence title = ((TextView) dialog.findViewById(2131298003)).getText();
            assertTrue(title.length() > 0);
            titles.add(title.toString());
            // Each click must reach the callback once, through onResult or onCancel, so the five
            // clicks leave five entries in results.
            dialog.findViewById(2131296265).performClick();
        }
        assertEquals(5, titles.size());
        assertEquals(5, results.size());

        View nickname = SettingDialogUtils.createNicknameDialog(activity, callback);
        ((EditText) nickname.findViewById(2131296830)).setText("Runner7");
        // Confirming the nickname dialog must store the typed text and report the sixth result, 1,
        // to the callback.
        nickname.findViewById(2131296267).performClick();
        assertEquals("Runner7", UserInfoManager.getNickName());
        assertEquals(Integer.valueOf(1), results.get(5));

        // a data-binding layout inflated by its number gets its binding and views
        FinishPaceCard card = new FinishPaceCard(activity);
        assertNotNull(card.binding.rvPace);
        // The binding's root having the card as parent shows the layout was inflated into the card
        // itself.
        assertEquals(card, card.binding.getRoot().getParent());
    }

    @Test
    public void styleableIndexesMatchWhatTheViewsRead() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The attributes are addressed by their R.attr ids, and each view reads them through its
        // styleable indexes, so an index pointing at another attribute leaves a default in the
        // fields asserted below.
        AttributeSet runAttrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.rpb_backgroundColor, "#ff102030")
                .addAttribute(R.attr.rpb_lineWidth, "3px")
                .addAttribute(R.attr.rpb_cornerRadius, "7px").build();
        RunProgressBar runBar = new RunProgressBar(activity, runAttrs);
        assertEquals(0xff102030, runBar.backgroundColor);
        assertEquals(ScreenUtils.dpToPx(activity, 3f), runBar.lineWidth);
        // The float comparisons use a delta of zero, so the radius must match exactly.
        assertEquals(ScreenUtils.dpToPx(activity, 7f), runBar.cornerRadius, 0f);

        AttributeSet starAttrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.sv_showEmptyStars, "false").build();
        StarView stars = new StarView(activity, starAttrs);
        // Only sv_showEmptyStars is given: filled and starWidth come from the view's defaults, and
        // showEmptyStars must follow the false.
        assertTrue(stars.filled);
        assertFalse(stars.showEmptyStars);
        assertTrue(stars.starWidth > 0);

        AttributeSet exerciseAttrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.epb_backgroundColor, "#ff405060")
                .addAttribute(R.attr.epb_cornerRadius, "9px").build();
        ExerciseProgressBar exerciseBar = new ExerciseProgressBar(activity, exerciseAttrs);
        assertEquals(0xff405060, exerciseBar.backgroundColor);
        assertEquals(ScreenUtils.dp2px(activity, 9f), exerciseBar.cornerRadius, 0f);
    }
}
