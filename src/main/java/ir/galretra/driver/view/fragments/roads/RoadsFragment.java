/*
 * Lists roads as Trip items from a RoadsViewModel scoped to this fragment, and deletes a road when
 * its row is clicked. The view model loads on creation. This fragment observes the list and the
 * loading flag, and the flag drives the top divider's visibility. Clicks pop the back stack,
 * toggle the title with the menu button, or stack a SearchFragment on top of this one.
 */
package ir.galretra.driver.view.fragments.roads;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.RoadFragmentBinding;
import ir.galretra.driver.model.api.response.Trip;

import ir.galretra.driver.view.adapter.RouteAdapter;
import ir.galretra.driver.view.fragments.search.SearchFragment;

import taxi.hailo.driver.R;

public class RoadsFragment extends Fragment implements View.OnClickListener {
    private RoadFragmentBinding binding;
    private RoadsViewModel viewModel;
    private RouteAdapter roadAdapter;
    private Context context;

    public static RoadsFragment newInstance() {
        return new RoadsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = RoadFragmentBinding.inflate(inflater, container, false);
        // When this fragment is registered under the "ROAD" tag, SearchFragment uses it as the
        // owner too, so both screens share one RoadsViewModel.
        viewModel = ViewModelProviders.of(this).get(RoadsViewModel.class);
      this.context = getContext();
        setupViews();

        observeViewModel();

        return binding.getRoot();
    }

    private void setupViews() {
        binding.setClickListener(this);
        roadAdapter = new RouteAdapter(context, this::onRoadClicked);
        binding.roadList.setLayoutManager(new LinearLayoutManager(context));
        binding.roadList.setAdapter(roadAdapter);

        // The Integer is a View visibility constant, VISIBLE while a load runs and GONE after it,
        // passed straight to the divider.
        viewModel.getLoadingVisibility().observe(getViewLifecycleOwner(), this::setLoadingVisibility);
    }

    private void setLoadingVisibility(Integer value) {
        binding.topDivider.setVisibility(value);
    }
    private void onRoadClicked(Trip road) {
        // The view model reloads the list after the delete, and the new list reaches the adapter
        // through observeViewModel.
        viewModel.deleteRoad(road);
    }
    private void observeViewModel() {

        viewModel.getRoads().observe(getViewLifecycleOwner(), roads -> {
            if (roads != null) {
                roadAdapter.setItems(roads);
            }
        });
    }


    @Override
    public void onClick(View v) {

        if (v.getId() == binding.filterButton.getId()) {
            if (getFragmentManager() != null)
                getFragmentManager().popBackStack();
        } else if (v.getId() == binding.menuButton.getId()) {
            // scaleY is set only to 1 or -1 here, so an exact comparison tells the two states
            // apart; -1 mirrors the button vertically.
            if (binding.menuButton.getScaleY() == 1) { // collapsed, so expand
                binding.menuButton.setScaleY(-1);
                binding.titleText.setVisibility(View.VISIBLE);
            } else {
                binding.menuButton.setScaleY(1);
                binding.titleText.setVisibility(View.GONE);
            }
        } else if (v.getId() == binding.bottomDivider.getId()) {
            // add, rather than replace, keeps this fragment and its view model alive under the
            // search screen. The back stack entry lets back remove the search screen.
            getFragmentManager().beginTransaction()
                    .add(R.id.home_container, SearchFragment.newInstance())
                    .addToBackStack(null)
                    .commit();

        }

    }
}
