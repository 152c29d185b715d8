/*
 * Hosts the second profile-completion step by supplying its fragment to the base activity through
 * getFragment.
 */
package com.velritra.run.intelligence.model.user_info.activity;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.model.user_info.fragment.UserPerfectInfoMoreFragment;

public class UserPerfectInfoMoreActivity extends BaseActivity {
   public BaseFragment getFragment() {
	return UserPerfectInfoMoreFragment.getInstance();
}

}
