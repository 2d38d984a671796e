/*
 * Collects the URIs an Intent carries, checking sources in a fixed priority: clip data, then a
 * cached list named by an extra, then EXTRA_STREAM, then the intent's data. Only the first source
 * present is read, and a null intent gives an empty list.
 */
package com.meltarix.portal.android.onlinestorage.utils

import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import timber.log.Timber

object IntentResolver {

    @JvmStatic
    fun getUris(intent: Intent?): List<Uri> {
        val urisResult = mutableListOf<Uri>()
        intent?.let {
            when {
                it.clipData != null -> handleClipData(it, urisResult)
                it.hasExtra("INTENT_EXTRA_CACHE_DATA_TYPE") -> handleCacheData(urisResult, it)
                it.hasExtra(Intent.EXTRA_STREAM) -> handleStream(it, urisResult)
                else -> it.data?.let { uri -> urisResult.add(uri) }
            }
        }
        return urisResult
    }

    private fun handleStream(intent: Intent, urisResult: MutableList<Uri>) {
        // EXTRA_STREAM holds either a list of items or a single Parcelable; a null list falls back
        // to the single value, which must then be non-null.
        with(intent.extras!!.getParcelableArrayList<Parcelable>(Intent.EXTRA_STREAM)) {
            if (this == null) {
                urisResult.add(intent.extras!!.getParcelable(Intent.EXTRA_STREAM)!!)
            } else {
                @Suppress("UNCHECKED_CAST")
                urisResult.addAll(this as List<Uri>)
            }
        }
    }

    private fun handleCacheData(urisResult: MutableList<Uri>, intent: Intent) {
        // The result holds only what DataHelper returns for the serialized data type; an empty
        // return is logged, not treated as an error.
        urisResult.clear()
        val cacheDataType = intent.extras!!.getSerializable("INTENT_EXTRA_CACHE_DATA_TYPE") as DataHelper.DataType
        val receivedItems = DataHelper.removeUriList(cacheDataType)
        urisResult.addAll(receivedItems)
        if (urisResult.isEmpty()) {
            Timber.w("DataHelper.getParcelableList return empty result")
        }
    }

    private fun handleClipData(intent: Intent, urisResult: MutableList<Uri>) {
        for (i in 0 until intent.clipData!!.itemCount) {
            val uri: Uri? = intent.clipData!!.getItemAt(i).uri
            // Clip items without a URI are skipped.
            uri?.let { urisResult.add(it) }
        }
    }
}
