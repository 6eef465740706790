/*
 * Stand-in for MPAndroidChart 3.0 (com.github.PhilJay:MPAndroidChart), which no registry here
 * serves: the chart's legend, which can be switched off. This stand-in's chart draws none.
 */
package com.github.mikephil.charting.components;

public class Legend {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
