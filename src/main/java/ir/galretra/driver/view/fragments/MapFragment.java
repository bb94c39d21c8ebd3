/*
 * Shows a map with the driver's tracking and server state, current address and wallet balance, and
 * drives one trip through its steps. Push events from singleton event sources fill the passenger
 * panel through showTripRequest and set the operation button's text and tag. A click reads that
 * tag and asks DriverTripViewModel to advance the trip behind a loading dialog. The view model's
 * error channel returns the step name, which moves the button to the next step. After the
 * trip-start step, or on a trip-end event, openEndTrip passes the stored trip data to
 * EndTripFragment. tripId, the two prices, passengerMobile and both coordinate lists are shared
 * state, set by showTripRequest and read by the click handlers.
 */
package ir.galretra.driver.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;

import ir.galretra.driver.appconfig.MyApp;
import ir.galretra.driver.model.apiservice.entity.BaseTripRequest;
import ir.galretra.driver.model.apiservice.entity.BaseUserResponse;
import ir.galretra.driver.model.apiservice.entity.UserProfileResponse;
import ir.galretra.driver.model.pushservice.trip.TripPushHandler.TripData;
import ir.galretra.driver.model.pushservice.event.ArriveToPassengerEvents;
import ir.galretra.driver.model.pushservice.event.GoToPassengerEvents;
import ir.galretra.driver.model.pushservice.event.InvoicePayedEvents;
import ir.galretra.driver.model.pushservice.event.TripEndEvents;
import ir.galretra.driver.model.pushservice.event.TripStartEvents;
import ir.galretra.driver.view.common.DateParser;
import ir.galretra.driver.view.common.DeviceUtils;
import ir.galretra.driver.view.common.Dialogs;
import ir.galretra.driver.view.common.ListenerHolder;
import ir.galretra.driver.view.common.LocationUtils;
import ir.galretra.driver.view.common.PermissionUtils;
import ir.galretra.driver.view.common.PriceFormatter;
import ir.galretra.driver.view.common.AddressStore;
import ir.galretra.driver.view.common.ServerStateStore;
import ir.galretra.driver.view.common.LocationTrackingStore;
import ir.galretra.driver.view.common.UserProfileStore;
import ir.galretra.driver.view.dialog.LoadingDialog;
import ir.galretra.driver.view.viewcomponent.BoldTextView;
import ir.galretra.driver.view.viewcomponent.FragmentNavigator;
import ir.galretra.driver.view.viewcomponent.RegularTextView;
import ir.hamsaa.persiandatepicker.util.PersianCalendar;

import app.viewmodel.DriverTripViewModel;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import taxi.hailo.driver.R;

public class MapFragment extends Fragment implements OnMapReadyCallback {

    LinearLayout btnLocationTracking;
    View             circleLocationTracking;
    RegularTextView  tvLocationTracking;
    View             circleServerState;
    RegularTextView  tvServerState;
    RegularTextView  tvDriverLocation;
    ConstraintLayout layoutDriverState;
    MapView          mapView;

    BoldTextView passengerInfoDestination;
    BoldTextView passengerInfoArrival;
    BoldTextView passengerInfoDateTime;
    BoldTextView tvAccountWallet;
    RegularTextView tvPassengerAddress;
    RegularTextView tvPassengerName;
    RegularTextView btnOperation;
    AppCompatImageView ivMyLocation;
    AppCompatImageView ivCancel;

    ConstraintLayout layoutPassengerInfoOnMap;
    private      Context         activity;
    private      Unbinder        unbinder;
    private      GoogleMap       map;
    /**
     * Current trip id, 0 until showTripRequest sets it; onCancelTrip does nothing while it is 0.
     */
    private      int             tripId;
    private      int             finalPrice;
    private      int             priceWithCommission;
    private      String          passengerMobile;
    private      View            rootView;
    private      DriverTripViewModel viewModel;

    private LoadingDialog progressDialog;

    /**
     * Two-element [latitude, longitude] lists built in showTripRequest and null while no point is
     * known; a null arrivalCoordinates also stops openEndTrip.
     */
    private List<Double> departureCoordinates = null;
    private List<Double> arrivalCoordinates   = null;

    /**
     * One calendar is reused for every conversion; its time zone is set to the device default
     * before each use.
     */
    private PersianCalendar               persianCalendar = new PersianCalendar();
    /**
     * Pads hours and minutes to two digits, so 7 becomes 07.
     */
    private DecimalFormat twoDigitFormat = new DecimalFormat("00");

