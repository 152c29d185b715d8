package unnamed;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.motornavi.CarKeyboardView;

/**
 * Plate-number keyboard of the motorcycle info page. The first character is picked from the
 * province keyboard, the rest from the letter and digit keyboard; delete removes the character
 * before the cursor and OK closes the keyboard.
 */
public class CarInputHelper implements KeyboardView.OnKeyboardActionListener {

    public final Activity activity;
    public final EditText input;
    public final CarKeyboardView keyboardView;
    public final Keyboard provinceKeyboard;
    public final Keyboard letterKeyboard;

    public CarInputHelper(Activity activity, EditText input) {
        this.activity = activity;
        this.input = input;
        this.keyboardView = activity.findViewById(R.id.kv_car_keyboard);
        this.provinceKeyboard = new Keyboard(activity, R.xml.sq_keyboard_province);
        this.letterKeyboard = new Keyboard(activity, R.xml.sq_keyboard_letter);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(this);
        refreshKeyboard();
    }

    public boolean isKeyboardShowing() {
        return keyboardView.getVisibility() == View.VISIBLE;
    }

    public void showKeyboard() {
        keyboardView.setVisibility(View.VISIBLE);
    }

    public void hideKeyboard() {
        keyboardView.setVisibility(View.GONE);
    }

    public void hideSoftInput() {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(input.getWindowToken(), 0);
        }
    }

    public void disableSoftInput() {
        input.setShowSoftInputOnFocus(false);
    }

    /**
     * The province keyboard while the cursor is at the start, the letter keyboard after it.
     */
    public void refreshKeyboard() {
        keyboardView.setKeyboard(input.getSelectionStart() <= 0 ? provinceKeyboard : letterKeyboard);
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        Editable editable = input.getText();
        int start = Math.max(input.getSelectionStart(), 0);
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            if (editable != null && start > 0) {
                editable.delete(start - 1, start);
            }
        } else if (primaryCode == Keyboard.KEYCODE_DONE) {
            hideKeyboard();
            return;
        } else if (editable != null) {
            editable.insert(start, String.valueOf((char) primaryCode));
        }
        refreshKeyboard();
    }

    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
