/*
 * Static data-binding adapters for home and history views. Several map a string value, and
 * sometimes a connection flag, to a view's visibility. Others format elapsed time and mileage.
 * netGlideEVBackground loads a background image from a copy in the app's external pictures folder,
 * downloading it on a new thread when no copy exists. The adapters keep no state; each result
 * depends only on its arguments, the clock and the files in that folder.
 */
package com.velritra.run.intelligence.model.home.adapter;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.bumptech.glide.Glide;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.model.home.bean.LatestRecordBean;
import com.velritra.run.intelligence.model.util.LogUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.List;

import kotlin.text.Regex;
import kotlin.text.RegexOption;

public class HomeViewAdapter {
    @BindingAdapter(value = "setBatteryViewTypeVisVol")
    public static void setBatteryViewTypeVisVol(View view, String value) {
        // A null value or anything other than "0" hides the view; only "0" shows it.
        if (value == null) {
            view.setVisibility(View.GONE);
            return;
        }
        if ("0".equals(value)) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @BindingAdapter(value = "setBatteryViewTypeVisNoVol")
    public static void setBatteryViewTypeVisNoVol(View view, String value) {
        // This is the reverse of setBatteryViewTypeVisVol, except that "0" uses INVISIBLE, so the
        // view keeps its space in the layout.
        if (value == null) {
            view.setVisibility(View.VISIBLE);
            return;
        }

        if ("0".equals(value)) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Attributes map to parameters by position, so the _J attribute arrives as v and the _V
     * attribute as j. If either is null the view shows. Otherwise v "0" hides it; with v non-"0",
     * j "4" hides it. For example, v "1" with j "4" gives INVISIBLE, and v "1" with j "2" gives
     * VISIBLE.
     */
    @BindingAdapter(value = {"setBatteryViewTypeVisNoVol_J", "setBatteryViewTypeVisNoVol_V"})
    public static void setBatteryViewTypeVisNoVol(View view, String v, String j) {
        if (v == null) {
            view.setVisibility(View.VISIBLE);
            return;
        }

        if (j == null) {
            view.setVisibility(View.VISIBLE);
            return;
        }

        if (v != null && j != null) {
            if ("0".equals(v)) {
                view.setVisibility(View.INVISIBLE);
            } else {
                if (j.equals("4")) {
                    view.setVisibility(View.INVISIBLE);
                } else {
                    view.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @BindingAdapter(value = "setBatteryViewTypeVisNoVolGone")
    public static void setBatteryViewTypeVisNoVolGone(View view, String value) {
        // This adapter only ever hides the view. For a null or non-"0" value, the view keeps
        // whatever visibility it had before.
        if (value == null) {
            return;
        }
        if ("0".equals(value)) {
            view.setVisibility(View.GONE);
        }
    }

    @BindingAdapter(value = {"setBatteryTypeNoVol_isConnect", "setBatteryTypeNoVol_value"})
    public static void setBatteryTypeNoVol(View view, Boolean isConnect, String value) {
        // isConnect is unboxed here and below, so a null flag throws when value is null or not
        // "0". The view is visible only when it is not connected and the value is not "0".
        if (value == null) {
            if (isConnect) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
            return;
        }
        if ("0".equals(value)) {
            view.setVisibility(View.GONE);
        } else {
            if (isConnect) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    @BindingAdapter(value = {"setMineBatteryVis_isConnect", "setMineBatteryVis_value"})
    public static void setMineBatteryVis(View view, Boolean isConnect, String value) {
        // A null isConnect counts as not connected. The view is visible only when it is connected
        // and the value is not "0".
        boolean c = false;
        if (isConnect != null) {
            c = isConnect;
        }
        if (value == null) {
            if (c) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
            return;
        }

        if ("0".equals(value)) {
            view.setVisibility(View.GONE);
        } else {
            if (c) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }

        }
    }

    @BindingAdapter(value = "setLocationTime")
    public static void setLocationTime(TextView view, Long updateTime) {
        String tip;
        //距离当前多少分钟
        long minNum = (System.currentTimeMillis() - updateTime) / 1000 / 60;
        if (minNum < 1) {
            tip = "刚刚";
        } else if (minNum >= 5) {
            tip = "5分钟前";
        } else {
            tip = minNum + "分钟前";
        }
        view.setText(tip);
    }

    @BindingAdapter(value = "setHisMilage1")
    public static void setHisMilage1(TextView view, LatestRecordBean bean) {
        if (bean == null || bean.getMileage() == null) {
            return;
        }
        // Mileage is in meters. From 1000 up it is shown as km with two decimals, rounded half up,
        // so 1500 gives "1.50". Below 1000 it is shown as whole meters, for example 850 gives
        // "850". setHisMilage2 supplies the unit.
        DecimalFormat df = new DecimalFormat("######.00");
        df.setRoundingMode(RoundingMode.HALF_UP);
        int m = bean.getMileage();
        if (m >= 1000) {
            view.setText("" + df.format(m / 1000.0));
        } else {
            view.setText("" + m);
        }
    }

    @BindingAdapter(value = "setHisMilage2")
    public static void setHisMilage2(TextView view, LatestRecordBean bean) {
        if (bean == null || bean.getMileage() == null) {
            return;
        }
        int m = bean.getMileage();
        // This threshold must stay the same as the one in setHisMilage1, so that the number and
        // its unit agree.
        if (m >= 1000) {
            view.setText("km");
        } else {
            view.setText("m");
        }
    }

    @BindingAdapter(value = {"setHisMilage3_isGone", "setHisMilage3_pos"})
    public static void setHisMilage3(TextView view, LatestRecordBean bean, Integer pos) {
        if (bean == null) {
            view.setVisibility(View.GONE);
            return;
        }

        // pos 1 is hours, 2 is minutes and 3 is seconds; a part is hidden when it is null or zero.
        // Any other pos leaves the view unchanged, and a null pos throws when it is unboxed for
        // the switch.
        switch (pos) {
            case 1:
                //小时
                if (bean.getHours() == null || bean.getHours() == 0) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                //分钟
                if (bean.getMin() == null || bean.getMin() == 0) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                //秒
                if (bean.getSec() == null || bean.getSec() == 0) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * 网络
     */
    @BindingAdapter(value = "netGlideEVBackground")
    public static void netGlideEVBackground(ImageView imageView, String img) {
        LogUtil.i("velritra_load_background", " ------------------ img:" + img);

        // A null or empty address shows the default background and starts no download.
        if (img == null || img.isEmpty()) {
            imageView.setImageResource(R.mipmap.iv_bg_control);
            return;
        }
        // The text after the last slash names the file both when looking for a cached copy and
        // when saving a download. For example, "a/b/bg.png" becomes "bg.png", and a string with no
        // slash is used whole.
        String fileName = img.substring(img.lastIndexOf("/") + 1);
        LogUtil.i("velritra_load_background", " ------------------ fileName:" + fileName);

        // Only names ending in one of these extensions, in any letter case, count as cached. A
        // downloaded file whose name ends in anything else is never matched, so it is downloaded
        // again on each bind.
        Regex imagePattern = new Regex("^[\\S ]+\\.(png|jpe?g|webp|gif|bmp)$", RegexOption.IGNORE_CASE);
        File rootPath = new File(PathUtils.getExternalAppPicturesPath());
        LogUtil.i("velritra_load_background", " ------------------ rootPath:" + rootPath);

        List<File> files = FileUtils.listFilesInDirWithFilter(rootPath, new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                return imagePattern.matches(pathname.getName());
            }
        });
        LogUtil.i("velritra_load_background", " ------------------ files:" + files.size());
        if (!files.isEmpty()) {
            for (File file : files) {
                LogUtil.i("velritra_load_background", " ------------------ file:" + file.getName());
                if (fileName.equals(file.getName())) {
                    LogUtil.i("velritra_load_background", " ------------------ 找到了");

                    // The application context ties the request to the app's lifetime rather than
                    // to a screen.
                    Glide.with(VelritraApplication.getInstance())
                            .load(file)
                            .placeholder(R.mipmap.iv_bg_control)
                            .dontAnimate()
                            .error(R.mipmap.iv_bg_control)
                            .into(imageView);
                    return;
                }
            }
        }

        LogUtil.i("velritra_load_background", " ------------------ 没找到");
        // 本地没有缓存时，下载图片到本地后再加载
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File saveFile = new File(rootPath, fileName);

                    if (!rootPath.exists()) {
                        // Creates the pictures folder the first time a download is needed.
                        rootPath.mkdirs();
                    }

                    HttpURLConnection connection = (HttpURLConnection) new URL(img).openConnection();
                    // A connect or read that takes longer than 10 s throws and goes to the catch
                    // below.
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    connection.setRequestMethod("GET");
                    connection.connect();

                    // try-with-resources closes both streams before the file is handed to Glide.
                    // The body is copied in 8192-byte chunks until read returns -1.
                    try (BufferedInputStream inputStream = new BufferedInputStream(connection.getInputStream());
                         FileOutputStream outputStream = new FileOutputStream(saveFile)) {
                        byte[] buffer = new byte[8192];
                        int bytesRead;
                        while ((bytesRead = inputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, bytesRead);
                        }
                        outputStream.flush();
                    }

                    connection.disconnect();

                    // Glide's into() has to run on the main thread, so the load is posted to the
                    // main looper.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            LogUtil.i("velritra_load_background", " ------------------ saveFile:" + saveFile);

                            Glide.with(VelritraApplication.getInstance())
                                    .load(saveFile)
                                    .placeholder(R.mipmap.iv_bg_control)
                                    .dontAnimate()
                                    .error(R.mipmap.iv_bg_control)
                                    .into(imageView);
                        }
                    });
                } catch (Exception e) {
                    // A failed download is logged, and the view keeps its placeholder or current
                    // image. A partly written file is removed, so a later bind downloads it again
                    // instead of taking it as cached.
                    LogUtil.i("velritra_load_background", "download error:" + e.getMessage());
                    new File(rootPath, fileName).delete();
                }
            }
        }).start();
    }
}
