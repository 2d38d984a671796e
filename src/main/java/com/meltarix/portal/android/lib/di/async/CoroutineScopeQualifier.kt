package com.meltarix.portal.android.lib.di.async

import javax.inject.Qualifier

/**
 * Qualifies the coroutine scope that is injected.
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class CoroutineScopeQualifier(val scope: Scope)
