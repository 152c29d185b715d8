/*
 * A DialogFragment for common prompts with a title, content and one or two buttons, which can
 * close itself after a countdown. Callers set texts, listeners and the close time on the instance
 * before it starts. onCreateView inflates a single- or double-button layout and binds an
 * activity-scoped AppCommDialogViewModel, and each onStart copies the stored values into that
 * model. With a close time set, a Timer thread sends one message per second to a Handler, which
 * shows the remaining seconds in the title and dismisses the dialog at zero. onDestroy cancels the
 * timer.
 */
package com.velritra.run.intelligence.view.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.LogUtils;
import com.velritra.run.intelligence.databinding.FragmentAppCommDoubleDialogBinding;
import com.velritra.run.intelligence.databinding.FragmentAppCommSingleDialogBinding;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 应用通用dialog
 */

public class AppCommDialog extends DialogFragment{

    private View mRootView;
    private Handler mOffHandler;
    private Timer mOffTime;
    private boolean mIsSingle = false;  //是否为单按钮
    private boolean mCanOutside = true;
    /**
     * In seconds; zero or less turns the countdown off.
     */
    private int mAutoCloseTime = 0;   //自动关闭停留时间
    /**
     * A null title hides the title row. Null texts or listeners leave the shared model's current
     * field values unchanged.
     */
    private String mTitle = null;
    private String mContent = null;
    private String mCancelText = null;
    private String mConfirmText = null;
    private View.OnClickListener mPositiveBtnListener = null;     // 确定按钮
    private View.OnClickListener mNegativeBtnListener = null;     // 取消按钮
    private FragmentAppCommDoubleDialogBinding mDoubleBinding;  //双按钮
    private FragmentAppCommSingleDialogBinding mSingleBinding;  //单按钮
    private AppCommDialogViewModel mViewModel;



    public AppCommDialog(boolean isSingle,boolean canOutside) {
        mIsSingle = isSingle;
        mCanOutside = canOutside;
    }
    /**
     * The framework recreates fragments through this constructor, so a recreated dialog has two
     * buttons and can be cancelled by an outside touch.
     */
    public AppCommDialog() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A transparent window background lets only the layout's own shape show. The title feature
        // is requested before any content is added.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(mCanOutside);
        LogUtils.d("AppCommDialog-------------onCreateDialog");
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(mIsSingle){
            mSingleBinding = FragmentAppCommSingleDialogBinding.inflate(inflater,container,false);
            // The model is scoped to the activity, so it outlives this fragment and is shared with
            // anything in that activity that asks for the same class.
            mViewModel = ViewModelProviders.of(getActivity()).get(AppCommDialogViewModel.class);
            mSingleBinding.setViewModel(mViewModel);
            mRootView = mSingleBinding.getRoot();
        }
        else {
            mDoubleBinding = FragmentAppCommDoubleDialogBinding.inflate(inflater,container,false);
            mViewModel = ViewModelProviders.of(getActivity()).get(AppCommDialogViewModel.class);
            mDoubleBinding.setViewModel(mViewModel);
            mRootView = mDoubleBinding.getRoot();
        }
        LogUtils.d("AppCommDialog-------------onCreateView----isSingle--->"+ mIsSingle);
        return mRootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.d("AppCommDialog-------------onStart");
        // initView runs on every start and writes the stored values into the model again.
        initView();

        if (mAutoCloseTime > 0 )
        {
            // Created in onStart on the main thread, this Handler uses that thread's looper, so
            // handleMessage can touch the UI even though the messages come from the timer thread.
            mOffHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // msg.what carries the seconds left; zero means the time is up.
                    if (msg.what > 0) {
                        mViewModel.titleField.set(mTitle + "(" + msg.what +"秒后即将关闭)");
                    }else {
                        if (getDialog() != null )
                        {
                            getDialog().dismiss();
                        }
                        mOffTime.cancel();
                    }
                    super.handleMessage(msg);
                }
            };

            // onStart can run more than once; the old timer is cancelled so only one countdown
            // runs, and the new one starts again from the full time.
            if (mOffTime != null )
            {
                mOffTime.cancel();
            }
            // The true argument makes the timer thread a daemon.
            mOffTime = new Timer(true);
            TimerTask task = new TimerTask() {
                // With mAutoCloseTime 3, the runs send 2, 1 and 0 at 1, 2 and 3 seconds. initView
                // has already shown 3, and the dialog closes on the 0.
                int countTime = mAutoCloseTime;
                public void run() {
                    if (countTime > 0) {
                        --countTime;
                    }

                    Message msg = new Message();
                    msg.what = countTime;
                    mOffHandler.sendMessage(msg);
                }
            };
            // First run after 1000 ms, then every 1000 ms.
            mOffTime.schedule(task, 1000, 1000);   //延时1000ms，循环间隔时间
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.d("AppCommDialog-------------onDestroy");
        // Stops the ticks so no messages arrive after the fragment is destroyed.
        if (mOffTime != null )
        {
            mOffTime.cancel();
        }
    }


    private void initView()
    {
        // With a countdown, a non-empty title gets the seconds appended in parentheses, and an
        // empty title shows only the countdown text.
        if (mTitle != null )
        {
           mViewModel.titleVisibility.set(true);
           mViewModel.titleField.set(mTitle);

            if (mAutoCloseTime > 0 )
            {
                if ( mTitle.length() > 0 )
                    mViewModel.titleField.set(mTitle + "("+ mAutoCloseTime +"秒后即将关闭)");
                else
                    mViewModel.titleField.set(mAutoCloseTime +"秒后即将关闭");

            }

        }else {
            mViewModel.titleVisibility.set(false);
        }

        // Each remaining value is copied only when set, so earlier values in the activity-scoped
        // model stay in place otherwise.
        if (mContent != null )
        {
            mViewModel.contentField.set(mContent);
        }
        if (mConfirmText != null )
        {
            mViewModel.confirmField.set(mConfirmText);
        }
        if (mCancelText != null )
        {
            mViewModel.cancelField.set(mCancelText);
        }
        if (mPositiveBtnListener != null )
        {
            mViewModel.confirmBtnClickListenerField.set(mPositiveBtnListener);
        }
        if (mNegativeBtnListener != null )
        {
            mViewModel.cancelClickListenerField.set(mNegativeBtnListener);
        }
    }

    /**
     * 设置时间，大于0有效
     */
    public void setAutoCloseTime(int time){
        // Read in onStart, so it has to be set before the dialog is shown.
        mAutoCloseTime = time;
    }

    /**
     * 设置内容
     */
    public void setContent(String content){
        mContent = content;
    }

    /**
     * 取消点击事件
     */
    public void setNegativeBtnListener(View.OnClickListener listener){
        mNegativeBtnListener = listener;
    }

    /**
     * 设置取消显示文本
     */
    public void setNegativeText(String text){
        mCancelText = text;
    }

    /**
     * 设置确定
     */
    public void setPositiveBttnListener(View.OnClickListener listener){
        // Like the other setters, this only takes effect at the next onStart, when initView hands
        // it to the model.
        mPositiveBtnListener = listener;
    }

    /**
     * 设置确定显示文本
     */
    public void setPositiveText(String text){
        mConfirmText = text;
    }

    /**
     * 设置标题
     */
    public void setTitle(String title){ mTitle = title; }
}
