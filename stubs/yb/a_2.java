// Obfuscated alias of kotlin.jvm.functions.Function0.
package yb;

import kotlin.jvm.functions.Function0;

public interface a_2<R> extends Function0<R> {
}
