/*
 * Shows the on-car list of permissions still needed: a header row, then one row per
 * CheckingPermission, where only the row at currentIndex expands with its icon and description,
 * plus a retry button after setAgainRequest(true). An empty-state overlay covers the list when the
 * screen is off or locked, or when the app is not started and the permission request activity is
 * not on top. Screen and activity events recompute that overlay through a main-looper handler
 * after 200 ms, while setCurrentDisplayImg recomputes it at once. The constructor registers the
 * screen and activity listeners, and onViewDestroy removes them again.
 */
package net.fennora.sytaren.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Locale;

import net.fennora.sytaren.ActivityStackManager;
import net.fennora.sytaren.CBThreadPoolExecutor;
import net.fennora.sytaren.PermissionRequestActivity;
import net.fennora.sytaren.bridge.OpenMirrorAppBridge;
import net.fennora.sytaren.common.R;
import net.fennora.sytaren.common.base.MediaProjectService;
import net.fennora.sytaren.common.view.OnSingleClickListener;
import net.fennora.sytaren.permission.CheckingPermission;
import net.fennora.sytaren.permission.IPermissionDisplay;
import net.fennora.sytaren.permission.PermissionEmptyView;
import net.fennora.sytaren.theme.OnThemeChangedListener;
import net.fennora.sytaren.theme.Theme;
import net.fennora.sytaren.theme.ThemeManager;
import net.fennora.sytaren.utils.AppInfoUtil;
import net.fennora.sytaren.utils.DialogTips;
import net.fennora.sytaren.utils.L;
import net.fennora.sytaren.utils.PermissionCheck;
import net.fennora.sytaren.utils.ScreenBrightnessUtils;
import net.fennora.sytaren.utils.ScreenUtils;
import net.fennora.sytaren.utils.SpUtil;

public class FloatPermissionView extends ConstraintLayout implements OnThemeChangedListener, IPermissionDisplay, ScreenBrightnessUtils.OnScreenStateUpdateListener {

    private final static String TAG = "FloatPermissionView";
    private final RecyclerView recyclerView;
    private FloatPermissionAdapter adapter;
    /**
     * Own copy of the rows, refilled by setResources; the adapter and the item decoration read it
     * directly, so the adapter must be refreshed after it changes, as setResources does.
     */
    private final ArrayList<CheckingPermission> permissions = new ArrayList<>();
    /**
     * Adapter position of the highlighted row, one more than the permission's list index because
     * position 0 is the header; it starts on the first permission.
     */
    private int currentIndex = 1;
    /**
     * Shows the retry button on the highlighted row; it takes effect only at the next bind, and
     * setResources clears it when the list content changes.
     */
    private boolean againRequest = false;//是否重试
    private final PermissionEmptyView emptyView;

    /**
     * Bound to the main looper, so message 1 always recomputes the overlay on the UI thread
     * wherever it was posted; any other what is ignored.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 1:
                    updateEmptyState();
                    break;
                default:
                    break;
            }
        }
    };

    // 根据应用状态更新Empty状态
    private void updateEmptyState() {
        // Screen off or locked wins over the app-state check and shows type 2; type 1 means the
        // app is not started while the request activity is not on top; otherwise the overlay is
        // hidden.
        if (ScreenBrightnessUtils.isScreenOffOrLocked()) {
            emptyView.setVisibility(VISIBLE);
            emptyView.setEmptyType(2);
        } else if (!ActivityStackManager.getInstance().isAppStarted() && !(ActivityStackManager.getInstance().getTopActivity() instanceof PermissionRequestActivity)) {
            emptyView.setVisibility(VISIBLE);
            emptyView.setEmptyType(1);
        } else {
            emptyView.setVisibility(GONE);
        }
    }

    /**
     * Activity changes reschedule the overlay update only when the request activity is not on top;
     * removing the pending message first turns a burst of starts and stops into one update 200 ms
     * after the last.
     */
    private final ActivityStackManager.OnActivityLifeListener activityLifeListener = new ActivityStackManager.OnActivityLifeListener() {
        @Override
        public void onActivityStart(Activity activity) {
            if (isPermissionRequestNotOnTop()) {
                handler.removeMessages(1);
                handler.sendEmptyMessageDelayed(1, 200);
            }
        }

        @Override
        public void onActivityStop(Activity activity, int flag) {
            if (isPermissionRequestNotOnTop()) {
                handler.removeMessages(1);
                handler.sendEmptyMessageDelayed(1, 200);
            }
        }
    };

    private boolean isPermissionRequestNotOnTop() {
        return !(ActivityStackManager.getInstance().getTopActivity() instanceof PermissionRequestActivity);
    }

    public FloatPermissionView(Context context) {
        this(context, null);
    }