    public static Fragment newInstance() {
        return new MapFragment();
    }

    /**
     * Observer for the tracking flag: true shows the active colour, label and green dot, false the
     * gray ones, and the view tag holds the state as "1" or "0".
     */
    private void setLocationTrackingState(Boolean flag) {
        if (flag) {
            tvLocationTracking.setTextColor(getResources().getColor(R.color.masterColor));
            tvLocationTracking.setText("فعال");
            tvLocationTracking.setTag("1");
            circleLocationTracking.setBackgroundResource(R.drawable.green_circle);
        } else {
            tvLocationTracking.setTextColor(getResources().getColor(R.color.text_gray));
            tvLocationTracking.setText("غیرفعال");
            tvLocationTracking.setTag("0");
            circleLocationTracking.setBackgroundResource(R.drawable.gray_circle);
        }
    }

    /**
     * Same rendering as setLocationTrackingState, here for the server state flag.
     */
    private void setServerState(Boolean flag) {
        if (flag) {
            tvServerState.setTextColor(getResources().getColor(R.color.masterColor));
            tvServerState.setText("فعال");
            tvServerState.setTag("1");
            circleServerState.setBackgroundResource(R.drawable.green_circle);
        } else {
            tvServerState.setTextColor(getResources().getColor(R.color.text_gray));
            tvServerState.setText("غیرفعال");
            tvServerState.setTag("0");
            circleServerState.setBackgroundResource(R.drawable.gray_circle);
        }
    }

    /**
     * A null address keeps the last one shown.
     */
    private void setDriverLocation(String location) {
        if (location != null) {
            tvDriverLocation.setText(location);
        }
    }

    /**
     * Each step method shows the loading dialog, logs an analytics event and sends a step name to
     * the view model. The error observer in observeTripState hides the dialog and uses that same
     * step name to move the button forward.
     */
    private void arriveToPassenger() {
        progressDialog.show();
        MyApp.getFirebaseAnalytics().logEvent("driver_trip_arrive_to_passenger", null);
        viewModel.updateTripStep(tripId, "ready_arrive_to_passenger");
    }

    /**
     * Reached only after the user confirms the dialog opened by onCancelTrip.
     */
    private void cancelTripRequest() {
        viewModel.cancelTrip(tripId);
    }

    private void goToPassenger() {
        progressDialog.show();
        MyApp.getFirebaseAnalytics().logEvent("driver_trip_go_to_passenger", null);
        viewModel.updateTripStep(tripId, "ready_go_to_passenger");
    }

    private void startTrip() {
        progressDialog.show();
        MyApp.getFirebaseAnalytics().logEvent("driver_trip_start", null);
        viewModel.updateTripStep(tripId, "ready_trip_start");
    }

    private void showWalletBalance(UserProfileResponse response) {
        if (response != null) {
            tvAccountWallet.setText(PriceFormatter.formatTripPrice(response.getData().getWallet()));
        }
    }

    /**
     * The tag set here is what onViewClicked switches on, so it must match the case labels there;
     * the argument is optional, as observeTripState passes null.
     */
    private void showArriveButton(TripData tripData) {
        btnOperation.setText("رسیدم");
        btnOperation.setTag("ARRIVE_TO_PASSENGER");
    }

    private void showTripStartButton(TripData tripData) {
        btnOperation.setText("مسافر سوار شد");
        btnOperation.setTag("TRIP_START");
    }

    private void showGoToPassengerButton(TripData tripData) {
        btnOperation.setText("حرکت به سمت مسافر");
        btnOperation.setTag("GO_TO_PASSENGER");
    }

