package com.velritra.run.intelligence.model.util;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.velritra.run.intelligence.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Static helpers that format raw values into views. A missing or empty input shows "--" wherever
 * the method checks for it.
 */
public class ViewAdapter {

    /**
     * For busId 8 the percentage appears only when chargeStatus is non-null and non-zero. Any
     * other busId shows it whenever eleN is non-empty.
     */
    public static void setTVMGItemEleQ(TextView textView, Integer busId, Integer chargeStatus, String eleN) {
        if(busId == null){
            textView.setText("--");
        }else{
            if(busId ==8){
                if(chargeStatus == null ){
                    textView.setText("--");
                }else if(chargeStatus == 0){
                    textView.setText("--");
                }else{
                    if(StringUtils.isEmptyString(eleN)){
                        textView.setText("--");
                    }else{
                        textView.setText(eleN+"%");
                    }
                }
            }else{
                if(StringUtils.isEmptyString(eleN)){
                    textView.setText("--");
                }else{
                    textView.setText(eleN+"%");
                }
            }
        }
    }
    public static void setTextViewMyGarageRevisionMileage(TextView textView, String ckm) {
        if(StringUtils.isEmptyString(ckm)){
            textView.setText("--");
        }else{
            textView.setText(ckm+"km");
        }
    }

    /**
     * Same gating as setTVMGItemEleQ, with a "km" suffix instead of "%".
     */
    public static void setTVMGItemMileage(TextView textView, Integer busId, Integer chargeStatus, String eleN) {
        if(busId == null){
            textView.setText("--");
        }else{
            if(busId ==8){
                if(chargeStatus == null ){
                    textView.setText("--");
                }else if(chargeStatus == 0){
                    textView.setText("--");
                }else{
                    if(StringUtils.isEmptyString(eleN)){
                        textView.setText("--");
                    }else{
                        textView.setText(eleN+"km");
                    }
                }
            }else{
                if(StringUtils.isEmptyString(eleN)){
                    textView.setText("--");
                }else{
                    textView.setText(eleN+"km");
                }
            }
        }
    }

    public static void setTextViewSetValue(TextView textView, String value) {
        if(StringUtils.isEmptyString(value)){
            textView.setText("--");
        }else{
            textView.setText(value);
        }
    }

    public static void setTextViewSetMilageValue(TextView textView, String value) {
        if(StringUtils.isEmptyString(value)){
            textView.setText("--");
        }else{

            // Only the digits before the first "." are parsed, so "1234.7" becomes 1234 and shows
            // "1.23". A non-numeric integer part throws NumberFormatException.
            int totalMilage = Integer.parseInt(value.split("\\.")[0]);
            if(totalMilage >= 1000)
            {
                // "######.00" drops the leading zero, which is why values under 1000 use "0.00":
                // 999 shows "0.99", not ".99". DOWN truncates, so 1999 shows "1.99".
                DecimalFormat df1 = new DecimalFormat("######.00");
                df1.setRoundingMode(RoundingMode.DOWN);
                textView.setText(df1.format(Double.valueOf(totalMilage).doubleValue()/1000));
            }else{
                DecimalFormat df1 = new DecimalFormat("0.00");
                df1.setRoundingMode(RoundingMode.DOWN);
                textView.setText(df1.format(Double.valueOf(totalMilage).doubleValue()/1000));
            }

        }
    }

    public static void setTextViewSetValueScore(TextView textView, String value) {
        if(StringUtils.isEmptyString(value)){
            textView.setText("--");
        }else{
            // Floors before converting to int: "87.9" shows "87" and "-0.5" shows "-1".
            String integer2 = "" + new Double(Math.floor(Double.valueOf(value).doubleValue())).intValue();
            textView.setText(integer2);
        }
    }

    public static void setHisListItemNum(TextView textView, Integer index) {
        // A null index is concatenated as the text "null".
        textView.setText(""+index);
    }

    public static void setHisListItemMilage(TextView textView, String totalMilage) {

        // HALF_UP is applied only to the km branch. 1234 shows "1.23km", while values under 1000
        // stay in metres: 999 shows "999m". A null or non-numeric input throws.
        DecimalFormat df1 = new DecimalFormat("######.00");
        df1.setRoundingMode(RoundingMode.HALF_UP);
        int totalMilage2 = Integer.parseInt(totalMilage.split("\\.")[0]);
        if(totalMilage2 >= 1000)
        {
            textView.setText(df1.format(Double.valueOf(totalMilage2).doubleValue()/1000)+"km");
        }else{
            textView.setText(totalMilage2+"m");
        }
    }

