/*
 * Holds direct references to the views of the activity_ota_update layout listed as fields, plus
 * its root ScrollView, so callers reach them without their own lookups. inflate builds the view
 * tree and passes its root to bind. bind looks up each required id under the root in turn. It
 * either returns a binding with every field set or throws an exception naming the first id it
 * could not find. All fields are final and are set once by the private constructor.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velritra.run.intelligence.R;

/**
 * Implements ViewBinding, whose getRoot here returns the ScrollView at the top of the inflated
 * layout.
 */
public final class ActivityOtaUpdateBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final Button btnExportLog;

  @NonNull
  public final Button btnGetDeviceInfo;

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
  public final EditText etDeviceIp;

  @NonNull
  public final EditText etDevicePort;

  @NonNull
  public final EditText etOtaUrl;

  @NonNull
  public final LinearLayout localModeLayout;

  /**
   * This ScrollView is nested under the root and found by id, so it is a different object from
   * rootScrollView.
   */
  @NonNull
  public final ScrollView logScrollView;

  @NonNull
  public final LinearLayout networkModeLayout;

  @NonNull
  public final ProgressBar pbWiFiConnecting;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioButton rbLocalMode;

  @NonNull
  public final RadioButton rbNetworkMode;

  @NonNull
  public final RadioGroup rgMode;

  /**
   * This is the same object as rootView: bind fills it by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final ScrollView rootScrollView;

  @NonNull
  public final TextView tvConnectionInfo;

  @NonNull
  public final TextView tvDeviceInfo;

  @NonNull
  public final TextView tvLog;

  @NonNull
  public final TextView tvSelectedFile;

  @NonNull
  public final TextView tvServerInfo;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvWiFiStatus;

  /**
   * The constructor is private, so instances come only from bind, after all its lookups have
   * succeeded.
   */
  private ActivityOtaUpdateBinding(@NonNull ScrollView rootView, @NonNull Button btnDownload,
      @NonNull Button btnExportLog, @NonNull Button btnGetDeviceInfo,
      @NonNull Button btnRefreshDeviceInfo, @NonNull Button btnScanQRCode,
      @NonNull Button btnSelectFile, @NonNull Button btnStart, @NonNull Button btnStartServer,
      @NonNull Button btnStop, @NonNull Button btnStopServer, @NonNull EditText etDeviceIp,
      @NonNull EditText etDevicePort, @NonNull EditText etOtaUrl,
      @NonNull LinearLayout localModeLayout, @NonNull ScrollView logScrollView,
      @NonNull LinearLayout networkModeLayout, @NonNull ProgressBar pbWiFiConnecting,
      @NonNull ProgressBar progressBar, @NonNull RadioButton rbLocalMode,
      @NonNull RadioButton rbNetworkMode, @NonNull RadioGroup rgMode,
      @NonNull ScrollView rootScrollView, @NonNull TextView tvConnectionInfo,
      @NonNull TextView tvDeviceInfo, @NonNull TextView tvLog, @NonNull TextView tvSelectedFile,
      @NonNull TextView tvServerInfo, @NonNull TextView tvStatus, @NonNull TextView tvWiFiStatus) {
    // Arguments are stored unchanged; there are no checks here because bind has already stopped on
    // any null lookup.
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnExportLog = btnExportLog;
    this.btnGetDeviceInfo = btnGetDeviceInfo;
    this.btnRefreshDeviceInfo = btnRefreshDeviceInfo;
    this.btnScanQRCode = btnScanQRCode;
    this.btnSelectFile = btnSelectFile;
    this.btnStart = btnStart;
    this.btnStartServer = btnStartServer;
    this.btnStop = btnStop;
    this.btnStopServer = btnStopServer;
    this.etDeviceIp = etDeviceIp;
    this.etDevicePort = etDevicePort;
    this.etOtaUrl = etOtaUrl;
    this.localModeLayout = localModeLayout;
    this.logScrollView = logScrollView;
    this.networkModeLayout = networkModeLayout;
    this.pbWiFiConnecting = pbWiFiConnecting;
    this.progressBar = progressBar;
    this.rbLocalMode = rbLocalMode;
    this.rbNetworkMode = rbNetworkMode;
    this.rgMode = rgMode;
    this.rootScrollView = rootScrollView;
    this.tvConnectionInfo = tvConnectionInfo;
    this.tvDeviceInfo = tvDeviceInfo;
    this.tvLog = tvLog;
    this.tvSelectedFile = tvSelectedFile;
    this.tvServerInfo = tvServerInfo;
    this.tvStatus = tvStatus;
    this.tvWiFiStatus = tvWiFiStatus;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the root passed to bind, typed as ScrollView rather than View.
    return rootView;
  }

  @NonNull
  public static ActivityOtaUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout params declared on the root element are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtaUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attachToParent set to false, so parent only supplies
    // layout params; attaching is done by hand below. When attachToParent is true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_ota_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtaUpdateBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, the first lookup that returns null breaks out while id still holds
    // that id, and the code after the block turns it into a name for the error. Lookups run in the
    // order written, so only the first missing view is reported.
    missingId: {
      id = R.id.btnDownload;
      // findChildViewById searches the views under rootView. A view of another type under the same
      // id would fail at this assignment with a ClassCastException.
      Button btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnExportLog;
      Button btnExportLog = ViewBindings.findChildViewById(rootView, id);
      if (btnExportLog == null) {
        break missingId;
      }

      id = R.id.btnGetDeviceInfo;
      Button btnGetDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnGetDeviceInfo == null) {
        break missingId;
      }

      id = R.id.btnRefreshDeviceInfo;
      Button btnRefreshDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshDeviceInfo == null) {
        break missingId;
      }

      id = R.id.btnScanQRCode;
      Button btnScanQRCode = ViewBindings.findChildViewById(rootView, id);
      if (btnScanQRCode == null) {
        break missingId;
      }

      id = R.id.btnSelectFile;
      Button btnSelectFile = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectFile == null) {
        break missingId;
      }

      id = R.id.btnStart;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btnStartServer;
      Button btnStartServer = ViewBindings.findChildViewById(rootView, id);
      if (btnStartServer == null) {
        break missingId;
      }

      id = R.id.btnStop;
      Button btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.btnStopServer;
      Button btnStopServer = ViewBindings.findChildViewById(rootView, id);
      if (btnStopServer == null) {
        break missingId;
      }

      id = R.id.etDeviceIp;
      EditText etDeviceIp = ViewBindings.findChildViewById(rootView, id);
      if (etDeviceIp == null) {
        break missingId;
      }

      id = R.id.etDevicePort;
      EditText etDevicePort = ViewBindings.findChildViewById(rootView, id);
      if (etDevicePort == null) {
        break missingId;
      }

      id = R.id.etOtaUrl;
      EditText etOtaUrl = ViewBindings.findChildViewById(rootView, id);
      if (etOtaUrl == null) {
        break missingId;
      }

      id = R.id.localModeLayout;
      LinearLayout localModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (localModeLayout == null) {
        break missingId;
      }

      id = R.id.logScrollView;
      ScrollView logScrollView = ViewBindings.findChildViewById(rootView, id);
      if (logScrollView == null) {
        break missingId;
      }

      id = R.id.networkModeLayout;
      LinearLayout networkModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkModeLayout == null) {
        break missingId;
      }

      id = R.id.pbWiFiConnecting;
      ProgressBar pbWiFiConnecting = ViewBindings.findChildViewById(rootView, id);
      if (pbWiFiConnecting == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rbLocalMode;
      RadioButton rbLocalMode = ViewBindings.findChildViewById(rootView, id);
      if (rbLocalMode == null) {
        break missingId;
      }

      id = R.id.rbNetworkMode;
      RadioButton rbNetworkMode = ViewBindings.findChildViewById(rootView, id);
      if (rbNetworkMode == null) {
        break missingId;
      }

      id = R.id.rgMode;
      RadioGroup rgMode = ViewBindings.findChildViewById(rootView, id);
      if (rgMode == null) {
        break missingId;
      }

      // There is no lookup here: the root itself must be a ScrollView, and a root of any other
      // type throws ClassCastException at this cast.
      ScrollView rootScrollView = (ScrollView) rootView;

      id = R.id.tvConnectionInfo;
      TextView tvConnectionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectionInfo == null) {
        break missingId;
      }

      id = R.id.tvDeviceInfo;
      TextView tvDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceInfo == null) {
        break missingId;
      }

      id = R.id.tvLog;
      TextView tvLog = ViewBindings.findChildViewById(rootView, id);
      if (tvLog == null) {
        break missingId;
      }

      id = R.id.tvSelectedFile;
      TextView tvSelectedFile = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedFile == null) {
        break missingId;
      }

      id = R.id.tvServerInfo;
      TextView tvServerInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvServerInfo == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvWiFiStatus;
      TextView tvWiFiStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWiFiStatus == null) {
        break missingId;
      }

      // Reached only when all 28 id lookups have succeeded. The root is passed twice, once as
      // rootView and once as rootScrollView.
      return new ActivityOtaUpdateBinding((ScrollView) rootView, btnDownload, btnExportLog,
          btnGetDeviceInfo, btnRefreshDeviceInfo, btnScanQRCode, btnSelectFile, btnStart,
          btnStartServer, btnStop, btnStopServer, etDeviceIp, etDevicePort, etOtaUrl,
          localModeLayout, logScrollView, networkModeLayout, pbWiFiConnecting, progressBar,
          rbLocalMode, rbNetworkMode, rgMode, rootScrollView, tvConnectionInfo, tvDeviceInfo, tvLog,
          tvSelectedFile, tvServerInfo, tvStatus, tvWiFiStatus);
    }
    // getResourceName turns the failing id into its full resource name for the message. An id the
    // resources do not know would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying that name, so a layout missing any of these views
    // fails when bind runs rather than when the view is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
