package com.meltarix.portal.android.lib.mobilecontext;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The OAuth scopes the mobile context names ("at-scopes"), looked up by the hint a service gives.
 */
public class ScopeResolver {

    private final Map<String, String> scopes;

    public ScopeResolver(Map<String, String> scopes) {
        this.scopes = Collections.unmodifiableMap(new HashMap<>(scopes));
    }

    /**
     * @return the scope named under the hint, or null if there is none
     */
    @Nullable
    public String resolveScope(@Nullable String atHint) {
        return atHint == null ? null : scopes.get(atHint);
    }

    public int getAmountOfScopes() {
        return scopes.size();
    }
}
