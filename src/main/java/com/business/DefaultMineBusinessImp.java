/*
 * Default "mine" page: supplies only the fragment_home_mine layout.
 */
package com.business;

import com.cytefen.thinkride.R;

public class DefaultMineBusinessImp implements MineBusinessImp {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_mine;
    }
}
