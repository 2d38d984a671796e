/*
 * Models a user's account, folder aliases, limits, quotas and settings, filled by Jackson from
 * JSON and, for some parts, from database cursors through MicroOrm and the @Column names on their
 * fields. Quotas builds itself by walking cursor rows, one quota per row, keyed by a "quota"
 * column. Aliases wraps the alias map and writes ROOT and TRASH entries into it on construction,
 * so the root and trash getters find an entry afterwards.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import android.database.Cursor
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.meltarix.portal.android.onlinestorage.module.cloudcore.microorm.MicroOrm
import com.meltarix.portal.android.onlinestorage.module.cloudcore.microorm.annotations.Column
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract.QUOTA_TYPES
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract.QUOTA_TYPES.CONTENT_SIZE
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract.QUOTA_TYPES.GUEST_TRAFFIC
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract.QUOTA_TYPES.NUMBER_RESOURCES
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract.QUOTA_TYPES.TRAFFIC_DOWNLOAD
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract.QUOTA_TYPES.TRAFFIC_UPLOAD
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract.SystemFolder
import timber.log.Timber
import java.util.HashMap

data class Userinfo(
    @JsonProperty("account")
    var account: Account? = null,
    @JsonProperty("aliases")
    @JsonDeserialize(
        `as` = HashMap::class,
        contentAs = String::class,
        keyAs = String::class
    )
    var aliasMap: Map<String, String>? = null,
    @JsonProperty("limits")
    var limits: Limits? = null,
    @JsonProperty("quotas")
    var quotas: Quotas? = null,
    @JvmField
    @JsonProperty("settings")
    var settings: Settings? = null
) {

    data class Account(
        @field:Column("language")
        @JsonProperty("language")
        var language: String = "de",
        @field:Column("lastAccessMillis")
        @JsonProperty("lastAccessMillis")
        var lastAccessMillis: Long = -1,
        @field:Column("systemVersion")
        @JsonProperty("systemVersion")
        var systemVersion: Int = 2,
        @field:Column("schemaVersion")
        @JsonProperty("schemaVersion")
        var schemaVersion: Int = -1,
        @field:Column("osServiceId")
        @JsonProperty("osServiceId")
        var osServiceId: String? = null
    ) {
        companion object {
            const val SYSTEM_VERSION_LEGACY = 0
            const val SYSTEM_VERSION_LEGAY_WITH_SEARCH_CACHE = 1
            fun fromCursor(cursor: Cursor):Account = MicroOrm().fromCursor(cursor, Account::class.java)
        }
    }

    data class Quotas(
        @JsonProperty("contentSize")
        var contentSize: QuotaDefinition? = null,
        @JsonProperty("guestTraffic")
        var guestTraffic: QuotaDefinition? = null,
        @JsonProperty("numberResource")
        var numberResource: QuotaDefinition? = null,
        @JsonProperty("userTrafficDownload")
        var userTrafficDownload: QuotaDefinition? = null,
        @JsonProperty("userTrafficUpload")
        var userTrafficUpload: QuotaDefinition? = null
    ) {
        /**
         * Reads from the cursor's current position to its end, so a cursor already past its rows
         * yields all-null quotas. Each row is handed whole to QuotaDefinition, and when two rows
         * share a type the later one replaces the earlier.
         */
        constructor(cursor: Cursor) : this() {
            while (cursor.moveToNext()) {
                // takeIf turns the -1 that getColumnIndex returns for a missing column into null,
                // so getString is never called with an invalid index and the type passed to
                // fromString is null.
                val indexQuota = cursor.getColumnIndex("quota").takeIf { it != -1 }
                val type = indexQuota?.let { cursor.getString(it) }
                val quotaType = Contract.QUOTA_TYPES.fromString(type)

                // A type outside the five handled cases is logged and its row skipped, and reading
                // goes on with the next row.
                when (quotaType) {
                    CONTENT_SIZE -> contentSize = QuotaDefinition(cursor)
                    GUEST_TRAFFIC -> guestTraffic = QuotaDefinition(cursor)
                    NUMBER_RESOURCES -> numberResource = QuotaDefinition(cursor)
                    TRAFFIC_DOWNLOAD -> userTrafficDownload = QuotaDefinition(cursor)
                    TRAFFIC_UPLOAD -> userTrafficUpload = QuotaDefinition(cursor)
                    else -> Timber.e("Unknown type:%s", quotaType)
                }
            }
        }

        /** Bytes of storage in use; null when the content-size quota is unknown. */
        @get:JsonIgnore
        val usedBytes: Long?
            get() = contentSize?.current

        /**
         * Lets callers write quotas[CONTENT_SIZE]; any QUOTA_TYPES value without its own branch
         * yields null with a warning rather than an exception.
         */
        operator fun get(quotaKey: QUOTA_TYPES): QuotaDefinition? =
            when (quotaKey) {
                CONTENT_SIZE -> contentSize
                GUEST_TRAFFIC -> guestTraffic
                NUMBER_RESOURCES -> numberResource
                TRAFFIC_DOWNLOAD -> userTrafficDownload
                TRAFFIC_UPLOAD -> userTrafficUpload
                else -> {
                    Timber.w("QuotaDefintion get not implemented for $quotaKey will return null")
                    null
                }
            }
    }

    /**
     * Each limit falls back to zero when JSON or the cursor lacks it.
     */
    data class Limits(
        @field:Column("fileSize")
        @JsonProperty("fileSize")
        var fileSize: Long = 0,
        @field:Column("pathLength")
        @JsonProperty("pathLength")
        var pathLength: Int = 0,
        @field:Column("resourcesPerContainer")
        @JsonProperty("resourcesPerContainer")
        var resourcesPerContainer: Int = 0,
        @field:Column("maxGuestsPerRequest")
        @JsonProperty("maxGuestsPerRequest")
        var maxGuestsPerRequest: Int = 0
    )

    /**
     * The !! throws if aliasMap was never set. Each call builds a new Aliases over the same map
     * instance, so the ROOT and TRASH entries it adds stay in aliasMap.
     */
    @JsonIgnore
    fun getAliases() = Aliases(aliasMap!!)

    class Aliases(knownSysFolders: Map<String, String>){
        /**
         * Holds the very map passed in, not a copy, so entries that init adds show up here. This
         * initializer runs before the init block below because it is declared first.
         */
        val definedSysFolders: Map<String, String> = knownSysFolders

        init {
            guaranteeTrashAndRootPresence(knownSysFolders)
        }

        // The given map is expected to be mutable; missing ROOT and TRASH entries are added to it.
        private fun guaranteeTrashAndRootPresence(knownSysFolders: Map<String, String>) {
            val mutableFolders = knownSysFolders as MutableMap
            // Existing keys win: a ROOT or TRASH alias sent by the server is kept, and only a
            // missing one gets the resourceId from Contract.
            if (!knownSysFolders.containsKey(Contract.SystemFolder.ROOT.name)) {
                mutableFolders[Contract.SystemFolder.ROOT.name] = Contract.SystemFolder.ROOT.resourceId
            }

            if (!knownSysFolders.containsKey(Contract.SystemFolder.TRASH.name)) {
                mutableFolders[Contract.SystemFolder.TRASH.name] = Contract.SystemFolder.TRASH.resourceId
            }
        }
        /**
         * The !! on root and trash relies on init having added both keys, while mount is never
         * added, so it stays nullable.
         */
        val root: String get() = getResourceKey(Contract.SystemFolder.ROOT)!!

        val trash: String get() = getResourceKey(Contract.SystemFolder.TRASH)!!

        val mount: String? get() = getResourceKey(Contract.SystemFolder.MOUNT)

        fun getResourceKey(sysFolder: SystemFolder): String? {
            return definedSysFolders[sysFolder.name]
        }

        /**
         * A feature counts as enabled when its folder name is a key in the map, so ROOT and TRASH
         * always report true once init has run.
         */
        fun isFeatureEnabled(sysFolder: SystemFolder): Boolean {
            return definedSysFolders.containsKey(sysFolder.name)
        }

        override fun toString(): String {
            return "Aliases{" +
                "definedSysFolders=" + definedSysFolders +
                '}'
        }

    }

    /**
     * JSON places this under the key "ui:geo", which is not a valid Kotlin name, hence the
     * explicit property name.
     */
    data class Settings(
        @JvmField
        @JsonProperty("ui:geo")
        var uiGeo: UiGeo? = null
    ){
        companion object {
            @JvmStatic
            fun fromCursor(cursor: Cursor): Settings {
                // The cursor's current row is mapped straight onto UiGeo, and that single object
                // becomes the only setting of a new Settings.
                val uiGeo =MicroOrm().fromCursor(cursor, UiGeo::class.java)
                return Settings().apply {
                    this.uiGeo = uiGeo
                }
            }
        }

        data class UiGeo(
            @field:Column("reverseGeocodingFullyIndexed")
            @JsonProperty("reverseGeocodingFullyIndexed")
            var reverseGeocodingFullyIndexed: Boolean? = null
        )
    }
}
