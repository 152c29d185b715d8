/*
 * Draws the user's home, company and favourite places as markers on an AMap and keeps them in step
 * with the database. refresh clears the old markers, queries saved destinations and favourites on
 * an IO thread and adds markers on the main thread; destination order id 0 becomes the home marker
 * and 1 the company marker. Each marker carries its record as its object, which removal and
 * duplicate checks use to match by record id. release and removeMarkers bump a generation counter,
 * so results of queries started before them are ignored, and then clear every marker.
 */
package net.fennora.sytaren.navi.layer.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.fennora.sytaren.navi.R;
import net.fennora.sytaren.navi.database.dao.UserDestinationsDao;
import net.fennora.sytaren.navi.database.dao.UserFavoriteDao;
import net.fennora.sytaren.navi.database.model.Destination;
import net.fennora.sytaren.navi.database.model.SearchAddress;
import net.fennora.sytaren.theme.ThemeManager;
import net.fennora.sytaren.utils.DisposedObserver;
import net.fennora.sytaren.utils.L;

public class FavoriteMarkerHelper {

    private final Context context;
    private final AMap map;
    private Marker homeMarker;
    private Marker companyMarker;
    /**
     * Holds the favourite markers now on the map; each marker's object is the SearchAddress it was
     * made from, used to find duplicates and removals by id.
     */
    private final List<Marker> favoriteMarkers = new ArrayList<>();
    /**
     * Bumped by release() and removeMarkers(); query results from an older generation are dropped.
     */
    private int generation;
    /**
     * The shared centre anchor puts each icon's midpoint on its marker position.
     */
    private final PointF anchor = new PointF(0.5f, 0.5f);


    public FavoriteMarkerHelper(TextureMapView mapView) {
        this.context = mapView.getContext();
        this.map = mapView.getMap();
    }

