/*
 * Holds the process-wide scene list in static fields and announces changes through EventBus with
 * LedEvent 462. setSceneList replaces the list; when a scene id was recorded for key removal, it
 * compares the current device's button configuration against that scene and then clears the id.
 * updateSceneList edits the same list in place, so a mutable list must have been stored first.
 */
package com.lorrilin.flexiblescreen.ui.scene;

import com.pelnorex.thinkride.util.LogWrapper;
import com.google.gson.Gson;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.data.db.IDbSqDevice;
import com.lorrilin.flexiblescreen.constant.LedEvent;
import com.lorrilin.flexiblescreen.manager.LedReceiveManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SceneManager {
    /**
     * A value above 0 means a comparison is pending; if there is no current device, it stays
     * pending for the next setSceneList.
     */
    public static int removeKeySceneId = 0;
    public static List<SceneData> sceneList;

    /**
     * Drops lane scenes (type 2); sceneList must already be set.
     */
    public static List<SceneData> getSceneSwitchList() {
        List<SceneData> arrayList = new ArrayList<>();
        for (SceneData next : sceneList) {
            if (next.getType() != 2) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }

    /**
     * Returns the id of the first type-1 scene, or -1 when there is none or the list is empty or
     * unset.
     */
    public static int getTurnSceneId() {
        if (sceneList == null || sceneList.isEmpty()) {
            return -1;
        }
        for (SceneData next : sceneList) {
            if (next.getType() == 1) {
                return next.getId();
            }
        }
        return -1;
    }

    public static void setSceneList(List<SceneData> list) {
        sceneList = list;
        LogWrapper.e("SceneManager", "scenelist=====>>>" + new Gson().toJson(list));
        EventBus.getDefault().post(new LedEvent(462));
        if (removeKeySceneId > 0) {
            IDbSqDevice currentDbSqDevice = DataComponent.getIDevice().getCurrentDbSqDevice();
            if (currentDbSqDevice != null) {
                LedReceiveManager.compareButtonConfigurations(currentDbSqDevice.getDeviceMac(), removeKeySceneId);
                removeKeySceneId = 0;
            }
        }
    }

    /**
     * An entry with the same id is replaced in place without posting an event; an unknown id is
     * inserted at the front and posts LedEvent 462. Does nothing before setSceneList has run.
     */
    public static void updateSceneList(SceneData sceneData) {
        if (sceneList != null) {
            int i = 0;
            while (true) {
                if (i >= sceneList.size()) {
                    break;
                } else if (sceneList.get(i).getId() == sceneData.getId()) {
                    sceneList.set(i, sceneData);
                    return;
                } else {
                    i++;
                }
            }
            sceneList.add(0, sceneData);
            EventBus.getDefault().post(new LedEvent(462));
        }
    }

    public static List<SceneData> getSceneList() {
        return sceneList;
    }

    /**
     * Compares a scene code, such as one from SceneData.getScene, against TURN and LANE.
     */
    public static boolean isDefault(int i) {
        return i == 1 || i == SceneMode.LANE;
    }

    public static void recordRemoveKeySceneId(int i) {
        removeKeySceneId = i;
    }
}
