package unnamed;

import android.widget.EditText;

import com.pelnorex.thinkride.base.IPageActionListener;

/**
 * What the password login page asks its host for: binding the account field, the checks on the
 * input, the texts to show, and the login itself (showMessage with account and password).
 */
public interface InputPageListener extends IPageActionListener {
    void bindInput(EditText view);

    boolean isSameValue(String v1, String v2);

    boolean isEditable();

    String getTitle();

    boolean isVisible();

    boolean isValidInput(String value);

    void showMessage(String v1, String v2);
}
