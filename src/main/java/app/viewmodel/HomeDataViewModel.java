/*
 * Fetches a ResultFlag from the version repository and exposes it, with a loading flag, as home
 * data. Any error, whether a timeout or not, posts null, so observers see null for every failed
 * load.
 */
package app.viewmodel;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.network.repo.AppVersionRepository;
import app.di.content.page.DaggerPageComponent;
import app.di.content.repo.DaggerRepoComponent;
import app.remote.service.status.ResultFlag;

import ir.galretra.driver.model.repository.network.callback.ApiCallback;
import ir.galretra.driver.model.repository.network.callback.ApiError;

public class HomeDataViewModel extends BaseViewModel {
    MutableLiveData<Integer> loadingStatus = new MutableLiveData<>();
    /**
     * Created in the constructor rather than at the declaration. It holds no value until the first
     * callback of loadHomeData posts one.
     */
    MutableLiveData<ResultFlag> homeData;
    private AppVersionRepository versionRepository;


    public HomeDataViewModel() {
        new MutableLiveData<>();
        homeData = new MutableLiveData<>();
        DaggerPageComponent.builder().build().getPageRepository();
        versionRepository = DaggerRepoComponent.builder().build().getContentRepository();
    }

    public LiveData<ResultFlag> getHomeData() {
        return homeData;
    }


    public void loadHomeData() {
        loadingStatus.postValue(View.VISIBLE);
        // loadVersion receives null as its first argument, so the request takes no input from the
        // caller.
        versionRepository.loadVersion(null, new ApiCallback<ResultFlag>() {
            @Override
            public void onSuccess(ResultFlag versionFlag) {
                loadingStatus.postValue(View.GONE);
                homeData.postValue(versionFlag);
            }

            @Override
            public void onError(ApiError errorMessage) {
                loadingStatus.postValue(View.GONE);
                homeData.postValue(null);
            }
        });

    }

    public LiveData<Integer> getLoadingStatus() {
        return loadingStatus;
    }

    public void hideLoading() {
        loadingStatus.postValue(View.GONE);
    }
}
