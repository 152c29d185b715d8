/*
 * Holds typed references to the views of the fragment_control layout and to the two view models
 * that the layout binds, so a fragment can reach those views without looking them up by id. Every
 * static inflate and bind method passes R.layout.fragment_control to ViewDataBinding, which either
 * builds a new view tree or attaches to one that already exists. Each overload that takes no
 * binding component passes DataBindingUtil's default component. A concrete subclass supplies the
 * views through the protected constructor and implements the two abstract setters. Callers get a
 * binding first, then set the view models, and the getters return whatever was last set.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.amap.api.maps.MapView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.home.viewmodel.ControlViewModel;
import com.velritra.run.intelligence.model.home.viewmodel.HomeViewModel;
import com.youth.banner.Banner;

import ng.max.slideview.SlideViewStart;
import ng.max.slideview.SlideViewStop;

/**
 * The class is abstract because the two view model setters have no body here, so instances come
 * only from a subclass that inflateInternal or bind picks for this layout. The view fields are
 * public and final and are assigned once in the constructor, so they cannot be replaced later.
 * Re-inflating gives a new binding object rather than new views in this one.
 */
public abstract class FragmentControlBinding extends ViewDataBinding {
	@NonNull
	public final LinearLayout LLModeQgj;

	@NonNull
	public final Banner banner;

	@NonNull
	public final ConstraintLayout clAddIntelligenceControl;

	@NonNull
	public final ConstraintLayout clBleBg;

	@NonNull
	public final ConstraintLayout clCamera;

	@NonNull
	public final ConstraintLayout clCon;

	@NonNull
	public final ConstraintLayout clContent;

	@NonNull
	public final ConstraintLayout clControl1;

	@NonNull
	public final ConstraintLayout clControl2;

	@NonNull
	public final ConstraintLayout clEsConnected;

	@NonNull
	public final ConstraintLayout clEsDisconnect;

	@NonNull
	public final ConstraintLayout clEsDisconnecting;

	@NonNull
	public final ConstraintLayout clHistroyEvbikeBg;

	@NonNull
	public final ConstraintLayout clLocationEvbikeBg;

	@NonNull
	public final ConstraintLayout clNfcBg;

	@NonNull
	public final ConstraintLayout clRechargeEvbikeBg;

	@NonNull
	public final ConstraintLayout clSettingsEvbikeBg;

	@NonNull
	public final ConstraintLayout clSq;

	@NonNull
	public final ConstraintLayout clSqMap;

	@NonNull
	public final ConstraintLayout clSqWifiBle;

	@NonNull
	public final TextView connectedNav;

	@NonNull
	public final TextView desBle;

	@NonNull
	public final TextView desWifi;

	@NonNull
	public final FrameLayout fragmentContainer;

	/**
	 * The Guideline fields come from ConstraintLayout. They are kept so code can read or move a
	 * constraint anchor at runtime. Moving one changes the position of every view constrained to
	 * it.
	 */
	@NonNull
	public final Guideline gh050;

	@NonNull
	public final Guideline gh060;

	@NonNull
	public final Guideline gh065;

	@NonNull
	public final Guideline gl050;

	@NonNull
	public final Guideline glCamera050;

	@NonNull
	public final Guideline glH050;

	@NonNull
	public final Guideline glHistroy050;

	@NonNull
	public final Guideline glV040;

	@NonNull
	public final Guideline glvBle050;

	@NonNull
	public final Guideline glvControl50;

	@NonNull
	public final Guideline glvNfc050;

	@NonNull
	public final Guideline glvRecharge050;

	@NonNull
	public final Guideline glvSettings33;

	@NonNull
	public final Guideline glvSettings66;

	@NonNull
	public final Guideline glvvBle035;

	@NonNull
	public final Guideline glvvNfc035;

	@NonNull
	public final Guideline glvvRecharge035;

	@NonNull
	public final Guideline guideline5;

	@NonNull
	public final ImageView iv2;

	@NonNull
	public final ImageView ivBattery;

