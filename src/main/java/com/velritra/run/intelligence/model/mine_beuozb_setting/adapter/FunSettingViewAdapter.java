/*
 * Static data-binding adapters turn login status, car type, switch state, ECU status and OTA
 * progress values into view visibility, icons and text. Data binding calls each method when the
 * layout attribute named in its @BindingAdapter is bound, and the methods keep no state of their
 * own. Most ECU adapters read one boolean from an EcuStatusBean and choose between two mipmap
 * icons: ic_qgj_force_t for true and ic_qgj_force_f for false. The string-coded ones map fixed
 * codes to fixed labels. Every adapter taking an EcuStatusBean returns without touching the view
 * when the bean is null, so the view keeps what it showed before.
 */
package com.velritra.run.intelligence.model.mine_beuozb_setting.adapter;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.util.StringUtils;
import com.velritra.run.intelligence.tlink_ble.LoginStatus;
import com.velritra.run.intelligence.tlink_ble.SwitchState;
import com.velritra.run.intelligence.tlink_ble.bean.EcuStatusBean;

public class FunSettingViewAdapter {

    @BindingAdapter(value = {"setImage"})
    public static void setImage(ImageView carJPic1, BitmapDrawable pic) {
        // The drawable is set as given, with no bounds applied; a null drawable clears the image.
        carJPic1.setImageDrawable(pic);
    }

    @BindingAdapter(value = {"setBleLoginStatusViewVis"})
    public static void setBleLoginStatusViewVis(View bleLoginStatusView,LoginStatus loginStatus){
        // Any status other than LOGIN, including null, shows the view, so it is hidden only once
        // login is reached.
        if(loginStatus==LoginStatus.LOGIN){
            bleLoginStatusView.setVisibility(View.GONE);
        }
        else {
            bleLoginStatusView.setVisibility(View.VISIBLE);
        }
    }


    @BindingAdapter(value = {"setBleLoginViewVisWithGps"})
    public static void setBleLoginViewVisWithGps(View bleLoginStatusView,LoginStatus loginStatus, Integer carType){

        // Car type 1 hides the view whatever the login status. Other types follow the same rule as
        // setBleLoginStatusViewVis; for example, type 2 with a non-LOGIN status shows it.
        if (carType == 1){
            bleLoginStatusView.setVisibility(View.GONE);
        }else if(loginStatus==LoginStatus.LOGIN){
            bleLoginStatusView.setVisibility(View.GONE);
        }
        else {
            bleLoginStatusView.setVisibility(View.VISIBLE);
        }
    }

    @BindingAdapter(value = {"setEcuStatusBu"})
    public static void setEcuStatusBu(ImageView ecuStatusBu, EcuStatusBean ecuStatusBean){
        if (ecuStatusBean == null) return;
        // Each branch loads a new drawable from the view's context and sizes it to its intrinsic
        // width and height before setting it. A true flag picks the _t icon and false picks the _f
        // icon.
        if (ecuStatusBean.getEcuReverseStatus()){
            Drawable d = ContextCompat.getDrawable(ecuStatusBu.getContext(), R.mipmap.ic_qgj_force_t);
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            ecuStatusBu.setImageDrawable(d);
        }else {
            Drawable d = ContextCompat.getDrawable(ecuStatusBu.getContext(), R.mipmap.ic_qgj_force_f);
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            ecuStatusBu.setImageDrawable(d);
        }
    }