    public static void setTrackPlayMilage(TextView textView, String totalMilage) {

        LogUtil.i("trackLocation","--------------------------------- totalMileage:"+totalMilage);

        // "#0.00" keeps one leading zero and truncates: 500 shows "0.50" and 1999 shows "1.99".
        DecimalFormat df1 = new DecimalFormat("#0.00");
        df1.setRoundingMode(RoundingMode.DOWN);
        int totalMilage2 = Integer.parseInt(totalMilage.split("\\.")[0]);
        textView.setText(df1.format(Double.valueOf(totalMilage2).doubleValue()/1000));
    }
    public static void setTrackPlaySpeed(TextView textView, String speed) {
        textView.setText(speed);
    }

    public static void setHisListItemDuration(TextView textView, String duration) {
        // The duration must be an integer string. "12.5" or null throws.
        textView.setText(TimeUtil.timeConvert(Integer.parseInt(duration)));
    }

    public static void setHisListItemSpeed(TextView textView, String avSpeed) {

        DecimalFormat df1 = new DecimalFormat("0.0");
        df1.setRoundingMode(RoundingMode.HALF_UP);
        // Formatting a BigDecimal keeps the decimal digits exact before HALF_UP rounding, so
        // "12.35" shows "速度 12.4km/h".
        textView.setText("速度 "+df1.format(new BigDecimal(avSpeed))+"km/h");
    }

    public static void setHisListItemDuration(TextView textView, String h, String m, String s) {

        // Single-digit parts are zero-padded, so "5" becomes "05". With hours non-zero,
        // "1","5","9" shows "时长 01时05分09秒". With zero hours, "0","0","7" shows "时长 00分07秒".
        h = h==null||h.length()==1?"0"+h:h;
        m = m==null||m.length()==1?"0"+m:m;
        s = s ==null||s.length()==1?"0"+s:s;

        if(h!= null && Integer.parseInt(h) != 0)
        {
            if((h!= null && Integer.parseInt(h) != 0) || ( m != null && Integer.parseInt(m) != 0))
            {
                textView.setText("时长 "+h+"时"+m+"分"+s+"秒");
            }else{
                textView.setText("时长 "+s+"秒");
            }
        }else{
            textView.setText("时长 "+m+"分"+s+"秒");
        }
    }

    public static void setHisMapDuration(TextView textView, String h, String m, String s) {

        h = h==null||h.length()==1?"0"+h:h;
        m = m==null||m.length()==1?"0"+m:m;
        s = s ==null||s.length()==1?"0"+s:s;

        if(h!= null && Integer.parseInt(h) != 0)
        {
            if((h!= null && Integer.parseInt(h) != 0) || ( m != null && Integer.parseInt(m) != 0))
            {
                textView.setText(h+"时"+m+"分"+s+"秒");
            }else{
                textView.setText(s+"秒");
            }
        }else{
            textView.setText(m+"分"+s+"秒");
        }
    }
    /**
     * Colon form of the same padding rules: "2","3","4" shows "02:03:04" and "0","3","4" shows
     * "03:04".
     */
    public static void settravelDuration(TextView textView, String h, String m, String s) {

        h = h==null||h.length()==1?"0"+h:h;
        m = m==null||m.length()==1?"0"+m:m;
        s = s ==null||s.length()==1?"0"+s:s;

        if(h!= null && Integer.parseInt(h) != 0)
        {
            if((h!= null && Integer.parseInt(h) != 0) || ( m != null && Integer.parseInt(m) != 0))
            {
                textView.setText(h+":"+m+":"+s);
            }else{
                textView.setText("00:"+s);
            }
        }else{
            textView.setText(m+":"+s);
        }
    }
    public static void settravelDurationAppendStr(TextView textView, String h, String m, String s) {

        h = h==null||h.length()==1?"0"+h:h;
        m = m==null||m.length()==1?"0"+m:m;
        s = s ==null||s.length()==1?"0"+s:s;

        if(h!= null && Integer.parseInt(h) != 0)
        {
            if((h!= null && Integer.parseInt(h) != 0) || ( m != null && Integer.parseInt(m) != 0))
            {
                textView.setText("时长 "+h+":"+m+":"+s);
            }else{
                textView.setText("时长 00:"+s);
            }
        }else{
            textView.setText("时长 "+m+":"+s);
        }
    }

