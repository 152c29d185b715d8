package net.fennora.sytaren.system.layer;

import android.os.Bundle;
import android.view.View;

public interface DestroyAccountLayer {

    String TAG();

    int getLayoutId();

    void onClickBack();

    void onCreate(View view);

    void onDestroyAccountResult(boolean success);

    void onLayerResult(int requestCode, int resultCode, Bundle data);

}
