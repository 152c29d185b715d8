/*
 * Callbacks for a clicked item, with its view, index, name and edit-mode flag, and for a changed
 * name.
 */
package unnamed;

import android.view.View;

public interface ItemActionListener {
    void onItemClick(final View view, final int index, String name, boolean isEditMode);

    void onNameChanged(String name);
}
