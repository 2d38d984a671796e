/*
 * Builds a help-and-feedback settings screen entirely in code each time the view is created. The
 * screen has an optional chatbot section, FAQ rows from an injected config followed by a "show
 * more" button, and a problem-report section unless the host is all-in-one. Dependencies are
 * injected in onAttach, so they are ready before onViewCreated builds the screen and before
 * onResume logs its analytics event. Each row is an anonymous Preference subclass whose
 * onBindViewHolder applies one shared start padding. A click either opens a URL, with a source
 * parameter added, in a custom tab or opens an email chooser, and it logs its own tracking event.
 */
package com.meltarix.portal.android.onlinestorage.preferences.help

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.WindowInsetsCompat
import androidx.preference.Preference
import androidx.preference.Preference.OnPreferenceClickListener
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceScreen
import androidx.preference.PreferenceViewHolder
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.setPaddingInsetUpdateListener
import com.meltarix.portal.android.onlinestorage.preferences.feedback.FeedbackMail
import com.meltarix.portal.android.onlinestorage.preferences.feedback.FeedbackMailComposer
import com.meltarix.portal.android.onlinestorage.utils.addSourceParameterToUrl
import com.meltarix.portal.apps.android.core.analytics.Analytics
import com.meltarix.portal.apps.android.core.analytics.model.TrackerSection
import java.util.Locale
import javax.inject.Inject

internal class HelpAndFeedbackFragment : PreferenceFragmentCompat() {

    @Inject
    internal lateinit var analytics: Analytics

    @Inject
    internal lateinit var customTabsLauncher: CustomTabsLauncher

    @Inject
    internal lateinit var faqConfig: FaqConfig

    @Inject
    internal lateinit var feedbackMailComposer: FeedbackMailComposer

    @Inject
    internal lateinit var hostApi: HostApi

    /**
     * Lazy because resources need an attached fragment; it is first read during binding. The same
     * pixel value indents category rows, FAQ rows and the summary text of button rows.
     */
    private val startPadding by lazy {
        resources.getDimensionPixelSize(R.dimen.cloud_faq_row_entry_margin)
    }

    /**
     * Used only by createButtonPreference: summary becomes the preference summary, and icon, a
     * drawable resource id, is put on the start side of the summary view.
     */
    internal data class TextAndIcon(val summary: String, @DrawableRes val icon: Int)

    override fun onAttach(context: Context) {
        /**
         * Injection runs before anything else, so every lateinit field is set before onViewCreated
         * or onResume reads it; reading one earlier would throw
         * UninitializedPropertyAccessException.
         */
        ComponentProvider.getApplicationComponent().inject(this)
        super.onAttach(context)
    }

