/*
 * Collects the user's gender and birthday through two bottom pickers and passes both on to
 * ImproveInformationNextActivity. onCreate inflates the layout, binds the views and click
 * listeners, builds the top bar, then builds the option list and both pickers. Each picker's
 * select callback writes its field, shows the text in its view and re-checks the next button. The
 * next button sends gender and birthday on as intent extras and closes this screen. The top bar's
 * skip button marks the profile step as done and opens the next screen with empty values.
 */
package com.cytefen.thinkride.ft.home.mine.info;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.pelnorex.thinkride.base.BaseActivity;
import com.pelnorex.thinkride.base.IBasePresenter;
import com.pelnorex.thinkride.util.DateTimeHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.manager.PreferencesManager;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 函数体功能说明 ：完善信息
 */
public class ImproveInformationActivity extends BaseActivity {
    /**
     * Display labels for the gender picker, filled in initOptions before the picker is built; the
     * index the picker reports is used to look up an entry in this list.
     */
    public ArrayList<String> genderOptions;

    public OptionsPickerView genderPicker;
    public TimePickerView birthdayPicker;
    /**
     * Starts as a non-empty value, so refreshNextButton enables the next button as soon as a
     * birthday is chosen; picking a gender replaces it with the chosen label.
     */
    public String gender = "s";
    /**
     * Set only by the birthday picker, as a yyyy-MM-dd string; it stays null until then, which
     * keeps the next button disabled.
     */
    public String birthday;
    public QMUIRoundButton nextButton;
    public TextView genderView;
    public TextView birthdayView;
    public QMUITopBarLayout topBar;

    public final void initGenderPicker() {
        // The callback copies the selected label into gender and into the view, then re-evaluates
        // the button; only options1 is read because the picker has a single column.
        genderPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String tx = genderOptions.get(options1);
                gender = tx;
                genderView.setText(gender);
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
        // setPicker runs after build, and the list must already hold its two entries, which is why
        // initOptions fills it first.
        genderPicker.setPicker(genderOptions);
    }


    @Override
    public IBasePresenter setPresenter() {
        // No presenter is created for this screen, and nothing in this class uses one.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent and set as content, so the findViewById calls in
        // bindViews and in the pickers' setDecorView can resolve views.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_improve_infomation, null);
        setContentView(view);
        // The order matters: views are bound before the pickers are built because the pickers'
        // callbacks and refreshNextButton use genderView, birthdayView and nextButton;
        // refreshNextButton runs last to set the initial enabled state.
        bindViews();
        initTopBar();
        initOptions();
        refreshNextButton();
    }

    public final void initTopBar() {

        TextView mTitleTv = getTitleView();
        topBar.setCenterView(mTitleTv);

        //平过当前页
        topBar.addRightTextButton(getString(R.string.viewpage_jump), QMUIViewHelper.generateViewId())
                .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipping still records the personal-info step as done, then opens the second
                // step with an empty gender and birthday.
                PreferencesManager.savePersonInfo(true);
                ImproveInformationNextActivity.start(ImproveInformationActivity.this, "", "");
                finish();
            }
        });
    }

    public final void refreshNextButton() {
        // Both strings must be non-empty; TextUtils.isEmpty treats null and "" alike, so the null
        // birthday on first display leaves the button disabled.
        if (!TextUtils.isEmpty(gender) && !TextUtils.isEmpty(birthday)) {
            nextButton.setEnabled(true);
        } else {
            nextButton.setEnabled(false);
        }
    }

    public final TextView getTitleView() {
        TextView tv = new TextView(this);
        tv.setText("");
        // The size is read from a dimension resource as pixels, and COMPLEX_UNIT_PX applies it
        // without scaling it again.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_toolbar_title));
        tv.setTextColor(getResources().getColor(R.color.textColor));
        return tv;
    }

    @Override
    public void onClick(View view) {
        // All three clickable views registered in bindViews arrive here.
        seletPickView(view);
    }


    public void seletPickView(View v) {
        switch (v.getId()) {
            case R.id.gender_select_tv:// 选择性别
                genderPicker.show();
                break;
            case R.id.birthday_time_tv:// 选择生日
                birthdayPicker.show();
                break;

            case R.id.next_bt:// 下一步
                // Reached only while the button is enabled, that is, after a birthday has been
                // picked; the next screen receives both strings as extras.
                ImproveInformationNextActivity.start(this, gender, birthday);
                finish();

                break;
        }
    }

    public final void initBirthdayPicker() {
        // selectedDate and endDate are both the current time, so the picker opens on today and no
        // later date can be chosen.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        try {
            // If parsing fails, the exception is only printed and startDate keeps the current
            // time, so the selectable range shrinks to the present moment.
            final Date time = DateTimeHelper.parseStringToDate("1970-01-01");
            startDate.setTime(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar endDate = Calendar.getInstance();
        birthdayPicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // For example, a pick of 5 March 1990 is stored and shown as "1990-03-05".
                String birthdayTxt = DateTimeHelper.formatToString(date, "yyyy-MM-dd");
                birthday = birthdayTxt;
                birthdayView.setText(birthday);
                refreshNextButton();
            }
        }).setDecorView((QMUIWindowInsetLayout) findViewById(R.id.activity_rootview))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setTitleBgColor(getResources().getColor(R.color.qmui_config_color_white))
                .setCancelText(getString(R.string.cancel))
                .setCancelColor(getResources().getColor(R.color.home_time_txt_color))
                .setSubmitText(getString(R.string.ok))
                .setSubmitColor(getResources().getColor(R.color.tip_tv_color))
                .setContentTextSize(20)
                .setTextColorCenter(getResources().getColor(R.color.tip_tv_color))
                .setLineSpacingMultiplier(1.8f)
                .setDividerColor(getResources().getColor(R.color.location_et_txt_color))
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .build();
    }

    public final void initOptions() {
        // There are exactly two entries, R.string.man then R.string.woman, so picker index 0
        // yields the man label.
        genderOptions = new ArrayList<>();
        genderOptions.add(getString(R.string.man));
        genderOptions.add(getString(R.string.woman));
        // The gender list has to exist before its picker is built, because initGenderPicker passes
        // it to setPicker.
        initGenderPicker();
        initBirthdayPicker();
    }


    public final void bindViews() {
        topBar = findViewById(R.id.topbar);
        nextButton = findViewById(R.id.next_bt);
        birthdayView = findViewById(R.id.birthday_time_tv);
        genderView = findViewById(R.id.gender_select_tv);

        // The activity itself is the listener for all three views, so their clicks go through
        // onClick to seletPickView.
        findViewById(R.id.birthday_time_tv).setOnClickListener(this);
        findViewById(R.id.gender_select_tv).setOnClickListener(this);
        findViewById(R.id.next_bt).setOnClickListener(this);
    }

}
