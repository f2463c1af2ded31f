package photos.repository;

import io.reactivex.rxjava3.functions.Action;

import java.util.List;

/** Caches a list of photos in the local photo table, the same way fetched photos are cached. */
public final class LocalInsertAction implements Action {
    public final PhotoRepositoryImpl repository;
    public final List data;

    public LocalInsertAction(PhotoRepositoryImpl repository, List data) {
        this.repository = repository;
        this.data = data;
    }

    @Override
    public final void run() {
        new PhotoCacheSaver(repository, 0).invoke(data);
    }
}
