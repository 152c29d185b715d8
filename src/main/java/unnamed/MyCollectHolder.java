/*
 * Fixes ListResponseBean's element type to MyCollect and adds no members.
 */
package unnamed;

import com.cytefen.thinkride.ft.home.mine.collect.MyCollect;

public class MyCollectHolder extends ListResponseBean<MyCollect> {
}
