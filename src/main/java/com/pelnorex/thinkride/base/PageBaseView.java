/*
 * Base for the view side of a page, tied to either an activity or a fragment plus a listener of
 * type L. Both constructors take the activity and lifecycle and register a lifecycle observer.
 * That observer forwards resume, pause and destroy to the overridable hooks, and it removes itself
 * on destroy. Views are found under the root given to initView, or in the whole activity before
 * initView runs. Strings and toasts are resolved through the held activity.
 */
package com.pelnorex.thinkride.base;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import cn.cytefen.toast.Toasty;

import com.pelnorex.thinkride.util.ResourcesUtil;

/**
 * 页面MVC Controller层为View的封装
 *
 */
public abstract class PageBaseView<L extends IPageActionListener> implements View.OnClickListener {
    /**
     * 上下文
     */
    protected FragmentActivity mActivity;
    /**
     * 事件监听器
     */
    protected L mListener;
    /**
     * 当前视图根布局
     */
    private View mRootView;
    /**
     * 生命周期对象
     */
    private Lifecycle mLifecycle;
    /**
     * 生命周期感知
     */
    private LifecycleEventObserver lifecycleEventObserver;

    public PageBaseView(FragmentActivity activity, L listener) {
        this.mActivity = activity;
        this.mListener = listener;
        this.mLifecycle = activity.getLifecycle();
        addLifecycle();
    }

    /**
     * mActivity comes from the fragment's getActivity(), so the fragment should be attached when
     * this runs; resources, toasts and the pre-initView lookups all use it.
     */
    public PageBaseView(BaseFragment fragment, L listener) {
        this.mActivity = fragment.getActivity();
        this.mListener = listener;
        // The fragment's own lifecycle is observed here, not the activity's, so the hooks follow
        // the fragment.
        this.mLifecycle = fragment.getLifecycle();
        addLifecycle();
    }

    protected Resources getResources() {
        return mActivity.getResources();
    }

    /**
     * 获取当前视图中的视图
     */
    protected <T extends View> T findViewById(@IdRes int id) {
        // Before initView stores a root, lookups search the whole activity window.
        if (mRootView == null) {
            return mActivity.findViewById(id);
        }
        return mRootView.findViewById(id);
    }

    protected String getString(@StringRes int id) {
        return ResourcesUtil.getString(id);
    }

    protected String getString(@StringRes int id, Object... formatArgs) {
        return ResourcesUtil.getString(mActivity, id, formatArgs);
    }

    /**
     * 展示一段提示消息
     */
    protected void showToast(String message) {
        Toasty.show(mActivity, message);
    }

    /**
     * 展示一段提示消息
     */
    protected void showToast(int stringId) {
        Toasty.show(mActivity, stringId);
    }

    /**
     * 增加生命周期观察
     */
    private void addLifecycle() {
        // ON_DESTROY unregisters the observer before calling onDestroy and then clears the field,
        // so each instance gets at most one onDestroy and holds no observer afterwards.
        this.lifecycleEventObserver = (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                mLifecycle.removeObserver(lifecycleEventObserver);
                onDestroy();
                lifecycleEventObserver = null;
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                onPause();
            } else if (event == Lifecycle.Event.ON_RESUME) {
                onResume();
            }
        };
        // The observer is added inside the constructor, so the hooks can fire on a subclass before
        // its own constructor body has finished.
        mLifecycle.addObserver(lifecycleEventObserver);
    }

    public FragmentActivity getActivity() {
        return mActivity;
    }

    public void onResume() {
    }

    public void onPause() {

    }

    public void onDestroy() {

    }

    /**
     * Subclasses that override this should call super so that findViewById searches contentView.
     */
    public void initView(Bundle savedInstanceState, View contentView) {
        this.mRootView = contentView;
    }

    @Override
    public void onClick(View view) {

    }
}
