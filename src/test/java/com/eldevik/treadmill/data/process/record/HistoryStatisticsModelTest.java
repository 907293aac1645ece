/*
 * Checks that stored runs are summed into day, week and month bars, and that the statistics screen
 * opens on the latest day. Each bar's date label is month.day, and its height is the bar's
 * distance divided by the largest distance shown.
 */
package com.eldevik.treadmill.data.process.record;

import static org.junit.Assert.assertEquals;

import com.eldevik.treadmill.activity.record.RecordStatisticsActivity;
import com.eldevik.treadmill.data.db.treadmill.RecordInfo;
import com.eldevik.treadmill.data.db.treadmill.RecordInfoUtils;
import com.eldevik.treadmill.data.entity.record.HistoryStatisticsBar;
import com.eldevik.treadmill.utils.MileUtils;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HistoryStatisticsModelTest {
    /**
     * Inserts a record keyed by its start time, varying only distance and duration.
     */
    private static void run(int time, int distance, int duration) {
        RecordInfo record = new RecordInfo(time, 0, "free", 1, 0, "null", 0, 0);
        record.distance = distance;
        record.duration = duration;
        RecordInfoUtils.insert(record);
    }

    @Test
    public void storedRunsAreSummedIntoDayWeekAndMonthBars() {
        // Clears the table so that only the four runs below are counted.
        RecordInfoUtils.deleteAll();
        // noon UTC: Wed 10 Apr, Mon 11 Mar, Wed 13 Mar 2024, and a run without distance on Wed 20 Mar
        run(1712750400, 5000, 1500);
        run(1710158400, 2000, 720);
        run(1710331200, 3000, 900);
        run(1710936000, 0, 60);

        HistoryStatisticsModel model = new HistoryStatisticsModel();

        List<HistoryStatisticsBar> days = model.buildBars(1);
        // Four runs give three days, because the 20 Mar run has no distance and gets no bar.
        assertEquals(3, days.size());
        assertEquals("3.11", days.get(0).dateText);
        assertEquals("3.13", days.get(1).dateText);
        assertEquals("4.10", days.get(2).dateText);
        // 2000 m over the 5000 m maximum gives a height of 0.4.
        assertEquals(0.4f, days.get(0).height, 1e-6);
        assertEquals(1f, days.get(2).height, 1e-6);

        List<HistoryStatisticsBar> weeks = model.buildBars(2);
        assertEquals(2, weeks.size());
        assertEquals("3.11", weeks.get(0).dateText);
        assertEquals("4.8", weeks.get(1).dateText);
        // The week of 11 Mar sums 2000 + 3000 m and 720 + 900 s and leaves out the zero-distance
        // run; 1620 s over 5 km is 324 s per km.
        assertEquals(5000, weeks.get(0).distance, 1e-6);
        assertEquals(1620, weeks.get(0).duration, 1e-6);
        assertEquals(324, weeks.get(0).pace, 1e-6); // seconds per km

        List<HistoryStatisticsBar> months = model.buildBars(3);
        assertEquals(2, months.size());
        assertEquals("3.1", months.get(0).dateText);
        assertEquals("4.1", months.get(1).dateText);
        // March and April both total 5000 m, so each reaches full height.
        assertEquals(1f, months.get(0).height, 1e-6);

        // the day screen opens on the latest day: 5 km in 25 minutes
        MileUtils.getInstance().resetInstance();
        RecordStatisticsActivity screen = Robolectric.buildActivity(RecordStatisticsActivity.class).setup().get();
        assertEquals("5.00 km", screen.distanceText.getText().toString());
        // 5 km in 1500 s is 5 / (1500 / 3600) = 12.0 km/h.
        assertEquals("12.0", screen.speedText.getText().toString());
    }
}
