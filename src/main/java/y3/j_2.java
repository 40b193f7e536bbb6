package y3;

/**
 * A failed result: carries the exception on to the next frame, which can tell it from a value.
 */
public final class j_2 {
    public final Throwable exception;

    private j_2(Throwable exception) {
        this.exception = exception;
    }

    public static Object a(Throwable exception) {
        return new j_2(exception);
    }
}
