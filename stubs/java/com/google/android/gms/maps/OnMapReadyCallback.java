/*
 * Stand-in for com.google.android.gms.maps.OnMapReadyCallback (Google Play services maps), which needs the
 * Google Play services app. What it really does: SupportMapFragment calls it with its GoogleMap stand-in.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
