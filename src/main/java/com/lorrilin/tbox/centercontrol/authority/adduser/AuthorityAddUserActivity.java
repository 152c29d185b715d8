/*
 * Adds or edits one authorised user from an AuthorityUserEntity passed in the intent. initData
 * reads the entity, shows it in the view and asks the presenter for the current location. The
 * answer arrives in onCurrentLocation, which fills the location text and the entity's lat,lng
 * text. A place picked on the search screen overwrites both in the same way. The view hands the
 * entity to onBtnConfirm for saving. On success, a dialog's confirm button returns RESULT_OK to
 * the caller.
 */
package com.lorrilin.tbox.centercontrol.authority.adduser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.IPageBaseView;
import com.pelnorex.thinkride.dialog.NormalDialog;
import com.lorrilin.data.entity.tbox.LocationSearchResultEntity;
import com.lorrilin.demins.R;
import com.lorrilin.tbox.centercontrol.authority.adduser.view.AuthorityAddUserView;
import com.lorrilin.tbox.centercontrol.authority.mvp.AuthorityContract;
import com.lorrilin.tbox.centercontrol.authority.mvp.AuthorityPresenter;
import com.lorrilin.tbox.centercontrol.entity.AuthorityUserEntity;

public class AuthorityAddUserActivity extends BaseProActivity<AuthorityPresenter> implements AuthorityContract.View, AuthorityAddUserView.Listener {
    /**
     * Key of the entity extra. The entity is read back with getSerializableExtra, so it travels as
     * a Serializable.
     */
    private static final String INTENT_DATA = "INTENT_DATA";

    IAuthorityAddUserView authorityAddUserView;
    private AuthorityUserEntity authorityUserEntity;

    public static void start(Activity activity, AuthorityUserEntity entity){
        // A null entity starts nothing, because initData needs an entity to fill the form and hold
        // the location.
        if(entity == null){
            return;
        }
        Intent intent = new Intent(activity, AuthorityAddUserActivity.class);
        intent.putExtra(INTENT_DATA, entity);
        activity.startActivity(intent);
    }
    /**
     * Result-returning variant; the managing screen passes REQUEST_REFRESH here.
     */
    public static void start(Activity activity, AuthorityUserEntity entity, int requestCode){
        if(entity == null){
            return;
        }
        Intent intent = new Intent(activity, AuthorityAddUserActivity.class);
        intent.putExtra(INTENT_DATA, entity);
        activity.startActivityForResult(intent, requestCode );
    }

    @Override
    public IPageBaseView getPageBaseView() {
        // Built on the first call and reused. initData and the callbacks use the field directly,
        // so this must run before them.
        return authorityAddUserView != null ? authorityAddUserView : (authorityAddUserView = new AuthorityAddUserView(this,this) );
    }

    @Override
    protected AuthorityPresenter setPresenter() {
        return new AuthorityPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContainerBackgroundColor(R.color.white);
        setTitle(getString(com.lorrilin.tbox.R.string.authority_manage_title));

        initData();
    }


    private void initData() {
        // This same object is later changed by onCurrentLocation and by the search result, so
        // location edits land on the entity the view shows.
        authorityUserEntity = (AuthorityUserEntity) getIntent().getSerializableExtra(INTENT_DATA);
        authorityAddUserView.setData(authorityUserEntity);

        mPresenter.getCurrentLocotion();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only answers from the location search screen are handled; other request codes are
        // ignored.
        if(requestCode == LocationSearchActivity.REQUEST_CODE){

            if(resultCode == Activity.RESULT_OK && data != null){

                LocationSearchResultEntity item = (LocationSearchResultEntity) data.getSerializableExtra("data");

                authorityAddUserView.setLocationRecommend(item.getName());
                // Stored as text with a comma between the values, e.g. 31.2 and 121.5 become
                // "31.2,121.5".
                authorityUserEntity.setAvlLatLon(item.getLat()+","+item.getLng());

            }
        }
    }

    @Override
    public void onBtnConfirm(AuthorityUserEntity authorityUserEntity) {

        mPresenter.requestAuthUserAddOrModify(authorityUserEntity);

    }

    @Override
    public void onAddOrModifyAuthUserResult(boolean isSucc) {

        // A false result shows nothing here, and the screen stays open.
        if(isSucc){
            @SuppressLint("InflateParams") View view = LayoutInflater.from(this).inflate(com.lorrilin.tbox.R.layout.layout_authority_success, null);
            NormalDialog.Builder(this)
                    .setCustomView(view)
                    .setOnConfirmClickListener(
                            getString(com.lorrilin.tbox.R.string.confirm),
                            new NormalDialog.OnConfirmClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The result is set before finish, so the caller's
                                    // onActivityResult sees RESULT_OK and reloads.
                                    setResult(Activity.RESULT_OK);
                                    finish();
                                }
                            }
                    ).build(false).show();
        }
    }

    @Override
    public void onCurrentLocation(String address, double lat, double lng) {

        authorityAddUserView.setLocationRecommend(address);
        authorityUserEntity.setAvlLatLon(lat+","+lng);
    }
}
