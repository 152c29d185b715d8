/*
 * Shows a toast for a numeric server result code, using a string resource for each known code and
 * the server's own message for any other.
 */
package unnamed;

import android.content.Context;

import cn.cytefen.toast.Toasty;

import com.cytefen.thinkride.R;

public class ErrorToast {

    public static void showErrorToast(Context context, int errorCode, String msg) {
        // Code 200 yields the captcha-sent notice rather than an error; 30005 and 30009 share the
        // too-frequent text, and 30401 and 30402 share the captcha-error text.
        switch (errorCode) {
            case 200: {
                Toasty.show(context, R.string.captcha_sent);
                break;
            }
            case 30002: {
                Toasty.show(context, R.string.registered);
                break;
            }
            case 30003: {
                Toasty.show(context, R.string.forbidden);
                break;
            }
            case 30004: {
                Toasty.show(context, R.string.not_valid_mobile);
                break;
            }
            case 30006: {
                Toasty.show(context, R.string.mobilestop);
                break;
            }
            case 30008: {
                Toasty.show(context, R.string.logout_error);
                break;
            }
            case 30009:
            case 30005: {
                Toasty.show(context, R.string.sms_send_frequent);
                break;
            }
            case 30401:
            case 30402: {
                Toasty.show(context, R.string.captcha_error);
                break;
            }
            default: {
                // Any unlisted code shows msg exactly as the caller passed it.
                Toasty.show(context, msg);
                break;
            }
        }
    }

}
