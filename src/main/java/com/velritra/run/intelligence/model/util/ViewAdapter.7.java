package com.velritra.run.intelligence.model.util;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.model.home.mqtt.VelritraMqttUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;

// Static view-binding helpers that change visibility, text, images, colours
// and spans based on status values and flags.
public class ViewAdapter {

    /**
     * A null value is treated the same as 0.
     */
    public static void setTVQgjSettingControlTipTitle(TextView tvQgjSettingControlTipTitle,Integer isQgjControl) {
        if (isQgjControl == null || isQgjControl == 0) {
            tvQgjSettingControlTipTitle.setText("物联网智能服务");
        } else {
            tvQgjSettingControlTipTitle.setText("更换GPS后操作");
        }
    }

    public static void setTVQgjSettingControlTipAddTitle(TextView tvQgjSettingControlTipAddTitle,Integer isQgjControl) {
        if (isQgjControl == null || isQgjControl == 0) {
            tvQgjSettingControlTipAddTitle.setText("未添加");
            tvQgjSettingControlTipAddTitle.setVisibility(View.VISIBLE);
        } else {
            tvQgjSettingControlTipAddTitle.setText("");
            tvQgjSettingControlTipAddTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Device types 3, 601, 7 and 8 show this row only when gpsStatus is non-zero, and every other
     * type always shows it. A null deviceType leaves the visibility as it was.
     */
    public static void setControlLocationRevisionVis(ConstraintLayout control_location_revision,Integer deviceType, Integer gpsStatus) {
        if (deviceType == null) return;
        switch (deviceType) {
            case 3:
            case 601:
            case 7:
            case 8:
                if (gpsStatus == null || gpsStatus == 0) {
                    control_location_revision.setVisibility(View.GONE);
                } else {
                    control_location_revision.setVisibility(View.VISIBLE);
                }
                break;
            default:
                control_location_revision.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Only device types 10 and 14 show this layout.
     */
    public static void setC39Vis(ConstraintLayout c39Vis, Integer deviceType) {
        if (deviceType == null) return;
        switch (deviceType) {
            case 10:
            case 14:
                c39Vis.setVisibility(View.VISIBLE);
                break;
            default:
                c39Vis.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Only the exact value 1 shows the view. A null value leaves it untouched, while 0 or any
     * other value hides it.
     */
    public static void setCameraVis(ConstraintLayout cameraVis, Integer canFindCar) {
        if (canFindCar == null) return;
        if (canFindCar != 1) {
            cameraVis.setVisibility(View.GONE);
        } else {
            cameraVis.setVisibility(View.VISIBLE);
        }
    }

    public static void setSqVis(ConstraintLayout sqVis, Integer canFindCar) {
        if (canFindCar == null) return;
        if (canFindCar != 1) {
            sqVis.setVisibility(View.GONE);
        } else {
            sqVis.setVisibility(View.VISIBLE);
        }
    }

    public static void setScreenVis(ConstraintLayout screenVis, Integer canScreenVis) {
        if (canScreenVis == null) return;
        if (canScreenVis != 1) {
            screenVis.setVisibility(View.GONE);
        } else {
            screenVis.setVisibility(View.VISIBLE);
        }
    }

    /**
     * For any non-null deviceType the view is always hidden, whatever followStatus holds.
     */
    public static void setControlFollowRevisionVis(ConstraintLayout control_follow_revision, Integer deviceType, Integer followStatus) {
        if(deviceType == null) return;
        control_follow_revision.setVisibility(View.GONE);
    }

    /**
     * Uses the same device-type and GPS rule as setControlLocationRevisionVis, so the two views
     * appear and disappear together.
     */
    public static void setControlElViewVis(View control_el_view, Integer deviceType, Integer gpsStatus) {
        if (deviceType == null) return;
        switch (deviceType) {
            case 3:
            case 601:
            case 7:
            case 8:
                if (gpsStatus == null || gpsStatus == 0) {
                    control_el_view.setVisibility(View.GONE);
                } else {
                    control_el_view.setVisibility(View.VISIBLE);
                }
                break;
            default:
                control_el_view.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * A null value counts as "no 4G", so the row is hidden.
     */
    public static void setQgjSettingFourG(ConstraintLayout cl_qgj_setting_four_g, Integer have4g) {
        if (have4g == null || have4g == 0) {
            cl_qgj_setting_four_g.setVisibility(View.GONE);
        } else {
            cl_qgj_setting_four_g.setVisibility(View.VISIBLE);
        }
    }

    public static void setQgjSettingFourGIV(ImageView iv_qgj_setting_four_g, Integer have4g) {
        if (have4g == null || have4g == 0) {
            iv_qgj_setting_four_g.setVisibility(View.GONE);
        } else {
            iv_qgj_setting_four_g.setVisibility(View.VISIBLE);
        }
    }

    public static void setQgjSettingFourGTV(TextView tv_qgj_setting_four_g, Integer have4g) {
        if (have4g == null || have4g == 0) {
            tv_qgj_setting_four_g.setVisibility(View.GONE);
        } else {
            tv_qgj_setting_four_g.setVisibility(View.VISIBLE);
        }
    }

    public static void setControlMileageVis(TextView tvMileage, Integer deviceType, Integer showMileage) {
        if (deviceType == null) return;
        if (deviceType != 8) {
            tvMileage.setVisibility(View.VISIBLE);
        } else {
            if (showMileage != null && showMileage == 1) {
                tvMileage.setVisibility(View.VISIBLE);
            } else {
                tvMileage.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns hidden when any input is null. An openId outside "0" to "5" leaves the current
     * visibility untouched.
     */
    public static void setFeedBackDetailMsgVis(ConstraintLayout feedBackDetailMsg, Integer feedBackType, String adminOpenId, String openId) {
        if (feedBackType == null || adminOpenId == null || openId == null) {
            feedBackDetailMsg.setVisibility(View.GONE);
            return;
        }
        switch (openId) {
            // The comparison unboxes feedBackType and compares by value. adminOpenId is parsed
            // only in the "0", "2" and "5" branches, and a non-numeric value there throws
            // NumberFormatException.
            case "0":
                if (feedBackType == Integer.parseInt(adminOpenId)) {
                    feedBackDetailMsg.setVisibility(View.VISIBLE);
                } else {
                    feedBackDetailMsg.setVisibility(View.GONE);
                }
                break;
            case "1":
                // For openId "1", "3" and "4" the check is against the fixed type 4, and
                // adminOpenId is ignored.
                if (feedBackType == 4) {
                    feedBackDetailMsg.setVisibility(View.VISIBLE);
                } else {
                    feedBackDetailMsg.setVisibility(View.GONE);
                }
                break;
            case "2":
                if (feedBackType == Integer.parseInt(adminOpenId)) {
                    feedBackDetailMsg.setVisibility(View.VISIBLE);
                } else {
                    feedBackDetailMsg.setVisibility(View.GONE);
                }
                break;
            case "3":
                if (feedBackType == 4) {
                    feedBackDetailMsg.setVisibility(View.VISIBLE);
                } else {
                    feedBackDetailMsg.setVisibility(View.GONE);
                }
                break;
            case "4":
                if (feedBackType == 4) {
                    feedBackDetailMsg.setVisibility(View.VISIBLE);
                } else {
                    feedBackDetailMsg.setVisibility(View.GONE);
                }
                break;
            case "5":
                if (feedBackType == Integer.parseInt(adminOpenId)) {
                    feedBackDetailMsg.setVisibility(View.VISIBLE);
                } else {
                    feedBackDetailMsg.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Types "0", "1" and "3" show the real feedback text, while "2", "4" and "5" show a fixed
     * follow-up title. Any other type, or a null argument, leaves the text as it was.
     */
    public static void setFeedBackDetailItemTitle(TextView tvFeedBackDetailItemTitle, String realFeedBack, String feedbackType) {
        if (feedbackType == null || realFeedBack == null) return;
        switch (feedbackType) {
            case "0":
            case "1":
            case "3":
                tvFeedBackDetailItemTitle.setText(realFeedBack);
                break;
            case "2":
            case "4":
            case "5":
                tvFeedBackDetailItemTitle.setText("追加反馈");
                break;
        }
    }

    /**
     * The name is shown only for types "0", "1" and "3". For the others the view is hidden and its
     * old text is left in place.
     */
    public static void setFeedBackDetailItemCarName(TextView tvFeedBackDetailItemCarName, String name, String feedbackType) {
        if (feedbackType == null || name == null) return;
        switch (feedbackType) {
            case "0":
            case "1":
            case "3":
                tvFeedBackDetailItemCarName.setText(name);
                tvFeedBackDetailItemCarName.setVisibility(View.VISIBLE);
                break;
            case "2":
            case "4":
            case "5":
                tvFeedBackDetailItemCarName.setVisibility(View.GONE);
                break;
        }
    }

    public static void setControlHmVis(ImageView iv_control_hm, Integer hmLockStatus) {
        if (hmLockStatus == null || hmLockStatus == 0) {
            iv_control_hm.setVisibility(View.GONE);
        } else {
            iv_control_hm.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The device list here also includes 283. Either nfcStatus 1 or surpportNFC 1 is enough to
     * show the view.
     */
    public static void setControlNFCVis(ConstraintLayout control_nfc_view, Integer deviceType, Integer nfcStatus, Integer surpportNFC) {
        if (deviceType == null) return;
        switch (deviceType) {
            case 3:
            case 283:
            case 601:
            case 7:
            case 8:
                if (nfcStatus != null && nfcStatus == 1) {
                    control_nfc_view.setVisibility(View.VISIBLE);
                } else if (surpportNFC != null && surpportNFC == 1) {
                    control_nfc_view.setVisibility(View.VISIBLE);
                } else {
                    control_nfc_view.setVisibility(View.GONE);
                }
                break;
            default:
                control_nfc_view.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * A null or 0 value selects the disabled image and also turns off clicks, so the lock state
     * gates the tap handler as well as the icon.
     */
    public static void setControlChairImIsCushionLock(ImageView iv_control_chair, Integer isCushionLock) {
        if (isCushionLock == null || isCushionLock == 0) {
            Drawable img = ContextCompat.getDrawable(iv_control_chair.getContext(), R.mipmap.iv_control_chair_unclick_no);
            img.setBounds(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
            iv_control_chair.setImageDrawable(img);
            iv_control_chair.setClickable(false);
        } else {
            Drawable img = ContextCompat.getDrawable(iv_control_chair.getContext(), R.mipmap.ic_control_iv_chair);
            img.setBounds(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
            iv_control_chair.setImageDrawable(img);
            iv_control_chair.setClickable(true);
        }
    }

    /**
     * The label text is the same in both states; only the colour marks whether the cushion is
     * locked.
     */
    public static void setControlChairTvIsCushionLock(TextView tv_control_chair, Integer isCushionLock) {
        if (isCushionLock == null || isCushionLock == 0) {
            tv_control_chair.setText("座垫");
            tv_control_chair.setTextColor(ContextCompat.getColor(tv_control_chair.getContext(), R.color.cb8b7c0));
        } else {
            tv_control_chair.setText("座垫");
            tv_control_chair.setTextColor(ContextCompat.getColor(tv_control_chair.getContext(), R.color.c807e89));
        }
    }

    /**
     * Only the exact string "1" locks. Every other non-null value posts unlock, and both post an
     * event with code 104 on the default bus.
     */
    public static void setControlLock(ImageView image, String type) {
        if (type == null) return;
        if ("1".equals(type)) {
            //锁车
            EventBus.getDefault().post(new BaseEvent(104, VelritraMqttUtil.MqttCmd.lock));
        } else {
            //解锁
            EventBus.getDefault().post(new BaseEvent(104, VelritraMqttUtil.MqttCmd.unlock));
        }
    }

    /**
     * Types 3, 7 and 8 qualify (601 does not). They show the view when gpsState is 1 or acc is 2.
     */
    public static void setFirmUpdateFirmMsg(ConstraintLayout firmUpdateFirmMsg, Integer deviceType, Integer gpsState, Integer acc) {
        if (deviceType == null) return;
        switch (deviceType) {
            case 3:
            case 7:
            case 8:
                if (gpsState != null && gpsState == 1) {
                    firmUpdateFirmMsg.setVisibility(View.VISIBLE);
                } else if (acc != null && acc == 2) {
                    firmUpdateFirmMsg.setVisibility(View.VISIBLE);
                } else {
                    firmUpdateFirmMsg.setVisibility(View.GONE);
                }
                break;
            default:
                firmUpdateFirmMsg.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * INVISIBLE keeps the view's layout space, unlike the GONE used by the inverse binding below.
     * A null flag leaves the view unchanged.
     */
    public static void setFirmWareCanUpdate(View view, Boolean old) {
        if (old == null) return;
        if (old) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * This is the inverse of setFirmWareCanUpdate for the same flag: true hides this view.
     */
    public static void setFirmWareUpdateVis(View view, Boolean old) {
        if (old == null) return;
        if (old) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The state must be non-null, because a switch on a null String throws NullPointerException.
     * Values outside "0" to "3" leave the animation's visibility unchanged.
     */
    public static void setIntelligenceControlSearchLAVVis(LottieAnimationView lav, String state) {
        switch (state) {
            case "0":
                lav.setVisibility(View.VISIBLE);
                break;
            case "1":
            case "2":
            case "3":
                lav.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Same rule as above, with "0" and "1" showing the animation and "2" to "4" hiding it.
     */
    public static void setSearchLAVVis(LottieAnimationView lav, String state) {
        switch (state) {
            case "0":
            case "1":
                lav.setVisibility(View.VISIBLE);
                break;
            case "2":
            case "3":
            case "4":
                lav.setVisibility(View.GONE);
                break;
        }
    }

    public static void setTVFamilyShareTip(TextView tv, Integer state) {
        SpannableStringBuilder spannableStr = new SpannableStringBuilder("*通过蓝牙控制的车辆，只能一个账号连接控车，不可以多账号同时连接 蓝牙车多账号切换？");
        ForegroundColorSpan color = new ForegroundColorSpan(ContextCompat.getColor(tv.getContext(), R.color.cf11c2c));
        ForegroundColorSpan color2 = new ForegroundColorSpan(ContextCompat.getColor(tv.getContext(), R.color.c4a4c52));
        ForegroundColorSpan color3 = new ForegroundColorSpan(ContextCompat.getColor(tv.getContext(), R.color.c1f1df1));
        StyleSpan fontWeight = new StyleSpan(Typeface.BOLD);
        // Offsets come from the lengths of literal prefixes of the full text: 22 for the first
        // clause and 32 up to the space, out of 42 in total. Changing the sentence means changing
        // every prefix to match.
        spannableStr.setSpan(color, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStr.setSpan(color2, 1, "*通过蓝牙控制的车辆，只能一个账号连接控车，".length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStr.setSpan(fontWeight, 1, "*通过蓝牙控制的车辆，只能一个账号连接控车，".length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // Because color2 was already attached, this call moves it from 1..22 to 32..42, so the
        // first clause keeps only the bold span. It then shares 32..42 with color3, and characters
        // 22 to 32 carry no span.
        spannableStr.setSpan(color2, "*通过蓝牙控制的车辆，只能一个账号连接控车，不可以多账号同时连接".length(),
                "*通过蓝牙控制的车辆，只能一个账号连接控车，不可以多账号同时连接 蓝牙车多账号切换？".length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStr.setSpan(color3, "*通过蓝牙控制的车辆，只能一个账号连接控车，不可以多账号同时连接".length(),
                "*通过蓝牙控制的车辆，只能一个账号连接控车，不可以多账号同时连接 蓝牙车多账号切换？".length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tv.setText(spannableStr);
    }

    public static void setPushMsgReceive(View view, Boolean visibility) {
        if (visibility == null) return;
        if (visibility) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * The type must be non-null, because comparing it with 0 unboxes it.
     */
    public static void setCotrolLimitVis(View view, Integer type) {
        if (type == 0) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public static void setIntelligenceControlVis(View control, Boolean visibility) {
        if (visibility == null) return;
        if (visibility) {
            control.setVisibility(View.VISIBLE);
        } else {
            control.setVisibility(View.GONE);
        }
    }

    public static void setAddGpsControlTip(TextView tvControlTip, Integer typeFly) {
        String one = "点击【已有设备，去添加】按钮，搜索硬件并添加。\n判断有没有绑对GPS：添加成功后，断开车辆蓝牙，使用GPS控车检查有没有匹配正确。";
        SpannableStringBuilder spannableStr = new SpannableStringBuilder(one);
        ForegroundColorSpan color = new ForegroundColorSpan(ContextCompat.getColor(tvControlTip.getContext(), R.color.c807e89));
        ForegroundColorSpan color2 = new ForegroundColorSpan(ContextCompat.getColor(tvControlTip.getContext(), R.color.c2c340));
        StyleSpan fontWeight = new StyleSpan(Typeface.BOLD);
        // Offset 24 is the length of the first sentence including its trailing newline, so the
        // bold range starts on the second line. Setting the same span object again moves it rather
        // than adding a copy, so "color" ends up only on the last range set, 34 to 65.
        spannableStr.setSpan(color, 0, 24, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStr.setSpan(fontWeight, 24,
                "点击【已有设备，去添加】按钮，搜索硬件并添加。\n判断有没有绑对GPS".length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStr.setSpan(color, 24,
                "点击【已有设备，去添加】按钮，搜索硬件并添加。\n判断有没有绑对GPS".length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStr.setSpan(color, "点击【已有设备，去添加】按钮，搜索硬件并添加。\n判断有没有绑对GPS".length(),
                "点击【已有设备，去添加】按钮，搜索硬件并添加。\n判断有没有绑对GPS：添加成功后，断开车辆蓝牙，使用GPS控车检查有没有匹配正确。".length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvControlTip.setText(spannableStr);
    }

    public static void setFirmWareUpgradeVis(View v, Boolean visible) {
        if (visible == null) return;
        if (visible) {
            v.setVisibility(View.VISIBLE);
        } else {
            v.setVisibility(View.GONE);
        }
    }

    /**
     * A state outside 1 to 4 sets a null drawable, which clears whatever image was shown before.
     */
    public static void setQgjAddKeyResultIV(ImageView ivQgjAddKeyResult, Integer state) {
        if (state == null) return;
        Drawable img = null;
        switch (state) {
            case 1:
                img = ContextCompat.getDrawable(ivQgjAddKeyResult.getContext(), R.mipmap.iv_qgj_add_key_succ);
                img.setBounds(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
                break;
            case 2:
            case 3:
            case 4:
                img = ContextCompat.getDrawable(ivQgjAddKeyResult.getContext(), R.mipmap.iv_qgj_add_key_fail);
                img.setBounds(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
                break;
        }
        ivQgjAddKeyResult.setImageDrawable(img);
    }

    /**
     * States 1 to 4 map to success, timeout, duplicate key and failure. Any other value keeps the
     * previous text.
     */
    public static void setQgjAddKeyResultTVContent(TextView tvQgjAddKeyResultTVContent, Integer state) {
        if (state == null) return;
        switch (state) {
            case 1:
                tvQgjAddKeyResultTVContent.setText("配钥匙成功");
                break;
            case 2:
                tvQgjAddKeyResultTVContent.setText("配钥匙超时");
                break;
            case 3:
                tvQgjAddKeyResultTVContent.setText("请勿重复添加钥匙");
                break;
            case 4:
                tvQgjAddKeyResultTVContent.setText("配钥匙失败");
                break;
        }
    }

    public static void setQgjAddKeyResultTVContentTip(TextView tvQgjAddKeyResultTVContentTip, Integer state) {
        if (state == null) return;
        switch (state) {
            case 1:
                tvQgjAddKeyResultTVContentTip.setText("您可以使用遥控器钥匙控车啦～");
                break;
            case 2:
                tvQgjAddKeyResultTVContentTip.setText("添加遥控器钥匙超时");
                break;
            case 3:
                tvQgjAddKeyResultTVContentTip.setText("你已添加过当前钥匙，请换把钥匙再试");
                break;
            case 4:
                tvQgjAddKeyResultTVContentTip.setText("你可以尝试再次配钥匙");
                break;
        }
    }

    /**
     * A null time leaves the previous text in place.
     */
    public static void setQgjAddKeyListTime(TextView adkli, String time) {
        if (time == null) return;
        adkli.setText("添加日期：" + TimeUtil.ymdhmsToYmd(time));
    }

    /**
     * This is the reverse of the usual pattern: the listed device types hide battery info, and all
     * other types show it.
     */
    public static void setBatteryInfoMsgVis(ConstraintLayout batteryInfoMsg, Integer deviceType) {
        if (deviceType == null) return;
        switch (deviceType) {
            case 3:
            case 283:
            case 7:
            case 8:
                batteryInfoMsg.setVisibility(View.GONE);
                break;
            default:
                batteryInfoMsg.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * "#.##" keeps at most two decimals and drops trailing zeros: "12.50" becomes "12.5" and
     * "12.00" becomes "12". A non-numeric amount throws NumberFormatException from Double.valueOf.
     */
    public static void setEVBikeRechargeAmount(TextView et, String amount) {
        if (amount == null) return;
        DecimalFormat df = new DecimalFormat("#.##");
        df.setDecimalSeparatorAlwaysShown(false);
        et.setText(df.format(Double.valueOf(amount)));
    }

    /**
     * Always prints two decimals with HALF_UP rounding: "12.345" becomes "12.35" and "12" becomes
     * "12.00". The voltage must be a non-null numeric string, or the BigDecimal constructor
     * throws.
     */
    public static void setBatteryVoltage(TextView tv, String voltage) {
        DecimalFormat df = new DecimalFormat("0.00");
        df.setRoundingMode(RoundingMode.HALF_UP);
        BigDecimal b = new BigDecimal(voltage);
        tv.setText(df.format(b));
    }

    /**
     * Same format as the recharge amount, with a string resource prefixed: "8.00" is shown as the
     * prefix followed by "8".
     */
    public static void setEVBikeRechargeOriginalAmount(TextView etOriginalMoney, String amount) {
        if (amount == null) return;
        DecimalFormat df = new DecimalFormat("#.##");
        df.setDecimalSeparatorAlwaysShown(false);
        etOriginalMoney.setText(etOriginalMoney.getContext().getString(R.string.tv_car_info_detail_follow_recharge_unit_originalamount) + df.format(Double.valueOf(amount)));
    }

}
