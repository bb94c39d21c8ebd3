/*
 * Shows one past trip: its code, creation date, route cities, total price, and the passenger's
 * name and picture. newInstance puts the trip in a static field, populate copies it into the views
 * once the view exists, and onDestroy clears it. The back button, wired by
 * TripDetailsFragment_ViewBinding, pops the back stack.
 */
package ir.galretra.driver.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import ir.galretra.driver.model.apiservice.entity.DriverTripsResponse;
import ir.galretra.driver.view.common.DateFormatter;
import ir.galretra.driver.view.common.ImageLoader;
import ir.galretra.driver.view.common.PriceFormatter;
import ir.galretra.driver.view.viewcomponent.BoldTextView;
import ir.galretra.driver.view.viewcomponent.RegularTextView;

import taxi.hailo.driver.R;

public class TripDetailsFragment extends Fragment {
    BoldTextView tvTripTitle;
    RegularTextView tvTripIdTitle;
    ImageView ivPassenger;
    BoldTextView tvPassengerName;
    RegularTextView tvTripDate;
    RegularTextView tvTripPrice;

    private View rootView;
    private Unbinder unbinder;
    /**
     * Set by newInstance and cleared in onDestroy, so a view made again shows the same trip. A
     * fragment created any other way finds it null and shows empty views.
     */
    private static DriverTripsResponse.Data.InnerData tripDetails;
    private DateFormatter dateFormatter;

    public static Fragment newInstance(DriverTripsResponse.Data.InnerData data) {
        tripDetails = data;
        return new TripDetailsFragment();
    }

    /**
     * Runs from onViewCreated after binding, so every view field is set. When tripDetails is null,
     * nothing is filled in.
     */
    private void populate() {
        dateFormatter = new DateFormatter();
        if (tripDetails != null) {
            tvTripIdTitle.setText("کد سفر: " + tripDetails.getCode());
            // The shown date is the trip response's createdAt, not a field of the request.
            String formattedDate = dateFormatter.format(tripDetails.getTripResponse().getCreatedAt());

            tvTripDate.setText(formattedDate);
            // The title joins the departure and arrival city titles with " - ", for example "A -
            // B".
            String title = tripDetails.getTripRequest().getRoad().getDepartureCity().getTitle() + " - " +
                    tripDetails.getTripRequest().getRoad().getArrivalCity().getTitle();
            tvTripTitle.setText(title);
            tvTripPrice.setText(PriceFormatter.formatTripPrice(tripDetails.getTotalPrice()));


            // Without a user, the picture and name keep their layout content; with a user but no
            // picture, only the name is set.
            if (tripDetails.getTripRequest().getUser() != null) {
                if (tripDetails.getTripRequest().getUser().getPicture() != null) {
                    ImageLoader.loadImage(tripDetails.getTripRequest().getUser().getPicture().getUrl(),
                            ivPassenger);
                }
                tvPassengerName.setText(tripDetails.getTripRequest().getUser().getName());
            }
        }
    }

    public void onBackClick() {
        // Called from the back image through the binding. popBackStack is asynchronous, so the
        // fragment is removed after this returns.
        getFragmentManager().popBackStack();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.trip_details_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        getActivity();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        tripDetails = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        populate();
    }
}
