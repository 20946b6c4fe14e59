/*
 * Stand-in for android.support.v4.util.LongSparseArray (absent from support-v4 r7), which the
 * sticky-headers library 0.4.3 uses to cache header views: a long-keyed map over the platform's
 * android.util.LongSparseArray.
 */
package android.support.v4.util;

public class LongSparseArray<E> {

    private final android.util.LongSparseArray<E> mMap = new android.util.LongSparseArray<E>();

    public E get(long key) {
        return mMap.get(key);
    }

    public void put(long key, E value) {
        mMap.put(key, value);
    }

    public void clear() {
        mMap.clear();
    }
}
