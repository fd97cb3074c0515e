// Stand-in for Android-PickerView 4.x (com.contrarywind:Android-PickerView, not served on Maven Central):
// an item that names itself in a picker column.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
