package com.meltarix.portal.android.onlinestorage.application.authentication.login.magiclogin

interface MagicLoginConsentListener {
    fun onMagicLoginConsent(credentials: MagicLoginAccountCredentials)
}
