package coroutine;

/**
 * A stack frame of suspended calls.
 */
public interface d_2 {
    /**
     * The caller frame, or null.
     */
    d_2 a();
}
