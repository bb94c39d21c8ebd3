/*
 * Shows an incoming trip request to the driver with a 20-second countdown and lets the driver
 * accept or reject it. newInstance puts the request in a static field, and initialize reads that
 * field once the view exists. initialize also starts a one-second Timer whose ticks run on the UI
 * thread and close the fragment when the count reaches zero. Accepting sends the request id to
 * TripAcceptViewModel, whose loading status hides the accept button while the call runs. A
 * non-null trip response stops the timer, pops the fragment, sets the showOnMap preference and
 * posts the trip to InvoicePayedEvents.
 */
package ir.galretra.driver.view.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.viewmodel.TripAcceptViewModel;

import ir.galretra.driver.appconfig.MyApp;
import ir.galretra.driver.model.apiservice.entity.TripRequestFromPassenger;
import ir.galretra.driver.model.apiservice.entity.TripResponseForAcceptRequest;
import ir.galretra.driver.model.pushservice.event.InvoicePayedEvents;
import ir.galretra.driver.model.pushservice.trip.TripPushHandler;
import ir.galretra.driver.view.common.DateParser;
import ir.galretra.driver.view.common.DeviceUtils;
import ir.galretra.driver.view.common.PriceFormatter;
import ir.galretra.driver.view.viewcomponent.BoldTextView;
import ir.galretra.driver.view.viewcomponent.CustomProgressBar;
import ir.galretra.driver.view.viewcomponent.RegularTextView;
import ir.hamsaa.persiandatepicker.util.PersianCalendar;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import taxi.hailo.driver.R;

public class TripAlertFragment extends Fragment {
    /**
     * These views are assigned by TripAlertFragment_ViewBinding and set back to null by its
     * unbind, so they are usable only between onCreateView and onDestroyView.
     */
    RegularTextView tvTimer;
    BoldTextView tvTripPrice;
    RegularTextView tvTripArrival;
    View circleDeparture;
    RegularTextView tvTripDeparture;
    RegularTextView btnCancelTrip;
    RegularTextView btnAcceptTrip;
    CustomProgressBar progressBar;
    RegularTextView tvTripCommissionPrice;
    RegularTextView tvTripCash;

    BoldTextView tvTripTimeDate;

    private View rootView;
    private Unbinder unbinder;
    /**
     * Created in initialize and cancelled on timeout, on a successful accept and in onDestroyView.
     */
    private Timer timer;
    /**
     * Seconds left to show in tvTimer; set to 20 in initialize and decremented once per tick on
     * the UI thread.
     */
    private int countdownSeconds;

    private Context context;

    private TripAcceptViewModel viewModel;

    /**
     * Static so that newInstance can hand the request to the instance it returns; nothing here
     * clears it, and the next newInstance call replaces it.
     */
    private static TripRequestFromPassenger pendingRequest;


    /**
     * Reused by initialize to turn the departure instant into a Persian year, month and day plus
     * hour and minute.
     */
    private PersianCalendar calendar = new PersianCalendar();
    /**
     * Pads a number to two digits, so 7 becomes "07" and 12 stays "12".
     */
    private DecimalFormat timeFormat = new DecimalFormat("00");


    public TripAlertFragment() {

    }

    /**
     * The request is not put in the fragment's arguments, so initialize reads it from the static
     * field rather than from a Bundle.
     */
    public static Fragment newInstance(TripRequestFromPassenger tripPushData) {
        TripAlertFragment.pendingRequest = tripPushData;
        return new TripAlertFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_trip_alert, container, false);

