/*
 * Builds one map marker for a group of users at one position, showing the avatar of the
 * highest-level user and a count badge when there are several. The constructor inflates the marker
 * view and sets the badge, and setUser collects users and picks the top one. add2Map loads the top
 * user's avatar with Glide into the view, and only after that snapshots the view into a bitmap and
 * places it on the map. remove clears the users, the map marker and the bitmap.
 */
package net.fennora.sytaren.navi.layer.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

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

public class AroundMarker {

    private LatLng position;
    private View markerView;
    private Marker marker;
    private ImageView avatarView;
    private IUser topUser;
    private ImCircleImageViewTarget avatarTarget;
    private List<IUser> users;
    private Context context;
    private Bitmap markerBitmap;

    AroundMarker(Context context, double latitude, double longitude, int size) {
        this.context = context;
        position = new LatLng(latitude, longitude);
        users = new ArrayList<>();
        // The throwaway FrameLayout parent lets the layout's own root parameters apply, and
        // attachToRoot false keeps the view detached.
        markerView = LayoutInflater.from(this.context).inflate(R.layout.driver_mirror_talk_back_user_marker_view, new FrameLayout(this.context), false);
        avatarView = markerView.findViewById(R.id.iv_user_icon);
        TextView textView = markerView.findViewById(R.id.tv_number);
        textView.setText(String.format("%s", size));
        // The badge shows only for groups of two or more; a size of 1 or less hides it.
        textView.setVisibility(size > 1 ? View.VISIBLE : View.GONE);
    }

    public List<IUser> getUsers() {
        // An empty list is returned as null, so callers get null for a marker with no users.
        return !users.isEmpty() ? users : null;
    }

    /**
     * Users accumulate across calls. The top user is the first with the strictly highest level, so
     * on a tie the earlier user stays.
     */
    public void setUser(List<IUser> users) {
        for (IUser user : users) {
            if (topUser == null) {
                topUser = user;
            } else {
                int level = user.getLevel();
                if (level > topUser.getLevel()) {
                    topUser = user;
                }
            }
            this.users.add(user);
        }
    }

    public void add2Map(AMap map) {
        // Without a top user nothing happens, and once a marker exists further calls do nothing.
        if (topUser != null && marker == null) {
             avatarTarget = new ImCircleImageViewTarget(avatarView, true) {
                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    // The success and failure callbacks both add the marker, so a failed avatar
                    // load still produces a marker showing whatever the view already held.
                    super.onLoadFailed(errorDrawable);
                    addMarker(map, topUser);
                }

                @Override
                protected void setResource(Bitmap resource) {
                    super.setResource(resource);
                    addMarker(map, topUser);
                }
            };
            String avatarUrl = topUser.getAvatar();
            // An avatar that fails the URL check skips loading, and the marker is added with the
            // view as inflated.
            boolean isUrl = avatarTarget.isUrlLegal(avatarUrl);
            if (isUrl) {
                RequestOptions options = new RequestOptions().fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(context).asBitmap().load(avatarUrl).apply(options).into(avatarTarget);
            } else {
                addMarker(map, topUser);
            }
        }
    }

    public void remove() {
        if (users != null) {
            users.clear();
        }

        if (topUser != null) {
            topUser = null;
        }

        if (marker != null) {
            marker.remove();
            marker = null;
        }
        // Recycling and nulling the bitmap makes the next addMarker render a fresh snapshot.
        if (markerBitmap != null && !markerBitmap.isRecycled()) {
            markerBitmap.recycle();
            markerBitmap = null;
        }
    }

    private void addMarker(AMap map, IUser user) {
        if (user != null) {
            // A snapshot is rendered only when none exists or the old one was recycled; otherwise
            // the existing bitmap is reused.
            if (markerBitmap == null || markerBitmap.isRecycled()) {
                if (markerView != null) {
                    markerView.setDrawingCacheEnabled(true);
                    // Measuring with UNSPECIFIED lets the view take its natural size, and laying
                    // it out at the origin gives the drawing cache that size.
                    markerView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    markerView.layout(0, 0, markerView.getMeasuredWidth(), markerView.getMeasuredHeight());
                    // The cache is copied before destroyDrawingCache runs, so the marker bitmap
                    // survives when the cache is freed.
                    markerBitmap = markerView.getDrawingCache().copy(Bitmap.Config.ARGB_8888,false);
                    markerView.destroyDrawingCache();
                }
            }
            if (markerBitmap != null) {
                // An anchor of 0.95 of the height puts the bottom of the view on the position, and
                // z-index 1.7 draws it above markers with a lower z-index.
                MarkerOptions options = new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(markerBitmap)).anchor(0.5f, 0.95f).position(position).zIndex(1.7f).visible(true);
                marker = map.addMarker(options);
            }

        }
    }

    public Marker getMarker() {
        return marker;
    }

    public LatLng getPosition() {
        return position;
    }

}
