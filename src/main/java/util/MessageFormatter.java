package util;

public final class MessageFormatter {
    private MessageFormatter() {
    }

    public static String format(String first, String second) {
        return first + second;
    }
}