	/**
	 * The field names do not always match the view types, so go by the declared type. For example,
	 * ivBatteryFull and ivBatteryStaute are LinearLayouts, not ImageViews, so any image calls on
	 * them will not compile.
	 */
	@NonNull
	public final LinearLayout ivBatteryFull;

	@NonNull
	public final LinearLayout ivBatteryStaute;

	@NonNull
	public final ImageView ivBg;

	@NonNull
	public final ImageView ivBle;

	@NonNull
	public final ImageView ivBleBb;

	@NonNull
	public final ImageView ivBleQgj;

	@NonNull
	public final ImageView ivCameraBg;

	/**
	 * ivCancel is declared as a plain View. Only View methods are available on it unless code
	 * casts it to a more specific type.
	 */
	@NonNull
	public final View ivCancel;

	@NonNull
	public final ImageView ivConnect;

	@NonNull
	public final ImageView ivConnecting;

	@NonNull
	public final ImageView ivContent;

	@NonNull
	public final ImageView ivControlFind;

	@NonNull
	public final ImageView ivControlLock;

	@NonNull
	public final ImageView ivControlStartDrwBg;

	@NonNull
	public final ImageView ivControlStopDrwBg;

	@NonNull
	public final ImageView ivEvbike;

	@NonNull
	public final ImageView ivHelpCamera;

	@NonNull
	public final ImageView ivHelpEs;

	@NonNull
	public final ImageView ivHistroyBg;

	@NonNull
	public final ImageView ivIsHm;

	@NonNull
	public final ImageView ivLocationImg;

	@NonNull
	public final ImageView ivLogo;

	@NonNull
	public final ImageView ivMapBg;

	/**
	 * ivMapEs is a ConstraintLayout despite its prefix, so it acts as a container of child views
	 * and not as a single image.
	 */
	@NonNull
	public final ConstraintLayout ivMapEs;

	@NonNull
	public final ImageView ivMode;

	@NonNull
	public final ImageView ivModeQgj;

	@NonNull
	public final ImageView ivNav;

	@NonNull
	public final ImageView ivNfcBg;

	@NonNull
	public final ImageView ivQuickEdit;

	@NonNull
	public final ImageView ivSoundEffectsSet;

	@NonNull
	public final ImageView ivSoundEffectsSetQgj;

	@NonNull
	public final ImageView ivSoundShare;

	@NonNull
	public final ImageView ivTdAndCd;

	@NonNull
	public final ImageView ivTipControlMascot;

	/**
	 * The LottieAnimationView fields play animations that are set in the layout or by code.
	 * Callers start, stop and swap animations through these references. Because a binding lives as
	 * long as its view tree, an animation that is not stopped keeps running while that tree is
	 * alive.
	 */
	@NonNull
	public final LottieAnimationView lavControlChair;

	@NonNull
	public final LottieAnimationView lavControlFind;

	@NonNull
	public final LottieAnimationView lavControlLock;

	@NonNull
	public final LottieAnimationView lavControlLockTip;

	@NonNull
	public final LottieAnimationView lavControlStart;

	@NonNull
	public final LottieAnimationView lavControlStartLoad;

	@NonNull
	public final LottieAnimationView lavControlStop;

	@NonNull
	public final LottieAnimationView lavControlStopLoad;

	@NonNull
	public final LottieAnimationView lavDataExpira;

	@NonNull
	public final LottieAnimationView lavDisconnectingEcplise;

	@NonNull
	public final LottieAnimationView lavIvConnecting;

	@NonNull
	public final LinearLayout llBle;

	@NonNull
	public final LinearLayout llBleBb;

	@NonNull
	public final LinearLayout llBleQgj;

	@NonNull
	public final LinearLayout llDesConnected;

	/**
	 * llSqCheck is a ConstraintLayout, while the other ll fields next to it are LinearLayouts, so
	 * layout parameters applied to its children must be ConstraintLayout ones.
	 */
	@NonNull
	public final ConstraintLayout llSqCheck;

