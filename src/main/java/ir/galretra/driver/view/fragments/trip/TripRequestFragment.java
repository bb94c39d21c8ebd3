/*
 * Lists pending trip requests and lets the driver accept one. onCreateView gets the ViewModel,
 * whose creation starts the request load, and then wires the adapter and observes the loading,
 * list and acceptance LiveData. Accepting hides the list and asks the ViewModel to accept. The
 * result sets showOnMap, posts trip data to InvoicePayedEvents and closes this fragment; tapping
 * the trip icon also closes it.
 */
package ir.galretra.driver.view.fragments.trip;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.TripListRequestsFragmentBinding;

import ir.galretra.driver.appconfig.MyApp;
import ir.galretra.driver.model.apiservice.entity.TripResponseForAcceptRequest;
import ir.galretra.driver.model.pushservice.event.InvoicePayedEvents;
import ir.galretra.driver.model.pushservice.trip.TripPushHandler;
import ir.galretra.driver.view.adapter.TripRequestAdapter;

public class TripRequestFragment extends Fragment implements View.OnClickListener {

    private Context context;
    private TripListRequestsFragmentBinding binding;
    private TripRequestAdapter adapter;
    private TripRequestViewModel viewModel;

    /**
     * Receives View.VISIBLE or View.GONE from the ViewModel's loading state.
     */
    private void setLoadingVisibility(Integer visibility) {
        binding.listRoadProgressbar.setVisibility(visibility);
    }

    private void setupViews() {
        binding.setClickHandler(TripRequestFragment.this);
        // The adapter calls back onAcceptClicked with the tapped trip's int id.
        adapter = new TripRequestAdapter(context,this::onAcceptClicked);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);

        binding.tripListRecycler.setLayoutManager(linearLayoutManager);
        binding.tripListRecycler.setAdapter(adapter);

        // Observers are tied to the fragment's lifecycle (this), not to its view's lifecycle.
        viewModel.getLoadingState().observe(this,this::setLoadingVisibility);

    }

    private void observeViewModel() {

        // A null list means the load failed and leaves the screen unchanged. An empty list shows
        // the no-trip text, and a non-empty list replaces the adapter's trips and hides that text.
        viewModel.getTripRequests().observe(this, baseTripRequests -> {
            if (baseTripRequests != null) {
                if (baseTripRequests.size() > 0) {
                    adapter.setTrips(baseTripRequests);
                    binding.noTripExistText.setVisibility(View.GONE);
                } else {
                    binding.noTripExistText.setVisibility(View.VISIBLE);
                }
            }
        });
        viewModel.getAcceptedTrip().observe(this, this::onTripAccepted);
    }

    private void closeFragment() {
        // Returns quietly when the fragment is not attached to a fragment manager.
        if (getFragmentManager() == null) {
            return;
        }
        try {
            // popBackStackImmediate throws IllegalStateException once state has been saved; that
            // case is swallowed and the fragment stays.
            getFragmentManager().popBackStackImmediate();
        }catch (IllegalStateException ignore){
        }
    }

    public static TripRequestFragment newInstance() {
        return new TripRequestFragment();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == binding.tripIcon.getId())
            closeFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = TripListRequestsFragmentBinding.inflate(inflater, container, false);
        viewModel = ViewModelProviders.of(this).get(TripRequestViewModel.class);
        context = getContext();
        setupViews();
        observeViewModel();
        return binding.getRoot();
    }

    /**
     * A null response means the accept call failed; the fragment still closes, but no trip event
     * is posted.
     */
    private void onTripAccepted(TripResponseForAcceptRequest tripResponse) {
        if (tripResponse != null) {
            TripPushHandler.TripData tripData = new TripPushHandler.TripData(tripResponse.getData());
            MyApp.getPreferences().putBoolean("showOnMap", true);
            InvoicePayedEvents.getInstance().getMutableEvent().postValue(tripData);
        }
        closeFragment();
        // Brings back the list hidden by onAcceptClicked, which matters when closing did not
        // remove this fragment.
        binding.tripListRecycler.setVisibility(View.VISIBLE);
    }

    private void onAcceptClicked(int id) {
        MyApp.getFirebaseAnalytics().logEvent("driver_trip_request_accept", null);
        binding.tripListRecycler.setVisibility(View.GONE);
        // The id is sent as its decimal string, so 42 becomes "42".
        viewModel.acceptTrip(String.valueOf(id));
    }
}
