/*
 * Holds the feature switches and limits that the tbox module reads at runtime: whether the map is
 * shown, the account type, custom audio, remote control, vehicle location, the distance option
 * list and the number of authorized users. Instances come only from the nested Builder, because
 * the constructor is private. One preset turns every feature on, and the other turns them off and
 * picks the oversea distance list. After building, only userRemoteControl can change, through its
 * setter.
 */
package com.lorrilin.tbox.component;

import com.lorrilin.data.component.DataComponent;
import com.lorrilin.tbox.centercontrol.constants.CenterControlConstants;
import com.lorrilin.tbox.centercontrol.entity.DistanceEntity;

import java.util.ArrayList;

public class InitParams {

    /**
     * These are the only values stored in accountType, and the global preset chooses between them.
     */
    public final static int TYPE_USER_ACCOUNT_MOBILE = 1;
    public final static int TYPE_USER_ACCOUNT_EMAIL = 2;

    private boolean userShowMap;
    private int accountType;
    private boolean customAudio;
    private ArrayList<DistanceEntity> distanceEntities;
    private int authorityUserCount;
    private boolean userRemoteControl;
    private boolean userVehiclelLocation;

    private InitParams() {
    }

    public static class Builder {
        /**
         * This preset turns every boolean feature on and uses mobile accounts, the standard
         * distance list and five authorized users.
         */
        public InitParams defaultBuild() {
            final InitParams params = new InitParams();
            params.userShowMap = true;
            params.accountType = TYPE_USER_ACCOUNT_MOBILE;
            params.customAudio = true;
            params.userRemoteControl = true;
            params.userVehiclelLocation = true;
            params.distanceEntities = CenterControlConstants.DISTANCE_LIST;
            params.authorityUserCount = 5;
            return params;
        }

        public InitParams gloableBuild() {
            final InitParams params = new InitParams();
            params.userShowMap = false;
            // Email accounts are used only when DataComponent reports the global HTTP backend;
            // otherwise mobile is used, as in defaultBuild.
            if (DataComponent.isGlobalAppHttp()) {
                params.accountType = TYPE_USER_ACCOUNT_EMAIL;
            } else {
                params.accountType = TYPE_USER_ACCOUNT_MOBILE;
            }
            params.customAudio = false;
            params.userRemoteControl = false;
            params.userVehiclelLocation = false;
            params.distanceEntities = CenterControlConstants.DISTANCE_LIST_OVERSEA;
            // This allows two authorized users, against five in defaultBuild.
            params.authorityUserCount = 2;
            return params;
        }
    }

    public int getAccountType() {
        return accountType;
    }

    public int getAuthorityUserCount() {
        return authorityUserCount;
    }

    /**
     * Returns the same list object that the Builder assigned from CenterControlConstants, not a
     * copy.
     */
    public ArrayList<DistanceEntity> getDistanceEntities() {
        return distanceEntities;
    }

    public boolean isCustomAudio() {
        return customAudio;
    }

    public boolean isUserRemoteControl() {
        return userRemoteControl;
    }

    public boolean isUserShowMap() {
        return userShowMap;
    }

    public boolean isUserVehiclelLocation() {
        return userVehiclelLocation;
    }

    /**
     * This is the only field that can change after building. TBoxComponent hands out one stored
     * instance, so every later reader sees the change.
     */
    public void setUserRemoteControl(boolean userRemoteControl) {
        this.userRemoteControl = userRemoteControl;
    }
}
