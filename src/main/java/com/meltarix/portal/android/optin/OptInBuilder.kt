/*
 * Collects opt-in content through chained setters and packs it into an OptInData parcelable placed
 * in a new fragment's arguments. Most texts can be given either as a string resource or as a
 * literal String; setting one form after the other throws, so each pair holds at most one value,
 * with -1 marking an unset resource. buildBottomSheet and buildDialog follow the same sequence:
 * check the required fields, fill in default button texts, then bundle everything. They differ
 * only in checkbox handling: the sheet build logs a warning, while the dialog build supplies a
 * default label.
 */
package com.meltarix.portal.android.optin

import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import timber.log.Timber

class OptInBuilder {

    /**
     * checkRequiredParameters treats a resource value of -1 or below as missing.
     */
    var titleString: String? = null
    @StringRes
    var titleStringRes = -1

    var messageString: String? = null
    @StringRes
    var messageStringRes = -1

    @DrawableRes
    var iconDrawableRes = -1

    @StringRes
    var linkStringRes = -1
    var linkString: String? = null

    @StringRes
    var linkAddressRes = -1
    var linkAddress: String? = null

    @StringRes
    private var checkBoxStringRes = -1
    private var checkBoxString: String? = null

    private var isChecked = false

    @StringRes
    private var positiveButtonStringRes = -1
    private var positiveButtonString: String? = null

    @StringRes
    private var negativeButtonStringRes = -1
    private var negativeButtonString: String? = null

    private var cancelable = true

    /**
     * Throws only if a literal title was already given. Calling it twice with resources just
     * replaces the first value.
     */
    fun setTitle(@StringRes titleStringRes: Int): OptInBuilder {
        if (titleString != null) {
            throw IllegalArgumentException("Setting Title as resource when it was already set as string")
        }
        this.titleStringRes = titleStringRes
        return this
    }

    fun setTitle(titleString: String): OptInBuilder {
        // Throws only when a stored title resource is at least 1, so the -1 default passes.
        if (titleStringRes >= 1) {
            throw IllegalArgumentException("Setting Title as string when it was already set as resource")
        }
        this.titleString = titleString
        return this
    }

    fun setMessage(@StringRes messageStringRes: Int): OptInBuilder {
        if (messageString != null) {
            throw IllegalArgumentException("Setting Message as resource when it was already set as string")
        }
        this.messageStringRes = messageStringRes
        return this
    }

    fun setMessage(messageString: String): OptInBuilder {
        if (messageStringRes != -1) {
            throw IllegalArgumentException("Setting Message as string when it was already set as resource")
        }
        this.messageString = messageString
        return this
    }

    fun setLinkText(@StringRes linkStringRes: Int): OptInBuilder {
        if (linkString != null) {
            throw IllegalArgumentException("Setting Link Text as resource when it was already set as string")
        }
        this.linkStringRes = linkStringRes
        return this
    }

    fun setLinkText(linkString: String): OptInBuilder {
        if (linkStringRes != -1) {
            throw IllegalArgumentException("Setting Link Text as string when it was already set as resource")
        }
        this.linkString = linkString
        return this
    }

    fun setLinkAddress(@StringRes linkAddressRes: Int): OptInBuilder {
        if (linkAddress != null) {
            throw IllegalArgumentException("Setting Link as resource when it was already set as string")
        }
        this.linkAddressRes = linkAddressRes
        return this
    }

    fun setLinkAddress(linkAddress: String): OptInBuilder {
        if (linkAddressRes != -1) {
            throw IllegalArgumentException("Setting Link as string when it was already set as resource")
        }
        this.linkAddress = linkAddress
        return this
    }

    /**
     * The icon has no String alternative. It is the only required field that must be a resource.
     */
    fun setIconRes(@DrawableRes iconDrawableRes: Int): OptInBuilder {
        this.iconDrawableRes = iconDrawableRes
        return this
    }

    fun setCheckBoxText(@StringRes checkBoxStringRes: Int): OptInBuilder {
        if (checkBoxString != null) {
            throw IllegalArgumentException("Setting CheckBox text as resource when it was already set as string")
        }
        this.checkBoxStringRes = checkBoxStringRes
        return this
    }

    fun setCheckBoxText(checkBoxString: String): OptInBuilder {
        if (checkBoxStringRes != -1) {
            throw IllegalArgumentException("Setting CheckBox text as string when it was already set as resource")
        }
        this.checkBoxString = checkBoxString
        return this
    }

    /**
     * Only the dialog uses this. buildBottomSheet logs a warning if it is true.
     */
    fun setCheckBoxCheck(isChecked: Boolean): OptInBuilder {
        this.isChecked = isChecked
        return this
    }

