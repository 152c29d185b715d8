package com.velritra.run.intelligence.model.util;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import com.github.ybq.android.spinkit.SpinKitView;
import com.velritra.run.intelligence.R;

/**
 * Static helper methods that set visibility, text, colors and backgrounds on views
 * according to status values.
 */
public class ViewAdapter {
    /**
     * The view is visible only for exactly 1. Null and every other value hide it.
     */
    public static void setSoundEffectSetSupportSmartMusic(TextView view, Integer soundEffectSetSupportSmartMusic) {
        if (soundEffectSetSupportSmartMusic == null) {
            view.setVisibility(View.GONE);
            return;
        }
        if (soundEffectSetSupportSmartMusic == 1) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * The two device models read qgjSoundSet in opposite ways. For model 1 a value of 1 hides the
     * view, and for model 2 it shows it. Any other model leaves visibility unchanged. Once
     * qgjSoundSet is non-null, the model is unboxed, so it must be non-null too.
     */
    public static void setQGJSoundSet(ConstraintLayout view, Integer qgjSoundSetDeviceModel,Integer qgjSoundSet) {
        if (qgjSoundSet == null) {
            view.setVisibility(View.GONE);
            return;
        }
        switch (qgjSoundSetDeviceModel) {
            case 1:
                if (qgjSoundSet == 1) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                if (qgjSoundSet == 1) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Every Boolean argument is unboxed in the conditions, so callers pass non-null flags. On
     * models other than 283, some features need both their support flag and their setting.
     */
    public static void setQgjSettingFunctionSetVis(ConstraintLayout view, Integer deviceModel,Boolean qgjSettingSupportFlowingLight,Boolean qgjSettingSupportTailLightEffects,Boolean qgjSettingSupportChargingTemperature,Boolean qgjSettingSupportBatteryHeating,
                                                   Boolean qgjSettingSupportActivationDisarming,Boolean qgjSettingChargingTemperature,Boolean qgjSettingTailLightEffects,Boolean qgjSettingSupportEnhancedKickstand, Boolean qgjSettingEnhancedKickstand) {
        Log.d("zxuedt","结束   ----------setQgjSettingFunctionSetVis supportEnhancedKickstand:  "+qgjSettingSupportEnhancedKickstand);
        Log.d("zxuedt","结束   ----------setQgjSettingFunctionSetVis isEnhancedKickstand:  "+qgjSettingEnhancedKickstand);
        // Device model 283 only checks the support flags
        if (deviceModel != null && deviceModel == 283) {
            if (qgjSettingSupportFlowingLight || qgjSettingSupportTailLightEffects || qgjSettingSupportChargingTemperature || qgjSettingSupportBatteryHeating || qgjSettingSupportActivationDisarming ||qgjSettingSupportEnhancedKickstand) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        } else {
            // Java binds && tighter than ||, so tail light effects, charging temperature and the
            // enhanced kickstand count only when supported and also enabled. Flowing light,
            // battery heating and activation disarming count on their support flag alone.
            if (qgjSettingSupportFlowingLight || qgjSettingSupportTailLightEffects && qgjSettingTailLightEffects || qgjSettingSupportChargingTemperature && qgjSettingChargingTemperature
                    || qgjSettingSupportBatteryHeating || qgjSettingSupportActivationDisarming
                    || qgjSettingSupportEnhancedKickstand && qgjSettingEnhancedKickstand) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Both flags must be true and non-null for the layout to show.
     */
    public static void setBbSettingFunctionSetVis(ConstraintLayout view, Boolean bbSettingSupportTailLightEffects,Boolean bbSettingTailLightEffects) {
        if (bbSettingSupportTailLightEffects && bbSettingTailLightEffects) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public static void setVisForInteger(ConstraintLayout view, Integer num) {
        if (num != null && num == 1) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Both values must equal 1. A null in either hides the layout.
     */
    public static void setVisForInteger(ConstraintLayout view, Integer integer1,Integer integer2) {
        if (integer1 != null && integer1 == 1 && (integer2 != null && integer2 == 1)) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Values other than 1 to 4 leave the current text. Switching on the Integer unboxes it, so
     * tree must be non-null.
     */
    public static void setTempCheckTip(TextView tv, Integer tree) {
        switch(tree) {
            case 1://检测中
                tv.setText("温度检测中…");
                break;
            case 4:
                tv.setText("");
                break;
            case 2://正常
                tv.setText("您的设备无异常指标");
                break;
            case 3://异常
                tv.setText("检测到异常情况");
                break;
        }
    }

    /**
     * Only the abnormal state 3 gets follow-up advice. States 1, 2 and 4 clear the text.
     */
    public static void setTempCheckTipContent(TextView tv, Integer tree) {
        switch (tree) {
            case 1:
                tv.setText("");
                break;
            case 4:
                tv.setText("");
                break;
            case 2:
                tv.setText("");
                break;
            case 3:
                tv.setText("请持续关注异常部件，待温度正常后使用");
                break;
        }
    }

    /**
     * setTempCheckTV uses the opposite condition. For the same pair of values, exactly one of the
     * spinner and the text is visible. For example, tree 3 and treeCheck 2 shows the spinner and
     * hides the text.
     */
    public static void setTempCheckSK(SpinKitView sk, Integer tree, Integer treeCheck) {
        if (tree > treeCheck) {
            sk.setVisibility(View.VISIBLE);
        } else if (tree <= treeCheck) {
            sk.setVisibility(View.GONE);
        }
    }

    public static void setTempCheckTV(TextView view, Integer tree, Integer treeCheck) {
        if (tree > treeCheck) {
            view.setVisibility(View.GONE);
        } else if (tree <= treeCheck) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The text depends on mdiss only when mvt is "0". Empty values or any other mvt show the
     * not-charging text. If mvt is "0" and mdiss is outside "0" to "2", the current text stays.
     */
    public static void setChargerCheckTipContent(TextView view, String mvt, String mdiss) {
        if (StringUtils.isEmptyString(mvt) || StringUtils.isEmptyString(mdiss)) {
            view.setText("未充电");
        } else if ("0".equals(mvt)) {
            switch (mdiss) {
                case "1":
                    view.setText("转绿灯控制");
                    break;
                case "2":
                    view.setText("充电器红灯");
                    break;
                case "0":
                    view.setText("未充电");
                    break;
            }
        } else {
            view.setText("未充电");
        }
    }

    /**
     * The button becomes clickable only for the exact combination "0", "2", "1". Every other
     * input, including any empty value, gets the same disabled grey style as the first branch.
     */
    public static void setChargerCheckTipClose(TextView view, String power_Old,String power_Unit,String power_slowUnit) {
        if (StringUtils.isEmptyString(power_Old) || StringUtils.isEmptyString(power_Unit) || StringUtils.isEmptyString(power_slowUnit)) {
            view.setText("关闭充电");
            view.setClickable(false);
            view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.ceff0f5));
            view.setBackgroundResource(R.drawable.bg_temp_check_load_close);
        } else if ("0".equals(power_Old) && "2".equals(power_Unit) && "1".equals(power_slowUnit)) {
            view.setText("关闭充电");
            view.setClickable(true);
            view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.c1f1f1f));
            view.setBackgroundResource(R.drawable.bg_temp_check_load_close_canclick);
        } else {
            view.setText("关闭充电");
            view.setClickable(false);
            view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.ceff0f5));
            view.setBackgroundResource(R.drawable.bg_temp_check_load_close);
        }
    }

    /**
     * Only state 2 makes the button clickable. Text colour is not set here, so it keeps whatever
     * colour an earlier binding gave it.
     */
    public static void setChargerCheckClose(TextView view, Integer num) {
        switch(num) {
            case 1:
                view.setText("正在加载");
                view.setClickable(false);
                view.setBackgroundResource(R.drawable.bg_temp_check_load_close);
                break;
            case 3:
                view.setText("关闭充电");
                view.setClickable(false);
                view.setBackgroundResource(R.drawable.bg_temp_check_load_close);
                break;
            case 2://可关闭
                view.setText("关闭充电");
                view.setClickable(true);
                view.setBackgroundResource(R.drawable.bg_temp_check_load_close_canclick);
                break;
            case 4:
                view.setText("关闭充电");
                view.setClickable(false);
                view.setBackgroundResource(R.drawable.bg_temp_check_load_close);
                break;
        }
    }

    /**
     * Here null counts as visible. Only a non-null value other than 1 hides the view.
     */
    public static void setFaultCheckViewVis(View view, Integer state) {
        if (state != null && state != 1) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Unlike setFaultCheckViewVis, null hides this layout. Only 0 or 1 shows it.
     */
    public static void setFaultCheckCLViewVis(ConstraintLayout view, Integer state) {
        if (state != null && (state == 0 || state == 1)) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * This only ever hides the view. Nothing here makes it visible again.
     */
    public static void setFaultCheckLoad(View view, Integer loads, Integer dataSet) {
        if (loads == dataSet) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * This only ever shows the view. Nothing here hides it again.
     */
    public static void setFaultCheckValue(TextView tv, Integer forward, Integer result) {
        if (forward == result) {
            tv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 0 means passed, 1 means failed and 3 means not supported, which uses the alert colour. Null
     * or any other value leaves the view as it was.
     */
    public static void setFaultCheckViewRes(TextView view, Integer result) {
        if (result == null) return;
        switch (result) {
            case 1:
                view.setText("检测未通过");
                view.setTextColor(ContextCompat.getColor(view.getContext(),R.color.c6f));
                view.setBackgroundResource(R.drawable.bg_fault_check_not_adopt);
                break;
            case 0:
                view.setText("检测通过");
                view.setTextColor(ContextCompat.getColor(view.getContext(),R.color.c6f));
                view.setBackgroundResource(R.drawable.bg_fault_check_adopt);
                break;
            case 3:
                view.setText("暂不支持");
                view.setTextColor(ContextCompat.getColor(view.getContext(),R.color.cf81322));
                view.setBackgroundResource(R.drawable.bg_fault_check_faild);
                break;
        }
    }

    /**
     * The view is shown only for 1. The argument is unboxed, so it must be non-null.
     */
    public static void setFaultCheckLoadSKVis(View view, Integer check) {
        if (check == 1) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * The layout is shown only for 2. The argument is unboxed, so it must be non-null.
     */
    public static void setFaultCheckLoadCLVis(ConstraintLayout view, Integer lookUp) {
        if (lookUp == 2) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Visible only for maxTemp 10 with ltemp not "true". Nothing changes when either argument is
     * null.
     */
    public static void setControlTempChargerVis(View view, Integer maxTemp, String ltemp) {
        if (maxTemp != null && ltemp != null) {
            if (maxTemp != 10) {
                view.setVisibility(View.GONE);
            } else if (!Boolean.valueOf(ltemp)) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * This method and setControlSoundNoCheckVis split the models between them. For 10 and 14 this
     * view follows the flag, and for 3, 8 and 283 the other view does. Any other model hides both.
     * Nothing changes when either argument is null.
     */
    public static void setControlSoundCheckVis(View view, Integer modelNum, String check) {
        if (modelNum != null && check != null) {
            switch (modelNum) {
                case 8:
                case 3:
                case 283:
                    view.setVisibility(View.GONE);
                    break;
                case 10:
                case 14:
                    if (!Boolean.valueOf(check)) {
                        view.setVisibility(View.VISIBLE);
                    } else {
                        view.setVisibility(View.GONE);
                    }
                    break;
                default:
                    view.setVisibility(View.GONE);
                    break;
            }
        }
    }

    public static void setControlSoundNoCheckVis(View view, Integer modelNum, String check) {
        if (modelNum != null && check != null) {
            switch (modelNum) {
                case 3:
                case 8:
                case 283:
                    if (!Boolean.valueOf(check)) {
                        view.setVisibility(View.VISIBLE);
                    } else {
                        view.setVisibility(View.GONE);
                    }
                    break;
                case 10:
                case 14:
                    view.setVisibility(View.GONE);
                    break;
                default:
                    view.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Unlike the sound variants, model 283 has no case here and falls to default, so the tip stays
     * hidden for it.
     */
    public static void setControlTempChargerTipVis(View view, Integer modelNum, String unSupport) {
        if (modelNum != null && unSupport != null) {
            switch (modelNum) {
                case 8:
                case 3:
                    view.setVisibility(View.GONE);
                    break;
                case 10:
                case 14:
                    if (!Boolean.valueOf(unSupport)) {
                        view.setVisibility(View.VISIBLE);
                    } else {
                        view.setVisibility(View.GONE);
                    }
                    break;
                default:
                    view.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Both -1 and null hide the layout. Any other value shows it.
     */
    public static void setTemperatureInfoCLViewVis(ConstraintLayout view, Integer drawLeft) {
        if (drawLeft != null && drawLeft != -1) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Only 0 (normal colour) and 1 (alert colour) are handled. Other values leave the previous
     * text and colour.
     */
    public static void setTempCheckData(TextView tv,Integer textColor,String textValue) {
        if(textColor==null)return;
        switch(textColor){
            case 0:
                tv.setText(textValue+"℃");
                tv.setTextColor(ContextCompat.getColor(tv.getContext(),R.color.c807e89));
                break;
            case 1:
                tv.setText(textValue+"℃");
                tv.setTextColor(ContextCompat.getColor(tv.getContext(),R.color.cf81322));
                break;
        }
    }

    /**
     * Visibility is left unchanged when either value is null.
     */
    public static void setTempCheckIsBms(ConstraintLayout constraintLayout,Integer diss,Integer cv_Diss) {
        if(diss==null || cv_Diss ==null)return;
        if(diss == cv_Diss){
            constraintLayout.setVisibility(View.VISIBLE);
        }else{
            constraintLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The first argument is the value and the second its status. The value is shown only when the
     * status is "0". "255", any other status or an empty string shows "--".
     */
    public static void setChargerCheckT(TextView textView,String text_dis,String text_vt){
        if(StringUtils.isEmptyString(text_vt) || StringUtils.isEmptyString(text_dis) ||"255".equals(text_vt)){
            textView.setText("--");
        }else if("0".equals(text_vt)){
            textView.setText(text_dis);
        }  else{
            textView.setText("--");
        }
    }

    /**
     * Unlike the other charger fields, "255" shows the value here as well as "0". For example, key
     * "30" with keyDis "255" shows "30分钟".
     */
    public static void setChargerCheckCT(TextView textView,String key,String keyDis){
        if(StringUtils.isEmptyString(keyDis) ||StringUtils.isEmptyString(key)){
            textView.setText("--");
        } else if("255".equals(keyDis) || "0".equals(keyDis)){
            textView.setText(key+"分钟");
        } else {
            textView.setText("--");
        }
    }

    /**
     * The current is shown with an "A" suffix only when its status is "0". For example, oc "3.2"
     * with oc_voltage "0" shows "3.2A".
     */
    public static void setChargerCheckOC(TextView tv,String oc,String oc_voltage){
        if(StringUtils.isEmptyString(oc_voltage) || StringUtils.isEmptyString(oc) || "255".equals(oc_voltage)){
            tv.setText("--");
        }else if("0".equals(oc_voltage)){
            tv.setText(oc+"A");
        } else{
            tv.setText("--");
        }
    }

    /**
     * The voltage is shown with a "V" suffix only when its status is "0". Empty values and "255"
     * show "--".
     */
    public static void setChargerCheckV(TextView tv,String ve,String voltage){
        if(StringUtils.isEmptyString(voltage) || StringUtils.isEmptyString(ve) || "255".equals(voltage)){
            tv.setText("--");
        }else if("0".equals(voltage)){
            tv.setText(ve+"V");
        } else{
            tv.setText("--");
        }
    }

    /**
     * The first block sets the style for the selected or unselected state. The switch then
     * replaces only the text per step. Steps outside 1 to 5 keep the GPS text set above. Step 3
     * has the same text in both states. Padding values are in pixels.
     */
    public static void setNetWorkingPupTv(TextView textView,Integer select_uf_ptopState,Integer select_uf_ptop) {
        if(select_uf_ptopState == select_uf_ptop){
            textView.setText("校验\nGPS");
            textView.setTextColor(ContextCompat.getColor(textView.getContext(),R.color.c1f1f1f));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,(float) 13,
                    textView.getContext().getResources().getDisplayMetrics()));
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView.setBackgroundResource(R.mipmap.iv_net_working_pup_msg_bg);
            textView.setPadding(15,5,16,10);
        }else{
            textView.setText("校验GPS");
            textView.setTextColor(ContextCompat.getColor(textView.getContext(),R.color.c807e89));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,(float) 12,
                    textView.getContext().getResources().getDisplayMetrics()));
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            textView.setBackgroundResource(0);
            textView.setPadding(0,0,0,0);
        }

        // Selected steps break their label over two lines to fit the bubble background. Unselected
        // steps keep the label on one line.
        switch(select_uf_ptopState){
            case 1:
                if(select_uf_ptopState == select_uf_ptop){
                    textView.setText("校验\nGPS");
                }else{
                    textView.setText("校验GPS");
                }
                break;
            case 2:
                if(select_uf_ptopState == select_uf_ptop){
                    textView.setText("设置\n鉴权");
                }else{
                    textView.setText("设置鉴权");
                }
                break;
            case 3:
                if(select_uf_ptopState == select_uf_ptop){
                    textView.setText("组网");
                }else{
                    textView.setText("组网");
                }
                break;
            case 4:
                if(select_uf_ptopState == select_uf_ptop){
                    textView.setText("关联\n设备");
                }else{
                    textView.setText("关联设备");
                }
                break;
            case 5:
                if(select_uf_ptopState == select_uf_ptop){
                    textView.setText("GPS\n鉴权");
                }else{
                    textView.setText("GPS鉴权");
                }
                break;
        }
    }

    /**
     * Positions up to and including upPosition get the _t background, and later ones get _f. For
     * example, with upPosition 3, positions 1 to 3 use _t and 4 and 5 use _f. Both arguments must
     * be non-null.
     */
    public static void setNetWorkingPupBtTv(TextView view,Integer toPosition,Integer upPosition){
        if(toPosition.intValue()<=upPosition.intValue()){
            view.setBackgroundResource(R.drawable.bg_pup_net_working_t);
        }else{
            view.setBackgroundResource(R.drawable.bg_pup_net_working_f);
        }
    }

    public static void setNetWorkingPupConBtTv(TextView textView,Integer select_uf_ptop) {
        switch(select_uf_ptop){
            case 1:
                textView.setText("正在校验GPS设备…");
                Drawable drawable_1 = ContextCompat.getDrawable(textView.getContext(),R.mipmap.iv_net_working_con_1);
                // setCompoundDrawables draws with the drawable's own bounds, not its intrinsic
                // size, so the bounds are set first. Without this the icon would have zero size
                // and not show.
                drawable_1.setBounds(0, 0,drawable_1.getIntrinsicWidth(), drawable_1.getIntrinsicHeight());
                textView.setCompoundDrawables(null, drawable_1, null, null);
                break;
            case 2:
                textView.setText("正在设置鉴权…");
                Drawable drawable_2 = ContextCompat.getDrawable(textView.getContext(),R.mipmap.iv_net_working_con_2);
                drawable_2.setBounds(0, 0,drawable_2.getIntrinsicWidth(), drawable_2.getIntrinsicHeight());
                textView.setCompoundDrawables(null, drawable_2, null, null);
                break;
            case 3:
                textView.setText("组网中…");
                Drawable drawable_3 = ContextCompat.getDrawable(textView.getContext(),R.mipmap.iv_net_working_con_3);
                drawable_3.setBounds(0, 0,drawable_3.getIntrinsicWidth(), drawable_3.getIntrinsicHeight());
                textView.setCompoundDrawables(null, drawable_3, null, null);
                break;
            case 4:
                textView.setText("智能中控连接GPS…");
                Drawable drawable_4 = ContextCompat.getDrawable(textView.getContext(),R.mipmap.iv_net_working_con_4);
                drawable_4.setBounds(0, 0,drawable_4.getIntrinsicWidth(), drawable_4.getIntrinsicHeight());
                textView.setCompoundDrawables(null, drawable_4, null, null);
                break;
            case 5:
                textView.setText("GPS鉴权中…");
                Drawable drawable_5 = ContextCompat.getDrawable(textView.getContext(),R.mipmap.iv_net_working_con_5);
                drawable_5.setBounds(0, 0,drawable_5.getIntrinsicWidth(), drawable_5.getIntrinsicHeight());
                textView.setCompoundDrawables(null, drawable_5, null, null);
                break;
        }
    }

    /**
     * This follows the same icon-above-text pattern as setNetWorkingPupConBtTv, with four steps.
     * Other values leave the text and icon unchanged.
     */
    public static void setControlLimitPupConBtTv(TextView textView,Integer control_limit_1) {
        switch(control_limit_1){
            case 1:
                textView.setText("正在查询上电状态…");
                Drawable drawable_1 = ContextCompat.getDrawable(textView.getContext(),R.mipmap.iv_control_limit_con_1);
                drawable_1.setBounds(0, 0,drawable_1.getIntrinsicWidth(), drawable_1.getIntrinsicHeight());
                textView.setCompoundDrawables(null, drawable_1, null, null);
                break;
            case 2:
                textView.setText("帮助车辆上电…");
                Drawable drawable_2 = ContextCompat.getDrawable(textView.getContext(),R.mipmap.iv_control_limit_con_2);
                drawable_2.setBounds(0, 0,drawable_2.getIntrinsicWidth(), drawable_2.getIntrinsicHeight());
                textView.setCompoundDrawables(null, drawable_2, null, null);
                break;
            case 3:
                textView.setText("查询车辆模式…");
                Drawable drawable_3 = ContextCompat.getDrawable(textView.getContext(),R.mipmap.iv_control_limit_con_3);
                drawable_3.setBounds(0, 0,drawable_3.getIntrinsicWidth(), drawable_3.getIntrinsicHeight());
                textView.setCompoundDrawables(null, drawable_3, null, null);
                break;
            case 4:
                textView.setText("激活车辆…");
                Drawable drawable_4 = ContextCompat.getDrawable(textView.getContext(),R.mipmap.iv_control_limit_con_4);
                drawable_4.setBounds(0, 0,drawable_4.getIntrinsicWidth(), drawable_4.getIntrinsicHeight());
                textView.setCompoundDrawables(null, drawable_4, null, null);
                break;
        }
    }
}
