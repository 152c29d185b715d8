package com.velritra.run.intelligence.model.util;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import com.velritra.run.intelligence.R;
import java.util.List;
import java.util.Objects;

/**
 * Static helpers that set a view's text, style, image, visibility or clickability from plain
 * values. They keep no state, and each call sets only the properties its branch touches.
 */
public class ViewAdapter {

    /**
     * Highlights the label only on an exact match: select 3 with status 4, select 2 with status 3,
     * or select 1 with status 1 or 2. setControlLimitPupBtTv uses ">=" instead, so the two can
     * disagree when the status passes the step. A null select or status throws on unboxing. An
     * unmatched select leaves the style and text untouched.
     */
    public static void setControlLimitPupTv(TextView tv, Integer select, Integer status) {
        switch (select) {
            case 3:
                switch (status) {
                    case 4:
                        tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.c1f1f1f));
                        // applyDimension with COMPLEX_UNIT_PX returns 13 unchanged, so the text
                        // ends up at 13sp; the display metrics have no effect here. The same holds
                        // for every size in this class.
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 13F, tv.getContext().getResources().getDisplayMetrics()));
                        tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        tv.setBackgroundResource(R.mipmap.iv_net_working_pup_msg_bg);
                        // Padding values are raw pixels, not dp.
                        tv.setPadding(15, 5, 16, 10);
                        break;
                    default:
                        tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.c807e89));
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 12F, tv.getContext().getResources().getDisplayMetrics()));
                        tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        // The non-highlighted branch clears the background and padding, so a label
                        // that was highlighted earlier loses its bubble when the status changes.
                        tv.setBackgroundResource(0);
                        tv.setPadding(0, 0, 0, 0);
                        break;
                }
                break;
            case 2:
                switch (status) {
                    case 3:
                        tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.c1f1f1f));
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 13F, tv.getContext().getResources().getDisplayMetrics()));
                        tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        tv.setBackgroundResource(R.mipmap.iv_net_working_pup_msg_bg);
                        tv.setPadding(15, 5, 16, 10);
                        break;
                    default:
                        tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.c807e89));
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 12F, tv.getContext().getResources().getDisplayMetrics()));
                        tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        tv.setBackgroundResource(0);
                        tv.setPadding(0, 0, 0, 0);
                        break;
                }
                break;
            case 1:
                switch (status) {
                    case 1:
                    case 2:
                        tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.c1f1f1f));
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 13F, tv.getContext().getResources().getDisplayMetrics()));
                        tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        tv.setBackgroundResource(R.mipmap.iv_net_working_pup_msg_bg);
                        tv.setPadding(15, 5, 16, 10);
                        break;
                    default:
                        tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.c807e89));
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 12F, tv.getContext().getResources().getDisplayMetrics()));
                        tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        tv.setBackgroundResource(0);
                        tv.setPadding(0, 0, 0, 0);
                        break;
                }
                break;
        }
        switch (select) {
            case 3:
                tv.setText("激活");
                break;
            case 2:
                tv.setText("查询模式");
                break;
            case 1:
                tv.setText("上电状态");
                break;
        }
    }


    /**
     * Same styling rules as setControlLimitPupTv; only the label for select 3 differs.
     */
    public static void setControlBatteryPupTv(TextView tv, Integer select, Integer status) {
        switch (select) {
            case 3:
                switch (status) {
                    case 4:
                        tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.c1f1f1f));
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 13F, tv.getContext().getResources().getDisplayMetrics()));
                        tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        tv.setBackgroundResource(R.mipmap.iv_net_working_pup_msg_bg);
                        tv.setPadding(15, 5, 16, 10);
                        break;
                    default:
                        tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.c807e89));
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 12F, tv.getContext().getResources().getDisplayMetrics()));
                        tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        tv.setBackgroundResource(0);
                        tv.setPadding(0, 0, 0, 0);
                        break;
                }
                break;
            case 2:
                switch (status) {
                    case 3:
                        tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.c1f1f1f));
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 13F, tv.getContext().getResources().getDisplayMetrics()));
                        tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        tv.setBackgroundResource(R.mipmap.iv_net_working_pup_msg_bg);
                        tv.setPadding(15, 5, 16, 10);
                        break;
                    default:
                        tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.c807e89));
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 12F, tv.getContext().getResources().getDisplayMetrics()));
                        tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        tv.setBackgroundResource(0);
                        tv.setPadding(0, 0, 0, 0);
                        break;
                }
                break;
            case 1:
                switch (status) {
                    case 1:
                    case 2:
                        tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.c1f1f1f));
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 13F, tv.getContext().getResources().getDisplayMetrics()));
                        tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        tv.setBackgroundResource(R.mipmap.iv_net_working_pup_msg_bg);
                        tv.setPadding(15, 5, 16, 10);
                        break;
                    default:
                        tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.c807e89));
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 12F, tv.getContext().getResources().getDisplayMetrics()));
                        tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        tv.setBackgroundResource(0);
                        tv.setPadding(0, 0, 0, 0);
                        break;
                }
                break;
        }
        switch (select) {
            case 3:
                tv.setText("校准");
                break;
            case 2:
                tv.setText("查询模式");
                break;
            case 1:
                tv.setText("上电状态");
                break;
        }
    }

    // The button is highlighted once the status has reached the step of the selected mode.
    public static void setControlLimitPupBtTv(TextView tv, Integer select, Integer status) {
        // A null status throws on unboxing when select is 1, 2 or 3. Any other select leaves the
        // background untouched.
        switch (select) {
            case 3:
                if (status >= 4) {
                    tv.setBackgroundResource(R.drawable.bg_pup_net_working_t);
                } else {
                    tv.setBackgroundResource(R.drawable.bg_pup_net_working_f);
                }
                break;
            case 2:
                if (status >= 3) {
                    tv.setBackgroundResource(R.drawable.bg_pup_net_working_t);
                } else {
                    tv.setBackgroundResource(R.drawable.bg_pup_net_working_f);
                }
                break;
            case 1:
                if (status >= 1) {
                    tv.setBackgroundResource(R.drawable.bg_pup_net_working_t);
                } else {
                    tv.setBackgroundResource(R.drawable.bg_pup_net_working_f);
                }
                break;
        }
    }

    /**
     * Selected shows white text on the checked shape; unselected shows grey text on the unchecked
     * shape. A null flag throws on unboxing.
     */
    public static void setChannelUnderstandSelected(TextView tv, Boolean areaCheck) {
        if (areaCheck) {
            tv.setBackgroundResource(R.drawable.shape_info_perfect_next_check_v2);
            tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.white));
        } else {
            tv.setBackgroundResource(R.drawable.shape_info_perfect_next_uncheck);
            tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.c807e89));
        }
    }

    /**
     * Uses the "_v2" unchecked shape, unlike setChannelUnderstandSelected.
     */
    public static void setChannelUnderstandSelectedV3(ConstraintLayout cl, Boolean areaCheck) {
        if (areaCheck) {
            cl.setBackgroundResource(R.drawable.shape_info_perfect_next_check_v2);
        } else {
            cl.setBackgroundResource(R.drawable.shape_info_perfect_next_uncheck_v2);
        }
    }

    public static void setChannelUnderstandSelectedV3Tv(TextView tv, Boolean areaCheck) {
        if (areaCheck) {
            tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.white));
            // Passing null as the typeface keeps the default family and changes only the style.
            tv.setTypeface(null, Typeface.BOLD);
        } else {
            tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.c1f1f1f));
            tv.setTypeface(null, Typeface.NORMAL);
        }
    }

    /**
     * Channels 1 to 16 each have their own icon. Zero, negative values and anything above 16 fall
     * back to the "more" icon. A null channel throws on unboxing.
     */
    public static void setChannelUnderstandSelectedV3Iv(ImageView iv, Integer channel) {
        Drawable drawable;
        switch (channel) {
            case 1:
                drawable = ContextCompat.getDrawable(iv.getContext(), R.mipmap.ic_perfect_channel_1);
                break;
            case 2:
                drawable = ContextCompat.getDrawable(iv.getContext(), R.mipmap.ic_perfect_channel_2);
                break;
            case 3:
                drawable = ContextCompat.getDrawable(iv.getContext(), R.mipmap.ic_perfect_channel_3);
                break;
            case 4:
                drawable = ContextCompat.getDrawable(iv.getContext(), R.mipmap.ic_perfect_channel_4);
                break;
            case 5:
                drawable = ContextCompat.getDrawable(iv.getContext(), R.mipmap.ic_perfect_channel_5);
                break;
            case 6:
                drawable = ContextCompat.getDrawable(iv.getContext(), R.mipmap.ic_perfect_channel_6);
                break;
            case 7:
                drawable = ContextCompat.getDrawable(iv.getContext(), R.mipmap.ic_perfect_channel_7);
                break;
            case 8:
                drawable = ContextCompat.getDrawable(iv.getContext(), R.mipmap.ic_perfect_channel_8);
                break;
            case 9:
                drawable = ContextCompat.getDrawable(iv.getContext(), R.mipmap.ic_perfect_channel_9);
                break;
            case 10:
                drawable = ContextCompat.getDrawable(iv.getContext(), R.mipmap.ic_perfect_channel_10);
                break;
            case 11:
                drawable = ContextCompat.getDrawable(iv.getContext(), R.mipmap.ic_perfect_channel_11);
                break;
            case 12:
                drawable = ContextCompat.getDrawable(iv.getContext(), R.mipmap.ic_perfect_channel_12);
                break;
            case 13:
                drawable = ContextCompat.getDrawable(iv.getContext(), R.mipmap.ic_perfect_channel_13);
                break;
            case 14:
                drawable = ContextCompat.getDrawable(iv.getContext(), R.mipmap.ic_perfect_channel_14);
                break;
            case 15:
                drawable = ContextCompat.getDrawable(iv.getContext(), R.mipmap.ic_perfect_channel_15);
                break;
            case 16:
                drawable = ContextCompat.getDrawable(iv.getContext(), R.mipmap.ic_perfect_channel_16);
                break;
            default:
                drawable = ContextCompat.getDrawable(iv.getContext(), R.mipmap.ic_perfect_channel_more);
                break;
        }
        iv.setImageDrawable(drawable);
    }


    // Masks the middle four digits of an 11-digit phone number.
    public static void setTvPhoneHide(TextView tv, String phone) {
        if (phone != null && phone.length() == 11) {
            // For example, "13812345678" becomes "138****5678". Any other length, including null,
            // is passed through unmasked.
            String msg = phone.substring(0, 3) + "****" + phone.substring(7, 11);
            tv.setText(msg);
        } else {
            tv.setText(phone);
        }
    }

    /**
     * Becomes non-clickable once 2 or more are selected. A null count throws on unboxing.
     */
    public static void setControlLimitCL(ConstraintLayout cl, Integer selectSize) {
        if (selectSize >= 2) {
            cl.setClickable(false);
        } else {
            cl.setClickable(true);
        }
    }

    /**
     * Uses the same threshold of 2 as setControlLimitCL, so the icon greys out exactly when the
     * view stops being clickable.
     */
    public static void setControlLimitIV(ImageView iv, Integer selectSize) {
        if (selectSize >= 2) {
            iv.setImageDrawable(ContextCompat.getDrawable(iv.getContext(), R.mipmap.ic_set_control_limit_false));
        } else {
            iv.setImageDrawable(ContextCompat.getDrawable(iv.getContext(), R.mipmap.ic_set_control_limit_true));
        }
    }

    /**
     * The label shows the raw count over a fixed 2, so 1 gives "（1/2）" and 3 gives "（3/2）". The
     * greyed style starts at 2, the same threshold as setControlLimitCL and setControlLimitIV.
     */
    public static void setControlLimitTV(TextView tv, Integer selectSize) {
        tv.setText("更换激活控制器（" + selectSize + "/2）");
        if (selectSize >= 2) {
            tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.cc9cacc));
            Drawable drawable = ContextCompat.getDrawable(tv.getContext(), R.mipmap.ic_select_rihgt_false);
            // setCompoundDrawables does not size the drawable itself; without these bounds it
            // would draw with empty bounds.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tv.setCompoundDrawables(null, null, drawable, null);
            tv.setCompoundDrawablePadding(10);
        } else {
            tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.c1f1f1f));
            Drawable drawable = ContextCompat.getDrawable(tv.getContext(), R.mipmap.ic_select_rihgt);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tv.setCompoundDrawables(null, null, drawable, null);
            tv.setCompoundDrawablePadding(10);
        }
    }

    // Visible when the value is unknown or equals 8, hidden otherwise.
    public static void setQgjSettingChangeGpsVis(ConstraintLayout cl, Integer gps) {
        // The null check must come first, because "gps == 8" unboxes and would throw on null.
        if (gps != null) {
            if (gps == 8) {
                cl.setVisibility(View.VISIBLE);
            } else {
                cl.setVisibility(View.GONE);
            }
        } else {
            cl.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Hidden when bleLoginLevel is true. A null Boolean throws on unboxing.
     */
    public static void setBleLoginViewVis(View bleLoginV, Boolean bleLoginLevel) {
        if (bleLoginLevel) {
            bleLoginV.setVisibility(View.GONE);
        } else {
            bleLoginV.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null bleState throws on unboxing; any value other than 1 shows the view.
     */
    public static void setCarSettingControlLimitCheckViewVis(View view, Integer bleState) {
        if (bleState == 1) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }


    /**
     * A gpsStateLevel of 1 hides the view whatever bleLoginLevel is, and bleLoginLevel is read
     * only otherwise. A null gpsStateLevel throws on unboxing.
     */
    public static void setBleLoginViewVisWithGps(View bleLoginV, Boolean bleLoginLevel, Integer gpsStateLevel) {
        if (gpsStateLevel == 1) {
            bleLoginV.setVisibility(View.GONE);
        } else {
            if (bleLoginLevel) {
                bleLoginV.setVisibility(View.GONE);
            } else {
                bleLoginV.setVisibility(View.VISIBLE);
            }
        }
    }

    // Shows the unread count, capped at "99", and hides the badge when there is none.
    public static void setCircleMsgNumber(TextView tv, String number) {
        // The raw string is displayed, not the parsed number, so "05" shows as "05". Text that is
        // not an integer, or that overflows int, throws NumberFormatException. Examples: "0" and
        // "-3" hide the badge, "42" shows "42", "150" shows "99".
        if (StringUtils.isEmptyString(number)) {
            tv.setVisibility(View.GONE);
        }else if (Integer.parseInt(number) <= 0) {
            tv.setVisibility(View.GONE);
        } else if (Integer.parseInt(number) > 0 && Integer.parseInt(number) <= 99) {
            tv.setText(number);
            // Visibility is set again here because an earlier call may have hidden the badge.
            tv.setVisibility(View.VISIBLE);
        } else {
            tv.setText("99");
            tv.setVisibility(View.VISIBLE);
        }
    }


    public static void setInfoNextSubmit(TextView tv, String useValue, List<String> followSelect) {
        LogUtil.i("app—", "--------------------------------- setInfoNextSubmit.useValue:" + useValue);
        LogUtil.i("app—", "--------------------------------- setInfoNextSubmit.followSelect:" + followSelect);
        // Enabled only with a non-empty useValue and at least one follow selection; a null list
        // counts as none.
        if (StringUtils.isNotEmptyString(useValue) && (followSelect != null && followSelect.size() > 0)) {
            tv.setBackgroundResource(R.drawable.shape_info_perfect_next_check_v2);
            // Clickability is set together with the background so the look and the behaviour never
            // disagree.
            tv.setClickable(true);
        } else {
            tv.setBackgroundResource(R.drawable.shape_info_perfect_next_uncheck);
            tv.setClickable(false);
        }

    }

    /**
     * A null isOk throws on unboxing.
     */
    public static void setInfoEndSubmit(TextView tv, Boolean isOk) {
        if (isOk) {
            tv.setBackgroundResource(R.drawable.shape_info_perfect_next_check_v2);
            tv.setClickable(true);
        } else {
            tv.setBackgroundResource(R.drawable.shape_info_perfect_next_uncheck);
            tv.setClickable(false);
        }
    }


    /**
     * Does nothing unless showType and clickable are both non-null. After that check, a null
     * control throws on unboxing. A control other than 1 or 2 leaves the view unchanged. Note that
     * clickable true selects the "_un" icon and the lighter colour.
     */
    public static void setQuickEditBtn(TextView tv, Integer showType, Boolean clickable, Integer control) {
        if (showType != null && clickable != null) {
            // Control 1 uses the sound icons and control 2 the share icons.
            if (control == 1) {
                if (clickable) {
                    tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.cb8b7c0));
                    Drawable drawable = ContextCompat.getDrawable(tv.getContext(), R.mipmap.ic_control_quick_sound_un);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    tv.setCompoundDrawables(drawable, null, null, null);
                } else {
                    // Only these showType values restyle the view; any other value keeps whatever
                    // colour and icon it had before.
                    switch (showType) {
                        case 1:
                        case 2:
                            tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.cb8b7c0));
                            Drawable drawableFalse = ContextCompat.getDrawable(tv.getContext(), R.mipmap.ic_control_quick_sound_un);
                            drawableFalse.setBounds(0, 0, drawableFalse.getIntrinsicWidth(), drawableFalse.getIntrinsicHeight());
                            tv.setCompoundDrawables(drawableFalse, null, null, null);
                            break;
                        case 3:
                        case 7:
                        case 8:
                        case 10:
                        case 14:
                        case 283:
                            tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.c807e89));
                            Drawable drawableTrue = ContextCompat.getDrawable(tv.getContext(), R.mipmap.ic_control_quick_sound);
                            drawableTrue.setBounds(0, 0, drawableTrue.getIntrinsicWidth(), drawableTrue.getIntrinsicHeight());
                            tv.setCompoundDrawables(drawableTrue, null, null, null);
                            break;
                    }
                }
            } else if (control == 2) {
                if (clickable) {
                    tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.cb8b7c0));
                    Drawable drawable = ContextCompat.getDrawable(tv.getContext(), R.mipmap.ic_control_quick_share_un);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    tv.setCompoundDrawables(drawable, null, null, null);
                } else {
                    tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.c807e89));
                    Drawable drawableTrue = ContextCompat.getDrawable(tv.getContext(), R.mipmap.ic_control_quick_share);
                    drawableTrue.setBounds(0, 0, drawableTrue.getIntrinsicWidth(), drawableTrue.getIntrinsicHeight());
                    tv.setCompoundDrawables(drawableTrue, null, null, null);
                }
            }
        }
    }


    public static void setQuickEditBtnABg(ConstraintLayout cl, Integer select, Integer position) {
        // Objects.equals compares values, so two Integers above 127 still match where "==" could
        // compare references. Two nulls count as selected; a single null does not.
        if (Objects.equals(select, position)) {
            cl.setBackgroundResource(R.drawable.shape_quick_edit_select);
        } else {
            cl.setBackgroundResource(R.drawable.shape_quick_edit_normal);
        }
    }

    public static void setQuickEditBtnAIv(ImageView iv, Integer select, Integer position) {
        // Uses the same match rule as setQuickEditBtnABg, so the marker and the highlighted
        // background always agree.
        if (Objects.equals(select, position)) {
            iv.setVisibility(View.VISIBLE);
        } else {
            iv.setVisibility(View.GONE);
        }
    }

    /**
     * showType 1 to 4 get their own labels; anything else shows the generic label. A null showType
     * throws on unboxing.
     */
    public static void setQuickEditControlQuickEditATv(TextView tv, Integer showType) {
        switch (showType) {
            case 1:
                tv.setText("声音设置");
                break;
            case 2:
                tv.setText("分享用车");
                break;
            case 3:
                tv.setText("操作手册");
                break;
            case 4:
                tv.setText("常见问题");
                break;
            default:
                tv.setText("快捷功能");
                break;
        }
    }


}
