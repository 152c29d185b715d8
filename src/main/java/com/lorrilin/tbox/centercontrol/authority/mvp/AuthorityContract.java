package com.lorrilin.tbox.centercontrol.authority.mvp;

import com.pelnorex.thinkride.base.IBaseView;
import com.lorrilin.tbox.centercontrol.entity.AuthorityUserEntity;

import java.util.List;

/**
 * The authority pages share AuthorityPresenter and override only the results they show.
 */
public class AuthorityContract {

    public interface View extends IBaseView {

        /**
         * 授权用户列表
         */
        default void onGetUserList(List<AuthorityUserEntity> entities) {
        }

        /**
         * 授权用户详情
         */
        default void onGetAuthUserDetail(AuthorityUserEntity authorityUserEntity) {
        }

        /**
         * 删除授权用户结果
         */
        default void onDeleteUserResult(boolean success) {
        }

        /**
         * 新增或修改授权用户结果
         */
        default void onAddOrModifyAuthUserResult(boolean success) {
        }

        /**
         * 当前位置
         */
        default void onCurrentLocation(String address, double latitude, double longitude) {
        }
    }
}
