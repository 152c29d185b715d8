/*
 * Wraps the activity_wallpaper_update layout, whose ScrollView root holds buttons, edit texts,
 * progress bars, text views, linear layouts, an image view and a NestedScrollView. inflate builds
 * the tree and passes it to bind, which looks up each required child by id in a fixed order. bind
 * stops at the first child that is missing and throws a NullPointerException naming it. On
 * success, every view goes through the private constructor into a public final field, and getRoot
 * returns the root. The class only holds references; it sets no listener, text, value or
 * visibility.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velritra.run.intelligence.R;

/**
 * The private constructor means instances come only from bind, and the final fields never change
 * after that.
 */
public final class ActivityWallpaperUpdateBinding implements ViewBinding {
  /**
   * The same view is also exposed as rootScrollView, so both fields refer to one object.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The eight buttons from btnDownload to btnStopServer are required lookups; this class attaches
   * no click handling to any of them.
   */
  @NonNull
  public final Button btnDownload;

  @NonNull
  public final Button btnExportLog;

  @NonNull
  public final Button btnGetDeviceInfo;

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

  /**
   * copyProgress, copyingButton and copyingLl are each found by their own id anywhere below the
   * root, not inside one another.
   */
  @NonNull
  public final ProgressBar copyProgress;

  @NonNull
  public final Button copyingButton;

  @NonNull
  public final LinearLayout copyingLl;

  /**
   * The three edit texts are handed out as found; nothing here reads or checks their input.
   */
  @NonNull
  public final EditText etDeviceIp;

  @NonNull
  public final EditText etDevicePort;

  @NonNull
  public final EditText etWallpaperUrl;

  @NonNull
  public final ImageView ivLogExpand;

  @NonNull
  public final LinearLayout localModeLayout;

  @NonNull
  public final LinearLayout localWallpaperList;

  @NonNull
  public final LinearLayout logHeader;

  /**
   * Declared as androidx NestedScrollView, so the layout must use that class under this id or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final NestedScrollView logScrollView;

  @NonNull
  public final LinearLayout networkModeLayout;

  /**
   * pbDownload, pbUpgrade and progressBar are three distinct views; this class sets none of their
   * progress values.
   */
  @NonNull
  public final ProgressBar pbDownload;

  @NonNull
  public final ProgressBar pbUpgrade;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Not found by id: bind assigns the root itself here, so it always equals rootView.
   */
  @NonNull
  public final ScrollView rootScrollView;

  /**
   * The text views from tvConnectionInfo to tvUpgradeProgress are all required, so bind fails if
   * any one is absent even though nothing here writes to them.
   */
  @NonNull
  public final TextView tvConnectionInfo;

  @NonNull
  public final TextView tvDeviceInfo;

  @NonNull
  public final TextView tvDownloadProgress;

  @NonNull
  public final TextView tvLog;

  @NonNull
  public final TextView tvRootfsVersion;

  @NonNull
  public final TextView tvSelectedFile;

  @NonNull
  public final TextView tvServerInfo;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUpgradeProgress;

  @NonNull
  public final Button updateWallpaperButton;

  /**
   * wallpaperList and localWallpaperList are separate containers found by separate ids; this class
   * adds no children to either.
   */
  @NonNull
  public final LinearLayout wallpaperList;

  @NonNull
  public final ProgressBar wallpaperUpgradeProgress;

  /**
   * wallpaperUpgradeProgress is not looked up inside this layout but anywhere below the root, like
   * every other lookup.
   */
  @NonNull
  public final LinearLayout wallpaperUpgradeProgressLl;

  @NonNull
  public final TextView wallpaperUpgradeStatusValue;

