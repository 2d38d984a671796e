package com.meltarix.portal.android.onlinestorage.start

import android.Manifest
import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.AccountManagerCallback
import android.accounts.AccountManagerFuture
import android.accounts.AuthenticatorException
import android.accounts.IAccountAuthenticator
import android.accounts.IAccountAuthenticatorResponse
import android.app.Activity
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter
import org.robolectric.shadows.ShadowAccountManager
import org.xmlpull.v1.XmlPullParser

/**
 * Test-only stand-in for the device's account manager service, which Robolectric's AccountManager
 * lacks: it answers getAuthToken as the system does, by binding the app's authenticator service
 * (the service of the app's package that handles android.accounts.AccountAuthenticator for the
 * account's type) and calling its getAuthToken with the caller's uid, keeping the token it hands
 * out until it is invalidated. Everything else stays Robolectric's.
 */
@Implements(AccountManager::class)
class SystemAccountManager : ShadowAccountManager() {

    @Implementation
    override fun getAuthToken(
        account: Account,
        authTokenType: String,
        options: Bundle?,
        notifyAuthFailure: Boolean,
        callback: AccountManagerCallback<Bundle>?,
        handler: Handler?
    ): AccountManagerFuture<Bundle> = answer(account, authTokenType, options, callback, handler)

    @Implementation
    override fun getAuthToken(
        account: Account,
        authTokenType: String,
        options: Bundle?,
        activity: Activity?,
        callback: AccountManagerCallback<Bundle>?,
        handler: Handler?
    ): AccountManagerFuture<Bundle> = answer(account, authTokenType, options, callback, handler)

    @Implementation
    override fun blockingGetAuthToken(account: Account, authTokenType: String, notifyAuthFailure: Boolean): String? =
        answer(account, authTokenType, null, null, null).result.getString(AccountManager.KEY_AUTHTOKEN)

    private fun answer(
        account: Account,
        authTokenType: String,
        options: Bundle?,
        callback: AccountManagerCallback<Bundle>?,
        handler: Handler?
    ): AccountManagerFuture<Bundle> {
        val future = Done(
            try {
                Bundle().apply {
                    putString(AccountManager.KEY_ACCOUNT_NAME, account.name)
                    putString(AccountManager.KEY_ACCOUNT_TYPE, account.type)
                    putString(AccountManager.KEY_AUTHTOKEN, token(account, authTokenType, options))
                }
            } catch (e: Exception) {
                e
            }
        )
        callback?.let { Handler(handler?.looper ?: Looper.getMainLooper()).post { it.run(future) } }
        return future
    }

    /** A token handed out before and not invalidated since, else the authenticator's new one. */
    private fun token(account: Account, authTokenType: String, options: Bundle?): String {
        peekAuthToken(account, authTokenType)?.let { return it }
        val context = RuntimeEnvironment.getApplication()
        val callerOptions = Bundle(options ?: Bundle()).apply {
            putInt(AccountManager.KEY_CALLER_UID, Process.myUid())
            putInt(AccountManager.KEY_CALLER_PID, Process.myPid())
            putString(AccountManager.KEY_ANDROID_PACKAGE_NAME, context.packageName)
        }
        val answer = Answer()
        authenticator(context, account.type).getAuthToken(answer, account, authTokenType, callerOptions)
        val result = answer.await()
        result.getString(AccountManager.KEY_AUTHTOKEN)?.let {
            setAuthToken(account, authTokenType, it)
            return it
        }
        throw AuthenticatorException(
            "The authenticator gave no token: " + result.getInt(AccountManager.KEY_ERROR_CODE) + " " +
                result.getString(AccountManager.KEY_ERROR_MESSAGE)
        )
    }

    /** The authenticator's response channel: the first result or error it reports. */
    private class Answer : IAccountAuthenticatorResponse.Stub() {
        private val done = CountDownLatch(1)
        @Volatile private var result: Bundle? = null

