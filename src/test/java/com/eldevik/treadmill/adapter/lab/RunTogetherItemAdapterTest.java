package com.eldevik.treadmill.adapter.lab;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevik.treadmill.data.entity.lab.BaseRunTogetherData;
import com.eldevik.treadmill.data.entity.lab.RunTogetherFinishData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RunTogetherItemAdapterTest {
    @Test
    public void eachLoadedPageIsInsertedAfterTheRowsShown() {
        RunTogetherItemAdapter adapter = new RunTogetherItemAdapter(RuntimeEnvironment.getApplication(), new ArrayList<>());
        List<String> events = new ArrayList<>();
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
        assertEquals(List.of("inserted 3+2", "inserted 5+2"), events);
        assertEquals(7, adapter.getItemCount());
    }

    private static List<BaseRunTogetherData> page(int size) {
        List<BaseRunTogetherData> page = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            page.add(new RunTogetherFinishData());
        }
        return page;
    }
}
