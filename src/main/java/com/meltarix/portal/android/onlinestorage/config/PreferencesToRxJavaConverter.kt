/*
 * Exposes single SharedPreferences entries as RxJava Flowables that emit the current value on
 * subscription and then each new value whenever that key changes. Each subscription builds its own
 * change listener, registers it with the given preferences and keeps it in a shared set until the
 * subscriber cancels, when both links are dropped. The four methods differ only in the typed
 * getter they call.
 */
package com.meltarix.portal.android.onlinestorage.config

import android.content.SharedPreferences
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter

class PreferencesToRxJavaConverter {

    /**
     * Holds every live listener strongly; SharedPreferences keeps registered listeners only
     * weakly, so this set keeps them reachable until the subscription is cancelled.
     */
    private val observers = mutableSetOf<OnSharedPreferenceChangeListener>()

    /**
     * Each subscription creates a separate listener, so subscribing twice registers two listeners.
     * LATEST means a slow subscriber sees only the newest value.
     */
    fun observeBoolean(sharedPreferences: SharedPreferences, key: String, defValue: Boolean) =
            Flowable.create<Boolean>({ emitter ->
                val observer = OnSharedPreferenceChangeListener { sharedPreference: SharedPreferences, prefKey: String? ->
                    if (key == prefKey) {
                        // Changes to other keys are ignored, and a null key never matches. The
                        // value is read again from preferences, so it reflects the stored state
                        // when the callback runs.
                        emitter.onNext(sharedPreference.getBoolean(key, defValue))
                    }
                }
                observers.add(observer)
                sharedPreferences.registerOnSharedPreferenceChangeListener(observer)
                // Runs on cancel or dispose. It unregisters the listener and releases it from the
                // set so it can be collected.
                emitter.setCancellable {
                    sharedPreferences.unregisterOnSharedPreferenceChangeListener(observer)
                    observers.remove(observer)
                }
                // The first emission is the current value, or defValue if the key is absent. It is
                // sent after registration, so later edits still arrive through the listener.
                emitter.onNext(sharedPreferences.getBoolean(key, defValue))
            }, BackpressureStrategy.LATEST)

    fun observeInt(sharedPreferences: SharedPreferences, key: String, defValue: Int) =
            Flowable.create<Int>({ emitter ->
                val observer = OnSharedPreferenceChangeListener { sharedPreference: SharedPreferences, prefKey: String? ->
                    if (key == prefKey) {
                        emitter.onNext(sharedPreference.getInt(key, defValue))
                    }
                }
                observers.add(observer)
                sharedPreferences.registerOnSharedPreferenceChangeListener(observer)
                emitter.setCancellable {
                    sharedPreferences.unregisterOnSharedPreferenceChangeListener(observer)
                    observers.remove(observer)
                }
                emitter.onNext(sharedPreferences.getInt(key, defValue))
            }, BackpressureStrategy.LATEST)

    fun observeFloat(sharedPreferences: SharedPreferences, key: String, defValue: Float) =
            Flowable.create<Float>({ emitter ->
                val observer = OnSharedPreferenceChangeListener { sharedPreference: SharedPreferences, prefKey: String? ->
                    if (key == prefKey) {
                        emitter.onNext(sharedPreference.getFloat(key, defValue))
                    }
                }
                observers.add(observer)
                sharedPreferences.registerOnSharedPreferenceChangeListener(observer)
                emitter.setCancellable {
                    sharedPreferences.unregisterOnSharedPreferenceChangeListener(observer)
                    observers.remove(observer)
                }
                emitter.onNext(sharedPreferences.getFloat(key, defValue))
            }, BackpressureStrategy.LATEST)

    /**
     * Because defValue is non-null, the getString calls below return defValue when the key is
     * missing, and the !! asserts a non-null result.
     */
    fun observeString(sharedPreferences: SharedPreferences, key: String, defValue: String) =
            Flowable.create<String>({ emitter ->
                val observer = OnSharedPreferenceChangeListener { sharedPreference: SharedPreferences, prefKey: String? ->
                    if (key == prefKey) {
                        // prefKey equals key here, so this reads the same entry as the initial
                        // emission.
                        emitter.onNext(sharedPreference.getString(prefKey, defValue)!!)
                    }
                }
                observers.add(observer)
                sharedPreferences.registerOnSharedPreferenceChangeListener(observer)
                emitter.setCancellable {
                    sharedPreferences.unregisterOnSharedPreferenceChangeListener(observer)
                    observers.remove(observer)
                }
                emitter.onNext(sharedPreferences.getString(key, defValue)!!)
            }, BackpressureStrategy.LATEST)
}
