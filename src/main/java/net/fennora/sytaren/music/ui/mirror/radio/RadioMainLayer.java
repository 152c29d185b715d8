/*
 * Shows the radio home grid of category entries and opens the matching list layer when an entry is
 * tapped or its name is spoken. onCreate wires the adapter's click listener to onClick. onResume
 * turns the adapter's string resource ids into showEnters and registers them as the
 * "audio_home_page" voice channel, so spoken entry names only match after a resume. mvwSuccess
 * handles the exit and back phrases first, then maps an exact entry name to its index and reuses
 * the click path. onClick pushes a province list or a radio list into the fragment layer manager;
 * for local radio whose saved province maps to no code, it first runs a one-shot location fix.
 * adJuestLayer reruns on resume and on split-mirror start and stop to recompute the grid columns
 * after layout.
 */
package net.fennora.sytaren.music.ui.mirror.radio;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import net.fennora.sytaren.bridge.NaviBridge;
import net.fennora.sytaren.common.base.mirror.LayerManager;
import net.fennora.sytaren.common.base.mirror.MToast;
import net.fennora.sytaren.music.MusicPlayerStatusManager;
import net.fennora.sytaren.music.R;
import net.fennora.sytaren.music.manager.MusicPlaying;
import net.fennora.sytaren.music.manager.MusicPlayingManager;
import net.fennora.sytaren.system.adapter.ThemeStoreAdapter;
import net.fennora.sytaren.music.qq.QQMusicApi;
import net.fennora.sytaren.music.ui.mirror.MusicChildLayer;
import net.fennora.sytaren.speech.IProcessInterceptor;
import net.fennora.sytaren.speech.engine.EngineManager;
import net.fennora.sytaren.speech.inter.IVoiceController;
import net.fennora.sytaren.theme.Theme;
import net.fennora.sytaren.utils.L;
import net.fennora.sytaren.utils.NetUtils;
import net.fennora.sytaren.utils.PermissionCheck;
import net.fennora.sytaren.utils.ScreenUtils;
import net.fennora.sytaren.utils.SpUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RadioMainLayer extends MusicChildLayer {
    private RecyclerView recyclerView;
    private RadioLayerAdapter mRadioCategoryAdapter;
    /**
     * Must match the whole text. Both exit phrases also appear in getMvwWords, so the wake word
     * list and this check have to stay in step.
     */
    private static final Pattern EXIT_MUSIC = Pattern.compile("(退出|关闭)音乐");
    private ConstraintLayout root_view;
    /**
     * Display strings of the adapter entries, in adapter order, filled in onResume. Until then it
     * is null, and checkEnterIndex returns -1.
     */
    private String[] showEnters;
    /**
     * Kept so the previous spacing decoration can be removed before a new one is added; without
     * that, each relayout would stack another decoration.
     */
    private RecyclerView.ItemDecoration mItemDecoration;

    @Override
    public String[] getBizTypes() {
        return new String[]{"audio_home_page"};
    }

    @Override
    public int getLayoutId() {
        // An Activity context gets the y layout and any other context gets the x layout;
        // adJuestLayer branches on the same test.
        if (getContext() instanceof Activity) {
            return R.layout.layer_radio_main_y;
        } else {
            return R.layout.layer_radio_main_x;
        }

    }

    @Override
    public List<String> getMvwWords() {
        return Arrays.asList("本地台", "省市台", "网络台", "最近收听", "退出音乐",
                "关闭音乐");
    }

    @Override
    public String getStatFriendlyName() {
        return TAG();
    }

    @Override
    public boolean mvwSuccess(String text, IProcessInterceptor interceptor) {
        L.d(TAG(), "asrControl()  text == " + text);
        // Exit path: playback is paused only when something is playing. A current type of "qplay"
        // goes through QQMusicApi and any other type through the playing object. The mirror layer
        // is left either way.
        if (EXIT_MUSIC.matcher(text).matches()) {
            MusicPlaying playing = MusicPlayingManager.get().getMusicPlaying();
            if (playing != null && MusicPlayerStatusManager.isOriginalPlaying()) {
                if ("qplay".equals(playing.getCurrentMusicType())) {
                    QQMusicApi.getInstance(getContext()).pause("ASR");
                } else {
                    playing.playPause("ASR");
                }
            }
            LayerManager.get().pressMirrorBack();
            return true;
        } else if (IVoiceController.BACK.matcher(text).matches()) {
            LayerManager.get().pressMirrorBack();
            return true;
        } else {
            int index = checkEnterIndex(text);
            if (index != -1) {
                onClick(index);
                return true;
            }
        }
        // Returning false leaves text this layer does not claim to the caller.
        return false;
    }

    @Override
    public void onCreate(View view) {
        super.onCreate(view);
        root_view = (ConstraintLayout) view.findViewById(R.id.root_view);
        recyclerView = (RecyclerView) view.findViewById(R.id.layer_xmly_main_recycle_view);
        this.mRadioCategoryAdapter =new RadioLayerAdapter(getContext());
        this.mRadioCategoryAdapter.setListener(this::onClick);
        this.recyclerView.setAdapter(mRadioCategoryAdapter);

    }

    @Override
    public void onResume() {
        super.onResume();
        adJuestLayer();
        // When the adapter has no entries, registration is skipped and showEnters keeps its
        // previous value.
        if (mRadioCategoryAdapter != null && mRadioCategoryAdapter.getmStrings().length > 0) {
            int[] ids = mRadioCategoryAdapter.getmStrings();

            // Rebuilt on every resume so the names follow the current resources.
            showEnters = new String[ids.length];
            for (int i = 0; i < showEnters.length; i++) {
                showEnters[i] = getContext().getResources().getString(ids[i]);
            }
            EngineManager.getSettings().regAudioChannel("audio_home_page", showEnters);
        }
    }

    @Override
    public void onSplitMirrorStart() {
        super.onSplitMirrorStart();
        adJuestLayer();
    }

    @Override
    public void onSplitMirrorStop() {
        super.onSplitMirrorStop();
        adJuestLayer();
    }

    /**
     * Returns the first index whose display string equals the text exactly, case and spacing
     * included. Returns -1 when nothing matches or showEnters is not filled yet.
     */
    private int checkEnterIndex(String txt) {
        if (null != showEnters) {
            for (int i = 0; i < showEnters.length; i++) {
                if (showEnters[i].equals(txt)) {
                    return i;
                }
            }
        }
        return -1;
    }


    /**
     * The branches below fix what each index means: 0 is local, 1 is province, 2 is network and
     * any other index is history. Only index 1 works offline; any other tap without a network
     * shows a toast and stops.
     */
    private void onClick(int position) {

        if (!NetUtils.isOpenNetWork(getContext()) && position != 1) {
            MToast.show(R.string.stander_network_avoid);
            return;
        }

        // Without a fragment layer manager the tap does nothing.
        if (getFragmentLayerManager() != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("LIST_POSITION", position);
            if (position == 0) {
                bundle.putString("PROVINCE_CODE", getLocalCode());
                bundle.putString("PROVINCE_NAME", getContext().getString(R.string.local_radio));
            } else if (position == 1) {
                bundle.putString("PROVINCE_NAME", getContext().getString(R.string.province_radio));
            } else if (position == 2) {
                bundle.putString("PROVINCE_NAME", getContext().getString(R.string.network_radio));

            } else {
                bundle.putString("PROVINCE_NAME", getContext().getString(R.string.history_radio));

            }
            // The province list goes to ProvinceRadioLayer; every other index uses RadioLayer with
            // the same bundle.
            if (position == 1) {
                getFragmentLayerManager().add(new ProvinceRadioLayer(), bundle);
            } else {
                String localCode = getLocalCode();
                L.e(TAG(), "localCode: " + localCode);
                // Local radio without a known province: locate once before opening the list
                if (position == 0 && TextUtils.equals("1", localCode)) {
                    // Both values are read once here, and the callbacks below reuse these
                    // snapshots instead of checking again.
                    boolean permissionGrant = PermissionCheck.checkPermissionGrant(Manifest.permission.ACCESS_FINE_LOCATION);
                    boolean isLocationSwitchState = NetUtils.isLocationEnabled(getContext());
                    L.e(TAG(), "permissionGrant: " + permissionGrant + ", locationEnabled: " + isLocationSwitchState);
                    if (!permissionGrant) {
                        // Asks for the permission with request code 13. When it is granted, one
                        // location fix runs; on success the code is read again through
                        // getLocalCode, and RadioLayer is added unless one is already on top,
                        // which prevents a duplicate push. When it is refused and location is off,
                        // only a toast is shown.
                        PermissionCheck.startCheckPermission(13, granted -> {
                            if (granted) {
                                NaviBridge.getImpl().startLbsOnce(isSuccess -> {
                                    if (isSuccess) {
                                        bundle.putString("PROVINCE_CODE", getLocalCode());
                                        if (!(getFragmentLayerManager().getTop() instanceof RadioLayer))
                                            getFragmentLayerManager().add(new RadioLayer(), bundle);
                                        else
                                            L.d(TAG(), "permission is topLayer is RadioLayer");
                                    } else {
                                        L.e(TAG(), "startLbsOnce fail");
                                    }
                                });
                            } else if (!isLocationSwitchState) MToast.show(R.string.radio_no_location_switch);
                        });
                    } else {
                        // With the permission held, a disabled location switch only shows a toast.
                        // Otherwise the same one-shot fix and top-of-stack check run as in the
                        // grant path, but a failed fix is dropped without a log.
                        if (!isLocationSwitchState) MToast.show(R.string.radio_no_location_switch);
                        else if (TextUtils.equals("1", localCode)) {
                            NaviBridge.getImpl().startLbsOnce(isSuccess -> {
                                if (isSuccess) {
                                    bundle.putString("PROVINCE_CODE", getLocalCode());
                                    if (!(getFragmentLayerManager().getTop() instanceof RadioLayer))
                                        getFragmentLayerManager().add(new RadioLayer(), bundle);
                                    else
                                        L.d(TAG(), "topLayer is RadioLayer");
                                }
                            });
                        }
                    }
                    // Returns in every case, so local radio with code "1" is never opened here;
                    // RadioLayer is added only from the location callbacks.
                    return;
                }
                // Network, history, and local radio with a known code open RadioLayer directly.
                getFragmentLayerManager().add(new RadioLayer(), bundle);
            }
        }
    }

    /**
     * Maps the saved province name to its area code, "1" if it is unknown.
     */
    private String getLocalCode() {
        // Stays "1" when no province is saved, no table name matches, or the table fails to parse.
        String localCode = "1";
        try {
            JSONArray jsonArray = new JSONArray("[{\"id\":1,\"code\":110000,\"name\":\"北京\"},{\"id\":2,\"code\":120000,\"name\":\"天津\"},{\"id\":5,\"code\":130000,\"name\":\"河北\"},{\"id\":6,\"code\":140000,\"name\":\"山西\"},{\"id\":32,\"code\":150000,\"name\":\"内蒙古\"},{\"id\":8,\"code\":210000,\"name\":\"辽宁\"},{\"id\":9,\"code\":220000,\"name\":\"吉林\"},{\"id\":10,\"code\":230000,\"name\":\"黑龙江\"},{\"id\":3,\"code\":310000,\"name\":\"上海\"},{\"id\":11,\"code\":320000,\"name\":\"江苏\"},{\"id\":12,\"code\":330000,\"name\":\"浙江\"},{\"id\":13,\"code\":340000,\"name\":\"安徽\"},{\"id\":14,\"code\":350000,\"name\":\"福建\"},{\"id\":15,\"code\":360000,\"name\":\"江西\"},{\"id\":16,\"code\":370000,\"name\":\"山东\"},{\"id\":17,\"code\":410000,\"name\":\"河南\"},{\"id\":18,\"code\":420000,\"name\":\"湖北\"},{\"id\":19,\"code\":430000,\"name\":\"湖南\"},{\"id\":20,\"code\":440000,\"name\":\"广东\"},{\"id\":28,\"code\":450000,\"name\":\"广西\"},{\"id\":24,\"code\":460000,\"name\":\"海南\"},{\"id\":4,\"code\":500000,\"name\":\"重庆\"},{\"id\":22,\"code\":510000,\"name\":\"四川\"},{\"id\":23,\"code\":520000,\"name\":\"贵州\"},{\"id\":25,\"code\":530000,\"name\":\"云南\"},{\"id\":29,\"code\":540000,\"name\":\"西藏\"},{\"id\":27,\"code\":610000,\"name\":\"陕西\"},{\"id\":21,\"code\":620000,\"name\":\"甘肃\"},{\"id\":26,\"code\":630000,\"name\":\"青海\"},{\"id\":30,\"code\":640000,\"name\":\"宁夏\"},{\"id\":31,\"code\":650000,\"name\":\"新疆\"}]");
            String code = SpUtil.getString(getContext(), "province", "");
            if (!TextUtils.isEmpty(code)) {
                for (int k = 0; k < jsonArray.length(); k++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(k);
                    String name = String.valueOf(jsonObject.get("name"));
                    String cityCode = String.valueOf(jsonObject.get("code"));
                    // Matching is by substring: the saved value only has to contain a table name.
                    // The first entry in table order that fits wins.
                    if (code.contains(name)) {
                        localCode = cityCode;
                        break;
                    }
                }
            }
        } catch (JSONException e) {
            // A parse failure is only logged, and the default is returned.
            e.printStackTrace();
        }
        return localCode;
    }

    @Override
    public void onThemeChanged(Theme theme) {
        if (mRadioCategoryAdapter !=null) {
            // Rebinds every item so the adapter draws with the new theme.
            this.mRadioCategoryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public String TAG() {
        return "RadioMainLayer";
    }

    /**
     * Fits the grid's column count and side margins to the current width.
     */
    private void adJuestLayer() {
        // Posted so the width is read after the root has been laid out; read right away, it could
        // still be 0 before the first layout.
        root_view.post(new Runnable() {

            @Override
            public void run() {
                int width = RadioMainLayer.this.root_view.getWidth();
                int size =ScreenUtils.dp2px(RadioMainLayer.this.getContext(), 128);
                int marSize = ScreenUtils.dp2px(RadioMainLayer.this.getContext(), 10);
                // Each cell takes 128dp plus a 10dp gap, after 20dp is reserved. Example at
                // density 1 with a width of 800: (800 - 20) / 138 gives 5 columns.
                int spanCount = (width - ScreenUtils.dp2px(RadioMainLayer.this.getContext(), 20)) / (size + marSize);
                // Centres the grid by splitting the space left after the cells and the gaps
                // between them. Continuing the example: (800 - 640 - 40) / 2 = 60 on each side.
                int margin = (width - size * spanCount - marSize * (spanCount - 1)) / 2;
                L.d(RadioMainLayer.this.TAG(), "spanCount:" + spanCount + "   margin:" + margin + "   size:" + (size +marSize) + "   width:" + width);
                // Only non-Activity contexts get the computed margins, spacing and column count;
                // an Activity always gets 3 columns and no extra decoration.
                if (!(RadioMainLayer.this.getContext() instanceof Activity)) {
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) RadioMainLayer.this.recyclerView.getLayoutParams();
                    layoutParams.setMarginStart(margin);
                    layoutParams.setMarginEnd(margin);
                    RadioMainLayer.this.recyclerView.setLayoutParams(layoutParams);

                    if (mItemDecoration != null) {
                        RadioMainLayer.this.recyclerView.removeItemDecoration(mItemDecoration);
                        mItemDecoration = null;
                    }
                    mItemDecoration = new ThemeStoreAdapter.SpacesItemDecoration(spanCount, marSize);
                    RadioMainLayer.this.recyclerView.addItemDecoration(mItemDecoration);
                    // A new GridLayoutManager is set on every pass so a changed column count takes
                    // effect.
                    RadioMainLayer.this.recyclerView.setLayoutManager(new GridLayoutManager(RadioMainLayer.this.getContext(), spanCount));
                } else {
                    RadioMainLayer.this.recyclerView.setLayoutManager(new GridLayoutManager(RadioMainLayer.this.getContext(), 3));
                }
            }
        });
    }
}
