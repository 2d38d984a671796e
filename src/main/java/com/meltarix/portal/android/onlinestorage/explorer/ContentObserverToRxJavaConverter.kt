package com.meltarix.portal.android.onlinestorage.explorer

import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

/**
 * Turns changes of a content provider's data into an RxJava stream: it emits once on subscription
 * and again after every change notified for the uri or below it, so a subscriber re-reads the data
 * each time. The observer is unregistered when the subscription ends.
 */
class ContentObserverToRxJavaConverter(private val context: Context) {

    /** The resolver the observed data is read through. */
    val contentResolver: ContentResolver
        get() = context.contentResolver

    fun observeChanges(uri: Uri): Flowable<Uri> =
        Flowable.create({ emitter ->
            val contentResolver = context.contentResolver
            val observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
                override fun onChange(selfChange: Boolean) {
                    emitter.onNext(uri)
                }
            }
            contentResolver.registerContentObserver(uri, true, observer)
            emitter.setCancellable { contentResolver.unregisterContentObserver(observer) }
            emitter.onNext(uri)
        }, BackpressureStrategy.LATEST)
}