   @BindingAdapter(value = {"setEcuStatusEs"})
    public static void setEcuStatusEs(TextView ecuStatusEs, EcuStatusBean ecuStatusBean){
       if (ecuStatusBean == null) return;
       // An empty code leaves the text unchanged.
       if (StringUtils.isEmptyString(ecuStatusBean.getEcuERStatus())) return;
       // The switch has no default, so a code outside these three, such as "11", also leaves the
       // earlier text in place.
       switch (ecuStatusBean.getEcuERStatus()){
           case "00":
               ecuStatusEs.setText("关闭");
               break;
           case "01":
               ecuStatusEs.setText("弱回收");
               break;
           case "10":
               ecuStatusEs.setText("强回收");
               break;
       }
   }
    @BindingAdapter(value = {"setEcuStatusLbc"})
    public static void setEcuStatusLbc(ImageView ecuStatusLbc, EcuStatusBean ecuStatusBean){
        if (ecuStatusBean == null) return;

        // This uses the same two-icon choice as setEcuStatusBu, driven here by the LBCM flag.
        if (ecuStatusBean.getEcuLBCMStatus()){
            Drawable d = ContextCompat.getDrawable(ecuStatusLbc.getContext(), R.mipmap.ic_qgj_force_t);
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            ecuStatusLbc.setImageDrawable(d);
        }else {
            Drawable d = ContextCompat.getDrawable(ecuStatusLbc.getContext(), R.mipmap.ic_qgj_force_f);
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            ecuStatusLbc.setImageDrawable(d);
        }
    }

    @BindingAdapter(value = {"setEcuStatusTcs"})
    public static void setEcuStatusTcs(ImageView ecuStatusTcs, EcuStatusBean ecuStatusBean){
        if (ecuStatusBean == null) return;
        // The TCS flag picks the icon: true gives _t, false gives _f.
        if (ecuStatusBean.getEcuTCSStatus()){
            Drawable d = ContextCompat.getDrawable(ecuStatusTcs.getContext(), R.mipmap.ic_qgj_force_t);
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            ecuStatusTcs.setImageDrawable(d);
        }else {
            Drawable d = ContextCompat.getDrawable(ecuStatusTcs.getContext(), R.mipmap.ic_qgj_force_f);
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            ecuStatusTcs.setImageDrawable(d);
        }
    }

    @BindingAdapter(value = {"setEcuStatusSrf"})
    public static void setEcuStatusSrf(ImageView ecuStatusSrf, EcuStatusBean ecuStatusBean){
        if (ecuStatusBean == null) return;
        // The flag comes from getEcuSFRStatus; the attribute name says Srf, and the two must stay
        // paired in the layout.
        if (ecuStatusBean.getEcuSFRStatus()){
            Drawable d = ContextCompat.getDrawable(ecuStatusSrf.getContext(), R.mipmap.ic_qgj_force_t);
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            ecuStatusSrf.setImageDrawable(d);
        }else {
            Drawable d = ContextCompat.getDrawable(ecuStatusSrf.getContext(), R.mipmap.ic_qgj_force_f);
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            ecuStatusSrf.setImageDrawable(d);
        }
    }
    @BindingAdapter(value = {"setEcuStatusPcp"})
    public static void setEcuStatusPcp(ImageView ecuStatusPcp, EcuStatusBean ecuStatusBean){
        if (ecuStatusBean == null) return;
        // The PCP flag selects between the same two icons used by every boolean ECU adapter.
        if (ecuStatusBean.getEcuPCPStatus()){
            Drawable d = ContextCompat.getDrawable(ecuStatusPcp.getContext(), R.mipmap.ic_qgj_force_t);
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            ecuStatusPcp.setImageDrawable(d);
        }else {
            Drawable d = ContextCompat.getDrawable(ecuStatusPcp.getContext(), R.mipmap.ic_qgj_force_f);
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            ecuStatusPcp.setImageDrawable(d);
        }
    }
    @BindingAdapter(value = {"setEcuStatusCc"})
    public static void setEcuStatusCc(ImageView ecuStatusCc, EcuStatusBean ecuStatusBean){
        if (ecuStatusBean == null) return;
        // The CC flag selects the icon; the drawable is sized to its intrinsic bounds as in the
        // other branches.
        if (ecuStatusBean.getEcuCCStatus()){
            Drawable d = ContextCompat.getDrawable(ecuStatusCc.getContext(), R.mipmap.ic_qgj_force_t);
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            ecuStatusCc.setImageDrawable(d);
        }else {
            Drawable d = ContextCompat.getDrawable(ecuStatusCc.getContext(), R.mipmap.ic_qgj_force_f);
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            ecuStatusCc.setImageDrawable(d);
        }
    }