    public static void setHisListDate(TextView textView, String date) {

        // Null and "" both show "--". Any other value goes through TimeUtil.dateTomdYM.
        if(date == null || "".equals(date))
        {
            textView.setText("--");
        }else{
            textView.setText(TimeUtil.dateTomdYM(date));
        }

    }
    public static void setTVRideCountCarbonSaving(TextView textView, String carbonSaving) {
        // A null key throws NullPointerException in a String switch. An unknown key leaves the
        // current text unchanged.
        switch (carbonSaving){
            case "weeks":
                textView.setText("周节碳量");
                break;
            case "months":
                textView.setText("月节碳量");
                break;
            case "days":
                textView.setText("日节碳量");
                break;
            default:
                break;
        }
    }

    public static void setTVRideCountMillage(TextView textView, String type) {
        switch (type){
            case "months":
                textView.setText("本月里程");
                break;
            case "weeks":
                textView.setText("本周里程");
                break;
            case "days":
                textView.setText("今日里程");
                break;
            default:
                break;
        }
    }

    public static void setTextViewRideCountMileage(TextView textView, String millageDate,String millageWeek,String millageMonth, String type) {

        // type picks which of the three values is shown. Each branch uses the same truncating km
        // conversion as setTextViewSetMilageValue.
        switch (type){
            case "days":
                if(StringUtils.isEmptyString(millageDate)){
                    textView.setText("--");
                }else{
                    int millage1 = Integer.parseInt(millageDate.split("\\.")[0]);
                    if(millage1 >= 1000)
                    {
                        DecimalFormat df1 = new DecimalFormat("######.00");
                        df1.setRoundingMode(RoundingMode.DOWN);
                        textView.setText(df1.format(Double.valueOf(millage1).doubleValue()/1000));
                    }else{
                        DecimalFormat df1 = new DecimalFormat("0.00");
                        df1.setRoundingMode(RoundingMode.DOWN);
                        textView.setText(df1.format(Double.valueOf(millage1).doubleValue()/1000));
                    }
                }
                break;
            case "weeks":
                if(StringUtils.isEmptyString(millageWeek)){
                    textView.setText("--");
                }else{
                    int millage1 = Integer.parseInt(millageWeek.split("\\.")[0]);
                    if(millage1 >= 1000)
                    {
                        DecimalFormat df1 = new DecimalFormat("######.00");
                        df1.setRoundingMode(RoundingMode.DOWN);
                        textView.setText(df1.format(Double.valueOf(millage1).doubleValue()/1000));
                    }else{
                        DecimalFormat df1 = new DecimalFormat("0.00");
                        df1.setRoundingMode(RoundingMode.DOWN);
                        textView.setText(df1.format(Double.valueOf(millage1).doubleValue()/1000));
                    }
                }
                break;
            case "months":
                if(StringUtils.isEmptyString(millageMonth)){
                    textView.setText("--");
                }else{
                    int millage1 = Integer.parseInt(millageMonth.split("\\.")[0]);
                    if(millage1 >= 1000)
                    {
                        DecimalFormat df1 = new DecimalFormat("######.00");
                        df1.setRoundingMode(RoundingMode.DOWN);
                        textView.setText(df1.format(Double.valueOf(millage1).doubleValue()/1000));
                    }else{
                        DecimalFormat df1 = new DecimalFormat("0.00");
                        df1.setRoundingMode(RoundingMode.DOWN);
                        textView.setText(df1.format(Double.valueOf(millage1).doubleValue()/1000));
                    }
                }
                break;
            default:
                break;
        }

    }
    public static void setTvIntelligenceControlSearchConnectFaildStr(TextView textView, String str){

        // Prefixes of the tip text; their lengths mark where the highlighted parts end and start
        String retryTip = "请检查：\n1. 您安装的智能中控是否是有效设备\n2. 智能中控是否正确安装，且车辆已上电开机状态\n3. 通讯信号是否中断，建议再次尝试";
        String bindTipStart = retryTip + "\n4. 是否正确选择连接设备。\n搜索结果列表-设备标题后6位与定位器IMEI号后6位一致，若无法确定，请尝试";
        String bindTipEnd = bindTipStart + "扫码绑定";
        String connectFaildStr = bindTipEnd + "或联系客服解决\n5. 连接GPS不要按遥控钥匙";

        SpannableStringBuilder ssb = new SpannableStringBuilder(connectFaildStr);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(textView.getContext(), R.color.c1f1df1));
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(ContextCompat.getColor(textView.getContext(), R.color.c1f1df1));
        // The start is a fixed offset, but the end follows retryTip.length(). Editing the text
        // before the end moves only the end of the highlight.
        ssb.setSpan(foregroundColorSpan,63,retryTip.length(),Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ssb.setSpan(new UnderlineSpan(),63,retryTip.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Start and end are the lengths of two nested prefixes, so this span covers exactly "扫码绑定"
        // and follows any edit to the earlier text.
        ssb.setSpan(foregroundColorSpan2,bindTipStart.length(),bindTipEnd.length(),Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ssb.setSpan(new UnderlineSpan(),bindTipStart.length(),bindTipEnd.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(ssb);
    }

    public static void setTextViewRssi(TextView textView, Integer value) {
        textView.setText(""+value);
    }
    public static void setImageViewRssi(ImageView view, Integer value) {
        Drawable drawable = null;
        // The buckets are 10 dBm wide and every int falls into one of them: -75 gives level 2 and
        // -50 gives level 5. A null value throws when unboxed.
        if (value < -80) {
            drawable = ContextCompat.getDrawable(view.getContext(), R.mipmap.ic_ble_rssi_1);
        }else if(-80 <= value && value < -70){
            drawable = ContextCompat.getDrawable(view.getContext(), R.mipmap.ic_ble_rssi_2);
        }else if(-70 <= value && value < -60){
            drawable = ContextCompat.getDrawable(view.getContext(), R.mipmap.ic_ble_rssi_3);
        }else if(-60 <= value && value < -50){
            drawable = ContextCompat.getDrawable(view.getContext(), R.mipmap.ic_ble_rssi_4);
        }else if(-50 <= value){
            drawable = ContextCompat.getDrawable(view.getContext(), R.mipmap.ic_ble_rssi_5);
        }
        // Bounds are set explicitly from the intrinsic size before the drawable is handed to the
        // view.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        view.setImageDrawable(drawable);
    }

    /**
     * Only busId 3, 601, 7 and 8 can show this layout. A null busId, gpsStatus or backFail returns
     * without touching visibility, so the previous state stays.
     */
    public static void setControlAddJwVis(ConstraintLayout cl, Integer busId, Integer gpsStatus, String backFail) {
        if(busId == null){
            return;
        }else{
            if(busId == 3 || busId == 601 || busId == 7 || busId == 8){
                if(gpsStatus == null){
                    return;
                }
                if(backFail == null) {
                    return;
                }

                // Boolean.valueOf is true only for "true", ignoring case. The layout hides when
                // gpsStatus is 1 or backFail is "true".
                if(gpsStatus == 1 || Boolean.valueOf(backFail)){
                    cl.setVisibility(View.GONE);
                }else{
                    cl.setVisibility(View.VISIBLE);
                }
            }else{
                cl.setVisibility(View.GONE);
            }
        }
    }

    public static void setIVQgjSettingControl(ImageView qgjSettingControl, Integer gpsStatus) {
        Drawable drawable = null;
        // A null or 0 status is treated as "no GPS fitted" and gets the add icon.
        if (gpsStatus == null || gpsStatus == 0) {
            drawable = ContextCompat.getDrawable(qgjSettingControl.getContext(), R.mipmap.ic_qgj_set_add_gps);
        }else{
            drawable = ContextCompat.getDrawable(qgjSettingControl.getContext(), R.mipmap.ic_qgj_set_change_gps);
        }
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        qgjSettingControl.setImageDrawable(drawable);
    }

    public static void setTVQgjSettingControlTitle(TextView qgjSettingControl, Integer gpsStatus) {
        // Only the add state is clickable. It shows a help icon on the right with 10 px of
        // padding.
        if (gpsStatus == null || gpsStatus == 0) {
            qgjSettingControl.setText("加装GPS");
            Drawable drawable = ContextCompat.getDrawable(qgjSettingControl.getContext(), R.mipmap.ic_circle_help);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            qgjSettingControl.setCompoundDrawables(null, null, drawable, null);
            qgjSettingControl.setCompoundDrawablePadding(10);
            qgjSettingControl.setClickable(true);
        }else{
            qgjSettingControl.setText("更换GPS");
            qgjSettingControl.setClickable(false);
        }
    }

}