	@NonNull
	public final LinearLayout llSqCheckPermission;

	@NonNull
	public final LinearLayout llSqInit;

	@NonNull
	public final LinearLayout llTvDisconnectDes;

	/**
	 * ltBattery is a LottieAnimationView even though the other battery views are images, layouts
	 * or text views.
	 */
	@NonNull
	public final LottieAnimationView ltBattery;

	/**
	 * mapLocation is an AMap MapView. That library's MapView expects its host to forward lifecycle
	 * calls such as onCreate, onResume, onPause and onDestroy, and the binding does not forward
	 * them for it.
	 */
	@NonNull
	public final MapView mapLocation;

	@NonNull
	public final NestedScrollView nsvContent;

	@NonNull
	public final LinearLayout sqBle;

	@NonNull
	public final TextView sqDes;

	@NonNull
	public final LinearLayout sqWifi;

	/**
	 * srlList is the SmartRefreshLayout that wraps the scrolling content. Refresh listeners and
	 * the finish-refresh calls are made on this reference by whoever owns the binding.
	 */
	@NonNull
	public final SmartRefreshLayout srlList;

	/**
	 * svStart and svStop are two separate slide view types from the ng.max.slideview library, not
	 * two instances of one class, so their listener types can differ.
	 */
	@NonNull
	public final SlideViewStart svStart;

	@NonNull
	public final SlideViewStop svStop;

	@NonNull
	public final TextView tvBattery;

	@NonNull
	public final TextView tvBatteryLabel;

	@NonNull
	public final TextView tvBatteryTag;

	@NonNull
	public final TextView tvBindCar;

	@NonNull
	public final TextView tvBindCarHelp;

	@NonNull
	public final TextView tvBindCarName;

	@NonNull
	public final TextView tvBindContent;

	@NonNull
	public final TextView tvBle;

	@NonNull
	public final TextView tvBleBb;

	@NonNull
	public final TextView tvBleBtn;

	@NonNull
	public final TextView tvBleQgj;

	@NonNull
	public final TextView tvBleTip;

	@NonNull
	public final TextView tvBleTipRm;

	@NonNull
	public final TextView tvCameraL;

	/**
	 * tvCameraTip is a LinearLayout, so setText is not available on it. Text lives in its child
	 * views.
	 */
	@NonNull
	public final LinearLayout tvCameraTip;

	@NonNull
	public final TextView tvCanAdd;

	@NonNull
	public final TextView tvCanAddTip;

	@NonNull
	public final TextView tvConnect;

	@NonNull
	public final TextView tvControlFind;

	@NonNull
	public final TextView tvControlLock;

	@NonNull
	public final TextView tvDisconnectDes;

	@NonNull
	public final TextView tvDisconnectTittle;

	@NonNull
	public final TextView tvDisconnectingDes;

	@NonNull
	public final TextView tvDisconnectingEcplise;

	@NonNull
	public final TextView tvDisconnectingTittle;

	@NonNull
	public final TextView tvEvbikeSelect;

	@NonNull
	public final TextView tvHistroyC;

	@NonNull
	public final TextView tvHistroyL;

	@NonNull
	public final TextView tvHistroyR;

	@NonNull
	public final TextView tvHistroyTip;

	/**
	 * tvLimit, tvMore and tvMsg are ImageViews despite the tv prefix, so they take drawables
	 * rather than text.
	 */
	@NonNull
	public final ImageView tvLimit;

	@NonNull
	public final TextView tvLine;

	@NonNull
	public final TextView tvLocationText;

	@NonNull
	public final TextView tvLocationTip;

	@NonNull
	public final TextView tvMileageTip;

	@NonNull
	public final ImageView tvMore;

	@NonNull
	public final ImageView tvMsg;

	@NonNull
	public final TextView tvNfcTip;

	@NonNull
	public final TextView tvNfcTipRm;

	@NonNull
	public final TextView tvPowerTip;

	@NonNull
	public final TextView tvQgjHidOpen;

