/*
 * Shows one IM user as an AMap marker built from an inflated avatar view, and keeps it at the
 * user's current coordinates. The first add2Map inflates the view and starts a Glide avatar load.
 * When the load finishes or fails, or at once if the URL is rejected, addMarker creates the marker
 * and records its position. Later add2Map calls move the marker only when the user's coordinates
 * differ from that record, so they can be repeated after setUser or location updates.
 * onUpdateMapMode re-renders the view as a bitmap icon, and destroy removes the marker and clears
 * the target so add2Map can start over.
 */
package net.fennora.sytaren.navi.helper.bean;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import net.fennora.sytaren.im.bean.IUser;
import net.fennora.sytaren.navi.R;
import net.fennora.sytaren.navi.glide.ImCircleImageViewTarget;
import net.fennora.sytaren.navi.utils.MapUtil;
import net.fennora.sytaren.utils.GeneralUtil;
import net.fennora.sytaren.utils.L;

public final class ImUserMarker {
    private IUser user;
    private Marker marker;
    private View markerView;
    private MoveRecorder moveRecorder;
    private ImageView avatarView;
    private ImCircleImageViewTarget avatarTarget;
    private Bitmap iconBitmap;
    private Context context;

    public ImUserMarker(Context context, IUser user) {
        this.context = context;
        this.user = user;
    }

    /**
     * The marker is created asynchronously from a Glide callback, or directly when the avatar URL
     * is rejected. Until that happens, marker is null and repeated calls return without starting
     * another load.
     */
    public void add2Map(final AMap map) {
        if (marker == null) {
            // A non-null target with a null marker means a load is still pending, so no second
            // view is inflated.
            if (avatarTarget != null) {
                return;
            }
            markerView = LayoutInflater.from(context).inflate(R.layout.driver_talk_back_user_marker_view, new FrameLayout(context), false);
            avatarView = (ImageView) markerView.findViewById(R.id.iv_user_icon);
            avatarTarget = new ImCircleImageViewTarget(avatarView, true){
                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    addMarker(map);
                }

                @Override
                protected void setResource(Bitmap resource) {
                    super.setResource(resource);
                    addMarker(map);
                }
            };
            if (avatarTarget.isUrlLegal(user.getAvatar())) {
                RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(context.getApplicationContext())
                        .asBitmap()
                        .load(user.getAvatar())
                        .apply(requestOptions)
                        .into(avatarTarget);
            } else {
                addMarker(map);
            }
        } else {
            LatLng newPos = new LatLng(user.getLatitude(), user.getLongitude());
            // Compares against the recorded position, so unchanged coordinates skip setPosition
            // entirely.
            boolean moved = !moveRecorder.position.equals(newPos);
            if (moved) {
                if (marker != null) {
                    marker.setPosition(newPos);
                }
                moveRecorder.position = newPos;
            }
        }
    }

    private void addMarker(final AMap map) {
        LatLng pos = new LatLng(user.getLatitude(), user.getLongitude());
        // The icon is taken from the view as Glide left it: the avatar after a successful load,
        // the layout's default image otherwise.
        marker = map.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromView(markerView))
                .anchor(0.5f,0.95f)
                .position(pos).zIndex(1.7f).visible(true));
        // Attaches the user so code holding only the Marker can read it back with getObject.
        marker.setObject(user);
        this.moveRecorder = new MoveRecorder();
        moveRecorder.position = pos;
    }

    public void destroy() {
        if (marker != null) {
            MapUtil.onDestroyMarker(marker);
            marker = null;
        }
        if (iconBitmap != null && !iconBitmap.isRecycled()) {
            L.e("Bitmap", "ImUserMarker destroy recycle " + iconBitmap);
            iconBitmap.recycle();
            iconBitmap = null;
        }
        GeneralUtil.onClearTarget(context, avatarTarget);
        // Resetting the target lets a later add2Map inflate a new view and start another load.
        avatarTarget = null;
    }

    public LatLng getPosition(){
        // Null until the marker exists; after a move this is the last position passed to
        // setPosition.
        return marker != null ? marker.getPosition() : null;
    }

    public void onUpdateMapMode(boolean isDay) {
        // Any existing bitmap is recycled, so the view is always rendered again. Before add2Map
        // has inflated the view nothing is rendered and the icon stays unchanged.
        if (iconBitmap != null) {
            L.e("Bitmap", "ImUserMarker onUpdateMapMode recycle " + iconBitmap);
            iconBitmap.recycle();
            iconBitmap = null;
        }
        if (iconBitmap == null || iconBitmap.isRecycled()) {
            if (markerView != null) {
                // The same off-window render as in the multi-user marker: measure with
                // UNSPECIFIED, lay out at the measured size, then copy the drawing cache before
                // destroying it.
                markerView.setDrawingCacheEnabled(true);
                markerView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                markerView.layout(0, 0, markerView.getMeasuredWidth(), markerView.getMeasuredHeight());
                iconBitmap = markerView.getDrawingCache().copy(Bitmap.Config.ARGB_8888, false);
                markerView.destroyDrawingCache();
            }
        }
        if (iconBitmap != null) if (marker != null) marker.setIcon(BitmapDescriptorFactory.fromBitmap(iconBitmap));
    }

    public static final boolean IS_SMOOTH_MOVE = false;

    /**
     * Created by addMarker, so it is read only after the marker exists.
     */
    private class MoveRecorder{
        private LatLng position;
    }

    public Marker getMarker() {
        return marker;
    }

    public IUser getUser() {
        return user;
    }

    /**
     * The next add2Map moves the marker to the new user's coordinates.
     */
    public void setUser(IUser user) {
        this.user = user;
    }
}
