/*
 * Shows and edits the user's motorcycle record: plate number, an electric flag, engine
 * displacement and an optional brand and model. bindView binds the views and attaches the
 * listeners. setup then fills the form, either from the car stored in ThinkRideApp or, for a new
 * car, with a province prefix for the plate taken from the current location. Each edit redraws the
 * plate boxes through showPlate and reruns updateSubmitState, which enables the complete button
 * and the delete menu according to isInputValid. submit splits the plate and hands every field to
 * the presenter's saveCar. The presenter reports back through onSaveResult and onDeleteResult,
 * which update the app-wide car record and post event code 402; a chosen model arrives as event
 * code 305.
 */
package com.cytefen.thinkride.ft.motornavi;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelnorex.thinkride.base.BaseToolbarActivity;
import com.pelnorex.thinkride.dialog.ChooseDialogDelegate;
import com.pelnorex.thinkride.dialog.DialogCallback;
import com.pelnorex.thinkride.util.AntiShakeUtil;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.bean.CarInfo;
import com.lorrilin.data.constant.MessageEvent;
import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.map.common.bean.ISQLocation;
import com.cytefen.thinkride.R;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BrandModel;
import unnamed.CarInputHelper;
import unnamed.DictLoader;
import unnamed.MotorInfoPresenter;
import unnamed.ThinkRideApp;

/**
 * 添加摩托车信息
 */
public class MotorInfoActivity extends BaseToolbarActivity<MotorInfoPresenter> implements TextWatcher, View.OnTouchListener {
    private static final String TAG = "MotorcycleInfoActivity";

    public CarInputHelper keyboardHelper;  // 车牌键盘管理类
    public EditText carInput;              // 车牌号输入框

    public ConstraintLayout tipOpenNaviLayout;     // 提示开通导航功能
    public TextView openNaviText;
    public CheckBox electricCheckBox;              // 电动车选择
    public TextView provinceText;                  // 车牌号 -- 省份
    public TextView letterCText;                   // 车牌号 -- 字母
    public TextView digit0Text;                    // 车牌号 -- 数字 0
    public TextView digit1Text;                    // 车牌号 -- 数字 1
    public TextView digit2Text;                    // 车牌号 -- 数字 2
    public TextView digit3Text;                    // 车牌号 -- 数字 3
    public TextView digit4Text;                    // 车牌号 -- 数字 4

    public ConstraintLayout displacementLayout;    // 排气量布局
    public EditText displacementInput;             // 排气量输入框
    public TextView displacementTipText;           // 排气量提示

    public TextView modelText;                     // 车型
    public Button completeButton;                  // 完成按钮
    public MenuItem deleteMenuItem;                // 删除 Menu 项

    public boolean openTip;                        // 是否显示开通提示
    public boolean driveCalculate;                 // 是否是行驶计算进入

