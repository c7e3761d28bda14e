package im.delight.android.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

/**
 * Stand-in for the SimpleLocation library (no registry serves it), backed by the platform's
 * LocationManager: beginUpdates asks every enabled provider for updates, endUpdates stops them,
 * and the position read back is the newest fix any provider knows.
 */
public class SimpleLocation {

    private final LocationManager locationManager;
    private final LocationListener listener = location -> { };

    public SimpleLocation(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @SuppressLint("MissingPermission")
    public void beginUpdates() {
        for (String provider : locationManager.getProviders(true)) {
            locationManager.requestLocationUpdates(provider, 0, 0, listener, Looper.getMainLooper());
        }
    }

    public void endUpdates() {
        locationManager.removeUpdates(listener);
    }

    public double getLatitude() {
        Location location = newest();
        return location == null ? 0.0 : location.getLatitude();
    }

    public double getLongitude() {
        Location location = newest();
        return location == null ? 0.0 : location.getLongitude();
    }

    @SuppressLint("MissingPermission")
    private Location newest() {
        Location newest = null;
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return newest;
    }
}
