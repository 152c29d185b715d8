/*
 * Builds a signed request URL for the service behind this client. It decrypts the Base64 text held
 * in b into the static prefix a, doing so once. It then appends the given path, a fixed "250/"
 * segment, the app id, a timestamp in seconds, and a signature made by e_2.a from the app id, time
 * and secret, ending with an skey query. a(byte[], String) is separate: it turns a string key into
 * bytes through c_2.a and passes them with the data to mshield's d_2.a. Failures inside try blocks
 * go to d_2.a and are not rethrown.
 */
package com.baidu.xclient.gdid.b;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.baidu.mshield.b.f.e_2;
import com.baidu.xclient.gdid.c_2;
import com.baidu.xclient.gdid.e.d_2;
import com.baidu.xclient.gdid.g_2;

public class b_2 {

    /**
     * Encrypted Base64 text that b() decodes and decrypts into the static field a.
     */
    public String b = g_2.a;


    /**
     * Shared by all instances, so the prefix survives even though the factory builds a new object
     * on every call.
     */
    public static String a;

    public b_2(Context context) {

    }

    /**
     * Returns a fresh instance on every call; the constructor ignores the context.
     */
    public synchronized static b_2 a(Context context) {
        return new b_2(context);
    }

    /**
     * Lazily decrypts the prefix; if decryption failed, a stays unset and each later call retries.
     */
    public final String a() {
        if (TextUtils.isEmpty(a)) {
            b();
        }
        return a;
    }

    /**
     * Returns "" when either credential is empty; for path "p/" the result is prefix +
     * "p/250/<appId>/<time>/<signature>?skey=<skey>".
     */
    public String a(String url, String skey) {
        final String appId = c_2.c;
        final String appSecret = c_2.d;
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appSecret)) {
            return "";
        }
        // The same value goes into the signature and into the path, so the two always match.
        final long time = System.currentTimeMillis() / 1000;
        final StringBuilder sb = new StringBuilder();
        String signature = "";
        try {
            signature = a(appId, appSecret, time);
        } catch (Throwable e) {
            d_2.a(e);
        }
        sb.append(a()).append(url).append("250/").append(appId).append("/").append(time).append("/")
            .append(signature).append("?skey=").append(skey);
        return sb.toString();
    }

    /**
     * Joins the parts with no separator, e.g. appId "A1", time 100, secret "s" give "A1100s"; any
     * Throwable yields "".
     */
    public String a(String appId, String secret, long time) {
        try {
            final StringBuilder sb = new StringBuilder();
            sb.append(appId).append(time).append(secret);
            return e_2.a(sb.toString());
        } catch (Throwable e) {
            d_2.a(e);
            return "";
        }
    }

    /**
     * A null key or a failed derivation leaves keyBytes null, and that null is still passed on.
     */
    public byte[] a(byte[] data, String key) {
        byte[] keyBytes = null;
        try {
            keyBytes = com.baidu.mshield.b.a.c_2.a(key.getBytes("utf-8"));
        } catch (Throwable e) {
            d_2.a(e);
        }
        final byte[] result = com.baidu.mshield.b.f.d_2.a(keyBytes, data);
        return result;
    }

    /**
     * Base64-decodes and decrypts the stored prefix
     */
    public final void b() {
        try {
            final byte[] base64Decode = Base64.decode(this.b, Base64.DEFAULT);
            final byte[] decrypted = com.baidu.mshield.b.f.d_2.b(base64Decode, com.baidu.mshield.b.f.a_2.a(16));
            final String text = new String(decrypted);
            // Only reached after decryption succeeds, so a failure leaves the previous value in
            // place.
            a = text;
        } catch (Throwable e) {
            d_2.a(e);
        }
    }

}
