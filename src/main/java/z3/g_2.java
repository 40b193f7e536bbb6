package z3;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class g_2 {
    /**
     * Pairs the i-th items of both, up to the shorter of the two.
     */
    public static <T, R> List<Map.Entry<T, R>> m(Iterable<T> first, Iterable<R> second) {
        Iterator<T> firstItems = first.iterator();
        Iterator<R> secondItems = second.iterator();
        List<Map.Entry<T, R>> pairs = new ArrayList<>();
        while (firstItems.hasNext() && secondItems.hasNext()) {
            pairs.add(new AbstractMap.SimpleImmutableEntry<>(firstItems.next(), secondItems.next()));
        }
        return pairs;
    }
}
