/*
 * Builds the lists and labels for the key-binding settings of a flexible-screen device. Each
 * binding is a pair of an animation id and a signal: id 0 is the unused entry, id 1 carries a
 * fixed signal code, and id 2 carries an index into the current scene's data list.
 * getKeySettingSections assembles the full list with getSceneKeySettingSections supplying the
 * scene part, createKeySetting fills each item's icon and text through getKeyIcon and
 * getKeyString, and the pair version of getKeyString turns a stored pair back into its label.
 */
package com.lorrilin.flexiblescreen.manager;

import android.content.Context;
import android.util.Pair;

import com.lorrilin.flexiblescreen.R;
import com.lorrilin.flexiblescreen.entity.KeyPosition;
import com.lorrilin.flexiblescreen.entity.KeySetting;
import com.lorrilin.flexiblescreen.entity.KeySettingSection;
import com.lorrilin.flexiblescreen.entity.KeyType;
import com.lorrilin.flexiblescreen.ui.scene.SceneData;

import java.util.ArrayList;
import java.util.List;

/**
 * 按键资源管理器
 */
public class KeyResourceManager {

    /**
     * 按键状态处理
     *
     * @param anyFrameId 动画id.
     * @param signal     信号
     */
    public static KeySetting createKeySetting(Context context, int anyFrameId, int signal) {
        // Icon and label both come from the signal; a signal neither switch knows gets icon 0 but
        // the unused label, for example signal 6.
        int keyIcon = KeyResourceManager.getKeyIcon(signal);
        String keyString = KeyResourceManager.getKeyString(context, signal);
        return new KeySetting(anyFrameId, signal, keyIcon, keyString, false);
    }

    /**
     * Position values 0 to 3 pick the first to fourth cover in that order; any other value falls
     * back to the first.
     */
    public static int getKeyCover(KeyType keyType) {
        switch (keyType.getPosition()) {
            case 0:
                return R.drawable.flex_ic_key_position_1;
            case 1:
                return R.drawable.flex_ic_key_position_2;
            case 2:
                return R.drawable.flex_ic_key_position_3;
            case 3:
                return R.drawable.flex_ic_key_position_4;
        }
        return R.drawable.flex_ic_key_position_1;
    }

    /**
     * 对应信号的图标
     */
    public static int getKeyIcon(int signal) {
        // Known signals are 0, 2 to 5, 7 to 11, 1006 and 2000; any other, such as 1 or 6, yields
        // 0. Scene keys built in getSceneKeySettingSections also carry icon 0 and get their
        // picture through setActionImg instead.
        int iconResId = 0;
        switch (signal) {
            case 0:
                iconResId = R.drawable.flex_ic_key_action_unuse;
                break;
            case 1006:
                iconResId = R.drawable.flex_ic_key_action_speech;
                break;
            case 2000:
                iconResId = R.drawable.flex_ic_key_action_stop_anim;
                break;
            case 2:
                iconResId = R.drawable.flex_ic_key_action_turn_left;
                break;
            case 3:
                iconResId = R.drawable.flex_ic_key_action_turn_right;
                break;
            case 4:
                iconResId = R.drawable.flex_ic_key_action_double_flash;
                break;
            case 5:
                iconResId = R.drawable.flex_ic_key_action_adas;
                break;
            case 7:
                iconResId = R.drawable.flex_ic_key_action_nav_turn_left;
                break;
            case 8:
                iconResId = R.drawable.flex_ic_key_action_nav_turn_right;
                break;
            case 9:
                iconResId = R.drawable.flex_ic_key_action_nav_turn_u;
                break;
            case 10:
                iconResId = R.drawable.flex_ic_key_action_nav_slide_left;
                break;
            case 11:
                iconResId = R.drawable.flex_ic_key_action_nav_slide_right;
                break;
            default:
                iconResId = 0;
                break;

        }

        return iconResId;
    }

