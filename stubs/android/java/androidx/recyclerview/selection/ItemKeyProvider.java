/*
 * Stand-in for androidx.recyclerview:recyclerview-selection (not served by the registries this
 * build reaches): only the members the app calls. Maps list positions to selection keys and back.
 */
package androidx.recyclerview.selection;

import androidx.annotation.Nullable;

public abstract class ItemKeyProvider<K> {

    /** Keys are only known for the items the adapter holds at the moment. */
    public static final int SCOPE_MAPPED = 0;
    /** Keys are only known for items laid out or cached by the RecyclerView. */
    public static final int SCOPE_CACHED = 1;

    private final int scope;

    protected ItemKeyProvider(int scope) {
        this.scope = scope;
    }

    public final boolean hasAccess(int scope) {
        return scope == this.scope;
    }

    @Nullable
    public abstract K getKey(int position);

    public abstract int getPosition(K key);
}
