package com.meltarix.portal.android.onlinestorage.config.cocos

import javax.inject.Inject
import kotlin.random.Random

/**
 * Draws the config service bucket of an installation: a number from 0 to 100 that the service
 * uses to roll configurations out to a share of the installations.
 */
class BucketProvider @Inject constructor() {
    fun get(): Float = Random.nextFloat() * MAX_BUCKET

    private companion object {
        const val MAX_BUCKET = 100f
    }
}
