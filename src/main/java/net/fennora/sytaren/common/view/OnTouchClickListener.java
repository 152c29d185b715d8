package net.fennora.sytaren.common.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * A tap on a view, told with where it came from: fromCar is true for a touch the car's screen
 * sent (injected, with no input device of the phone), false for the phone's own screen.
 */
public abstract class OnTouchClickListener implements View.OnTouchListener {

    public abstract void onSingleClick(View view, boolean fromCar);

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                view.setPressed(true);
                break;
            case MotionEvent.ACTION_UP:
                view.setPressed(false);
                if (event.getX() >= 0 && event.getX() <= view.getWidth()
                        && event.getY() >= 0 && event.getY() <= view.getHeight()) {
                    onSingleClick(view, event.getDeviceId() <= 0);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                view.setPressed(false);
                break;
            default:
                break;
        }
        return true;
    }
}
