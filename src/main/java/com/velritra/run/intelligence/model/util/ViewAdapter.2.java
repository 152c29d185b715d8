package com.velritra.run.intelligence.model.util;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.model.home.mqtt.VelritraMqttUtil;
import com.yhd.circleprogress.CircleProgressView;

import org.greenrobot.eventbus.EventBus;

// View-binding helpers that set text, colors, backgrounds, icons and animations on views according
// to car, battery, Bluetooth and control-lock states.
public class ViewAdapter {

    public static void setProbingTitle(TextView view, String title) {
        // "false" maps to the normal state and "true" to the abnormal one. A title outside these
        // cases leaves the text and background unchanged, and null throws in the String switch.
        switch (title) {
            case "checking":
                view.setText(view.getContext().getString(R.string.tv_device_probing_state_checking));
                view.setBackgroundResource(R.drawable.shape_pro_probing);
                break;
            case "uncheck": // 未体检
                view.setText(view.getContext().getString(R.string.tv_device_probing_state_uncheck));
                view.setBackgroundResource(R.drawable.shape_pro_unpro);
                break;
            case "check_failed": // 体检失败
                view.setText(view.getContext().getString(R.string.tv_device_probing_state_check_failed));
                view.setBackgroundResource(R.drawable.shape_pro_unpro);
                break;
            case "false":
                view.setText(view.getContext().getString(R.string.tv_device_probing_state_normal));
                view.setBackgroundResource(R.drawable.shape_pro_normal);
                break;
            case "true":
                view.setText(view.getContext().getString(R.string.tv_device_probing_state_abnormal));
                view.setBackgroundResource(R.drawable.shape_pro_abnormal);
                break;
            case "check_timeout":
                view.setText(view.getContext().getString(R.string.tv_device_probing_state_check_timeout));
                view.setBackgroundResource(R.drawable.shape_pro_unpro);
                break;
            case "check_communication_abnormal":
                view.setText(view.getContext().getString(R.string.tv_device_probing_state_check_communication_abnormal));
                view.setBackgroundResource(R.drawable.shape_pro_unpro);
                break;
        }
    }

    public static void setProbingType(ImageView view, String title) {
        // 加载动画效果
        Animation animation = AnimationUtils.loadAnimation(VelritraApplication.getInstance(), R.anim.anim_circle_rotate);
        LinearInterpolator lin = new LinearInterpolator();//设置动画匀速运行
        animation.setInterpolator(lin);
        // A null title makes the String switch throw a NullPointerException.
        switch (title) {
            case "checking":
                view.setImageDrawable(view.getContext().getResources().getDrawable(R.mipmap.ic_pro_probind));
                view.startAnimation(animation);
                break;
            case "uncheck": // 未体检
            case "check_failed": // 体检失败
                // Every state except "checking" clears the animation, so the icon stops spinning
                // when probing ends. An unrecognised title does nothing, which leaves a running
                // rotation going.
                view.clearAnimation();
                view.setImageDrawable(view.getContext().getResources().getDrawable(R.mipmap.ic_pro_unpro));
                break;

            case "false":
                view.clearAnimation();
                view.setImageDrawable(view.getContext().getResources().getDrawable(R.mipmap.ic_pro_normal));
                break;
            case "true":
                view.clearAnimation();
                view.setImageDrawable(view.getContext().getResources().getDrawable(R.mipmap.ic_pro_abnormal));
                break;
            case "check_timeout":
            case "check_communication_abnormal":
                view.clearAnimation();
                view.setImageDrawable(view.getContext().getResources().getDrawable(R.mipmap.ic_pro_unpro));
                break;

        }
    }


    public static void setIntProgress(CircleProgressView circleProgressView, String progress) {
        if (progress != null && progress.length() > 0) {
            // The value is a percentage turned into a fraction, so "75" becomes 0.75. Null or
            // empty leaves the view as it is. A non-numeric string makes Float.valueOf throw.
            float f = Float.valueOf(progress) / 100;
            circleProgressView.setProgress(f);
        }
    }


