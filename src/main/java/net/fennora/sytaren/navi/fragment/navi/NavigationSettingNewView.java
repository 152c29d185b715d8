package net.fennora.sytaren.navi.fragment.navi;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

import net.fennora.sytaren.common.entity.PathStrategy;
import net.fennora.sytaren.im.bean.IRoomSnapshot;
import net.fennora.sytaren.navi.presenter.NavigationSetting;
import net.fennora.sytaren.theme.ThemeMode;

/**
 * The settings panel of the navigation page: the navigation's own settings, and, while the driver
 * is in a talk group, the group's. Each choice goes to the action listener; closing the panel
 * hands back the route preference it showed.
 */
public class NavigationSettingNewView extends FrameLayout {

    public interface OnActionListener {
        void onMapModeClick(ThemeMode mode);

        void onPreviewClick();

        void onRePlanClick();

        void onTrafficClick(boolean checked);

        void onBroadcastClick(int broadcastMode);

        void onContinueClick();

        void onDismiss(PathStrategy pathStrategy);

        void onSeeAllActionClick();

        void onRoomSettingActionClick();

        void onShareActionClick();

        void onMoreActionClick();

        void onDestinationActionClick();

        void onAddMemberActionClick();

        void onMuteActionClick(boolean show);

        void onRoomItemClick(IRoomSnapshot item);

        void onAddActionClick();

        void onOfflineActionClick();
    }

    private OnActionListener actionListener;
    private final NavigationLayer navigationLayer;
    private final TalkieLayer talkieLayer;

    public NavigationSettingNewView(Context context) {
        this(context, null);
    }

