/*
 * Stand-in for FlycoTabLayout 2.1 (com.flyco.tablayout:FlycoTabLayout_Lib), which no registry here
 * serves: told when a tab is clicked.
 */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {

    /** Another tab was clicked and is now the selected one. */
    void onTabSelect(int position);

    /** The selected tab was clicked again. */
    void onTabReselect(int position);
}
