/*
 * Weight step of the set-information pages: a kilogram picker (20kg to 200kg) and a gram picker
 * (000g, then 100g to 900g) are turned into one float weight stored in UserInfoManager.
 * onCreateView fills both pickers, and onResume presets them from the stored sex. onHiddenChanged
 * updates the sex image whenever the page becomes visible, and saveSelection parses the two picked
 * strings back into a number. The option formats in kgOptions and gramOptions must match both the
 * preset strings in onResume and the parsing in saveSelection.
 */
package com.eldevik.treadmill.ui.guide.setInformation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.view.picker.StartFragmentPickView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WeightSelectionFragment extends BaseSetInformationFragment {
    public ImageView sexImageView;
    /**
     * Both pickers are assigned in onCreateView, so onResume and saveSelection need the view to
     * exist first.
     */
    public StartFragmentPickView kgPickView;
    public StartFragmentPickView gramPickView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_set_information_weight_selection,
                container, false);
        super.bindNextButton(view);
        super.bindBackButton(view);

        sexImageView = view.findViewById(R.id.image_view_sex);
        TextView titleTextView = view.findViewById(R.id.text_view_title);
        titleTextView.setText(getString(R.string.weight));

        kgPickView = view.findViewById(R.id.pick_view_kg);
        gramPickView = view.findViewById(R.id.pick_view_gram);
        kgPickView.setData(kgOptions());
        gramPickView.setData(gramOptions());

        setNextButtonImage();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets both pickers on every resume, so an earlier pick is replaced: 50kg when sex is SEX_FEMALE,
        // otherwise 70kg, always with 000g. The strings use the same format as kgOptions, so they
        // equal list entries.
        if (UserInfoManager.getSex() == UserInfoManager.SEX_FEMALE) {
            kgPickView.setSelected(String.format(Locale.CHINA, "%dkg", 50));
            gramPickView.setSelected(0);
        } else {
            kgPickView.setSelected(String.format(Locale.CHINA, "%dkg", 70));
            gramPickView.setSelected(0);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The update runs only when the fragment becomes visible: SEX_FEMALE gets the female
        // drawable, and any other value gets the male one.
        if (!hidden) {
            if (UserInfoManager.getSex() == UserInfoManager.SEX_FEMALE) {
                sexImageView.setImageResource(R.drawable.female);
            } else {
                sexImageView.setImageResource(R.drawable.male);
            }
        }
    }

    @Override
    public void saveSelection() {
        String selectedKg = kgPickView.getLastSelect();
        String selectedGram = gramPickView.getLastSelect();

        // Parsing depends on the option formats: "65kg" split on "kg" gives "65", and "300g" split
        // on "g" gives "300".
        String[] kgParts = selectedKg.split("kg");
        String[] gramParts = selectedGram.split("g");

        float weightKg = Float.valueOf(kgParts[0]);

        float weightG;
        // The "000" entry maps to 0 grams.
        if (!gramParts[0].equals("000")) {
            weightG = Float.valueOf(gramParts[0]);
        } else {
            weightG = 0;
        }

        // weightG is a float, so the division keeps fractions. For example, 65kg and 300g give 65
        // + 300 / 1000 = 65.3.
        float weight = weightKg + weightG / 1000;
        UserInfoManager.setWeight(weight);
    }

    public List<String> kgOptions() {
        List<String> list = new ArrayList<>();
        // Yields 181 entries, 20kg through 200kg inclusive, with no padding. The "50kg" and "70kg"
        // strings set in onResume have to equal these entries exactly.
        for (int i = 20; i <= 200; i++) {
            list.add(String.format(Locale.CHINA, "%dkg", i));
        }
        return list;
    }

    public List<String> gramOptions() {
        List<String> list = new ArrayList<>();
        // Yields ten entries in steps of 100. Zero is written as "000g" rather than "0g", and the
        // other nine run from "100g" to "900g".
        for (int i = 0; i <= 900; i += 100) {
            if (i == 0) {
                list.add(String.format(Locale.CHINA, "%sg", "000"));
            } else {
                list.add(String.format(Locale.CHINA, "%dg", i));
            }
        }
        return list;
    }
}
