/*
 * Groups several IM users that fall inside one screen rectangle into a single AMap marker. Callers
 * add users first, and the highest-level user becomes the lead whose position and avatar the
 * marker uses. add2Map then loads that avatar through Glide into a circular image target. Whether
 * the load succeeds or fails, drawMarker renders the inflated view, with a user-count badge, into
 * a bitmap and adds it to the map. destroy releases the marker, the bitmap, the user list and the
 * Glide target.
 */
package net.fennora.sytaren.navi.helper.bean;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import net.fennora.sytaren.im.bean.IUser;
import net.fennora.sytaren.navi.R;
import net.fennora.sytaren.navi.glide.ImCircleImageViewTarget;
import net.fennora.sytaren.navi.utils.MapUtil;
import net.fennora.sytaren.utils.GeneralUtil;

public class ImMultiUserMarker {
    private View markerView;
    private ImageView avatarView;
    private TextView countView;
    private List<IUser> users;
    private Rect bounds;
    private Context context;
    private IUser leadUser;
    private ImCircleImageViewTarget avatarTarget;
    private Bitmap iconBitmap;
    private Marker marker;

    public boolean contains(Point point){
        return bounds.contains(point.x, point.y);
    }

    public String getRect(){
        return String.format("[%s,%s,%s,%s]", bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    public List<IUser> getUsers() {
        // Returns null instead of an empty list, so a null check is enough to skip a group with no
        // users.
        if (users.isEmpty()) return null;
        return users;
    }

    public ImMultiUserMarker(Context context, Rect rect){
        this.context = context;
        bounds = rect;
        users = new ArrayList<>();
        // Inflated once per group, with a throwaway FrameLayout as parent so layout params resolve
        // without attaching the view.
        markerView = LayoutInflater.from(context).inflate(R.layout.driver_talk_back_user_marker_view, new FrameLayout(context), false);
        avatarView = (ImageView) markerView.findViewById(R.id.iv_user_icon);
        countView = (TextView) markerView.findViewById(R.id.tv_number);
    }

    public void add2Map(final AMap map){
        // Needs at least one prior add, and does nothing once a marker exists, so the count drawn
        // is the one at the first successful draw.
        if (leadUser == null) return;
        if (marker != null) return;
        // Both callbacks draw the marker, so the group still appears with the view's default image
        // when the avatar fails to load.
        avatarTarget = new ImCircleImageViewTarget(avatarView, true){
            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                drawMarker(map, leadUser);
            }

            @Override
            protected void setResource(Bitmap resource) {
                super.setResource(resource);
                drawMarker(map, leadUser);
            }
        };
        // A rejected URL skips Glide and draws the marker right away.
        if (avatarTarget.isUrlLegal(leadUser.getAvatar())) {
            RequestOptions requestOptions = new RequestOptions().fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(context.getApplicationContext())
                    .asBitmap()
                    .load(leadUser.getAvatar())
                    .apply(requestOptions)
                    .into(avatarTarget);
        } else {
            drawMarker(map, leadUser);
        }
    }

    public void destroy(){
        if (users != null) users.clear();
        if (leadUser != null) leadUser = null;
        if (marker != null) {
            MapUtil.onDestroyMarker(marker);
            marker = null;
        }
        if (iconBitmap != null && !iconBitmap.isRecycled()) {
            iconBitmap.recycle();
            iconBitmap = null;
        }
        GeneralUtil.onClearTarget(context, avatarTarget);
    }

    public LatLng getPosition(){
        return leadUser != null ? new LatLng(leadUser.getLatitude(), leadUser.getLongitude()) : null;
    }

    private void drawMarker(AMap map, IUser user){
        if (user == null) return;
        {
            // For three users the badge reads 3 and is visible; for one user it is GONE.
            int size = users.size();
            countView.setText(String.format("%s", size));
            countView.setVisibility(size > 1 ? View.VISIBLE : View.GONE);
        }
        if (iconBitmap == null || iconBitmap.isRecycled()) {
            if (markerView != null) {
                // The view is never attached to a window, so it is measured with UNSPECIFIED specs
                // and laid out at its natural size before its drawing cache holds pixels. The
                // cache is copied as an immutable ARGB_8888 bitmap because it is destroyed right
                // after.
                markerView.setDrawingCacheEnabled(true);
                markerView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                markerView.layout(0, 0, markerView.getMeasuredWidth(), markerView.getMeasuredHeight());
                iconBitmap = markerView.getDrawingCache().copy(Bitmap.Config.ARGB_8888, false);
                markerView.destroyDrawingCache();
            }
        }
        if (iconBitmap == null) return;
        LatLng pos = new LatLng(user.getLatitude(), user.getLongitude());
        marker = map.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromBitmap(iconBitmap))
                .anchor(0.5f,0.95f)
                .position(pos).zIndex(1.7f).visible(true));
    }

    public void add(IUser user){
        if (leadUser == null) leadUser = user;
        else {
            // The lead changes only for a strictly higher level, so with levels 2, 5, 5 the first
            // level-5 user stays lead.
            if (user.getLevel() > leadUser.getLevel()) leadUser = user;
        }
        users.add(user);
    }

    public Marker getMarker() {
        return marker;
    }
}
