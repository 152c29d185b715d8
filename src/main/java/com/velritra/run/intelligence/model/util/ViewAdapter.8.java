package com.velritra.run.intelligence.model.util;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvera.blesdk.common.value.OpSmartMusic;
import com.ixvera.blesdk.component.SoundDefines;
import com.velritra.run.intelligence.R;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Static helpers that bind model values to views (text, visibility, images and styling).
 */
public class ViewAdapter {

    /**
     * Double.valueOf throws NumberFormatException on non-numeric text. The "#.##" pattern keeps at
     * most two decimals and drops trailing zeros, so "3.50" becomes "3.5" and "2.0" becomes "2"
     * before the unit is added.
     */
    public static void setEVBikeRechargeTotalFlow(TextView tv, String value) {
        if (value == null) return;
        DecimalFormat df = new DecimalFormat("#.##");
        df.setDecimalSeparatorAlwaysShown(false);
        double sPeedValue = Double.valueOf(value);
        df.setDecimalSeparatorAlwaysShown(false);
        tv.setText(df.format(sPeedValue) + tv.getContext().getString(R.string.tv_car_info_detail_follow_recharge_unit));
    }

    /**
     * RoundingMode.DOWN truncates toward zero instead of rounding, so "87.9" shows as "87".
     */
    public static void setBmsBatteryAverage(TextView tv, String value) {
        if (value == null) return;
        DecimalFormat df = new DecimalFormat("#");
        df.setDecimalSeparatorAlwaysShown(false);
        df.setRoundingMode(RoundingMode.DOWN);
        double sPeedValue = Double.valueOf(value);
        tv.setText(df.format(sPeedValue));
    }

    /**
     * Only the value 1 counts as on, and every other value counts as off. A null argument throws
     * on unboxing.
     */
    public static void setCushion(TextView tv, Integer cushionSitSwitch, Integer cushionPowerSwitch) {
        LogUtil.i("dev_SET", "--------------------------------- cushionSitSwitch: " + cushionSitSwitch + "    cushionPowerSwitch:" + cushionPowerSwitch);
        StringBuilder textString = new StringBuilder();
        textString.append(cushionSitSwitch == 1 ? "乘坐开启；" : "乘坐关闭；");
        textString.append(cushionPowerSwitch == 1 ? "上电开启" : "上电关闭");
        tv.setText(textString.toString());
    }

    public static void setTemple(TextView tv, Integer templeSwitch, Integer templeTimeSelect) {
        LogUtil.i("dev_SET", "--------------------------------- templeSwitch: " + templeSwitch + "    templeTimeSelect:" + templeTimeSelect);
        // templeTimeSelect is an index and must be 0 to 4, or the array access throws. The values
        // 1 and 0 get fixed texts, and the others are shown as seconds. For example, index 2 gives
        // "20秒下电".
        int[] timeArray = new int[]{1, 5, 20, 45, 0};

        StringBuilder textString = new StringBuilder();
        if (timeArray[templeTimeSelect] == 0 || timeArray[templeTimeSelect] == 1) {
            textString.append(templeSwitch == 1 ? "开启；" : "关闭；");
            textString.append(timeArray[templeTimeSelect] == 1 ? "立即下电" : "关闭下电");
        } else {
            textString.append(templeSwitch == 1 ? "开启；" : "关闭；");
            textString.append(timeArray[templeTimeSelect]);
            textString.append("秒下电");
        }
        tv.setText(textString.toString());
    }

    /**
     * A null value throws in the String switch, and an unknown code clears the text.
     */
    public static void setGearSwiftFuncType(TextView tv, String value) {
        // 速跑模式
        // 001:超能跑  010:全速跑  011:超速跑  100:极速跑
        switch (value) {
            case "001":
                tv.setText("超能跑");
                break;
            case "010":
                tv.setText("全速跑");
                break;
            case "011":
                tv.setText("超速跑");
                break;
            case "100":
                tv.setText("极速跑");
                break;
            default:
                tv.setText("");
                break;
        }
    }

    /**
     * Only 0 gives soft start, and any other value gives hard start. A null value throws on
     * unboxing.
     */
    public static void setStartupFuncType(TextView tv, Integer value) {
        // 启动模式  0x00 软启动  0x01 硬启动
        tv.setText(value == 0 ? "软启动" : "硬启动");
    }

