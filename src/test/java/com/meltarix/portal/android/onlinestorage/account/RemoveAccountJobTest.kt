package com.meltarix.portal.android.onlinestorage.account

import android.accounts.AccountManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.meltarix.portal.android.onlinestorage.R
import com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivity
import com.meltarix.portal.android.onlinestorage.application.authentication.AuthActivity
import com.meltarix.portal.android.onlinestorage.start.HostApplication
import com.meltarix.portal.android.onlinestorage.start.JobTestBase
import com.meltarix.portal.android.onlinestorage.start.Screen
import com.meltarix.portal.android.onlinestorage.start.SignedIn
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * A signed-in person removes the account from the app through the account info's menu: its refresh
 * token is revoked at the sign-in server, the system account is gone, and the sign-in screen
 * follows the last account.
 */
class RemoveAccountJobTest : JobTestBase() {

    /** Compose roots of the account info, the menu's popup too. */
    private val roots = mutableListOf<ViewRootForTest>()

    @Test
    fun theAccountInfosMenuRemovesTheAccount() {
        val app = ApplicationProvider.getApplicationContext<HostApplication>()
        SignedIn.start(EMAIL, PASSWORD)
        assertEquals(1, stubs.refreshTokens(EMAIL))

        ViewRootForTest.onViewCreatedCallback = { roots += it }

        val info = Robolectric.buildActivity(AccountInfoActivity::class.java, Intent(app, AccountInfoActivity::class.java))
            .setup().visible().get()
        assertTrue(Screen.waitUntil(10_000) { tap("Account settings menu") })
        assertTrue(stepUntil { tap(app.getString(R.string.account_settings_menu_remove_account)) })
        stepUntil { info.supportFragmentManager.findFragmentByTag("RemoveAccountConfirmationFragment") != null }
        val confirm = info.supportFragmentManager.findFragmentByTag("RemoveAccountConfirmationFragment") as DialogFragment
        (confirm.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        assertTrue(stepUntil { stubs.refreshTokens(EMAIL) == 0 })
        assertEquals(0, AccountManager.get(app).getAccountsByType(app.getString(R.string.account_type)).size)
        val last = generateSequence { shadowOf(app).nextStartedActivity }.last()
        assertEquals(AuthActivity::class.java.name, last.component!!.className)
    }

    /**
     * Runs the main looper task by task, its clock a frame at a time, until done holds: the menu's
     * popup keeps posting frames, so the looper is never idle while it shows.
     */
    private fun stepUntil(done: () -> Boolean): Boolean {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > end) return false
            if (looper.isIdle) looper.idleFor(Duration.ofMillis(16)) else looper.runOneTask()
        }
        return true
    }

    /** Taps the clickable Compose node that shows or is described by text, as a finger does. */
    private fun tap(text: String): Boolean {
        for (root in roots.filter { it.view.isAttachedToWindow }) {
            fun find(n: SemanticsNode): SemanticsNode? =
                n.takeIf {
                    (it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } +
                        it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).contains(text)
                } ?: n.children.firstNotNullOfOrNull { find(it) }
            var node = find(root.semanticsOwner.unmergedRootSemanticsNode)
            while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
            node?.config?.get(SemanticsActions.OnClick)?.action?.let { return it() }
        }
        return false
    }

    companion object {
        private const val EMAIL = "leaving@gmx.net"
        private const val PASSWORD = "goodbye"
    }

    init {
        options.account(EMAIL, PASSWORD)
    }
}
