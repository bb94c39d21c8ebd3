/*
 * Loads turnover data and exposes it with a loading flag. refreshTurnover is the public trigger
 * for the private loadTurnover, and the response, or null after a timeout, goes to turnover.
 */
package app.viewmodel;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.network.repo.TurnoverService;
import app.network.content.DaggerContentComponent;

import ir.galretra.driver.model.apiservice.entity.TurnoverResponse;
import ir.galretra.driver.model.repository.network.callback.ApiCallback;
import ir.galretra.driver.model.repository.network.callback.ApiError;

public class TurnoverViewModel extends BaseViewModel {
    MutableLiveData<Integer> loadingStatus = new MutableLiveData<>();
    MutableLiveData<TurnoverResponse> turnover = new MutableLiveData<>();

    private TurnoverService turnoverService;

    public TurnoverViewModel() {
        turnoverService = DaggerContentComponent.builder().build().getRepository();
    }

    private void loadTurnover() {
        loadingStatus.postValue(View.VISIBLE);
        // getTurnoverAsync receives null as its first argument, so the request takes no input from
        // the caller.
        turnoverService.getTurnoverAsync(null, new ApiCallback<TurnoverResponse>() {
            @Override
            public void onSuccess(TurnoverResponse turnoverResponse) {
                // hide loading
                loadingStatus.postValue(View.GONE);
                turnover.postValue(turnoverResponse);
            }

            @Override
            public void onError(ApiError errorMessage) {
                loadingStatus.postValue(View.GONE);
                // Errors other than a timeout only hide the spinner, so the last turnover value
                // stays in place for current and new observers.
                if (errorMessage.getErrorMessage().getMessage().equalsIgnoreCase(ApiError.TIME_OUT_MESSAGE)) {
                    // timeout
                    turnover.postValue(null);
                }


            }
        });


    }

    public LiveData<Integer> getLoadingStatus() {
        return loadingStatus;
    }

    /**
     * Each call starts a new request. With overlapping calls, whichever callback posts last
     * decides the value observers see.
     */
    public void refreshTurnover() {
        loadTurnover();
    }


    public void hideLoading() {
        loadingStatus.postValue(View.GONE);
    }


    public LiveData<TurnoverResponse> getTurnover() {
        return turnover;
    }


}
