/*
 * Shared base for navigation engines. It holds a lazily obtained process-wide instance,
 * duplicate-free trip-session and location listener lists, one message listener, a lazily created
 * address and a mock flag. Engine-specific methods stay abstract for subclasses. getNavigation
 * gets the instance from SQNavigationManage, calling the manager's init first if none exists yet.
 * Trip-session changes fan out through onTripSessionState to each registered listener. Messages go
 * through onSendMessage to the single SendMessageListener. releaseNavigation empties the listener
 * lists but leaves the instance in place.
 */
package com.lorrilin.map.common.navigation;

import android.content.Context;

import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.map.common.bean.SqAddress;
import com.lorrilin.map.common.constant.NavigationMessageType;
import com.lorrilin.map.common.constant.NavigationTripSession;
import com.lorrilin.map.common.listener.ActionEventsListener;
import com.lorrilin.map.common.listener.ISqLocationListener;
import com.lorrilin.map.common.listener.InitNavigationSuccessListener;
import com.lorrilin.map.common.listener.SendMessageListener;
import com.lorrilin.map.common.listener.TripSessionStateListener;
import com.lorrilin.map.common.listener.WeatherChangedListener;
import com.lorrilin.map.common.message.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * LocationData is the engine's own location type, used only by the onLocationChange hook.
 */
public abstract class SQBaseNavigation<LocationData> implements SQNavigation {
    private static final String TAG = "SQBaseNavigation";

    /**
     * Shared by all callers of getNavigation; set from SQNavigationManage and not cleared by
     * releaseNavigation.
     */
    private static SQBaseNavigation mInstance;

    protected List<ISqLocationListener> locationListeners = new ArrayList<>();
    private List<TripSessionStateListener> tripSessionStateListeners = new ArrayList<>();
    private List<WeatherChangedListener> weatherChangedListeners = new ArrayList<>();
    protected SqAddress mAddress;
    public volatile boolean isMocking = false;
    private ActionEventsListener actionEventsListener;
    protected InitNavigationSuccessListener initNavigationSuccessListener;
    private SendMessageListener sendMessageListener;

    public static SQBaseNavigation getNavigation() {
        if (mInstance == null) {
            // Fast path: reuse the manager's navigation if it already exists; the locked block
            // below then sees a non-null instance and skips init.
            if (SQNavigationManage.getNavigation() != null) {
                mInstance = (SQBaseNavigation) SQNavigationManage.getNavigation();
            }
            // If the manager has none, it is started with its own stored context, page action and
            // listener, then read again. A null result is returned as is, and the next call
            // retries.
            synchronized (SQBaseNavigation.class) {
                if (mInstance == null) {
                    SQNavigationManage.init(SQNavigationManage.getContext(), SQNavigationManage.getPageAction(), SQNavigationManage.getNavigationListener());
                    // The cast throws ClassCastException when the manager's navigation is not an
                    // SQBaseNavigation.
                    mInstance = (SQBaseNavigation) SQNavigationManage.getNavigation();
                }
            }
        }
        return mInstance;
    }

    /**
     * Never returns null: the first call creates an empty SqAddress, and every later caller gets
     * that same mutable object.
     */
    @Override
    public SqAddress getAddress() {
        if (mAddress == null) {
            mAddress = new SqAddress();
        }
        return mAddress;
    }

    @Override
    public void addTripSessionStateListener(TripSessionStateListener tripSessionStateListener) {
        if (tripSessionStateListeners == null) {
            tripSessionStateListeners = new ArrayList<>();
        }
        // contains uses equals, so re-adding an equal listener is ignored; a single null entry can
        // also be stored, which onTripSessionState skips.
        if (!tripSessionStateListeners.contains(tripSessionStateListener)) {
            tripSessionStateListeners.add(tripSessionStateListener);
        }
    }

    @Override
    public void removeTripSessionStateListener(TripSessionStateListener tripSessionStateListener) {
        if (tripSessionStateListeners == null) {
            return;
        }
        tripSessionStateListeners.remove(tripSessionStateListener);
    }

    @Override
    public void onTripSessionState(NavigationTripSession state) {
        // With no listeners registered, the state change is dropped.
        if (tripSessionStateListeners == null || tripSessionStateListeners.size() == 0) {
            return;
        }
        // Iterates a copy, so a trip listener may add or remove listeners inside this
        // callback.
        for (TripSessionStateListener listener : new ArrayList<>(tripSessionStateListeners)) {
            if (listener == null) {
                continue;
            }
            // Listeners run in registration order on the calling thread.
            listener.onTripSessionStateListener(state);
        }
    }

    @Override
    public void removeLocationListener(ISqLocationListener locationListener) {
        if (locationListeners == null) {
            return;
        }
        // add rejects duplicates, so at most one copy exists and a single remove clears it.
        if (locationListeners.contains(locationListener)) {
            locationListeners.remove(locationListener);
        }
    }

    @Override
    public void addLocationListener(ISqLocationListener locationListener) {
        if (locationListeners == null) {
            locationListeners = new ArrayList<>();
        }
        if (!locationListeners.contains(locationListener))
            locationListeners.add(locationListener);
    }

    public void onSendMessage(NavigationMessageType type, Message message) {
        // Only one SendMessageListener is kept; with none set, the message is discarded.
        if (sendMessageListener == null) {
            return;
        }
        sendMessageListener.onSendMessageListener(type, message);
    }

    @Override
    public void releaseNavigation(Context context) {
        // Only listener lists are emptied. The instance, cached address and the message,
        // action-event and init-success listeners survive, so later add calls register afresh.
        locationListeners.clear();
        tripSessionStateListeners.clear();
        weatherChangedListeners.clear();
    }

    @Override
    public void addWeatherChangedListener(WeatherChangedListener weatherChangedListener) {
        //unUse
    }

    @Override
    public SendMessageListener getSendMessageListener() {
        return sendMessageListener;
    }

    @Override
    public boolean isMocking() {
        // Reads the volatile flag, so a value written on another thread is visible here.
        return isMocking;
    }

    /**
     * Default does nothing; engine subclasses override it to react to their own location type.
     */
    public void onLocationChange(LocationData location) {

    }

    @Override
    public void removeWeatherChangedListener(WeatherChangedListener weatherChangedListener) {
        //unUse
    }

    @Override
    public void setInitNavigationSuccessListener(InitNavigationSuccessListener initNavigationSuccessListener) {
        // A later call replaces the earlier listener; this class only stores it for subclasses.
        this.initNavigationSuccessListener = initNavigationSuccessListener;
    }

    @Override
    public void setMockLocation(boolean mockLocation) {

    }

    @Override
    public void setSendMessageListener(SendMessageListener sendMessageListener) {
        // Replaces any earlier listener; passing null makes onSendMessage discard messages.
        this.sendMessageListener = sendMessageListener;
    }
}
