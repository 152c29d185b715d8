package com.velritra.run.intelligence.model.util;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.home.bean.EvaluateInfoBean;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.StoreSetailBean;
import com.velritra.run.intelligence.view.ClearableEditText;
import com.cytefen.thinkride.sdk.data.SQDeviceModel;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class ViewAdapter {

    @BindingAdapter(value = {"setQuickEditControlQuickEditAIv"})
    public static void setQuickEditControlQuickEditAIv(ImageView view,Integer type){
        // Types 1 to 4 each have their own icon, and every other value falls back to the add icon.
        // The type must be non-null.
        switch (type){
            case 1:
                Drawable drawableSound = ContextCompat.getDrawable(view.getContext(), R.mipmap.ic_control_quick_sound);
                drawableSound.setBounds(0,0,drawableSound.getIntrinsicWidth(),drawableSound.getIntrinsicHeight());
                view.setImageDrawable(drawableSound);
                break;
            case 2:
                Drawable drawableShare = ContextCompat.getDrawable(view.getContext(), R.mipmap.ic_control_quick_share);
                drawableShare.setBounds(0,0,drawableShare.getIntrinsicWidth(),drawableShare.getIntrinsicHeight());
                view.setImageDrawable(drawableShare);
                break;
            case 3:
                Drawable drawableBattery = ContextCompat.getDrawable(view.getContext(), R.mipmap.ic_control_quick_operat);
                drawableBattery.setBounds(0,0,drawableBattery.getIntrinsicWidth(),drawableBattery.getIntrinsicHeight());
                view.setImageDrawable(drawableBattery);
                break;
            case 4:
                Drawable drawableProblem = ContextCompat.getDrawable(view.getContext(), R.mipmap.ic_control_quick_problem);
                drawableProblem.setBounds(0,0,drawableProblem.getIntrinsicWidth(),drawableProblem.getIntrinsicHeight());
                view.setImageDrawable(drawableProblem);
                break;
            default:
                Drawable drawable = ContextCompat.getDrawable(view.getContext(), R.mipmap.ic_control_quick_add);
                drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
                view.setImageDrawable(drawable);
                break;
        }
    }
    @BindingAdapter(value = {"setQuickEditControlQuickEditBTv", "setQuickEditControlLockSt"},requireAll = false)
    public static void setQuickEditControlQuickEditBTv(TextView view,Integer type, Integer lockState){
        // Only type 1 has its own label. Its colour is cb8b7c0 when lockState is null or 0, and
        // c807e89 otherwise.
        switch (type){
            case 1:
                view.setText("电子座垫锁");
                if(lockState == null || lockState == 0){
                    view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.cb8b7c0));
                }else{
                    view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.c807e89));
                }
                break;
            default:
                view.setText("快捷功能");
                view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.c807e89));
                break;
        }
    }
    @BindingAdapter(value = {"setQuickEditControlQuickEditBIv", "setQuickEditControlLockStB"},requireAll = false)
    public static void setQuickEditControlQuickEditBIv(ImageView view,Integer type, Integer lockState){
        switch (type){
            case 1:
                // A null lockState is treated the same as 0.
                if(lockState == null || lockState == 0){
                    Drawable drawableChairOpen = ContextCompat.getDrawable(view.getContext(), R.mipmap.iv_control_chair_unclick_no);
                    drawableChairOpen.setBounds(0,0,drawableChairOpen.getIntrinsicWidth(),drawableChairOpen.getIntrinsicHeight());
                    view.setImageDrawable(drawableChairOpen);
                }else{
                    Drawable drawableChairClose = ContextCompat.getDrawable(view.getContext(), R.mipmap.ic_control_iv_chair);
                    drawableChairClose.setBounds(0,0,drawableChairClose.getIntrinsicWidth(),drawableChairClose.getIntrinsicHeight());
                    view.setImageDrawable(drawableChairClose);
                }
                break;
            default:
                Drawable drawable = ContextCompat.getDrawable(view.getContext(), R.mipmap.ic_control_quick_add);
                drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
                view.setImageDrawable(drawable);
                break;
        }
    }

    @BindingAdapter(value = {"setGrargeSearchTypeSelect"})
    public static void setGrargeSearchTypeSelect(TextView view, Integer select){
        // 0 selects the phone-number mode, and any other value selects the frame-number mode. This
        // matches setGrargeSearchTypeScan and setGrargeSearchTypeHint.
        if(select == 0){
            view.setText("亲友手机号");
        }else{
            view.setText("车架号");
        }
    }
    @BindingAdapter(value = {"setGrargeSearchTypeScan"})
    public static void setGrargeSearchTypeScan(ImageView view, Integer select){
        if(select == 0){
            view.setVisibility(View.GONE);
        }else{
            view.setVisibility(View.VISIBLE);
        }
    }
    @BindingAdapter(value = {"setGrargeSearchTypeHint"})
    public static void setGrargeSearchTypeHint(ClearableEditText view, Integer select){
        if(select == 0){
            view.setHint("被分享人手机号");
            view.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Returning "" rejects the whole inserted chunk if any single character fails, so
            // pasting "12a3" inserts nothing. Returning null keeps the input as typed.
            view.setFilters(new InputFilter[]{new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    for (int i = start; i < end; i++) {
                        if (!isChineseAndEnglishAndNumber(source.charAt(i))) {
                            return "";
                        }
                    }
                    return null;
                }

                // Only the ASCII digits 0 to 9 pass here, whatever the method name says.
                private boolean isChineseAndEnglishAndNumber(char c) {
                    if (c >= '0' && c <= '9') {
                        return true;
                    }
                    return false;
                }
            }, new InputFilter.LengthFilter(11)});
        }else{
            view.setHint("扫码或者输入车架号");
            view.setInputType(InputType.TYPE_CLASS_TEXT);
            view.setFilters(new InputFilter[]{new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    for (int i = start; i < end; i++) {
                        if (!isChineseAndEnglishAndNumber(source.charAt(i))) {
                            return "";
                        }
                    }
                    return null;
                }

                // In this mode, ASCII letters of either case and digits pass. Other characters are
                // rejected.
                private boolean isChineseAndEnglishAndNumber(char c) {
                    if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                        return true;
                    }
                    return false;
                }
            }, new InputFilter.LengthFilter(30)});
        }
    }

    @BindingAdapter(value = {"setKeyAddType","setKeyAddTypeQueryType","setKeyAddTypeVehicleInfo"},requireAll = false)
    public static void setKeyAddType(ImageView view, Integer typeHome, Integer typeQuery, Integer typeVehicle){
        // Only vehicle types 1 and 2 change visibility: type 1 is gated by typeHome and type 2 by
        // typeQuery. Any other value leaves the view as it was. typeVehicle must be non-null.
        switch (typeVehicle){
            case 1:
                if(typeHome == 1){
                    view.setVisibility(View.VISIBLE);
                }else{
                    view.setVisibility(View.GONE);
                }
                break;
            case 2:
                if(typeQuery == 1){
                    view.setVisibility(View.VISIBLE);
                }else{
                    view.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    @BindingAdapter(value = {"setImageViewGarageNoDataListType"})
    public static void setImageViewGarageNoDataListType(ImageView view, Integer type){
        // Values other than 0, 1 and 2 leave the view unchanged. The type must be non-null.
        switch (type){
            case 0:
                view.setVisibility(View.GONE);
                break;
            case 1:
                view.setVisibility(View.VISIBLE);
                Drawable drawable = ContextCompat.getDrawable(view.getContext(), R.mipmap.iv_garage_no_data);
                drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
                view.setImageDrawable(drawable);
                break;
            case 2:
                view.setVisibility(View.VISIBLE);
                Drawable drawable1 = ContextCompat.getDrawable(view.getContext(), R.mipmap.iv_sale_store_list_erro);
                drawable1.setBounds(0,0,drawable1.getIntrinsicWidth(),drawable1.getIntrinsicHeight());
                view.setImageDrawable(drawable1);
                break;
        }
    }
    @BindingAdapter(value = {"setTextViewGarageNoData","setTextViewGarageNoDataSelect"},requireAll = false)
    public static void setTextViewGarageNoData(TextView view, Integer type, Integer select){
        // Type 1 picks its message from select (0 or not). Types outside 0 to 2 leave the view
        // unchanged.
        switch (type){
            case 0:
                view.setVisibility(View.GONE);
                break;
            case 1:
                view.setVisibility(View.VISIBLE);
                if(select == 0){
                    view.setText("未查询到手机号");
                }else{
                    view.setText("未发现您要查询的车辆");
                }
                break;
            case 2:
                view.setVisibility(View.VISIBLE);
                view.setText("暂无数据，请稍后再试");
                break;
        }
    }
    @BindingAdapter(value = {"setTVGarageShareCount"})
    public static void setTVGarageShareCount(TextView view, Integer count){
        // Null and zero are handled alike: the text is reset to zero and the view is hidden.
        if(count == null){
            view.setText("已分享0次");
            view.setVisibility(View.GONE);
        }else{
            if(count == 0){
                view.setText("已分享0次");
                view.setVisibility(View.GONE);
            }else{
                view.setText("已分享" + count + "次");
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    @BindingAdapter(value = {"setGarageEndViewInvisible"})
    public static void setGarageEndViewInvisible(View view, Boolean select){
        if(select){
            view.setVisibility(View.VISIBLE);
        }else{
            view.setVisibility(View.GONE);
        }
    }

    @BindingAdapter(value = {"setMineRideVis","setMineRideTypeV","setMineRideStatusV"}, requireAll = false)
    public static void setMineRideVis(ConstraintLayout cl, boolean account, Integer type, Integer status){
        if(!account){
            cl.setVisibility(View.GONE);
        }else{
            if(type == null){
                cl.setVisibility(View.GONE);
            }else{
                switch (type){
                    case 1:
                    case 2:
                        cl.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                    case 7:
                    case 8:
                    case 10:
                    case 14:
                        if(status != null && status == 1){
                            cl.setVisibility(View.VISIBLE);
                        }else{
                            cl.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @BindingAdapter(value = {"setFragmentTvEcuUpdateHint"})
    public static void setTvEcuUpdateRefresh(TextView tv,String hint){
        // The hint text is fixed; the bound value is not used
        String text = "点‘刷新’按钮，App会重新读取硬件功能显示。注：仅重新读取不代表有新功能";
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        ForegroundColorSpan colorBlack = new ForegroundColorSpan(ContextCompat.getColor(tv.getContext(), R.color.c1f1f1f));
        ForegroundColorSpan colorGrey = new ForegroundColorSpan(ContextCompat.getColor(tv.getContext(), R.color.c807e89));
        // Index 23 is just past the full stop that ends the first sentence, so that sentence is
        // drawn in c1f1f1f and the trailing note from index 23 to the end in c807e89. Editing the
        // text means recounting this boundary.
        builder.setSpan(colorBlack, 0, 23, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // SPAN_INCLUSIVE_INCLUSIVE lets text inserted at either edge of the note take the grey
        // colour too.
        builder.setSpan(colorGrey, 23, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tv.setText(builder);
    }

    @BindingAdapter(value = {"setServiceFragmentRatingVis"})
    public static void setServiceFragmentRatingVis(ConstraintLayout cl, EvaluateInfoBean bean){
        // Shown only when there is a bean with a non-empty evaluate id.
        if(bean == null || !StringUtils.isNotEmptyString(bean.getEvaluateId())){
            cl.setVisibility(View.GONE);
        }else{
            cl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a dot-separated list of actions. For example, (1, 1, 5) gives "解P档.上电.5秒下电" and (1,
     * 1, 0) gives "解P档.上电". A delay of exactly 1 uses the immediate wording instead of a seconds
     * count. All three values must be non-null because they are unboxed.
     */
    public static void setEKStr(TextView tv,Integer levelP,Integer power,Integer delay){
        String hint = "";
        if(levelP > 0){
            hint += "解P档" + ".";
        }
        if(power > 0){
            hint += "上电" + ".";
        }
        if(delay > 0){
            if(delay == 1){
                hint += "立即下电";
            }else{
                hint += delay + "秒下电";
            }
        }else{
            // With no delay part, the trailing dot left by the last action is dropped. Only one
            // character is removed, since each action adds exactly one dot.
            if(hint.endsWith(".")){
                hint = hint.substring(0, hint.length() - 1);
            }
        }
        tv.setText(hint);
    }

    @BindingAdapter(value = {"setServiceRating","setServiceRating_Max"}, requireAll = false)
    public static void setServiceRating(ImageView iv,Integer rating, Integer ratingMax){
        Drawable drawable = ContextCompat.getDrawable(iv.getContext(), R.mipmap.ic_rating_unselect);
        drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
        Drawable drawable2 = ContextCompat.getDrawable(iv.getContext(), R.mipmap.ic_rating_selected);
        drawable2.setBounds(0,0,drawable2.getIntrinsicWidth(),drawable2.getIntrinsicHeight());
        // Each star view is bound with its own position as ratingMax. With a rating of 3, stars 1
        // to 3 show as selected and stars 4 and 5 as unselected. Both values must be non-null.
        if(rating < ratingMax){
            iv.setImageDrawable(drawable);
        }else{
            iv.setImageDrawable(drawable2);
        }
    }

    @BindingAdapter(value = {"setServiceItemRating","setServiceItemRating_Max"}, requireAll = false)
    public static void setServiceItemRating(ImageView iv,String rating, Integer ratingMax){
        Drawable drawable = ContextCompat.getDrawable(iv.getContext(), R.mipmap.ic_rating_unselect);
        drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
        Drawable drawable2 = ContextCompat.getDrawable(iv.getContext(), R.mipmap.ic_rating_selected);
        drawable2.setBounds(0,0,drawable2.getIntrinsicWidth(),drawable2.getIntrinsicHeight());
        // The rating string must be an integer; otherwise Integer.parseInt throws
        // NumberFormatException.
        if(Integer.parseInt(rating) < ratingMax){
            iv.setImageDrawable(drawable);
        }else{
            iv.setImageDrawable(drawable2);
        }
    }

    @BindingAdapter(value = {"setServiceItemRatingTv"})
    public static void setServiceItemRatingTv(TextView tv,String rating){
        // A non-numeric rating throws here; a numeric value outside 1 to 5 clears the text.
        switch (Integer.parseInt(rating)){
            case 1:// 1.很差 2.较差 3.一般 4.满意 5.很赞
                tv.setText("很差");
                break;
            case 2:// 1.很差 2.较差 3.一般 4.满意 5.很赞
                tv.setText("较差");
                break;
            case 3:// 1.很差 2.较差 3.一般 4.满意 5.很赞
                tv.setText("一般");
                break;
            case 4:// 1.很差 2.较差 3.一般 4.满意 5.很赞
                tv.setText("满意");
                break;
            case 5:// 1.很差 2.较差 3.一般 4.满意 5.很赞
                tv.setText("很赞");
                break;
            default:
                tv.setText("");
                break;
        }
    }

    @BindingAdapter(value = {"setControlFollowVis","setControlFollowFK","setControlFollowYK"}, requireAll = false)
    public static void setControlFollowVis(ConstraintLayout cl,Boolean fkSt,Boolean ykSt){
        // The layout is hidden only when both flags are false, and both must be non-null.
        if(!fkSt && !ykSt){
            cl.setVisibility(View.GONE);
        }else{
            cl.setVisibility(View.VISIBLE);
        }
    }

    @BindingAdapter(value = {"setCutDownVis"})
    public static void setCutDownVis(TextView tv,Boolean ed){
        if(ed){
            tv.setVisibility(View.VISIBLE);
        }else{
            tv.setVisibility(View.GONE);
        }
    }

    @BindingAdapter(value = {"setViewBindStoreUndline"})
    public static void setBindStoreUndline(TextView tv,String hint){
        // The hint must not be null. The underline covers the whole string.
        SpannableString spannableString = new SpannableString(hint);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        spannableString.setSpan(underlineSpan,0,hint.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString);
    }

    @BindingAdapter(value = {"setViewBindStoreDetailName"})
    public static void setBindStoreDetailName(TextView tv,StoreSetailBean bean){
        // A null bean or an empty name leaves the previous text in place.
        // setBindStoreDetailAddress follows the same rule.
        if(bean != null){
            if(StringUtils.isNotEmptyString(bean.getStoreName())){
                tv.setText(bean.getStoreName());
            }
        }
    }

    @BindingAdapter(value = {"setViewBindStoreDetailJuli"})
    public static void setBindStoreDetailJuli(TextView tv,StoreSetailBean bean){
        if(bean != null){
            if(StringUtils.isNotEmptyString(bean.getJuli())){
                int m = 1000;
                DecimalFormat formatM = new DecimalFormat("#0");
                formatM.setRoundingMode(RoundingMode.DOWN);
                // The distance string must parse as a number; otherwise Float.valueOf throws
                // NumberFormatException.
                Float juli = Float.valueOf(bean.getJuli());
                // The distance is formatted as whole metres, rounded down, so 999.9 gives "999m".
                String juliString = formatM.format(juli) + "m";
                // From 1000 up, it is shown in kilometres with two decimals, also rounded down:
                // 1234.567 gives "1.23km" and 1999 gives "1.99km".
                if(juli >= m){
                    DecimalFormat formatKm = new DecimalFormat("#0.00");
                    formatKm.setRoundingMode(RoundingMode.DOWN);
                    juliString = formatKm.format(juli / m) + "km";
                }
                tv.setText(juliString);
            }
        }
    }

    @BindingAdapter(value = {"setViewBindStoreDetailAddress"})
    public static void setBindStoreDetailAddress(TextView tv,StoreSetailBean bean){
        if(bean != null){
            if(StringUtils.isNotEmptyString(bean.getStoreAddress())){
                tv.setText(bean.getStoreAddress());
            }
        }
    }

    @BindingAdapter(value = {"setViewBindStoreWriteCode"})
    public static void setBindStoreWriteCode(ClearableEditText input, Integer select){
        input.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    if (!isChineseAndEnglishAndNumber(source.charAt(i))) {
                        return "";
                    }
                }
                return null;
            }
            private boolean isChineseAndEnglishAndNumber(char c) {
                if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                    return true;
                }
                return false;
            }
        }, new InputFilter.LengthFilter(12)});
    }

    @BindingAdapter(value = {"setAgreeRevokeVis"})
    public static void setAgreeRevokeVis(TextView tv,Integer state){
        if(state == 1){
            tv.setVisibility(View.VISIBLE);
        }else{
            tv.setVisibility(View.GONE);
        }
    }

    @BindingAdapter(value = {"setViewBatteryStaute"})
    public static void setBatteryStaute(TextView tv,String staute){
        // The colour is reset before every switch so that a reused view does not keep the green
        // set for "4". The state must not be null, because a switch on a null String throws.
        tv.setTextColor(Color.parseColor("#1F1F1F"));
        switch (staute){
            case "1":
                tv.setText("充电完成");
                break;
            case "4":
                tv.setText("充电中");
                tv.setTextColor(Color.parseColor("#00893F"));
                break;
            case "3":
                tv.setText("电池保护");
                break;
            case "2":
                tv.setText("非法充电");
                break;
            case "0":
                tv.setText("未充电");
                break;
            default:
                tv.setText("--");
                break;
        }
    }

    @BindingAdapter(value = {"setViewBmsBatteryType"})
    public static void setBmsBatteryType(TextView tv, String type){
        // With a null type the view keeps whatever text it had before.
        if(type == null){
            return;
        }
        switch (type){
            case "0":
                tv.setText("铅酸");
                break;
            case "1":
                tv.setText("磷酸铁锂");
                break;
            case "2":
                tv.setText("锰酸锂");
                break;
            case "3":
                tv.setText("三元锂");
                break;
            case "4":
                tv.setText("钴酸锂");
                break;
            case "5":
                tv.setText("聚合锂");
                break;
            case "6":
                tv.setText("钛酸锂");
                break;
            // "7" shows the same label as "0".
            case "7":
                tv.setText("铅酸");
                break;
            case "8":
                tv.setText("镍氢");
                break;
            case "9":
                tv.setText("钠电");
                break;
            default:
                tv.setText("--");
                break;
        }
    }

    @BindingAdapter(value = {"setControlSqCheckVis"})
    public static void setControlSqCheckVis(ConstraintLayout cl, SQDeviceModel model){
        // The layout is shown only while there is no device model.
        if(model == null){
            cl.setVisibility(View.VISIBLE);
        }else{
            cl.setVisibility(View.GONE);
        }
    }

    @BindingAdapter(value = {"setPOStatus"})
    public static void setPOStatus(ImageView iv, Boolean forced){
        if(forced){
            Drawable drawable = ContextCompat.getDrawable(iv.getContext(), R.mipmap.ic_po_force_t);
            drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
            iv.setImageDrawable(drawable);
        }else{
            Drawable drawable = ContextCompat.getDrawable(iv.getContext(), R.mipmap.ic_po_force_f);
            drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
            iv.setImageDrawable(drawable);
        }
    }

    @BindingAdapter(value = {"setRechargeReserveMsg"})
    public static void setRechargeReserveMsg(TextView tv, Integer cycle){
        // Cycles 1 and 2 get the twenty-day message, and every other cycle gets the three-month
        // one.
        if(cycle == 1 || cycle == 2){
            tv.setText("VIP智能服务到期后，系统为您保留二十天续费期");
        }else{
            tv.setText("VIP智能服务到期后，系统为您保留三个月续费期");
        }
    }

    /**
     * Shown only when all eleven flags are false. Every flag must be non-null because each one is
     * unboxed.
     */
    public static void setQgjEcuMethodVis(ConstraintLayout cl, Boolean fkg,Boolean bms,Boolean psns,Boolean bbox,Boolean ebs,Boolean abs,Boolean erp,Boolean ecu,Boolean igt,Boolean tpms,Boolean epb){
        if(!fkg && !bms && !psns && !bbox && !ebs && !abs && !erp && !ecu && !igt && !tpms && !epb){
            cl.setVisibility(View.VISIBLE);
        }else{
            cl.setVisibility(View.GONE);
        }
    }
    /**
     * Same rule as setQgjEcuMethodVis, but over nine flags, without tpms and epb.
     */
    public static void setJWEcuMethodVis(ConstraintLayout cl, Boolean fkg,Boolean bms,Boolean psns,Boolean bbox,Boolean ebs,Boolean abs,Boolean erp,Boolean ecu,Boolean igt){
        if(!fkg && !bms && !psns && !bbox && !ebs && !abs && !erp && !ecu && !igt){
            cl.setVisibility(View.VISIBLE);
        }else{
            cl.setVisibility(View.GONE);
        }
    }

    @BindingAdapter(value = {"setEcuRefresh"})
    public static void setEcuRefresh(LottieAnimationView animation, Integer type){
        // -1 leaves the view untouched. 1 shows the animation and plays it from the "refresh"
        // asset folder, and any other value hides it. This mirrors setEcuRefreshIv.
        if(type == -1){
            return;
        }else if(type == 1){
            animation.setVisibility(View.VISIBLE);
            animation.setImageAssetsFolder("refresh");
            animation.setAnimation("refresh/data.json");
            animation.setSpeed(1f);
            animation.playAnimation();
        }else{
            animation.setVisibility(View.GONE);
        }
    }
    @BindingAdapter(value = {"setEcuRefreshIv"})
    public static void setEcuRefreshIv(ImageView iv, Integer type){
        if(type == -1){
            return;
        }else if(type == 1){
            // INVISIBLE rather than GONE keeps the icon's space in the layout while the refresh
            // animation is shown, so surrounding views do not shift.
            iv.setVisibility(View.INVISIBLE);
        }else{
            iv.setVisibility(View.VISIBLE);
        }
    }

    @BindingAdapter(value = {"setMineVisGone"})
    public static void setMineVisGone(ConstraintLayout cl,String side){
        // equals also matches a "1" that is not the same instance, and it gives false for null, so
        // null hides the layout.
        if(side == "1" || "1".equals(side)){
            cl.setVisibility(View.VISIBLE);
        }else{
            cl.setVisibility(View.GONE);
        }
    }
    @BindingAdapter(value = {"setMineVisInvis"})
    public static void setMineVisInvis(TextView tv,String invis){
        // INVISIBLE keeps the view's space in the layout. Clickability is switched off together
        // with visibility.
        if(invis == "1" || "1".equals(invis)){
            tv.setVisibility(View.VISIBLE);
            tv.setClickable(true);
        }else{
            tv.setVisibility(View.INVISIBLE);
            tv.setClickable(false);
        }
    }

    @BindingAdapter(value = {"setCircleOwnnerBackTitleVis"})
    public static void setCircleOwnnerBackTitleVis(ConstraintLayout cl,Boolean select){
        // This is inverted: true hides the layout.
        if(select){
            cl.setVisibility(View.GONE);
        }else{
            cl.setVisibility(View.VISIBLE);
        }
    }
}
