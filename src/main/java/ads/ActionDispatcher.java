/*
 * Implements a Kotlin Function1 whose behaviour is picked by the integer kind given at
 * construction, so one class serves many separate callbacks. invoke casts its argument to whatever
 * the chosen case expects: an error message, a list of database entities, a dependency-injection
 * Module, a Throwable or a list of photos. Entity-list cases map rows into domain Photo objects
 * and return the new list. Module cases append instance definitions to the module. The error and
 * update cases log through Timber, rethrow or start an ad request, and return Unit. An argument of
 * the wrong type for the kind fails with a ClassCastException.
 */
package ads;

import com.melberel.redroseflowerwallpaper.data.db.AppDatabase;
import com.melberel.redroseflowerwallpaper.data.remote.service.ApiService;
import com.melberel.redroseflowerwallpaper.domain.Photo;
import com.melberel.redroseflowerwallpaper.domain.repository.AdsJsonRepository;
import com.melberel.redroseflowerwallpaper.domain.repository.PhotoRepository;
import com.melberel.redroseflowerwallpaper.presentation.main.PhotoViewActivity;
import com.melberel.redroseflowerwallpaper.service.UpdateDataService;

import app.definition.InstanceDefinition;
import app.definition.Module;
import app.definition.Options;
import app.definition.ViewModelMark;
import app.wallpaper.ModuleDefinitions;
import di.ModuleFactory;
import entity.FavoriteEntity;
import entity.PhotoEntity;
import dao.FavoriteDao;
import dao.LocalDataSource;
import remote.ApiServiceSupport;
import remote.HttpClient;
import scheduling.SchedulerProvider;
import app.ads.load.AdsJsonLoader;
import app.ads.load.PhotoMapper;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import timber.log.Timber;

// One callback class serving several call sites; kind selects the behaviour.
public final class ActionDispatcher implements Function1 {
   /**
    * Fixed at construction. Values 0 to 20 each have a case, and any other value, negative ones
    * included, falls to the default branch, which treats the argument as a Throwable.
    */
   public final int kind;

   public ActionDispatcher(int kind) {
      this.kind = kind;
   }

