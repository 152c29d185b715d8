/*
 * Checks a signed license token against an RSA public key built into the class and records the
 * outcome in public fields that other code reads. verifyLicense builds the key, verifies the
 * token's signature, then sets valid from the package-name and expiry claims and stores the
 * feature list and bundle prefix. A passing result also switches on command sending in
 * CommandManager. An exception thrown inside the outer try block makes the result false.
 */
package com.ixvera.license;

import android.app.Application;

import com.ixvera.blesdk.profile.CommandManager;
import com.ixvera.blesdk.utils.LogUtils;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.Jws;
import io.jsonwebtoken.JwtParserBuilder;
import io.jsonwebtoken.Jwts;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class LicenseChecker {
    /**
     * Result of the latest verifyLicense call; it starts false, so nothing counts as licensed
     * until a check passes.
     */
    public boolean valid;
    public final static int NONE = 0x0;

    /**
     * Set from the "bnp" claim only when that claim is present, so a token without it keeps the
     * previous value.
     */
    public String bundlePrefix;
    /**
     * Raw list from the "fty" claim, untyped because it comes straight from the token payload; it
     * is kept unchanged when the claim is absent.
     */
    public ArrayList features;
    public ArrayList<Integer> allowedManufactureIds;
    public String bindToken;
    public List<Integer> remoteKeys;

    // Verifies the RSA-signed license token and reads its package, expiry, feature and bundle claims.
    public final boolean verifyLicense(Application application, String token) {
        try {


            JwtParserBuilder jwtBuilder = Jwts.parser();
            PublicKey publicKey = null;

            try {
                String publicKeyPEM = "-----BEGIN PUBLIC KEY-----\nMIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAyYaEeoSY7mWlEDffMFTT\nVNZX50n0t4iGl7JWPTMA+jIQPq+VBMzdu6QksoXYokS1QKsWBKVeHytoIhHWuCFg\nFUq6gCQU2vn1Jb24ZL3kBqnaFW2/NoZWiis7YkXRmR920KRpdnz+YT7gj61KJXma\nCRsI8D/GydY2PV/y1lQPPPbUHQjG4burPttyEFoMkCBeE+GHY3QrNtguQDsw/QAc\n/yMB8tFseSZvdEWLiTQPrb+9wjniKaeu8kbieyOjMR04fTNyFdYIWRT6h0HDCrYW\nk2DDU9erHYn0HY1NtU/9Ycpd+GstnzAVWHckuO9qOA4BJNtE6ZTss0sFq6JJUq1/\nVwIDAQAB\n-----END PUBLIC KEY-----\n";
                // Removing the PEM markers leaves only the Base64 body, which decodes to the X.509
                // encoded key bytes that X509EncodedKeySpec expects.
                publicKeyPEM = publicKeyPEM.replace("-----BEGIN PUBLIC KEY-----\n", "");
                publicKeyPEM = publicKeyPEM.replace("-----END PUBLIC KEY-----", "");

                byte[] encodedPublicKey = android.util.Base64.decode(publicKeyPEM, android.util.Base64.DEFAULT);
                X509EncodedKeySpec keySpec = new X509EncodedKeySpec(encodedPublicKey);
                KeyFactory keyFactory = KeyFactory.getInstance("RSA");
                publicKey = keyFactory.generatePublic(keySpec);

            } catch (Exception e) {
                e.printStackTrace();
            }


            // Throws when the token is malformed or its signature does not match the key, which
            // sends control to the outer catch and makes the result false.
            Jws<Claims> jws = jwtBuilder.verifyWith(publicKey).build().parseSignedClaims(token);
            LogUtils.d("b", jws.toString());

            Map claims = jws.getPayload();
            // A missing or empty package list makes the license apply to any app; otherwise the
            // running app's package name must be one of the listed entries.
            if (claims.containsKey("pkg")) {
                // A value that is not a list throws ClassCastException here, which also ends in an
                // invalid result.
                ArrayList pkgNames = (ArrayList) claims.get("pkg");
                if (pkgNames == null || pkgNames.isEmpty()) {
                    valid = true;
                } else {
                    valid = pkgNames.contains(application.getPackageName());
                }
            } else {
                valid = true;
            }

            if (claims.containsKey("exp")) {
                // The claim is read as text and parsed, and it is compared with the current time
                // in whole seconds; for example exp 1000 against a current time of 1001 seconds
                // marks the license invalid.
                long expire = Long.parseLong(claims.get("exp") + "");
                if (expire < System.currentTimeMillis() / 1000) {
                    valid = false;
                }
            }

            if (claims.containsKey("fty")) {
                features = (ArrayList) claims.get("fty");
            }

            if (claims.containsKey("bnp")) {
                bundlePrefix = (String) claims.get("bnp");
            }

            if (valid) {
                // Only a passing check sets this flag; a later failed check does not turn it back
                // off.
                CommandManager.sendEnabled = true;
            }

        } catch (Exception e) {
            valid = false;
            LogUtils.e("b", e.getMessage());
        }

        return valid;
    }
}
