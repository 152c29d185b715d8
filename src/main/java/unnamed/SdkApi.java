/*
 * Declares the SDK's entry points: attaching an activity, authentication, login by user name and
 * password or opening the start page with a token, starting and stopping its service, setting and
 * reading function options, logout and release.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.cytefen.thinkride.sdk.imp.SQAuthListener;
import com.cytefen.thinkride.sdk.imp.SQFunctionOptions;
import com.cytefen.thinkride.sdk.login.SQLoginListener;
import com.cytefen.thinkride.sdk.start.SQStartPageListener;

public interface SdkApi {

    void attachActivity(Activity activity);

    void setStartPageListener(SQStartPageListener l);

    void authenticate(Context context, SQAuthListener listener);

    boolean isStarted();

    void login(String userName, String psw, SQLoginListener l);

    void startPage(String userName, String token, SQStartPageListener l);

    void logout();

    void startService();

    void stopService();

    void setFunctionOptions(SQFunctionOptions fo);

    boolean isLogin();

    void release();

    SQFunctionOptions getFunctionOptions();
}
