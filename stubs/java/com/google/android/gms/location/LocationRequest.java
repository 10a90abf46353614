/*
 * Stand-in for com.google.android.gms.location.LocationRequest (Google Play services location, the API before
 * LocationRequest.Builder), which needs the Google Play services app. What it really does: holds the four
 * settings the app sets, with the real defaults; FusedLocationProviderClient uses the interval (as
 * LocationManager's minimum time) and numUpdates, and keeps priority and fastestInterval unused.
 */
package com.google.android.gms.location;

public class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    // Real defaults: PRIORITY_BALANCED_POWER_ACCURACY (102), one hour, ten minutes, no limit.
    private int priority = 102;
    private long interval = 3600000L;
    private long fastestInterval = 600000L;
    private int numUpdates = Integer.MAX_VALUE;

    public LocationRequest() {
    }

    public int getPriority() {
        return priority;
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public LocationRequest setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public long getFastestInterval() {
        return fastestInterval;
    }

    public LocationRequest setFastestInterval(long fastestInterval) {
        this.fastestInterval = fastestInterval;
        return this;
    }

    public int getNumUpdates() {
        return numUpdates;
    }

    public LocationRequest setNumUpdates(int numUpdates) {
        this.numUpdates = numUpdates;
        return this;
    }
}
