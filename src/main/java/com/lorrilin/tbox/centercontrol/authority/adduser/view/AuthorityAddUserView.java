/*
 * Runs the screen for adding an authorized user, who is either a family user (type 0) or a
 * temporary user (type 1), by editing the AuthorityUserEntity held in `entity` and handing it to
 * the listener on confirm. initView binds the widgets and handlers, and handleInitParams then
 * shapes the account field and the permission rows from the TBoxComponent init params. setData
 * stores the entity and fills the form. The handlers that write to `entity` assume setData has
 * already run. Each text, checkbox, type or deadline change calls checkConfirmEnable to gate the
 * confirm button, and showConfirmDialog validates, copies the inputs and normalizes the flags by
 * type before calling onBtnConfirm.
 */
package com.lorrilin.tbox.centercontrol.authority.adduser.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.IPageActionListener;
import com.pelnorex.thinkride.base.PageBaseView;
import com.pelnorex.thinkride.dialog.NormalDialog;
import com.pelnorex.thinkride.util.LocaleUtils;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.tbox.R;
import com.lorrilin.tbox.centercontrol.authority.adduser.IAuthorityAddUserView;
import com.lorrilin.tbox.centercontrol.authority.adduser.LocationSearchActivity;
import com.lorrilin.tbox.centercontrol.authority.dialog.DeadlineDialog;
import com.lorrilin.tbox.centercontrol.authority.dialog.TimeData;
import com.lorrilin.tbox.centercontrol.constants.CenterControlConstants;
import com.lorrilin.tbox.centercontrol.entity.AuthorityUserEntity;
import com.lorrilin.tbox.component.TBoxComponent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 授权中心添加用户View
 */

public class AuthorityAddUserView extends PageBaseView<AuthorityAddUserView.Listener> implements IAuthorityAddUserView {


    /**
     * Takes three %s values in order, which toIntroActivity fills with the HTTP base URL, the
     * current device's uc value and a language tag.
     */
    public static final String CENTER_CONTROL_AUTHORITY_INTRO = "%s/h5/statement/car/vehicleAuthorizationStatement?uc=%s&lang=%s";

    private EditText etUserName;//用户名
    private EditText etUserAccount;//用户账号
    private TextView btConfirm;//确定按钮
    private LinearLayout llUserFamily;//家庭用户
    private LinearLayout llUserTemp;//临时用户
    private ImageView ivFamilySelect;
    private ImageView ivTempSelet;
    private ImageView ivFramily;
    private ImageView ivTemp;
    private TextView tvFramily;
    private TextView tvTemp;
    private LinearLayout llUserFamilyAuth;//家庭用户权限说明
    private LinearLayout llUserTempAuth;//临时用户权限说明
    private ImageView ivFamilyIntro;//家庭权限介绍
    private ImageView ivTempIntro;//临时用户权限介绍

    private ImageView ivFamilyLocationRealtime;//车辆实时定位
    private ImageView ivFamilyLocationRecommend;//建议地址
    private LinearLayout llRecommendLocation;//被选中的建议地址view
    private TextView tvFamilyLocation;//选中的建议地址
    private TextView tvFamilyLocationSelect;//选择地址

    private TextView tvTempDeadline;
    private CheckBox cbTempRemoteControl;//远程控制
    private CheckBox cbTempNofeelingUnlock;//无感解锁
    private CheckBox cbTempLocation;//车辆实时定位

    /**
     * Shared state for the whole form. It is null until setData runs, is edited by the checkbox
     * handlers, the deadline dialog, setUserType and setFamilyLocation, and is returned by getData
     * and passed to onBtnConfirm.
     */
    private AuthorityUserEntity entity;

