/*
 * Declares a callback that receives an Android Service instance.
 */
package com.lorrilin.map.common.navigation;

import android.app.Service;

public interface ServiceBindListener {
    public void onServiceBindListener(Service Service);
}
