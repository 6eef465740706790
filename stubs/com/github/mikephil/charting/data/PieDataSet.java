/*
 * Stand-in for MPAndroidChart 3.0 (com.github.PhilJay:MPAndroidChart), which no registry here
 * serves: the slices of a pie, their colours and the gap between them.
 */
package com.github.mikephil.charting.data;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {

    private final List<PieEntry> entries;

    /** Resolved colours (ARGB), used in turn: slice i takes colours[i % size]. */
    private final List<Integer> colors = new ArrayList<>();

    /** Gap between two slices, in dp. */
    private float sliceSpace = 0f;

    /** The label names the set in a legend; this stand-in draws no legend. */
    public PieDataSet(List<PieEntry> yVals, String label) {
        this.entries = yVals == null ? new ArrayList<PieEntry>() : yVals;
        colors.add(Color.rgb(140, 234, 255));
    }

    /**
     * Sets the slice gap in dp. The library keeps it between 0 and 20.
     */
    public void setSliceSpace(float spaceDp) {
        if (spaceDp > 20f) spaceDp = 20f;
        if (spaceDp < 0f) spaceDp = 0f;
        this.sliceSpace = spaceDp;
    }

    /**
     * Takes colour resource ids and resolves them with the given context.
     */
    public void setColors(int[] colorResIds, Context c) {
        colors.clear();
        for (int id : colorResIds) {
            colors.add(ContextCompat.getColor(c, id));
        }
    }

    float getSliceSpace() {
        return sliceSpace;
    }

    int getEntryCount() {
        return entries.size();
    }

    PieEntry getEntryForIndex(int index) {
        return entries.get(index);
    }

    int getColor(int index) {
        return colors.get(index % colors.size());
    }
}
