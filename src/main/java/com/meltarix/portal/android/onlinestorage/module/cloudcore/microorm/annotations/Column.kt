package com.meltarix.portal.android.onlinestorage.module.cloudcore.microorm.annotations

/**
 * Maps a field onto a column of a cursor / ContentValues row. A readonly column is read from a
 * cursor but never written by [com.meltarix.portal.android.onlinestorage.module.cloudcore.microorm.MicroOrm.toContentValues].
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class Column(val value: String, val readonly: Boolean = false)
