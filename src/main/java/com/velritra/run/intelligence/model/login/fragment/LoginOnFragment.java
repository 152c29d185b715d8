/*
 * Plays a looping video from a raw resource behind the login screen and shows a consent dialog on
 * first login. onCreateView binds the activity-scoped LoginOnViewModel and AgreeViewModel and
 * loads the first-login flag from PrefsUtil. onViewCreated then builds and prepares the
 * MediaPlayer, and opens AgreeDialog when the flag is set. The surface callback attaches the
 * player's display, and onResume, onPause and onDestroy start, pause and release it.
 * addEventListener turns view-model events into toasts, loading state and navigation, and records
 * a removal for each callback so that removeEventListener can detach them.
 */
package com.velritra.run.intelligence.model.login.fragment;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityLoginOnBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.browser.activity.BrowserActivity;
import com.velritra.run.intelligence.model.login.activity.LoginPhoneCodeActivity;
import com.velritra.run.intelligence.model.login.viewmodel.LoginOnViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.view.dialog.AgreeDialog;
import com.velritra.run.intelligence.view.dialog.AgreeViewModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements SurfaceHolder.Callback so the video gets a display only once the SurfaceView's
 * surface exists.
 */
public class LoginOnFragment extends BaseFragment implements  SurfaceHolder.Callback {

    private static final String TAG = "LoginOnFragment";
    private ActivityLoginOnBinding mBinding;
    private LoginOnViewModel mViewModel;
    private AgreeDialog agreeDialog ;
    private AgreeViewModel agreeViewModel ;
    /**
     * Created in setupView and released in onDestroy; onResume, onPause and onDestroy dereference
     * it, so they rely on onViewCreated having run first.
     */
    private MediaPlayer player ;
    private SurfaceHolder holder;
    // Removals for the callbacks added to the activity-scoped view models, which outlive this
    // fragment when the activity is recreated.
    private final List<Runnable> mCallbackRemovals = new ArrayList<>();

    public static LoginOnFragment getInstance() {
        LoginOnFragment loginFragment = new LoginOnFragment();
        return loginFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = ActivityLoginOnBinding.inflate(inflater,container,false);
        // Both view models come from the activity's provider, so AgreeDialog gets the same
        // AgreeViewModel whose events are handled in addEventListener.
        mViewModel = ViewModelProviders.of(getActivity()).get(LoginOnViewModel.class);
        agreeViewModel = ViewModelProviders.of(getActivity()).get(AgreeViewModel.class);
        mBinding.setViewModel(mViewModel);
        // The default of true makes a missing preference count as a first login; the flag has to
        // be set here, before onViewCreated reads it.
        mViewModel.isFirst.setValue(PrefsUtil.getIsFirstLogin(true));
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupView();
        // Agreeing later stores false, so the dialog is skipped on the next launch; declining
        // stores true, so it appears again.
        if (mViewModel.isFirst.getValue()) {
            agreeDialog = new AgreeDialog(getContext(), agreeViewModel);
            agreeDialog.show();
        }
    }

    @Override
    public void removeEventListener() {
        // Each removal detaches exactly one callback added through listen; clearing the list stops
        // removals from piling up across repeated add and remove cycles.
        for (Runnable removal : mCallbackRemovals) {
            removal.run();
        }
        mCallbackRemovals.clear();
    }

    /**
     * The lambda captures this observable and this callback instance, so its removal targets the
     * same registration and no other listener.
     */
    private void listen(Observable observable, Observable.OnPropertyChangedCallback callback) {
        observable.addOnPropertyChangedCallback(callback);
        mCallbackRemovals.add(() -> observable.removeOnPropertyChangedCallback(callback));
    }

    public void setupView() {
        holder = mBinding.svStart.getHolder();
        // The player can be prepared before the surface exists; surfaceCreated attaches the
        // display later.
        holder.addCallback(this);
        holder.setKeepScreenOn(true);
        player = new MediaPlayer(); // 实例化一个多媒体播放器
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // Starts playback once prepared; the isPlaying guard keeps a player that is already
        // running from being started twice.
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer arg0) {
                if (!player.isPlaying()) {
                    player.start();
                }
            }
        });
        try {
            // The offset and length locate the video inside the packaged resources; the descriptor
            // is closed once setDataSource has taken it.
            AssetFileDescriptor afd = getResources().openRawResourceFd(R.raw.velritra_video);
            player.reset();
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            // Scales the video to fill the surface while keeping its aspect ratio, and crops
            // whatever overflows.
            player.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            player.setLooping(true);
            player.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the playback that onPause stopped, and that the login navigation paused.
        if (!player.isPlaying()) {
            player.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player.isPlaying()) {
            player.pause();
        }

    }

    @Override
    public void onStop() {
        super.onStop();

    }


    @Override
    public void addEventListener() {
        listen(mViewModel.showMessageEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                toast(mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });

        listen(mViewModel.startLoadingEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showLoading();
            }
        });
        listen(mViewModel.endLoadingEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                hideLoading();
            }
        });

        listen(mViewModel.loginEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Adds the activity to ActivityUtils' tracking and pauses the video before opening
                // the phone-code login screen.
                ActivityUtils.getInstance().addActivity(getActivity());
                if(player.isPlaying())
                    player.pause();
                ActivityUtils.launchActivity(getActivity(), LoginPhoneCodeActivity.class,null);
            }
        });

        listen(agreeViewModel.agreeEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Stores false so later launches skip the dialog, dismisses it, then posts a
                // BaseEvent tagged 1 to EventBus subscribers.
                PrefsUtil.saveIsFirstLogin(false);
                agreeDialog.dismiss();
                EventBus.getDefault().post( new BaseEvent(1));
            }
        });
        listen(agreeViewModel.noagreeEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Keeps the first-login flag set, adds this activity to ActivityUtils' tracking,
                // then finishes the tracked activities through finishAc.
                PrefsUtil.saveIsFirstLogin(true);
                ActivityUtils.getInstance().addActivity(getActivity());
                ActivityUtils.getInstance().finishAc();
            }
        });

        listen(agreeViewModel.userAgreementEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Sets the title before requesting the content, so the title is already in place
                // when agreementEvent fires; the privacy handler below does the same with code
                // "1".
                mViewModel.titleAgreementStr.set("用户协议");
                mViewModel.protocol("2");
            }
        });

        listen(agreeViewModel.privacyPolicyEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                mViewModel.titleAgreementStr.set("隐私政策");
                mViewModel.protocol("1");
            }
        });

        listen(mViewModel.agreementEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Reads the title set by the agreement handlers and the content the view model
                // stored, then opens both in BrowserActivity.
                IntentMsg msg = new IntentMsg();
                msg.pageTitle = mViewModel.titleAgreementStr.get();
                msg.url = mViewModel.contentAgreementStr.get();
                ActivityUtils.launchActivity(getActivity(), BrowserActivity.class,msg);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops only a running player, then releases its native resources; the player must not be
        // touched after this.
        if(player.isPlaying())
            player.stop();
        player.release();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Until this call the player has no surface to render frames into.
        player.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }
}
