package com.meltarix.portal.android.onlinestorage.start

import android.accounts.AccountManager
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.meltarix.portal.android.onlinestorage.R
import com.meltarix.portal.android.onlinestorage.application.SmartDriveApplication
import com.meltarix.portal.android.onlinestorage.application.activity.NewSmartDriveActivity
import com.meltarix.portal.android.onlinestorage.application.authentication.AuthActivity
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment
import com.meltarix.portal.android.onlinestorage.explorer.type.AllFilesFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * A person signed in from the start, for the job tests: the launcher of the app's package, its
 * sign-in screen with the e-mail address and password typed in and its button tapped (against the
 * stand-ins that the test started), then the launcher's file list. A process holds one
 * Application, so a class that signs in runs in a fork of its own: its name ends in `JobTest`
 * (app/pom.xml), and it names [HostApplication] and [SystemAccountManager] in its `@Config`.
 */
object SignedIn {

    /** The launcher's sign-in screen with the e-mail address and password typed in and its button tapped. */
    fun submit(email: String, password: String): ActivityController<AuthActivity> {
        val app = ApplicationProvider.getApplicationContext<SmartDriveApplication>()
        Device.goOnline(app)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val launcher = Robolectric.buildActivity(NewSmartDriveActivity::class.java, launch).setup().get()
        val signIn = Robolectric.buildActivity(AuthActivity::class.java, shadowOf(launcher).nextStartedActivity)
            .setup().visible()
        val auth = signIn.get()
        auth.findViewById<EditText>(R.id.settings_login_username).setText(email)
        auth.findViewById<EditText>(R.id.settings_login_password).setText(password)
        auth.findViewById<View>(R.id.button_next).performClick()
        return signIn
    }

    fun start(email: String, password: String): NewSmartDriveActivity {
        val app = ApplicationProvider.getApplicationContext<SmartDriveApplication>()
        val auth = submit(email, password).get()
        val accounts = AccountManager.get(app)
        val accountType = app.getString(R.string.account_type)
        check(Screen.waitUntil(60_000) { accounts.getAccountsByType(accountType).isNotEmpty() && auth.isFinishing }) {
            "the sign-in did not finish: " + Screen.texts(auth)
        }
        return Robolectric.buildActivity(NewSmartDriveActivity::class.java, shadowOf(auth).nextStartedActivity)
            .setup().visible().get()
    }

    /** [start], then its "All files" list once the screen shows [shown]. */
    fun allFiles(email: String, password: String, shown: String): Pair<NewSmartDriveActivity, ExplorerFragment> {
        val main = start(email, password)
        check(Screen.waitUntil(30_000) { shown in Screen.texts(main) }) { "no file list: " + Screen.texts(main) }
        val files = main.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<AllFilesFragment>().single()
        return main to files
    }
}
