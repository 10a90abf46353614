/*
 * Stand-in for com.google.android.gms.location.LocationServices (Google Play services location), which needs
 * the Google Play services app. What it really does: hands out a FusedLocationProviderClient that works on
 * android.location.LocationManager (see that class).
 */
package com.google.android.gms.location;

import android.app.Activity;
import android.content.Context;

public class LocationServices {

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
