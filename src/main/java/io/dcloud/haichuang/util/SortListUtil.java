package io.dcloud.haichuang.util;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Sorts bean lists by one property, read through its getter (field "live_lat" is read with
 * getLive_lat()).
 */
public class SortListUtil {

    /**
     * Sorts list in place ascending by field and returns it.
     */
    public static <T> List<T> sort(List<T> list, String field) {
        return sort(list, field, "asc");
    }

    /**
     * Sorts list in place by field and returns it; order "desc" sorts descending, anything else
     * ascending. Values must be Comparable (numbers or strings).
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> List<T> sort(List<T> list, final String field, final String order) {
        // Only the first letter is upper-cased, so "live_lat" becomes getLive_lat. An empty field
        // throws StringIndexOutOfBoundsException.
        final String getter = "get" + field.substring(0, 1).toUpperCase() + field.substring(1);
        Collections.sort(list, new Comparator<T>() {
            @Override
            public int compare(T a, T b) {
                try {
                    // getMethod finds only public getters, including inherited ones.
                    Method m1 = a.getClass().getMethod(getter);
                    Method m2 = b.getClass().getMethod(getter);
                    Comparable v1 = (Comparable) m1.invoke(a);
                    Comparable v2 = (Comparable) m2.invoke(b);
                    // A null value throws NullPointerException, and mixed value types throw
                    // ClassCastException. The sort is stable, so equal values keep their order.
                    int ret = v1.compareTo(v2);
                    return "desc".equals(order) ? -ret : ret;
                } catch (ReflectiveOperationException e) {
                    // A missing getter stops the sort and leaves the list partly sorted.
                    throw new IllegalArgumentException(e);
                }
            }
        });
        return list;
    }
}
