/*
 * Shows one ride record: its stats, start and end addresses, its track on a map fragment, and
 * actions to navigate, collect or uncollect the route, or share it as a picture with a QR code.
 * Callers start it through launch(), and onCreate reads those extras back; recordMode 0 loads
 * track points from the local RideRecordManager by recordId, while mode 1 uses trail text cached
 * on the entity or downloads it. Collecting and sharing both go saveRouteForShare →
 * RouteShareTool.saveRoute → shareRouteToPlatform, and the presenter answers in showCollectStatus
 * with the same "what" value as its code. The fields record, shareRouteStr and addressState are
 * shared by these paths. Collect-state changes go to the calling list over EventBus, which is
 * registered in onResume and unregistered in onDestroy.
 */
package com.cytefen.thinkride.ft.record;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelnorex.thinkride.base.BaseActivity;
import com.pelnorex.thinkride.dialog.NormalDialog;
import com.pelnorex.thinkride.executor.TaskResult;
import com.pelnorex.thinkride.http.bean.BasePageBean;
import com.pelnorex.thinkride.util.FileUtil;
import com.pelnorex.thinkride.util.ImageLoader;
import com.pelnorex.thinkride.util.LogWrapper;
import com.pelnorex.thinkride.util.TimeUtil;
import com.qmuiteam.qmui.arch.SwipeBackLayout;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.lorrilin.data.bean.MyCollectRoadDetail;
import com.lorrilin.data.bean.MyRoadCollect;
import com.lorrilin.data.constant.HttpEvent;
import com.lorrilin.data.entity.MergeRideRecordEntity;
import com.lorrilin.data.entity.RideRecordEntity;
import com.lorrilin.data.entity.RidingRecordLocationEntity;
import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.map.common.api.IMapFragment;
import com.lorrilin.map.common.bean.SqRegeocodeAddress;
import com.lorrilin.map.common.event.EventCollectState;
import com.lorrilin.map.common.info.AddressInput;
import com.lorrilin.map.common.info.LatLng;
import com.lorrilin.map.common.utils.RouteShareTool;
import com.lorrilin.tbox.recode.RideRecodeDownloadListener;
import com.lorrilin.tbox.recode.RideRecodeDownloadUtil;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.manager.PreferencesManager;
import com.cytefen.thinkride.util.AppUtil;
import com.cytefen.thinkride.util.ShowDialogUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.RideRecordDetailPresenter;
import unnamed.IndexValuePair;
import unnamed.LoginUtil;
import unnamed.BitmapUtils;
import unnamed.PackageChecker;
import unnamed.RideRecordManager;
import unnamed.RoadCollectView;
import unnamed.ThinkRideApp;
import unnamed.RoadCollectPresenter;
import unnamed.RideRecordMerger;

/**
 * 骑行记录详情页
 */
