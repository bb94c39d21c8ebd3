/*
 * Location helpers over the platform LocationManager. One reports whether GPS or network location
 * is switched on. The other hands a single LatLng to a callback, either at once from the last
 * known fix or later from one requested update delivered on the main thread.
 */
package ir.galretra.driver.view.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.maps.model.LatLng;

public class LocationUtils {

    /**
     * True when either provider is enabled; permissions are not checked here.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Hands the last known position to the listener, or waits for the next fix when the device
     * has none yet. Needs the location permission.
     */
    @SuppressLint("MissingPermission")
    public static void getCurrentLocation(Context context, OnLocationListener listener) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // GPS is used when enabled. Otherwise network is chosen without checking whether it is
        // enabled.
        String provider = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        Location last = manager.getLastKnownLocation(provider);
        // A last fix is passed on as is, with no check of its age or accuracy.
        if (last != null) {
            listener.onLocation(new LatLng(last.getLatitude(), last.getLongitude()));
            return;
        }
        // The single update is delivered on the main looper, so the listener runs on the main
        // thread even when this method is called from another thread.
        manager.requestSingleUpdate(provider, new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                listener.onLocation(new LatLng(location.getLatitude(), location.getLongitude()));
            }

            // The remaining callbacks are required by the interface and do nothing.
            @Override
            public void onStatusChanged(String p, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String p) {
            }

            @Override
            public void onProviderDisabled(String p) {
            }
        }, Looper.getMainLooper());
    }

    /**
     * Receives latitude first, the reverse of the [longitude, latitude] order in the API point
     * entities.
     */
    public interface OnLocationListener {
        void onLocation(LatLng latLng);
    }
}
