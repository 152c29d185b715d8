/*
 * Drives a fragment's home page. It binds views from the page layout and inflates optional
 * sections from view stubs only when they are first requested. Home modules come from an
 * SDK-configured module provider and are shown or hidden from here. Device, tire, mileage, SIM,
 * scene and connection callbacks update the widgets directly, and clicks on registered views go to
 * the owning fragment, except the mode-effect label, which opens a popup. The car picture (frame,
 * front and rear wheels, and warning copies laid over the wheels) shares the modeEffect,
 * modeEffectChanged and wheel-warning fields: updateModeEffect or the popup sets the effect and
 * the flag, refreshCarModel lays the images out once their heights are known, and the tire
 * callbacks cross-fade and animate the warning copies. initView must run before the refresh
 * methods, because it binds the views they use and inflates the car model stub when that option is
 * on.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.app.Fragment;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import cn.cytefen.toast.Toasty;

import com.business.BusinessUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelnorex.thinkride.base.PageBaseView;
import com.pelnorex.thinkride.dialog.NormalDialog;
import com.pelnorex.thinkride.listener.OnClickFastListener;
import com.pelnorex.thinkride.util.AnimationUtil;
import com.pelnorex.thinkride.util.ImageLoader;
import com.pelnorex.thinkride.util.LocaleUtils;
import com.pelnorex.thinkride.util.LogWrapper;
import com.pelnorex.thinkride.util.ResourcesUtil;
import com.pelnorex.thinkride.util.TimeUtil;
import com.google.gson.Gson;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.lorrilin.data.BindUtil;
import com.lorrilin.data.DeviceFunction;
import com.lorrilin.data.DeviceFunctionManager;
import com.lorrilin.data.common.EcologyUtil;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.data.entity.SqDevice;
import com.lorrilin.data.entity.mall.SimCard;
import com.lorrilin.data.oem.security.bean.TBoxInfo;
import com.lorrilin.eventtracking.EventtrackingHelper;
import com.lorrilin.flexiblescreen.ui.scene.SceneData;
import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.map.common.api.IMapFragment;
import com.lorrilin.map.common.bean.ISQLocation;
import com.lorrilin.map.common.bean.SqAddress;
import com.lorrilin.tbox.centercontrol.constants.CenterControlConstants;
import com.lorrilin.tbox.centercontrol.digitalkey.mvp.DigitalKeySettingPresenter;
import com.lorrilin.tbox.ft.sim.manager.SimCardManager;
import com.lorrilin.tbox.util.CacheUtil;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.home.HomeHelper;
import com.cytefen.thinkride.ft.home.adapter.AbstractDeviceAdapter;
import com.cytefen.thinkride.ft.home.function.HomeFragment;
import com.cytefen.thinkride.ft.home.function.ModeEffect;
import com.cytefen.thinkride.ft.home.function.ModeEffectAdapter;
import com.cytefen.thinkride.ft.home.function.imp.DHomeCentralControl;
import com.cytefen.thinkride.ft.home.function.imp.HomeCentralControl;
import com.cytefen.thinkride.ft.home.function.imp.HomeModuleDeviceListView;
import com.cytefen.thinkride.ft.home.function.imp.HomeModuleDvrView;
import com.cytefen.thinkride.ft.home.function.imp.HomeModuleMapView;
import com.cytefen.thinkride.ft.home.function.imp.HomeModuleRideView;
import com.cytefen.thinkride.ft.home.function.imp.HomeModuleScreenSaverView;
import com.cytefen.thinkride.ft.home.function.imp.HomeModuleTireView;
import com.cytefen.thinkride.ft.racing.RacingRecord;
import com.cytefen.thinkride.ft.racing.RacingRecordRank;
import com.cytefen.thinkride.manager.PreferencesManager;
import com.cytefen.thinkride.sdk.SQSdk;
import com.cytefen.thinkride.sdk.pages.home.ISQHomeModule;
import com.cytefen.thinkride.util.AppUtil;
import com.cytefen.thinkride.util.PermissionHelper;
import com.cytefen.thinkride.util.ShowDialogUtil;
import com.cytefen.thinkride.widget.ArcProgressView;

import java.util.ArrayList;
import java.util.List;

public class HomeView extends PageBaseView<PagedActionListener> implements IHomeView, RidingCallback {

    /**
     * Owning fragment. It supplies the shown device and the tire and quick-view inputs, and
     * receives every click this view does not handle itself.
     */
    public HomeFragment homeFragment;
    public View quickAppsView;
    public View quickProgressView;

    /**
     * A new popup is built by each showModeEffectPopup call. onClick dismisses it and drops the
     * reference on a second tap of the label.
     */
    public PopupWindow modeEffectPopup;
    public TextView modeEffectText;
    /**
     * Created the first time setSceneMode(true) runs and null before that, so most callers check
     * it before use.
     */
    public HomeFlexScreenController sceneManager;
    public CardView findCarCard;
    public TextView findCarAddressText;
    public ImageButton locationRefreshButton;
    /**
     * These section roots stay null until setDualState, updateRacingRank or setDvrState inflates
     * their view stubs, so a null value means that section was never shown.
     */
    public ConstraintLayout securityWarningLayout;
    public ConstraintLayout adasLayout;
    public ConstraintLayout racingSpeedLayout;
    public ConstraintLayout sendNaviLayout;
    public ArcProgressView racingSpeedView;
    public ArcProgressView racingDistanceView;
    /**
     * Kept so that showSimReminder does not open a second reminder while one is still on screen.
     */
    public Dialog simReminderDialog;
    public View homeBannerContainer;
    public TextView findCarDistanceText;
    public IMapFragment findCarMapFragment;
    /**
     * Frame animation taken from the WiFi icon while the status is connecting;
     * stopConnectingAnimation stops it and forgets it.
     */
    public AnimationDrawable connectingAnimation;
    public TextView energyText;
    /**
     * Car images exist only after initCarModelViews inflates the car model stub, and stay null
     * while the car model option is off, which is why the car model methods return early on that
     * option. Each copy image sits over its wheel and carries the warning picture.
     */
    public ImageView carFrameImage;
    public ImageView carFrameNetImage;
    public ImageView carFrontWheelsCopyImage;
    public ImageView carFrontWheelsImage;
    public ImageView carRearWheelsCopyImage;
    public ImageView carRearWheelsImage;
    public TextView smallMileageText;
    public TextView totalMileageText;
    public ConstraintLayout deviceNoShowLayout;
    public ConstraintLayout simCardLayout;
    public TextView simCardSubtitleText;
    public ProgressBar simProgressBar;
    /**
     * Set to the fragment in the constructor, not to the listener argument, which goes to the base
     * class as mListener. The module getters and the central controls receive this one.
     */
    public HomeAbility listener;
    public TextView ridingTimesText, ridingDurationText;
    /**
     * Breathing animators on the warning copies. updateBreathingAnimations starts them, and they
     * are cancelled before any restart, reset or pause.
     */
    public ObjectAnimator frontWheelAnimator, rearWheelAnimator;
    /**
     * Last known alarm state of each tire, written at the end of onRidingStateChanged and cleared
     * by setSubtitle. The wheel methods read it as the previous state to choose between a
     * cross-fade and a plain visibility switch; volatile makes a write from another thread visible
     * to the UI code.
     */
    public volatile boolean frontWheelsWarning = false;
    public volatile boolean rearWheelsWarning = false;
    /**
     * Set when the effect or the device changes. refreshCarModel works only while this is true,
     * and clears it once a non-null effect has been applied.
     */
    public boolean modeEffectChanged;
    /**
     * Current car picture choice, selected by id: 0 and 1 are built-in pictures with separate
     * wheel images, -1 takes its frame from idFrame (a resource name or an http address) with the
     * wheels hidden, and -2 hides the picture.
     */
    public ModeEffect modeEffect;
    public TextView deviceTypeText;
    public TextView deviceTitleText;
    public TextView updateTimeText;
    public Group carInfoGroup;
    public NestedScrollView nestedScrollView;
    public TextView watchDetailText;
    public TextView ridingTimeUnitText;
    public TextView ridingNumberUnitText;
    public TextView connectDeviceText;
    public TextView unconnectedText;
    public ImageButton bleStatusButton;
    public ImageView deviceTopImage;
    public ImageView deviceSetIcon;
    public ImageView wifiStatusIcon;
    public View deviceStatusLayout;
    public ConstraintLayout elementsLayout;
    public TextView startNaviText;
    public View ridingContainer;
    public CardView mapCard;
    public ImageView adasPointIcon;
    public ImageView securityPointIcon;
    public ImageView renewAttentionIcon;
    /**
     * Set by the constructor; getCentralControl builds the D variant only when this is null.
     */
    public HomeCentralControl centralControl;

    /**
     * Module factory. Every module getter asks it again with this view and listener, so whether a
     * module is reused across calls depends on the provider.
     */
    public ISQHomeModule homeModuleProvider;

    /**
     * The base class receives the activity and the listener argument, while this.listener is set
     * to the fragment. The central control is created here, before any view is bound, so later
     * getCentralControl calls return this instance.
     */
    public HomeView(HomeFragment homeFragment, PagedActionListener listener) {
        super(homeFragment.getActivity(), listener);
        this.homeFragment = homeFragment;
        this.listener = homeFragment;
        this.homeModuleProvider = SqSdkImpl.getSdkConfig().getOrCreateHomeModule();
        initCentralControl();
    }

    /**
     * Guard used by the riding callbacks so that they do nothing once the fragment is detached.
     */
    public boolean isHomeAdded() {
        return homeFragment.isAdded();
    }

    /**
     * Loads the warning picture into the front copy image for the built-in effects only: id 0
     * takes the a variant and id 1 the b variant. Custom (-1) and hidden (-2) effects leave the
     * copy unchanged. Callers handle its visibility and animation.
     */
    public final void showFrontTireWarning() {
        if (!SQSdk.getSQFunctionOptions().isModelIsShowCarModel()) {
            return;
        }
        if (modeEffect == null) {
            return;
        }
        if (modeEffect.id == 0) {
            HomeHelper.loadHomeImage(getActivity(), carFrontWheelsCopyImage, AppUtil.getDrawableId(mActivity, "ic_tire_font_warn_a"));
        } else if (modeEffect.id == 1) {
            HomeHelper.loadHomeImage(getActivity(), carFrontWheelsCopyImage, AppUtil.getDrawableId(mActivity, "ic_tire_font_warn_b"));
        }
    }

    /**
     * Rear counterpart of showFrontTireWarning. It also returns when the rear copy image has not
     * been bound.
     */
    public final void showRearTireWarning() {
        if (!SQSdk.getSQFunctionOptions().isModelIsShowCarModel()) {
            return;
        }
        if (modeEffect == null) {
            return;
        }
        if (carRearWheelsCopyImage == null) {
            return;
        }
        if (modeEffect.id == 0) {
            HomeHelper.loadHomeImage(getActivity(), carRearWheelsCopyImage, AppUtil.getDrawableId(mActivity, "ic_tire_rear_warn_a"));
        } else if (modeEffect.id == 1) {
            HomeHelper.loadHomeImage(getActivity(), carRearWheelsCopyImage, AppUtil.getDrawableId(mActivity, "ic_tire_rear_warn_b"));
        }
    }


    /**
     * Used when no front tire is reported. It restores the normal wheel picture for the current
     * effect, hides the warning copy, clears the HomeHelper flag kept for the copy's id and
     * cancels the breathing animation. Effects without wheels (id below 0) are left untouched.
     */
    public final void resetFrontWheels() {
        if (!SQSdk.getSQFunctionOptions().isModelIsShowCarModel()) {
            return;
        }
        if (modeEffect == null) {
            return;
        }
        if (modeEffect.id < 0) {
            return;
        }

        if (modeEffect != null) {
            HomeHelper.loadHomeImage(getActivity(), carFrontWheelsImage, modeEffect.idFont);
        }
        carFrontWheelsImage.setVisibility(View.VISIBLE);
        carFrontWheelsCopyImage.setVisibility(View.GONE);
        HomeHelper.clearIdFlag(carFrontWheelsCopyImage.getId());
        if (frontWheelAnimator != null) {
            frontWheelAnimator.cancel();
        }
    }

    /**
     * Rear counterpart of resetFrontWheels, called when no rear tire is reported.
     */
    public final void resetRearWheels() {
        if (!SQSdk.getSQFunctionOptions().isModelIsShowCarModel()) {
            return;
        }
        if (modeEffect == null) {
            return;
        }
        if (modeEffect.id < 0) {
            return;
        }

        if (modeEffect != null) {
            HomeHelper.loadHomeImage(getActivity(), carRearWheelsImage, modeEffect.idBack);
        }
        carRearWheelsImage.setVisibility(View.VISIBLE);
        carRearWheelsCopyImage.setVisibility(View.GONE);
        HomeHelper.clearIdFlag(carRearWheelsCopyImage.getId());
        if (rearWheelAnimator != null) {
            rearWheelAnimator.cancel();
        }
    }

    /**
     * Last status passed to onStatusChanged: 0 unconnected, 1 connecting, 2 connected. Because it
     * starts at 0, a first status of 0 does not reload the icon.
     */
    public int wifiState = 0;

    /**
     * Expects the WiFi icon to hold an animation-list drawable, which onStatusChanged sets just
     * before calling; the cast throws for any other drawable type. The drawable is stored so that
     * stopConnectingAnimation can stop it later.
     */
    public void startConnectingAnimation() {
        AnimationDrawable frameAnimation = (AnimationDrawable) wifiStatusIcon.getDrawable();
        connectingAnimation = frameAnimation;
        if (frameAnimation != null) {
            frameAnimation.start();
        }
    }

    /**
     * When no animation was started, this only clears the reference.
     */
    public void stopConnectingAnimation() {
        if (connectingAnimation != null) {
            if (connectingAnimation.isRunning())
                connectingAnimation.stop();
        }
        connectingAnimation = null;
    }


    /**
     * Cancels both breathing animators and clears the HomeHelper flags for all four wheel image
     * ids. The clears sit in a try block, so an exception from them does not reach the caller.
     */
    public final void stopWheelAnimations() {
        if (!SQSdk.getSQFunctionOptions().isModelIsShowCarModel()) {
            return;
        }
        if (frontWheelAnimator != null) {
            frontWheelAnimator.cancel();
        }
        if (rearWheelAnimator != null) {
            rearWheelAnimator.cancel();
        }
        try {
            HomeHelper.clearIdFlag(carFrontWheelsCopyImage.getId());
            HomeHelper.clearIdFlag(carFrontWheelsImage.getId());
            HomeHelper.clearIdFlag(carRearWheelsImage.getId());
            HomeHelper.clearIdFlag(carRearWheelsCopyImage.getId());
        } catch (Exception ignored) {
        }
    }

    /**
     * Refreshes the ride module's tip text only while the fragment is attached and its activity is
     * alive.
     */
    public void refreshRidingTip() {
        if (!isHomeAdded() || mActivity == null || mActivity.isDestroyed()) {
            return;
        }
        getRideView().upRidingTipTx();
    }

    /**
     * Fills the device title and top image for the fragment's shown device, and does nothing when
     * no device is shown.
     */
    public final void refreshDeviceInfo() {
        SqDevice device = homeFragment.getShownDevice();
        if (device == null) {
            return;
        }
        String name = DeviceNameUtil.getDeviceDisplayName(device);
        String model = device.getModel();
        // Example: name X and model M give "X M". An empty name falls back to the localized
        // instrument string, and an empty model leaves a trailing space after the name.
        String title = (TextUtils.isEmpty(name) ? LocaleUtils.getString(mActivity, R.string.intelligent_liquid_crystal_instrument) : name) + " " + (TextUtils.isEmpty(model) ? "" : model);
        // The text is set only when it differs, so an unchanged title causes neither setText nor a
        // focus request. Outside embedded mode the label takes focus after a change.
        if (!TextUtils.equals(title, deviceTypeText.getText())) {
            deviceTypeText.setText(title);
            if (!SqSdkImpl.getSdkConfig().isEmbedded()) {
                deviceTypeText.requestFocus();
            }
        }
        // Without a vendor cover the top image is hidden and its drawable cleared, so a previous
        // device's cover cannot stay visible; otherwise the cover address is loaded into it.
        if (TextUtils.isEmpty(device.getVendorCover())) {
            deviceTopImage.setVisibility(View.GONE);
            deviceTopImage.setImageDrawable(null);
        } else {
            deviceTopImage.setVisibility(View.VISIBLE);
            ImageLoader.displayImage(
                    mActivity, device.getVendorCover(), deviceTopImage, R.drawable.sq_ic_logo);
        }
    }


    /**
     * Applies the current mode effect to the car picture and positions the wheels and the tire
     * module. It runs only when the car model option is on and modeEffectChanged is set. With a
     * null effect it only sizes the tire module from a default frame height, and the flag stays
     * set. Wheel layout needs the frame's measured height, so when that is still zero the work
     * waits for a global layout listener.
     */
    public final void refreshCarModel() {
        if (!SQSdk.getSQFunctionOptions().isModelIsShowCarModel()) {
            return;
        }
        SqDevice device = homeFragment.getShownDevice();
        // showModeEffect is false only for ecology type 4 devices, which show no car frame.
        boolean showModeEffect = !(device != null && device.getEcologyType() == 4);
        if (!modeEffectChanged) {
            return;
        }
        if (modeEffect == null) {
            adjustTireLayout(null);
            return;
        }
        // Decide the display effect of the car
        modeEffectChanged = false;
        // Records which built-in picture was applied; custom and hidden effects send no event.
        if (modeEffect.id == 0) {
            EventtrackingHelper.addClickEvent("def_car_mode_1");
        } else if (modeEffect.id == 1) {
            EventtrackingHelper.addClickEvent("def_car_mode_2");
        }
        // Old animations are cancelled before the images change. updateBreathingAnimations at the
        // end restarts them for tires still in warning.
        stopWheelAnimations();
        // The frame shows unless the effect is hidden (-2) or the device is ecology type 4. The
        // network frame starts hidden and is turned on again only for an http custom picture.
        carFrameImage.setVisibility(modeEffect.id != -2 && showModeEffect ? View.VISIBLE : View.GONE);
        carFrameNetImage.setVisibility(View.GONE);
        boolean isDrivingAssist = (device != null && device.getEcologyType() == 4);
        modeEffectText.setVisibility(isDrivingAssist ? View.GONE : View.VISIBLE);
        if (modeEffect.id == -2) {
            // 隐藏效果图
            carFrameImage.setImageDrawable(null);
            // The HomeHelper cache entry keyed by the frame's id is set to null together with the
            // drawable, so the two stay in step.
            HomeHelper.viewImageCache.put(carFrameImage.getId() + "", null);
        } else if (modeEffect.id == -1) {
            // A custom value starting with http is loaded at its original size into the separate
            // network image view, while the local frame, its cache entry and the effect label are
            // cleared or hidden. Any other custom value is loaded like a built-in resource name.
            if (!TextUtils.isEmpty(modeEffect.idFrame) && modeEffect.idFrame.startsWith("http")) {
                carFrameNetImage.setVisibility(showModeEffect ? View.VISIBLE : View.GONE);
                carFrameImage.setVisibility(View.GONE);
                carFrameImage.setImageDrawable(null);
                HomeHelper.viewImageCache.put(carFrameImage.getId() + "", null);
                ImageLoader.displayOriginSizeImage(mActivity, modeEffect.idFrame, carFrameNetImage, 0, 0);
                modeEffectText.setVisibility(View.GONE);
            } else {
                HomeHelper.loadHomeImage(mActivity, carFrameImage, modeEffect.idFrame);
            }
        } else {
            HomeHelper.loadHomeImage(mActivity, carFrameImage, modeEffect.idFrame);
        }
        // Only the frame's own params object is changed here; the wheel margins computed later in
        // layoutCarModel add this top margin. It is 0 with no shown device and 20dp otherwise.
        ConstraintLayout.LayoutParams carFrameImageLayoutParams =
                (ConstraintLayout.LayoutParams) carFrameImage.getLayoutParams();
        carFrameImageLayoutParams.topMargin =
                homeFragment.getShownDevice() == null
                        ? 0
                        : getResources().getDimensionPixelOffset(R.dimen.sqdp_20);

        LinearLayout.LayoutParams quickAppsLayoutParams = null;
        // With the tire module visible, its height follows the frame: 66% of the measured local
        // frame, or 72% (home top 3) or 67% of the network frame's max height. Example: a 600 px
        // frame gives 396. An unmeasured frame gives 0 here, and the deferred layout below sets
        // the height again. Home top 3 also moves the frame down 45dp.
        if (SQSdk.getSQFunctionOptions().isModelIsShowTirePressure() && getTireView().isVisible()) {
            boolean back = DeviceFunctionManager.get(homeFragment.getShownDevice() != null ? homeFragment.getShownDevice().getDeviceFunctionKey() : "")
                    .getHomeTop() == 3;
            int height = (int) ((carFrameImage.getVisibility() == View.VISIBLE
                    ? (carFrameImage.getHeight() * 0.66)
                    : (carFrameNetImage.getMaxHeight() * (back ? 0.72 : 0.67))));
            getTireView().setLayoutParams(height, 0);
            if (back) {
                carFrameImageLayoutParams.topMargin =
                        getResources().getDimensionPixelOffset(R.dimen.sqdp_45);
            }
        } else {
            // Without a visible tire module, the margins depend on the effect. A hidden picture
            // puts 20dp above quick apps and no frame margin. Otherwise quick apps get no margin,
            // and home top 3 lowers the frame by 50dp and pulls quick apps up 40dp when the tire
            // option is on but its module is hidden and the effect is not custom.
            if (modeEffect.id == -2) {
                // 隐藏效果图
                if (quickAppsView != null) {
                    quickAppsLayoutParams = (LinearLayout.LayoutParams) quickAppsView.getLayoutParams();
                    quickAppsLayoutParams.topMargin =
                            getResources().getDimensionPixelOffset(R.dimen.sqdp_20);
                }
                carFrameImageLayoutParams.topMargin = 0;
            } else {
                if (quickAppsView != null) {
                    quickAppsLayoutParams = (LinearLayout.LayoutParams) quickAppsView.getLayoutParams();
                    quickAppsLayoutParams.topMargin = 0;
                }
                if (DeviceFunctionManager.get(homeFragment.getShownDevice() != null ? homeFragment.getShownDevice().getDeviceFunctionKey() : "")
                        .getHomeTop() == 3) {
                    carFrameImageLayoutParams.topMargin =
                            getResources().getDimensionPixelOffset(R.dimen.sqdp_50);
                    if (quickAppsLayoutParams != null) {
                        if (SQSdk.getSQFunctionOptions().isModelIsShowTirePressure()
                                && !getTireView().isVisible() && modeEffect.id != -1) {
                            quickAppsLayoutParams.topMargin =
                                    -getResources().getDimensionPixelOffset(R.dimen.sqdp_40);
                        }
                    }
                }
            }
        }
        // Effectively final copy of the params, so the deferred callback can use it.
        ConstraintLayout.LayoutParams finalCarFrameImageLayoutParams = carFrameImageLayoutParams;
        // For a network frame the tire module is sized once the image has a height. The listener
        // removes itself on the first layout with a positive height and, 100 ms later, sets the
        // tire height to 90% of it; for example, 500 px gives 450.
        if (carFrameNetImage.getVisibility() == View.VISIBLE) {
            carFrameNetImage
                    .getViewTreeObserver()
                    .addOnGlobalLayoutListener(
                            new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    if (carFrameNetImage.getHeight() > 0) {
                                        carFrameNetImage
                                                .getViewTreeObserver()
                                                .removeOnGlobalLayoutListener(this);
                                        carFrameNetImage.postDelayed(
                                                () ->
                                                        getTireView()
                                                                .setLayoutParams(
                                                                        (int)
                                                                                (carFrameNetImage.getHeight()
                                                                                        * 0.9),
                                                                        0),
                                                100);
                                    }
                                }
                            });

        } else {
            // For a local frame that is not yet measured, the wheel layout waits for the first
            // positive height and then runs after 100 ms. A frame that is already measured is laid
            // out at once. A hidden frame with zero height gets neither.
            if (carFrameImage.getHeight() == 0 && carFrameImage.getVisibility() == View.VISIBLE) {
                carFrameImage
                        .getViewTreeObserver()
                        .addOnGlobalLayoutListener(
                                new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        if (carFrameImage.getHeight() > 0) {
                                            carFrameImage
                                                    .getViewTreeObserver()
                                                    .removeOnGlobalLayoutListener(this);
                                            carFrameImage.postDelayed(
                                                    () -> {
                                                        layoutCarModel(finalCarFrameImageLayoutParams);
                                                        adjustTireLayout(carFrameImage);
                                                        modeEffectText.requestLayout();
                                                    },
                                                    100);
                                        }
                                    }
                                });
            } else if (carFrameImage.getHeight() > 0) {
                layoutCarModel(carFrameImageLayoutParams);
                adjustTireLayout(carFrameImage);
                modeEffectText.requestLayout();
            }
        }
        // Refresh tire status
        if (modeEffect.id < 0) {
            carRearWheelsImage.setVisibility(View.GONE);
            carFrontWheelsImage.setVisibility(View.GONE);
        } else {
            carRearWheelsImage.setVisibility(rearWheelsWarning ? View.GONE : View.VISIBLE);
            carFrontWheelsImage.setVisibility(frontWheelsWarning ? View.GONE : View.VISIBLE);
        }
        // A warning copy shows only when the effect has wheels, the tire option is on, the tire
        // module is visible and that tire is in warning.
        if (modeEffect.id < 0
                || !SQSdk.getSQFunctionOptions().isModelIsShowTirePressure()
                || !getTireView().isVisible()) {
            carFrontWheelsCopyImage.setVisibility(View.GONE);
            carRearWheelsCopyImage.setVisibility(View.GONE);
        } else {
            carFrontWheelsCopyImage.setVisibility(frontWheelsWarning ? View.VISIBLE : View.GONE);
            carRearWheelsCopyImage.setVisibility(rearWheelsWarning ? View.VISIBLE : View.GONE);
        }
        updateBreathingAnimations();
    }

    /**
     * Builds a fresh dropdown under the mode-effect label that lists the choices other than the
     * current one, so a null current effect gives an empty list. Choosing an item stores it: in
     * preferences with deviceId 0 when no device is shown, otherwise on the device and through
     * ConnectHelper. The effect is then reloaded from HomeHelper, flagged as changed, and the car
     * is redrawn.
     */
    public final void showModeEffectPopup() {
        View popupView =
                LayoutInflater.from(mActivity).inflate(R.layout.window_model_effect, null);
        modeEffectPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup is as wide as the label, so the list lines up under it.
        modeEffectPopup.setWidth(modeEffectText.getWidth());
        // The device is captured now, so a later selection stores the effect on this device object
        // even if the shown device changes while the popup is open.
        SqDevice device = homeFragment.getShownDevice();
        List<ModeEffect> list = new ArrayList<>();
        if (modeEffect != null) {
            if (modeEffect.id != 0) {
                list.add(new ModeEffect(0, 0, getString(R.string.model_effect_1),
                        "ic_car_frame_a", "ic_car_front_wheels_a", "ic_car_rear_wheel_a"));
            }
            if (modeEffect.id != 1) {
                list.add(new ModeEffect(1, 0, getString(R.string.model_effect_2),
                        "ic_car_frame_b", "ic_car_front_wheels_b", "ic_car_rear_wheel_b"));
            }
        }
        if (homeFragment.getShownDevice() != null) {
            DeviceFunction deviceFunction = DeviceFunctionManager.get(device.getDeviceFunctionKey());
            boolean isDrivingAssist = (device.getEcologyType() == 4);
            // The hide option is offered only without tire pressure or for ecology type 4
            if (!deviceFunction.isTirePressure() || isDrivingAssist) {
                // The hide option is not offered again when the picture is already hidden.
                if (modeEffect != null && modeEffect.id != -2) {
                    list.add(new ModeEffect(-2, 0, getString(R.string.hide_renderings), null, null, null));
                }
            }
        }
        BaseQuickAdapter adapter = new ModeEffectAdapter(list);
        RecyclerView rvList = (RecyclerView) popupView.findViewById(R.id.rv_list);
        rvList.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        rvList.setAdapter(adapter);
        // The click handler shows the tapped item's name and stores the item. It then rebuilds
        // modeEffect from HomeHelper instead of keeping the item object.
        adapter.setOnItemClickListener(
                (adapter1, view, position) -> {
                    ModeEffect modeEffectItem = (ModeEffect) adapter1.getItem(position);
                    modeEffectText.setText(modeEffectItem.getName());
                    if (device == null) {
                        modeEffectItem.deviceId = 0L;
                        PreferencesManager.saveModeEffectSelectData(new Gson().toJson(modeEffectItem));
                    } else {
                        device.setModeEffectType(modeEffectItem.id);
                        ConnectHelper.getInstance().setModeEffectType(device, modeEffectItem.id);
                    }
                    // modeEffectChanged must be set before refreshCarModel, which returns at once
                    // without it.
                    modeEffect = HomeHelper.getModeEffect(device);
                    modeEffectChanged = true;
                    modeEffectPopup.dismiss();
                    refreshCarModel();
                });

        modeEffectPopup.setOutsideTouchable(true);// 设置其他view可以点击
        // The label shows the close arrow while the popup is open, and the open arrow again after
        // any dismissal: an outside touch, an item click or onClick.
        modeEffectPopup.setOnDismissListener(
                () ->
                        modeEffectText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                0, 0, R.drawable.ic_model_effect_open, 0));

        modeEffectPopup.showAsDropDown(modeEffectText);
        modeEffectText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, R.drawable.ic_model_effect_close, 0);
    }

    /**
     * Takes the Bluetooth state as ble. It selects the Bluetooth button, refreshes the scene
     * controller's connection status when a controller exists, and passes the state to the central
     * control along with whether the digital key entity's state is 1.
     */
    @Override
    public void setMuted(boolean ble) {
        LogWrapper.e("蓝牙扫描", "onBleStatusChange : " + ble);
        bleStatusButton.setSelected(ble);
        if (this.sceneManager != null) {
            sceneManager.refreshConnectStatus();
        }
        getCentralControl().showBluetoothKeyStatus(DigitalKeySettingPresenter.getEntity().getState() == 1, ble);
    }

    /**
     * Shows or hides the DVR module and returns true either way.
     */
    @Override
    public boolean setMapVisible(boolean visible) {
        if (visible) {
            getDvrView().showModule();
        } else {
            getDvrView().hideModule();
        }
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_functional;
    }

    /**
     * Switches the rear wheel between its normal picture and the warning copy, where us true means
     * warning. If the cross-fade cannot apply (no effect, an effect without wheels, tire option
     * off or tire module hidden), it loads the right picture and swaps visibility directly.
     * Otherwise the previous rearWheelsWarning decides: if the copy was already showing, only
     * visibility is enforced; if not, the wheel fades out while the copy fades in, and the reverse
     * happens on recovery.
     */
    @Override
    public void setRideVisible(boolean us) {
        if (!SQSdk.getSQFunctionOptions().isModelIsShowCarModel()) {
            return;
        }
        if (modeEffect == null
                || modeEffect.id < 0
                || !SQSdk.getSQFunctionOptions().isModelIsShowTirePressure()
                || !getTireView().isVisible()) {
            if (SQSdk.getSQFunctionOptions().isModelIsShowCarModel()) {
                // carRearWheelsCopyImage overlays carRearWheelsImage, so both are switched together
                if (us) {
                    showRearTireWarning();
                } else if (modeEffect != null) {
                    HomeHelper.loadHomeImage(getActivity(), carRearWheelsImage, modeEffect.idBack);
                }
                carRearWheelsImage.setVisibility(us ? View.GONE : View.VISIBLE);
                carRearWheelsCopyImage.setVisibility(us ? View.VISIBLE : View.GONE);
            }
            return;
        }
        if (us) {
            // The HomeHelper flag for the copy's id is set while the warning is up and cleared
            // when it ends.
            HomeHelper.markIdFlag(carRearWheelsCopyImage.getId());
            if (rearWheelsWarning) {
                carRearWheelsImage.setVisibility(View.GONE);
                carRearWheelsCopyImage.setVisibility(View.VISIBLE);
            } else {
                carRearWheelsCopyImage.setVisibility(View.VISIBLE);
                showRearTireWarning();
                // The us ternaries are fixed by this branch: the wheel goes from alpha 1 to 0 and
                // the copy from 0 to 1.
                AppUtil.startAlphaAnim(us ? 1f : 0f, us ? 0f : 1f, false, carRearWheelsImage);
                AppUtil.startAlphaAnim(us ? 0f : 1f, us ? 1f : 0f, true, carRearWheelsCopyImage);
            }
        } else {
            HomeHelper.clearIdFlag(carRearWheelsCopyImage.getId());
            if (rearWheelAnimator != null) {
                rearWheelAnimator.cancel();
            }
            if (modeEffect != null) {
                HomeHelper.loadHomeImage(getActivity(), carRearWheelsImage, modeEffect.idBack);
            }
            if (rearWheelsWarning) {
                // Reverse fade on recovery: wheel from 0 to 1, copy from 1 to 0.
                AppUtil.startAlphaAnim(us ? 1f : 0f, us ? 0f : 1f, true, carRearWheelsImage);
                AppUtil.startAlphaAnim(us ? 0f : 1f, us ? 1f : 0f, false, carRearWheelsCopyImage);
            } else {
                carRearWheelsCopyImage.setVisibility(View.GONE);
                carRearWheelsImage.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns false without touching the module when the tire option is off. Hiding stops the
     * wheel animations first, so no breathing keeps running for a hidden tire module.
     */
    @Override
    public boolean setTireVisible(boolean us) {
        if (!SQSdk.getSQFunctionOptions().isModelIsShowTirePressure()) {
            return false;
        }
        if (us) {
            getTireView().showModule();
        } else {
            stopWheelAnimations();
            getTireView().hideModule();
        }
        return true;
    }

    /**
     * Binds the page views after the base class sets up the root, and the order matters. The
     * device list module is shown before the device header is bound, and the map module receives
     * the last known address when the map option is on. initCarModelViews must run before any car
     * model method, because it inflates the stub that holds the wheel images.
     */
    @Override
    public void initView(Bundle savedInstanceState, View mRootView) {
        super.initView(savedInstanceState, mRootView);
        if (SqSdkImpl.getSdkConfig().isEmbedded()) {
            // Embedded hosts get a fixed background color instead of the page background drawable.
            findViewById(R.id.window).setBackgroundColor(0x04000000);
        } else {
            findViewById(R.id.window).setBackgroundResource(R.drawable.bg_home);
        }
        quickAppsView = findViewById(R.id.rv_quick);
        quickProgressView = findViewById(R.id.fl_quick_progress);
        mapCard = (CardView) findViewById(R.id.rl_map);
        initDeviceListModule();
        deviceTopImage = (ImageView) findViewById(R.id.device_top_iv);
        deviceSetIcon = (ImageView) findViewById(R.id.device_set_iv);
        deviceTypeText = (TextView) findViewById(R.id.device_type_tv);
        deviceTitleText = (TextView) findViewById(R.id.tv_device_title);
        connectDeviceText = (TextView) findViewById(R.id.tv_connect_device);
        bleStatusButton = (ImageButton) findViewById(R.id.ib_ble_status);
        deviceNoShowLayout = (ConstraintLayout) findViewById(R.id.device_no_show);
        unconnectedText = (TextView) findViewById(R.id.unconnected_iv);
        wifiStatusIcon = (ImageView) findViewById(R.id.ib_wifi_status);
        ridingContainer = findViewById(R.id.riding_container);
        nestedScrollView = (NestedScrollView) findViewById(R.id.nested_scroll_view);
        // The scroll view's top margin is 1dp when embedded and 76dp otherwise; the embedded case
        // also hides the top container at the end of this method.
        FrameLayout.LayoutParams scrollParams = (FrameLayout.LayoutParams) nestedScrollView.getLayoutParams();
        if (SqSdkImpl.getSdkConfig().isEmbedded()) {
            scrollParams.topMargin = QMUIDisplayHelper.dp2px(getActivity(), 1);
        } else {
            scrollParams.topMargin = QMUIDisplayHelper.dp2px(getActivity(), 76);
        }
        nestedScrollView.setLayoutParams(scrollParams);
        homeBannerContainer = findViewById(R.id.home_banner_container);
        getRideView().showModule();
        initTireModule();
        // The SDK menu icon is shown and clickable only when the feature switch allows it.
        if (FeatureSwitch.isHomeTopMenuVisible()) {
            findViewById(R.id.iv_device_sdk_menu).setVisibility(View.VISIBLE);
            findViewById(R.id.iv_device_sdk_menu).setOnClickListener(this);
        }
        findViewById(R.id.device_top_iv).setOnClickListener(this);
        findViewById(R.id.device_set_iv).setOnClickListener(this);
        startNaviText = (TextView) findViewById(R.id.tv_start_n);
        totalMileageText = (TextView) findViewById(R.id.tv_total_mileage);
        deviceStatusLayout = findViewById(R.id.ll_device_status);
        energyText = (TextView) findViewById(R.id.energy_tv);
        elementsLayout = (ConstraintLayout) findViewById(R.id.cl_elements);
        watchDetailText = (TextView) findViewById(R.id.tv_watch_detail);
        watchDetailText.setOnClickListener(this);
        smallMileageText = (TextView) findViewById(R.id.tv_small_mi);
        carInfoGroup = (Group) findViewById(R.id.gp_car_info);
        if (SQSdk.getSQFunctionOptions().isModelIsShowMap()) {
            getMapView().showModule();
            SqAddress sqAddress = SQNavigationManage.getNavigation().getAddress();
            if (sqAddress != null) {
                getMapView().onLocation(sqAddress.getAddress());
            }
        }
        initCarModelViews();
        ridingDurationText = (TextView) findViewById(R.id.tv_riding_duration_value);
        ridingTimesText = (TextView) findViewById(R.id.tv_riding_times_value);
        ridingTimeUnitText = (TextView) findViewById(R.id.tv_riding_time_unit);
        ridingNumberUnitText = (TextView) findViewById(R.id.tv_riding_number_unit);
        updateTimeText = (TextView) findViewById(R.id.tv_update_time);
        findViewById(R.id.device_add_tv).setOnClickListener(this);
        // Called after unconnectedText is bound; initBackButton returns early on null.
        initBackButton(unconnectedText);
        if (SqSdkImpl.getSdkConfig().isEmbedded()) {
            findViewById(R.id.home_top_container).setVisibility(View.GONE);
        }
    }


    /**
     * Drives the map module. When us is true and the map option is on, the module is shown, with a
     * placeholder if the user is not logged in, the app is in basic functional status or location
     * permission is missing; otherwise it is hidden. The return value reflects only the map
     * option, not us.
     */
    @Override
    public boolean setDeviceVisible(boolean us) {
        if (us && SQSdk.getSQFunctionOptions().isModelIsShowMap()) {
            getMapView().showModule();
            if (!LoginUtil.isLoggedIn()
                    || AppUtil.isBasicFunctionalStatus()
                    || !PermissionHelper.hashLocationPermission(getActivity())) {
                getMapView().showMapPlaceholder();
            } else {
                getMapView().hideMapPlaceholder();
            }
        } else {
            getMapView().hideModule();
        }
        return SQSdk.getSQFunctionOptions().isModelIsShowMap();
    }

    /**
     * Shows or hides the screen saver module and returns true either way.
     */
    @Override
    public boolean setCentralVisible(boolean show) {
        if (show) {
            getScreenSaverView().showModule();
        } else {
            getScreenSaverView().hideModule();
        }
        return true;
    }

    /**
     * Module getters such as this one ask homeModuleProvider on every call, passing this view and
     * the fragment listener.
     */
    @Override
    public HomeModuleScreenSaverView getScreenSaverView() {
        return homeModuleProvider.getHomeScreenSaverOrganizer(this, listener);
    }

    @Override
    public HomeModuleRideView getRideView() {
        return homeModuleProvider.getHomeRideStartOrganizer(this, listener);
    }

    /**
     * Makes the map visible before returning its fragment.
     */
    @Override
    public IMapFragment getMapFragmentInstance() {
        getMapView().showMap();
        return getMapView().getMapFragment();
    }

    /**
     * Container id into which getMapFragment2 adds the find-car map fragment.
     */
    @Override
    public int getStatusCode() {
        return R.id.intelligence_fl_map;
    }

    @Override
    public void onDataCurrentRidingUpdate(
            boolean type, String currentSingleRidingTimeStr, String currentSingleRidingNumberStr) {
        // Ignored once the fragment is detached.
        if (!isHomeAdded()) return;
        getRideView()
                .onDataCurrentRidingUpdate(
                        type, currentSingleRidingTimeStr, currentSingleRidingNumberStr);
    }

    @Override
    public void onDataTBox(TBoxInfo boxInfo, boolean centralControlLockState, String vehFaultSum,
                           String authorizedDrivers, boolean motorTheft) {
        getCentralControl().onDataTBox(boxInfo, centralControlLockState, vehFaultSum, authorizedDrivers, motorTheft);
    }


    /**
     * Pausing stops the breathing animations, and onResume restarts them from the stored warning
     * flags.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopWheelAnimations();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateBreathingAnimations();
    }

    /**
     * Expects setSceneMode(true) to have created sceneManager before scene data arrives.
     */
    @Override
    public void onSceneList(List<SceneData> sceneList) {
        sceneManager.onSceneList(sceneList);
    }

    /**
     * Shows the quick apps row and its progress view only when BusinessUtil allows quick view for
     * the fragment's current device and the listener's current page is above 0; otherwise both are
     * hidden.
     */
    @Override
    public void onPageDestroy() {
        boolean showQuick = BusinessUtil.showQuickView(homeFragment.currentDevice);
        boolean isShowResidentEntrance = showQuick && (mListener.getCurrentPage() > 0);
        LogWrapper.e("HomeView", "快捷应用入口::" + isShowResidentEntrance);
        quickProgressView.setVisibility(isShowResidentEntrance ? View.VISIBLE : View.GONE);
        quickAppsView.setVisibility(isShowResidentEntrance ? View.VISIBLE : View.GONE);
    }

    @Override
    public HomeModuleDeviceListView getDeviceListView() {
        return homeModuleProvider.getHomeDeviceListOrganizer(this, listener);
    }

    @Override
    public void onProgressUpdate(int num) {
        // The point lives in the security warning section, inflated only once it is shown.
        if (adasPointIcon == null) {
            return;
        }
        // INVISIBLE keeps the point's space, unlike onProgress, which uses GONE for the security
        // point.
        if (num > 0) {
            adasPointIcon.setVisibility(View.VISIBLE);
        } else {
            adasPointIcon.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public HomeModuleMapView getMapView() {
        return homeModuleProvider.getHomeModuleMapOrganizer(this, listener);
    }

    /**
     * Controls the SIM card section. The stub is inflated on the first active call and stays bound
     * afterwards, so the subtitle, progress bar and renew icon are null until then. Returns
     * active.
     */
    @Override
    public boolean setRidingMode(boolean active) {
        if (active && simCardLayout == null) {
            ((ViewStub) findViewById(R.id.vs_sim)).inflate();
            simCardLayout = (ConstraintLayout) findViewById(R.id.cl_sim_card_root);
            simCardSubtitleText = (TextView) findViewById(R.id.tv_sim_card_subtitle);
            // Overseas ecology type 5 devices use their own SIM label. onPageRefresh repeats
            // this choice for the connected device.
            if (DataComponent.isOverseas() && (DataComponent.getIDevice().getCurrDeviceEcologyType() == 5)) {
                ((TextView) findViewById(R.id.tv_sim_card)).setText(ResourcesUtil.getString(R.string.sim_card_oversea_centercontrol));
            } else {
                ((TextView) findViewById(R.id.tv_sim_card)).setText(ResourcesUtil.getString(R.string.sim_card));
            }
            simProgressBar = (ProgressBar) findViewById(R.id.sim_progressbar);
            renewAttentionIcon = (ImageView) findViewById(R.id.iv_renew_attention);
            simCardLayout.setOnClickListener(this);
        }
        if (simCardLayout != null) {
            simCardLayout.setVisibility(active ? View.VISIBLE : View.GONE);
        }
        return active;
    }

    /**
     * Sets up the top-left text by build type. SDK builds show an icon that opens the tire item
     * flow after the basic-mode and login checks, dev builds keep the view invisible, and other
     * builds show a back icon that finishes the activity. The text is cleared first in every case.
     */
    public final void initBackButton(TextView unconnected) {
        if (unconnected == null) {
            return;
        }
        unconnected.setText("");
        if (PackageChecker.isSdkBuild()) {
            //SDK
            unconnected.setVisibility(View.VISIBLE);
            unconnected.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_exosphere, 0, 0, 0);
            unconnected.setOnClickListener(new OnClickFastListener() {
                @Override
                public void click(View view) {
                    if (ShowDialogUtil.checkIsBasicFunctionalMode(mActivity)) {
                        return;
                    }
                    if (!LoginUtil.isLoggedIn()) {
                        ThinkRideApp.toLogin(mActivity);
                        return;
                    }
                    if (homeFragment != null) {
                        // With no shown device, product type 0 and an empty string are passed.
                        homeFragment.onTireItemClick(
                                view,
                                homeFragment.getShownDevice() == null ? 0 :
                                        homeFragment.getShownDevice().getpType(),
                                homeFragment.getShownDevice() == null ? "" :
                                        homeFragment.getShownDevice().getUc(),
                                false);
                    }
                }
            });
        } else if (PackageChecker.isDevBuild()) {
            //apk（dev）
            unconnected.setVisibility(View.INVISIBLE);
        } else {
            //apk（release）
            unconnected.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sq_icon_back, 0, 0, 0);
            // Padding is in pixels: 20 on the left and 30 on the right.
            unconnected.setPadding(20, 0, 30, 0);
            unconnected.setOnClickListener(view -> mActivity.finish());
            // This branch works on the unconnectedText field directly; in initView that field is
            // the same view as the argument.
            if (SqSdkImpl.getSdkConfig().isEmbedded()) {
                unconnectedText.setText("");
                unconnectedText.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(AuthManager.getAuthToken())) {
                unconnectedText.setText(AuthManager.getAuthToken());
                unconnectedText.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            }
        }
    }

    /**
     * Only sets modeEffectChanged, so the next refreshCarModel redraws the car when loadState is
     * true and skips the redraw when it is false.
     */
    @Override
    public void setLoading(boolean loadState) {
        this.modeEffectChanged = loadState;
    }

    /**
     * Writes the address into the find-car card if setCentralEnabled has inflated it.
     */
    @Override
    public void onStatus(String address) {
        if (findCarAddressText != null) {
            findCarAddressText.setText(address);
        }
    }

    @Override
    public HomeModuleDvrView getDvrView() {
        return homeModuleProvider.getHomeDvrOrganizer(this, listener);
    }

    /**
     * Maps each tire to an icon: none when absent, warn on alarm, safe otherwise. The car wheels
     * are updated before the new alarm flags are stored, because the wheel methods compare against
     * the old flags to choose between a cross-fade and a direct switch; storing first would skip
     * the fade. The rear wheel changes only when its alarm state changes, while the front goes
     * through setDvrVisible on every report.
     */
    @Override
    public void onRidingStateChanged(boolean tireConnected, boolean hasFrontTire, String frontPressure, String frontTemp, boolean frontTireAlarm, boolean hasBackTire, String backPressure, String backTemp, boolean backTireAlarm, String lastAlarmTime) {
        int frontIcon = hasFrontTire ? (frontTireAlarm ? R.drawable.tire_status_warn : R.drawable.tire_status_safe) : R.drawable.tire_status_none;
        int backIcon = hasBackTire ? (backTireAlarm ? R.drawable.tire_status_warn : R.drawable.tire_status_safe) : R.drawable.tire_status_none;
        if (!hasFrontTire) {
            resetFrontWheels();
        } else {
            setDvrVisible(frontTireAlarm);
        }

        if (!hasBackTire) {
            resetRearWheels();
        } else {
            if (backTireAlarm) {
                if (!rearWheelsWarning) {
                    setRideVisible(true);
                }
            } else {
                if (rearWheelsWarning) {
                    setRideVisible(false);
                }
            }
        }
        // The flags are stored after the wheel updates and before the tire module receives the
        // data.
        frontWheelsWarning = frontTireAlarm;
        rearWheelsWarning = backTireAlarm;
        getTireView().onTireDataChange(frontIcon, backIcon, tireConnected, frontPressure, frontTemp, frontTireAlarm, backPressure, backTemp, backTireAlarm, lastAlarmTime);
    }

    /**
     * Writes the single-ride duration to its label, the ride figure to the energy text through
     * DeviceViewHelper (with 70 as the size argument), and the total ride count to its label.
     */
    @Override
    public void onTripNotice(String currentSingleRidingTimeStr, String currentSingleRidingNumberStr, String totalRidingTimes) {
        ridingDurationText.setText(currentSingleRidingTimeStr);
        DeviceViewHelper.setDecimalText(energyText, currentSingleRidingNumberStr, 70);
        ridingTimesText.setText(totalRidingTimes);
    }

    /**
     * The energy text gets total and the total mileage text gets current, in the order the
     * parameters are passed.
     */
    @Override
    public void onRouteChanged(String total, String current) {
        DeviceViewHelper.setDecimalText(energyText, total, 60);
        totalMileageText.setText(current);
    }

    /**
     * Builds the mileage label from the localized prefix, a full-width colon and km; for example,
     * 12.3 ends as "：12.3km". A timestamp of zero or below clears the update time; otherwise it is
     * formatted as yyyy/MM/dd HH:mm into the localized template.
     */
    @Override
    public void onTripTimeUpdate(String strTotalMileage, String strCurrentMileage, long lastUpdateTimeL) {
        DeviceViewHelper.setDecimalText(energyText, strTotalMileage, 60);
        totalMileageText.setText(LocaleUtils.getString(mActivity, R.string.total_mileage) + "：" + strCurrentMileage + "km");
        if (lastUpdateTimeL <= 0) {
            updateTimeText.setText("");
        } else {
            String timeStr = String.format(
                    LocaleUtils.getString(updateTimeText.getContext(), R.string.update_time),
                    TimeUtil.getDateToString(lastUpdateTimeL, "yyyy/MM/dd HH:mm"));
            updateTimeText.setText(timeStr);
        }
    }

    /**
     * Fills the SIM section when it has been inflated. The used traffic comes from totalMileage's
     * string form (12.5 becomes "12.5", 12 becomes "12.0"), the progress bar takes val, and the
     * renew icon shows while isValidate is false. A shown device then gets the SIM reminder for
     * its card.
     */
    @Override
    public void onMileageUpdate(double totalMileage, int val, boolean isValidate) {
        String used = String.format(LocaleUtils.getString(mActivity, R.string.sim_card_used_traffic), totalMileage + "");
        if (simCardSubtitleText != null) {
            simCardSubtitleText.setText(used);
        }
        if (simProgressBar != null) {
            simProgressBar.setProgress(val);
        }
        if (renewAttentionIcon != null) {
            if (isValidate) {
                renewAttentionIcon.setVisibility(View.GONE);
            } else {
                renewAttentionIcon.setVisibility(View.VISIBLE);
            }
        }
        if (homeFragment.getShownDevice() != null) {
            showSimReminder(SimCardManager.getSimCard(homeFragment.getShownDevice().getDeviceTuc()));
        }
    }

    /**
     * Shows a reminder dialog for the SIM card until the user confirms it. It returns early while
     * a reminder is on screen, or once CacheUtil has recorded that the user is aware. Confirming
     * requires ticking the check row first.
     */
    public final void showSimReminder(SimCard simCard) {
        if (simReminderDialog != null && simReminderDialog.isShowing()) {
            return;
        }
        if (CacheUtil.isUserIsAwareOf()) {
            return;
        }
        View inflate = mActivity.getLayoutInflater().inflate(com.lorrilin.tbox.R.layout.dialog_sim_use_reminder, null);
        TextView tvContent = (TextView) inflate.findViewById(com.lorrilin.tbox.R.id.tv_content);
        ImageView ivCheckDetail = (ImageView) inflate.findViewById(com.lorrilin.tbox.R.id.iv_check_detail);
        TextView tvIKnow = (TextView) inflate.findViewById(com.lorrilin.tbox.R.id.tv_i_know);
        // The traffic figure starts at 30, is replaced by the card's overseas flow when overseas,
        // and is set to 100 for ecology type 5 devices, which overrides the overseas value.
        // Example: overseas with a flow of 50 on a type 4 device gives 50.
        int mb = 30;
        if (DataComponent.isOverseas()) {
            mb = simCard.getOverseasIntFlow();
        }
        if (homeFragment.currentDevice.getEcologyType() == 5) {
            mb = 100;
        }
        String s = getString(com.lorrilin.tbox.R.string.reminder_of_expiration_date, mb + "", simCard.getExpireTimeStr());
        String string = getString(com.lorrilin.tbox.R.string.reminder_for_using_iot_network_card);
        // Overseas type 5 devices get their own title and body, filled from the card's overseas
        // flow, three CenterControlConstants parameters and the expiry string.
        if (homeFragment.currentDevice.getEcologyType() == 5 && DataComponent.isOverseas()) {
            s = getString(com.lorrilin.tbox.R.string.reminder_of_expiration_date_oversea_centercontrol, simCard.getOverseasIntFlow() + "", CenterControlConstants.FIRST_SIM_REMIND_TIPS_PARAMS[0], CenterControlConstants.FIRST_SIM_REMIND_TIPS_PARAMS[1], CenterControlConstants.FIRST_SIM_REMIND_TIPS_PARAMS[2], simCard.getExpireTimeStr());
            string = getString(com.lorrilin.tbox.R.string.reminder_for_using_iot_network_card_oversea_centercontrol);
        }
        tvContent.setText(s);
        // The built dialog is kept in simReminderDialog, so later calls can see that it is
        // showing.
        simReminderDialog = NormalDialog.Builder(mActivity).setTitle(string).setCustomView(inflate).build(false).shown();
        inflate.findViewById(com.lorrilin.tbox.R.id.ll_check_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the check state and swaps both the check image and the confirm button
                // background to match it.
                ivCheckDetail.setSelected(!ivCheckDetail.isSelected());
                ivCheckDetail.setImageResource(ivCheckDetail.isSelected() ? com.lorrilin.tbox.R.drawable.arrears_soon_check : com.lorrilin.tbox.R.drawable.arrears_soon_uncheck);
                tvIKnow.setBackgroundResource(ivCheckDetail.isSelected() ? com.pelnorex.thinkride.R.drawable.bg_0c0c0c_19dp : com.pelnorex.thinkride.R.drawable.bg_b5b6bb_19dp);
            }
        });
        inflate.findViewById(com.lorrilin.tbox.R.id.tv_i_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the check, a toast asks the user to read first and the dialog stays
                // open. With it, the awareness flag is saved, which stops later reminders, and the
                // dialog closes.
                if (!ivCheckDetail.isSelected()) {
                    Toasty.show(mActivity, com.lorrilin.tbox.R.string.have_read_fully_understand);
                    return;
                }
                CacheUtil.saveUserIsAwareOf();
                simReminderDialog.dismiss();
            }
        });
    }

    /**
     * Clears the update time and refreshes the device header for the function set. The tag on
     * deviceTypeText marks that its first focus request has been made, so this method requests
     * focus at most once, and not at all when embedded.
     */
    @Override
    public void setDeviceFunction(DeviceFunction deviceFunction) {
        updateTimeText.setText("");
        if (SQSdk.getSQFunctionOptions().isModelIsShowDeviceList()) {
            getDeviceListView().checkListData();
        }
        if (deviceTypeText.getTag() == null) {
            if (!SqSdkImpl.getSdkConfig().isEmbedded()) {
                deviceTypeText.requestFocus();
            }
            deviceTypeText.setTag("");
        }
        // The WiFi icon follows the function's WiFi flag; refreshCarInfoVisibility also hides it
        // for devices without status icons.
        wifiStatusIcon.setVisibility(deviceFunction.getWifi() ? View.VISIBLE : View.GONE);
        refreshDeviceInfo();
        SqDevice device = homeFragment.getShownDevice();
        // The status row shows for any shown device except ecology type 4.
        boolean deviceIsExist = device != null && device.getEcologyType() != 4;
        if (deviceStatusLayout != null) {
            deviceStatusLayout.setVisibility(deviceIsExist ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Decides which car info views show for the device. hideStatusIcons covers no device, T-Box or
     * control devices as judged by EcologyUtil, and ecology type 4. The cycling and car data
     * layouts differ in text size, tag, summary text and icon margins. If BusinessUtil reports
     * both, the car data block runs second, so its values win.
     */
    public final void refreshCarInfoVisibility(DeviceFunction deviceFunction, SqDevice device) {
        boolean hasDevice = device != null;
        boolean hideDeviceStatus = device == null || device.getEcologyType() == 4;
        boolean hideStatusIcons = device == null || EcologyUtil.isTBoxOrControl(device) || device.getEcologyType() == 4;
        boolean isShowcasingCycling = BusinessUtil.isShowcasingCycling(device);
        boolean isShowcasingCarData = BusinessUtil.isShowcasingCarData(device);

        deviceStatusLayout.setVisibility(hideDeviceStatus ? View.GONE : View.VISIBLE);
        bleStatusButton.setVisibility(deviceFunction.bluetooth() && !hideStatusIcons ? View.VISIBLE : View.GONE);
        wifiStatusIcon.setVisibility(deviceFunction.getWifi() && !hideStatusIcons ? View.VISIBLE : View.GONE);
        smallMileageText.setVisibility(hideStatusIcons ? View.GONE : View.VISIBLE);
        energyText.setVisibility(!hasDevice ? View.GONE : View.VISIBLE);
        totalMileageText.setVisibility(isShowcasingCarData && !hideStatusIcons ? View.VISIBLE : View.GONE);
        findViewById(R.id.dividing_line).setVisibility(isShowcasingCycling ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_riding_times).setVisibility(isShowcasingCycling ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_riding_duration).setVisibility(isShowcasingCycling ? View.VISIBLE : View.GONE);
        ridingTimesText.setVisibility(isShowcasingCycling && !hideStatusIcons ? View.VISIBLE : View.GONE);
        ridingDurationText.setVisibility(isShowcasingCycling && !hideStatusIcons ? View.VISIBLE : View.GONE);
        // The details link needs the cycling display and the month analysis function.
        watchDetailText.setVisibility(isShowcasingCycling && deviceFunction.getMonthAnalysis() ? View.VISIBLE : View.GONE);
        ConstraintLayout.LayoutParams bluetoothLayoutParams =
                (ConstraintLayout.LayoutParams) bleStatusButton.getLayoutParams();
        ConstraintLayout.LayoutParams wifiLayoutParams =
                (ConstraintLayout.LayoutParams) wifiStatusIcon.getLayoutParams();

        if (isShowcasingCycling) {
            energyText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 50);
            energyText.setTag("");
            bluetoothLayoutParams.rightMargin = getResources().getDimensionPixelOffset(R.dimen.sqdp_10);
            bleStatusButton.setLayoutParams(bluetoothLayoutParams);
            wifiLayoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.sqdp_35);
            wifiStatusIcon.setLayoutParams(wifiLayoutParams);
            smallMileageText.setText(LocaleUtils.getString(mActivity, R.string.accumulated_rides_this_month_km));
        }
        if (isShowcasingCarData) {
            energyText.setTag(null);
            energyText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 70);
            // A topToTop of 0 is ConstraintLayout's parent id, which pins the WiFi icon to the
            // parent's top.
            wifiLayoutParams.topToTop = 0;
            wifiLayoutParams.topMargin = 0;
            wifiStatusIcon.setLayoutParams(wifiLayoutParams);
            bluetoothLayoutParams.rightMargin = getResources().getDimensionPixelOffset(R.dimen.sqdp_42);
            bleStatusButton.setLayoutParams(bluetoothLayoutParams);
            smallMileageText.setText(LocaleUtils.getString(mActivity, R.string.subtotal_mileage_km));
        }

        // Without WiFi, the Bluetooth margin is written back to 10dp on the same params object.
        if (!deviceFunction.getWifi()) {
            bluetoothLayoutParams.rightMargin = getResources().getDimensionPixelOffset(R.dimen.sqdp_10);
        }
    }

    /**
     * Reloads modeEffect from HomeHelper and marks it changed when the stored one is missing or
     * stale. Stale means: no device is shown but the effect belongs to a device (deviceId above
     * 0), the device id differs, or the device has a car cover while the effect is not custom
     * (-1). Example: an effect stored for device 7 while device 9 is shown is reloaded for device
     * 9. The label and car are then refreshed and the label is repositioned.
     */
    public final void updateModeEffect(DeviceFunction deviceFunction, SqDevice device) {
        if (modeEffect == null
                || (device == null && modeEffect.deviceId > 0)
                || (device != null && modeEffect.deviceId != device.getDeviceId())
                || (device != null && !TextUtils.isEmpty(device.getCarCover())
                && modeEffect.id != -1)) {
            modeEffect = HomeHelper.getModeEffect(device);
            modeEffectChanged = true;
        }

        if (modeEffect != null) {
            modeEffectText.setText(modeEffect.getName());
        }
        refreshCarModel();
        adjustModeEffectPosition(deviceFunction);
    }

    /**
     * Home top 6 aligns the label's bottom with the energy text; any other value places the label
     * below it.
     */
    public final void adjustModeEffectPosition(DeviceFunction deviceFunction) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) modeEffectText.getLayoutParams();
        if (deviceFunction.getHomeTop() == 6) {
            layoutParams.bottomToBottom = R.id.energy_tv;
        } else {
            layoutParams.topToBottom = R.id.energy_tv;
        }
        // -1 is ConstraintLayout's UNSET value, which removes the top-to-top constraint.
        layoutParams.topToTop = -1;
        modeEffectText.setLayoutParams(layoutParams);
    }

    /**
     * Enters scene mode for ecology type 4 devices and leaves it for any other device or for none.
     */
    @Override
    public void onPageReset() {
        SqDevice device = homeFragment.getShownDevice();
        setSceneMode(device != null && device.getEcologyType() == 4);
    }

    /**
     * A repeated status is ignored, so a running animation is not restarted. Status 1 swaps in the
     * connecting animation drawable before starting it. Any other status stops it and sets the
     * static icon for 0 or 2, leaving the current drawable for other values.
     */
    @Override
    public void onStatusChanged(int status) {
        if (wifiState == status) {
            return;
        }
        this.wifiState = status;
        if (status == 1) {
            // 加载连接中的动画
            wifiStatusIcon.setImageResource(R.drawable.animation_socket_connecting);
            startConnectingAnimation();

        } else {
            // 停止动画
            stopConnectingAnimation();

            if (status == 0) {//未连接
                wifiStatusIcon.setImageResource(R.drawable.icon_wifi_unconnect);
            } else if (status == 2) {//已连接
                wifiStatusIcon.setImageResource(R.drawable.icon_wifi_connect);
            }
        }
    }

    /**
     * A message containing -1 (for example "-1" or "code -12") blanks the energy text: invisible,
     * 20sp, empty, with tag "". Anything else, including null, is shown through DeviceViewHelper's
     * distance text with 70.
     */
    @Override
    public void onError(String msg) {
        if (msg != null && msg.contains("-1")) {
            energyText.setVisibility(View.INVISIBLE);
            energyText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            energyText.setText("");
            energyText.setTag("");
        } else {
            DeviceViewHelper.setDistanceText(energyText, msg, 70);
        }
    }

    /**
     * Builds the D variant only if centralControl is null; after the constructor has run, the
     * HomeCentralControl it created is returned.
     */
    @Override
    public HomeCentralControl getCentralControl() {
        if (centralControl == null) {
            centralControl = new DHomeCentralControl(this, listener);
        }
        return centralControl;
    }

    public void initCentralControl() {
        centralControl = new HomeCentralControl(this, listener);
    }

    /**
     * Runs from initView before the device header views are bound.
     */
    public final void initDeviceListModule() {
        if (SQSdk.getSQFunctionOptions().isModelIsShowDeviceList()) {
            getDeviceListView().showModule();
        }
    }

    /**
     * Shows the tire module when both the tire option and the fragment's isShowTire allow it. It
     * passes 200dp for the car model layout, or 10dp with the update time view's id for the car
     * info layout. Otherwise the module is hidden.
     */
    public final void initTireModule() {
        if (SQSdk.getSQFunctionOptions().isModelIsShowTirePressure() && homeFragment.isShowTire()) {
            getTireView().showModule();
            if (SQSdk.getSQFunctionOptions().isModelIsShowCarModel()) {
                getTireView().setLayoutParams(getResources().getDimensionPixelOffset(R.dimen.sqdp_200), 0);
            } else if (SQSdk.getSQFunctionOptions().isModelIsShowCarInfo()) {
                getTireView().setLayoutParams(getResources().getDimensionPixelOffset(R.dimen.sqdp_10), R.id.tv_update_time);
            }
        } else {
            getTireView().hideModule();
        }
    }

    /**
     * Binds the mode-effect label. When the car model option is on, it inflates the car model
     * stub, binds the six images, registers the label click and loads the default effect for no
     * device with modeEffectChanged set, so the first refreshCarModel applies it. With the option
     * off, the label is hidden and the image fields stay null.
     */
    public final void initCarModelViews() {
        modeEffectText = (TextView) findViewById(R.id.tv_mode_effect);
        if (SQSdk.getSQFunctionOptions().isModelIsShowCarModel()) {
            ((ViewStub) findViewById(R.id.vs_car_model)).inflate();
            modeEffectText.setVisibility(View.VISIBLE);
            modeEffectText.setOnClickListener(this);
            carRearWheelsImage = (ImageView) findViewById(R.id.iv_car_rear_wheels);
            carFrameImage = (ImageView) findViewById(R.id.iv_car_frame);
            carFrameNetImage = (ImageView) findViewById(R.id.iv_car_frame_net);
            carFrontWheelsImage = (ImageView) findViewById(R.id.iv_car_front_wheels);
            carRearWheelsCopyImage = (ImageView) findViewById(R.id.iv_car_rear_wheels_copy);
            carFrontWheelsCopyImage = (ImageView) findViewById(R.id.iv_car_front_wheels_copy);
            modeEffect = HomeHelper.getModeEffect((SqDevice) null);
            modeEffectChanged = true;
        } else {
            modeEffectText.setVisibility(View.GONE);
        }
    }

    /**
     * Cancels both animators before the option check, so they stop even with the car model off.
     * Then, for each tire in warning, it loads the warning picture and starts a new breathing
     * animation on the copy image, keeping the animator so it can be cancelled later.
     */
    public final void updateBreathingAnimations() {
        if (frontWheelAnimator != null) {
            frontWheelAnimator.cancel();
        }
        if (rearWheelAnimator != null) {
            rearWheelAnimator.cancel();
        }
        if (!SQSdk.getSQFunctionOptions().isModelIsShowCarModel()) {
            return;
        }
        if (frontWheelsWarning) {
            showFrontTireWarning();
            frontWheelAnimator = AppUtil.startBreathingAnim(carFrontWheelsCopyImage, null);
        }
        if (rearWheelsWarning) {
            showRearTireWarning();
            rearWheelAnimator = AppUtil.startBreathingAnim(carRearWheelsCopyImage, null);
        }
    }

    /**
     * Returns true unconditionally.
     */
    @Override
    public boolean isScreenSaverActive() {
        return true;
    }

    @Override
    public HomeModuleTireView getTireView() {
        return homeModuleProvider.getHomeTireOrganizer(this, listener);
    }

    /**
     * Controls the security warning section. It is hidden when the user is not logged in or us is
     * false, in which case the method returns without inflating it. Otherwise the stub is inflated
     * on first use, binding the ADAS row, both points and the early-warning click, and the ADAS
     * row follows isActive. Returns true on every path.
     */
    @Override
    public boolean setDualState(boolean us, boolean isActive) {
        if (!LoginUtil.isLoggedIn() || !us) {
            if (securityWarningLayout != null) {
                securityWarningLayout.setVisibility(View.GONE);
            }
            return true;
        }
        if (securityWarningLayout == null) {
            ((ViewStub) findViewById(R.id.vs_security_warning)).inflate();
            securityWarningLayout = (ConstraintLayout) findViewById(R.id.cl_security_warning_root);
            adasLayout = (ConstraintLayout) findViewById(R.id.cl_adas);
            adasLayout.setOnClickListener(this);
            adasPointIcon = (ImageView) findViewById(R.id.iv_warning_adas_point);
            securityPointIcon = (ImageView) findViewById(R.id.iv_warning_security_point);
            findViewById(R.id.cl_early_warning).setOnClickListener(this);
        }
        securityWarningLayout.setVisibility(View.VISIBLE);
        if (isActive) {
            adasLayout.setVisibility(View.VISIBLE);
        } else {
            adasLayout.setVisibility(View.GONE);
        }
        return true;
    }

    @Override
    public void removeDeviceFunction(DeviceFunction deviceFunction) {
        // 获取当前连接设备对象
        SqDevice device = homeFragment.getShownDevice();
        if (device != null && device.getEcologyType() == 4) {// ecology type 4 hides mileage and car model
            elementsLayout.setVisibility(View.GONE);
            return;
        } else {
            elementsLayout.setVisibility(View.VISIBLE);
        }
        // With the car info option on, the group shows only for a present device and
        // refreshCarInfoVisibility sets the rest; with it off, both the status row and the group
        // are hidden.
        if (SQSdk.getSQFunctionOptions().isModelIsShowCarInfo()) {
            carInfoGroup.setVisibility(
                    device == null ? View.GONE : View.VISIBLE);
            refreshCarInfoVisibility(deviceFunction, device);
        } else {
            deviceStatusLayout.setVisibility(View.GONE);
            carInfoGroup.setVisibility(View.GONE);
        }

        // With the car model option on, the mode effect drives the tire layout. Otherwise a
        // visible tire module is placed 20dp below the energy text's bottom, which is still 0
        // before the first layout.
        if (SQSdk.getSQFunctionOptions().isModelIsShowCarModel()) {
            updateModeEffect(deviceFunction, device);
        } else {
            if (SQSdk.getSQFunctionOptions().isModelIsShowTirePressure() && getTireView().isVisible() && energyText != null) {
                getTireView().setLayoutParams(energyText.getBottom() + getResources().getDimensionPixelSize(R.dimen.sqdp_20), ConstraintLayout.LayoutParams.MATCH_PARENT);
            }
        }
    }

    /**
     * Creating the controller the first time also resets the listener's current page to 0; later
     * enables only show it again. Focus leaves the device title while the scene is shown and
     * returns when it is reset. Disabling with no controller still requests focus.
     */
    @Override
    public void setSceneMode(boolean enable) {
        if (enable) {
            if (this.sceneManager == null) {
                this.sceneManager = new HomeFlexScreenController(homeFragment);
                mListener.setCurrentPage(0);
            }
            sceneManager.show();
            sceneManager.showDeviceInfo();
            deviceTypeText.clearFocus();
        } else {
            if (this.sceneManager != null) {
                this.sceneManager.reset();
            }
            deviceTypeText.requestFocus();
        }
    }

    /**
     * The find-car card is inflated on the first show, after which its visibility follows show.
     * Returns true in every case.
     */
    @Override
    public boolean setCentralEnabled(boolean show) {
        if (show && findCarCard == null) {
            ViewStub viewStub = (ViewStub) findViewById(R.id.vs_find_car_map);
            viewStub.inflate();
            findCarCard = (CardView) findViewById(R.id.cv_find_car_root);
            findViewById(R.id.cl_find_car_root).setOnClickListener(this);
            findViewById(R.id.iv_map_find_car).setOnClickListener(this);
            findCarAddressText = (TextView) findViewById(R.id.tv_find_car_addr);
            locationRefreshButton = (ImageButton) findViewById(R.id.ib_location_refresh);
            locationRefreshButton.setOnClickListener(this);
            findCarDistanceText = (TextView) findViewById(R.id.tv_find_car_distance);
        }
        if (findCarCard != null) {
            findCarCard.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        return true;
    }

    /**
     * Inflates the send-navigation section on the first call whatever the visibility, then applies
     * visiable and returns whether it equals VISIBLE.
     */
    @Override
    public boolean setDvrState(int visiable) {
        if (sendNaviLayout == null) {
            ViewStub viewStub = (ViewStub) findViewById(R.id.vs_send_navi);
            viewStub.inflate();
            sendNaviLayout = (ConstraintLayout) findViewById(R.id.cl_send_navi_root);
            sendNaviLayout.setOnClickListener(this);
        }
        if (sendNaviLayout != null) {
            sendNaviLayout.setVisibility(visiable);
        }
        return visiable == View.VISIBLE;
    }

    /**
     * Shows or hides the ride start module. It returns false without any change when that option
     * is off, and otherwise returns whether the module was made visible.
     */
    @Override
    public boolean setTireState(int visibility) {
        if (!SQSdk.getSQFunctionOptions().isModelIsShowRideStart()) {
            return false;
        }
        if (visibility == View.VISIBLE) {
            getRideView().showModule();
        } else {
            getRideView().hideModule();
        }
        return visibility == View.VISIBLE;
    }

    /**
     * Reloads the page's localized texts through LocaleUtils or ResourcesUtil, including the renew
     * icon's localized drawable. It also asks the central control, the scene controller and the
     * ride and DVR modules to refresh their own texts. centralControl is used directly and relies
     * on the constructor having created it.
     */
    @Override
    public void onPageRefresh() {
        if (renewAttentionIcon != null) {
            renewAttentionIcon.setImageDrawable(LocaleUtils.getLocalizedResources(mActivity)
                    .getDrawable(R.drawable.home_sim_rechage_tip));
        }
        centralControl.refreshText();
        // Same SIM label rule as setRidingMode, but based on the shown device's ecology type.
        // findViewById gives null here until the SIM stub has been inflated.
        TextView simCardText = (TextView) findViewById(R.id.tv_sim_card);
        if (simCardText != null) {
            if (DataComponent.isOverseas() && homeFragment.getShownDevice() != null
                    && homeFragment.getShownDevice().getEcologyType() == 5) {
                simCardText.setText(ResourcesUtil.getString(R.string.sim_card_oversea_centercontrol));
            } else {
                simCardText.setText(ResourcesUtil.getString(R.string.sim_card));
            }
        }
        refreshRidingTip();
        deviceTitleText.setText(LocaleUtils.getString(mActivity, R.string.device));
        connectDeviceText.setText(LocaleUtils.getString(mActivity, R.string.connect_device));
        ridingTimeUnitText.setText(LocaleUtils.getString(mActivity, R.string.riding_time_unit));
        ridingNumberUnitText.setText(LocaleUtils.getString(mActivity, R.string.riding_number_unit));
        watchDetailText.setText(LocaleUtils.getString(mActivity, R.string.view_details));
        startNaviText.setText(ResourcesUtil.getString(R.string.start_navi));
        getRideView().upRidingTipTx();
        if (sceneManager != null) {
            sceneManager.refreshTexts();
        }
        getRideView().refreshText();
        getDvrView().refreshText();
    }

    /**
     * Resets the SIM usage display to 0 when the section exists. The subtitle and progress bar
     * come from the same stub, so checking one covers both.
     */
    public final void refreshSimTraffic() {
        if (simCardSubtitleText == null) {
            return;
        }
        String used = String.format(LocaleUtils.getString(mActivity, R.string.sim_card_used_traffic), 0 + "");
        simCardSubtitleText.setText(used);
        simProgressBar.setProgress(0);
    }

    @Override
    public void setDeviceAdapter(AbstractDeviceAdapter adapter) {
        if (SQSdk.getSQFunctionOptions().isModelIsShowDeviceList()) {
            getDeviceListView().bindDeviceAdapter(adapter);
        }
    }

    /**
     * Creates the find-car map fragment once, only after navigation is prepared, and adds it
     * synchronously into the container from getStatusCode, allowing state loss. Returns null while
     * navigation is not prepared and no fragment exists yet.
     */
    @Override
    public IMapFragment getMapFragment2() {
        if (findCarMapFragment == null && SQNavigationManage.isPrepared()) {
            findCarMapFragment = SQNavigationManage.getNavigation().makeFindCarMapFragment();
            mActivity
                    .getFragmentManager()
                    .beginTransaction()
                    .add(getStatusCode(), (Fragment) findCarMapFragment)
                    .commitNowAllowingStateLoss();
        }
        return findCarMapFragment;
    }

    /**
     * Hiding the page scrolls the content back to the top.
     */
    @Override
    public void onPageHidden() {
        nestedScrollView.fullScroll(View.FOCUS_UP);
    }

    /**
     * Stops the refresh-button rotation, but only once the find-car card exists.
     */
    @Override
    public void onPageShown() {
        if (locationRefreshButton == null) {
            return;
        }
        AnimationUtil.stopAnimation(locationRefreshButton);
    }

    /**
     * Starts the refresh-button rotation, but only once the find-car card exists.
     */
    @Override
    public void onPageResume() {
        if (locationRefreshButton == null) {
            return;
        }
        AnimationUtil.startAnimation(locationRefreshButton, R.anim.rotate_refresh);
    }

    /**
     * Front-wheel counterpart of setRideVisible: warning is the new alarm state and
     * frontWheelsWarning the previous one. Any exception during the switch is caught and dropped,
     * leaving the views as they were when it was thrown.
     */
    @Override
    public void setDvrVisible(boolean warning) {
        if (!SQSdk.getSQFunctionOptions().isModelIsShowCarModel()) {
            return;
        }
        try {
            if (modeEffect != null && modeEffect.id >= 0
                    && SQSdk.getSQFunctionOptions().isModelIsShowTirePressure()
                    && getTireView().isVisible()) {
                if (warning) {
                    HomeHelper.markIdFlag(carFrontWheelsCopyImage.getId());
                    if (frontWheelsWarning) {
                        carFrontWheelsImage.setVisibility(View.GONE);
                        carFrontWheelsCopyImage.setVisibility(View.VISIBLE);
                    } else {
                        carFrontWheelsCopyImage.setVisibility(View.VISIBLE);
                        showFrontTireWarning();
                        AppUtil.startAlphaAnim(warning ? 1f : 0f, warning ? 0f : 1f, false, carFrontWheelsImage);
                        AppUtil.startAlphaAnim(warning ? 0f : 1f, warning ? 1f : 0f, true, carFrontWheelsCopyImage);
                    }
                } else {
                    HomeHelper.clearIdFlag(carFrontWheelsCopyImage.getId());
                    if (frontWheelAnimator != null) {
                        frontWheelAnimator.cancel();
                    }
                    if (modeEffect != null) {
                        HomeHelper.loadHomeImage(getActivity(), carFrontWheelsImage, modeEffect.idFont);
                    }
                    if (frontWheelsWarning) {
                        AppUtil.startAlphaAnim(warning ? 1f : 0f, warning ? 0f : 1f, true, carFrontWheelsImage);
                        AppUtil.startAlphaAnim(warning ? 0f : 1f, warning ? 1f : 0f, false, carFrontWheelsCopyImage);
                    } else {
                        carFrontWheelsCopyImage.setVisibility(View.GONE);
                        carFrontWheelsImage.setVisibility(View.VISIBLE);
                    }
                }
            } else if (SQSdk.getSQFunctionOptions().isModelIsShowCarModel()) {
                if (warning) {
                    showFrontTireWarning();
                } else if (modeEffect != null) {
                    HomeHelper.loadHomeImage(getActivity(), carFrontWheelsImage, modeEffect.idFont);
                }
                carFrontWheelsImage.setVisibility(warning ? View.GONE : View.VISIBLE);
                carFrontWheelsCopyImage.setVisibility(warning ? View.VISIBLE : View.GONE);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Focus is requested on the title before its new text is set.
     */
    @Override
    public void setTitle2(String name) {
        deviceTypeText.requestFocus();
        deviceTypeText.setText(name);
    }

    /**
     * Resets per-device state for new bind info. It flags the car for redraw, clears both wheel
     * warnings, hides the security and ADAS points (inflated together, so one check covers both),
     * zeroes SIM traffic and the racing arcs, and blanks the energy text. The find-car address
     * then shows a bind prompt for status 0 or 2 and an unknown address for 1; any other status
     * keeps the current text.
     */
    @Override
    public void setSubtitle(String bindInfo) {
        modeEffectChanged = true;
        frontWheelsWarning = false;
        rearWheelsWarning = false;
        if (securityPointIcon != null) {
            securityPointIcon.setVisibility(View.INVISIBLE);
            adasPointIcon.setVisibility(View.INVISIBLE);
        }
        refreshSimTraffic();
        if (racingSpeedView != null) {
            racingSpeedView.setValue(0f);
            racingDistanceView.setValue(0f);
        }
        energyText.setText("");
        // When the find-car card was never inflated the method returns here, so the
        // stopWheelAnimations call at the end does not run in that case.
        if (findCarAddressText == null) {
            return;
        }
        int status = BindUtil.getStatus(bindInfo);
        if (status == 0) {
            findCarAddressText.setText(LocaleUtils.getString(mActivity, R.string.bind_device_location));
        } else if (status == 1) {
            findCarAddressText.setText(LocaleUtils.getString(mActivity, R.string.addr_unkown));
        } else if (status == 2) {
            findCarAddressText.setText(LocaleUtils.getString(mActivity, R.string.bind_device_location));
        }
        stopWheelAnimations();
    }

    /**
     * The racing section is inflated on first show. Rates are truncated to int before display
     * (73.9 becomes 73), and a missing record leaves its arc unchanged. Returns true.
     */
    @Override
    public boolean updateRacingRank(boolean isShow, RacingRecordRank homeRacingResult) {
        if (isShow && racingSpeedLayout == null) {
            ((ViewStub) findViewById(R.id.vs_race_speed)).inflate();
            racingSpeedLayout = (ConstraintLayout) findViewById(R.id.cl_racing_speed_root);
            racingSpeedLayout.setOnClickListener(this);
            racingSpeedView = (ArcProgressView) findViewById(R.id.apv_racing_rankings_speed);
            racingDistanceView = (ArcProgressView) findViewById(R.id.apv_racing_rankings_distance);
        }
        if (racingSpeedLayout != null) {
            racingSpeedLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
        if (isShow) {
            RacingRecord speed = homeRacingResult == null ? null : homeRacingResult.getSpeedRecord();
            RacingRecord distance = homeRacingResult == null ? null : homeRacingResult.getDistanceRecord();
            if (speed != null) {
                if (racingSpeedView != null) {
                    racingSpeedView.setValue((int) speed.getRate());
                }
            }
            if (distance != null) {
                if (racingDistanceView != null) {
                    racingDistanceView.setValue((int) distance.getRate());
                }
            }
        }
        return true;
    }

    /**
     * Hides all four wheel images for custom (-1) and hidden (-2) effects, and leaves built-in
     * effects as they are.
     */
    @Override
    public void refreshViews() {
        if (!SQSdk.getSQFunctionOptions().isModelIsShowCarModel()) {
            return;
        }
        int id = modeEffect.id;
        if (id == -1 || id == -2) {
            carFrontWheelsImage.setVisibility(View.GONE);
            carFrontWheelsCopyImage.setVisibility(View.GONE);
            carRearWheelsImage.setVisibility(View.GONE);
            carRearWheelsCopyImage.setVisibility(View.GONE);
        }
    }

    /**
     * Sizes the tire module from the frame height when the tire option is on and its module is
     * visible.
     */
    public final void adjustTireLayout(ImageView frameView) {
        if (SQSdk.getSQFunctionOptions().isModelIsShowTirePressure() && getTireView().isVisible()) {
            SqDevice device = homeFragment.getShownDevice();
            boolean back = DeviceFunctionManager.get(homeFragment.getShownDevice() == null ? "" : homeFragment.getShownDevice().getDeviceFunctionKey())
                    .getHomeTop() == 3;
            int frameHeight;
            if (frameView == null) {
                frameHeight = QMUIDisplayHelper.dp2px(getActivity(), 370);
            } else {
                frameHeight = frameView.getHeight();
            }
            // Example: a 500 px frame gives 340 with no device, 385 for home top 3 and 360
            // otherwise. A null frame uses 370dp as the base height.
            int height = device == null ? (int) (frameHeight * 0.68) : (int) (frameHeight * (back ? 0.77 : 0.72));
            getTireView().setLayoutParams(height, 0);
        }
    }

    /**
     * Positions the wheels over the measured frame for built-in effects and does nothing for ids
     * below 0. It needs carFrameImage to have a height, which is why refreshCarModel calls it only
     * after measurement.
     */
    public final void layoutCarModel(ConstraintLayout.LayoutParams frameParams) {
        ModeEffect effect = modeEffect;
        if (effect.id >= 0) {
            HomeHelper.loadHomeImage(mActivity, carFrontWheelsImage, effect.idFont);
            HomeHelper.loadHomeImage(mActivity, carRearWheelsImage, modeEffect.idBack);
            ConstraintLayout.LayoutParams frontParams = (ConstraintLayout.LayoutParams) carFrontWheelsImage.getLayoutParams();
            ConstraintLayout.LayoutParams rearParams = (ConstraintLayout.LayoutParams) carRearWheelsImage.getLayoutParams();
            ConstraintLayout.LayoutParams frontCopyParams = (ConstraintLayout.LayoutParams) carFrontWheelsCopyImage.getLayoutParams();
            ConstraintLayout.LayoutParams rearCopyParams = (ConstraintLayout.LayoutParams) carRearWheelsCopyImage.getLayoutParams();
            int height = carFrameImage.getHeight();
            // Effect 0 with a 400 px frame and a 40 px top margin puts the front wheel at 240 and
            // the rear at 235 (400 × 0.488 = 195.2, truncated to 195). Horizontal margins are the
            // frame width times HomeHelper's ratios.
            if (modeEffect.id == 0) {
                frontParams.topMargin = height / 2 + frameParams.topMargin;
                frontParams.leftMargin = (int) (carFrameImage.getWidth() * HomeHelper.getSmallRatio());
                rearParams.topMargin = (int) (height * 0.488) + frameParams.topMargin;
                rearParams.rightMargin = (int) (carFrameImage.getWidth() * HomeHelper.getLargeRatio());
            } else {
                // Any other id from 0 up uses the second set of factors: the same frame gives the
                // front at 255 (215.6 truncated) and the rear at 245 (205.2 truncated).
                double frameHeight = height;
                frontParams.topMargin = (int) (0.539 * frameHeight) + frameParams.topMargin;
                frontParams.leftMargin = (int) (carFrameImage.getWidth() * HomeHelper.getTopRatio());
                rearParams.topMargin = (int) (frameHeight * 0.513) + frameParams.topMargin;
                rearParams.rightMargin = (int) (carFrameImage.getWidth() * HomeHelper.getBottomRatio());
            }
            // The warning copies sit exactly on top of the wheels
            frontCopyParams.topMargin = frontParams.topMargin;
            frontCopyParams.leftMargin = frontParams.leftMargin;
            rearCopyParams.topMargin = rearParams.topMargin;
            rearCopyParams.rightMargin = rearParams.rightMargin;
            // Each params object is set back on its view so the new margins take effect.
            carFrontWheelsImage.setLayoutParams(frontParams);
            carRearWheelsImage.setLayoutParams(rearParams);
            carFrontWheelsCopyImage.setLayoutParams(frontCopyParams);
            carRearWheelsCopyImage.setLayoutParams(rearCopyParams);
        }
    }

    /**
     * Writes the distance into the find-car card if it has been inflated.
     */
    @Override
    public void onMessage(String distanceFormat) {
        if (findCarDistanceText != null) {
            findCarDistanceText.setText(distanceFormat);
        }
    }

    @Override
    public void onLocationUpdate(ISQLocation location) {
        if (SQSdk.getSQFunctionOptions().isModelIsShowMap()) {
            getMapView().onLocation(location.getAddress());
        }
    }

    /**
     * Step 2 reports the unread vehicle alarm count to the central control. Any other step shows
     * the security point for a positive count and hides it with GONE at zero.
     */
    @Override
    public void onProgress(int currentStep, int count) {
        if (currentStep == 2) {
            getCentralControl().showVehicleAlarmNotReading(count);

        } else {
            // 安全
            if (securityPointIcon != null) {
                securityPointIcon.setVisibility(
                        count > 0 ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Every view registered with this listener arrives here. A tap on the mode-effect label
     * toggles the popup: an open one is dismissed and dropped, otherwise a new one is built. All
     * other views are passed to the fragment.
     */
    @Override
    public void onClick(View v) {
        if (v == modeEffectText) {
            if (modeEffectPopup != null && modeEffectPopup.isShowing()) {
                modeEffectPopup.dismiss();
                modeEffectPopup = null;
                return;
            }
            showModeEffectPopup();
        } else {
            homeFragment.onClick(v);
        }
    }

}