    @BindingAdapter(value = {"setEcuStatusHdc"})
    public static void setEcuStatusHdc(TextView ecuStatusHdc, EcuStatusBean ecuStatusBean){
        if (ecuStatusBean == null) return;
        // This uses the same three codes as setEcuStatusEs but with its own labels. Empty or
        // unlisted codes again leave the text as it was.
        if (StringUtils.isEmptyString(ecuStatusBean.getEcuHDCStatus())) return;
        switch (ecuStatusBean.getEcuHDCStatus()){
            case "00":
                ecuStatusHdc.setText("关闭");
                break;
            case "01":
                ecuStatusHdc.setText("弱");
                break;
            case "10":
                ecuStatusHdc.setText("强");
                break;
        }
    }

    @BindingAdapter(value = {"setEcuStatusShs"})
    public static void setEcuStatusShs(TextView ecuStatusShs, EcuStatusBean ecuStatusBean){
        if (ecuStatusBean == null) return;
        // Once the bean is non-null this always writes a label, because a boolean has only two
        // cases, each mapped to a fixed string.
        ecuStatusShs.setText(ecuStatusBean.getEcuSFSStatus() ? "硬启动" : "软起动");
    }

    @BindingAdapter(value = {"setEcuStatusPdg"})
    public static void setEcuStatusPdg(TextView ecuStatusPdg, EcuStatusBean ecuStatusBean){
        if (ecuStatusBean == null) return;
        // An empty code returns early and keeps the old text.
        if (StringUtils.isEmptyString(ecuStatusBean.getEcuPodgStatus())) return;
        // The codes are three characters long. Codes 001, 010, 011 and 100 each get a label, while
        // any other non-empty code, such as "000", clears the text through the default branch
        // instead of keeping the old label.
        switch (ecuStatusBean.getEcuPodgStatus()){
            case "001":
                ecuStatusPdg.setText("超能跑");
                break;
            case "010":
                ecuStatusPdg.setText("全速跑");
                break;
            case "011":
                ecuStatusPdg.setText("超速跑");
                break;
            case "100":
                ecuStatusPdg.setText("极速跑");
                break;
            default:
                ecuStatusPdg.setText("");
                break;
        }
    }
    @BindingAdapter(value = {"setEcuStatusSlipSlope"})
    public static void setEcuStatusSlipSlope(ImageView ecuStatusSlipSlope, EcuStatusBean ecuStatusBean){
        if (ecuStatusBean == null) return;
        // The slip-slope flag picks _t when true and _f when false.
        if (ecuStatusBean.getEcuSlipSlopeStatus()){
            Drawable d = ContextCompat.getDrawable(ecuStatusSlipSlope.getContext(), R.mipmap.ic_qgj_force_t);
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            ecuStatusSlipSlope.setImageDrawable(d);
        }else {
            Drawable d = ContextCompat.getDrawable(ecuStatusSlipSlope.getContext(), R.mipmap.ic_qgj_force_f);
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            ecuStatusSlipSlope.setImageDrawable(d);
        }
    }
    @BindingAdapter(value = {"setEcuStatusHillParking"})
    public static void setEcuStatusHillParking(ImageView ecuStatusHillParking, EcuStatusBean ecuStatusBean){
        if (ecuStatusBean == null) return;
        // The hill-parking flag picks the icon in the same way.
        if (ecuStatusBean.getEcuHillParkingStatus()){
            Drawable d = ContextCompat.getDrawable(ecuStatusHillParking.getContext(), R.mipmap.ic_qgj_force_t);
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            ecuStatusHillParking.setImageDrawable(d);
        }else {
            Drawable d = ContextCompat.getDrawable(ecuStatusHillParking.getContext(), R.mipmap.ic_qgj_force_f);
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            ecuStatusHillParking.setImageDrawable(d);
        }
    }
    @BindingAdapter(value = {"setEcuStatusNitro"})
    public static void setEcuStatusNitro(ImageView ecuStatusNitro, EcuStatusBean ecuStatusBean){
        if (ecuStatusBean == null) return;
        // The nitro flag picks the icon; a null bean has already returned above.
        if (ecuStatusBean.getEcuNitroStatus()){
            Drawable d = ContextCompat.getDrawable(ecuStatusNitro.getContext(), R.mipmap.ic_qgj_force_t);
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            ecuStatusNitro.setImageDrawable(d);
        }else {
            Drawable d = ContextCompat.getDrawable(ecuStatusNitro.getContext(), R.mipmap.ic_qgj_force_f);
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            ecuStatusNitro.setImageDrawable(d);
        }
    }
    @BindingAdapter(value = {"setEcuStatusTf"})
    public static void setEcuStatusTf(ImageView ecuStatusTf, EcuStatusBean ecuStatusBean){
        if (ecuStatusBean == null) return;
        // The temperature-function flag drives this icon, separate from the motor flag used by
        // setEcuStatusMtf.
        if (ecuStatusBean.getEcuTempFuncStatus()){
            Drawable d = ContextCompat.getDrawable(ecuStatusTf.getContext(), R.mipmap.ic_qgj_force_t);
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            ecuStatusTf.setImageDrawable(d);
        }else {
            Drawable d = ContextCompat.getDrawable(ecuStatusTf.getContext(), R.mipmap.ic_qgj_force_f);
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            ecuStatusTf.setImageDrawable(d);
        }
    }
    @BindingAdapter(value = {"setEcuStatusMtf"})
    public static void setEcuStatusMtf(ImageView ecuStatusMtf, EcuStatusBean ecuStatusBean){
        if (ecuStatusBean == null) return;
        // The motor temperature flag drives this icon, separate from the flag used by
        // setEcuStatusTf.
        if (ecuStatusBean.getEcuMotorTempFuncStatus()){
            Drawable d = ContextCompat.getDrawable(ecuStatusMtf.getContext(), R.mipmap.ic_qgj_force_t);
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            ecuStatusMtf.setImageDrawable(d);
        }else {
            Drawable d = ContextCompat.getDrawable(ecuStatusMtf.getContext(), R.mipmap.ic_qgj_force_f);
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            ecuStatusMtf.setImageDrawable(d);
        }
    }

