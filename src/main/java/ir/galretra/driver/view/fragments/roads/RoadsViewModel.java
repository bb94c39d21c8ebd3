/*
 * Holds the road list and the search state that the roads and search screens share. Every add or
 * delete goes through the injected RoadManager and then reloads the list, whether it succeeded or
 * failed. loadingVisibility and actionVisibility carry View visibility constants for the screens.
 * Search results pass through combinedRoads, which flags each result already in the current road
 * list as selected before publishing it. The constructor injects, loads and wires the merge, in
 * that order.
 */
package ir.galretra.driver.view.fragments.roads;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.road.inject.RoadManager;
import ir.galretra.driver.model.api.response.ResultCallback;
import ir.galretra.driver.model.api.response.Trip;

import ir.galretra.driver.appconfig.MyApp;

import java.util.List;

import javax.inject.Inject;

public class RoadsViewModel extends AndroidViewModel {
    @Inject
    RoadManager roadRepository;


    private MutableLiveData<Integer> loadingVisibility = new MutableLiveData<>();
    private MutableLiveData<Integer> actionVisibility = new MutableLiveData<>();
    private MutableLiveData<List<Trip>> roads = new MutableLiveData<>();
    private MutableLiveData<List<Trip>> searchResults = new MutableLiveData<>();
    private MediatorLiveData<List<Trip>> combinedRoads = new MediatorLiveData<>();
    /**
     * The query of the latest search. Results that come back for an older one are not shown.
     */
    private String lastQuery;

    public RoadsViewModel(Application application) {
        super(application);
        // This must come before loadRoads, which uses roadRepository.
        MyApp.fromContext(getApplication()).getComponent().inject(this);
        // fetch roads as soon as the view model is created
        loadRoads();
        mergeRoadSelections();
    }

    private void loadRoads() {
        // VISIBLE is posted before the request and GONE in either callback, so the indicator is
        // turned off whichever way the load ends.
        loadingVisibility.postValue(View.VISIBLE);

        roadRepository.listRoads(new ResultCallback<List<Trip>>() {
            @Override
            public void onSuccess(List<Trip> data) {
                loadingVisibility.postValue(View.GONE);
                roads.postValue(data);
            }

            @Override
            public void onFailure(String message) {
                loadingVisibility.postValue(View.GONE);
                roads.postValue(null);
            }
        });
    }

    private void mergeRoadSelections() {
        // combinedRoads changes only when searchResults does, so later changes to the road list do
        // not reflag results that are already published.
        combinedRoads.addSource(searchResults, newData -> {
            // Both lists must exist; otherwise results are published without flags. With roads
            // holding ids 3 and 7 and results holding 7 and 9, only result 7 is flagged. This step
            // only ever sets selection to true.
            if (roads.getValue() != null && newData != null) {
                for (Trip road : roads.getValue()) {
                    for (Trip newRoad : newData) {
                        if (road.getId() == newRoad.getId()) {
                            // mark roads that were already added as selected
                            newRoad.setSelected(true);
                        }
                    }
                }
            }

            // setValue is used because MediatorLiveData calls source observers on the main thread.
            combinedRoads.setValue(newData);
        });
    }


    public MediatorLiveData<List<Trip>> getCombinedRoads() {
        return combinedRoads;
    }


    public MutableLiveData<Integer> getLoadingVisibility() {
        return loadingVisibility;
    }

    public MutableLiveData<Integer> getActionVisibility() {
        return actionVisibility;
    }

    public void deleteRoad(Trip road) {
        loadingVisibility.postValue(View.VISIBLE);
        roadRepository.deleteRoad(road.getId(), new ResultCallback<String>() {
            @Override
            public void onSuccess(String msg) {
                refreshAfterChange(msg);
            }

            @Override
            public void onFailure(String message) {
                refreshAfterChange(message);
            }

            // Both outcomes reload the list so it matches the repository, then post GONE, which
            // SearchFragment uses to hide its overlay.
            private void refreshAfterChange(String message) {
                loadRoads();
                actionVisibility.postValue(View.GONE);
            }
        });
    }

    public void clearSearchResults() {
        // The null passes through combinedRoads, so the search screen's next observer does not
        // receive the previous results.
        searchResults.postValue(null);
    }

    public MutableLiveData<List<Trip>> getRoads() {
        return roads;
    }

    /**
     * Works like deleteRoad, sending only the road's id and refreshing the same way on either
     * outcome.
     */
    public void addRoad(Trip road) {
        loadingVisibility.postValue(View.VISIBLE);
        roadRepository.addRoad(road.getId(), new ResultCallback<String>() {
            @Override
            public void onSuccess(String msg) {
                refreshAfterChange(msg);
            }

            @Override
            public void onFailure(String message) {
                refreshAfterChange(message);
            }

            private void refreshAfterChange(String message) {
                loadRoads();
                actionVisibility.postValue(View.GONE);
            }
        });
    }

    public void searchRoads(String query) {
        // Every pending search callback reads lastQuery, so only results for the newest query are
        // posted. If "ab" and then "abc" are sent, a reply for "ab" that arrives after "abc" was
        // sent is dropped.
        lastQuery = query;
        roadRepository.searchRoads(query, new ResultCallback<List<Trip>>() {
            @Override
            public void onSuccess(List<Trip> results) {
                if (query.equals(lastQuery))
                    searchResults.postValue(results);
            }

            @Override
            public void onFailure(String failure) {
                searchResults.postValue(null);
            }
        });
    }
}
