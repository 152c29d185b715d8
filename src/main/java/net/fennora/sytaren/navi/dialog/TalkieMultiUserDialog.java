/*
 * Shows a list of users with avatar and display name; tapping a row dismisses the dialog and hands
 * that user to the OnActionListener. onCreate inflates the layout and wires the views in initView.
 * setUsers then copies the list, sizes the panel to fit, and attaches or refreshes the adapter,
 * while onThemeChanged recolors the panel and redraws the rows. Because setUsers and
 * onThemeChanged read parentLayout, onCreate must run first.
 */
package net.fennora.sytaren.navi.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.fennora.sytaren.common.dialog.VirtualBaseDialog;
import net.fennora.sytaren.common.dialog.VirtualDialogLayer;
import net.fennora.sytaren.common.view.OnItemSingleClickListener;
import net.fennora.sytaren.im.bean.IUser;
import net.fennora.sytaren.navi.R;
import net.fennora.sytaren.navi.utils.MapUtil;
import net.fennora.sytaren.theme.Theme;
import net.fennora.sytaren.theme.ThemeManager;

public class TalkieMultiUserDialog extends VirtualBaseDialog {

    private RelativeLayout parentLayout;
    private ListView listView;

    /**
     * Dialog-owned copy filled by setUsers. The adapter and the click handler both read it, and it
     * stays null until the first setUsers call.
     */
    private List<IUser> users;
    private UsersAdapter adapter;
    private OnActionListener actionListener;

    public TalkieMultiUserDialog(VirtualDialogLayer layer) {
        super(layer);
    }

    public void initView() {
        parentLayout = (RelativeLayout) findViewById(R.id.rl_parent);
        listView = (ListView) findViewById(R.id.list_view);
        // Dismisses before notifying, so the listener runs with the dialog already closing.
        // position indexes users directly because the adapter maps rows one-to-one.
        listView.setOnItemClickListener(new OnItemSingleClickListener() {
            @Override
            public void onItemSingleClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                if(actionListener != null) {
                    actionListener.onItemClick(users.get(position));
                }
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setContentView(R.layout.dialog_im_multi_user);
        initView();
    }

    /**
     * Row text colors are read from ThemeManager in getView, so notifying the adapter is what
     * recolors existing rows.
     */
    @Override
    public void onThemeChanged(Theme theme) {
        super.onThemeChanged(theme);
        parentLayout.setBackground(theme.drawable(getContext(), R.drawable.theme_phone_dialog_base_bg));
        listView.setDivider(theme.drawable(getContext(), R.drawable.theme_phone_selector_list_item_bg));
        listView.setSelector(theme.drawable(getContext(), R.drawable.theme_phone_selector_list_item_bg));
        if(adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Copies the caller's list rather than keeping it, so later changes to that list do not reach
     * the adapter until setUsers runs again. A null list leaves the copy empty.
     */
    public synchronized void setUsers(List<IUser> users) {
        if(this.users == null) {
            this.users = new ArrayList<>();
        } else {
            this.users.clear();
        }
        if(users != null) {
            this.users.addAll(users);
        }
        final ViewGroup.LayoutParams layoutParams = parentLayout.getLayoutParams();
        layoutParams.width = (int) getResources().getDimension(R.dimen.x970);
        layoutParams.height = (int) getResources().getDimension(R.dimen.x960);
        int count = this.users.size();
        // Fewer than five users shrink the panel to fit. For example, three users give 3 × x192
        // plus 2 × x1, one divider between each pair of rows. Five or more keep the fixed x960
        // height.
        if(count < 5) {
            int listItemHeight = (int) getResources().getDimension(R.dimen.x192);
            int listItemDividerHeight = (int) getResources().getDimension(R.dimen.x1);
            layoutParams.height = count * listItemHeight + (count - 1) * listItemDividerHeight;
        }

        parentLayout.setLayoutParams(layoutParams);
        // The adapter is created on the first call only; later calls reuse it and just notify it
        // of the change.
        if(adapter == null) {
            adapter = new UsersAdapter();
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    public void setOnActionListener(OnActionListener actionListener) {
        this.actionListener = actionListener;
    }

    private class UsersAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return users.size();
        }

        @Override
        public Object getItem(int position) {
            return users.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if(convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_list_item_user, parent, false);
                holder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
                holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            IUser user = users.get(position);
            // Each bind reloads the avatar and reapplies the theme color, since a recycled row may
            // still hold another user's image and an older color.
            MapUtil.glideDisplayCircleIcon(convertView.getContext(), user.getAvatar(), holder.icon, true);
            holder.nameView.setText(user.getDisplayName());
            holder.nameView.setTextColor(ThemeManager.get().getMapTheme().color(R.color.C_Pop_Text_Main));
            return convertView;
        }
    }

    private static class ViewHolder {
        ImageView icon;
        TextView nameView;
    }

    /**
     * onItemClick must be implemented; onDismiss is an optional hook that does nothing by default.
     */
    public static abstract class OnActionListener {
        public abstract void onItemClick(IUser user);
        public void onDismiss() {

        }
    }
}
