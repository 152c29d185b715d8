package net.fennora.sytaren.permission;

import java.util.ArrayList;
import net.fennora.sytaren.theme.Theme;

public interface IPermissionDisplay {

    void onThemeChanged(Theme theme);

    void onViewDestroy();

    void setAgainRequest(boolean isAgainRequest);

    void setCurrentDisplayImg(int index);

    void setResources(ArrayList<CheckingPermission> permissions);

    void updateFrontDisplayTips();

    void whenScreenOff();

    void whenScreenUserPresent();

}
