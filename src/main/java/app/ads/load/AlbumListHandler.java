/*
 * Posts photo list outcomes to photoMapper.photoResult. Modes 0 and 2 wrap the received list in
 * AdsSuccess. Mode 1 and every other mode wrap the received Throwable in AdsFailure.
 */
package app.ads.load;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import state.AdsFailure;
import state.AdsSuccess;

public final class AlbumListHandler implements Function1 {
    public final int mode;
    public final PhotoMapper photoMapper;

    public AlbumListHandler(PhotoMapper photoMapper, int mode) {
        this.mode = mode;
        this.photoMapper = photoMapper;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        PhotoMapper photoMapper = this.photoMapper;
        switch (this.mode) {
            case 0: {
                List list = (List) obj;
                photoMapper.photoResult.setValue(new AdsSuccess(list));
                return unit;
            }
            case 1: {
                Throwable th = (Throwable) obj;
                // A null error throws NullPointerException here, before anything is posted.
                Objects.requireNonNull(th);
                photoMapper.photoResult.setValue(new AdsFailure(th));
                return unit;
            }
            case 2: {
                // The list is posted as received, with no null or empty check.
                List list = (List) obj;
                photoMapper.photoResult.setValue(new AdsSuccess(list));
                return unit;
            }
            default: {
                Throwable th = (Throwable) obj;
                Objects.requireNonNull(th);
                photoMapper.photoResult.setValue(new AdsFailure(th));
                return unit;
            }
        }
    }
}
