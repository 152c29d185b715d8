/*
 * A settings screen with two on/off icons: one for voice reminders and one for the system
 * notification permission. onCreate binds the views, hides the voice row when voice reminders are
 * not supported, builds the top bar and asks the presenter to load data. Each icon is redrawn in
 * onResume from the account's voice flag and the live permission check. Taps either ask the
 * presenter to save the flipped voice flag or open the permission screen.
 */
package com.cytefen.thinkride.ft.settings.notify;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnorex.thinkride.base.BaseActivity;
import com.pelnorex.thinkride.dialog.NormalDialog;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.lorrilin.permission.SQPermissionUtil;
import com.cytefen.thinkride.R;

import unnamed.NotifyPresenter;
import unnamed.ThinkRideApp;

public class NotifyActivity extends BaseActivity<NotifyPresenter> {
	public QMUITopBarLayout topBarLayout;
	public ImageView voiceButton;
	public ImageView notifyButton;
	public View voiceAttentionLayout;

	/**
	 * Builds the centred top-bar title. The size is applied in raw pixels because the dimension
	 * resource is already resolved to pixels.
	 */
	public final TextView getTitleView() {
		TextView titleView = new TextView(this);
		titleView.setText(getString(R.string.setting_notify_item));
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
				.getDimensionPixelSize(R.dimen.font_toolbar_title));
		titleView.setTextColor(getResources().getColor(R.color.textColor));
		return titleView;
	}

	@Override
	public NotifyPresenter setPresenter() {
		return new NotifyPresenter();
	}

	public static void start(Context context) {
		Intent intent = new Intent(context, NotifyActivity.class);
		context.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notify);

		bindViews();
		initTopBar();
		requestSettings();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Redrawing on every resume picks up a permission the user changed in another screen.
		// Returning to this activity resumes it.
		updateToggleIcons();
	}

	public void bindViews() {
		topBarLayout = findViewById(R.id.topbar);
		voiceButton = findViewById(R.id.iv_voice_btn);
		notifyButton = findViewById(R.id.iv_open_notify);
		voiceAttentionLayout = findViewById(R.id.ll_voice_attention);
		// The voice row is collapsed with GONE, not hidden, when voice reminders are not
		// supported. Its space is then freed in the layout.
		if (ThinkRideApp.getDiffBusiness().supportVoiceRemind()) {
			voiceAttentionLayout.setVisibility(View.VISIBLE);
		} else {
			voiceAttentionLayout.setVisibility(View.GONE);
		}

		// Both buttons go through this class's onClick, which tells them apart by view id.
		findViewById(R.id.iv_voice_btn).setOnClickListener(this);
		notifyButton.setOnClickListener(this);

	}

	public void initTopBar() {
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

	public void requestSettings() {
		// Only starts the load through the presenter. Nothing here updates the views.
		mPresenter.wordLoadData();
	}

	public void updateToggleIcons() {
		// Both icons use the same checked/unchecked pair of drawables, so each one only reflects a
		// boolean state.
		voiceButton.setImageResource(ThinkRideApp.getAccount().isVoiceRemindEnable() ?
			R.drawable.ic_msg_notice_checked : R.drawable.ic_msg_notice_no);
		notifyButton.setImageResource(SQPermissionUtil.isGranted(this, Manifest.permission.POST_NOTIFICATIONS) ?
			R.drawable.ic_msg_notice_checked : R.drawable.ic_msg_notice_no);
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		if (viewId == R.id.iv_voice_btn) {
			// Sends the inverse of the stored flag. The voice icon is not redrawn here, only by
			// updateToggleIcons.
			mPresenter.saveVoiceSettings(!ThinkRideApp.getAccount().isVoiceRemindEnable());
		} else if (viewId == R.id.iv_open_notify) {
				// When permission is missing, the permission screen opens directly. When it is
				// granted, a dialog comes first, and only its cancel-side button opens the
				// permission screen. The confirm button gets no listener here.
				if (!SQPermissionUtil.isGranted(this, Manifest.permission.POST_NOTIFICATIONS)) {
					// 开通知
					SQPermissionUtil.startPermissionActivity(getContext(), Manifest.permission.POST_NOTIFICATIONS);
				} else {
					// 关通知

					Spanned notifyTemp = Html.fromHtml(getString(R.string.close_notice_tip));
					// The message string is parsed as HTML so that markup in the resource shows as
					// styled text.
					NormalDialog.Builder(this)
							.setTitle(R.string.message_notification_settings)
							.setMessage(notifyTemp)
							.setOnCancelClickListener(getString(R.string.turn_off_notifications), new NormalDialog.OnCancelClickListener() {
								@Override
								public void onClick(View v) {
									SQPermissionUtil.startPermissionActivity(getContext(), Manifest.permission.POST_NOTIFICATIONS);
								}
							})
							.setConfirmText(R.string.keep_notifications)
							.build()
							.shown();
				}
		}
	}

	public void onPermissionResult(int requestCode) {
		// Only request code 1 redraws the icons. Any other code is ignored.
		if (requestCode == 1) {
			updateToggleIcons();
		}
	}
}
