/*
 * Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting, not served): the line under
 * the chart naming each data set, with a colour mark unless the form is NONE.
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendForm {
        NONE, SQUARE
    }

    private LegendForm form = LegendForm.SQUARE;

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public LegendForm getForm() {
        return form;
    }
}
