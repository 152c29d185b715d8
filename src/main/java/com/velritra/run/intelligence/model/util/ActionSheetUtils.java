/*
 * Lazily creates one shared instance that shows an ActionSheet with a cancel button and the given
 * other buttons, closable by touching outside, reporting choices to the supplied listener.
 */
package com.velritra.run.intelligence.model.util;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.baoyz.actionsheet.ActionSheet;

public class ActionSheetUtils {

    private static  ActionSheetUtils mActionSheetUtils;

    public  static ActionSheetUtils getInstance(){
        if (mActionSheetUtils==null){
            mActionSheetUtils=new ActionSheetUtils();
        }
        return mActionSheetUtils;
    }

    public void showActionSheet(Context context, FragmentManager fm, String cancelButton, String[] otherBT, ActionSheet.ActionSheetListener listener){
        ActionSheet.createBuilder(context, fm)
                .setCancelButtonTitle(cancelButton)
                .setOtherButtonTitles(otherBT)
                .setCancelableOnTouchOutside(true)
                .setListener(listener).show();

    }


}
