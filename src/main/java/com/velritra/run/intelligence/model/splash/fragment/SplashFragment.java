/*
 * Plays the start-up GIF once and, two seconds after it is ready, opens the guide, home or login
 * screen and finishes the host activity. The routing reads two flags from a view model shared with
 * the activity: this fragment copies the saved login flag into isLogin, while isFirst is read as
 * it stands.
 */
package com.velritra.run.intelligence.model.splash.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivitySplashBinding;
import com.velritra.run.intelligence.model.guide.activity.GuideActivity;
import com.velritra.run.intelligence.model.home.activity.HomeActivity;
import com.velritra.run.intelligence.model.login.activity.LoginOnActivity;
import com.velritra.run.intelligence.model.splash.viewmodel.SplashViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;

public class SplashFragment extends BaseFragment{
    private SplashViewModel mViewModel;
    private ActivitySplashBinding mBinding;


    public SplashFragment() {
    }

    public static SplashFragment getInstance() {
        return new SplashFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivitySplashBinding.inflate(inflater, container, false);
        // Scoping to getActivity() gives the fragment the same SplashViewModel instance as the
        // host activity, so flags set on it there are visible here.
        mViewModel = ViewModelProviders.of(getActivity()).get(SplashViewModel.class);
        mBinding.setViewModel(mViewModel);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupView();

    }

    public void setupView() {

        // Copies the stored login flag into the view model before the GIF loads, so the delayed
        // routing below reads an up-to-date value.
        mViewModel.isLogin.setValue(PrefsUtil.getIsLogin(false));

        Glide.with(getContext())
                .asGif()
                .load(R.drawable.start_up)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        // Returning false lets Glide carry on with its default failure handling.
                        // Nothing is scheduled on this path, so navigation only ever starts from
                        // onResourceReady.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                       // Plays the animation once instead of looping while the delay runs.
                       resource.setLoopCount(1);

                       // The two-second countdown starts when the GIF is ready to show, not when
                       // the fragment is created.
                       mBinding.ivLogo.postDelayed(new Runnable() {
                           @Override
                           public void run() {
                               // The fragment may be detached by the time the delayed post runs,
                               // and getActivity() then returns null.
                               if (getActivity() == null) {
                                   return;
                               }
                               // Order decides the target. For example, isFirst true with isLogin
                               // true still opens GuideActivity. Each branch finishes the
                               // activity, so Back does not return to the splash screen.
                               if (mViewModel.isFirst.getValue()) {
                                   ActivityUtils.launchActivity(getActivity(), GuideActivity.class,null);
                                   getActivity().finish();
                               } else if (mViewModel.isLogin.getValue()) {
                                   ActivityUtils.launchActivity(getActivity(), HomeActivity.class,null);
                                   getActivity().finish();
                               } else {
                                   ActivityUtils.launchActivity(getActivity(), LoginOnActivity.class,null);
                                   getActivity().finish();
                               }
                           }
                       },2000);



                        // Returning false lets Glide put the drawable into ivLogo itself.
                        return false;
                    }
                })
                .into(mBinding.ivLogo);
    }



    @Override
    public void addEventListener() {

    }

    @Override
    public void removeEventListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
