/*
 * Turns raw model values into view state. Each public static method takes one view plus strings,
 * boxed integers, booleans or beans, and writes text, colours, drawables, spans, input filters,
 * animations, visibility or clickability into that view. The values describe a car, its Bluetooth
 * link, battery, firmware, the device search flow, payments, feedback or ride history. The methods
 * keep no fields and call each other only in the label overloads and the two sound helpers that go
 * through soundTypeCode, so a result depends on the arguments and on what the view already showed.
 * Images load through Glide, tied to the application instance, or through Universal Image Loader,
 * and two lock methods post EventBus events instead of drawing. Many methods switch over numeric
 * or string status codes, and a code they do not list leaves the view as it was.
 */
package com.velritra.run.intelligence.model.util;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;
import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cytefen.thinkride.sdk.data.SQDeviceModel;
import com.github.ybq.android.spinkit.SpinKitView;
import com.ixvera.blesdk.common.value.OpSmartMusic;
import com.ixvera.blesdk.component.SoundDefines;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.model.bind_car_new.bean.CarInfoBean;
import com.velritra.run.intelligence.model.home.bean.EvaluateInfoBean;
import com.velritra.run.intelligence.model.home.mqtt.VelritraMqttUtil;
import com.velritra.run.intelligence.model.home.util.ControlTypeUtil;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.StoreSetailBean;
import com.velritra.run.intelligence.view.CenterAlignImageSpan;
import com.velritra.run.intelligence.view.ClearableEditText;
import com.velritra.run.intelligence.view.MyProgressBar;
import com.velritra.run.intelligence.view.SwitchButton;
import com.velritra.run.intelligence.view.WaveLayout;
import com.yhd.circleprogress.CircleProgressView;
import ng.max.slideview.SlideViewStart;
import ng.max.slideview.SlideViewStop;
import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Objects;

/**
 * Static view-binding helpers that set a view's text, style, colours, background, icon, image,
 * spans, animation, visibility or clickability from plain values and status flags (car, battery,
 * Bluetooth and control-lock states). They keep no state, and each call sets only the properties
 * its branch touches. Those that format raw values show "--" for a missing or empty input wherever
 * the method checks for it.
 */
public class ViewAdapter {

    /**
     * Hands the drawable straight to the view; passing null clears the image, as ImageView does
     * for a null drawable.
     */
    public static void setImage(ImageView imageView, BitmapDrawable bitmapDrawable) {
        imageView.setImageDrawable(bitmapDrawable);
    }

