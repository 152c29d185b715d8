/*
 * Answers, ends and places phone calls. On API 28 and up, answerOrEndCall uses TelecomManager
 * after checking ANSWER_PHONE_CALLS. Below 28 it reaches getITelephony by reflection. Any
 * exception falls back to an end-call key event sent through a shell command. callNumber places a
 * call with the first call-capable account through TelecomManager on API 28 and up, and otherwise
 * through an ACTION_CALL intent. getPhoneAccount picks an account by index after permission
 * checks.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;

import androidx.core.app.ActivityCompat;

import com.pelnorex.thinkride.util.LogWrapper;

import java.lang.reflect.Method;
import java.util.List;

public class TelephoneUtil {
    //answer 为 true 接听，为 false 挂断
    public static boolean answerOrEndCall(Context context, boolean answer) {
        // Starts true, so a successful answer, whose platform calls return no result, reports
        // true.
        boolean endCall = true;
        try {
            if (Build.VERSION.SDK_INT >= 28) {
                //api 28 之后使用 telecomManager 处理
                TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ANSWER_PHONE_CALLS) != PackageManager.PERMISSION_GRANTED) {
                    LogWrapper.e("TelephoneUtil", "没有授权 Manifest.permission.ANSWER_PHONE_CALLS ");

                    if(context instanceof Activity){
                        ((Activity) context).requestPermissions(new String[]{Manifest.permission.ANSWER_PHONE_CALLS},1);
                    }
                    // The request only prompts the user; this call returns false either way and
                    // does not answer or end the call.
                    return false;
                }
                if(answer){
                    telecomManager.acceptRingingCall();
                    LogWrapper.e("TelephoneUtil", "telecomManager.acceptRingingCall()");
                }else {
                    endCall = telecomManager.endCall();
                    LogWrapper.e("TelephoneUtil", "telecomManager.endCall()");
                }
            }else {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Service.TELEPHONY_SERVICE);
                Class clazz =  Class.forName(telephonyManager.getClass().getName());
                Method method = clazz.getDeclaredMethod("getITelephony");
                method.setAccessible(true);
                Telephony telephonyService = (Telephony) method.invoke(telephonyManager);
                if (telephonyService != null) {
                    //接听电话
                    if(answer){
                        // Both methods are looked up by name on the object returned by reflection,
                        // so a missing method ends up in the catch below.
                        telephonyService.getClass().getMethod("answerRingingCall").invoke(telephonyService);
                        LogWrapper.e("TelephoneUtil", " telephonyService.answerRingingCall()");
                    }else {
                        endCall = (Boolean) telephonyService.getClass().getMethod("endCall").invoke(telephonyService);
                        LogWrapper.e("TelephoneUtil", " telephonyService.endCall");
                    }
                }else {
                    // A null service reports false and does nothing.
                    endCall = false;
                }
            }
        } catch (Exception e) {
            //使用模拟事件的方法 结束通话 只有结束电话，没有接听功能
            LogWrapper.e("TelephoneUtil", "Exception   error: " + e.getMessage());
            // The fallback also runs when answering was asked, so a failed answer sends an
            // end-call key instead.
            endCall = endCallByKeyEvent();
            e.printStackTrace();
        }

        return endCall;
    }

    //模拟事件结束通话
    public static boolean endCallByKeyEvent() {
        try {
            // Returns true once the shell process starts; its exit status is not checked.
            Runtime.getRuntime().exec("input keyevent " + Integer.toString(KeyEvent.KEYCODE_ENDCALL));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    public static void placeCallWithAccount(Context context, String number, PhoneAccountHandle handle) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        // Without a handle, no account extra is added to the intent.
        if (handle != null) {
            intent.putExtra(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, handle);
        }
        intent.setData(Uri.parse("tel:" + number));
        // NEW_TASK is needed because context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static PhoneAccountHandle getDefaultPhoneAccount(Context context) {
        return getPhoneAccount(context, 0);
    }

    /**
     * sim is a zero-based index into the call-capable accounts. Null comes back if
     * READ_PHONE_STATE or CALL_PHONE is missing, no account exists, or the index is out of range.
     */
    public static PhoneAccountHandle getPhoneAccount(Context context, int sim) {
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            LogWrapper.e("TelephoneUtil", "没有授权 Manifest.permission.READ_PHONE_STATE ");
            return null;
        }

        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            LogWrapper.e("TelephoneUtil", "没有授权 Manifest.permission.CALL_PHONE ");
            return null;
        }

        TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
        List<PhoneAccountHandle> list = telecomManager.getCallCapablePhoneAccounts();
        if (list == null || list.size() == 0) {
            LogWrapper.e("TelephoneUtil", "当前设备没有手机卡:: ");
            return null;
        }

        LogWrapper.e("TelephoneUtil", "手机卡数量:: " + list.size());
        // For example, with two accounts only 0 and 1 are accepted, so sim 2 returns null.
        if (sim<0 || sim>list.size() - 1) {
            LogWrapper.e("TelephoneUtil", "超出电话卡数量范围:: " + sim);
            return null;
        }

        for (PhoneAccountHandle p : list) {
            LogWrapper.e("TelephoneUtil", "手机卡:: " + p);
        }

        PhoneAccountHandle handle = list.get(sim);
        LogWrapper.e("TelephoneUtil", "拨号卡--->>> " + handle);
        return handle;
    }

    public static boolean callNumber(Context context, String number) {
        boolean call = true;
        try {
            if (Build.VERSION.SDK_INT >= 28) {
                TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    LogWrapper.e("TelephoneUtil", "没有授权 Manifest.permission.CALL_PHONE ");
                    return false;
                }
                // When no account is found, placeCall receives null extras and the system chooses.
                PhoneAccountHandle handle = getDefaultPhoneAccount(context);
                if (handle != null) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, handle);
                    telecomManager.placeCall(Uri.parse("tel:" + number), bundle);
                } else {
                    telecomManager.placeCall(Uri.parse("tel:" + number), null);
                }
            } else {
                //api 28 以下使用传统方法
                placeCallWithAccount(context,number,getDefaultPhoneAccount(context));
            }

        } catch (Exception e) {
            LogWrapper.e("TelephoneUtil", "Exception   error: " + e.getMessage());
            call = false;
            e.printStackTrace();
        }
        return call;
    }
}
