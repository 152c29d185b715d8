/*
 * Handles the "backMotorCar" broadcast by showing a long toast with the action name and bringing
 * HomeActivity forward.
 */
package com.velritra.run.intelligence.erya

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.blankj.utilcode.util.ToastUtils
import com.velritra.run.intelligence.model.home.activity.HomeActivity

class EryaBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == "backMotorCar") {
            ToastUtils.showLong("backMotorCar")

            val i = Intent(context, HomeActivity::class.java)
            // NEW_TASK is needed because the receiver's Context is not an Activity.
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT //把HomeActivity移到“前台”
            context?.startActivity(i)
        }
    }
}
