/*
 * Concrete binding for the activity_sqlist_peeling layout. The public constructor collects 46
 * views into an array and hands them to the parent constructor, creates nine click listeners
 * carrying source ids 1 to 9, and then calls invalidateAll. executeBindings acts only on the
 * full-invalidate bit, and on that pass it attaches the nine listeners to their views. A click
 * reaches _internalCallbackOnClick, which reads the current view model and click proxy and
 * dispatches on the source id. A null target makes a click a no-op. Setting either variable marks
 * a dirty bit and requests a rebind, but executeBindings changes no views for those bits.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;

/**
 * Implementing Listener lets each OnClickListener built in the constructor call back into
 * _internalCallbackOnClick with its own source id.
 */
public class ActivitySqlistPeelingBindingImpl extends ActivitySqlistPeelingBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots 10 to 45; slots 0 to 9 are filled from the views' binding
        // tags (the root plus the nine clickable views).
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 10 (cl_title_) is passed to the parent as clTitle, and slot 12 (cl_title) is passed
        // as clTitle1.
        sViewsWithIds.put(R.id.cl_title_, 10);
        sViewsWithIds.put(R.id.iv_back, 11);
        sViewsWithIds.put(R.id.cl_title, 12);
        sViewsWithIds.put(R.id.type_peel, 13);
        sViewsWithIds.put(R.id.index_peel, 14);
        sViewsWithIds.put(R.id.type_wallpaper, 15);
        sViewsWithIds.put(R.id.index_wallpaper, 16);
        sViewsWithIds.put(R.id.cl_peel, 17);
        sViewsWithIds.put(R.id.clmine, 18);
        sViewsWithIds.put(R.id.minepeel, 19);
        sViewsWithIds.put(R.id.tvall, 20);
        sViewsWithIds.put(R.id.rightMine, 21);
        sViewsWithIds.put(R.id.mine_list, 22);
        sViewsWithIds.put(R.id.rv_mine_list, 23);
        sViewsWithIds.put(R.id.v_l, 24);
        sViewsWithIds.put(R.id.cl_all, 25);
        sViewsWithIds.put(R.id.allpeel, 26);
        sViewsWithIds.put(R.id.all_list, 27);
        sViewsWithIds.put(R.id.rv_all_list, 28);
        sViewsWithIds.put(R.id.all_v_l, 29);
        sViewsWithIds.put(R.id.iv_nor, 30);
        sViewsWithIds.put(R.id.tv_nor, 31);
        sViewsWithIds.put(R.id.cl_wallpaper_view, 32);
        sViewsWithIds.put(R.id.clminewallpaper, 33);
        sViewsWithIds.put(R.id.minewallpaper, 34);
        sViewsWithIds.put(R.id.tvallwallpaper, 35);
        sViewsWithIds.put(R.id.rightMinewallpaper, 36);
        sViewsWithIds.put(R.id.mine_list_wallpaper, 37);
        sViewsWithIds.put(R.id.rv_mine_list_wallpaper, 38);
        sViewsWithIds.put(R.id.v_l_wallpaper, 39);
        sViewsWithIds.put(R.id.cl_wallpaper, 40);
        sViewsWithIds.put(R.id.allwallpaper, 41);
        sViewsWithIds.put(R.id.all_wallpaper_list, 42);
        sViewsWithIds.put(R.id.rv_all_wallpaper, 43);
        sViewsWithIds.put(R.id.iv_wallpaper_nor, 44);
        sViewsWithIds.put(R.id.tv_wallpaper_nor, 45);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback677;
    /**
     * The number in a field name is its source id plus 669; mCallback673 carries source 4 and is
     * attached to peelOne.
     */
    private final android.view.View.OnClickListener mCallback673;
    private final android.view.View.OnClickListener mCallback678;
    private final android.view.View.OnClickListener mCallback674;
    private final android.view.View.OnClickListener mCallback670;
    private final android.view.View.OnClickListener mCallback675;
    private final android.view.View.OnClickListener mCallback671;
    private final android.view.View.OnClickListener mCallback676;
    private final android.view.View.OnClickListener mCallback672;

    /**
     * 46 is the size of the bindings array, covering slots 0 through 45 as mapped by the tags and
     * sViewsWithIds.
     */
    public ActivitySqlistPeelingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 local observable fields, which matches onFieldChange never handling a change.
     */
    private ActivitySqlistPeelingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the parent constructor exactly; for example, slot 2
        // becomes llPeel and slot 1 becomes tvSearchSelectType.
        super(bindingComponent, root, 0
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[27]
            , (android.view.View) bindings[29]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[42]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[16]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[22]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[37]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[43]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[39]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the binding tags that the tag pass used to locate these views, so those tags do
        // not stay on the views.
        this.llPeel.setTag(null);
        this.llWallpaper.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.peelOne.setTag(null);
        this.peelThree.setTag(null);
        this.peelTwo.setTag(null);
        this.tvSearchSelectType.setTag(null);
        this.wallpaperOne.setTag(null);
        this.wallpaperThree.setTag(null);
        this.wallpaperTwo.setTag(null);
        // Stores this binding on the root so the data-binding library can find it from the view
        // later.
        setRootTag(root);
        // listeners
        mCallback677 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 8);
        mCallback673 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        mCallback678 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 9);
        mCallback674 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 5);
        // Source 1 is attached to tvSearchSelectType and is routed to the view model rather than
        // the click proxy.
        mCallback670 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallback675 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 6);
        mCallback671 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallback676 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 7);
        mCallback672 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        // Schedules the first binding pass, which is the pass that attaches every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns the bit rather than OR-ing it in, so pending 0x1 and 0x2 bits are dropped; 0x4
        // is the only bit executeBindings acts on.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also reports true for the field's initial all-ones value, before invalidateAll
            // overwrites it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 23 and 114 select click and viewModel, as the calls show; any other id returns
        // false and leaves state unchanged.
        if (23 == variableId) {
            // A value of the wrong type fails this cast with a ClassCastException.
            setClick((com.velritra.run.intelligence.model.home.activity.SQpeelingActivity.ProxyClick) variable);
        }
        else if (114 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.home.activity.SqpeelingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.velritra.run.intelligence.model.home.activity.SQpeelingActivity.ProxyClick Click) {
        // Click handlers read mClick at the moment of the click, so a new proxy takes effect
        // immediately even though no view is rebound for bit 0x1.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the click variable changed, using the same id
        // that setVariable accepts.
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.home.activity.SqpeelingViewModel ViewModel) {
        // As with the click proxy, case 1 reads this field when the click happens, so the new
        // value applies to the next tap.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observable field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass and those bits are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velritra.run.intelligence.model.home.activity.SQpeelingActivity.ProxyClick Click = mClick;
        com.velritra.run.intelligence.model.home.activity.SqpeelingViewModel ViewModel = mViewModel;
        // Listeners are attached only on a full invalidate; setting click or viewModel does not
        // reattach them.
        if ((dirtyFlags & 0x4L) != 0) {
            this.llPeel.setOnClickListener(mCallback671);
            this.llWallpaper.setOnClickListener(mCallback672);
            this.peelOne.setOnClickListener(mCallback673);
            this.peelThree.setOnClickListener(mCallback675);
            this.peelTwo.setOnClickListener(mCallback674);
            this.tvSearchSelectType.setOnClickListener(mCallback670);
            this.wallpaperOne.setOnClickListener(mCallback676);
            this.wallpaperThree.setOnClickListener(mCallback678);
            this.wallpaperTwo.setOnClickListener(mCallback677);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // ViewModel
        com.velritra.run.intelligence.model.home.activity.SqpeelingViewModel ViewModel = mViewModel;
        // Click
        com.velritra.run.intelligence.model.home.activity.SQpeelingActivity.ProxyClick Click = mClick;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Dispatches on the source id of the listener that fired. For example, a tap on peelTwo
        // fires mCallback674 with source 5 and calls selectPeelType("new", 1).
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    ViewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source 2 comes from llPeel and passes show type 0; source 3 comes from llWallpaper
            // and passes 1.
            case 2: {
                // Click  != null
                boolean ClickJavaLangObjectNull = false;

                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {

                    Click.selectShowType(0);
                }
                break;
            }
            case 3: {
                // Click  != null
                boolean ClickJavaLangObjectNull = false;

                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {

                    Click.selectShowType(1);
                }
                break;
            }
            // Sources 4 to 6 come from peelOne, peelTwo and peelThree, and each pairs a sort key
            // with an index from 0 to 2 in that order.
            case 4: {
                // Click  != null
                boolean ClickJavaLangObjectNull = false;

                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {

                    Click.selectPeelType("comprehensive", 0);
                }
                break;
            }
            case 5: {
                // Click  != null
                boolean ClickJavaLangObjectNull = false;

                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {

                    Click.selectPeelType("new", 1);
                }
                break;
            }
            case 6: {
                // Click  != null
                boolean ClickJavaLangObjectNull = false;

                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {

                    Click.selectPeelType("recommend", 2);
                }
                break;
            }
            // Sources 7 to 9 come from wallpaperOne, wallpaperTwo and wallpaperThree, which use
            // the same key and index pairs as the peel buttons.
            case 7: {
                // Click  != null
                boolean ClickJavaLangObjectNull = false;

                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {

                    Click.selectWallpaperSearchType("comprehensive", 0);
                }
                break;
            }
            case 8: {
                // Click  != null
                boolean ClickJavaLangObjectNull = false;

                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {

                    Click.selectWallpaperSearchType("new", 1);
                }
                break;
            }
            case 9: {
                // Click  != null
                boolean ClickJavaLangObjectNull = false;

                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {

                    Click.selectWallpaperSearchType("recommend", 2);
                }
                // If no click proxy has been set, each case from 2 to 9 drops the tap silently.
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Click
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
