package com.meltarix.portal.android.onlinestorage.receiver

import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig

/**
 * The upselling settings as the module update receiver gets them from the graph. They live in the
 * app settings file under the keys the legacy config handler wrote too, so an update leaves
 * nothing of them to move.
 */
class UpsellingConfigMigrator(val upsellingConfig: UpsellingConfig)