    private void addDestinationMarkers(){
        removeHomeMarker();
        removeCompanyMarker();
        // Captured now and compared in onNext: if release or removeMarkers ran while the query was
        // pending, generation has moved on and the result is dropped.
        final int gen = generation;
        // defer runs the query only at subscription, which subscribeOn moves to the IO scheduler;
        // results come back on the main thread, where markers are added.
        Observable.defer(() -> Observable.just(UserDestinationsDao.get().queryAll(context)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposedObserver<List<Destination>>() {
            @Override
            public void onNext(List<Destination> list) {
                if(gen == generation && list.size() > 0){
                    for (Destination destination : list){
                        // Destinations without a point are skipped, since a marker needs a
                        // position.
                        if(destination.getPoint() == null){
                            continue;
                        }
                        int order = destination.getOrder_id();
                        // Order ids other than 0 and 1 add no marker.
                        switch (order){
                            case 1:
                                addCompanyMarker(FavoriteMarkerHelper.this, destination);
                                break;
                            case 0:
                                addHomeMarker(FavoriteMarkerHelper.this, destination);
                                break;
                        }
                    }
                }
            }
        } );
    }

    private void loadFavoriteMarkers() {
        // Old favourite markers are removed right away, before the query returns, so the map shows
        // none of them until the new list arrives.
        clearFavoriteMarkers();
        final int gen = generation;
        Observable.defer(() -> Observable.just(UserFavoriteDao.get().queryAll(context)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposedObserver<List<SearchAddress>>() {
            @Override
            public void onNext(List<SearchAddress> list) {
                if(gen == generation && list.size() > 0){
                    for (SearchAddress searchAddress : list){
                        addFavoriteMarker(searchAddress);
                    }
                }
            }
        } );

    }

    private void clearFavoriteMarkers() {
        for (Marker marker : favoriteMarkers) {
            marker.remove();
        }
        favoriteMarkers.clear();
    }

    public void addFavoriteMarker(SearchAddress addr) {
        // A record whose id already has a marker is ignored, so loading or adding the same
        // favourite twice still leaves one marker per id.
        if (!favoriteMarkers.isEmpty()) {
            for (Marker marker : favoriteMarkers) {
                Object object = marker.getObject();
                if (object instanceof SearchAddress) {
                    SearchAddress searchAddress = (SearchAddress) object;
                    if (addr.get_id() == searchAddress.get_id()) {
                        L.d("FavoriteMarkerHelper", "the marker already added");
                        return;
                    }
                }
            }
        }
        LatLng point = addr.getLatLng();
        // Records without coordinates are logged and skipped.
        if (point == null) {
            L.e("FavoriteMarkerHelper", "addFavoriteMarker() point null " + addr);
            return;
        }
        Marker marker = map.addMarker(new MarkerOptions()
                .anchor(anchor.x, anchor.y)
                .position(point)
                .icon(BitmapDescriptorFactory.fromBitmap(createMarkerBitmap(context, ThemeManager.get().getTheme().drawable(context, R.drawable.theme_ivi_map_list_ic_collected)))));
        marker.setObject(addr);
        favoriteMarkers.add(marker);
    }

    public boolean isDestinationMarkerClick(Marker marker) {
        // Only the two destination markers are checked, and a null field never matches.
        if(homeMarker != null && homeMarker.equals(marker)){
            return true;
        }
        return companyMarker != null && companyMarker.equals(marker);
    }

    public boolean isFavoriteMarkerClick(Marker marker) {
        for (Marker m : favoriteMarkers) {
            if (m.equals(marker)) {
                return true;
            }
        }
        return false;
    }

    public void refresh() {
        addDestinationMarkers();
        loadFavoriteMarkers();
    }

    public void release() {
        generation++;
        removeHomeMarker();
        removeCompanyMarker();
        clearFavoriteMarkers();
    }

    public void removeFavoriteMarker(SearchAddress addr) {
        L.d("FavoriteMarkerHelper", "size: " + favoriteMarkers.size() + ", " + map.getMapScreenMarkers().size());
        if(favoriteMarkers.size() > 0){
            // The iterator lets the matching marker leave the list during the loop; only the first
            // marker with the id is removed.
            Iterator<Marker> iterator = favoriteMarkers.iterator();
            while (iterator.hasNext()){
                Marker marker = iterator.next();
                Object object = marker.getObject();
                if(object instanceof SearchAddress){
                    SearchAddress searchAddress = (SearchAddress) object;
                    if(addr.get_id() == searchAddress.get_id()){
                        marker.remove();
                        iterator.remove();
                        L.d("FavoriteMarkerHelper", "remove marker: " + marker.getId());
                        break;
                    }
                }
            }
        }
    }

    public void removeMarkers() {
        generation++;
        removeHomeMarker();
        removeCompanyMarker();
        clearFavoriteMarkers();
    }

    static void addHomeMarker(final FavoriteMarkerHelper helper, Destination destination) {
        // The old home marker is removed first, so at most one home marker exists; these static
        // methods receive the helper as a parameter.
        helper.removeHomeMarker();
        helper.homeMarker = helper.map.addMarker(new MarkerOptions()
                .anchor(helper.anchor.x, helper.anchor.y)
                .position(destination.getPoint())
                .icon(BitmapDescriptorFactory.fromBitmap(createMarkerBitmap(helper.context, ResourcesCompat.getDrawable(helper.context.getResources(), R.drawable.theme_ivi_map_ic_home, null)))));
        helper.homeMarker.setObject(destination);
    }

    static void addCompanyMarker(final FavoriteMarkerHelper helper, Destination destination) {
        // The old company marker is removed first, so at most one company marker exists.
        helper.removeCompanyMarker();
        helper.companyMarker = helper.map.addMarker(new MarkerOptions()
                .anchor(helper.anchor.x, helper.anchor.y)
                .position(destination.getPoint())
                .icon(BitmapDescriptorFactory.fromBitmap(createMarkerBitmap(helper.context, ResourcesCompat.getDrawable(helper.context.getResources(), R.drawable.theme_ivi_map_ic_company, null)))));
        helper.companyMarker.setObject(destination);
    }

    private void removeCompanyMarker(){
        if(companyMarker != null){
            companyMarker.remove();
            companyMarker = null;
        }
    }

    private void removeHomeMarker(){
        if(homeMarker != null){
            homeMarker.remove();
            homeMarker = null;
        }
    }

    /**
     * Only markers that exist now are changed; markers added later by a pending query are not
     * affected by this call.
     */
    public void setVisible(boolean visible) {
        if (homeMarker != null) {
            homeMarker.setVisible(visible);
        }
        if (companyMarker != null) {
            companyMarker.setVisible(visible);
        }
        for (Marker marker : favoriteMarkers) {
            marker.setVisible(visible);
        }
    }

    // Scales the icon to 16dp and centers it on a transparent 36dp square
    private static Bitmap createMarkerBitmap(final Context context, final Drawable drawable) {
        int iconSize = 16;
        // The cast requires a BitmapDrawable, and any other drawable type throws
        // ClassCastException here.
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so at density 2.0 the 16 dp icon becomes 32 px;
        // it is scaled without filtering.
        iconSize = ((int) TypedValue.applyDimension(1, ((float) iconSize), displayMetrics));
        bitmap = Bitmap.createScaledBitmap(bitmap, iconSize, iconSize, false);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        displayMetrics = context.getResources().getDisplayMetrics();
        int canvasSize = ((int) TypedValue.applyDimension(1, 36f, displayMetrics));
        Bitmap result = Bitmap.createBitmap(canvasSize, canvasSize, Bitmap.Config.ARGB_8888);
        // Centring example at density 2.0: the canvas is 72 px and the icon 32 px, so the
        // destination rectangle runs from 20,20 to 52,52.
        new Canvas(result).drawBitmap(bitmap, new Rect(0, 0, width, height), new Rect((canvasSize - width) / 2, (canvasSize - height) / 2, (width + canvasSize) / 2, (height + canvasSize) / 2), null);
        return result;
    }
}
