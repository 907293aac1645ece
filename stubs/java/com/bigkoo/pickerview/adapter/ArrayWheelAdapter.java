/*
 * Stand-in for Android-PickerView's ArrayWheelAdapter (com.bigkoo.pickerview, not served): wheel
 * items backed by a list.
 */
package com.bigkoo.pickerview.adapter;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

/**
 * Items come from the list as given; an out-of-range index gives null, while the library's adapter
 * returns an empty string.
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {
    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public T getItem(int index) {
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return null;
    }

    @Override
    public int indexOf(T item) {
        return items.indexOf(item);
    }
}