    public FloatPermissionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatPermissionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.view_float_mirror_permission, this);

        TextView titleView = findViewById(R.id.tv_title);
        recyclerView = findViewById(R.id.rcv_content);
        emptyView = findViewById(R.id.view_empty);
        setupRecyclerView();

        updateEmptyState();
        ScreenBrightnessUtils.addScreenListener(this);
        ActivityStackManager.getInstance().addActivityLifeListener(activityLifeListener);

        onThemeChanged(ThemeManager.get().forceGetLightTheme());
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new FloatPermissionAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The last adapter position equals permissions.size() because the header shifts
                // rows by one; with 3 permissions positions run 0 to 3 and only position 3 gets a
                // 12 dp bottom gap.
                int itemPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
                outRect.bottom = (itemPosition == permissions.size() ? ScreenUtils.dp2px(FloatPermissionView.this.getContext(), 12) : 0);
            }
        });
    }

    @Override
    public void onThemeChanged(Theme theme) {
        // Only the background and the overlay follow the theme passed in; rows and the header
        // always bind with the forced light theme.
        setBackgroundColor(theme.color(R.color.c_nav_mask_bg));
        emptyView.onThemeChanged(theme);
    }

    @Override
    public void onViewDestroy() {
        ScreenBrightnessUtils.removeScreenListener(this);
        ActivityStackManager.getInstance().removeActivityLifeListener(activityLifeListener);
    }

    @Override
    public void setAgainRequest(boolean isAgainRequest) {
        // Only stored; rows pick it up when they are next bound, for instance after
        // setCurrentDisplayImg or setResources.
        againRequest = isAgainRequest;
    }

    private class FloatPermissionAdapter extends RecyclerView.Adapter<BaseViewHolder> {

        @Override
        public int getItemCount() {
            // One extra item for the header at position 0.
            return permissions.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // View type 1 is the header and 2 every permission row; onCreateViewHolder maps them
            // back to holders.
            if (position == 0) return 1;
            return 2;
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            if (position == 0) {
                holder.initHolder();
            } else {
                // Row position p shows permissions.get(p - 1); the bounds and holder-type checks
                // skip a bind that does not match.
                if (position < permissions.size() + 1 && holder instanceof FloatPermissionViewHolder) {
                    CheckingPermission checkingPermission = permissions.get(position - 1);
                    ((FloatPermissionViewHolder) holder).bindPermission(checkingPermission);
                }
            }
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == 1) {
                return new HeadViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_float_mirror_head, parent, false));
            } else {
                return new FloatPermissionViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_float_mirror_pemission, parent, false));
            }
        }
    }

    private static class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        protected void initHolder() { }
    }

    private static class HeadViewHolder extends BaseViewHolder {

        TextView titleView;

        public HeadViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
        }

        @Override
        protected void initHolder() {
            Theme theme = ThemeManager.get().forceGetLightTheme();
            titleView.setTextColor(theme.color(R.color.c_t1));
        }
    }

    private class FloatPermissionViewHolder extends BaseViewHolder {

        private final TextView permissionName;

        private final TextView permissionDesc;

        private final ImageView permissionIcon;

        private final LinearLayout retryLayout;

        private final TextView requestPermissionView;

        private final ImageView retryIcon;
        private ImageView icon;

        public FloatPermissionViewHolder(View itemView) {
            super(itemView);
            permissionName = itemView.findViewById(R.id.tv_permission_name);
            permissionDesc = itemView.findViewById(R.id.tv_permission_desc);
            permissionIcon = itemView.findViewById(R.id.iv_permission_icon);
            retryLayout = itemView.findViewById(R.id.ll_retry);
            requestPermissionView = itemView.findViewById(R.id.tv_request_permission);
            retryIcon = itemView.findViewById(R.id.iv_retry);
            icon = itemView.findViewById(R.id.iv_icon);

            retryLayout.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // Nothing happens once the service is already in true-mirror mode.
                    if(MediaProjectService.getInstance().isTrueMirror()){
                        return;
                    }
                    // The dialog-based check starts only when the request activity is not already
                    // on top, and its callback switches the service to true mirror only when
                    // permission was granted.
                    if (isPermissionRequestNotOnTop()) {
                        DialogTips dialogTips = new DialogTips();
                        dialogTips.setShowLandScape(true);
                        dialogTips.setShowSafeDrive(true);
                        dialogTips.setShowToMirror(true);
                        dialogTips.setShowNotificationBar(!OpenMirrorAppBridge.getImpl().isFloatMirror());
                        dialogTips.setShowOperateOnPhone(12);
                        dialogTips.setSwitchFront(false);
                        PermissionCheck.checkFennoRaPermissions(dialogTips, hasPermission -> {
                            L.d(TAG, "checkFennoRaPermissions: " + hasPermission);
                            if (hasPermission){
                                MediaProjectService.getInstance().setTrueMirror(true);
                            }
                        });
                    }
                }
            });
        }

        void bindPermission(CheckingPermission checkingPermission) {
            FloatPermissionViewHolder holder = this;
            // Only the row at currentIndex shows its icon and description, and also its retry
            // button when againRequest is set; every other row shows just its name and type icon.
            holder.permissionIcon.setVisibility(holder.getBindingAdapterPosition() == currentIndex ? VISIBLE : GONE);
            holder.retryLayout.setVisibility(againRequest && holder.getBindingAdapterPosition() == currentIndex ? VISIBLE : GONE);
            holder.permissionDesc.setVisibility(holder.getBindingAdapterPosition() == currentIndex ? VISIBLE : GONE);
            Theme theme = ThemeManager.get().forceGetLightTheme();
            boolean appStarted = ActivityStackManager.getInstance().isAppStarted();
            // Whether this permission was requested before, read from a stored flag under its
            // rationale key, defaulting to false.
            boolean hasRequestPermission = SpUtil.getBoolean(getContext(), checkingPermission.getRequestRationaleKey(), false);
            // && binds tighter than ||, so the setting icon is used for a setting permission, or
            // for a non easy-connecting permission already requested; an easy-connecting
            // permission with the flag set still gets the request icon.
            if (checkingPermission.isEasyConnectingSettingPermission() || !checkingPermission.isEasyConnectingPermission() && hasRequestPermission) {
                holder.permissionIcon.setImageDrawable(theme.drawable(getContext(), checkingPermission.getIconOnCarForSetting()));
            } else {
                holder.permissionIcon.setImageDrawable(theme.drawable(getContext(), checkingPermission.getIconOnCarForRequestPermission()));
            }
            String permissionTittle = checkingPermission.getPermissionTittle();
            holder.permissionName.setText(permissionTittle);
            // Permission type 20 gets the screenshot icon; every other type gets the suspension
            // icon.
            holder.icon.setImageDrawable(theme.drawable(getContext(), (checkingPermission.permissionType() == 20) ? R.drawable.theme_ivi_purview_ic_screenshot : R.drawable.theme_ivi_purview_ic_suspension));
            String desc;
            // App not started shows the open-the-app prompt with this app's name; otherwise a
            // setting permission or any already-requested one shows the setting text, unlike the
            // icon check above, which also needs a non easy-connecting permission; else the plain
            // on-car text.
            if (!appStarted) {
                desc = String.format(Locale.getDefault(), getContext().getString(R.string.please_open_app_and_go_setting), AppInfoUtil.getSelfAppName(getContext()));
            } else if (checkingPermission.isEasyConnectingSettingPermission() || hasRequestPermission) {
                desc = checkingPermission.getContentSettingOnCar();
            } else {
                desc = checkingPermission.getContentOnCar();
            }
            holder.permissionDesc.setText(desc);
            holder.itemView.setBackground(theme.drawable(getContext(), R.drawable.bg_item_float_permission));
            holder.permissionName.setTextColor(theme.color(R.color.c_t1));
            holder.permissionDesc.setTextColor(theme.color(R.color.c_t2));
            holder.retryLayout.setBackground(theme.drawable(getContext(), R.drawable.theme_bg_radius_5_button));
            holder.retryIcon.setImageDrawable(theme.drawable(getContext(), R.drawable.theme_ivi_float_ic_refresh));
            holder.requestPermissionView.setTextColor(theme.color(R.color.c_t3));
        }
    }

    @Override
    public void setCurrentDisplayImg(int index) {
        // index is zero-based over permissions; e.g. with currentIndex 1 and index 2, currentIndex
        // becomes 3, and with 3 permissions (4 items) rows 1 and 3 are rebound. Positions at or
        // past the item count are not notified.
        int previousIndex = currentIndex;
        currentIndex = index + 1;
        if (previousIndex != currentIndex && previousIndex < adapter.getItemCount()) {
            // Notifications are posted to the main thread; the second one reads currentIndex when
            // it runs, not when it is posted.
            CBThreadPoolExecutor.runOnMainThread(() -> adapter.notifyItemChanged(previousIndex));
        }
        if (currentIndex < adapter.getItemCount()) {
            CBThreadPoolExecutor.runOnMainThread(() -> adapter.notifyItemChanged(currentIndex));
        }
        // Unlike the event paths, the overlay is recomputed without delay, replacing any update
        // still pending.
        handler.removeMessages(1);
        handler.sendEmptyMessage(1);
    }

    @Override
    public void setResources(ArrayList<CheckingPermission> permissions) {
        // Compared with the list's equals, so a changed element or order turns retry off while
        // identical content keeps it; currentIndex is not reset here.
        if (!this.permissions.equals(permissions)) {
            againRequest = false; // 重试前判断，若内容改变，关闭重试
        }
        this.permissions.clear();
        this.permissions.addAll(permissions);
        L.d(TAG, " permissions size: " + permissions.size() + ", isAgainRequest = " + againRequest);
        // Re-setting the same adapter makes RecyclerView drop its current rows and bind every
        // position again.
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void updateFrontDisplayTips() {
        // Rebinds the highlighted row and hides the overlay on the main thread; an update already
        // pending in the handler can still show it again.
        CBThreadPoolExecutor.runOnMainThread(() -> {
            adapter.notifyItemChanged(currentIndex);
            emptyView.setVisibility(GONE);
        });
    }

    // 灭屏/锁定
    @Override
    public void whenScreenOff() {
        // Both screen events wait 200 ms before recomputing the overlay, dropping any update
        // already pending.
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, 200);
    }

    // 用户在场，即解除锁定
    @Override
    public void whenScreenUserPresent() {
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, 200);
    }
}
