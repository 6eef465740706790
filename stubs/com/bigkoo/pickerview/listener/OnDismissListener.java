/*
 * Stand-in for Android-PickerView 3.x (com.contrarywind:Android-PickerView), which no registry here
 * serves: told when a picker goes away, whether by its buttons or by a cancel.
 */
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {

    /** @param o the picker that went away */
    void onDismiss(Object o);
}
