package com.pelnorex.thinkride.base;

/**
 * Name：IModuleAction
 */
public interface IModuleAction{
}
