package com.meltarix.android.pcl.persistance

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.meltarix.android.pcl.model.PCLMessage

/**
 * The SQLite implementation of [PCLDatabase]: one table of messages with their display count and
 * whether the user clicked or closed them.
 */
class PCLSQLiteDatabase(context: Context, name: String) :
    SQLiteOpenHelper(context, name, null, VERSION), PCLDatabase {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE $TABLE (" +
                "$ID TEXT PRIMARY KEY NOT NULL, $TYPE INTEGER NOT NULL, $CAMPAIGN TEXT, $HEADLINE TEXT, " +
                "$TEXT TEXT, $IMAGE_URL TEXT, $ICON_URL TEXT, $ACTION_TEXT TEXT, $CLOSE_TEXT TEXT, " +
                "$NEW_BADGE INTEGER NOT NULL DEFAULT 0, $FIRST_ACTION TEXT, $SECOND_ACTION TEXT, " +
                "$FIRST_HIGHLIGHT INTEGER NOT NULL DEFAULT 0, $IMPORTANT INTEGER NOT NULL DEFAULT 0, " +
                "$DISPLAY_FILTER TEXT, $DISPLAY_TYPE INTEGER NOT NULL DEFAULT 0, " +
                "$VALID_FROM INTEGER NOT NULL DEFAULT 0, $VALID_UNTIL INTEGER NOT NULL, " +
                "$LOCAL INTEGER NOT NULL DEFAULT 0, $DISPLAY_COUNT INTEGER NOT NULL DEFAULT 0, " +
                "$CLICKED INTEGER NOT NULL DEFAULT 0, $CLOSED INTEGER NOT NULL DEFAULT 0)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS $TABLE")
        onCreate(db)
    }

    override fun getMessages(): List<StoredPCLMessage> =
        readableDatabase.query(TABLE, null, null, null, null, null, "$IMPORTANT DESC, $VALID_FROM DESC").use { cursor ->
            val messages = ArrayList<StoredPCLMessage>(cursor.count)
            while (cursor.moveToNext()) {
                messages.add(
                    StoredPCLMessage(
                        message = cursor.toMessage(),
                        displayCount = cursor.getInt(cursor.getColumnIndexOrThrow(DISPLAY_COUNT)),
                        isClicked = cursor.getInt(cursor.getColumnIndexOrThrow(CLICKED)) != 0,
                        isClosed = cursor.getInt(cursor.getColumnIndexOrThrow(CLOSED)) != 0,
                    )
                )
            }
            messages
        }

    override fun replaceCloudMessages(messages: List<PCLMessage>) {
        val db = writableDatabase
        db.beginTransaction()
        try {
            val kept = messages.map { it.id }
            val placeholders = kept.joinToString(",") { "?" }
            val where = if (kept.isEmpty()) "$LOCAL = 0" else "$LOCAL = 0 AND $ID NOT IN ($placeholders)"
            db.delete(TABLE, where, kept.toTypedArray())
            messages.forEach { upsert(db, it.copy(isLocal = false)) }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    override fun saveLocalMessage(message: PCLMessage) {
        upsert(writableDatabase, message.copy(isLocal = true))
    }

    override fun deleteMessage(id: String) {
        writableDatabase.delete(TABLE, "$ID = ?", arrayOf(id))
    }

    override fun incrementDisplayCount(id: String) {
        writableDatabase.execSQL("UPDATE $TABLE SET $DISPLAY_COUNT = $DISPLAY_COUNT + 1 WHERE $ID = ?", arrayOf(id))
    }

    override fun setClicked(id: String) = setFlag(id, CLICKED)

    override fun setClosed(id: String) = setFlag(id, CLOSED)

    override fun setValidFrom(id: String, validFromEpochSeconds: Long) {
        val values = ContentValues().apply { put(VALID_FROM, validFromEpochSeconds) }
        writableDatabase.update(TABLE, values, "$ID = ?", arrayOf(id))
    }

    private fun setFlag(id: String, column: String) {
        val values = ContentValues().apply { put(column, 1) }
        writableDatabase.update(TABLE, values, "$ID = ?", arrayOf(id))
    }

    /** Inserts the message or updates its content, keeping the user's history of it. */
    private fun upsert(db: SQLiteDatabase, message: PCLMessage) {
        val values = ContentValues().apply {
            put(TYPE, message.type)
            put(CAMPAIGN, message.campaign)
            put(HEADLINE, message.headline)
            put(TEXT, message.text)
            put(IMAGE_URL, message.imageUrl)
            put(ICON_URL, message.iconUrl)
            put(ACTION_TEXT, message.actionText)
            put(CLOSE_TEXT, message.closeButtonText)
            put(NEW_BADGE, message.isShowNewBadge.toInt())
            put(FIRST_ACTION, message.firstAction)
            put(SECOND_ACTION, message.secondAction)
            put(FIRST_HIGHLIGHT, message.isFirstActionHighlight.toInt())
            put(IMPORTANT, message.isImportant.toInt())
            put(DISPLAY_FILTER, message.displayFilter)
            put(DISPLAY_TYPE, message.displayType)
            put(VALID_FROM, message.validFrom)
            put(VALID_UNTIL, message.validUntil)
            put(LOCAL, message.isLocal.toInt())
        }
        if (db.update(TABLE, values, "$ID = ?", arrayOf(message.id)) == 0) {
            values.put(ID, message.id)
            db.insertOrThrow(TABLE, null, values)
        }
    }

    private fun Boolean.toInt() = if (this) 1 else 0

    private fun Cursor.string(column: String): String? = getColumnIndexOrThrow(column).let { if (isNull(it)) null else getString(it) }

    private fun Cursor.int(column: String): Int = getInt(getColumnIndexOrThrow(column))

    private fun Cursor.long(column: String): Long = getLong(getColumnIndexOrThrow(column))

    private fun Cursor.toMessage() = PCLMessage(
        id = string(ID).orEmpty(),
        type = int(TYPE),
        campaign = string(CAMPAIGN),
        headline = string(HEADLINE),
        text = string(TEXT),
        imageUrl = string(IMAGE_URL),
        iconUrl = string(ICON_URL),
        actionText = string(ACTION_TEXT),
        closeButtonText = string(CLOSE_TEXT),
        isShowNewBadge = int(NEW_BADGE) != 0,
        firstAction = string(FIRST_ACTION),
        secondAction = string(SECOND_ACTION),
        isFirstActionHighlight = int(FIRST_HIGHLIGHT) != 0,
        isImportant = int(IMPORTANT) != 0,
        displayFilter = string(DISPLAY_FILTER),
        displayType = int(DISPLAY_TYPE),
        validFrom = long(VALID_FROM),
        validUntil = long(VALID_UNTIL),
        isLocal = int(LOCAL) != 0,
    )

    private companion object {
        const val VERSION = 1
        const val TABLE = "pcl_message"
        const val ID = "id"
        const val TYPE = "type"
        const val CAMPAIGN = "campaign"
        const val HEADLINE = "headline"
        const val TEXT = "text"
        const val IMAGE_URL = "image_url"
        const val ICON_URL = "icon_url"
        const val ACTION_TEXT = "action_text"
        const val CLOSE_TEXT = "close_button_text"
        const val NEW_BADGE = "show_new_badge"
        const val FIRST_ACTION = "first_action"
        const val SECOND_ACTION = "second_action"
        const val FIRST_HIGHLIGHT = "first_action_highlight"
        const val IMPORTANT = "important"
        const val DISPLAY_FILTER = "display_filter"
        const val DISPLAY_TYPE = "display_type"
        const val VALID_FROM = "valid_from"
        const val VALID_UNTIL = "valid_until"
        const val LOCAL = "local"
        const val DISPLAY_COUNT = "display_count"
        const val CLICKED = "clicked"
        const val CLOSED = "closed"
    }
}
