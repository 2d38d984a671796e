/*
 * Hosts the Compose screen shown while a premium feature is provisioned. Callers start it with a
 * blocking time carried in the intent. The activity passes that time, the brand name and a
 * brand-specific benefit list to an injected factory, which builds the view model. The screen
 * renders the view model's state and sends user actions back to it. A collector finishes the
 * activity when the view model emits its finish effect.
 */
package com.meltarix.portal.android.inapppurchase.provision.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.meltarix.portal.android.inapppurchase.R
import com.meltarix.portal.android.inapppurchase.provision.di.DaggerPremiumProvisionComponent
import com.meltarix.portal.android.inapppurchase.provision.di.PremiumProvisionModule
import com.meltarix.portal.android.lib.brand.Brand
import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.android.looksui.LooksTheme
import javax.inject.Inject
import kotlin.jvm.JvmStatic

class PremiumProvisionActivity : AppCompatActivity() {

    companion object {

        /**
         * Keys for the view model's SavedStateHandle entries; they are public so the view model
         * can import them.
         */
        const val PROVISION_REMAINING_TIME = "remainingTime"
        const val PROVISION_START_TIME = "startTime"

        private const val PROVISION_BLOCKING_TIME = "blockingTime"

        /**
         * Starts the activity instead of returning one; the blocking time travels as an intent
         * extra under a private key.
         */
        @JvmStatic
        fun newInstance(context: Context, blockingTime: Int) {
            val provisionIntent = Intent(context, PremiumProvisionActivity::class.java)
            provisionIntent.putExtra(PROVISION_BLOCKING_TIME, blockingTime)
            context.startActivity(provisionIntent)
        }
    }

    @Inject
    lateinit var viewModelFactory: PremiumProvisionViewModelFactory

    private val viewModel: PremiumProvisionViewModel by viewModels { viewModelFactory }

    /**
     * Read from the intent on each access; it falls back to 12 when the extra is absent.
     */
    val blockingTime: Int
        get() {
            return intent.getIntExtra(PROVISION_BLOCKING_TIME, 12)
        }

    val brandName: String
        get() {
            val brand = BrandHelper.detectBrand(application.packageName)
            return Brand.getAppBrandName(brand)
        }

    /**
     * Brands whose name differs from the one Brand.getAppBrandName gives for id 2 get the six-item
     * list, with their name filled into the newsletter line; that brand gets the five-item list.
     */
    val brandedBenefits: List<String>
        get() {
            val brandLocName = brandName
            val openXchangeBrandLocName = Brand.getAppBrandName(2)
            return if (brandLocName != openXchangeBrandLocName) {
                // getString without format arguments leaves a doubled percent sign as written, so
                // the cashback line replaces %% with a single % by hand.
                listOf(
                    getString(R.string.provisioning_telephone_support_7_days_week),
                    getString(R.string.provisioning_unsubscribe_from_brand_newsletter, brandLocName),
                    getString(R.string.provisioning_additional_e_mail_addresses),
                    getString(R.string.provisioning_personal_e_mail_domain),
                    getString(R.string.provisioning_cashback_with_web_cent).replace("%%", "%"),
                    getString(R.string.provisioning_discounts),
                )
            } else {
                listOf(
                    getString(R.string.provisioning_telephone_support_7_days_week),
                    getString(R.string.provisioning_mailcom_pop_imap),
                    getString(R.string.provisioning_mailcom_e_mail_forwarding),
                    getString(R.string.provisioning_mailcom_online_office_templates),
                    getString(R.string.provisioning_mailcom_thematic_calendars),
                )
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before setContent, because the viewModels delegate reads
        // viewModelFactory on first access.
        DaggerPremiumProvisionComponent.builder()
            .premiumProvisionModule(PremiumProvisionModule(this))
            .build()
            .inject(this)

        setContent {
            val state = viewModel.state.collectAsStateWithLifecycle()
            LooksTheme {
                PremiumProvisionScreen(
                    animationTrigger = blockingTime,
                    state = state.value,
                    onAction = viewModel::processAction
                )

                // Keyed on Unit, so the collector starts once when it enters composition and is
                // cancelled when it leaves; effects emitted while no collector runs are not
                // replayed.
                LaunchedEffect(Unit) {
                    viewModel.effect.collect { effect ->
                        when (effect) {
                            PremiumProvisionViewModel.PremiumProvisionEffect.FinishActivity -> finish()
                        }
                    }
                }

            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Reading viewModel forces the lazy delegate, which needs the injected factory; the check
        // skips saving if injection has not happened yet.
        if (::viewModelFactory.isInitialized) {
            viewModel.processAction(PremiumProvisionViewModel.PremiumProvisionAction.OnSaveInstanceState)
        }
        super.onSaveInstanceState(outState)
    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // Back is ignored while the state reports the button disabled; skipping the super call in
        // that case is why the lint check is suppressed.
        if (viewModel.state.value.buttonEnabled) {
            super.onBackPressed()
        }
    }
}