  /**
   * Parameters must arrive in the exact order bind passes them; many share a type, so a swapped
   * pair would still compile but bind the wrong views.
   */
  private ActivityWallpaperUpdateBinding(@NonNull ScrollView rootView, @NonNull Button btnDownload,
      @NonNull Button btnExportLog, @NonNull Button btnGetDeviceInfo,
      @NonNull Button btnSelectFile, @NonNull Button btnStart, @NonNull Button btnStartServer,
      @NonNull Button btnStop, @NonNull Button btnStopServer, @NonNull ProgressBar copyProgress,
      @NonNull Button copyingButton, @NonNull LinearLayout copyingLl, @NonNull EditText etDeviceIp,
      @NonNull EditText etDevicePort, @NonNull EditText etWallpaperUrl,
      @NonNull ImageView ivLogExpand, @NonNull LinearLayout localModeLayout,
      @NonNull LinearLayout localWallpaperList, @NonNull LinearLayout logHeader,
      @NonNull NestedScrollView logScrollView, @NonNull LinearLayout networkModeLayout,
      @NonNull ProgressBar pbDownload, @NonNull ProgressBar pbUpgrade,
      @NonNull ProgressBar progressBar, @NonNull ScrollView rootScrollView,
      @NonNull TextView tvConnectionInfo, @NonNull TextView tvDeviceInfo,
      @NonNull TextView tvDownloadProgress, @NonNull TextView tvLog,
      @NonNull TextView tvRootfsVersion, @NonNull TextView tvSelectedFile,
      @NonNull TextView tvServerInfo, @NonNull TextView tvStatus,
      @NonNull TextView tvUpgradeProgress, @NonNull Button updateWallpaperButton,
      @NonNull LinearLayout wallpaperList, @NonNull ProgressBar wallpaperUpgradeProgress,
      @NonNull LinearLayout wallpaperUpgradeProgressLl,
      @NonNull TextView wallpaperUpgradeStatusValue) {
    // Only references are stored; no view is changed, so binding has no visible effect on the
    // screen.
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnExportLog = btnExportLog;
    this.btnGetDeviceInfo = btnGetDeviceInfo;
    this.btnSelectFile = btnSelectFile;
    this.btnStart = btnStart;
    this.btnStartServer = btnStartServer;
    this.btnStop = btnStop;
    this.btnStopServer = btnStopServer;
    this.copyProgress = copyProgress;
    this.copyingButton = copyingButton;
    this.copyingLl = copyingLl;
    this.etDeviceIp = etDeviceIp;
    this.etDevicePort = etDevicePort;
    this.etWallpaperUrl = etWallpaperUrl;
    this.ivLogExpand = ivLogExpand;
    this.localModeLayout = localModeLayout;
    this.localWallpaperList = localWallpaperList;
    this.logHeader = logHeader;
    this.logScrollView = logScrollView;
    this.networkModeLayout = networkModeLayout;
    this.pbDownload = pbDownload;
    this.pbUpgrade = pbUpgrade;
    this.progressBar = progressBar;
    this.rootScrollView = rootScrollView;
    this.tvConnectionInfo = tvConnectionInfo;
    this.tvDeviceInfo = tvDeviceInfo;
    this.tvDownloadProgress = tvDownloadProgress;
    this.tvLog = tvLog;
    this.tvRootfsVersion = tvRootfsVersion;
    this.tvSelectedFile = tvSelectedFile;
    this.tvServerInfo = tvServerInfo;
    this.tvStatus = tvStatus;
    this.tvUpgradeProgress = tvUpgradeProgress;
    this.updateWallpaperButton = updateWallpaperButton;
    this.wallpaperList = wallpaperList;
    this.wallpaperUpgradeProgress = wallpaperUpgradeProgress;
    this.wallpaperUpgradeProgressLl = wallpaperUpgradeProgressLl;
    this.wallpaperUpgradeStatusValue = wallpaperUpgradeStatusValue;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView that bind received, which is also rootScrollView.
    return rootView;
  }

