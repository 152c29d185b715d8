package net.fennora.sytaren.navi.driver.bean;

/** The state kept in memory for the navigation page while the driver stack moves away from it and back. */
public class NavigationDriverData {
}
