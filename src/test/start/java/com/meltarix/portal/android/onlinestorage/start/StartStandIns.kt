package com.meltarix.portal.android.onlinestorage.start

import java.nio.file.Path
import stubs.Stubs

/**
 * The stand-in servers as the app's settings point at them: the port its string resources name,
 * its OAuth2 client (strings_app.xml cloud_oauth2_client_id / _secret) and its RestFS API keys
 * (strings_core.xml cloud_restfs_api_key, restfs_auto_backup_api_key). Their trust store is set in
 * this JVM before the app builds its HTTP clients.
 */
object StartStandIns {
    const val PORT = 18443
    const val CLIENT_ID = "onlinestorage-android"
    const val CLIENT_SECRET = "onlinestorage-android-secret"
    const val RESTFS_API_KEY = "restfs-local-key"
    const val AUTO_BACKUP_API_KEY = "restfs-local-autobackup-key"

    fun options(): Stubs.Options = Stubs.Options()
        .port(PORT)
        .keyDir(Path.of("target/stubs-tls"))
        .installTrustStore()
        .client(CLIENT_ID, CLIENT_SECRET)
        .apiKey(RESTFS_API_KEY)
        .apiKey(AUTO_BACKUP_API_KEY)
}
