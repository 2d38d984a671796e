/*
 * Stand-in for androidx.recyclerview:recyclerview-selection (not served by the registries this
 * build reaches): only the members the app calls. Writes a selection into saved instance state and
 * reads it back.
 */
package androidx.recyclerview.selection;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public abstract class StorageStrategy<K> {

    @NonNull
    public static StorageStrategy<String> createStringStorage() {
        return new StorageStrategy<String>() {
            @Override
            void write(@NonNull Bundle bundle, @NonNull String key, @NonNull List<String> keys) {
                bundle.putStringArrayList(key, new ArrayList<>(keys));
            }

            @Nullable
            @Override
            List<String> read(@NonNull Bundle bundle, @NonNull String key) {
                return bundle.getStringArrayList(key);
            }
        };
    }

    abstract void write(@NonNull Bundle bundle, @NonNull String key, @NonNull List<K> keys);

    @Nullable
    abstract List<K> read(@NonNull Bundle bundle, @NonNull String key);
}
