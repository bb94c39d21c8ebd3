package app.di.network;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import ir.galretra.driver.model.repository.database.GalretraDatabase;
import ir.galretra.driver.model.repository.database.dao.GalretraDao;

import javax.inject.Singleton;

@Module
public class DatabaseModule {
    /**
     * The context is held for the module's lifetime and passed to GalretraDatabase.getInstance each
     * time a DAO is provided.
     */
    private Context context;

    public DatabaseModule(Context context) {
        this.context = context;
    }


    @Singleton
    @Provides
    public GalretraDao provideAppDao() {
        return GalretraDatabase.getInstance(context).getGalretraDao();
    }
}
