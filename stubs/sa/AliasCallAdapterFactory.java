// Lets a Retrofit service return the Rx aliases sa.o_2 (Single), sa.i_2 (Observable),
// sa.a_2 (Completable) and sa.c_2 (Flowable): the real RxJava3CallAdapterFactory builds the
// call, and its result is wrapped as the alias.
package sa;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class AliasCallAdapterFactory extends CallAdapter.Factory {
    private final CallAdapter.Factory rx;

    private AliasCallAdapterFactory(CallAdapter.Factory rx) {
        this.rx = rx;
    }

    public static AliasCallAdapterFactory create() {
        return new AliasCallAdapterFactory(RxJava3CallAdapterFactory.create());
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Class<?> alias = getRawType(returnType);
        Class<?> real = alias == o_2.class ? Single.class
                : alias == i_2.class ? Observable.class
                : alias == a_2.class ? Completable.class
                : alias == c_2.class ? Flowable.class : null;
        if (real == null) {
            return null;
        }
        Type realType = returnType instanceof ParameterizedType
                ? parameterized(real, ((ParameterizedType) returnType).getActualTypeArguments()) : real;
        CallAdapter delegate = rx.get(realType, annotations, retrofit);
        return new CallAdapter<Object, Object>() {
            @Override
            public Type responseType() {
                return delegate.responseType();
            }

            @Override
            public Object adapt(Call<Object> call) {
                Object adapted = delegate.adapt(call);
                if (alias == o_2.class) {
                    return o_2.wrap((Single) adapted);
                }
                if (alias == i_2.class) {
                    return i_2.wrap((Observable) adapted);
                }
                if (alias == a_2.class) {
                    return a_2.wrap((Completable) adapted);
                }
                return c_2.wrap((Flowable) adapted);
            }
        };
    }

    private static ParameterizedType parameterized(Class<?> raw, Type[] arguments) {
        return new ParameterizedType() {
            @Override
            public Type[] getActualTypeArguments() {
                return arguments.clone();
            }

            @Override
            public Type getRawType() {
                return raw;
            }

            @Override
            public Type getOwnerType() {
                return null;
            }
        };
    }
}
