/*
 * Drives the radar range settings screen, where each of three button groups (left, right, rear)
 * picks one distance level. updateFromParam maps a parameter's left, right and back values to
 * level indexes through AdasProtocol.findLevelIndex. It highlights one button per group and passes
 * the view an image and a number from getButtonStyle. The view is each button's click listener;
 * the on*Clicked methods reselect the tapped group and send the view's copied parameter with the
 * new level. The add* methods must run in level order before any update or click, since list
 * positions are the level indexes.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelnorex.thinkride.base.BasePresenter;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.adas.external.data.AdasParam;
import com.cytefen.thinkride.ft.adas.external.radar_range.RadarRangeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 雷达范围设置页的Presenter
 */
public class RadarRangePresenter extends BasePresenter<RadarRangeActivity, RadarRangeModel> {

    /**
     * Each list keeps buttons in the order they were added. Position i maps to level index i in
     * AdasProtocol and to index i of the value arrays below.
     */
    public List<TextView> leftButtons = new ArrayList<>();
    public List<TextView> rightButtons = new ArrayList<>();
    public List<TextView> backButtons = new ArrayList<>();

    /**
     * Number that getButtonStyle returns for rear level index i, e.g. index 1 gives 750. There
     * must be one entry per rear button.
     */
    public int[] backValues = {910, 750, 550};

    /**
     * Left and right share the same three numbers, indexed the same way as backValues.
     */
    public int[] rightValues = {500, 267, 211};

    public int[] leftValues = {500, 267, 211};

    /**
     * Side codes for getButtonStyle; any code other than leftSide or rightSide is treated as the
     * rear side.
     */
    public final int leftSide = 0;
    public final int rightSide = 1;
    public final int backSide = 2;

    /**
     * Left and right look up sideDistanceLevels and the rear uses rearDistanceLevels. Each index
     * found is used directly with get(), so it must be below the matching button list's size.
     * Every other button in a group is then cleared.
     */
    public void updateFromParam(AdasParam param) {
        // 更新view
        int[] sideLevel = AdasProtocol.sideDistanceLevels;
        int index;
        int i = AdasProtocol.findLevelIndex(sideLevel, param.getLeft());
        setButtonSelected(true, leftButtons.get(i));
        mView.setLeftImage(getButtonStyle(leftSide, i));
        setOthersSelected(false, leftButtons, i);
        index = AdasProtocol.findLevelIndex(sideLevel, param.getRight());
        setButtonSelected(true, rightButtons.get(index));
        mView.setRightImage(getButtonStyle(rightSide, index));
        setOthersSelected(false, rightButtons, index);
        int backIndex = AdasProtocol.findLevelIndex(AdasProtocol.rearDistanceLevels, param.getBack());
        setButtonSelected(true, backButtons.get(backIndex));
        mView.setAfterImage(getButtonStyle(backSide, backIndex));
        setOthersSelected(false, backButtons, backIndex);

    }

    /**
     * Call in level order: a button's position in leftButtons is its level index. The view (mView)
     * becomes the click listener for each button.
     */
    public void addLeftButtons(TextView... buttons) {
        for (int i = 0; i < buttons.length; i++) {
            TextView button = buttons[i];
            button.setOnClickListener(mView);
            leftButtons.add(button);
        }
    }

    /**
     * Returns false when v is not a left button, so the caller can try another group. Returns true
     * without sending anything when v is already selected. Otherwise it selects only v and sends
     * one parameter with left set to the level at v's position, e.g. the second button sends
     * sideDistanceLevels[1].
     */
    public boolean onLeftClicked(View v) {
        if (!leftButtons.contains(v)) {
            return false;
        }
        if (v.isSelected()) {
            return true;
        }

        int _index = -1;
        for (int i = 0; i < leftButtons.size(); i++) {
            TextView button = leftButtons.get(i);
            if (_index == -1 && button.isSelected()) {
                _index = i;
            }
            boolean select = (button == v);
            setButtonSelected(select, button);
            if (select) {
                mView.sendParam(mView.copyParam().setLeft(AdasProtocol.sideDistanceLevels[i]));
            }
        }
        return true;
    }

    public void addRightButtons(TextView... buttons) {
        for (int i = 0; i < buttons.length; i++) {
            TextView button = buttons[i];
            button.setOnClickListener(mView);
            rightButtons.add(button);
        }
    }

