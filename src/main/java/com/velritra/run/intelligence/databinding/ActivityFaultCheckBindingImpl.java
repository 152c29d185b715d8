/*
 * Keeps a fault check screen's views in step with two inputs. A CheckBean supplies 28 status
 * values, and each one is sent through ViewAdapter to one clN container and its tvResN text. A
 * FaultCheckViewModel supplies 30 ObservableField<Integer> values: a countdown, a content
 * visibility type, and v1 to v28, which drive each row's skN, tvCN and tvResN views plus
 * clControl, clPower and ivLoad. Setters and change callbacks only set bits in mDirtyFlags and
 * request a rebind; executeBindings then takes those bits under the lock, re-reads just the inputs
 * they name and updates the affected views. Clicks on ivBack go to the view model's onClick.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.generated.callback.OnClickListener;

/**
 * The view fields, mBean and mViewModel are inherited from ActivityFaultCheckBinding and are not
 * declared here. Implementing OnClickListener.Listener lets the one click callback built in the
 * constructor route back into _internalCallbackOnClick.
 */
public class ActivityFaultCheckBindingImpl extends ActivityFaultCheckBinding implements OnClickListener.Listener {

    /**
     * Null tells mapBindings that this layout pulls in no other binding layouts, so every view is
     * found in this layout's own tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to fixed slots, 117 to 156, in the
     * array mapBindings fills. Every view that executeBindings writes to sits in a slot below 117,
     * with the root at slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private final android.view.View.OnClickListener mCallback150;

    /**
     * Holds the pending-update bits that executeBindings reads and clears. Bits 0 to 29 follow the
     * observable slots used by updateRegistration and onFieldChange: v15 is bit 0, cunDownNum is
     * bit 8 and v2 is bit 29. Bit 30 (0x40000000) marks a new bean, bit 31 (0x80000000) marks a
     * new view model and bit 32 (0x100000000) marks a full rebind. Starting at -1L sets every bit
     * until the constructor's invalidateAll replaces the value with bit 32 alone. Every read and
     * write holds the lock on this.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // The map starts empty and each put below adds one id-to-slot pair, 40 in all, one for
        // each slot from 117 to 156 with none skipped.
        sViewsWithIds = new SparseIntArray();
        // cl_title and lav_check take slots 117 and 118. The constructor hands both to the base
        // class, but no step in executeBindings writes to them.
        sViewsWithIds.put(R.id.cl_title, 117);
        sViewsWithIds.put(R.id.lav_check, 118);
        // The ids from tv_title_control to v_control_bot take slots 119 to 125. Of these, the tv_1
        // to tv_4 text views and the two plain views pass to the base class without any binding
        // here.
        sViewsWithIds.put(R.id.tv_title_control, 119);
        sViewsWithIds.put(R.id.v_control_top, 120);
        sViewsWithIds.put(R.id.tv_1, 121);
        sViewsWithIds.put(R.id.tv_2, 122);
        sViewsWithIds.put(R.id.tv_3, 123);
        sViewsWithIds.put(R.id.tv_4, 124);
        sViewsWithIds.put(R.id.v_control_bot, 125);
        // The ids from tv_power_title to v_power_bot fill the consecutive slots 126 to 142. Slots
        // 126 and 128 to 142 are passed to the base class, and none gets a binding in this class.
        sViewsWithIds.put(R.id.tv_power_title, 126);
        sViewsWithIds.put(R.id.v_power_top, 127);
        sViewsWithIds.put(R.id.tv_5, 128);
        sViewsWithIds.put(R.id.tv_6, 129);
        sViewsWithIds.put(R.id.tv_7, 130);
        sViewsWithIds.put(R.id.tv_8, 131);
        sViewsWithIds.put(R.id.tv_9, 132);
        sViewsWithIds.put(R.id.tv_10, 133);
        sViewsWithIds.put(R.id.tv_11, 134);
        sViewsWithIds.put(R.id.tv_12, 135);
        sViewsWithIds.put(R.id.tv_13, 136);
        sViewsWithIds.put(R.id.tv_14, 137);
        sViewsWithIds.put(R.id.tv_15, 138);
        sViewsWithIds.put(R.id.tv_16, 139);
        sViewsWithIds.put(R.id.tv_17, 140);
        sViewsWithIds.put(R.id.tv_18, 141);
        sViewsWithIds.put(R.id.v_power_bot, 142);
        // cl_electric takes slot 143. The constructor passes it to the base class like slots 117
        // and 3, but this class never sets its tag or binds it.
        sViewsWithIds.put(R.id.cl_electric, 143);
        sViewsWithIds.put(R.id.tv_title_electric, 144);
        sViewsWithIds.put(R.id.v_electric_top, 145);
        // The ids from tv_19 to v_electric_bot fill slots 146 to 156. Because 156 is the last
        // slot, the constructor asks mapBindings for an array of length 157.
        sViewsWithIds.put(R.id.tv_19, 146);
        sViewsWithIds.put(R.id.tv_20, 147);
        sViewsWithIds.put(R.id.tv_21, 148);
        sViewsWithIds.put(R.id.tv_22, 149);
        sViewsWithIds.put(R.id.tv_23, 150);
        sViewsWithIds.put(R.id.tv_24, 151);
        sViewsWithIds.put(R.id.tv_25, 152);
        sViewsWithIds.put(R.id.tv_26, 153);
        sViewsWithIds.put(R.id.tv_27, 154);
        sViewsWithIds.put(R.id.tv_28, 155);
        sViewsWithIds.put(R.id.v_electric_bot, 156);
    }

    /**
     * This is the public entry point for an inflated root. mapBindings walks the root once and
     * returns an array covering slots 0 to 156, both the tagged bound views and the id-mapped
     * ones, and the private constructor then takes its typed views from that array.
     */
    public ActivityFaultCheckBindingImpl(
            DataBindingComponent bindingComponent,
            @NonNull
            View root
    ) {
        // The count of 157 must stay one above the highest slot in sViewsWithIds. If a slot were
        // added at 157 without raising this number, the array would be too short for it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 157, sIncludes, sViewsWithIds));
    }

