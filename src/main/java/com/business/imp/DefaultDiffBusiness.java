package com.business.imp;

/**
 * The standard build, with no differences.
 */
public class DefaultDiffBusiness implements IDiffBusiness {
}
