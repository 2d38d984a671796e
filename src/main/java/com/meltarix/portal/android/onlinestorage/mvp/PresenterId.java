package com.meltarix.portal.android.onlinestorage.mvp;

import androidx.annotation.NonNull;

/**
 * The key under which a presenter is cached: views of the same kind share one presenter.
 */
public final class PresenterId {

    private final String id;

    private PresenterId(String id) {
        this.id = id;
    }

    public static PresenterId fromClass(@NonNull Class<?> viewClass) {
        return new PresenterId(viewClass.getName());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return id.equals(((PresenterId) o).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return "PresenterId{" + id + "}";
    }
}