        // Fills the view fields and click listeners before onViewCreated runs initialize, which
        // uses them.
        unbinder = ButterKnife.bind(this, rootView);
        // The Activity is kept as context because each timer tick casts it to Activity to call
        // runOnUiThread.
        context = getActivity();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A tick already posted to the UI thread can still run after this, which is why the tick's
        // setText is wrapped in a try.
        unbinder.unbind();
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Gets clicks from both buttons through the binding's debouncing listeners and tells them
     * apart by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel_trip:
                MyApp.getFirebaseAnalytics().logEvent("driver_trip_request_reject", null);
                // Rejecting sends nothing to the view model; it only logs and closes.
                closeFragment();
                break;
            case R.id.btn_accept_trip:
                // Only a stored request is logged and accepted; without one the tap does nothing.
                if (pendingRequest != null) {
                    MyApp.getFirebaseAnalytics().logEvent("driver_trip_request_accept", null);
                    // The result comes back later through getTripResponse and is handled by
                    // onTripAccepted.
                    viewModel.acceptTrip(pendingRequest.getId());
                }
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initialize();
    }

    private void initialize() {
        // The first tick runs at once (delay 0), so "00:20" shows immediately. Ticks 1 to 20 count
        // down to "00:01", and the 21st tick, about 20 seconds in, finds 0 and closes.
        countdownSeconds = 20;
        DeviceUtils.vibrate(context);
        DeviceUtils.playNotificationSound(context);
        viewModel = new TripAcceptViewModel();
        viewModel.hideLoading();
        // Both observers are bound to the view's lifecycle, so they stop receiving values once the
        // view is destroyed.
        viewModel.getTripResponse().observe(getViewLifecycleOwner(), this::onTripAccepted);
        viewModel.getLoadingStatus().observe(getViewLifecycleOwner(), this::setAcceptButtonVisibility);

        // Counts down once per second; when it reaches zero the request is dismissed
        timer = new Timer();
        // TimerTask runs on the Timer's own thread, so each tick posts its work to the UI thread,
        // where views may be touched.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                ((Activity) context).runOnUiThread(() -> {
                    if (countdownSeconds != 0) {
                        String secondsText;
                        // Single digits get a leading zero, so 9 shows as "00:09" and 12 as
                        // "00:12".
                        if (countdownSeconds >= 10) {
                            secondsText = countdownSeconds + "";
                        } else {
                            secondsText = "0" + countdownSeconds;
                        }
                        // If setting the text throws, for example because unbind has already
                        // cleared tvTimer, the exception is ignored and the count still goes down.
                        try {
                            tvTimer.setText("00:" + secondsText);
                        } catch (Exception e) {

                        }
                        countdownSeconds--;
                    } else {
                        countdownSeconds = 20;
                        timer.cancel();
                        MyApp.getFirebaseAnalytics().logEvent("driver_trip_request_no_action", null);
                        // A timeout closes the fragment the same way a reject does, after logging
                        // a no-action event.
                        closeFragment();
                    }
                });
            }
        }, 0, 1000);
        // Without a request or an invoice, the price, address and date views keep their layout
        // text while the countdown still runs.
        if (pendingRequest != null) {
            if (pendingRequest.getInvoice() != null) {
                tvTripPrice.setText("هزینه سفر: " + PriceFormatter.formatTripPrice(pendingRequest.getInvoice().getPrice()));

                tvTripCommissionPrice.setText("دریافتی  اعتباری: " + PriceFormatter.formatTripPrice(pendingRequest.getInvoice().getPriceWithCommission()));
                tvTripCash.setText("دریافتی نقدی: " + PriceFormatter.formatTripPrice(pendingRequest.getInvoice().getFinalPrice()));

                String departureText = pendingRequest.getArrivalAddress().getCity();
                // The street address is appended after a comma only when it is non-empty, so city
                // "A" with address "B" shows "A, B", and with an empty address just "A".
                if (!pendingRequest.getArrivalAddress().getAddress().isEmpty()) {
                    departureText = departureText + ", " + pendingRequest.getArrivalAddress().getAddress();
                }
                tvTripDeparture.setText(departureText);
                String arrivalText = pendingRequest.getDepartureAddress().getCity();
                if (!pendingRequest.getDepartureAddress().getAddress().isEmpty()) {
                    arrivalText = arrivalText + ", " + pendingRequest.getDepartureAddress().getAddress();
                }
                tvTripArrival.setText(arrivalText);

                // Uses the device's zone so the parsed instant is shown in local time.
                calendar.setTimeZone(TimeZone.getDefault());

                Date date = DateParser.parse(pendingRequest.getDepartureAt());
                String formattedDate = null;
                calendar.setTimeInMillis(date.getTime());

                int year = calendar.getPersianYear();
                int month = calendar.getPersianMonth();
                int day = calendar.getPersianDay();
                // The date_format string receives year, month and day in that order.
                formattedDate = String.format(context.getString(R.string.date_format), year, month, day);
                int hour = calendar.get(PersianCalendar.HOUR_OF_DAY);
                int minute = calendar.get(PersianCalendar.MINUTE);
                // For example, 9:05 becomes "09:05′", and the trailing prime mark is part of the
                // format.
                String hourAndMinute = String.format("%s:%s′", timeFormat.format(hour), timeFormat.format(minute));
                tvTripTimeDate.setText(formattedDate + "   " + hourAndMinute);


            }
        }
    }

    /**
     * Called from reject, timeout and accept. It pops the top back-stack entry synchronously,
     * which removes this alert only if it was added as that entry. An IllegalStateException, such
     * as after state is saved, is ignored and leaves the fragment in place.
     */
    private void closeFragment() {
        //this can be happen when Fragment's destruction!
        if (getFragmentManager() == null) return;
        try {
            getFragmentManager().popBackStackImmediate();
        } catch (IllegalStateException ignored) {
        }
    }

    /**
     * A VISIBLE loading value hides the accept button so it can't be tapped again while a request
     * runs; any other value shows the button.
     */
    private void setAcceptButtonVisibility(Integer loadingStatus) {
        if (loadingStatus == View.VISIBLE) {
            btnAcceptTrip.setVisibility(View.GONE);
        } else {
            btnAcceptTrip.setVisibility(View.VISIBLE);
        }
    }


    /**
     * A null response is ignored, so the alert stays open and the countdown keeps running.
     */
    private void onTripAccepted(TripResponseForAcceptRequest tripResponse) {
        if (tripResponse != null) {
            if (timer != null)
                timer.cancel();
            closeFragment();
            // The response data is wrapped in TripPushHandler.TripData and sent with postValue,
            // which delivers it on the main thread to observers of InvoicePayedEvents.
            TripPushHandler.TripData tripData = new TripPushHandler.TripData(tripResponse.getData());
            MyApp.getPreferences().putBoolean("showOnMap",true);
            InvoicePayedEvents.getInstance().getMutableEvent().postValue(tripData);
        }
    }
}
