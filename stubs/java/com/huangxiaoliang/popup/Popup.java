/*
 * Stand-in for the Popup library (com.huangxiaoliang.popup), which no registry serves.
 */
package com.huangxiaoliang.popup;

public class Popup<D extends PopupInterface> implements PopupInterface {

    private final D delegate;

    public Popup(D delegate) {
        this.delegate = delegate;
    }

    public D getDelegate() {
        return delegate;
    }

    @Override
    public void show() {
        delegate.show();
    }

    @Override
    public void dismiss() {
        delegate.dismiss();
    }

    @Override
    public boolean isShowing() {
        return delegate.isShowing();
    }
}
