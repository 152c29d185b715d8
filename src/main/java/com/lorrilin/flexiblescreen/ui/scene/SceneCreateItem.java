/*
 * Wraps one row layout: it shows a fixed name, puts a hint in the description field, and reads or
 * writes that field's text as the result.
 */
package com.lorrilin.flexiblescreen.ui.scene;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrilin.flexiblescreen.R;

public class SceneCreateItem {
    public TextView descView;
    public TextView nameView;

    public SceneCreateItem(LinearLayout layout, String str, String str2) {
        this.nameView = (TextView) layout.findViewById(R.id.tv_name);
        this.descView = (TextView) layout.findViewById(R.id.tv_desc);
        this.nameView.setText(str);
        // The second string is only a hint, so getResult returns empty text until something is
        // typed or setResult runs.
        this.descView.setHint(str2);
    }

    public String getResult() {
        return this.descView.getText().toString();
    }

    public void setResult(String str) {
        this.descView.setText(str);
    }
}
