/*
 * Reports whether the throwable or any cause in its chain, itself included, is an instance of the
 * required class.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils

import com.google.common.base.Throwables
import kotlin.jvm.JvmStatic

object ThrowableHelper {

    @JvmStatic
    fun <T> containsCause(throwable: Throwable, required: Class<T>): Boolean {
        val causalChain = Throwables.getCausalChain(throwable)
        return !causalChain.isEmpty() && causalChain.any { required.isInstance(it) }
    }
}
