/*
 * Stand-in for ChipsLayoutManager's IChildGravityResolver (com.beloo.widget, not served).
 */
package com.beloo.widget.chipslayoutmanager.gravity;

public interface IChildGravityResolver {
    int getItemGravity(int position);
}
