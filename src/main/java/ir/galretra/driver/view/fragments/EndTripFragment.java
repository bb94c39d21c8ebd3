/*
 * Shows the final screen of an active trip: passenger name, two addresses and total and cash
 * prices, all taken from arguments packed by newInstance. onCreateView reads the arguments and
 * binds the views, then onViewCreated runs populateViews, which creates the loading dialog, fills
 * the labels and observes the location store so the direction button has a current position. The
 * end-trip button shows the dialog, logs an analytics event and calls endTrip with the trip id. On
 * success a summary dialog opens, and its action clears the "showOnMap" preference, refreshes the
 * profile and replaces the back stack with HomeFragment; on error the dialog is only hidden.
 */
package ir.galretra.driver.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.maps.model.LatLng;

import app.network.feature.DaggerFeatureComponent;

import ir.galretra.driver.appconfig.MyApp;
import ir.galretra.driver.model.apiservice.entity.TripOperationResponse;
import ir.galretra.driver.model.apiservice.entity.requestentity.LocationTrackingRq;
import ir.galretra.driver.model.repository.network.callback.ApiCallback;
import ir.galretra.driver.model.repository.network.callback.ApiError;
import ir.galretra.driver.view.common.DeviceUtils;
import ir.galretra.driver.view.common.ListenerHolder;
import ir.galretra.driver.view.common.LocationStore;
import ir.galretra.driver.view.common.PriceFormatter;
import ir.galretra.driver.view.common.UserProfileStore;
import ir.galretra.driver.view.dialog.LoadingDialog;
import ir.galretra.driver.view.dialog.TripSummaryDialog;
import ir.galretra.driver.view.viewcomponent.FragmentNavigator;
import ir.galretra.driver.view.viewcomponent.RegularTextView;

import java.util.List;

import taxi.hailo.driver.R;

public class EndTripFragment extends Fragment
{

    /**
     * Argument keys written by newInstance and read back in onCreateView; both sides must use the
     * same constant.
     */
    private static final String PASSENGER_NAME_KEY = "passengerName";
    private static final String PASSENGER_ADDRESS_KEY = "passengerAddress";
    private static final String DESTINATION_ADDRESS_KEY = "destinationAddress";
    private static final String TOTAL_PRICE_KEY = "totalPrice";
    private static final String CASH_PRICE_KEY = "cashPrice";
    private static final String TRIP_ID_KEY = "tripID";
    private static final String ARRIVAL_POINT_KEY = "arrivalPoint";

    /**
     * Not assigned anywhere in this class; populateViews reads them after ButterKnife.bind has run
     * in onCreateView.
     */
    RegularTextView tvPassengerName;
    RegularTextView tvPassengerAddress;
    RegularTextView tvPassengerDepartureAddress;
    RegularTextView tvTripPrice;
    RegularTextView tvCashPrice;

    private Context context;

    private View rootView;
    private Unbinder unbinder;
    private String passengerName;
    private String passengerAddress;
    private String destinationAddress;
    private int totalPrice;
    private int cashPrice;
    private int tripId;
    /**
     * Null when newInstance got a null list; the direction button then does nothing.
     */
    private LatLng arrivalPoint;
    /**
     * Stays null until the location store delivers a non-null update.
     */
    private LatLng currentLocation = null;
    /**
     * Created in populateViews. It must exist before the end-trip button is used.
     */
    private LoadingDialog progressDialog;

