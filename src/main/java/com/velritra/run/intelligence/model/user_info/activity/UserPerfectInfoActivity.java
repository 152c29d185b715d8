/*
 * Hosts the profile-completion fragment and shares its view model: obtainViewMode scopes that
 * model to the activity, so every caller passing this activity receives the same instance.
 */
package com.velritra.run.intelligence.model.user_info.activity;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.base.ViewModelFactory;
import com.velritra.run.intelligence.model.user_info.fragment.UserPerfectInfoFragment;
import com.velritra.run.intelligence.model.user_info.viewmodel.UserPerfectInfoViewModel;

public class UserPerfectInfoActivity extends BaseActivity {
   public BaseFragment getFragment() {
	return UserPerfectInfoFragment.getInstance();
}

   public static com.velritra.run.intelligence.model.user_info.viewmodel.UserPerfectInfoViewModel obtainViewMode(FragmentActivity activity) {
	ViewModelFactory factory = ViewModelFactory.getInstance(activity.getApplication(),activity);
	UserPerfectInfoViewModel viewModel = ViewModelProviders.of(activity, factory).get(com.velritra.run.intelligence.model.user_info.viewmodel.UserPerfectInfoViewModel.class);
	return viewModel;
}

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	super.onActivityResult(requestCode, resultCode, data);
	// getInstance returns a new fragment, not the one on screen; this still works because
	// activityResult only reads the intent and posts to the default EventBus, where the displayed
	// fragment is registered.
	UserPerfectInfoFragment.getInstance().activityResult(requestCode, resultCode, data);
}
}
