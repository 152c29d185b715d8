/*
 * Renders the authorised-user detail page, with one layout for both modes: host mode shows the
 * host panel and the bottom modify and revoke buttons, guest mode shows the guest panel with no
 * actions. setData fills both panels at once, picks the account field by the configured account
 * type, and works out whether the authorisation is disabled from its status and expiry. Button
 * taps go to the listener; revoking first asks for confirmation in a dialog.
 */
package com.lorrilin.tbox.centercontrol.authority.userdetail.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.IPageActionListener;
import com.pelnorex.thinkride.base.PageBaseView;
import com.pelnorex.thinkride.dialog.NormalDialog;
import com.lorrilin.tbox.R;
import com.lorrilin.tbox.centercontrol.authority.userdetail.IAuthorityUserDetailView;
import com.lorrilin.tbox.centercontrol.entity.AuthorityUserEntity;
import com.lorrilin.tbox.component.TBoxComponent;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AuthorityUserDetailView extends PageBaseView<AuthorityUserDetailView.Listener> implements IAuthorityUserDetailView {

    /**
     * Mode values match those the activity puts into its intent extra; any value other than
     * TYPE_HOST is shown as guest.
     */
    public static final int TYPE_HOST = 1;
    public static final int TYPE_GUEST = 2;

    private TextView tvUserName;
    private TextView tvUserAccount;

    private TextView tvStartTime;
    private TextView tvDeadline;
    private ImageView ivDisable;

    private TextView btModify;
    private TextView btCancel;

    private LinearLayout llScopeRemote;
    private LinearLayout llScopeNofeeling;
    private LinearLayout llScopeLocation;

    private LinearLayout llHost;
    private LinearLayout llGuest;
    private LinearLayout llBottom;

    private TextView tvHostMobile;

    private TextView tvStartTimeGuest;
    private TextView tvDeadlineGuest;
    private ImageView ivDisableGuest;

    private int type;

    public AuthorityUserDetailView(BaseProActivity activity, int type, Listener listener) {
        super(activity, listener);
        this.type = type;
    }

    public interface Listener extends IPageActionListener {

        void onBtModify();

        void onBtCancel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_auth_user_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        tvUserName = findViewById(R.id.tv_user_name);
        tvUserAccount = findViewById(R.id.tv_user_account);

        // account type 1 = mobile, 2 = e-mail
        TextView tvTitleUserAccount = findViewById(R.id.tv_title_user_account);
        // For an account type other than 1 or 2 the title keeps whatever text the layout gives it.
        if (TBoxComponent.getInitParams().getAccountType() == 1){
            tvTitleUserAccount.setText(getString(R.string.authority_manage_user_mobile));
        } else if (TBoxComponent.getInitParams().getAccountType() == 2){
            tvTitleUserAccount.setText(getString(R.string.authority_manage_user_email));
        }

        tvStartTime = findViewById(R.id.tv_start_time);
        tvDeadline = findViewById(R.id.tv_deadline);
        ivDisable = findViewById(R.id.iv_disable);
        tvHostMobile = findViewById(R.id.tv_bond_account);

        tvStartTimeGuest = findViewById(R.id.tv_start_time_guest);
        tvDeadlineGuest = findViewById(R.id.tv_deadline_guest);
        ivDisableGuest = findViewById(R.id.iv_disable_guest);


        btModify = findViewById(R.id.bt_auth_modify);
        btCancel = findViewById(R.id.bt_auth_cancel);

        llScopeRemote = findViewById(R.id.ll_auth_scope_remote);
        llScopeNofeeling = findViewById(R.id.ll_auth_scope_nofeeling);
        llScopeLocation = findViewById(R.id.ll_auth_scope_location);
        llHost = findViewById(R.id.ll_host);
        llGuest = findViewById(R.id.ll_guest);
        llBottom = findViewById(R.id.ll_bottom);

        btModify.setOnClickListener(this);
        btCancel.setOnClickListener(this);

        // Only host mode shows the bottom bar, so in guest mode the modify and revoke buttons
        // cannot be tapped.
        if (type == TYPE_HOST){
            llHost.setVisibility(View.VISIBLE);
            llGuest.setVisibility(View.GONE);
            llBottom.setVisibility(View.VISIBLE);
        } else {
            llHost.setVisibility(View.GONE);
            llGuest.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public void setDisableMarker(boolean disable) {

        // Both markers are set because both panels are in the layout and only one is visible.
        ivDisable.setVisibility(disable ? View.VISIBLE : View.GONE);
        ivDisableGuest.setVisibility(disable ? View.VISIBLE : View.GONE);

        if (disable){
            // A disabled authorisation turns the modify button into a re-authorise button; it
            // still calls onBtModify.
            btModify.setText(getString(R.string.authority_manage_user_reauth));
        } else {
            btModify.setText(getString(R.string.authority_manage_user_modify));
        }
    }

    @Override
    public void setData(AuthorityUserEntity authorityUserEntity){
        tvUserName.setText(authorityUserEntity.getName());

        // The same account value goes into the user row and the bound-account row; for any other
        // account type both keep their previous text.
        if (TBoxComponent.getInitParams().getAccountType() == 1){
            tvUserAccount.setText(authorityUserEntity.getMobile());
            tvHostMobile.setText(authorityUserEntity.getMobile());
        } else if (TBoxComponent.getInitParams().getAccountType() == 2){
            tvUserAccount.setText(authorityUserEntity.getEmail());
            tvHostMobile.setText(authorityUserEntity.getEmail());
        }

        // Creation time is taken as epoch milliseconds and formatted in the device's default time
        // zone, e.g. 1700000000000 shows as 2023/11/14 in UTC.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        tvStartTime.setText(simpleDateFormat.format(new Date(authorityUserEntity.getCreateTime())));
        tvStartTimeGuest.setText(simpleDateFormat.format(new Date(authorityUserEntity.getCreateTime())));
        long expireTime = authorityUserEntity.getExpireTime();
        tvDeadline.setText(AuthorityUserEntity.expireTime2Str(mActivity, expireTime));
        tvDeadlineGuest.setText(AuthorityUserEntity.expireTime2Str(mActivity, expireTime));

        // status 1 = enabled; expire time 0 = no deadline
        boolean disable;
        // Enabled only when status is 1 and the expiry is either 0 (no deadline) or still in the
        // future. For example, status 1 with an expiry one hour in the past falls to the else
        // branch and is disabled, and so is any negative expiry.
        if (expireTime == 0 && authorityUserEntity.getStatus() == 1){
            disable = false;
        } else if (expireTime > 0 && expireTime > System.currentTimeMillis()
                && authorityUserEntity.getStatus() == 1){
            disable = false;
        } else {
            disable = true;
        }

        // Status 0 is already disabled by the branches above; this makes that case explicit.
        if (authorityUserEntity.getStatus() == 0){
            disable = true;
        }

        setDisableMarker(disable);

        // Each scope row is shown only when its flag is exactly 1.
        llScopeRemote.setVisibility(authorityUserEntity.getRc() == 1 ? View.VISIBLE : View.GONE);
        llScopeNofeeling.setVisibility(authorityUserEntity.getDk() == 1 ? View.VISIBLE : View.GONE);
        llScopeLocation.setVisibility(authorityUserEntity.getAvl() == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == btModify.getId()){
            mListener.onBtModify();
        } else if (v.getId() == btCancel.getId()){
            // Revoking is not immediate: the listener is called only when the user confirms in the
            // dialog, and cancel just closes it.
            NormalDialog.Builder(mActivity)
                    .setMessage(getString(R.string.authority_manage_user_auth_disable_confirm))
                    .setCancelText(getString(R.string.cancel))
                .setOnConfirmClickListener(getString(R.string.confirm), new NormalDialog.OnConfirmClickListener() {
                    @Override
                    public void onClick(View view) {
                        mListener.onBtCancel();
                    }
                }).build(true).show();
        }
    }
}
