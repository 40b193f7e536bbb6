package a4;

/**
 * The context a continuation runs in: a set of elements, each found by its key.
 */
public interface f_2 {
    /**
     * The element for key, or null.
     */
    <E extends b_2> E get(c_2<E> key);

    interface b_2 {
    }

    interface c_2<E extends b_2> {
    }
}