    /**
     * Fills the passenger panel from a paid-invoice event. The trip request is looked for under
     * the trip response first and then under the invoice; if neither has one, nothing changes.
     */
    private void showTripRequest(TripData tripData) {
        if (tripData != null) {
            BaseTripRequest requestItem = null;
            if (tripData.getTripResponse() != null && tripData.getTripResponse().getTripRequest() != null) {
                requestItem = tripData.getTripResponse().getTripRequest();
                // Prices and the trip id go into fields because the step methods send tripId and
                // openEndTrip later passes all three to EndTripFragment.
                priceWithCommission = tripData.getTripResponse().getTripRequest().getInvoice().getPriceWithCommission();
                finalPrice = tripData.getTripResponse().getTripRequest().getInvoice().getFinalPrice();
                tripId = tripData.getTripResponse().getId();
            } else if (tripData.getInvoice() != null && tripData.getInvoice().getTripRequest() != null) {
                requestItem = tripData.getInvoice().getTripRequest();
                priceWithCommission = tripData.getInvoice().getTripRequest().getInvoice().getPriceWithCommission();
                finalPrice = tripData.getInvoice().getTripRequest().getInvoice().getFinalPrice();
                // In this branch tripId comes from the invoice's id, not from a trip response id.
                tripId = tripData.getInvoice().getId();
            }
            if (requestItem != null) {
                layoutDriverState.setVisibility(View.VISIBLE);
                layoutPassengerInfoOnMap.setVisibility(View.VISIBLE);
                btnOperation.setVisibility(View.VISIBLE);
                ivCancel.setVisibility(View.VISIBLE);
                // A newly shown request always starts at the go-to-passenger step, with the cancel
                // icon visible.
                showGoToPassengerButton(null);

                // Example: the parsed departure moment is turned into Persian year, month and day
                // plus a 24-hour hour and minute in the device zone; hour 9 and minute 5 format as
                // 09:05 followed by a prime mark.
                persianCalendar.setTimeZone(TimeZone.getDefault());
                Date departureDate = DateParser.parse(requestItem.getDepartureAt());
                persianCalendar.setTimeInMillis(departureDate.getTime());

                int year = persianCalendar.getPersianYear();
                int month = persianCalendar.getPersianMonth();
                int day = persianCalendar.getPersianDay();
                int hour = persianCalendar.get(Calendar.HOUR_OF_DAY);
                int minute = persianCalendar.get(Calendar.MINUTE);

                String date = String.format(activity.getString(R.string.date_format), year, month, day);
                String time = String.format("%s:%s′", twoDigitFormat.format(hour), twoDigitFormat.format(minute));

                passengerInfoDateTime.setText(date + "   " + time);
                passengerInfoArrival.setText(requestItem.getRoad().getDepartureCity().getTitle());
                passengerInfoDestination.setText(requestItem.getRoad().getArrivalCity().getTitle());

                // The text is the city alone when the street address is empty, or "city, address"
                // otherwise; the arrival text goes into preferences because openEndTrip reads it
                // from there.
                String destinationAddress = requestItem.getArrivalAddress().getCity();

                if (!requestItem.getArrivalAddress().getAddress().isEmpty()) {
                    destinationAddress = destinationAddress + ", " + requestItem.getArrivalAddress().getAddress();
                }
                MyApp.getPreferences().putString("passengerLastDestinationAddress", destinationAddress);

                String departureAddress = requestItem.getDepartureAddress().getCity();

                if (!requestItem.getDepartureAddress().getAddress().isEmpty()) {
                    departureAddress = departureAddress + ", " + requestItem.getDepartureAddress().getAddress();
                }
                tvPassengerAddress.setText(departureAddress);

                // The check only makes sure the list is not empty, yet indexes 0 and 1 are both
                // read, so a point must carry two values.
                if (requestItem.getDeparturePoint() != null && requestItem.getDeparturePoint().getCoordinates().size() > 0) {
                    departureCoordinates = new ArrayList<>();
                    // reverse coordinate order so that index 0 holds the latitude
                    departureCoordinates.add(requestItem.getDeparturePoint().getCoordinates().get(1));
                    departureCoordinates.add(requestItem.getDeparturePoint().getCoordinates().get(0));
                }
                if (requestItem.getArrivalPoint() != null && requestItem.getArrivalPoint().getCoordinates().size() > 0) {
                    arrivalCoordinates = new ArrayList<>();
                    // reverse coordinate order so that index 0 holds the latitude
                    arrivalCoordinates.add(requestItem.getArrivalPoint().getCoordinates().get(1));
                    arrivalCoordinates.add(requestItem.getArrivalPoint().getCoordinates().get(0));
                }

                // Without a user, the name and mobile keep their earlier values.
                if (requestItem.getUser() != null) {
                    BaseUserResponse user = requestItem.getUser();
                    tvPassengerName.setText(user.getName());
                    passengerMobile = user.getMobile();
                }
            }
        }
    }