	@NonNull
	public final TextView tvRechargeBtn;

	@NonNull
	public final TextView tvRechargeTip;

	@NonNull
	public final TextView tvRechargeTipRm;

	@NonNull
	public final TextView tvSettingsEvbikeEl;

	@NonNull
	public final TextView tvSettingsEvbikeSetting;

	@NonNull
	public final TextView tvSettingsEvbikeShare;

	@NonNull
	public final TextView tvSettingsTip;

	@NonNull
	public final TextView tvTime;

	@NonNull
	public final TextView tvTipControl;

	@NonNull
	public final TextView tvTrip;

	@NonNull
	public final TextView tvTripLabel;

	@NonNull
	public final TextView tvTripTag;

	@NonNull
	public final TextView tvUse;

	@NonNull
	public final TextView tvVirtualTours;

	@NonNull
	public final View v1;

	@NonNull
	public final View v2;

	@NonNull
	public final View vBottom;

	@NonNull
	public final View vCharger;

	@NonNull
	public final View vCheck;

	@NonNull
	public final View vLineMsg;

	@NonNull
	public final View vLock;

	@NonNull
	public final View vMapL;

	@NonNull
	public final View vMapL2;

	@NonNull
	public final View vSearch;

	@NonNull
	public final View vSound;

	@NonNull
	public final View vStart;

	@NonNull
	public final View vTem;

	/**
	 * mHomeViewModel is the bound HomeViewModel. It is protected so the concrete subclass can
	 * store it when setHomeViewModel is called, and it stays null until then. Layout expressions
	 * that read it run against whatever value was last stored.
	 */
	@Bindable
	protected HomeViewModel mHomeViewModel;

	/**
	 * mViewModel is the bound ControlViewModel, exposed through getViewModel and setViewModel.
	 * Like mHomeViewModel, it is null until its setter runs.
	 */
	@Bindable
	protected ControlViewModel mViewModel;

