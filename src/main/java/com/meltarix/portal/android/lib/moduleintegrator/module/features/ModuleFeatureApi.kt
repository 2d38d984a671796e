package com.meltarix.portal.android.lib.moduleintegrator.module.features

/**
 * The access to a feature a module offers.
 */
interface ModuleFeatureApi