    /**
     * Wraps the activity in the theme named by its preferenceTheme attribute, so preferences
     * created in code get preference styling; it is called again for every preference and throws
     * if the fragment is detached.
     */
    private fun getContextWrapper(): ContextThemeWrapper {
        val typedValue = TypedValue()
        requireActivity().theme.resolveAttribute(R.attr.preferenceTheme, typedValue, true)
        return ContextThemeWrapper(activity, typedValue.resourceId)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // nothing to do here, everything is created in setPreferences()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Built on every view, also from saved state: the fragment keeps no preference screen
        // across recreation, and onCreatePreferences builds none.
        setPreferences()

        // Both inset types are combined as one bitmask, so the list is padded for system bars and
        // display cutouts together.
        listView.setPaddingInsetUpdateListener(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen logs the event again, not just on
        // first creation.
        analytics.logEvent(TrackerSection.PI_HELP_AND_FEEDBACK)
    }

    private fun setPreferences() {
        // The order of the add calls below sets the order on screen: chatbot, then FAQ, then
        // report.
        val preferenceScreen = preferenceManager.createPreferenceScreen(getContextWrapper())

        // Chatbot availability depends on the currently selected account, read when the screen is
        // built.
        if (ChatBotFeature.supportsChatBot(ComponentProvider.getApplicationComponent().hostApi.getCurrentSelectedAccount())) {
            addChatBotLink(preferenceScreen)
        }
        addFrequentlyAskedQuestions(faqConfig.getFaqElements(), preferenceScreen)

        if (!hostApi.isAllInOne()) {
            addFeedbackEmail(preferenceScreen)
        }

        // Replaces any screen set earlier, so rebuilding on a new view leaves no duplicate rows.
        setPreferenceScreen(preferenceScreen)
    }

    private fun addFrequentlyAskedQuestions(faqs: List<FaqElement>, preferenceScreen: PreferenceScreen) {
        val faqCategory = createPreferenceCategory(R.string.cloud_faq_category)
        preferenceScreen.addPreference(faqCategory)

        // title and action are asserted non-null: a null title throws while the screen is built, a
        // null action only when that row is clicked.
        faqs.forEachIndexed { index, element ->
            faqCategory.addPreference(
                createClickableTextPreference(
                    title = element.title!!,
                    summary = element.subtitle,
                    icon = R.drawable.cloud_ic_chat_notes,
                    clickListener = OnPreferenceClickListener {
                        customTabsLauncher.launch(addSourceParameterToUrl(element.action!!), requireActivity())
                        // The zero-based list index becomes a one-based label, so the first FAQ
                        // row logs "position=1".
                        analytics.logEvent(TrackerSection.HELP_AND_FEEDBACK_FAQ_OPEN, index.trackerLabelForIndex())
                        true
                    },
                ),
            )
        }

        // Added even when the FAQ list is empty, so the category always has at least this button.
        faqCategory.addPreference(
            createButtonPreference(
                buttonLabel = getString(R.string.cloud_faq_show_more_button_label),
                isPrimaryAction = false,
                clickListener = OnPreferenceClickListener {
                    customTabsLauncher.launch(addSourceParameterToUrl(getString(R.string.cloud_faq_other_questions_action)), requireActivity())
                    analytics.logEvent(TrackerSection.HELP_AND_FEEDBACK_MORE_FAQ_OPEN)
                    true
                },
            ),
        )
    }

    /**
     * For example, index 2 gives "position=3".
     */
    private fun Int.trackerLabelForIndex(): String = "position=${this + 1}"

    private fun addFeedbackEmail(preferenceScreen: PreferenceScreen) {
        val reportProblemCategory = createPreferenceCategory(R.string.cloud_faq_report_problem_title)
        preferenceScreen.addPreference(reportProblemCategory)
        reportProblemCategory.addPreference(
            createButtonPreference(
                textAndIcon = TextAndIcon(
                    summary = getString(R.string.cloud_faq_report_problem_summary),
                    icon = R.drawable.cloud_ic_feedback,
                ),
                buttonLabel = getString(R.string.cloud_faq_report_problem_button_label),
                isPrimaryAction = false,
                clickListener = OnPreferenceClickListener {
                    // The mail is composed at click time, so its content reflects the state at
                    // that moment, not when the screen was built.
                    val feedbackMail: FeedbackMail = feedbackMailComposer.compose()
                    analytics.logEvent(TrackerSection.HELP_AND_FEEDBACK_FEEDBACK_MAIL_OPEN)

                    // The chooser lets the user pick which app sends the prepared mail.
                    startActivity(Intent.createChooser(createEmailFeedbackIntent(feedbackMail), getString(R.string.cloud_feedback_send_email)))
                    true
                },
            ),
        )
    }

    internal fun setStartPadding(view: View) {
        // Only the start padding changes; top, end and bottom are kept. Relative padding puts it
        // on the right in right-to-left layouts.
        view.setPaddingRelative(startPadding, view.paddingTop, view.paddingEnd, view.paddingBottom)
    }

    @Suppress("SameParameterValue")
    private fun createClickableTextPreference(
        title: String,
        summary: String?,
        @DrawableRes icon: Int,
        clickListener: OnPreferenceClickListener,
    ): Preference {
        // Subclassed to hook binding; padding is reapplied on each bind because recycled row views
        // can come back with other padding.
        return object : Preference(getContextWrapper()) {
            override fun onBindViewHolder(holder: PreferenceViewHolder) {
                super.onBindViewHolder(holder)
                setStartPadding(holder.itemView)
            }
        }.apply {
            setTitle(title)
            setSummary(summary)
            onPreferenceClickListener = clickListener
            // Loaded through AppCompatResources with the fragment's context, not the themed
            // wrapper.
            this.icon = AppCompatResources.getDrawable(requireContext(), icon)
        }
    }

    private fun createButtonPreference(
        textAndIcon: TextAndIcon? = null,
        buttonLabel: String,
        isPrimaryAction: Boolean,
        clickListener: OnPreferenceClickListener,
    ): Preference {
        return object : Preference(getContextWrapper()) {
            override fun onBindViewHolder(holder: PreferenceViewHolder) {
                super.onBindViewHolder(holder)
                val preference = this
                holder.itemView.apply {
                    // Row-level clicks are removed so that only the button below triggers the
                    // action; the same listener is called with this preference as its argument.
                    setOnClickListener(null)
                    isClickable = false

                    // The chosen layout is expected to put a MaterialButton under the title id,
                    // and the button label is shown there.
                    findViewById<MaterialButton>(android.R.id.title).setOnClickListener {
                        clickListener.onPreferenceClick(preference)
                    }
                    textAndIcon?.let { textAndIcon ->
                        findViewById<MaterialTextView>(android.R.id.summary).let { textView ->
                            // this just inserts the icon as the left compound drawable
                            textView.setCompoundDrawablesWithIntrinsicBounds(textAndIcon.icon, 0, 0, 0)
                            // The summary text gets the same start indent as the other rows.
                            setStartPadding(textView)
                        }
                    }
                }
            }
        }.apply {
            // Locale.ROOT keeps the uppercasing independent of the device language, for example
            // the Turkish dotted i.
            title = buttonLabel.uppercase(Locale.ROOT)
            summary = textAndIcon?.summary
            onPreferenceClickListener = clickListener
            // Only the chatbot row passes true and gets the primary-button layout; the FAQ and
            // report buttons use the secondary one.
            layoutResource =
                if (isPrimaryAction) R.layout.cloud_helpandfeedback_text_with_primary_button else R.layout.cloud_helpandfeedback_text_with_secondary_button
        }
    }

    private fun createPreferenceCategory(categoryTitle: Int): PreferenceCategory {
        return object : PreferenceCategory(getContextWrapper()) {
            override fun onBindViewHolder(holder: PreferenceViewHolder) {
                super.onBindViewHolder(holder)
                setStartPadding(holder.itemView)
            }
        }.apply {
            // No icon space is reserved, so category titles line up with the shared start padding
            // instead of an empty icon column.
            isIconSpaceReserved = false
            setTitle(categoryTitle)
        }
    }

    private fun addChatBotLink(preferenceScreen: PreferenceScreen) {
        val chatbotCategory = createPreferenceCategory(R.string.cloud_faq_chatbot_category)
        preferenceScreen.addPreference(chatbotCategory)

        chatbotCategory.addPreference(
            createButtonPreference(
                textAndIcon = TextAndIcon(
                    summary = getString(R.string.cloud_faq_chatbot_description),
                    icon = R.drawable.cloud_ic_help_chat,
                ),
                buttonLabel = getString(R.string.cloud_faq_chatbot_button_label),
                isPrimaryAction = true,
                clickListener = OnPreferenceClickListener {
                    customTabsLauncher.launch(addSourceParameterToUrl(getString(R.string.cloud_faq_chatbot_action)), requireActivity())
                    analytics.logEvent(TrackerSection.HELP_AND_FEEDBACK_CHATBOT_CLICKED)
                    true
                },
            ),
        )
    }

    private fun createEmailFeedbackIntent(feedbackMail: FeedbackMail): Intent {
        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.type = "plain/text"
        // EXTRA_EMAIL expects an array of recipients, so the single address is wrapped.
        val extraAddress = arrayOf(
            feedbackMail.toAddress,
        )
        emailIntent.putExtra(Intent.EXTRA_EMAIL, extraAddress)
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, feedbackMail.subject)
        emailIntent.putExtra(Intent.EXTRA_TEXT, feedbackMail.body)
        return emailIntent
    }

    companion object {
        /**
         * Takes no arguments, and the fragment reads no arguments bundle; JvmStatic lets Java
         * callers call it on the class.
         */
        @JvmStatic
        fun newInstance(): HelpAndFeedbackFragment = HelpAndFeedbackFragment()
    }
}
