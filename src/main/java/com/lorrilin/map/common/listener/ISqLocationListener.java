/*
 * Callback that delivers an ISQLocation together with an int type code.
 */
package com.lorrilin.map.common.listener;

import com.lorrilin.map.common.bean.ISQLocation;

public interface ISqLocationListener {

    void onLocationListener(int type, ISQLocation location);
}
