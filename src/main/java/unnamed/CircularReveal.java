package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Point;
import android.view.View;
import android.view.ViewAnimationUtils;

/**
 * Circular clip animation of a view. createHide grows the circle from the start point until it
 * covers the view; createShow shrinks it into the target view's centre. The end action runs once
 * the animation ends, or at once when the view is not laid out.
 */
public class CircularReveal {

    public final View view;
    public final boolean expand;
    public Point startPoint;
    public View target;
    public long duration = 300L;

    public CircularReveal(View view, boolean expand) {
        this.view = view;
        this.expand = expand;
    }

    public static CircularReveal createHide(View view) {
        return new CircularReveal(view, true);
    }

    public static CircularReveal createShow(View view) {
        return new CircularReveal(view, false);
    }

    public CircularReveal setStartPoint(Point startPoint) {
        this.startPoint = startPoint;
        return this;
    }

    public CircularReveal setTarget(View target) {
        this.target = target;
        return this;
    }

    public CircularReveal setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public void go(Runnable onEnd) {
        if (view == null || !view.isAttachedToWindow() || view.getWidth() == 0 || view.getHeight() == 0) {
            if (onEnd != null) onEnd.run();
            return;
        }
        Point center = getCenter();
        // The radius reaches the farthest corner from the centre.
        float dx = Math.max(center.x, view.getWidth() - center.x);
        float dy = Math.max(center.y, view.getHeight() - center.y);
        float radius = (float) Math.hypot(dx, dy);
        Animator animator = ViewAnimationUtils.createCircularReveal(view, center.x, center.y,
                expand ? 0f : radius, expand ? radius : 0f);
        animator.setDuration(duration);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (onEnd != null) onEnd.run();
            }
        });
        view.setVisibility(View.VISIBLE);
        animator.start();
    }

    /**
     * The start point when set, else the target's centre in the view's coordinates, else the
     * view's centre.
     */
    public Point getCenter() {
        if (startPoint != null) {
            return startPoint;
        }
        if (target != null) {
            int[] viewLocation = new int[2];
            int[] targetLocation = new int[2];
            view.getLocationOnScreen(viewLocation);
            target.getLocationOnScreen(targetLocation);
            return new Point(targetLocation[0] - viewLocation[0] + target.getWidth() / 2,
                    targetLocation[1] - viewLocation[1] + target.getHeight() / 2);
        }
        return new Point(view.getWidth() / 2, view.getHeight() / 2);
    }
}
