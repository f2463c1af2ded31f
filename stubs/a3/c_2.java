// Obfuscated alias of a Kotlin string-template concatenation helper.
package a3;

public final class c_2 {
    public static String o(String first, String second) {
        return first + second;
    }
}
