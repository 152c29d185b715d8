package com.velritra.run.intelligence.model.util;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.home.util.ControlTypeUtil;
import com.velritra.run.intelligence.view.MyProgressBar;
import com.velritra.run.intelligence.view.SwitchButton;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

import ng.max.slideview.SlideViewStart;
import ng.max.slideview.SlideViewStop;

/**
 * Static helpers that apply state-driven text, colour, background, drawable
 * and visibility updates to Android views.
 */
public class ViewAdapter {

    /**
     * 设置Icon
     */
    public static void setCarStartLabel(TextView tv_car_start_label, boolean connectStatus, String iCarStatus) {
        Drawable drawable;
        // Connected with status "1" offers the stop action. Any other status, or no connection,
        // offers start.
        if (connectStatus && "1".equals(iCarStatus)) {
            //停车
            tv_car_start_label.setText(tv_car_start_label.getContext().getString(R.string.tv_home_control_stop));
            tv_car_start_label.setTextColor(tv_car_start_label.getResources().getColor(R.color.text_white_a5aaae_selector));
            tv_car_start_label.setBackgroundResource(R.drawable.corner_f11c2c_3_view);
            drawable = ContextCompat.getDrawable(tv_car_start_label.getContext(), R.mipmap.icon_xh);
        } else {
            tv_car_start_label.setText(tv_car_start_label.getContext().getString(R.string.tv_home_control_start));
            tv_car_start_label.setTextColor(tv_car_start_label.getResources().getColor(R.color.text_474b57_a5aaae_selector));
            tv_car_start_label.setBackgroundResource(R.drawable.corner_white_3_view);
            drawable = ContextCompat.getDrawable(tv_car_start_label.getContext(), R.mipmap.icon_qd);
        }
        //这一步必须要做,否则不会显示.
        tv_car_start_label.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    /**
     * 设置点火设为启动
     */
    public static void setCarStartSlideStart(SlideViewStart ivSlideStart, boolean connectStatus, String iCarStatus) {
        Drawable drawable;
        // While connected, the start slider and the stop slider are complementary: status "1"
        // shows only stop, anything else shows only start. INVISIBLE keeps the layout space, so
        // the other slider does not shift.
        if (connectStatus) {
            drawable = ContextCompat.getDrawable(ivSlideStart.getContext(), R.mipmap.ic_slide_start_tip_r);
            // Bounds are set explicitly because a freshly loaded Drawable has empty bounds.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ivSlideStart.setButtonImage(drawable);

            if ("1".equals(iCarStatus)) {
                ivSlideStart.setVisibility(View.INVISIBLE);
            } else {
                ivSlideStart.setVisibility(View.VISIBLE);
            }
        } else {
            // With no connection the start slider stays visible with its unconnected image, and
            // the stop slider below stays hidden.
            drawable = ContextCompat.getDrawable(ivSlideStart.getContext(), R.mipmap.ic_slide_start_tip_un);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ivSlideStart.setButtonImage(drawable);
            ivSlideStart.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置点火设为关闭
     */
    public static void setCarStartSlideStop(SlideViewStop ivSlideStop, boolean connectStatus, String iCarStatus) {
        Drawable drawable;
        // Mirrors the start slider: visible only when connected with status "1".
        if (connectStatus) {
            drawable = ContextCompat.getDrawable(ivSlideStop.getContext(), R.mipmap.ic_slide_start_tip_anti_r);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ivSlideStop.setButtonImage(drawable);
            if ("1".equals(iCarStatus)) {
                ivSlideStop.setVisibility(View.VISIBLE);
            } else {
                ivSlideStop.setVisibility(View.INVISIBLE);
            }
        } else {
            drawable = ContextCompat.getDrawable(ivSlideStop.getContext(), R.mipmap.ic_slide_stop_tip_un);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ivSlideStop.setButtonImage(drawable);
            ivSlideStop.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 设置位置
     */
    public static void setControlLocation(TextView tv_location, boolean connectStatus, boolean init, String iCarStatus, String address, Integer modelType, Integer gps) {
        int currModelType = ControlTypeUtil.getCurrModelType();
        // For model types 3, 601, 7 and 8, a gps value of exactly 1 needs both a connection and
        // status "1" before the address is shown. With any other gps value, including null, a
        // connection alone is enough.
        if (currModelType == 3 || currModelType == 601 || currModelType == 7 || currModelType == 8) {
            if (gps != null && gps == 1) {
                if (connectStatus && "1".equals(iCarStatus)) {
                    tv_location.setText(address);
                } else {
                    tv_location.setText(tv_location.getContext().getString(R.string.tv_not_yet_address));
                }
            } else {
                if (connectStatus) {
                    tv_location.setText(address);
                } else {
                    tv_location.setText(tv_location.getContext().getString(R.string.tv_not_yet_address));
                }
            }
        } else {
            // All other model types need both a connection and status "1" before the address is
            // shown.
            if (connectStatus && "1".equals(iCarStatus)) {
                tv_location.setText(address);
            } else {
                tv_location.setText(tv_location.getContext().getString(R.string.tv_not_yet_address));
            }
        }
    }

    /**
     * 设置定位图标
     */
    public static void setControlLocationIv(ImageView iv_location, boolean connectStatus, boolean init, String iCarStatus) {
        // The location icon needs all three conditions. Otherwise it is GONE and takes no layout
        // space.
        if (connectStatus && init && "1".equals(iCarStatus)) {
            iv_location.setVisibility(View.VISIBLE);
        } else {
            iv_location.setVisibility(View.GONE);
        }
    }

    /**
     * 电子钥匙状态
     */
    public static void setGrantType(TextView tvGrantType, String grantType) {
        // grantType must be a decimal integer string, or parseInt throws. Only 0 and 1 change the
        // view; any other value leaves the previous background and text.
        int type = Integer.parseInt(grantType);
        switch (type) {
            case 0:
                tvGrantType.setBackgroundResource(R.drawable.shape_login_bt_checked);
                tvGrantType.setText("生效中");
                break;
            case 1:
                tvGrantType.setBackgroundResource(R.drawable.shape_login_bt_unchecked);
                tvGrantType.setText("已失效");
                break;
        }
    }

    public static void setIvGrantType(ImageView ivGrantType, String grantType) {
        // Only 0 and 1 set an image; other values leave the previous background. grantType must
        // parse as an integer.
        int type = Integer.parseInt(grantType);
        switch (type) {
            case 0:
                ivGrantType.setBackgroundResource(R.mipmap.ic_lose_efficacy_tip);
                break;
            case 1:
                ivGrantType.setBackgroundResource(R.mipmap.ic_take_efficacy_tip);
                break;
        }
    }

    /**
     * Clickability is toggled together with the background, so the disabled look and the disabled
     * click always match.
     */
    public static void setIsOpen(TextView tv_click, boolean is_open) {
        if (is_open) {
            tv_click.setBackgroundResource(R.drawable.shape_login_bt_checked);
            tv_click.setClickable(true);
        } else {
            tv_click.setBackgroundResource(R.drawable.shape_login_bt_unchecked);
            tv_click.setClickable(false);
        }
    }

    public static void setIsOpenRevision(TextView tv_click, boolean is_open) {
        if (is_open) {
            tv_click.setBackgroundResource(R.drawable.shape_round_bg_garage_add);
            tv_click.setClickable(true);
        } else {
            tv_click.setBackgroundResource(R.drawable.shape_round_bg_garage_add_unclick);
            tv_click.setClickable(false);
        }
    }

    public static void setIsOpenRevisionTv(TextView tv_click, boolean is_open) {
        if (is_open) {
            tv_click.setTextColor(ContextCompat.getColor(tv_click.getContext(), R.color.c1f1f1f));
        } else {
            tv_click.setTextColor(ContextCompat.getColor(tv_click.getContext(), R.color.cb8b7c0));
        }
    }

    public static void setIsOpenRevisionTvRange(TextView tv_click, boolean is_open) {
        if (is_open) {
            tv_click.setTextColor(ContextCompat.getColor(tv_click.getContext(), R.color.c5596ff));
        } else {
            tv_click.setTextColor(ContextCompat.getColor(tv_click.getContext(), R.color.cb8b7c0));
        }
    }

    /**
     * The progress drawable and the thumb are swapped together, so the bar and its knob never mix
     * open and closed styles.
     */
    public static void setIsOpenRevisionMPB(MyProgressBar mb, boolean is_open) {
        if (is_open) {
            Drawable drawable = ContextCompat.getDrawable(mb.getContext(), R.drawable.bg_bar_ef);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            mb.setProgressDrawable(drawable);
            Drawable drawable1 = ContextCompat.getDrawable(mb.getContext(), R.drawable.shape_round_ef);
            drawable1.setBounds(0, 0, drawable1.getIntrinsicWidth(), drawable1.getIntrinsicHeight());
            mb.setThumb(drawable1);
        } else {
            Drawable drawable = ContextCompat.getDrawable(mb.getContext(), R.drawable.bg_bar_ef_un);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            mb.setProgressDrawable(drawable);
            Drawable drawable1 = ContextCompat.getDrawable(mb.getContext(), R.drawable.shape_round_ef_un);
            drawable1.setBounds(0, 0, drawable1.getIntrinsicWidth(), drawable1.getIntrinsicHeight());
            mb.setThumb(drawable1);
        }
    }

    public static void setIsOpenRevisionIvSwitch(ImageView iv, boolean is_open) {
        if (is_open) {
            iv.setBackgroundResource(R.mipmap.ic_switch_open);
        } else {
            iv.setBackgroundResource(R.mipmap.ic_switch_close);
        }
    }

    public static void setSignature(TextView tv_signature, String str) {
        // Null or empty text falls back to the "not set yet" string resource.
        if (str == null || str.length() < 1) {
            tv_signature.setText(tv_signature.getContext().getString(R.string.tv_not_set_yet));
        } else {
            tv_signature.setText(str);
        }
    }

    /**
     * 是否选中
     */
    public static void setIsUsing(View tv_use, boolean is_using) {
        if (is_using) {
            tv_use.setVisibility(View.VISIBLE);
        } else {
            tv_use.setVisibility(View.GONE);
        }
    }

    /**
     * 性别
     */
    public static void setGender(TextView tv_gender, String str_gender) {
        // Empty input, as judged by StringUtils, shows the "not set" text. "0" maps to the female
        // label, and any other non-empty value maps to male.
        if (StringUtils.isEmptyString(str_gender)) {
            tv_gender.setText("暂未设置");
        } else {
            if ("0" == str_gender || "0".equals(str_gender)) {
                tv_gender.setText("女");
            } else {
                tv_gender.setText("男");
            }
        }
    }

    /**
     * 是否开启
     */
    public static void setFunctionIsChecked(SwitchButton sb, String str_isChecked) {
        // Only the exact string "1" checks the switch; null or any other value unchecks it.
        if ("1".equals(str_isChecked)) {
            sb.setChecked(true);
        } else {
            sb.setChecked(false);
        }
    }

    public static void setFunctionIsCheckedImg(ImageView iv_switch, String str_isChecked) {
        if ("1".equals(str_isChecked)) {
            Drawable drawable = ContextCompat.getDrawable(iv_switch.getContext(), R.mipmap.ic_qgj_force_t);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            iv_switch.setImageDrawable(drawable);
        } else {
            Drawable drawable = ContextCompat.getDrawable(iv_switch.getContext(), R.mipmap.ic_qgj_force_f);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            iv_switch.setImageDrawable(drawable);
        }
    }

    public static void setFunctionIsCheckedImgIn(ImageView iv_switch, Integer callStatus) {
        // callStatus is unboxed for the comparison, so it must not be null.
        if (callStatus == 1) {
            Drawable drawable = ContextCompat.getDrawable(iv_switch.getContext(), R.mipmap.ic_qgj_force_t);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            iv_switch.setImageDrawable(drawable);
        } else {
            Drawable drawable = ContextCompat.getDrawable(iv_switch.getContext(), R.mipmap.ic_qgj_force_f);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            iv_switch.setImageDrawable(drawable);
        }
    }

    /**
     * 定位信息
     */
    public static void setLocationCheckedListener(SwitchButton sb, SwitchButton.OnCheckedChangeListener listener) {
        sb.setOnCheckedChangeListener(listener);
    }

    public static void setCarSensitiveness(RadioGroup radioGroup,
                                           String str) {
        // The switch on a String throws on null. Values outside "1" to "5" leave the current radio
        // selection unchanged.
        switch (str) {
            case "1":
                radioGroup.check(R.ViewIds.rb_1);
                break;
            case "2":
                radioGroup.check(R.ViewIds.rb_2);
                break;
            case "3":
                radioGroup.check(R.ViewIds.rb_3);
                break;
            case "4":
                radioGroup.check(R.ViewIds.rb_4);
                break;
            case "5":
                radioGroup.check(R.ViewIds.rb_5);
                break;
        }
    }

    /**
     * 是否可以点击
     */
    public static void setCanClick(TextView tv_click, boolean isCanClick) {
        if (isCanClick) {
            tv_click.setTextColor(ContextCompat.getColor(tv_click.getContext(), R.color.white));
            tv_click.setBackgroundResource(R.drawable.shape_login_bt_checked);
            tv_click.setClickable(true);
        } else {
            tv_click.setTextColor(ContextCompat.getColor(tv_click.getContext(), R.color.c69));
            tv_click.setBackgroundResource(R.drawable.shape_login_bt_unchecked);
            tv_click.setClickable(false);
        }
    }

    public static void setMsgCanClick(TextView tv_click, boolean isCanClick) {
        // The background is the same in both states; only the text colour and clickability show
        // whether the view is enabled.
        if (isCanClick) {
            tv_click.setTextColor(ContextCompat.getColor(tv_click.getContext(), R.color.cf11c2c));
            tv_click.setBackgroundResource(R.drawable.shape_msg_check_bg);
            tv_click.setClickable(true);
        } else {
            tv_click.setTextColor(ContextCompat.getColor(tv_click.getContext(), R.color.cb8b7c0));
            tv_click.setBackgroundResource(R.drawable.shape_msg_check_bg);
            tv_click.setClickable(false);
        }
    }


    /**
     * 是否可以下一步
     */
    public static void setCanNext(TextView tv_next, String strMsgCode) {
        // Enabled only for exactly six characters. Content is not checked, so six letters also
        // enable the button.
        if (strMsgCode == null || strMsgCode.length() != 6) {
            tv_next.setTextColor(ContextCompat.getColor(tv_next.getContext(), R.color.c69));
            tv_next.setBackgroundResource(R.drawable.shape_login_bt_unchecked);
            tv_next.setClickable(false);
        } else {
            tv_next.setTextColor(ContextCompat.getColor(tv_next.getContext(), R.color.white));
            tv_next.setBackgroundResource(R.drawable.shape_login_bt_checked);
            tv_next.setClickable(true);
        }
    }

    /**
     * 车主转让 是否可以下一步
     */
    public static void setCanNextOwnerChange(TextView tv_next, String strMsgCode) {
        if (strMsgCode == null || strMsgCode.length() != 6) {
            tv_next.setBackgroundResource(R.drawable.shape_round_bg_garage_add_unclick);
            tv_next.setClickable(false);
        } else {
            tv_next.setBackgroundResource(R.drawable.shape_round_bg_garage_add);
            tv_next.setClickable(true);
        }
    }

    public static void setMsgCCanNext(TextView tv_next, String strMsgCode) {
        if (strMsgCode == null || strMsgCode.length() != 6) {
            tv_next.setBackgroundResource(R.drawable.shape_round_bg_garage_add_unclick);
            tv_next.setClickable(false);
        } else {
            tv_next.setBackgroundResource(R.drawable.shape_round_bg_garage_add);
            tv_next.setClickable(true);
        }
    }

    /**
     * 是否可以获取验证码
     */
    public static void setCanCode(TextView tv_code, boolean isPhone, String strPhone) {
        // Both the isPhone flag and an exact length of 11 are required. Either one failing
        // disables the button.
        if (!isPhone || strPhone == null || strPhone.length() != 11) {
            tv_code.setTextColor(ContextCompat.getColor(tv_code.getContext(), R.color.c69));
            tv_code.setBackgroundResource(R.drawable.shape_login_bt_unchecked);
            tv_code.setClickable(false);
        } else {
            tv_code.setTextColor(ContextCompat.getColor(tv_code.getContext(), R.color.white));
            tv_code.setBackgroundResource(R.drawable.shape_login_bt_checked);
            tv_code.setClickable(true);
        }
    }

    /**
     * 是否可以获取绑定手机验证码
     */
    public static void setBindPhoneCanCode(TextView tv_code, boolean isPhone, String strPhone) {
        // Same rule as setCanCode, with the message-style colours and a single shared background.
        if (!isPhone || strPhone == null || strPhone.length() != 11) {
            tv_code.setTextColor(ContextCompat.getColor(tv_code.getContext(), R.color.cb8b7c0));
            tv_code.setBackgroundResource(R.drawable.shape_msg_check_bg);
            tv_code.setClickable(false);
        } else {
            tv_code.setTextColor(ContextCompat.getColor(tv_code.getContext(), R.color.cf11c2c));
            tv_code.setBackgroundResource(R.drawable.shape_msg_check_bg);
            tv_code.setClickable(true);
        }
    }


    /**
     * 是否强制升级
     */
    public static void setIsForcedUpdateVisibile(TextView tv_cancel, boolean isForceUpdate) {
        if (isForceUpdate) {
            tv_cancel.setVisibility(View.VISIBLE);
        } else {
            tv_cancel.setVisibility(View.GONE);
        }
    }


    /**
     * 是否可以转让
     */
    public static void setTransferCode(TextView tv_transfer, boolean isPhone, String strPhone) {
        // Same phone rule as setCanCode, but only the text colour and clickability change.
        if (!isPhone || strPhone == null || strPhone.length() != 11) {
            tv_transfer.setTextColor(ContextCompat.getColor(tv_transfer.getContext(), R.color.c6c));
            tv_transfer.setClickable(false);
        } else {
            tv_transfer.setTextColor(ContextCompat.getColor(tv_transfer.getContext(), R.color.cf11c2c));
            tv_transfer.setClickable(true);
        }
    }

    /**
     * 历史总时长
     */
    public static void setMountDuration(TextView tv_duration, String str) {
        // str must be a decimal integer string, or parseInt throws before any text is set.
        tv_duration.setText(tv_duration.getContext().getString(R.string.tv_historical_total_time)
                + TimeUtil.calls(Integer.parseInt(str)));
    }

    /**
     * 历史里程总里程
     */
    public static void setMountMilage(TextView tv_milage, String str) {
        DecimalFormat decimalFormat = new DecimalFormat("######.00");
        decimalFormat.setRoundingMode(RoundingMode.DOWN);
        // Only the whole-metre part before the dot is kept, e.g. "12345.6" becomes 12345, shown as
        // "12.34km" because DOWN truncates 12.345. Values under 1000 stay in metres, e.g. "999.9"
        // shows "999m".
        String[] temp = str.split("\\.");
        int value = Integer.parseInt(temp[0]);
        if (value >= 1000) {
            tv_milage.setText(tv_milage.getContext().getString(R.string.tv_historical_total_milage)
                    + decimalFormat.format((double) value / 1000) + "km");
        } else {
            tv_milage.setText(tv_milage.getContext().getString(R.string.tv_historical_total_milage)
                    + value + "m");
        }
    }


    /**
     * 里程
     */
    public static void setMilage(TextView tv_milage, String milage) {
        DecimalFormat decimalFormat = new DecimalFormat("######.00");
        decimalFormat.setRoundingMode(RoundingMode.DOWN);
        // A null or empty mileage shows "--" instead of being parsed.
        if (milage != null && !"".equals(milage)) {
            // Same rule as the total mileage, but with upper-case units and no label, e.g.
            // "1500.9" becomes 1500, shown as "1.50KM".
            String[] temp = milage.split("\\.");
            int value = Integer.parseInt(temp[0]);
            if (value >= 1000) {
                tv_milage.setText(decimalFormat.format((double) value / 1000) + "KM");
            } else {
                tv_milage.setText(value + "M");
            }
        } else {
            tv_milage.setText("--");
        }
    }

    /**
     * 平均速度
     */
    public static void setAverageSpeed(TextView tv_speed, String str) {
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        // BigDecimal keeps the decimal string exact, so HALF_UP applies to the digits as written,
        // e.g. "12.35" gives "12.4km/h". The string must be a valid decimal number, or the
        // constructor throws.
        BigDecimal bigDecimal = new BigDecimal(str);
        tv_speed.setText(decimalFormat.format(bigDecimal) + "km/h");
    }

    public static void setspeedOnePiont(TextView tv_speed, String str) {
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        // Same one-decimal HALF_UP rounding as the average speed, but with no unit appended.
        BigDecimal bigDecimal = new BigDecimal(str);
        tv_speed.setText(decimalFormat.format(bigDecimal));
    }


    /**
     * 时分秒
     */
    public static void setDuration(TextView tv_time, String hour, String minute, String second) {
        // A null or zero hour is left out. A non-null hour must parse as an integer. Minutes and
        // seconds are shown exactly as passed, e.g. "05" and "09" give 05′09″, or 1′05′09″ when
        // the hour is "1".
        if (hour == null || Integer.parseInt(hour) == 0) {
            tv_time.setText(minute + "′" + second + "″");
        } else {
            tv_time.setText(hour + "′" + minute + "′" + second + "″");
        }
    }

    /**
     * 时间
     */
    public static void setTime(TextView tv_time, String str) {
        tv_time.setText(TimeUtil.dateToMs(str));
    }

    /**
     * 轨迹时间
     */
    public static void setTrackTime(TextView tv_time, String str) {
        tv_time.setText(TimeUtil.dateTomd(str));
    }

    /**
     * 时分秒
     */
    public static void setTime(TextView tv_time, String hour, String minute, String second) {
        // Same hour rule as setDuration, with colon separators, e.g. "05:09" or "1:05:09".
        if (hour == null || Integer.parseInt(hour) == 0) {
            tv_time.setText(minute + ":" + second);
        } else {
            tv_time.setText(hour + ":" + minute + ":" + second);
        }
    }

    /**
     * 设置文字长度
     */
    public static void setTextDefaultLength(TextView tv_desc, String innerText) {
        // Shows the character count in UTF-16 units, and "0" for null.
        if (innerText != null) {
            tv_desc.setText(String.valueOf(innerText.length()));
        } else {
            tv_desc.setText("0");
        }

    }

    /**
     * 设置性别
     */
    public static void setBtnStyle(Button btn_sex, String innerText, String sex) {
        btn_sex.setText(innerText);
        // innerText must not be null. The button counts as selected only when its text matches sex
        // exactly, so a null sex leaves it unselected.
        if (innerText.equals(sex)) {
            btn_sex.setTextColor(btn_sex.getContext().getResources().getColor(R.color.white));
            btn_sex.setBackgroundResource(R.drawable.corner_white_btn_fill_h);
        } else {
            btn_sex.setTextColor(btn_sex.getContext().getResources().getColor(R.color.c6d717c));
            btn_sex.setBackgroundResource(R.drawable.corner_white_btn_n);
        }
    }

    public static void setRevisionBtnStyle(TextView tv, String innerText, String sex) {
        tv.setText(innerText);
        // Same selection rule as setBtnStyle, with the revision styles.
        if (innerText.equals(sex)) {
            tv.setTextColor(tv.getContext().getResources().getColor(R.color.white));
            tv.setBackgroundResource(R.drawable.corner_feed_back_revision_select);
        } else {
            tv.setTextColor(tv.getContext().getResources().getColor(R.color.c4a4c52));
            tv.setBackgroundResource(R.drawable.corner_feed_back_revision_unselect);
        }
    }

    /**
     * 购买时间
     */
    public static void setBuyCarTime(TextView tv_time, String str) {
        tv_time.setText(TimeUtil.dateToYMD2(str));
    }

    /**
     * 到期时间
     */
    public static void setExpiredTime(TextView tv_time, String str) {
        tv_time.setText(tv_time.getContext().getString(R.string.service_till) + str);
    }


    /**
     * 折扣
     */
    public static void setAmount(TextView tv_amount, String discountPrice, String originalPrice) {
        if (discountPrice == null || originalPrice == null) {
            return;
        }
        // Both prices must parse as doubles, and the ratio times ten is the discount in tenths,
        // e.g. 75 over 100 gives 7.5. The early return above leaves the previous text in place
        // when either price is null.
        Double db1 = Double.valueOf(discountPrice);
        Double db2 = Double.valueOf(originalPrice);
        Double disPrice = db1 / db2;

        // The "#.0" pattern cuts off, never rounds, to one decimal, and prints no leading zero, so
        // a ratio of 0.05 shows as ".5".
        DecimalFormat decimalFormat = new DecimalFormat("#.0");
        decimalFormat.setRoundingMode(RoundingMode.DOWN);
        tv_amount.setText(decimalFormat.format(disPrice * 10) + tv_amount.getContext().getString(R.string.msg_Off));
    }

    /**
     * 计费单位
     */
    public static void setVisibleFlowUnit(TextView tv_billing_unit, String valueUnit) {
        // "--" is treated as no value, so the unit is hidden for it just as for null.
        if (valueUnit != null && !"--".equals(valueUnit)) {
            tv_billing_unit.setVisibility(View.VISIBLE);
        } else {
            tv_billing_unit.setVisibility(View.GONE);
        }
    }


    /**
     * 原价老版
     */
    public static void setOriginalAmountOld(TextView tv_price, String originalPrice) {
        tv_price.setText("￥" + originalPrice);
        //价格加中划线
        tv_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * 温度
     */
    public static void setTemperature(TextView tv_temperature, String temper) {
        // Null or empty input still shows the unit, as "--℃".
        if (temper != null && temper.length() > 0) {
            tv_temperature.setText(temper + "℃");
        } else {
            tv_temperature.setText("--" + "℃");
        }
    }

}
