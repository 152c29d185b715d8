/*
 * A slide-in panel over the map for chat-room settings. It has a header with the room name, id and
 * member text, a row of action items, and up to three private-room shortcuts. The constructor
 * inflates the layout, looks up the views, binds click handlers, registers for map theme changes
 * and starts the hide animation, and onDestroy undoes the theme registration. Callers push state
 * in through the onUpdate methods, onSetAllRooms, onJoinRoom, onNoJoinRoom and
 * onOrientationChanged, and every click goes back out through one OnActionListener. The displayed
 * flag, which changes only in animator callbacks, gates display, dismiss and back handling.
 */
package net.fennora.sytaren.navi.driver.view.common;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import net.fennora.sytaren.common.view.AverageLayout;
import net.fennora.sytaren.common.view.OnSingleClickListener;
import net.fennora.sytaren.im.bean.IRoomSnapshot;
import net.fennora.sytaren.navi.R;
import net.fennora.sytaren.navi.presenter.NaviDataManager;
import net.fennora.sytaren.navi.utils.AnimatorUtil;
import net.fennora.sytaren.theme.OnThemeChangedListener;
import net.fennora.sytaren.theme.Theme;
import net.fennora.sytaren.theme.ThemeManager;

public class MapImSettingView extends RelativeLayout implements OnThemeChangedListener {

    private RelativeLayout titleLayout;
    private View         maskView;
    private LinearLayout settingLayout;
    private TextView     roomNameView;
    private TextView     roomMemberView;
    private TextView     roomIdView;
    private View         titleDivider;

    private AverageLayout            actionParent;
    private MapLayerActionItemView   seeAllItem;
    private MapLayerActionItemView   muteItem;
    private MapLayerActionItemView   destinationItem;
    private MapLayerActionItemView   shareItem;
    private MapLayerActionItemView   settingItem;
    private MapLayerActionItemView   offlineItem;
    private MapLayerActionItemView   addMemberItem;
    private View                     divider;
    private TextView                 myRoomListView;
    private TextView                 addView;
    private TextView                 moreView;
    private View                     bottomDivider;
    /**
     * Holds exactly three entries, filled by findViews from room_item_1 to room_item_3;
     * onSetAllRooms caps its fill index at 3 to match this length.
     */
    private MapImSettingRoomItemView[] roomItems;
    /**
     * Last value passed to onUpdateGMute; the mute click reports this value unchanged, so the
     * listener decides the new state.
     */
    private boolean muted;
    /**
     * Starts true so the dismiss call at the end of the constructor is not skipped and the hide
     * animation runs; after that it changes only inside the animator callbacks of dismiss and
     * display.
     */
    private boolean displayed = true;

    private OnActionListener actionListener;

    public MapImSettingView(Context context) {
        this(context, null);
    }

    /**
     * Undoes the addMapThemeChangeListener registration made in the constructor, after which theme
     * changes no longer reach this view.
     */
    public void onDestroy() {
        ThemeManager.get().removeMapThemeChangeListener(this);
    }

    /**
     * Shows the header, the action row and the divider under it; the room list section below is
     * left as it is by both this method and onNoJoinRoom.
     */
    public void onJoinRoom() {
        titleLayout.setVisibility(VISIBLE);
        actionParent.setVisibility(VISIBLE);
        divider.setVisibility(VISIBLE);
    }

    /**
     * Uses GONE rather than INVISIBLE so the hidden header and action row take no space and the
     * room list moves up.
     */
    public void onNoJoinRoom() {
        titleLayout.setVisibility(GONE);
        actionParent.setVisibility(GONE);
        divider.setVisibility(GONE);
    }

