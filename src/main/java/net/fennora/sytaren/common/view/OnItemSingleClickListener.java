package net.fennora.sytaren.common.view;

import android.view.View;
import android.widget.AdapterView;

public interface OnItemSingleClickListener {

    void onItemSingleClick(AdapterView<?> parent, View view, int position, long id);

}