    // 设备是否在线
    public static void setContorlGrageIsLine(TextView tvOwner, Integer deviceStatus, String isOnline) {
        if (deviceStatus == null) {
            return;
        }
        // Status 8 hides the label entirely. A null status returns early and leaves the view's
        // previous state in place.
        if (deviceStatus != 8) {
            tvOwner.setVisibility(View.VISIBLE);
            if (isOnline == "true" || "true".equals(isOnline)) {
                tvOwner.setText(tvOwner.getContext().getString(R.string.tv_home_car_online));
                tvOwner.setTextColor(ContextCompat.getColor(tvOwner.getContext(), R.color.c3dcb68));
                tvOwner.setBackgroundResource(R.drawable.control_my_garage_line_bg);
            } else {
                tvOwner.setText(tvOwner.getContext().getString(R.string.tv_home_car_outline));
                tvOwner.setTextColor(ContextCompat.getColor(tvOwner.getContext(), R.color.ca6aaae));
                tvOwner.setBackgroundResource(R.drawable.control_my_garage_unline_bg);
            }
        } else {
            tvOwner.setVisibility(View.GONE);
        }
    }

    // 是否为车主
    public static void setContorlGrageIsOwner(TextView tvOwner, String isOwner) {
        // The "true" flag selects the tv_relatives label with the unowner background. Anything
        // else, including null, selects the owner label.
        if (isOwner == "true" || "true".equals(isOwner)) {
            tvOwner.setText(tvOwner.getContext().getString(R.string.tv_relatives));
            tvOwner.setTextColor(ContextCompat.getColor(tvOwner.getContext(), R.color.c3f8af9));
            tvOwner.setBackgroundResource(R.drawable.control_my_garage_unowner_bg);
        } else {
            tvOwner.setText(tvOwner.getContext().getString(R.string.tv_car_owner));
            tvOwner.setTextColor(ContextCompat.getColor(tvOwner.getContext(), R.color.cf11c2c));
            tvOwner.setBackgroundResource(R.drawable.control_my_garage_owner_bg);
        }
    }

    // 是否为车主
    public static void setContorlGrageIVIsOwner(ImageView imageView, String isOwner) {
        // The "true" flag shows the friend icon, and any other value, including null, shows the
        // owner icon. This matches setContorlGrageIsOwner.
        if (isOwner == "true" || "true".equals(isOwner)) {
            // 根据id设置drawable
            Drawable drawable = ContextCompat.getDrawable(imageView.getContext(), R.mipmap.ic_my_garage_revision_friend);
            // 必须调用setBounds方法直接设置bounds
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            imageView.setImageDrawable(drawable);
        } else {
            // 根据id设置drawable
            Drawable drawable = ContextCompat.getDrawable(imageView.getContext(), R.mipmap.ic_my_garage_revision_owner);
            // 必须调用setBounds方法直接设置bounds
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            imageView.setImageDrawable(drawable);
        }
    }

    public static void setCarMileage(TextView tvMileage, boolean bind, String mileage) {
        // Unbound cars and a missing mileage both fall back to the unbind text.
        if (!bind || !StringUtils.isNotEmptyString(mileage)) {
            tvMileage.setText(tvMileage.getContext().getString(R.string.tv_home_car_unbind));
        } else {
            tvMileage.setText(mileage);
        }
    }

    public static void setBNickCarBNickName(TextView tv, boolean bind, String nickname) {
        if (bind) {
            if (!com.blankj.utilcode.util.StringUtils.isEmpty(nickname)) {
                tv.setText(nickname);
            } else {
                // A bound car with an empty nickname gets this fixed placeholder name. Unbound
                // cars show the unbind text instead.
                tv.setText("示例电动车");
            }
        } else {
            tv.setText(tv.getContext().getString(R.string.tv_home_car_unbind));
        }
    }