    /**
     * Hands the mapped views to the base class, clears the tags on the views this class binds,
     * attaches the binding to the root, creates the click callback and then queues a first full
     * bind, in that order.
     */
    private ActivityFaultCheckBindingImpl(
            DataBindingComponent bindingComponent,
            @NonNull
            View root,
            @NonNull
            Object[] bindings
    ) {
        // The 30 is the number of observable slots this binding can register, so it must match the
        // localFieldId cases 0 to 29 in onFieldChange. Each cast must match the view actually
        // found in its slot, or construction fails with a ClassCastException.
        super(bindingComponent, root, 30
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[61]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[65]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[69]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[73]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[77]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[81]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[85]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[89]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[93]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[97]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[101]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[105]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[109]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[113]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[143]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[117]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (com.airbnb.lottie.LottieAnimationView) bindings[118]
                , (com.github.ybq.android.spinkit.SpinKitView) bindings[7]
                , (com.github.ybq.android.spinkit.SpinKitView) bindings[44]
                , (com.github.ybq.android.spinkit.SpinKitView) bindings[48]
                , (com.github.ybq.android.spinkit.SpinKitView) bindings[52]
                , (com.github.ybq.android.spinkit.SpinKitView) bindings[56]
                , (com.github.ybq.android.spinkit.SpinKitView) bindings[60]
                , (com.github.ybq.android.spinkit.SpinKitView) bindings[64]
                , (com.github.ybq.android.spinkit.SpinKitView) bindings[68]
                , (com.github.ybq.android.spinkit.SpinKitView) bindings[72]
                , (com.github.ybq.android.spinkit.SpinKitView) bindings[76]
                , (com.github.ybq.android.spinkit.SpinKitView) bindings[80]
                , (com.github.ybq.android.spinkit.SpinKitView) bindings[11]
                , (com.github.ybq.android.spinkit.SpinKitView) bindings[84]
                , (com.github.ybq.android.spinkit.SpinKitView) bindings[88]
                , (com.github.ybq.android.spinkit.SpinKitView) bindings[92]
                , (com.github.ybq.android.spinkit.SpinKitView) bindings[96]
                , (com.github.ybq.android.spinkit.SpinKitView) bindings[100]
                , (com.github.ybq.android.spinkit.SpinKitView) bindings[104]
                , (com.github.ybq.android.spinkit.SpinKitView) bindings[108]
                , (com.github.ybq.android.spinkit.SpinKitView) bindings[112]
                , (com.github.ybq.android.spinkit.SpinKitView) bindings[116]
                , (com.github.ybq.android.spinkit.SpinKitView) bindings[15]
                , (com.github.ybq.android.spinkit.SpinKitView) bindings[19]
                , (com.github.ybq.android.spinkit.SpinKitView) bindings[24]
                , (com.github.ybq.android.spinkit.SpinKitView) bindings[28]
                , (com.github.ybq.android.spinkit.SpinKitView) bindings[32]
                , (com.github.ybq.android.spinkit.SpinKitView) bindings[36]
                , (com.github.ybq.android.spinkit.SpinKitView) bindings[40]
                , (android.widget.TextView) bindings[121]
                , (android.widget.TextView) bindings[133]
                , (android.widget.TextView) bindings[134]
                , (android.widget.TextView) bindings[135]
                , (android.widget.TextView) bindings[136]
                , (android.widget.TextView) bindings[137]
                , (android.widget.TextView) bindings[138]
                , (android.widget.TextView) bindings[139]
                , (android.widget.TextView) bindings[140]
                , (android.widget.TextView) bindings[141]
                , (android.widget.TextView) bindings[146]
                , (android.widget.TextView) bindings[122]
                , (android.widget.TextView) bindings[147]
                , (android.widget.TextView) bindings[148]
                , (android.widget.TextView) bindings[149]
                , (android.widget.TextView) bindings[150]
                , (android.widget.TextView) bindings[151]
                , (android.widget.TextView) bindings[152]
                , (android.widget.TextView) bindings[153]
                , (android.widget.TextView) bindings[154]
                , (android.widget.TextView) bindings[155]
                , (android.widget.TextView) bindings[123]
                , (android.widget.TextView) bindings[124]
                , (android.widget.TextView) bindings[128]
                , (android.widget.TextView) bindings[129]
                , (android.widget.TextView) bindings[130]
                , (android.widget.TextView) bindings[131]
                , (android.widget.TextView) bindings[132]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[43]
                , (android.widget.TextView) bindings[47]
                , (android.widget.TextView) bindings[51]
                , (android.widget.TextView) bindings[55]
                , (android.widget.TextView) bindings[59]
                , (android.widget.TextView) bindings[63]
                , (android.widget.TextView) bindings[67]
                , (android.widget.TextView) bindings[71]
                , (android.widget.TextView) bindings[75]
                , (android.widget.TextView) bindings[79]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[83]
                , (android.widget.TextView) bindings[87]
                , (android.widget.TextView) bindings[91]
                , (android.widget.TextView) bindings[95]
                , (android.widget.TextView) bindings[99]
                , (android.widget.TextView) bindings[103]
                , (android.widget.TextView) bindings[107]
                , (android.widget.TextView) bindings[111]
                , (android.widget.TextView) bindings[115]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[39]
                , (android.widget.TextView) bindings[126]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[42]
                , (android.widget.TextView) bindings[46]
                , (android.widget.TextView) bindings[50]
                , (android.widget.TextView) bindings[54]
                , (android.widget.TextView) bindings[58]
                , (android.widget.TextView) bindings[62]
                , (android.widget.TextView) bindings[66]
                , (android.widget.TextView) bindings[70]
                , (android.widget.TextView) bindings[74]
                , (android.widget.TextView) bindings[78]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[82]
                , (android.widget.TextView) bindings[86]
                , (android.widget.TextView) bindings[90]
                , (android.widget.TextView) bindings[94]
                , (android.widget.TextView) bindings[98]
                , (android.widget.TextView) bindings[102]
                , (android.widget.TextView) bindings[106]
                , (android.widget.TextView) bindings[110]
                , (android.widget.TextView) bindings[114]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[119]
                , (android.widget.TextView) bindings[144]
                , (android.view.View) bindings[125]
                , (android.view.View) bindings[120]
                , (android.view.View) bindings[156]
                , (android.view.View) bindings[145]
                , (android.view.View) bindings[142]
                , (android.view.View) bindings[127]
        );
        // mapBindings has already placed these views in the array, so their tags are cleared here.
        // The cl containers cleared in this run are the 28 row containers plus clControl and
        // clPower, which executeBindings drives by bean status or by content type.
        this.cl1.setTag(null);
        this.cl10.setTag(null);
        this.cl11.setTag(null);
        this.cl12.setTag(null);
        this.cl13.setTag(null);
        this.cl14.setTag(null);
        this.cl15.setTag(null);
        this.cl16.setTag(null);
        this.cl17.setTag(null);
        this.cl18.setTag(null);
        this.cl19.setTag(null);
        this.cl2.setTag(null);
        this.cl20.setTag(null);
        this.cl21.setTag(null);
        this.cl22.setTag(null);
        this.cl23.setTag(null);
        this.cl24.setTag(null);
        this.cl25.setTag(null);
        this.cl26.setTag(null);
        this.cl27.setTag(null);
        this.cl28.setTag(null);
        this.cl3.setTag(null);
        this.cl4.setTag(null);
        this.cl5.setTag(null);
        this.cl6.setTag(null);
        this.cl7.setTag(null);
        this.cl8.setTag(null);
        this.cl9.setTag(null);
        this.clControl.setTag(null);
        this.clPower.setTag(null);
        // ivBack receives its click listener only in a pass that has bit 32 set.
        this.ivBack.setTag(null);
        // ivLoad is driven by contentVisType through setFaultCheckLoadSKVis.
        this.ivLoad.setTag(null);
        // The root comes from slot 0 and is kept in this class rather than the base class. No
        // binding writes to it, but its tag is cleared like the others.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each of sk1 to sk28 receives setFaultCheckLoad with the shared countdown and its own row
        // value.
        this.sk1.setTag(null);
        this.sk10.setTag(null);
        this.sk11.setTag(null);
        this.sk12.setTag(null);
        this.sk13.setTag(null);
        this.sk14.setTag(null);
        this.sk15.setTag(null);
        this.sk16.setTag(null);
        this.sk17.setTag(null);
        this.sk18.setTag(null);
        this.sk19.setTag(null);
        this.sk2.setTag(null);
        this.sk20.setTag(null);
        this.sk21.setTag(null);
        this.sk22.setTag(null);
        this.sk23.setTag(null);
        this.sk24.setTag(null);
        this.sk25.setTag(null);
        this.sk26.setTag(null);
        this.sk27.setTag(null);
        this.sk28.setTag(null);
        this.sk3.setTag(null);
        this.sk4.setTag(null);
        this.sk5.setTag(null);
        this.sk6.setTag(null);
        this.sk7.setTag(null);
        this.sk8.setTag(null);
        this.sk9.setTag(null);
        // Each of tvC1 to tvC28 gets the same two setFaultCheckLoad inputs as its matching sk
        // view, in the same row block.
        this.tvC1.setTag(null);
        this.tvC10.setTag(null);
        this.tvC11.setTag(null);
        this.tvC12.setTag(null);
        this.tvC13.setTag(null);
        this.tvC14.setTag(null);
        this.tvC15.setTag(null);
        this.tvC16.setTag(null);
        this.tvC17.setTag(null);
        this.tvC18.setTag(null);
        this.tvC19.setTag(null);
        this.tvC2.setTag(null);
        this.tvC20.setTag(null);
        this.tvC21.setTag(null);
        this.tvC22.setTag(null);
        this.tvC23.setTag(null);
        this.tvC24.setTag(null);
        this.tvC25.setTag(null);
        this.tvC26.setTag(null);
        this.tvC27.setTag(null);
        this.tvC28.setTag(null);
        this.tvC3.setTag(null);
        this.tvC4.setTag(null);
        this.tvC5.setTag(null);
        this.tvC6.setTag(null);
        this.tvC7.setTag(null);
        this.tvC8.setTag(null);
        this.tvC9.setTag(null);
        // tvRes1 to tvRes28 are the only views written from both inputs: setFaultCheckViewRes
        // takes the bean status and setFaultCheckValue takes the countdown and the row value.
        this.tvRes1.setTag(null);
        this.tvRes10.setTag(null);
        this.tvRes11.setTag(null);
        this.tvRes12.setTag(null);
        this.tvRes13.setTag(null);
        this.tvRes14.setTag(null);
        this.tvRes15.setTag(null);
        this.tvRes16.setTag(null);
        this.tvRes17.setTag(null);
        this.tvRes18.setTag(null);
        this.tvRes19.setTag(null);
        this.tvRes2.setTag(null);
        this.tvRes20.setTag(null);
        this.tvRes21.setTag(null);
        this.tvRes22.setTag(null);
        this.tvRes23.setTag(null);
        this.tvRes24.setTag(null);
        this.tvRes25.setTag(null);
        this.tvRes26.setTag(null);
        this.tvRes27.setTag(null);
        this.tvRes28.setTag(null);
        this.tvRes3.setTag(null);
        this.tvRes4.setTag(null);
        this.tvRes5.setTag(null);
        this.tvRes6.setTag(null);
        this.tvRes7.setTag(null);
        this.tvRes8.setTag(null);
        this.tvRes9.setTag(null);
        // Links the root view to this binding so that the binding can later be found again from
        // that view.
        setRootTag(root);
        // listeners
        mCallback150 = new OnClickListener(this, 1);
        // This call comes after mCallback150 is assigned, so the first executeBindings, which
        // attaches that listener under bit 32, finds it set. It also replaces the starting -1L
        // flags with bit 32 alone.
        invalidateAll();
    }

