/*
 * Wraps a value together with the millisecond it was wrapped, so two wrappers of equal data are
 * equal only if both were created in the same millisecond. equals and hashCode call methods on
 * data directly, so data must not be null.
 */
package com.meltarix.portal.android.onlinestorage.shares;

public class Unique<T> {
    private final T data;
    private final long time = System.currentTimeMillis();

    public Unique(T data) {
        this.data = data;
    }

    public T get() {
        return data;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Unique unique = (Unique) o;

        if (time != unique.time) {
            return false;
        }
        return data.equals(unique.data);

    }

    @Override
    public int hashCode() {
        // Folds the 64-bit time into an int by XORing its high and low halves.
        int result = (int) (time ^ (time >>> 32));
        result = 31 * result + data.hashCode();
        return result;
    }
}
