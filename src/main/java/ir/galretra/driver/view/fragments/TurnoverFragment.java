/*
 * Shows the driver's transactions in a list, reusing the trips layout with its toolbar title
 * replaced. setUp connects TurnoverViewModel's turnover and loading-status data to TurnoverAdapter
 * and the progress bar, then calls refreshTurnover once; there is no paging. A null response
 * replaces the list with the empty message.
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

import app.viewmodel.TurnoverViewModel;

import ir.galretra.driver.model.apiservice.entity.TurnoverResponse;
import ir.galretra.driver.view.adapter.TurnoverAdapter;
import ir.galretra.driver.view.viewcomponent.BoldTextView;
import ir.galretra.driver.view.viewcomponent.CustomProgressBar;
import ir.galretra.driver.view.viewcomponent.RegularTextView;

import taxi.hailo.driver.R;

public class TurnoverFragment extends Fragment {

    RecyclerView recyclerView;
    CustomProgressBar progressBar;
    BoldTextView tvEmptyMsg;
    RegularTextView tvToolbarTitle;

    private View rootView;
    private Unbinder unbinder;
    private Context context;
    private TurnoverViewModel viewModel;
    private TurnoverAdapter adapter;

    public static Fragment newInstance() {
        return new TurnoverFragment();
    }

    public void onBackClick() {
        getFragmentManager().popBackStack();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This is the same layout TripsFragment uses, so it has to contain tv_toolbar_title for
        // the binding to succeed.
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
        // Replaces the layout's toolbar title, since the layout is shared with the trips screen.
        tvToolbarTitle.setText("تراکنش ها");
        progressBar.setTransparentBackground();
        viewModel = new TurnoverViewModel();
        viewModel.hideLoading();
        viewModel.getTurnover().observe(this, this::onTurnoverLoaded);
        viewModel.getLoadingStatus().observe(this, this::setProgressVisibility);
        recyclerView.setHasFixedSize(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TurnoverAdapter(context);
        recyclerView.setAdapter(adapter);
        viewModel.refreshTurnover();
    }

    private void setProgressVisibility(Integer loadingStatus) {
        // The status value goes straight to setVisibility, so it has to be View.VISIBLE, INVISIBLE
        // or GONE.
        progressBar.setVisibility(loadingStatus);
    }

    private void onTurnoverLoaded(TurnoverResponse response) {
        // A non-null response is appended even when its list is empty, and then the list stays
        // visible with no rows. Only a null response shows the empty message.
        if (response != null) {
            adapter.addItems(response.getData());
        } else {
            recyclerView.setVisibility(View.GONE);
            tvEmptyMsg.setVisibility(View.VISIBLE);
        }
    }
}
