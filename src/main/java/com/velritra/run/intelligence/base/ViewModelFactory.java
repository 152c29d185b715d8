/*
 * Single process-wide factory that a ViewModelProvider uses to build six view models with
 * no-argument constructors. getInstance creates it lazily with double-checked locking on the
 * volatile field, and create picks the class to build by testing the requested type in a fixed
 * order.
 */
package com.velritra.run.intelligence.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;

import java.lang.ref.WeakReference;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.velritra.run.intelligence.model.home.viewmodel.ControlViewModel;
import com.velritra.run.intelligence.model.home.viewmodel.HomeViewModel;
import com.velritra.run.intelligence.model.home.viewmodel.MineViewModel;
import com.velritra.run.intelligence.model.home.viewmodel.ServiceViewModel;
import com.velritra.run.intelligence.model.login.viewmodel.CodeLoginViewModel;
import com.velritra.run.intelligence.model.user_info.viewmodel.UserPerfectInfoViewModel;

public class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    @SuppressLint("StaticFieldLeak")
    private static volatile ViewModelFactory INSTANCE;

    private static WeakReference<Activity> mActivity;

    /**
     * The activity is stored only by calls made while INSTANCE is still null; once the factory
     * exists, later calls return it and leave the stored reference unchanged.
     */
    public static ViewModelFactory getInstance(Application application, Activity activity) {
        if (INSTANCE == null) {
            mActivity = new WeakReference<>(activity);
            synchronized (ViewModelFactory.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ViewModelFactory();
                }
            }
        }
        return INSTANCE;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom is true when the requested class is this class or one of its
        // supertypes, so a request for ViewModel itself matches this first branch; a class no
        // branch covers throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(CodeLoginViewModel.class)) {
            return (T) new CodeLoginViewModel();
        } else if (modelClass.isAssignableFrom(HomeViewModel.class)) {
            return (T) new HomeViewModel();
        } else if (modelClass.isAssignableFrom(ServiceViewModel.class)) {
            return (T) new ServiceViewModel();
        } else if (modelClass.isAssignableFrom(ControlViewModel.class)) {
            return (T) new ControlViewModel();
        } else if (modelClass.isAssignableFrom(MineViewModel.class)) {
            return (T) new MineViewModel();
        } else if (modelClass.isAssignableFrom(UserPerfectInfoViewModel.class)) {
            return (T) new UserPerfectInfoViewModel();
        }
        else {
            throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
        }
    }


}
