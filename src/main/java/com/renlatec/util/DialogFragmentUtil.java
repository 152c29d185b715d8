package com.renlatec.util;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

/**
 * 以布局 id 构建的对话框，视图由调用方通过 IView 设置
 */
public class DialogFragmentUtil extends AppCompatDialogFragment {
    private static final String KEY_LAYOUT_ID = "layoutId";
    private int layoutId;
    private IView iView;

    public interface IView {
        void setView(View view, AppCompatDialogFragment dialogFragment);
    }

    public static DialogFragmentUtil getInstance() {
        return new DialogFragmentUtil();
    }

    public DialogFragmentUtil setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public DialogFragmentUtil setIView(IView iView) {
        this.iView = iView;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (layoutId == 0 && savedInstanceState != null) {
            layoutId = savedInstanceState.getInt(KEY_LAYOUT_ID);
        }
        View view = inflater.inflate(layoutId, container, false);
        if (iView != null) {
            iView.setView(view, this);
        }
        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_LAYOUT_ID, layoutId);
    }
}
