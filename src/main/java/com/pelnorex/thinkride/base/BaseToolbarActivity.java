/*
 * Base activity for pages that supply their own full layout with an optional toolbar. onCreate
 * inflates getLayoutId(), sets it as content and applies the font, then calls bindView before
 * setup looks up the toolbar and title views.
 */
package com.pelnorex.thinkride.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.pelnorex.thinkride.R;

public abstract class BaseToolbarActivity<T extends BasePresenter> extends BaseActivity<T> {

    protected static final int LAYOUT_NO_ID = -1;
    private static final String TAG = "BaseToolbarActivity";

    protected Toolbar toolbar;
    protected TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getLayoutId must be overridden, because the default -1 stops the activity in onCreate.
        if (this.getLayoutId() == LAYOUT_NO_ID) {
            throw new RuntimeException("请实现getLayoutId方法返回当前页面的布局");
        }

        // Inflated with no parent, so the root's layout_ attributes are dropped.
        View view = LayoutInflater.from(this).inflate(getLayoutId(), null, false);
        setContentView(view);
        applyRootFont(view);
        bindView();
        setup();
    }


    /**
     * 在setContentView之后绑定视图
     */
    public abstract void bindView();

    /**
     * 如果要采用BaseToolbarActivity的封装，必须实现此方法，否则抛出异常
     *
     * @return
     */
    protected int getLayoutId() {
        return LAYOUT_NO_ID;
    }


    private void setup() {
        toolbar = findViewById(R.id.toolbar);
        tvTitle = findViewById(R.id.tv_title);

        // The toolbar is optional; when it is present, its back icon calls onBackPressed.
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.sq_icon_back);
            toolbar.setNavigationOnClickListener(v -> onBackPressed());
        }
    }

    /**
     * There is no presenter by default.
     */
    @Override
    protected T setPresenter() {
        return null;
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

}
