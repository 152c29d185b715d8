/*
 * Presenter lifecycle contract: attach a view, ask whether one is attached, and detach it.
 */
package com.pelnorex.thinkride.base;

public interface IBasePresenter<V extends IBaseView> {

    void attach(V view);

    boolean isAttached();

    void detach();

}