public class RideRecordActivity extends BaseActivity<RideRecordDetailPresenter> implements
        RoadCollectView {

    /**
     * Intent extra keys. launch writes all of them; onCreate, onClick, setShareMode and
     * drawRoutePolylines read them back later from getIntent().
     */
    public static String ID_KEY_EXTRA = "id_key";
    public static String ENTITY_KEY_EXTRA = "key_entity";
    public static String TYPE_KEY_EXTRA = "key_type";
    public static String FONT_KEY_EXTRA = "key_font";
    public static String HIGH_CONFIG_KEY_EXTRA = "key_hight_Configration";
    public static String BRAKE_FORCE_KEY_EXTRA = "key_support_brake_force";
    public static String MERGE_DATA_KEY_EXTRA = "key_merge_data";
    public static String LIST_POSITION_KEY_EXTRA = "key_list_position";
    public static String SHOW_TRACK_PLAY_EXTRA = "show_track_play";

    /**
     * type becomes recordMode (0 local, 1 server trail), and id becomes recordId. sendToFront is
     * stored under FONT_KEY_EXTRA, which setShareMode checks when it restores the playback button.
     * isShowPlayBack only sets the button's initial visibility in onCreate.
     */
    public static void launch(Context context, RideRecordEntity entity, int type, long id, boolean sendToFront, boolean highConfiguration, String mergeData, int listPosition, boolean isShowPlayBack, boolean isSupportBrakeForce) {
        Intent launcher = new Intent(context, RideRecordActivity.class);
        launcher.putExtra(RideRecordActivity.ID_KEY_EXTRA, id);
        launcher.putExtra(RideRecordActivity.ENTITY_KEY_EXTRA, entity);
        launcher.putExtra(RideRecordActivity.TYPE_KEY_EXTRA, type);
        launcher.putExtra(RideRecordActivity.FONT_KEY_EXTRA, sendToFront);
        launcher.putExtra(RideRecordActivity.HIGH_CONFIG_KEY_EXTRA, highConfiguration);
        launcher.putExtra(RideRecordActivity.MERGE_DATA_KEY_EXTRA, mergeData);
        launcher.putExtra(RideRecordActivity.LIST_POSITION_KEY_EXTRA, listPosition);
        launcher.putExtra(RideRecordActivity.SHOW_TRACK_PLAY_EXTRA, isShowPlayBack);
        launcher.putExtra(RideRecordActivity.BRAKE_FORCE_KEY_EXTRA, isSupportBrakeForce);
        context.startActivity(launcher);
    }

    /**
     * 0 draws from locally stored locations, and 1 from trail text on the entity. No other value
     * has a branch in loadTrailData or saveRouteForShare.
     */
    public int recordMode;
    /**
     * Defaults to -1 when the extra is missing. In mode 0 it is the key for local locations and
     * merge lookups, and it is passed on to the track playback screen.
     */
    public long recordId;
    /**
     * Read from the intent in onCreate and dereferenced there without a null check, so launch must
     * be given a non-null entity.
     */
    public RideRecordEntity record;
    public ImageView shareQrcodeImage;
    public TextView userNameText;
    public TextView dateText, dataSourcesText, maxSpeedText;
    public QMUITopBarLayout topBar;
    public QMUIRadiusImageView avatarImage;
    public ImageView collectIcon;
    public TextView collectText;

    public View trackPlaybackView;
    public LinearLayout functionLayout;
    public RelativeLayout shareBottomLayout;
    //顶部路程信息
    public TextView fromLocationText, toLocationText;
    //查询地址状态
    //状态：0：开始，1：正在查询 2：成功 3：失败
    public int addressState = 0;
    //是否已经重试查询过地址了
    public boolean addressRetryPending;
    //底部经度信息
    public TextView totalDistanceText, totalDurationText;
    /**
     * Shows avgSpeed multiplied by 3.6; see bindRecordInfo.
     */
    public TextView averageSpeedText;

    public ConstraintLayout bottomInfoContainer;
    public ConstraintLayout addressTipLayout;
    public TextView addressTipText;
    public ImageView addressStatusIcon;
    public ProgressBar loadingProgress;

    /**
     * Created by showQrCodeDialog to preview the share picture. It is dismissed and set back to
     * null about two seconds later, before the system share step.
     */
    public Dialog shareDialog;
    public View contentView;
    public RoadCollectPresenter collectPresenter;

    /**
     * Trail text that startNavigation hands to RouteShareTool. Mode 0 builds it from location
     * entities, and merged records append one segment each, ending in "[end]\n". Mode 1 uses the
     * raw trail text. It starts empty so appendShareRoute concatenates from nothing.
     */
    public String shareRouteStr = "";
    /**
     * Row index in the calling list, -1 if not given. It is posted inside IndexValuePair so the
     * list can update that row's collect ID.
     */
    public int listPosition;

    /**
     * Holds only the background load of merged segments in loadTrailData, so onDestroy can dispose
     * it.
     */
    public Disposable disposable;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogWrapper.d(TAG, "onActivityResult: requestCode = " + requestCode + " resultCode = " + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * collectPresenter is registered with addPresenter as a second presenter and handles collect,
     * share and delete. The returned presenter becomes mPresenter, which downloadTrail uses to
     * fetch ride detail.
     */
    @Override
    public RideRecordDetailPresenter setPresenter() {
        collectPresenter = new RoadCollectPresenter();
        addPresenter(collectPresenter);
        return new RideRecordDetailPresenter();
    }

    /**
     * Removes the divider under the top bar and adds a back button that finishes the activity.
     */
    public final void initTopBar() {
        topBar.setBottomDividerAlpha(0);
        topBar.addLeftImageButton(R.drawable.sq_icon_back, QMUIViewHelper.generateViewId())
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inflated root is kept in contentView because showQrCodeDialog captures it as the
        // share picture.
        contentView = LayoutInflater.from(this).inflate(R.layout.activity_ride_record, null);
        setContentView(contentView);
        // Every view field is assigned here, so this must run before bindRecordInfo,
        // refreshAddressViews or any listener touches a view.
        bindViews();
        // record and recordMode must be read before bindRecordInfo and loadTrailData, which both
        // dereference them.
        record = getIntent().getParcelableExtra(ENTITY_KEY_EXTRA);
        recordMode = getIntent().getIntExtra(TYPE_KEY_EXTRA, 0);
        recordId = getIntent().getLongExtra(ID_KEY_EXTRA, -1);
        listPosition = getIntent().getIntExtra(LIST_POSITION_KEY_EXTRA, -1);
        getIntent().getBooleanExtra(FONT_KEY_EXTRA, false);
        // The playback button starts hidden unless the caller asked for it.
        if (!getIntent().getBooleanExtra(SHOW_TRACK_PLAY_EXTRA, false)) {
            trackPlaybackView.setVisibility(View.GONE);
        }
        bindRecordInfo();
        initTopBar();
        loadTrailData();

        // A record that already has valid addresses starts in state 2, which hides the tip and
        // shows the addresses. Otherwise state 0 asks the user to tap for a lookup.
        if (record.isValidAddress()) {
            addressState = 2;
        } else {
            addressState = 0;
        }
        refreshAddressViews();

        findViewById(R.id.ll_start_navi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 弹框提示收藏分享操作
                if (PreferencesManager.getRouteCollectShareTip()) {
                    // When the preference is set, navigation starts only after the user confirms
                    // the tip dialog.
                    ShowDialogUtil.showNaviTipDialog(RideRecordActivity.this, new NormalDialog.OnConfirmClickListener() {
                        @Override
                        public void onClick(View view) {
                            startNavigation();
                        }
                    });
                } else {
                    startNavigation();
                }
            }
        });

        findViewById(R.id.ll_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareRecord();
            }
        });

        findViewById(R.id.ll_collect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCollected()) {//已经收藏 点击则取消收藏
                    showLoadingDialog();
                    // The loading dialog is hidden again in showCancelResult when the delete
                    // answer arrives.
                    collectPresenter.deleteRoute(record.getCollectId());
                } else {
                    // what = 1 marks a collect. It comes back as code 1 in showCollectStatus,
                    // which stores the new collect ID.
                    saveRouteForShare(1);
                }
            }
        });

        // The display name comes from the app account for SDK or web packages and from the
        // connected nickname otherwise. The avatar always comes from the account.
        if (LoginUtil.isLoggedIn()) {
            if (PackageChecker.isSdkOrWeb()) {
                userNameText.setText(ThinkRideApp.getAccount().getSecretName());
            } else {
                userNameText.setText(AppUtil.getConnectNickname());
            }

            // 使用 ImageLoader 加载图片并设置圆角
            ImageLoader.displayImageByBitmap(this, ThinkRideApp.getAccount().getAvatar(), avatarImage, 100);
        }

        // The bottom block with user info and app branding is kept only for SDK or web packages.
        if (!PackageChecker.isSdkOrWeb()){
            findViewById(R.id.rl_bottom).setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with downloadTrail, which passes this activity as the second argument to
        // RideRecodeDownloadUtil.download.
        RideRecodeDownloadUtil.removeTag(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        // Disposes the merged-segment load so its result does not reach the views after destroy.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHttpEventReceived(HttpEvent messageEvent) {
        // An HttpEvent with tag 1 closes this page; other tags are ignored.
        if (messageEvent.getTag() == 1) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventCollectState messageEvent) {
        //更新状态
        record.setCollectId(messageEvent.getCollectId());
        EventBus.getDefault().post(new IndexValuePair(listPosition, messageEvent.getCollectId()));
        setCollectState(messageEvent.getCollectId() != null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The isRegistered check keeps repeated resumes from registering twice. Unregistering
        // happens only in onDestroy, so events still arrive while the activity is paused.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cl_addr_tip) {
            // Before a lookup, both endpoints are checked: a latitude or longitude of exactly 0 at
            // either end shows the coordinate error and starts no geocoding.
            LatLng startLatLng = new LatLng(record.getStartLatLng()[0], record.getStartLatLng()[1]);
            if (startLatLng.getLatitude() == 0 || startLatLng.getLongitude() == 0) {
                addressTipText.setText(getString(R.string.longitude_and_latitude_data_error));
            } else {
                LatLng endLatLng = new LatLng(record.getEndLatLng()[0], record.getEndLatLng()[1]);
                if (endLatLng.getLatitude() == 0 || endLatLng.getLongitude() == 0) {
                    addressTipText.setText(getString(R.string.longitude_and_latitude_data_error));
                } else {
                    // Switches the tip to its spinner and clears the retry flag, so
                    // reverseGeocodeAddress gets its one fallback attempt again. The start point
                    // is geocoded first.
                    addressState = 1;
                    addressRetryPending = false;
                    refreshAddressViews();
                    reverseGeocodeAddress(record, true);
                }
            }

        } else if (v.getId() == R.id.iv_track_playback) {
            // The high-configuration and brake-force flags come from the launch extras and default
            // to false.
            TrackPlayActivity.launch(this, record, recordMode, recordId, getIntent().getBooleanExtra(HIGH_CONFIG_KEY_EXTRA, false), getIntent().getBooleanExtra(BRAKE_FORCE_KEY_EXTRA, false));
        }
    }

    public final void startNavigation() {
        //将分享路径交给工具类
        RouteShareTool.setCurShareRouteStr(shareRouteStr);
        // 在这里执行开始导航的操作
        AddressInput start = new AddressInput(3);
        AddressInput end = new AddressInput(2);

        // Index 0 of the stored coordinate arrays is latitude and index 1 is longitude, the same
        // order used by reverseGeocodeAddress and onClick.
        LatLng startLatlng = new LatLng();
        startLatlng.setLatitude(record.getStartLatLng()[0]);
        startLatlng.setLongitude(record.getStartLatLng()[1]);
        start.setNaviLatLng(startLatlng);
        start.setAddress(record.getStartAddress());
        start.setKeyword(record.getStartAddress());

        LatLng endLatLng = new LatLng();
        endLatLng.setLatitude(record.getEndLatLng()[0]);
        endLatLng.setLongitude(record.getEndLatLng()[1]);
        end.setAddress(record.getEndAddress());
        end.setKeyword(record.getEndAddress());
        end.setNaviLatLng(endLatLng);

        // Stays 0 when the record is not collected. Null and 0 both count as not collected, the
        // same test isCollected applies.
        int collectId = 0;
        if (record.getCollectId() != null && record.getCollectId() != 0) {
            try {
                collectId = record.getCollectId();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The record id and the collected flag go along with the two endpoints, so the route
        // screen knows which record and collect state it came from.
        ThinkRideApp.toMapRouteInputs(this, start, end, collectId, recordMode, record.getId(), isCollected());
    }

    public final void shareRecord() {
        // Share mode is switched on first so the hidden controls and visible share footer are what
        // contentView looks like when showQrCodeDialog captures it.
        showLoadingDialog();
        setShareMode(true);
        // An already collected route reuses its collect ID as the share ID and needs no new
        // upload. The QR step is posted to the footer view so it runs after the visibility changes
        // above have been applied.
        if (record.getCollectId() != null && record.getCollectId() != 0) {
            shareBottomLayout.post(new Runnable() {
                @Override
                public void run() {
                    showQrCodeDialog("https://m.rideshare.example/RideShare/index.html?shareId=" + record.getCollectId());
                }
            });

        } else {//预先生成数据--分享点击后跳转保存页面

            // what = 0 marks a share. showCollectStatus turns the ID returned for it into the QR
            // code.
            saveRouteForShare(0);
        }
    }

    /**
     * what is 0 for share and 1 for collect, and it reaches showCollectStatus as code. On a failed
     * save the loading dialog is hidden, and share mode is undone only for what = 0, because only
     * the share path entered it.
     */
    public final void saveRouteForShare(final int what) {
        showLoadingDialog();
        //分享准备阶段
        if (recordMode == 0) {
            if (record.getIsMerge() == 0) {
                // A single record becomes one polyline: the outer list holds exactly one list of
                // points, in stored order.
                List<RidingRecordLocationEntity> temp = RideRecordManager.getInstance().getLocations(recordId);
                //获取分享需要的数据 再保存路线处理
                List<List<LatLng>> qualifiedOrListLatLng = new ArrayList<>();
                List<LatLng> latLngs = new ArrayList<>();
                for (RidingRecordLocationEntity location : temp) {
                    LatLng latLng = new LatLng();
                    latLng.setLongitude(location.getLongitude());
                    latLng.setLatitude(location.getLatitude());
                    latLngs.add(latLng);
                }
                qualifiedOrListLatLng.add(latLngs);

                RouteShareTool.saveRoute(qualifiedOrListLatLng, new RouteShareTool.ShareResultListener() {
                    @Override
                    public void onResult(boolean rs, String routeStr) {
                        if (rs) {
                            shareRouteToPlatform(what, routeStr, null);
                        } else {
                            hideLoadingDialog();
                            if (what == 0) {
                                setShareMode(false);
                            }
                        }
                    }
                });
            } else {
                // For a merged record, each merged id from getMergedRecords adds one polyline, in
                // that list's order. For example, three merged rides give an outer list of three
                // point lists.
                List<MergeRideRecordEntity> mergedList = RideRecordMerger.getMergedRecords(recordId);
                List<List<LatLng>> qualifiedOrListLatLng = new ArrayList<>();
                List<RideRecordEntity> allPones = new ArrayList<>();
                for (MergeRideRecordEntity mergeId : mergedList) {
                    allPones.add(RideRecordManager.getInstance().getRecord(mergeId.getMergeId()));
                }
                for (MergeRideRecordEntity mergeId : mergedList) {
                    List<RidingRecordLocationEntity> locations = RideRecordManager.getInstance().getLocations(mergeId.getMergeId());
                    List<LatLng> temp = new ArrayList<>();
                    for (RidingRecordLocationEntity location : locations) {
                        LatLng latLng = new LatLng();
                        latLng.setLongitude(location.getLongitude());
                        latLng.setLatitude(location.getLatitude());
                        temp.add(latLng);
                    }
                    qualifiedOrListLatLng.add(temp);
                }

                RouteShareTool.saveRoute(qualifiedOrListLatLng, new RouteShareTool.ShareResultListener() {
                    @Override
                    public void onResult(boolean rs, String routeStr) {
                        if (rs) {
                            shareRouteToPlatform(what, routeStr, null);
                        } else {
                            hideLoadingDialog();
                            if (what == 0) {
                                setShareMode(false);
                            }
                        }
                    }
                });
            }
        } else if (recordMode == 1) {
            // Mode 1 hands over the stored trail text as it is and passes the record id as
            // systemId. Math.toIntExact throws ArithmeticException if that id is outside the int
            // range.
            RouteShareTool.saveRoute(record.getTrailData(), new RouteShareTool.ShareResultListener() {
                @Override
                public void onResult(boolean rs, String routeStr) {
                    if (rs) {
                        shareRouteToPlatform(what, routeStr, Math.toIntExact(record.getId()));
                    } else {
                        hideLoadingDialog();
                        if (what == 0) {
                            setShareMode(false);
                        }
                    }
                }
            });
        }
    }

    /**
     * A collect ID of null or 0 both mean not collected; any other value is the server-side
     * collect ID.
     */
    public final boolean isCollected() {
        return record.getCollectId() != null && record.getCollectId() != 0;
    }

    public final void refreshAddressViews() {
        // The tip layout is made visible first so states 0, 1 and 3 show it. Only state 2 hides it
        // again.
        addressTipLayout.setVisibility(View.VISIBLE);
        switch (addressState) {
            case 0:
                addressTipText.setText(R.string.click_search_addr);
                addressStatusIcon.setVisibility(View.INVISIBLE);
                loadingProgress.setVisibility(View.INVISIBLE);
                break;
            case 1:
                addressTipText.setText(R.string.searching_addr);
                addressStatusIcon.setVisibility(View.INVISIBLE);
                loadingProgress.setVisibility(View.VISIBLE);
                break;
            // The addresses found by reverseGeocodeAddress are copied into the header only in this
            // state.
            case 2:
                addressTipLayout.setVisibility(View.GONE);
                //更新UI
                fromLocationText.setText(record.getStartAddress());
                toLocationText.setText(record.getEndAddress());
                break;
            // The failure icon lets the user tap again, and onClick restarts the lookup from the
            // start point.
            case 3:
                addressStatusIcon.setVisibility(View.VISIBLE);
                loadingProgress.setVisibility(View.INVISIBLE);
                addressTipText.setText(R.string.searching_addr_failed);
                break;
        }
    }

    @Override
    public int getDragDirection(SwipeBackLayout swipeBackLayout, SwipeBackLayout.ViewMoveAction state, float scrollPercent, float moveX, float moveY, float downX, float downY) {
        return 0;
    }

    public final void downloadTrail() {
        // With no trail file address yet, the ride detail is requested with the token and record
        // id. The answer reaches onTrailInfoReceived, which stores the file address and calls back
        // here.
        if (TextUtils.isEmpty(record.getTrail())) {
            mPresenter.loadRideDetail(ThinkRideApp.getToken3(), "" + record.getId());
        } else {
            RideRecodeDownloadUtil.download(getApplicationContext(), this, record.getTrail(), new RideRecodeDownloadListener() {
                @Override
                public void onDownloadStart() {
                }

                @Override
                public void onDownloading(int progress) {
                }

                @Override
                public void onDownloadSuccess(String localDownloadPath) {
                    String str = FileUtil.readRideData(localDownloadPath);
                    LogWrapper.e(TAG, "下载文件--->> " + localDownloadPath + " - " + str);
                    record.setTrailData(str);
                    shareRouteStr = str;
                    // Segments are separated by "[end]" plus a newline, the same format
                    // loadTrailData appends for merged records. For example, "a[end]\nb[end]\n"
                    // splits into two segments because split drops the trailing empty string, so
                    // each draw call gets total = 2.
                    String[] array = str.split("\\[end\\]\\\n");
                    for (String data : array) {
                        List<double[]> doubles = RideRecordEntity.prepareTrail(data);
                        //单次地图绘制发起
                        List<LatLng> latLngs = convertToLatLngs(doubles);
                        // Segments that parse to no points are skipped, but the total passed on
                        // still counts them.
                        if (!latLngs.isEmpty()) {
                            drawRoutePolylines(null, latLngs, array.length, null);
                        }
                    }
                }

                @Override
                public void onDownloadFailed() {
                    // Posted to the UI thread so the toast is shown there whichever thread
                    // delivers the failure.
                    runOnUiThread(() -> showToast(R.string.riding_trail_download_failed));
                }

                @Override
                public void onDownloadCanceled() {

                }
            });
        }
    }


    @Override
    public void showCollectStatus(int status, int code, boolean isCollected) {
        //不管是收藏还是分享 得到ID后
        hideLoadingDialog();
        if (code == 1 && status > 0) {//收藏成功
            //更新数据库
            if (recordMode == 0) {
                // Only mode 0 records live in the local database, so only they are written back
                // through the DAO. Mode 1 keeps the ID in memory.
                record.setCollectId(status);
                ThinkRideApp.getDaoSession().getRideRecordEntityDao().update(record);
            } else if (recordMode == 1) {
                record.setCollectId(status);
            }
            //更新列表
            EventBus.getDefault().post(new IndexValuePair(listPosition, status));
            //更新状态
            setCollectState(true);
        } else if (code == 0 && status > 0) {//分享 仅创建有效数据

            // Posted for the same reason as in shareRecord: the QR code must be generated after
            // share mode's layout changes are in place.
            shareBottomLayout.post(new Runnable() {
                @Override
                public void run() {
                    showQrCodeDialog("https://m.rideshare.example/RideShare/index.html?shareId=" + status);
                }
            });

        } else {
            // Covers any other combination, such as a status of 0 or less. Share mode is left only
            // when the failed call was a share.
            showToast(getString(R.string.saved_failed));
            if (code == 0) {
                setShareMode(false);
            }
        }
    }

    @Override
    public void showCollectChange(boolean result, MyRoadCollect myRoadCollect) {

    }

    @Override
    public void showCancelResult(boolean success, int code) {
        // On failure only the loading dialog is hidden; the collected look and the stored ID stay
        // as they were.
        hideLoadingDialog();
        if (success) {//删除成功
            //更新数据库
            record.setCollectId(null);
            if (recordMode == 0) {
                ThinkRideApp.getDaoSession().getRideRecordEntityDao().update(record);
            }
            //更新列表
            EventBus.getDefault().post(new IndexValuePair(listPosition, null));
            //更新状态
            setCollectState(false);

        }
    }

    @Override
    public void showRoadCollects(BasePageBean<MyRoadCollect> data) {

    }

    @Override
    public void showRoadDetail(MyCollectRoadDetail detail, boolean run2map) {

    }

    @Override
    public void hideProgress() {

    }

    public final void setCollectState(boolean isCollected) {
        // Text and star icon are switched together, so this is the only place the collect button's
        // look is set.
        collectText.setText(getString(isCollected ? R.string.select_status_on : R.string.route_collect_route));
        collectIcon.setImageResource(isCollected ? R.drawable.ic_goods_star_check : R.drawable.ic_goods_star_uncheck);
    }

    /**
     * Each array must have at least two elements: index 0 becomes latitude and index 1 longitude.
     * Extra elements are ignored.
     */
    public final List<LatLng> convertToLatLngs(List<double[]> data) {
        List<LatLng> latLngs = new ArrayList<>();
        for (double[] pairs : data) {
            latLngs.add(new LatLng(pairs[0], pairs[1]));
        }
        return latLngs;
    }

    public final void drawRoute(List<RidingRecordLocationEntity> data, List<LatLng> trail) {
        // The map fragment is looked up by tag from the platform fragment manager on every call,
        // so it must already be attached.
        IMapFragment fragment = ((IMapFragment) getFragmentManager().findFragmentByTag("tag_ride_record_map"));
        fragment.drawPolylineList(data, trail, true);
    }

    public final void drawRoutePolylines(List<RidingRecordLocationEntity> data, List<LatLng> trail, int total, List<RideRecordEntity> mergeRrectds) {
        // Called once per segment with the total segment count, the merged records (if any) and
        // the merge-data extra from the launch intent.
        IMapFragment fragment = ((IMapFragment) getFragmentManager().findFragmentByTag("tag_ride_record_map"));
        fragment.drawPolylineList(data, trail, total, mergeRrectds, getIntent().getStringExtra(MERGE_DATA_KEY_EXTRA), true);
    }

    public final void loadTrailData() {
        switch (recordMode) {
            case 0:
                if (record.getIsMerge() == 0) {
                    // A non-merged local record is read and drawn on the calling thread. Its
                    // points also become shareRouteStr for navigation.
                    List<RidingRecordLocationEntity> temp = RideRecordManager.getInstance().getLocations(recordId);
                    drawRoute(temp, null);
                    shareRouteStr = RouteShareTool.entities2String(temp);
                } else {
                    disposable = Observable.fromCallable(new Callable<Object[]>() {
                                @Override
                                public Object[] call() {
                                    List<MergeRideRecordEntity> mergedList = RideRecordMerger.getMergedRecords(recordId);
                                    // Result layout: [0] is the merged count, [1] the list of
                                    // merged records, and [2] onward one location list per merged
                                    // ride. For example, three merged rides give an array of
                                    // length 5.
                                    Object[] objects = new Object[2 + (mergedList == null ? 0 : mergedList.size())];
                                    List<RideRecordEntity> allPones = new ArrayList<>();
                                    for (MergeRideRecordEntity mergeId : mergedList) {
                                        allPones.add(RideRecordManager.getInstance().getRecord(mergeId.getMergeId()));
                                    }
                                    int index = 2;
                                    for (MergeRideRecordEntity mergeId : mergedList) {
                                        List<RidingRecordLocationEntity> locations = RideRecordManager.getInstance().getLocations(mergeId.getMergeId());
                                        objects[index] = locations;
                                        index++;
                                    }
                                    objects[0] = mergedList.size();
                                    objects[1] = allPones;
                                    return objects;
                                }
                            }).subscribeOn(Schedulers.io()) // 在后台线程中执行
                            .observeOn(AndroidSchedulers.mainThread()) // 观察结果在主线程中
                            .subscribe(new Consumer<Object[]>() {
                                @Override
                                public void accept(Object[] objects) {
                                    int size = objects.length;
                                    // Runs on the main thread and starts at index 2 to skip the
                                    // two header slots. Each segment is appended to shareRouteStr
                                    // with the "[end]\n" separator and drawn with the full merged
                                    // count.
                                    for (int index = 2; index < size; index++) {
                                        List<RidingRecordLocationEntity> temp1 = (List<RidingRecordLocationEntity>) objects[index];
                                        appendShareRoute(RouteShareTool.entities2String(temp1) + "[end]\n");
                                        List<RideRecordEntity> entities = (List<RideRecordEntity>) objects[1];
                                        drawRoutePolylines(temp1, null, (Integer) objects[0], entities);
                                    }
                                }
                            },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                }
                            });
                }

                break;
            case 1:
                String json = record.getTrailData();
                // Trail text already on the entity is split and drawn directly, the same way
                // downloadTrail handles a fresh download; otherwise it is downloaded first.
                if (!TextUtils.isEmpty(json)) {
                    LogWrapper.e(TAG, "已经有缓存--->> " + json);
                    shareRouteStr = json;
                    String[] array = json.split("\\[end\\]\\\n");
                    for (String data : array) {
                        List<LatLng> latLngs = convertToLatLngs(RideRecordEntity.prepareTrail(data));
                        //单次地图绘制发起
                        if (!latLngs.isEmpty()) {
                            drawRoutePolylines(null, latLngs, array.length, null);
                        }
                    }
                } else {
                    downloadTrail();
                }
                break;
        }
    }

    public final void bindRecordInfo() {
        findViewById(R.id.tv_merge_mark).setVisibility(record.getIsMerge() == 0 ? View.GONE : View.VISIBLE);
        addressTipLayout.setOnClickListener(this);
        bottomInfoContainer.setVisibility(View.VISIBLE);
        String content = TimeUtil.formatRecordTimeTitle(record.getStartTime(), record.getEndTime());
        dateText.setText(content);
        fromLocationText.setText(record.getStartAddress());
        toLocationText.setText(record.getEndAddress());
        // The distance is divided by 1000 before formatting; 12345 becomes 12.345.
        totalDistanceText.setText(getString(R.string.float_format, record.getDistance() / 1000.0));

        // 创建一个SimpleDateFormat对象
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        if (!TextUtils.isEmpty(record.getTotalDurationStr())) {
            totalDurationText.setText(record.getTotalDurationStr());
        } else {
            // 使用该对象来格式化具体的时间戳，减去本地时区偏移量
            totalDurationText.setText(sdf.format(record.getTotalDuration() - TimeZone.getDefault().getRawOffset()));
        }
        double avgSpeed = record.getAvgSpeed();
        // Multiplying by 3.6 turns metres per second into km/h; 5 becomes 18.0.
        averageSpeedText.setText(getString(R.string.float_format, avgSpeed * 3.6));
        double maxSpeed = record.getMaxSpeed();
        maxSpeedText.setText(getString(R.string.float_format, maxSpeed * 3.6));
        // 1 means GPS and 2 means vehicle. Any other value falls to the default device label.
        switch (record.getDataSources()) {
            default:
                dataSourcesText.setText("数据来源设备");
                break;
            case 1:
                dataSourcesText.setText("数据来源GPS");
                break;
            case 2:
                dataSourcesText.setText("数据来源车辆");
                break;
        }

        // Only the collected look is applied here. The uncollected look comes from the layout
        // itself.
        if (isCollected()) {
            setCollectState(true);
        }
    }

    public final void setShareMode(boolean isShareMode) {
        // In share mode the action bar and top bar are hidden and the share footer is shown, so
        // the captured contentView looks like a share card.
        functionLayout.setVisibility(isShareMode ? View.GONE : View.VISIBLE);
        shareBottomLayout.setVisibility(isShareMode ? View.VISIBLE : View.GONE);
        //分享时隐藏轨迹回放
        trackPlaybackView.setVisibility(isShareMode ? View.GONE : View.VISIBLE);
        // Leaving share mode shows the playback button again only when the FONT_KEY_EXTRA extra is
        // true. This is a different extra from the SHOW_TRACK_PLAY_EXTRA that onCreate checks.
        if (!isShareMode && !getIntent().getBooleanExtra(FONT_KEY_EXTRA, false)) {
            trackPlaybackView.setVisibility(View.GONE);
        }
        topBar.setVisibility(isShareMode ? View.GONE : View.VISIBLE);
    }

    public final void bindViews() {
        topBar = findViewById(R.id.topbar);
        dateText = findViewById(R.id.item_date_tv);
        dataSourcesText = findViewById(R.id.item_data_sources_tv);
        loadingProgress = findViewById(R.id.pb_loading);
        addressTipLayout = findViewById(R.id.cl_addr_tip);
        addressTipText = findViewById(R.id.tv_address_tip);
        maxSpeedText = findViewById(R.id.max_speed_value_tv);
        toLocationText = findViewById(R.id.to_location_des_tv);
        addressStatusIcon = findViewById(R.id.iv_address_status);
        bottomInfoContainer = findViewById(R.id.bottom_info_container);
        fromLocationText = findViewById(R.id.from_location_des_tv);
        averageSpeedText = findViewById(R.id.average_speed_value_tv);
        totalDurationText = findViewById(R.id.total_duration_value_tv);
        totalDistanceText = findViewById(R.id.total_distance_value_tv);
        trackPlaybackView = findViewById(R.id.iv_track_playback);
        // The playback button and the address tip both route their clicks to this activity's
        // onClick.
        trackPlaybackView.setOnClickListener(this);
        functionLayout = findViewById(R.id.ll_function);
        shareBottomLayout = findViewById(R.id.rl_share_bottom);
        avatarImage = findViewById(R.id.iv_avart);
        userNameText = findViewById(R.id.tv_user_name);
        shareQrcodeImage = findViewById(R.id.iv_share_qrcode);
        collectIcon = findViewById(R.id.iv_collect);
        collectText = findViewById(R.id.tv_collect);
        ((ImageView) findViewById(R.id.iv_icon)).setImageResource(getApplicationInfo().icon);
        if (!PackageChecker.isSdkOrWeb()){
            findViewById(R.id.iv_appname).setVisibility(View.GONE);
        }
    }

    //轨迹详情回调 没有轨迹文件地址时重新下载
    public void onTrailInfoReceived(RidingDetailBean detail) {
        // The file address is stored even when empty. Returning on empty stops here, so
        // downloadTrail is not asked to request the detail again.
        record.setTrail(detail.getFile());
        if (TextUtils.isEmpty(detail.getFile())) {
            return;
        }
        downloadTrail();
    }

    public void reverseGeocodeAddress(final RideRecordEntity record, final boolean isStartAddressForNow) {
        double startLatLngArr[] = record.getStartLatLng();
        double endLatLngArr[] = record.getEndLatLng();
        LatLng startLatLng = new LatLng(startLatLngArr[0], startLatLngArr[1]);
        LatLng endLatLng = new LatLng(endLatLngArr[0], endLatLngArr[1]);
        LogWrapper.e(TAG, "起始经纬度--->>> " + startLatLng + " - " + endLatLng);
        // Only one endpoint is geocoded per call. The record parameter is the same entity as the
        // field when called from onClick.
        LatLng targetLatLng = isStartAddressForNow ? startLatLng : endLatLng;
        SQNavigationManage.getNavigation().reGeocode(this, targetLatLng, new TaskResult<SqRegeocodeAddress>() {
            @Override
            public void result(SqRegeocodeAddress address) {
                // The stored address is the country followed by the formatted address.
                String addressStr = address.getCountry() + address.getFormatAddress();
                LogWrapper.e(TAG, "反编码地址--->>> " + addressStr);
                if (isStartAddressForNow) {
                    record.setStartAddress(addressStr);
                } else {
                    record.setEndAddress(addressStr);
                }

                // Trace: the first call geocodes the start with the retry flag false. If the
                // record is still not valid, the flag is set, the state stays 1, and the end point
                // is geocoded. If that second result is still not valid, the state becomes 3 and
                // the user can tap to retry.
                if (record.isValidAddress()) {
                    addressState = 2;
                } else {
                    if (addressRetryPending) {//第二次失败了 更新ui
                        addressState = 3;
                    } else {//第一次失败了 反编另一个位置
                        addressRetryPending = true;
                        addressState = 1;
                        reverseGeocodeAddress(record, !isStartAddressForNow);
                    }
                }
                refreshAddressViews();
            }
        });
    }

    /**
     * The QR code for the given share address is generated on an IO thread and put into
     * shareQrcodeImage on the main thread before the capture, so it is part of the picture. On any
     * error a toast is shown, loading is hidden and share mode ends.
     */
    public final void showQrCodeDialog(String qrcode) {
        // 创建一个Observable来生成二维码

        Observable.create(new ObservableOnSubscribe<Bitmap>() {
                    @Override
                    public void subscribe(ObservableEmitter<Bitmap> emitter) {
                        // 生成二维码
                        Bitmap qrBitmap = BitmapUtils.createQrCode(qrcode);
                        if (qrBitmap != null) {
                            // 如果二维码生成成功，则将其发射给观察者
                            emitter.onNext(qrBitmap);
                            emitter.onComplete();
                        } else {
                            // 如果二维码生成失败，则发射一个错误
                            emitter.onError(new Exception("二维码生成失败"));
                        }
                    }
                })
                .subscribeOn(Schedulers.io()) // 在IO线程中执行
                .observeOn(AndroidSchedulers.mainThread()) // 切换到主线程
                .doOnNext(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) {
                        shareQrcodeImage.setImageBitmap(bitmap);
                    }
                })
                .observeOn(Schedulers.io()) // 切换到IO线程中执行
                .flatMap(new Function<Bitmap, ObservableSource<Bitmap>>() {
                    @Override
                    public ObservableSource<Bitmap> apply(Bitmap bitmap) {
                        return Observable.create(new ObservableOnSubscribe<Bitmap>() {
                            @Override
                            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                                // The capture must happen while share mode is still on.
                                // setShareMode(false) is called only in the next step, after this
                                // bitmap exists.
                                Bitmap contentBitmap = BitmapUtils.captureView(contentView);

                                IMapFragment mapFragment = ((IMapFragment) getFragmentManager().findFragmentByTag("tag_ride_record_map"));
                                mapFragment.getMapScreenShot(new TaskResult<Bitmap>() {
                                    @Override
                                    public void result(Bitmap b) {
                                        if (b != null) {
                                            // The combined bitmap takes the content capture's size
                                            // and config. The map screenshot is drawn first at the
                                            // origin with an identity matrix, and the content is
                                            // drawn over it, so see-through parts of the layout
                                            // show the map.
                                            Bitmap combinedBitmap = Bitmap.createBitmap(contentBitmap.getWidth(), contentBitmap.getHeight(), contentBitmap.getConfig());

                                            // Create a Canvas object to draw the content
                                            Canvas canvas = new Canvas(combinedBitmap);
                                            canvas.drawBitmap(b, new Matrix(), null);
                                            // Draw the content Bitmap
                                            canvas.drawBitmap(contentBitmap, 0, 0, null);
                                            emitter.onNext(combinedBitmap);
                                            emitter.onComplete();
                                        } else {
                                            // A null map screenshot fails the chain, which ends in
                                            // the error consumer below.
                                            emitter.onError(new Exception("Background bitmap is null"));
                                        }
                                    }
                                });

                            }
                        });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<Bitmap, ObservableSource<Bitmap>>() {
                    @Override
                    public ObservableSource<Bitmap> apply(Bitmap bitmap) {
                        // 切换回主线程后，弹出对话框显示Bitmap
                        hideLoadingDialog();
                        setShareMode(false);
                        shareDialog = new Dialog(RideRecordActivity.this);

                        ImageView imageView = new ImageView(RideRecordActivity.this);
                        imageView.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

                        shareDialog.setContentView(imageView);
                        // 将 imageView 添加到对话框中

                        imageView.setImageBitmap(bitmap);

                        WindowManager.LayoutParams params = new WindowManager.LayoutParams();

                        params.copyFrom(getWindow().getAttributes());

                        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
                        Display display = wm.getDefaultDisplay();
                        Point size = new Point();
                        display.getSize(size);
                        int width = size.x;
                        int height = size.y;
                        // The dialog window is 80% of the display in each direction; a 1080 × 2340
                        // display gives 864 × 1872.
                        params.width = (int) (width * 0.8);
                        params.height = (int) (height * 0.8);

                        shareDialog.getWindow().setAttributes(params);
                        shareDialog.show();

                        // Use Observable.just to emit the value and delay by 2 seconds
                        return Observable.just(bitmap).delay(2, TimeUnit.SECONDS);
                    }
                })

                .as(bindAutoDispose())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) {
                        // The dialog is dismissed and cleared before sharing, so the share step
                        // does not open over the preview.
                        if (null != shareDialog) {
                            shareDialog.dismiss();
                            shareDialog = null;
                        }
                        // The bitmap is recycled right after it is handed to shareBitmapPic.
                        AppUtil.shareBitmapPic(RideRecordActivity.this, bitmap, "");
                        bitmap.recycle();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // 处理异常
                        showToast(getString(R.string.saved_failed));
                        hideLoadingDialog();
                        setShareMode(false);
                        throwable.getMessage();
                    }
                });
    }

    public final void shareRouteToPlatform(int what, String encodePathModel, Integer systemId) {
        // Coordinates are sent as decimal strings in latitude, longitude order with the addresses
        // and the encoded path. systemId is null for mode 0 and the record id for mode 1. what
        // comes back as code in showCollectStatus.
        collectPresenter.collectRoute(record.getStartLatLng()[0] + "", record.getStartLatLng()[1] + "", record.getStartAddress(), record.getEndLatLng()[0] + "", record.getEndLatLng()[1] + "", record.getEndAddress(), encodePathModel, systemId, what, false);
    }

    public final void appendShareRoute(Object more) {
        // Plain string concatenation, so the argument's toString is appended to the text built so
        // far.
        shareRouteStr = shareRouteStr + more;
    }
}
