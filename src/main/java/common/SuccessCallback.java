package common;

import kotlin.jvm.functions.Function0;

/** Run when an operation succeeded. */
public interface SuccessCallback extends Function0<Object> {
}
