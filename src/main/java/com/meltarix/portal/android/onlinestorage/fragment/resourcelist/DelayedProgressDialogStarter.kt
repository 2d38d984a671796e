/*
 * Shows an indeterminate progress dialog only if an operation runs longer than one second.
 * showDelayed starts a timer whose main-thread callback builds and shows the dialog. cancel stops
 * any pending timer and dismisses a dialog already shown, so quick operations never flash one.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist

import android.content.res.Resources
import androidx.fragment.app.FragmentManager
import com.meltarix.portal.android.onlinestorage.fragment.IndeterminateProgressDialogFragment
import com.meltarix.portal.android.onlinestorage.module.R
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import timber.log.Timber

class DelayedProgressDialogStarter(
    val fragmentManager: FragmentManager
) {
    private var dialog: IndeterminateProgressDialogFragment? = null
    private var timerDisposable = CompositeDisposable()

    /**
     * The dialog appears one second after this call unless cancel runs first; each call adds its
     * own timer to the composite.
     */
    fun showDelayed(resources: Resources) {
        timerDisposable.add(
            Completable.timer(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Skips showing the dialog when the manager is already destroyed, because
                        // a fragment transaction cannot be committed there.
                        if (fragmentManager.isDestroyed) return@subscribe
                        val title = resources.getString(R.string.cloud_async_title)
                        val message = resources.getString(R.string.cloud_txt_please_wait)

                        dialog = IndeterminateProgressDialogFragment.newInstance(title, message)
                        dialog?.show(fragmentManager, IndeterminateProgressDialogFragment::class.java.canonicalName)
                    },
                    { throwable ->
                        Timber.e(throwable)
                    }
                )
        )
    }

    /**
     * clear() disposes pending timers but keeps the composite usable, so showDelayed can run again
     * after cancel.
     */
    fun cancel() {
        timerDisposable.clear()
        dialog?.dismiss()
        dialog = null
    }
}
