/*
 * Searches roads as the user types and lets them add or remove each result by checking or
 * unchecking it. It shares RoadsViewModel with the fragment tagged "ROAD", so adds and deletes
 * refresh that screen's list too, and results arrive already flagged for roads in it. Typing is
 * throttled to one request per threshold, and the latest text is sent once the wait ends. A toggle
 * shows a loading overlay that stays until actionVisibility reports GONE. Leaving the view cancels
 * a waiting search and clears the shared results.
 */
package ir.galretra.driver.view.fragments.search;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.SearchRoadFragmentBinding;
import ir.galretra.driver.model.api.response.Trip;

import ir.galretra.driver.view.adapter.CheckableRouteAdapter;
import ir.galretra.driver.view.common.KeyboardUtils;
import ir.galretra.driver.view.dialog.LoadingDialog;
import ir.galretra.driver.view.fragments.roads.RoadsViewModel;

import taxi.hailo.driver.R;

public class SearchFragment extends Fragment implements View.OnClickListener {

    private SearchRoadFragmentBinding binding;
    private CheckableRouteAdapter adapter;
    private LoadingDialog progressOverlay;
    private Context context;
    private RoadsViewModel roadsViewModel;
    /**
     * Holds the elapsedRealtime of the last request sent. At 0, the first wait counts the whole
     * time since boot, so the first qualifying text is normally sent at once.
     */
    private long requestSent = 0;
    /**
     * Sends the text the field holds once the threshold has passed, so a query typed too soon
     * after the last search is not lost.
     */
    private Runnable lastSearch;

    private void observeViewModel() {
        // Null results, as after a failed search or a clear, leave the list unchanged. The
        // divider, shown while a request runs, is hidden on any reply.
        roadsViewModel.getCombinedRoads().observe(getViewLifecycleOwner(), roads -> {
            if (roads != null) {
                adapter.setItems(roads);
            }
            binding.dividerView.setVisibility(View.GONE);
        });

        roadsViewModel.getActionVisibility().observe(getViewLifecycleOwner(), visibility -> {
            // The view model posts only GONE here, after an add or delete finishes either way, so
            // every toggle's overlay is closed.
            if (visibility == View.GONE) {
                progressOverlay.hide();
            }
        });
    }


    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    @Override
    public void onClick(View v) {
        // The view with the progress bar id serves as the back control; clicking it pops this
        // fragment.
        if (v.getId() == binding.searchRoadProgressbar.getId()) {
            if (getFragmentManager() != null)
                getFragmentManager().popBackStack();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = SearchRoadFragmentBinding.inflate(inflater, container, false);
        // shares the view model of the fragment tagged "ROAD"
        roadsViewModel = ViewModelProviders.of(getFragmentManager().findFragmentByTag("ROAD")).get(RoadsViewModel.class);
        context = getContext();

        setupViews();


        observeViewModel();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {


        super.onDestroyView();
        // Closes the soft keyboard that setupViews opened.
        KeyboardUtils.hideKeyboard((Activity) context);
        // A search still waiting in postDelayed would run onTextChanged after the view is gone, so
        // it is removed.
        binding.edCityTitle.removeCallbacks(lastSearch);
        binding.recyclerView.setAdapter(null);
        roadsViewModel.clearSearchResults();
    }

    private void setupViews() {
        binding.setClickHandler(this);
        binding.dividerView.setVisibility(View.GONE);
        progressOverlay = new LoadingDialog(context);
        // The field takes focus first, so showSoftInput has a focused view to open the keyboard
        // for.
        binding.edCityTitle.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.edCityTitle, InputMethodManager.SHOW_IMPLICIT);

        binding.edCityTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence str, int start, int before, int count) {
                // Text of one character or none never starts a search.
                if (str.length() > 1) {
                    // hold back requests that come too soon after the previous one
                    long sinceLastRequest = SystemClock.elapsedRealtime() - requestSent;
                    // Text changed within the threshold is sent once it has passed. With a 500 ms
                    // threshold, "ab" at t is sent, and "abc" at t+200 waits and is sent at t+500.
                    int threshold = context.getResources().getInteger(R.integer.threshold_for_request);
                    // Any earlier waiting search is dropped, so at most one is pending and it
                    // always reads the newest text.
                    binding.edCityTitle.removeCallbacks(lastSearch);
                    if (sinceLastRequest < threshold) {
                        // The delayed run calls this method again with the field's text at that
                        // moment. The zero arguments are ignored, and the length and timing checks
                        // apply again, so text cut to one character by then is not sent.
                        lastSearch = () -> onTextChanged(binding.edCityTitle.getText(), 0, 0, 0);
                        binding.edCityTitle.postDelayed(lastSearch, threshold - sinceLastRequest);
                        return;
                    }

                    // The time is stamped only when a request is actually sent, so held
                    // keystrokes don't extend the wait.
                    requestSent = SystemClock.elapsedRealtime();
                    binding.dividerView.setVisibility(View.VISIBLE);
                    roadsViewModel.searchRoads(str.toString());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

        adapter = new CheckableRouteAdapter(context, this::onRoadToggled);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * A checked road is added and an unchecked one deleted. The overlay stays up until the view
     * model posts GONE on actionVisibility.
     */
    private void onRoadToggled(Trip road, boolean checked) {
        progressOverlay.show();

        if (checked)
            roadsViewModel.addRoad(road);
        else
            roadsViewModel.deleteRoad(road);

    }

}