	/**
	 * The subclass passes every view it found in the inflated tree, in this exact parameter order,
	 * and each is stored in the field of the same name. Because many parameters share a type, such
	 * as the many ConstraintLayout or TextView arguments, swapping two of them still compiles but
	 * wires the wrong view to a field. _localFieldCount tells ViewDataBinding how many observable
	 * fields to track for this binding.
	 */
	protected FragmentControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
			LinearLayout LLModeQgj, Banner banner, ConstraintLayout clAddIntelligenceControl,
			ConstraintLayout clBleBg, ConstraintLayout clCamera, ConstraintLayout clCon,
			ConstraintLayout clContent, ConstraintLayout clControl1, ConstraintLayout clControl2,
			ConstraintLayout clEsConnected, ConstraintLayout clEsDisconnect, ConstraintLayout clEsDisconnecting,
			ConstraintLayout clHistroyEvbikeBg, ConstraintLayout clLocationEvbikeBg, ConstraintLayout clNfcBg,
			ConstraintLayout clRechargeEvbikeBg, ConstraintLayout clSettingsEvbikeBg, ConstraintLayout clSq,
			ConstraintLayout clSqMap, ConstraintLayout clSqWifiBle, TextView connectedNav, TextView desBle,
			TextView desWifi, FrameLayout fragmentContainer, Guideline gh050, Guideline gh060,
			Guideline gh065, Guideline gl050, Guideline glCamera050, Guideline glH050,
			Guideline glHistroy050, Guideline glV040, Guideline glvBle050, Guideline glvControl50,
			Guideline glvNfc050, Guideline glvRecharge050, Guideline glvSettings33, Guideline glvSettings66,
			Guideline glvvBle035, Guideline glvvNfc035, Guideline glvvRecharge035, Guideline guideline5,
			ImageView iv2, ImageView ivBattery, LinearLayout ivBatteryFull,
			LinearLayout ivBatteryStaute, ImageView ivBg, ImageView ivBle, ImageView ivBleBb,
			ImageView ivBleQgj, ImageView ivCameraBg, View ivCancel, ImageView ivConnect,
			ImageView ivConnecting, ImageView ivContent, ImageView ivControlFind, ImageView ivControlLock,
			ImageView ivControlStartDrwBg, ImageView ivControlStopDrwBg, ImageView ivEvbike,
			ImageView ivHelpCamera, ImageView ivHelpEs, ImageView ivHistroyBg, ImageView ivIsHm,
			ImageView ivLocationImg, ImageView ivLogo, ImageView ivMapBg, ConstraintLayout ivMapEs,
			ImageView ivMode, ImageView ivModeQgj, ImageView ivNav, ImageView ivNfcBg, ImageView ivQuickEdit,
			ImageView ivSoundEffectsSet, ImageView ivSoundEffectsSetQgj, ImageView ivSoundShare,
			ImageView ivTdAndCd, ImageView ivTipControlMascot, LottieAnimationView lavControlChair,
			LottieAnimationView lavControlFind, LottieAnimationView lavControlLock,
			LottieAnimationView lavControlLockTip, LottieAnimationView lavControlStart,
			LottieAnimationView lavControlStartLoad, LottieAnimationView lavControlStop,
			LottieAnimationView lavControlStopLoad, LottieAnimationView lavDataExpira,
			LottieAnimationView lavDisconnectingEcplise, LottieAnimationView lavIvConnecting,
			LinearLayout llBle, LinearLayout llBleBb, LinearLayout llBleQgj, LinearLayout llDesConnected,
			ConstraintLayout llSqCheck, LinearLayout llSqCheckPermission, LinearLayout llSqInit,
			LinearLayout llTvDisconnectDes, LottieAnimationView ltBattery, MapView mapLocation,
			NestedScrollView nsvContent, LinearLayout sqBle, TextView sqDes, LinearLayout sqWifi,
			SmartRefreshLayout srlList, SlideViewStart svStart, SlideViewStop svStop, TextView tvBattery,
			TextView tvBatteryLabel, TextView tvBatteryTag, TextView tvBindCar, TextView tvBindCarHelp,
			TextView tvBindCarName, TextView tvBindContent, TextView tvBle, TextView tvBleBb,
			TextView tvBleBtn, TextView tvBleQgj, TextView tvBleTip, TextView tvBleTipRm,
			TextView tvCameraL, LinearLayout tvCameraTip, TextView tvCanAdd, TextView tvCanAddTip,
			TextView tvConnect, TextView tvControlFind, TextView tvControlLock, TextView tvDisconnectDes,
			TextView tvDisconnectTittle, TextView tvDisconnectingDes, TextView tvDisconnectingEcplise,
			TextView tvDisconnectingTittle, TextView tvEvbikeSelect, TextView tvHistroyC,
			TextView tvHistroyL, TextView tvHistroyR, TextView tvHistroyTip, ImageView tvLimit,
			TextView tvLine, TextView tvLocationText, TextView tvLocationTip, TextView tvMileageTip,
			ImageView tvMore, ImageView tvMsg, TextView tvNfcTip, TextView tvNfcTipRm,
			TextView tvPowerTip, TextView tvQgjHidOpen, TextView tvRechargeBtn, TextView tvRechargeTip,
			TextView tvRechargeTipRm, TextView tvSettingsEvbikeEl, TextView tvSettingsEvbikeSetting,
			TextView tvSettingsEvbikeShare, TextView tvSettingsTip, TextView tvTime, TextView tvTipControl,
			TextView tvTrip, TextView tvTripLabel, TextView tvTripTag, TextView tvUse,
			TextView tvVirtualTours, View v1, View v2, View vBottom, View vCharger, View vCheck,
			View vLineMsg, View vLock, View vMapL, View vMapL2, View vSearch, View vSound,
			View vStart, View vTem) {
		// The super call must come before the field assignments, as Java requires. It registers
		// the root view and the binding component with ViewDataBinding before any view reference
		// is set.
		super(_bindingComponent, _root, _localFieldCount);
		this.LLModeQgj = LLModeQgj;
		this.banner = banner;
		this.clAddIntelligenceControl = clAddIntelligenceControl;
		this.clBleBg = clBleBg;
		this.clCamera = clCamera;
		this.clCon = clCon;
		this.clContent = clContent;
		this.clControl1 = clControl1;
		this.clControl2 = clControl2;
		this.clEsConnected = clEsConnected;
		this.clEsDisconnect = clEsDisconnect;
		this.clEsDisconnecting = clEsDisconnecting;
		this.clHistroyEvbikeBg = clHistroyEvbikeBg;
		this.clLocationEvbikeBg = clLocationEvbikeBg;
		this.clNfcBg = clNfcBg;
		this.clRechargeEvbikeBg = clRechargeEvbikeBg;
		this.clSettingsEvbikeBg = clSettingsEvbikeBg;
		this.clSq = clSq;
		this.clSqMap = clSqMap;
		this.clSqWifiBle = clSqWifiBle;
		this.connectedNav = connectedNav;
		this.desBle = desBle;
		this.desWifi = desWifi;
		this.fragmentContainer = fragmentContainer;
		this.gh050 = gh050;
		this.gh060 = gh060;
		this.gh065 = gh065;
		this.gl050 = gl050;
		this.glCamera050 = glCamera050;
		this.glH050 = glH050;
		this.glHistroy050 = glHistroy050;
		this.glV040 = glV040;
		this.glvBle050 = glvBle050;
		this.glvControl50 = glvControl50;
		this.glvNfc050 = glvNfc050;
		this.glvRecharge050 = glvRecharge050;
		this.glvSettings33 = glvSettings33;
		this.glvSettings66 = glvSettings66;
		this.glvvBle035 = glvvBle035;
		this.glvvNfc035 = glvvNfc035;
		this.glvvRecharge035 = glvvRecharge035;
		this.guideline5 = guideline5;
		this.iv2 = iv2;
		this.ivBattery = ivBattery;
		this.ivBatteryFull = ivBatteryFull;
		this.ivBatteryStaute = ivBatteryStaute;
		this.ivBg = ivBg;
		this.ivBle = ivBle;
		this.ivBleBb = ivBleBb;
		this.ivBleQgj = ivBleQgj;
		this.ivCameraBg = ivCameraBg;
		this.ivCancel = ivCancel;
		this.ivConnect = ivConnect;
		this.ivConnecting = ivConnecting;
		this.ivContent = ivContent;
		this.ivControlFind = ivControlFind;
		this.ivControlLock = ivControlLock;
		this.ivControlStartDrwBg = ivControlStartDrwBg;
		this.ivControlStopDrwBg = ivControlStopDrwBg;
		this.ivEvbike = ivEvbike;
		this.ivHelpCamera = ivHelpCamera;
		this.ivHelpEs = ivHelpEs;
		this.ivHistroyBg = ivHistroyBg;
		this.ivIsHm = ivIsHm;
		this.ivLocationImg = ivLocationImg;
		this.ivLogo = ivLogo;
		this.ivMapBg = ivMapBg;
		this.ivMapEs = ivMapEs;
		this.ivMode = ivMode;
		this.ivModeQgj = ivModeQgj;
		this.ivNav = ivNav;
		this.ivNfcBg = ivNfcBg;
		this.ivQuickEdit = ivQuickEdit;
		this.ivSoundEffectsSet = ivSoundEffectsSet;
		this.ivSoundEffectsSetQgj = ivSoundEffectsSetQgj;
		this.ivSoundShare = ivSoundShare;
		this.ivTdAndCd = ivTdAndCd;
		this.ivTipControlMascot = ivTipControlMascot;
		this.lavControlChair = lavControlChair;
		this.lavControlFind = lavControlFind;
		this.lavControlLock = lavControlLock;
		this.lavControlLockTip = lavControlLockTip;
		this.lavControlStart = lavControlStart;
		this.lavControlStartLoad = lavControlStartLoad;
		this.lavControlStop = lavControlStop;
		this.lavControlStopLoad = lavControlStopLoad;
		this.lavDataExpira = lavDataExpira;
		this.lavDisconnectingEcplise = lavDisconnectingEcplise;
		this.lavIvConnecting = lavIvConnecting;
		this.llBle = llBle;
		this.llBleBb = llBleBb;
		this.llBleQgj = llBleQgj;
		this.llDesConnected = llDesConnected;
		this.llSqCheck = llSqCheck;
		this.llSqCheckPermission = llSqCheckPermission;
		this.llSqInit = llSqInit;
		this.llTvDisconnectDes = llTvDisconnectDes;
		this.ltBattery = ltBattery;
		this.mapLocation = mapLocation;
		this.nsvContent = nsvContent;
		this.sqBle = sqBle;
		this.sqDes = sqDes;
		this.sqWifi = sqWifi;
		this.srlList = srlList;
		this.svStart = svStart;
		this.svStop = svStop;
		this.tvBattery = tvBattery;
		this.tvBatteryLabel = tvBatteryLabel;
		this.tvBatteryTag = tvBatteryTag;
		this.tvBindCar = tvBindCar;
		this.tvBindCarHelp = tvBindCarHelp;
		this.tvBindCarName = tvBindCarName;
		this.tvBindContent = tvBindContent;
		this.tvBle = tvBle;
		this.tvBleBb = tvBleBb;
		this.tvBleBtn = tvBleBtn;
		this.tvBleQgj = tvBleQgj;
		this.tvBleTip = tvBleTip;
		this.tvBleTipRm = tvBleTipRm;
		this.tvCameraL = tvCameraL;
		this.tvCameraTip = tvCameraTip;
		this.tvCanAdd = tvCanAdd;
		this.tvCanAddTip = tvCanAddTip;
		this.tvConnect = tvConnect;
		this.tvControlFind = tvControlFind;
		this.tvControlLock = tvControlLock;
		this.tvDisconnectDes = tvDisconnectDes;
		this.tvDisconnectTittle = tvDisconnectTittle;
		this.tvDisconnectingDes = tvDisconnectingDes;
		this.tvDisconnectingEcplise = tvDisconnectingEcplise;
		this.tvDisconnectingTittle = tvDisconnectingTittle;
		this.tvEvbikeSelect = tvEvbikeSelect;
		this.tvHistroyC = tvHistroyC;
		this.tvHistroyL = tvHistroyL;
		this.tvHistroyR = tvHistroyR;
		this.tvHistroyTip = tvHistroyTip;
		this.tvLimit = tvLimit;
		this.tvLine = tvLine;
		this.tvLocationText = tvLocationText;
		this.tvLocationTip = tvLocationTip;
		this.tvMileageTip = tvMileageTip;
		this.tvMore = tvMore;
		this.tvMsg = tvMsg;
		this.tvNfcTip = tvNfcTip;
		this.tvNfcTipRm = tvNfcTipRm;
		this.tvPowerTip = tvPowerTip;
		this.tvQgjHidOpen = tvQgjHidOpen;
		this.tvRechargeBtn = tvRechargeBtn;
		this.tvRechargeTip = tvRechargeTip;
		this.tvRechargeTipRm = tvRechargeTipRm;
		this.tvSettingsEvbikeEl = tvSettingsEvbikeEl;
		this.tvSettingsEvbikeSetting = tvSettingsEvbikeSetting;
		this.tvSettingsEvbikeShare = tvSettingsEvbikeShare;
		this.tvSettingsTip = tvSettingsTip;
		this.tvTime = tvTime;
		this.tvTipControl = tvTipControl;
		this.tvTrip = tvTrip;
		this.tvTripLabel = tvTripLabel;
		this.tvTripTag = tvTripTag;
		this.tvUse = tvUse;
		this.tvVirtualTours = tvVirtualTours;
		this.v1 = v1;
		this.v2 = v2;
		this.vBottom = vBottom;
		this.vCharger = vCharger;
		this.vCheck = vCheck;
		this.vLineMsg = vLineMsg;
		this.vLock = vLock;
		this.vMapL = vMapL;
		this.vMapL2 = vMapL2;
		this.vSearch = vSearch;
		this.vSound = vSound;
		this.vStart = vStart;
		this.vTem = vTem;
	}

	/**
	 * Inflates without a parent by delegating to the two-argument overload with the default
	 * component. The result therefore has no parent layout params, and the caller must attach its
	 * root view itself.
	 */
	@NonNull
	public static FragmentControlBinding inflate(@NonNull LayoutInflater inflater) {
		// getDefaultComponent returns the component set on DataBindingUtil. If none was set, the
		// binding is built with a null component.
		return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	/**
	 * This is the usual entry point from Fragment.onCreateView. root supplies the layout params
	 * for the root view, and attachToRoot chooses whether the view is also added to root. For a
	 * fragment, attachToRoot is normally false because the fragment manager adds the view itself.
	 */
	@NonNull
	public static FragmentControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Only the binding component is filled in here. root and attachToRoot pass through
		// unchanged to the four-argument overload.
		return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	/**
	 * This overload lets a caller pick an explicit binding component. It is deprecated in favour
	 * of DataBindingUtil.inflate with a component.
	 */
	@NonNull
	@Deprecated
	public static FragmentControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot, @Nullable Object component) {
		// inflateInternal inflates R.layout.fragment_control and returns the binding that matches
		// it, cast to this type. If root is null, attachToRoot has no effect and the root view
		// gets no layout params from a parent.
		return ViewDataBinding.<FragmentControlBinding>inflateInternal(inflater, R.layout.fragment_control, root, attachToRoot, component);
	}

	/**
	 * Component-taking overload without a parent. It is also deprecated.
	 */
	@NonNull
	@Deprecated
	public static FragmentControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// The fixed null root and false attachToRoot make this overload match the first inflate
		// overload, differing only in which component is used.
		return ViewDataBinding.<FragmentControlBinding>inflateInternal(inflater, R.layout.fragment_control, null, false, component);
	}

	/**
	 * Creates a binding for a view tree that has already been inflated, for example the view
	 * passed to Fragment.onViewCreated. It delegates with the default component. view must be the
	 * root of a fragment_control inflation, since the returned binding is tied to that layout id.
	 */
	public static FragmentControlBinding bind(@NonNull View view) {
		return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FragmentControlBinding bind(@NonNull View view, @Nullable Object component) {
		// The protected static ViewDataBinding.bind returns a ViewDataBinding for the given layout
		// id. The cast to FragmentControlBinding holds because that id maps to this binding type.
		return (FragmentControlBinding)bind(component, view, R.layout.fragment_control);
	}

	/**
	 * Returns the HomeViewModel last passed to setHomeViewModel. It returns null before the first
	 * call or after a null was set, so callers must check for null.
	 */
	@Nullable
	public HomeViewModel getHomeViewModel() {
		// The field is read directly, with no copy and no synchronization. A read from another
		// thread may not see a value set on the main thread.
		return mHomeViewModel;
	}

	/**
	 * Returns the ControlViewModel last passed to setViewModel. Like getHomeViewModel, it returns
	 * null until a value is set.
	 */
	@Nullable
	public ControlViewModel getViewModel() {
		return mViewModel;
	}

	/**
	 * Implemented by the concrete subclass, which is expected to store the value in
	 * mHomeViewModel. null is accepted. Call it after inflate or bind, because a new binding
	 * starts with both view models unset.
	 */
	public abstract void setHomeViewModel(@Nullable HomeViewModel homeViewModel);

	/**
	 * Implemented by the concrete subclass for mViewModel. null is accepted here too, and a caller
	 * that sets only one of the two view models leaves the other one null.
	 */
	public abstract void setViewModel(@Nullable ControlViewModel viewModel);
}
