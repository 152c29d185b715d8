/*
 * Base class for helpers that build one part of a page, with an ability object of type Ability, on
 * top of a PageBaseView. The constructor takes the context from the page view's activity. View
 * lookups, string lookups and layout inflation all go first through mViewContainer when it is set,
 * and otherwise through the page view or context. Subclasses supply the layout through
 * getLayoutId.
 */
package com.pelnorex.thinkride.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import com.pelnorex.thinkride.util.ResourcesUtil;

/**
 * 页面组织者基类
 *
 * @param <Ability> 页面能编排出来的能力类型
 */
public abstract class ModuleOrganizer<Ability> {
    protected PageBaseView mPageView;
    protected Context mContext;
    protected Ability mAbility;
    /**
     * 如果已经在一个容器中的话
     */
    protected ViewGroup mViewContainer;

    /**
     * mContext is read from pageView.mActivity, so the page view must already hold its activity
     * when an organizer is built.
     */
    public ModuleOrganizer(PageBaseView pageView, Ability ability) {
        mPageView = pageView;
        mContext = pageView.mActivity;
        mAbility = ability;
    }

    /**
     * 获取当前视图中的视图
     */
    protected <T extends View> T findViewById(@IdRes int id) {
        // The container is searched first and the whole page view second, so an id that exists in
        // both resolves to the container's view.
        View view = mViewContainer == null ? null : mViewContainer.findViewById(id);
        if (view == null) {
            view = mPageView.findViewById(id);
        }
        // The cast is unchecked: asking for the wrong view type only fails with a
        // ClassCastException where the caller assigns the result.
        return (T) view;
    }

    /**
     * 快捷获取字符串资源的方法
     */
    public String getString(@StringRes int id) {
        return ResourcesUtil.getString(id);
    }

    /**
     * 获取国际化的文字
     */
    public String getString(@StringRes int id, Object... formatArgs) {
        String str;
        try {
            str = ResourcesUtil.getString(mContext, id, formatArgs);
        } catch (Exception exception) {
            // If ResourcesUtil throws for any reason, the string is formatted straight from the
            // context's resources instead, so callers still get text.
            str = mContext.getResources().getString(id, formatArgs);
        }
        return str;
    }

    /**
     * 获取布局id
     */
    public abstract int getLayoutId();

    protected View inflate(@LayoutRes int layoutId) {
        // With a non-null mViewContainer, LayoutInflater attaches the new views to it and returns
        // the container itself; with null it returns the inflated root, not attached to anything.
        return LayoutInflater.from(mContext).inflate(layoutId, mViewContainer);
    }

}
