/*
 * Tells which controller model the current car uses. It reads the saved car control info from
 * PrefsUtil on every call and compares its model type with the ControlConstant codes, so nothing
 * is cached.
 */
package com.velritra.run.intelligence.model.home.util;

import com.velritra.run.intelligence.model.home.bean.CarControlInfoBean;
import com.velritra.run.intelligence.model.util.PrefsUtil;

public class ControlTypeUtil {
    /**
     * Returns -1 when no control info is saved or its model type is null. No constant equals -1,
     * so in that case every isX check returns false.
     */
    public static Integer getCurrModelType(){
        CarControlInfoBean carInfo = PrefsUtil.getCarControlInfo();
        if(carInfo !=  null){
            return PrefsUtil.getCarControlInfo().getModelType() != null ? PrefsUtil.getCarControlInfo().getModelType():-1;
        } else {
            return -1;
        }
    }

    public static boolean isYJ(){
        // The int constant makes the Integer unbox, and getCurrModelType returns -1 rather than
        // null.
        return ControlConstant.CONTROL_TYPE_YJ == getCurrModelType();
    }

    public static boolean isKKS(){
        return ControlConstant.CONTROL_TYPE_KKS == getCurrModelType();
    }

    public static boolean isQgj(){
        return ControlConstant.CONTROL_TYPE_QGJ == getCurrModelType();
    }

    public static boolean isBb(){
        return ControlConstant.CONTROL_TYPE_BB == getCurrModelType();
    }

    /**
     * Both plain 39 codes count here, so a model type of 10 or of 14 returns true.
     */
    public static boolean isC39(){
        return ControlConstant.CONTROL_TYPE_C39 == getCurrModelType() || ControlConstant.CONTROL_TYPE_C39U == getCurrModelType();
    }

    public static boolean isAlt(){
        return ControlConstant.CONTROL_TYPE_ALT == getCurrModelType();
    }

    public static boolean isRdjt(){
        return ControlConstant.CONTROL_TYPE_RDJT == getCurrModelType();
    }
}