    /**
     * Replaces the map screen with EndTripFragment, passing the panel texts, the saved
     * destination, both prices, the arrival point and tripId. It does nothing until a destination
     * and an arrival point have been stored. Only stored fields are used, which is why
     * observeTripState can call it with null.
     */
    private void openEndTrip(TripData tripData) {
        String destinationAddress = MyApp.getPreferences().getString("passengerLastDestinationAddress");
        if (destinationAddress != null && arrivalCoordinates != null) {
            hideTripViews();
            FragmentNavigator.replaceWithMap(
                    EndTripFragment.newInstance(
                            tvPassengerName.getText().toString(),
                            tvPassengerAddress.getText().toString(),
                            destinationAddress,
                            priceWithCommission,
                            finalPrice,
                            arrivalCoordinates,
                            tripId
                    ),
                    getFragmentManager()
            );
        }
    }

    /**
     * Must run after the views are bound and activity is set, because the loading dialog is built
     * from activity and every observer writes to views. All observers use the view lifecycle
     * owner, so they stop at onDestroyView and are registered again when the view is recreated.
     */
    private void observeViewModels() {
        if (mapView != null) {
            mapView.getMapAsync(this);
        }

        // Scoped to this fragment, so the same view model and its LiveData are kept when the view
        // is recreated.
        viewModel = ViewModelProviders.of(MapFragment.this).get(DriverTripViewModel.class);

        progressDialog = new LoadingDialog(activity);

        LocationTrackingStore.getInstance().getTrackingActiveLiveData().observe(getViewLifecycleOwner(), this::setLocationTrackingState);
        ServerStateStore.getInstance().getFlagLiveData().observe(getViewLifecycleOwner(), this::setServerState);
        AddressStore.getInstance().getLiveValue().observe(getViewLifecycleOwner(), this::setDriverLocation);
        UserProfileStore.getInstance().getProfileLiveData().observe(getViewLifecycleOwner(), this::showWalletBalance);
        InvoicePayedEvents.getInstance().getEvent().observe(getViewLifecycleOwner(), this::showTripRequest);
        GoToPassengerEvents.getInstance().getEvent().observe(getViewLifecycleOwner(), this::showGoToPassengerButton);
        ArriveToPassengerEvents.getInstance().getEvent().observe(getViewLifecycleOwner(), this::showArriveButton);
        TripStartEvents.getInstance().getEvent().observe(getViewLifecycleOwner(), this::showTripStartButton);
        TripEndEvents.getInstance().getEvent().observe(getViewLifecycleOwner(), this::openEndTrip);

        observeTripState();
    }

    /**
     * A message result is treated as the end of the trip. It shows the message, clears showOnMap
     * so setupMap hides the trip views next time, empties the back stack, returns to HomeFragment
     * and fetches the profile again.
     */
    private void observeTripState() {
        viewModel.getMessageResult().observe(getViewLifecycleOwner(), response -> {
            Dialogs.showToast(activity, response.getMessage());

            MyApp.getPreferences().putBoolean("showOnMap", false);
            FragmentNavigator.clearBackStack(getFragmentManager());
            FragmentNavigator.replaceWithMain(HomeFragment.newInstance(), getFragmentManager());
            UserProfileStore.getInstance().fetchProfile();
        });
        // The error channel doubles as the step result, because the step name that was sent comes
        // back and picks the next button. Example: after goToPassenger sends
        // ready_go_to_passenger, this shows the arrive button. Any other value, or null, only
        // hides the dialog.
        viewModel.getErrorMessage().observe(getViewLifecycleOwner(), error -> {
            if (error != null) {
                switch (error) {
                    case "ready_go_to_passenger":
                        showArriveButton(null);
                        progressDialog.hide();
                        break;
                    case "ready_arrive_to_passenger":
                        showTripStartButton(null);
                        progressDialog.hide();
                        break;
                    case "ready_trip_start":
                        // Once the trip has started the cancel icon is removed, and the flow goes
                        // straight on to the end-trip screen.
                        ivCancel.setVisibility(View.GONE);
                        progressDialog.hide();
                        openEndTrip(null);
                        break;
                    default:
                        progressDialog.hide();
                        break;
                }
            } else {
                progressDialog.hide();
            }
        });
    }

