/*
 * Backs a drop-down or list widget that shows machine names, marking the selected machine and
 * drawing a divider under every row but the last. It reads the is_select and machine_name fields
 * of each bean straight from the public list given to the constructor.
 */
package com.eldevik.treadmill.adapter.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.entity.home.MachineBean;

import java.util.List;

public class MachineListAdapter extends BaseAdapter {
    public List<MachineBean> machines;

    public MachineListAdapter(List<MachineBean> machines) {
        this.machines = machines;
    }

    @Override
    public int getCount() {
        return machines.size();
    }

    @Override
    public Object getItem(int position) {
        return machines.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id, so ids follow row order and change if the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call, and the convertView passed in is not reused.
        convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_machine_list, parent, false);
        TextView tvMachine = convertView.findViewById(R.id.text);
        View line = convertView.findViewById(R.id.line);
        tvMachine.setText(machines.get(position).machine_name);
        // Colours come from the application context held by AppHolder, not from the parent view's
        // context: color_ffa800 for the selected machine and color_000000_40 for the others.
        if (machines.get(position).is_select) {
            tvMachine.setTextColor(ContextCompat.getColor(AppHolder.getContext(), R.color.color_ffa800));
        } else {
            tvMachine.setTextColor(ContextCompat.getColor(AppHolder.getContext(), R.color.color_000000_40));
        }
        // With three machines, positions 0 and 1 show the divider and position 2 hides it.
        // INVISIBLE keeps the line's space, so every row stays the same height.
        if (position == machines.size() - 1) {
            // 最后一个item 隐藏分割线
            line.setVisibility(View.INVISIBLE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
}
