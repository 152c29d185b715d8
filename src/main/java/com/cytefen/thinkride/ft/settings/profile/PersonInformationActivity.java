/*
 * A profile screen that shows the account's phone and avatar and lets the user edit gender,
 * birthday, height and weight, plus an optional address row. Fields hold display strings such as
 * "170cm", with empty meaning unset. Each save converts them back to server values. onCreate must
 * build the rows and option lists before loadUserInfo. For a logged-in user the presenter's reply
 * reaches onUserInfoLoaded, which parses the server fields, works out the starting picker
 * positions, then builds the four pickers and fills the row texts. Every picker selection updates
 * one field and resends all four values through updateUserInfo.
 */
package com.cytefen.thinkride.ft.settings.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.pelnorex.thinkride.base.BaseActivity;
import com.pelnorex.thinkride.util.DateTimeHelper;
import com.pelnorex.thinkride.util.ImageLoader;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.cytefen.thinkride.R;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import unnamed.ApiResponse3;
import unnamed.LoginUtil;
import unnamed.MallDelegateHolder;
import unnamed.PersonInfoPresenter;
import unnamed.ServerData;
import unnamed.ThinkRideApp;

public class PersonInformationActivity extends BaseActivity<PersonInfoPresenter> {
	public QMUITopBarLayout topBarLayout;
	public QMUIGroupListView infoListView;
	public TextView phoneView;
	public QMUIRadiusImageView avatarView;

	public QMUICommonListItemView genderItem;
	public QMUICommonListItemView birthdayItem;
	public QMUICommonListItemView heightItem;
	public QMUICommonListItemView weightItem;
	public QMUICommonListItemView addressItem;

	public TimePickerView birthdayPicker;
	public OptionsPickerView genderPicker;
	public OptionsPickerView heightPicker;
	public OptionsPickerView weightPicker;

	public ArrayList<String> genderOptions;
	public ArrayList<String> heightOptions;
	public ArrayList<String> weightOptions;

	/**
	 * Display-form values shared by the rows and all pickers: the localized gender string,
	 * "yyyy-MM-dd", "NNNcm" and "NNNkg". An empty string means unset.
	 */
	public String gender = "";
	public String birthday = "";
	public String height = "";
	public String weight = "";
	/**
	 * Positions in the option lists, used as each picker's starting selection. A value of -1 means
	 * no match has been found yet. Gender starts at 0, the first option.
	 */
	public int genderIndex = 0;
	public int heightIndex = -1;
	public int weightIndex = -1;
	/**
	 * The birthday picker's starting date. It is set in onUserInfoLoaded before the picker is
	 * built.
	 */
	public Calendar birthdayCalendar = Calendar.getInstance();

