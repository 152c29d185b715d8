// Stand-in for Android-PickerView's WheelView library (com.contrarywind:wheelview), not served by any registry.
package com.contrarywind.listener;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
