/*
 * Shows one authorised user's details in one of two modes chosen by an intent extra: host mode (1)
 * loads a user by id and offers modify and revoke actions, while guest mode (2, also the default)
 * loads the current user's own authorisation. The presenter is asked for data in initView, and its
 * callbacks fill the page view or close the screen. A successful edit or revoke is passed back to
 * the caller as RESULT_OK so the list that opened this screen can reload.
 */
package com.lorrilin.tbox.centercontrol.authority.userdetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.IPageBaseView;
import com.lorrilin.tbox.R;
import com.lorrilin.tbox.centercontrol.authority.adduser.AuthorityAddUserActivity;
import com.lorrilin.tbox.centercontrol.authority.mvp.AuthorityContract;
import com.lorrilin.tbox.centercontrol.authority.mvp.AuthorityPresenter;
import com.lorrilin.tbox.centercontrol.authority.userdetail.view.AuthorityUserDetailView;
import com.lorrilin.tbox.centercontrol.entity.AuthorityUserEntity;

public class AuthorityUserDetailActivity extends BaseProActivity<AuthorityPresenter> implements AuthorityContract.View{

    /**
     * Request code for the edit screen; onActivityResult only acts on results that carry this
     * code.
     */
    private static final int REQUEST_CODE = 15;

    private static final String INTENT_DATA = "INTENT_DATA";
    private static final String INTENT_DATA_TYPE = "INTENT_DATA_TYPE";

    @Override
    public IPageBaseView getPageBaseView() {
        // This is the only place that assigns type, so initView relies on it having run first;
        // with no extra the screen falls back to guest mode (2).
        type = getIntent().getIntExtra(INTENT_DATA_TYPE, 2);
        // The page view is built once and reused on later calls, so the listener and type bound
        // here stay fixed for the activity's lifetime.
        return authorityUserDetailView != null ? authorityUserDetailView :
                (authorityUserDetailView = new AuthorityUserDetailView(this, type, new AuthorityUserDetailView.Listener() {
            @Override
            public void onBtModify() {
                AuthorityAddUserActivity.start(AuthorityUserDetailActivity.this, authorityUserEntity, REQUEST_CODE);
            }

            @Override
            public void onBtCancel() {
                // Asks the presenter to revoke this user's authorisation by the id of the entity
                // last delivered to onGetAuthUserDetail.
                mPresenter.requestAuthUserDelete(authorityUserEntity.getId());
            }
        }));
    }


    /**
     * Host entry point: passes the user id and mode 1, and starts for a result so the caller
     * learns of edits or revocation.
     */
    public static void startHost(Activity activity, int id, int requestCode) {
        Intent intent = new Intent(activity, AuthorityUserDetailActivity.class);
        intent.putExtra(INTENT_DATA, id);
        intent.putExtra(INTENT_DATA_TYPE, 1);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Guest entry point: no id is passed, so id reads as 0 in initView and the presenter fetches
     * the signed-in user's own record instead.
     */
    public static void startGuest(Activity activity) {
        Intent intent = new Intent(activity, AuthorityUserDetailActivity.class);
        intent.putExtra(INTENT_DATA_TYPE, 2);
        activity.startActivity(intent);
    }

    IAuthorityUserDetailView authorityUserDetailView;
    private int type;
    private int id;
    private AuthorityUserEntity authorityUserEntity;


    @Override
    protected AuthorityPresenter setPresenter() {
        return new AuthorityPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (type == 1){
            setTitle(getString(R.string.authority_manage_user_detail));
        } else {
            setTitle(getString(R.string.authority_manage_user_detail_guest));
        }
        id = getIntent().getIntExtra(INTENT_DATA, 0);
        initData();
    }

    private void initData(){
        if (type == 1){
            // Host mode fetches the chosen user's detail by id; guest mode fetches the current
            // user's info. Both results arrive through onGetAuthUserDetail.
            mPresenter.getAuthUserDetail(id);
        } else {
            mPresenter.getAuthUserInfo();
        }
    }

    @Override
    public void onGetAuthUserDetail(AuthorityUserEntity authorityUserEntity) {
        // Stored so the modify and revoke actions can use the latest entity.
        this.authorityUserEntity = authorityUserEntity;
        authorityUserDetailView.setData(authorityUserEntity);
    }

    @Override
    public void onDeleteUserResult(boolean success) {
        // On a failed delete the screen stays open and no result is set.
        if (success) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // After a successful edit the detail is reloaded, and RESULT_OK is set so the caller
            // also refreshes even if this screen is left with the back button.
            initData();
            setResult(Activity.RESULT_OK);
        }
    }
}
