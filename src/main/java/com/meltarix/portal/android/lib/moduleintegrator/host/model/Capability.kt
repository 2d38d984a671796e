package com.meltarix.portal.android.lib.moduleintegrator.host.model

/**
 * Features an account is entitled to.
 */
enum class Capability {
    CLOUD
}