    /**
     * While loading is true nothing is set, so any clip already playing is left alone. Otherwise
     * the video comes from a packaged resource named by a fixed id in an android.resource URI
     * under this app's package, not from any argument.
     */
    public static void setVideoViewVisibility(VideoView view,boolean isLooading){
        if (isLooading){
            return;
        }
        view.setVideoURI(Uri.parse("android.resource://com.velritra.run.intelligence/2131755028"));
        view.start();
        // Looping can only be set on the MediaPlayer, which VideoView hands out once it is
        // prepared, so it is switched on in this listener. VideoView.start() before preparation
        // only records that playback is wanted, and playback begins once preparing finishes.
        view.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(true);
            }
        });
        view.start();
    }

    public static void setVideoView(VideoView view, String url) {
        // Plays the same packaged resource as setVideoViewVisibility and loops it once prepared;
        // here start() is called once, after the listener is attached.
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
        // Enables the button only when the number has exactly 11 characters and isCheck is true.
        // Only the length is tested, so eleven letters pass, while null, ten digits or a false
        // isCheck swap in the unchecked background and make the view ignore clicks.
        if (phoneNumber != null && phoneNumber.length() == 11 && isCheck) {
            textView.setBackgroundResource(R.drawable.shape_login_bt_checked);
            textView.setClickable(true);
        } else {
            textView.setBackgroundResource(R.drawable.shape_login_bt_unchecked);
            textView.setClickable(false);
        }
    }

    /**
     * The one-tap login button: same rule as setViewClick, with the v2 backgrounds.
     */
    public static void setViewClickV2(TextView textView, String phoneNumber, boolean isCheck) {
        // Example: "1380000111" has ten characters, so the button stays on the uncheck_v2
        // background and unclickable even with isCheck true.
        if (phoneNumber != null && phoneNumber.length() == 11 && isCheck) {
            textView.setBackgroundResource(R.drawable.shape_info_perfect_next_check_v2);
            textView.setClickable(true);
        } else {
            textView.setBackgroundResource(R.drawable.shape_info_perfect_next_uncheck_v2);
            textView.setClickable(false);
        }
    }

    public static void setJointText(TextView textView, String phoneNumber) {
        // Picks one of three messages. An empty number gives the should-not-be-empty string, a
        // number whose length is not 11 gives the error string, and an 11-character number gives
        // the code-sent string followed by the grouped number.
        if (!StringUtils.isEmptyString(phoneNumber)) {
            if (phoneNumber.length() != 11) {
                // String.format inserts the number only where the error resource has a format
                // placeholder; extra arguments are ignored, so a resource without one shows no
                // number.
                textView.setText(String.format(textView.getContext().getString(R.string.tv_curr_phone_num_error), phoneNumber));
            } else {
                // Splits 3-4-4 with substring(0,3), (3,7) and (7): "13800001111" becomes "138 0000
                // 1111". The indices stay in range because the length is known to be 11 here.
                String formatted = phoneNumber.substring(0, 3) + " " + phoneNumber.substring(3, 7) + " " + phoneNumber.substring(7);
                textView.setText(textView.getContext().getString(R.string.tv_code_has_send_phone) + formatted);
            }
        } else {
            textView.setText(textView.getContext().getString(R.string.tv_curr_phone_should_no_empty));
        }
    }

    public static void setImei(TextView textView, String carID) {
        // Any non-empty id enables the button; no format or length is checked, so one character is
        // enough, while null or "" disables it.
        if (carID != null && carID.length() > 0) {
            textView.setBackgroundResource(R.drawable.shape_login_bt_checked);
            textView.setClickable(true);
        } else {
            textView.setBackgroundResource(R.drawable.shape_login_bt_unchecked);
            textView.setClickable(false);
        }
    }

    public static void setPlayVideo(JZVideoPlayerStandard jzVideoPlayerStandard, String videoUrl) {
        // setVideoImageDisplayType and TOOL_BAR_EXIST are static on the player classes, so these
        // two lines change the settings for every JZ player in the process, not just this one, and
        // they are applied again on each bind.
        JZVideoPlayer.setVideoImageDisplayType(1);
        JZVideoPlayerStandard.TOOL_BAR_EXIST = false;
        jzVideoPlayerStandard.thumbImageView.setImageResource(R.drawable.ic_bind_help_bg);
        // setUp takes the URL, the constant 1 and a fixed title text; the thumbnail resource is
        // set on the player's thumb view before it.
        jzVideoPlayerStandard.setUp(videoUrl, 1, "绑车教程");
    }

    public static void setUserInfoNextViewClick(TextView textView, String head, String name, String sex, Integer year, Integer weight, Integer height) {
        // All three strings must be non-empty and the three numbers non-zero. year, weight and
        // height are unboxed for the != 0 tests, so a null one throws NullPointerException instead
        // of disabling the button. The enabled look uses the check_v2 drawable and the disabled
        // look the plain uncheck one.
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
        // Universal Image Loader shows the default header image while loading, for an empty URI
        // and on failure, caches in memory and on disk, honours EXIF orientation and downsamples
        // by an integer factor. resetViewBeforeLoading clears the view first, so a reused row does
        // not show the previous image while the new one loads.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.ic_user_info_header)
                .showImageForEmptyUri(R.mipmap.ic_user_info_header)
                .showImageOnFail(R.mipmap.ic_user_info_header)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .cacheInMemory(true).cacheOnDisk(true)
                .considerExifParams(true)
                .resetViewBeforeLoading(true)
                .build();
        // ImageLoader.getInstance() must be initialised with a configuration before this runs;
        // displayImage throws IllegalStateException otherwise.
        ImageLoader.getInstance().displayImage(imageUrl, imageView, options);
    }

    public static void setGlideNetImage(ImageView imageView, String imageUrl) {
        // Glide is started from the application instance, so the request follows the application's
        // lifecycle instead of an activity's and is not paused or cleared with a screen.
        // dontAnimate drops the crossfade, the header icon serves as placeholder and error image,
        // and centerCrop fills the view and trims the overflow.
        Glide.with(VelritraApplication.getInstance()).load(imageUrl).placeholder(R.mipmap.ic_header_icon).dontAnimate()
                .error(R.mipmap.ic_header_icon).centerCrop().into(imageView);
    }

    public static void setGlideNetPhoto(ImageView imageView, String urlImage) {
        // Same request shape as setGlideNetImage, with the default photo background as placeholder
        // and error image.
        Glide.with(VelritraApplication.getInstance()).load(urlImage).placeholder(R.mipmap.default_photo_display_bg).dontAnimate()
                .error(R.mipmap.default_photo_display_bg).centerCrop().into(imageView);
    }


    public static void setFeedBackImg(ImageView imageView, String netUrl, Uri localUrl, Integer flag) {
        // flag 1 loads the network URL; every other flag loads the local Uri. flag is unboxed for
        // the comparison, so a null flag throws NullPointerException.
        if (flag == 1) {
            Glide.with(VelritraApplication.getInstance()).load(netUrl).placeholder(R.mipmap.default_photo_display_bg).dontAnimate()
                    .error(R.mipmap.default_photo_display_bg).centerCrop().into(imageView);
        } else {
            Glide.with(VelritraApplication.getInstance()).load(localUrl).placeholder(R.mipmap.default_photo_display_bg).dontAnimate()
                    .error(R.mipmap.default_photo_display_bg).centerCrop().into(imageView);
        }
    }


    public static void setNetEVBike(ImageView imageView, String url) {
        // Same options as setNetInamge, with the electric bike drawable standing in while loading,
        // for an empty URI and on failure.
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
        // fitCenter scales the whole image to fit inside the view without cropping, unlike the
        // centerCrop used for the photos above.
        Glide.with(VelritraApplication.getInstance()).load(url).placeholder(R.drawable.iv_control_evbike).dontAnimate()
                .error(R.drawable.iv_control_evbike).fitCenter().into(imageView);
    }

    public static void setNetGlidePeel(ImageView imageView, String url) {
        // Same fitCenter request with the default photo background as placeholder and error image.
        Glide.with(VelritraApplication.getInstance()).load(url).placeholder(R.mipmap.default_photo_display_bg).dontAnimate()
                .error(R.mipmap.default_photo_display_bg).fitCenter().into(imageView);
    }

    public static void setNetGlideEVBike1(ImageView imageView, String url) {
        // Builds exactly the same request as setNetGlideEVBike.
        Glide.with(VelritraApplication.getInstance()).load(url).placeholder(R.drawable.iv_control_evbike).dontAnimate()
                .error(R.drawable.iv_control_evbike).fitCenter().into(imageView);
    }

    public static void setNetSplashImg(ImageView imageView, String url) {
        // An empty URL skips the request altogether, so the view keeps whatever it showed before,
        // such as its layout image, instead of switching to the error image.
        if (StringUtils.isNotEmptyString(url)) {
            Glide.with(VelritraApplication.getInstance()).load(url).placeholder(R.mipmap.iv_splash_net_erro).dontAnimate()
                    .error(R.mipmap.iv_splash_net_erro).centerCrop().into(imageView);
        }
    }

    public static void setNetSplashImgBottom(ImageView imageView, String url) {
        // Same guard as setNetSplashImg: only a non-empty URL starts a load, with splash_publicize
        // as placeholder and error image.
        if (StringUtils.isNotEmptyString(url)) {
            Glide.with(VelritraApplication.getInstance()).load(url).placeholder(R.mipmap.splash_publicize).dontAnimate()
                    .error(R.mipmap.splash_publicize).centerCrop().into(imageView);
        }
    }

    public static void setIsVisible(View view, boolean isVisible) {
        // GONE rather than INVISIBLE, so a hidden view gives up its layout space; setVisibility,
        // setIsUsing and setViewBind use the same mapping.
        if (isVisible) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public static void setCarId(TextView textView, String carId) {
        // Same rule as setImei: one character or more enables the button, with no check on
        // content.
        if (carId != null && carId.length() >= 1) {
            textView.setBackgroundResource(R.drawable.shape_login_bt_checked);
            textView.setClickable(true);
        } else {
            textView.setBackgroundResource(R.drawable.shape_login_bt_unchecked);
            textView.setClickable(false);
        }
    }

    public static void setLine(TextView textView, boolean isLine) {
        // Online shows the online string on the green round shape, offline the outline string on
        // the grey one; the text colour is not touched here.
        if (isLine) {
            textView.setText(textView.getContext().getString(R.string.tv_home_car_online));
            textView.setBackgroundResource(R.drawable.shape_round_green);
        } else {
            textView.setText(textView.getContext().getString(R.string.tv_home_car_outline));
            textView.setBackgroundResource(R.drawable.shape_round_gray);
        }
    }

    public static void setBle(TextView textView, boolean isBleConnect) {
        // setCompoundDrawables draws a drawable at the bounds it already has, so setBounds to the
        // intrinsic size has to come first or the icon would have empty bounds and not show.
        if (isBleConnect) {
            textView.setText(textView.getContext().getString(R.string.tv_home_ble_connected));
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.c474b57));
            Drawable drawable = ContextCompat.getDrawable(textView.getContext(), R.mipmap.ic_control_ble_clint);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
            textView.setBackgroundResource(R.drawable.shape_round_white);
        } else {
            // This branch sets no background, so the white shape from an earlier connected call,
            // or the layout's own background, stays in place.
            textView.setText(textView.getContext().getString(R.string.tv_home_ble_unconnect));
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.ca6aaae));
            Drawable drawable = ContextCompat.getDrawable(textView.getContext(), R.mipmap.ic_control_ble_unclint);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
        }
    }

    public static void setPtc(TextView textView, boolean isLock) {
        // Follows setBle with lock texts and protect icons: the locked state gets the white
        // background, and the unlocked branch leaves the background as it was.
        if (isLock) {
            textView.setText(textView.getContext().getString(R.string.tv_home_control_lock));
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.c474b57));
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

    public static void setVisibility(View view, boolean isAdapterVisibility) {
        // Same mapping as setIsVisible: true shows the view, false removes it from layout with
        // GONE.
        if (isAdapterVisibility) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public static void setMineVisibility(TextView textView, boolean isBleConnect, Integer serverCarVersion, Integer connectServer, Integer modeState) {
        // modeState is unboxed, so it must not be null, and values other than 1 and 2 leave the
        // label untouched. Mode 1 shows the label only for a listed version with Bluetooth
        // connected and connectServer equal to 1, and hides it in every other case it handles.
        if (modeState == 1) {
            if (serverCarVersion == null) {
                textView.setVisibility(View.GONE);
                return;
            }
            if (isBleConnect) {
                // Versions 1 and 2 hide the label. A version in neither case list, such as 5,
                // matches no case, so the label keeps its previous visibility.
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
                        // connectServer is null-checked before unboxing, so a missing value counts
                        // as not connected.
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
            // Mode 2 works the other way round: a missing version or no Bluetooth shows the
            // bind-a-car prompt, and a listed version without server connection shows the
            // no-ride-info-over-Bluetooth text. Example: version 7, Bluetooth connected and
            // connectServer 0 show that text; connectServer 1 hides the label.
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

    public static void setMineC2Vis(View view, Integer calPowerMileage, Integer calTotalMilea) {
        // A null code leaves the view unchanged. Codes 1 and 2 show it, the listed codes show it
        // only when calTotalMilea is 1, and any other code, 283 among them, changes nothing.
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


    public static void setVisibility(View view, boolean isAdapterVisibility, boolean isIMEI) {
        // Hidden when either flag is true; shown only when both are false.
        if (isAdapterVisibility || isIMEI) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void setMineIsLine(TextView textView, Integer carPower, String isLine, Boolean openWifi) {
        // openWifi is unboxed first, so a null flag throws. A false flag, a missing power code or
        // code 8 hides the label; every other code shows it and goes on to set the online style.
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
        // Only the exact string "true" counts as online; null, "1" or "TRUE" show offline. The
        // online branch sets no text colour, so the black from an earlier offline call, or the
        // layout colour, remains.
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
        // openWifi must be non-null. With it true, any known mode type except 8 shows the label,
        // while null or 8 hide it.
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
        // Same guards as setMineModeTypeLine with a narrower rule: only mode type 1 shows the
        // label.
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

    public static void setServiceFollowSale(ConstraintLayout layout, Integer carPower, Integer isLine, Boolean openWifi, Integer modeState) {
        // modeState is unboxed, and values other than 1 and 2 leave the layout untouched. Both
        // modes run the same carPower and isLine test with opposite results: in mode 1 a match
        // hides the layout and missing data shows it, in mode 2 a match shows it and missing data
        // hides it.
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
            // Example: carPower 7 with isLine 1 matches, carPower 7 with isLine 0 or null does
            // not, and 1, 10 or 283 match whatever isLine holds. Each == unboxes carPower, which
            // holds here because null was returned on above.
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

    public static void setServiceLocation(TextView textView, Integer typeCar, Boolean openWifi) {
        // Same rule as setMineModeTypeLine: openWifi true and any known type except 8 show the
        // label.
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
        // Text, colour and background are set together, so each state fully replaces the other's
        // look.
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

    public static void setCanSave(TextView textView, String text) {
        // Changes only text colour and clickability; the background stays as the layout set it.
        // Any text of one character or more enables saving.
        if (text != null && text.length() >= 1) {
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.cf11c2c));
            textView.setClickable(true);
        } else {
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.c69));
            textView.setClickable(false);
        }
    }

    public static void setCanSave(TextView textView, boolean isCanSave) {
        // Boolean form of the rule above: true gives the enabled colour and clicks, false the
        // R.color.c69 colour and no clicks.
        if (isCanSave) {
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.cf11c2c));
            textView.setClickable(true);
        } else {
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.c69));
            textView.setClickable(false);
        }
    }

    public static void setStrSize(TextView textView, String nikeName) {
        // Shows the current length over a fixed 50, e.g. a 12-character name gives "12/50".
        // length() counts UTF-16 units, so an emoji counts as two, and nothing caps the count: 60
        // characters show "60/50".
        if (nikeName != null && nikeName.length() >= 1) {
            textView.setText(nikeName.length() + "/50");
        } else {
            textView.setText("0/50");
        }
    }

    public static void setProbingTitle(TextView view, String title) {
        // A String switch calls hashCode on the value, so a null title throws
        // NullPointerException, and an unlisted value leaves text and background unchanged. The
        // strings "false" and "true" carry the abnormality flag: "false" shows the normal state
        // and "true" the abnormal one.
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

    /**
     * A fresh rotation animation is loaded on every call, even for states that only clear one.
     * Only "checking" starts it; every other listed state calls clearAnimation before swapping the
     * icon, so the spinner stops once checking ends. An unlisted value leaves the image and any
     * running rotation as they were, and null throws.
     */
    public static void setProbingType(ImageView view, String title) {
        // 加载动画效果
        Animation animation = AnimationUtils.loadAnimation(VelritraApplication.getInstance(), R.anim.anim_circle_rotate);
        LinearInterpolator lin = new LinearInterpolator();//设置动画匀速运行
        animation.setInterpolator(lin);
        switch (title) {
            case "checking":
                view.setImageDrawable(view.getContext().getResources().getDrawable(R.mipmap.ic_pro_probind));
                view.startAnimation(animation);
                break;
            case "uncheck": // 未体检
            case "check_failed": // 体检失败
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
        // Takes a percentage as text and passes a fraction: "75" becomes 0.75f and "12.5" becomes
        // 0.125f. Empty or null leaves the progress as it was; text that is not a number makes
        // Float.valueOf throw NumberFormatException.
        if (progress != null && progress.length() > 0) {
            float f = Float.valueOf(progress) / 100;
            circleProgressView.setProgress(f);
        }
    }


    // 设备是否在线
    /**
     * Without a device status the label is always shown, as for any status other than 8.
     */
    public static void setContorlGrageIsLine(TextView tvOwner, String isOnline) {
        setContorlGrageIsLine(tvOwner, 0, isOnline);
    }

    public static void setContorlGrageIsLine(TextView tvOwner, Integer deviceStatus, String isOnline) {
        // A null status leaves the label untouched. Status 8 hides it; any other status shows it,
        // styled as online only for the exact string "true" and as offline for anything else, null
        // included.
        if (deviceStatus == null) {
            return;
        }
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
        // The string "true" selects the relatives text with R.color.c3f8af9 and the unowner
        // background; any other value, null included, selects the owner text with R.color.cf11c2c
        // and the owner background.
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
        // Same test as setContorlGrageIsOwner: "true" shows the friend icon, and anything else,
        // null included, the owner icon.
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
        // Shows the mileage exactly as given, with no unit or formatting, only for a bound car
        // with a non-empty value; an unbound car, or a bound one with no reading, shows the
        // unbound string.
        if (!bind || !StringUtils.isNotEmptyString(mileage)) {
            tvMileage.setText(tvMileage.getContext().getString(R.string.tv_home_car_unbind));
        } else {
            tvMileage.setText(mileage);
        }
    }

    public static void setBNickCarBNickName(TextView tv, boolean bind, String nickname) {
        // The com.blankj isEmpty check treats null and "" as empty, so a bound car without a
        // nickname gets a fixed placeholder name, and an unbound car shows the unbound string
        // whatever its nickname.
        if (bind) {
            if (!com.blankj.utilcode.util.StringUtils.isEmpty(nickname)) {
                tv.setText(nickname);
            } else {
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
            // Only a null statetel is acted on: it leaves the view exactly as it was, before any
            // status is checked.
            return;
        }
        // Checked after statetel, so when both are null the view is left alone instead of hidden.
        if (deviceStatuses == null) {
            tv.setVisibility(View.GONE);
            return;
        }

        // Only reached with a non-null status: the null case above has hidden the view. The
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
                // A product id of 0 is treated the same as a missing one.
                if (vehicleProductId == null || vehicleProductId == 0) {
                    tv.setVisibility(View.GONE);
                } else {
                    tv.setVisibility(View.VISIBLE);
                    if (bind) {
                        // isEmpty plus equals accepts only the exact text "true" as online. Online
                        // gets the online round background; offline and unbound both get the
                        // offline one.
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
            // Same text and background rules as the listed statuses, without the product-id check.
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
        // A bound car's reading must be integer text: "85" works, while "85.5" or "--" make
        // parseInt throw NumberFormatException. The bound drawable is read from the application's
        // resources, the unbound one from the view's context, and ProgressBar clamps the value to
        // its own range.
        if (bind && !com.blankj.utilcode.util.StringUtils.isEmpty(vehicleElectricity)) {
            pb.setProgressDrawable(VelritraApplication.getInstance().getResources().getDrawable(R.drawable.shape_rectangle_home_battery));
            pb.setProgress(Integer.parseInt(vehicleElectricity));
        } else {
            pb.setProgressDrawable(pb.getContext().getResources().getDrawable(R.drawable.shape_rectangle_home_battery_unbind));
            pb.setProgress(0);
        }
    }

    public static void setCarPowerProgress(ImageView iv, boolean bind, String vehicleElectricity) {
        // Maps an integer reading to six icons: 0-9 to power_0, 10-19 to power_20, 20-39 to
        // power_40, 40-59 to power_60, 60-79 to power_80, and the final else catches every value
        // the ranges miss. Example: "45" gives power_60 and "100" gives power_100; non-integer
        // text throws.
        if (bind && !com.blankj.utilcode.util.StringUtils.isEmpty(vehicleElectricity)) {
            int val = Integer.parseInt(vehicleElectricity);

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

        // Upper-inclusive steps of 20, unlike setCarPowerProgress: 0 or less gives power_0, 1-20
        // power20, 21-40 power40, 41-60 power_60, 61-80 power_80 and above 80 power_100. So 20
        // shows the 20 icon here but the 40 icon there. An empty value shows power_0, and
        // non-integer text throws.
        if (!com.blankj.utilcode.util.StringUtils.isEmpty(vehicleElectricity)) {
            int val = Integer.parseInt(vehicleElectricity);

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
        // Only the presence of a reading matters here; the value is not parsed, so "abc" still
        // gets the green outline.
        if (bind && !com.blankj.utilcode.util.StringUtils.isEmpty(vehicleElectricity)) {
            imb.setBackgroundResource(R.drawable.shape_1dp_green_rect);
        } else {
            imb.setBackgroundResource(R.drawable.shape_1dp_gray_rect);
        }
    }

    public static void setCarElectricV(View view, boolean bind, String vehicleElectricity) {
        // setBackgroundResource accepts a colour resource and paints the view in that flat colour.
        if (bind && !com.blankj.utilcode.util.StringUtils.isEmpty(vehicleElectricity)) {
            view.setBackgroundResource(R.color.c3dcb68);
        } else {
            view.setBackgroundResource(R.color.ca5a9ac);
        }
    }

    public static void setBatteryText(TextView tv, boolean bind, String batteryState) {
        // Mirrors setCarMileage: the battery text is shown as given only for a bound car with a
        // non-empty value.
        if (!bind || !StringUtils.isNotEmptyString(batteryState)) {
            tv.setText(tv.getContext().getString(R.string.tv_home_car_unbind));
        } else {
            tv.setText(batteryState);
        }
    }

    public static void setControlBle(TextView tv, boolean bleSwitchStatus, boolean connectBleStatus) {
        // Three states: switch off shows tv_home_ble_no whatever the link state; switch on and
        // connected shows tv_home_ble_connected in R.color.c1f1f1f; switch on without a link shows
        // tv_home_ble_unconnect_click.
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
        // A null bleManage leaves the layout untouched; only 1 and 2 show it, any other value
        // hides it. With the switch off the un-connect background is used whatever
        // connectBleStatus says.
        if (bleManage == null) {
            return;
        }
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
        // Connected shows a static icon, switch on without a link plays an animated GIF through
        // Glide, and switch off shows the static no-Bluetooth icon.
        if (bleSwitchStatus) {
            if (connectBleStatus) {
                // 根据id设置drawable
                Drawable drawable = ContextCompat.getDrawable(iv.getContext(), R.mipmap.ic_ble_black);
                // 必须调用setBounds方法直接设置bounds
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                iv.setImageDrawable(drawable);
            } else {
                // Both listener callbacks return false, which tells Glide to go on and set the
                // loaded GIF or handle the failure itself, so the listener adds no behaviour.
                // Integer.valueOf boxes the resource id so Glide loads it as a resource.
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
        // true plays the find GIF through Glide; false shows the static unclickable find icon.
        if (bleConnectValue) {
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
        // Locked only for a bound car with ptcstate exactly "1"; any other value, null included,
        // or an unbound car shows unlocked. The round-line drawable goes into the left compound
        // slot after its bounds are set.
        if (bind && "1".equals(ptcstate)) {
            tv.setText(tv.getContext().getString(R.string.tv_home_car_lock));
            tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.c474b57));
            // 根据id设置drawable
            Drawable drawable = ContextCompat.getDrawable(tv.getContext(), R.drawable.shape_round_line_green);
            // 必须调用setBounds方法直接设置bounds
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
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
        // A bound car with ptcstate "1" shows the tv_home_control_unlock text on red corners with
        // icon_sf; anything else shows tv_home_control_lock on white corners with icon_jf.
        if (bind && "1".equals(ptcstate)) {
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
        // setCompoundDrawablesWithIntrinsicBounds sizes the icon itself, so no setBounds call is
        // needed here, unlike setControlPtc.
        tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    public static void setPtcLabelIvLock(ImageView iv, boolean bind, String ptcstate) {
        // For a bound car the image is not changed: an EventBus event with code 104 carries the
        // lock command when ptcstate is "1" and the unlock command otherwise. The event is posted
        // each time the binding runs, so subscribers get one event per pass. Only an unbound car
        // changes the image, to the unclickable lock icon, and posts nothing.
        if (bind) {
            if ("1".equals(ptcstate)) {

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
        // Loads the lock or unlock Lottie JSON from the anmim assets folder, which also serves any
        // images the JSON refers to, and plays it once with repeat count 0; each call starts
        // playback again.
        if (bind && "1".equals(ptcstate)) {

            iv.setImageAssetsFolder("anmim");
            iv.setAnimation("anmim/control_drw_lock.json");
            iv.setRepeatCount(0);
            iv.playAnimation();


        } else {
            iv.setImageAssetsFolder("anmim");
            iv.setAnimation("anmim/control_drw_unlock.json");
            iv.setRepeatCount(0);
            iv.playAnimation();
        }
    }

    /**
     * 设置Icon
     */
    public static void setCarStartLabel(TextView tv_car_start_label, boolean connectStatus, String iCarStatus) {
        Drawable drawable;
        // Only a connected car with iCarStatus exactly "1" shows the stop text, red corners and
        // icon_xh; a disconnected car always shows the start state, whatever its status.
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
        // While connected, the start slider turns INVISIBLE, still holding its space, once
        // iCarStatus is "1" and is visible otherwise; setCarStartSlideStop uses the opposite test.
        // Disconnected, this slider shows with the greyed button and the stop slider is hidden, so
        // for the same arguments exactly one of the two is visible.
        if (connectStatus) {
            drawable = ContextCompat.getDrawable(ivSlideStart.getContext(), R.mipmap.ic_slide_start_tip_r);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ivSlideStart.setButtonImage(drawable);

            if ("1".equals(iCarStatus)) {
                ivSlideStart.setVisibility(View.INVISIBLE);
            } else {
                ivSlideStart.setVisibility(View.VISIBLE);
            }
        } else {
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
        // Connected with status "1" shows the stop slider; connected with another status, or
        // disconnected, hides it with INVISIBLE so the layout does not shift.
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
        // ControlTypeUtil.getCurrModelType() is read here instead of coming through the binding,
        // so a change to it shows only when the binding runs again. For models 3, 601, 7 and 8,
        // gps 1 needs both connection and iCarStatus "1" before the address appears, while without
        // gps connection alone is enough.
        int currModelType = ControlTypeUtil.getCurrModelType();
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
            // All other models need both connection and status "1"; otherwise the not-yet-located
            // string replaces the address.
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
        // The location icon needs all three: connection, init and status "1"; any one missing
        // removes it with GONE.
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
        // grantType must be integer text, since null or "abc" make parseInt throw. 0 gives the
        // active text on the checked background, 1 the expired text on the unchecked one, and
        // other numbers leave the view as it was.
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
        // Same code table as setGrantType, switching only the background tip image.
        int type = Integer.parseInt(grantType);
        switch (type) {
            case 0:
                ivGrantType.setBackgroundResource(R.mipmap.ic_take_efficacy_tip);
                break;
            case 1:
                ivGrantType.setBackgroundResource(R.mipmap.ic_lose_efficacy_tip);
                break;
        }
    }

    public static void setIsOpen(TextView tv_click, boolean is_open) {
        // Background and clickability change together, the same pair used by the login-style
        // buttons above.
        if (is_open) {
            tv_click.setBackgroundResource(R.drawable.shape_login_bt_checked);
            tv_click.setClickable(true);
        } else {
            tv_click.setBackgroundResource(R.drawable.shape_login_bt_unchecked);
            tv_click.setClickable(false);
        }
    }

    public static void setIsOpenRevision(TextView tv_click, boolean is_open) {
        // Same toggle with the garage-add backgrounds of the revised screens.
        if (is_open) {
            tv_click.setBackgroundResource(R.drawable.shape_round_bg_garage_add);
            tv_click.setClickable(true);
        } else {
            tv_click.setBackgroundResource(R.drawable.shape_round_bg_garage_add_unclick);
            tv_click.setClickable(false);
        }
    }

    public static void setIsOpenRevisionTv(TextView tv_click, boolean is_open) {
        // Only the text colour changes: R.color.c1f1f1f when open and R.color.cb8b7c0 when not.
        if (is_open) {
            tv_click.setTextColor(ContextCompat.getColor(tv_click.getContext(), R.color.c1f1f1f));
        } else {
            tv_click.setTextColor(ContextCompat.getColor(tv_click.getContext(), R.color.cb8b7c0));
        }
    }

    public static void setIsOpenRevisionTvRange(TextView tv_click, boolean is_open) {
        // The open colour is R.color.c5596ff; the closed colour matches setIsOpenRevisionTv.
        if (is_open) {
            tv_click.setTextColor(ContextCompat.getColor(tv_click.getContext(), R.color.c5596ff));
        } else {
            tv_click.setTextColor(ContextCompat.getColor(tv_click.getContext(), R.color.cb8b7c0));
        }
    }

    public static void setIsOpenRevisionMPB(MyProgressBar mb, boolean is_open) {
        // Swaps both the progress track and the thumb between the enabled and disabled drawables,
        // setting each one's bounds to its intrinsic size first.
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
        // Null or empty shows the not-set-yet string; anything else, whitespace included, is shown
        // as given.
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
        // An empty value shows a not-set text, "0" shows female, and any other non-empty value,
        // "1" or "x" alike, shows male.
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
        // Only "1" checks the switch; null and any other string uncheck it.
        if ("1".equals(str_isChecked)) {
            sb.setChecked(true);
        } else {
            sb.setChecked(false);
        }
    }

    public static void setFunctionIsCheckedImg(ImageView iv_switch, String str_isChecked) {
        // Same "1" test as setFunctionIsChecked, shown as the force_t or force_f image.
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
        // callStatus is unboxed, so null throws; 1 selects force_t and any other number force_f.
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
        // Maps "1" to "5" onto radio buttons rb_1 to rb_5, and RadioGroup.check clears the
        // previous choice. Other strings leave the selection as it was; null throws in the switch.
        switch (str) {
            case "1":
                radioGroup.check(R.id.rb_1);
                break;
            case "2":
                radioGroup.check(R.id.rb_2);
                break;
            case "3":
                radioGroup.check(R.id.rb_3);
                break;
            case "4":
                radioGroup.check(R.id.rb_4);
                break;
            case "5":
                radioGroup.check(R.id.rb_5);
                break;
        }
    }

    /**
     * 是否可以点击
     */
    public static void setCanClick(TextView tv_click, boolean isCanClick) {
        // Text colour, background and clickability change together: white on the checked
        // background when enabled, R.color.c69 on the unchecked one when not.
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
        // The background is the same drawable in both states; only text colour and clickability
        // tell them apart.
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
        // Exactly six characters enable Next, e.g. "123456"; five or seven do not, and the
        // characters themselves are not checked.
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
        // Same six-character rule with the garage-add backgrounds; the text colour is not touched.
        if (strMsgCode == null || strMsgCode.length() != 6) {
            tv_next.setBackgroundResource(R.drawable.shape_round_bg_garage_add_unclick);
            tv_next.setClickable(false);
        } else {
            tv_next.setBackgroundResource(R.drawable.shape_round_bg_garage_add);
            tv_next.setClickable(true);
        }
    }

    public static void setMsgCCanNext(TextView tv_next, String strMsgCode) {
        // Identical to setCanNextOwnerChange.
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
        // Both the caller's isPhone and an 11-character length must hold; either one failing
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
        // Same rule as setCanCode; the background stays the same and only colour and clickability
        // change.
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
        // Shown when the update is forced and removed with GONE otherwise.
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
        // Same phone rule as setCanCode; only text colour and clickability change.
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
        // str must be integer text, since parseInt throws otherwise; TimeUtil.calls turns the
        // number into the text appended after the total-time prefix.
        tv_duration.setText(tv_duration.getContext().getString(R.string.tv_historical_total_time)
                + TimeUtil.calls(Integer.parseInt(str)));
    }

    /**
     * 历史里程总里程
     */
    public static void setMountMilage(TextView tv_milage, String str) {
        // The integer part of str, in metres, decides the unit: from 1000 up it is divided by 1000
        // and truncated to two decimals with "km", below that whole metres with "m". Example:
        // "12345.6" gives 12345 and "12.34km"; "987.9" gives "987m". A null str throws on split.
        DecimalFormat decimalFormat = new DecimalFormat("######.00");
        decimalFormat.setRoundingMode(RoundingMode.DOWN);
        // Splitting on a literal dot keeps only the integer part; text without a dot comes back
        // whole, so "1500" gives 1500.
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
        // Same conversion as setMountMilage with upper-case units and no prefix: "1500" gives
        // "1.50KM" and "800.4" gives "800M"; null or empty shows "--".
        DecimalFormat decimalFormat = new DecimalFormat("######.00");
        decimalFormat.setRoundingMode(RoundingMode.DOWN);
        if (milage != null && !"".equals(milage)) {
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
        // BigDecimal keeps the decimal text exact, so HALF_UP rounds the digit as written: "23.45"
        // gives "23.5km/h" and "23.44" gives "23.4km/h". Null or non-numeric text throws.
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        BigDecimal bigDecimal = new BigDecimal(str);
        tv_speed.setText(decimalFormat.format(bigDecimal) + "km/h");
    }

    public static void setspeedOnePiont(TextView tv_speed, String str) {
        // Same one-decimal HALF_UP rounding as setAverageSpeed, without a unit.
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        BigDecimal bigDecimal = new BigDecimal(str);
        tv_speed.setText(decimalFormat.format(bigDecimal));
    }


    /**
     * 时分秒
     */
    public static void setDuration(TextView tv_time, String hour, String minute, String second) {
        // hour is parsed only to test for zero; all three parts are shown as given with prime
        // marks. ("0","5","7") gives "5′7″" and ("1","5","7") gives "1′5′7″". A non-numeric hour
        // throws NumberFormatException.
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
        // Same rule with colons: ("0","05","07") gives "05:07" and ("1","05","07") gives
        // "1:05:07"; parts are not padded here.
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
        // Shows only the count: "hello" gives "5" and null gives "0".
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
        // innerText must not be null because equals is called on it; a null sex simply counts as
        // not selected. The button text is the option itself, highlighted when it matches.
        btn_sex.setText(innerText);
        if (innerText.equals(sex)) {
            btn_sex.setTextColor(btn_sex.getContext().getResources().getColor(R.color.white));
            btn_sex.setBackgroundResource(R.drawable.corner_white_btn_fill_h);
        } else {
            btn_sex.setTextColor(btn_sex.getContext().getResources().getColor(R.color.c6d717c));
            btn_sex.setBackgroundResource(R.drawable.corner_white_btn_n);
        }
    }

    public static void setRevisionBtnStyle(TextView tv, String innerText, String sex) {
        // Same matching rule as setBtnStyle with the feedback select and unselect backgrounds.
        tv.setText(innerText);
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
        // str is appended as given; string concatenation turns null into the text "null".
        tv_time.setText(tv_time.getContext().getString(R.string.service_till) + str);
    }


    /**
     * 折扣
     */
    public static void setAmount(TextView tv_amount, String discountPrice, String originalPrice) {
        // Nothing changes until both prices are present. The ratio times ten is truncated to one
        // decimal to give the discount figure: 60 of 80 gives 0.75 and "7.5", 80 of 80 gives
        // "10.0", and 4 of 80 gives ".5" because "#.0" needs no integer digit. Non-numeric text
        // throws.
        if (discountPrice == null || originalPrice == null) {
            return;
        }
        Double db1 = Double.valueOf(discountPrice);
        Double db2 = Double.valueOf(originalPrice);
        Double disPrice = db1 / db2;

        DecimalFormat decimalFormat = new DecimalFormat("#.0");
        decimalFormat.setRoundingMode(RoundingMode.DOWN);
        tv_amount.setText(decimalFormat.format(disPrice * 10) + tv_amount.getContext().getString(R.string.msg_Off));
    }

    /**
     * 计费单位
     */
    public static void setVisibleFlowUnit(TextView tv_billing_unit, String valueUnit) {
        // Hidden for null or the "--" placeholder; any other text, an empty string included, shows
        // the unit.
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
        // setFlags sets the paint's whole flag set to the strike-through flag. The paint belongs
        // to the view and is not reset, so the strike stays on later text in the same view.
        tv_price.setText("￥" + originalPrice);
        //价格加中划线
        tv_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * 温度
     */
    public static void setTemperature(TextView tv_temperature, String temper) {
        // Appends the Celsius sign to the text as given; null or empty shows "--℃".
        if (temper != null && temper.length() > 0) {
            tv_temperature.setText(temper + "℃");
        } else {
            tv_temperature.setText("--" + "℃");
        }
    }

    // Shows the control-mode icon only for BLE statuses 1 and 2
    public static void setIvControlBle(ImageView imageView, boolean isInduction, String controlMode, Integer bleStatus) {
        // A null status leaves the icon untouched; any status other than 1 and 2 removes it with
        // GONE.
        if (bleStatus == null) {
            return;
        }
        switch (bleStatus) {
            case 1:
            case 2: {
                imageView.setVisibility(View.VISIBLE);
                // With induction off the icon turns INVISIBLE, keeping its space; with it on,
                // controlMode "1" picks the induction icon and anything else the hand icon.
                if (isInduction) {
                    imageView.setVisibility(View.VISIBLE);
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
        // Null leaves the icon alone. Codes 10 and 14 hide it when controlUnLock is "true"; codes
        // 3, 283, 601, 7 and 8 always show it; any other code removes it. Wherever it shows, the
        // icon follows isInduction, which is unboxed there, so a null flag throws.
        if (locked == null) {
            return;
        }
        switch (locked) {
            case 10:
            case 14: {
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
        // locked is unboxed, so null throws; true shows the layout.
        if (locked) {
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.GONE);
        }
    }

    public static void setQgjOpenHidIV(ImageView ivHomeQgj, Boolean locked) {
        // Only true starts the connecting GIF; false does nothing, so the view keeps whatever it
        // showed.
        if (locked) {
            Glide.with(VelritraApplication.getInstance())
                    .asGif()
                    .load(R.drawable.ble_connecting)
                    .listener(new RequestListener<GifDrawable>() {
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
        // INVISIBLE keeps the space when unbound, so the layout around the view does not move.
        if (bind)
            llBike.setVisibility(View.VISIBLE);
        else
            llBike.setVisibility(View.INVISIBLE);
    }

    public static void setControlAccAndDefenceStatus(TextView tvAccAndDefenceStatus, String accState, String defence) {
        // Order of checks: empty acc gives blank text; acc "1" gives the powered-on text whatever
        // defence says; otherwise defence decides, with empty giving blank, "1" off and armed, and
        // anything else off and disarmed.
        if (StringUtils.isEmptyString(accState)) {
            tvAccAndDefenceStatus.setText("");
        } else {
            if (accState.equals("1")) {
                tvAccAndDefenceStatus.setText("已开机");
            } else {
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
        // true uses the active chair icon and false the unclickable one; clickability itself is
        // not changed.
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
        // Same pattern as setIVControlChair for the find icons.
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
        // Same pattern for the lock icons.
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
        // Removes the layout with GONE when unbound, unlike setViewBindEVBike, which keeps the
        // space.
        if (bind)
            imageView.setVisibility(View.VISIBLE);
        else
            imageView.setVisibility(View.GONE);
    }


    public static void setFrameStr(TextView textView, String value) {
        // Any non-empty value turns the garage-add button on; null or empty turns it off.
        if (value != null && value.length() > 0) {
            textView.setBackgroundResource(R.drawable.shape_round_bg_garage_add);
            textView.setClickable(true);
        } else {
            textView.setBackgroundResource(R.drawable.shape_round_bg_garage_add_unclick);
            textView.setClickable(false);
        }
    }


    public static void setImeiStr(TextView textView, String value) {
        // Same rule as setFrameStr.
        if (value != null && value.length() > 0) {
            textView.setBackgroundResource(R.drawable.shape_round_bg_garage_add);
            textView.setClickable(true);
        } else {
            textView.setBackgroundResource(R.drawable.shape_round_bg_garage_add_unclick);
            textView.setClickable(false);
        }
    }

    public static void setJwImeiStr(TextView textView, String value) {
        // A non-empty value gets the un_search_ble background and becomes clickable, the same
        // pairing that search state "0" uses in setSearchTypeBgStr.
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
        if (value != null && value.length() > 0) {
            // The null and empty check comes first, so the String switch below never sees null.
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
        // value is unboxed; true hides the view and false shows it.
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
            // Showing sets the JSON from the anmim folder again and plays it on every call, so
            // each rebind starts it over. Hiding rewinds to progress 0 and then pauses and cancels
            // the animation.
            animationView.setVisibility(View.VISIBLE);
            animationView.setImageAssetsFolder("anmim");
            animationView.setAnimation("anmim/control_drw_load.json");
            animationView.playAnimation();
        } else {
            animationView.setVisibility(View.GONE);
            animationView.setProgress(0);
            animationView.pauseAnimation();
            animationView.cancelAnimation();
        }
    }

    // Bluetooth animation
    public static void setSearchTypeStr(ImageView imageView, String searchType) {
        // The search state runs from "0" to "4"; setSearchTypeTopTipStr reads "2" as no device
        // found, "3" as devices found and "4" as connection failed. Only "1" shows this image,
        // playing the search GIF; the other listed states remove it, unlisted values change
        // nothing and null throws.
        switch (searchType) {
            case "0":
                imageView.setVisibility(View.GONE);
                break;
            case "1":
                imageView.setVisibility(View.VISIBLE);
                Glide.with(VelritraApplication.getInstance())
                        .asGif()
                        .load(R.drawable.ble_load_search)
                        .listener(new RequestListener<GifDrawable>() {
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
        // The timer text is visible only while searching, state "1".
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

    public static void setSearchTypeBgStr(ConstraintLayout textView, String searchType) {
        // The search button stays visible and clickable in states 0, 2 and 4, is visible but
        // unclickable on the searching background in 1, and disappears in 3 once devices are
        // found.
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


    public static void setSearchTypeTipStr(TextView textView, String str) {
        // Button label per state: start search for "0", searching for "1", search again for "2"
        // and "4"; state "3" removes it.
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
        // States 0 and 1 share the wake-up instruction, 2 asks whether no device was found, 3 says
        // nearby devices were found and 4 says the connection failed; visibility is not touched.
        switch (str) {
            case "0":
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
        // States 0 and 1 show three short checks, 2 and 4 the longer five-point troubleshooting
        // list, and 3 removes the text.
        switch (str) {
            case "0":
                textView.setVisibility(View.VISIBLE);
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
        // Only the failed state "4" shows this image.
        switch (str) {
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
        // The wave animation shows in the waiting states 0 and 1 and is removed in 2, 3 and 4.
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
        // The intelligence-control search uses states 0 to 3 only; the wave shows only in "0", and
        // "4" is not handled.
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
        // The scan tip is visible only in state "0", the same split as
        // setIntelligenceControlSearchWLVis.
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
        // Visible only in state "1". With the two methods below, each of states 1, 2 and 3 shows a
        // different panel, and state "0" hides all three.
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
        // Visible only in state "2".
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
        // Visible only in state "3".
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
        // The help text shows in every listed state except "3", when the device list takes over.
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
        // The device list shows only in state "3", when devices were found.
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
        // Visible in states 1, 2 and 3, hidden in 0.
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
        // Visible in states 1 and 3, hidden in 0 and 2.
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
        // A null status leaves the layout as it was; 8 removes it and any other value shows it.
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
        // Both 8 and 2 hide the follow layout; other known statuses show it.
        if (status == null) {
            return;
        }
        switch (status) {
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
        // The reverse of setControlLocationVis: only status 8 shows this layout.
        if (status == null) {
            return;
        }
        switch (status) {
            case 8:
                clChangeQgj.setVisibility(View.VISIBLE);
                break;

            default:
                clChangeQgj.setVisibility(View.GONE);
                break;
        }
    }


    public static void setControlViewVis(View view, Integer status) {
        // Same rule as setControlLocationVis for any View.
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
        // Boolean.valueOf(String) is true only for "true" in any letter case, so "1" or "yes"
        // leave the view shown; null leaves it untouched.
        if (lay == null) {
            return;
        }
        if (Boolean.valueOf(lay)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void setFollowQueryChangeCard(View view, String status, Boolean share) {
        // A "true" status hides the card outright; otherwise share decides, and a null share
        // leaves the view as it was.
        if (status == null) {
            return;
        }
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
        // null leaves the view; true shows it and false hides it.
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
        // count is unboxed; the add card disappears once five or more cards exist, so 4 shows it
        // and 5 hides it.
        if (count >= 5) {
            clQgjAddCard.setVisibility(View.GONE);
        } else {
            clQgjAddCard.setVisibility(View.VISIBLE);
        }
    }

    public static void setQgjLLControlBle(LinearLayout llControlBle, Integer bleState, Integer bleType) {
        // Only types 283 and 8 show the layout. bleState 3, the connected code in
        // setQgjControlBleText, picks the connected background, and every other state, connecting
        // included, the un-connect one. bleState is unboxed here, so null throws.
        if (bleType == null) {
            return;
        }
        switch (bleType) {
            case 283:
            case 8:
                llControlBle.setVisibility(View.VISIBLE);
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
        // Same as setQgjLLControlBle for types 3, 7, 10, 14 and 601.
        if (bleType == null) {
            return;
        }
        switch (bleType) {
            case 3:
            case 7:
            case 10:
            case 14:
            case 601:
                llControlBle.setVisibility(View.VISIBLE);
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
        // State table: -1 no Bluetooth, 0 connecting, 3 connected, 4 disconnecting, 5 tap to
        // connect; other values keep the current text. The switch unboxes state, so null throws.
        switch (state) {
            case -1:
                tvControlBleText.setText("无蓝牙");
                tvControlBleText.setTextColor(ContextCompat.getColor(tvControlBleText.getContext(), R.color.c252525));
                break;
            case 0:
                tvControlBleText.setText("连接中");
                tvControlBleText.setTextColor(ContextCompat.getColor(tvControlBleText.getContext(), R.color.c252525));
                break;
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

    public static void setQgjControlBleImage(ImageView imageView, Integer state) {
        // Handles -1, 0, 3 and 5; state 4 and unknown states leave the image as it was. States 0
        // and 5 load GIFs through Glide, the others set static icons.
        switch (state) {
            case -1://未连接
                Drawable drawable_un = ContextCompat.getDrawable(imageView.getContext(), R.mipmap.ic_ble_un);
                drawable_un.setBounds(0, 0, drawable_un.getIntrinsicWidth(), drawable_un.getIntrinsicHeight());
                imageView.setImageDrawable(drawable_un);
                break;
            case 0://连接中
                Glide.with(VelritraApplication.getInstance())
                        .asGif()
                        .load(R.drawable.ble_connecting)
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
        // Touchable: progress is restored to state and the thumb shows the touch icon. Not
        // touchable: progress goes to 0 and the untouch thumb is shown.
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
        // Shows the text unless it is empty, in which case a fixed placeholder appears.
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
            // No bean, IsTelligence "0" or an empty car name disables the button. setEnabled is
            // used instead of setClickable, so the view's enabled state changes along with its
            // clicks.
            textView.setBackgroundResource(R.drawable.shape_corner25_pink_button_unenable);
        } else {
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
            // Same as setBindCarDetailBind without the IsTelligence check.
            textView.setBackgroundResource(R.drawable.shape_round_bg_garage_add_unclick);
        } else {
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
            // carLock is unboxed. With carLock 1 the button shows unless panEnable is "0"; with
            // any other carLock it shows only when panEnable is "0". Example: carLock 0 and
            // panEnable "1" hide it.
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
        // isUpgrade is unboxed; true shows the badge.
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
        // States 0, 1 and 2 share the plain icon, 3 shows success and 4 failure; other states keep
        // the image, and null throws.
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


    public static void setFirmWareUpgradeControlFourGOtaTitle(TextView textView, Integer upgradeState) {
        // Only states 2, 3 and 4 set a title; 0 and 1 leave whatever text the view had.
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
        // The progress text shows while upgrading (2) and is removed on success or failure.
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
        // Same visibility rule as the content text.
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
        // The back-home button is the opposite: hidden while upgrading, shown once the upgrade
        // ends either way.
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
        // index picks one of the three given strings: 0 All, 1 New, 2 Life; other indices keep the
        // text, and null throws.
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
        // A missing number shows "--" after the same SIM label.
        textView.setText(StringUtils.isNotEmptyString(No) ? "SIM卡：" + No : "SIM卡：--");
    }

    public static void setCarInfoDetailIccId(TextView textView, String id) {
        // Same pattern for the ICCID.
        textView.setText(StringUtils.isNotEmptyString(id) ? "ICCID：" + id : "ICCID：--");
    }

    public static void setThruFlag(TextView textView, Boolean flag) {
        // flag is unboxed. true sets the strike-through flag, replacing the paint's other flags;
        // false does nothing, so a strike set earlier stays.
        if (flag) {
            textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//添加中间横线
        }
    }


    public static void setSelectOrUn(TextView textView, String txt) {
        // Non-empty text is shown; null or empty removes the view instead of leaving blank space.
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
        // null leaves the view unchanged; true shows it and false removes it.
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
        // The string "1" is prepended as a placeholder and the image span covers just that
        // character, so the tag icon sits before the text. getMinimumWidth and getMinimumHeight
        // return the intrinsic size whenever it is positive.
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
        // txt1 gets R.color.c4a4c52 and txt2 R.color.c807e89; txt1 must not be null because its
        // length sets the split. Example: "Tip:" and "abc" colour characters 0-4 and 4-7.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(txt1 + txt2);
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(ContextCompat.getColor(textView.getContext(), R.color.c4a4c52));
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(ContextCompat.getColor(textView.getContext(), R.color.c807e89));
        spannableStringBuilder.setSpan(foregroundColorSpan1, 0, txt1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(foregroundColorSpan2, txt1.length(), (txt1 + txt2).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(spannableStringBuilder);
    }

    public static void setViewGone(View view, Boolean ispaySuccess) {
        // ispaySuccess is unboxed; true removes the view and false shows it.
        if (ispaySuccess) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * type is unboxed for the comparisons, so a null type throws.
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
        // A null type leaves the title; 1 or 2 show the flow-query title and any other type the
        // VIP service title.
        if (type == null) {
            return;
        }
        if (type == 1 || type == 2) {
            textView.setText("流量查询");
        } else {
            textView.setText("VIP智能服务");
        }
    }

    public static void setControlFollowMsgGo(TextView textView, Integer type) {
        // Same split as setControlFollowMsgTitle for the button background.
        if (type == null) {
            return;
        }
        if (type == 1 || type == 2) {
            textView.setBackgroundResource(R.mipmap.ic_control_recharge_btn_bg);
        } else {
            textView.setBackgroundResource(R.mipmap.ic_control_recharge_btn_bg_v2);
        }
    }

    public static void setViewInvisible(View view, Boolean ispaySuccess) {
        // Like setViewGone but with INVISIBLE, so the space stays.
        if (ispaySuccess) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void setViewGoneString(View view, String ispaySuccess) {
        // Only "true" in any letter case hides the view; null, "1" and everything else show it.
        if (Boolean.valueOf(ispaySuccess)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void setViewInVisible(View view, String price) {
        // Empty or exactly "CAR_WARNING" hides the view but keeps its space; anything else shows
        // it.
        if (StringUtils.isEmptyString(price) || "CAR_WARNING".equals(price) || price == "CAR_WARNING") {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void setViewInVisibleSysMsg(View view, String type) {
        // Same rule with "APP_UPDATE".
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
        // basic and refueling each get their own label, colour and top-corner background; any
        // other type removes the tag, and null throws.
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
        // The payment icon goes into the right-hand compound slot after its bounds are set;
        // unknown types remove the view, and null throws.
        switch (type) {
            case "ZFB":
                textView.setVisibility(View.VISIBLE);
                textView.setText("支付宝支付");
                Drawable drawable = ContextCompat.getDrawable(textView.getContext(), R.mipmap.ic_ali_pay);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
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
        // Null or empty leaves visibility untouched, so the last state stays.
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
        // Same "1" rule as setTextViewSimStatus for a whole layout.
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
        // Shown only for the refueling package type; null or empty leave it as it was.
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
        // Shown only for the basic package type.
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
        // Either value equal to -1 puts the button on the greyed background; both are unboxed, so
        // neither may be null. Only the background changes, not clickability.
        if (payListDefault == -1 || payResultMsgIsDetail == -1) {
            textView.setBackgroundResource(R.drawable.shape_round_bg_garage_add_unclick);
        } else {
            textView.setBackgroundResource(R.drawable.shape_round_bg_garage_add);
        }
    }

    public static void setImageViewGone(View view, Boolean ispaySuccess) {
        // The reverse of setViewGone: true shows the view.
        if (ispaySuccess) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    //已使用流量的文字显示
    public static void setTextViewSimUsedFlow(TextView textView, String usedValue) {
        // Null or empty shows "--". Otherwise the value is truncated, not rounded, to two decimals
        // with at least one integer digit, then the flow unit is appended: "3.456" gives "3.45"
        // and "0.5" gives "0.50". Non-numeric text throws.
        if (usedValue == null || "".equals(usedValue)) {
            String text = "--";
            textView.setText(text);
        } else {
            DecimalFormat decimalFormat = new DecimalFormat("#####0.00");//格式化小数
            decimalFormat.setRoundingMode(RoundingMode.DOWN);//不四舍五入
            String num = decimalFormat.format(Double.valueOf(usedValue));//返回的是String类型
            String unit = textView.getContext().getString(R.string.tv_car_info_detail_follow_total_unit);
            String text = num + unit;
            textView.setText(text);
        }
    }

    public static void setTVLeftToMonth(TextView textView, String month) {
        // Empty leaves the text unchanged. "######.00" requires no integer digit, so "0.5" shows
        // ".50", while "12.349" truncates to "12.34".
        if (StringUtils.isEmptyString(month)) {
            return;
        }
        DecimalFormat decimalFormat = new DecimalFormat("######.00");//格式化小数
        decimalFormat.setRoundingMode(RoundingMode.DOWN);//不四舍五入
        String num = decimalFormat.format(Double.valueOf(month));//返回的是String类型
        textView.setText(num);
    }


    //门店刷新
    public static void setTextViewSaleStoreListType(TextView textView, Integer isNew) {
        // isNew is a three-way list state shared with the image and RecyclerView methods below: 0
        // shows the list and hides this text, 1 shows the no-store-in-your-city message and 2 the
        // try-later message. Other values change nothing; null throws.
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
        // Same states: 1 shows the no-store image, 2 the error image, and 0 hides it.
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
        // The list itself shows only in state 0.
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
        // Only the background changes; clickability is left as it is.
        if (StringUtils.isEmptyString(msg)){
            textView.setBackgroundResource(R.drawable.shape_round_bg_garage_add_unclick);
        }else {
            textView.setBackgroundResource(R.drawable.shape_round_bg_garage_add);
        }
    }

    public static void setTextViewFeedBackMsgType(TextView textView, String type) {

        // Types "1", "2" and "3" map to backgrounds type_1, type_3 and type_4 with their own
        // colours; every other value gets type_2 with white text. null throws.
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

        // Both times go through TimeUtil.dateToYMD3 and are joined with " - ".
        String startTimes = TimeUtil.dateToYMD3(startTime);
        String endTimes = TimeUtil.dateToYMD3(endTime);
        textView.setText(startTimes +" - "+endTimes);
    }

    public static void setTextViewPhoneClick(TextView textView, String msg) {
        // Exactly 11 characters enable the button, as in setViewClick, here with the garage-add
        // backgrounds.
        if (msg != null && msg.length() == 11){
            textView.setBackgroundResource(R.drawable.shape_round_bg_garage_add);
            textView.setClickable(true);
        }else {
            textView.setBackgroundResource(R.drawable.shape_round_bg_garage_add_unclick);
            textView.setClickable(false);
        }
    }

    public static void setTextViewMyGarageRevisionElectricQuantity(TextView textView, String msg) {

        // Empty shows "--"; otherwise the value gets a percent sign.
        if (StringUtils.isEmptyString(msg)){
            textView.setText("--");
        }else {
            textView.setText(msg+"%");
        }

    }

    public static void setTVMGItemEleQ(TextView textView, Integer busId, Integer chargeStatus, String eleN) {
        // busId 8 also needs a non-zero chargeStatus before the charge level shows; other buses
        // need only a non-empty value. Example: busId 8, chargeStatus 0 and eleN "80" give "--";
        // busId 3 with the same values gives "80%".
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
        // Empty shows "--"; otherwise "km" is appended to the text as given.
        if(StringUtils.isEmptyString(ckm)){
            textView.setText("--");
        }else{
            textView.setText(ckm+"km");
        }
    }

    public static void setTVMGItemMileage(TextView textView, Integer busId, Integer chargeStatus, String eleN) {
        // Same rules as setTVMGItemEleQ with a km suffix.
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
        // Shows the value as given, or "--" when it is empty.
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

            // Both branches divide the metres by 1000 and truncate to two decimals; they differ
            // only in pattern, and "0.00" adds the leading zero that "######.00" would drop.
            // Example: "12345.6" gives "12.34", "850" gives "0.85" and "5" gives "0.00".
            int totalMilage = Integer.parseInt(value.split("\\.")[0]);
            if(totalMilage >= 1000)
            {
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
            // Math.floor then intValue: "87.9" gives "87" and "-0.5" gives "-1"; non-numeric text
            // throws.
            String integer2 = "" + new Double(Math.floor(Double.valueOf(value).doubleValue())).intValue();
            textView.setText(integer2);
        }
    }

    public static void setHisListItemNum(TextView textView, Integer index) {
        // Shows the number as text; a null index shows "null".
        textView.setText(""+index);
    }

    public static void setHisListItemMilage(TextView textView, String totalMilage) {

        DecimalFormat df1 = new DecimalFormat("######.00");
        df1.setRoundingMode(RoundingMode.HALF_UP);
        // Like setMountMilage but rounding half-up instead of truncating: "1999" gives "2.00km"
        // where DOWN would give "1.99km"; below 1000 whole metres show, e.g. "980m".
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

        DecimalFormat df1 = new DecimalFormat("#0.00");
        df1.setRoundingMode(RoundingMode.DOWN);
        // Always converts to kilometres with two truncated decimals and no unit: "850" gives
        // "0.85" and "12345" gives "12.34".
        int totalMilage2 = Integer.parseInt(totalMilage.split("\\.")[0]);
        textView.setText(df1.format(Double.valueOf(totalMilage2).doubleValue()/1000));
    }
    public static void setTrackPlaySpeed(TextView textView, String speed) {
        textView.setText(speed);
    }

    public static void setHisListItemDuration(TextView textView, String duration) {
        // duration must be integer text; TimeUtil.timeConvert formats it.
        textView.setText(TimeUtil.timeConvert(Integer.parseInt(duration)));
    }

    public static void setHisListItemSpeed(TextView textView, String avSpeed) {

        DecimalFormat df1 = new DecimalFormat("0.0");
        df1.setRoundingMode(RoundingMode.HALF_UP);
        // Rounds half-up to one decimal through BigDecimal: "18.25" gives "速度 18.3km/h".
        textView.setText("速度 "+df1.format(new BigDecimal(avSpeed))+"km/h");
    }

    public static void setHisListItemDuration(TextView textView, String h, String m, String s) {

        // Parts of length one get a leading zero, so "5" becomes "05". With non-zero hours all
        // three units show, otherwise minutes and seconds. Example: ("1","5","9") gives "时长
        // 01时05分09秒" and ("0","12","3") gives "时长 12分03秒". parseInt throws on non-numeric parts.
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

        // Same padding and branches as setHisListItemDuration without the prefix: ("0","7","30")
        // gives "07分30秒".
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
    public static void settravelDuration(TextView textView, String h, String m, String s) {

        // Colon form of the same rule: ("2","5","9") gives "02:05:09" and ("0","7","30") gives
        // "07:30".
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

        // Colon form with the duration prefix.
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

        // Null or empty shows "--"; otherwise TimeUtil.dateTomdYM formats the date.
        if(date == null || "".equals(date))
        {
            textView.setText("--");
        }else{
            textView.setText(TimeUtil.dateTomdYM(date));
        }

    }
    public static void setTVRideCountCarbonSaving(TextView textView, String carbonSaving) {
        // The period keys "weeks", "months" and "days" pick the carbon label; other keys keep the
        // text, and null throws.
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
        // Same keys pick the mileage label.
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

        // type picks which of the three values is shown; each is converted as in
        // setTextViewSetMilageValue, from metres to kilometres with two truncated decimals, so
        // "days" with "2500" gives "2.50". Empty shows "--", and an unknown type keeps the text.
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

        // The first highlight runs from the fixed offset 63 to the end of retryTip; the second
        // covers exactly the scan-to-bind text, since bindTipEnd is bindTipStart plus those four
        // characters. Each range gets a colour span and an underline.
        SpannableStringBuilder ssb = new SpannableStringBuilder(connectFaildStr);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(textView.getContext(), R.color.c1f1df1));
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(ContextCompat.getColor(textView.getContext(), R.color.c1f1df1));
        ssb.setSpan(foregroundColorSpan,63,retryTip.length(),Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ssb.setSpan(new UnderlineSpan(),63,retryTip.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(foregroundColorSpan2,bindTipStart.length(),bindTipEnd.length(),Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ssb.setSpan(new UnderlineSpan(),bindTipStart.length(),bindTipEnd.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(ssb);
    }

    public static void setTextViewRssi(TextView textView, Integer value) {
        // Concatenation turns a null value into "null".
        textView.setText(""+value);
    }
    public static void setImageViewRssi(ImageView view, Integer value) {
        Drawable drawable = null;
        // value is unboxed. Steps of 10: below -80 gives rssi_1, -80 to -71 rssi_2, -70 to -61
        // rssi_3, -60 to -51 rssi_4, and -50 or more rssi_5; -65 gives rssi_3. The ranges cover
        // every int, so a drawable is always chosen before setBounds.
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
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        view.setImageDrawable(drawable);
    }

    public static void setControlAddJwVis(ConstraintLayout cl, Integer busId, Integer gpsStatus, String backFail) {
        // Only busIds 3, 601, 7 and 8 can show the layout, and only when gpsStatus is not 1 and
        // backFail is not "true". A missing busId, gpsStatus or backFail leaves it unchanged;
        // other busIds remove it.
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
        // Null or 0 shows the add-GPS icon; any other value the change-GPS icon.
        if (gpsStatus == null || gpsStatus == 0) {
            drawable = ContextCompat.getDrawable(qgjSettingControl.getContext(), R.mipmap.ic_qgj_set_add_gps);
        }else{
            drawable = ContextCompat.getDrawable(qgjSettingControl.getContext(), R.mipmap.ic_qgj_set_change_gps);
        }
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        qgjSettingControl.setImageDrawable(drawable);
    }

    public static void setTVQgjSettingControlTitle(TextView qgjSettingControl, Integer gpsStatus) {
        // Null or 0 shows the add title with a help icon on the right, 10 px padding and clicks
        // on; other values show the change title with clicks off and leave the compound drawables
        // as they are.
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

    public static void setTVQgjSettingControlTipTitle(TextView tvQgjSettingControlTipTitle,Integer isQgjControl) {
        // Null or 0 shows the IoT service title; other values the after-change title.
        if (isQgjControl == null || isQgjControl == 0) {
            tvQgjSettingControlTipTitle.setText("物联网智能服务");
        } else {
            tvQgjSettingControlTipTitle.setText("更换GPS后操作");
        }
    }

    public static void setTVQgjSettingControlTipAddTitle(TextView tvQgjSettingControlTipAddTitle,Integer isQgjControl) {
        // Null or 0 shows the not-added tag; other values clear it and remove it.
        if (isQgjControl == null || isQgjControl == 0) {
            tvQgjSettingControlTipAddTitle.setText("未添加");
            tvQgjSettingControlTipAddTitle.setVisibility(View.VISIBLE);
        } else {
            tvQgjSettingControlTipAddTitle.setText("");
            tvQgjSettingControlTipAddTitle.setVisibility(View.GONE);
        }
    }

    public static void setControlLocationRevisionVis(ConstraintLayout control_location_revision,Integer deviceType, Integer gpsStatus) {
        // For devices 3, 601, 7 and 8 the layout needs a non-zero gpsStatus; other devices always
        // show it, and a null device changes nothing.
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

    public static void setC39Vis(ConstraintLayout c39Vis, Integer deviceType) {
        // Shown only for devices 10 and 14.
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

    public static void setCameraVis(ConstraintLayout cameraVis, Integer canFindCar) {
        // null leaves the layout; 1 shows it and anything else hides it.
        if (canFindCar == null) return;
        if (canFindCar != 1) {
            cameraVis.setVisibility(View.GONE);
        } else {
            cameraVis.setVisibility(View.VISIBLE);
        }
    }

    public static void setSqVis(ConstraintLayout sqVis, Integer canFindCar) {
        // Same rule as setCameraVis.
        if (canFindCar == null) return;
        if (canFindCar != 1) {
            sqVis.setVisibility(View.GONE);
        } else {
            sqVis.setVisibility(View.VISIBLE);
        }
    }

    public static void setScreenVis(ConstraintLayout screenVis, Integer canScreenVis) {
        // Same rule as setCameraVis.
        if (canScreenVis == null) return;
        if (canScreenVis != 1) {
            screenVis.setVisibility(View.GONE);
        } else {
            screenVis.setVisibility(View.VISIBLE);
        }
    }

    public static void setControlFollowRevisionVis(ConstraintLayout control_follow_revision, Integer deviceType, Integer followStatus) {
        if(deviceType == null) return;
        control_follow_revision.setVisibility(View.GONE);
    }

    public static void setControlElViewVis(View control_el_view, Integer deviceType, Integer gpsStatus) {
        // Same rule as setControlLocationRevisionVis.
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

    public static void setQgjSettingFourG(ConstraintLayout cl_qgj_setting_four_g, Integer have4g) {
        // have4g null or 0 hides the 4G row; the two methods below apply the same rule to its icon
        // and text.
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

    public static void setFeedBackDetailMsgVis(ConstraintLayout feedBackDetailMsg, Integer feedBackType, String adminOpenId, String openId) {
        // Any null argument hides the panel. openId "0", "2" and "5" show it when feedBackType
        // equals adminOpenId read as a number; "1", "3" and "4" show it when feedBackType is 4;
        // other openIds change nothing. Example: openId "2", adminOpenId "3" and feedBackType 3
        // show it. A non-numeric adminOpenId throws in those branches.
        if (feedBackType == null || adminOpenId == null || openId == null) {
            feedBackDetailMsg.setVisibility(View.GONE);
            return;
        }
        switch (openId) {
            case "0":
                if (feedBackType == Integer.parseInt(adminOpenId)) {
                    feedBackDetailMsg.setVisibility(View.VISIBLE);
                } else {
                    feedBackDetailMsg.setVisibility(View.GONE);
                }
                break;
            case "1":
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

    public static void setFeedBackDetailItemTitle(TextView tvFeedBackDetailItemTitle, String realFeedBack, String feedbackType) {
        // Types "0", "1" and "3" show the feedback text itself and "2", "4" and "5" a fixed
        // follow-up title; a null argument leaves the title.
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

    public static void setFeedBackDetailItemCarName(TextView tvFeedBackDetailItemCarName, String name, String feedbackType) {
        // Same grouping: the car name shows for 0, 1 and 3 and is removed for 2, 4 and 5.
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
        // Null or 0 hides the icon; any other value shows it.
        if (hmLockStatus == null || hmLockStatus == 0) {
            iv_control_hm.setVisibility(View.GONE);
        } else {
            iv_control_hm.setVisibility(View.VISIBLE);
        }
    }

    public static void setControlNFCVis(ConstraintLayout control_nfc_view, Integer deviceType, Integer nfcStatus, Integer surpportNFC) {
        // For the listed devices the NFC entry shows when either nfcStatus or surpportNFC is 1;
        // other devices hide it, and a null device changes nothing.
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

    public static void setControlChairImIsCushionLock(ImageView iv_control_chair, Integer isCushionLock) {
        // Null or 0 shows the unavailable chair icon and turns clicks off; any other value shows
        // the active icon and allows clicks.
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

    public static void setControlChairTvIsCushionLock(TextView tv_control_chair, Integer isCushionLock) {
        // The text is the same in both branches; only the colour marks availability.
        if (isCushionLock == null || isCushionLock == 0) {
            tv_control_chair.setText("座垫");
            tv_control_chair.setTextColor(ContextCompat.getColor(tv_control_chair.getContext(), R.color.cb8b7c0));
        } else {
            tv_control_chair.setText("座垫");
            tv_control_chair.setTextColor(ContextCompat.getColor(tv_control_chair.getContext(), R.color.c807e89));
        }
    }

    public static void setControlLock(ImageView image, String type) {
        // The image is never touched: a null type posts nothing, "1" posts the lock command and
        // anything else unlock, both under event code 104 as in setPtcLabelIvLock.
        if (type == null) return;
        if ("1".equals(type)) {
            //锁车
            EventBus.getDefault().post(new BaseEvent(104, VelritraMqttUtil.MqttCmd.lock));
        } else {
            //解锁
            EventBus.getDefault().post(new BaseEvent(104, VelritraMqttUtil.MqttCmd.unlock));
        }
    }

    public static void setFirmUpdateFirmMsg(ConstraintLayout firmUpdateFirmMsg, Integer deviceType, Integer gpsState, Integer acc) {
        // Devices 3, 7 and 8 show the message when gpsState is 1 or acc is 2; other devices hide
        // it.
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

    public static void setFirmWareCanUpdate(View view, Boolean old) {
        // null leaves the view; false hides it with INVISIBLE, keeping its space.
        if (old == null) return;
        if (old) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }

    public static void setFirmWareUpdateVis(View view, Boolean old) {
        // The counterpart of setFirmWareCanUpdate: true removes this view and false shows it.
        if (old == null) return;
        if (old) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void setIntelligenceControlSearchLAVVis(LottieAnimationView lav, String state) {
        // Same state split as setIntelligenceControlSearchWLVis: the Lottie view shows only in
        // "0".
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

    public static void setSearchLAVVis(LottieAnimationView lav, String state) {
        // Same split as setSearchWLVis: shown in 0 and 1.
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
        // Span ranges come from the lengths of prefixes of the same literal, so changing the text
        // means changing every prefix to match. The asterisk is coloured, the first clause is
        // bold, and the trailing question is coloured.
        SpannableStringBuilder spannableStr = new SpannableStringBuilder("*通过蓝牙控制的车辆，只能一个账号连接控车，不可以多账号同时连接 蓝牙车多账号切换？");
        ForegroundColorSpan color = new ForegroundColorSpan(ContextCompat.getColor(tv.getContext(), R.color.cf11c2c));
        ForegroundColorSpan color2 = new ForegroundColorSpan(ContextCompat.getColor(tv.getContext(), R.color.c4a4c52));
        ForegroundColorSpan color3 = new ForegroundColorSpan(ContextCompat.getColor(tv.getContext(), R.color.c1f1df1));
        StyleSpan fontWeight = new StyleSpan(Typeface.BOLD);
        spannableStr.setSpan(color, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStr.setSpan(color2, 1, "*通过蓝牙控制的车辆，只能一个账号连接控车，".length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStr.setSpan(fontWeight, 1, "*通过蓝牙控制的车辆，只能一个账号连接控车，".length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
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
        spannableStr.setSpan(color, 0, 24, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // The bold span runs from offset 24 to the end of the prefix ending in GPS; as in
        // setTVFamilyShareTip, the offsets are lengths of prefixes of the same literal.
        spannableStr.setSpan(fontWeight, 24,
                "点击【已有设备，去添加】按钮，搜索硬件并添加。\n判断有没有绑对GPS".length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStr.setSpan(color, 24,
                "点击【已有设备，去添加】按钮，搜索硬件并添加。\n判断有没有绑对GPS".length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStr.setSpan(color, "点击【已有设备，去添加】按钮，搜索硬件并添加。\n判断有没有绑对GPS".length(),
                "点击【已有设备，去添加】按钮，搜索硬件并添加。\n判断有没有绑对GPS：添加成功后，断开车辆蓝牙，使用GPS控车检查有没有匹配正确。".length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvControlTip.setText(spannableStr);
    }

    public static void setFirmWareUpgradeVis(View v, Boolean visible) {
        // null leaves the view; true shows it and false hides it.
        if (visible == null) return;
        if (visible) {
            v.setVisibility(View.VISIBLE);
        } else {
            v.setVisibility(View.GONE);
        }
    }

    public static void setQgjAddKeyResultIV(ImageView ivQgjAddKeyResult, Integer state) {
        // null leaves the image. 1 shows the success image and 2 to 4 the failure one; any other
        // state leaves img null, and setImageDrawable(null) clears the image.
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

    public static void setQgjAddKeyResultTVContent(TextView tvQgjAddKeyResultTVContent, Integer state) {
        // 1 success, 2 timeout, 3 duplicate key, 4 failure; other states keep the text.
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
        // Same states as the result text, each with its follow-up tip.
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

    public static void setQgjAddKeyListTime(TextView adkli, String time) {
        // Null leaves the text; otherwise TimeUtil.ymdhmsToYmd shortens the time before the date
        // label.
        if (time == null) return;
        adkli.setText("添加日期：" + TimeUtil.ymdhmsToYmd(time));
    }

    public static void setBatteryInfoMsgVis(ConstraintLayout batteryInfoMsg, Integer deviceType) {
        // Devices 3, 283, 7 and 8 hide the battery message; every other known device shows it.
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

    public static void setEVBikeRechargeAmount(TextView et, String amount) {
        if (amount == null) return;
        // "#.##" drops trailing zeros and needs no integer digit: "30.00" gives "30", "29.9" stays
        // "29.9" and "0.5" gives ".5". Extra digits round half-even, DecimalFormat's default.
        DecimalFormat df = new DecimalFormat("#.##");
        df.setDecimalSeparatorAlwaysShown(false);
        et.setText(df.format(Double.valueOf(amount)));
    }

    public static void setBatteryVoltage(TextView tv, String voltage) {
        // Two decimals half-up from exact decimal text: "48.125" gives "48.13" and "48" gives
        // "48.00". Null or non-numeric text throws.
        DecimalFormat df = new DecimalFormat("0.00");
        df.setRoundingMode(RoundingMode.HALF_UP);
        BigDecimal b = new BigDecimal(voltage);
        tv.setText(df.format(b));
    }

    public static void setEVBikeRechargeOriginalAmount(TextView etOriginalMoney, String amount) {
        // Same number format as setEVBikeRechargeAmount after the original-amount label.
        if (amount == null) return;
        DecimalFormat df = new DecimalFormat("#.##");
        df.setDecimalSeparatorAlwaysShown(false);
        etOriginalMoney.setText(etOriginalMoney.getContext().getString(R.string.tv_car_info_detail_follow_recharge_unit_originalamount) + df.format(Double.valueOf(amount)));
    }

    public static void setEVBikeRechargeTotalFlow(TextView tv, String value) {
        // Same number format with the flow unit appended.
        if (value == null) return;
        DecimalFormat df = new DecimalFormat("#.##");
        df.setDecimalSeparatorAlwaysShown(false);
        double sPeedValue = Double.valueOf(value);
        df.setDecimalSeparatorAlwaysShown(false);
        tv.setText(df.format(sPeedValue) + tv.getContext().getString(R.string.tv_car_info_detail_follow_recharge_unit));
    }

    public static void setBmsBatteryAverage(TextView tv, String value) {
        // Truncates toward zero to a whole number: "3.99" gives "3" and "-2.5" gives "-2".
        if (value == null) return;
        DecimalFormat df = new DecimalFormat("#");
        df.setDecimalSeparatorAlwaysShown(false);
        df.setRoundingMode(RoundingMode.DOWN);
        double sPeedValue = Double.valueOf(value);
        tv.setText(df.format(sPeedValue));
    }

    public static void setCushion(TextView tv, Integer cushionSitSwitch, Integer cushionPowerSwitch) {
        LogUtil.i("dev_SET", "--------------------------------- cushionSitSwitch: " + cushionSitSwitch + "    cushionPowerSwitch:" + cushionPowerSwitch);
        // Both switches are unboxed; 1 means on for each and anything else off.
        StringBuilder textString = new StringBuilder();
        textString.append(cushionSitSwitch == 1 ? "乘坐开启；" : "乘坐关闭；");
        textString.append(cushionPowerSwitch == 1 ? "上电开启" : "上电关闭");
        tv.setText(textString.toString());
    }

    public static void setTemple(TextView tv, Integer templeSwitch, Integer templeTimeSelect) {
        LogUtil.i("dev_SET", "--------------------------------- templeSwitch: " + templeSwitch + "    templeTimeSelect:" + templeTimeSelect);
        // templeTimeSelect indexes {1, 5, 20, 45, 0}: entry 1 shows power-off now, entry 0
        // power-off disabled, and 5, 20 or 45 that many seconds. Example: switch 1 and select 2
        // give "开启；20秒下电". An index outside 0-4 throws ArrayIndexOutOfBoundsException.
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
            // Any other code, "000" included, clears the text; null throws in the switch.
            default:
                tv.setText("");
                break;
        }
    }

    /**
     * value is unboxed; any non-zero value reads as hard start.
     */
    public static void setStartupFuncType(TextView tv, Integer value) {
        // 启动模式  0x00 软启动  0x01 硬启动
        tv.setText(value == 0 ? "软启动" : "硬启动");
    }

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
            // Unknown codes show the not-set text, whereas setGearSwiftFuncType clears the text.
            default:
                tv.setText("未设置");
                break;
        }
    }

    public static void setQgjSettingSoundOld(ConstraintLayout view, String alarmVersion) {
        if (alarmVersion == null || "".equals(alarmVersion)) {
            return;
        }

        // Keeps only the digits of the version and compares them as one number with 196: "V1.9.5"
        // gives 195 and shows the layout; "V2.0.0" gives 200 and "V1.10.0" gives 1100, both hiding
        // it. A version with no digits makes parseInt throw, as does a digit run beyond int range.
        String s = alarmVersion.replaceAll("[^0-9]", "");
        LogUtil.i("dev_SET", "--------------------------------- alarmVersion: " + alarmVersion + "    s:" + s);
        if (Integer.parseInt(s) < 196) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public static void setQgjSettingSoundSet(ConstraintLayout view, String alarmVersion) {
        // The reverse of setQgjSettingSoundOld, except that an empty version hides the layout
        // instead of leaving it.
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

    public static void setQgjSoundType(ImageView iv, Boolean lla, Boolean llb, Boolean lf, Boolean lff, Boolean lfff) {
        // The five flags are unboxed until && meets the first false; all true gives force_t,
        // otherwise force_f.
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

    public static void setC39IVSettingSoundType(ImageView iv, String soundIndexType) {
        // Empty leaves the image; "0" shows the off icon and any other value the on icon.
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

    public static void setC39SoundType(ImageView iv, String Fe_a, String Fe_b, String Fe_c, String Fe_d) {
        // If any of the four is empty the image stays; any "0" among them gives the off icon,
        // otherwise the on icon.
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

    public static void setQgjSettingShs(TextView tv, Boolean value) {
        // true shows hard start, false soft start, and null leaves the text.
        if (value == null) return;
        tv.setText(value ? "硬启动" : "软起动");
    }

    public static void setQgjSettingEs(TextView tv, String value) {
        // Two-digit codes: "00" off, "01" weak, "10" strong; other codes keep the text.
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
            // Unlisted non-empty codes clear the text; null and empty leave it.
            default:
                tv.setText("");
                break;
        }
    }

    public static void setQgjSettingHdc(TextView tv, String value) {
        // Same codes as setQgjSettingEs, labelled off, weak and strong.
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

    public static void setQgjSettingSensitive(TextView tv, Integer value) {
        // 灵敏度 0-100；值越大灵敏度越高
        // 0：关闭，1~30为低，31~70为中，71~100为高
        if (value == 0) {
            // value is unboxed; the chain also places negative values in the low band.
            tv.setText("关闭");
        } else if (value <= 30) {
            tv.setText("低");
        } else if (value <= 70) {
            tv.setText("中");
        } else {
            tv.setText("高");
        }
    }

    public static void setBbSettingSensitive(TextView tv, String value) {
        // 00	关闭
        // 01	低
        // 02	中
        // 03	高
        switch (value) {
            // Codes "03" and "04" both show high; other codes keep the text, and null throws.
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

    public static void setQgjFunVis(ConstraintLayout v, Integer funType, Boolean f283Enable, Boolean av) {
        // For funType 283 only f283Enable decides; otherwise both f283Enable and av must be true.
        // f283Enable is unboxed on both paths, so it must not be null.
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
        // Both flags must be true; they are unboxed until the first false.
        if (vst && ts) {
            v.setVisibility(View.VISIBLE);
        } else {
            v.setVisibility(View.GONE);
        }
    }

    public static void setQgjSettingRideSettingVis(ConstraintLayout v, Boolean f343Enable, Boolean f345Enable, Boolean f346Enable,
                                                   Boolean f347Enable, Boolean f355Vst, Boolean f356Vst, Boolean f358Vst,
                                                   Boolean f349Enable, Boolean f359Enable, Boolean f352Enable, Boolean f350Enable,
                                                   Boolean af, Integer rideSettingModel) {
        // Other models leave the visibility unchanged
        switch (rideSettingModel) {
            // Model 2 leaves f343Enable out of the test, while model 1 counts it. The flags are
            // unboxed left to right and || stops at the first true, so a null later in the list
            // throws only if reached; rideSettingModel is unboxed by the switch.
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

    public static void setBbSettingRideSettingVis(ConstraintLayout v, Boolean f343Enable, Boolean f345Enable, Boolean f346Enable,
                                                  Boolean f347Enable, Boolean f355Vst, Boolean f356Vst, Boolean f358Vst,
                                                  Boolean f349Enable, Boolean f359Enable, Boolean f352Enable, Boolean f350Enable, Boolean av) {
        // Same test as model 1 in setQgjSettingRideSettingVis, with av in place of af.
        if (f343Enable || f345Enable || f346Enable
                || f347Enable || f355Vst || f356Vst
                || f358Vst || f349Enable
                || (f359Enable && av) || (f352Enable && f350Enable)) {
            v.setVisibility(View.VISIBLE);
        } else {
            v.setVisibility(View.GONE);
        }
    }

    public static void setC39SettingRideSettingVis(ConstraintLayout v, Boolean f346Vst, Boolean f347Vst, Boolean f353Vst,
                                                   Boolean f354Vst, Boolean f345Vst, Boolean f349Vst,
                                                   Boolean f350Vst, Boolean f356Vst, Boolean f357Vst,
                                                   Boolean f351Vst, Boolean f352Vst) {
        // Shown when any single flag is true, or when either pair, f350Vst with f352Vst or f349Vst
        // with f351Vst, is true together.
        if (f346Vst || f347Vst || f353Vst
                || f354Vst || f345Vst || f356Vst
                || f357Vst || (f350Vst && f352Vst)
                || (f349Vst && f351Vst)) {
            v.setVisibility(View.VISIBLE);
        } else {
            v.setVisibility(View.GONE);
        }
    }

    public static void setCarDetailMessage(TextView tv, Integer annType, Integer bentListState) {
        // Types 3, 7 and 8 depend on bentListState being 1, types 1 and 2 hide the text, and all
        // other types, 10 and 14 among them, show it.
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

    public static void setCarDetailMessageGps(TextView tv, Integer annType, Integer bentListState) {
        // Same table as setCarDetailMessage except that 10 and 14 hide the GPS text.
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

    public static void setUpdateBattery(TextView tv, String version, String updateTip) {
        // The version text is the same either way; only the gravity depends on whether an update
        // tip exists.
        if (StringUtils.isEmptyString(updateTip)) {
            tv.setGravity(Gravity.CENTER);
            tv.setText("v" + version);
        } else {
            tv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            tv.setText("v" + version);
        }
    }

    public static void setUpdateBatteryUpdateTv(TextView tv, String updateTip) {
        // No tip gives the plain latest text with no background; a tip gives the bold upgrade text
        // on the update badge.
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
     * value is unboxed by the switch. default sits just before case 0, so both reach the
     * plain-icon block: every value other than 1 and 2 shows the default icon.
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

    public static void setBatteryUpdateResultTitle(TextView tv, Integer value) {
        // Same fall-through: anything but 1 and 2 shows the plain upgrade title.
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

    public static void setBatteryUpdateResultTip(TextView tv, Integer value) {
        // Same fall-through for the tip.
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

    public static void setSoundEffectFileName(TextView tv, String value) {
        // Drops the last four characters, a file extension such as ".mp3": "hello.mp3" gives
        // "hello". Names shorter than four characters throw StringIndexOutOfBoundsException, and
        // an empty value shows the text "null".
        if (!StringUtils.isEmptyString(value)) {
            tv.setText(value.substring(0, value.length() - 4));
        } else {
            tv.setText("null");
        }
    }

    public static void setSoundEffectFilePlay(LottieAnimationView lav, Boolean isPlay) {
        // isPlay is unboxed. Stopping pauses and cancels the animation and then hides the view.
        if (isPlay) {
            lav.playAnimation();
            lav.setVisibility(View.VISIBLE);
        } else {
            lav.pauseAnimation();
            lav.cancelAnimation();
            lav.setVisibility(View.GONE);
        }
    }

    public static void setSoundEffectFilePlayIm(ImageView iv, Boolean isPlay) {
        // The static icon hides while the animation plays, keeping its space.
        iv.setVisibility(isPlay ? View.INVISIBLE : View.VISIBLE);
    }

    public static void setSoundEffectViewTag(TextView tv, OpSmartMusic.MusicInfo info) {
        // Null info leaves the text. Tag 201 has a fixed label; every other tag is named through
        // SoundDefines.getName.
        if (info == null) return;

        if (info.tag == 201) {
            tv.setText("HELLO音");
        } else {
            tv.setText(SoundDefines.getName(info.tag));
        }
    }

    public static void setSoundEffectViewName(TextView tv, OpSmartMusic.MusicInfo info) {
        // A user-defined sound shows its own name; otherwise tag 201 shows off and any other tag
        // the default-sound label.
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

    public static void setSoundEffectViewVolume(TextView tv, int value) {
        // Shows the volume with a percent sign, e.g. 60 gives "音量 60%".
        if (StringUtils.isNotEmptyString(value + "")) {
            tv.setText("音量 " + value + "%");
        } else {
            tv.setText("音量 " + 0 + "%");
        }
    }

    public static void setSoundVolumeSetName(TextView tv, int value) {
        // Tag 201 has a fixed label; other tags come from SoundDefines.getName.
        if (value == 201) {
            tv.setText("HELLO音");
        } else {
            tv.setText(SoundDefines.getName(value));
        }
    }

    /**
     * The type is the sound code as decimal text; text that is not a number names the sound as
     * code 0 does.
     */
    public static void setBbSoundVolumeSetName(TextView tv, String type) {
        setSoundVolumeSetName(tv, soundTypeCode(type));
    }

    /**
     * The type is the sound code as decimal text; text that is not a number gets the "other" icon.
     */
    public static void setBbSoundVolumeSetPic(ImageView iv, String type) {
        setSoundVolumeSetPic(iv, soundTypeCode(type));
    }

    /**
     * Returns the sound code, or 0 when the text is not an integer; Integer.parseInt throws
     * NumberFormatException for null too, so null also gives 0. Example: "14" gives 14 and ""
     * gives 0.
     */
    private static int soundTypeCode(String type) {
        try {
            return Integer.parseInt(type);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static void setSoundVolumeSetPic(ImageView iv, int tag) {
        // Each known tag has its own icon; anything else, code 0 from soundTypeCode included, gets
        // the other icon. ImageView sizes the drawable itself, so no bounds are set.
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

    public static void setSoundEffectSetModelType(ImageView view, Integer modelType) {
        // Null and every type except 8 hide the icon.
        if (modelType == null) {
            view.setVisibility(View.GONE);
            return;
        } else if (modelType != 8) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }
    public static void setSoundEffectSetSupportSmartMusic(TextView view, Integer soundEffectSetSupportSmartMusic) {
        // Null hides the text; only 1 shows it.
        if (soundEffectSetSupportSmartMusic == null) {
            view.setVisibility(View.GONE);
            return;
        }
        if (soundEffectSetSupportSmartMusic == 1) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public static void setQGJSoundSet(ConstraintLayout view, Integer qgjSoundSetDeviceModel,Integer qgjSoundSet) {
        // A null setting hides the layout. The device model is unboxed by the switch: model 1
        // shows the layout unless the setting is 1, model 2 only when it is 1, and other models
        // leave it.
        if (qgjSoundSet == null) {
            view.setVisibility(View.GONE);
            return;
        }
        switch (qgjSoundSetDeviceModel) {
            case 1:
                if (qgjSoundSet == 1) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                if (qgjSoundSet == 1) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
                break;
        }
    }

    public static void setQgjSettingFunctionSetVis(ConstraintLayout view, Integer deviceModel,Boolean qgjSettingSupportFlowingLight,Boolean qgjSettingSupportTailLightEffects,Boolean qgjSettingSupportChargingTemperature,Boolean qgjSettingSupportBatteryHeating,
                                                   Boolean qgjSettingSupportActivationDisarming,Boolean qgjSettingChargingTemperature,Boolean qgjSettingTailLightEffects,Boolean qgjSettingSupportEnhancedKickstand, Boolean qgjSettingEnhancedKickstand) {
        Log.d("zxuedt","结束   ----------setQgjSettingFunctionSetVis supportEnhancedKickstand:  "+qgjSettingSupportEnhancedKickstand);
        Log.d("zxuedt","结束   ----------setQgjSettingFunctionSetVis isEnhancedKickstand:  "+qgjSettingEnhancedKickstand);
        // Device model 283 only checks the support flags
        if (deviceModel != null && deviceModel == 283) {
            // Model 283 checks the support flags only, without their matching on-switches.
            if (qgjSettingSupportFlowingLight || qgjSettingSupportTailLightEffects || qgjSettingSupportChargingTemperature || qgjSettingSupportBatteryHeating || qgjSettingSupportActivationDisarming ||qgjSettingSupportEnhancedKickstand) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        } else {
            // && binds tighter than ||, so this reads: flowing light, or tail-light support with
            // tail light on, or charge-temperature support with it on, or battery heating, or
            // activation disarming, or kickstand support with it on.
            if (qgjSettingSupportFlowingLight || qgjSettingSupportTailLightEffects && qgjSettingTailLightEffects || qgjSettingSupportChargingTemperature && qgjSettingChargingTemperature
                    || qgjSettingSupportBatteryHeating || qgjSettingSupportActivationDisarming
                    || qgjSettingSupportEnhancedKickstand && qgjSettingEnhancedKickstand) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    public static void setBbSettingFunctionSetVis(ConstraintLayout view, Boolean bbSettingSupportTailLightEffects,Boolean bbSettingTailLightEffects) {
        // Both flags must be true; both are unboxed.
        if (bbSettingSupportTailLightEffects && bbSettingTailLightEffects) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public static void setVisForInteger(ConstraintLayout view, Integer num) {
        // Only 1 shows the layout; null and other values hide it.
        if (num != null && num == 1) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public static void setVisForInteger(ConstraintLayout view, Integer integer1,Integer integer2) {
        // Both values must be 1.
        if (integer1 != null && integer1 == 1 && (integer2 != null && integer2 == 1)) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public static void setTempCheckTip(TextView tv, Integer tree) {
        // tree is unboxed: 1 checking, 2 no abnormal readings, 3 abnormal found, 4 blank; other
        // values keep the text.
        switch(tree) {
            case 1://检测中
                tv.setText("温度检测中…");
                break;
            case 4:
                tv.setText("");
                break;
            case 2://正常
                tv.setText("您的设备无异常指标");
                break;
            case 3://异常
                tv.setText("检测到异常情况");
                break;
        }
    }

    public static void setTempCheckTipContent(TextView tv, Integer tree) {
        // Only the abnormal state 3 has a content line; the other listed states clear it.
        switch (tree) {
            case 1:
                tv.setText("");
                break;
            case 4:
                tv.setText("");
                break;
            case 2:
                tv.setText("");
                break;
            case 3:
                tv.setText("请持续关注异常部件，待温度正常后使用");
                break;
        }
    }

    public static void setTempCheckSK(SpinKitView sk, Integer tree, Integer treeCheck) {
        // The spinner shows while tree is above treeCheck, and setTempCheckTV uses the opposite
        // test, so for the same pair exactly one of the two is visible; both values are unboxed.
        if (tree > treeCheck) {
            sk.setVisibility(View.VISIBLE);
        } else if (tree <= treeCheck) {
            sk.setVisibility(View.GONE);
        }
    }

    public static void setTempCheckTV(TextView view, Integer tree, Integer treeCheck) {
        if (tree > treeCheck) {
            view.setVisibility(View.GONE);
        } else if (tree <= treeCheck) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void setChargerCheckTipContent(TextView view, String mvt, String mdiss) {
        // Missing data shows not charging. Only mvt "0" reads mdiss: 1 and 2 pick the charger
        // light texts, 0 shows not charging and other codes keep the text; any other mvt shows not
        // charging.
        if (StringUtils.isEmptyString(mvt) || StringUtils.isEmptyString(mdiss)) {
            view.setText("未充电");
        } else if ("0".equals(mvt)) {
            switch (mdiss) {
                case "1":
                    view.setText("转绿灯控制");
                    break;
                case "2":
                    view.setText("充电器红灯");
                    break;
                case "0":
                    view.setText("未充电");
                    break;
            }
        } else {
            view.setText("未充电");
        }
    }

    public static void setChargerCheckTipClose(TextView view, String power_Old,String power_Unit,String power_slowUnit) {
        // The button is enabled only for the exact combination "0", "2", "1"; any other
        // combination, empty parts included, gets the same disabled look and turns clicks off.
        if (StringUtils.isEmptyString(power_Old) || StringUtils.isEmptyString(power_Unit) || StringUtils.isEmptyString(power_slowUnit)) {
            view.setText("关闭充电");
            view.setClickable(false);
            view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.ceff0f5));
            view.setBackgroundResource(R.drawable.bg_temp_check_load_close);
        } else if ("0".equals(power_Old) && "2".equals(power_Unit) && "1".equals(power_slowUnit)) {
            view.setText("关闭充电");
            view.setClickable(true);
            view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.c1f1f1f));
            view.setBackgroundResource(R.drawable.bg_temp_check_load_close_canclick);
        } else {
            view.setText("关闭充电");
            view.setClickable(false);
            view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.ceff0f5));
            view.setBackgroundResource(R.drawable.bg_temp_check_load_close);
        }
    }

    public static void setChargerCheckClose(TextView view, Integer num) {
        // num is unboxed: 1 shows loading, 2 is the only clickable state, and 3 and 4 show the
        // disabled button. Text colour is not changed here, unlike setChargerCheckTipClose.
        switch(num) {
            case 1:
                view.setText("正在加载");
                view.setClickable(false);
                view.setBackgroundResource(R.drawable.bg_temp_check_load_close);
                break;
            case 3:
                view.setText("关闭充电");
                view.setClickable(false);
                view.setBackgroundResource(R.drawable.bg_temp_check_load_close);
                break;
            case 2://可关闭
                view.setText("关闭充电");
                view.setClickable(true);
                view.setBackgroundResource(R.drawable.bg_temp_check_load_close_canclick);
                break;
            case 4:
                view.setText("关闭充电");
                view.setClickable(false);
                view.setBackgroundResource(R.drawable.bg_temp_check_load_close);
                break;
        }
    }

    public static void setFaultCheckViewVis(View view, Integer state) {
        // A null state counts as shown; any non-null state other than 1 hides the view.
        if (state != null && state != 1) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void setFaultCheckCLViewVis(ConstraintLayout view, Integer state) {
        // Shown for 0 or 1; hidden for null and every other value.
        if (state != null && (state == 0 || state == 1)) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public static void setFaultCheckLoad(View view, Integer loads, Integer dataSet) {
        if (loads == dataSet) {
            view.setVisibility(View.GONE);
        }
    }

    public static void setFaultCheckValue(TextView tv, Integer forward, Integer result) {
        if (forward == result) {
            tv.setVisibility(View.VISIBLE);
        }
    }

    public static void setFaultCheckViewRes(TextView view, Integer result) {
        // 1 failed, 0 passed, 3 not supported, each with its own colour and background; other
        // values keep the view.
        if (result == null) return;
        switch (result) {
            case 1:
                view.setText("检测未通过");
                view.setTextColor(ContextCompat.getColor(view.getContext(),R.color.c6f));
                view.setBackgroundResource(R.drawable.bg_fault_check_not_adopt);
                break;
            case 0:
                view.setText("检测通过");
                view.setTextColor(ContextCompat.getColor(view.getContext(),R.color.c6f));
                view.setBackgroundResource(R.drawable.bg_fault_check_adopt);
                break;
            case 3:
                view.setText("暂不支持");
                view.setTextColor(ContextCompat.getColor(view.getContext(),R.color.cf81322));
                view.setBackgroundResource(R.drawable.bg_fault_check_faild);
                break;
        }
    }

    public static void setFaultCheckLoadSKVis(View view, Integer check) {
        // check is unboxed; only 1 shows the spinner.
        if (check == 1) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public static void setFaultCheckLoadCLVis(ConstraintLayout view, Integer lookUp) {
        // lookUp is unboxed; only 2 shows the layout.
        if (lookUp == 2) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public static void setControlTempChargerVis(View view, Integer maxTemp, String ltemp) {
        // Both values must be present. A maxTemp other than 10 hides the view; with 10 it shows
        // unless ltemp is "true" in any letter case.
        if (maxTemp != null && ltemp != null) {
            if (maxTemp != 10) {
                view.setVisibility(View.GONE);
            } else if (!Boolean.valueOf(ltemp)) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    public static void setControlSoundCheckVis(View view, Integer modelNum, String check) {
        // Devices 10 and 14 show the check unless check is "true"; every other device hides it,
        // and nothing happens while an argument is null.
        if (modelNum != null && check != null) {
            switch (modelNum) {
                case 8:
                case 3:
                case 283:
                    view.setVisibility(View.GONE);
                    break;
                case 10:
                case 14:
                    if (!Boolean.valueOf(check)) {
                        view.setVisibility(View.VISIBLE);
                    } else {
                        view.setVisibility(View.GONE);
                    }
                    break;
                default:
                    view.setVisibility(View.GONE);
                    break;
            }
        }
    }

    public static void setControlSoundNoCheckVis(View view, Integer modelNum, String check) {
        // The counterpart of setControlSoundCheckVis: devices 3, 8 and 283 show it unless check is
        // "true", and all others hide it.
        if (modelNum != null && check != null) {
            switch (modelNum) {
                case 3:
                case 8:
                case 283:
                    if (!Boolean.valueOf(check)) {
                        view.setVisibility(View.VISIBLE);
                    } else {
                        view.setVisibility(View.GONE);
                    }
                    break;
                case 10:
                case 14:
                    view.setVisibility(View.GONE);
                    break;
                default:
                    view.setVisibility(View.GONE);
                    break;
            }
        }
    }

    public static void setControlTempChargerTipVis(View view, Integer modelNum, String unSupport) {
        // Devices 10 and 14 show the tip unless unSupport is "true"; 8, 3 and any other device
        // hide it.
        if (modelNum != null && unSupport != null) {
            switch (modelNum) {
                case 8:
                case 3:
                    view.setVisibility(View.GONE);
                    break;
                case 10:
                case 14:
                    if (!Boolean.valueOf(unSupport)) {
                        view.setVisibility(View.VISIBLE);
                    } else {
                        view.setVisibility(View.GONE);
                    }
                    break;
                default:
                    view.setVisibility(View.GONE);
                    break;
            }
        }
    }

    public static void setTemperatureInfoCLViewVis(ConstraintLayout view, Integer drawLeft) {
        // Shown for any value other than null and -1.
        if (drawLeft != null && drawLeft != -1) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public static void setTempCheckData(TextView tv,Integer textColor,String textValue) {
        // textColor 0 uses R.color.c807e89 and 1 R.color.cf81322, appending ℃ to the text as
        // given; other values keep the view.
        if(textColor==null)return;
        switch(textColor){
            case 0:
                tv.setText(textValue+"℃");
                tv.setTextColor(ContextCompat.getColor(tv.getContext(),R.color.c807e89));
                break;
            case 1:
                tv.setText(textValue+"℃");
                tv.setTextColor(ContextCompat.getColor(tv.getContext(),R.color.cf81322));
                break;
        }
    }

    public static void setTempCheckIsBms(ConstraintLayout constraintLayout,Integer diss,Integer cv_Diss) {
        if(diss==null || cv_Diss ==null)return;
        if(diss == cv_Diss){
            constraintLayout.setVisibility(View.VISIBLE);
        }else{
            constraintLayout.setVisibility(View.GONE);
        }
    }

    public static void setChargerCheckT(TextView textView,String text_dis,String text_vt){
        // text_vt decides: "0" shows text_dis as given, while "255", empty or any other code shows
        // "--".
        if(StringUtils.isEmptyString(text_vt) || StringUtils.isEmptyString(text_dis) ||"255".equals(text_vt)){
            textView.setText("--");
        }else if("0".equals(text_vt)){
            textView.setText(text_dis);
        }  else{
            textView.setText("--");
        }
    }

    public static void setChargerCheckCT(TextView textView,String key,String keyDis){
        // Here both "255" and "0" in keyDis let the value through with a minutes suffix.
        if(StringUtils.isEmptyString(keyDis) ||StringUtils.isEmptyString(key)){
            textView.setText("--");
        } else if("255".equals(keyDis) || "0".equals(keyDis)){
            textView.setText(key+"分钟");
        } else {
            textView.setText("--");
        }
    }

    public static void setChargerCheckOC(TextView tv,String oc,String oc_voltage){
        if(StringUtils.isEmptyString(oc_voltage) || StringUtils.isEmptyString(oc) || "255".equals(oc_voltage)){
            tv.setText("--");
        }else if("0".equals(oc_voltage)){
            tv.setText(oc+"A");
        } else{
            tv.setText("--");
        }
    }

    public static void setChargerCheckV(TextView tv,String ve,String voltage){
        if(StringUtils.isEmptyString(voltage) || StringUtils.isEmptyString(ve) || "255".equals(voltage)){
            tv.setText("--");
        }else if("0".equals(voltage)){
            tv.setText(ve+"V");
        } else{
            tv.setText("--");
        }
    }

    public static void setNetWorkingPupTv(TextView textView,Integer select_uf_ptopState,Integer select_uf_ptop) {
        if(select_uf_ptopState == select_uf_ptop){
            textView.setText("校验\nGPS");
            textView.setTextColor(ContextCompat.getColor(textView.getContext(),R.color.c1f1f1f));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,(float) 13,
                    textView.getContext().getResources().getDisplayMetrics()));
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView.setBackgroundResource(R.mipmap.iv_net_working_pup_msg_bg);
            textView.setPadding(15,5,16,10);
        }else{
            textView.setText("校验GPS");
            textView.setTextColor(ContextCompat.getColor(textView.getContext(),R.color.c807e89));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,(float) 12,
                    textView.getContext().getResources().getDisplayMetrics()));
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            textView.setBackgroundResource(0);
            textView.setPadding(0,0,0,0);
        }

        switch(select_uf_ptopState){
            case 1:
                if(select_uf_ptopState == select_uf_ptop){
                    textView.setText("校验\nGPS");
                }else{
                    textView.setText("校验GPS");
                }
                break;
            case 2:
                if(select_uf_ptopState == select_uf_ptop){
                    textView.setText("设置\n鉴权");
                }else{
                    textView.setText("设置鉴权");
                }
                break;
            case 3:
                if(select_uf_ptopState == select_uf_ptop){
                    textView.setText("组网");
                }else{
                    textView.setText("组网");
                }
                break;
            case 4:
                if(select_uf_ptopState == select_uf_ptop){
                    textView.setText("关联\n设备");
                }else{
                    textView.setText("关联设备");
                }
                break;
            case 5:
                if(select_uf_ptopState == select_uf_ptop){
                    textView.setText("GPS\n鉴权");
                }else{
                    textView.setText("GPS鉴权");
                }
                break;
        }
    }

    public static void setNetWorkingPupBtTv(TextView view,Integer toPosition,Integer upPosition){
        if(toPosition.intValue()<=upPosition.intValue()){
            view.setBackgroundResource(R.drawable.bg_pup_net_working_t);
        }else{
            view.setBackgroundResource(R.drawable.bg_pup_net_working_f);
        }
    }

    public static void setNetWorkingPupConBtTv(TextView textView,Integer select_uf_ptop) {
        switch(select_uf_ptop){
            case 1:
                textView.setText("正在校验GPS设备…");
                Drawable drawable_1 = ContextCompat.getDrawable(textView.getContext(),R.mipmap.iv_net_working_con_1);
                drawable_1.setBounds(0, 0,drawable_1.getIntrinsicWidth(), drawable_1.getIntrinsicHeight());
                textView.setCompoundDrawables(null, drawable_1, null, null);
                break;
            case 2:
                textView.setText("正在设置鉴权…");
                Drawable drawable_2 = ContextCompat.getDrawable(textView.getContext(),R.mipmap.iv_net_working_con_2);
                drawable_2.setBounds(0, 0,drawable_2.getIntrinsicWidth(), drawable_2.getIntrinsicHeight());
                textView.setCompoundDrawables(null, drawable_2, null, null);
                break;
            case 3:
                textView.setText("组网中…");
                Drawable drawable_3 = ContextCompat.getDrawable(textView.getContext(),R.mipmap.iv_net_working_con_3);
                drawable_3.setBounds(0, 0,drawable_3.getIntrinsicWidth(), drawable_3.getIntrinsicHeight());
                textView.setCompoundDrawables(null, drawable_3, null, null);
                break;
            case 4:
                textView.setText("智能中控连接GPS…");
                Drawable drawable_4 = ContextCompat.getDrawable(textView.getContext(),R.mipmap.iv_net_working_con_4);
                drawable_4.setBounds(0, 0,drawable_4.getIntrinsicWidth(), drawable_4.getIntrinsicHeight());
                textView.setCompoundDrawables(null, drawable_4, null, null);
                break;
            case 5:
                textView.setText("GPS鉴权中…");
                Drawable drawable_5 = ContextCompat.getDrawable(textView.getContext(),R.mipmap.iv_net_working_con_5);
                drawable_5.setBounds(0, 0,drawable_5.getIntrinsicWidth(), drawable_5.getIntrinsicHeight());
                textView.setCompoundDrawables(null, drawable_5, null, null);
                break;
        }
    }

    public static void setControlLimitPupConBtTv(TextView textView,Integer control_limit_1) {
        switch(control_limit_1){
            case 1:
                textView.setText("正在查询上电状态…");
                Drawable drawable_1 = ContextCompat.getDrawable(textView.getContext(),R.mipmap.iv_control_limit_con_1);
                drawable_1.setBounds(0, 0,drawable_1.getIntrinsicWidth(), drawable_1.getIntrinsicHeight());
                textView.setCompoundDrawables(null, drawable_1, null, null);
                break;
            case 2:
                textView.setText("帮助车辆上电…");
                Drawable drawable_2 = ContextCompat.getDrawable(textView.getContext(),R.mipmap.iv_control_limit_con_2);
                drawable_2.setBounds(0, 0,drawable_2.getIntrinsicWidth(), drawable_2.getIntrinsicHeight());
                textView.setCompoundDrawables(null, drawable_2, null, null);
                break;
            case 3:
                textView.setText("查询车辆模式…");
                Drawable drawable_3 = ContextCompat.getDrawable(textView.getContext(),R.mipmap.iv_control_limit_con_3);
                drawable_3.setBounds(0, 0,drawable_3.getIntrinsicWidth(), drawable_3.getIntrinsicHeight());
                textView.setCompoundDrawables(null, drawable_3, null, null);
                break;
            case 4:
                textView.setText("激活车辆…");
                Drawable drawable_4 = ContextCompat.getDrawable(textView.getContext(),R.mipmap.iv_control_limit_con_4);
                drawable_4.setBounds(0, 0,drawable_4.getIntrinsicWidth(), drawable_4.getIntrinsicHeight());
                textView.setCompoundDrawables(null, drawable_4, null, null);
                break;
        }
    }

    public static void setControlLimitPupTv(TextView tv, Integer select, Integer status) {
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

    public static void setChannelUnderstandSelected(TextView tv, Boolean areaCheck) {
        if (areaCheck) {
            tv.setBackgroundResource(R.drawable.shape_info_perfect_next_check_v2);
            tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.white));
        } else {
            tv.setBackgroundResource(R.drawable.shape_info_perfect_next_uncheck);
            tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.c807e89));
        }
    }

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
            tv.setTypeface(null, Typeface.BOLD);
        } else {
            tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.c1f1f1f));
            tv.setTypeface(null, Typeface.NORMAL);
        }
    }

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
            String msg = phone.substring(0, 3) + "****" + phone.substring(7, 11);
            tv.setText(msg);
        } else {
            tv.setText(phone);
        }
    }

    public static void setControlLimitCL(ConstraintLayout cl, Integer selectSize) {
        if (selectSize >= 2) {
            cl.setClickable(false);
        } else {
            cl.setClickable(true);
        }
    }

    public static void setControlLimitIV(ImageView iv, Integer selectSize) {
        if (selectSize >= 2) {
            iv.setImageDrawable(ContextCompat.getDrawable(iv.getContext(), R.mipmap.ic_set_control_limit_false));
        } else {
            iv.setImageDrawable(ContextCompat.getDrawable(iv.getContext(), R.mipmap.ic_set_control_limit_true));
        }
    }

    public static void setControlLimitTV(TextView tv, Integer selectSize) {
        tv.setText("更换激活控制器（" + selectSize + "/2）");
        if (selectSize >= 2) {
            tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.cc9cacc));
            Drawable drawable = ContextCompat.getDrawable(tv.getContext(), R.mipmap.ic_select_rihgt_false);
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


    public static void setBleLoginViewVis(View bleLoginV, Boolean bleLoginLevel) {
        if (bleLoginLevel) {
            bleLoginV.setVisibility(View.GONE);
        } else {
            bleLoginV.setVisibility(View.VISIBLE);
        }
    }

    public static void setCarSettingControlLimitCheckViewVis(View view, Integer bleState) {
        if (bleState == 1) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }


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
        if (StringUtils.isEmptyString(number)) {
            tv.setVisibility(View.GONE);
        }else if (Integer.parseInt(number) <= 0) {
            tv.setVisibility(View.GONE);
        } else if (Integer.parseInt(number) > 0 && Integer.parseInt(number) <= 99) {
            tv.setText(number);
            tv.setVisibility(View.VISIBLE);
        } else {
            tv.setText("99");
            tv.setVisibility(View.VISIBLE);
        }
    }


    public static void setInfoNextSubmit(TextView tv, String useValue, List<String> followSelect) {
        LogUtil.i("app—", "--------------------------------- setInfoNextSubmit.useValue:" + useValue);
        LogUtil.i("app—", "--------------------------------- setInfoNextSubmit.followSelect:" + followSelect);
        if (StringUtils.isNotEmptyString(useValue) && (followSelect != null && followSelect.size() > 0)) {
            tv.setBackgroundResource(R.drawable.shape_info_perfect_next_check_v2);
            tv.setClickable(true);
        } else {
            tv.setBackgroundResource(R.drawable.shape_info_perfect_next_uncheck);
            tv.setClickable(false);
        }

    }

    public static void setInfoEndSubmit(TextView tv, Boolean isOk) {
        if (isOk) {
            tv.setBackgroundResource(R.drawable.shape_info_perfect_next_check_v2);
            tv.setClickable(true);
        } else {
            tv.setBackgroundResource(R.drawable.shape_info_perfect_next_uncheck);
            tv.setClickable(false);
        }
    }


    public static void setQuickEditBtn(TextView tv, Integer showType, Boolean clickable, Integer control) {
        if (showType != null && clickable != null) {
            if (control == 1) {
                if (clickable) {
                    tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.cb8b7c0));
                    Drawable drawable = ContextCompat.getDrawable(tv.getContext(), R.mipmap.ic_control_quick_sound_un);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    tv.setCompoundDrawables(drawable, null, null, null);
                } else {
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
        if (Objects.equals(select, position)) {
            cl.setBackgroundResource(R.drawable.shape_quick_edit_select);
        } else {
            cl.setBackgroundResource(R.drawable.shape_quick_edit_normal);
        }
    }

    public static void setQuickEditBtnAIv(ImageView iv, Integer select, Integer position) {
        if (Objects.equals(select, position)) {
            iv.setVisibility(View.VISIBLE);
        } else {
            iv.setVisibility(View.GONE);
        }
    }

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

    @BindingAdapter(value = {"setQuickEditControlQuickEditAIv"})
    public static void setQuickEditControlQuickEditAIv(ImageView view,Integer type){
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
        builder.setSpan(colorBlack, 0, 23, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(colorGrey, 23, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tv.setText(builder);
    }

    @BindingAdapter(value = {"setServiceFragmentRatingVis"})
    public static void setServiceFragmentRatingVis(ConstraintLayout cl, EvaluateInfoBean bean){
        if(bean == null || !StringUtils.isNotEmptyString(bean.getEvaluateId())){
            cl.setVisibility(View.GONE);
        }else{
            cl.setVisibility(View.VISIBLE);
        }
    }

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
        if(Integer.parseInt(rating) < ratingMax){
            iv.setImageDrawable(drawable);
        }else{
            iv.setImageDrawable(drawable2);
        }
    }

    @BindingAdapter(value = {"setServiceItemRatingTv"})
    public static void setServiceItemRatingTv(TextView tv,String rating){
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
        SpannableString spannableString = new SpannableString(hint);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        spannableString.setSpan(underlineSpan,0,hint.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString);
    }

    @BindingAdapter(value = {"setViewBindStoreDetailName"})
    public static void setBindStoreDetailName(TextView tv,StoreSetailBean bean){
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
                Float juli = Float.valueOf(bean.getJuli());
                String juliString = formatM.format(juli) + "m";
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
        if(cycle == 1 || cycle == 2){
            tv.setText("VIP智能服务到期后，系统为您保留二十天续费期");
        }else{
            tv.setText("VIP智能服务到期后，系统为您保留三个月续费期");
        }
    }

    public static void setQgjEcuMethodVis(ConstraintLayout cl, Boolean fkg,Boolean bms,Boolean psns,Boolean bbox,Boolean ebs,Boolean abs,Boolean erp,Boolean ecu,Boolean igt,Boolean tpms,Boolean epb){
        if(!fkg && !bms && !psns && !bbox && !ebs && !abs && !erp && !ecu && !igt && !tpms && !epb){
            cl.setVisibility(View.VISIBLE);
        }else{
            cl.setVisibility(View.GONE);
        }
    }
    public static void setJWEcuMethodVis(ConstraintLayout cl, Boolean fkg,Boolean bms,Boolean psns,Boolean bbox,Boolean ebs,Boolean abs,Boolean erp,Boolean ecu,Boolean igt){
        if(!fkg && !bms && !psns && !bbox && !ebs && !abs && !erp && !ecu && !igt){
            cl.setVisibility(View.VISIBLE);
        }else{
            cl.setVisibility(View.GONE);
        }
    }

    @BindingAdapter(value = {"setEcuRefresh"})
    public static void setEcuRefresh(LottieAnimationView animation, Integer type){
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
            iv.setVisibility(View.INVISIBLE);
        }else{
            iv.setVisibility(View.VISIBLE);
        }
    }

    @BindingAdapter(value = {"setMineVisGone"})
    public static void setMineVisGone(ConstraintLayout cl,String side){
        if(side == "1" || "1".equals(side)){
            cl.setVisibility(View.VISIBLE);
        }else{
            cl.setVisibility(View.GONE);
        }
    }
    @BindingAdapter(value = {"setMineVisInvis"})
    public static void setMineVisInvis(TextView tv,String invis){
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
        if(select){
            cl.setVisibility(View.GONE);
        }else{
            cl.setVisibility(View.VISIBLE);
        }
    }
}
