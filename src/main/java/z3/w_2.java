package z3;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class w_2 {
    /**
     * An empty map.
     */
    public static <K, V> Map<K, V> d() {
        return Collections.emptyMap();
    }

    /**
     * A map of the pairs, in their order.
     */
    public static <K, V> Map<K, V> g(Iterable<Map.Entry<K, V>> pairs) {
        Map<K, V> map = new LinkedHashMap<>();
        for (Map.Entry<K, V> pair : pairs) {
            map.put(pair.getKey(), pair.getValue());
        }
        return map;
    }
}
