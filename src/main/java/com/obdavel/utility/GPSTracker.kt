package com.obdavel.utility

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager

/**
 * The device's last known position from its location providers, read once when created; 0.0
 * when no provider knows one.
 */
class GPSTracker(context: Context) {
    var latitude1 = 0.0
    var longitude1 = 0.0

    init {
        try {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            @SuppressLint("MissingPermission")
            val location = locationManager.getProviders(true)
                .mapNotNull { locationManager.getLastKnownLocation(it) }
                .maxByOrNull { it.time }
            if (location != null) {
                latitude1 = location.latitude
                longitude1 = location.longitude
            }
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
    }
}
