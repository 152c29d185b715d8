/*
 * Text row for one chat-room snapshot in a settings list. It shows the room's name, or its id when
 * the name is empty, and reports single-clicks with the bound room to a public listener.
 */
package net.fennora.sytaren.navi.driver.view.common;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import net.fennora.sytaren.common.view.OnSingleClickListener;
import net.fennora.sytaren.im.bean.IRoomSnapshot;

public class MapImSettingRoomItemView extends TextView {

    private IRoomSnapshot room;
    /**
     * items click listener
     */
    public OnActionListener mActionListener;

    public interface OnActionListener {
        void onRoomItemClick(IRoomSnapshot room);
    }

    public MapImSettingRoomItemView(Context context) {
        this(context, null);
    }

    public void setActionListener(OnActionListener listener) {
        this.mActionListener = listener;
    }

    /**
     * INVISIBLE keeps the row's layout space. The last room stays stored, but clicks go nowhere
     * until a listener is set again.
     */
    public void clear() {
        setVisibility(View.INVISIBLE);
        setActionListener(null);
    }

    public void setRoom(IRoomSnapshot room) {
        // A null room is ignored, so the previous text, visibility and room remain.
        if (room != null) {
            setText(TextUtils.isEmpty(room.getName()) ? room.getId() : room.getName());
            setVisibility(View.VISIBLE);
            this.room = room;
        }
    }

    public MapImSettingRoomItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapImSettingRoomItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (mActionListener != null) {
                    mActionListener.onRoomItemClick(room);
                }
            }
        });
    }
}
