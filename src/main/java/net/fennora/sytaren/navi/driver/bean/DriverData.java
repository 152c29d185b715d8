/*
 * Keeps the navigation pages' shared state in memory: one reference per page data object, the
 * current order id, a class name string, and a stack of page codes that records where each jump
 * came from. A caller pushes an origin with setFrom, reads it with getFromNoPop while it must
 * stay, and removes it with popFrom when leaving. Both readers return -1 on an empty stack. Every
 * other member holds a single reference, so a page sees whatever object another page stored last,
 * or null if none was stored.
 */
package net.fennora.sytaren.navi.driver.bean;

import java.util.Stack;

import net.fennora.sytaren.amap3d.database.model.FootMarkModel;

/**
 * 将各页面状态进行内存存储
 */

public class DriverData {
    /**
     * Stays -1 until setOrderId is called.
     */
    private int orderId = -1;
    /**
     * 从哪个页面跳转
     */
    private Stack<Integer> fromStack = new Stack<>();
    /**
     * 路线选择的数据
     */
    private RouteSelectDriverData routeSelectDriverData;
    /**
     * 点击地图选点所需数据
     */
    private ClickSelectDriverData clickSelectDriverData;
    /**
     * 搜索到的结果数据
     */
    private SearchResultDriverData searchResultDriverData;

    /**
     * 当前Class
     */
    private String classFrom;
    /**
     * 常用地点数据源
     */
    private CommonDestinationDriverData commonDestinationDriverData;

    /**
     * 附近推荐数据源
     */
    private NearbyDriverData nearbyDriverData;
    /**
     * 存放进入足迹详情页面所用的数据
     */
    private FootMarkModel footMarkModel;

    /**
     * 导航需要存储的数据
     */
    private NavigationDriverData navigationDriverData;

    /**
     * 对讲数据
     */
    private TalkBackData talkBackData;

    /**
     * Reads the top of fromStack without removing it, taking the last element because a Stack's
     * top is the end of its vector. An empty stack gives -1 instead of the EmptyStackException
     * that peek would throw. Example: after setFrom(3) and setFrom(7) this returns 7 and both
     * entries stay.
     */
    public int getFromNoPop() {
        int from = -1;
        if (!fromStack.empty()) {
            from = fromStack.get(fromStack.size() - 1);
        }
        return from;
    }

    /**
     * Removes and returns the top entry. Continuing the example, successive calls return 7, then
     * 3, then -1. A pushed -1 cannot be told apart from the empty case.
     */
    public int popFrom() {
        int from = -1;
        if (!fromStack.empty()) {
            from = fromStack.pop();
        }
        return from;
    }

    /**
     * Duplicates are kept, so pushing the same code twice needs two pops to clear it.
     */
    public void setFrom(int from) {
        fromStack.push(from);
    }

    public String getClassFrom() {
        return classFrom;
    }

    /**
     * A single value with no history, unlike fromStack; each call overwrites the previous name.
     */
    public void setClassFrom(String classFrom) {
        this.classFrom = classFrom;
    }

    public ClickSelectDriverData getClickSelectDriverData() {
        return clickSelectDriverData;
    }

    public void setClickSelectDriverData(ClickSelectDriverData clickSelectDriverData) {
        this.clickSelectDriverData = clickSelectDriverData;
    }

    public void setCommonDestinationDriverData(CommonDestinationDriverData commonDestinationDriverData) {
        this.commonDestinationDriverData = commonDestinationDriverData;
    }

    public CommonDestinationDriverData getCommonDestinationDriverData() {
        return commonDestinationDriverData;
    }

    public RouteSelectDriverData getRouteSelectDriverData() {
        return routeSelectDriverData;
    }

    public SearchResultDriverData getSearchResultDriverData() {
        return searchResultDriverData;
    }

    public void setRouteSelectDriverData(RouteSelectDriverData routeSelectDriverData) {
        this.routeSelectDriverData = routeSelectDriverData;
    }

    public void setSearchResultDriverData(SearchResultDriverData searchResultDriverData) {
        this.searchResultDriverData = searchResultDriverData;
    }

    public NearbyDriverData getNearbyDriverData() {
        return nearbyDriverData;
    }

    public void setNearbyDriverData(NearbyDriverData nearbyDriverData) {
        this.nearbyDriverData = nearbyDriverData;
    }

    public void setFootMarkModel(FootMarkModel footMarkModel) {
        this.footMarkModel = footMarkModel;
    }

    public FootMarkModel getFootMarkModel() {
        return footMarkModel;
    }

    public void setNavigationDriverData(NavigationDriverData navigationDriverData) {
        this.navigationDriverData = navigationDriverData;
    }

    public NavigationDriverData getNavigationDriverData() {
        return navigationDriverData;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setTalkBackData(TalkBackData talkBackData) {
        this.talkBackData = talkBackData;
    }

    public TalkBackData getTalkBackData() {
        return talkBackData;
    }
}
