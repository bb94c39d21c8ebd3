/*
 * Describes how the transfer graph builds its objects. A GetUserProfileUseCase is made from the
 * API content. A LookupUserProfileRepository is made from that use case plus Gson, the preference
 * store and the callback observer.
 */
package app.di.transfer;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import app.network.repo.LookupUserProfileRepository;
import app.road.prefs.PreferenceStore;
import app.usecase.remote.GetUserProfileUseCase;

import ir.galretra.driver.model.repository.network.ApiContent;
import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Singleton;

@Module
public class TransferModule {
    @Provides
    @Singleton
    GetUserProfileUseCase provideTransfer(ApiContent apiContent) {
        return new GetUserProfileUseCase(apiContent);
    }

    @Provides
    @Singleton
    LookupUserProfileRepository provideTransferService(GetUserProfileUseCase transfer,
                                                       Gson gson,
                                                       PreferenceStore authSource,
                                                       CallbackObserver client) {
        return new LookupUserProfileRepository(transfer, gson, authSource, client);
    }
}
