package net.fennora.sytaren.navi.fragment;

public class NavigationMapFragment {
}
