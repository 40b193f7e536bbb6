package y3;

/**
 * A call's result: the value itself, or a failure that j_2.a made.
 */
public final class i_2 {
    public static Object a(Object value) {
        return value;
    }
}
