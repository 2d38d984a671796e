package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail

import android.content.Context
import android.text.format.Formatter
import androidx.core.util.Pair
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.roundToLong

/**
 * The EXIF data of a photo as stored with the resource in the local RestFS store (rows of
 * "exif_tag_hex" and "exif_value", EXIF tags by their hex id plus the "documented" width, height,
 * latitude and longitude), together with the resource's name, size and creation time. [init]
 * reads a resource; the getters give its values formatted for display.
 */
class ExifDataManager(
    private val context: Context,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
) {
    private var tags: Map<String, String> = emptyMap()
    private var resource: Resource? = null

    fun init(resourceId: String) {
        val accountId = onlineStorageAccountManager.selectedAccountId ?: return
        val resolver = context.contentResolver
        val exifUri = Contract.getURI(accountId).buildUpon().appendEncodedPath(Contract.PATH_RESOURCE_EXIF).build()
        val readTags = HashMap<String, String>()
        resolver.query(exifUri, arrayOf(COLUMN_TAG, COLUMN_VALUE), "$COLUMN_RESOURCE_ID = ?", arrayOf(resourceId), null)?.use { cursor ->
            while (cursor.moveToNext()) {
                val tag = cursor.getString(0) ?: continue
                val value = cursor.getString(1) ?: continue
                readTags[tag.uppercase(Locale.US)] = value
            }
        }
        tags = readTags
        val resourceUri = Contract.getBaseResourceUri(accountId).buildUpon().appendEncodedPath(resourceId).build()
        resource = resolver.query(resourceUri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) Resource(cursor) else null
        }
    }

    /**
     * When the photo was taken, else when the file was created; 0 when neither is known.
     */
    val createdTimeMilli: Long
        get() = tags[TAG_DATE_TIME_ORIGINAL]?.let(::parseExifDate) ?: resource?.creationTimestamp ?: 0L

    val documentedWidth: Int
        get() = intTag(DOCUMENTED_WIDTH) ?: intTag(TAG_PIXEL_X_DIMENSION) ?: 0

    val documentedHeight: Int
        get() = intTag(DOCUMENTED_HEIGHT) ?: intTag(TAG_PIXEL_Y_DIMENSION) ?: 0

    /**
     * The number of pixels in megapixels ("12 MP", "3.1 MP"), null without dimensions.
     */
    val calculatedPixelSize: String?
        get() {
            val pixels = documentedWidth.toLong() * documentedHeight
            if (pixels <= 0) return null
            val megaPixels = pixels / 1_000_000.0
            return if (megaPixels >= 10) "${megaPixels.roundToLong()} MP" else String.format(Locale.getDefault(), "%.1f MP", megaPixels)
        }

    val fileSize: String?
        get() = resource?.let { Formatter.formatShortFileSize(context, it.size) }

    val fileName: String?
        get() = resource?.name

    val model: String?
        get() = tags[TAG_MODEL]?.trim()

    /**
     * The exposure time, as a fraction below one second ("1/125 s").
     */
    val exposureTime: String?
        get() = tags[TAG_EXPOSURE_TIME]?.let { value ->
            val seconds = value.toDoubleOrNull() ?: return@let value
            if (seconds > 0 && seconds < 1) "1/${(1 / seconds).roundToLong()} s" else "${trim(seconds)} s"
        }

    val fNumber: String?
        get() = tags[TAG_F_NUMBER]?.let { value -> "f/" + (value.toDoubleOrNull()?.let(::trim) ?: value) }

    val lensLength: String?
        get() = tags[TAG_FOCAL_LENGTH]?.let { value -> (value.toDoubleOrNull()?.let(::trim) ?: value) + " mm" }

    val isoValue: String?
        get() = tags[TAG_ISO]?.let { "ISO $it" }

    /**
     * Latitude and longitude, when both are known.
     */
    val documentedLatLng: Pair<Double, Double>?
        get() {
            val latitude = tags[DOCUMENTED_LATITUDE]?.toDoubleOrNull() ?: return null
            val longitude = tags[DOCUMENTED_LONGITUDE]?.toDoubleOrNull() ?: return null
            return Pair(latitude, longitude)
        }

    private fun intTag(tag: String): Int? = tags[tag]?.toDoubleOrNull()?.toInt()?.takeIf { it > 0 }

    private fun trim(value: Double): String =
        if (value == Math.floor(value)) value.toLong().toString() else String.format(Locale.US, "%.1f", value)

    private fun parseExifDate(value: String): Long? = try {
        SimpleDateFormat(EXIF_DATE_FORMAT, Locale.US).parse(value)?.time
    } catch (e: ParseException) {
        null
    }

    companion object {
        private const val COLUMN_RESOURCE_ID = "resource_id"
        private const val COLUMN_TAG = "exif_tag_hex"
        private const val COLUMN_VALUE = "exif_value"
        private const val EXIF_DATE_FORMAT = "yyyy:MM:dd HH:mm:ss"

        private const val TAG_MODEL = "0110"
        private const val TAG_EXPOSURE_TIME = "829A"
        private const val TAG_F_NUMBER = "829D"
        private const val TAG_ISO = "8827"
        private const val TAG_DATE_TIME_ORIGINAL = "9003"
        private const val TAG_FOCAL_LENGTH = "920A"
        private const val TAG_PIXEL_X_DIMENSION = "A002"
        private const val TAG_PIXEL_Y_DIMENSION = "A003"

        private const val DOCUMENTED_WIDTH = "WIDTH"
        private const val DOCUMENTED_HEIGHT = "HEIGHT"
        private const val DOCUMENTED_LATITUDE = "LATITUDE"
        private const val DOCUMENTED_LONGITUDE = "LONGITUDE"
    }
}