    /**
     * Forces every part of executeBindings to run on the next pass. Bit 32 is in each mask that
     * method tests, for example 0x140000000 for the bean and 0x180000101 for row 15, and it is the
     * only bit that attaches the ivBack listener.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 32 already selects every block, so the pending bits it
            // overwrites would add nothing to the next pass.
            mDirtyFlags = 0x100000000L;
        }
        // Asks for executeBindings to run later rather than running it here, so several
        // invalidations made before the next pass are served by a single pass.
        requestRebind();
    }

    /**
     * Returns true from the moment a setter, a field change or invalidateAll sets a bit until
     * executeBindings clears the flags. No included bindings exist, so mDirtyFlags is the only
     * thing checked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flags are read under the same lock that executeBindings uses to clear them, so
            // the answer matches one consistent state of the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This line is reached only when the flags were 0 at the check, meaning the last pass has
        // consumed every change.
        return false;
    }

    /**
     * A generic setter keyed by variable id: id 9 goes to setBean and id 106 goes to setViewModel.
     * Both casts are unchecked, so a value of the wrong type throws a ClassCastException, while
     * null passes through and clears that variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setBean((com.velritra.run.intelligence.model.control_check.CheckBean) variable);
        } else if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.control_check.FaultCheckViewModel) variable);
        } else {
            // Any other id leaves all state untouched. The false result tells the caller that this
            // layout has no variable with that id.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the bean, sets bit 30 so the next pass re-reads all 28 status getters, reports
     * property 9 as changed and schedules a rebind. No equality check is made, so setting the same
     * bean again still redraws every row. A null bean sends null for every status to ViewAdapter.
     */
    @Override
    public void setBean(@Nullable com.velritra.run.intelligence.model.control_check.CheckBean Bean) {
        // The field is written before the flag is set, so the pass that the flag triggers reads
        // the new bean and not the old one.
        this.mBean = Bean;
        synchronized (this) {
            // The OR keeps any other pending bits. For example, if a countdown change left 0x100
            // pending, the flags become 0x40000100 and both kinds of update run in the same pass.
            mDirtyFlags |= 0x40000000L;
        }
        notifyPropertyChanged(9);
        // The view model bit is not set here, so the next pass skips every observable read unless
        // other bits are also pending.
        super.requestRebind();
    }

