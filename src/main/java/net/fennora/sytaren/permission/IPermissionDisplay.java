package net.fennora.sytaren.permission;

import java.util.ArrayList;

public interface IPermissionDisplay {

    void onViewDestroy();

    void setAgainRequest(boolean isAgainRequest);

    void setCurrentDisplayImg(int index);

    void setResources(ArrayList<CheckingPermission> permissions);

    void updateFrontDisplayTips();
}