    public static void setCarLineState(TextView tv, boolean bind, String isOnLine, Integer deviceStatuses
            , Integer vehicleProductId, String statetel) {
        // statetel判断能否使用TBOX功能
        if (statetel == null) {
            return;
        }
        if (deviceStatuses == null) {
            if ("0".equals(statetel)) {
                tv.setVisibility(View.GONE);
                return;
            }
        }

        // Only reached with a non-null status once the null case above has hidden the view. The
        // listed statuses hide the label when there is no product id (null or 0). Every other
        // status always shows it.
        switch (deviceStatuses) {
            case 3:
            case 601:
            case 1601:
            case 1501:
            case 1701:
            case 7:
            case 8:
                if (vehicleProductId == null || vehicleProductId == 0) {
                    tv.setVisibility(View.GONE);
                } else {
                    tv.setVisibility(View.VISIBLE);
                    if (bind) {
                        // Only the exact string "true" counts as online. Null, empty or any other
                        // value shows offline.
                        if (!com.blankj.utilcode.util.StringUtils.isEmpty(isOnLine) && "true".equals(isOnLine)) {
                            tv.setText(tv.getContext().getString(R.string.tv_home_car_online));
                            tv.setBackgroundResource(R.drawable.shape_round_bg_online);
                        } else {
                            tv.setText(tv.getContext().getString(R.string.tv_home_car_outline));
                            tv.setBackgroundResource(R.drawable.shape_round_bg_offline);
                        }
                    } else {
                        tv.setText(tv.getContext().getString(R.string.tv_home_car_unbind));
                        tv.setBackgroundResource(R.drawable.shape_round_bg_offline);
                    }
                }
                break;
            default:
                tv.setVisibility(View.VISIBLE);
                if (bind) {
                    if (!com.blankj.utilcode.util.StringUtils.isEmpty(isOnLine) && "true".equals(isOnLine)) {
                        tv.setText(tv.getContext().getString(R.string.tv_home_car_online));
                        tv.setBackgroundResource(R.drawable.shape_round_bg_online);
                    } else {
                        tv.setText(tv.getContext().getString(R.string.tv_home_car_outline));
                        tv.setBackgroundResource(R.drawable.shape_round_bg_offline);
                    }
                } else {
                    tv.setText(tv.getContext().getString(R.string.tv_home_car_unbind));
                    tv.setBackgroundResource(R.drawable.shape_round_bg_offline);
                }

                break;
        }

    }

    public static void setBgCarLineState(ImageView iv, boolean bind, String isOnLine) {
        if (bind && !com.blankj.utilcode.util.StringUtils.isEmpty(isOnLine) && "true".equals(isOnLine)) {
            iv.setBackgroundResource(R.mipmap.iv_control_bg_unet);
        } else {
            iv.setBackgroundResource(R.mipmap.iv_control_bg_unet);
        }
    }

    public static void setCarElectricProgress(ProgressBar pb, boolean bind, String vehicleElectricity) {
        // Bound with a value uses the normal battery drawable. Otherwise the unbind drawable is
        // shown at 0 progress. The value must be a whole number, since parseInt rejects decimals
        // such as "85.5".
        if (bind && !com.blankj.utilcode.util.StringUtils.isEmpty(vehicleElectricity)) {
            pb.setProgressDrawable(VelritraApplication.getInstance().getResources().getDrawable(R.drawable.shape_rectangle_home_battery));
            pb.setProgress(Integer.parseInt(vehicleElectricity));
        } else {
            pb.setProgressDrawable(pb.getContext().getResources().getDrawable(R.drawable.shape_rectangle_home_battery_unbind));
            pb.setProgress(0);
        }
    }

    public static void setCarPowerProgress(ImageView iv, boolean bind, String vehicleElectricity) {
        if (bind && !com.blankj.utilcode.util.StringUtils.isEmpty(vehicleElectricity)) {
            int val = Integer.parseInt(vehicleElectricity);

            // Bands are inclusive and step by twenty above 19. For example, "45" falls in 40–59
            // and shows the 60 icon, and 80 or more shows the 100 icon. The string must parse as
            // an int, or parseInt throws.
            if (val >= 0 && val <= 9) {
                iv.setBackgroundResource(R.mipmap.ic_control_power_0);
            } else if (val >= 10 && val <= 19) {
                iv.setBackgroundResource(R.mipmap.ic_control_power_20);
            } else if (val >= 20 && val <= 39) {
                iv.setBackgroundResource(R.mipmap.ic_control_power_40);
            } else if (val >= 40 && val <= 59) {
                iv.setBackgroundResource(R.mipmap.ic_control_power_60);
            } else if (val >= 60 && val <= 79) {
                iv.setBackgroundResource(R.mipmap.ic_control_power_80);
            } else {
                iv.setBackgroundResource(R.mipmap.ic_control_power_100);
            }
        } else {
            iv.setBackgroundResource(R.mipmap.ic_control_power_0);
        }
    }

    public static void setCarPowerProgressBattery(ImageView iv, String vehicleElectricity) {

        if (!com.blankj.utilcode.util.StringUtils.isEmpty(vehicleElectricity)) {
            int val = Integer.parseInt(vehicleElectricity);

            // Upper bounds are inclusive. For example, 20 shows power20 but 21 shows power40, and
            // 0 or below always shows the empty icon. The string must parse as an int.
            if (val <= 0) {
                iv.setBackgroundResource(R.mipmap.ic_battery_info_power_0);
            } else if (val > 0 && val <= 20) {
                iv.setBackgroundResource(R.mipmap.ic_battery_info_power20);
            } else if (val > 20 && val <= 40) {
                iv.setBackgroundResource(R.mipmap.ic_battery_info_power40);
            } else if (val > 40 && val <= 60) {
                iv.setBackgroundResource(R.mipmap.ic_battery_info_power_60);
            } else if (val > 60 && val <= 80) {
                iv.setBackgroundResource(R.mipmap.ic_battery_info_power_80);
            } else {
                iv.setBackgroundResource(R.mipmap.ic_battery_info_power_100);
            }
        } else {
            iv.setBackgroundResource(R.mipmap.ic_battery_info_power_0);
        }
    }

