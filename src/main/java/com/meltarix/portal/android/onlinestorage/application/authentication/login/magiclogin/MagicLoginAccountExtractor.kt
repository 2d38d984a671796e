package com.meltarix.portal.android.onlinestorage.application.authentication.login.magiclogin

import android.accounts.AccountManager
import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.onlinestorage.application.account.HostAccountManager

class MagicLoginAccountExtractor(private val androidAccountManager: AccountManager) {
    fun getAccountToLogin(hostAccountManager: HostAccountManager): MagicLoginAccountCredentials? {
        var accountCredentials: MagicLoginAccountCredentials? = null
        val gmxAccountList = androidAccountManager.getAccountsByType("de.einsundeins.Account")
        if (gmxAccountList.isNotEmpty()) {
            val accountName = gmxAccountList[0].name
            val username = accountName.trim()

            var isUsernameMatching = false
            val userAccounts = hostAccountManager.getListOfAccounts()
            for (algoAccount in userAccounts) {
                if (StringUtils.areEqual(algoAccount.loginName, username)) {
                    isUsernameMatching = true
                    break
                }
            }
            if (!isUsernameMatching) {
                val password = androidAccountManager.getPassword(gmxAccountList[0])
                accountCredentials = MagicLoginAccountCredentials(username, password!!)
            }
        }
        return accountCredentials
    }
}
