/*
 * Shows one system message by downloading its file and opening the local copy in a TBS WebView.
 * onCreateView copies url, title and record id from the host activity's IntentMsg into the view
 * model, builds an OkHttp client and registers with EventBus. onViewCreated starts the download
 * directly on API 33 and above; below that it first requests storage permissions with code 355,
 * and a grant triggers the download. A successful download posts a BaseEvent tagged 356 carrying a
 * path string, and the main-thread subscriber passes that path to init to load the WebView.
 */
package com.velritra.run.intelligence.model.mine_message_notification.fragment;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.renlatec.webview.ABSWebViewSetTbs;
import com.renlatec.webview.LoadType;
import com.renlatec.webview.WebViewTbsUtil;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivitySysMsgDetailBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.mine_message_notification.viewmodel.SysMsgDetailViewModel;
import com.velritra.run.intelligence.model.util.SdUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.StringUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import me.jessyan.progressmanager.ProgressManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class SysMsgDetailFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks{
  private WebViewTbsUtil webViewTbsUtil;
  /**
   * Stays null until init runs, which happens only after a successful download; onDestroy checks
   * for this.
   */
  public WebView mWebView;
  private ActivitySysMsgDetailBinding mBinding;
  private SysMsgDetailViewModel mViewModel;
  private IntentMsg intentMsg;
  private OkHttpClient okHttpClient;

  public static SysMsgDetailFragment getInstance() {
    return new SysMsgDetailFragment();
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    mBinding = ActivitySysMsgDetailBinding.inflate(inflater, container, false);
    mViewModel = new ViewModelProvider(this).get(SysMsgDetailViewModel.class);
    mBinding.setViewModel(mViewModel);
    // The host activity must supply an IntentMsg under the key "IntentMsg"; its fields seed the
    // view model.
    intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
    mViewModel.pageTitle.set(intentMsg.pageTitle);
    mViewModel.url.set(intentMsg.url);
    mViewModel.sysMessageRecordId.set(intentMsg.sysMessageRecordId);
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    // Builds a client from ProgressManager wrapping the builder; this one instance serves every
    // download from this fragment.
    okHttpClient = ProgressManager.getInstance().with(builder).build();
    // Registration happens before any download can post, so the completion event reaches
    // onSubscribe. It is paired with unregister in onDestroy.
    EventBus.getDefault().register(this);
    return mBinding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    /**
     * 申请存储权限
     * */
    if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
      download();
    }else{
      String perms[] = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
      boolean hasPerms = EasyPermissions.hasPermissions(mActivity, perms);
      if (!hasPerms) {
        // Request code 355 is the value checked in onPermissionsGranted and onPermissionsDenied.
        requestPermissions(perms, 355);
      } else {
        download();
      }
    }
  }

  /**
   * Loads the given path with LoadType.loadUrl, returning the same path as both the load data and
   * the URL; it runs on the main thread through the EventBus subscriber.
   */
  void init(String loadPath){

    mWebView = mBinding.browserWebview;

    webViewTbsUtil = WebViewTbsUtil.getInstance(getActivity(),mWebView,new ABSWebViewSetTbs() {
      @Override
      protected ProgressBar getProgressBar() {
        return mBinding.pb;
      }

      @Override
      protected LoadType loadType() {
        return LoadType.loadUrl;
      }

      @Override
      protected String getLoadData() {

        return loadPath;
      }

      @Override
      protected String getUrl() {
        return loadPath;
      }
    });
  }

  void download(){
    // With an empty URL no request is made; only a toast is shown.
    if(StringUtils.isEmptyString(mViewModel.url.get())){

      VelritraToast.show(getActivity(), "消息文件下载地址为空");
    }else {
      //下载
      Request request = new Request.Builder()
          .url(mViewModel.url.get())
          .build();
      // The request runs asynchronously; OkHttp calls back on a background thread, so UI work is
      // routed through runOnUiThread or the main-thread EventBus subscriber.
      okHttpClient.newCall(request).enqueue(new Callback() {
        @Override
        public void onFailure(@NonNull Call call, @NonNull IOException e) {
          showDownloadFailed();
        }

        @Override
        public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
          InputStream is = null;
          byte[] buf = new byte[2048];
          int len = 0;
          FileOutputStream fos = null;
          try {
            is = response.body().byteStream();
            // A non-2xx response reports failure; the body stream opened above is still closed in
            // finally.
            if(!response.isSuccessful()){
              showDownloadFailed();
              return;
            }
            // Saves the file as the record id plus ".html" in the download directory, creating
            // missing parent directories.
            File file= new File(SdUtils.getDownloadPath(mActivity),mViewModel.sysMessageRecordId.get()+".html");
            if(!file.getParentFile().exists()){
              file.getParentFile().mkdirs();
            }
            fos = new FileOutputStream(file);
            // Copies the body in 2048-byte chunks until read returns -1.
            while ((len = is.read(buf)) != -1) {
              fos.write(buf, 0, len);
            }
            fos.flush();
            //表示下载成功
            EventBus.getDefault().post(new BaseEvent(356,SdUtils.getDownloadPath(mActivity)+mViewModel.sysMessageRecordId.get()+".html"));
          } catch (Exception e) {
            showDownloadFailed();
          }finally {
            // Each stream is closed in its own try, so an error closing one still lets the other
            // close; close errors are ignored.
            try {
              if(is!=null){
                is.close();
              }
            }catch (IOException e){

            }
            try {
              if(fos!=null){
                fos.close();
              }
            }catch (IOException e){

            }
          }
        }
      });
    }
  }

  private void showDownloadFailed(){
    // Switches to the UI thread, since this is called from OkHttp callbacks.
    mActivity.runOnUiThread(() -> VelritraToast.show(mActivity, "消息文件下载失败"));
  }

  @Override
  public void addEventListener() {

    mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
      @Override public void onPropertyChanged(Observable sender, int propertyId) {
        VelritraToast.show(getActivity(), mViewModel.showMessageEvent.get().getContentIfNotHandled());
      }
    });
    mViewModel.startLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
      @Override public void onPropertyChanged(Observable sender, int propertyId) {
        showLoading();
      }
    });
    mViewModel.endLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
      @Override public void onPropertyChanged(Observable sender, int propertyId) {
        hideLoading();
      }
    });

    mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
      @Override public void onPropertyChanged(Observable sender, int propertyId) {
        //关闭页面
        getActivity().finish();
      }
    });
  }

  @Override public void removeEventListener() {

  }

  @Override public void onResume() {
    super.onResume();
    StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle,48);
    StatusBarUtils.setStatusFont(getActivity(), true);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onSubscribe(BaseEvent event){

    // Only tag 356 is handled. Its payload must be a String path, and every other BaseEvent is
    // ignored.
    if(event.getTag()== 356 ){

      init((String)event.getObject());
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Forwards the result to EasyPermissions, which calls back onPermissionsGranted or
    // onPermissionsDenied on this fragment.
    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
  }

  @Override
  public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    if(requestCode == 355){
      download();
    }
  }

  @Override
  public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    if(requestCode == 355){
      // On denial the download is not attempted; the toast says the message file must be saved
      // locally and needs read and write access.
      VelritraToast.show(getActivity(),"查看系统消息需要将消息文件下载到本地，需要用到读取和写入权限");
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Unregisters so EventBus no longer holds this fragment. The WebView is destroyed only if init
    // created it.
    EventBus.getDefault().unregister(this);
    if(mWebView!=null) {
      mWebView.destroy();
    }
  }

}
