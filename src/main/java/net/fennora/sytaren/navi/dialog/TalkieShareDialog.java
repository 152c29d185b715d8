/*
 * Offers a bottom sheet of share targets for a room: four external channels and an in-app friends
 * entry. Each external button dismisses the dialog, then either calls the default ShareHelper
 * routine with roomId or, when an OnExternalShareListener is set, that listener instead. The
 * in-app entry only calls the OnInnerShareListener. Taps with the flag b set while
 * BaseProjectableActivity.isBackMirror() is true are refused with a toast. Show and dismiss are
 * overridden to slide the sheet up from below and to drop it without animation.
 */
package net.fennora.sytaren.navi.dialog;

import android.animation.FloatEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.fennora.sytaren.common.base.BaseActivity;
import net.fennora.sytaren.common.base.BaseProjectableActivity;
import net.fennora.sytaren.common.base.mirror.MToast;
import net.fennora.sytaren.common.dialog.VirtualBaseDialog;
import net.fennora.sytaren.common.dialog.VirtualDialogLayer;
import net.fennora.sytaren.common.view.OnTouchClickListener;
import net.fennora.sytaren.navi.R;
import net.fennora.sytaren.theme.Theme;
import net.fennora.sytaren.utils.ShareHelper;

public class TalkieShareDialog extends VirtualBaseDialog {

    private LinearLayout wechatButton;
    private LinearLayout wechatFriendsButton;
    private LinearLayout fennoraFriendsButton;
    private LinearLayout qqButton;
    private LinearLayout smsButton;
    private ViewGroup contentContainer;
    private View divider;

    /**
     * Passed to every default ShareHelper call; it stays null if setRoomId is not called before a
     * tap.
     */
    private String roomId;

    private OnInnerShareListener innerShareListener;
    private OnExternalShareListener externalShareListener;

    public TalkieShareDialog(VirtualDialogLayer dialogLayer) {
        super(dialogLayer);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Full width, content height and bottom gravity place the sheet along the bottom edge,
        // which runShowAnimator relies on when it slides the sheet up from below.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        setContentView(R.layout.dialog_im_share_new, params);
        initView();
    }

    /**
     * INVISIBLE keeps the button's space in the row, so the other buttons do not shift. Call this
     * only after onCreate.
     */
    public void hideFennoraShare() {
        fennoraFriendsButton.setVisibility(View.INVISIBLE);
    }

    public void initView() {
        this.wechatButton = (LinearLayout) findViewById(R.id.ll_wechat);
        this.wechatFriendsButton = (LinearLayout) findViewById(R.id.ll_wechat_friends);
        this.qqButton = (LinearLayout) findViewById(R.id.ll_qq);
        this.smsButton = (LinearLayout) findViewById(R.id.ll_sms);
        this.fennoraFriendsButton = (LinearLayout) findViewById(R.id.ll_fennora_friends);
        wechatButton.setClickable(true);
        // Assumes the dialog's context is an Activity. The handlers below also cast it to
        // BaseActivity, so another context type fails with ClassCastException.
        final Activity activity = (Activity) getContext();
        wechatButton.setOnTouchListener(new OnTouchClickListener() {
            @Override
            public void onSingleClick(View view, boolean b) {
                // With b set and isBackMirror() true, the tap only shows a toast and calls
                // lightScreenAndDarkLater, leaving the dialog open. Otherwise the dialog closes
                // and the share runs, and if b is set the same toast follows.
                if(b && BaseProjectableActivity.isBackMirror()) {
                    MToast.show(R.string.please_operation_phone);
                    ((BaseActivity) getContext()).lightScreenAndDarkLater();
                } else {
                    dismiss();
                    // A set external listener replaces the default share for all four external
                    // buttons at once. A subclass that overrides only some callbacks leaves the
                    // other buttons just closing the dialog.
                    if(externalShareListener == null) {
                        ShareHelper.shareIm2Wechat_s(activity, roomId);
                    } else {
                        externalShareListener.onWeChatClick();
                    }
                    if(b) {
                        MToast.show(R.string.please_operation_phone);
                        ((BaseActivity) getContext()).lightScreenAndDarkLater();
                    }
                }
            }
        });

        wechatFriendsButton.setClickable(true);
        wechatFriendsButton.setOnTouchListener(new OnTouchClickListener() {
            @Override
            public void onSingleClick(View view, boolean b) {
                if(b && BaseProjectableActivity.isBackMirror()) {
                    MToast.show(R.string.please_operation_phone);
                    ((BaseActivity) getContext()).lightScreenAndDarkLater();
                } else {
                    dismiss();
                    if(externalShareListener == null) {
                        ShareHelper.shareIm2WechatMoments_s(activity, roomId);
                    } else {
                        externalShareListener.onWeChatFriendsClick();
                    }
                    if(b) {
                        MToast.show(R.string.please_operation_phone);
                        ((BaseActivity) getContext()).lightScreenAndDarkLater();
                    }
                }
            }
        });

        qqButton.setClickable(true);
        qqButton.setOnTouchListener(new OnTouchClickListener() {
            @Override
            public void onSingleClick(View view, boolean b) {
                // In this handler and the SMS one, the refused case shows the toast without
                // calling lightScreenAndDarkLater.
                if(b && BaseProjectableActivity.isBackMirror()) {
                    MToast.show(R.string.please_operation_phone);
                } else {
                    dismiss();
                    if(externalShareListener == null) {
                        ShareHelper.shareIm2QQ_s(activity, roomId);
                    } else {
                        externalShareListener.onQQClick();
                    }
                    if(b) {
                        MToast.show(R.string.please_operation_phone);
                        ((BaseActivity) getContext()).lightScreenAndDarkLater();
                    }
                }
            }
        });

        smsButton.setClickable(true);
        smsButton.setOnTouchListener(new OnTouchClickListener() {
            @Override
            public void onSingleClick(View view, boolean b) {
                if(b && BaseProjectableActivity.isBackMirror()) {
                    MToast.show(R.string.please_operation_phone);
                } else {
                    dismiss();
                    if(externalShareListener == null) {
                        ShareHelper.shareIm2Sms_s(activity, roomId);
                    } else {
                        externalShareListener.onSmsClick();
                    }
                    if(b) {
                        MToast.show(R.string.please_operation_phone);
                        ((BaseActivity) getContext()).lightScreenAndDarkLater();
                    }
                }
            }
        });

        fennoraFriendsButton.setClickable(true);
        fennoraFriendsButton.setOnTouchListener(new OnTouchClickListener() {
            @Override
            public void onSingleClick(View view, boolean b) {
                // This button has no default action: with no inner listener set, a tap only
                // dismisses the dialog.
                if(b && BaseProjectableActivity.isBackMirror()) {
                    MToast.show(R.string.please_operation_phone);
                    ((BaseActivity) getContext()).lightScreenAndDarkLater();
                } else {
                    dismiss();
                    if(innerShareListener != null) {
                        innerShareListener.onFennoraFriendsClick();
                    }
                }
            }
        });

        contentContainer = (ViewGroup) findViewById(R.id.ll_main);
        divider = findViewById(R.id.v_line);
    }

