/*
 * Stand-in for com.google.android.gms.location.LocationResult (Google Play services location), which needs
 * the Google Play services app. What it really does: holds the locations FusedLocationProviderClient got from
 * android.location.LocationManager (one per result there); getLastLocation is the last of them, or null.
 */
package com.google.android.gms.location;

import android.location.Location;

import java.util.List;

public final class LocationResult {

    private final List<Location> locations;

    LocationResult(List<Location> locations) {
        this.locations = locations;
    }

    public List<Location> getLocations() {
        return locations;
    }

    public Location getLastLocation() {
        return locations.isEmpty() ? null : locations.get(locations.size() - 1);
    }
}
