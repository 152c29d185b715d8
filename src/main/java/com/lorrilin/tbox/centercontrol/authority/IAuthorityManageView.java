/*
 * View contract for the user list page, which is filled with the loaded user entities.
 */
package com.lorrilin.tbox.centercontrol.authority;

import com.pelnorex.thinkride.base.IPageBaseView;
import com.lorrilin.tbox.centercontrol.entity.AuthorityUserEntity;

import java.util.List;

public interface IAuthorityManageView extends IPageBaseView {

    void setData(List<AuthorityUserEntity> entities);

}
