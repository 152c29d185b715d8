/*
 * Binds one large control-screen layout to two observable models: a HomeViewModel that supplies a
 * car info bean, a function settings bean, a BLE connected flag, today's record text and a
 * push-message flag, and a ControlViewModel that supplies connection states, quick-edit values,
 * visibility flags, title and content strings and an SQ device model. The constructor resolves 176
 * views into a bindings array, hands them to FragmentControlBinding and marks everything dirty.
 * Variable setters and observable callbacks only set bits in the shared mDirtyFlags word under a
 * lock and request a rebind. executeBindings later takes and clears those bits, reads only the
 * values whose bits are set, re-registers observers on whatever it read, and pushes the values
 * into views through ViewAdapter and TextViewBindingAdapter.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.BR;

/**
 * Uses 48 dirty bits, one per source of change. Bits 0 to 24 match the 25 observable local ids
 * handled in onFieldChange. Bits 25 and 26 stand for the two variables. Bits 27 to 46 stand for
 * single bean properties, and bit 47 for a full invalidation.
 */
public class FragmentControlBindingImpl extends FragmentControlBinding {

    /**
     * Null, so mapBindings creates no child bindings, and hasPendingBindings only needs this
     * object's own dirty bits.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to fixed slots 59 through 175 in the bindings array; mapBindings puts each
     * view with one of these ids at its slot so the constructor can cast it by index.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Filled once at class initialization and only read afterwards; each slot number here must
        // stay in step with the index the private constructor casts, or a field gets the wrong
        // view or null.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run from 59 upward with no gaps, one per id, so the last entry at slot 175 fixes
        // the array size of 176 passed to mapBindings.
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_con, 59);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.nsv_content, 60);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_content, 61);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_logo, 62);
        // Slot 63 is cast to com.youth.banner.Banner in the constructor, so the view with this id
        // must be of that class.
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.banner, 63);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_bind_car, 64);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_virtual_tours, 65);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_bind_car_help, 66);
        // Guidelines at slots 67 to 70 get superclass fields but receive no bound value in
        // executeBindings.
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.gl_050, 67);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.gh_050, 68);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.gh_060, 69);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.gh_065, 70);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_bg, 71);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_more, 72);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_msg, 73);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_power_tip, 74);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_trip_label, 75);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_battery_label, 76);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_battery_staute, 77);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.lt_battery, 78);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_battery_full, 79);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_qgj_hid_open, 80);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_tip_control_mascot, 81);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_connect, 82);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_control_1, 83);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.v_1, 84);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.v_2, 85);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.lav_control_chair, 86);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_quick_edit, 87);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_control_2, 88);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.glv_control_50, 89);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.v_start, 90);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_control_start_drw_bg, 91);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_control_stop_drw_bg, 92);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.lav_control_start, 93);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.lav_control_stop, 94);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.lav_control_start_load, 95);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.lav_control_stop_load, 96);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.v_search, 97);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_control_find, 98);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.lav_control_find, 99);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_control_find, 100);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.v_lock, 101);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.lav_control_lock_tip, 102);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.lav_control_lock, 103);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_control_lock, 104);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.glv_recharge_050, 105);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.glvv_recharge_035, 106);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_recharge_tip, 107);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_recharge_tip_rm, 108);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_recharge_btn, 109);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_location_evbike_bg, 110);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_location_tip, 111);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_time, 112);
        // Slot 113 is cast to com.amap.api.maps.MapView and receives no bound value in this class.
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.map_location, 113);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_map_bg, 114);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.v_map_l, 115);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.v_map_l2, 116);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_location_img, 117);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_es_connected, 118);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_nav, 119);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.ll_des_connected, 120);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.connected_nav, 121);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_es_disconnect, 122);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_disconnect_tittle, 123);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_help_es, 124);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_disconnect_des, 125);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.ll_tv_disconnect_des, 126);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_es_disconnecting, 127);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_connecting, 128);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.lav_iv_connecting, 129);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_disconnecting_tittle, 130);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_disconnecting_ecplise, 131);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.lav_disconnecting_ecplise, 132);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_disconnecting_des, 133);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.gl_camera_050, 134);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_camera_bg, 135);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_camera_tip, 136);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_help_camera, 137);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_camera_l, 138);
        // Slot 139 is cast to FrameLayout and passed to the superclass; no binding expression here
        // writes to it.
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.fragment_container, 139);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.ll_sq_init, 140);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.ll_sq_check_permission, 141);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.sq_des, 142);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_sq_wifi_ble, 143);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.sq_wifi, 144);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.des_wifi, 145);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.sq_ble, 146);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.des_ble, 147);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_sq_map, 148);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.gl_histroy_050, 149);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_histroy_bg, 150);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_histroy_tip, 151);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_histroy_l, 152);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_histroy_r, 153);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.gl_h_050, 154);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.gl_v_040, 155);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_can_add, 156);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_can_add_tip, 157);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.glv_settings_33, 158);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.glv_settings_66, 159);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_settings_tip, 160);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_settings_evbike_setting, 161);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_settings_evbike_share, 162);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.glv_nfc_050, 163);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.glvv_nfc_035, 164);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_nfc_bg, 165);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_nfc_tip, 166);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_nfc_tip_rm, 167);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_ble_bg, 168);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.glv_ble_050, 169);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.glvv_ble_035, 170);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_ble_tip, 171);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_ble_tip_rm, 172);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_ble_btn, 173);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.v_bottom, 174);
        // Highest slot; adding ids past it also needs the count 176 in the public constructor
        // raised to match.
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.guideline5, 175);
    }
    /**
     * Held here rather than in the superclass because slot 1 has no superclass field;
     * executeBindings feeds it the negation of bindingCar.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Slot 4 counterpart of mboundView1; it receives bindingCar itself, so the two get opposite
     * values in the same pass.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;

    /**
     * mapBindings walks root once and fills a 176-slot array from the layout's binding tags and
     * from sViewsWithIds; the filled array goes to the private constructor.
     */
    public FragmentControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 176, sIncludes, sViewsWithIds));
    }
    /**
     * Every cast below must match the class of the view at that slot; a slot that mapBindings left
     * empty gives a null field.
     */
    private FragmentControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 25 tells the superclass how many observable local ids this binding may
        // register, matching ids 0 to 24 in onFieldChange.
        super(bindingComponent, root, 25
            , (android.widget.LinearLayout) bindings[30]
            , (com.youth.banner.Banner) bindings[63]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[168]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[59]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[61]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[83]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[88]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[118]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[122]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[127]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[110]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[56]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[148]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[143]
            , (android.widget.TextView) bindings[121]
            , (android.widget.TextView) bindings[147]
            , (android.widget.TextView) bindings[145]
            , (android.widget.FrameLayout) bindings[139]
            , (androidx.constraintlayout.widget.Guideline) bindings[68]
            , (androidx.constraintlayout.widget.Guideline) bindings[69]
            , (androidx.constraintlayout.widget.Guideline) bindings[70]
            , (androidx.constraintlayout.widget.Guideline) bindings[67]
            , (androidx.constraintlayout.widget.Guideline) bindings[134]
            , (androidx.constraintlayout.widget.Guideline) bindings[154]
            , (androidx.constraintlayout.widget.Guideline) bindings[149]
            , (androidx.constraintlayout.widget.Guideline) bindings[155]
            , (androidx.constraintlayout.widget.Guideline) bindings[169]
            , (androidx.constraintlayout.widget.Guideline) bindings[89]
            , (androidx.constraintlayout.widget.Guideline) bindings[163]
            , (androidx.constraintlayout.widget.Guideline) bindings[105]
            , (androidx.constraintlayout.widget.Guideline) bindings[158]
            , (androidx.constraintlayout.widget.Guideline) bindings[159]
            , (androidx.constraintlayout.widget.Guideline) bindings[170]
            , (androidx.constraintlayout.widget.Guideline) bindings[164]
            , (androidx.constraintlayout.widget.Guideline) bindings[106]
            , (androidx.constraintlayout.widget.Guideline) bindings[175]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[79]
            , (android.widget.LinearLayout) bindings[77]
            , (android.widget.ImageView) bindings[71]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[135]
            , (android.view.View) bindings[58]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[128]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[98]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[91]
            , (android.widget.ImageView) bindings[92]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[137]
            , (android.widget.ImageView) bindings[124]
            , (android.widget.ImageView) bindings[150]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[117]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[114]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[119]
            , (android.widget.ImageView) bindings[165]
            , (android.widget.ImageView) bindings[87]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[81]
            , (com.airbnb.lottie.LottieAnimationView) bindings[86]
            , (com.airbnb.lottie.LottieAnimationView) bindings[99]
            , (com.airbnb.lottie.LottieAnimationView) bindings[103]
            , (com.airbnb.lottie.LottieAnimationView) bindings[102]
            , (com.airbnb.lottie.LottieAnimationView) bindings[93]
            , (com.airbnb.lottie.LottieAnimationView) bindings[95]
            , (com.airbnb.lottie.LottieAnimationView) bindings[94]
            , (com.airbnb.lottie.LottieAnimationView) bindings[96]
            , (com.airbnb.lottie.LottieAnimationView) bindings[24]
            , (com.airbnb.lottie.LottieAnimationView) bindings[132]
            , (com.airbnb.lottie.LottieAnimationView) bindings[129]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[120]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[141]
            , (android.widget.LinearLayout) bindings[140]
            , (android.widget.LinearLayout) bindings[126]
            , (com.airbnb.lottie.LottieAnimationView) bindings[78]
            , (com.amap.api.maps.MapView) bindings[113]
            , (androidx.core.widget.NestedScrollView) bindings[60]
            , (android.widget.LinearLayout) bindings[146]
            , (android.widget.TextView) bindings[142]
            , (android.widget.LinearLayout) bindings[144]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (ng.max.slideview.SlideViewStart) bindings[34]
            , (ng.max.slideview.SlideViewStop) bindings[35]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[173]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[171]
            , (android.widget.TextView) bindings[172]
            , (android.widget.TextView) bindings[138]
            , (android.widget.LinearLayout) bindings[136]
            , (android.widget.TextView) bindings[156]
            , (android.widget.TextView) bindings[157]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[100]
            , (android.widget.TextView) bindings[104]
            , (android.widget.TextView) bindings[125]
            , (android.widget.TextView) bindings[123]
            , (android.widget.TextView) bindings[133]
            , (android.widget.TextView) bindings[131]
            , (android.widget.TextView) bindings[130]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[152]
            , (android.widget.TextView) bindings[153]
            , (android.widget.TextView) bindings[151]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[111]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[72]
            , (android.widget.ImageView) bindings[73]
            , (android.widget.TextView) bindings[166]
            , (android.widget.TextView) bindings[167]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[109]
            , (android.widget.TextView) bindings[107]
            , (android.widget.TextView) bindings[108]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[161]
            , (android.widget.TextView) bindings[162]
            , (android.widget.TextView) bindings[160]
            , (android.widget.TextView) bindings[112]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[65]
            , (android.view.View) bindings[84]
            , (android.view.View) bindings[85]
            , (android.view.View) bindings[174]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[55]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[101]
            , (android.view.View) bindings[115]
            , (android.view.View) bindings[116]
            , (android.view.View) bindings[97]
            , (android.view.View) bindings[54]
            , (android.view.View) bindings[90]
            , (android.view.View) bindings[40]
            );
        // Clears the tag on each view that carried a binding expression; mapBindings has already
        // used those tags to place the views, so this must come after it, and without it the
        // markers would stay visible to anything calling getTag.
        this.LLModeQgj.setTag(null);
        this.clAddIntelligenceControl.setTag(null);
        this.clCamera.setTag(null);
        this.clHistroyEvbikeBg.setTag(null);
        this.clNfcBg.setTag(null);
        this.clRechargeEvbikeBg.setTag(null);
        this.clSettingsEvbikeBg.setTag(null);
        this.clSq.setTag(null);
        this.iv2.setTag(null);
        this.ivBattery.setTag(null);
        this.ivBle.setTag(null);
        this.ivBleBb.setTag(null);
        this.ivBleQgj.setTag(null);
        this.ivCancel.setTag(null);
        this.ivConnect.setTag(null);
        this.ivContent.setTag(null);
        this.ivControlLock.setTag(null);
        this.ivEvbike.setTag(null);
        this.ivIsHm.setTag(null);
        this.ivMapEs.setTag(null);
        this.ivMode.setTag(null);
        this.ivModeQgj.setTag(null);
        this.ivSoundEffectsSet.setTag(null);
        this.ivSoundEffectsSetQgj.setTag(null);
        this.ivSoundShare.setTag(null);
        this.ivTdAndCd.setTag(null);
        this.lavDataExpira.setTag(null);
        this.llBle.setTag(null);
        this.llBleBb.setTag(null);
        this.llBleQgj.setTag(null);
        this.llSqCheck.setTag(null);
        // Slots 1 and 4 are read here rather than in the super call because they go into this
        // class's own fields.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.srlList.setTag(null);
        this.svStart.setTag(null);
        this.svStop.setTag(null);
        this.tvBattery.setTag(null);
        this.tvBatteryTag.setTag(null);
        this.tvBindCarName.setTag(null);
        this.tvBindContent.setTag(null);
        this.tvBle.setTag(null);
        this.tvBleBb.setTag(null);
        this.tvBleQgj.setTag(null);
        this.tvEvbikeSelect.setTag(null);
        this.tvHistroyC.setTag(null);
        this.tvLimit.setTag(null);
        this.tvLine.setTag(null);
        this.tvLocationText.setTag(null);
        this.tvMileageTip.setTag(null);
        this.tvSettingsEvbikeEl.setTag(null);
        this.tvTipControl.setTag(null);
        this.tvTrip.setTag(null);
        this.tvTripTag.setTag(null);
        this.tvUse.setTag(null);
        this.vCharger.setTag(null);
        this.vCheck.setTag(null);
        this.vLineMsg.setTag(null);
        this.vSound.setTag(null);
        this.vTem.setTag(null);
        // Stores this binding on root so it can later be found from the root view.
        setRootTag(root);
        // Sets only bit 47 and schedules a rebind, so the first executeBindings pass pushes every
        // value into the views.
        invalidateAll();
    }

    /**
     * Bit 47 (0x800000000000) is set in every mask that executeBindings tests, so one call
     * refreshes every bound view; for example 0x800004000002 & 0x800000000000 is nonzero, so
     * tvLimit is set again even if controlLimit never changed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing: any bits already pending are covered by bit 47, so
                // dropping them loses no update.
                mDirtyFlags = 0x800000000000L;
        }
        // Called outside the lock; requestRebind only schedules the pass, which reads mDirtyFlags
        // under the same lock.
        requestRebind();
    }

    /**
     * True while any bit is set, meaning a variable change or observable change has not yet
     * reached the views.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock so bits set by callbacks on other threads are seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter; 46 and 106 are the only ids handled, and any other
     * id returns false so the caller knows the value was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value of the wrong type fails the cast with ClassCastException before the setter runs;
        // null passes and clears the model.
        if (46 == variableId) {
            setHomeViewModel((com.velritra.run.intelligence.model.home.viewmodel.HomeViewModel) variable);
        }
        else if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.home.viewmodel.ControlViewModel) variable);
        }
        else {
            // Unknown id: no field changes and no rebind is requested.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 25 (0x2000000) is in every read and apply mask that depends on a HomeViewModel value, so
     * swapping the model re-reads all of them; for example tvHistroyC's mask 0x800002200000
     * includes it, so todayRecordStr is fetched from the new model and its observer moves to the
     * new field.
     */
    @Override
    public void setHomeViewModel(@Nullable com.velritra.run.intelligence.model.home.viewmodel.HomeViewModel HomeViewModel) {
        // The model is stored before the bit is set, so the pass this triggers reads the new
        // model.
        this.mHomeViewModel = HomeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000000L;
        }
        // Tells observers of this binding that property 46 changed; refreshing the views is
        // handled separately by the dirty bit.
        notifyPropertyChanged(46);
        // Only schedules the pass; several setter calls before it runs merge into one pass because
        // their bits accumulate.
        super.requestRebind();
    }
    /**
     * Bit 26 (0x4000000) plays the same role for ControlViewModel; for example tvBindCarName's
     * mask 0x800004040000 includes it, so after a swap titleStr is read from the new model and its
     * observer is moved.
     */
    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.home.viewmodel.ControlViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000000L;
        }
        // Property 106 mirrors the variable id 106 accepted by setVariable.
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    /**
     * Receives the local id that executeBindings passed to updateRegistration, the observable that
     * fired and the changed property id; returning true makes the superclass request a rebind,
     * false leaves the views alone.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts object to the type registered under that id; ids 0 to 24 here must match
        // the updateRegistration calls, or a callback marks the wrong bit or fails its cast.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCanLocation((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelControlLimit((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelBbBleConnectState((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                // Id 3 is the CarControlInfoBean itself, registered as an observable object, so
                // its handler can react to single property ids and not only to whole-object
                // changes.
                return onChangeHomeViewModelCarControlInfoBeanFieldGet((com.velritra.run.intelligence.model.home.bean.CarControlInfoBean) object, fieldId);
            case 4 :
                return onChangeViewModelQuickEditA((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelRenewalEntrance((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeHomeViewModelFunctionSettingsBeanFieldGet((com.velritra.run.intelligence.model.mine_evbike_setting.bean.FunctionSettingsBean) object, fieldId);
            case 7 :
                // Id 7 is the ObservableField that holds the bean; when it reports a change, the
                // next pass reads its current bean and re-registers id 3 on it.
                return onChangeHomeViewModelCarControlInfoBeanField((androidx.databinding.ObservableField<com.velritra.run.intelligence.model.home.bean.CarControlInfoBean>) object, fieldId);
            case 8 :
                return onChangeViewModelQgjBleConnectState((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeViewModelQuickEditB((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelNfcAblity((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeViewModelTempDeteTipVis((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelTempDeteVis((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeHomeViewModelBleIsConnectedField((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelIsServiceQuantity((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeViewModelFlowRenewVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeViewModelIsPackageExpire((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 17 :
                // Id 17 is the holder of the settings bean, paired with id 6 for the bean in the
                // same way as ids 7 and 3.
                return onChangeHomeViewModelFunctionSettingsBeanField((androidx.databinding.ObservableField<com.velritra.run.intelligence.model.mine_evbike_setting.bean.FunctionSettingsBean>) object, fieldId);
            case 18 :
                return onChangeViewModelTitleStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeViewModelResponseLockType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 20 :
                return onChangeViewModelSqModel((androidx.databinding.ObservableField<com.cytefen.thinkride.sdk.data.SQDeviceModel>) object, fieldId);
            case 21 :
                return onChangeHomeViewModelTodayRecordStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 22 :
                return onChangeViewModelContentStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 23 :
                return onChangeViewModelResponseLockTypeConnect((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 24 :
                return onChangeHomeViewModelPushMsgReceive((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        // Ids with no case are ignored and cause no rebind.
        return false;
    }
    /**
     * Only a BR._all report counts. Bit 0 feeds tvLocationText alone via setControlLocation, and
     * it also gates re-reading the car and settings values that call needs.
     */
    private boolean onChangeViewModelCanLocation(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCanLocation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 appears only in the controlLimit read and the tvLimit call, so a change here touches
     * nothing else.
     */
    private boolean onChangeViewModelControlLimit(androidx.databinding.ObservableField<java.lang.Integer> ViewModelControlLimit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 refreshes ivBleBb, tvBleBb and llBleBb, the views that take bbBleConnectState.
     */
    private boolean onChangeViewModelBbBleConnectState(androidx.databinding.ObservableField<java.lang.Integer> ViewModelBbBleConnectState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * A BR._all report sets bit 3, which is in every car-bean mask. Each listed property id sets
     * one bit, so only the views using that property are refreshed. Any other id returns false and
     * nothing is redrawn.
     */
    private boolean onChangeHomeViewModelCarControlInfoBeanFieldGet(com.velritra.run.intelligence.model.home.bean.CarControlInfoBean HomeViewModelCarControlInfoBeanFieldGet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == 76) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == 58) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        else if (fieldId == 73) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        else if (fieldId == 64) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        else if (fieldId == 86) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        else if (fieldId == 59) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        else if (fieldId == 96) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        else if (fieldId == 55) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000000L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000000L;
            }
            return true;
        }
        else if (fieldId == 62) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000000L;
            }
            return true;
        }
        else if (fieldId == 53) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000000L;
            }
            return true;
        }
        else if (fieldId == 66) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000000L;
            }
            return true;
        }
        else if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 refreshes only ivSoundShare through setQuickEditControlQuickEditAIv.
     */
    private boolean onChangeViewModelQuickEditA(androidx.databinding.ObservableField<java.lang.Integer> ViewModelQuickEditA, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 refreshes clRechargeEvbikeBg; it shares a read block with isPackageExpire, so either
     * change re-reads both.
     */
    private boolean onChangeViewModelRenewalEntrance(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelRenewalEntrance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * A BR._all report on the settings bean sets bit 6, which reaches ivMode and tvLocationText.
     * Property ids 50 and 68 narrow that to one of the two views each.
     */
    private boolean onChangeHomeViewModelFunctionSettingsBeanFieldGet(com.velritra.run.intelligence.model.mine_evbike_setting.bean.FunctionSettingsBean HomeViewModelFunctionSettingsBeanFieldGet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 50) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000000L;
            }
            return true;
        }
        else if (fieldId == 68) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Besides BR._all (bit 7), this handles six property ids (76, 58, 34, 1, 30, 96) from the
     * holder and sets the same bits the bean handler uses for them. Other ids that the bean
     * handler knows return false here.
     */
    private boolean onChangeHomeViewModelCarControlInfoBeanField(androidx.databinding.ObservableField<com.velritra.run.intelligence.model.home.bean.CarControlInfoBean> HomeViewModelCarControlInfoBeanField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 76) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == 58) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        else if (fieldId == 96) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 refreshes ivBleQgj, tvBleQgj and llBleQgj.
     */
    private boolean onChangeViewModelQgjBleConnectState(androidx.databinding.ObservableField<java.lang.Integer> ViewModelQgjBleConnectState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 refreshes only iv2, which also needs the car bean's cushion-lock value.
     */
    private boolean onChangeViewModelQuickEditB(androidx.databinding.ObservableField<java.lang.Integer> ViewModelQuickEditB, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 refreshes only clNfcBg through setControlNFCVis.
     */
    private boolean onChangeViewModelNfcAblity(androidx.databinding.ObservableField<java.lang.Integer> ViewModelNfcAblity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 refreshes only tvUse through setViewGone.
     */
    private boolean onChangeViewModelTempDeteTipVis(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelTempDeteTipVis, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 refreshes ivCancel and ivContent, which share the same flag.
     */
    private boolean onChangeViewModelTempDeteVis(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelTempDeteVis, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 refreshes ivBle, tvBle and llBle, the views that combine bindingCar with the BLE
     * flag.
     */
    private boolean onChangeHomeViewModelBleIsConnectedField(androidx.databinding.ObservableField<java.lang.Boolean> HomeViewModelBleIsConnectedField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 triggers batteryType on both tvBattery and tvBatteryTag.
     */
    private boolean onChangeViewModelIsServiceQuantity(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsServiceQuantity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 15 refreshes only lavDataExpira through setImageViewGone.
     */
    private boolean onChangeViewModelFlowRenewVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFlowRenewVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16 refreshes clRechargeEvbikeBg together with renewalEntrance, since setControlFollowVis
     * takes both.
     */
    private boolean onChangeViewModelIsPackageExpire(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsPackageExpire, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 17 refreshes ivMode and tvLocationText; when the holder reports a new bean, the next
     * pass registers id 6 on it.
     */
    private boolean onChangeHomeViewModelFunctionSettingsBeanField(androidx.databinding.ObservableField<com.velritra.run.intelligence.model.mine_evbike_setting.bean.FunctionSettingsBean> HomeViewModelFunctionSettingsBeanField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 18 refreshes only tvBindCarName's text.
     */
    private boolean onChangeViewModelTitleStr(androidx.databinding.ObservableField<java.lang.String> ViewModelTitleStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 19 refreshes ivModeQgj through setResponseLock, and is in the shareCarFlag read mask
     * because that call needs the flag too.
     */
    private boolean onChangeViewModelResponseLockType(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelResponseLockType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 20 refreshes only llSqCheck through setControlSqCheckVis.
     */
    private boolean onChangeViewModelSqModel(androidx.databinding.ObservableField<com.cytefen.thinkride.sdk.data.SQDeviceModel> ViewModelSqModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 21 refreshes only tvHistroyC's text.
     */
    private boolean onChangeHomeViewModelTodayRecordStr(androidx.databinding.ObservableField<java.lang.String> HomeViewModelTodayRecordStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 22 refreshes only tvBindContent's text.
     */
    private boolean onChangeViewModelContentStr(androidx.databinding.ObservableField<java.lang.String> ViewModelContentStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 23 refreshes LLModeQgj, ivConnect and the clickable state of ivModeQgj.
     */
    private boolean onChangeViewModelResponseLockTypeConnect(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelResponseLockTypeConnect, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 24 refreshes only vLineMsg through setPushMsgReceive.
     */
    private boolean onChangeHomeViewModelPushMsgReceive(androidx.databinding.ObservableField<java.lang.Boolean> HomeViewModelPushMsgReceive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the pass scheduled by requestRebind in three phases. First it takes and clears the
     * dirty bits. Then it reads HomeViewModel values and ControlViewModel values into locals, each
     * read gated by the bits that can change it. Last it calls each view adapter whose mask
     * overlaps the bits it took.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits in one locked step means a callback arriving during this
        // pass sets fresh bits and gets its own pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied once so the whole pass works on one pair of models even if a setter runs
        // meanwhile.
        com.velritra.run.intelligence.model.home.viewmodel.HomeViewModel homeViewModel = mHomeViewModel;
        com.velritra.run.intelligence.model.home.viewmodel.ControlViewModel viewModel = mViewModel;
        // These defaults stand for a missing model, bean or field: null for objects and false for
        // unboxed booleans.
        java.lang.Integer carControlInfoBeanGetIsCamera = null;
        java.lang.String carControlInfoBeanShareCarFlag = null;
        boolean homeViewModelBleIsConnected = false;
        java.lang.Integer carControlInfoBeanGetIsNfc = null;
        java.lang.Integer carControlInfoBeanGetIsCushionLock = null;
        java.lang.Integer carControlInfoBeanGetIsScreen = null;
        boolean carControlInfoBeanNotBindingCar = false;
        java.lang.String carControlInfoBeanCarLocationAddress = null;
        java.lang.Integer carControlInfoBeanGetIsThinkRide = null;
        java.lang.String carControlInfoBeanMileage = null;
        java.lang.String carControlInfoBeanIsTelligence = null;
        java.lang.String carControlInfoBeanOnline = null;
        java.lang.String functionSettingsBeanLocation = null;
        java.lang.String homeViewModelTodayRecordStrGet = null;
        java.lang.String carControlInfoBeanCarNickName = null;
        java.lang.Boolean homeViewModelPushMsgReceiveGet = null;
        java.lang.Integer carControlInfoBeanGetIsHarmony = null;
        java.lang.String functionSettingsBeanInductiveUnlocking = null;
        java.lang.String carControlInfoBeanCarPhoto = null;
        java.lang.Integer carControlInfoBeanGetModelType = null;
        java.lang.Integer carControlInfoBeanGetIsGps = null;
        java.lang.String carControlInfoBeanElectricQuantity = null;
        boolean carControlInfoBeanBindingCar = false;
        java.lang.String carControlInfoBeanDefenceStatus = null;
        java.lang.String carControlInfoBeanAcc = null;

        // The outer mask is the union of every HomeViewModel-dependent read. When none of its bits
        // is set, the whole block is skipped and the locals keep their defaults; every apply block
        // that uses them is skipped as well.
        if ((dirtyFlags & 0xffffff2a27cdL) != 0) {

            // Car-bean reads run for bits 25, 26, 7, 3 or any bean property bit, since several
            // views mix a car value with a ControlViewModel value.
            if ((dirtyFlags & 0xfffffe0a27cdL) != 0) {
                    androidx.databinding.ObservableField<com.velritra.run.intelligence.model.home.bean.CarControlInfoBean> homeViewModelCarControlInfoBeanField = null;
                    com.velritra.run.intelligence.model.home.bean.CarControlInfoBean carControlInfoBeanFieldGet = null;

                    // A null model leaves the holder null; updateRegistration with null then drops
                    // any listener kept from an earlier model.
                    if (homeViewModel != null) {
                        // read homeViewModel.carControlInfoBeanField
                        homeViewModelCarControlInfoBeanField = homeViewModel.carControlInfoBeanField;
                    }
                    // Registers id 7 on the holder field so that a new bean being stored in it
                    // sets bit 7. This must run whenever the block runs, because the holder may be
                    // a different object than in the last pass.
                    updateRegistration(7, homeViewModelCarControlInfoBeanField);

                    if (homeViewModelCarControlInfoBeanField != null) {
                        // read homeViewModel.carControlInfoBeanField.get()
                        carControlInfoBeanFieldGet = homeViewModelCarControlInfoBeanField.get();
                    }
                    // Registers id 3 on the bean inside the holder, so its property changes reach
                    // onChangeHomeViewModelCarControlInfoBeanFieldGet.
                    updateRegistration(3, carControlInfoBeanFieldGet);

                    // Each getter runs only when a bit of some view that uses it is set and the
                    // bean is non-null; a read's mask must cover every apply mask that passes the
                    // value, or that adapter would receive an unread null.
                    if ((dirtyFlags & 0x840002000088L) != 0 && carControlInfoBeanFieldGet != null) {
                        carControlInfoBeanGetIsCamera = carControlInfoBeanFieldGet.getIsCamera();
                    }
                    if ((dirtyFlags & 0x802002000088L) != 0 && carControlInfoBeanFieldGet != null) {
                        carControlInfoBeanGetIsHarmony = carControlInfoBeanFieldGet.getIsHarmony();
                    }
                    if ((dirtyFlags & 0x800402000088L) != 0 && carControlInfoBeanFieldGet != null) {
                        carControlInfoBeanCarPhoto = carControlInfoBeanFieldGet.getCarPhoto();
                    }
                    if ((dirtyFlags & 0x80000a000088L) != 0 && carControlInfoBeanFieldGet != null) {
                        carControlInfoBeanCarNickName = carControlInfoBeanFieldGet.getCarNickName();
                    }
                    // getModelType has the widest mask because eleven apply blocks pass it on.
                    if ((dirtyFlags & 0xf141b60a25cdL) != 0 && carControlInfoBeanFieldGet != null) {
                        carControlInfoBeanGetModelType = carControlInfoBeanFieldGet.getModelType();
                    }
                    if ((dirtyFlags & 0x800202000088L) != 0 && carControlInfoBeanFieldGet != null) {
                        carControlInfoBeanElectricQuantity = carControlInfoBeanFieldGet.getElectricQuantity();
                    }
                    if ((dirtyFlags & 0x900016000488L) != 0 && carControlInfoBeanFieldGet != null) {
                        carControlInfoBeanGetIsNfc = carControlInfoBeanFieldGet.getIsNfc();
                    }
                    if ((dirtyFlags & 0x808006000288L) != 0 && carControlInfoBeanFieldGet != null) {
                        carControlInfoBeanGetIsCushionLock = carControlInfoBeanFieldGet.getIsCushionLock();
                    }
                    if ((dirtyFlags & 0x820002000088L) != 0 && carControlInfoBeanFieldGet != null) {
                        carControlInfoBeanGetIsScreen = carControlInfoBeanFieldGet.getIsScreen();
                    }
                    // bindingCar is read whenever its mask matches, even with no bean:
                    // safeUnbox(null) gives false, so views are handed "not bound".
                    if ((dirtyFlags & 0xe10bfe0220c9L) != 0) {
                        // read homeViewModel.carControlInfoBeanField.get().bindingCar
                        carControlInfoBeanBindingCar = androidx.databinding.ViewDataBinding.safeUnbox(carControlInfoBeanFieldGet != null ? carControlInfoBeanFieldGet.getBindingCar() : null);
                        // Example: with no bean, bindingCar is false, so this is true; mboundView1
                        // then gets true and mboundView4 gets false.
                        if ((dirtyFlags & 0x800002000088L) != 0) {
                            carControlInfoBeanNotBindingCar = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!carControlInfoBeanBindingCar));
                        }
                    }
                    if ((dirtyFlags & 0xc141b60200c9L) != 0 && carControlInfoBeanFieldGet != null) {
                        carControlInfoBeanGetIsGps = carControlInfoBeanFieldGet.getIsGps();
                    }
                    // defenceStatus and acc share one mask because tvTipControl needs both. The
                    // mask also covers ivControlLock, which takes defenceStatus only, and the two
                    // slide views, which take acc only.
                    if ((dirtyFlags & 0x801802000088L) != 0 && carControlInfoBeanFieldGet != null) {
                        carControlInfoBeanDefenceStatus = carControlInfoBeanFieldGet.getDefenceStatus();
                        carControlInfoBeanAcc = carControlInfoBeanFieldGet.getAcc();
                    }
                    if ((dirtyFlags & 0xc100360200c9L) != 0 && carControlInfoBeanFieldGet != null) {
                        carControlInfoBeanCarLocationAddress = carControlInfoBeanFieldGet.getCarLocationAddress();
                    }
                    if ((dirtyFlags & 0x880002000088L) != 0 && carControlInfoBeanFieldGet != null) {
                        carControlInfoBeanGetIsThinkRide = carControlInfoBeanFieldGet.getIsThinkRide();
                    }
                    if ((dirtyFlags & 0x800042000088L) != 0 && carControlInfoBeanFieldGet != null) {
                        carControlInfoBeanMileage = carControlInfoBeanFieldGet.getMileage();
                    }
                    // isTelligence and online are read together because setCarLineState on tvLine
                    // is their only consumer.
                    if ((dirtyFlags & 0x8001b2000088L) != 0 && carControlInfoBeanFieldGet != null) {
                        carControlInfoBeanIsTelligence = carControlInfoBeanFieldGet.getIsTelligence();
                        carControlInfoBeanOnline = carControlInfoBeanFieldGet.getOnline();
                    }
                    // The mask includes bit 19 and bit 26 because setResponseLock on ivModeQgj
                    // passes this flag alongside a ControlViewModel value.
                    if ((dirtyFlags & 0x804036080088L) != 0 && carControlInfoBeanFieldGet != null) {
                        carControlInfoBeanShareCarFlag = carControlInfoBeanFieldGet.getShareCarFlag();
                    }
            }
            // The BLE block serves ivBle, tvBle and llBle; the flag is unboxed, so a missing model
            // or field reads as false.
            if ((dirtyFlags & 0x800012002088L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> bleIsConnectedField = null;

                    if (homeViewModel != null) {
                        // read homeViewModel.bleIsConnectedField
                        bleIsConnectedField = homeViewModel.bleIsConnectedField;
                    }
                    updateRegistration(13, bleIsConnectedField);

                    homeViewModelBleIsConnected = androidx.databinding.ViewDataBinding.safeUnbox(bleIsConnectedField != null ? bleIsConnectedField.get() : null);
            }
            // Registration ids 17 (holder) and 6 (bean) mirror ids 7 and 3 used for the car bean.
            if ((dirtyFlags & 0xe100360200c9L) != 0) {
                    androidx.databinding.ObservableField<com.velritra.run.intelligence.model.mine_evbike_setting.bean.FunctionSettingsBean> functionSettingsBeanField = null;
                    com.velritra.run.intelligence.model.mine_evbike_setting.bean.FunctionSettingsBean homeViewModelFunctionSettingsBeanFieldGet = null;

                    if (homeViewModel != null) {
                        // read homeViewModel.functionSettingsBeanField
                        functionSettingsBeanField = homeViewModel.functionSettingsBeanField;
                    }
                    updateRegistration(17, functionSettingsBeanField);

                    if (functionSettingsBeanField != null) {
                        // read homeViewModel.functionSettingsBeanField.get()
                        homeViewModelFunctionSettingsBeanFieldGet = functionSettingsBeanField.get();
                    }
                    updateRegistration(6, homeViewModelFunctionSettingsBeanFieldGet);

                    // getLocation feeds only tvLocationText; getInductiveUnlocking below feeds
                    // only ivMode.
                    if ((dirtyFlags & 0xc100360200c9L) != 0 && homeViewModelFunctionSettingsBeanFieldGet != null) {
                        functionSettingsBeanLocation = homeViewModelFunctionSettingsBeanFieldGet.getLocation();
                    }
                    if ((dirtyFlags & 0xa000120200c8L) != 0 && homeViewModelFunctionSettingsBeanFieldGet != null) {
                        functionSettingsBeanInductiveUnlocking = homeViewModelFunctionSettingsBeanFieldGet.getInductiveUnlocking();
                    }
            }
            // todayRecordStr and pushMsgReceive stay null when the model or field is missing, and
            // the adapters receive that null as is.
            if ((dirtyFlags & 0x800002200000L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> todayRecordStr = null;

                    if (homeViewModel != null) {
                        // read homeViewModel.todayRecordStr
                        todayRecordStr = homeViewModel.todayRecordStr;
                    }
                    updateRegistration(21, todayRecordStr);

                    if (todayRecordStr != null) {
                        homeViewModelTodayRecordStrGet = todayRecordStr.get();
                    }
            }
            if ((dirtyFlags & 0x800003000000L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> pushMsgReceive = null;

                    if (homeViewModel != null) {
                        // read homeViewModel.pushMsgReceive
                        pushMsgReceive = homeViewModel.pushMsgReceive;
                    }
                    updateRegistration(24, pushMsgReceive);

                    if (pushMsgReceive != null) {
                        homeViewModelPushMsgReceiveGet = pushMsgReceive.get();
                    }
            }
        }
        // ControlViewModel locals: integers and Booleans stay null and canLocation stays false
        // whenever they are not read or not present.
        boolean viewModelResponseLockTypeConnectNot = false;
        java.lang.String contentStrGet = null;
        java.lang.Boolean viewModelRenewalEntranceGet = null;
        java.lang.Boolean viewModelResponseLockTypeConnectGet = null;
        java.lang.Integer viewModelBbBleConnectStateGet = null;
        java.lang.Integer viewModelQuickEditAGet = null;
        java.lang.Integer viewModelControlLimitGet = null;
        java.lang.Integer viewModelQuickEditBGet = null;
        java.lang.Integer viewModelNfcAblityGet = null;
        java.lang.Boolean viewModelTempDeteTipVisGet = null;
        java.lang.Boolean viewModelFlowRenewVisibleGet = null;
        java.lang.String titleStrGet = null;
        java.lang.Boolean viewModelResponseLockTypeGet = null;
        com.cytefen.thinkride.sdk.data.SQDeviceModel sqModelGet = null;
        boolean viewModelCanLocationGet = false;
        java.lang.Boolean viewModelIsPackageExpireGet = null;
        java.lang.Boolean viewModelTempDeteVisGet = null;
        java.lang.Integer viewModelQgjBleConnectStateGet = null;
        java.lang.Boolean isServiceQuantityGet = null;

        // Union of every ControlViewModel-dependent read. It includes bits 3, 7 and 25 because
        // views such as llBleBb combine a car value with a ControlViewModel value.
        if ((dirtyFlags & 0xd1c036dfdfffL) != 0) {

            // canLocation is read under tvLocationText's own mask, so any change to its other
            // inputs re-reads it too and the adapter gets a consistent set.
            if ((dirtyFlags & 0xc100360200c9L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> canLocation = null;

                    if (viewModel != null) {
                        // read viewModel.canLocation
                        canLocation = viewModel.canLocation;
                    }
                    updateRegistration(0, canLocation);

                    // Unboxed because setControlLocation takes a primitive here; null becomes
                    // false.
                    viewModelCanLocationGet = androidx.databinding.ViewDataBinding.safeUnbox(canLocation != null ? canLocation.get() : null);
            }
            if ((dirtyFlags & 0x800004000002L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Integer> controlLimit = null;

                    if (viewModel != null) {
                        // read viewModel.controlLimit
                        controlLimit = viewModel.controlLimit;
                    }
                    updateRegistration(1, controlLimit);

                    if (controlLimit != null) {
                        viewModelControlLimitGet = controlLimit.get();
                    }
            }
            // The mask is the union of the ivBleBb/tvBleBb mask 0x800004000004 and the llBleBb
            // mask 0x80001600008c, which works out to the latter.
            if ((dirtyFlags & 0x80001600008cL) != 0) {
                    androidx.databinding.ObservableField<java.lang.Integer> bbBleConnectState = null;

                    if (viewModel != null) {
                        // read viewModel.bbBleConnectState
                        bbBleConnectState = viewModel.bbBleConnectState;
                    }
                    updateRegistration(2, bbBleConnectState);

                    if (bbBleConnectState != null) {
                        viewModelBbBleConnectStateGet = bbBleConnectState.get();
                    }
            }
            if ((dirtyFlags & 0x800004000010L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Integer> quickEditA = null;

                    if (viewModel != null) {
                        // read viewModel.quickEditA
                        quickEditA = viewModel.quickEditA;
                    }
                    updateRegistration(4, quickEditA);

                    if (quickEditA != null) {
                        viewModelQuickEditAGet = quickEditA.get();
                    }
            }
            // renewalEntrance and isPackageExpire share one block because setControlFollowVis
            // needs both; ids 5 and 16 are registered together.
            if ((dirtyFlags & 0x800004010020L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> viewModelRenewalEntrance = null;
                    androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsPackageExpire = null;

                    if (viewModel != null) {
                        // read viewModel.renewalEntrance and viewModel.isPackageExpire
                        viewModelRenewalEntrance = viewModel.renewalEntrance;
                        viewModelIsPackageExpire = viewModel.isPackageExpire;
                    }
                    updateRegistration(5, viewModelRenewalEntrance);
                    updateRegistration(16, viewModelIsPackageExpire);

                    if (viewModelRenewalEntrance != null) {
                        viewModelRenewalEntranceGet = viewModelRenewalEntrance.get();
                    }
                    if (viewModelIsPackageExpire != null) {
                        viewModelIsPackageExpireGet = viewModelIsPackageExpire.get();
                    }
            }
            if ((dirtyFlags & 0x800016000188L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Integer> qgjBleConnectState = null;

                    if (viewModel != null) {
                        // read viewModel.qgjBleConnectState
                        qgjBleConnectState = viewModel.qgjBleConnectState;
                    }
                    updateRegistration(8, qgjBleConnectState);

                    if (qgjBleConnectState != null) {
                        viewModelQgjBleConnectStateGet = qgjBleConnectState.get();
                    }
            }
            // quickEditB's mask equals iv2's apply mask because iv2 also needs getIsCushionLock
            // from the car bean.
            if ((dirtyFlags & 0x808006000288L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Integer> quickEditB = null;

                    if (viewModel != null) {
                        // read viewModel.quickEditB
                        quickEditB = viewModel.quickEditB;
                    }
                    updateRegistration(9, quickEditB);

                    if (quickEditB != null) {
                        viewModelQuickEditBGet = quickEditB.get();
                    }
            }
            // nfcAblity's mask equals clNfcBg's apply mask, which also carries the model-type and
            // NFC bean bits.
            if ((dirtyFlags & 0x900016000488L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Integer> nfcAblity = null;

                    if (viewModel != null) {
                        // read viewModel.nfcAblity
                        nfcAblity = viewModel.nfcAblity;
                    }
                    updateRegistration(10, nfcAblity);

                    if (nfcAblity != null) {
                        viewModelNfcAblityGet = nfcAblity.get();
                    }
            }
            if ((dirtyFlags & 0x800004000800L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> tempDeteTipVis = null;

                    if (viewModel != null) {
                        // read viewModel.tempDeteTipVis
                        tempDeteTipVis = viewModel.tempDeteTipVis;
                    }
                    updateRegistration(11, tempDeteTipVis);

                    if (tempDeteTipVis != null) {
                        viewModelTempDeteTipVisGet = tempDeteTipVis.get();
                    }
            }
            if ((dirtyFlags & 0x800004001000L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> tempDeteVis = null;

                    if (viewModel != null) {
                        // read viewModel.tempDeteVis
                        tempDeteVis = viewModel.tempDeteVis;
                    }
                    updateRegistration(12, tempDeteVis);

                    if (tempDeteVis != null) {
                        viewModelTempDeteVisGet = tempDeteVis.get();
                    }
            }
            if ((dirtyFlags & 0x800004004000L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> isServiceQuantity = null;

                    if (viewModel != null) {
                        // read viewModel.isServiceQuantity
                        isServiceQuantity = viewModel.isServiceQuantity;
                    }
                    updateRegistration(14, isServiceQuantity);

                    if (isServiceQuantity != null) {
                        isServiceQuantityGet = isServiceQuantity.get();
                    }
            }
            if ((dirtyFlags & 0x800004008000L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> flowRenewVisible = null;

                    if (viewModel != null) {
                        // read viewModel.flowRenewVisible
                        flowRenewVisible = viewModel.flowRenewVisible;
                    }
                    updateRegistration(15, flowRenewVisible);

                    if (flowRenewVisible != null) {
                        viewModelFlowRenewVisibleGet = flowRenewVisible.get();
                    }
            }
            if ((dirtyFlags & 0x800004040000L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> titleStr = null;

                    if (viewModel != null) {
                        // read viewModel.titleStr
                        titleStr = viewModel.titleStr;
                    }
                    updateRegistration(18, titleStr);

                    if (titleStr != null) {
                        titleStrGet = titleStr.get();
                    }
            }
            // responseLockType is read only for setResponseLock on ivModeQgj, whose mask also
            // carries the bits for getModelType and getShareCarFlag.
            if ((dirtyFlags & 0x804016080088L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> responseLockType = null;

                    if (viewModel != null) {
                        // read viewModel.responseLockType
                        responseLockType = viewModel.responseLockType;
                    }
                    updateRegistration(19, responseLockType);

                    if (responseLockType != null) {
                        viewModelResponseLockTypeGet = responseLockType.get();
                    }
            }
            if ((dirtyFlags & 0x800004100000L) != 0) {
                    androidx.databinding.ObservableField<com.cytefen.thinkride.sdk.data.SQDeviceModel> sqModel = null;

                    if (viewModel != null) {
                        // read viewModel.sqModel
                        sqModel = viewModel.sqModel;
                    }
                    updateRegistration(20, sqModel);

                    if (sqModel != null) {
                        sqModelGet = sqModel.get();
                    }
            }
            if ((dirtyFlags & 0x800004400000L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> contentStr = null;

                    if (viewModel != null) {
                        // read viewModel.contentStr
                        contentStr = viewModel.contentStr;
                    }
                    updateRegistration(22, contentStr);

                    if (contentStr != null) {
                        contentStrGet = contentStr.get();
                    }
            }
            // responseLockTypeConnect is both passed through and negated. The unboxed negation
            // drives ivModeQgj's clickable state, so null or false makes it clickable and true
            // makes it not clickable.
            if ((dirtyFlags & 0x800004800000L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> responseLockTypeConnect = null;

                    if (viewModel != null) {
                        // read viewModel.responseLockTypeConnect
                        responseLockTypeConnect = viewModel.responseLockTypeConnect;
                    }
                    updateRegistration(23, responseLockTypeConnect);

                    if (responseLockTypeConnect != null) {
                        viewModelResponseLockTypeConnectGet = responseLockTypeConnect.get();
                    }

                    // read !safeUnbox(viewModel.responseLockTypeConnect.get())
                    viewModelResponseLockTypeConnectNot = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!androidx.databinding.ViewDataBinding.safeUnbox(viewModelResponseLockTypeConnectGet)));
            }
        }
        // Apply phase: each test uses the union of the bits that can change the values it passes,
        // so an adapter runs only when one of its inputs may have changed, with locals read
        // earlier in this same pass.
        if ((dirtyFlags & 0x800004800000L) != 0) {
            // The same Boolean, possibly null, goes to LLModeQgj and ivConnect through two
            // different ViewAdapter methods.
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjOpenHidLL(this.LLModeQgj, viewModelResponseLockTypeConnectGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjOpenHidIV(this.ivConnect, viewModelResponseLockTypeConnectGet);
            this.ivModeQgj.setClickable(viewModelResponseLockTypeConnectNot);
        }
        // clAddIntelligenceControl takes model type, GPS flag and share flag, so bits 28, 29 and
        // 38 each trigger it.
        if ((dirtyFlags & 0x804032000088L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setControlAddJwVis(this.clAddIntelligenceControl, carControlInfoBeanGetModelType, carControlInfoBeanGetIsGps, carControlInfoBeanShareCarFlag);
        }
        if ((dirtyFlags & 0x840002000088L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setCameraVis(this.clCamera, carControlInfoBeanGetIsCamera);
        }
        // Five calls with the same inputs share one block; tvTrip is also written by setCarMileage
        // further down, and when both run in one pass this call comes first.
        if ((dirtyFlags & 0x800032000088L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setControlLocationRevisionVis(this.clHistroyEvbikeBg, carControlInfoBeanGetModelType, carControlInfoBeanGetIsGps);
            com.velritra.run.intelligence.model.util.ViewAdapter.setControlMileageVis(this.tvMileageTip, carControlInfoBeanGetModelType, carControlInfoBeanGetIsGps);
            com.velritra.run.intelligence.model.util.ViewAdapter.setControlElViewVis(this.tvSettingsEvbikeEl, carControlInfoBeanGetModelType, carControlInfoBeanGetIsGps);
            com.velritra.run.intelligence.model.util.ViewAdapter.setControlMileageVis(this.tvTrip, carControlInfoBeanGetModelType, carControlInfoBeanGetIsGps);
            com.velritra.run.intelligence.model.util.ViewAdapter.setControlMileageVis(this.tvTripTag, carControlInfoBeanGetModelType, carControlInfoBeanGetIsGps);
        }
        // Example: if only nfcAblity changes, bit 10 (0x400) is set; 0x900016000488 & 0x400 is
        // nonzero, so setControlNFCVis runs with the new ability and the car values re-read in
        // this pass.
        if ((dirtyFlags & 0x900016000488L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setControlNFCVis(this.clNfcBg, carControlInfoBeanGetModelType, carControlInfoBeanGetIsNfc, viewModelNfcAblityGet);
        }
        // Both Booleans may be null if the model or their fields are missing; they are passed
        // unboxed-free to the adapter.
        if ((dirtyFlags & 0x800004010020L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setControlFollowVis(this.clRechargeEvbikeBg, viewModelRenewalEntranceGet, viewModelIsPackageExpireGet);
        }
        if ((dirtyFlags & 0x804002000088L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setControlShareViewVis(this.clSettingsEvbikeBg, carControlInfoBeanShareCarFlag);
        }
        if ((dirtyFlags & 0x880002000088L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setScreenVis(this.clSq, carControlInfoBeanGetIsThinkRide);
        }
        // iv2 gets the quick-edit value and the car bean's cushion-lock value, so bit 9 or bit 39
        // triggers it.
        if ((dirtyFlags & 0x808006000288L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setQuickEditControlQuickEditBIv(this.iv2, viewModelQuickEditBGet, carControlInfoBeanGetIsCushionLock);
        }
        // ivBattery and tvBattery get bindingCar plus the electric quantity string.
        if ((dirtyFlags & 0x800202000088L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setCarPowerProgress(this.ivBattery, carControlInfoBeanBindingCar, carControlInfoBeanElectricQuantity);
            com.velritra.run.intelligence.model.util.ViewAdapter.setBatteryText(this.tvBattery, carControlInfoBeanBindingCar, carControlInfoBeanElectricQuantity);
        }
        // ivBle and tvBle combine two primitives, so null sources arrive as false.
        if ((dirtyFlags & 0x800002002088L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setIvControlBle(this.ivBle, carControlInfoBeanBindingCar, homeViewModelBleIsConnected);
            com.velritra.run.intelligence.model.util.ViewAdapter.setControlBle(this.tvBle, carControlInfoBeanBindingCar, homeViewModelBleIsConnected);
        }
        if ((dirtyFlags & 0x800004000004L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjControlBleImage(this.ivBleBb, viewModelBbBleConnectStateGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjControlBleText(this.tvBleBb, viewModelBbBleConnectStateGet);
        }
        if ((dirtyFlags & 0x800004000100L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjControlBleImage(this.ivBleQgj, viewModelQgjBleConnectStateGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjControlBleText(this.tvBleQgj, viewModelQgjBleConnectStateGet);
        }
        if ((dirtyFlags & 0x800004001000L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setViewGone(this.ivCancel, viewModelTempDeteVisGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setViewGone(this.ivContent, viewModelTempDeteVisGet);
        }
        if ((dirtyFlags & 0x801002000088L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setControlLock(this.ivControlLock, carControlInfoBeanDefenceStatus);
        }
        if ((dirtyFlags & 0x800402000088L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setNetGlideEVBike1(this.ivEvbike, carControlInfoBeanCarPhoto);
        }
        if ((dirtyFlags & 0x802002000088L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setControlHmVis(this.ivIsHm, carControlInfoBeanGetIsHarmony);
        }
        if ((dirtyFlags & 0x820002000088L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setScreenVis(this.ivMapEs, carControlInfoBeanGetIsScreen);
        }
        // ivMode uses the three-argument setIvControlBle overload, unlike ivBle above, passing the
        // inductive unlocking string and model type.
        if ((dirtyFlags & 0xa000120200c8L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setIvControlBle(this.ivMode, carControlInfoBeanBindingCar, functionSettingsBeanInductiveUnlocking, carControlInfoBeanGetModelType);
        }
        // A second write to ivModeQgj besides setClickable above; when both blocks run in one
        // pass, setClickable runs first.
        if ((dirtyFlags & 0x804016080088L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setResponseLock(this.ivModeQgj, viewModelResponseLockTypeGet, carControlInfoBeanGetModelType, carControlInfoBeanShareCarFlag);
        }
        // Seven views share model type and share flag, split across three adapter methods.
        if ((dirtyFlags & 0x804012000088L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setControlSoundCheckVis(this.ivSoundEffectsSet, carControlInfoBeanGetModelType, carControlInfoBeanShareCarFlag);
            com.velritra.run.intelligence.model.util.ViewAdapter.setControlSoundNoCheckVis(this.ivSoundEffectsSetQgj, carControlInfoBeanGetModelType, carControlInfoBeanShareCarFlag);
            com.velritra.run.intelligence.model.util.ViewAdapter.setControlTempChargerVis(this.ivTdAndCd, carControlInfoBeanGetModelType, carControlInfoBeanShareCarFlag);
            com.velritra.run.intelligence.model.util.ViewAdapter.setControlTempChargerVis(this.vCharger, carControlInfoBeanGetModelType, carControlInfoBeanShareCarFlag);
            com.velritra.run.intelligence.model.util.ViewAdapter.setControlSoundCheckVis(this.vCheck, carControlInfoBeanGetModelType, carControlInfoBeanShareCarFlag);
            com.velritra.run.intelligence.model.util.ViewAdapter.setControlSoundCheckVis(this.vSound, carControlInfoBeanGetModelType, carControlInfoBeanShareCarFlag);
            com.velritra.run.intelligence.model.util.ViewAdapter.setControlTempChargerVis(this.vTem, carControlInfoBeanGetModelType, carControlInfoBeanShareCarFlag);
        }
        if ((dirtyFlags & 0x800004000010L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setQuickEditControlQuickEditAIv(this.ivSoundShare, viewModelQuickEditAGet);
        }
        if ((dirtyFlags & 0x800004008000L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setImageViewGone(this.lavDataExpira, viewModelFlowRenewVisibleGet);
        }
        // llBle also needs modelType, so its mask adds bit 28 to the ivBle/tvBle mask.
        if ((dirtyFlags & 0x800012002088L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setLLControlBle(this.llBle, carControlInfoBeanBindingCar, homeViewModelBleIsConnected, carControlInfoBeanGetModelType);
        }
        if ((dirtyFlags & 0x80001600008cL) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setBbLLControlBle(this.llBleBb, viewModelBbBleConnectStateGet, carControlInfoBeanGetModelType);
        }
        if ((dirtyFlags & 0x800016000188L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjLLControlBle(this.llBleQgj, viewModelQgjBleConnectStateGet, carControlInfoBeanGetModelType);
        }
        if ((dirtyFlags & 0x800004100000L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setControlSqCheckVis(this.llSqCheck, sqModelGet);
        }
        // mboundView1 and mboundView4 get opposite booleans from the same bindingCar read.
        if ((dirtyFlags & 0x800002000088L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setViewBind(this.mboundView1, carControlInfoBeanNotBindingCar);
            com.velritra.run.intelligence.model.util.ViewAdapter.setViewBind(this.mboundView4, carControlInfoBeanBindingCar);
        }
        // Both slide views get bindingCar and the acc string, so bit 35 from the bean's acc
        // property triggers them.
        if ((dirtyFlags & 0x800802000088L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setCarStartSlideStart(this.svStart, carControlInfoBeanBindingCar, carControlInfoBeanAcc);
            com.velritra.run.intelligence.model.util.ViewAdapter.setCarStartSlideStop(this.svStop, carControlInfoBeanBindingCar, carControlInfoBeanAcc);
        }
        // tvBattery is also written by setBatteryText above; when both blocks run in one pass,
        // batteryType runs last.
        if ((dirtyFlags & 0x800004004000L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.batteryType(this.tvBattery, isServiceQuantityGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.batteryType(this.tvBatteryTag, isServiceQuantityGet);
        }
        // Plain text from titleStr; a missing model or field passes null.
        if ((dirtyFlags & 0x800004040000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBindCarName, titleStrGet);
        }
        if ((dirtyFlags & 0x800004400000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBindContent, contentStrGet);
        }
        // tvEvbikeSelect gets bindingCar and the nickname, so bit 27 or any bindingCar input
        // refreshes it.
        if ((dirtyFlags & 0x80000a000088L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setBNickCarBNickName(this.tvEvbikeSelect, carControlInfoBeanBindingCar, carControlInfoBeanCarNickName);
        }
        // Text from HomeViewModel's todayRecordStr; null when the model or field is missing.
        if ((dirtyFlags & 0x800002200000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHistroyC, homeViewModelTodayRecordStrGet);
        }
        if ((dirtyFlags & 0x800004000002L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setCotrolLimitVis(this.tvLimit, viewModelControlLimitGet);
        }
        // tvLine takes five car values; bits 28, 29, 31 and 32 each trigger it.
        if ((dirtyFlags & 0x8001b2000088L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setCarLineState(this.tvLine, carControlInfoBeanBindingCar, carControlInfoBeanOnline, carControlInfoBeanGetModelType, carControlInfoBeanGetIsGps, carControlInfoBeanIsTelligence);
        }
        // tvLocationText takes six inputs from both models and both beans, which is why its mask
        // 0xc100360200c9 spans bits 0, 6, 17, 28, 29, 40, 46 and more.
        if ((dirtyFlags & 0xc100360200c9L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setControlLocation(this.tvLocationText, carControlInfoBeanBindingCar, viewModelCanLocationGet, functionSettingsBeanLocation, carControlInfoBeanCarLocationAddress, carControlInfoBeanGetModelType, carControlInfoBeanGetIsGps);
        }
        // tvTipControl receives acc before defenceStatus, so bit 35 or bit 36 triggers it.
        if ((dirtyFlags & 0x801802000088L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setControlAccAndDefenceStatus(this.tvTipControl, carControlInfoBeanAcc, carControlInfoBeanDefenceStatus);
        }
        // Second write to tvTrip in a pass, after setControlMileageVis, with bindingCar and the
        // mileage string.
        if ((dirtyFlags & 0x800042000088L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setCarMileage(this.tvTrip, carControlInfoBeanBindingCar, carControlInfoBeanMileage);
        }
        if ((dirtyFlags & 0x800004000800L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setViewGone(this.tvUse, viewModelTempDeteTipVisGet);
        }
        // vLineMsg gets pushMsgReceive's Boolean as read, possibly null.
        if ((dirtyFlags & 0x800003000000L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setPushMsgReceive(this.vLineMsg, homeViewModelPushMsgReceiveGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