    /**
     * One watcher is shared by both edit texts, and only afterTextChanged acts, so every edit
     * re-evaluates the confirm button.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            checkConfirmEnable();
        }
    };

    public AuthorityAddUserView(BaseProActivity activity, Listener listener) {
        super(activity, listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_centercontrol_authority_adduser;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        etUserName = (EditText) findViewById(R.id.et_user_name);
        etUserAccount = (EditText) findViewById(R.id.et_user_account);
        btConfirm = (TextView) findViewById(R.id.bt_confirm);
        llUserFamily = (LinearLayout) findViewById(R.id.ll_user_family);
        llUserTemp = (LinearLayout) findViewById(R.id.ll_user_temp);
        ivFamilySelect = (ImageView) findViewById(R.id.iv_user_family_select);
        ivTempSelet = (ImageView) findViewById(R.id.iv_user_temp_select);
        ivFramily = (ImageView) findViewById(R.id.iv_user_family);
        ivTemp = (ImageView) findViewById(R.id.iv_user_temp);
        tvFramily = (TextView) findViewById(R.id.tv_user_family_type);
        tvTemp = (TextView) findViewById(R.id.tv_user_temp_type);
        llUserFamilyAuth = (LinearLayout) findViewById(R.id.ll_user_family_authority);
        llUserTempAuth = (LinearLayout) findViewById(R.id.ll_user_temp_authority);
        ivFamilyIntro = (ImageView) findViewById(R.id.iv_family_authority_intro);
        ivTempIntro = (ImageView) findViewById(R.id.iv_temp_authority_intro);

        ivFamilyLocationRealtime = (ImageView) findViewById(R.id.iv_realtime_location);
        ivFamilyLocationRecommend = (ImageView) findViewById(R.id.iv_recommend_location);
        llRecommendLocation = (LinearLayout) findViewById(R.id.ll_select_location);
        tvFamilyLocation = (TextView) findViewById(R.id.tv_recommend_location);
        tvFamilyLocationSelect = (TextView) findViewById(R.id.tv_select_location);

        tvTempDeadline = (TextView) findViewById(R.id.tv_auth_deadline);
        cbTempRemoteControl = (CheckBox) findViewById(R.id.cb_temp_remote_control);
        cbTempNofeelingUnlock = (CheckBox) findViewById(R.id.cb_temp_nofeeling_unlock);
        cbTempLocation = (CheckBox) findViewById(R.id.cb_temp_location);

        llUserFamily.setOnClickListener(this);
        llUserTemp.setOnClickListener(this);
        ivFamilyIntro.setOnClickListener(this);
        ivTempIntro.setOnClickListener(this);
        ivFamilyLocationRealtime.setOnClickListener(this);
        ivFamilyLocationRecommend.setOnClickListener(this);
        tvFamilyLocationSelect.setOnClickListener(this);

        btConfirm.setOnClickListener(this);
        tvTempDeadline.setOnClickListener(this);

        // The default check is set before any change listener is attached below, so it does not
        // touch the still-null entity. Remote control is preselected when that feature is on, and
        // keyless unlock otherwise.
        if (TBoxComponent.getInitParams().isUserRemoteControl()){
            cbTempRemoteControl.setChecked(true);
        }else {
            cbTempNofeelingUnlock.setChecked(true);
        }
        cbTempRemoteControl.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                checkConfirmEnable();
                // Mirrors the checkbox as a 1/0 flag, and the two handlers below do the same for
                // dk and avl.
                entity.setRc(b ? 1 : 0);
            }
        });
        cbTempNofeelingUnlock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                checkConfirmEnable();
                entity.setDk(b ? 1 : 0);
            }
        });
        cbTempLocation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                checkConfirmEnable();
                entity.setAvl(b ? 1 : 0);
            }
        });

        etUserName.addTextChangedListener(textWatcher);
        etUserAccount.addTextChangedListener(textWatcher);

        handleInitParams();
    }

    /**
     * Account type 1 turns the account field into an 11-character phone input, and type 2 makes it
     * an email input with all filters cleared. Any other value keeps the layout defaults. The
     * feature-flag blocks run after this, so they override the rows hidden for type 2. For
     * example, with remote control on, rl_family_remote_control is set back to VISIBLE at the
     * block below.
     */
    private void handleInitParams() {
        if (TBoxComponent.getInitParams().getAccountType() ==1) {
            TextView tvUserAccount = (TextView) findViewById(R.id.tv_user_account);
            tvUserAccount.setText(getString(R.string.authority_manage_user_mobile));
            etUserAccount.setHint(getString(R.string.authority_manage_user_mobile_hint));
            InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(11);
            etUserAccount.setFilters(new InputFilter[]{lengthFilter});
            etUserAccount.setInputType(InputType.TYPE_CLASS_PHONE);
        } else if (TBoxComponent.getInitParams().getAccountType() == 2) {
            findViewById(R.id.rl_family_remote_control).setVisibility(View.GONE);
            findViewById(R.id.rl_family_vehicle_location).setVisibility(View.GONE);

            TextView tvUserAccount = (TextView) findViewById(R.id.tv_user_account);
            tvUserAccount.setText(getString(R.string.authority_manage_user_email));
            etUserAccount.setHint(getString(R.string.authority_manage_user_email_hint));
            etUserAccount.setFilters(new InputFilter[]{});
            etUserAccount.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }
        // The keyless-unlock checkbox is shown only when at least one other temporary permission
        // is available. When both flags are off, a static checked label takes its place, while the
        // hidden checkbox stays checked from initView.
        if (TBoxComponent.getInitParams().isUserRemoteControl() || TBoxComponent.getInitParams().isUserVehiclelLocation()){
            cbTempNofeelingUnlock.setVisibility(View.VISIBLE);
            findViewById(R.id.tv_temp_nofeeling_unlock_checked).setVisibility(View.GONE);
        }else {
            cbTempNofeelingUnlock.setVisibility(View.GONE);
            findViewById(R.id.tv_temp_nofeeling_unlock_checked).setVisibility(View.VISIBLE);
        }
        if (TBoxComponent.getInitParams().isUserRemoteControl()){
            findViewById(R.id.rl_family_remote_control).setVisibility(View.VISIBLE);
            findViewById(R.id.rl_temp_remote_control).setVisibility(View.VISIBLE);
        }else {
            findViewById(R.id.rl_family_remote_control).setVisibility(View.GONE);
            findViewById(R.id.rl_temp_remote_control).setVisibility(View.GONE);
        }
        if (TBoxComponent.getInitParams().isUserVehiclelLocation()){
            findViewById(R.id.ll_auth_location_type).setVisibility(View.VISIBLE);
            findViewById(R.id.rl_family_vehicle_location).setVisibility(View.VISIBLE);
            findViewById(R.id.rl_temp_vehicle_location).setVisibility(View.VISIBLE);
        }else {
            findViewById(R.id.ll_auth_location_type).setVisibility(View.GONE);
            findViewById(R.id.rl_family_vehicle_location).setVisibility(View.GONE);
            findViewById(R.id.rl_temp_vehicle_location).setVisibility(View.GONE);
        }

    }

