/*
 * Default layout sources for screens: a zero layout id and no page view.
 */
package com.pelnorex.thinkride.base;

public interface ILayoutRes {

    @Deprecated
    default int getLayoutId() {
        return 0;
    }

    default IPageBaseView getPageBaseView() {
        return null;
    }

}
