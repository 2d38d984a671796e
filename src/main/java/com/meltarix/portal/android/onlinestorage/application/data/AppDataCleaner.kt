/*
 * Wipes locally stored app data: default shared preferences, each preferences file named in
 * AppSharedPrefsRegistry, Glide's memory and disk caches, and the PinlockStore. clean() records a
 * breadcrumb and then starts each wipe as its own fire-and-forget Rx chain, so it returns before
 * the clearing finishes, and the chains run in no fixed order. Each chain reports its own failure
 * to CrashInfo as a handled crash without stopping the others.
 */
package com.meltarix.portal.android.onlinestorage.application.data

import android.annotation.SuppressLint
import android.content.Context
import androidx.preference.PreferenceManager
import com.bumptech.glide.Glide
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.preferences.PinlockStore
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class AppDataCleaner(val context: Context) {

    fun clean() {
        CrashInfo.addBreadcrumb(GenericBreadcrumb("Cleaning up all prefs", "action"))
        clearSharedPrefs()
        clearGlide()
        clearPinlockStore()
    }

    @SuppressLint("CheckResult", "ApplySharedPref")
    private fun clearSharedPrefs() {
        // commit() writes to disk synchronously, so it runs on the io scheduler to keep that write
        // off the caller's thread; its boolean result is ignored, so a false return still reaches
        // the success log.
        Completable.fromAction {
            PreferenceManager.getDefaultSharedPreferences(context)
                    .edit().clear().commit()
        }.subscribeOn(Schedulers.io())
                .subscribe(
                        { Timber.d("cleared default sharedPreferences") },
                        { CrashInfo.submitHandledCrash(it) }
                )

        // Only files listed in the enum are cleared here, so a new app-owned preferences file must
        // be added there to be wiped.
        val appSharedPrefsRegistry = AppSharedPrefsRegistry.values()

        appSharedPrefsRegistry.forEach {
            clearSharedPrefs(it.preferenceName)
        }
    }

    @SuppressLint("CheckResult")
    private fun clearGlide() {
        // Glide.get(context) runs on the calling thread while the chain is built; clearMemory then
        // runs on the main thread, which Glide requires for memory clearing.
        Single.just(Glide.get(context))
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnSuccess {
                    it.clearMemory()
                }
                .observeOn(Schedulers.io())
                .doOnSuccess {
                    it.clearDiskCache()
                }
                .subscribe(
                        { Timber.i("Glide cleaned") },
                        { CrashInfo.submitHandledCrash(it) }
                )
    }

    @SuppressLint("CheckResult")
    private fun clearPinlockStore() {
        Completable.fromAction {
            PinlockStore(context).clear()
        }.subscribeOn(Schedulers.io())
                .subscribe(
                        { Timber.i("PinlockStore cleared") },
                        { CrashInfo.submitHandledCrash(it) }
                )
    }

    @SuppressLint("CheckResult", "ApplySharedPref")
    private fun clearSharedPrefs(name: String) {
        // Opens the named file in private mode and clears it on the io scheduler, just as the
        // default file is cleared above.
        Completable.fromAction {
            context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().commit()
        }.subscribeOn(Schedulers.io())
                .subscribe(
                        { Timber.d("cleared sharedPreferences: $name") },
                        { CrashInfo.submitHandledCrash(it) }
                )
    }
}
