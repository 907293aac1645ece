/*
 * Builds height picker labels from 50cm to 270cm in 1 cm steps. It also finds where 165cm and
 * 175cm sit in that list so a picker can start at those positions.
 */
package com.eldevik.treadmill.data.process.setting;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SetInformationModel {
    public List<String> heightLabels;
    public int[] heightPositions;

    public SetInformationModel() {
        heightLabels = this.buildHeightLabels();
        heightPositions = this.findHeightPositions(heightLabels);
    }

    public int[] getHeightPositions() {
        return heightPositions;
    }

    public List<String> getHeightLabels() {
        return heightLabels;
    }

    public final List<String> buildHeightLabels() {
        List<String> heightLabels = new ArrayList<>();
        // This produces 221 labels, and a label's index equals its height minus 50.
        for (int i = 50; i <= 270; i++) {
            heightLabels.add(String.format(Locale.CHINA, "%dcm", i));
        }
        return heightLabels;
    }

    /**
     * Each label is parsed back to its number by cutting off "cm". Slot 0 gets the index of 165
     * (115) and slot 1 gets the index of 175 (125). A height missing from the list leaves its slot
     * at 0.
     */
    public final int[] findHeightPositions(List<String> heightLabels) {
        int[] heightPositions = new int[2];

        for (int i = 0; i < heightLabels.size(); i++) {
            String heightStr = heightLabels.get(i).split("cm")[0];
            if (Integer.valueOf(heightStr) == 165) {
                heightPositions[0] = i;
            } else if (Integer.valueOf(heightStr) == 175) {
                heightPositions[1] = i;
            }
        }
        return heightPositions;
    }
}
