/*
 * Stand-in for com.google.android.gms.location.LocationCallback (Google Play services location), which needs
 * the Google Play services app. What it really does: nothing; FusedLocationProviderClient calls
 * onLocationResult with each fix from android.location.LocationManager. The parameter is left unannotated, so
 * Kotlin overrides may declare it LocationResult or LocationResult?.
 */
package com.google.android.gms.location;

public abstract class LocationCallback {

    public void onLocationResult(LocationResult locationResult) {
    }
}
