package net.fennora.sytaren.system.view.sub_inter;

/**
 * The personal details page: told which row (by its index in the full list) was clicked.
 */
public interface IPersonalDetailsView {
    void onClickListViewItem(int index);
}
