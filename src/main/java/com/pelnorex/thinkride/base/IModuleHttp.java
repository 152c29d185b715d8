/*
 * An empty interface that declares no methods or constants.
 */
package com.pelnorex.thinkride.base;

public interface IModuleHttp {
}
