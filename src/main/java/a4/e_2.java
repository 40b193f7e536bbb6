package a4;

/**
 * The context's interceptor: it wraps continuations, for example to resume them elsewhere.
 */
public interface e_2 extends f_2.b_2 {
    f_2.c_2<e_2> a_5 = new f_2.c_2<e_2>() {
    };

    /**
     * Wraps continuation.
     */
    <T> d_2<T> s(d_2<T> continuation);

    /**
     * Takes back a wrapper that s gave, once its continuation has finished.
     */
    void u(d_2<?> continuation);
}
