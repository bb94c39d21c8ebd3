/*
 * Lists cars in a divided vertical list, fed by a CarsViewModel scoped to this fragment.
 * onCreateView builds the binding and view model, sets up the list, starts a fetch, and then
 * observes the results against the view's lifecycle. Clicking the title opens a car info screen
 * with this fragment as its listener. The back button pops the back stack, and reload runs the
 * fetch again through the same view model.
 */
package ir.galretra.driver.view.fragments.cars;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.CarListFragmentBinding;

import ir.galretra.driver.view.adapter.CarInfoAdapter;
import ir.galretra.driver.view.fragments.CarInfoFragment;
import ir.galretra.driver.view.viewcomponent.FragmentNavigator;

public class CarsListFragment extends Fragment implements View.OnClickListener, Refreshable {

    private CarInfoAdapter adapter;
    private CarsViewModel viewModel;
    private CarListFragmentBinding binding;
    private Context context;

    public static CarsListFragment newInstance() {
        return new CarsListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = CarListFragmentBinding.inflate(inflater, container, false);
        // Scoped to this fragment, so the model and its last list survive a view recreation while
        // the fragment lives.
        viewModel = ViewModelProviders.of(this).get(CarsViewModel.class);
        context = getContext();

        // The view model must exist before this call, since setupRecyclerView starts loadCars.
        setupRecyclerView();
        observeCars();



        return binding.getRoot();
    }

    private void setupRecyclerView() {
        binding.setClickListener(this);
        adapter       = new CarInfoAdapter(context, this);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(manager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, manager.getOrientation());
        binding.recyclerView.addItemDecoration(dividerItemDecoration);
        binding.recyclerView.setAdapter(adapter);

        viewModel.loadCars();
    }

    private void observeCars() {
        // getViewLifecycleOwner detaches the observer when the view is destroyed, so each new view
        // registers its own. A null list, which the view model posts on failure, is ignored, and
        // the adapter keeps its previous items.
        viewModel.getCars().observe(getViewLifecycleOwner(), carList -> {
            if (carList != null) {
                adapter.setItems(carList);
            }
        });
    }

    private void showCarInfo() {
            CarInfoFragment fragment = CarInfoFragment.newInstance(0);
            fragment.setListener(this);
           FragmentNavigator.replaceWithCarList(fragment, getFragmentManager());

    }

    @Override
    public void reload() {
        viewModel.loadCars();
    }

    @Override
    public void onClick(View v) {
        // Both ids are compared with views of this binding; a click on any other view does
        // nothing.
        if (v.getId() == binding.backButton.getId()) {
            if (getFragmentManager() != null)
                getFragmentManager().popBackStack();
        } else if (v.getId() == binding.titleText.getId()) {
            showCarInfo();

        }

    }
}