    /**
     * Needs initView to have run, since it reads contentContainer and divider.
     */
    @Override
    public void onThemeChanged(Theme theme) {
        super.onThemeChanged(theme);
        contentContainer.setBackground(theme.drawable(getContext(), R.drawable.theme_phone_dialog_base_bg));
        applyTextColors(theme, contentContainer);
        divider.setBackgroundColor(theme.color(R.color.C_Pop_Line));
    }

    /**
     * Walks the view tree depth first. Each TextView gets the main text color, except the one with
     * id v_invite_friend, which gets the title color. ViewGroups are checked first, so nested
     * containers are recursed into rather than colored.
     */
    private void applyTextColors(Theme theme, ViewGroup viewGroup) {
        final int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = viewGroup.getChildAt(i);
            if(child instanceof ViewGroup) {
                applyTextColors(theme, (ViewGroup) child);
            } else if(child instanceof TextView) {
                if(child.getId() == R.id.v_invite_friend)
                    ((TextView) child).setTextColor(theme.color(R.color.C_Pop_Text_Title));
                else
                    ((TextView) child).setTextColor(theme.color(R.color.C_Pop_Text_Main));
            }
        }
    }

    /**
     * Clears the shade and calls end at once, so dismissal has no animation and end runs
     * synchronously.
     */
    @Override
    public void runDismissAnimator(Runnable end) {
        vShade.setBackgroundColor(0);
        end.run();
    }

    /**
     * Shows the shade and slides the content up by animating translationY from the container
     * height to 0 over 200 ms; for example, a container 600 high starts 600 down. If the container
     * rectangle is still empty, no animation runs and the content keeps its current translation.
     */
    @Override
    public void runShowAnimator() {
        vShade.setBackgroundColor(getBackgroundShaderColor());
        Rect size = getContainerSize();
        if(!size.isEmpty()) {
            ValueAnimator animator = ValueAnimator.ofObject(new FloatEvaluator(), size.height(), 0);
            animator.setDuration(200);
            animator.addUpdateListener(animation -> contentView().setTranslationY((Float) animation.getAnimatedValue()));
            animator.start();
        }
    }

    public void setOnExternalShareListener(OnExternalShareListener externalShareListener) {
        this.externalShareListener = externalShareListener;
    }

    public void setOnInnerShareListener(OnInnerShareListener innerShareListener) {
        this.innerShareListener = innerShareListener;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public interface OnInnerShareListener {
        void onFennoraFriendsClick();
    }

    /**
     * An abstract class with no-op defaults, so implementers override only the channels they
     * handle.
     */
    public static abstract class OnExternalShareListener {
        public void onWeChatClick() {
            // default do nothing
        }

        public void onWeChatFriendsClick() {
            // default do nothing
        }

        public void onSmsClick() {
            // default do nothing
        }

        public void onQQClick() {
            // default do nothing
        }
    }
}
