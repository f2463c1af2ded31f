// Obfuscated alias of kotlin.jvm.internal.Reflection.
package zb;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class q_2 {
    /** Reflection.getOrCreateKotlinClass. */
    public static KClass a(Class jClass) {
        return Reflection.getOrCreateKotlinClass(jClass);
    }
}
