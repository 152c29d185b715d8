/*
 * A static introduction screen that shows a fixed layout under a localized title. Callers open it
 * through start with any Context.
 */
package com.lorrilin.tbox.centercontrol.authority;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.IBasePresenter;
import com.lorrilin.tbox.R;

public class AuthorityIntroActivity extends BaseProActivity{

    public static void start(Context context){
        context.startActivity(new Intent(context, AuthorityIntroActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_auth_intro;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.authority_manage_user_intro));
    }

    @Override
    protected IBasePresenter setPresenter() {
        // No presenter is created, so this screen has no model behind it.
        return null;
    }
}