    /**
     * 按键位置图标
     */
    public static int getKeyPositionIcon(KeyType keyType) {

        // Each of the eight listed constants has its own icon; any other constant falls back to
        // the SHORT_1 icon.
        switch (keyType) {
            case SHORT_1:
                return R.drawable.flex_ic_key_pair_short_1;
            case SHORT_2:
                return R.drawable.flex_ic_key_pair_short_2;
            case SHORT_3:
                return R.drawable.flex_ic_key_pair_short_3;
            case SHORT_4:
                return R.drawable.flex_ic_key_pair_short_4;
            case LONG_1:
                return R.drawable.flex_ic_key_pair_long_1;
            case LONG_2:
                return R.drawable.flex_ic_key_pair_long_2;
            case LONG_3:
                return R.drawable.flex_ic_key_pair_long_3;
            case LONG_4:
                return R.drawable.flex_ic_key_pair_long_4;
        }
        return R.drawable.flex_ic_key_pair_short_1;
    }

    /**
     * 场景按键状态dataList
     */
    public static List<KeySettingSection> getKeySettingSections(Context context, SceneData sceneData) {
        // The result starts with the unused binding (id 0, signal 0) under an empty title and
        // description, then an entry with a null setting followed by the voice binding (id 1,
        // signal 1006) under the same title and description, then the scene part. A null-setting
        // entry opens each titled group; the first unused entry has none.
        List<KeySettingSection> sections = new ArrayList<>();
        sections.add(new KeySettingSection("", "", KeyResourceManager.createKeySetting(context, 0, 0)));
        sections.add(new KeySettingSection(context.getString(R.string.flex_key_action_speech), context.getString(R.string.flex_key_action_speech_describe), null));
        sections.add(new KeySettingSection(context.getString(R.string.flex_key_action_speech), context.getString(R.string.flex_key_action_speech_describe), KeyResourceManager.createKeySetting(context, 1, 1006)));
        sections.addAll(KeyResourceManager.getSceneKeySettingSections(context, sceneData));
        return sections;
    }

    /**
     * 设置的信号对应字符参数
     *
     * @param signal 信号.
     */
    public static String getKeyString(Context context, int signal) {
        // Unlike getKeyIcon, an unknown signal keeps this default and so returns the unused label.
        int strResId = R.string.flex_key_unuse;
        switch (signal) {
            case 0:
                strResId = R.string.flex_key_unuse;
                break;
            case 1006:
                strResId = R.string.flex_key_pair_wake_voice;
                break;
            case 2000:
                strResId = R.string.flex_key_action_stop_scene_anim;
                break;

            case 2:
                strResId = R.string.flex_key_pair_turn_left;
                break;

            case 3:
                strResId = R.string.flex_key_pair_turn_right;
                break;

            case 4:
                strResId = R.string.flex_key_pair_double_flash;
                break;

            case 5:
                strResId = R.string.flex_key_pair_adas_warn;
                break;

            case 7:
                strResId = R.string.flex_screen_signal_nav_left_turn;
                break;
            case 8:
                strResId = R.string.flex_screen_signal_nav_right_turn;
                break;
            case 9:
                strResId = R.string.flex_screen_signal_nav_u_turn;
                break;

            case 10:
                strResId = R.string.flex_screen_signal_nav_left_slide;
                break;
            case 11:
                strResId = R.string.flex_screen_signal_nav_right_slide;
                break;
        }
        return context.getString(strResId);
    }

