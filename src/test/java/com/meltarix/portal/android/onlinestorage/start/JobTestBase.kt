package com.meltarix.portal.android.onlinestorage.start

import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.Stubs

/**
 * The base of the tests that start the app and sign in from the start (their names end in
 * `JobTest`, so each class runs in a JVM of its own). The stand-ins start once for the class,
 * before the Application builds its HTTP clients, which trust their certificate from then on; a
 * test adds its accounts to [options] (the stand-ins read them live) and signs in with [SignedIn].
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class, shadows = [SystemAccountManager::class])
abstract class JobTestBase {

    companion object {
        lateinit var options: Stubs.Options
        lateinit var stubs: Stubs

        @BeforeClass
        @JvmStatic
        fun startStandIns() {
            TestAndroidKeyStore.install()
            options = StartStandIns.options()
            stubs = Stubs.start(options)
        }

        @AfterClass
        @JvmStatic
        fun stopStandIns() = stubs.close()
    }
}
