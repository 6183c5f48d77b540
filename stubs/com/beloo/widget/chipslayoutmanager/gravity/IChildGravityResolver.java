// Stand-in for ChipsLayoutManager (com.beloo.widget.chipslayoutmanager): gravity of one item in its row.
package com.beloo.widget.chipslayoutmanager.gravity;

public interface IChildGravityResolver {
    int getItemGravity(int position);
}