    public static void setCarElectricBg(ImageView imb, boolean bind, String vehicleElectricity) {
        // A green frame appears only when bound and a reading is present. Otherwise the frame is
        // gray.
        if (bind && !com.blankj.utilcode.util.StringUtils.isEmpty(vehicleElectricity)) {
            imb.setBackgroundResource(R.drawable.shape_1dp_green_rect);
        } else {
            imb.setBackgroundResource(R.drawable.shape_1dp_gray_rect);
        }
    }

    public static void setCarElectricV(View view, boolean bind, String vehicleElectricity) {
        // The bar color follows the same rule as setCarElectricBg: green only when bound with a
        // reading.
        if (bind && !com.blankj.utilcode.util.StringUtils.isEmpty(vehicleElectricity)) {
            view.setBackgroundResource(R.color.c3dcb68);
        } else {
            view.setBackgroundResource(R.color.ca5a9ac);
        }
    }

    public static void setBatteryText(TextView tv, boolean bind, String batteryState) {
        // Like setCarMileage, the unbind text covers both an unbound car and an empty battery
        // state.
        if (!bind || !StringUtils.isNotEmptyString(batteryState)) {
            tv.setText(tv.getContext().getString(R.string.tv_home_car_unbind));
        } else {
            tv.setText(batteryState);
        }
    }

