package com.meltarix.portal.android.onlinestorage.start

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import java.nio.file.Path
import okhttp3.Credentials
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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

    /**
     * Folders an account already holds, made through the file store's API as another client of
     * the account would (it signs in, creates them in the root, and signs out again).
     */
    fun createFolders(stubs: Stubs, email: String, password: String, names: List<String>) {
        if (names.isEmpty()) return
        val client = StoreClient(stubs, email, password)
        client.restfs("resourceAlias/ROOT/children", names.map { mapOf("path" to it, "resourceType" to "CONTAINER") })
        client.signOut()
    }

    /** The file store as another client of the account uses it: its own sign-in, then RestFS calls. */
    class StoreClient(private val stubs: Stubs, email: String, password: String) {
        val http: OkHttpClient = OkHttpClient.Builder().sslSocketFactory(stubs.sslContext().socketFactory, stubs.trustManager()).build()
        private val json = ObjectMapper()
        private val tokens: JsonNode = http.newCall(
            Request.Builder().url(stubs.urls()["oauth2.token"]!!)
                .header("Authorization", Credentials.basic(CLIENT_ID, CLIENT_SECRET))
                .post(
                    FormBody.Builder().add("grant_type", "password").add("username", email)
                        .add("password", password).add("scope", "cloud.restfs").build()
                ).build()
        ).execute().use {
            check(it.isSuccessful) { "The sign-in stand-in refused $email: ${it.code}" }
            json.readTree(it.body!!.string())
        }

        /** A RestFS call below the store's base: GET, or POST of [body] as JSON. */
        fun restfs(path: String, body: Any? = null): JsonNode = http.newCall(
            Request.Builder().url(stubs.urls()["restfs"] + path)
                .header("Authorization", "Bearer " + tokens["access_token"].asText())
                .header("X-UI-API-KEY", RESTFS_API_KEY)
                .apply { body?.let { post(json.writeValueAsString(it).toRequestBody("application/json".toMediaType())) } }
                .build()
        ).execute().use {
            check(it.isSuccessful) { "The file store answered ${it.code} to $path" }
            json.readTree(it.body!!.string())
        }

        /** The bytes at an address the store gave (a download URI). */
        fun bytes(url: String): ByteArray = http.newCall(
            Request.Builder().url(url).header("Authorization", "Bearer " + tokens["access_token"].asText()).build()
        ).execute().use { it.body!!.bytes() }

        fun signOut() {
            http.newCall(
                Request.Builder().url(stubs.urls()["oauth2.token"]!!)
                    .header("refresh_token", tokens["refresh_token"].asText()).delete().build()
            ).execute().close()
        }
    }
}
