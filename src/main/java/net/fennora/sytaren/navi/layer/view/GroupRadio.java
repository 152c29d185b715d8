package net.fennora.sytaren.navi.layer.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.LinearLayout;

import net.fennora.sytaren.common.view.OnSingleClickListener;
import net.fennora.sytaren.navi.R;

/**
 * LinearLayout that keeps at most one Checkable child checked. checkedId is -1 while nothing is
 * selected.
 */
public class GroupRadio extends LinearLayout {

    // holds the checked id; the selection is empty by default
    private int checkedId = -1;
    // tracks children radio buttons checked state
    private OnChildCheckedChangeListener childCheckedListener;
    // when true, childCheckedListener discards events
    private boolean inCheckChange = false;
    private OnCheckedChangeListener checkedChangeListener;

    public GroupRadio(Context context) {
        this(context, null);
    }

    public GroupRadio(Context context, AttributeSet attrs) {
        super(context, attrs);

        // read the orientation requested in the XML layout file
        final TypedArray attributes = context.obtainStyledAttributes(
                attrs, R.styleable.GroupRadio);

        // Falls back to vertical when android:orientation is absent. The TypedArray is recycled
        // right after reading.
        setOrientation(attributes.getInt(R.styleable.GroupRadio_android_orientation, LinearLayout.VERTICAL));
        attributes.recycle();

        childCheckedListener = new CheckedStateTracker();
        // Gives each Checkable child an id and attaches the group's click tracker as the child is
        // added.
        super.setOnHierarchyChangeListener(new PassThroughHierarchyChangeListener());
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof Checkable) {
            final Checkable button = (Checkable) child;
            if (button.isChecked()) {
                // A child that arrives already checked replaces the current selection. The flag
                // stays raised while the previous child is unchecked.
                inCheckChange = true;
                if (checkedId != -1) {
                    setChildChecked(checkedId, false);
                }
                inCheckChange = false;
                // This is read before super.addView, which is where a missing id gets generated. A
                // checked child without an id therefore records NO_ID (-1), which means no
                // selection.
                checkedId = child.getId();
            }
        }
        super.addView(child, index, params);
    }

    public View getCheckedChild(int checkedId) {
        // Searches direct children only, unlike findViewById. Returns null when no child has the
        // id.
        final int index = getChildCount();
        for(int i = 0; i < index; i++){
            View view = getChildAt(i);
            if(checkedId == view.getId()){
                return view;
            }
        }
        return null;
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return GroupRadio.class.getName();
    }

    /**
     * <p>Interface definition for a callback to be invoked when the checked
     * radio button changed in this group.</p>
     */
    public interface OnCheckedChangeListener {
        /**
         * <p>Called when the checked radio button has changed. When the
         * selection is cleared, checkedId is {@link #NO_ID}.</p>
         *
         * @param group     the group in which the checked radio button has changed
         * @param checkedId the unique identifier of the newly checked radio button
         */
        void onCheckedChanged(GroupRadio group, int checkedId);
    }

    /**
     * Runs when an unchecked child is clicked. It unchecks the previous selection, records the
     * clicked id and notifies the listener. It does not check the clicked view itself.
     */
    private class CheckedStateTracker extends OnChildCheckedChangeListener {
        @Override
        public void onCheckedChanged(View view, boolean checked) {
            // prevents from infinite recursion
            if (inCheckChange) {
                return;
            }

            inCheckChange = true;
            if (checkedId != -1) {
                View radioButton = findViewById(checkedId);
                if (radioButton instanceof Checkable) {
                    ((Checkable) radioButton).setChecked(false);
                }
            }
            inCheckChange = false;
            GroupRadio.setCheckedId(GroupRadio.this, view.getId());

            if (checkedChangeListener != null) {
                checkedChangeListener.onCheckedChanged(GroupRadio.this, checkedId);
            }
        }
    }

    private class PassThroughHierarchyChangeListener implements ViewGroup.OnHierarchyChangeListener {
        /**
         * {@inheritDoc}
         */
        public void onChildViewAdded(View parent, View child) {
            // checks whether children radio buttons are checked further
            if (parent == GroupRadio.this && child instanceof Checkable) {
                // generates an id if it's missing
                if (child.getId() == View.NO_ID) {
                    // An id is required because the selection is stored and looked up by id.
                    child.setId(View.generateViewId());
                }
                // Replaces any click listener the child already had.
                child.setOnClickListener(childCheckedListener);
            }
        }

        /**
         * {@inheritDoc}
         */
        public void onChildViewRemoved(View parent, View child) {
            if (parent == GroupRadio.this && child instanceof Checkable) {
                child.setOnClickListener(null);
            }
        }
    }

    /**
     * <p>Sets the selection to the radio button whose identifier is passed in
     * parameter. Using -1 as the selection identifier clears the selection.</p>
     *
     * @param id the unique id of the radio button to select in this group
     * @see #getCheckedId()
     */
    public void setChecked(int id) {
        // Selecting the current id again does nothing. -1 always passes, so clearing an already
        // empty selection still notifies the listener.
        if (id != -1 && (id == checkedId)) {
            return;
        }

        // The old child is unchecked before the new one is checked.
        if (checkedId != -1) {
            setChildChecked(checkedId, false);
        }

        if (id != -1) {
            View radioButton = findViewById(id);
            if (radioButton instanceof Checkable) {
                ((Checkable) radioButton).setChecked(true);
            }
        }

        // The id is recorded and reported even when no Checkable child has it.
        checkedId = id;

        if (checkedChangeListener != null) {
            checkedChangeListener.onCheckedChanged(this, id);
        }
    }

    /**
     * <p>Returns the identifier of the selected radio button in this group.
     * Upon empty selection, the returned value is -1.</p>
     *
     * @return the unique id of the selected radio button in this group
     */
    public int getCheckedId() {
        return checkedId;
    }

    /**
     * <p>Register a callback to be invoked when the checked radio button
     * changes in this group.</p>
     *
     * @param listener the callback to call on checked state change
     */
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        checkedChangeListener = listener;
    }

    private abstract class OnChildCheckedChangeListener extends OnSingleClickListener {

        @Override
        public final void onSingleClick(View v) {
            // Clicks on an already checked child are ignored, so the isChecked value passed on is
            // always true.
            if (v instanceof Checkable) {
                final Checkable button = (Checkable) v;
                if (!button.isChecked()) {
                    onCheckedChanged(v, true);
                }
            }
        }

        public abstract void onCheckedChanged(View v, boolean isChecked);
    }

    /**
     * Lets the inner tracker set checkedId on the group it belongs to.
     */
    static void setCheckedId(GroupRadio group, int checkedId) {
        group.checkedId = checkedId;
    }

    private void setChildChecked(int checkedId, boolean status) {
        View radioButton = findViewById(checkedId);
        if (radioButton instanceof Checkable) {
            ((Checkable) radioButton).setChecked(status);
        }
    }
}
