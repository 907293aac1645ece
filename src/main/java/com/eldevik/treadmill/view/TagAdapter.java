/*
 * Holds a list of items and builds one View per item for a FlowLayout, reporting data changes to a
 * single OnDataChangedListener. The selection hooks here only log or return false, so subclasses
 * override getView and whatever selection behaviour they need.
 */
package com.eldevik.treadmill.view;

import android.util.Log;
import android.view.View;

import com.eldevik.treadmill.view.viewpager.FlowLayout;

import java.util.HashSet;
import java.util.List;

public abstract class TagAdapter<T> {

    public List<T> datas;

    @Deprecated
    public HashSet<Integer> checkedPositions = new HashSet<Integer>();

    /**
     * Only one listener is kept, and setting a new one replaces the old.
     */
    public OnDataChangedListener dataChangedListener;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public void setOnDataChangedListener(OnDataChangedListener listener) {
        dataChangedListener = listener;
    }

    public abstract View getView(FlowLayout parent, int position, T item);

    @Deprecated
    public HashSet<Integer> getCheckedPositions() {
        return checkedPositions;
    }

    public int getCount() {
        // A null list reports 0 items, so callers that loop up to getCount never reach getItem.
        return datas == null ? 0 : datas.size();
    }

    public void notifyDataChanged() {
        // Does nothing until a listener has been set.
        if (dataChangedListener != null) {
            dataChangedListener.onChanged();
        }
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public void onSelected(int position, View view) {
        Log.d("TagAdapter", "onSelected " + position);
    }

    public void onUnselected(int position, View view) {
        Log.d("TagAdapter", "unSelected " + position);
    }


    public boolean isSelected(int position, T t) {
        // Returns false for every position by default, so no item starts selected unless a
        // subclass overrides this.
        return false;
    }

    public interface OnDataChangedListener {
        void onChanged();
    }

}