    public NavigationSettingNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.argb(0xE6, 0xFF, 0xFF, 0xFF));
        setClickable(true);
        ScrollView scrollView = new ScrollView(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(content);
        addView(scrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        navigationLayer = new NavigationLayer(context);
        talkieLayer = new TalkieLayer(context);
        talkieLayer.setVisibility(GONE);
        content.addView(navigationLayer);
        content.addView(talkieLayer);
        setVisibility(GONE);
    }

    public void setActionListener(OnActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public NavigationLayer navigationLayer() {
        return navigationLayer;
    }

    public TalkieLayer talkieLayer() {
        return talkieLayer;
    }

    public void display() {
        setVisibility(VISIBLE);
    }

    public void dismiss() {
        if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
            if (actionListener != null) {
                actionListener.onDismiss(navigationLayer.pathStrategy);
            }
        }
    }

    /**
     * An open panel takes the back key and closes.
     */
    public boolean onProcessBack() {
        if (getVisibility() == VISIBLE) {
            dismiss();
            return true;
        }
        return false;
    }

    public void showRoomSetting() {
        talkieLayer.setVisibility(VISIBLE);
    }

    public void hideRoomSetting() {
        talkieLayer.setVisibility(GONE);
    }

    /**
     * While the phone's screen is on the car's, the car chooses day or night.
     */
    public void onEasyConnect(boolean connected) {
        navigationLayer.mapModeRow.setVisibility(connected ? GONE : VISIBLE);
    }

    public void onDestroy() {
        actionListener = null;
    }

    private static Button addButton(ViewGroup parent, String text, View.OnClickListener listener) {
        Button button = new Button(parent.getContext());
        button.setText(text);
        button.setOnClickListener(listener);
        parent.addView(button);
        return button;
    }

    private static LinearLayout addRow(ViewGroup parent) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        parent.addView(row);
        return row;
    }

    /**
     * The navigation's settings: preview, re-plan, traffic, broadcast, day or night, continue.
     */
    public class NavigationLayer extends LinearLayout {
        private final CheckBox trafficBox;
        private final Button detailButton;
        private final Button simpleButton;
        final LinearLayout mapModeRow;
        PathStrategy pathStrategy;

        NavigationLayer(Context context) {
            super(context);
            setOrientation(VERTICAL);
            LinearLayout routeRow = addRow(this);
            addButton(routeRow, "全览", v -> {
                if (actionListener != null) actionListener.onPreviewClick();
            });
            addButton(routeRow, "重新规划", v -> {
                if (actionListener != null) actionListener.onRePlanClick();
            });
            trafficBox = new CheckBox(context);
            trafficBox.setText("实时路况");
            trafficBox.setOnClickListener(v -> {
                if (actionListener != null) actionListener.onTrafficClick(trafficBox.isChecked());
            });
            addView(trafficBox);
            LinearLayout broadcastRow = addRow(this);
            detailButton = addButton(broadcastRow, "详细播报", v -> {
                if (actionListener != null) actionListener.onBroadcastClick(NavigationSetting.BROADCAST_DETAIL);
            });
            simpleButton = addButton(broadcastRow, "简洁播报", v -> {
                if (actionListener != null) actionListener.onBroadcastClick(NavigationSetting.BROADCAST_SIMPLE);
            });
            mapModeRow = addRow(this);
            addButton(mapModeRow, "白天", v -> {
                if (actionListener != null) actionListener.onMapModeClick(ThemeMode.LIGHT);
            });
            addButton(mapModeRow, "夜间", v -> {
                if (actionListener != null) actionListener.onMapModeClick(ThemeMode.DARK);
            });
            addButton(mapModeRow, "自动", v -> {
                if (actionListener != null) actionListener.onMapModeClick(ThemeMode.AUTO);
            });
            addButton(this, "继续导航", v -> {
                if (actionListener != null) actionListener.onContinueClick();
            });
        }

        public void setTrafficEnabled(boolean enabled) {
            trafficBox.setChecked(enabled);
        }

        /**
         * Marks the broadcast mode in use.
         */
        public void onUpdateNaviSetting(NavigationSetting setting) {
            int mode = setting.broadcastMode();
            detailButton.setSelected(mode == NavigationSetting.BROADCAST_DETAIL);
            simpleButton.setSelected(mode == NavigationSetting.BROADCAST_SIMPLE);
            trafficBox.setChecked(setting.isNaviTrafficOpen());
        }

        public void onUpdatePathStrategy(PathStrategy strategy) {
            this.pathStrategy = strategy;
        }
    }

    /**
     * The talk group's settings: its name, id and members, the group actions, and the other
     * groups to switch to.
     */
    public class TalkieLayer extends LinearLayout {
        private final TextView roomNameText;
        private final TextView roomIdText;
        private final TextView membersText;
        private final Button muteButton;
        private final LinearLayout roomList;
        private boolean gMute;

        TalkieLayer(Context context) {
            super(context);
            setOrientation(VERTICAL);
            roomNameText = new TextView(context);
            roomIdText = new TextView(context);
            membersText = new TextView(context);
            addView(roomNameText);
            addView(roomIdText);
            addView(membersText);
            LinearLayout firstRow = addRow(this);
            addButton(firstRow, "预览群友", v -> {
                if (actionListener != null) actionListener.onSeeAllActionClick();
            });
            addButton(firstRow, "群设置", v -> {
                if (actionListener != null) actionListener.onRoomSettingActionClick();
            });
            addButton(firstRow, "分享", v -> {
                if (actionListener != null) actionListener.onShareActionClick();
            });
            addButton(firstRow, "更多", v -> {
                if (actionListener != null) actionListener.onMoreActionClick();
            });
            LinearLayout secondRow = addRow(this);
            addButton(secondRow, "目的地", v -> {
                if (actionListener != null) actionListener.onDestinationActionClick();
            });
            addButton(secondRow, "添加成员", v -> {
                if (actionListener != null) actionListener.onAddMemberActionClick();
            });
            muteButton = addButton(secondRow, "全员静音", v -> {
                if (actionListener != null) actionListener.onMuteActionClick(!gMute);
            });
            LinearLayout thirdRow = addRow(this);
            addButton(thirdRow, "新建群", v -> {
                if (actionListener != null) actionListener.onAddActionClick();
            });
            addButton(thirdRow, "下线", v -> {
                if (actionListener != null) actionListener.onOfflineActionClick();
            });
            roomList = new LinearLayout(context);
            roomList.setOrientation(VERTICAL);
            addView(roomList);
        }

        public void onUpdateGMute(boolean gMute) {
            this.gMute = gMute;
            muteButton.setText(gMute ? "取消静音" : "全员静音");
        }

        public void onUpdateRoomId(String roomId) {
            roomIdText.setText(roomId);
        }

        public void onUpdateRoomMember(String members) {
            membersText.setText(members);
        }

        public void onUpdateRoomName(String roomName) {
            roomNameText.setText(roomName);
        }

        /**
         * Lists the groups; a click on one goes to the listener.
         */
        public void setAllRooms(List<IRoomSnapshot> rooms) {
            roomList.removeAllViews();
            if (rooms == null) {
                return;
            }
            for (IRoomSnapshot room : rooms) {
                addButton(roomList, room.getName(), v -> {
                    if (actionListener != null) actionListener.onRoomItemClick(room);
                });
            }
        }
    }
}
