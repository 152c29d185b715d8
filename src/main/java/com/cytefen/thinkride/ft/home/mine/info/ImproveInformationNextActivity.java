/*
 * The second profile step collects height and weight from two pickers and submits them through
 * ImproveInformationNextPresenter, together with the gender and birthday received as intent
 * extras. onCreate binds the views, builds the top bar, reads the extras, builds the option lists
 * and pickers, then sets the button state. Each picker callback stores its label and re-checks the
 * button. The button converts the labels to numbers and calls submitImproveInfo.
 * handleModifyResponse closes the screen after a 200 reply, and the skip button marks the step as
 * done and closes without submitting.
 */
package com.cytefen.thinkride.ft.home.mine.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.cytefen.toast.Toasty;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pelnorex.thinkride.base.BaseActivity;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.manager.PreferencesManager;

import java.util.ArrayList;

import unnamed.ApiResponse3;
import unnamed.ThinkRideApp;
import unnamed.ImproveInformationNextPresenter;

/**
 * 函数体功能说明 ：完善信息下一步
 */
public class ImproveInformationNextActivity extends BaseActivity<ImproveInformationNextPresenter> {
    public OptionsPickerView weightPicker;
    public OptionsPickerView heightPicker;
    /**
     * Labels from "30kg" to "499kg", 470 entries, built in initData.
     */
    public ArrayList<String> weightOptions;
    /**
     * Labels from "40cm" to "299cm", 260 entries, built in initData.
     */
    public ArrayList<String> heightOptions;

    /**
     * Holds the selected label with its cm suffix, for example "175cm"; it stays null until a
     * height is picked.
     */
    public String height;
    public String weight;
    public QMUIRoundButton nextButton;
    public TextView weightView;
    public TextView heightView;
    /**
     * Copied from the "genderName" extra; it is null if the screen is started without that extra,
     * and empty when it comes from the first screen's skip button.
     */
    public String gender;
    public String birthday;
    public QMUITopBarLayout topBar;

    @Override
    public ImproveInformationNextPresenter setPresenter() {
        // Supplies the presenter that the next button calls, as mPresenter, to submit the data.
        return new ImproveInformationNextPresenter();
    }

    @Override
    public void onClick(View view) {
        seletPickView(view);
    }

