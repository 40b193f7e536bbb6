package coroutine;

public final class f_2 {
    /**
     * The frame's source location, or null where nothing records one. This project records no
     * debug data, so there is none.
     */
    public static StackTraceElement d(BaseContinuationImpl frame) {
        return null;
    }
}
