/*
 * Operations a presenter can call on its screen: toasts by text or string resource, two kinds of
 * loading indicator, context access, permission callbacks, and an AutoDispose converter bound to
 * the view's lifecycle.
 */
package com.pelnorex.thinkride.base;

import android.content.Context;

import com.uber.autodispose.AutoDisposeConverter;

public interface IBaseView {

    void showToast(String msg);
    void showToast(int resId);
    void showErrorToast(String msg);
    void showErrorToast(int resId);
    void showSuccessToast(String msg);
    void showSuccessToast(int resId);
    void showLongToast(String msg);
    void showLongToast(int resId);

    void showLoading(String message);

    void hideLoading();

    void showLoadingDialog();

    void hideLoadingDialog();

    Context getContext();

    void permissionDenied(String permissions);

    void permissionGranted(String permissions);

    <T> AutoDisposeConverter<T> bindAutoDispose();
}
