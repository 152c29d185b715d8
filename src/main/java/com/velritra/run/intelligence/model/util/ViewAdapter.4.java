package com.velritra.run.intelligence.model.util;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.view.WaveLayout;

/**
 * Static helpers that set the visibility, icon, background, text and colour of views from state values.
 */
public class ViewAdapter {

    // Shows the control-mode icon only for BLE statuses 1 and 2
    public static void setIvControlBle(ImageView imageView, boolean isInduction, String controlMode, Integer bleStatus) {
        // A null status leaves the view as it was.
        if (bleStatus == null) {
            return;
        }
        // Statuses 1 and 2 show the icon only in induction mode; otherwise INVISIBLE keeps its
        // space. Every other status uses GONE and frees the space.
        switch (bleStatus) {
            case 1:
            case 2: {
                imageView.setVisibility(View.VISIBLE);
                if (isInduction) {
                    imageView.setVisibility(View.VISIBLE);
                    // Only controlMode "1" picks the induction icon; null or any other value picks
                    // the hand icon.
                    if ("1".equals(controlMode)) {
                        Drawable drawableLeft = ContextCompat.getDrawable(imageView.getContext(), R.mipmap.ic_control_mode_induction);
                        drawableLeft.setBounds(0, 0, drawableLeft.getIntrinsicWidth(), drawableLeft.getIntrinsicHeight());
                        imageView.setImageDrawable(drawableLeft);
                    } else {
                        Drawable drawableLeft = ContextCompat.getDrawable(imageView.getContext(), R.mipmap.ic_control_mode_hand);
                        drawableLeft.setBounds(0, 0, drawableLeft.getIntrinsicWidth(), drawableLeft.getIntrinsicHeight());
                        imageView.setImageDrawable(drawableLeft);
                    }
                } else {
                    imageView.setVisibility(View.INVISIBLE);
                }
                break;
            }

            default: {
                imageView.setVisibility(View.GONE);
                break;
            }
        }
    }

    public static void setResponseLock(ImageView imageView, Boolean isInduction, Integer locked, String controlUnLock) {
        // A null code leaves the view as it was rather than hiding it.
        if (locked == null) {
            return;
        }
        // The lock codes here are the BLE types split between setQgjLLControlBle (283, 8) and
        // setBbLLControlBle (3, 7, 10, 14, 601). Only 10 and 14 consult controlUnLock, and any
        // other code removes the icon with GONE.
        switch (locked) {
            case 10:
            case 14: {
                // Only the exact, case-sensitive string "true" hides the icon. null, "TRUE" or any
                // other value shows it instead, and then isInduction is unboxed, so it must not be
                // null.
                if (controlUnLock == "true" || "true".equals(controlUnLock)) {
                    imageView.setVisibility(View.GONE);
                } else {
                    imageView.setVisibility(View.VISIBLE);
                    if (isInduction) {
                        Drawable drawableLeft = ContextCompat.getDrawable(imageView.getContext(), R.mipmap.ic_control_mode_induction);
                        drawableLeft.setBounds(0, 0, drawableLeft.getIntrinsicWidth(), drawableLeft.getIntrinsicHeight());
                        imageView.setImageDrawable(drawableLeft);
                    } else {
                        Drawable drawableLeft = ContextCompat.getDrawable(imageView.getContext(), R.mipmap.ic_control_mode_hand);
                        drawableLeft.setBounds(0, 0, drawableLeft.getIntrinsicWidth(), drawableLeft.getIntrinsicHeight());
                        imageView.setImageDrawable(drawableLeft);
                    }
                }
                break;
            }

            case 3: {
                imageView.setVisibility(View.VISIBLE);
                if (isInduction) {
                    Drawable drawableLeft = ContextCompat.getDrawable(imageView.getContext(), R.mipmap.ic_control_mode_induction);
                    drawableLeft.setBounds(0, 0, drawableLeft.getIntrinsicWidth(), drawableLeft.getIntrinsicHeight());
                    imageView.setImageDrawable(drawableLeft);
                } else {
                    Drawable drawableLeft = ContextCompat.getDrawable(imageView.getContext(), R.mipmap.ic_control_mode_hand);
                    drawableLeft.setBounds(0, 0, drawableLeft.getIntrinsicWidth(), drawableLeft.getIntrinsicHeight());
                    imageView.setImageDrawable(drawableLeft);
                }
                break;
            }
            case 283:
            case 601:
            case 7:
            case 8: {
                imageView.setVisibility(View.VISIBLE);
                if (isInduction) {
                    Drawable drawableLeft = ContextCompat.getDrawable(imageView.getContext(), R.mipmap.ic_control_mode_induction);
                    drawableLeft.setBounds(0, 0, drawableLeft.getIntrinsicWidth(), drawableLeft.getIntrinsicHeight());
                    imageView.setImageDrawable(drawableLeft);
                } else {
                    Drawable drawableLeft = ContextCompat.getDrawable(imageView.getContext(), R.mipmap.ic_control_mode_hand);
                    drawableLeft.setBounds(0, 0, drawableLeft.getIntrinsicWidth(), drawableLeft.getIntrinsicHeight());
                    imageView.setImageDrawable(drawableLeft);
                }
                break;
            }

            default: {
                imageView.setVisibility(View.GONE);
                break;
            }
        }
    }