    /**
     * Switches between two layouts by editing RelativeLayout rules in place. Portrait puts the
     * panel at the bottom at full width and a fixed height, with the mask above it. Landscape
     * gives the panel a fixed width and full height, with the mask to its right. Any other value
     * leaves both params unchanged.
     */
    public void onOrientationChanged(int orientation) {
        LayoutParams maskParams = (LayoutParams) maskView.getLayoutParams();
        LayoutParams settingParams = (LayoutParams) settingLayout.getLayoutParams();
        switch (orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                settingParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                settingParams.height = (int) getResources().getDimension(R.dimen.general_map_im_setting_main_port_height);
                settingParams.addRule(ALIGN_PARENT_BOTTOM);
                // A subject of 0 removes the rule, so the landscape RIGHT_OF anchor does not
                // survive a switch back to portrait; the other 0 arguments below remove rules the
                // same way.
                maskParams.addRule(RIGHT_OF, 0);
                maskParams.addRule(ABOVE, R.id.ll_setting);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                settingParams.width = (int) getResources().getDimension(R.dimen.general_map_im_setting_main_land_width);
                settingParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                settingParams.addRule(ALIGN_PARENT_BOTTOM, 0);
                maskParams.addRule(RIGHT_OF, R.id.ll_setting);
                maskParams.addRule(ABOVE, 0);
                break;
        }
    }

    /**
     * Clears all three items first, so a null or empty list leaves the section blank instead of
     * showing stale rooms. It then walks the list in order, skipping null and non-private rooms,
     * and stops once three items are filled; for example, [public A, private B, null, private C,
     * private D, private E] fills B, C and D and drops E.
     */
    public void onSetAllRooms(List<IRoomSnapshot> rooms) {
        for (MapImSettingRoomItemView item : roomItems) {
            item.clear();
        }
        if (rooms == null || rooms.isEmpty()) {
            return;
        }
        for (int roomIndex = 0, itemIndex = 0; roomIndex < rooms.size() && itemIndex < 3; roomIndex++) {
            IRoomSnapshot room = rooms.get(roomIndex);
            if (room == null || !room.isPrivateType()) { // only private type room add to setting view
                continue;
            }
            roomItems[itemIndex].setRoom(room);
            // Every filled item forwards its click to roomItemActionListener, which starts
            // dismissing the panel before passing the room on.
            roomItems[itemIndex].setActionListener(roomItemActionListener);
            itemIndex++;
        }
    }

    @Override
    public void onThemeChanged(Theme theme) {
        settingLayout.setBackgroundColor(theme.color(R.color.C_Sysmode_Bg));
        int mainColor = theme.color(R.color.C_SysmodeText_Main);
        int scend = theme.color(R.color.C_SysmodeText_Scend);
        roomNameView.setTextColor(mainColor);
        roomIdView.setTextColor(mainColor);
        roomMemberView.setTextColor(mainColor);
        titleDivider.setBackgroundColor(theme.color(R.color.C_Sysmode_Line));
        seeAllItem.onUpdateTextColor(mainColor);
        muteItem.onUpdateTextColor(mainColor);
        destinationItem.onUpdateTextColor(mainColor);
        shareItem.onUpdateTextColor(mainColor);
        offlineItem.onUpdateTextColor(mainColor);
        addMemberItem.onUpdateTextColor(mainColor);
        settingItem.onUpdateTextColor(mainColor);
        divider.setBackgroundColor(theme.color(R.color.C_Sysmode_Line));
        myRoomListView.setTextColor(mainColor);
        moreView.setTextColor(mainColor);
        addView.setTextColor(mainColor);
        bottomDivider.setBackgroundColor(theme.color(R.color.C_Sysmode_Line));
        for (MapImSettingRoomItemView roomItem: roomItems) {
            roomItem.setTextColor(scend);
            // The drawable is looked up inside the loop, once per room item, rather than one
            // object being set on all three.
            Drawable drawable = theme.drawable(getContext(), R.drawable.theme_bg_map_talkie_setting_room);
            roomItem.setBackground(drawable);
        }
    }

    /**
     * Null or empty ids are ignored, leaving the previous text in place; otherwise the id is
     * wrapped in parentheses, so "abc" shows as "(abc)".
     */
    public void onUpdateRoomId(String roomId) {
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        roomIdView.setText(String.format("(%s)", roomId));
    }

