package net.sytaren.baidumap.base;

import android.content.Context;
import android.os.Bundle;

public interface BaseFloatChildView {

    int getLayoutId();

    void initView(Context context);

    void onAdded(Bundle bundle);

    void onRemoved();

    void onResume();

    String selfTag();
}
