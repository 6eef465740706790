/*
 * Stand-in for Android-PickerView 3.x (com.contrarywind:Android-PickerView), which no registry here
 * serves: an option that gives the picker its own text.
 */
package com.bigkoo.pickerview.model;

public interface IPickerViewData {

    /** The text the picker shows for this option. */
    String getPickerViewText();
}
