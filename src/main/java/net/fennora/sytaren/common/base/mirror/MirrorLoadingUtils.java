/*
 * Static helper that keeps at most one shared MirrorLoadingDialog in a static field. Each show
 * path attaches a dismiss listener that sets the field back to null, so the next show builds a
 * fresh dialog. dismiss() closes the current one if any; isShowing() reports whether it is
 * visible.
 */
package net.fennora.sytaren.common.base.mirror;

import android.content.Context;
import android.text.TextUtils;

import net.fennora.sytaren.common.R;
import net.fennora.sytaren.common.dialog.OnDismissListener;
import net.fennora.sytaren.theme.ThemeManager;
import net.fennora.sytaren.utils.L;

/**
 * 加载框
 */
public class MirrorLoadingUtils {
	/**
	 * Only the show methods' dismiss listeners set this back to null.
	 */
	private static MirrorLoadingDialog loadingDialog = null;

	public synchronized static void dismiss() {
        L.d("MirrorLoadingUtils", "dismiss " + " currentThread= " + Thread.currentThread() + " mDialog is " + loadingDialog + " time: " + System.currentTimeMillis());
	    // A null field means no dialog exists, so the call does nothing.
	    if (loadingDialog != null) {
	        loadingDialog.dismiss();
        }
	}

	public static boolean isShowing(){
		return loadingDialog != null && loadingDialog.isShowing();
	}

	public synchronized static void show(Context context) {
		// Defaults to cancelable, unlike showProgress and showCantDisappearLhu.
		show(context, true);
	}

	public synchronized static void show(Context context, boolean cancelable) {
        L.d("MirrorLoadingUtils", "show " + " currentThread= " + Thread.currentThread() + " mDialog is " + loadingDialog + " time: " + System.currentTimeMillis());

		// A dialog already visible is left as is, including its cancelable setting.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			L.d("MirrorLoadingUtils", "skip show when loading isShowing");
			return;
		}
		if(loadingDialog == null){
			// If the factory returns null nothing is shown and the field stays null.
			loadingDialog = DialogFactory.createDialog(context, MirrorLoadingDialog.class);
		}
		if(loadingDialog != null) {
			loadingDialog.setCanceledOnTouchOutside(false);
			loadingDialog.setCancelable(cancelable);
			loadingDialog.setOnDismissListener(new OnDismissListener() {
				@Override
				public void onDismiss(int result) {
					// Clearing here is what lets the next show create a new dialog instead of
					// reusing a dismissed one.
					loadingDialog = null;
				}
			});
			loadingDialog.show();
		}
	}


	/**
	 * 显示不可取消的加载框
	 */
	public static void showCantDisappearLhu() {
		if (loadingDialog == null) {
			// Built through createMapDialog, which takes no Context, unlike the other show paths.
			loadingDialog = DialogFactory.createMapDialog(MirrorLoadingDialog.class);
		}
		if (loadingDialog != null) {
			loadingDialog.setCanceledOnTouchOutside(false);
			loadingDialog.setCancelable(false);
			// Only this path sets a shade color on the dialog.
			loadingDialog.setShadeColor(ThemeManager.get().getTheme().color(R.color.c_0));
			loadingDialog.setOnDismissListener(new OnDismissListener() {
				@Override
				public void onDismiss(int result) {
					loadingDialog = null;
				}
			});
			loadingDialog.show();
		}
	}

	public synchronized static void showProgress(Context context, String msg) {
		L.d("MirrorLoadingUtils", "show " + " currentThread= " + Thread.currentThread() + " mDialog is null " + loadingDialog + " time: " + System.currentTimeMillis());
		if(loadingDialog == null){
			loadingDialog = DialogFactory.createDialog(context, MirrorLoadingDialog.class);
		}
		if(null != loadingDialog) {
			// Configures and shows only when not yet visible, so repeat calls on a visible dialog
			// just update its text.
			if(!loadingDialog.isShowing()){
				loadingDialog.setCanceledOnTouchOutside(false);
				loadingDialog.setCancelable(false);
				loadingDialog.setOnDismissListener(new OnDismissListener() {
					@Override
					public void onDismiss(int result) {
						loadingDialog = null;
					}
				});
				loadingDialog.show();
			}
			// A null or empty message keeps whatever text the dialog already shows.
			if(!TextUtils.isEmpty(msg)){
				loadingDialog.setContent(msg);
			}
		}
	}
}
