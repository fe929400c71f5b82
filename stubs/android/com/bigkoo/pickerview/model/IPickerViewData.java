/*
 * Stand-in for Android-PickerView's IPickerViewData (com.bigkoo.pickerview.model), which no
 * registry serves: the text an item shows on a wheel.
 */
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
