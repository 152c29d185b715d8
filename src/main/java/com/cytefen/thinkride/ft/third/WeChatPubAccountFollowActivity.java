/*
 * Shows a fixed layout under the base toolbar activity, opts out of the event bus and leaves
 * bindView empty. After the base onCreate has run, setup sets the inherited tvTitle text.
 */
package com.cytefen.thinkride.ft.third;

import android.os.Bundle;

import com.pelnorex.thinkride.base.BaseToolbarActivity;
import com.cytefen.thinkride.R;

public class WeChatPubAccountFollowActivity extends BaseToolbarActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_wechat_pubaccount_follow;
    }

    @Override
    public boolean needEventBus() {
        return false;
    }

    @Override
    public void bindView() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setup();
    }

    public final void setup() {
        tvTitle.setText("");
    }
}
