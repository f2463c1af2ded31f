// Obfuscated alias of io.reactivex.rxjava3.schedulers.Schedulers: b is io().
package lb;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class e_2 {
    public static final Scheduler b = Schedulers.io();
}
