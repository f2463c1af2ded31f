/*
 * Bound function reference object. Its metadata names PhotoMapper.onError, but invoke logs by
 * itself and never calls the receiver. The receiver passed in is only recorded through
 * FunctionReferenceImpl.
 */
package app.ads.load;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import timber.log.Timber;

/**
 * The super call binds this to PhotoMapper's onError(Throwable). Every mode, in both the outer and
 * inner switch, logs the error's localized message when Timber.treeCount() is above zero and returns Unit.
 */
public final class ErrorHandler extends FunctionReferenceImpl implements Function1 {
    /**
     * Every branch of both switches does the same thing, so the value does not change behaviour.
     */
    public final int mode;

    public ErrorHandler(Object obj, int mode) {
        // The arguments give arity 1, the bound receiver, the owner class, the name, and a JVM
        // descriptor for a method that takes a Throwable and returns void.
        super(1, obj, PhotoMapper.class, "onError", "onError(Ljava/lang/Throwable;)V", 0);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int mode = this.mode;
        switch (mode) {
            case 0: {
                // A non-Throwable argument throws ClassCastException here, whether or not any tree
                // is planted.
                Throwable th = (Throwable) obj;
                switch (mode) {
                    case 0: {
                        // When no Timber trees are planted, the message is never read. A null
                        // argument then passes without error.
                        if (Timber.treeCount() > 0) {
                            // A null argument reaches this line only when a tree is planted, and
                            // then throws NullPointerException.
                            String localizedMessage = th.getLocalizedMessage();
                            Timber.e(localizedMessage);
                        }
                        break;
                    }
                    default: {
                        if (Timber.treeCount() > 0) {
                            String localizedMessage = th.getLocalizedMessage();
                            Timber.e(localizedMessage);
                        }
                        break;
                    }
                }
                return unit;
            }
            default: {
                Throwable th = (Throwable) obj;
                switch (mode) {
                    case 0: {
                        if (Timber.treeCount() > 0) {
                            String localizedMessage = th.getLocalizedMessage();
                            Timber.e(localizedMessage);
                        }
                        break;
                    }
                    default: {
                        if (Timber.treeCount() > 0) {
                            String localizedMessage = th.getLocalizedMessage();
                            Timber.e(localizedMessage);
                        }
                        break;
                    }
                }
                return unit;
            }
        }
    }
}
