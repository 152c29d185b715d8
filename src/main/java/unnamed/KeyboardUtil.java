/*
 * Forces an input-focus state onto a view by writing private framework fields through reflection.
 * It sets the input method manager's next served view and, for an Activity context, the
 * window-focus flag in the view root's attach info. A reflection failure in either step is printed
 * and ignored, so that step simply has no effect.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

public class KeyboardUtil {
    public static void forceFocus(View view) {
        Context context = view.getContext();
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            Class<?> inputMethodManagerClass = Class.forName("android.view.inputmethod.InputMethodManager");
            Field field = inputMethodManagerClass.getDeclaredField("mNextServedView");
            field.setAccessible(true);
            field.set(imm, view);
        } catch (NoSuchFieldException | IllegalAccessException | ClassNotFoundException e) {
            e.printStackTrace();
        }

        try {
            if (context instanceof Activity) {
                // The decor view's parent is the view root that holds mAttachInfo; a null parent
                // or a missing field lands in the catch.
                ViewParent viewParent = ((Activity)context).getWindow().getDecorView().getParent();
                Class<?> VRClz = viewParent.getClass();
                Field attachInfoField = VRClz.getDeclaredField("mAttachInfo");
                attachInfoField.setAccessible(true);
                Object attachInfo = attachInfoField.get(viewParent);

                Field hasWindowFocusField = attachInfo.getClass().getDeclaredField("mHasWindowFocus");
                hasWindowFocusField.setAccessible(true);
                hasWindowFocusField.set(attachInfo, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
