// Obfuscated alias of the Kotlin string-template concatenation helpers.
package j7;

public final class q_2 {
    public static String p(String first, String second, String third) {
        return first + second + third;
    }

    public static String g(String first, String second, String third) {
        return first + second + third;
    }
}