        override fun onResult(value: Bundle?) {
            result = value ?: Bundle()
            done.countDown()
        }

        override fun onRequestContinued() = Unit

        override fun onError(errorCode: Int, errorMessage: String?) {
            result = Bundle().apply {
                putInt(AccountManager.KEY_ERROR_CODE, errorCode)
                putString(AccountManager.KEY_ERROR_MESSAGE, errorMessage)
            }
            done.countDown()
        }

        fun await(): Bundle {
            if (!done.await(TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
                throw AuthenticatorException("The authenticator did not answer")
            }
            return result!!
        }
    }

    private class Done(private val value: Any) : AccountManagerFuture<Bundle> {
        override fun cancel(mayInterruptIfRunning: Boolean) = false
        override fun isCancelled() = false
        override fun isDone() = true
        override fun getResult(): Bundle = (value as? Exception)?.let { throw it } ?: value as Bundle
        override fun getResult(timeout: Long, unit: TimeUnit?): Bundle = result
    }

    companion object {
        private const val TIMEOUT_SECONDS = 60L
        private val bound = HashMap<String, IAccountAuthenticator>()

        /**
         * The bound authenticator of the account type. The system binds it with the
         * ACCOUNT_MANAGER permission, which the authenticator checks; the service is created on
         * the main thread, as every service is.
         */
        @Synchronized
        private fun authenticator(context: Context, accountType: String): IAccountAuthenticator {
            bound[accountType]?.let { return it }
            val intent = Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT).setPackage(context.packageName)
            val service = context.packageManager.queryIntentServices(intent, PackageManager.GET_META_DATA)
                .map { it.serviceInfo }
                // a type the meta-data names must match; unreadable meta-data leaves the service in
                .firstOrNull { accountTypeOf(context, it).let { type -> type == null || type == accountType } }
                ?: throw AuthenticatorException("No authenticator for $accountType in the manifest")
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCOUNT_MANAGER)
            val serviceClass = Class.forName(service.name).asSubclass(Service::class.java)
            val bind = Intent(intent).setClassName(context.packageName, service.name)
            val binder = onMainThread { Robolectric.buildService(serviceClass, bind).create().get().onBind(bind) }
            return IAccountAuthenticator.Stub.asInterface(binder).also { bound[accountType] = it }
        }

        private fun accountTypeOf(context: Context, service: android.content.pm.ServiceInfo): String? {
            val parser = service.loadXmlMetaData(context.packageManager, AccountManager.AUTHENTICATOR_META_DATA_NAME)
                ?: return null
            parser.use {
                while (it.next() != XmlPullParser.END_DOCUMENT) {
                    if (it.eventType == XmlPullParser.START_TAG && it.name == AccountManager.AUTHENTICATOR_ATTRIBUTES_NAME) {
                        val res = it.getAttributeResourceValue(ANDROID, "accountType", 0)
                        return if (res != 0) context.getString(res) else it.getAttributeValue(ANDROID, "accountType")
                    }
                }
            }
            return null
        }

        private fun <T> onMainThread(work: () -> T): T {
            if (Looper.myLooper() == Looper.getMainLooper()) return work()
            var value: Result<T>? = null
            val done = CountDownLatch(1)
            Handler(Looper.getMainLooper()).post {
                value = runCatching(work)
                done.countDown()
            }
            if (!done.await(TIMEOUT_SECONDS, TimeUnit.SECONDS)) throw AuthenticatorException("The main thread did not run")
            return value!!.getOrThrow()
        }

        private const val ANDROID = "http://schemas.android.com/apk/res/android"

        /** Robolectric's reset, and the bound authenticators forgotten (a new application comes with each test). */
        @Resetter
        @JvmStatic
        fun resetWithAuthenticators() {
            ShadowAccountManager.reset()
            synchronized(this) { bound.clear() }
        }
    }
}
