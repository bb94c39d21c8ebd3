/*
 * Turns a coordinate into a comma-joined address line and publishes it through AddressStore's
 * shared mutable value. The platform geocoder is asked for results in the fa-IR locale. Each
 * reverseGeocode call starts a fresh AsyncTask. The lookup runs in doInBackground on a worker
 * thread, and onPostExecute posts the text, so callers get the result by observing AddressStore
 * rather than from a return value. When nothing usable comes back, the placeholder "..." is posted
 * instead.
 */
package ir.galretra.driver.view.geocoding;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;

import ir.galretra.driver.view.common.AddressStore;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Looks up a Persian address for a coordinate off the main thread and hands the resulting text to
 * AddressStore.
 */
public class ReverseGeocoder {

    private Geocoder geocoder;

    public ReverseGeocoder(Context context) {
        // Created once per instance and shared by every task this instance starts; the fa-IR
        // locale asks the geocoder for Persian names.
        geocoder = new Geocoder(context, new Locale("fa", "IR"));
    }

    public void reverseGeocode(LatLng latLng) {
        new ReverseGeocodeTask(geocoder).execute(latLng);
    }

    private static class ReverseGeocodeTask extends AsyncTask<LatLng, Void, Void> {

        private Geocoder geocoder;
        /**
         * Kept as is when the coordinate is null, no result qualifies or the lookup throws, and
         * onPostExecute posts it unchanged in those cases.
         */
        private String address = "...";

        public ReverseGeocodeTask(Geocoder geocoder) {
            this.geocoder = geocoder;
        }

        @Override
        protected Void doInBackground(LatLng... params) {
            if (params[0] != null) {
                try {
                    // Asks for at most five candidates; the loop below takes the first one that
                    // passes the feature-name check and ignores the rest.
                    List<Address> addressList =
                            geocoder.getFromLocation(params[0].latitude, params[0].longitude, 5);

                    if (addressList != null && addressList.size() > 0) {
                        for (Address result : addressList) {
                            if (result != null) {

                                String countryName = result.getCountryName();
                                String locality = result.getLocality();
                                String subLocality = result.getSubLocality();
                                String featureName = result.getFeatureName();

                                // Uses the first result whose feature name is more specific than the country.
                                if (featureName != null && !featureName.equals(countryName)) {
                                    // Example: country Iran, locality Tehran, no sub-locality and
                                    // feature Azadi give "Iran, Tehran, Azadi"; a null part is
                                    // skipped together with its separator.
                                    address = countryName != null ? countryName : "";
                                    if (locality != null) {
                                        address += ", " + locality;
                                    }

                                    if (subLocality != null) {
                                        address += ", " + subLocality;
                                    }

                                    address += ", " + featureName;
                                    // Without a country name the address starts at the next part.
                                    if (address.startsWith(", "))
                                        address = address.substring(2);

                                    break;
                                }
                            }
                        }
                    }
                } catch (IOException e) {
                    // The failure is only logged, so the placeholder is still posted afterwards.
                    Log.i("res:", "" + e);
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            AddressStore.getInstance().getMutableValue().postValue(address);
        }
    }
}