   /**
    * Cases 1 to 4 return a new list and the other returning cases return Unit. Cases 7 and 9 to 12
    * never return, because they always throw. Each case casts its argument before doing any work,
    * so a mismatched argument throws before any side effect.
    */
   @Override
   public final Object invoke(Object value) {
      Object unit = Unit.INSTANCE;
      switch (kind) {
         case 0:
            // The message string is only handed to c_2.f and is not logged. The case then asks
            // AdController for a NATIVE ad from STARTAPP with a null container.
            com.google.android.material.datepicker.c_2.f((String) value, "errorMsg");
            AdController.requestAd(AdType.NATIVE, "STARTAPP", null, 12);
            return unit;
         case 1: {
            List list = (List) value;
            // collectionSizeOrDefault presizes the output to the input's size when it is a
            // Collection, and to 10 otherwise. For three entities, the result holds three Photos
            // in input order.
            ArrayList photos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            // The element cast is unchecked, so a list holding something other than PhotoEntity
            // fails inside this loop rather than at the List cast.
            for (PhotoEntity entity : (Iterable<PhotoEntity>) list) {
               // Copies the six fields straight across and keeps the entity's own favourite flag.
               photos.add(new Photo(entity.id, entity.url, entity.thumbUrl, entity.title, entity.category, entity.isFavorite));
            }
            // The result is a new ArrayList; the input list is only read.
            return photos;
         }
         case 2: {
            List list = (List) value;
            ArrayList photos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            // FavoriteEntity rows supply photoId as the id. The Photo is built with the
            // eight-argument constructor, which gets false in the slot where cases 1 and 4 pass
            // entity.isFavorite.
            for (FavoriteEntity entity : (Iterable<FavoriteEntity>) list) {
               photos.add(new Photo(entity.photoId, entity.url, entity.thumbUrl, entity.title, entity.category, false, 32, null));
            }
            return photos;
         }
         // Same mapping as case 2, so kinds 2 and 3 give equal results for the same input.
         case 3: {
            List list = (List) value;
            ArrayList photos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (FavoriteEntity entity : (Iterable<FavoriteEntity>) list) {
               photos.add(new Photo(entity.photoId, entity.url, entity.thumbUrl, entity.title, entity.category, false, 32, null));
            }
            return photos;
         }
         // Same mapping as case 1.
         case 4: {
            List list = (List) value;
            ArrayList photos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (PhotoEntity entity : (Iterable<PhotoEntity>) list) {
               photos.add(new Photo(entity.id, entity.url, entity.thumbUrl, entity.title, entity.category, entity.isFavorite));
            }
            return photos;
         }
         case 5: {
            // Registers the network and storage singletons in the module.
            Module module = (Module) value;
            List modules = ModuleDefinitions.modules;
            // Each definition is built the same way. A ModuleFactory with its own index (0 to 4
            // here) is stored in c, and f is set to 1. The module's c and d values are copied into
            // the definition's options a and b, and the definition is appended to module.a.
            ModuleFactory httpClientFactory = new ModuleFactory(0);
            InstanceDefinition httpClientDefinition = new InstanceDefinition(Reflection.getOrCreateKotlinClass(HttpClient.class));
            httpClientDefinition.c = httpClientFactory;
            httpClientDefinition.f = 1;
            Options httpClientOptions = httpClientDefinition.d;
            // Both module values are read once and reused, so all five definitions added here
            // carry the same two option values.
            boolean createdAtStart = module.c;
            httpClientOptions.a = createdAtStart;
            boolean override = module.d;
            httpClientOptions.b = override;
            ArrayList definitions = module.a;
            // Appends happen in call order, so module.a gains HttpClient, ApiService,
            // ApiServiceSupport, AppDatabase and SchedulerProvider in that sequence.
            definitions.add(httpClientDefinition);
            ModuleFactory apiServiceFactory = new ModuleFactory(1);
            InstanceDefinition apiServiceDefinition = new InstanceDefinition(Reflection.getOrCreateKotlinClass(ApiService.class));
            apiServiceDefinition.c = apiServiceFactory;
            apiServiceDefinition.f = 1;
            Options apiServiceOptions = apiServiceDefinition.d;
            apiServiceOptions.a = createdAtStart;
            apiServiceOptions.b = override;
            definitions.add(apiServiceDefinition);
            ModuleFactory supportFactory = new ModuleFactory(2);
            InstanceDefinition supportDefinition = new InstanceDefinition(Reflection.getOrCreateKotlinClass(ApiServiceSupport.class));
            supportDefinition.c = supportFactory;
            supportDefinition.f = 1;
            Options supportOptions = supportDefinition.d;
            supportOptions.a = createdAtStart;
            supportOptions.b = override;
            definitions.add(supportDefinition);
            ModuleFactory databaseFactory = new ModuleFactory(3);
            InstanceDefinition databaseDefinition = new InstanceDefinition(Reflection.getOrCreateKotlinClass(AppDatabase.class));
            databaseDefinition.c = databaseFactory;
            databaseDefinition.f = 1;
            Options databaseOptions = databaseDefinition.d;
            databaseOptions.a = createdAtStart;
            databaseOptions.b = override;
            definitions.add(databaseDefinition);
            ModuleFactory schedulerFactory = new ModuleFactory(4);
            InstanceDefinition schedulerDefinition = new InstanceDefinition(Reflection.getOrCreateKotlinClass(SchedulerProvider.class));
            schedulerDefinition.c = schedulerFactory;
            schedulerDefinition.f = 1;
            Options schedulerOptions = schedulerDefinition.d;
            schedulerOptions.a = createdAtStart;
            schedulerOptions.b = override;
            definitions.add(schedulerDefinition);
            return unit;
         }
         case 6: {
            // Registers data sources and repositories as singletons, view models as factories.
            Module module = (Module) value;
            List modules = ModuleDefinitions.modules;
            // Factory indices continue from case 5 and run 5 to 10 here.
            ModuleFactory localSourceFactory = new ModuleFactory(5);
            InstanceDefinition localSourceDefinition = new InstanceDefinition(Reflection.getOrCreateKotlinClass(LocalDataSource.class));
            localSourceDefinition.c = localSourceFactory;
            localSourceDefinition.f = 1;
            Options localSourceOptions = localSourceDefinition.d;
            boolean createdAtStart = module.c;
            localSourceOptions.a = createdAtStart;
            boolean override = module.d;
            localSourceOptions.b = override;
            ArrayList definitions = module.a;
            definitions.add(localSourceDefinition);
            ModuleFactory favoriteDaoFactory = new ModuleFactory(6);
            InstanceDefinition favoriteDaoDefinition = new InstanceDefinition(Reflection.getOrCreateKotlinClass(FavoriteDao.class));
            favoriteDaoDefinition.c = favoriteDaoFactory;
            favoriteDaoDefinition.f = 1;
            Options favoriteDaoOptions = favoriteDaoDefinition.d;
            favoriteDaoOptions.a = createdAtStart;
            favoriteDaoOptions.b = override;
            definitions.add(favoriteDaoDefinition);
            ModuleFactory photoRepositoryFactory = new ModuleFactory(7);
            InstanceDefinition photoRepositoryDefinition = new InstanceDefinition(Reflection.getOrCreateKotlinClass(PhotoRepository.class));
            photoRepositoryDefinition.c = photoRepositoryFactory;
            photoRepositoryDefinition.f = 1;
            Options photoRepositoryOptions = photoRepositoryDefinition.d;
            photoRepositoryOptions.a = createdAtStart;
            photoRepositoryOptions.b = override;
            definitions.add(photoRepositoryDefinition);
            ModuleFactory adsJsonRepositoryFactory = new ModuleFactory(8);
            InstanceDefinition adsJsonRepositoryDefinition = new InstanceDefinition(Reflection.getOrCreateKotlinClass(AdsJsonRepository.class));
            adsJsonRepositoryDefinition.c = adsJsonRepositoryFactory;
            adsJsonRepositoryDefinition.f = 1;
            Options adsJsonRepositoryOptions = adsJsonRepositoryDefinition.d;
            adsJsonRepositoryOptions.a = createdAtStart;
            adsJsonRepositoryOptions.b = override;
            definitions.add(adsJsonRepositoryDefinition);
            ModuleFactory photoViewModelFactory = new ModuleFactory(9);
            // This definition is bound to PhotoMapper. Unlike the four above it, this one and the
            // next get f = 2 and are passed to ViewModelMark.mark after being appended.
            InstanceDefinition photoViewModelDefinition = new InstanceDefinition(Reflection.getOrCreateKotlinClass(PhotoMapper.class));
            photoViewModelDefinition.c = photoViewModelFactory;
            photoViewModelDefinition.f = 2;
            Options photoViewModelOptions = photoViewModelDefinition.d;
            photoViewModelOptions.a = createdAtStart;
            photoViewModelOptions.b = override;
            definitions.add(photoViewModelDefinition);
            // mark receives the same object that was just appended, so any change it makes is
            // visible through module.a.
            ViewModelMark.mark(photoViewModelDefinition);
            ModuleFactory mainViewModelFactory = new ModuleFactory(10);
            InstanceDefinition mainViewModelDefinition = new InstanceDefinition(Reflection.getOrCreateKotlinClass(AdsJsonLoader.class));
            mainViewModelDefinition.c = mainViewModelFactory;
            mainViewModelDefinition.f = 2;
            Options mainViewModelOptions = mainViewModelDefinition.d;
            mainViewModelOptions.a = createdAtStart;
            mainViewModelOptions.b = override;
            definitions.add(mainViewModelDefinition);
            ViewModelMark.mark(mainViewModelDefinition);
            return unit;
         }
         case 7: {
            Throwable error = (Throwable) value;
            int requestCode = PhotoViewActivity.REQUEST_CODE;
            // Cases 7 and 9–12 rethrow the error wrapped in an IllegalArgumentException. Cases 8,
            // 13–15, 18, 19 and the default pass it to Timber.e and return normally.
            throw new IllegalArgumentException(error);
         }
         case 8: {
            Throwable error = (Throwable) value;
            int requestCode = PhotoViewActivity.REQUEST_CODE;
            // Unlike the debug messages in cases 17 and 20, the Timber.e calls for errors are made
            // without a treeCount guard.
            Timber.e(error);
            return unit;
         }
         case 9: {
            Throwable error = (Throwable) value;
            throw new IllegalArgumentException(error);
         }
         case 10: {
            Throwable error = (Throwable) value;
            throw new IllegalArgumentException(error);
         }
         case 11: {
            Throwable error = (Throwable) value;
            throw new IllegalArgumentException(error);
         }
         case 12: {
            Throwable error = (Throwable) value;
            throw new IllegalArgumentException(error);
         }
         case 13:
            Timber.e((Throwable) value);
            return unit;
         case 14:
            Timber.e((Throwable) value);
            return unit;
         case 15:
            Timber.e((Throwable) value);
            return unit;
         case 16: {
            List photos = (List) value;
            return unit;
         }
         case 17: {
            List photos = (List) value;
            // The message is passed only when Timber.treeCount() is positive. Case 20 uses the same guard.
            if (Timber.treeCount() > 0) {
               Timber.d("Photo updated");
            }
            return unit;
         }
         case 18:
            Timber.e((Throwable) value);
            return unit;
         case 19: {
            Throwable error = (Throwable) value;
            int jobId = UpdateDataService.JOB_ID;
            Timber.e(error);
            return unit;
         }
         case 20: {
            List photos = (List) value;
            int jobId = UpdateDataService.JOB_ID;
            if (Timber.treeCount() > 0) {
               Timber.d("Photo updated");
            }
            return unit;
         }
         default: {
            // Any kind outside 0 to 20 reaches here, so for such kinds the argument must be a
            // Throwable.
            Throwable error = (Throwable) value;
            int jobId = UpdateDataService.JOB_ID;
            Timber.e(error);
            return unit;
         }
      }
   }
}
