package com.meltarix.portal.android.optin

import android.content.res.Resources
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import android.text.Html
import android.text.Spanned
import android.view.View

/**
 * Data class which contains all the information needed for displaying a opt-in popup.
 */
@Suppress("TooManyFunctions", "UnusedPrivateMember", "LongParameterList")
class OptInData(

        @StringRes private val titleRes: Int,
        private val title: String?,

        @StringRes private val messageRes: Int,
        private val message: String?,

        @DrawableRes val iconRes: Int,

        @StringRes private val linkTextRes: Int,
        private val linkText: String?,

        @StringRes private val linkAddressRes: Int,
        private val linkAddress: String?,

        @StringRes private val checkBoxStringRes: Int,
        private val checkBoxString: String?,

        val checkBoxChecked: Boolean,

        @StringRes private val positiveButtonStringRes: Int,
        private val positiveButtonString: String?,

        @StringRes private val negativeButtonStringRes: Int,
        private val negativeButtonString: String?,

        val cancelable: Boolean

) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them. Reordering either side shifts
     * every later value. The two booleans travel as bytes, where any nonzero byte counts as true.
     */
    internal constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readByte() != 0.toByte(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readByte() != 0.toByte()) {
    }

    /**
     * Checks if the title String was set instead of the title resource.
     * If yes then the String is returned else the resources object is used to retrieve the title String.
     *
     * The title string must be set on this OptInData or the resources object needs to be given
     * (see: [OptInDataBuilder.withTitle]).
     *
     * @param resources resources object which is needed to retrieve the title String.
     * @throws IllegalArgumentException if nothing was set.
     *
     * @return the title String.
     */
    @Throws(IllegalArgumentException::class)
    internal fun getTitleText(resources: Resources? = null): String {

        // A directly set string always wins over its resource id. Without that string, the
        // resource id is used only if resources is given; with neither, this throws.
        return title ?: resources?.getString(titleRes)
                ?: throw IllegalArgumentException("The resource object was required but not given")
    }

    /**
     * Checks if the message String was set instead of the message resource.
     * If yes then the String is returned else the resources object is used to retrieve the message String.
     *
     * The message string must be set on this OptInData or the resources object needs to be given
     * (see: [OptInDataBuilder.withMessage]).
     *
     * @param resources resources object which is needed to retrieve the message String.
     * @throws IllegalArgumentException if nothing was set.
     *
     * @return the message String.
     */
    @Throws(IllegalArgumentException::class)
    internal fun getMessageText(resources: Resources? = null): String {

        return message ?: resources?.getString(messageRes)
                ?: throw IllegalArgumentException("The resource object was required but not given")
    }

    /**
     * Checks if the link text and title String was set
     * instead of the link text and address resources.
     * If yes then the String is returned else the resources object is used to retrieve
     * the link text and address.
     *
     * The link text and address must be set on this OptInData
     * or the resources object needs to be given
     * (see: [OptInDataBuilder.withLink]).
     *
     * @param resources resources object which is needed to retrieve the message Spanned.
     * @throws IllegalArgumentException if nothing was set.
     *
     * @return the message Spanned.
     */
    @Suppress("InlineExtensionFunction")
    internal fun getLinkSpannedText(resources: Resources? = null): Spanned {

        // Text and address are resolved on their own. If either has no string and no resources
        // object, the call throws before any HTML is built.
        val spanText = linkText ?: resources?.getString(linkTextRes)
                ?: throw IllegalArgumentException("The resource object was required but not given")

        val spanAddress = linkAddress ?: resources?.getString(linkAddressRes)
                ?: throw IllegalArgumentException("The resource object was required but not given")

        // On N and above the flagged overload is used, in legacy mode. Older releases only have
        // the single-argument form, which parses the same way.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml("<a href=\"$spanAddress\">$spanText</a>", Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml("<a href=\"$spanAddress\">$spanText</a>")
        }
    }

    /**
     * Checks if the check box text String was set instead of the check box text resource.
     * If yes then the String is returned else the resources object is used to retrieve
     * the check box text String.
     *
     * The check box text string must be set on this OptInData
     * or the resources object needs to be given
     * (see: [OptInDataBuilder.withCheckBox]).
     *
     * @param resources resources object which is needed to retrieve the check box text String.
     * @throws IllegalArgumentException if nothing was set.
     *
     * @return the check box text String.
     */
    @Throws(IllegalArgumentException::class)
    internal fun getCheckBoxText(resources: Resources? = null): String {

        return checkBoxString ?: resources?.getString(checkBoxStringRes)
                ?: throw IllegalArgumentException("The resource object was required but not given")
    }

    /**
     * Checks if the positive button text String was set
     * instead of the positive button resource.
     * If yes then the String is returned else the resources object is used to retrieve
     * the positive button String.
     *
     * The positive button string must be set on this OptInData
     * or the resources object needs to be given
     * (see: [OptInDataBuilder.withPositiveButton]).
     *
     * @param resources resources object which is needed to retrieve the positive button String.
     * @throws IllegalArgumentException if nothing was set.
     *
     * @return the positive button String.
     */
    @Throws(IllegalArgumentException::class)
    internal fun getPositiveButtonText(resources: Resources? = null): String {

        return positiveButtonString ?: resources?.getString(positiveButtonStringRes)
                ?: throw IllegalArgumentException("The resource object was required but not given")
    }

    /**
     * Checks if the negative button text String was set
     * instead of the negative button resource.
     * If yes then the String is returned
     * else the resources object is used to retrieve the negative button String.
     *
     * The negative button string must be set on this OptInData
     * or the resources object needs to be given
     * (see: [OptInDataBuilder.withNegativeButton]).
     *
     * @param resources resources object which is needed to retrieve the negative button String.
     * @throws IllegalArgumentException if nothing was set.
     *
     * @return the negative button String.
     */
    @Throws(IllegalArgumentException::class)
    internal fun getNegativeButtonText(resources: Resources? = null): String {

        return negativeButtonString ?: resources?.getString(negativeButtonStringRes)
                ?: throw IllegalArgumentException("The resource object was required but not given")
    }

    /**
     * Indicates whether the opt-in data for the check box is set.
     *
     * The method returns false in two cases:
     * 1. If the given opt-in data holds the default values for check box,
     * in this case no value was changed.
     * 2. If no opt-in data for the check box was set
     * (see [OptInDataBuilder.withCheckBox]).
     *
     * @return true if the check box opt-in data is set,
     * otherwise false.
     */
    internal fun isCheckBoxSet(): Boolean {

        // The box counts as configured if it has its own text or starts checked. A resource id
        // also counts, unless it is View.NO_ID or the library's default checkbox string. For
        // example, no string, unchecked and the default resource gives false, while the same
        // values with checked = true give true.
        return checkBoxString != null || checkBoxChecked ||
                (checkBoxStringRes != View.NO_ID && checkBoxStringRes != R.string.default_opt_in_dialog_checkbox)
    }

    /**
     * Order must mirror the Parcel constructor field by field. Booleans are written as 1 or 0
     * bytes because they are read back with readByte.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(titleRes)
        parcel.writeString(title)
        parcel.writeInt(messageRes)
        parcel.writeString(message)
        parcel.writeInt(iconRes)
        parcel.writeInt(linkTextRes)
        parcel.writeString(linkText)
        parcel.writeInt(linkAddressRes)
        parcel.writeString(linkAddress)
        parcel.writeInt(checkBoxStringRes)
        parcel.writeString(checkBoxString)
        parcel.writeByte(if (checkBoxChecked) 1 else 0)
        parcel.writeInt(positiveButtonStringRes)
        parcel.writeString(positiveButtonString)
        parcel.writeInt(negativeButtonStringRes)
        parcel.writeString(negativeButtonString)
        parcel.writeByte(if (cancelable) 1 else 0)
    }

    /**
     * No file descriptors are written, so there are no special contents to flag.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable unmarshalling looks up a member named CREATOR. Naming the companion object so
     * provides it.
     */
    companion object CREATOR : Parcelable.Creator<OptInData> {

        override fun createFromParcel(parcel: Parcel): OptInData {
            return OptInData(parcel)
        }

        /**
         * Returns an array of nulls; the caller fills the slots.
         */
        override fun newArray(size: Int): Array<OptInData?> {
            return arrayOfNulls(size)
        }
    }
}
