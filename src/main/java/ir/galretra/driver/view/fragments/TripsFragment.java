/*
 * Lists the driver's trips page by page in a RecyclerView. setUp connects DriverTripsViewModel's
 * trips and loading-status data to the view, then asks for the first page with a null URL. Each
 * non-empty page is appended to TripsAdapter and its next-page URL is stored. When the
 * EndlessScrollListener's onLoadMore fires, that URL is requested. An empty result while the list
 * is still empty swaps the list for an empty message.
 */
package ir.galretra.driver.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.viewmodel.DriverTripsViewModel;

import ir.galretra.driver.model.apiservice.entity.DriverTripsResponse;
import ir.galretra.driver.view.adapter.TripsAdapter;
import ir.galretra.driver.view.viewcomponent.BoldTextView;
import ir.galretra.driver.view.viewcomponent.CustomProgressBar;
import ir.galretra.driver.view.viewcomponent.EndlessScrollListener;

import taxi.hailo.driver.R;

public class TripsFragment extends Fragment {

    RecyclerView recyclerView;
    CustomProgressBar progressBar;
    BoldTextView tvEmptyMsg;

    private View rootView;
    private Unbinder unbinder;

    private Context context;

    /**
     * Next-page URL from the last non-empty response. It is null before the first page and when
     * the server gives none, and while it is null onLoadMore requests nothing.
     */
    private String nextPageUrl;
    private TripsAdapter adapter;

    private DriverTripsViewModel viewModel;

    public static Fragment newInstance() {
        return new TripsFragment();
    }

    public void onBackClick() {
        getFragmentManager().popBackStack();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.trips_fragment, container, false);

        unbinder = ButterKnife.bind(this, rootView);
        context = getActivity();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUp();
    }

    private void setUp() {
        progressBar.setTransparentBackground();
        viewModel = new DriverTripsViewModel();
        viewModel.hideLoading();
        // Observers are bound to the view's lifecycle, so results that arrive after the view is
        // destroyed don't touch the cleared view fields.
        viewModel.getTrips().observe(getViewLifecycleOwner(), this::onTripsLoaded);
        viewModel.getLoadingStatus().observe(getViewLifecycleOwner(), this::setProgressVisibility);
        recyclerView.setHasFixedSize(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setOnScrollListener(createScrollListener(layoutManager));
        adapter = new TripsAdapter(context, getFragmentManager());
        recyclerView.setAdapter(adapter);
        // A null URL asks for the first page; later pages pass nextPageUrl.
        viewModel.requestTrips(null);
    }

    private void setProgressVisibility(Integer loadingStatus) {
        // The status value goes straight to setVisibility, so it has to be View.VISIBLE, INVISIBLE
        // or GONE.
        progressBar.setVisibility(loadingStatus);
    }

    private EndlessScrollListener createScrollListener(LinearLayoutManager layoutManager) {
        return new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                // The page number is ignored; paging follows the URL the server returned.
                if (nextPageUrl != null) {
                    viewModel.requestTrips(nextPageUrl);
                }
            }
        };
    }

    private void onTripsLoaded(DriverTripsResponse response) {
        // A null response changes nothing on screen.
        if (response != null) {
            // A page with null or no items, while no trips are listed yet, hides the list and shows
            // the empty message. nextPageUrl is left unchanged in that case.
            if (response.getData().getData() != null && response.getData().getData().size() > 0) {
                adapter.addTrips(response.getData().getData());
                // For example, after a first page of 10 trips with next URL u, the adapter holds
                // 10 trips and the next onLoadMore requests u.
                nextPageUrl = response.getData().getNextPageUrl();
            } else if (adapter.getItemCount() == 0) {
                recyclerView.setVisibility(View.GONE);
                tvEmptyMsg.setVisibility(View.VISIBLE);
            }
        }
    }
}
