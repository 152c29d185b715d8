/*
 * Shows short toasts through one shared Toast held in a static field. The first call from any
 * method creates it at the bottom centre with a vertical margin of 0.4, and later calls only swap
 * its text and show it again, so repeated calls reuse one Toast. Each method returns without
 * showing anything when it has no context or, for text, when the text is empty.
 */
package com.velritra.run.intelligence.model.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.velritra.run.intelligence.application.VelritraApplication;

public class ToastUtils {
    /**
     * Created by whichever method runs first; gravity and margin are set only then and kept
     * afterwards.
     */
    private static Toast toast;

    public static void showRes(int resId) {
        final VelritraApplication application = VelritraApplication.getInstance();
        if (application == null) {
            return;
        }
        if (toast != null) {
            // showRes leaves the duration as it was; every creation path uses LENGTH_SHORT and the
            // text overloads reset it to that.
            toast.setText(resId);
            toast.show();
        } else {
            toast = Toast.makeText(application, resId, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            toast.setMargin(0, 0.4f);
            toast.show();
        }
    }

    public static void showString(String info) {
        final VelritraApplication application = VelritraApplication.getInstance();
        if (application == null) {
            return;
        }
        // TextUtils.isEmpty treats null and "" alike, so neither shows anything.
        if (TextUtils.isEmpty(info)) {
            return;
        }


        if (toast != null) {
            toast.setText(info);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        } else {
            toast = Toast.makeText(application, info, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            toast.setMargin(0, 0.4f);
            toast.show();
        }
    }
    public static void showString(Context context,String info) {
       
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(info)) {
            return;
        }


        if (toast != null) {
            toast.setText(info);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        } else {
            // If this overload creates the toast, the application context of the given context stays
            // attached to it for every later call from any overload.
            toast = Toast.makeText(context.getApplicationContext(), info, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            toast.setMargin(0, 0.4f);
            toast.show();
        }
    }

}
