/*
 * Joins two strings with nothing between them; a null argument becomes the text "null".
 */
package util;

public final class MessageFormatter {
    public static String format(String first, String second) {
        return first + second;
    }
}
