// Part of the stand-in for Google Play services' fused location provider (play-services-location): needs
// Google Play services on the device, which no machine here has. The fused provider is a device service:
// this one hands the request on to Android's own LocationManager (GPS and network providers for high
// accuracy, the network provider otherwise), with the request's interval as the least time between
// fixes, and passes each fix to the listener on the calling thread's looper. Under Robolectric,
// ShadowLocationManager.simulateLocation(location) feeds it.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

final class LocationManagerFusedApi implements FusedLocationProviderApi {

    // The LocationManager registrations made for each listener: a new request for a listener replaces
    // its earlier one.
    private final Map<LocationListener, List<android.location.LocationListener>> registrations = new WeakHashMap<>();

    @Override
    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
        if (!client.isConnected()) {
            throw new IllegalStateException("GoogleApiClient is not connected yet.");
        }
        LocationManager manager = (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        List<android.location.LocationListener> forwarders = new ArrayList<>();
        synchronized (registrations) {
            List<android.location.LocationListener> earlier = registrations.put(listener, forwarders);
            if (earlier != null) {
                for (android.location.LocationListener forwarder : earlier) {
                    manager.removeUpdates(forwarder);
                }
            }
        }
        String[] providers = request.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY
                ? new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}
                : new String[]{LocationManager.NETWORK_PROVIDER};
        for (String provider : providers) {
            if (manager.getAllProviders().contains(provider)) {
                android.location.LocationListener forwarder = forwarder(client, manager, listener);
                forwarders.add(forwarder);
                manager.requestLocationUpdates(provider, request.getInterval(), 0f, forwarder, looper);
            }
        }
    }

    // One forwarder per provider, so each provider keeps its own registration.
    private static android.location.LocationListener forwarder(GoogleApiClient client, LocationManager manager, LocationListener listener) {
        return new android.location.LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // A disconnected client drops its requests.
                if (!client.isConnected()) {
                    manager.removeUpdates(this);
                    return;
                }
                listener.onLocationChanged(location);
            }
        };
    }
}
