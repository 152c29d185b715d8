package net.fennora.sytaren.navi.view.swipemenulistview;

public class SwipeMenuItem {
}
