/*
 * Stand-in for FlycoTabLayout 2.1 (com.flyco.tablayout:FlycoTabLayout_Lib), which no registry here
 * serves: one tab of a CommonTabLayout.
 */
package com.flyco.tablayout.listener;

import android.support.annotation.DrawableRes;

public interface CustomTabEntity {

    String getTabTitle();

    /** Icon of the tab while selected; 0 for none. */
    @DrawableRes
    int getTabSelectedIcon();

    /** Icon of the tab while not selected; 0 for none. */
    @DrawableRes
    int getTabUnselectedIcon();
}
