/*
 * Runs as a foreground service that writes every fix from every enabled location provider into
 * Util.LAST_LATITUDE and Util.LAST_LONGITUDE, so other code can read the newest position without a
 * LocationManager. onStartCommand posts the notification before requesting updates, and onDestroy
 * removes the same listener.
 */
package com.obdavel.utility

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.obdavel.R

/**
 * Keeps Util.LAST_LATITUDE and Util.LAST_LONGITUDE current from location updates while it runs.
 */
class LocationService : Service() {

    /**
     * One listener instance serves every provider, so the single removeUpdates call detaches all
     * of them, and a fix from any provider overwrites both values.
     */
    private val listener = LocationListener { location ->
        Util.LAST_LATITUDE = location.latitude
        Util.LAST_LONGITUDE = location.longitude
    }

    @SuppressLint("MissingPermission")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        try {
            // Notification channels exist only from API 26, and older releases build the
            // notification without one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                    NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW))
            }
            startForeground(1, NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .build())
            val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // getProviders(true) lists only enabled providers, so with none enabled nothing is
            // requested and the globals keep their old values.
            for (provider in locationManager.getProviders(true)) {
                // Zero milliseconds and zero metres ask for every fix, delivered on the main
                // looper.
                locationManager.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper())
            }
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
        // START_STICKY asks the system to recreate the service after it is killed, passing a null
        // intent, which is never read here.
        return START_STICKY
    }

    override fun onDestroy() {
        (getSystemService(Context.LOCATION_SERVICE) as LocationManager).removeUpdates(listener)
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        private const val CHANNEL_ID = "location"
    }
}
