/*
 * Base for the app's QMUI fragments that builds the page view and connects presenters to it. In
 * onCreateView the presenter from setPresenter joins any added through addPresenter, and every one
 * not yet attached is attached to this fragment. The layout is then inflated, and beforeInitView,
 * bindView, initView and afterSetPresenter run in that order. onDestroy reverses this: it detaches
 * and clears the presenters, releases both loading dialogs and unregisters from EventBus. Toasts
 * use the activity held weakly since onAttach, and they are dropped when that activity is gone or
 * the fragment is not added.
 */
package com.pelnorex.thinkride.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;

import cn.cytefen.toast.Toasty;

import com.pelnorex.thinkride.Global;
import com.pelnorex.thinkride.dialog.LoadingDialog;
import com.pelnorex.thinkride.util.LogWrapper;
import com.pelnorex.thinkride.util.UIUtil;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment<P extends IBasePresenter> extends QMUIFragment implements IBaseView, View.OnClickListener {

    protected P mPresenter;
    /**
     * Replaced in onAttach by the concrete subclass's simple name, so log lines name the real
     * page.
     */
    protected String TAG = BaseFragment.class.getSimpleName();
    protected WeakReference<Activity> activityWeakReference;
    /**
     * Every presenter in this list is attached in onCreateView and detached in onDestroy, and
     * mPresenter is added to it there as well.
     */
    protected List<IBasePresenter> presenterList = new ArrayList<>();
    /**
     * Set true only after bindView and initView have run in onCreateView; nothing here resets it.
     */
    protected boolean isInited;
    private Disposable mDisposable;
    /**
     * Guards applyRootFont so the font pass runs once per fragment instance, even if the view is
     * rebuilt.
     */
    private boolean isApplyFont;
    private QMUITipDialog mLoadingDialog;
    private LoadingDialog mCustomLoadingDialog;
    private View mView;

    /**
     * Creates mPresenter lazily if it is still null; unlike onCreateView, it neither adds it to
     * presenterList nor attaches it.
     */
    protected void checkPresenter() {
        if (mPresenter == null) {
            mPresenter = setPresenter();
        }
    }

    /**
     * Appends presenters in order without checking for duplicates; this class attaches only those
     * added before onCreateView runs.
     */
    protected void addPresenter(IBasePresenter... elements) {
        if (elements != null && elements.length > 0) {
            for (IBasePresenter bp : elements) {
                presenterList.add(bp);
            }
        }
    }

    @Override
    protected int backViewInitOffset(Context context, int dragDirection, int moveEdge) {
        // For moveEdge 4 or 8 the back view starts with no offset. Any other edge starts 100 dp
        // away, for example about 300 px at density 3.
        if (moveEdge == 4 || moveEdge == 8) {
            return 0;
        }
        return QMUIDisplayHelper.dp2px(context, 100);
    }

    @Override
    public TransitionConfig onFetchTransitionConfig() {
        return SLIDE_TRANSITION_CONFIG;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        TAG = this.getClass().getSimpleName();
        LogWrapper.i(TAG, "onAttach: ");
        // Assumes the host context is an Activity, because the cast throws otherwise; the weak
        // reference feeds getContext and the toasts.
        activityWeakReference = new WeakReference<>((Activity) context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected View onCreateView() {
        LogWrapper.i(TAG, "onCreateView: ");
        // 此处要注意出入的先后顺序，一定要先实例化mPresenter
        if (mPresenter != null && presenterList.remove(mPresenter)) {
            mPresenter.detach();
        }
        mPresenter = setPresenter();
        if (mPresenter != null) {
            presenterList.add(mPresenter);
        }
        // Attaches each non-null presenter that is not yet attached, including those from
        // addPresenter; presenters that are already attached keep their current view.
        for (IBasePresenter p : presenterList) {
            if (p != null && !p.isAttached()) {
                p.attach(this);
            }
        }
        beforeInitView();

        IPageBaseView pageBaseView = getPageBaseView();

        // Inflates with no parent, so the root's XML layout_ attributes are not applied; a page
        // view's layout id takes precedence over the deprecated getLayout.
        mView = LayoutInflater.from(getActivity()).inflate(pageBaseView == null ? getLayout() : pageBaseView.getLayoutId(), null);

        applyRootFont(mView);

        if (pageBaseView != null) {
            // The page view gets a null Bundle because no saved state is passed along this path.
            pageBaseView.initView(null, mView);
        }

        bindView(mView);
        initView();
        isInited = true;
        // Runs after bindView and initView, so presenters can already work with bound views.
        afterSetPresenter();
        Global.notifyTireData();
        if (eventbusEnabled()) {
            //将当前对象注册为EventBus的订阅者
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
        return mView;
    }

    /**
     * Subclasses return a page view to supply both the layout and its setup instead of using
     * getLayout.
     */
    protected IPageBaseView getPageBaseView() {
        return null;
    }

    public int getSqFragmentId() {
        return 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogWrapper.i(TAG, "onResume: ");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogWrapper.i(TAG, "onPause: ");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        LogWrapper.i(TAG, "onSaveInstanceState: ");
    }

    @Override
    public void onStop() {
        super.onStop();
        LogWrapper.i(TAG, "onStop: ");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogWrapper.i(TAG, "onDestroyView: ");
    }

    @Override
    public void onDestroy() {
        LogWrapper.i(TAG, "onDestroy: ");
        // Tears down in this order: subscription, custom dialog, presenters, tip dialog, EventBus,
        // and the framework call last.
        if (mDisposable != null) {
            if (!mDisposable.isDisposed()) {
                mDisposable.dispose();
            }
        }

        if (mCustomLoadingDialog != null) {
            mCustomLoadingDialog.release();
            mCustomLoadingDialog = null;
        }

        // The presenters must be detached before clear, because afterwards this fragment no longer
        // holds them.
        for (IBasePresenter p : presenterList) {
            p.detach();
        }
        presenterList.clear();

        hideLoading();
        // Nulling the tip dialog makes a later showLoading build a new one from the current
        // context.
        mLoadingDialog = null;
        if (eventbusEnabled()) {
            //将当前对象注销为EventBus的订阅者
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
        super.onDestroy();
    }

    @Deprecated
    protected abstract int getLayout();

    protected abstract P setPresenter();

    protected abstract void bindView(View view);

    protected abstract void afterSetPresenter();

    protected abstract void beforeInitView();

    protected abstract void initView();

    /**
     * Subclasses return true to be registered with EventBus in onCreateView and unregistered in
     * onDestroy.
     */
    protected boolean eventbusEnabled() {
        return false;
    }

    @Override
    public void permissionDenied(String permissions) {

    }

    @Override
    public void permissionGranted(String permissions) {

    }


    @Override
    public Context getContext() {
        // Returns the attaching activity while it is alive; it is null before onAttach or once the
        // activity has been collected.
        return activityWeakReference == null ? null : activityWeakReference.get();
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Streams converted with this are disposed when this fragment's lifecycle reaches
        // ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(
                this, Lifecycle.Event.ON_DESTROY));
    }


    @Override
    public void showToast(String msg) {
        // Requires onAttach to have set the reference; the toast is skipped when the activity is
        // gone or the fragment is not added.
        Activity mActivity = activityWeakReference.get();
        if (mActivity != null && isAdded()) {
            Toasty.show(mActivity, msg);
        }
    }

    @Override
    public void showToast(int resId) {
        Activity mActivity = activityWeakReference.get();
        if (mActivity != null && isAdded()) {
            Toasty.show(mActivity, resId);
        }
    }

    @Override
    public void showErrorToast(String msg) {
        Activity mActivity = activityWeakReference.get();
        if (mActivity != null && isAdded()) {
            Toasty.show(mActivity, msg);
        }
    }

    @Override
    public void showErrorToast(int resId) {
        Activity mActivity = activityWeakReference.get();
        if (mActivity != null && isAdded()) {
            Toasty.show(mActivity, resId);
        }
    }

    @Override
    public void showSuccessToast(String msg) {
        Activity mActivity = activityWeakReference.get();
        if (mActivity != null && isAdded()) {
            Toasty.show(mActivity, msg);
        }
    }

    @Override
    public void showSuccessToast(int resId) {
        Activity mActivity = activityWeakReference.get();
        if (mActivity != null && isAdded()) {
            Toasty.show(mActivity, resId);
        }
    }

    @Override
    public void showLongToast(String message) {
        Activity mActivity = activityWeakReference.get();
        if (mActivity != null && isAdded()) {
            // Same guard as the short toasts, with Toast.LENGTH_LONG as the duration.
            Toasty.show(mActivity, message, Toast.LENGTH_LONG);
        }
    }

    @Override
    public void showLongToast(int resId) {
        Activity mActivity = activityWeakReference.get();
        if (mActivity != null && isAdded()) {
            Toasty.show(mActivity, resId, Toast.LENGTH_LONG);
        }
    }

    @Override
    public void showLoading(String msg) {
        // The dialog is built only once, and msg is used only then, so later calls show the text
        // from the first call.
        if (mLoadingDialog == null) {
            mLoadingDialog = new QMUITipDialog.Builder(getContext())
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord(msg)
                    .create();
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Hides the dialog without discarding it, so showLoading can reuse it.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public <T extends View> T findViewById(int id) {
        // Searches the root inflated in onCreateView; mView is null before that.
        return mView.findViewById(id);
    }

    private void applyRootFont(View rootView) {
        if (isApplyFont) {
            return;
        }
        isApplyFont = true;
        UIUtil.doApplyFont(rootView);
    }

    protected boolean isAttached() {
        // True only while an activity is attached and not finishing.
        if (getActivity() == null) {
            return false;
        }
        return !getActivity().isFinishing();
    }

    @Override
    public void showLoadingDialog() {
        showLoadingDialog(false);
    }

    public void showLoadingDialog(boolean canceledOnTouchOutside){
        // Does nothing unless the fragment is attached to an activity; the LoadingDialog is
        // created on first use and reused afterwards.
        if (!isAttachedToActivity()){return;}

        if (mCustomLoadingDialog == null) {
            mCustomLoadingDialog = new LoadingDialog(getActivity());
        }
        mCustomLoadingDialog.show(canceledOnTouchOutside);
    }

    @Override
    public void hideLoadingDialog() {
        // Only dismisses the dialog; the instance is kept until onDestroy releases it.
        if (mCustomLoadingDialog != null) {
            mCustomLoadingDialog.dismiss();
        }
    }

    //======================================Event通讯部分=================================================

    //自定义一个事件类
    private class CustomEvent {
    }

    //自定义一个订阅者
    @Subscribe(threadMode = ThreadMode.MAIN)  //接收事件的回调方法、ThreadMode.MAIN表示在主线程里完成接收事件后的操作
    public void onMessageEvent(CustomEvent customEvent) {
        //在这里写接收事件后的操作
    }

    public void release() {
    }
}