    fun setPositiveButtonText(@StringRes positiveButtonStringRes: Int): OptInBuilder {
        if (this.positiveButtonString != null) {
            throw IllegalArgumentException("Setting Positive Button text as resource when it was already set as string")
        }
        this.positiveButtonStringRes = positiveButtonStringRes
        return this
    }

    fun setPositiveButtonText(positiveButtonString: String): OptInBuilder {
        if (positiveButtonStringRes != -1) {
            throw IllegalArgumentException("Setting Positive Button text as string when it was already set as resource")
        }
        this.positiveButtonString = positiveButtonString
        return this
    }

    fun setNegativeButtonText(@StringRes negativeButtonStringRes: Int): OptInBuilder {
        if (negativeButtonString != null) {
            throw IllegalArgumentException("Setting Negative Button text as resource when it was already set as string")
        }
        this.negativeButtonStringRes = negativeButtonStringRes
        return this
    }

    fun setNegativeButtonText(negativeButtonString: String): OptInBuilder {
        if (negativeButtonStringRes != -1) {
            throw IllegalArgumentException("Setting Negative Button text as string when it was already set as resource")
        }
        this.negativeButtonString = negativeButtonString
        return this
    }

    /**
     * Bundled as OptInData.cancelable. The bottom sheet assigns it to isCancelable.
     */
    fun setCancelable(cancelable: Boolean): OptInBuilder {
        this.cancelable = cancelable
        return this
    }

    fun buildBottomSheet(): OptInBottomSheetFragment {
        val dialog = OptInBottomSheetFragment()

        // Runs after the fragment is created but before anything is bundled, so a missing field
        // throws and the new fragment is never returned.
        checkRequiredParameters()

        // Any checkbox setting triggers the warning: a text in either form, or a checked state.
        // The values are still bundled; the sheet simply never reads them.
        if (checkBoxString != null || checkBoxStringRes >= 0 || isChecked) {
            Timber.w("By definition, bottomsheet does not have a checkbox. This value will be ignored")
        }
        // Writes default resource ids into the builder itself, so a later build from the same
        // builder sees them as already set.
        setDefaultButtonText()

        dialog.arguments = createBundle()

        return dialog
    }

    fun buildDialog(): OptInDialogFragment {
        val dialog = OptInDialogFragment()

        checkRequiredParameters()

        // Example: with no checkbox text given, checkBoxStringRes is -1 and the string is null, so
        // the default label is used. After setCheckBoxText("Agree"), the string is kept instead.
        if (checkBoxStringRes < 0 && checkBoxString == null) {
            checkBoxStringRes = R.string.default_opt_in_dialog_checkbox
        }
        setDefaultButtonText()

        dialog.arguments = createBundle()

        return dialog
    }

    private fun checkRequiredParameters() {
        // Each pair fails only when the resource is -1 or below and the string is null. For
        // example, setTitle("Hi") alone passes, and so does a title given only as a resource.
        if (titleStringRes <= -1 && titleString == null) {
            throw IllegalArgumentException("A title for the OptIn Dialog is compulsory")
        }
        if (messageStringRes <= -1 && messageString == null) {
            throw IllegalArgumentException("A text for the OptIn Dialog is compulsory")
        }
        if (linkStringRes <= -1 && linkString == null) {
            throw IllegalArgumentException("A link text for the OptIn Dialog is compulsory")
        }
        if (linkAddressRes <= -1 && linkAddress == null) {
            throw IllegalArgumentException("A link Address for the OptIn Dialog is compulsory")
        }
        if (iconDrawableRes <= -1) {
            throw IllegalArgumentException("A DrawableRes for the OptIn Dialog is compulsory")
        }
    }

    private fun setDefaultButtonText() {
        // Defaults are stored as resources. After a build, calling setPositiveButtonText(String)
        // or setNegativeButtonText(String) on the same builder therefore throws, unless a text was
        // already set.
        if (positiveButtonStringRes < 0 && positiveButtonString == null) {
            positiveButtonStringRes = R.string.default_opt_in_button_pos
        }
        if (negativeButtonStringRes < 0 && negativeButtonString == null) {
            negativeButtonStringRes = R.string.default_opt_in_button_neg
        }
    }

    /**
     * Bundle(1) is sized for the single entry. The key must match the one the fragments read. The
     * argument order must follow OptInData's constructor: many parameters share the Int and
     * String? types, so a swap would still compile.
     */
    private fun createBundle() = Bundle(1).apply {
        putParcelable(
            "KEY_OPT_IN_DATA_PARCELABLE",
            OptInData(
                titleStringRes,
                titleString,
                messageStringRes,
                messageString,
                iconDrawableRes,
                linkStringRes,
                linkString,
                linkAddressRes,
                linkAddress,
                checkBoxStringRes,
                checkBoxString,
                isChecked,
                positiveButtonStringRes,
                positiveButtonString,
                negativeButtonStringRes,
                negativeButtonString,
                cancelable
            )
        )
    }
}
