/*
 * Wraps a Google Play services location client and the device orientation sensor to produce
 * location samples that carry the latest heading. start checks Play services, connects the client,
 * asks for high-accuracy updates every 10 seconds and fetches the sensor manager. registerSensor
 * must follow start, since it does nothing while the sensor manager is null. Sensor events only
 * update the stored azimuth. Each location fix combines that azimuth with the position, posts the
 * result to LiveData and passes it to the listener.
 */
package ir.galretra.driver.model.device;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;

import ir.galretra.driver.model.apiservice.entity.requestentity.LocationTrackingRq;

public class LocationProvider implements
        LocationListener,
        SensorEventListener {

    private Context context;
    private SensorManager sensorManager;
    private GoogleApiClient apiClient;
    private LocationRequest locationRequest;
    /**
     * Heading in whole degrees from the last sensor event. It is 0 until the first event arrives.
     */
    private int azimuth;
    private MutableLiveData<LocationTrackingRq> locationData;
    private LocationCallback listener;

    public LocationProvider(Context pContext){
        this.context = pContext ;
        locationData = new MutableLiveData<>();
    }

    /**
     * On failure this shows a long toast and returns false. The user-recoverable case gets the
     * download message; any other result code gets the unsupported message.
     */
    private boolean checkPlayServices() {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                Toast.makeText(context,
                        "This device is supported. Please download google play services",
                        Toast.LENGTH_LONG)
                        .show();
            } else {
                Toast.makeText(context,
                        "This device is not supported.",
                        Toast.LENGTH_LONG)
                        .show();
            }
            return false;
        }
        return true;
    }

    private boolean isApiConnected() {
        return apiClient != null && apiClient.isConnected();
    }

    /**
     * The client is built once and then reused. connect() is asynchronous, so the client is
     * usually not yet connected when this returns, which the delayed and retried update request
     * allows for.
     */
    private void connectApi() {
        if (apiClient == null) {
            GoogleApiClient.Builder builder = new GoogleApiClient.Builder(context);
            builder.addApi(LocationServices.API);
            builder.addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                @Override
                public void onConnected(Bundle bundle) {
                }

                @Override
                public void onConnectionSuspended(int i) {
                }
            });

            builder.addOnConnectionFailedListener(connectionResult -> {
            });

            apiClient = builder.build();
            apiClient.connect();
        } else {
            apiClient.connect();
        }
    }

    public LiveData<LocationTrackingRq> getLocationData(){
        return locationData;
    }

    public boolean isConnected() {
        return apiClient != null && apiClient.isConnected();
    }

    public void registerSensor() {
        if (sensorManager != null) {
            // The listener registers at SENSOR_DELAY_GAME, and its events only update azimuth.
            sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void start() {
        // If Play services is unavailable, nothing connects and sensorManager stays null.
        // registerSensor and the sensor branch of stop then do nothing.
        if (checkPlayServices()) {
            connectApi();
            requestLocationUpdates(this);
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        }
    }

    public void stop() {
        if (apiClient != null)
            apiClient.disconnect();
        if (sensorManager != null)
            sensorManager.unregisterListener(this);
    }

    @Override
    public void onLocationChanged(Location location) {

        // Every fix builds a new sample, pairing the position with whatever azimuth the sensor
        // last reported.
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());

        LocationTrackingRq locationTrackingRq = new LocationTrackingRq(latLng, azimuth);
        if (!locationTrackingRq.equals(locationData.getValue())) {
            // postValue may be called from any thread. Observers receive the value on the main
            // thread, and if several posts happen before it runs, only the last is delivered. The
            // listener, by contrast, is called right away on this thread.
            locationData.postValue(locationTrackingRq);
            if (listener != null)
                listener.onLocationTrackingChanged(locationTrackingRq);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // For the orientation sensor, values[0] is the azimuth in degrees. Rounding turns 123.6
        // into 124 and 123.4 into 123.
        azimuth = Math.round(event.values[0]);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    public void setListener(LocationCallback pLocationCallback) {
        listener = pLocationCallback;
    }

    // Requests updates after a short delay, reconnecting and retrying on failure.
    private void requestLocationUpdates(LocationListener pLocationListener) {
        // A fresh request is built on every attempt, including retries.
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000);

        // Handler() binds to the calling thread's Looper. Each attempt, including retries, runs on
        // that thread one second after being posted.
        new Handler().postDelayed(() -> {
            try {
                LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, pLocationListener);
            } catch (SecurityException se) {
                // A SecurityException, which the location API throws when location permission is
                // missing, ends the attempts with no retry.
                se.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();

                // Any other exception reconnects the client if it is not connected and tries again
                // a second later. The number of attempts has no limit.
                if (!isApiConnected())
                    apiClient.connect();

                requestLocationUpdates(pLocationListener);
            }
        }, 1000L);
    }

    /**
     * LiveLocationService implements this to receive each new sample.
     */
    public interface LocationCallback {
        void onLocationTrackingChanged(LocationTrackingRq pLocationData);
    }

}