    /**
     * Returns the screen to its idle layout: trip panels and buttons hidden, my-location button
     * shown.
     */
    private void hideTripViews() {
        layoutDriverState.setVisibility(View.GONE);
        layoutPassengerInfoOnMap.setVisibility(View.GONE);
        btnOperation.setVisibility(View.GONE);
        ivCancel.setVisibility(View.GONE);
        ivMyLocation.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.map_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // The MapView needs its lifecycle calls forwarded, starting with onCreate here, before
        // getMapAsync runs in observeViewModels; onResume and onStop are forwarded further down.
        mapView.onCreate(null);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        observeViewModels();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Trip views are hidden while the bound fields are still set, because unbind nulls them.
        hideTripViews();
        unbinder.unbind();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mapView != null) {
            mapView.onStop();
        }
    }

    /**
     * Opens the navigation drawer through the shared listener holder.
     */
    public void onViewClicked() {

        ListenerHolder.getInstance().getListener().openDrawer();
    }

    /**
     * Dispatches on the operation button's tag, not its text; a null or unknown tag does nothing.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_operation && btnOperation.getTag() != null) {
            switch (String.valueOf(btnOperation.getTag())) {
                case "GO_TO_PASSENGER":
                    goToPassenger();
                    break;
                case "ARRIVE_TO_PASSENGER":
                    arriveToPassenger();
                    break;
                case "TRIP_START":
                    startTrip();
                    break;
            }
        }
    }

    public void onCancelTrip() {
        // 0 means no trip has been loaded, so there is nothing to cancel.
        if (tripId == 0) {
            return;
        }
        Dialogs.showCancelTripDialog(activity, new com.afollestad.materialdialogs.MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(com.afollestad.materialdialogs.MaterialDialog dialog) {
                super.onPositive(dialog);
                cancelTripRequest();
            }
        });
    }

    /**
     * Asks the profile store to refresh; the wallet text updates through the profile observer.
     */
    public void onActionRefreshWallet() {
        UserProfileStore.getInstance().refreshProfile();
    }

    public void onPassengerAction(View view) {
        switch (view.getId()) {
            case R.id.btn_navigation:
                // Passes the departure point to DeviceUtils.openMap, with index 0 as latitude and
                // index 1 as longitude; nothing happens before a trip is loaded.
                if (departureCoordinates != null && departureCoordinates.size() > 0) {
                    DeviceUtils.openMap(activity, new LatLng(departureCoordinates.get(0), departureCoordinates.get(1)));
                }
                break;
            case R.id.btn_call_with_passenger:
                DeviceUtils.dialPhone(activity, passengerMobile);
                break;
        }
    }

    public void onGetMyLocation() {
        Dialogs.showToast(activity, "لطفا شکیبا باشید");
        // The location arrives asynchronously, and the camera then moves to it at zoom 15.
        LocationUtils.getCurrentLocation(activity, response -> moveCamera(new LatLng(response.latitude, response.longitude), 15));
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The styling is applied every time, but the location layer and camera setup need location
        // permission; without it the map keeps its default view.
        MapsInitializer.initialize(activity);
        map = googleMap;
        map.getUiSettings().setRotateGesturesEnabled(false);
        map.getUiSettings().setMyLocationButtonEnabled(false);
        map.setMapStyle(MapStyleOptions.loadRawResourceStyle(activity, R.raw.google_map_silver_style));
        if (PermissionUtils.checkLocationPermission(activity)) {
            setupMap();
        }
    }

    private void setupMap() {
        map.setMyLocationEnabled(true);
        // Starts at a fixed point at zoom 14, so the map has a view before the device location
        // arrives and replaces it at zoom 15.
        moveCamera(new LatLng(35.685_547_5, 51.393_749_6), 14);

        LocationUtils.getCurrentLocation(activity, location -> moveCamera(new LatLng(location.latitude, location.longitude), 15));

        map.setOnCameraChangeListener(cameraPosition -> {
        });

        // When no trip is marked for display, the saved destination and arrival point are cleared
        // so openEndTrip cannot run with old data, and the trip views are hidden.
        if (!MyApp.getPreferences().getBoolean("showOnMap")) {
            MyApp.getPreferences().putString("passengerLastDestinationAddress", null);
            arrivalCoordinates = null;
            hideTripViews();
        }
    }

    private void moveCamera(LatLng latLng, float zoom) {
        // A null position is ignored; map must already have been set by onMapReady.
        if (latLng != null) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
        }
    }
}
