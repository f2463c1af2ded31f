// Obfuscated alias of androidx.lifecycle.MutableLiveData: f(value) sets the value on the main
// thread and posts it from any other thread.
package androidx.lifecycle;

import androidx.arch.core.executor.ArchTaskExecutor;

public class c0_2<T> extends MutableLiveData<T> {
    public c0_2() {
        super();
    }

    public void f(T value) {
        if (ArchTaskExecutor.getInstance().isMainThread()) {
            setValue(value);
        } else {
            postValue(value);
        }
    }
}