  @NonNull
  public static ActivityWallpaperUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params suited to that container, while attach stays
    // false so that the value bound is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_wallpaper_update, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityWallpaperUpdateBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path below, skipping
    // the remaining lookups and the constructor.
    missingId: {
      id = R.id.btnDownload;
      // findChildViewById searches the descendants of rootView, not the root itself; its generic
      // result is assigned straight to Button, so a view of another type under this id throws
      // ClassCastException instead of the missing-view error.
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

      id = R.id.copyProgress;
      ProgressBar copyProgress = ViewBindings.findChildViewById(rootView, id);
      if (copyProgress == null) {
        break missingId;
      }

      id = R.id.copyingButton;
      Button copyingButton = ViewBindings.findChildViewById(rootView, id);
      if (copyingButton == null) {
        break missingId;
      }

      id = R.id.copyingLl;
      LinearLayout copyingLl = ViewBindings.findChildViewById(rootView, id);
      if (copyingLl == null) {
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

      id = R.id.etWallpaperUrl;
      EditText etWallpaperUrl = ViewBindings.findChildViewById(rootView, id);
      if (etWallpaperUrl == null) {
        break missingId;
      }

      id = R.id.ivLogExpand;
      ImageView ivLogExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivLogExpand == null) {
        break missingId;
      }

      id = R.id.localModeLayout;
      LinearLayout localModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (localModeLayout == null) {
        break missingId;
      }

      id = R.id.localWallpaperList;
      LinearLayout localWallpaperList = ViewBindings.findChildViewById(rootView, id);
      if (localWallpaperList == null) {
        break missingId;
      }

      id = R.id.logHeader;
      LinearLayout logHeader = ViewBindings.findChildViewById(rootView, id);
      if (logHeader == null) {
        break missingId;
      }

      // The nested scroll view is found below the root like the others, so it must lie somewhere
      // inside the root ScrollView.
      id = R.id.logScrollView;
      NestedScrollView logScrollView = ViewBindings.findChildViewById(rootView, id);
      if (logScrollView == null) {
        break missingId;
      }

      id = R.id.networkModeLayout;
      LinearLayout networkModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkModeLayout == null) {
        break missingId;
      }

      id = R.id.pbDownload;
      ProgressBar pbDownload = ViewBindings.findChildViewById(rootView, id);
      if (pbDownload == null) {
        break missingId;
      }

      id = R.id.pbUpgrade;
      ProgressBar pbUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (pbUpgrade == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // No lookup happens here: the root itself is cast, so a root that is not a ScrollView throws
      // ClassCastException at this point, after the lookups above have passed.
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

      id = R.id.tvDownloadProgress;
      TextView tvDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadProgress == null) {
        break missingId;
      }

      id = R.id.tvLog;
      TextView tvLog = ViewBindings.findChildViewById(rootView, id);
      if (tvLog == null) {
        break missingId;
      }

      id = R.id.tvRootfsVersion;
      TextView tvRootfsVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvRootfsVersion == null) {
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

      id = R.id.tvUpgradeProgress;
      TextView tvUpgradeProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeProgress == null) {
        break missingId;
      }

      id = R.id.updateWallpaperButton;
      Button updateWallpaperButton = ViewBindings.findChildViewById(rootView, id);
      if (updateWallpaperButton == null) {
        break missingId;
      }

      id = R.id.wallpaperList;
      LinearLayout wallpaperList = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperList == null) {
        break missingId;
      }

      id = R.id.wallpaperUpgradeProgress;
      ProgressBar wallpaperUpgradeProgress = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperUpgradeProgress == null) {
        break missingId;
      }

      id = R.id.wallpaperUpgradeProgressLl;
      LinearLayout wallpaperUpgradeProgressLl = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperUpgradeProgressLl == null) {
        break missingId;
      }

      // This is the last required lookup; reaching the return below means every id was found.
      id = R.id.wallpaperUpgradeStatusValue;
      TextView wallpaperUpgradeStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperUpgradeStatusValue == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, and the root is cast again for the
      // rootView parameter.
      return new ActivityWallpaperUpdateBinding((ScrollView) rootView, btnDownload, btnExportLog,
          btnGetDeviceInfo, btnSelectFile, btnStart, btnStartServer, btnStop, btnStopServer,
          copyProgress, copyingButton, copyingLl, etDeviceIp, etDevicePort, etWallpaperUrl,
          ivLogExpand, localModeLayout, localWallpaperList, logHeader, logScrollView,
          networkModeLayout, pbDownload, pbUpgrade, progressBar, rootScrollView, tvConnectionInfo,
          tvDeviceInfo, tvDownloadProgress, tvLog, tvRootfsVersion, tvSelectedFile, tvServerInfo,
          tvStatus, tvUpgradeProgress, updateWallpaperButton, wallpaperList,
          wallpaperUpgradeProgress, wallpaperUpgradeProgressLl, wallpaperUpgradeStatusValue);
    }
    // getResourceName gives the id's full name in package:type/entry form, so the message
    // identifies the layout resource exactly.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as an unchecked NullPointerException with a fixed prefix, so
    // callers need no try block and only see it at run time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
