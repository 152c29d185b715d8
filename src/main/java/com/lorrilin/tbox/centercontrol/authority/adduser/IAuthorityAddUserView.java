/*
 * View contract for the add-user form: field setters, navigation, location text, the confirm
 * check, and access to the edited entity.
 */
package com.lorrilin.tbox.centercontrol.authority.adduser;

import com.pelnorex.thinkride.base.IPageBaseView;
import com.lorrilin.tbox.centercontrol.entity.AuthorityUserEntity;

public interface IAuthorityAddUserView extends IPageBaseView {

    void setUserType(int userType);
    void setFamilyLocation(int familyLocation);
    void showDeadlineDialog();
    void toLocationSearchActivity();
    void toIntroActivity();

    void setLocationRecommend(String location);

    boolean checkConfirmEnable();
    void setData(AuthorityUserEntity authorityUserEntity);

    /**
     * Returns the entity the form is editing.
     */
    AuthorityUserEntity getData();
}
