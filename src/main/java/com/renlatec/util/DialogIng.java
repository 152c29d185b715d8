/*
 * A non-cancelable progress dialog with an optional label. getInstance returns a new dialog on
 * every call. show does nothing while the host Activity is finishing or the dialog is already
 * showing, dismiss only acts while it is showing, and both ignore any IllegalArgumentException.
 */
package com.renlatec.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.renlatec.android.R;

public class DialogIng extends Dialog {
	private Context context;

	private DialogIng(Context context, String dialogLabel) {
		super(context, R.style.CustomDialog);
		this.context = context;
		setContentView(R.layout.custom_progress_dialog);
		// A null label hides the text view, leaving only the progress layout.
		if (dialogLabel != null) {
			((TextView) findViewById(R.id.dialogLabel)).setText(dialogLabel);
		} else {
			((TextView) findViewById(R.id.dialogLabel)).setVisibility(View.GONE);
		}
		setCancelable(false);
		// Dims the content behind the dialog to 20%.
		getWindow().getAttributes().dimAmount = 0.2f;
	}

	public synchronized static DialogIng getInstance(Context context, String dialogLabel) {
		return new DialogIng(context, dialogLabel);
	}

	@Override
	public void show() {
		try {
			// Assumes the constructor's context is an Activity; showing a dialog for a finishing
			// Activity is skipped.
			if (!((Activity) context).isFinishing()) {
				if (!isShowing()) {
					super.show();
				}
			}
		} catch (IllegalArgumentException e) {

		}
	}

	@Override
	public void dismiss() {
		try {
			if (isShowing()) {
				super.dismiss();
			}
		} catch (IllegalArgumentException e) {

		}
	}

}
