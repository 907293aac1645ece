/*
 * Loads all medals once and splits them by category into groups for a tabbed medal screen. The
 * groups are built in this order: categories 1, 2, 3 and 5. The class also supplies localized tab
 * titles, group names and two tab colours. insertMedalGroup can add a further list in front of the
 * category groups.
 */
package com.eldevik.treadmill.data.process.setting;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.entity.medal.Medal;
import com.eldevik.treadmill.data.process.medal.MedalModel;
import com.eldevik.treadmill.utils.LanguageUtils;

import java.util.ArrayList;
import java.util.List;

public class MedalActivityModel {
    /**
     * Holds five names, while the constructor builds four groups; insertMedalGroup can bring the
     * group count to five.
     */
    public final String[] groupNames;
    public final String[] tabTitles = new String[] {
            AppHolder.getContext().getString(R.string.total_medals),
            AppHolder.getContext().getString(R.string.cumulative_medals),
            AppHolder.getContext().getString(R.string.consumption_medals),
            AppHolder.getContext().getString(R.string.supreme_training_medals),
            AppHolder.getContext().getString(R.string.other_medals)
    };

    /**
     * Two ARGB colours, both fully opaque.
     */
    public final int[] tabColors = new int[]{
            0xffb3b3b3, 0xfff8ab00
    };

    public final List<List<Medal>> medalGroups;

    public MedalActivityModel() {
        this.medalGroups = new ArrayList<>();

        // 加载全部奖章
        List<Medal> allMedalList = MedalModel.loadAllMedals();

        // Each filter call scans the same full list for one category number.
        List<Medal> mileageMedals = MedalModel.filterMedalsByCategory(allMedalList, 1);
        List<Medal> continuousMedals = MedalModel.filterMedalsByCategory(allMedalList, 2);
        List<Medal> consumeMedals = MedalModel.filterMedalsByCategory(allMedalList, 3);
        List<Medal> extraMedals = MedalModel.filterMedalsByCategory(allMedalList, 5);

        medalGroups.add(mileageMedals);
        medalGroups.add(continuousMedals);
        medalGroups.add(consumeMedals);
        medalGroups.add(extraMedals);

        if (LanguageUtils.isChinese()) {
            this.groupNames = new String[]{
                    AppHolder.getContext().getString(R.string.mileage_medal),
                    AppHolder.getContext().getString(R.string.continuous_medal),
                    AppHolder.getContext().getString(R.string.consume_medal),
                    AppHolder.getContext().getString(R.string.excellent_medal),
                    AppHolder.getContext().getString(R.string.other_medal)};
        } else {
           this.groupNames = new String[]{
                    AppHolder.getContext().getString(R.string.mileage_medal),
                    AppHolder.getContext().getString(R.string.continuous_medal),
                    AppHolder.getContext().getString(R.string.consume_medal),
                    AppHolder.getContext().getString(R.string.excellent_medal),
                    AppHolder.getContext().getString(R.string.other_medal)};
        }
    }

    /**
     * An index outside the current group count throws IndexOutOfBoundsException.
     */
    public List<Medal> getMedalGroup(int index) {
        return medalGroups.get(index);
    }

    /**
     * The new list goes in at index 0 and shifts the category groups up by one, so
     * getMedalGroup(0) then returns it. After the constructor there are always four groups, so
     * every call inserts, and repeated calls each add another list at the front.
     */
    public void insertMedalGroup(List<Medal> medals) {
        if (medalGroups != null && medalGroups.size() > 0) {
            medalGroups.add(0, medals);
        }
    }
}
