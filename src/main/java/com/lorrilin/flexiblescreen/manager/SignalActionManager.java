/*
 * Holds two shared static collections of SignalAction, a plain list and a concurrent map keyed by
 * KeyPosition, which callers read and change directly.
 */
package com.lorrilin.flexiblescreen.manager;

import com.lorrilin.flexiblescreen.entity.KeyPosition;
import com.lorrilin.flexiblescreen.entity.SignalAction;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * @Description:桌面动画，快捷指令工具
 */
public class SignalActionManager {
    public static List<SignalAction> useActions = new ArrayList<>();
    public static Map<KeyPosition, SignalAction> sceneActions = new ConcurrentHashMap<>();
}
