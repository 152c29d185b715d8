package com.velritra.run.intelligence.model.util;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.model.bind_car_new.bean.CarInfoBean;
import com.velritra.run.intelligence.view.CenterAlignImageSpan;
import com.velritra.run.intelligence.view.MyProgressBar;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class ViewAdapter {

    /**
     * The Integer is unboxed by the switch, so null throws NullPointerException. Only -1, 0, 3 and
     * 5 change the image, and any other state leaves the previous one.
     */
    public static void setQgjControlBleImage(ImageView imageView, Integer state) {
        switch (state) {
            case -1://未连接
                Drawable drawable_un = ContextCompat.getDrawable(imageView.getContext(), R.mipmap.ic_ble_un);
                drawable_un.setBounds(0, 0, drawable_un.getIntrinsicWidth(), drawable_un.getIntrinsicHeight());
                imageView.setImageDrawable(drawable_un);
                break;
            case 0://连接中
                // The GIF load is tied to the application rather than to the view's screen.
                // into(imageView) replaces any earlier Glide request on the same view.
                Glide.with(VelritraApplication.getInstance())
                        .asGif()
                        .load(R.drawable.ble_connecting)
                        .listener(new RequestListener<GifDrawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                                // Returning false lets Glide carry on with its own failure
                                // handling. Returning true would mean this listener handled it.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Returning false lets Glide put the GIF into the view. Returning
                                // true would leave the view unchanged.
                                return false;
                            }
                        })
                        .into(imageView);
                break;
            case 3://连接成功
                Drawable drawable_conn = ContextCompat.getDrawable(imageView.getContext(),
                        R.mipmap.ic_ble_black);
                drawable_conn.setBounds(0, 0, drawable_conn.getIntrinsicWidth(), drawable_conn.getIntrinsicHeight());
                imageView.setImageDrawable(drawable_conn);
                break;
            case 5://连接异常
                Glide.with(VelritraApplication.getInstance())
                        .asGif()
                        .load(R.drawable.ble_unconnect)
                        .listener(new RequestListener<GifDrawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .into(imageView);
                break;
        }
    }


    /**
     * 强变介质左侧的图标显示
     */
    public static void setQgjIVSettingType(ImageView imageView, boolean state) {
        if (state) {
            Drawable drawable_conn;
            drawable_conn = ContextCompat.getDrawable(imageView.getContext(), R.mipmap.ic_qgj_force_t);
            drawable_conn.setBounds(0, 0, drawable_conn.getIntrinsicWidth(), drawable_conn.getIntrinsicHeight());
            imageView.setImageDrawable(drawable_conn);
        } else {
            Drawable drawable_un;
            drawable_un = ContextCompat.getDrawable(imageView.getContext(), R.mipmap.ic_qgj_force_f);
            drawable_un.setBounds(0, 0, drawable_un.getIntrinsicWidth(), drawable_un.getIntrinsicHeight());
            imageView.setImageDrawable(drawable_un);
        }
    }

    /**
     * 强变介质滑块的UI部分
     */
    public static void setQgjIVSettingTouch(MyProgressBar progressBar, boolean isTouch, Integer state) {
        // When touchable, state becomes the progress, and a null state throws on unboxing. When
        // not touchable, progress is reset to 0.
        if (isTouch) {
            progressBar.setTouch(true);
            progressBar.setProgress(state);
            Drawable drawable_conn;
            drawable_conn = ContextCompat.getDrawable(progressBar.getContext(), R.mipmap.ic_qgj_hid_touch);
            drawable_conn.setBounds(0, 0, drawable_conn.getIntrinsicWidth(), drawable_conn.getIntrinsicHeight());
            progressBar.setThumb(drawable_conn);
        } else {
            progressBar.setTouch(false);
            progressBar.setProgress(0);
            Drawable drawable_un;
            drawable_un = ContextCompat.getDrawable(progressBar.getContext(), R.mipmap.ic_qgj_hid_untouch);
            drawable_un.setBounds(0, 0, drawable_un.getIntrinsicWidth(), drawable_un.getIntrinsicHeight());
            progressBar.setThumb(drawable_un);
        }
    }

    /**
     * 车辆详情文案为空时处理 model
     */
    public static void setBindCarDetailText(TextView textView, String text) {
        // Null and empty text both show "暂无".
        textView.setText(StringUtils.isNotEmptyString(text) ? text : "暂无");
    }


    /**
     * 绑定车辆详情的按钮
     */
    public static void setBindCarDetailBind(TextView textView, CarInfoBean carInfoBean) {
        //判断是否允许更改车辆信息
        if (carInfoBean == null || "0".equals(carInfoBean.getIsTelligence())
                || StringUtils.isEmptyString(carInfoBean.getCarName())) {
            //不能点击 按钮灰色
            textView.setEnabled(false);
            textView.setBackgroundResource(R.drawable.shape_corner25_pink_button_unenable);
        } else {
            // Enabled only for a non-null bean with a non-empty car name whose isTelligence is not
            // "0". A null isTelligence counts as allowed.
            textView.setEnabled(true);
            textView.setBackgroundResource(R.drawable.shape_corner25_pink_button);
        }
    }

    /**
     * 绑定车辆详情的按钮
     */
    public static void setBindCarDetailToBind(TextView textView, CarInfoBean carInfoBean) {
        //判断是否允许更改车辆信息
        if (carInfoBean == null
                || StringUtils.isEmptyString(carInfoBean.getCarName())) {
            //不能点击 按钮灰色
            textView.setEnabled(false);
            textView.setBackgroundResource(R.drawable.shape_round_bg_garage_add_unclick);
        } else {
            // Unlike the bind button, isTelligence is not checked here, so only a null bean or an
            // empty car name disables it.
            textView.setEnabled(true);
            textView.setBackgroundResource(R.drawable.shape_round_bg_garage_add);
        }

    }


    /**
     * 主页控制中的按钮
     */
    public static void setHomeActivityControl(RadioButton button, String panEnable, Integer carLock) {
        //0 失能 1 使能
        if (carLock == 1) {
            // The button is visible when carLock is 1 and panEnable is not "0", or when carLock is
            // anything else and panEnable is "0". A null panEnable counts as not "0". A null
            // carLock throws on unboxing.
            if ("0".equals(panEnable)) {
                button.setVisibility(View.GONE);
            } else {
                button.setVisibility(View.VISIBLE);
            }
        } else {
            if ("0".equals(panEnable)) {
                button.setVisibility(View.VISIBLE);
            } else {
                button.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 是否需要升级固件
     */
    public static void setQgjFirmWareUpdate(ImageView imageView, Boolean isUpgrade) {
        // A null Boolean throws on unboxing.
        if (isUpgrade) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * 强变介质控制固件升级上方图标
     */
    public static void setQgjFirmWareUpdateTopIcon(ImageView imageView, Integer upgradeState) {
        // States 0, 1 and 2 share the same icon. Values outside 0 to 4 leave the current image,
        // and null throws on unboxing.
        switch (upgradeState) {
            case 0:
                Drawable drawable = ContextCompat.getDrawable(imageView.getContext(), R.mipmap.iv_qgj_fw_up_top_icon);
                drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
                imageView.setImageDrawable(drawable);
                break;
            case 1:
                Drawable drawable_1 = ContextCompat.getDrawable(imageView.getContext(), R.mipmap.iv_qgj_fw_up_top_icon);
                drawable_1.setBounds(0,0,drawable_1.getIntrinsicWidth(),drawable_1.getIntrinsicHeight());
                imageView.setImageDrawable(drawable_1);
                break;
            case 2://正在升级
                Drawable drawable_2 = ContextCompat.getDrawable(imageView.getContext(), R.mipmap.iv_qgj_fw_up_top_icon);
                drawable_2.setBounds(0,0,drawable_2.getIntrinsicWidth(),drawable_2.getIntrinsicHeight());
                imageView.setImageDrawable(drawable_2);
                break;
            case 3://升级成功
                Drawable drawable_3 = ContextCompat.getDrawable(imageView.getContext(), R.mipmap.iv_qgj_fw_up_top_icon_succ);
                drawable_3.setBounds(0,0,drawable_3.getIntrinsicWidth(),drawable_3.getIntrinsicHeight());
                imageView.setImageDrawable(drawable_3);
                break;
            case 4://升级失败
                Drawable drawable_4 = ContextCompat.getDrawable(imageView.getContext(), R.mipmap.iv_qgj_fw_up_top_icon_faild);
                drawable_4.setBounds(0,0,drawable_4.getIntrinsicWidth(),drawable_4.getIntrinsicHeight());
                imageView.setImageDrawable(drawable_4);
                break;
        }


    }


    /**
     * State 2 is in progress, and 3 and 4 are the finished outcomes. The title, content, layout
     * and back-home setters switch on the same values, so a new state has to be added to all four.
     * Other values leave each view as it was.
     */
    public static void setFirmWareUpgradeControlFourGOtaTitle(TextView textView, Integer upgradeState) {
        switch (upgradeState) {
            case 2:
                textView.setText("正在升级");
                break;
            case 3://升级成功
                textView.setText("升级成功");
                break;
            case 4://升级失败
                textView.setText("升级失败");
                break;
        }
    }

    public static void setFirmWareUpgradeControlFourGOtaContent(TextView textView, Integer upgradeState) {
        switch (upgradeState) {
            case 2:
                textView.setVisibility(View.VISIBLE);
                break;
            case 3://升级成功
            case 4://升级失败
                textView.setVisibility(View.GONE);
                break;
        }
    }

    public static void setFirmWareUpgradeControlFourGOtaRelativeLayout(RelativeLayout relativeLayout, Integer upgradeState) {
        switch (upgradeState) {
            case 2:
                relativeLayout.setVisibility(View.VISIBLE);
                break;
            case 3://升级成功
            case 4://升级失败
                relativeLayout.setVisibility(View.GONE);
                break;
        }
    }

    public static void setFirmWareUpgradeControlFourGOtaBackHome(TextView textView, Integer upgradeState) {
        switch (upgradeState) {
            case 2:// 升级中
                textView.setVisibility(View.GONE);
                break;
            case 3://升级成功
            case 4://升级失败
                textView.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 显示和隐藏view
     */
    public static void setQgjFirmWareUpdateView(View view, Integer isFlag, Integer flag) {
        if (isFlag == flag) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public static void setCarInfoDetailTitle(TextView textView, Integer index, String All, String New, String Life) {
        // Indexes other than 0 to 2 leave the current text, and null throws.
        switch (index) {
            case 0:
                textView.setText(All);
                break;
            case 1:
                textView.setText(New);
                break;
            case 2:
                textView.setText(Life);
                break;
        }
    }

    public static void setCarInfoDetailSimNo(TextView textView, String No) {
        // Null or empty shows the "--" placeholder after the label.
        textView.setText(StringUtils.isNotEmptyString(No) ? "SIM卡：" + No : "SIM卡：--");
    }

    public static void setCarInfoDetailIccId(TextView textView, String id) {
        textView.setText(StringUtils.isNotEmptyString(id) ? "ICCID：" + id : "ICCID：--");
    }

    public static void setThruFlag(TextView textView, Boolean flag) {
        if (flag) {
            // setFlags replaces the paint's whole flag set instead of adding to it. A false flag
            // leaves whatever flags were set before, so a reused view keeps its strike-through.
            textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//添加中间横线
        }
    }


    public static void setSelectOrUn(TextView textView, String txt) {
        // Null or empty text hides the view and keeps the old text.
        if (txt != null && txt.length() > 0) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(txt);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * 设置套餐详情是否隐藏
     */
    public static void setSimPackageVis(TextView textView, Boolean isVis) {
        // A null value leaves visibility unchanged instead of throwing.
        if (isVis == null){
            return;
        }
        if (isVis) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }


    /**
     * model button tip前方箭图片
     */
    public static void setTvTipDrw(TextView textView, String txt) {
        // The leading "1" is only a placeholder character that the image span covers, so the icon
        // replaces it. A null txt is rendered as the text "null" after the icon.
        SpannableString spannableString = new SpannableString("1" + txt);
        Drawable drawable = ContextCompat.getDrawable(textView.getContext(), R.mipmap.ic_dangerous_tag);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(drawable);
        spannableString.setSpan(imageSpan, 0, 1, 1);
        textView.setText(spannableString);
    }


    /**
     * model button tip 不同长度不同颜色
     */
    public static void setTvTipUnSizeUnColor(TextView textView, String txt1, String txt2) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(txt1 + txt2);
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(ContextCompat.getColor(textView.getContext(), R.color.c4a4c52));
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(ContextCompat.getColor(textView.getContext(), R.color.c807e89));
        // txt1 must not be null, because txt1.length() would throw. A null txt2 is shown as
        // "null". With "ab" and "cde", the first color covers 0 to 2 and the second covers 2 to 5.
        spannableStringBuilder.setSpan(foregroundColorSpan1, 0, txt1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(foregroundColorSpan2, txt1.length(), (txt1 + txt2).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(spannableStringBuilder);
    }

    /**
     * The meaning is inverted: true hides the view. A null Boolean throws.
     */
    public static void setViewGone(View view, Boolean ispaySuccess) {
        if (ispaySuccess) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only 1 or 2 show the view. A null type throws on unboxing, unlike the title and button
     * setters below, which return early.
     */
    public static void setViewGoneWithModelTypeFollowDeatil(View view, Integer type) {
        //type为1或2时展示，否则隐藏此按钮
        if (type == 1 || type == 2) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public static void setControlFollowMsgTitle(TextView textView, Integer type) {
        if (type == null) {
            return;
        }
        // Any value other than 1 or 2 gets the VIP title.
        if (type == 1 || type == 2) {
            textView.setText("流量查询");
        } else {
            textView.setText("VIP智能服务");
        }
    }

    public static void setControlFollowMsgGo(TextView textView, Integer type) {
        if (type == null) {
            return;
        }
        if (type == 1 || type == 2) {
            textView.setBackgroundResource(R.mipmap.ic_control_recharge_btn_bg);
        } else {
            textView.setBackgroundResource(R.mipmap.ic_control_recharge_btn_bg_v2);
        }
    }

    /**
     * INVISIBLE keeps the layout space while hiding.
     */
    public static void setViewInvisible(View view, Boolean ispaySuccess) {
        if (ispaySuccess) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void setViewGoneString(View view, String ispaySuccess) {
        // Boolean.valueOf(String) is true only for "true" in any letter case, so null, empty or
        // any other text keeps the view visible.
        if (Boolean.valueOf(ispaySuccess)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void setViewInVisible(View view, String price) {
        // An empty price also hides the view. INVISIBLE keeps the view's space in the layout,
        // unlike GONE.
        if (StringUtils.isEmptyString(price) || "CAR_WARNING".equals(price) || price == "CAR_WARNING") {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void setViewInVisibleSysMsg(View view, String type) {
        // Empty or null type and "APP_UPDATE" hide the view while keeping its space.
        if (StringUtils.isEmptyString(type) || "APP_UPDATE".equals(type) || type == "APP_UPDATE") {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 根据modeltype 设置topmodeltype的前置textview
     */
    public static void setTextViewTopModelType(TextView textView, String type) {
        // A String switch on null throws NullPointerException. Any value other than "basic" or
        // "refueling" hides the view.
        switch (type) {
            case "basic":
                textView.setVisibility(View.VISIBLE);
                textView.setText("流量续费");
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.c1f1df1));
                textView.setBackgroundResource(R.drawable.shape_top_5_bg_car_info_flow_recod_2);
                break;
            case "refueling":
                textView.setVisibility(View.VISIBLE);
                textView.setText("流量加油包");
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.cf07605));
                textView.setBackgroundResource(R.drawable.shape_top_5_bg_car_info_flow_recod_1);
                break;
            default:
                textView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 设置充值之后的支付类型和图片
     */
    public static void setTextViewToPayType(TextView textView, String type) {
        // Null throws NullPointerException. Only "ZFB" and "WeChat" are shown, and everything else
        // hides the view.
        switch (type) {
            case "ZFB":
                textView.setVisibility(View.VISIBLE);
                textView.setText("支付宝支付");
                Drawable drawable = ContextCompat.getDrawable(textView.getContext(), R.mipmap.ic_ali_pay);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                // setCompoundDrawables draws a drawable only with the bounds it already has, so
                // setBounds above must run first or the icon has zero size. The icon goes to the
                // right of the text.
                textView.setCompoundDrawables(null, null, drawable, null);
                break;
            case "WeChat":
                textView.setVisibility(View.VISIBLE);
                textView.setText("微信支付");
                Drawable drawable2 = ContextCompat.getDrawable(textView.getContext(), R.mipmap.ic_wechat_pay);
                drawable2.setBounds(0, 0, drawable2.getIntrinsicWidth(), drawable2.getIntrinsicHeight());
                textView.setCompoundDrawables(null, null, drawable2, null);
                break;
            default:
                textView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * sim状态为"1"时显示，其它非空值时隐藏
     */
    public static void setTextViewSimStatus(TextView textView, String type) {
        // Null or empty type leaves visibility as it was instead of hiding the view.
        if (type != null && !"".equals(type)) {
            switch (type) {
                case "1":
                    textView.setVisibility(View.VISIBLE);
                    break;
                default:
                    textView.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * 设置为套餐.
     */
    public static void setConstraintLayoutSimStatus(ConstraintLayout textView, String type) {
        // Same rule as the text variant: only "1" shows the view, and null or empty changes
        // nothing.
        if (type != null && !"".equals(type)) {
            switch (type) {
                case "1":
                    textView.setVisibility(View.VISIBLE);
                    break;
                default:
                    textView.setVisibility(View.GONE);
                    break;
            }
        }
    }

    public static void setTextViewSimStatusRefueling(TextView textView, String type) {
        if (type != null && !"".equals(type)) {
            switch (type) {
                case "refueling":
                    textView.setVisibility(View.VISIBLE);
                    break;
                default:
                    textView.setVisibility(View.GONE);
                    break;
            }
        }
    }

    public static void setTextViewSimStatusBasic(TextView textView, String type) {
        if (type != null && !"".equals(type)) {
            switch (type) {
                case "basic":
                    textView.setVisibility(View.VISIBLE);
                    break;
                default:
                    textView.setVisibility(View.GONE);
                    break;
            }
        }
    }


    //充值中心的支付宝和微信支付页面的btn是否可以点击
    public static void setTextViewEvbikeRechargePayBg(TextView textView, Integer payListDefault, Integer payResultMsgIsDetail) {
        // Only the background changes, and the view's clickability is not touched here. A null in
        // either argument throws on unboxing.
        if (payListDefault == -1 || payResultMsgIsDetail == -1) {
            textView.setBackgroundResource(R.drawable.shape_round_bg_garage_add_unclick);
        } else {
            textView.setBackgroundResource(R.drawable.shape_round_bg_garage_add);
        }
    }

    /**
     * Here true shows the view, the opposite of setViewGone. Null throws.
     */
    public static void setImageViewGone(View view, Boolean ispaySuccess) {
        if (ispaySuccess) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    //已使用流量的文字显示
    public static void setTextViewSimUsedFlow(TextView textView, String usedValue) {
        if (usedValue == null || "".equals(usedValue)) {
            String text = "--";
            textView.setText(text);
        } else {
            // RoundingMode.DOWN truncates instead of rounding, and "0" before the point keeps one
            // integer digit, so "12.349" shows as "12.34", "5" as "5.00" and "0.5" as "0.50". Text
            // that is not a number throws NumberFormatException from Double.valueOf. The separator
            // follows the default locale.
            DecimalFormat decimalFormat = new DecimalFormat("#####0.00");//格式化小数
            decimalFormat.setRoundingMode(RoundingMode.DOWN);//不四舍五入
            String num = decimalFormat.format(Double.valueOf(usedValue));//返回的是String类型
            String unit = textView.getContext().getString(R.string.tv_car_info_detail_follow_total_unit);
            String text = num + unit;
            textView.setText(text);
        }
    }

    public static void setTVLeftToMonth(TextView textView, String month) {
        if (StringUtils.isEmptyString(month)) {
            return;
        }
        // Unlike the used-flow format, no integer digit is required here, so "0.5" shows as ".50",
        // while "3.999" is truncated to "3.99". Empty or null input returns early and leaves the
        // old text.
        DecimalFormat decimalFormat = new DecimalFormat("######.00");//格式化小数
        decimalFormat.setRoundingMode(RoundingMode.DOWN);//不四舍五入
        String num = decimalFormat.format(Double.valueOf(month));//返回的是String类型
        textView.setText(num);
    }


    //门店刷新
    public static void setTextViewSaleStoreListType(TextView textView, Integer isNew) {
        // 0 hides the hint, 1 reports no store in the city, and 2 reports no data. Together with
        // the image and list setters, the list shows only for 0. Any other value leaves all three
        // untouched, and null throws.
        switch (isNew) {
            case 0://展示
                textView.setVisibility(View.GONE);
                break;
            case 1:
                textView.setVisibility(View.VISIBLE);
                textView.setText("您所在的城市还没有台铃专柜哦～\n您可以通过网购的形式购买");
                break;
            case 2:
                textView.setVisibility(View.VISIBLE);
                textView.setText("暂无数据，请稍后再试");
                break;
            default:
                break;
        }
    }

    public static void setImageViewSaleStoreListType(ImageView imageView, Integer isNew) {
        switch (isNew) {
            case 0://展示
                imageView.setVisibility(View.GONE);
                break;
            case 1:
                imageView.setVisibility(View.VISIBLE);
                Drawable drawable_no = ContextCompat.getDrawable(imageView.getContext(), R.mipmap.iv_sale_store_list_no);
                drawable_no.setBounds(0,0,drawable_no.getIntrinsicWidth(),drawable_no.getIntrinsicHeight());
                imageView.setImageDrawable(drawable_no);
                break;
            case 2:
                imageView.setVisibility(View.VISIBLE);
                Drawable drawable_erro = ContextCompat.getDrawable(imageView.getContext(), R.mipmap.iv_sale_store_list_erro);
                drawable_erro.setBounds(0,0,drawable_erro.getIntrinsicWidth(),drawable_erro.getIntrinsicHeight());
                imageView.setImageDrawable(drawable_erro);
                break;
            default:
                break;
        }
    }

    public static void setRecyclerViewSaleStoreListType(RecyclerView recyclerView, Integer isNew) {
        switch (isNew) {
            case 0://展示
                recyclerView.setVisibility(View.VISIBLE);
                break;
            case 1:
            case 2:
                recyclerView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    public static void setTextViewFeedBackCanClick(TextView textView, String msg) {
        if (StringUtils.isEmptyString(msg)){
            textView.setBackgroundResource(R.drawable.shape_round_bg_garage_add_unclick);
        }else {
            textView.setBackgroundResource(R.drawable.shape_round_bg_garage_add);
        }
    }

    public static void setTextViewFeedBackMsgType(TextView textView, String type) {

        // Null throws NullPointerException. Values other than "1" to "3" fall back to the
        // white-text style.
        switch (type) {
            case "1":
                textView.setBackgroundResource(R.drawable.corner_feed_back_type_1);
                textView.setTextColor(ContextCompat.getColor(textView.getContext(),R.color.c1f1df1));
                break;
            case "2":
                textView.setBackgroundResource(R.drawable.corner_feed_back_type_3);
                textView.setTextColor(ContextCompat.getColor(textView.getContext(),R.color.cee6300));
                break;
            case "3":
                textView.setBackgroundResource(R.drawable.corner_feed_back_type_4);
                textView.setTextColor(ContextCompat.getColor(textView.getContext(),R.color.c176f29));
                break;
            default:
                textView.setBackgroundResource(R.drawable.corner_feed_back_type_2);
                textView.setTextColor(ContextCompat.getColor(textView.getContext(),R.color.white));
                break;
        }
    }

    public static void setTextViewFamilyStartEndTime(TextView textView, String startTime, String endTime) {

        String startTimes = TimeUtil.dateToYMD3(startTime);
        String endTimes = TimeUtil.dateToYMD3(endTime);
        textView.setText(startTimes +" - "+endTimes);
    }

    public static void setTextViewPhoneClick(TextView textView, String msg) {
        // Only the length is checked, so any 11 characters enable the button, digits or not. The
        // background and the clickable state change together.
        if (msg != null && msg.length() == 11){
            textView.setBackgroundResource(R.drawable.shape_round_bg_garage_add);
            textView.setClickable(true);
        }else {
            textView.setBackgroundResource(R.drawable.shape_round_bg_garage_add_unclick);
            textView.setClickable(false);
        }
    }

    public static void setTextViewMyGarageRevisionElectricQuantity(TextView textView, String msg) {

        // Null or empty shows "--". Otherwise the text is used as given with "%" appended, with no
        // numeric check.
        if (StringUtils.isEmptyString(msg)){
            textView.setText("--");
        }else {
            textView.setText(msg+"%");
        }

    }

}
