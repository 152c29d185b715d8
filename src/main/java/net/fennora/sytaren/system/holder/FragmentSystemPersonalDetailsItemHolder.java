package net.fennora.sytaren.system.holder;

public class FragmentSystemPersonalDetailsItemHolder {
}
