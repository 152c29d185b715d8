/*
 * Background worker that turns queued AMap navigation updates into icon-type and distance messages
 * while navigation runs. Producers call addTask; run loads icon samples from the local database,
 * then drains the queue until release is called, the samples are missing or navigation ends. Each
 * update's icon bitmap is hashed and compared with the samples: a close match sends the sample's
 * type, and otherwise the SDK type plus the encoded bitmap is sent and the bitmap goes to
 * SaveBitmapThread. Each sent update is also passed to NavSignalManager.
 */
package com.lorrilin.map.gaode.naviicon;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.amap.api.navi.model.AMapExitDirectionInfo;
import com.amap.api.navi.model.NaviInfo;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.entity.NaviIconSample;
import com.lorrilin.map.common.SQNavigationManage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckIconThread extends Thread {
    private static final String TAG = "CheckIconThread";

    /**
     * Updates are keyed by the string form of their long key. millions keeps the keys in arrival
     * order, and its monitor guards both collections.
     */
    private Map<String, NaviInfo> task;
    private List<NaviIconSample> samples;
    private List<Long> millions;

    private String lastHash; //上次识别的bitmap哈希，判重用

    private volatile boolean normal; //是否可以继续跑的标志

    private int lastIconType;//上次识别的导航图标
    private String lastIconBitmap;//上次未识别的bitmap

    public CheckIconThread() {
        task = new HashMap<>();
        samples = null;
        millions = new ArrayList<>();
        lastHash = null;
        normal = true;
    }

    @Override
    public void run() {
        // The samples load on this worker thread, before any update is taken.
        initIconSamples();
        startParseNaviInfo();
        LogWrapper.e("导航icon","结束");
    }

    private boolean isSamplesEnable() {
        if (samples == null) {
            LogWrapper.e("导航icon","基础条件不满足，无法进行识别");
            return false;
        }
        if (samples.size() == 0) {
            LogWrapper.e("导航icon","基础条件不满足，无法进行识别");
            return false;
        }
        return true;
    }

    /**
     * A repeated key overwrites the earlier update. Its second queued copy later finds no entry
     * and is skipped.
     */
    public void addTask(NaviInfo info,long million) {
        synchronized (millions) {
            millions.add(million);
            task.put(String.valueOf(million),info);
        }
    }

    private void initIconSamples() {
        samples = SQNavigationManage.getPageAction().getDaoSession().getNaviIconSampleDao().queryBuilder().build().list();
    }

    private boolean isInNaving() {
        return SQNavigationManage.getPageAction().isInNaving();
    }

    private void startParseNaviInfo() {
        // An empty queue is polled every 10 ms.
        while (normal && isSamplesEnable() && isInNaving()) {
            if (task.size() == 0) {
                try {
                    sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                continue;
            }
            if (normal && isInNaving()) {
                long million = getFirstMillion();
                NaviInfo naviInfo = getNaviInfo(million);
                if (million == 0 || naviInfo == null) {
                    LogWrapper.e("导航icon","未获取到图标");
                    continue;
                }
                parseNaviInfo(naviInfo,million);
            } else {
                break;
            }
        }
        LogWrapper.e("导航icon","已跳出循环");
    }

    private void parseNaviInfo(NaviInfo naviInfo,long million) {
        String nextRoadName = naviInfo.getNextRoadName();
        AMapExitDirectionInfo exitDirectionInfo = naviInfo.getExitDirectionInfo();
        // Exit info replaces the next road name: name X with direction Y gives "[X]Y", using only
        // the first elements. An empty result keeps the road name.
        if (exitDirectionInfo != null) {
            StringBuilder exitDesc = new StringBuilder();
            String[] exitName = exitDirectionInfo.getExitNameInfo();
            if (exitName != null && exitName.length > 0) {
                exitDesc.append("[").append(exitName[0]).append("]");
            }
            String[] exitDirectionInfos = exitDirectionInfo.getDirectionInfo();
            if (exitDirectionInfos != null && exitDirectionInfos.length > 0) {
                exitDesc.append(exitDirectionInfos[0]);
            }
            String exitStr = exitDesc.toString();
            nextRoadName = TextUtils.isEmpty(exitStr) ? nextRoadName : exitStr;
        }

        int iconType = naviInfo.getIconType();//图标
        int stepLeftDistance = naviInfo.getCurStepRetainDistance();//当前step剩余距离
        int allLeftDistance = naviInfo.getPathRetainDistance();//全道路剩余距离
        int allLeftMillions = naviInfo.getPathRetainTime();//全道路剩余时间
        Bitmap iconBitmap = naviInfo.getIconBitmap();

        // With no bitmap there is nothing to match: SDK types 65 and 66 become 4 and 5. lastHash
        // is cleared so the next bitmap is matched even if it repeats an earlier one.
        if (iconBitmap == null) {
            lastHash = null;
            iconType = transIconType(iconType);
            SQNavigationManage.getPageAction().sendNaviInfo(million,iconType,null,nextRoadName,stepLeftDistance,allLeftDistance,allLeftMillions);
            freshLastInfo(iconType,null);
            NavSignalManager.handleSignalAction(iconType,stepLeftDistance);
            return;
        }

        String iconEncoded = SQNavigationManage.getPageAction().translateBitmapToEncodedString(naviInfo.getIconBitmap(), 228);
        String iconHash = SQNavigationManage.getPageAction().getBitmapHash(iconBitmap);
        // The same bitmap as last time skips matching. If it was unmatched (lastIconType -1) the
        // SDK type is sent, and otherwise the earlier matched type; both are sent with the encoded
        // bitmap.
        if (iconHash.equals(lastHash)) {
            if (lastIconType == -1) {
                SQNavigationManage.getPageAction().sendNaviInfo(million,iconType,iconEncoded,nextRoadName,stepLeftDistance,allLeftDistance,allLeftMillions);
                NavSignalManager.handleSignalAction(iconType,stepLeftDistance);
            } else {
                SQNavigationManage.getPageAction().sendNaviInfo(million,lastIconType,iconEncoded,nextRoadName,stepLeftDistance,allLeftDistance,allLeftMillions);
                NavSignalManager.handleSignalAction(lastIconType,stepLeftDistance);
            }
            return;
        }
        lastHash = iconHash;

        String type = "导航icon";
        LogWrapper.e(type,"识别：" + million);
        List<NaviIconSample> currentSamples = samples;
        int size = currentSamples == null ? 0 : currentSamples.size();
        double maxSimilarity = 0;
        int iconTypeSimilar = -1;
        // Keeps the best score and stops once it reaches 0.8. For example, scores of 0.5, 0.85 and
        // 0.9 stop at the second sample and take its type.
        for (int i = 0;i < size; i++) {
            double similarity = SQNavigationManage.getPageAction().calculateSimilarity(currentSamples.get(i).getHashCode(), iconHash);
            if (similarity > maxSimilarity) {
                iconTypeSimilar = currentSamples.get(i).getIconType();
                maxSimilarity = similarity;
            }
            if (maxSimilarity >= 0.8) {
                break;
            }
        }
        // Checked again because release or the end of navigation may happen during matching; in
        // that case nothing is sent.
        if (normal && isInNaving()) {
            if (maxSimilarity >= 0.8) { //匹配到相似图
                LogWrapper.d("匹配到图片" + million,"相似度" + maxSimilarity + "编号：" + iconTypeSimilar + "，耗时：" + (System.currentTimeMillis() - million));
                SQNavigationManage.getPageAction().sendNaviInfo(million,iconTypeSimilar,null,nextRoadName,stepLeftDistance,allLeftDistance,allLeftMillions);
                freshLastInfo(iconTypeSimilar,null);
                NavSignalManager.handleSignalAction(iconTypeSimilar,stepLeftDistance);
            } else {
                SQNavigationManage.getPageAction().sendNaviInfo(million,iconType,iconEncoded,nextRoadName,stepLeftDistance,allLeftDistance,allLeftMillions);
                lastIconType = iconTypeSimilar;
                NavSignalManager.handleSignalAction(iconType,stepLeftDistance);
                freshLastInfo(-1,iconEncoded);
                SaveBitmapThread saveBitmapThread = new SaveBitmapThread(iconBitmap,million,iconHash);
                saveBitmapThread.start();
                LogWrapper.d("匹配到图片" + million,"相似度不足，保存：" + maxSimilarity + "相似度最高图片：" + iconTypeSimilar);
            }
        }
    }

    /**
     * Removes and returns the oldest key; the caller treats 0 as no key.
     */
    private long getFirstMillion() {
        if (millions == null) {
            return 0;
        }
        synchronized (millions) {
            long millis = millions.get(0);
            millions.remove(0);
            return millis;
        }
    }

    /**
     * Removing the entry means each update is processed once.
     */
    private NaviInfo getNaviInfo(long million) {
        if (million == 0) {
            return null;
        }
        String key = String.valueOf(million);
        synchronized (millions) {
            NaviInfo info = task.get(key);
            task.remove(key);
            return info;
        }
    }

    private void freshLastInfo(int lastIconType,String lastIconBitmap) {
        this.lastIconType = lastIconType;
        this.lastIconBitmap = lastIconBitmap;
    }

    /**
     * Used only when an update has no bitmap; other types pass through unchanged.
     */
    private int transIconType(int type) {
        if (type == 65) {
            return 4;
        } else if (type == 66) {
            return 5;
        }
        return type;
    }

    /**
     * Clearing normal and samples ends the loop at its next check. A match already in progress
     * keeps its local sample list but sends nothing.
     */
    public void release() {
        this.normal = false;
        this.samples = null;
    }
}