    public static void setQgjOpenHidLL(LinearLayout linearLayout, Boolean locked) {
        // A null locked throws NullPointerException when unboxed.
        if (locked) {
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.GONE);
        }
    }

    public static void setQgjOpenHidIV(ImageView ivHomeQgj, Boolean locked) {
        if (locked) {
            // Only true starts the GIF. false does nothing, so the view keeps whatever it last
            // showed, and a null locked throws when unboxed. As in setSearchTypeStr, the request
            // uses the application context.
            Glide.with(VelritraApplication.getInstance())
                    .asGif()
                    .load(R.drawable.ble_connecting)
                    .listener(new RequestListener<GifDrawable>() {
                        // false from both callbacks keeps Glide's default behaviour of updating
                        // the target.
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(ivHomeQgj);
        }
    }

    public static void setViewBindEVBike(TextView llBike, boolean bind) {
        if (bind)
            llBike.setVisibility(View.VISIBLE);
        else
            llBike.setVisibility(View.INVISIBLE);
    }

    public static void setControlAccAndDefenceStatus(TextView tvAccAndDefenceStatus, String accState, String defence) {
        // An empty accState clears the text, and "1" shows the powered-on label without looking at
        // defence.
        if (StringUtils.isEmptyString(accState)) {
            tvAccAndDefenceStatus.setText("");
        } else {
            if (accState.equals("1")) {
                tvAccAndDefenceStatus.setText("已开机");
            } else {
                // defence is read only when accState is set and not "1". "1" means armed, and any
                // other non-empty value means disarmed.
                if (StringUtils.isEmptyString(defence)) {
                    tvAccAndDefenceStatus.setText("");
                } else {
                    if (defence.equals("1")) {
                        tvAccAndDefenceStatus.setText("已关机设防");
                    } else {
                        tvAccAndDefenceStatus.setText("已关机未设防");
                    }
                }
            }
        }
    }


    public static void setIVControlChair(ImageView ivControlChair, boolean locked) {
        // true selects the active icon and false the "unclick" variant. setIVControlFind and
        // setIVControlLock use the same pairing.
        if (locked) {
            Drawable drawableLeft = ContextCompat.getDrawable(ivControlChair.getContext(), R.mipmap.ic_control_iv_chair);
            drawableLeft.setBounds(0, 0, drawableLeft.getIntrinsicWidth(), drawableLeft.getIntrinsicHeight());
            ivControlChair.setImageDrawable(drawableLeft);
        } else {
            Drawable drawableLeft = ContextCompat.getDrawable(ivControlChair.getContext(), R.mipmap.iv_control_chair_unclick);
            drawableLeft.setBounds(0, 0, drawableLeft.getIntrinsicWidth(), drawableLeft.getIntrinsicHeight());
            ivControlChair.setImageDrawable(drawableLeft);
        }
    }

    public static void setIVControlFind(ImageView ivControlFind, boolean locked) {
        if (locked) {
            Drawable drawableLeft = ContextCompat.getDrawable(ivControlFind.getContext(), R.mipmap.ic_control_iv_find);
            drawableLeft.setBounds(0, 0, drawableLeft.getIntrinsicWidth(), drawableLeft.getIntrinsicHeight());
            ivControlFind.setImageDrawable(drawableLeft);
        } else {
            Drawable drawableLeft = ContextCompat.getDrawable(ivControlFind.getContext(), R.mipmap.iv_control_find_unclick);
            drawableLeft.setBounds(0, 0, drawableLeft.getIntrinsicWidth(), drawableLeft.getIntrinsicHeight());
            ivControlFind.setImageDrawable(drawableLeft);
        }
    }

    public static void setIVControlLock(ImageView ivControlLock, boolean locked) {
        if (locked) {
            Drawable drawableLeft = ContextCompat.getDrawable(ivControlLock.getContext(), R.mipmap.ic_control_iv_lock);
            drawableLeft.setBounds(0, 0, drawableLeft.getIntrinsicWidth(), drawableLeft.getIntrinsicHeight());
            ivControlLock.setImageDrawable(drawableLeft);
        } else {
            Drawable drawableLeft = ContextCompat.getDrawable(ivControlLock.getContext(), R.mipmap.iv_control_lock_unclick);
            drawableLeft.setBounds(0, 0, drawableLeft.getIntrinsicWidth(), drawableLeft.getIntrinsicHeight());
            ivControlLock.setImageDrawable(drawableLeft);
        }
    }


    public static void setViewBindCl(ConstraintLayout imageView, boolean bind) {
        if (bind)
            imageView.setVisibility(View.VISIBLE);
        else
            imageView.setVisibility(View.GONE);
    }


    public static void setFrameStr(TextView textView, String value) {
        // null and "" both count as empty, while whitespace such as " " counts as filled.
        if (value != null && value.length() > 0) {
            textView.setBackgroundResource(R.drawable.shape_round_bg_garage_add);
            // View.setOnClickListener makes a view clickable again, so a listener attached after
            // this binding runs overrides setClickable(false).
            textView.setClickable(true);
        } else {
            textView.setBackgroundResource(R.drawable.shape_round_bg_garage_add_unclick);
            textView.setClickable(false);
        }
    }


    public static void setImeiStr(TextView textView, String value) {
        if (value != null && value.length() > 0) {
            textView.setBackgroundResource(R.drawable.shape_round_bg_garage_add);
            textView.setClickable(true);
        } else {
            textView.setBackgroundResource(R.drawable.shape_round_bg_garage_add_unclick);
            textView.setClickable(false);
        }
    }

    public static void setJwImeiStr(TextView textView, String value) {
        // Non-empty input gets the un_search_ble background with clicks enabled.
        // setSearchTypeBgStr uses the same pairing for its clickable states.
        if (StringUtils.isNotEmptyString(value)) {
            textView.setBackgroundResource(R.drawable.shape_round_bg_un_search_ble);
            textView.setClickable(true);
        } else {
            textView.setBackgroundResource(R.drawable.shape_round_bg_search_ble);
            textView.setClickable(false);
        }
    }

    /**
     * Battery type: the view is shown only for types "2" and "3".
     */
    public static void setBatteryTypeId(TextView tvBattery, String value) {
        // Only the exact strings "2" and "3" show the view; null, "", "02" or " 2" hide it.
        if (value != null && value.length() > 0) {
            switch (value) {
                case "2":
                case "3":
                    tvBattery.setVisibility(View.VISIBLE);
                    break;
                default:
                    tvBattery.setVisibility(View.GONE);
                    break;
            }
        } else {
            tvBattery.setVisibility(View.GONE);
        }
    }


    /**
     * Hide battery
     */
    public static void batteryType(TextView tvBattery, Boolean value) {
        // The meaning is inverted: true hides the view and false shows it. A null value throws
        // when unboxed.
        if (value) {
            tvBattery.setVisibility(View.GONE);
        } else {
            tvBattery.setVisibility(View.VISIBLE);
        }
    }

    //Bind page visibility
    public static void setViewBind(View imageView, boolean bind) {
        if (bind)
            imageView.setVisibility(View.VISIBLE);
        else
            imageView.setVisibility(View.GONE);
    }

    //    Unbound page animation
    public static void setUnBindLottieAnimationView(LottieAnimationView animationView, boolean type) {
        if (type) {
            animationView.setVisibility(View.VISIBLE);
            // Images referenced by the JSON are looked up in the "anmim" asset folder.
            animationView.setImageAssetsFolder("anmim");
            animationView.setAnimation("anmim/control_drw_load.json");
            animationView.playAnimation();
        } else {
            animationView.setVisibility(View.GONE);
            // The animation is rewound to its start before it is stopped, so the first frame is
            // ready when the view is shown again.
            animationView.setProgress(0);
            animationView.pauseAnimation();
            animationView.cancelAnimation();
        }
    }

    // Bluetooth animation
    public static void setSearchTypeStr(ImageView imageView, String searchType) {
        // A null searchType throws NullPointerException in the String switch, and a value outside
        // "0" to "4" leaves visibility unchanged. Only "1" shows the GIF; the other states hide
        // the view without clearing the loaded image.
        switch (searchType) {
            case "0":
                imageView.setVisibility(View.GONE);
                break;
            case "1":
                imageView.setVisibility(View.VISIBLE);
                // Glide is bound to the application context, so the request follows the
                // application lifecycle rather than that of the screen hosting the view.
                Glide.with(VelritraApplication.getInstance())
                        .asGif()
                        .load(R.drawable.ble_load_search)
                        .listener(new RequestListener<GifDrawable>() {
                            // Returning false from both callbacks lets Glide carry on with its
                            // default handling and set the GIF or the error drawable on the
                            // target.
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .into(imageView);
                break;
            case "2":
                imageView.setVisibility(View.GONE);
                break;
            case "3":
                imageView.setVisibility(View.GONE);
                break;
            case "4":
                imageView.setVisibility(View.GONE);
                break;
        }
    }

    public static void setSearchTypeTimeStr(TextView textView, String searchType) {
        switch (searchType) {
            case "0":
                textView.setVisibility(View.GONE);
                break;
            case "1":
                textView.setVisibility(View.VISIBLE);
                break;
            case "2":
                textView.setVisibility(View.GONE);
                break;
            case "3":
                textView.setVisibility(View.GONE);
                break;
            case "4":
                textView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * "0", "2" and "4" give the clickable un_search_ble background, "1" gives the unclickable
     * search_ble one while searching, and "3" hides the button.
     */
    public static void setSearchTypeBgStr(ConstraintLayout textView, String searchType) {
        switch (searchType) {
            case "0":
                textView.setVisibility(View.VISIBLE);
                textView.setBackgroundResource(R.drawable.shape_round_bg_un_search_ble);
                textView.setClickable(true);
                break;
            case "1":
                textView.setVisibility(View.VISIBLE);
                textView.setBackgroundResource(R.drawable.shape_round_bg_search_ble);
                textView.setClickable(false);
                break;
            case "2":
                textView.setVisibility(View.VISIBLE);
                textView.setBackgroundResource(R.drawable.shape_round_bg_un_search_ble);
                textView.setClickable(true);
                break;
            case "3":
                textView.setVisibility(View.GONE);
                break;
            case "4":
                textView.setVisibility(View.VISIBLE);
                textView.setBackgroundResource(R.drawable.shape_round_bg_un_search_ble);
                textView.setClickable(true);
                break;
        }
    }


    /**
     * The tip text follows the search state: "0" start search, "1" searching, "2" and "4" search
     * again, "3" hides the tip.
     */
    public static void setSearchTypeTipStr(TextView textView, String str) {
        switch (str) {
            case "0":
                textView.setVisibility(View.VISIBLE);
                textView.setText("开始搜索");
                break;
            case "1":
                textView.setVisibility(View.VISIBLE);
                textView.setText("正在搜索");
                break;
            case "2":
                textView.setVisibility(View.VISIBLE);
                textView.setText("重新搜索");
                break;
            case "3":
                textView.setVisibility(View.GONE);
                break;
            case "4":
                textView.setVisibility(View.VISIBLE);
                textView.setText("重新搜索");
                break;
        }
    }

    // Device wake-up prompt
    public static void setSearchTypeTopTipStr(TextView textView, String str) {
        switch (str) {
            case "0":
                // "0" and "1" share the same wake-up instructions. "2" reads as no device found,
                // "3" as nearby devices found, and "4" as connection failed.
                textView.setText("长按遥控器解锁键 或 长刷NFC卡10秒\n直到车辆发出音效提示");
                break;
            case "1":
                textView.setText("长按遥控器解锁键 或 长刷NFC卡10秒\n直到车辆发出音效提示");
                break;
            case "2":
                textView.setText("没有搜索到设备？");
                break;
            case "3":
                textView.setText("发现附近设备");
                break;
            case "4":
                textView.setText("连接失败");
                break;
        }
    }

    // Device wake-up description
    public static void setSearchTypeTopContentStr(TextView textView, String str) {
        switch (str) {
            case "0":
                textView.setVisibility(View.VISIBLE);
                // "0" and "1" share the checklist, and "2" and "4" share the longer
                // troubleshooting list.
                textView.setText("1. 请确保车辆已激活到绑定模式\n2. 搜索过程中请尽量靠近设备\n3. 请保证蓝牙功能开启");
                break;
            case "1":
                textView.setVisibility(View.VISIBLE);
                textView.setText("1. 请确保车辆已激活到绑定模式\n2. 搜索过程中请尽量靠近设备\n3. 请保证蓝牙功能开启");
                break;
            case "2":
                textView.setVisibility(View.VISIBLE);
                textView.setText("您还可以试试：\n1. 确保车辆已激活到绑定模式\n2. 搜索过程中手机尽量靠近设备\n3. 关闭其他手机连接设备的app\n4. 重新开启设备，激活到绑定模式\n5. 仍无法解决请联系售后");
                break;
            case "3":
                textView.setVisibility(View.GONE);
                break;
            case "4":
                textView.setVisibility(View.VISIBLE);
                textView.setText("您还可以试试：\n1. 确保车辆已激活到绑定模式\n2. 搜索过程中手机尽量靠近设备\n3. 关闭其他手机连接设备的app\n4. 重新开启设备，激活到绑定模式\n5. 仍无法解决请联系售后");
                break;
        }
    }

    // Device wake-up image
    public static void searchTypeTopContentImg(ImageView textView, String str) {
        switch (str) {
            // Only the connection-failed state "4" shows the image.
            case "0":
            case "1":
                textView.setVisibility(View.GONE);
                break;
            case "2":
                textView.setVisibility(View.GONE);
                break;
            case "3":
                textView.setVisibility(View.GONE);
                break;
            case "4":
                textView.setVisibility(View.VISIBLE);
                break;
        }
    }

    //Wake-up animation
    public static void setSearchWLVis(WaveLayout waveLayout, String str) {
        // The wave animation shows only for "0" and "1", before any search result is in.
        switch (str) {
            case "0":
            case "1":
                waveLayout.setVisibility(View.VISIBLE);
                break;
            case "2":
            case "3":
            case "4":
                waveLayout.setVisibility(View.GONE);
                break;
        }
    }

    public static void setIntelligenceControlSearchWLVis(WaveLayout waveLayout, String str) {
        // The intelligence-control variants handle only "0" to "3". A "4", which the other search
        // helpers accept, leaves the view as it was, and null throws.
        switch (str) {
            case "0":
                waveLayout.setVisibility(View.VISIBLE);
                break;
            case "1":
            case "2":
            case "3":
                waveLayout.setVisibility(View.GONE);
                break;
        }
    }


    public static void setAddGpsScanTip(View view, String str) {
        switch (str) {
            case "0":
                view.setVisibility(View.VISIBLE);
                break;
            case "1":
            case "2":
            case "3":
                view.setVisibility(View.GONE);
                break;
        }
    }

    public static void setIntelligenceControlSearchSearchAgainViewVis(View view, String str) {
        switch (str) {
            case "0":
                view.setVisibility(View.GONE);
                break;
            case "1":
                view.setVisibility(View.VISIBLE);
                break;
            case "2":
                view.setVisibility(View.GONE);
                break;
            case "3":
                view.setVisibility(View.GONE);
                break;
        }
    }

    public static void setIntelligenceControlSearchFindViewVis(View view, String str) {
        switch (str) {
            case "0":
                view.setVisibility(View.GONE);
                break;
            case "1":
                view.setVisibility(View.GONE);
                break;
            case "2":
                view.setVisibility(View.VISIBLE);
                break;
            case "3":
                view.setVisibility(View.GONE);
                break;
        }
    }

    public static void setIntelligenceControlSearchConnectFaildViewVis(View view, String str) {
        switch (str) {
            case "0":
                view.setVisibility(View.GONE);
                break;
            case "1":
                view.setVisibility(View.GONE);
                break;
            case "2":
                view.setVisibility(View.GONE);
                break;
            case "3":
                view.setVisibility(View.VISIBLE);
                break;
        }
    }

    public static void setSearchHelpVis(TextView view, String str) {
        switch (str) {
            case "0":
                view.setVisibility(View.VISIBLE);
                break;
            case "1":
                view.setVisibility(View.VISIBLE);
                break;
            case "2":
                view.setVisibility(View.VISIBLE);
                break;
            case "3":
                view.setVisibility(View.GONE);
                break;
            case "4":
                view.setVisibility(View.VISIBLE);
                break;
        }
    }

    public static void setSearchDeviceListVis(RecyclerView view, String str) {
        switch (str) {
            case "0":
                view.setVisibility(View.GONE);
                break;
            case "1":
                view.setVisibility(View.GONE);
                break;
            case "2":
                view.setVisibility(View.GONE);
                break;
            case "3":
                view.setVisibility(View.VISIBLE);
                break;
            case "4":
                view.setVisibility(View.GONE);
                break;
        }
    }

    public static void setIntelligenceControlSearchFindScanViewVis(View view, String str) {
        switch (str) {
            case "0":
                view.setVisibility(View.GONE);
                break;
            case "1":
                view.setVisibility(View.VISIBLE);
                break;
            case "2":
                view.setVisibility(View.VISIBLE);
                break;
            case "3":
                view.setVisibility(View.VISIBLE);
                break;
        }
    }


    public static void setIntelligenceControlSearchSearchAgainAndScanViewVis(View view, String str) {
        switch (str) {
            case "0":
                view.setVisibility(View.GONE);
                break;
            case "1":
                view.setVisibility(View.VISIBLE);
                break;
            case "2":
                view.setVisibility(View.GONE);
                break;
            case "3":
                view.setVisibility(View.VISIBLE);
                break;
        }
    }

    public static void setControlLocationVis(ConstraintLayout clCurrentLocation, Integer status) {
        // Null leaves visibility as it is. Status 8 hides the location panel, while
        // setControlQgjVis shows its panel for the same 8.
        if (status == null) {
            return;
        }
        switch (status) {
            case 8:
                clCurrentLocation.setVisibility(View.GONE);
                break;

            default:
                clCurrentLocation.setVisibility(View.VISIBLE);
                break;
        }
    }

    public static void setControlFollowVis(ConstraintLayout clFollow, Integer status) {
        if (status == null) {
            return;
        }
        switch (status) {
            // The follow panel also hides for status 2. The location and generic control views
            // hide only for 8.
            case 8:
            case 2:
                clFollow.setVisibility(View.GONE);
                break;

            default:
                clFollow.setVisibility(View.VISIBLE);
                break;
        }
    }

    public static void setControlQgjVis(ConstraintLayout clChangeQgj, Integer status) {
        if (status == null) {
            return;
        }
        switch (status) {
            // This is the reverse of setControlViewVis: the panel is visible only for status 8.
            case 8:
                clChangeQgj.setVisibility(View.VISIBLE);
                break;

            default:
                clChangeQgj.setVisibility(View.GONE);
                break;
        }
    }


    public static void setControlViewVis(View view, Integer status) {
        if (status == null) {
            return;
        }
        switch (status) {
            case 8:
                view.setVisibility(View.GONE);
                break;

            default:
                view.setVisibility(View.VISIBLE);
                break;
        }
    }

    public static void setControlShareViewVis(View view, String lay) {
        // Null leaves visibility as it was. Boolean.valueOf(null) would read as false and show the
        // view.
        if (lay == null) {
            return;
        }
        // Boolean.valueOf(String) is true only for "true" ignoring case, so "TRUE" hides the view
        // while "1" or "yes" shows it.
        if (Boolean.valueOf(lay)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void setFollowQueryChangeCard(View view, String status, Boolean share) {
        if (status == null) {
            return;
        }
        // A status of "true" in any case hides the view regardless of share. Otherwise share
        // decides, and a null share leaves the view unchanged.
        if (Boolean.valueOf(status)) {
            view.setVisibility(View.GONE);
        } else {
            if (share == null) {
                return;
            }
            if (share.booleanValue()) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    public static void setClVisOrGo(View v, Boolean share) {
        // Null leaves the current visibility untouched.
        if (share == null) {
            return;
        }
        if (share) {
            v.setVisibility(View.VISIBLE);
        } else {
            v.setVisibility(View.GONE);
        }
    }


    public static void setQgjAddCardVisOrGo(ConstraintLayout clQgjAddCard, Integer count) {
        // The limit is inclusive: with 4 cards the add card stays visible, and with 5 or more it
        // is hidden. A null count throws when unboxed.
        if (count >= 5) {
            clQgjAddCard.setVisibility(View.GONE);
        } else {
            clQgjAddCard.setVisibility(View.VISIBLE);
        }
    }

    public static void setQgjLLControlBle(LinearLayout llControlBle, Integer bleState, Integer bleType) {
        if (bleType == null) {
            return;
        }
        switch (bleType) {
            case 283:
            case 8:
                llControlBle.setVisibility(View.VISIBLE);
                // Comparing the Integer with 3 unboxes it, so a null bleState throws once bleType
                // is 283 or 8. State 3 is the one setQgjControlBleText labels as connected.
                if (bleState == 3) {
                    llControlBle.setBackgroundResource(R.mipmap.ic_control_ble_bg_connect);
                } else {
                    llControlBle.setBackgroundResource(R.mipmap.ic_control_ble_bg_un_connect);
                }
                break;

            default:
                llControlBle.setVisibility(View.GONE);
                break;
        }
    }

    public static void setBbLLControlBle(LinearLayout llControlBle, Integer bleState, Integer bleType) {
        if (bleType == null) {
            return;
        }
        // These types do not overlap with setQgjLLControlBle, which shows its panel only for 283
        // and 8, so for one bleType at most one of the two panels is visible.
        switch (bleType) {
            case 3:
            case 7:
            case 10:
            case 14:
            case 601:
                llControlBle.setVisibility(View.VISIBLE);
                // Same unboxing rule as setQgjLLControlBle: a null bleState throws for the listed
                // types, and only 3 picks the connected background.
                if (bleState == 3) {
                    llControlBle.setBackgroundResource(R.mipmap.ic_control_ble_bg_connect);
                } else {
                    llControlBle.setBackgroundResource(R.mipmap.ic_control_ble_bg_un_connect);
                }
                break;

            default:
                llControlBle.setVisibility(View.GONE);
                break;
        }
    }

    public static void setQgjControlBleText(TextView tvControlBleText, Integer state) {
        // Switching on a null Integer throws NullPointerException. States outside -1, 0, 3, 4 and
        // 5 leave the previous text and colour in place.
        switch (state) {
            case -1:
                tvControlBleText.setText("无蓝牙");
                tvControlBleText.setTextColor(ContextCompat.getColor(tvControlBleText.getContext(), R.color.c252525));
                break;
            case 0:
                tvControlBleText.setText("连接中");
                tvControlBleText.setTextColor(ContextCompat.getColor(tvControlBleText.getContext(), R.color.c252525));
                break;
            // Only the connected state uses c1f1f1f; every other listed state uses c252525.
            case 3:
                tvControlBleText.setText(tvControlBleText.getContext().getString(R.string.tv_home_ble_connected));
                tvControlBleText.setTextColor(ContextCompat.getColor(tvControlBleText.getContext(), R.color.c1f1f1f));
                break;
            case 4:
                tvControlBleText.setText("断开中");
                tvControlBleText.setTextColor(ContextCompat.getColor(tvControlBleText.getContext(), R.color.c252525));
                break;
            case 5:
                tvControlBleText.setText(tvControlBleText.getContext().getString(R.string.tv_home_ble_unconnect_click));
                tvControlBleText.setTextColor(ContextCompat.getColor(tvControlBleText.getContext(), R.color.c252525));
                break;

        }
    }
}
