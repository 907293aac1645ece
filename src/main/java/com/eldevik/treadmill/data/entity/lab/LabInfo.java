package com.eldevik.treadmill.data.entity.lab;

import java.util.List;

/**
 * The lab projects of the current app version.
 */
public class LabInfo {
    private List<Lab> labs;

    public List<Lab> getLabs() {
        return labs;
    }
}
