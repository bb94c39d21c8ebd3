package app.viewmodel;

import app.road.inject.DatabaseSyncTask;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverTripViewModel_MembersInjector implements MembersInjector<DriverTripViewModel> {
	private final Provider<DatabaseSyncTask> databaseSyncTaskProvider;

	public DriverTripViewModel_MembersInjector(Provider<DatabaseSyncTask> databaseSyncTaskProvider) {
		this.databaseSyncTaskProvider = databaseSyncTaskProvider;
	}

	public static MembersInjector<DriverTripViewModel> create(Provider<DatabaseSyncTask> databaseSyncTaskProvider) {
		return new DriverTripViewModel_MembersInjector(databaseSyncTaskProvider);
	}

	@Override
	public void injectMembers(DriverTripViewModel instance) {
		// A null instance throws before the provider is asked for anything.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// The provider is asked again on every injection. A caching provider such as DoubleCheck makes all
		// injected instances share one value.
		instance.databaseSyncTask = databaseSyncTaskProvider.get();
	}
}