    @Override
    public void setData(AuthorityUserEntity entity) {
        // For overseas use the flags are forced to no remote control, no location and unlock on,
        // before the entity is stored and shown.
        if (DataComponent.isOverseas()) {
            entity.setRc(0);
            entity.setAvl(0);
            entity.setDk(1);
        }
        this.entity = entity;
        // setUserType also writes the type back into the entity and re-checks the button. The
        // setText calls that follow fire the text watcher again once the fields are filled.
        setUserType(entity.getType());
        etUserName.setText(entity.getName());
        if (TBoxComponent.getInitParams().getAccountType() ==1) {
            etUserAccount.setText(entity.getMobile());
        }else if (TBoxComponent.getInitParams().getAccountType() ==2) {
            etUserAccount.setText(entity.getEmail());
        }
        // A family user with no location mode gets mode 2 (recommended address). setFamilyLocation
        // stores the chosen mode back into the entity.
        if (entity.getType() == 0) {
            if (entity.getAvlMode() == null) {
                setFamilyLocation(2);
            } else {
                setFamilyLocation(entity.getAvlMode());
            }
        } else if (entity.getType() == 1) {
            // Setting these checkboxes fires their listeners, which write the same 1/0 values back
            // into the entity and re-check the button.
            cbTempRemoteControl.setChecked(entity.getRc() == 1);
            cbTempNofeelingUnlock.setChecked(entity.getDk() == 1);
            cbTempLocation.setChecked(entity.getAvl() == 1);
            // The pattern stops at the hour, so the minutes are always shown as ":00".
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH");
            tvTempDeadline.setText(simpleDateFormat.format(new Date(entity.getExpireTime())) + ":00");
        }
    }

