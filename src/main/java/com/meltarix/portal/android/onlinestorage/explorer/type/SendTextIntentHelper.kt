/*
 * Turns a shared-text intent into a shared-file intent. On the IO dispatcher it writes the text
 * extra to a timestamped .txt file in the cache directory. It then rewrites the same intent in
 * place as ACTION_SEND with type text/plain, with a FileProvider content URI in EXTRA_STREAM. The
 * subject extra, with path separators replaced, becomes the file name prefix, and the account id
 * is formatted into the provider authority.
 */
package com.meltarix.portal.android.onlinestorage.explorer.type

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import com.meltarix.portal.android.lib.di.async.Dispatcher
import com.meltarix.portal.android.lib.di.async.UipDispatchers
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/**
 * Represents the helper functions for saving text attachments
 */
class SendTextIntentHelper internal constructor(
    private val context: Context,
    private val currentTime: CurrentTime,
    @Dispatcher(uipDispatcher = UipDispatchers.IO)
    private val ioDispatcher: CoroutineContext
) {
    /**
     * Created on first use and then reused for every file name; Locale.US keeps the digits the
     * same whatever the device locale.
     */
    private val simpleDateFormat: SimpleDateFormat by lazy {
        SimpleDateFormat(DATE_FORMAT, Locale.US)
    }

    /**
     * Creates a file out of text-intent extras and returns a file-intent
     */
    suspend fun createFileOutOfTextIntentAndReturnFileIntent(intent: Intent, accountId: AccountId) =
        withContext(ioDispatcher) {
            val extraText = intent.getStringExtra(Intent.EXTRA_TEXT)
            val extraSubject = intent.getStringExtra(Intent.EXTRA_SUBJECT)
            // The subject becomes the file name prefix, so a subject like "Notes/May" gives
            // "Notes_May-" followed by the formatted time and ".txt".
            val fileNamePrefix = toFileNamePart(extraSubject)
            val localFile = File(context.getCacheDir(), "$fileNamePrefix-${simpleDateFormat.format(currentTime.getCurrentTimeMillis())}.txt")
            localFile.writeText(extraText.toString())
            // The text now lives only in the file, so the same intent object is changed in place
            // and returned rather than a new one being built.
            intent.removeExtra(Intent.EXTRA_TEXT)
            intent.action = Intent.ACTION_SEND
            intent.type = "text/plain"
            // The authority string takes the account id as a format argument, so the URI is issued
            // by the provider configured for that account.
            val uri = FileProvider.getUriForFile(
                context,
                context.resources.getString(R.string.cloud_file_provider_authority, accountId),
                localFile
            )
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            return@withContext intent
        }

    /**
     * Replaces both the platform separator and '/' with '_' so the subject cannot add directory
     * levels under the cache directory.
     */
    private fun toFileNamePart(subject: String?): String =
        subject.toString().replace(File.separatorChar, '_').replace('/', '_')

    companion object {

        // 12.08.2021 21.14 (example)
        private const val DATE_FORMAT = "dd.MM.yyyy HH.mm"
    }
}
