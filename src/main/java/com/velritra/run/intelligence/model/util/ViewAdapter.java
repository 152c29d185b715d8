package com.velritra.run.intelligence.model.util;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;
import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;

public class ViewAdapter {

    public static void setImage(ImageView imageView, BitmapDrawable bitmapDrawable) {
        imageView.setImageDrawable(bitmapDrawable);
    }

    /**
     * When isLooading is true, nothing is changed and playback is not started.
     */
    public static void setVideoViewVisibility(VideoView view,boolean isLooading){
        if (isLooading){
            return;
        }
        view.setVideoURI(Uri.parse("android.resource://com.velritra.run.intelligence/2131755028"));
        view.start();
        // Looping is set in onPrepared because VideoView hands out its MediaPlayer only once
        // preparation has finished.
        view.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(true);
            }
        });
        view.start();
    }

    public static void setVideoView(VideoView view, String url) {
        view.setVideoURI(Uri.parse("android.resource://com.velritra.run.intelligence/2131755028"));
        view.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(true);
            }
        });
        view.start();
    }

    public static void setViewClick(TextView textView, String phoneNumber, boolean isCheck) {
        // Only the length is checked, not that the characters are digits, so "1381234567" (10
        // characters) stays disabled.
        if (phoneNumber != null && phoneNumber.length() == 11 && isCheck) {
            textView.setBackgroundResource(R.drawable.shape_login_bt_checked);
            textView.setClickable(true);
        } else {
            textView.setBackgroundResource(R.drawable.shape_login_bt_unchecked);
            textView.setClickable(false);
        }
    }

    public static void setJointText(TextView textView, String phoneNumber) {
        // Emptiness here is whatever StringUtils.isEmptyString reports.
        if (!StringUtils.isEmptyString(phoneNumber)) {
            // Any length other than 11 is passed into the error string's format argument as typed.
            if (phoneNumber.length() != 11) {
                textView.setText(String.format(textView.getContext().getString(R.string.tv_curr_phone_num_error), phoneNumber));
            } else {
                // Groups an 11-character number as 3-4-4, for example "13812345678" becomes "138
                // 1234 5678".
                String formatted = phoneNumber.substring(0, 3) + " " + phoneNumber.substring(3, 7) + " " + phoneNumber.substring(7);
                textView.setText(textView.getContext().getString(R.string.tv_code_has_send_phone) + formatted);
            }
        } else {
            textView.setText(textView.getContext().getString(R.string.tv_curr_phone_should_no_empty));
        }
    }

    /**
     * Any non-empty carID enables the button; its length and content are not checked.
     */
    public static void setImei(TextView textView, String carID) {
        if (carID != null && carID.length() > 0) {
            textView.setBackgroundResource(R.drawable.shape_login_bt_checked);
            textView.setClickable(true);
        } else {
            textView.setBackgroundResource(R.drawable.shape_login_bt_unchecked);
            textView.setClickable(false);
        }
    }

    /**
     * setVideoImageDisplayType and TOOL_BAR_EXIST are static, so they change every JZVideoPlayer
     * in the process, not just this one. They are set before setUp so this player is built with
     * them.
     */
    public static void setPlayVideo(JZVideoPlayerStandard jzVideoPlayerStandard, String videoUrl) {
        JZVideoPlayer.setVideoImageDisplayType(1);
        JZVideoPlayerStandard.TOOL_BAR_EXIST = false;
        jzVideoPlayerStandard.thumbImageView.setImageResource(R.drawable.ic_bind_help_bg);
        jzVideoPlayerStandard.setUp(videoUrl, 1, "绑车教程");
    }

    /**
     * year, weight and height must not be null, since comparing them with 0 unboxes them. Any
     * non-zero value passes, including negatives. Every string must have at least one character.
     */
    public static void setUserInfoNextViewClick(TextView textView, String head, String name, String sex, Integer year, Integer weight, Integer height) {
        if (head != null && head.length() >= 1 &&
                name != null && name.length() >= 1 &&
                sex != null && sex.length() >= 1 &&
                year != 0 &&
                weight != 0 &&
                height != 0) {
            textView.setBackgroundResource(R.drawable.shape_info_perfect_next_check_v2);
            textView.setClickable(true);
        } else {
            textView.setBackgroundResource(R.drawable.shape_info_perfect_next_uncheck);
            textView.setClickable(false);
        }
    }

    public static void setNetInamge(ImageView imageView, String imageUrl) {
        // One drawable serves the loading, empty-URI and failure states. resetViewBeforeLoading
        // clears a reused view so it does not show the previous image while loading.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.ic_user_info_header)
                .showImageForEmptyUri(R.mipmap.ic_user_info_header)
                .showImageOnFail(R.mipmap.ic_user_info_header)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .cacheInMemory(true).cacheOnDisk(true)
                .considerExifParams(true)
                .resetViewBeforeLoading(true)
                .build();
        ImageLoader.getInstance().displayImage(imageUrl, imageView, options);
    }

    public static void setGlideNetImage(ImageView imageView, String imageUrl) {
        // Glide is bound to the application context, so the request follows the application's
        // lifecycle rather than the screen's, and is not cancelled when the screen closes.
        Glide.with(VelritraApplication.getInstance()).load(imageUrl).placeholder(R.mipmap.ic_header_icon).dontAnimate()
                .error(R.mipmap.ic_header_icon).centerCrop().into(imageView);
    }

    public static void setGlideNetPhoto(ImageView imageView, String urlImage) {
        Glide.with(VelritraApplication.getInstance()).load(urlImage).placeholder(R.mipmap.default_photo_display_bg).dontAnimate()
                .error(R.mipmap.default_photo_display_bg).centerCrop().into(imageView);
    }


    /**
     * flag must not be null. Only 1 loads netUrl; any other value loads the local Uri.
     */
    public static void setFeedBackImg(ImageView imageView, String netUrl, Uri localUrl, Integer flag) {
        if (flag == 1) {
            Glide.with(VelritraApplication.getInstance()).load(netUrl).placeholder(R.mipmap.default_photo_display_bg).dontAnimate()
                    .error(R.mipmap.default_photo_display_bg).centerCrop().into(imageView);
        } else {
            Glide.with(VelritraApplication.getInstance()).load(localUrl).placeholder(R.mipmap.default_photo_display_bg).dontAnimate()
                    .error(R.mipmap.default_photo_display_bg).centerCrop().into(imageView);
        }
    }


    public static void setNetEVBike(ImageView imageView, String url) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.iv_control_evbike)
                .showImageForEmptyUri(R.drawable.iv_control_evbike)
                .showImageOnFail(R.drawable.iv_control_evbike)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .cacheInMemory(true).cacheOnDisk(true)
                .considerExifParams(true)
                .resetViewBeforeLoading(true)
                .build();
        ImageLoader.getInstance().displayImage(url, imageView, options);
    }

    public static void setNetGlideEVBike(ImageView imageView, String url) {
        Glide.with(VelritraApplication.getInstance()).load(url).placeholder(R.drawable.iv_control_evbike).dontAnimate()
                .error(R.drawable.iv_control_evbike).fitCenter().into(imageView);
    }

    public static void setNetGlideEVBike1(ImageView imageView, String url) {
        Glide.with(VelritraApplication.getInstance()).load(url).placeholder(R.drawable.iv_control_evbike).dontAnimate()
                .error(R.drawable.iv_control_evbike).fitCenter().into(imageView);
    }

    public static void setNetSplashImg(ImageView imageView, String url) {
        // An empty url leaves the view as it was; no placeholder is shown.
        if (StringUtils.isNotEmptyString(url)) {
            Glide.with(VelritraApplication.getInstance()).load(url).placeholder(R.mipmap.iv_splash_net_erro).dontAnimate()
                    .error(R.mipmap.iv_splash_net_erro).centerCrop().into(imageView);
        }
    }

    public static void setNetSplashImgBottom(ImageView imageView, String url) {
        if (StringUtils.isNotEmptyString(url)) {
            Glide.with(VelritraApplication.getInstance()).load(url).placeholder(R.mipmap.splash_publicize).dontAnimate()
                    .error(R.mipmap.splash_publicize).centerCrop().into(imageView);
        }
    }

    /**
     * GONE rather than INVISIBLE, so a hidden view takes no layout space.
     */
    public static void setIsVisible(View view, boolean isVisible) {
        if (isVisible) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Any non-empty carId enables the button.
     */
    public static void setCarId(TextView textView, String carId) {
        if (carId != null && carId.length() >= 1) {
            textView.setBackgroundResource(R.drawable.shape_login_bt_checked);
            textView.setClickable(true);
        } else {
            textView.setBackgroundResource(R.drawable.shape_login_bt_unchecked);
            textView.setClickable(false);
        }
    }

    public static void setLine(TextView textView, boolean isLine) {
        if (isLine) {
            textView.setText(textView.getContext().getString(R.string.tv_home_car_online));
            textView.setBackgroundResource(R.drawable.shape_round_green);
        } else {
            textView.setText(textView.getContext().getString(R.string.tv_home_car_outline));
            textView.setBackgroundResource(R.drawable.shape_round_gray);
        }
    }

    public static void setBle(TextView textView, boolean isBleConnect) {
        if (isBleConnect) {
            textView.setText(textView.getContext().getString(R.string.tv_home_ble_connected));
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.c474b57));
            Drawable drawable = ContextCompat.getDrawable(textView.getContext(), R.mipmap.ic_control_ble_clint);
            // setCompoundDrawables draws using the drawable's own bounds. Without setBounds the
            // icon would have zero size and not appear.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
            textView.setBackgroundResource(R.drawable.shape_round_white);
        } else {
            textView.setText(textView.getContext().getString(R.string.tv_home_ble_unconnect));
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.ca6aaae));
            Drawable drawable = ContextCompat.getDrawable(textView.getContext(), R.mipmap.ic_control_ble_unclint);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
        }
    }

    public static void setPtc(TextView textView, boolean isLock) {
        if (isLock) {
            textView.setText(textView.getContext().getString(R.string.tv_home_control_lock));
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.c474b57));
            // The bounds must be set before setCompoundDrawables for the same reason as in setBle.
            Drawable drawable = ContextCompat.getDrawable(textView.getContext(), R.mipmap.ic_control_protect_pct);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
            textView.setBackgroundResource(R.drawable.shape_round_white);
        } else {
            textView.setText(textView.getContext().getString(R.string.tv_home_control_unlock));
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.ca6aaae));
            Drawable drawable = ContextCompat.getDrawable(textView.getContext(), R.mipmap.ic_control_protect_unpct);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * GONE rather than INVISIBLE, so a hidden view takes no layout space.
     */
    public static void setVisibility(View view, boolean isAdapterVisibility) {
        if (isAdapterVisibility) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * modeState must not be null, since it is unboxed for the comparison. Values other than 1 or 2
     * leave the view untouched. In mode 1 a connected server (connectServer 1) shows the view; in
     * mode 2 the same state hides it and any other state shows a fixed hint.
     */
    public static void setMineVisibility(TextView textView, boolean isBleConnect, Integer serverCarVersion, Integer connectServer, Integer modeState) {
        if (modeState == 1) {
            // Switching on a null Integer throws NullPointerException, so null is handled before
            // the switch.
            if (serverCarVersion == null) {
                textView.setVisibility(View.GONE);
                return;
            }
            if (isBleConnect) {
                // Versions not listed in the cases fall through the switch and keep whatever
                // visibility the view already had.
                switch (serverCarVersion) {
                    case 1:
                    case 2:
                        textView.setVisibility(View.GONE);
                        break;
                    case 3:
                    case 7:
                    case 8:
                    case 10:
                    case 14:
                    case 283:
                    case 601:
                        if (connectServer != null && connectServer == 1) {
                            textView.setVisibility(View.VISIBLE);
                        } else {
                            textView.setVisibility(View.GONE);
                        }
                        break;
                }
            } else {
                textView.setVisibility(View.GONE);
            }

        } else if (modeState == 2) {
            if (serverCarVersion == null) {
                textView.setVisibility(View.VISIBLE);
                textView.setText("绑车后去骑行吧");
                return;
            }
            if (isBleConnect) {
                switch (serverCarVersion) {
                    case 1:
                    case 2:
                        textView.setVisibility(View.GONE);
                        break;
                    case 3:
                    case 7:
                    case 8:
                    case 10:
                    case 14:
                    case 283:
                    case 601:
                        if (connectServer != null && connectServer == 1) {
                            textView.setVisibility(View.GONE);
                        } else {
                            textView.setVisibility(View.VISIBLE);
                            textView.setText("蓝牙通讯无法获取骑行信息");
                        }
                        break;
                }
            } else {
                textView.setVisibility(View.VISIBLE);
                textView.setText("绑车后去骑行吧");
            }
        }
    }

    /**
     * A null calPowerMileage returns before the switch, which would otherwise throw on unboxing.
     * Values not listed, such as 283, leave the view's visibility unchanged.
     */
    public static void setMineC2Vis(View view, Integer calPowerMileage, Integer calTotalMilea) {
        if (calPowerMileage == null) {
            return;
        }
        switch (calPowerMileage) {
            case 1:
            case 2:
                view.setVisibility(View.VISIBLE);
                break;
            case 3:
            case 7:
            case 8:
            case 10:
            case 14:
            case 601:
                if (calTotalMilea != null && calTotalMilea == 1) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
                break;
        }
    }


    /**
     * Either flag being true hides the view; it is shown only when both are false.
     */
    public static void setVisibility(View view, boolean isAdapterVisibility, boolean isIMEI) {
        if (isAdapterVisibility || isIMEI) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * openWifi must not be null, because the negation unboxes it. carPower 8 hides the view and
     * returns before any text is set.
     */
    public static void setMineIsLine(TextView textView, Integer carPower, String isLine, Boolean openWifi) {
        if (!openWifi) {
            textView.setVisibility(View.GONE);
            return;
        }
        if (carPower == null) {
            textView.setVisibility(View.GONE);
            return;
        }
        if (carPower != 8) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
            return;
        }
        // Only the exact, case-sensitive string "true" counts as online; null or any other text
        // shows the offline state.
        if (!"true".equals(isLine)) {
            textView.setText(textView.getContext().getString(R.string.tv_home_car_outline));
            textView.setTextColor(Color.parseColor("#000000"));
            textView.setBackgroundResource(R.mipmap.ic_home_mine_offline_bg);
        } else {
            textView.setText(textView.getContext().getString(R.string.tv_home_car_online));
            textView.setBackgroundResource(R.mipmap.ic_home_mine_online_bg);
        }
    }

    public static void setMineModeTypeLine(TextView textView, Integer modeType, Boolean openWifi) {
        // openWifi must not be null. Only modeType 8 hides the view.
        if (!openWifi) {
            textView.setVisibility(View.GONE);
            return;
        }
        if (modeType == null) {
            textView.setVisibility(View.GONE);
            return;
        }
        if (modeType != 8) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    public static void setServiceFollow(TextView textView, Integer modeType, Boolean openWifi) {
        // Unlike the neighbouring methods, this one shows the view only for modeType 1.
        if (!openWifi) {
            textView.setVisibility(View.GONE);
            return;
        }
        if (modeType == null) {
            textView.setVisibility(View.GONE);
            return;
        }
        if (modeType != 1) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * modeState must not be null, because comparing the Integer with 1 unboxes it. The two
     * branches are mirror images: for the same inputs, mode 1 hides the layout where mode 2 shows
     * it. For example, carPower 8 with isLine 1 gives GONE in mode 1 and VISIBLE in mode 2, while
     * carPower 8 with isLine null gives VISIBLE in mode 1. Any other modeState leaves the layout
     * as it was.
     */
    public static void setServiceFollowSale(ConstraintLayout layout, Integer carPower, Integer isLine, Boolean openWifi, Integer modeState) {
        if (modeState == 1) {
            if (openWifi == null) {
                layout.setVisibility(View.VISIBLE);
                return;
            }
            if (!openWifi) {
                layout.setVisibility(View.VISIBLE);
                return;
            }
            if (carPower == null) {
                layout.setVisibility(View.VISIBLE);
                return;
            }
            if (carPower == 1 ||
                    ((carPower == 8 || carPower == 3 || carPower == 7 || carPower == 601) && (isLine != null && isLine == 1)) ||
                    carPower == 10 ||
                    carPower == 283) {
                layout.setVisibility(View.GONE);
            } else {
                layout.setVisibility(View.VISIBLE);
                return;
            }

        }else if (modeState == 2) {
            if (openWifi == null) {
                layout.setVisibility(View.GONE);
                return;
            }
            if (!openWifi) {
                layout.setVisibility(View.GONE);
                return;
            }
            if (carPower == null) {
                layout.setVisibility(View.GONE);
                return;
            }
            if (carPower == 1 ||
                    ((carPower == 8 || carPower == 3 || carPower == 7 || carPower == 601) && (isLine != null && isLine == 1)) ||
                    carPower == 10 ||
                    carPower == 283) {
                layout.setVisibility(View.VISIBLE);
                return;
            } else {
                layout.setVisibility(View.GONE);
                return;
            }
        }
    }

    /**
     * openWifi must not be null. typeCar 8 and null both hide the view.
     */
    public static void setServiceLocation(TextView textView, Integer typeCar, Boolean openWifi) {
        if (!openWifi) {
            textView.setVisibility(View.GONE);
            return;
        }
        if (typeCar == null) {
            textView.setVisibility(View.GONE);
            return;
        }
        if (typeCar != 8) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    public static void setMineIsUsed(TextView textView, boolean isUsed) {
        if (isUsed) {
            textView.setText(textView.getContext().getString(R.string.tv_my_car_in_use));
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.cf11c2c));
            textView.setBackgroundResource(R.drawable.shape_round_red_1dp_bg);
        } else {
            textView.setText(textView.getContext().getString(R.string.tv_my_car_not_use));
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.c666666));
            textView.setBackgroundResource(R.drawable.shape_round_gray_1dp_bg);
        }
    }

    /**
     * Each call sets both the colour and clickability, so a reused view cannot keep the other
     * state.
     */
    public static void setCanSave(TextView textView, String text) {
        if (text != null && text.length() >= 1) {
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.cf11c2c));
            textView.setClickable(true);
        } else {
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.c69));
            textView.setClickable(false);
        }
    }

    public static void setCanSave(TextView textView, boolean isCanSave) {
        if (isCanSave) {
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.cf11c2c));
            textView.setClickable(true);
        } else {
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.c69));
            textView.setClickable(false);
        }
    }

    public static void setStrSize(TextView textView, String nikeName) {
        if (nikeName != null && nikeName.length() >= 1) {
            // length() counts UTF-16 units, so "Tom" shows "3/50" and an emoji counts as 2. The 50
            // is only displayed, not enforced, so 60 characters show "60/50".
            textView.setText(nikeName.length() + "/50");
        } else {
            textView.setText("0/50");
        }
    }
}
