/*
 * A single Function2 class builds every container registration, and the kind fixed at construction
 * selects which one. invoke casts its first argument to the InstanceRegistry and takes each
 * dependency from it, so a registration can only be built once the registrations it reads can be
 * resolved. The Retrofit service needs the HTTP client, the DAOs need the database, the
 * repositories need the service and the DAOs, and the two view models need a repository and the
 * scheduler provider. The second argument is never read.
 */
package di;

import android.content.Context;

import androidx.room.Room;

import com.melberel.redroseflowerwallpaper.data.db.AppDatabase;
import com.melberel.redroseflowerwallpaper.data.remote.service.ApiService;
import com.melberel.redroseflowerwallpaper.domain.repository.AdsJsonRepository;
import com.melberel.redroseflowerwallpaper.domain.repository.PhotoRepository;

import app.ads.load.AdsJsonLoader;
import app.ads.load.PhotoMapper;
import app.inject.InstanceRegistry;
import config.AdsConfig;
import dao.FavoriteDao;
import dao.LocalDataSource;
import kotlin.jvm.functions.Function2;
import photos.repository.AdsJsonRepositoryImpl;
import photos.repository.PhotoRepositoryImpl;
import remote.ApiServiceSupport;
import remote.HttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import scheduling.SchedulerProvider;

/**
 * Builds one registration of the container from the others (see ads.ActionDispatcher 5 and 6):
 * 0 HTTP client, 1 ApiService, 2 ApiServiceSupport, 3 AppDatabase, 4 SchedulerProvider,
 * 5 photo DAO, 6 favourite DAO, 7 PhotoRepository, 8 AdsJsonRepository,
 * 9 the photo view model, 10 the ads-JSON view model.
 */
public final class ModuleFactory implements Function2<Object, Object, Object> {
    public final int kind;

    public ModuleFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        // The scope must be an InstanceRegistry, or the cast throws ClassCastException.
        InstanceRegistry registry = (InstanceRegistry) scope;
        switch (kind) {
            case 0:
                return new HttpClient();
            case 1:
                // The base URL comes from AdsConfig. Gson decodes the response bodies, and the
                // RxJava3 adapter lets service methods return Rx types.
                return new Retrofit.Builder()
                        .baseUrl(AdsConfig.baseUrl)
                        .client(registry.get(HttpClient.class))
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                        .build()
                        .create(ApiService.class);
            case 2:
                return new ApiServiceSupport(registry.get(ApiService.class));
            case 3:
                // A Context must be registered in the container. The file name wallpaper.db names
                // the database on disk, so changing it starts from an empty store.
                return Room.databaseBuilder(registry.get(Context.class), AppDatabase.class, "wallpaper.db").build();
            case 4:
                return new SchedulerProvider();
            case 5:
                // The DAOs are taken from the registered database, not built here.
                return registry.get(AppDatabase.class).photoDao();
            case 6:
                return registry.get(AppDatabase.class).favoriteDao();
            case 7:
                return new PhotoRepositoryImpl(registry.get(ApiService.class), registry.get(LocalDataSource.class),
                        registry.get(FavoriteDao.class));
            case 8:
                return new AdsJsonRepositoryImpl(registry.get(ApiService.class));
            case 9:
                return new PhotoMapper(registry.get(PhotoRepository.class), registry.get(SchedulerProvider.class),
                        registry.get(FavoriteDao.class));
            // Every kind outside 0 to 9 reaches this branch, not only 10, and builds the ads-JSON
            // loader.
            default:
                return new AdsJsonLoader(registry.get(AdsJsonRepository.class), registry.get(SchedulerProvider.class));
        }
    }
}
