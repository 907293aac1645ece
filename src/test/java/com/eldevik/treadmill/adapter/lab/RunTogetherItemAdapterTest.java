/*
 * Checks RunTogetherItemAdapter's change notifications and the layout of a live row. A recording
 * observer shows that each appended page is reported as one insertion starting at the old item
 * count. Neither setItems nor the appends leave a range-change event. The layout test binds a
 * running row inside a 480-pixel-wide FrameLayout at xhdpi and checks its width, its 20 dp height
 * and its speed text size.
 */
package com.eldevik.treadmill.adapter.lab;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.entity.lab.BaseRunTogetherData;
import com.eldevik.treadmill.data.entity.lab.RunTogetherFinishData;
import com.eldevik.treadmill.data.entity.lab.RunTogetherRunningData;
import com.eldevik.treadmill.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class RunTogetherItemAdapterTest {
    @Test
    public void eachLoadedPageIsInsertedAfterTheRowsShown() {
        RunTogetherItemAdapter adapter = new RunTogetherItemAdapter(RuntimeEnvironment.getApplication(), new ArrayList<>());
        List<String> events = new ArrayList<>();
        // Only range insertions and range changes are recorded; a whole-list onChanged is not
        // captured, so setItems adds no entry here.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                events.add("inserted " + positionStart + "+" + itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                events.add("changed " + positionStart + "+" + itemCount);
            }
        });
        adapter.setItems(page(3));
        adapter.appendItems(page(2));
        adapter.appendItems(page(2));
        // Three rows are set, then two pages of two: the first page is inserted at 3, the second
        // at 3 + 2 = 5, for 7 rows in all.
        assertEquals(List.of("inserted 3+2", "inserted 5+2"), events);
        assertEquals(7, adapter.getItemCount());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void aLiveRowKeepsItsListWidthAndShowsTheSpeedAtItsDimension() {
        // At xhdpi the density is 2, so the expected 20 dp height is 40 pixels.
        Context context = RuntimeEnvironment.getApplication();
        List<BaseRunTogetherData> rows = new ArrayList<>();
        rows.add(new RunTogetherRunningData());
        RunTogetherItemAdapter adapter = new RunTogetherItemAdapter(context, rows);
        FrameLayout list = new FrameLayout(context);
        RunTogetherItemAdapter.ContentViewHolder holder = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(holder, 0);
        list.addView(holder.itemView);
        // The exact 480 width forces the row to fill the list, while AT_MOST 800 lets the row pick
        // its own height.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        assertEquals(480, holder.itemLayout.getWidth());
        assertEquals(ScreenUtils.dpToPx(context, 20f), holder.itemLayout.getHeight());
        // getDimension and getTextSize both return pixels, so they are compared directly within
        // 0.01.
        assertEquals(context.getResources().getDimension(R.dimen.run_book_speed_text_size), holder.statsText.getTextSize(), 0.01f);
    }

    /**
     * Builds a page of the given size from default finished-run rows; size 0 gives an empty page.
     */
    private static List<BaseRunTogetherData> page(int size) {
        List<BaseRunTogetherData> page = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            page.add(new RunTogetherFinishData());
        }
        return page;
    }
}
