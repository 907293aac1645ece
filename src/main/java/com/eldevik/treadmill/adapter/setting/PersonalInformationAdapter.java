/*
 * Feeds an AdapterView from a PersonalInformationModel that the adapter creates itself. Each row
 * shows an item's name and text, and the right arrow is hidden for items of type 2. refresh only
 * asks the model to update its item texts; the list is redrawn only once the adapter's
 * notifyDataSetChanged is called.
 */
package com.eldevik.treadmill.adapter.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.entity.setting.PersonalInformationListItem;
import com.eldevik.treadmill.data.process.setting.PersonalInformationModel;

public class PersonalInformationAdapter extends BaseAdapter {

    public final LayoutInflater inflater;
    public final PersonalInformationModel model = new PersonalInformationModel();

    public PersonalInformationAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return model.getItems().size();
    }

    @Override
    public PersonalInformationListItem getItem(int position) {
        return model.getItems().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @SuppressLint({"InflateParams", "ViewHolder"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PersonalInformationListItem item = model.getItems().get(position);
        // A fresh row is inflated on each call and convertView is ignored, which is what the
        // ViewHolder lint suppression above covers.
        View view = inflater.inflate(R.layout.main_page_right_include_list_item, parent, false);
        TextView personalInformationItemNameTextView =
                view.findViewById(R.id.tv_personal_information_item_name);
        personalInformationItemNameTextView.setText(item.itemName);
        TextView personalInformationTextView = view.findViewById(R.id.tv_personal_information);
        personalInformationTextView.setText(item.itemText);
        ImageView rightArrowImageView = view.findViewById(R.id.iv_right_arrow);
        // INVISIBLE keeps the arrow's space in the layout, so the row's width stays the same
        // whether the arrow is shown or not.
        if (item.itemType == 2) {
            rightArrowImageView.setVisibility(View.INVISIBLE);
        } else {
            rightArrowImageView.setVisibility(View.VISIBLE);
        }
        return view;
    }

    public void refresh() {
        model.refreshItemTexts();
    }
}
