package com.business.imp;

/**
 * Differences between builds of the SDK, handed to ThinkRideApp.initialize.
 */
public interface IDiffBusiness {
}
