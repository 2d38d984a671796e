/*
 * Creates the file module, the host account manager and the host API at construction, each built
 * from the one before. initModulesManager must then be called with the application, which loads
 * saved accounts and starts the file module with the host API.
 */
package com.meltarix.portal.android.onlinestorage.application.modules

import android.app.Application
import android.content.Context

import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleApi
import com.meltarix.portal.android.onlinestorage.application.account.HostAccountManager
import com.meltarix.portal.android.onlinestorage.application.authentication.login.OAuth2LoginController
import com.meltarix.portal.android.onlinestorage.application.data.AppDataCleaner
import com.meltarix.portal.android.onlinestorage.modules.FileModule

class ModulesManager(
    appContext: Context,
    oAuth2LoginController: OAuth2LoginController,
    appDataCleaner: AppDataCleaner
) {
    val fileModule: ModuleApi = FileModule(false)
    val accountManager: HostAccountManager = HostAccountManager(appContext, fileModule, oAuth2LoginController, appDataCleaner)
    val hostApi: FileHostApi = FileHostApi(appContext, accountManager)

    fun initModulesManager(application: Application) {
        // Accounts are loaded from preferences before the file module's onCreate receives hostApi,
        // which is built on accountManager.
        accountManager.loadAccountsFromPrefs()
        fileModule.onCreate(application.applicationContext, hostApi, true)
    }
}
