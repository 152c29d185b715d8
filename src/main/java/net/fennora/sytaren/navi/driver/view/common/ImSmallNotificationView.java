/*
 * Small floating notice that shows one chat user's name, owner badge and round avatar, driven by
 * room messages. The notification_type attribute fixes its behavior at inflation: with type 0 the
 * avatar area opens a user card and the info area dismisses the notice, while any other type
 * dismisses it on any touch. onUpdateRoomMessage shows the notice or schedules hiding through one
 * shared hideRunnable, and each such call cancels a pending hide first. Hiding also clears the
 * avatar request from Glide. onRemove drops the pending hide and clears the avatar load when the
 * view is taken down.
 */
package net.fennora.sytaren.navi.driver.view.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import net.fennora.sytaren.common.base.BaseActivity;
import net.fennora.sytaren.common.base.ImDispatcher;
import net.fennora.sytaren.common.view.OnSingleClickListener;
import net.fennora.sytaren.im.bean.IRoom;
import net.fennora.sytaren.im.bean.IUser;
import net.fennora.sytaren.navi.R;
import net.fennora.sytaren.navi.glide.ImCircleImageViewTarget;
import net.fennora.sytaren.navi.helper.bean.ImMessage;

public class ImSmallNotificationView extends FrameLayout {

    private FrameLayout container;
    private ImageView iconView;
    private ImageView ownerView;
    private LinearLayout infoContainer;
    private TextView nameView;
    private ImageView hintStateView;

    private Context context;
    /**
     * Stays -1 when the attribute is absent, which takes the touch-to-dismiss path and sets no
     * state icon.
     */
    private int notificationType = -1;
    private ImCircleImageViewTarget imageTarget;
    private OnActionListener actionListener;
    private IUser user;


    public interface OnActionListener {
        void onDisplayUserCard(IUser user);
    }

    private OnSingleClickListener cardClickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            if (actionListener != null) {
                actionListener.onDisplayUserCard(user);
            }
        }
    };

    private OnSingleClickListener infoClickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            hideNow(ImSmallNotificationView.this);
        }
    };

    /**
     * Returns true for every event, so this view consumes all touches; a down or move hides it at
     * once.
     */
    private OnTouchListener touchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                hideNow(ImSmallNotificationView.this);
            }
            return true;
        }
    };

    public ImSmallNotificationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The type must be read before init, because init picks the listeners and the state icon from
     * it.
     */
    public ImSmallNotificationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ImNotificationView, defStyleAttr, 0);
        notificationType = ta.getInt(R.styleable.ImNotificationView_notification_type, -1);
        ta.recycle();

        init(context);
    }

    private void init(Context context) {
        this.context = context;
        FrameLayout.inflate(context, R.layout.driver_common_im_icon_small_notification_view, this);
        container = (FrameLayout) findViewById(R.id.fl_icon_container);
        iconView = (ImageView) findViewById(R.id.iv_icon);
        ownerView = (ImageView) findViewById(R.id.iv_owner);
        infoContainer = (LinearLayout) findViewById(R.id.ll_info_container);
        nameView = (TextView) findViewById(R.id.tv_name);
        hintStateView = (ImageView) findViewById(R.id.iv_hint_state);

        if (notificationType == 0) { // speaker
            container.setOnClickListener(cardClickListener);
            infoContainer.setOnClickListener(infoClickListener);
        } else {
            setOnTouchListener(touchListener);
        }

        imageTarget = new ImCircleImageViewTarget(iconView, 1);
        switch (notificationType) {
            case 0: // speaker
                hintStateView.setImageResource(R.drawable.general_icon_im_notification_state_speaking_small);
                break;
            case 1: // online
                hintStateView.setImageResource(R.drawable.general_icon_im_notification_state_online_small);
                break;
        }

        // Starts hidden until a message shows it.
        hide();
    }


    public void onRemove() {
        removeCallbacks(hideRunnable);
        // Glide.with throws for a destroyed activity, so the clear is skipped in that case.
        if (context instanceof BaseActivity && !((BaseActivity) context).isDestroyed()) {
            Glide.with(context).clear(imageTarget);
        }
    }


    /**
     * Each message first cancels a pending hide. Case 0 shows the user and leaves the notice up
     * with no timer. Case 1 forgets the user and hides on a later pass of the message queue. Case
     * 4 shows the user only inside a private room and hides after 2000 ms. A null user in case 0
     * or 4 leaves the display as it was, with any earlier pending hide already cancelled.
     */
    public synchronized void onUpdateRoomMessage(ImMessage msg) {
        removeCallbacks(hideRunnable);
        // cases are positions of the message type constants
        switch (msg.getType().ordinal()) {
            case 0:
                // Stored even when null, so a later card click then reports null.
                user = msg.getUser();
                if (user != null) {
                    String nickName = user.getDisplayName();
                    nameView.setText(TextUtils.isEmpty(nickName) ? user.getId() : nickName);
                    ownerView.setVisibility(user.isOwner() ? VISIBLE : GONE);
                    loadAvatar(user.getAvatar());
                    setVisibility(VISIBLE);
                }
                break;
            case 1:
                user = null;
                // Posted rather than called, so the hide runs from the view's message queue after
                // this call returns.
                post(hideRunnable);
                break;
            case 4:
                IRoom currentRoom = ImDispatcher.get().getCurrentRoom();
                if (currentRoom != null && currentRoom.isPrivateType()) {
                    // This local variable shadows the field, and is stored once shown so the card
                    // click reports the displayed user.
                    IUser user = msg.getUser();
                    if (user != null) {
                        this.user = user;
                        String nickName = user.getDisplayName();
                        nameView.setText(TextUtils.isEmpty(nickName) ? user.getId() : nickName);
                        ownerView.setVisibility(user.isOwner() ? VISIBLE : GONE);
                        loadAvatar(user.getAvatar());
                        setVisibility(VISIBLE);
                        // Cancelling again before posting keeps a single pending 2000 ms hide, and
                        // each such message restarts the timer.
                        removeCallbacks(hideRunnable);
                        postDelayed(hideRunnable, 2000);
                    }
                }
                break;
        }
    }


    /**
     * Static and package-visible, so other code in this package can dismiss a given notice. It
     * cancels the pending hide first so that hide cannot fire later.
     */
    static void hideNow(ImSmallNotificationView view) {
        view.removeCallbacks(view.hideRunnable);
        view.hide();
    }

    /**
     * Clearing the target releases the avatar request each time the notice hides.
     */
    private void hide() {
        setVisibility(GONE);
        Glide.with(context).clear(imageTarget);
    }

    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            ImSmallNotificationView.this.hide();
        }
    };


    private void loadAvatar(String avatarUrl) {
        // Skips loading when the target rejects the URL, leaving any earlier avatar in place. The
        // request uses the application context and caches both the source and the decoded image on
        // disk.
        if (imageTarget != null && imageTarget.isUrlLegal(avatarUrl)) {
            RequestOptions options = new RequestOptions().fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(context.getApplicationContext()).asBitmap().load(avatarUrl).apply(options).into(imageTarget);
        }
    }


    public void setActionListener(OnActionListener actionListener) {
        this.actionListener = actionListener;
    }
}
