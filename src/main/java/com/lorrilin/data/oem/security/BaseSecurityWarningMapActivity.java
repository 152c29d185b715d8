/*
 * Abstract base for security warning map screens: it ties the View contract to a new
 * SecurityWarningMapPresenter, which it hands to BaseToolbarActivity through setPresenter.
 */
package com.lorrilin.data.oem.security;

import com.pelnorex.thinkride.base.BaseToolbarActivity;

public abstract class BaseSecurityWarningMapActivity extends BaseToolbarActivity<SecurityWarningMapPresenter> implements SecurityWarningMapContract.View {

    @Override
    protected SecurityWarningMapPresenter setPresenter() {
        return new SecurityWarningMapPresenter();
    }
}