    /**
     * Only null is ignored here, so an empty string does clear the member text, unlike the name
     * and id setters.
     */
    public void onUpdateRoomMember(String member) {
        if (member == null) {
            return;
        }
        roomMemberView.setText(member);
    }

    public void onUpdateRoomName(String roomName) {
        if (TextUtils.isEmpty(roomName)) {
            return;
        }
        roomNameView.setText(roomName);
    }

    /**
     * Order matters here. The layout must be inflated before findViews, and findViews must run
     * before bindClickListeners, which dereferences the found views. The listener fields are
     * already set because field initializers run right after super returns. The final dismiss
     * starts the panel hiding, since displayed begins true.
     */
    public MapImSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.general_map_im_setting_layer_port, this);
        findViews();
        bindClickListeners();
        ThemeManager.get().addMapThemeChangeListener(this);
        dismiss();
    }

    private void bindClickListeners() {
        // Tapping the mask outside the panel only closes it; no listener is notified.
        maskView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
            }
        });
        seeAllItem.setOnClickListener(seeAllClickListener);
        muteItem.setOnClickListener(muteClickListener);
        destinationItem.setOnClickListener(destinationClickListener);
        shareItem.setOnClickListener(shareClickListener);
        settingItem.setOnClickListener(roomSettingClickListener);
        offlineItem.setOnClickListener(offlineClickListener);
        addView.setOnClickListener(addClickListener);
        moreView.setOnClickListener(moreClickListener);
        addMemberItem.setOnClickListener(addMemberClickListener);
    }

    private void findViews() {
        maskView = findViewById(R.id.rl_space);
        settingLayout = findViewById(R.id.ll_setting);
        titleLayout = findViewById(R.id.ll_title);
        roomNameView = findViewById(R.id.tv_room_name);
        roomMemberView = findViewById(R.id.tv_room_member);
        roomIdView = findViewById(R.id.tv_room_id);
        titleDivider = findViewById(R.id.v_title_divider);

        actionParent = findViewById(R.id.action_parent);
        seeAllItem = findViewById(R.id.ll_action_see_all);
        destinationItem = findViewById(R.id.ll_action_destination);
        settingItem = findViewById(R.id.ll_action_setting);
        shareItem = findViewById(R.id.ll_action_share);
        muteItem = findViewById(R.id.ll_action_mute);
        offlineItem = findViewById(R.id.ll_action_offline);
        addMemberItem = findViewById(R.id.ll_action_addMember);

        divider = findViewById(R.id.view_divider);

        myRoomListView = findViewById(R.id.tv_my_room_list);
        addView = findViewById(R.id.tv_action_add);
        moreView = findViewById(R.id.tv_action_more);

        bottomDivider = findViewById(R.id.v_bottom_divider);

        roomItems = new MapImSettingRoomItemView[] {
            findViewById(R.id.room_item_1),
            findViewById(R.id.room_item_2),
            findViewById(R.id.room_item_3)
        };
        // Whether the more link shows is decided once, at construction, from the navigation state
        // at that moment; nothing in this class changes it later.
        if (NaviDataManager.isOnNavigation()) {
            moreView.setVisibility(GONE);
        } else {
            moreView.setVisibility(VISIBLE);
        }
    }

    /**
     * While isConnect is true the share item is disabled, and false enables it again; the null
     * check covers a call before findViews has run.
     */
    public void onEasyConnect(boolean isConnect) {
        if (shareItem != null) {
            shareItem.setEnabled(!isConnect);
        }
    }

    /**
     * Returns true when the back press was used to start closing the panel, so the caller should
     * not handle it further, and false when the panel is already hidden.
     */
    public boolean onProcessBack() {
        if (displayed) {
            dismiss();
            return true;
        }
        return false;
    }

    /**
     * Only swaps the mute icon and stores the flag; it does not notify the listener.
     */
    public void onUpdateGMute(boolean mute) {
        this.muted = mute;
        muteItem.onUpdateDrawable(mute ? R.drawable.general_icon_im_setting_mute_on : R.drawable.general_icon_im_setting_mute_off);
    }

    /**
     * Starts a translation animation on this view, using the portrait panel height as the
     * distance. Only in the animator callback does it clear displayed, make the mask transparent
     * and non-clickable, and hide the panel. Until that callback runs, displayed still reads true.
     */
    public void dismiss() {
        if (!displayed) {
            return;
        }
        float distance = getResources().getDimension(R.dimen.general_map_im_setting_main_port_height);
        AnimatorUtil.getTranslationAnimator(0,0, 0, distance, 0, this, () -> {
            displayed = false;
            maskView.setBackgroundResource(R.drawable.transparent);
            maskView.setClickable(false);
            settingLayout.setVisibility(GONE);
        }).start();
    }

    /**
     * Makes the panel visible before animating so it is drawn during the slide. displayed, the
     * shadow background and mask clickability are set only in the animator callback.
     */
    public void display() {
        if (displayed)
            return;
        float distance = getResources().getDimension(R.dimen.driver_navigation_setting_view_main_port_height);
        settingLayout.setVisibility(VISIBLE);
        AnimatorUtil.getTranslationAnimator(-0f, 0, distance, 0,  200, this, () -> {
            displayed = true;
            maskView.setBackgroundResource(R.drawable.map_layer_shadow);
            maskView.setClickable(true);
        }).start();
    }

    public boolean isDisplay() {
        return displayed;
    }

    public void setActionListener(OnActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Most action handlers start dismissing the panel before notifying the listener; the mute and
     * destination handlers leave it open.
     */
    private OnSingleClickListener offlineClickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            dismiss();
            if (actionListener != null) {
                actionListener.onOfflineActionClick();
            }
        }
    };

    private OnSingleClickListener seeAllClickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            dismiss();
            if (actionListener != null) {
                actionListener.onSeeAllActionClick();
            }
        }
    };

    /**
     * Reports the stored muted state rather than a toggled one; the icon changes only when
     * onUpdateGMute is called.
     */
    private OnSingleClickListener muteClickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            if (actionListener != null) {
                actionListener.onMuteActionClick(muted);
            }
        }
    };

    private OnSingleClickListener destinationClickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            if (actionListener != null) {
                actionListener.onDestinationActionClick();
            }
        }
    };

    private OnSingleClickListener shareClickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            dismiss();
            if (actionListener != null) {
                actionListener.onShareActionClick();
            }
        }
    };

    private OnSingleClickListener roomSettingClickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            dismiss();
            if (actionListener != null) {
                actionListener.onRoomSettingActionClick();
            }
        }
    };

    private OnSingleClickListener addClickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            dismiss();
            if (actionListener != null) {
                actionListener.onAddActionClick();
            }
        }
    };

    private OnSingleClickListener moreClickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            dismiss();
            if (actionListener != null) {
                actionListener.onMoreActionClick();
            }
        }
    };

    private OnSingleClickListener addMemberClickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            dismiss();
            if (actionListener != null) {
                actionListener.onAddMemberActionClick();
            }
        }
    };

    private MapImSettingRoomItemView.OnActionListener roomItemActionListener = new MapImSettingRoomItemView.OnActionListener() {
        @Override
        public void onRoomItemClick(IRoomSnapshot room) {
            dismiss();
            if (actionListener != null) {
                actionListener.onRoomItemClick(room);
            }
        }
    };

    /**
     * Callbacks for every click the panel exposes. Each is called only when a listener is set, and
     * all except mute and destination are called after dismiss has started.
     */
    public interface OnActionListener {
        void onOfflineActionClick();
        void onSeeAllActionClick();
        void onMuteActionClick(boolean muted);
        void onDestinationActionClick();
        void onShareActionClick();
        void onRoomSettingActionClick();
        void onAddActionClick();
        void onMoreActionClick();
        void onAddMemberActionClick();
        void onRoomItemClick(IRoomSnapshot room);
    }

}