    /**
     * 场景按键配置dataList
     */
    public static List<KeySettingSection> getSceneKeySettingSections(Context context, SceneData scene) {
        List<KeySettingSection> sections = new ArrayList<>();

        // Scene 1 gets a fixed group with id 1 and signals 2, 4, 3, 5 in that order, ignoring the
        // scene's own data, title and description.
        if (scene.getScene() == 1) {// 模型转向灯动画代码写死
            sections.add(new KeySettingSection(context.getString(R.string.flex_key_action_scene_model_turn), context.getString(R.string.flex_key_action_scene_model_turn_describe), null));
            sections.add(new KeySettingSection(context.getString(R.string.flex_key_action_scene_model_turn), context.getString(R.string.flex_key_action_scene_model_turn_describe), KeyResourceManager.createKeySetting(context, 1, 2)));
            sections.add(new KeySettingSection(context.getString(R.string.flex_key_action_scene_model_turn), context.getString(R.string.flex_key_action_scene_model_turn_describe), KeyResourceManager.createKeySetting(context, 1, 4)));
            sections.add(new KeySettingSection(context.getString(R.string.flex_key_action_scene_model_turn), context.getString(R.string.flex_key_action_scene_model_turn_describe), KeyResourceManager.createKeySetting(context, 1, 3)));
            sections.add(new KeySettingSection(context.getString(R.string.flex_key_action_scene_model_turn), context.getString(R.string.flex_key_action_scene_model_turn_describe), KeyResourceManager.createKeySetting(context, 1, 5)));
        } else {
            // Other scenes get one null-setting entry carrying the scene's title and description,
            // then one item per KeyPosition; an empty data list leaves just that first entry.
            sections.add(new KeySettingSection(scene.getTitle(), scene.getDescribe(), null));
            List<KeyPosition> keyList = scene.getDatas();
            for (int i = 0; i < keyList.size(); i++) {
                KeyPosition keySetting = keyList.get(i);
                // Id 2 with the list index as signal ties this item to its KeyPosition: for the
                // third position the pair is (2, 2), which the pair version of getKeyString
                // resolves through getDatas().get(2).
                KeySetting keySet = new KeySetting(2, i, 0, keySetting.getName(), false);
                keySet.setActionImg(keySetting.getImg());
                sections.add(new KeySettingSection(scene.getTitle(), scene.getDescribe(), keySet));
            }
        }
        return sections;
    }

    /**
     * 设置的信号对应字符参数
     *
     * @param keyParam 动画id与信号.
     */
    public static String getKeyString(Context context, SceneData keyGroup, Pair<Integer, Integer> keyParam) {
        // This default stays whenever no case below sets another, which covers id 0, any id other
        // than 1 or 2, and unknown signals.
        int strResId = R.string.flex_key_unuse;
        int anyFrameId = keyParam.first;
        int signal = keyParam.second;

        if (anyFrameId != 0) {
            // For id 1 the mapping matches the single-signal getKeyString case for case.
            if (anyFrameId == 1) {
                switch (signal) {
                    case 0:
                        strResId = R.string.flex_key_unuse;
                        break;
                    case 1006:
                        strResId = R.string.flex_key_pair_wake_voice;
                        break;
                    case 2000:
                        strResId = R.string.flex_key_action_stop_scene_anim;
                        break;

                    case 2:
                        strResId = R.string.flex_key_pair_turn_left;
                        break;

                    case 3:
                        strResId = R.string.flex_key_pair_turn_right;
                        break;

                    case 4:
                        strResId = R.string.flex_key_pair_double_flash;
                        break;

                    case 5:
                        strResId = R.string.flex_key_pair_adas_warn;
                        break;

                    case 7:
                        strResId = R.string.flex_screen_signal_nav_left_turn;
                        break;
                    case 8:
                        strResId = R.string.flex_screen_signal_nav_right_turn;
                        break;
                    case 9:
                        strResId = R.string.flex_screen_signal_nav_u_turn;
                        break;

                    case 10:
                        strResId = R.string.flex_screen_signal_nav_left_slide;
                        break;
                    case 11:
                        strResId = R.string.flex_screen_signal_nav_right_slide;
                        break;
                }

            } else if (anyFrameId == 2) {
                // For id 2 the codes 1006 and 2000 are checked before the data list, so a scene
                // index equal to either reads as those fixed labels.
                switch (signal) {
                    case 1006:
                        strResId = R.string.flex_key_pair_wake_voice;
                        break;
                    case 2000:
                        strResId = R.string.flex_key_action_stop_scene_anim;
                        break;
                    default:
                        // 场景按键取场景数据中的名称
                        try {
                            // Any exception in the lookup, such as an index past the end of the
                            // data list, is swallowed and the break leads to the unused label;
                            // with two scene entries, signal 3 throws and returns that label.
                            return keyGroup.getDatas().get(signal).getName();
                        } catch (Exception e) {

                        }
                        break;
                }

            }

        }
        return context.getString(strResId);
    }
}
