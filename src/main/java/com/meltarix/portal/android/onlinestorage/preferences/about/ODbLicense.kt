/*
 * Describes ODbL v1.0 as a licence the licenses dialog can show. Its name, version and URL are
 * fixed, and its texts load from two raw resources.
 */
package com.meltarix.portal.android.onlinestorage.preferences.about

import android.content.Context

import com.meltarix.portal.android.onlinestorage.module.R

import de.psdev.licensesdialog.licenses.License

internal class ODbLicense : License() {

    override fun getName(): String {
        return "Open Data Commons Open Database License (ODbL) v1.0"
    }

    /**
     * getContent reads the given raw resource; the summary and the full text come from separate
     * files.
     */
    override fun readSummaryTextFromResources(context: Context): String {
        return getContent(context, R.raw.cloud_odbl_v10_summary)
    }

    override fun readFullTextFromResources(context: Context): String {
        return getContent(context, R.raw.cloud_odbl_v10_full)
    }

    override fun getVersion(): String {
        return "1.0"
    }

    override fun getUrl(): String {
        return "https://opendatacommons.org/licenses/odbl/1-0/"
    }
}