    /**
     * Stores the view model and sets bit 31, which is in every row mask and in the countdown and
     * content masks. The next pass therefore re-reads all 30 observable fields from the new object
     * and re-registers each slot against the new field.
     */
    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.control_check.FaultCheckViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 31 (0x80000000) is not in the bean mask 0x140000000, so replacing the view model
            // leaves the bean-driven rows as they are.
            mDirtyFlags |= 0x80000000L;
        }
        // Reports property 106 as changed, the same id that setVariable maps to this setter,
        // before the rebind is scheduled.
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    /**
     * Called when a registered observable reports a change. localFieldId is the slot that
     * executeBindings passed to updateRegistration, so case n must stay paired with the field
     * registered under n there: 0 is v15, 5 is contentVisType, 8 is cunDownNum and 29 is v2. The
     * casts hold because every slot registers an ObservableField<Integer>.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are not row numbers. For example, case 19 handles v1 and case 29
        // handles v2, so each row is reached through its slot and its bit, not through its name.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelV15((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1:
                return onChangeViewModelV5((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2:
                return onChangeViewModelV26((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3:
                return onChangeViewModelV16((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4:
                return onChangeViewModelV27((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5:
                return onChangeViewModelContentVisType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6:
                return onChangeViewModelV4((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7:
                return onChangeViewModelV17((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 8:
                return onChangeViewModelCunDownNum((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 9:
                return onChangeViewModelV28((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 10:
                return onChangeViewModelV7((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 11:
                return onChangeViewModelV20((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 12:
                return onChangeViewModelV10((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 13:
                return onChangeViewModelV21((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 14:
                return onChangeViewModelV6((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 15:
                return onChangeViewModelV18((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 16:
                return onChangeViewModelV11((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 17:
                return onChangeViewModelV9((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 18:
                return onChangeViewModelV22((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 19:
                return onChangeViewModelV1((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 20:
                return onChangeViewModelV19((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 21:
                return onChangeViewModelV12((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 22:
                return onChangeViewModelV23((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 23:
                return onChangeViewModelV8((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 24:
                return onChangeViewModelV13((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 25:
                return onChangeViewModelV24((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 26:
                return onChangeViewModelV3((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 27:
                return onChangeViewModelV14((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 28:
                return onChangeViewModelV25((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 29:
                return onChangeViewModelV2((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        // Only slots 0 to 29 are ever registered, so returning false here, which asks for no
        // rebind, applies only to an unexpected slot.
        return false;
    }

    /**
     * Field id 0 is the id an ObservableField uses when its own value changes. In that case the
     * handler sets bit 0 (0x1) and returns true so that a rebind is scheduled, and any other id is
     * ignored. Bit 0 matches mask 0x180000101, which reads v15 and updates sk15, tvC15 and
     * tvRes15.
     */
    private boolean onChangeViewModelV15(androidx.databinding.ObservableField<java.lang.Integer> ViewModelV15, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 1 (0x2) when v5's value changes. 0x2 & 0x180000102 is non-zero, so v5 is read again
     * and row 5 is updated.
     */
    private boolean onChangeViewModelV5(androidx.databinding.ObservableField<java.lang.Integer> ViewModelV5, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 2 (0x4) for v26. This bit also falls inside the countdown mask 0x1bfffffdf, so row
     * 26 is updated with a freshly read countdown and not with the null initial value.
     */
    private boolean onChangeViewModelV26(androidx.databinding.ObservableField<java.lang.Integer> ViewModelV26, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 3 (0x8) for v16, which selects the read and update blocks masked 0x180000108 for
     * row 16.
     */
    private boolean onChangeViewModelV16(androidx.databinding.ObservableField<java.lang.Integer> ViewModelV16, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 4 (0x10) for v27. Row 27's blocks test 0x180000110 and pick up this bit.
     */
    private boolean onChangeViewModelV27(androidx.databinding.ObservableField<java.lang.Integer> ViewModelV27, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 5 (0x20) for contentVisType, which matches only mask 0x180000020. A change here
     * updates clControl, clPower and ivLoad, and touches no row, because bit 5 is left out of the
     * countdown mask 0x1bfffffdf and out of every row mask.
     */
    private boolean onChangeViewModelContentVisType(androidx.databinding.ObservableField<java.lang.Integer> ViewModelContentVisType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 6 (0x40) for v4. Row 4's mask is 0x180000140, that is bits 32, 31, 8 and 6.
     */
    private boolean onChangeViewModelV4(androidx.databinding.ObservableField<java.lang.Integer> ViewModelV4, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 7 (0x80) for v17. Row 17's mask 0x180000180 holds this bit next to the countdown
     * bit 8.
     */
    private boolean onChangeViewModelV17(androidx.databinding.ObservableField<java.lang.Integer> ViewModelV17, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 8 (0x100) for the countdown. Every one of the 28 row masks contains 0x100, so a
     * single countdown change re-reads all 28 row values and updates every sk, tvC and tvRes view.
     * It leaves the bean rows and the content views unchanged.
     */
    private boolean onChangeViewModelCunDownNum(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCunDownNum, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 9 (0x200) for v28. Row 28's mask is 0x180000300, since 0x300 is 0x200 plus the
     * countdown bit.
     */
    private boolean onChangeViewModelV28(androidx.databinding.ObservableField<java.lang.Integer> ViewModelV28, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 10 (0x400) for v7, which selects the row 7 blocks masked 0x180000500.
     */
    private boolean onChangeViewModelV7(androidx.databinding.ObservableField<java.lang.Integer> ViewModelV7, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 11 (0x800) for v20. Row 20's mask 0x180000900 combines this bit with 0x100.
     */
    private boolean onChangeViewModelV20(androidx.databinding.ObservableField<java.lang.Integer> ViewModelV20, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 12 (0x1000) for v10, which selects the row 10 blocks masked 0x180001100.
     */
    private boolean onChangeViewModelV10(androidx.databinding.ObservableField<java.lang.Integer> ViewModelV10, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 13 (0x2000) for v21, which matches row 21's mask 0x180002100.
     */
    private boolean onChangeViewModelV21(androidx.databinding.ObservableField<java.lang.Integer> ViewModelV21, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 14 (0x4000) for v6, which matches row 6's mask 0x180004100.
     */
    private boolean onChangeViewModelV6(androidx.databinding.ObservableField<java.lang.Integer> ViewModelV6, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 15 (0x8000) for v18, which matches row 18's mask 0x180008100.
     */
    private boolean onChangeViewModelV18(androidx.databinding.ObservableField<java.lang.Integer> ViewModelV18, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 16 (0x10000) for v11, which matches row 11's mask 0x180010100.
     */
    private boolean onChangeViewModelV11(androidx.databinding.ObservableField<java.lang.Integer> ViewModelV11, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 17 (0x20000) for v9, which matches row 9's mask 0x180020100.
     */
    private boolean onChangeViewModelV9(androidx.databinding.ObservableField<java.lang.Integer> ViewModelV9, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 18 (0x40000) for v22, which matches row 22's mask 0x180040100.
     */
    private boolean onChangeViewModelV22(androidx.databinding.ObservableField<java.lang.Integer> ViewModelV22, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 19 (0x80000) for v1. Row 1's mask 0x180080100 is bits 32, 31, 19 and 8, so v1 is
     * re-read on a full rebind, a new view model, a countdown change or a change to v1 itself.
     */
    private boolean onChangeViewModelV1(androidx.databinding.ObservableField<java.lang.Integer> ViewModelV1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 20 (0x100000) for v19, which matches row 19's mask 0x180100100.
     */
    private boolean onChangeViewModelV19(androidx.databinding.ObservableField<java.lang.Integer> ViewModelV19, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 21 (0x200000) for v12, which matches row 12's mask 0x180200100.
     */
    private boolean onChangeViewModelV12(androidx.databinding.ObservableField<java.lang.Integer> ViewModelV12, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 22 (0x400000) for v23, which matches row 23's mask 0x180400100.
     */
    private boolean onChangeViewModelV23(androidx.databinding.ObservableField<java.lang.Integer> ViewModelV23, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 23 (0x800000) for v8, which matches row 8's mask 0x180800100.
     */
    private boolean onChangeViewModelV8(androidx.databinding.ObservableField<java.lang.Integer> ViewModelV8, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 24 (0x1000000) for v13, which matches row 13's mask 0x181000100.
     */
    private boolean onChangeViewModelV13(androidx.databinding.ObservableField<java.lang.Integer> ViewModelV13, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 25 (0x2000000) for v24, which matches row 24's mask 0x182000100.
     */
    private boolean onChangeViewModelV24(androidx.databinding.ObservableField<java.lang.Integer> ViewModelV24, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 26 (0x4000000) for v3, which matches row 3's mask 0x184000100.
     */
    private boolean onChangeViewModelV3(androidx.databinding.ObservableField<java.lang.Integer> ViewModelV3, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 27 (0x8000000) for v14, which matches row 14's mask 0x188000100.
     */
    private boolean onChangeViewModelV14(androidx.databinding.ObservableField<java.lang.Integer> ViewModelV14, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 28 (0x10000000) for v25, which matches row 25's mask 0x190000100.
     */
    private boolean onChangeViewModelV25(androidx.databinding.ObservableField<java.lang.Integer> ViewModelV25, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 29 (0x20000000), the highest observable bit, for v2. Row 2's mask 0x1a0000100 holds
     * it next to bits 32, 31 and 8, and bit 30 above it is kept for the bean.
     */
    private boolean onChangeViewModelV2(androidx.databinding.ObservableField<java.lang.Integer> ViewModelV2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in one pass. It takes the flags, reads the bean when bit 30 or 32 is
     * set, reads each observable whose mask matches and re-registers it so its later changes reach
     * onFieldChange, and then calls ViewAdapter only for the views whose inputs changed. A value
     * left null because its source is missing is still passed on to the adapter.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A change that arrives during this pass
        // sets new bits and triggers another pass instead of being wiped out.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Local copies make the whole pass work on one bean and one view model, even if a setter
        // replaces either while the pass runs.
        com.velritra.run.intelligence.model.control_check.CheckBean Bean = mBean;
        com.velritra.run.intelligence.model.control_check.FaultCheckViewModel ViewModel = mViewModel;

        // 0x140000000 is bit 32 plus bit 30, so the bean is re-read only on a full rebind or after
        // setBean. An observable change alone never touches the bean rows.
        long beanFlags = dirtyFlags & 0x140000000L;
        // All 28 locals start null and stay null when the bean is null, in which case the adapters
        // below receive null for every row.
        java.lang.Integer beanDsHandleStatus = null;
        java.lang.Integer beanDsHallStatus = null;
        java.lang.Integer beanDsSynthesizeStatus = null;
        java.lang.Integer beanDsOverVoltageStatus = null;
        java.lang.Integer beanDsOverloadStatus = null;
        java.lang.Integer beanPsChargingLowTempStatus = null;
        java.lang.Integer beanPsDischargeLowTempStatus = null;
        java.lang.Integer beanDsCommStatus = null;
        java.lang.Integer beanDsOverflowStatus = null;
        java.lang.Integer beanPsChargingCurrentStatus = null;
        java.lang.Integer beanCcs4GCommStatus = null;
        java.lang.Integer beanDsUnderVoltageStatus = null;
        java.lang.Integer beanDsStallStatus = null;
        java.lang.Integer beanDsControllerStatus = null;
        java.lang.Integer beanDsAbsStatus = null;
        java.lang.Integer beanDsTcsStatus = null;
        java.lang.Integer beanDsTirePressureStatus = null;
        java.lang.Integer beanPsCommStatus = null;
        java.lang.Integer beanCcsGpsStatus = null;
        java.lang.Integer beanPsUnderVoltageStatus = null;
        java.lang.Integer beanPsOverVoltageStatus = null;
        java.lang.Integer beanPsChargingHighTempStatus = null;
        java.lang.Integer beanPsDischargeCurrentStatus = null;
        java.lang.Integer beanPsDischargeHighTempStatus = null;
        java.lang.Integer beanPsShortCircuitStatus = null;
        java.lang.Integer beanCcsBlePowerStatus = null;
        java.lang.Integer beanCcs4GBleCommStatus = null;
        java.lang.Integer beanDsTempStatus = null;
        // Needs both a pending bean bit and a non-null bean. Each getter fills only its own local,
        // so the order of the calls does not matter.
        if (beanFlags != 0 && Bean != null) {
            beanCcs4GBleCommStatus = Bean.getCcs4GBleCommStatus();
            beanDsHandleStatus = Bean.getDsHandleStatus();
            beanDsHallStatus = Bean.getDsHallStatus();
            beanPsShortCircuitStatus = Bean.getPsShortCircuitStatus();
            beanPsDischargeCurrentStatus = Bean.getPsDischargeCurrentStatus();
            beanDsSynthesizeStatus = Bean.getDsSynthesizeStatus();
            beanDsOverVoltageStatus = Bean.getDsOverVoltageStatus();
            beanPsUnderVoltageStatus = Bean.getPsUnderVoltageStatus();
            beanPsChargingHighTempStatus = Bean.getPsChargingHighTempStatus();
            beanCcsBlePowerStatus = Bean.getCcsBlePowerStatus();
            beanDsOverloadStatus = Bean.getDsOverloadStatus();
            beanPsChargingLowTempStatus = Bean.getPsChargingLowTempStatus();
            beanDsStallStatus = Bean.getDsStallStatus();
            beanDsAbsStatus = Bean.getDsAbsStatus();
            beanDsControllerStatus = Bean.getDsControllerStatus();
            beanPsDischargeLowTempStatus = Bean.getPsDischargeLowTempStatus();
            beanCcs4GCommStatus = Bean.getCcs4GCommStatus();
            beanDsCommStatus = Bean.getDsCommStatus();
            beanDsTcsStatus = Bean.getDsTcsStatus();
            beanDsOverflowStatus = Bean.getDsOverflowStatus();
            beanPsChargingCurrentStatus = Bean.getPsChargingCurrentStatus();
            beanPsDischargeHighTempStatus = Bean.getPsDischargeHighTempStatus();
            beanCcsGpsStatus = Bean.getCcsGpsStatus();
            beanDsTempStatus = Bean.getDsTempStatus();
            beanDsUnderVoltageStatus = Bean.getDsUnderVoltageStatus();
            beanPsCommStatus = Bean.getPsCommStatus();
            beanPsOverVoltageStatus = Bean.getPsOverVoltageStatus();
            beanDsTirePressureStatus = Bean.getDsTirePressureStatus();
        }

        // Each of these locals stays null unless its block below runs, finds a view model and
        // reads a field that holds a value.
        java.lang.Integer contentVisTypeValue = null;
        java.lang.Integer cunDownNumValue = null;
        java.lang.Integer v1Value = null;
        java.lang.Integer v10Value = null;
        java.lang.Integer v11Value = null;
        java.lang.Integer v12Value = null;
        java.lang.Integer v13Value = null;
        java.lang.Integer v14Value = null;
        java.lang.Integer v15Value = null;
        java.lang.Integer v16Value = null;
        java.lang.Integer v17Value = null;
        java.lang.Integer v18Value = null;
        java.lang.Integer v19Value = null;
        java.lang.Integer v2Value = null;
        java.lang.Integer v20Value = null;
        java.lang.Integer v21Value = null;
        java.lang.Integer v22Value = null;
        java.lang.Integer v23Value = null;
        java.lang.Integer v24Value = null;
        java.lang.Integer v25Value = null;
        java.lang.Integer v26Value = null;
        java.lang.Integer v27Value = null;
        java.lang.Integer v28Value = null;
        java.lang.Integer v3Value = null;
        java.lang.Integer v4Value = null;
        java.lang.Integer v5Value = null;
        java.lang.Integer v6Value = null;
        java.lang.Integer v7Value = null;
        java.lang.Integer v8Value = null;
        java.lang.Integer v9Value = null;
        // 0x1bfffffff covers bits 0 to 29 plus bits 31 and 32, which is everything except the bean
        // bit 30. A setBean call on its own therefore skips all 30 observable reads.
        if ((dirtyFlags & 0x1bfffffffL) != 0) {
            // Example: a change to v15 alone sets bit 0, and 0x1 & 0x180000101 is non-zero, so v15
            // is read here and row 15 is updated below. A countdown change (0x100) or a new view
            // model (bit 31) matches this mask as well.
            if ((dirtyFlags & 0x180000101L) != 0) {
                ObservableField<Integer> viewModelV15 = null;
                if (ViewModel != null) {
                    viewModelV15 = ViewModel.v15;
                }
                // Registers slot 0 against the current v15 field, which replaces any field
                // registered there before. When there is no view model, null is passed and the
                // slot holds no field.
                updateRegistration(0, viewModelV15);
                if (viewModelV15 != null) {
                    // get() can return null, and that null is passed to the row 15 adapters as it
                    // is.
                    v15Value = viewModelV15.get();
                }
            }
            // Mask 0x180000102: v5 is read for bit 1, the countdown bit, a new view model or a
            // full rebind.
            if ((dirtyFlags & 0x180000102L) != 0) {
                ObservableField<Integer> viewModelV5 = null;
                if (ViewModel != null) {
                    viewModelV5 = ViewModel.v5;
                }
                // Slot 1 must match case 1 in onFieldChange, which sets bit 1 for this same field.
                updateRegistration(1, viewModelV5);
                if (viewModelV5 != null) {
                    v5Value = viewModelV5.get();
                }
            }
            // Mask 0x180000104 selects v26 for bit 2, and the result goes under slot 2.
            if ((dirtyFlags & 0x180000104L) != 0) {
                ObservableField<Integer> viewModelV26 = null;
                if (ViewModel != null) {
                    viewModelV26 = ViewModel.v26;
                }
                updateRegistration(2, viewModelV26);
                if (viewModelV26 != null) {
                    v26Value = viewModelV26.get();
                }
            }
            // Mask 0x180000108 selects v16 for bit 3, and the result goes under slot 3.
            if ((dirtyFlags & 0x180000108L) != 0) {
                ObservableField<Integer> viewModelV16 = null;
                if (ViewModel != null) {
                    viewModelV16 = ViewModel.v16;
                }
                updateRegistration(3, viewModelV16);
                if (viewModelV16 != null) {
                    v16Value = viewModelV16.get();
                }
            }
            // Mask 0x180000110 selects v27 for bit 4, and the result goes under slot 4.
            if ((dirtyFlags & 0x180000110L) != 0) {
                ObservableField<Integer> viewModelV27 = null;
                if (ViewModel != null) {
                    viewModelV27 = ViewModel.v27;
                }
                updateRegistration(4, viewModelV27);
                if (viewModelV27 != null) {
                    v27Value = viewModelV27.get();
                }
            }
            // The content type has no countdown bit: 0x180000020 is bits 32, 31 and 5, so a
            // countdown change leaves clControl, clPower and ivLoad alone.
            if ((dirtyFlags & 0x180000020L) != 0) {
                ObservableField<Integer> viewModelContentVisType = null;
                if (ViewModel != null) {
                    viewModelContentVisType = ViewModel.contentVisType;
                }
                updateRegistration(5, viewModelContentVisType);
                if (viewModelContentVisType != null) {
                    contentVisTypeValue = viewModelContentVisType.get();
                }
            }
            // Mask 0x180000140 selects v4 for bit 6, and the result goes under slot 6.
            if ((dirtyFlags & 0x180000140L) != 0) {
                ObservableField<Integer> viewModelV4 = null;
                if (ViewModel != null) {
                    viewModelV4 = ViewModel.v4;
                }
                updateRegistration(6, viewModelV4);
                if (viewModelV4 != null) {
                    v4Value = viewModelV4.get();
                }
            }
            // Mask 0x180000180 selects v17 for bit 7, and the result goes under slot 7.
            if ((dirtyFlags & 0x180000180L) != 0) {
                ObservableField<Integer> viewModelV17 = null;
                if (ViewModel != null) {
                    viewModelV17 = ViewModel.v17;
                }
                updateRegistration(7, viewModelV17);
                if (viewModelV17 != null) {
                    v17Value = viewModelV17.get();
                }
            }
            // the countdown is shared by every check row
            if ((dirtyFlags & 0x1bfffffdfL) != 0) {
                // Mask 0x1bfffffdf is the non-bean mask 0x1bfffffff with bit 5 removed. Any single
                // row change therefore re-reads the countdown, and the row updated in that pass
                // gets the current count and not a null one.
                ObservableField<Integer> viewModelCunDownNum = null;
                if (ViewModel != null) {
                    viewModelCunDownNum = ViewModel.cunDownNum;
                }
                // Slot 8 must match case 8 in onFieldChange, which sets 0x100. That bit is the one
                // shared by all 28 row masks.
                updateRegistration(8, viewModelCunDownNum);
                if (viewModelCunDownNum != null) {
                    cunDownNumValue = viewModelCunDownNum.get();
                }
            }
            // Mask 0x180000300 selects v28 for bit 9 or the countdown.
            if ((dirtyFlags & 0x180000300L) != 0) {
                ObservableField<Integer> viewModelV28 = null;
                if (ViewModel != null) {
                    viewModelV28 = ViewModel.v28;
                }
                updateRegistration(9, viewModelV28);
                if (viewModelV28 != null) {
                    v28Value = viewModelV28.get();
                }
            }
            // Mask 0x180000500 selects v7 for bit 10 or the countdown, and the result goes under
            // slot 10.
            if ((dirtyFlags & 0x180000500L) != 0) {
                ObservableField<Integer> viewModelV7 = null;
                if (ViewModel != null) {
                    viewModelV7 = ViewModel.v7;
                }
                updateRegistration(10, viewModelV7);
                if (viewModelV7 != null) {
                    v7Value = viewModelV7.get();
                }
            }
            // Mask 0x180000900 selects v20 for bit 11, and the result goes under slot 11.
            if ((dirtyFlags & 0x180000900L) != 0) {
                ObservableField<Integer> viewModelV20 = null;
                if (ViewModel != null) {
                    viewModelV20 = ViewModel.v20;
                }
                updateRegistration(11, viewModelV20);
                if (viewModelV20 != null) {
                    v20Value = viewModelV20.get();
                }
            }
            // Mask 0x180001100 selects v10 for bit 12, and the result goes under slot 12.
            if ((dirtyFlags & 0x180001100L) != 0) {
                ObservableField<Integer> viewModelV10 = null;
                if (ViewModel != null) {
                    viewModelV10 = ViewModel.v10;
                }
                updateRegistration(12, viewModelV10);
                if (viewModelV10 != null) {
                    v10Value = viewModelV10.get();
                }
            }
            // Mask 0x180002100 selects v21 for bit 13, and the result goes under slot 13.
            if ((dirtyFlags & 0x180002100L) != 0) {
                ObservableField<Integer> viewModelV21 = null;
                if (ViewModel != null) {
                    viewModelV21 = ViewModel.v21;
                }
                updateRegistration(13, viewModelV21);
                if (viewModelV21 != null) {
                    v21Value = viewModelV21.get();
                }
            }
            // Mask 0x180004100 selects v6 for bit 14, and the result goes under slot 14.
            if ((dirtyFlags & 0x180004100L) != 0) {
                ObservableField<Integer> viewModelV6 = null;
                if (ViewModel != null) {
                    viewModelV6 = ViewModel.v6;
                }
                updateRegistration(14, viewModelV6);
                if (viewModelV6 != null) {
                    v6Value = viewModelV6.get();
                }
            }
            // Mask 0x180008100 selects v18 for bit 15, and the result goes under slot 15.
            if ((dirtyFlags & 0x180008100L) != 0) {
                ObservableField<Integer> viewModelV18 = null;
                if (ViewModel != null) {
                    viewModelV18 = ViewModel.v18;
                }
                updateRegistration(15, viewModelV18);
                if (viewModelV18 != null) {
                    v18Value = viewModelV18.get();
                }
            }
            // Mask 0x180010100 selects v11 for bit 16, and the result goes under slot 16.
            if ((dirtyFlags & 0x180010100L) != 0) {
                ObservableField<Integer> viewModelV11 = null;
                if (ViewModel != null) {
                    viewModelV11 = ViewModel.v11;
                }
                updateRegistration(16, viewModelV11);
                if (viewModelV11 != null) {
                    v11Value = viewModelV11.get();
                }
            }
            // Mask 0x180020100 selects v9 for bit 17, and the result goes under slot 17.
            if ((dirtyFlags & 0x180020100L) != 0) {
                ObservableField<Integer> viewModelV9 = null;
                if (ViewModel != null) {
                    viewModelV9 = ViewModel.v9;
                }
                updateRegistration(17, viewModelV9);
                if (viewModelV9 != null) {
                    v9Value = viewModelV9.get();
                }
            }
            // Mask 0x180040100 selects v22 for bit 18, and the result goes under slot 18.
            if ((dirtyFlags & 0x180040100L) != 0) {
                ObservableField<Integer> viewModelV22 = null;
                if (ViewModel != null) {
                    viewModelV22 = ViewModel.v22;
                }
                updateRegistration(18, viewModelV22);
                if (viewModelV22 != null) {
                    v22Value = viewModelV22.get();
                }
            }
            // Mask 0x180080100 selects v1 for bit 19, and the result goes under slot 19.
            if ((dirtyFlags & 0x180080100L) != 0) {
                ObservableField<Integer> viewModelV1 = null;
                if (ViewModel != null) {
                    viewModelV1 = ViewModel.v1;
                }
                updateRegistration(19, viewModelV1);
                if (viewModelV1 != null) {
                    v1Value = viewModelV1.get();
                }
            }
            // Mask 0x180100100 selects v19 for bit 20, and the result goes under slot 20.
            if ((dirtyFlags & 0x180100100L) != 0) {
                ObservableField<Integer> viewModelV19 = null;
                if (ViewModel != null) {
                    viewModelV19 = ViewModel.v19;
                }
                updateRegistration(20, viewModelV19);
                if (viewModelV19 != null) {
                    v19Value = viewModelV19.get();
                }
            }
            // Mask 0x180200100 selects v12 for bit 21, and the result goes under slot 21.
            if ((dirtyFlags & 0x180200100L) != 0) {
                ObservableField<Integer> viewModelV12 = null;
                if (ViewModel != null) {
                    viewModelV12 = ViewModel.v12;
                }
                updateRegistration(21, viewModelV12);
                if (viewModelV12 != null) {
                    v12Value = viewModelV12.get();
                }
            }
            // Mask 0x180400100 selects v23 for bit 22, and the result goes under slot 22.
            if ((dirtyFlags & 0x180400100L) != 0) {
                ObservableField<Integer> viewModelV23 = null;
                if (ViewModel != null) {
                    viewModelV23 = ViewModel.v23;
                }
                updateRegistration(22, viewModelV23);
                if (viewModelV23 != null) {
                    v23Value = viewModelV23.get();
                }
            }
            // Mask 0x180800100 selects v8 for bit 23, and the result goes under slot 23.
            if ((dirtyFlags & 0x180800100L) != 0) {
                ObservableField<Integer> viewModelV8 = null;
                if (ViewModel != null) {
                    viewModelV8 = ViewModel.v8;
                }
                updateRegistration(23, viewModelV8);
                if (viewModelV8 != null) {
                    v8Value = viewModelV8.get();
                }
            }
            // Mask 0x181000100 selects v13 for bit 24, and the result goes under slot 24.
            if ((dirtyFlags & 0x181000100L) != 0) {
                ObservableField<Integer> viewModelV13 = null;
                if (ViewModel != null) {
                    viewModelV13 = ViewModel.v13;
                }
                updateRegistration(24, viewModelV13);
                if (viewModelV13 != null) {
                    v13Value = viewModelV13.get();
                }
            }
            // Mask 0x182000100 selects v24 for bit 25, and the result goes under slot 25.
            if ((dirtyFlags & 0x182000100L) != 0) {
                ObservableField<Integer> viewModelV24 = null;
                if (ViewModel != null) {
                    viewModelV24 = ViewModel.v24;
                }
                updateRegistration(25, viewModelV24);
                if (viewModelV24 != null) {
                    v24Value = viewModelV24.get();
                }
            }
            // Mask 0x184000100 selects v3 for bit 26, and the result goes under slot 26.
            if ((dirtyFlags & 0x184000100L) != 0) {
                ObservableField<Integer> viewModelV3 = null;
                if (ViewModel != null) {
                    viewModelV3 = ViewModel.v3;
                }
                updateRegistration(26, viewModelV3);
                if (viewModelV3 != null) {
                    v3Value = viewModelV3.get();
                }
            }
            // Mask 0x188000100 selects v14 for bit 27, and the result goes under slot 27.
            if ((dirtyFlags & 0x188000100L) != 0) {
                ObservableField<Integer> viewModelV14 = null;
                if (ViewModel != null) {
                    viewModelV14 = ViewModel.v14;
                }
                updateRegistration(27, viewModelV14);
                if (viewModelV14 != null) {
                    v14Value = viewModelV14.get();
                }
            }
            // Mask 0x190000100 selects v25 for bit 28, and the result goes under slot 28.
            if ((dirtyFlags & 0x190000100L) != 0) {
                ObservableField<Integer> viewModelV25 = null;
                if (ViewModel != null) {
                    viewModelV25 = ViewModel.v25;
                }
                updateRegistration(28, viewModelV25);
                if (viewModelV25 != null) {
                    v25Value = viewModelV25.get();
                }
            }
            // Mask 0x1a0000100 selects v2 for bit 29, the last slot, number 29.
            if ((dirtyFlags & 0x1a0000100L) != 0) {
                ObservableField<Integer> viewModelV2 = null;
                if (ViewModel != null) {
                    viewModelV2 = ViewModel.v2;
                }
                updateRegistration(29, viewModelV2);
                if (viewModelV2 != null) {
                    v2Value = viewModelV2.get();
                }
            }
        }

        // Runs only for bit 30 or 32. Rows 1 to 4 take the Ccs statuses, rows 5 to 18 the Ds
        // statuses and rows 19 to 28 the Ps statuses, and each status goes both to the clN
        // container and to tvResN.
        if (beanFlags != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckCLViewVis(this.cl1, beanCcs4GCommStatus);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckCLViewVis(this.cl10, beanDsUnderVoltageStatus);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckCLViewVis(this.cl11, beanDsStallStatus);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckCLViewVis(this.cl12, beanDsHandleStatus);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckCLViewVis(this.cl13, beanDsControllerStatus);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckCLViewVis(this.cl14, beanDsAbsStatus);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckCLViewVis(this.cl15, beanDsTcsStatus);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckCLViewVis(this.cl16, beanDsOverVoltageStatus);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckCLViewVis(this.cl17, beanDsSynthesizeStatus);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckCLViewVis(this.cl18, beanDsTirePressureStatus);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckCLViewVis(this.cl19, beanPsCommStatus);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckCLViewVis(this.cl2, beanCcsGpsStatus);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckCLViewVis(this.cl20, beanPsUnderVoltageStatus);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckCLViewVis(this.cl21, beanPsOverVoltageStatus);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckCLViewVis(this.cl22, beanPsChargingCurrentStatus);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckCLViewVis(this.cl23, beanPsChargingLowTempStatus);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckCLViewVis(this.cl24, beanPsChargingHighTempStatus);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckCLViewVis(this.cl25, beanPsDischargeCurrentStatus);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckCLViewVis(this.cl26, beanPsDischargeLowTempStatus);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckCLViewVis(this.cl27, beanPsDischargeHighTempStatus);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckCLViewVis(this.cl28, beanPsShortCircuitStatus);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckCLViewVis(this.cl3, beanCcsBlePowerStatus);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckCLViewVis(this.cl4, beanCcs4GBleCommStatus);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckCLViewVis(this.cl5, beanDsCommStatus);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckCLViewVis(this.cl6, beanDsOverloadStatus);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckCLViewVis(this.cl7, beanDsOverflowStatus);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckCLViewVis(this.cl8, beanDsTempStatus);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckCLViewVis(this.cl9, beanDsHallStatus);
            // tvResN is written here first and then by setFaultCheckValue further down in the same
            // pass whenever both are dirty, as on a full rebind. Where the two calls set the same
            // property, the later call decides the result.
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckViewRes(this.tvRes1, beanCcs4GCommStatus);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckViewRes(this.tvRes10, beanDsUnderVoltageStatus);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckViewRes(this.tvRes11, beanDsStallStatus);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckViewRes(this.tvRes12, beanDsHandleStatus);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckViewRes(this.tvRes13, beanDsControllerStatus);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckViewRes(this.tvRes14, beanDsAbsStatus);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckViewRes(this.tvRes15, beanDsTcsStatus);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckViewRes(this.tvRes16, beanDsOverVoltageStatus);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckViewRes(this.tvRes17, beanDsSynthesizeStatus);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckViewRes(this.tvRes18, beanDsTirePressureStatus);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckViewRes(this.tvRes19, beanPsCommStatus);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckViewRes(this.tvRes2, beanCcsGpsStatus);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckViewRes(this.tvRes20, beanPsUnderVoltageStatus);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckViewRes(this.tvRes21, beanPsOverVoltageStatus);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckViewRes(this.tvRes22, beanPsChargingCurrentStatus);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckViewRes(this.tvRes23, beanPsChargingLowTempStatus);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckViewRes(this.tvRes24, beanPsChargingHighTempStatus);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckViewRes(this.tvRes25, beanPsDischargeCurrentStatus);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckViewRes(this.tvRes26, beanPsDischargeLowTempStatus);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckViewRes(this.tvRes27, beanPsDischargeHighTempStatus);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckViewRes(this.tvRes28, beanPsShortCircuitStatus);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckViewRes(this.tvRes3, beanCcsBlePowerStatus);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckViewRes(this.tvRes4, beanCcs4GBleCommStatus);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckViewRes(this.tvRes5, beanDsCommStatus);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckViewRes(this.tvRes6, beanDsOverloadStatus);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckViewRes(this.tvRes7, beanDsOverflowStatus);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckViewRes(this.tvRes8, beanDsTempStatus);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckViewRes(this.tvRes9, beanDsHallStatus);
        }
        // Uses the same mask as the read block, so the three content views receive a value only
        // when contentVisType was just read. That value is null if there is no view model.
        if ((dirtyFlags & 0x180000020L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckLoadCLVis(this.clControl, contentVisTypeValue);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckLoadCLVis(this.clPower, contentVisTypeValue);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckLoadSKVis(this.ivLoad, contentVisTypeValue);
        }
        // Only a full rebind attaches the listener. mCallback150 never changes after construction,
        // so later passes have nothing to update on ivBack.
        if ((dirtyFlags & 0x100000000L) != 0) {
            this.ivBack.setOnClickListener(mCallback150);
        }
        // Row 1 is updated on bit 19 (v1), bit 8 (the countdown), a new view model or a full
        // rebind. sk1 and tvC1 each get the same pair, for example a countdown of 3 with v1 of 0.
        if ((dirtyFlags & 0x180080100L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckLoad(this.sk1, cunDownNumValue, v1Value);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckLoad(this.tvC1, cunDownNumValue, v1Value);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckValue(this.tvRes1, cunDownNumValue, v1Value);
        }
        // Row 10 reuses mask 0x180001100 from its read block. A mismatch between the two masks
        // would send a null row value here.
        if ((dirtyFlags & 0x180001100L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckLoad(this.sk10, cunDownNumValue, v10Value);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckLoad(this.tvC10, cunDownNumValue, v10Value);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckValue(this.tvRes10, cunDownNumValue, v10Value);
        }
        // Row 11 is updated for bit 16 or the countdown, using the value read under slot 16.
        if ((dirtyFlags & 0x180010100L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckLoad(this.sk11, cunDownNumValue, v11Value);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckLoad(this.tvC11, cunDownNumValue, v11Value);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckValue(this.tvRes11, cunDownNumValue, v11Value);
        }
        // Row 12 is updated for bit 21 or the countdown, using the value read under slot 21.
        if ((dirtyFlags & 0x180200100L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckLoad(this.sk12, cunDownNumValue, v12Value);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckLoad(this.tvC12, cunDownNumValue, v12Value);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckValue(this.tvRes12, cunDownNumValue, v12Value);
        }
        // Row 13 is updated for bit 24 or the countdown, using the value read under slot 24.
        if ((dirtyFlags & 0x181000100L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckLoad(this.sk13, cunDownNumValue, v13Value);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckLoad(this.tvC13, cunDownNumValue, v13Value);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckValue(this.tvRes13, cunDownNumValue, v13Value);
        }
        // Row 14 is updated for bit 27 or the countdown, using the value read under slot 27.
        if ((dirtyFlags & 0x188000100L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckLoad(this.sk14, cunDownNumValue, v14Value);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckLoad(this.tvC14, cunDownNumValue, v14Value);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckValue(this.tvRes14, cunDownNumValue, v14Value);
        }
        // Row 15 is updated for bit 0 or the countdown. v15 holds the lowest slot even though it
        // is not the first row.
        if ((dirtyFlags & 0x180000101L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckLoad(this.sk15, cunDownNumValue, v15Value);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckLoad(this.tvC15, cunDownNumValue, v15Value);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckValue(this.tvRes15, cunDownNumValue, v15Value);
        }
        // Row 16 is updated for bit 3 or the countdown, using the value read under slot 3.
        if ((dirtyFlags & 0x180000108L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckLoad(this.sk16, cunDownNumValue, v16Value);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckLoad(this.tvC16, cunDownNumValue, v16Value);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckValue(this.tvRes16, cunDownNumValue, v16Value);
        }
        // Row 17 is updated for bit 7 or the countdown, using the value read under slot 7.
        if ((dirtyFlags & 0x180000180L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckLoad(this.sk17, cunDownNumValue, v17Value);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckLoad(this.tvC17, cunDownNumValue, v17Value);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckValue(this.tvRes17, cunDownNumValue, v17Value);
        }
        // Row 18 is updated for bit 15 or the countdown, using the value read under slot 15.
        if ((dirtyFlags & 0x180008100L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckLoad(this.sk18, cunDownNumValue, v18Value);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckLoad(this.tvC18, cunDownNumValue, v18Value);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckValue(this.tvRes18, cunDownNumValue, v18Value);
        }
        // Row 19 is updated for bit 20 or the countdown, using the value read under slot 20.
        if ((dirtyFlags & 0x180100100L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckLoad(this.sk19, cunDownNumValue, v19Value);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckLoad(this.tvC19, cunDownNumValue, v19Value);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckValue(this.tvRes19, cunDownNumValue, v19Value);
        }
        // Row 2 is updated for bit 29 or the countdown, using the value read under slot 29.
        if ((dirtyFlags & 0x1a0000100L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckLoad(this.sk2, cunDownNumValue, v2Value);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckLoad(this.tvC2, cunDownNumValue, v2Value);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckValue(this.tvRes2, cunDownNumValue, v2Value);
        }
        // Row 20 is updated for bit 11 or the countdown, using the value read under slot 11.
        if ((dirtyFlags & 0x180000900L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckLoad(this.sk20, cunDownNumValue, v20Value);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckLoad(this.tvC20, cunDownNumValue, v20Value);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckValue(this.tvRes20, cunDownNumValue, v20Value);
        }
        // Row 21 is updated for bit 13 or the countdown, using the value read under slot 13.
        if ((dirtyFlags & 0x180002100L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckLoad(this.sk21, cunDownNumValue, v21Value);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckLoad(this.tvC21, cunDownNumValue, v21Value);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckValue(this.tvRes21, cunDownNumValue, v21Value);
        }
        // Row 22 is updated for bit 18 or the countdown, using the value read under slot 18.
        if ((dirtyFlags & 0x180040100L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckLoad(this.sk22, cunDownNumValue, v22Value);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckLoad(this.tvC22, cunDownNumValue, v22Value);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckValue(this.tvRes22, cunDownNumValue, v22Value);
        }
        // Row 23 is updated for bit 22 or the countdown, using the value read under slot 22.
        if ((dirtyFlags & 0x180400100L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckLoad(this.sk23, cunDownNumValue, v23Value);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckLoad(this.tvC23, cunDownNumValue, v23Value);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckValue(this.tvRes23, cunDownNumValue, v23Value);
        }
        // Row 24 is updated for bit 25 or the countdown, using the value read under slot 25.
        if ((dirtyFlags & 0x182000100L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckLoad(this.sk24, cunDownNumValue, v24Value);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckLoad(this.tvC24, cunDownNumValue, v24Value);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckValue(this.tvRes24, cunDownNumValue, v24Value);
        }
        // Row 25 is updated for bit 28 or the countdown, using the value read under slot 28.
        if ((dirtyFlags & 0x190000100L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckLoad(this.sk25, cunDownNumValue, v25Value);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckLoad(this.tvC25, cunDownNumValue, v25Value);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckValue(this.tvRes25, cunDownNumValue, v25Value);
        }
        // Row 26 is updated for bit 2 or the countdown, using the value read under slot 2.
        if ((dirtyFlags & 0x180000104L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckLoad(this.sk26, cunDownNumValue, v26Value);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckLoad(this.tvC26, cunDownNumValue, v26Value);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckValue(this.tvRes26, cunDownNumValue, v26Value);
        }
        // Row 27 is updated for bit 4 or the countdown, using the value read under slot 4.
        if ((dirtyFlags & 0x180000110L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckLoad(this.sk27, cunDownNumValue, v27Value);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckLoad(this.tvC27, cunDownNumValue, v27Value);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckValue(this.tvRes27, cunDownNumValue, v27Value);
        }
        // Row 28 is updated for bit 9 or the countdown, using the value read under slot 9.
        if ((dirtyFlags & 0x180000300L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckLoad(this.sk28, cunDownNumValue, v28Value);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckLoad(this.tvC28, cunDownNumValue, v28Value);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckValue(this.tvRes28, cunDownNumValue, v28Value);
        }
        // Row 3 is updated for bit 26 or the countdown, using the value read under slot 26.
        if ((dirtyFlags & 0x184000100L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckLoad(this.sk3, cunDownNumValue, v3Value);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckLoad(this.tvC3, cunDownNumValue, v3Value);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckValue(this.tvRes3, cunDownNumValue, v3Value);
        }
        // Row 4 is updated for bit 6 or the countdown, using the value read under slot 6.
        if ((dirtyFlags & 0x180000140L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckLoad(this.sk4, cunDownNumValue, v4Value);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckLoad(this.tvC4, cunDownNumValue, v4Value);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckValue(this.tvRes4, cunDownNumValue, v4Value);
        }
        // Row 5 is updated for bit 1 or the countdown, using the value read under slot 1.
        if ((dirtyFlags & 0x180000102L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckLoad(this.sk5, cunDownNumValue, v5Value);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckLoad(this.tvC5, cunDownNumValue, v5Value);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckValue(this.tvRes5, cunDownNumValue, v5Value);
        }
        // Row 6 is updated for bit 14 or the countdown, using the value read under slot 14.
        if ((dirtyFlags & 0x180004100L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckLoad(this.sk6, cunDownNumValue, v6Value);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckLoad(this.tvC6, cunDownNumValue, v6Value);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckValue(this.tvRes6, cunDownNumValue, v6Value);
        }
        // Row 7 is updated for bit 10 or the countdown, using the value read under slot 10.
        if ((dirtyFlags & 0x180000500L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckLoad(this.sk7, cunDownNumValue, v7Value);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckLoad(this.tvC7, cunDownNumValue, v7Value);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckValue(this.tvRes7, cunDownNumValue, v7Value);
        }
        // Row 8 is updated for bit 23 or the countdown, using the value read under slot 23.
        if ((dirtyFlags & 0x180800100L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckLoad(this.sk8, cunDownNumValue, v8Value);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckLoad(this.tvC8, cunDownNumValue, v8Value);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckValue(this.tvRes8, cunDownNumValue, v8Value);
        }
        // Row 9 is updated for bit 17 or the countdown, using the value read under slot 17.
        // Together with the row blocks above, this covers all 28 rows once each.
        if ((dirtyFlags & 0x180020100L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckLoad(this.sk9, cunDownNumValue, v9Value);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckLoad(this.tvC9, cunDownNumValue, v9Value);
            com.velritra.run.intelligence.model.util.ViewAdapter.setFaultCheckValue(this.tvRes9, cunDownNumValue, v9Value);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.velritra.run.intelligence.model.control_check.FaultCheckViewModel viewModel = mViewModel;

        // mViewModel is read once, at click time, so a click goes to whichever view model is
        // current at that moment. No check is made on sourceId, because mCallback150, created with
        // id 1, is the only callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // While no view model is set, the click is dropped and nothing else happens.
        if (viewModelJavaLangObjectNull) {
            // The clicked view is passed on unchanged, so onClick receives ivBack itself.
            viewModel.onClick(callbackArg_0);
        }
    }
}
