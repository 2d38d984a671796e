/*
 * Holds the coroutine dispatchers the module uses; anyone can read them, but they can only be
 * replaced through overwriteDispatchers, for example with test dispatchers, and reset restores the
 * Dispatchers defaults.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object CDispatchers {

    var default: CoroutineDispatcher = Dispatchers.Default
        private set
    var main: CoroutineDispatcher = Dispatchers.Main
        private set
    var unconfined: CoroutineDispatcher = Dispatchers.Unconfined
        private set
    var IO: CoroutineDispatcher = Dispatchers.IO
        private set

    /**
     * Any argument left out falls back to its standard dispatcher, so overriding only main also
     * resets the other three.
     */
    fun overwriteDispatchers(
        default: CoroutineDispatcher = Dispatchers.Default,
        main: CoroutineDispatcher = Dispatchers.Main,
        unconfined: CoroutineDispatcher = Dispatchers.Unconfined,
        io: CoroutineDispatcher = Dispatchers.IO,
    ) {
        this.default = default
        this.main = main
        this.unconfined = unconfined
        this.IO = io
    }

    fun reset() {
        overwriteDispatchers()
    }
}
