package net.fennora.sytaren.common.recycler;

public class BinderLayout {
}