    /**
     * Same flow as onLeftClicked for the right group, also using sideDistanceLevels.
     */
    public boolean onRightClicked(View v) {
        if (!rightButtons.contains(v)) {
            return false;
        }
        if (v.isSelected()) {
            return true;
        }

        int _index = -1;
        for (int i = 0; i < rightButtons.size(); i++) {
            TextView button = rightButtons.get(i);
            if (_index == -1 && button.isSelected()) {
                _index = i;
            }
            boolean select = (button == v);
            setButtonSelected(select, button);
            if (select) {
                mView.sendParam(mView.copyParam().setRight(AdasProtocol.sideDistanceLevels[i]));
            }
        }
        return true;
    }

    public void addBackButtons(TextView... buttons) {
        for (int i = 0; i < buttons.length; i++) {
            TextView button = buttons[i];
            button.setOnClickListener(mView);
            backButtons.add(button);
        }
    }


    /**
     * Same flow for the rear group, but the level comes from rearDistanceLevels.
     */
    public boolean onBackClicked(View v) {
        if (!backButtons.contains(v)) {
            return false;
        }
        if (v.isSelected()) {
            return true;
        }

        int _index = -1;
        for (int i = 0; i < backButtons.size(); i++) {
            TextView button = backButtons.get(i);
            if (_index == -1 && button.isSelected()) {
                _index = i;
            }
            boolean select = (button == v);
            setButtonSelected(select, button);
            if (select) {
                mView.sendParam(mView.copyParam().setBack(AdasProtocol.rearDistanceLevels[i]));
            }
        }
        return true;
    }

    /**
     * The selected flag set here is what the click handlers test to ignore a repeat tap. mView
     * also serves as the Context for the drawable and the colors.
     */
    public void setButtonSelected(boolean selected, TextView button) {
        button.setBackground(selected ? ContextCompat.getDrawable(mView, R.drawable.bg_radar_range_select) : null);
        button.setTextColor(ContextCompat.getColor(mView, selected ? R.color.white : R.color.adas_text_tip_color));
        button.setSelected(selected);
    }

    /**
     * Applies the given state to every button except the one at _index; an index outside the list
     * changes all of them.
     */
    public final void setOthersSelected(boolean selected, List<TextView> list, int _index) {
        for (int i = 0; i < list.size(); i++) {
            if (i != _index) {
                TextView button = list.get(i);
                button.setBackground(selected ? ContextCompat.getDrawable(mView, R.drawable.bg_radar_range_select) : null);
                button.setTextColor(ContextCompat.getColor(mView, selected ? R.color.white : R.color.adas_text_tip_color));
                button.setSelected(selected);
            }
        }
    }

    /**
     * Returns {Drawable, Integer}: an image chosen by side and level, and the number from that
     * side's value array. Indexes 0 and 1 pick their own images and any other index picks the
     * third set, but the number lookup uses _index directly, so it must be 0 to 2. Example:
     * rightSide with index 1 gives right_morerate_cut_smaller_0 and 267.
     */
    public final Object[] getButtonStyle(int side, int _index) {
        Drawable mDrawable;
        if (0 == _index) {
            if (side == rightSide) {
                mDrawable = ContextCompat.getDrawable(mView, R.drawable.right_lager_cut_morerate_0);
            } else if (side == leftSide) {
                mDrawable = ContextCompat.getDrawable(mView, R.drawable.left_lager_cut_smaller_0);
            } else {
                mDrawable = ContextCompat.getDrawable(mView, R.drawable.after_larger_cut_smaller_0);
            }
        } else if (1 == _index) {
            if (side == rightSide) {
                mDrawable = ContextCompat.getDrawable(mView, R.drawable.right_morerate_cut_smaller_0);
            } else if (side == leftSide) {
                mDrawable = ContextCompat.getDrawable(mView, R.drawable.left_morerate_cut_smaller_0);
            } else {
                mDrawable = ContextCompat.getDrawable(mView, R.drawable.after_morerate_cut_smaller_0);
            }
        } else {
            if (side == rightSide) {
                mDrawable = ContextCompat.getDrawable(mView, R.drawable.right_morerate_cut_smaller_7);
            } else if (side == leftSide) {
                mDrawable = ContextCompat.getDrawable(mView, R.drawable.left_morerate_cut_smaller_7);
            } else {
                mDrawable = ContextCompat.getDrawable(mView, R.drawable.after_larger_cut_smaller_7);
            }
        }
        Object[] array = new Object[2];
        array[1] = side == rightSide ? rightValues[_index] : (side == leftSide ? leftValues[_index] : backValues[_index]);
        array[0] = mDrawable;
        return array;
    }

    @Override
    public RadarRangeModel bindModel() {
        return null;
    }

}
