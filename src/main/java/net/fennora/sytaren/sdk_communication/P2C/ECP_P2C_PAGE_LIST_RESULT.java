/*
 * Sends the list of app shortcuts as JSON for command 131872. Each entry carries page, sequence,
 * name, icon hash, install state, type and package size. The list is handed in at construction and
 * read only when preRequest builds the body, so changes made to it or to its Shortcut objects
 * before then are sent. Install states are small numbered codes plus three larger start codes, and
 * formatStatus turns them into short labels for logging. Page types are single-bit flags.
 */
package net.fennora.sytaren.sdk_communication.P2C;

import android.content.Context;

import java.util.List;
import java.util.Locale;

import net.fennora.sytaren.sdk_communication.SendCmdProcessor;
import net.fennora.sytaren.utils.L;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ECP_P2C_PAGE_LIST_RESULT extends SendCmdProcessor {
    public static final String TAG = "ECP_P2C_PAGE_LIST_RESULT";
    /** 默认 **/
    public static final int ECP_PAGE_INSTALL_STATE_DEFAULT = 0;
    /** 应用未安装 **/
    public static final int ECP_PAGE_INSTALL_STATE_UNINSTALLED = 1;
    /** 安装中 **/
    public static final int ECP_PAGE_INSTALL_STATE_INSTALLING = 2;
    /** 应用安装 **/
    public static final int ECP_PAGE_INSTALL_STATE_INSTALLED = 3;
    /** 安装失败 **/
    public static final int ECP_PAGE_INSTALL_STATE_INSTALL_FAIL = 4;
    /** 应用更新 **/
    public static final int ECP_PAGE_INSTALL_STATE_CAN_UPDATE = 5;
    /** 应用更新 中 **/
    public static final int ECP_PAGE_INSTALL_STATE_UPDATING = 6;
    /** 应用更新 失败 **/
    public static final int ECP_PAGE_INSTALL_STATE_UPDATE_FAIL = 7;
    /** 应用卸载 **/
    public static final int ECP_PAGE_INSTALL_STATE_UNINSTALLING = 8;
    /** 应用卸载失败 **/
    public static final int ECP_PAGE_INSTALL_STATE_UNINSTALLING_FAIL = 9;
    /** 应用下载中 **/
    public static final int ECP_PAGE_INSTALL_STATE_DOWNLOADING = 10;
    /** 本地未安装 **/
    public static final int ECP_PAGE_INSTALL_STATE_LOCAL_UNINSTALLED = 11;
    /** 等待安装 **/
    public static final int ECP_PAGE_INSTALL_STATE_TO_BE_INSTALLED = 12;
    /** 手机内存空间不足 **/
    public static final int ECP_PAGE_INSTALL_STATE_PHONE_NO_ENOUGH_SPACE = 13;
    /** 下载完成 **/
    public static final int ECP_PAGE_INSTALL_STATE_DOWNLOADED = 14;
    /** 正在启动应用 **/
    public static final int ECP_PAGE_INSTALL_STATE_PAGE_STARTING = 8192;
    /** 应用正在运行 **/
    public static final int ECP_PAGE_INSTALL_STATE_PAGE_STARTED = 0x4000;
    /** 应用等待启动 **/
    public static final int ECP_PAGE_INSTALL_STATE_PAGE_NOT_STARTED = 0x1000;

    /**
     * Maps an install state code to a label. A code with no case falls back to "DEFAULT", the same
     * label as 0. For example, 15, or 0x2000|0x4000 = 24576, both print "DEFAULT".
     */
    public static String formatStatus(int status) {
        switch (status) {
            case ECP_PAGE_INSTALL_STATE_DEFAULT:
                return "DEFAULT";
            case ECP_PAGE_INSTALL_STATE_UNINSTALLED:
                return "UNINSTALLED";
            case ECP_PAGE_INSTALL_STATE_INSTALLING:
                return "INSTALLING";
            case ECP_PAGE_INSTALL_STATE_INSTALLED:
                return "INSTALLED";
            case ECP_PAGE_INSTALL_STATE_INSTALL_FAIL:
                return "INSTALL_FAIL";
            case ECP_PAGE_INSTALL_STATE_CAN_UPDATE:
                return "CAN_UPDATE";
            case ECP_PAGE_INSTALL_STATE_UPDATING:
                return "UPDATING";
            case ECP_PAGE_INSTALL_STATE_UPDATE_FAIL:
                return "UPDATE_FAIL";
            case ECP_PAGE_INSTALL_STATE_UNINSTALLING:
                return "UNINSTALLING";
            case ECP_PAGE_INSTALL_STATE_UNINSTALLING_FAIL:
                return "UNINSTALLING_FAIL";
            case ECP_PAGE_INSTALL_STATE_DOWNLOADING:
                return "DOWNLOADING";
            case ECP_PAGE_INSTALL_STATE_LOCAL_UNINSTALLED:
                return "LOCAL_UNINSTALLED";
            case ECP_PAGE_INSTALL_STATE_TO_BE_INSTALLED:
                return "TO_BE_INSTALLED";
            case ECP_PAGE_INSTALL_STATE_PHONE_NO_ENOUGH_SPACE:
                return "NO_ENOUGH_SPACE";
            case ECP_PAGE_INSTALL_STATE_DOWNLOADED:
                return "DOWNLOADED";
            case ECP_PAGE_INSTALL_STATE_PAGE_STARTING:
                return "STARTING";
            case ECP_PAGE_INSTALL_STATE_PAGE_STARTED:
                return "STARTED";
            case ECP_PAGE_INSTALL_STATE_PAGE_NOT_STARTED:
                return "NOT_STARTED";
        }
        return "DEFAULT";
    }

    /** 默认 **/
    public static final int ECP_PAGE_TYPE_DEFAULT = 0;
    /** 音乐 **/
    public static final int ECP_PAGE_TYPE_MUSIC = 0x00000001;
    /** 视频 **/
    public static final int ECP_PAGE_TYPE_VIDEO = 0x00000002;
    /** 工具 **/
    public static final int ECP_PAGE_TYPE_TOOL = 0x00000004;
    /** 导航 **/
    public static final int ECP_PAGE_TYPE_NAVI = 0x00000008;
    /** 新闻 **/
    public static final int ECP_PAGE_TYPE_NEWS = 0x00000010;
    /** 游戏 **/
    public static final int ECP_PAGE_TYPE_GAME = 0x00000020;
    /** Experience **/
    public static final int ECP_PAGE_TYPE_EXPERIENCE = 0x00000040;
    /** 推荐 **/
    public static final int ECP_PAGE_TYPE_RECOMMEND = 0x00000080;
    /** 车机SDK端APP **/
    public static final int ECP_PAGE_TYPE_NATIVE_APP = 0x00000200;
    public static final int ECP_PAGE_TYPE_PARALLEL_WORLD_APP = 0x00000400;
    /** 投屏第三方app **/
    public static final int ECP_PAGE_TYPE_MIRROR_THIRD_APP = 0x00000800;
    /** 预安装应用 **/
    public static final int ECP_PAGE_TYPE_PRE_INSTALL = 0x00001000;
    /** 内网360应用 **/
    public static final int ECP_PAGE_TYPE_360_DOWNLOAD = 0x00002000;
    /** 本地下载应用 **/
    public static final int ECP_PAGE_TYPE_LOCAL_DOWNLOAD = 0x00004000;
    /**
     * ROM takes bit 0x100, filling the gap between RECOMMEND (0x80) and NATIVE_APP (0x200). Every
     * non-default page type is therefore a distinct single bit from 0x1 to 0x4000.
     */
    public static final int ECP_PAGE_TYPE_ROM = 0x00000100;

    public static final int CMD = 131872;


    /**
     * Keeps the caller's list itself rather than a copy. preRequest iterates it with for-each, so
     * it must not be null by the time the body is built.
     */
    public ECP_P2C_PAGE_LIST_RESULT(final Context context, List<Shortcut> shortcuts) {
        super(context);
        this.shortcuts = shortcuts;
    }

    @Override
    protected int preRequest() {
        JSONObject object = new JSONObject();
        try {
            JSONArray list = new JSONArray();
            // Entries whose convertJson returns null are left out. cnt is taken from
            // list.length(), so it matches the array actually sent: for example, 5 shortcuts with
            // one failure give cnt 4.
            for (Shortcut shortcut : shortcuts) {
                JSONObject json = shortcut.convertJson();
                if (json != null)
                    list.put(json);
            }
            object.put("cnt", list.length());
            object.put("list", list);
            L.d_tolong(TAG, "requestBody: " + object);
        } catch (JSONException e) {
            L.e(TAG, e);
        }
        // The bytes use the platform default charset, which decides how non-ASCII shortcut names
        // are encoded.
        mCmdBaseReq.setByteData(object.toString().getBytes());
        return 0;
    }

    @Override
    public int getCMD() {
        return CMD;
    }

    /**
     * Plain holder filled through setters. Its fields and convertJson are package-private, so only
     * code in this package reads them directly.
     */
    public static class Shortcut {

        String icon_md5;
        int page;
        /**
         * If setSequence is never called, sequence stays Integer.MAX_VALUE (2147483647).
         * installState starts at 0, which formatStatus labels "DEFAULT".
         */
        int sequence = Integer.MAX_VALUE;
        int type;
        String name;
        int packageSize;
        int installState = 0;

        /**
         * Returns null instead of throwing when a put fails, which lets preRequest skip the entry.
         * A null name or icon_md5 is passed to put, which removes that key, so such a shortcut is
         * sent without it.
         */
        JSONObject convertJson() {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("page", page);
                jsonObject.put("sequence", sequence);
                jsonObject.put("name", name);
                jsonObject.put("icon_md5", icon_md5);
                jsonObject.put("installState", installState);
                jsonObject.put("type", type);
                jsonObject.put("packageSize", packageSize);
                return jsonObject;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }

        public int getType() {
            return type;
        }

        @Override
        public String toString() {
            // Pads page to width 6 and sequence to width 10 through %s, prints type as uppercase
            // hex in width 4, and appends "M" to packageSize. For example, type 0x200 prints "
            // 200" and packageSize 35 prints "  35M".
            return String.format(Locale.getDefault(), "{%6s, %s, %20s(%6d), %4X, %4sM, %10s, %s}", page, icon_md5, formatStatus(installState), installState
                    , type, packageSize, sequence, name);
        }

        public void setIcon_md5(String icon_md5) {
            this.icon_md5 = icon_md5;
        }

        public void setInstallState(int installState) {
            this.installState = installState;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPackageSize(int packageSize) {
            this.packageSize = packageSize;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setSequence(int sequence) {
            this.sequence = sequence;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Final and set only in the constructor, but the list's contents stay mutable until preRequest
     * reads them.
     */
    private final List<Shortcut> shortcuts;
}
