package com.pelnorex.thinkride.base;

/**
 * Name：IModuleConstant
 */
public interface IModuleConstant{
}