    public final void initWeightPicker() {
        weightPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Only the first column is used, and the index maps straight to a list entry; for
                // example, index 0 gives "30kg".
                String tx = weightOptions.get(options1);
                weight = tx;
                weightView.setText(weight);
                refreshNextButton();
            }
        }).setDecorView((QMUIWindowInsetLayout) findViewById(R.id.activity_rootview))
                .setTitleBgColor(getResources().getColor(R.color.qmui_config_color_white))
                .setCancelText(getString(R.string.cancel))
                .setCancelColor(getResources().getColor(R.color.home_time_txt_color))
                .setSubmitText(getString(R.string.ok))
                .setSubmitColor(getResources().getColor(R.color.tip_tv_color))
                .setContentTextSize(20)
                .setTextColorCenter(getResources().getColor(R.color.tip_tv_color))
                .setLineSpacingMultiplier(2.5f)
                .setDividerColor(getResources().getColor(R.color.location_et_txt_color))
                .setSelectOptions(0)
                .build();
        weightPicker.setPicker(weightOptions);
    }


    public final void refreshNextButton() {
        // Gender and birthday are not checked here; the two body measurements alone decide whether
        // the button is enabled.
        if (!TextUtils.isEmpty(height) && !TextUtils.isEmpty(weight)) {
            nextButton.setEnabled(true);
        } else {
            nextButton.setEnabled(false);
        }
    }

    public final TextView getTitleView() {
        TextView tv = new TextView(this);
        tv.setText("");
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_toolbar_title));
        tv.setTextColor(getResources().getColor(R.color.textColor));
        return tv;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is set as content before bindViews and before the pickers' setDecorView look
        // up views by id.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_improve_infomation_next, null);
        setContentView(view);
        // bindViews has to run before initData because the picker callbacks and refreshNextButton
        // use the bound views; initData fills the lists before it builds the pickers.
        bindViews();
        initTopBar();
        initData();
        refreshNextButton();
    }

    public void seletPickView(View v) {
        switch (v.getId()) {
            case R.id.height_select_tv:// 选择身高
                heightPicker.show();
                break;
            case R.id.weight_select_tv:// 选择体重
                weightPicker.show();
                break;

            case R.id.next_bt:// 保存信息
                // Any text other than R.string.man maps to "m"; the empty string sent by the first
                // screen's skip button is sent empty, so the gender stays unset.
                String sex = TextUtils.isEmpty(gender) ? "" : gender.equals(getString(R.string.man)) ? "w" : "m";
                // The suffixes are stripped before parsing, so "175cm" becomes 175 and "62kg"
                // becomes 62. The button is enabled only after both pickers have set their labels,
                // so height and weight hold list entries at this point.
                mPresenter.submitImproveInfo(ThinkRideApp.getToken3(), sex, birthday, Integer.parseInt(height.replace("cm", "").trim()), Integer.parseInt(weight.replace("kg", "").trim()));

                break;
        }
    }

    public final void initData() {
        // Both extras are read before the pickers are built, and they are used only when the data
        // is submitted.
        gender = getIntent().getStringExtra("genderName");
        birthday = getIntent().getStringExtra("birthdayTime");
        heightOptions = new ArrayList<>();
        // The upper bound is exclusive, so heights run from 40 to 299 inclusive.
        for (int i = 40; i < 300; i++) {
            heightOptions.add(i + "cm");
        }
        weightOptions = new ArrayList<>();
        for (int i = 30; i < 500; i++) {
            weightOptions.add(i + "kg");
        }
        initHeightPicker();
        initWeightPicker();
    }

    public final void initHeightPicker() {

        // The picker opens at the middle of the list: 260 / 2 = 130, which selects "170cm".
        heightPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String tx = heightOptions.get(options1);
                height = tx;
                heightView.setText(height);
                refreshNextButton();
            }
        }).setDecorView((QMUIWindowInsetLayout) findViewById(R.id.activity_rootview))
                .setTitleBgColor(getResources().getColor(R.color.qmui_config_color_white))
                .setCancelText(getString(R.string.cancel))
                .setCancelColor(getResources().getColor(R.color.home_time_txt_color))
                .setSubmitText(getString(R.string.ok))
                .setSubmitColor(getResources().getColor(R.color.tip_tv_color))
                .setContentTextSize(20)
                .setTextColorCenter(getResources().getColor(R.color.tip_tv_color))
                .setLineSpacingMultiplier(2.5f)
                .setDividerColor(getResources().getColor(R.color.location_et_txt_color))
                .setSelectOptions(heightOptions.size() / 2)
                .build();
        heightPicker.setPicker(heightOptions);

    }

    public final void initTopBar() {

        TextView mTitleTv = getTitleView();
        topBar.setCenterView(mTitleTv);

        //平过当前页
        topBar.addRightTextButton(getString(R.string.viewpage_jump), QMUIViewHelper.generateViewId())
                .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the first screen's skip button, this one submits nothing and opens no
                // other screen.
                PreferencesManager.savePersonInfo(true);
                finish();
            }
        });
    }


    /**
     * The extra keys used here must match the ones initData reads.
     */
    public static void start(Context context, String genderName, String birthdayTime) {

        Intent intent = new Intent(context, ImproveInformationNextActivity.class);
        intent.putExtra("genderName", genderName);
        intent.putExtra("birthdayTime", birthdayTime);
        context.startActivity(intent);
    }

    public void handleModifyResponse(ApiResponse3 apiResponse) {
        // Only a status code of 200 saves the flag, shows the message and closes the screen; any
        // other code leaves the screen open with no feedback.
        if (apiResponse.getStatusCode() == 200) {
            PreferencesManager.savePersonInfo(true);
            Toasty.show(this, R.string.modify_successful);
            finish();
        }
    }

    public final void bindViews() {
        topBar = findViewById(R.id.topbar);
        nextButton = findViewById(R.id.next_bt);
        weightView = findViewById(R.id.weight_select_tv);
        heightView = findViewById(R.id.height_select_tv);
        // The activity is the click listener for both picker views and the button, and
        // seletPickView tells the clicks apart by view id.
        findViewById(R.id.height_select_tv).setOnClickListener(this);
        findViewById(R.id.weight_select_tv).setOnClickListener(this);
        findViewById(R.id.next_bt).setOnClickListener(this);
    }
}
