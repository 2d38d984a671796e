package com.meltarix.portal.android.onlinestorage.start

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.meltarix.portal.android.onlinestorage.R
import com.meltarix.portal.android.onlinestorage.application.SmartDriveApplication
import java.io.File
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.Stubs

/**
 * The README's start command (not a test; no Surefire pattern matches the name):
 *
 *     mvn -B -o -q -pl app -am test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false \
 *         [-Dstart.accounts=user@gmx.net:secret,...] [-Dstart.folders=Documents,Holiday photos]
 *         [-Dstart.signIn=user@gmx.net:secret] [-Dstart.out=target/start]
 *
 * It starts the stand-in servers with the accounts given (default user@gmx.net:secret), each
 * holding the folders given (made through the file store's API), and then
 * does what a device does: creates the app's Application, launches the launcher activity of the
 * app's package and every activity the app starts after it, and prints the texts each screen
 * shows and the PNG it writes of it. With start.signIn it types that e-mail address and password
 * into the sign-in screen and taps its button, as a person would. The device parts Robolectric
 * lacks come from test scope: an internet connection ([Device]), an Android key store
 * ([TestAndroidKeyStore]) and the system's account manager service ([SystemAccountManager]).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class, shadows = [SystemAccountManager::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    companion object {
        private lateinit var stubs: Stubs

        @BeforeClass
        @JvmStatic
        fun startStandIns() {
            TestAndroidKeyStore.install()
            val options = StartStandIns.options()
            val accounts = System.getProperty("start.accounts", "user@gmx.net:secret").split(',').filter { ':' in it }
                .map { it.substringBefore(':').trim() to it.substringAfter(':') }
            accounts.forEach { (email, password) -> options.account(email, password) }
            stubs = Stubs.start(options)
            val folders = System.getProperty("start.folders", "Documents,Holiday photos").split(',').map { it.trim() }.filter { it.isNotEmpty() }
            accounts.forEach { (email, password) -> StartStandIns.createFolders(stubs, email, password, folders) }
            println("Stand-ins: " + stubs.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopStandIns() = stubs.close()
    }

    private val out = File(System.getProperty("start.out", "target/start"))
    private var shown = 0

    @Test
    fun run() {
        val app = ApplicationProvider.getApplicationContext<SmartDriveApplication>()
        Device.goOnline(app)
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("The manifest names no launcher activity")
        val signIn = System.getProperty("start.signIn")?.takeIf { ':' in it }
        var signedIn = false
        while (intent != null && shown < 10) {
            val activity = launch(intent)
            var next = shadowOf(activity).nextStartedActivity
            if (next == null && signIn != null && !signedIn && activity.findViewById<EditText>(R.id.settings_login_username) != null) {
                signedIn = true
                activity.findViewById<EditText>(R.id.settings_login_username).setText(signIn.substringBefore(':'))
                activity.findViewById<EditText>(R.id.settings_login_password).setText(signIn.substringAfter(':'))
                activity.findViewById<android.view.View>(R.id.button_next).performClick()
                Screen.waitUntil(60_000) { activity.isFinishing || shadowOf(activity).peekNextStartedActivity() != null }
                show(activity)
                next = shadowOf(activity).nextStartedActivity
            }
            intent = next
        }
    }

    /** Starts the activity the intent names, lets it settle, and shows it. */
    private fun launch(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(type, intent).setup().visible().get()
        Screen.waitUntil(5_000) { false }
        show(activity)
        return activity
    }

    private fun show(activity: Activity) {
        shown++
        val png = Screen.screenshot(activity, File(out, "%02d-%s.png".format(shown, activity.javaClass.simpleName)))
        println("== ${activity.javaClass.name}${if (activity.isFinishing) " (finishing)" else ""}")
        Screen.texts(activity).forEach { println("   $it") }
        println("   screenshot: ${png.absolutePath}")
    }
}