    @Override
    public void setLocationRecommend(String location) {
        tvFamilyLocation.setText(location);
    }

    @Override
    public void toIntroActivity() {
        try {
            // The language tag follows LocaleUtils' English check. Any exception while building
            // the URL or opening the page is caught and printed, so the tap then has no effect.
            TBoxComponent.getPageAction().toWebPage(mActivity,String.format(CENTER_CONTROL_AUTHORITY_INTRO,TBoxComponent.getIHttp().getBaseUrl(),DataComponent.getIDevice().getCurrentDbSqDevice().getDeviceUc(),LocaleUtils.isEnglishLocale(mActivity) ? "en-us" : "zh-cn"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Remembers the dialog's selection between openings. It starts as {1, 0} on the first open and
     * is replaced by the array that each dialog callback reports back.
     */
    private int[] lastDeadlineSelect;

    @Override
    public void showDeadlineDialog() {
        if (lastDeadlineSelect == null) {
            lastDeadlineSelect = new int[]{1, 0};
        }
        // The shortcut labels are resolved through LocaleUtils' localized resources, so they
        // follow the app locale.
        List<String> tempData = new ArrayList<>();
        int[] strings = CenterControlConstants.DEFAULT_DEADLINE_DATA_RESID;
        for (int arg : strings) {
            tempData.add(LocaleUtils.getLocalizedResources(mActivity).getString(arg));
        }
        new DeadlineDialog(mActivity, lastDeadlineSelect, TimeData.buildYearData(), tempData, new DeadlineDialog.Listener() {
            @Override
            public void onShortcut(int index, int[] lastDeadlineSelect) {
                AuthorityAddUserView.this.lastDeadlineSelect = lastDeadlineSelect;
                // The index picks the offset from now: 0 adds one day, 1 one week, 2 one month, 3
                // three months and 4 one year. Any other index leaves the time at the current
                // moment.
                tvTempDeadline.setText(CenterControlConstants.DEFAULT_DEADLINE_DATA_RESID[index]);
                Calendar calendar = Calendar.getInstance();
                if (index == 0) {
                    calendar.add(Calendar.DAY_OF_YEAR, 1);
                } else if (index == 1) {
                    calendar.add(Calendar.WEEK_OF_YEAR, 1);
                } else if (index == 2) {
                    calendar.add(Calendar.MONTH, 1);
                } else if (index == 3) {
                    calendar.add(Calendar.MONTH, 3);
                } else if (index == 4) {
                    calendar.add(Calendar.YEAR, 1);
                }
                // The expiry is stored as epoch seconds, using milliseconds divided by 1000 and
                // narrowed to int.
                entity.setExpireTime((int) (calendar.getTimeInMillis() / 1000));
                checkConfirmEnable();
            }

            @Override
            public void onCustomSelect(String str, int[] lastDeadlineSelect) {
                AuthorityAddUserView.this.lastDeadlineSelect = lastDeadlineSelect;
                tvTempDeadline.setText(str);
                // The custom string must match "yyyy/MM/dd HH:mm". If parsing fails, the label
                // already shows the string but the expiry and the button state stay as they were.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
                try {
                    Date date = simpleDateFormat.parse(str);
                    long longTime = date.getTime();
                    entity.setExpireTime((int) (longTime / 1000));
                    checkConfirmEnable();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }).show();
    }

    @Override
    public void toLocationSearchActivity() {
        LocationSearchActivity.start(mActivity, 15);
    }

    /**
     * Dispatches by view id. Both intro icons open the same page, and the two location icons
     * select mode 1 or mode 2.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == llUserFamily.getId()) {
            setUserType(0);
        } else if (v.getId() == llUserTemp.getId()) {
            setUserType(1);
        } else if (v.getId() == ivFamilyIntro.getId()) {
            toIntroActivity();
        } else if (v.getId() == ivTempIntro.getId()) {
            toIntroActivity();
        } else if (v.getId() == ivFamilyLocationRealtime.getId()) {
            setFamilyLocation(1);
        } else if (v.getId() == ivFamilyLocationRecommend.getId()) {
            setFamilyLocation(2);
        } else if (v.getId() == btConfirm.getId()) {
            showConfirmDialog();
        } else if (v.getId() == tvTempDeadline.getId()) {
            showDeadlineDialog();
        } else if (v.getId() == tvFamilyLocationSelect.getId()) {
            toLocationSearchActivity();
        }

    }

    /**
     * Stops with a toast when the account is empty, or when a temporary user has no expiry (0).
     * Otherwise it copies the name and the account into the entity, where the account goes to the
     * mobile field for account type 1 and to the email field for type 2. The dialog message shows
     * the mobile for type 1 and the email for any other type.
     */
    private void showConfirmDialog() {
        if (TextUtils.isEmpty(etUserAccount.getText().toString())) {
            showToast(getString(R.string.authority_manage_user_mobile_hint));
            return;
        }

        if (entity.getType() == 1 && entity.getExpireTime() == 0) {
            showToast(getString(R.string.authority_manage_user_temp_date_toast));
            return;
        }
        entity.setName(etUserName.getText().toString());
        if (TBoxComponent.getInitParams().getAccountType() ==1) {
            entity.setMobile(etUserAccount.getText().toString());
        }else if (TBoxComponent.getInitParams().getAccountType() ==2) {
            entity.setEmail(etUserAccount.getText().toString());
        }
        NormalDialog.Builder(mActivity)
                .setMessage(mActivity.getString(R.string.authority_manage_user_add_confirm_dialog,TBoxComponent.getInitParams().getAccountType() ==1? entity.getMobile() : entity.getEmail()))
                .setCancelText(mActivity.getString(R.string.cancel))
                .setOnConfirmClickListener(mActivity.getString(R.string.confirm), new NormalDialog.OnConfirmClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A family user gets remote control and location from the feature flags,
                        // unlock always on and the expiry cleared to 0, so the values set at
                        // setData are overwritten here. A temporary user needs both the flag and
                        // the checkbox for remote control and location. For example, with remote
                        // control on, location off and all three boxes checked, the result is
                        // rc=1, dk=1, avl=0. The location mode and coordinates are cleared.
                        if (entity.getType() == 0) {
                            entity.setRc(TBoxComponent.getInitParams().isUserRemoteControl()?1:0);
                            entity.setDk(1);
                            entity.setAvl(TBoxComponent.getInitParams().isUserVehiclelLocation()?1:0);
                            entity.setExpireTime(0L);
                        } else {
                            entity.setAvlMode(null);
                            entity.setRc((TBoxComponent.getInitParams().isUserRemoteControl()&&cbTempRemoteControl.isChecked())? 1: 0);
                            entity.setDk(cbTempNofeelingUnlock.isChecked() ? 1 : 0);
                            entity.setAvl((TBoxComponent.getInitParams().isUserVehiclelLocation() &&cbTempLocation.isChecked()) ? 1 : 0);
                            entity.setAvlLatLon(null);
                        }
                        mListener.onBtnConfirm(entity);
                    }
                })
                .build(true).show();
    }


    /**
     * Type 0 shows the family permission panel and type 1 the temporary one, swapping the check
     * icons and the two label colour values. Any other value changes no views but is still stored
     * as the entity type.
     */
    @Override
    public void setUserType(int type) {
        if (type == 0) {
            llUserTempAuth.setVisibility(View.GONE);
            llUserFamilyAuth.setVisibility(View.VISIBLE);
            ivFamilySelect.setImageResource(R.drawable.ic_auth_user_type_check);
            ivTempSelet.setImageResource(R.drawable.ic_auth_user_type_uncheck);
            ivFramily.setImageResource(R.drawable.ic_auth_family_check);
            ivTemp.setImageResource(R.drawable.ic_auth_temp_uncheck);
            tvFramily.setTextColor(-13011201);
            tvTemp.setTextColor(-6447715);
        } else if (type == 1) {
            llUserFamilyAuth.setVisibility(View.GONE);
            llUserTempAuth.setVisibility(View.VISIBLE);
            ivTempSelet.setImageResource(R.drawable.ic_auth_user_type_check);
            ivFamilySelect.setImageResource(R.drawable.ic_auth_user_type_uncheck);
            ivFramily.setImageResource(R.drawable.ic_auth_family_uncheck);
            ivTemp.setImageResource(R.drawable.ic_auth_temp_check);
            tvFramily.setTextColor(-6447715);
            tvTemp.setTextColor(-13011201);
        }
        entity.setType(type);
        checkConfirmEnable();
    }

    /**
     * Mode 1 (real-time) hides the recommended-address row with INVISIBLE, so its space stays
     * reserved, and mode 2 shows it. The mode is stored even when it is neither value.
     */
    @Override
    public void setFamilyLocation(int type) {
        if (type == 1) {
            ivFamilyLocationRealtime.setImageResource(R.drawable.ic_auth_family_location_check);
            ivFamilyLocationRecommend.setImageResource(R.drawable.ic_auth_family_location_uncheck);
            llRecommendLocation.setVisibility(View.INVISIBLE);
        } else if (type == 2) {
            ivFamilyLocationRecommend.setImageResource(R.drawable.ic_auth_family_location_check);
            ivFamilyLocationRealtime.setImageResource(R.drawable.ic_auth_family_location_uncheck);
            llRecommendLocation.setVisibility(View.VISIBLE);
        }
        entity.setAvlMode(type);
    }

    /**
     * Both returns the result and applies it to the button. An empty name or account disables it.
     * A family user is always enabled. A temporary user needs at least one permission checked and
     * a non-zero expiry, so only unlock checked with expiry 0 gives disabled. Any other type
     * returns false and leaves the button as it was.
     */
    @Override
    public boolean checkConfirmEnable() {
        if (TextUtils.isEmpty(etUserName.getText()) || TextUtils.isEmpty(etUserAccount.getText())) {
            btConfirm.setEnabled(false);
            return false;
        }
        if (entity.getType() == 0) {
            btConfirm.setEnabled(true);
            return true;
        } else if (entity.getType() == 1) {
            if ((cbTempLocation.isChecked() || cbTempRemoteControl.isChecked() || cbTempNofeelingUnlock.isChecked()) && entity.getExpireTime() != 0) {
                btConfirm.setEnabled(true);
                return true;
            } else {
                btConfirm.setEnabled(false);
            }
        }
        return false;
    }

    @Override
    public AuthorityUserEntity getData() {
        return entity;
    }

    /**
     * Receives the completed entity once the user confirms the dialog.
     */
    public interface Listener extends IPageActionListener {
        void onBtnConfirm(AuthorityUserEntity entity);
    }

}
