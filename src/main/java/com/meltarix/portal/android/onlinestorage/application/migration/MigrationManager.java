package com.meltarix.portal.android.onlinestorage.application.migration;

/**
 * Each implementation decides on its own whether work remains before doing it.
 */
public interface MigrationManager {
    /**
     * Check for a migration needs, if it needs it would start it
     */
    void mayStartMigration();
}
