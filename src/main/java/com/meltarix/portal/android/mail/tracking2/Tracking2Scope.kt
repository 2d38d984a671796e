package com.meltarix.portal.android.mail.tracking2

import javax.inject.Scope

/**
 * One instance per Tracking 2 component.
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class Tracking2Scope
