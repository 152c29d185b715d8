package com.pelnorex.thinkride.base;

/**
 * Name：IPageActionListener
 * 页面动作监听
 */

public interface IPageActionListener {
}
