package com.business;

/**
 * Holds the registered business implementation; null while none is registered.
 */
public class BusinessComponent {
    public static BusinessImp businessImp;

    public static BusinessImp getBusinessImp() {
        return businessImp;
    }
}
