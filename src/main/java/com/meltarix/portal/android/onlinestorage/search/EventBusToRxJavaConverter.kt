package com.meltarix.portal.android.onlinestorage.search

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import javax.inject.Inject

/**
 * Turns the events of one class posted on the default [EventBus] into a [Flowable]. Each
 * subscription registers its own subscriber on the bus and unregisters it when cancelled; only
 * events posted while subscribed are delivered (the latest is kept under back-pressure).
 */
class EventBusToRxJavaConverter @Inject constructor() {

    fun <T> observeEventBus(eventClass: Class<T>): Flowable<T> = Flowable.create({ emitter ->
        val subscriber = EventSubscriber { event ->
            if (eventClass.isInstance(event)) {
                emitter.onNext(eventClass.cast(event)!!)
            }
        }
        val eventBus = EventBus.getDefault()
        eventBus.register(subscriber)
        emitter.setCancellable { eventBus.unregister(subscriber) }
    }, BackpressureStrategy.LATEST)

    /**
     * The bus needs a class with an @Subscribe method; it receives every posted event and hands
     * it on.
     */
    class EventSubscriber internal constructor(private val onEvent: (Any) -> Unit) {
        @Subscribe(threadMode = ThreadMode.POSTING)
        fun onEvent(event: Any) {
            onEvent.invoke(event)
        }
    }
}