    public static void setControlBle(TextView tv, boolean bleSwitchStatus, boolean connectBleStatus) {
        // With Bluetooth switched off, the "no Bluetooth" text is shown regardless of
        // connectBleStatus.
        if (bleSwitchStatus) {
            if (connectBleStatus) {
                tv.setText(tv.getContext().getString(R.string.tv_home_ble_connected));
                tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.c1f1f1f));
            } else {
                tv.setText(tv.getContext().getString(R.string.tv_home_ble_unconnect_click));
                tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.c252525));
            }
        } else {
            tv.setText(tv.getContext().getString(R.string.tv_home_ble_no));
            tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.c252525));
        }
    }

    public static void setLLControlBle(LinearLayout ll, boolean bleSwitchStatus, boolean connectBleStatus, Integer bleManage) {
        if (bleManage == null) {
            return;
        }
        // Only management modes 1 and 2 show the Bluetooth panel. Other values hide it, and null
        // returns without touching the view.
        if (bleManage == 1 || bleManage == 2) {
            ll.setVisibility(View.VISIBLE);
            if (bleSwitchStatus) {
                if (connectBleStatus) {
                    ll.setBackgroundResource(R.mipmap.ic_control_ble_bg_connect);
                } else {
                    ll.setBackgroundResource(R.mipmap.ic_control_ble_bg_can_connect);
                }
            } else {
                ll.setBackgroundResource(R.mipmap.ic_control_ble_bg_un_connect);
            }
        } else {
            ll.setVisibility(View.GONE);
        }

    }


    public static void setIvControlBle(ImageView iv, boolean bleSwitchStatus, boolean connectBleStatus) {
        // connectBleStatus matters only while Bluetooth is switched on. When it is off, the
        // ic_ble_no icon always wins.
        if (bleSwitchStatus) {
            if (connectBleStatus) {
                // 根据id设置drawable
                Drawable drawable = ContextCompat.getDrawable(iv.getContext(), R.mipmap.ic_ble_black);
                // 必须调用setBounds方法直接设置bounds
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                iv.setImageDrawable(drawable);
            } else {
                // Returning false from both callbacks lets Glide still put the GIF into the view.
                // The request is bound to the application context rather than to the view's
                // screen.
                Glide.with(VelritraApplication.getInstance()).asGif().load(Integer.valueOf(R.drawable.ble_unconnect)).listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).into(iv);
            }
        } else {
            // 根据id设置drawable
            Drawable drawable = ContextCompat.getDrawable(iv.getContext(), R.mipmap.ic_ble_no);
            // 必须调用setBounds方法直接设置bounds
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            iv.setImageDrawable(drawable);
        }
    }

    public static void setFindStatus(ImageView iv, boolean bleConnectValue) {
        if (bleConnectValue) {
            // Same pattern as the Bluetooth GIF. The listener returns false so Glide keeps its
            // default handling and shows the animation.
            Glide.with(VelritraApplication.getInstance()).asGif().load(Integer.valueOf(R.drawable.find_connect)).listener(new RequestListener<GifDrawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            }).into(iv);
        } else {
            // 根据id设置drawable
            Drawable drawable = ContextCompat.getDrawable(iv.getContext(), R.mipmap.ic_control_find_unclick);
            // 必须调用setBounds方法直接设置bounds
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            iv.setImageDrawable(drawable);
        }
    }

    public static void setControlPtc(TextView tv, boolean bind, String ptcstate) {
        // Only state "1" on a bound car shows the lock text with the green dot. Everything else
        // shows unlock with the red dot.
        if (bind && "1".equals(ptcstate)) {
            tv.setText(tv.getContext().getString(R.string.tv_home_car_lock));
            tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.c474b57));
            // 根据id设置drawable
            Drawable drawable = ContextCompat.getDrawable(tv.getContext(), R.drawable.shape_round_line_green);
            // 必须调用setBounds方法直接设置bounds
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            // setCompoundDrawables draws with the drawable's current bounds, which is why they are
            // set from its intrinsic size first.
            tv.setCompoundDrawables(drawable, null, null, null);
        } else {
            tv.setText(tv.getContext().getString(R.string.tv_home_car_unlock));
            tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.ca6aaae));
            Drawable drawable = ContextCompat.getDrawable(tv.getContext(), R.drawable.shape_round_line_red);
            // 必须调用setBounds方法直接设置bounds
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tv.setCompoundDrawables(drawable, null, null, null);
        }
    }

    public static void setPtcLabel(TextView tv, boolean bind, String ptcstate) {
        Drawable drawable;
        if (bind && "1".equals(ptcstate)) {
            // State "1" shows the unlock label on the red background with icon_sf. Any other
            // state, or unbound, shows the lock label with icon_jf.
            tv.setText(tv.getContext().getString(R.string.tv_home_control_unlock));
            tv.setTextColor(tv.getResources().getColor(R.color.text_white_a5aaae_selector));
            tv.setBackgroundResource(R.drawable.corner_f11c2c_3_view);
            drawable = ContextCompat.getDrawable(tv.getContext(), R.mipmap.icon_sf);
        } else {
            tv.setText(tv.getContext().getString(R.string.tv_home_control_lock));
            tv.setTextColor(tv.getResources().getColor(R.color.text_474b57_a5aaae_selector));
            tv.setBackgroundResource(R.drawable.corner_white_3_view);
            drawable = ContextCompat.getDrawable(tv.getContext(), R.mipmap.icon_jf);
        }
        // The WithIntrinsicBounds variant sizes the drawable itself, so no setBounds call is
        // needed here, unlike setControlPtc.
        tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    public static void setPtcLabelIvLock(ImageView iv, boolean bind, String ptcstate) {
        if (bind) {
            if ("1".equals(ptcstate)) {

                // When bound, the image is left untouched and only a BaseEvent with code 104 is
                // posted. State "1" sends the lock command, anything else sends unlock. The
                // iv_control_lock_unclick image is set only when unbound.
                EventBus.getDefault().post(new BaseEvent(104, VelritraMqttUtil.MqttCmd.lock));

            } else {
                EventBus.getDefault().post(new BaseEvent(104, VelritraMqttUtil.MqttCmd.unlock));

            }
        } else {
            // 根据id设置drawable
            Drawable drawable = ContextCompat.getDrawable(iv.getContext(), R.mipmap.iv_control_lock_unclick);
            // 必须调用setBounds方法直接设置bounds
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            iv.setImageDrawable(drawable);
        }

    }


    public static void setPtcLabelLavLock(LottieAnimationView iv, boolean bind, String ptcstate) {
        if (bind && "1".equals(ptcstate)) {

            // The JSON's image assets are resolved under this folder. The folder name must match
            // the asset path used in setAnimation.
            iv.setImageAssetsFolder("anmim");
            iv.setAnimation("anmim/control_drw_lock.json");
            // A repeat count of 0 plays the lock or unlock animation once and stops on its last
            // frame.
            iv.setRepeatCount(0);
            iv.playAnimation();


        } else {
            iv.setImageAssetsFolder("anmim");
            iv.setAnimation("anmim/control_drw_unlock.json");
            iv.setRepeatCount(0);
            iv.playAnimation();
        }
    }
}
