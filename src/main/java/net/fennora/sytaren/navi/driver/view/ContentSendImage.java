/*
 * A status icon beside a chat message that shows a spinning sending indicator, then either hides
 * or turns into a tappable failure icon, depending on the message's progress value.
 * setSendingState schedules the indicator through a weakly held handler, and the handler shows the
 * icon and starts the spin only while progress is still 1. When the spin ends, progress 1 leads to
 * the fail state and progress 100 leads to hiding. Tapping the fail icon retries through the chat
 * view if the network is available.
 */
package net.fennora.sytaren.navi.driver.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import net.fennora.sytaren.common.view.OnSingleClickListener;
import net.fennora.sytaren.im.bean.ITalkieMessage;
import net.fennora.sytaren.navi.R;
import net.fennora.sytaren.utils.L;
import net.fennora.sytaren.utils.NetUtils;
import net.fennora.sytaren.utils.WeakReferenceHandler;

public class ContentSendImage extends ImageView implements Animation.AnimationListener {

    /**
     * The handler holds this view only weakly, so a view that has been collected is skipped
     * instead of updated.
     */
    private Handler handler = new ContentSendImageHandler(this);
    private TextChatView chatView;
    private ITalkieMessage talkieMessage;

    public ContentSendImage(Context context) {
        super(context);
    }

    public ContentSendImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContentSendImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }


    /**
     * Must be called before setFailState, which passes chatView and talkieMessage to the retry
     * listener it creates.
     */
    public void setTextChatView(TextChatView chatView, ITalkieMessage talkieMessage) {
        this.chatView = chatView;
        this.talkieMessage = talkieMessage;
    }

    public ITalkieMessage getTextChatData() {
        return talkieMessage;
    }

    static class ContentSendImageHandler extends WeakReferenceHandler<ContentSendImage> {

        public ContentSendImageHandler(ContentSendImage reference) {
            super(reference);
        }

        @Override
        public void handleMessage(Message msg) {
            ContentSendImage contentImage = mWeakReferenceInstance.get();
            if (contentImage == null) {
                return;
            }
            switch (msg.what) {

                // Message 0 turns the icon visible and immediately queues message 1, but only if
                // progress is still 1 after the 50 ms delay.
                case 0: {
                    if (contentImage.talkieMessage != null && 1 == contentImage.talkieMessage.getProgress()) {
                        contentImage.setVisibility(View.VISIBLE);
                        contentImage.setImageResource(R.drawable.textchat_content_sending);
                        Message sendmsg = obtainMessage(1);
                        sendMessage(sendmsg);
                    }
                }
                break;
                // The progress check is repeated here, so a message that stopped being 1 since
                // message 0 has its icon hidden instead of spun.
                case 1: {
                    if (contentImage.talkieMessage != null && 1 == contentImage.talkieMessage.getProgress()) {
                        startRotateAnimation(contentImage);
                    } else {
                        contentImage.setVisibility(View.GONE);
                    }
                }
                break;
            }
        }
    }

    /**
     * Does nothing while an animation is attached, so repeated calls during a spin neither restart
     * it nor stack up delayed messages.
     */
    public void setSendingState() {
        if (getAnimation() == null) {
            setVisibility(View.GONE);
            Message msg = handler.obtainMessage(0);
            // Trace: with progress 1, the icon is hidden now, shown with the sending image after
            // 50 ms, and then starts spinning.
            handler.sendMessageDelayed(msg, 50);
        }
    }

    public void setSendingFinishState() {
        setImageDrawable(null);
        setVisibility(View.GONE);
    }

    /**
     * Sets the icon visible, clickable and showing the failure image, with a retry listener bound
     * to the current chatView and message.
     */
    public void setFailState() {
        setClickable(true);
        setVisibility(View.VISIBLE);
        setImageResource(R.drawable.textchat_content_defeat);
        // chatView is passed as the OnRetryListener, so TextChatView must implement that
        // interface.
        this.setOnClickListener(new SendContentListener(5000, chatView, talkieMessage));
    }


    public class SendContentListener extends OnSingleClickListener {

        OnRetryListener retryListener;
        ITalkieMessage message;

        public SendContentListener(int delay, OnRetryListener retry, ITalkieMessage message) {
            super(delay);
            this.retryListener = retry;
            this.message = message;
        }

        @Override
        public void onSingleClick(View view) {
            // The network is checked first; without a connection the icon stays in its fail state
            // and the chat view is asked to show a network-error message instead.
            boolean isConnect = NetUtils.isOpenNetWork(getContext());
            if (isConnect) {
                setVisibility(View.VISIBLE);
                setImageResource(R.drawable.textchat_content_sending);
                startRotateAnimation(ContentSendImage.this);
                // The icon is switched back to spinning before the retry is requested, so the
                // outcome is again handled by onAnimationEnd.
                retryListener.retry(message);
            } else {
                chatView.sendMsg(1, getContext().getString(R.string.im_network_error));
            }
        }
    }

    public interface OnRetryListener {
        void retry(ITalkieMessage message);
    }

    /**
     * The spin covers one full turn in 500 ms at a constant speed and repeats 10 times, so 11
     * turns run for about 5.5 seconds unless it is cancelled first.
     */
    static void startRotateAnimation(ContentSendImage contentImage) {
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f
                , RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(500);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(10);
        contentImage.startAnimation(rotateAnimation);
        rotateAnimation.setAnimationListener(contentImage);
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        L.p("ContentSendImage", "animation end progress = " + (talkieMessage == null ? "" : talkieMessage.getProgress()));
        if (talkieMessage != null) {
            // If progress is still 1 once the whole spin has run, the send is treated as failed,
            // and progress is reset to 0 so later checks no longer see it as in flight.
            if (talkieMessage.getProgress() == 1) {
                setFailState();
                clearAnimation();
                talkieMessage.setProgress(0);
            } else if (talkieMessage.getProgress() == 100) {
                clearAnimation();
                setImageDrawable(null);
                setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // Checked on each repeat, so reaching 100 stops the spin early; cancelling ends the
        // animation, and onAnimationEnd's 100 branch then hides the icon.
        if (talkieMessage != null && talkieMessage.getProgress() == 100) {
            animation.cancel();
        }
    }
}
