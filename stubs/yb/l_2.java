// Obfuscated alias of kotlin.jvm.functions.Function1.
package yb;

import kotlin.jvm.functions.Function1;

public interface l_2<P, R> extends Function1<P, R> {
}
