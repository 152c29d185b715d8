/*
 * Binds activity_sq_manager so that taps on 18 of its views call methods of a
 * SqManagerActivity.ProxyClick. Construction maps the layout into a 33-slot array and casts the
 * slots into the base-class fields. It then creates one click listener per tappable view, each
 * with a fixed source id, and calls invalidateAll so the first executeBindings attaches them. A
 * tap reaches _internalCallbackOnClick, which reads the current mClick and calls the matching
 * method, or does nothing while mClick is null. The bits in mDirtyFlags are shared between the
 * setters and the binding pass, and each method that touches them does so under the object's lock.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

/**
 * Implements the callback Listener so that every listener built with this instance hands its
 * source id back to _internalCallbackOnClick.
 */
public class ActivitySqManagerBindingImpl extends ActivitySqManagerBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Places views found only by their id into slots 19 to 32. Slots 0 to 18 hold the views
     * located through their layout tags, which are the ones whose tags are cleared in the
     * constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, R.id.cl_top lands in slot 19, which the private constructor casts into
        // clTop.
        sViewsWithIds.put(R.id.cl_top, 19);
        sViewsWithIds.put(R.id.cl_title, 20);
        sViewsWithIds.put(R.id.tl_tab, 21);
        sViewsWithIds.put(R.id.gl_camera_050, 22);
        sViewsWithIds.put(R.id.iv_camera_bg, 23);
        sViewsWithIds.put(R.id.tv_camera_tip, 24);
        sViewsWithIds.put(R.id.tv_connect, 25);
        sViewsWithIds.put(R.id.tv_connect_desc, 26);
        sViewsWithIds.put(R.id.tv_go, 27);
        sViewsWithIds.put(R.id.cl_camera_1, 28);
        sViewsWithIds.put(R.id.tv_device, 29);
        sViewsWithIds.put(R.id.icon_device, 30);
        sViewsWithIds.put(R.id.tv_describe, 31);
        sViewsWithIds.put(R.id.tv_describe_go, 32);
    }
    /**
     * Each callback field holds one listener created in the constructor with a source id from 1 to
     * 18, for example mCallback665 with id 18 and mCallback648 with id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback665;
    @Nullable
    private final android.view.View.OnClickListener mCallback657;
    @Nullable
    private final android.view.View.OnClickListener mCallback661;
    @Nullable
    private final android.view.View.OnClickListener mCallback653;
    @Nullable
    private final android.view.View.OnClickListener mCallback649;
    @Nullable
    private final android.view.View.OnClickListener mCallback654;
    @Nullable
    private final android.view.View.OnClickListener mCallback650;
    @Nullable
    private final android.view.View.OnClickListener mCallback662;
    @Nullable
    private final android.view.View.OnClickListener mCallback658;
    @Nullable
    private final android.view.View.OnClickListener mCallback655;
    @Nullable
    private final android.view.View.OnClickListener mCallback651;
    @Nullable
    private final android.view.View.OnClickListener mCallback663;
    @Nullable
    private final android.view.View.OnClickListener mCallback659;
    @Nullable
    private final android.view.View.OnClickListener mCallback656;
    @Nullable
    private final android.view.View.OnClickListener mCallback652;
    @Nullable
    private final android.view.View.OnClickListener mCallback664;
    @Nullable
    private final android.view.View.OnClickListener mCallback660;
    @Nullable
    private final android.view.View.OnClickListener mCallback648;

    /**
     * Passes 33 as the slot count, one slot per view field of the base class. mapBindings returns
     * the filled array, which the private constructor then casts.
     */
    public ActivitySqManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 passed as local field count means no observable object is watched. Each cast must
     * match the real view type in the layout, or construction throws ClassCastException.
     */
    private ActivitySqManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        // These 19 calls cover exactly the tag-located views in slots 0 to 18, clearing their tags
        // once the views are held in fields.
        this.clCamera.setTag(null);
        this.clDescribe.setTag(null);
        this.iconCheck.setTag(null);
        this.iconMap.setTag(null);
        this.ivBack.setTag(null);
        this.ivCheck.setTag(null);
        this.ivDevice.setTag(null);
        this.ivMap.setTag(null);
        this.settingDevice.setTag(null);
        this.settingMessage.setTag(null);
        this.srlList.setTag(null);
        this.tvCheck.setTag(null);
        this.tvCheckNotice.setTag(null);
        this.tvFirmware.setTag(null);
        this.tvFirmwareGo.setTag(null);
        this.tvFirmwareTip.setTag(null);
        this.tvMap.setTag(null);
        this.tvVideo.setTag(null);
        this.tvVideoGo.setTag(null);
        // Associates this binding with the root view, so the binding can later be retrieved from
        // that view.
        setRootTag(root);
        // listeners
        mCallback665 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 18);
        // Each source id equals the array slot of the view that executeBindings gives the
        // listener. For example, tvCheck sits in slot 10 and receives mCallback657, built here
        // with id 10.
        mCallback657 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 10);
        mCallback661 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 14);
        mCallback653 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 6);
        mCallback649 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallback654 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 7);
        mCallback650 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        mCallback662 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 15);
        mCallback658 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 11);
        mCallback655 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 8);
        mCallback651 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        mCallback663 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 16);
        mCallback659 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 12);
        mCallback656 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 9);
        mCallback652 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 5);
        mCallback664 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 17);
        mCallback660 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 13);
        mCallback648 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        // Comes after every listener field is assigned, so the pass it requests finds them all. It
        // also replaces the all-ones starting value of mDirtyFlags with 0x4 alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. Bit 0x4 makes executeBindings re-attach every listener, which
        // covers anything a pending 0x1 would have asked for.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, for example a 0x1 left by setClick before its pass has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false, so a caller setting variables by id learns that this layout
        // has no such variable. A value of the wrong type for a known id fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        // 23: click, 106: viewModel
        if (23 == variableId) {
            setClick((com.velritra.run.intelligence.sqsdk.SqManagerActivity.ProxyClick) variable);
        }
        else if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.sqsdk.SqsettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.velritra.run.intelligence.sqsdk.SqManagerActivity.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.sqsdk.SqsettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velritra.run.intelligence.sqsdk.SqManagerActivity.ProxyClick click = mClick;
        // Only bit 0x4, set by invalidateAll, attaches listeners. A pass caused by setClick alone
        // (0x1) changes no view.
        if ((dirtyFlags & 0x4L) != 0) {

            // Several views share an action. clCamera reaches deviceConnect through id 4, while
            // ivDevice (id 5) and settingDevice (id 3) both reach deviceSetting.
            this.clCamera.setOnClickListener(mCallback651);
            this.clDescribe.setOnClickListener(mCallback665);
            this.iconCheck.setOnClickListener(mCallback659);
            this.iconMap.setOnClickListener(mCallback655);
            // ivBack is the only view with id 1, so it is the only way to reach back.
            this.ivBack.setOnClickListener(mCallback648);
            this.ivCheck.setOnClickListener(mCallback656);
            this.ivDevice.setOnClickListener(mCallback652);
            this.ivMap.setOnClickListener(mCallback653);
            this.settingDevice.setOnClickListener(mCallback650);
            this.settingMessage.setOnClickListener(mCallback649);
            // tvCheck (10), tvCheckNotice (11), ivCheck (9) and iconCheck (12) all end in
            // checkPro.
            this.tvCheck.setOnClickListener(mCallback657);
            this.tvCheckNotice.setOnClickListener(mCallback658);
            // tvFirmware (13), tvFirmwareTip (14) and tvFirmwareGo (15) all end in checkUpdate.
            this.tvFirmware.setOnClickListener(mCallback660);
            this.tvFirmwareGo.setOnClickListener(mCallback662);
            this.tvFirmwareTip.setOnClickListener(mCallback661);
            this.tvMap.setOnClickListener(mCallback654);
            // tvVideo (16) and tvVideoGo (17) both end in getVideo.
            this.tvVideo.setOnClickListener(mCallback663);
            this.tvVideoGo.setOnClickListener(mCallback664);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids map to actions as follows: 1 back, 2 settingMessage, 3 and 5 deviceSetting, 4
        // deviceConnect, 6 to 8 sqNav, 9 to 12 checkPro, 13 to 15 checkUpdate, 16 and 17 getVideo,
        // 18 shortCut. Any other id falls through and does nothing.
        switch(sourceId) {
            case 13: {
                // click
                com.velritra.run.intelligence.sqsdk.SqManagerActivity.ProxyClick click = mClick;
                // click != null
                boolean ClickJavaLangObjectNull = false;



                ClickJavaLangObjectNull = (click) != (null);
                if (ClickJavaLangObjectNull) {


                    // Example: tvFirmware was given mCallback660 with id 13, so a tap on it
                    // arrives here.
                    click.checkUpdate();
                }
                break;
            }
            case 6: {
                // click != null
                boolean ClickJavaLangObjectNull = false;
                // click
                com.velritra.run.intelligence.sqsdk.SqManagerActivity.ProxyClick click = mClick;



                ClickJavaLangObjectNull = (click) != (null);
                if (ClickJavaLangObjectNull) {


                    // Id 6 comes from ivMap; ids 7 (tvMap) and 8 (iconMap) reach the same sqNav
                    // call.
                    click.sqNav();
                }
                break;
            }
            case 14: {
                // click != null
                boolean ClickJavaLangObjectNull = false;
                // click
                com.velritra.run.intelligence.sqsdk.SqManagerActivity.ProxyClick click = mClick;



                ClickJavaLangObjectNull = (click) != (null);
                if (ClickJavaLangObjectNull) {


                    click.checkUpdate();
                }
                break;
            }
            case 17: {
                // click != null
                boolean ClickJavaLangObjectNull = false;
                // click
                com.velritra.run.intelligence.sqsdk.SqManagerActivity.ProxyClick click = mClick;



                ClickJavaLangObjectNull = (click) != (null);
                if (ClickJavaLangObjectNull) {


                    click.getVideo();
                }
                break;
            }
            case 11: {
                // click
                com.velritra.run.intelligence.sqsdk.SqManagerActivity.ProxyClick click = mClick;
                // click != null
                boolean ClickJavaLangObjectNull = false;



                ClickJavaLangObjectNull = (click) != (null);
                if (ClickJavaLangObjectNull) {


                    click.checkPro();
                }
                break;
            }
            case 16: {
                // click
                com.velritra.run.intelligence.sqsdk.SqManagerActivity.ProxyClick click = mClick;
                // click != null
                boolean ClickJavaLangObjectNull = false;



                ClickJavaLangObjectNull = (click) != (null);
                if (ClickJavaLangObjectNull) {


                    click.getVideo();
                }
                break;
            }
            case 7: {
                // click != null
                boolean ClickJavaLangObjectNull = false;
                // click
                com.velritra.run.intelligence.sqsdk.SqManagerActivity.ProxyClick click = mClick;



                ClickJavaLangObjectNull = (click) != (null);
                if (ClickJavaLangObjectNull) {


                    click.sqNav();
                }
                break;
            }
            case 10: {
                // click != null
                boolean ClickJavaLangObjectNull = false;
                // click
                com.velritra.run.intelligence.sqsdk.SqManagerActivity.ProxyClick click = mClick;



                ClickJavaLangObjectNull = (click) != (null);
                if (ClickJavaLangObjectNull) {


                    click.checkPro();
                }
                break;
            }
            case 18: {
                // click != null
                boolean ClickJavaLangObjectNull = false;
                // click
                com.velritra.run.intelligence.sqsdk.SqManagerActivity.ProxyClick click = mClick;



                ClickJavaLangObjectNull = (click) != (null);
                if (ClickJavaLangObjectNull) {


                    // Only clDescribe carries id 18, so it is the single path to shortCut.
                    click.shortCut();
                }
                break;
            }
            case 5: {
                // click
                com.velritra.run.intelligence.sqsdk.SqManagerActivity.ProxyClick click = mClick;
                // click != null
                boolean ClickJavaLangObjectNull = false;



                ClickJavaLangObjectNull = (click) != (null);
                if (ClickJavaLangObjectNull) {


                    click.deviceSetting();
                }
                break;
            }
            case 2: {
                // click != null
                boolean ClickJavaLangObjectNull = false;
                // click
                com.velritra.run.intelligence.sqsdk.SqManagerActivity.ProxyClick click = mClick;



                ClickJavaLangObjectNull = (click) != (null);
                if (ClickJavaLangObjectNull) {


                    // Only settingMessage carries id 2.
                    click.settingMessage();
                }
                break;
            }
            case 3: {
                // click
                com.velritra.run.intelligence.sqsdk.SqManagerActivity.ProxyClick click = mClick;
                // click != null
                boolean ClickJavaLangObjectNull = false;



                ClickJavaLangObjectNull = (click) != (null);
                if (ClickJavaLangObjectNull) {


                    click.deviceSetting();
                }
                break;
            }
            case 9: {
                // click
                com.velritra.run.intelligence.sqsdk.SqManagerActivity.ProxyClick click = mClick;
                // click != null
                boolean ClickJavaLangObjectNull = false;



                ClickJavaLangObjectNull = (click) != (null);
                if (ClickJavaLangObjectNull) {


                    click.checkPro();
                }
                break;
            }
            case 1: {
                // click != null
                boolean ClickJavaLangObjectNull = false;
                // click
                com.velritra.run.intelligence.sqsdk.SqManagerActivity.ProxyClick click = mClick;



                ClickJavaLangObjectNull = (click) != (null);
                if (ClickJavaLangObjectNull) {


                    click.back();
                }
                break;
            }
            case 4: {
                // click != null
                boolean ClickJavaLangObjectNull = false;
                // click
                com.velritra.run.intelligence.sqsdk.SqManagerActivity.ProxyClick click = mClick;



                ClickJavaLangObjectNull = (click) != (null);
                if (ClickJavaLangObjectNull) {


                    // Reached only from clCamera, whose slot and id are both 4.
                    click.deviceConnect();
                }
                break;
            }
            case 12: {
                // click
                com.velritra.run.intelligence.sqsdk.SqManagerActivity.ProxyClick click = mClick;
                // click != null
                boolean ClickJavaLangObjectNull = false;



                ClickJavaLangObjectNull = (click) != (null);
                if (ClickJavaLangObjectNull) {


                    click.checkPro();
                }
                break;
            }
            case 15: {
                // click != null
                boolean ClickJavaLangObjectNull = false;
                // click
                com.velritra.run.intelligence.sqsdk.SqManagerActivity.ProxyClick click = mClick;



                ClickJavaLangObjectNull = (click) != (null);
                if (ClickJavaLangObjectNull) {


                    click.checkUpdate();
                }
                break;
            }
            case 8: {
                // click
                com.velritra.run.intelligence.sqsdk.SqManagerActivity.ProxyClick click = mClick;
                // click != null
                boolean ClickJavaLangObjectNull = false;



                ClickJavaLangObjectNull = (click) != (null);
                if (ClickJavaLangObjectNull) {


                    click.sqNav();
                }
                break;
            }
        }
    }
    // 0x1L: click changed, 0x4L: all listeners need binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
