/*
 * Holds one shared LicenseChecker so every caller reads the same license state.
 */
package com.ixvera.license;

public abstract class LicenseHolder {
    public static final LicenseChecker checker = new LicenseChecker();
}
