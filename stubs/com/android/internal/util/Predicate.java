/*
 * Stand-in for com.android.internal.util.Predicate, a hidden platform interface that is absent
 * from android-all 15; Fresco 0.12.0 (Fresco.initialize, its memory caches) implements and calls it.
 */
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