    @BindingAdapter(value = {"setSoundSettingIvStatus"})
    public static void setSoundSettingIvStatus(ImageView imageView, SwitchState soundSwitchState){
        // Only SwitchState.ON shows the _t icon. Any other state, including null, shows the _f
        // icon, because this adapter has no null early return.
        if (soundSwitchState == SwitchState.ON){
            Drawable d = ContextCompat.getDrawable(imageView.getContext(), R.mipmap.ic_qgj_force_t);
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            imageView.setImageDrawable(d);
        }else {
            Drawable d = ContextCompat.getDrawable(imageView.getContext(), R.mipmap.ic_qgj_force_f);
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            imageView.setImageDrawable(d);
        }
    }

    @BindingAdapter(value = {"setSettingChangeGpsVis"})
    public static void setSettingChangeGpsVis(ConstraintLayout constraintLayout, Integer type){
       // A missing type shows the layout, which is the same result as any type not listed below.
       if (type == null){
           constraintLayout.setVisibility(View.VISIBLE);
           return;
       }
        // these car types hide the GPS change entry
        switch (type){
            case 401:
            case 928:
            case 2103:
            case 2201:
                constraintLayout.setVisibility(View.GONE);
                break;
            default:
                constraintLayout.setVisibility(View.VISIBLE);
                break;

        }
    }

    @BindingAdapter(value = {"setOtaVelritraProgressVis"})
    public static void setOtaVelritraProgressVis(TextView textView, Integer progress){
        // Progress 2 shows the text, and 3 or 4 hide it. The switch has no default, so any other
        // value leaves the visibility unchanged.
        switch (progress){
            case 2:
                textView.setVisibility(View.VISIBLE);
                break;
            case 3:
            case 4:
                textView.setVisibility(View.GONE);
                break;
        }
    }

    @BindingAdapter(value = {"setOtaVelritraProgressValue"})
    public static void setOtaVelritraProgressValue(TextView textView, Integer progress){
        // The value gets a percent sign appended, so 45 is shown as "45%". The value is not
        // range-checked or rounded.
        textView.setText(progress + "%");
    }
}