    public void onBackClick()
    {
        // Back here opens the navigation drawer through the shared ListenerHolder instead of
        // popping the back stack.
        ListenerHolder.getInstance().getListener().openDrawer();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.end_trip_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        context = getActivity();

        // Arguments are read here, not in onCreate, so they are re-read whenever the view is
        // recreated; with no bundle the strings stay null and the prices and trip id stay 0.
        Bundle params = getArguments();
        if (params != null)
        {
            passengerName = params.getString(PASSENGER_NAME_KEY);
            passengerAddress = params.getString(PASSENGER_ADDRESS_KEY);
            destinationAddress = params.getString(DESTINATION_ADDRESS_KEY);
            totalPrice = params.getInt(TOTAL_PRICE_KEY);
            cashPrice = params.getInt(CASH_PRICE_KEY);
            tripId = params.getInt(TRIP_ID_KEY);
            arrivalPoint = params.getParcelable(ARRIVAL_POINT_KEY);
        }
        return rootView;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.btn_direction:
                // Navigation opens only when both the arrival point and a current location are
                // known.
                if (arrivalPoint != null && currentLocation != null)
                    DeviceUtils.openNavigation(context, currentLocation, arrivalPoint);
                break;
            case R.id.btn_end_trip:
                progressDialog.show();
                MyApp.getFirebaseAnalytics().logEvent("driver_trip_end", null);
                // The trip id is sent as a string, and a new feature component is built for each
                // press.
                DaggerFeatureComponent.builder().build().getFeatureInteractor().endTrip(String.valueOf(tripId), new ApiCallback<TripOperationResponse>()
                {
                    @Override
                    public void onSuccess(TripOperationResponse response)
                    {
                        Log.i("res:", response.getMessage());
                        progressDialog.hide();
                        // The summary gets totalPrice, not cashPrice; its button clears
                        // "showOnMap" before leaving for the home screen.
                        new TripSummaryDialog(context).show(String.valueOf(tripId), passengerName, passengerAddress, destinationAddress, totalPrice, v -> {
                            MyApp.getPreferences().putBoolean("showOnMap", false);
                            navigateToHome();
                        });
                    }

                    @Override
                    public void onError(ApiError error)
                    {
                        // On failure only the dialog is hidden, so the driver stays on this screen
                        // and can press end trip again.
                        progressDialog.hide();
                    }
                });
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        populateViews();
    }

   public static Fragment newInstance(String passengerName, String passengerAddress, String destinationAddress, int totalPrice, int cashPrice, List<Double> arrivalPoint, int tripID)
    {
        Fragment fragment = new EndTripFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PASSENGER_NAME_KEY, passengerName);
        bundle.putString(PASSENGER_ADDRESS_KEY, passengerAddress);
        bundle.putString(DESTINATION_ADDRESS_KEY, destinationAddress);
        bundle.putInt(TOTAL_PRICE_KEY, totalPrice);
        bundle.putInt(CASH_PRICE_KEY, cashPrice);
        bundle.putInt(TRIP_ID_KEY, tripID);
        if (arrivalPoint != null)
        {
            // Index 0 is read as latitude and index 1 as longitude, so [35.7, 51.4] becomes
            // LatLng(35.7, 51.4); a null list leaves the key out.
            LatLng locationLatLng = new LatLng(arrivalPoint.get(0), arrivalPoint.get(1));
            bundle.putParcelable(ARRIVAL_POINT_KEY, locationLatLng);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    private void navigateToHome()
    {
        // Refreshes the stored profile, then clears the back stack so Back cannot return to the
        // ended trip before HomeFragment is shown.
        UserProfileStore.getInstance().fetchProfile();
        FragmentNavigator.clearBackStack(getFragmentManager());
        FragmentNavigator.replaceWithMain(HomeFragment.newInstance(), getFragmentManager());
    }

    private void populateViews()
    {
        // The dialog is created here, after the view exists; the end-trip branch of onViewClicked
        // relies on it.
        progressDialog = new LoadingDialog(context);
        tvPassengerName.setText(passengerName);
        tvPassengerAddress.setText(passengerAddress);
        tvPassengerDepartureAddress.setText(destinationAddress);
        // Both amounts are ints passed through PriceFormatter.formatTripPrice for display.
        tvTripPrice.setText(PriceFormatter.formatTripPrice(totalPrice));
        tvCashPrice.setText(PriceFormatter.formatTripPrice(cashPrice));
        // Each non-null location from the shared store updates currentLocation through
        // onLocationUpdated.
        LocationStore.getInstance().getLocationLiveData().observe(this, this::onLocationUpdated);
    }

    public void onViewClicked()
    {
        // The no-argument overload dials the support number from resources.
        DeviceUtils.dialPhone(context, getString(R.string.support_number));
    }

    private void onLocationUpdated(LocationTrackingRq value)
    {
        // Null updates are skipped, so the last known position is kept.
        if (value != null)
            currentLocation = value.getLatLng();
    }
}
