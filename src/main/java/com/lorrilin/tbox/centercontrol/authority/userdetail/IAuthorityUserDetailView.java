/*
 * Contract for the detail page view: fill it from a user entity and switch its disabled marker.
 */
package com.lorrilin.tbox.centercontrol.authority.userdetail;

import com.pelnorex.thinkride.base.IPageBaseView;
import com.lorrilin.tbox.centercontrol.entity.AuthorityUserEntity;

public interface IAuthorityUserDetailView extends IPageBaseView {

    void setData(AuthorityUserEntity authorityUserEntity);

    void setDisableMarker(boolean disable);

}
