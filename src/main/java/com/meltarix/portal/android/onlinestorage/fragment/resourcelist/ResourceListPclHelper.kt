/*
 * Fetches the PCL message to display from CloudPclProvider, either by blocking the calling thread
 * or as a suspend call run on the injected IO dispatcher. Both paths pass the validator straight
 * through and return the provider's Optional as it is.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist

import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.validation.DisplayFilterValidator
import com.meltarix.portal.android.lib.di.async.Dispatcher
import com.meltarix.portal.android.lib.di.async.UipDispatchers
import com.meltarix.portal.android.lib.util.Optional
import com.meltarix.portal.android.onlinestorage.advertising.pcl.CloudPclProvider
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PCLDisplayFilter

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import kotlin.coroutines.CoroutineContext

class ResourceListPclHelper(
    private var pclProvider: CloudPclProvider,
    @Dispatcher(uipDispatcher = UipDispatchers.IO) private val ioDispatcher: CoroutineContext
) {

    @Throws(InterruptedException::class)
    fun getMessageToDisplay(customValidator: DisplayFilterValidator<PCLDisplayFilter>): Optional<PCLMessage> {
        // runBlocking holds the calling thread until the provider returns, so a call from the main
        // thread stalls the UI; the declared InterruptedException belongs to this blocking wait.
        return runBlocking {
            pclProvider.getMessageToDisplay(customValidator)
        }
    }

    suspend fun getPCLMessageToDisplay(customValidator: DisplayFilterValidator<PCLDisplayFilter>): Optional<PCLMessage> {
        // Runs the provider call on the IO dispatcher, and the caller resumes in its own context
        // afterwards.
        return withContext(ioDispatcher) {
            pclProvider.getMessageToDisplay(customValidator)
        }
    }
}
