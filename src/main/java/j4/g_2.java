package j4;

public final class g_2 {
    /**
     * Throws NullPointerException when value, which must be set, is null.
     */
    public static void b(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
