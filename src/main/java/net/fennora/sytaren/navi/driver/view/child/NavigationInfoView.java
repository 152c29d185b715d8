package net.fennora.sytaren.navi.driver.view.child;

public class NavigationInfoView {
}
