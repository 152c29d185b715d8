/*
 * Int constants for where an ADAS event came from: the app or the car.
 */
package com.lorrilin.data.adas;

import androidx.annotation.IntDef;

@IntDef({
        AdasSource.app,
        AdasSource.car
})
public @interface AdasSource {
    int app = 0;
    int car = 1;
}
