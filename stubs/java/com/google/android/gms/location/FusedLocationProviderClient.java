/*
 * Stand-in for com.google.android.gms.location.FusedLocationProviderClient (Google Play services location),
 * which needs the Google Play services app. What it really does: hands every call on to
 * android.location.LocationManager, asking the providers "gps", "network" and "fused" (in that order) that
 * the device has.
 * - getLastLocation: the first non-null getLastKnownLocation of those providers, or null.
 * - requestLocationUpdates: one LocationListener, registered with each of those providers on the given looper
 *   (null = the calling thread's looper, as LocationManager does), minimum time = the request's interval; each
 *   fix from any of them is passed on as a LocationResult of that one location; after the request's numUpdates
 *   fixes (counted over all providers) the updates are removed.
 *   A second request with the same callback replaces the first. The request's priority and fastest interval
 *   are not used.
 * - removeLocationUpdates: removes the listener of that callback.
 * A missing location permission (SecurityException from LocationManager) fails the returned task with that
 * exception. Tasks are the real com.google.android.gms.tasks (play-services-tasks).
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FusedLocationProviderClient {

    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, "fused"};

    private final LocationManager locationManager;
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<Location> getLastLocation() {
        try {
            for (String provider : providers()) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null) {
                    return Tasks.forResult(location);
                }
            }
            return Tasks.forResult(null);
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, final LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        final int[] left = {request.getNumUpdates()};
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (listeners.get(callback) != this) {
                    return;
                }
                left[0]--;
                if (left[0] <= 0) {
                    removeLocationUpdates(callback);
                }
                callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
            }
        };
        listeners.put(callback, listener);
        try {
            for (String provider : providers()) {
                locationManager.requestLocationUpdates(provider, request.getInterval(), 0f, listener, looper);
            }
            return Tasks.forResult(null);
        } catch (SecurityException e) {
            removeLocationUpdates(callback);
            return Tasks.forException(e);
        }
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) {
            locationManager.removeUpdates(listener);
        }
        return Tasks.forResult(null);
    }

    private List<String> providers() {
        List<String> all = locationManager.getAllProviders();
        List<String> result = new ArrayList<>();
        for (String provider : PROVIDERS) {
            if (all.contains(provider)) {
                result.add(provider);
            }
        }
        return result;
    }
}
