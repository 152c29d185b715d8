/*
 * Row contract that binds one AuthorityUserEntity into a BaseViewHolder for the user list.
 */
package com.lorrilin.tbox.centercontrol.authority;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelnorex.thinkride.base.IPageBaseAdapterView;
import com.lorrilin.tbox.centercontrol.entity.AuthorityUserEntity;

public interface IItemAuthorityManageUserView<V extends BaseViewHolder> extends IPageBaseAdapterView<AuthorityUserEntity, V> {
}
