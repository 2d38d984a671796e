package com.meltarix.portal.android.onlinestorage.start

import com.google.firebase.FirebaseApp
import com.meltarix.portal.android.onlinestorage.application.SmartDriveApplication

/**
 * The app's Application as a device starts it. A device creates the manifest's
 * `FirebaseInitProvider` before `Application.onCreate`, which initialises the default FirebaseApp
 * from the app's resources; Robolectric creates no content providers, so this does that part
 * first. The tests and runs that start the app name it in their `@Config`.
 */
class HostApplication : SmartDriveApplication() {

    override fun onCreate() {
        FirebaseApp.initializeApp(this)
        super.onCreate()
    }
}