	public final TextView getTitleView() {
		TextView titleView = new TextView(this);
		titleView.setText(getString(R.string.person_info));
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
				.getDimensionPixelSize(R.dimen.font_toolbar_title));
		titleView.setTextColor(getResources().getColor(R.color.textColor));
		return titleView;
	}

	@Override
	public PersonInfoPresenter setPresenter() {
		return new PersonInfoPresenter();
	}

	public static void start(Context context) {
		Intent intent = new Intent(context, PersonInformationActivity.class);
		context.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Inflated with no parent, so it is only attached by setContentView.
		View contentView = LayoutInflater.from(this).inflate(R.layout.activity_person_information, null);
		setContentView(contentView);

		bindViews();
		initTopBar();
		// Rows are created before any data arrives, so they exist even if the load fails or the
		// user is logged out.
		initListItems();
		// Must run before onUserInfoLoaded. That method searches these lists and hands them to the
		// pickers.
		initOptionData();
		loadUserInfo();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	public final void bindViews() {
		topBarLayout = findViewById(R.id.topbar);
		infoListView = findViewById(R.id.groupListView);
		phoneView = findViewById(R.id.person_phone_tv);
		avatarView = findViewById(R.id.person_information_iv);
	}

	public final void initTopBar() {
		TextView centerTextView = getTitleView();
		topBarLayout.setCenterView(centerTextView);

		QMUIAlphaImageButton backImageButton = topBarLayout.addLeftImageButton(R.drawable.d_icon_back, QMUIViewHelper.generateViewId());
		backImageButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * Creates five rows with a chevron and a fixed height from the same dimension resource. Only
	 * four of them are always added to the list; the address row depends on showAddressItem.
	 */
	public final void initListItems() {
		genderItem = infoListView.createItemView(getString(R.string.gender));
		genderItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
		genderItem.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				getResources().getDimensionPixelSize(R.dimen.preference_item_height)
		));

		birthdayItem = infoListView.createItemView(getString(R.string.birthday));
		birthdayItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
		birthdayItem.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				getResources().getDimensionPixelSize(R.dimen.preference_item_height)
		));

		heightItem = infoListView.createItemView(getString(R.string.height));
		heightItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
		heightItem.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				getResources().getDimensionPixelSize(R.dimen.preference_item_height)
		));

		weightItem = infoListView.createItemView(getString(R.string.weight));
		weightItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
		weightItem.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				getResources().getDimensionPixelSize(R.dimen.preference_item_height)
		));

		addressItem = infoListView.createItemView(getString(R.string.my_address));
		addressItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
		addressItem.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				getResources().getDimensionPixelSize(R.dimen.preference_item_height)
		));



		// The lambdas read the picker fields at tap time. Those pickers are assigned in
		// onUserInfoLoaded; a tap before then does nothing.
		QMUIGroupListView.Section section = QMUIGroupListView
				.newSection(getContext())
				.addItemView(genderItem, v -> { if (genderPicker != null) genderPicker.show(); })
				.addItemView(birthdayItem, v -> { if (birthdayPicker != null) birthdayPicker.show(); })
				.addItemView(heightItem, v -> { if (heightPicker != null) heightPicker.show(); })
				.addItemView(weightItem, v -> { if (weightPicker != null) weightPicker.show(); });
		// Public and non-final, so a subclass can return false to leave the address row out. Here
		// it always returns true.
		if (showAddressItem()) {
			section.addItemView(addressItem, v -> {
				// A logged-out tap goes to login instead of opening the address page.
				if (!LoginUtil.isLoggedIn()) {
					ThinkRideApp.toLogin(this);
					return;
				}
				MallDelegateHolder.getDelegate().openAddressPage(this);
			});
		}
		// Separators are inset 16dp on the left and 0 on the right.
		section.setMiddleSeparatorInset(QMUIDisplayHelper.dp2px(PersonInformationActivity.this,16), 0)
				 .addTo(infoListView);
	}

	public boolean showAddressItem() {
		return true;
	}

	/*初始化选项数组*/
	public final void initOptionData() {
		genderOptions = new ArrayList<>();
		genderOptions.add(getString(R.string.man));
		genderOptions.add(getString(R.string.woman));

		heightOptions = new ArrayList<>();
		// Heights run from 40 to 299 cm, 260 entries, so the index is cm minus 40. For example,
		// "170cm" sits at index 130.
		for (int i = 40; i < 300; i ++) {
			heightOptions.add(i + "cm");
		}

		weightOptions = new ArrayList<>();
		// Weights run from 30 to 499 kg, 470 entries, so the index is kg minus 30. For example,
		// "70kg" sits at index 40.
		for (int i = 30; i < 500; i ++) {
			weightOptions.add(i + "kg");
		}
	}

	/*初始化时间选择器*/
	public final void initBirthdayPicker() {
		// The date range runs from 1930-01-01 to now. If parsing the lower bound fails, startDate
		// keeps the current time.
		Calendar startDate = Calendar.getInstance();
		try {
			startDate.setTime(DateTimeHelper.parseStringToDate("1930-01-01"));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		Calendar endDate = Calendar.getInstance();

		// The picker shows year, month and day columns only, with blank labels. It uses the
		// activity root as its decor view, is limited to startDate..endDate and opens on
		// birthdayCalendar as it is at build time.
		birthdayPicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {//选中事件回调
				//设置Activity属性变量
				birthday = DateTimeHelper.formatToString(date, "yyyy-MM-dd");
				// The man string is sent as "w" and the woman string as "m"; an unset gender is
				// sent empty, so it stays unset. This mirrors the parsing in onUserInfoLoaded.
				String genderValue = TextUtils.isEmpty(gender) ? "" : gender.equals(getString(R.string.man)) ? "w" : "m";
				// Strips the unit before parsing. For example, "170cm" becomes 170, and an unset
				// height is sent as 0.
				int heightValue = TextUtils.isEmpty(height) ?
					0 : Integer.parseInt(height.replace("cm", "").trim());
				int weightValue = TextUtils.isEmpty(weight) ?
					0 : Integer.parseInt(weight.replace("kg", "").trim());
				// All four values are sent on every save, so the unchanged ones are resent with
				// their current values.
				mPresenter.updateUserInfo(
					ThinkRideApp.getToken3(),
					genderValue,
					birthday,
					heightValue,
					weightValue);

				showBirthdayDetail();

				/*若当前设置数据与已选数据相同，保持设置时间不变*/
				if (birthdayItem.getDetailText().equals(birthday)) {
					// Keeps birthdayCalendar in step with the saved date. If the date cannot be
					// parsed back, the calendar keeps its old value.
					try {
						birthdayCalendar.setTime(DateTimeHelper
							.parseStringToDate(birthday));
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}
			}
		})
		.setDecorView((QMUIWindowInsetLayout)findViewById(R.id.activity_rootview))//非Activity，查找最外层布局
		.setType(new boolean[]{true, true, true, false, false, false})
		.setLabel("", "", "", "", "", "")
		.isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
		.setTitleBgColor(getResources().getColor(R.color.qmui_config_color_white))
		.setCancelText(getString(R.string.cancel))
		.setCancelColor(getResources().getColor(R.color.textAssistColor))
		.setSubmitText(getString(R.string.ok))
		.setSubmitColor(getResources().getColor(R.color.textColor))
			.setContentTextSize(getResources().getInteger(R.integer.pick_text_size))
		.setTextColorCenter(getResources().getColor(R.color.textColor))
		.setLineSpacingMultiplier(1.8f)
		.setDividerColor(getResources().getColor(R.color.divider_color))
		.setRangDate(startDate,endDate)
		.setDate(birthdayCalendar)
		.build();
	}

	public final void initHeightPicker() {
		// Only option1 is used, because setPicker receives a single list and so the picker has one
		// column.
		heightPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
				@Override
				public void onOptionsSelect(int option1, int option2, int option3, View v) {
					//返回的分别是三个级别的选中位置
					String tx = heightOptions.get(option1);
					// The field is updated before the conversion below, so the new height is what
					// gets sent.
					height = tx;

					String genderValue = TextUtils.isEmpty(gender) ? "" : gender.equals(getString(R.string.man)) ? "w" : "m";
					int heightValue = TextUtils.isEmpty(height) ?
						0 : Integer.parseInt(height.replace("cm", "").trim());
					int weightValue = TextUtils.isEmpty(weight) ?
						0 : Integer.parseInt(weight.replace("kg", "").trim());
					mPresenter.updateUserInfo(
						ThinkRideApp.getToken3(),
						genderValue,
						birthday,
						heightValue,
						weightValue);

					// The row text changes at once, without waiting for the presenter's reply.
					showHeightDetail();
					if (
							heightItem.getDetailText()
								.equals(heightOptions
										.get(option1))) {
						// Records the chosen position. The picker itself was built with the old
						// heightIndex as its start.
						heightIndex = option1;
					}
				}
			})
			.setDecorView((QMUIWindowInsetLayout) findViewById(R.id.activity_rootview))
			.setTitleBgColor(getResources().getColor(R.color.white))
			.setCancelText(getString(R.string.cancel))
			.setCancelColor(getResources().getColor(R.color.textAssistColor))
			.setSubmitText(getString(R.string.ok))
			.setSubmitColor(getResources().getColor(R.color.textColor))
			.setContentTextSize(getResources().getInteger(R.integer.pick_text_size))
			.setTextColorCenter(getResources().getColor(R.color.textColor))
			.setLineSpacingMultiplier(2.5F)
			.setDividerColor(getResources().getColor(R.color.divider_color))
			.setSelectOptions(heightIndex)
			.build();

		// Fills the single column with the "NNNcm" strings built in initOptionData.
		heightPicker.setPicker(heightOptions);
	}

	public final void initWeightPicker() {
		weightPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
				@Override
				public void onOptionsSelect(int option1, int option2, int option3, View v) {
					//返回的分别是三个级别的选中位置
					String tx = weightOptions.get(option1);
					// Stored in display form, for example "70kg". It is parsed back to 70 just
					// below.
					weight = tx;

					String genderValue = TextUtils.isEmpty(gender) ? "" : gender.equals(getString(R.string.man)) ? "w" : "m";
					int heightValue = TextUtils.isEmpty(height) ?
						0 : Integer.parseInt(height.replace("cm", "").trim());
					int weightValue = TextUtils.isEmpty(weight) ?
						0 : Integer.parseInt(weight.replace("kg", "").trim());
					mPresenter.updateUserInfo(
						ThinkRideApp.getToken3(),
						genderValue,
						birthday,
						heightValue,
						weightValue);

					// The detail is shown right after the save request. The row is not re-read
					// from the server.
					showWeightDetail();
					if (
							weightItem.getDetailText()
								.equals(weightOptions
										.get(option1))) {
						// Records the chosen position. The picker itself was built with the old
						// weightIndex as its start.
						weightIndex = option1;
					}
				}
			})
			.setDecorView((QMUIWindowInsetLayout) findViewById(R.id.activity_rootview))
			.setTitleBgColor(getResources().getColor(R.color.white))
			.setCancelText(getString(R.string.cancel))
			.setCancelColor(getResources().getColor(R.color.textAssistColor))
			.setSubmitText(getString(R.string.ok))
			.setSubmitColor(getResources().getColor(R.color.textColor))
			.setContentTextSize(getResources().getInteger(R.integer.pick_text_size))
			.setTextColorCenter(getResources().getColor(R.color.textColor))
			.setLineSpacingMultiplier(2.5F)
			.setDividerColor(getResources().getColor(R.color.divider_color))
			.setSelectOptions(weightIndex)
			.build();

		weightPicker.setPicker(weightOptions);
	}

	public final void initGenderPicker() {
		genderPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
				@Override
				public void onOptionsSelect(int option1, int option2, int option3, View v) {
					//返回的分别是三个级别的选中位置
					String tx = genderOptions.get(option1);
					// Just taken from genderOptions, so it is never empty. That is why the empty
					// check used in the other listeners is absent on the next line.
					gender = tx;

					String genderValue = gender.equals(getString(R.string.man)) ? "w" : "m";
					int heightValue = TextUtils.isEmpty(height) ?
						0 : Integer.parseInt(height.replace("cm", "").trim());
					int weightValue = TextUtils.isEmpty(weight) ?
						0 : Integer.parseInt(weight.replace("kg", "").trim());
					mPresenter.updateUserInfo(
						ThinkRideApp.getToken3(),
						genderValue,
						birthday,
						heightValue,
						weightValue);

					showGenderDetail();
					if (
							genderItem.getDetailText()
								.equals(genderOptions
										.get(option1))) {
						// Records the chosen position. The picker itself was built with the old
						// genderIndex as its start.
						genderIndex = option1;
					}
				}
			})
			.setDecorView((QMUIWindowInsetLayout) findViewById(R.id.activity_rootview))
			.setTitleBgColor(getResources().getColor(R.color.white))
			.setCancelText(getString(R.string.cancel))
			.setCancelColor(getResources().getColor(R.color.textAssistColor))
			.setSubmitText(getString(R.string.ok))
			.setSubmitColor(getResources().getColor(R.color.textColor))
			.setContentTextSize(getResources().getInteger(R.integer.pick_text_size))
			.setTextColorCenter(getResources().getColor(R.color.textColor))
			.setLineSpacingMultiplier(2.5F)
			.setDividerColor(getResources().getColor(R.color.divider_color))
			.setSelectOptions(genderIndex)
			.build();
		// Fills the single column with the two localized gender strings.
		genderPicker.setPicker(genderOptions);
	}

	public void loadUserInfo() {
		// Logged in: show the loading state, request the profile, and fill the phone and avatar
		// from the local account at once. Logged out: only the placeholder avatar is set, so no
		// reply arrives and the pickers stay null.
		if (LoginUtil.isLoggedIn()) {
			showLoading();
			mPresenter.loadUserInfo(ThinkRideApp.getToken3());
			phoneView.setText(ThinkRideApp.getAccountName2());
			// A null avatar leaves whatever image the layout already shows.
			if (ThinkRideApp.getAccount().getAvatar() != null) {
				showAvatar(ThinkRideApp.getAccount().getAvatar());
			}
		}
		else {
			avatarView.setImageResource(R.drawable.avatar_log_out);
		}
	}

	public void requestUserInfo(ApiResponse3 data) {
		ServerData serverData = data.getData();
	}

	public void onUserInfoLoaded(ApiResponse3 data) {
		hideLoading();

		// A null reply shows the network-failure view in the top bar's parent and returns before
		// any picker is built.
		if (null == data) {
			/*网络请求失败界面*/
			showNetworkFail((ViewGroup) topBarLayout.getParent());
			return;
		}
		hideNetworkFail();
		ServerData serverData = data.getData();
		// If the reply has no data, the fields keep their earlier values, which are empty at
		// first.
		if (null != serverData) {
			String genderStr = serverData.getGender();
			String birthdayStr = serverData.getBirthday();
			String heightStr = serverData.getHeight();
			String weightStr = serverData.getWeight();

			gender = TextUtils.isEmpty(genderStr) ? "" :
					getString((genderStr.equals("w") ? R.string.man : R.string.woman));
			// "0000-00-00" for the birthday and "0" for height or weight are treated as unset, the
			// same as empty.
			birthday = TextUtils.isEmpty(birthdayStr) || birthdayStr.equals("0000-00-00") ? "" : birthdayStr;
			height = TextUtils.isEmpty(heightStr) || heightStr.equals("0") ? "" : heightStr + "cm";
			weight = TextUtils.isEmpty(weightStr) || weightStr.equals("0") ? "" : weightStr + "kg";
		}


		// An unset birthday starts the picker at 2000-01-01. A parse failure is ignored and the
		// calendar keeps its current value.
		String birthdayValue = TextUtils.isEmpty(birthday) ? "2000-01-01" : birthday;
		try {
			birthdayCalendar.setTime(DateTimeHelper.parseStringToDate(birthdayValue));
		} catch (ParseException e) {}

		// An unset or unmatched gender leaves genderIndex unchanged.
		if (!TextUtils.isEmpty(gender)) {
			for (int i = 0; i < genderOptions.size(); i ++) {
				if (gender.equals(genderOptions.get(i))) {
					genderIndex = i;
				}
			}
		}

		// An unset height starts the picker at "170cm", index 130. A server height outside 40–299
		// matches nothing and keeps the earlier index, which is -1 at first.
		String heightValue = TextUtils.isEmpty(height) ? "170cm" : height;
		for (int i = 0; i < heightOptions.size(); i ++) {
			if (heightValue.equals(heightOptions.get(i))) {
				heightIndex = i;
			}
		}

		// An unset weight starts the picker at "70kg", index 40. Values outside 30–499 keep the
		// earlier index.
		String weightValue = TextUtils.isEmpty(weight) ? "70kg" : weight;
		for (int i = 0; i < weightOptions.size(); i ++) {
			if (weightValue.equals(weightOptions.get(i))) {
				weightIndex = i;
			}
		}

		// The pickers are built only now, after the indices and calendar are set, because the
		// builders read them at build time. A later reply rebuilds all four.
		initGenderPicker();
		initBirthdayPicker();
		initHeightPicker();
		initWeightPicker();

		showGenderDetail();
		showHeightDetail();
		showBirthdayDetail();
		showWeightDetail();
	}

	public void showAvatar(String avatarPath) {
		// The placeholder drawable is handed to the image loader along with the path.
		ImageLoader.displayImage(this, avatarPath, avatarView, R.drawable.avatar_log_out);
	}

	/**
	 * Each row shows its field as is, so an unset field shows a blank detail.
	 */
	public final void showGenderDetail() {
		genderItem.setDetailText(gender);
	}

	public final void showBirthdayDetail() {
		birthdayItem.setDetailText(birthday);
	}

	public final void showHeightDetail() {
		heightItem.setDetailText(height);
	}

	public final void showWeightDetail() {
		weightItem.setDetailText(weight);
	}

}
