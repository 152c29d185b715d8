/*
 * Hook, set through DataComponent.setIAction, that opens a BLE connection screen from a given
 * Context.
 */
package com.lorrilin.data.component.imp;

import android.content.Context;

public interface IAction {
   void toBleConnectActivity(Context context);
}
