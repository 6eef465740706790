/*
 * Stand-in for MPAndroidChart 3.0 (com.github.PhilJay:MPAndroidChart), which no registry here
 * serves: the data of a pie chart, one data set. PieChart (in another package) reads it through
 * the public accessors below.
 */
package com.github.mikephil.charting.data;

public class PieData {

    private final PieDataSet dataSet;

    private boolean drawValues = true;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    /** Whether the values are written on the slices (this stand-in's chart writes none). */
    public void setDrawValues(boolean enabled) {
        this.drawValues = enabled;
    }

    public int getEntryCount() {
        return dataSet == null ? 0 : dataSet.getEntryCount();
    }

    public PieEntry getEntryForIndex(int index) {
        return dataSet.getEntryForIndex(index);
    }

    public int getColor(int index) {
        return dataSet.getColor(index);
    }

    public float getSliceSpace() {
        return dataSet.getSliceSpace();
    }

    /** Sum of all slice values; negative values count as zero. */
    public float getYValueSum() {
        float sum = 0f;
        for (int i = 0; i < getEntryCount(); i++) {
            sum += Math.max(0f, getEntryForIndex(i).getValue());
        }
        return sum;
    }
}
