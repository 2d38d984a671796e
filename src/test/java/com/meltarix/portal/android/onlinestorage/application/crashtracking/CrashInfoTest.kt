package com.meltarix.portal.android.onlinestorage.application.crashtracking

import com.meltarix.portal.android.lib.moduleintegrator.host.CrashReporter
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Code without an injected reporter reports through CrashInfo: breadcrumbs left before the host
 * hands in its reporter are not lost, and handled crashes reach the reporter with their group.
 */
class CrashInfoTest {

    private class RecordingReporter : CrashReporter {
        val breadcrumbs = mutableListOf<String>()
        val crashes = mutableListOf<Pair<Throwable, String>>()
        override fun addBreadcrumb(breadcrumb: GenericBreadcrumb) {
            breadcrumbs += breadcrumb.message
        }
        override fun submitHandledCrash(throwable: Throwable, group: String) {
            crashes += throwable to group
        }
        override fun submitHandledCrash(throwable: Throwable) = submitHandledCrash(throwable, "")
        override fun isCrashReportingEnabled() = true
        override fun enableCrashReporting(enable: Boolean) = Unit
        override fun getCrashReporterUserId() = "user"
        override fun isAllowedToShowCrashReportingSettings() = true
    }

    @Test
    fun breadcrumbsBeforeInitAreHandedOnAndCrashesKeepTheirGroup() {
        CrashInfo.addBreadcrumb(GenericBreadcrumb("before", "test"))
        val reporter = RecordingReporter()
        CrashInfo.init(reporter)
        CrashInfo.addBreadcrumb(GenericBreadcrumb("after", "test"))
        val error = IllegalStateException("x")
        CrashInfo.submitHandledCrash(error, "group", false)
        CrashInfo.submitHandledCrash(error)

        assertEquals(listOf("before", "after"), reporter.breadcrumbs.takeLast(2))
        assertEquals(listOf(error to "group", error to ""), reporter.crashes)
    }
}
