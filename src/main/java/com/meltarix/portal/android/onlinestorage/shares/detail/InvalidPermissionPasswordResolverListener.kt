package com.meltarix.portal.android.onlinestorage.shares.detail

/** The choices of the dialog shown when the PIN entered for a share is not valid. */
interface InvalidPermissionPasswordResolverListener {
    fun onFixPassword()
    fun onIgnorePasswordChange()
    fun onResetToReadableShare()
}
