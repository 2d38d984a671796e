package com.meltarix.portal.android.onlinestorage.application

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.onlinestorage.application.account.SimpleHostAccount
import com.meltarix.portal.android.onlinestorage.application.account.mobsi.DownloadUserDataCommand
import okhttp3.OkHttpClient
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The user data download of an account that is no longer connected has no login session to ask.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadUserDataCommandTest {

    @Test(expected = CommandException::class)
    fun anAccountNoLongerConnectedFailsAsTheCommand() {
        val context = ApplicationProvider.getApplicationContext<Context>()

        DownloadUserDataCommand(SimpleHostAccount(context, "gone-uuid"), context, OkHttpClient()).doCommand()
    }
}
