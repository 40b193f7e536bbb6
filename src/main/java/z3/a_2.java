package z3;

import java.util.Arrays;
import java.util.List;

public final class a_2 {
    /**
     * The array as a list.
     */
    public static <T> List<T> d(T[] array) {
        return Arrays.asList(array);
    }
}
