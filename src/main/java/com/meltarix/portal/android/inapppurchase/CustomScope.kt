/*
 * Provides a coroutine scope that runs on the main dispatcher under one private parent job.
 */
package com.meltarix.portal.android.inapppurchase

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

class CustomScope : CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + parentJob

    private var parentJob: CompletableJob = Job()
}
