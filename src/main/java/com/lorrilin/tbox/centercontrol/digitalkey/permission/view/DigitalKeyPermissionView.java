/*
 * Page view for the permission screen, using layout activity_digitalkey_author. initView looks up
 * the three cards and registers this view as their click handler. onClick then turns each card tap
 * into the matching Listener callback, which the hosting activity implements. initView must run
 * before any click, because onClick reads the card fields it sets.
 */
package com.lorrilin.tbox.centercontrol.digitalkey.permission.view;

import android.os.Bundle;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.IPageActionListener;
import com.pelnorex.thinkride.base.PageBaseView;
import com.lorrilin.tbox.R;
import com.lorrilin.tbox.centercontrol.digitalkey.permission.IDigitalKeyPermissionView;

public class DigitalKeyPermissionView extends PageBaseView<DigitalKeyPermissionView.Listener>
        implements IDigitalKeyPermissionView {
    private CardView cvBt;
    private CardView cvLocation;
    private CardView cvAll;

    public DigitalKeyPermissionView(BaseProActivity ac, Listener listener) {
        super(ac, listener);
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        cvBt = findViewById(R.id.cv_bt);
        cvLocation = findViewById(R.id.cv_location);
        cvAll = findViewById(R.id.cv_all);

        cvBt.setOnClickListener(this);
        cvLocation.setOnClickListener(this);
        cvAll.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class gets the click first. The card comparison runs after it.
        super.onClick(v);
        // The check compares view ids, so a click from any view other than the three cards
        // triggers no callback.
        if (v.getId() == cvBt.getId()) {
            mListener.onBtClick();
        } else if (v.getId() == cvLocation.getId()) {
            mListener.onLocationClick();
        } else if (v.getId() == cvAll.getId()) {
            mListener.onAllClick();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_digitalkey_author;
    }

    /**
     * Callbacks implemented by the page host, one for each card.
     */
    public interface Listener extends IPageActionListener {
        void onBtClick();
        void onLocationClick();
        void onAllClick();
    }
}
