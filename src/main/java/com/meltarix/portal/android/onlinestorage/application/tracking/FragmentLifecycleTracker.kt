/*
 * Records fragment resume and pause events as crash-report breadcrumbs and verbose log lines,
 * skipping a fixed set of fragment classes. Once these callbacks are registered on a
 * FragmentManager, each event is checked against the exclusion set. Each kept event adds a
 * "lifecycle" breadcrumb naming the fragment class, with the hosting activity's class name as its
 * only metadata entry.
 */
package com.meltarix.portal.android.onlinestorage.application.tracking

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.manager.SupportRequestManagerFragment
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.onlinestorage.account.dropdown.AccountsFragment
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationDrawerFragment
import com.meltarix.portal.android.onlinestorage.homescreen.SmartDriveFragment
import timber.log.Timber
import java.util.Collections
import kotlin.reflect.KClass

class FragmentLifecycleTracker : FragmentManager.FragmentLifecycleCallbacks() {

    companion object {
        /**
         * These are the fragment classes whose lifecycle events are left out of both breadcrumbs
         * and logs.
         */
        private val NOT_INTERESTING_FRAGMENTS: Set<KClass<out Fragment>> = setOf(
                SupportRequestManagerFragment::class,
                SmartDriveFragment::class,
                AccountsFragment::class,
                NavigationDrawerFragment::class
        )

        private  fun isFragmentInteresting(fragment: Fragment): Boolean {
            // Matching uses the exact runtime class, so a subclass of an excluded fragment is
            // still tracked.
            return fragment::class !in NOT_INTERESTING_FRAGMENTS
        }
    }

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        super.onFragmentResumed(fm, f)

        if (isFragmentInteresting(f)) {
            // The activity can be null when the fragment is not attached to one, and then the
            // metadata value is "unknown". Pauses build the same breadcrumb below.
            CrashInfo.addBreadcrumb(GenericBreadcrumb("onFragmentResumed: ${f::class.java.simpleName}", "lifecycle", Collections.singletonMap("Activity: ", f.activity?.javaClass?.simpleName ?: "unknown")))
            Timber.v("onFragmentResumed %s", f::class.java.simpleName)
        }
    }

    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
        super.onFragmentPaused(fm, f)

        if (isFragmentInteresting(f)) {
            CrashInfo.addBreadcrumb(GenericBreadcrumb("onFragmentPaused: ${f::class.java.simpleName}", "lifecycle", Collections.singletonMap("Activity: ", f.activity?.javaClass?.simpleName ?: "unknown")))
            Timber.v("onFragmentPaused %s", f::class.java.simpleName)
        }
    }
}
