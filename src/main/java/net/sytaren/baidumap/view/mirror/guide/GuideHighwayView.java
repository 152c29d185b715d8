/*
 * Shows a highway panel for navigation guidance. A caller passes a BMapBridge.HighwayPanelInfo,
 * and the view fills its inflated layout through an IViewFinder with a background chosen by type,
 * up to four icons, a name, and a remaining distance with its unit. A null info only hides the
 * view and does not clear any field, so the child views keep their old values until the next
 * non-null call.
 */
package net.sytaren.baidumap.view.mirror.guide;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import net.sytaren.baidumap.base.adapter.IViewFinder;
import net.sytaren.baidumap.base.adapter.ViewFinder;
import net.fennora.sytaren.baidumap.R;
import net.fennora.sytaren.bridge.BMapBridge;
import net.fennora.sytaren.utils.L;

public class GuideHighwayView extends FrameLayout {

    private static final String TAG = "GuideHighwayView";

    /**
     * Slots for up to four icon image views, filled in order from the info's icon list. The array
     * length caps how many icons can appear.
     */
    private final int[] iconId = {R.id.iv_highway_1,R.id.iv_highway_2,R.id.iv_highway_3,R.id.iv_highway_4};
    private final IViewFinder mViewFinder;

    public GuideHighwayView(@NonNull Context context) {
        this(context, null);
    }

    public GuideHighwayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideHighwayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public GuideHighwayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflate(getContext(), R.layout.navi_guide_highway, this);
        mViewFinder = ViewFinder.create(this);
    }

    public void setHighwayPanelInfo(BMapBridge.HighwayPanelInfo highwayPanelInfo) {
        // Delegates with offDestination 0, which keeps the mask hidden.
        setHighwayPanelInfo(highwayPanelInfo, 0);
    }

    public void setHighwayPanelInfo(BMapBridge.HighwayPanelInfo highwayPanelInfo, int offDestination) {
        L.d(TAG, "setHighwayPanelInfo: " + highwayPanelInfo + ", level: " + offDestination);
        if (highwayPanelInfo == null) {
            // INVISIBLE rather than GONE keeps the panel's space in the parent layout.
            setVisibility(INVISIBLE);
            return;
        }
        setVisibility(VISIBLE);
        // type 4 uses the service area background
        mViewFinder.setBackgroundResource(R.id.rv_highway_bg, highwayPanelInfo.getType() == 4 ? R.drawable.bg_high_sa : R.drawable.bg_high_ts);
        // Any nonzero offDestination shows the mask, whatever its sign or size.
        mViewFinder.setVisibility(R.id.v_highway_mask, offDestination != 0 ? VISIBLE : INVISIBLE);

        List<Integer> iconArray = highwayPanelInfo.getIconArray();
        // A null icon list leaves the icons from the previous call untouched, while a non-null
        // list resets every slot.
        if (iconArray != null) {
            for (int i = 0; i < iconId.length; i++) {
                // Example: a list of two resource ids fills slots 0 and 1 and passes resource 0 to
                // slots 2 and 3. Entries past the fourth are ignored.
                if (i < iconArray.size()) {
                    mViewFinder.setImageResource(iconId[i], iconArray.get(i));
                } else {
                    mViewFinder.setImageResource(iconId[i], 0);
                }
            }
        }
        mViewFinder.setText(R.id.tv_highway_label, highwayPanelInfo.getName());
        mViewFinder.setText(R.id.tv_highway_num, highwayPanelInfo.getRemainDistStr());
        mViewFinder.setText(R.id.tv_highway_km, highwayPanelInfo.getRemainDistUnitKm());
    }
}
