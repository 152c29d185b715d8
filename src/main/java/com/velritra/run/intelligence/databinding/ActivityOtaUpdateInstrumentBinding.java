/*
 * Gives typed access to the views of the activity_ota_update_instrument layout through a
 * data-binding object. Callers get an instance by inflating the layout through one of the static
 * inflate overloads, or by wrapping an already inflated view tree with bind. Both paths go through
 * ViewDataBinding, which picks the concrete subclass for this layout id. The constructor only
 * stores the view references it is handed, so each public field stays fixed for the life of the
 * binding. No binding variables are declared, so the class holds no state beyond these views and
 * what ViewDataBinding itself keeps.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

/**
 * Abstract so that a subclass can locate the views and pass them in; instances come only from the
 * static factories below.
 */
public abstract class ActivityOtaUpdateInstrumentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDownload;

  @NonNull
  public final Button btnExportLog;

  @NonNull
  public final Button btnGetDeviceInfo;

  @NonNull
  public final Button btnLoadFilePath;

  @NonNull
  public final Button btnRefreshDeviceInfo;

  @NonNull
  public final Button btnScanQRCode;

  @NonNull
  public final Button btnSelectFile;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final Button btnStartServer;

  @NonNull
  public final Button btnStop;

  @NonNull
  public final Button btnStopServer;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final EditText etDeviceIp;

  @NonNull
  public final EditText etDevicePort;

  @NonNull
  public final EditText etLocalFilePath;

  @NonNull
  public final EditText etOtaUrl;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBatteryBg;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final ImageView ivUp;

  @NonNull
  public final LinearLayout localModeLayout;

  @NonNull
  public final ScrollView logScrollView;

  @NonNull
  public final LinearLayout networkModeLayout;

  @NonNull
  public final TextView otaBack;

  @NonNull
  public final ProgressBar pbWiFiConnecting;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarota;

  @NonNull
  public final RadioButton rbLocalMode;

  @NonNull
  public final RadioButton rbNetworkMode;

  @NonNull
  public final RadioGroup rgMode;

  @NonNull
  public final RelativeLayout rlPb;

  @NonNull
  public final ScrollView rootScrollView;

  @NonNull
  public final TextView tvConnectionInfo;

  @NonNull
  public final TextView tvDeviceInfo;

  @NonNull
  public final TextView tvLog;

  @NonNull
  public final TextView tvOtaTip;

  @NonNull
  public final TextView tvSelectedFile;

  @NonNull
  public final TextView tvServerInfo;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleTip;

  @NonNull
  public final TextView tvWiFiStatus;

  /**
   * Takes every view already located by the subclass, in a fixed parameter order that the subclass
   * must follow exactly. Swapping two arguments of the same type, such as two Buttons or two
   * TextViews, would still compile but would bind the wrong view to a field. _localFieldCount is
   * passed unchanged to ViewDataBinding as the number of observed local fields.
   */
  protected ActivityOtaUpdateInstrumentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnDownload, Button btnExportLog, Button btnGetDeviceInfo,
      Button btnLoadFilePath, Button btnRefreshDeviceInfo, Button btnScanQRCode,
      Button btnSelectFile, Button btnStart, Button btnStartServer, Button btnStop,
      Button btnStopServer, ConstraintLayout clTitle, EditText etDeviceIp, EditText etDevicePort,
      EditText etLocalFilePath, EditText etOtaUrl, ImageView ivBack, ImageView ivBatteryBg,
      ImageView ivBgTop, ImageView ivUp, LinearLayout localModeLayout, ScrollView logScrollView,
      LinearLayout networkModeLayout, TextView otaBack, ProgressBar pbWiFiConnecting,
      ProgressBar progressBar, ProgressBar progressBarota, RadioButton rbLocalMode,
      RadioButton rbNetworkMode, RadioGroup rgMode, RelativeLayout rlPb, ScrollView rootScrollView,
      TextView tvConnectionInfo, TextView tvDeviceInfo, TextView tvLog, TextView tvOtaTip,
      TextView tvSelectedFile, TextView tvServerInfo, TextView tvStatus, TextView tvTitle,
      TextView tvTitleTip, TextView tvWiFiStatus) {
    // Java requires the superclass constructor to run first, so ViewDataBinding records the root
    // and component before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownload = btnDownload;
    this.btnExportLog = btnExportLog;
    this.btnGetDeviceInfo = btnGetDeviceInfo;
    this.btnLoadFilePath = btnLoadFilePath;
    this.btnRefreshDeviceInfo = btnRefreshDeviceInfo;
    this.btnScanQRCode = btnScanQRCode;
    this.btnSelectFile = btnSelectFile;
    this.btnStart = btnStart;
    this.btnStartServer = btnStartServer;
    this.btnStop = btnStop;
    this.btnStopServer = btnStopServer;
    this.clTitle = clTitle;
    this.etDeviceIp = etDeviceIp;
    this.etDevicePort = etDevicePort;
    this.etLocalFilePath = etLocalFilePath;
    this.etOtaUrl = etOtaUrl;
    this.ivBack = ivBack;
    this.ivBatteryBg = ivBatteryBg;
    this.ivBgTop = ivBgTop;
    this.ivUp = ivUp;
    this.localModeLayout = localModeLayout;
    this.logScrollView = logScrollView;
    this.networkModeLayout = networkModeLayout;
    this.otaBack = otaBack;
    this.pbWiFiConnecting = pbWiFiConnecting;
    this.progressBar = progressBar;
    this.progressBarota = progressBarota;
    this.rbLocalMode = rbLocalMode;
    this.rbNetworkMode = rbNetworkMode;
    this.rgMode = rgMode;
    this.rlPb = rlPb;
    this.rootScrollView = rootScrollView;
    this.tvConnectionInfo = tvConnectionInfo;
    this.tvDeviceInfo = tvDeviceInfo;
    this.tvLog = tvLog;
    this.tvOtaTip = tvOtaTip;
    this.tvSelectedFile = tvSelectedFile;
    this.tvServerInfo = tvServerInfo;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvTitleTip = tvTitleTip;
    this.tvWiFiStatus = tvWiFiStatus;
  }

  /**
   * Delegates to the four-argument overload with DataBindingUtil's default component, so only one
   * method per path names the layout resource.
   */
  @NonNull
  public static ActivityOtaUpdateInstrumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOtaUpdateInstrumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and wraps it in this binding type. When attachToRoot is
    // true the new tree is added to root. When it is false, root only supplies layout parameters
    // and may be null.
    return ViewDataBinding.<ActivityOtaUpdateInstrumentBinding>inflateInternal(inflater, R.layout.activity_ota_update_instrument, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent container, so the result is detached and carries no layout parameters
   * from a parent.
   */
  @NonNull
  public static ActivityOtaUpdateInstrumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOtaUpdateInstrumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag mean the caller must add getRoot() to a container itself.
    return ViewDataBinding.<ActivityOtaUpdateInstrumentBinding>inflateInternal(inflater, R.layout.activity_ota_update_instrument, null, false, component);
  }

  /**
   * Wraps a view tree that already exists instead of inflating a new one. The view must be the
   * root of this layout.
   */
  public static ActivityOtaUpdateInstrumentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOtaUpdateInstrumentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on ViewDataBinding's lookup by layout id returning this binding type for
    // activity_ota_update_instrument.
    return (ActivityOtaUpdateInstrumentBinding)bind(component, view, R.layout.activity_ota_update_instrument);
  }
}