    /**
     * Mirrors the plate field's text: onTextChanged overwrites it on each edit, and isInputValid
     * and submit read it.
     */
    public String plateNumber;                     // 车牌号
    /**
     * Null until a model arrives through event 305 or is restored from a stored car with a nonzero
     * brand id; when it is null, submit sends zero ids and empty names.
     */
    public BrandModel selectedModel;               // 选中的车型

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setup reads carInput and the other views that bindView assigns, so they must already be
        // bound when it runs.
        super.onCreate(savedInstanceState);
        setup();
    }

    @Override
    public void onDestroy() {
        // Posts code 406 only when the screen was opened for drive calculation and a car record
        // exists at close, whether it was saved here or earlier.
        if (driveCalculate && ThinkRideApp.getCarInfo() != null) {
            EventBus.getDefault().post(new MessageEvent(406));
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getCode()) {
            // 如果是选择车型之后的回调
            case 305:
                // The event message is JSON parsed into the selected model, which modelText shows
                // as "brand,model" before validity is checked again.
                selectedModel = BrandModel.fromJson(event.getMessage());
                modelText.setText(String.format("%s,%s", selectedModel.getBrand(), selectedModel.getModel()));
                modelText.requestFocus();
                updateSubmitState();
                break;
            default:
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void setup() {
        tvTitle.setText(R.string.motorcycle_info);

        // The plate keyboard helper wraps carInput, so that field must be bound before this line.
        keyboardHelper = new CarInputHelper(this, carInput);

        Intent intent = getIntent();
        if (intent != null) {
            openTip = getIntent().getBooleanExtra("open_tip", false);
            driveCalculate = getIntent().getBooleanExtra("drive_calculate", false);
            // The tip layout changes only when open_tip is true: it is shown when the account's
            // motor navigation has expired and hidden otherwise.
            if (openTip) {
                if (ThinkRideApp.getAccount().isMotorNavExpire()) {
                    tipOpenNaviLayout.setVisibility(View.VISIBLE);
                } else {
                    tipOpenNaviLayout.setVisibility(View.GONE);
                }
            }
        }

        // The delete item is inflated and hidden before any text is set below, because setting
        // carInput or the checkbox fires listeners that call updateSubmitState, which uses
        // deleteMenuItem.
        toolbar.inflateMenu(R.menu.menu_action);
        deleteMenuItem = toolbar.getMenu().findItem(R.id.menu_action);
        deleteMenuItem.setVisible(false);
        SpannableString deleteTitle = new SpannableString(getString(R.string.delete));
        // The span covers the whole title, so the delete label is drawn in red.
        deleteTitle.setSpan(new ForegroundColorSpan(Color.RED), 0, deleteTitle.length(), 0);
        deleteMenuItem.setTitle(deleteTitle);

        toolbar.setOnMenuItemClickListener(menuItem -> {
            if (menuItem.getItemId() == R.id.menu_action) {
                showDeleteDialog();
            }
            return false;
        });

        // For an existing car the fields are filled from the stored record: type 1 ticks electric,
        // the displacement is set as its decimal string, and a brand id of 0 means no model, so
        // selectedModel stays null.
        if (ThinkRideApp.getCarInfo() != null) {
            CarInfo carInfo = ThinkRideApp.getCarInfo();
            plateNumber = carInfo.getCard();
            electricCheckBox.setChecked(carInfo.getType() == 1);
            carInput.setText(plateNumber);
            showPlate(plateNumber);
            displacementInput.setText(carInfo.getDisplacement() + "");
            if (carInfo.getBrandId() != 0) {
                selectedModel = new BrandModel(carInfo.getBrandId(), carInfo.getBrand(), carInfo.getModelId(), carInfo.getModel());
                modelText.setText(String.format("%s,%s", carInfo.getBrand(), carInfo.getModel()));
                modelText.requestFocus();
            }
        } else {
            // For a new car the plate starts with the prefix that the province dictionary gives
            // for the location's province. It falls back to "京" when there is no location or the
            // province has no entry.
            String plateNumber;
            ISQLocation location = SQNavigationManage.getNavigation().getLocation();
            if (location != null) {
                String province = location.getProvince();
                Map<String, String> map = DictLoader.loadProvinceDict();
                LogWrapper.e(TAG, "provinceMap====>>> " + province + " - " + map);
                if (map.containsKey(province)) {
                    plateNumber = map.get(province);
                } else {
                    plateNumber = "京";
                }
            } else {
                plateNumber = "京";
            }

            // The local variable shadows the field, so it is copied over explicitly;
            // carInput.setText also fires onTextChanged, which sets the field and redraws the
            // plate again.
            this.plateNumber = plateNumber;
            carInput.setText(plateNumber);
            showPlate(plateNumber);
        }

        // A final check makes the button and menu match the filled form.
        updateSubmitState();
    }

    @Override
    public void bindView() {
        carInput = findViewById(R.id.et_car_input);
        tipOpenNaviLayout = findViewById(R.id.cl_tip_open_navi);
        openNaviText = findViewById(R.id.tv_open_navi);
        electricCheckBox = findViewById(R.id.cb_electric);
        provinceText = findViewById(R.id.tv_number_province);
        letterCText = findViewById(R.id.tv_number_c);
        digit0Text = findViewById(R.id.tv_number_0);
        digit1Text = findViewById(R.id.tv_number_1);
        digit2Text = findViewById(R.id.tv_number_2);
        digit3Text = findViewById(R.id.tv_number_3);
        digit4Text = findViewById(R.id.tv_number_4);

        displacementLayout = findViewById(R.id.cl_displacement);
        displacementInput = findViewById(R.id.et_displacement);
        displacementTipText = findViewById(R.id.tv_displacement_tip);

        modelText = findViewById(R.id.tv_model);
        completeButton = findViewById(R.id.bt_complete);

        modelText.setOnClickListener(this);
        completeButton.setOnClickListener(this);

        // Plate edits are handled by this activity's own onTextChanged.
        carInput.addTextChangedListener(this);
        displacementInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Reads the field and trims it before parsing. For "125" the tip stays hidden;
                    // for "30" or "12345" it shows. Text that isn't a number or overflows int
                    // throws, and the catch shows the tip as well.
                    String text = displacementInput.getText().toString().trim();
                    if (TextUtils.isEmpty(text)) {
                        displacementTipText.setVisibility(View.INVISIBLE);
                        // Empty input hides the tip, refreshes the submit state and returns.
                        updateSubmitState();
                        return;
                    }
                    int displacement = Integer.parseInt(text);
                    if (displacement >= 50 && displacement <= 9999) {
                        displacementTipText.setVisibility(View.INVISIBLE);
                    } else {
                        displacementTipText.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    displacementTipText.setVisibility(View.VISIBLE);
                }
                updateSubmitState();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        carInput.setOnTouchListener(this);
        findViewById(R.id.tv_open_navi).setOnClickListener(this);
        // When the displacement field gains focus, an open plate keyboard is closed.
        displacementInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && keyboardHelper.isKeyboardShowing()) {
                keyboardHelper.hideKeyboard();
            }
        });

        // Electric bikes skip the displacement check in isInputValid, so the displacement row is
        // hidden, the tint changes and validity is recomputed.
        electricCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                displacementLayout.setVisibility(View.GONE);
            } else {
                displacementLayout.setVisibility(View.VISIBLE);
            }
            int color = isChecked ? R.color.colorPrimaryBlue : R.color.textColor;
            ColorStateList csl = getResources().getColorStateList(color, getTheme());
            electricCheckBox.setButtonTintList(csl);
            updateSubmitState();
        });


        mPresenter.loadCarInfo();
    }

    /**
     * Blanks all seven plate boxes; showPlate calls this first, so a shorter plate leaves no stale
     * characters behind.
     */
    public final void clearPlateDigits() {
        provinceText.setText("");
        letterCText.setText("");
        digit0Text.setText("");
        digit1Text.setText("");
        digit2Text.setText("");
        digit3Text.setText("");
        digit4Text.setText("");
    }

    /**
     * 清空表单所有输入和选择状态
     */
    public final void resetForm() {
        // Clearing carInput fires onTextChanged, which empties plateNumber and so disables the
        // button and hides the delete menu.
        selectedModel = null;
        modelText.setText("");
        carInput.setText("");
        displacementInput.setText("");
        clearPlateDigits();
    }

    /**
     * 显示删除提示
     */
    public final void showDeleteDialog() {
        ChooseDialogDelegate.showCenter(this, "", getString(R.string.motor_info_delete_tip), getString(R.string.cancel), getString(R.string.delete), new DialogCallback<Integer>() {
            @Override
            public void onResult(Integer index) {
                // The buttons are cancel then delete, so index 1 means delete. The form is cleared
                // even when nothing is stored; the loading indicator and the presenter call happen
                // only when a car record exists.
                if (index == 1) {
                    resetForm();
                    if (ThinkRideApp.getCarInfo() != null) {
                        showLoading();
                        mPresenter.deleteCar();
                    }
                }
            }
        });
    }

    /**
     * Handles the presenter's delete outcome. On success it clears the app-wide car record and the
     * carNumberTip flag and posts code 402; the form was already cleared when the dialog was
     * confirmed.
     */
    public void onDeleteResult(boolean success) {
        hideLoading();
        if (success) {
            showToast(getString(R.string.successfully_deleted));
            ThinkRideApp.carNumberTip = false;
            ThinkRideApp.setCarInfo(null);
            EventBus.getDefault().post(new MessageEvent(402));
        } else {
            showToast(getString(R.string.delete_failed));
        }
    }

    // 显示车牌号
    public final void showPlate(String plateNumber) {
        clearPlateDigits();
        if (TextUtils.isEmpty(plateNumber)) {
            return;
        }
        // Each character goes to the box for its index: 0 is the province, 1 the letter and 2 to 6
        // the five digit boxes. For "京A12345" all seven boxes fill; an eighth character, which the
        // length filter of 8 allows, has no box and is not shown.
        for (int i = 0; i < plateNumber.length(); i++) {
            String digit = plateNumber.charAt(i) + "";
            switch (i) {
                case 0:
                    provinceText.setText(digit);
                    break;
                case 1:
                    letterCText.setText(digit);
                    break;
                case 2:
                    digit0Text.setText(digit);
                    break;
                case 3:
                    digit1Text.setText(digit);
                    break;
                case 4:
                    digit2Text.setText(digit);
                    break;
                case 5:
                    digit3Text.setText(digit);
                    break;
                case 6:
                    digit4Text.setText(digit);
                    break;
            }
        }
    }

    @Override
    public MotorInfoPresenter setPresenter() {
        return new MotorInfoPresenter();
    }

    /**
     * Shortcut that always passes openTip as true.
     */
    public static void start(Context context, boolean driveCalculate) {
        start(context, true, driveCalculate);
    }

    public static void start(Context context, boolean openTip, boolean driveCalculate) {
        // These extra keys must match the ones setup reads.
        Intent intent = new Intent(context, MotorInfoActivity.class);
        intent.putExtra("open_tip", openTip);
        intent.putExtra("drive_calculate", driveCalculate);
        context.startActivity(intent);
    }

    public void onCarInfoUpdated(CarInfo carInfo) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_motorcycle_info;
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    /**
     * The input is valid when the plate has at least 7 characters and, unless electric is ticked,
     * the displacement is between 50 and 9999. Example: "京A12345" with "125" passes; "京A1234"
     * fails on length; "30" fails, and blank text, parsed as 0, fails too.
     */
    public final boolean isInputValid() {
        if (TextUtils.isEmpty(plateNumber) || plateNumber.length() < 7) {
            return false;
        }
        if (electricCheckBox.isChecked()) {
            return true;
        }
        int displacement;
        try {
            displacement = Integer.parseInt(displacementInput.getText().toString().trim());
        } catch (Exception e) {
            displacement = 0;
        }
        LogWrapper.e(TAG, "验证完整性 --->>> " + electricCheckBox.isChecked() + " - " + displacement);
        return displacement >= 50 && displacement <= 9999;
    }

    /**
     * The complete button is enabled exactly when the input is valid. The delete item is shown
     * only when the input is valid and a stored car exists, and it is hidden whenever the input is
     * invalid.
     */
    public final void updateSubmitState() {
        if (isInputValid()) {
            completeButton.setEnabled(true);
            if (ThinkRideApp.getCarInfo() != null) {
                deleteMenuItem.setVisible(true);
            }
        } else {
            completeButton.setEnabled(false);
            deleteMenuItem.setVisible(false);
        }
    }

    @Override
    public void onClick(View v) {
        if (!AntiShakeUtil.clickable(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_model:
                // The model the user picks arrives in onMessageEvent as code 305.
                ThinkRideApp.toProtocol(this, 28, null, false, null);
                break;
            case R.id.tv_open_navi:
                MotorNavGoodActivity.start(this);
                break;
            case R.id.bt_complete:
                submit();
                break;
            default:
                break;
        }
    }

    public final void submit() {
        // isInputValid guarantees a plate of at least 7 characters, so the substrings below cannot
        // fail.
        if (!isInputValid()) return;

        // For electric bikes this field may be blank or hold an old value; if parsing fails, 0 is
        // sent.
        int displacement = 0;
        try {
            displacement = Integer.parseInt(displacementInput.getText().toString().trim());
        } catch (Exception ignore) {

        }

        // The button stays disabled until onSaveResult enables it again, which blocks repeated
        // saves.
        completeButton.setEnabled(false);
        showLoading();

        // Type 1 marks electric, the same value setup checks with getType() == 1.
        int type = electricCheckBox.isChecked() ? 1 : 0;
        String city = plateNumber.substring(0, 1);
        // The city is the first character and the number is the rest. For "京A12345" this gives
        // "京" and "A12345".
        String number = plateNumber.substring(1);
        int brandId = 0, modelId = 0;
        String brandName = "", modelName = "";
        if (selectedModel != null) {
            brandId = selectedModel.getBrandId();
            brandName = selectedModel.getBrand();
            modelId = selectedModel.getModelId();
            modelName = selectedModel.getModel();
        }

        mPresenter.saveCar(type, city, number, displacement, brandId, brandName, modelId, modelName);
    }

    /**
     * On success the returned record becomes the app-wide car, so updateSubmitState can now show
     * delete, and code 402 is posted; in either case the button is enabled again.
     */
    public void onSaveResult(boolean success, CarInfo carInfo) {
        completeButton.setEnabled(true);
        hideLoading();
        if (success) {
            showToast(getString(R.string.saved_successfully));
            ThinkRideApp.setCarInfo(carInfo);
            updateSubmitState();
            EventBus.getDefault().post(new MessageEvent(402));
        } else {
            showToast(getString(R.string.saved_failed));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * 输入框更改响应事件 --- 设置车牌号
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String temp = s.toString();
        // A plate containing 港, 澳 or 学 is capped at 7 characters and any other at 8; the filter is
        // replaced on every change, before the text is copied into plateNumber.
        if (temp.contains("港") || temp.contains("澳") || temp.contains("学")) {
            carInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
        } else {
            carInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        }

        plateNumber = s.toString();
        showPlate(plateNumber);
        updateSubmitState();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes the touch, so the EditText does not handle it itself. Focus and
        // an end-of-text cursor are set by hand, and the custom plate keyboard is shown and
        // refreshed in place of the system one.
        switch (v.getId()) {
            case R.id.et_car_input:
                keyboardHelper.hideSoftInput();
                keyboardHelper.disableSoftInput();
                carInput.requestFocus();
                String text = carInput.getText().toString().trim();
                carInput.setSelection(text.length());
                if (!keyboardHelper.isKeyboardShowing()) {
                    keyboardHelper.showKeyboard();
                }
                keyboardHelper.refreshKeyboard();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that reach the activity because no view consumed them close the plate keyboard.
        if (keyboardHelper.isKeyboardShowing()) {
            keyboardHelper.hideKeyboard();
        }
        return super.onTouchEvent(event);
    }
}
