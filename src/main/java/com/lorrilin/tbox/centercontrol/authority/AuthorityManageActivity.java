/*
 * Lists the authorised users for the current UUID from the center control action, and opens
 * screens to add a user or view one. On setup, initData asks AuthorityPresenter for the list. The
 * presenter answers through onGetUserList, which stores the list and passes it to the lazily built
 * AuthorityManageView. The add and detail screens are started for a result with REQUEST_REFRESH,
 * and an OK result calls initData again so the list is fetched anew.
 */
package com.lorrilin.tbox.centercontrol.authority;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.IPageBaseView;
import com.lorrilin.demins.R;
import com.lorrilin.tbox.centercontrol.authority.adduser.AuthorityAddUserActivity;
import com.lorrilin.tbox.centercontrol.authority.mvp.AuthorityContract;
import com.lorrilin.tbox.centercontrol.authority.mvp.AuthorityPresenter;
import com.lorrilin.tbox.centercontrol.authority.userdetail.AuthorityUserDetailActivity;
import com.lorrilin.tbox.centercontrol.authority.view.AuthorityManageView;
import com.lorrilin.tbox.centercontrol.entity.AuthorityUserEntity;
import com.lorrilin.tbox.component.TBoxComponent;

import java.util.ArrayList;
import java.util.List;

public class AuthorityManageActivity extends BaseProActivity<AuthorityPresenter> implements AuthorityManageView.Listener, AuthorityContract.View{

    /**
     * Request code shared by the add and detail screens. onActivityResult reloads only for this
     * code with RESULT_OK.
     */
    public static final int REQUEST_REFRESH = 1;

    private AuthorityManageView authorityManageView;
    /**
     * Starts empty, so onAddUser has a size to compare before the first response arrives.
     */
    private List<AuthorityUserEntity> entities = new ArrayList<>();

    public static void start (Context context) {
        context.startActivity(new Intent(context, AuthorityManageActivity.class));
    }

    @Override
    protected AuthorityPresenter setPresenter() {
        return new AuthorityPresenter();
    }

    @Override
    public IPageBaseView getPageBaseView() {
        // Created on the first call and reused afterwards. onGetUserList writes to this field
        // directly, so this method must have run before a list arrives.
        return authorityManageView != null ? authorityManageView : (authorityManageView = new AuthorityManageView(this,this));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        setContainerBackgroundColor(R.color.white);
        setTitle(getString(com.lorrilin.tbox.R.string.authority_manage_title));

        initData();
    }

    private void initData() {

        mPresenter.getAuthUserList(TBoxComponent.getCenterControlAction().getCurrentUUID());

    }

    @Override
    public void onAddUser() {

        // With an allowed count of 3 and 3 users loaded, 3 >= 3 blocks the add and shows the limit
        // toast.
        if(entities.size() >= TBoxComponent.getInitParams().getAuthorityUserCount()){
            showErrorToast(getString(com.lorrilin.tbox.R.string.authority_manage_auth_add_user_limit));
            return;
        }

        AuthorityAddUserActivity.start(this,
                new AuthorityUserEntity(TBoxComponent.getCenterControlAction().getCurrentUUID()),
                REQUEST_REFRESH);

    }

    @Override
    public void handleItemClick(AuthorityUserEntity data) {
        AuthorityUserDetailActivity.startHost(this, data.getId(), REQUEST_REFRESH);
    }

    @Override
    public void onGetUserList(List<AuthorityUserEntity> entities) {

        // Keeps the received list itself, so the add limit is checked against the latest response.
        this.entities = entities;
        authorityManageView.setData(entities);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == REQUEST_REFRESH && resultCode == RESULT_OK){
            initData();
        }

    }
}
