package com.meltarix.portal.android.lib.moduleintegrator.module

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.lib.moduleintegrator.module.features.ModuleFeature
import com.meltarix.portal.android.lib.moduleintegrator.module.features.ModuleFeatureApi
import com.meltarix.portal.android.lib.moduleintegrator.module.model.AttentionMessage
import com.meltarix.portal.android.lib.moduleintegrator.module.model.CombinedQuota

/**
 * getCloudStorageQuota and getAttentionMessage are suspend functions and must be called from a
 * coroutine. A null quota result means no quota is available to show.
 */
interface ModuleApi {

    fun getIAPConfig(): IAPConfig
    val push: Push
    val settings: Settings
    val accountEventsHandler: AccountEvents
    val fragments: Fragments
    val intentResolver: IntentResolver
    /**
     * Map keys are unique, so a module offers at most one ModuleFeatureApi per ModuleFeature.
     * Looking up a feature the module does not provide yields null.
     */
    fun getModuleFeatures(): Map<ModuleFeature, ModuleFeatureApi>

    /**
     * @return Function must return true if the module implementation should be used or false
     * otherwise.
     */
    fun shouldModuleBeEnabled(): Boolean

    /**
     * Triggered once the module is initialized
     * @param canStart whether the module may start
     */

    fun onCreate(context: Context, hostApi: HostApi, canStart: Boolean)
    /**
     * Integrators must immediately trigger fetching digital storage info.
     */
    suspend fun getCloudStorageQuota(): CombinedQuota.Quota?

    /**
     * Triggered every time AppCompatActivity onCreate is called
     * @param activity the current activity instance
     */
    fun onHostActivityCreated(activity: AppCompatActivity)

    /**
     * Possibility to provide login wizard steps.
     * Should only be used if the module is responsible for the login.
     *
     * @param account HostAccount information from the integrator.
     * @param loginWizardHostCallback LoginWizardHostCallback containing methods to update the progress and exit the wizard.
     * @return List of login wizard steps.
     */
    fun getLoginWizardSteps(account: HostAccount, loginWizardHostCallback: LoginWizardHostCallback): List<LoginWizardStep>

    /**
     * Depending on the return value the receiver has to be really *registered* or *unregistered*.
     * Which one to choose is decided by the current implementation.
     * That function should be used when the user was successfully authenticated or removed.
     */
    fun onPinLockingConfigured(configured: Boolean)

    /**
     * Triggered once the pop up is displayed
     * @param attentionMessageId id of the attention message that was displayed
     */
    fun onAttentionMessageDisplayed(attentionMessageId: Int)

    /**
     * Integrators can provide infobox information
     * @return [AttentionMessage] to show, or null to hide the infobox view
     */
    suspend fun getAttentionMessage(hostAccount: HostAccount): AttentionMessage?
}
