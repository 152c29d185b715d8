/*
 * Describes one navigation projection style, with a label, a preview drawable and a style type,
 * and builds the list of five styles for a navigation mode. Labels come from SQNavigationManage's
 * page action, so building the list needs that action to be available.
 */
package unnamed;

import com.lorrilin.map.common.SQNavigationManage;
import com.cytefen.thinkride.R;

import java.util.ArrayList;
import java.util.List;

public class NaviProjectionItem {
    /**
     * Label read from the navigation string resources.
     */
    public String name;
    /**
     * Drawable resource id of the preview image for this style.
     */
    public int resId;
    /**
     * Style number from 1 to 5, assigned by position in buildItems.
     */
    public int type;

    public NaviProjectionItem(String name, int resId, int type) {
        this.name = name;
        this.resId = resId;
        this.type = type;
    }

    public static List<NaviProjectionItem> buildItems(int naviMode) {
        int standardResId;
        int simpleResId;
        int bigLaneResId;
        int bigPointerResId;
        int simplestResId;
        // Modes 3 and 4 use the vertical preview set, modes 1 and 2 the pingpong set, and any
        // other mode (0 or negative included) the default set.
        switch (naviMode) {
            case 3:
            case 4:
                standardResId = R.drawable.img_navi_show_vertical_standard;
                simpleResId = R.drawable.img_navi_show_vertical_simple;
                bigLaneResId = R.drawable.img_navi_show_vertical_large_lane;
                bigPointerResId = R.drawable.img_navi_show_vertical_large_pointer;
                simplestResId = R.drawable.img_navi_show_vertical_simplest;
                break;
            case 1:
            case 2:
                standardResId = R.drawable.img_navi_show_pingpong_standard;
                simpleResId = R.drawable.img_navi_show_pingpong_simple;
                bigLaneResId = R.drawable.img_navi_show_pingpong_large_lane;
                bigPointerResId = R.drawable.img_navi_show_pingpong_large_pointer;
                simplestResId = R.drawable.img_navi_show_pingpong_simplest;
                break;
            default:
                standardResId = R.drawable.img_navi_show_standard;
                simpleResId = R.drawable.img_navi_show_simple;
                bigLaneResId = R.drawable.img_navi_show_large_lane;
                bigPointerResId = R.drawable.img_navi_show_large_pointer;
                simplestResId = R.drawable.img_navi_show_simplest;
                break;
        }

        // The order is fixed and the type equals the position plus one; e.g. naviMode 2 puts a
        // standard label, the pingpong standard drawable and type 1 first, and the simplest style
        // with type 5 last.
        List<NaviProjectionItem> items = new ArrayList<>();
        items.add(new NaviProjectionItem(getNaviString(R.string.navi_show_standard), standardResId, 1));
        items.add(new NaviProjectionItem(getNaviString(R.string.navi_show_simple), simpleResId, 2));
        items.add(new NaviProjectionItem(getNaviString(R.string.navi_show_large_lane), bigLaneResId, 3));
        items.add(new NaviProjectionItem(getNaviString(R.string.navi_show_large_pointer), bigPointerResId, 4));
        items.add(new NaviProjectionItem(getNaviString(R.string.navi_show_simplest), simplestResId, 5));
        return items;
    }

    public static String getNaviString(int id) {
        // The string is resolved through the page action's getString, not through the app's
        // Context.
        return SQNavigationManage.getPageAction().getString(id);
    }

    @Override
    public String toString() {
        return "NaviProjectionItem{" +
                "name='" + name + '\'' +
                ", resId=" + resId +
                ", type=" + type +
                '}';
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }

    public int getType() {
        return type;
    }
}
