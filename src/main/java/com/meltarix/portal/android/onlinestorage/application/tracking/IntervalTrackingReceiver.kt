/*
 * Schedules and handles a repeating alarm that forces pending host tracking data to be sent. init
 * sets an RTC alarm that first fires one second from now and then every 180 minutes, targeting
 * this receiver. Each delivery injects the modules manager and calls forceSend when the host
 * tracker is a FileHostTracker.
 */
package com.meltarix.portal.android.onlinestorage.application.tracking

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.meltarix.portal.android.onlinestorage.application.injection.HostComponentProvider
import com.meltarix.portal.android.onlinestorage.application.modules.FileHostTracker
import com.meltarix.portal.android.onlinestorage.application.modules.ModulesManager
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import timber.log.Timber

class IntervalTrackingReceiver : BroadcastReceiver() {

    @Inject lateinit var modulesManager: ModulesManager

    companion object {
        @JvmStatic
        fun init(context: Context) {
            Timber.v("Init IntervalTrackingReceiver")
            // 180 minutes is 10,800,000 ms.
            val intervalMillis = 180.toDuration(DurationUnit.MINUTES).inWholeMilliseconds
            val alarmReceiverIntent = Intent(context, IntervalTrackingReceiver::class.java)
            // An explicit intent with request code 0 resolves to the same PendingIntent on
            // repeated init calls, so setRepeating replaces the earlier alarm instead of adding
            // another.
            val pendingIntent = PendingIntent.getBroadcast(context,
                    0,
                    alarmReceiverIntent,
                    PendingIntent.FLAG_IMMUTABLE)

            // An RTC alarm does not wake the device, so an alarm that comes due while it sleeps is
            // delivered at the next wake-up. If the service is not an AlarmManager, nothing is
            // scheduled.
            val alarmManager = context.applicationContext.getSystemService(Context.ALARM_SERVICE)
            (alarmManager as? AlarmManager)?.setRepeating(AlarmManager.RTC,
                    System.currentTimeMillis() + 1.toDuration(DurationUnit.SECONDS).inWholeMilliseconds,
                    intervalMillis,
                    pendingIntent)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // When the host component is not yet ready, this delivery only logs an error and sends
        // nothing; the next interval tries again.
        if (HostComponentProvider.isComponentReady()) {
            HostComponentProvider.getHostComponent().inject(this)
            val hostTracker = modulesManager.hostApi.hostTracker
            if (hostTracker is FileHostTracker) {
                hostTracker.forceSend()
            }
        } else {
            Timber.e("HostComponent is not ready, IntervalTrackingReceiver can't forceSend tracking.")
        }
    }
}
