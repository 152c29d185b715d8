/*
 * Gives the layout to inflate; initView then receives the inflated root.
 */
package com.pelnorex.thinkride.base;

import android.os.Bundle;
import android.view.View;

public interface IPageBaseView {

    int getLayoutId();

    void initView(Bundle savedInstanceState, View view);

}
