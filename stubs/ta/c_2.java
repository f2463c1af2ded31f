// Obfuscated alias of io.reactivex.rxjava3.android.schedulers.AndroidSchedulers: a() is mainThread().
package ta;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;

public final class c_2 {
    public static Scheduler a() {
        return AndroidSchedulers.mainThread();
    }
}
