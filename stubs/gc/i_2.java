// Obfuscated alias of kotlin.text.StringsKt (contains, endsWith, replace; case-sensitive).
package gc;

import kotlin.text.StringsKt;

public final class i_2 {
    public static boolean C(String text, String other) {
        return StringsKt.contains(text, other, false);
    }

    public static boolean D(String text, String suffix) {
        return StringsKt.endsWith(text, suffix, false);
    }

    public static String R(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
