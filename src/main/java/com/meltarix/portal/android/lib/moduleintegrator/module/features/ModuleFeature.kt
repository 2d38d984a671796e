package com.meltarix.portal.android.lib.moduleintegrator.module.features

/**
 * A feature a module may offer to the host; the key of [ModuleFeatureApi]s.
 */
interface ModuleFeature
