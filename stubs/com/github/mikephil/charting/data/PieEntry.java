/*
 * Stand-in for MPAndroidChart 3.0 (com.github.PhilJay:MPAndroidChart), which no registry here
 * serves: one pie slice, its value and its label. A highlight names a slice by its index.
 */
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {

    private String label;

    public PieEntry(float value, String label) {
        super(0f, value);
        this.label = label;
    }

    public float getValue() {
        return getY();
    }

    public String getLabel() {
        return label;
    }
}
