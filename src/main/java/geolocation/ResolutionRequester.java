/*
 * Holds the location manager, the listener and the request code used to start GPS location
 * updates, plus a request that waits while the settings are resolved.
 */
package geolocation;

import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationRequest;

import com.google.common.util.concurrent.MoreExecutors;

/**
 * Requests location updates. While the location settings are being resolved, the request waits in pendingRequest;
 * the settings dialog answers the activity under requestCode.
 */
public class ResolutionRequester {
    public final LocationManager locationManager;
    public final LocationListener listener;
    public final int requestCode;
    /**
     * Null until it is assigned; this class neither reads nor clears it.
     */
    public LocationRequest pendingRequest;

    public ResolutionRequester(LocationManager locationManager, LocationListener listener, int requestCode) {
        this.locationManager = locationManager;
        this.listener = listener;
        this.requestCode = requestCode;
    }

    public void resumeRequest(LocationRequest request) {
        // Always uses the GPS provider and the direct executor, so the listener runs on whatever
        // thread the location manager delivers on; this overload needs API 31.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request, MoreExecutors.directExecutor(), listener);
    }
}