    /**
     * A null value throws in the String switch. An unknown code shows "未设置", while "000" has its
     * own text.
     */
    public static void setCurrentGearSwiftType(TextView tv, String value) {
        // DrivingMode	当前挡位的档位参数模式
        // 000-0x00:无效指令; 100-0x04:4档; 011-0x03:3档; 010-0x02:2档; 001-0x01:1档;
        switch (value) {
            case "000":
                tv.setText("无效指令");
                break;
            case "001":
                tv.setText("1档");
                break;
            case "010":
                tv.setText("2档");
                break;
            case "011":
                tv.setText("3档");
                break;
            case "100":
                tv.setText("4档");
                break;
            default:
                tv.setText("未设置");
                break;
        }
    }

    public static void setQgjSettingSoundOld(ConstraintLayout view, String alarmVersion) {
        if (alarmVersion == null || "".equals(alarmVersion)) {
            return;
        }

        String s = alarmVersion.replaceAll("[^0-9]", "");
        LogUtil.i("dev_SET", "--------------------------------- alarmVersion: " + alarmVersion + "    s:" + s);
        if (Integer.parseInt(s) < 196) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * This is the mirror of setQgjSettingSoundOld, with the same 196 threshold. Unlike that
     * method, a null or empty version hides the row here instead of leaving it unchanged.
     */
    public static void setQgjSettingSoundSet(ConstraintLayout view, String alarmVersion) {
        if (alarmVersion == null || "".equals(alarmVersion)) {
            view.setVisibility(View.GONE);
            return;
        }

        String s = alarmVersion.replaceAll("[^0-9]", "");
        LogUtil.i("dev_SET", "--------------------------------- alarmVersion: " + alarmVersion + "    s:" + s);
        if (Integer.parseInt(s) < 196) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The _t icon appears only when all five flags are true, and any false selects _f. A null flag
     * throws on unboxing.
     */
    public static void setQgjSoundType(ImageView iv, Boolean lla, Boolean llb, Boolean lf, Boolean lff, Boolean lfff) {
        if (lla && llb && lf && lff && lfff) {
            Drawable drawable = ContextCompat.getDrawable(iv.getContext(), R.mipmap.ic_qgj_force_t);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            iv.setImageDrawable(drawable);
        } else {
            Drawable drawable = ContextCompat.getDrawable(iv.getContext(), R.mipmap.ic_qgj_force_f);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            iv.setImageDrawable(drawable);
        }
    }

    /**
     * Only "0" selects the _f icon, and any other non-empty value selects _t. A null or empty
     * value leaves the image unchanged.
     */
    public static void setC39IVSettingSoundType(ImageView iv, String soundIndexType) {
        if (soundIndexType == null || "".equals(soundIndexType)) {
            return;
        }

        if (soundIndexType == "0" || "0".equals(soundIndexType)) {
            Drawable drawable = ContextCompat.getDrawable(iv.getContext(), R.mipmap.ic_qgj_force_f);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            iv.setImageDrawable(drawable);
        } else {
            Drawable drawable = ContextCompat.getDrawable(iv.getContext(), R.mipmap.ic_qgj_force_t);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            iv.setImageDrawable(drawable);
        }
    }

    /**
     * If any of the four values is null or empty, the image is left unchanged. Otherwise a single
     * "0" is enough to select _f.
     */
    public static void setC39SoundType(ImageView iv, String Fe_a, String Fe_b, String Fe_c, String Fe_d) {
        if (Fe_a == null || "".equals(Fe_a) || Fe_b == null || "".equals(Fe_b) || Fe_c == null || "".equals(Fe_c) || Fe_d == null || "".equals(Fe_d)) {
            return;
        }

        if (Fe_a == "0" || "0".equals(Fe_a) || Fe_b == "0" || "0".equals(Fe_b) || Fe_c == "0" || "0".equals(Fe_c) || Fe_d == "0" || "0".equals(Fe_d)) {
            Drawable drawable = ContextCompat.getDrawable(iv.getContext(), R.mipmap.ic_qgj_force_f);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            iv.setImageDrawable(drawable);
        } else {
            Drawable drawable = ContextCompat.getDrawable(iv.getContext(), R.mipmap.ic_qgj_force_t);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            iv.setImageDrawable(drawable);
        }
    }

    /**
     * A null value leaves the text unchanged.
     */
    public static void setQgjSettingShs(TextView tv, Boolean value) {
        if (value == null) return;
        tv.setText(value ? "硬启动" : "软起动");
    }

    /**
     * Codes other than "00", "01" and "10" leave the previous text in place, because there is no
     * default branch.
     */
    public static void setQgjSettingEs(TextView tv, String value) {
        if (value == null || "".equals(value)) return;
        switch (value) {
            case "00":
                tv.setText("关闭");
                break;
            case "01":
                tv.setText("弱回收");
                break;
            case "10":
                tv.setText("强回收");
                break;
        }
    }

    public static void setQgjSettingPdg(TextView tv, String value) {
        // 速跑模式
        // 001:超能跑  010:全速跑  011:超速跑  100:极速跑
        if (value == null || "".equals(value)) return;
        // Unlike setQgjSettingEs, an unknown code clears the text here.
        switch (value) {
            case "001":
                tv.setText("超能跑");
                break;
            case "010":
                tv.setText("全速跑");
                break;
            case "011":
                tv.setText("超速跑");
                break;
            case "100":
                tv.setText("极速跑");
                break;
            default:
                tv.setText("");
                break;
        }
    }

    /**
     * As with setQgjSettingEs, an unknown code leaves the previous text unchanged.
     */
    public static void setQgjSettingHdc(TextView tv, String value) {
        if (value == null || "".equals(value)) return;
        switch (value) {
            case "00":
                tv.setText("关闭");
                break;
            case "01":
                tv.setText("弱");
                break;
            case "10":
                tv.setText("强");
                break;
        }
    }

    /**
     * The boundaries are inclusive. For example, 30 is low, 31 is medium, 70 is medium and 71 is
     * high. Any value other than 0 up to 30 counts as low, and null throws on unboxing.
     */
    public static void setQgjSettingSensitive(TextView tv, Integer value) {
        // 灵敏度 0-100；值越大灵敏度越高
        // 0：关闭，1~30为低，31~70为中，71~100为高
        if (value == 0) {
            tv.setText("关闭");
        } else if (value <= 30) {
            tv.setText("低");
        } else if (value <= 70) {
            tv.setText("中");
        } else {
            tv.setText("高");
        }
    }

    /**
     * "04" is shown as high, the same as "03". Any other code leaves the text unchanged, and a
     * null value throws in the switch.
     */
    public static void setBbSettingSensitive(TextView tv, String value) {
        // 00	关闭
        // 01	低
        // 02	中
        // 03	高
        switch (value) {
            case "00":
                tv.setText("关闭");
                break;
            case "01":
                tv.setText("低");
                break;
            case "02":
                tv.setText("中");
                break;
            case "03":
            case "04":
                tv.setText("高");
                break;
        }
    }

    public static void setQgjSettingElectricControlVis(ConstraintLayout v, Boolean value) {
        // false-隐藏  true-显示
        if (value == null) return;
        if (value) {
            v.setVisibility(View.VISIBLE);
        } else {
            v.setVisibility(View.GONE);
        }
    }

    /**
     * For funType 283 only f283Enable decides, and av is ignored. Any other type, including null,
     * needs both flags to be true. A null Boolean throws on unboxing.
     */
    public static void setQgjFunVis(ConstraintLayout v, Integer funType, Boolean f283Enable, Boolean av) {
        if (funType != null) {
            if (funType == 283) {
                v.setVisibility(f283Enable ? View.VISIBLE : View.GONE);
                return;
            }
        }
        if (f283Enable && av) {
            v.setVisibility(View.VISIBLE);
        } else {
            v.setVisibility(View.GONE);
        }
    }

    public static void setQgjRideSettingSsHpVis(ConstraintLayout v, Boolean vst, Boolean ts) {
        if (vst && ts) {
            v.setVisibility(View.VISIBLE);
        } else {
            v.setVisibility(View.GONE);
        }
    }

    /**
     * Model 2 uses the same rule as model 1 except that f343Enable is ignored. A null
     * rideSettingModel throws when the switch unboxes it, and every flag must be non-null for the
     * same reason.
     */
    public static void setQgjSettingRideSettingVis(ConstraintLayout v, Boolean f343Enable, Boolean f345Enable, Boolean f346Enable,
                                                   Boolean f347Enable, Boolean f355Vst, Boolean f356Vst, Boolean f358Vst,
                                                   Boolean f349Enable, Boolean f359Enable, Boolean f352Enable, Boolean f350Enable,
                                                   Boolean af, Integer rideSettingModel) {
        // Other models leave the visibility unchanged
        switch (rideSettingModel) {
            case 2:
                if (f345Enable || f346Enable
                        || f347Enable || f355Vst || f356Vst
                        || f358Vst || f349Enable
                        || (f359Enable && af) || (f352Enable && f350Enable)) {
                    v.setVisibility(View.VISIBLE);
                } else {
                    v.setVisibility(View.GONE);
                }
                break;
            case 1:
                if (f343Enable || f345Enable || f346Enable
                        || f347Enable || f355Vst || f356Vst
                        || f358Vst || f349Enable
                        || (f359Enable && af) || (f352Enable && f350Enable)) {
                    v.setVisibility(View.VISIBLE);
                } else {
                    v.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * The flags are unboxed, so every one must be non-null. The condition is the same as model 1
     * in setQgjSettingRideSettingVis.
     */
    public static void setBbSettingRideSettingVis(ConstraintLayout v, Boolean f343Enable, Boolean f345Enable, Boolean f346Enable,
                                                  Boolean f347Enable, Boolean f355Vst, Boolean f356Vst, Boolean f358Vst,
                                                  Boolean f349Enable, Boolean f359Enable, Boolean f352Enable, Boolean f350Enable, Boolean av) {
        if (f343Enable || f345Enable || f346Enable
                || f347Enable || f355Vst || f356Vst
                || f358Vst || f349Enable
                || (f359Enable && av) || (f352Enable && f350Enable)) {
            v.setVisibility(View.VISIBLE);
        } else {
            v.setVisibility(View.GONE);
        }
    }

    /**
     * 350/352 and 349/351 count only as pairs, while each remaining flag alone shows the row.
     */
    public static void setC39SettingRideSettingVis(ConstraintLayout v, Boolean f346Vst, Boolean f347Vst, Boolean f353Vst,
                                                   Boolean f354Vst, Boolean f345Vst, Boolean f349Vst,
                                                   Boolean f350Vst, Boolean f356Vst, Boolean f357Vst,
                                                   Boolean f351Vst, Boolean f352Vst) {
        if (f346Vst || f347Vst || f353Vst
                || f354Vst || f345Vst || f356Vst
                || f357Vst || (f350Vst && f352Vst)
                || (f349Vst && f351Vst)) {
            v.setVisibility(View.VISIBLE);
        } else {
            v.setVisibility(View.GONE);
        }
    }

    /**
     * Types 3, 7 and 8 show the text only when bentListState is exactly 1, and null counts as
     * hidden. Types 10 and 14 behave the same as the default.
     */
    public static void setCarDetailMessage(TextView tv, Integer annType, Integer bentListState) {
        if (annType == null) return;
        switch (annType) {
            case 3:
            case 7:
            case 8:
                if (bentListState != null && bentListState == 1) {
                    tv.setVisibility(View.VISIBLE);
                } else {
                    tv.setVisibility(View.GONE);
                }
                break;
            case 1:
            case 2:
                tv.setVisibility(View.GONE);
                break;
            case 10:
            case 14:
                tv.setVisibility(View.VISIBLE);
                break;
            default:
                tv.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * This matches setCarDetailMessage except for types 10 and 14, which are hidden here and shown
     * there.
     */
    public static void setCarDetailMessageGps(TextView tv, Integer annType, Integer bentListState) {
        if (annType == null) return;
        switch (annType) {
            case 3:
            case 7:
            case 8:
                if (bentListState != null && bentListState == 1) {
                    tv.setVisibility(View.VISIBLE);
                } else {
                    tv.setVisibility(View.GONE);
                }
                break;
            case 1:
            case 2:
                tv.setVisibility(View.GONE);
                break;
            case 10:
            case 14:
                tv.setVisibility(View.GONE);
                break;
            default:
                tv.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Only the gravity depends on updateTip. It is left-aligned when there is a tip, which leaves
     * room for the update badge, and centred otherwise.
     */
    public static void setUpdateBattery(TextView tv, String version, String updateTip) {
        if (StringUtils.isEmptyString(updateTip)) {
            tv.setGravity(Gravity.CENTER);
            tv.setText("v" + version);
        } else {
            tv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            tv.setText("v" + version);
        }
    }

    /**
     * With no tip the badge reads as plain "最新" with no background. With a tip it becomes a bold
     * "升级" button.
     */
    public static void setUpdateBatteryUpdateTv(TextView tv, String updateTip) {
        if (StringUtils.isEmptyString(updateTip)) {
            tv.setText("最新");
            tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.c807e89));
            tv.setTypeface(null, Typeface.NORMAL);
            tv.setBackground(null);
        } else {
            tv.setText("升级");
            tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.c1f1f1f));
            tv.setTypeface(null, Typeface.BOLD);
            tv.setBackgroundResource(R.drawable.shape_batteery_list_tip_score_version_update);
        }
    }

    public static void setUpdateBatteryUpdate(View tv, String updateTip) {
        // 有更新提示时显示
        if (StringUtils.isEmptyString(updateTip)) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Any value that is not 1 or 2 falls through to the same branch as 0. A null value throws when
     * the switch unboxes it.
     */
    public static void setBatteryUpdateResultIcon(ImageView iv, Integer value) {
        // 成功 1, 失败 2, 其他为默认
        switch (value) {
            case 1:
                Drawable drawableS = ContextCompat.getDrawable(iv.getContext(), R.mipmap.iv_qgj_fw_up_top_icon_succ);
                drawableS.setBounds(0, 0, drawableS.getIntrinsicWidth(), drawableS.getIntrinsicHeight());
                iv.setImageDrawable(drawableS);
                break;
            case 2:
                Drawable drawableF = ContextCompat.getDrawable(iv.getContext(), R.mipmap.iv_qgj_fw_up_top_icon_faild);
                drawableF.setBounds(0, 0, drawableF.getIntrinsicWidth(), drawableF.getIntrinsicHeight());
                iv.setImageDrawable(drawableF);
                break;
            default:
            case 0:
                Drawable drawable = ContextCompat.getDrawable(iv.getContext(), R.mipmap.iv_qgj_fw_up_top_icon);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                iv.setImageDrawable(drawable);
                break;
        }
    }

    /**
     * Same mapping as the icon: values that are not 1 or 2 show the same text as 0.
     */
    public static void setBatteryUpdateResultTitle(TextView tv, Integer value) {
        switch (value) {
            case 1:
                tv.setText("升级成功");
                break;
            case 2:
                tv.setText("升级失败");
                break;
            default:
            case 0:
                tv.setText("升级");
                break;
        }
    }

    /**
     * Same mapping as the icon: values that are not 1 or 2 show the same text as 0.
     */
    public static void setBatteryUpdateResultTip(TextView tv, Integer value) {
        switch (value) {
            case 1:
                tv.setText("已升级到最新版本");
                break;
            case 2:
                tv.setText("你可以尝试再次升级");
                break;
            default:
            case 0:
                tv.setText("升级");
                break;
        }
    }

    /**
     * The last four characters are cut off, so "horn.mp3" becomes "horn". A value shorter than
     * four characters throws StringIndexOutOfBoundsException. An empty value shows the literal
     * text "null".
     */
    public static void setSoundEffectFileName(TextView tv, String value) {
        if (!StringUtils.isEmptyString(value)) {
            tv.setText(value.substring(0, value.length() - 4));
        } else {
            tv.setText("null");
        }
    }

    /**
     * The animation is paused and cancelled before the view is hidden. A null isPlay throws on
     * unboxing.
     */
    public static void setSoundEffectFilePlay(LottieAnimationView lav, Boolean isPlay) {
        if (isPlay) {
            lav.playAnimation();
            lav.setVisibility(View.VISIBLE);
        } else {
            lav.pauseAnimation();
            lav.cancelAnimation();
            lav.setVisibility(View.GONE);
        }
    }

    /**
     * This is the opposite of the Lottie view. INVISIBLE keeps the icon's layout space while the
     * animation is shown.
     */
    public static void setSoundEffectFilePlayIm(ImageView iv, Boolean isPlay) {
        iv.setVisibility(isPlay ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Tag 201 uses a fixed label instead of SoundDefines.getName.
     */
    public static void setSoundEffectViewTag(TextView tv, OpSmartMusic.MusicInfo info) {
        if (info == null) return;

        if (info.tag == 201) {
            tv.setText("HELLO音");
        } else {
            tv.setText(SoundDefines.getName(info.tag));
        }
    }

    /**
     * When the sound is not user-defined, tag 201 shows "关闭" and every other tag shows "默认音效".
     */
    public static void setSoundEffectViewName(TextView tv, OpSmartMusic.MusicInfo info) {
        if (info == null) return;

        if (info.tag == 201) {
            if (info.isUserDefined()) {
                tv.setText(info.name);
            } else {
                tv.setText("关闭");
            }
        } else {
            if (info.isUserDefined()) {
                tv.setText(info.name);
            } else {
                tv.setText("默认音效");
            }
        }
    }

    /**
     * The int is turned into text, so 80 shows as "音量 80%".
     */
    public static void setSoundEffectViewVolume(TextView tv, int value) {
        if (StringUtils.isNotEmptyString(value + "")) {
            tv.setText("音量 " + value + "%");
        } else {
            tv.setText("音量 " + 0 + "%");
        }
    }

    public static void setSoundVolumeSetName(TextView tv, int value) {
        if (value == 201) {
            tv.setText("HELLO音");
        } else {
            tv.setText(SoundDefines.getName(value));
        }
    }

    /**
     * Tags not listed here, including 0, get the "other" icon.
     */
    public static void setSoundVolumeSetPic(ImageView iv, int tag) {
        if (StringUtils.isNotEmptyString(tag + "")) {
            switch (tag) {
                case 255: // 全部
                    iv.setImageDrawable(ContextCompat.getDrawable(iv.getContext(), R.mipmap.ic_qgj_sound_volume_set_all));
                    break;
                case 1: // 设防
                    iv.setImageDrawable(ContextCompat.getDrawable(iv.getContext(), R.mipmap.ic_qgj_sound_volume_set_lock));
                    break;
                case 3: // 撤防
                    iv.setImageDrawable(ContextCompat.getDrawable(iv.getContext(), R.mipmap.ic_qgj_sound_volume_set_unlock));
                    break;
                case 4: // 寻车
                    iv.setImageDrawable(ContextCompat.getDrawable(iv.getContext(), R.mipmap.ic_qgj_sound_volume_set_find));
                    break;
                case 7: // 危险预警
                    iv.setImageDrawable(ContextCompat.getDrawable(iv.getContext(), R.mipmap.ic_qgj_sound_volume_set_dangerous));
                    break;
                case 8: // 防盗预警 居家
                    iv.setImageDrawable(ContextCompat.getDrawable(iv.getContext(), R.mipmap.ic_qgj_sound_volume_set_bj));
                    break;
                case 14: // 启动
                    iv.setImageDrawable(ContextCompat.getDrawable(iv.getContext(), R.mipmap.ic_qgj_sound_volume_set_start));
                    break;
                case 15: // 关闭
                    iv.setImageDrawable(ContextCompat.getDrawable(iv.getContext(), R.mipmap.ic_qgj_sound_volume_set_stop));
                    break;
                case 17: // 速度预警
                    iv.setImageDrawable(ContextCompat.getDrawable(iv.getContext(), R.mipmap.ic_qgj_sound_volume_set_speed));
                    break;
                case 201: // HELLO音
                    iv.setImageDrawable(ContextCompat.getDrawable(iv.getContext(), R.mipmap.ic_qgj_sound_volume_set_hello));
                    break;
                case 21: // 跌倒预警
                    iv.setImageDrawable(ContextCompat.getDrawable(iv.getContext(), R.mipmap.ic_qgj_sound_volume_set_fall));
                    break;
                default: // 其他
                    iv.setImageDrawable(ContextCompat.getDrawable(iv.getContext(), R.mipmap.ic_qgj_sound_volume_set_pther));
                    break;
            }
        } else {
            iv.setImageDrawable(ContextCompat.getDrawable(iv.getContext(), R.mipmap.ic_qgj_sound_volume_set_pther));
        }
    }

    /**
     * The image is shown only for modelType 8, and null hides it.
     */
    public static void setSoundEffectSetModelType(ImageView view, Integer modelType) {
        if (modelType == null) {
            view.setVisibility(View.GONE);
            return;
        } else if (modelType != 8) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }
}
