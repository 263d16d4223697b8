package util;

/**
 * Makes StringBuilders that start with a given text.
 */
public final class StringBuilders {

    private StringBuilders() {
    }

    /** A builder of the given capacity holding start. */
    public static StringBuilder create(int capacity, String start) {
        return new StringBuilder(capacity).append(start);
    }

    /** The same as create. */
    public static StringBuilder newBuilder(int capacity, String start) {
        return create(capacity, start);
    }
}
