package a4;

/**
 * A continuation: what goes on once the call it waits for has its result.
 */
public interface d_2<T> {
    f_2 getContext();

    /**
     * Resumes this continuation with result.
     */
    void b(Object result);
}
