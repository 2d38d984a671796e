/*
 * Bit set of inset sides, combined with plus and tested with hasAny. Left and Right each set two
 * bits, one per layout direction, so hasAny matches either bit, while toString names a side only
 * when all of its bits are set.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension

import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport

@JvmInline
value class InsetsSides internal constructor(internal val value: Int) {
    companion object {
        private val AllowLeftInRtl = InsetsSides(0b10)
        private val AllowLeftInLtr = InsetsSides(0b1000)
        private val AllowRightInRtl = InsetsSides(0b01)
        private val AllowRightInLtr = InsetsSides(0b0100)

        val Top = InsetsSides(0x10)
        val Bottom = InsetsSides(0x20)
        /**
         * Left is 0b1010 and Right is 0b0101, so Horizontal is 0b1111 and Vertical is 0x30.
         */
        val Left = AllowLeftInRtl + AllowLeftInLtr
        val Right = AllowRightInRtl + AllowRightInLtr
        val Horizontal = Left + Right
        val Vertical = Top + Bottom
    }

    operator fun plus(sides: InsetsSides) = InsetsSides(value or sides.value)

    internal infix fun hasAny(sides: InsetsSides) = (value and sides.value) != 0

    @ExcludeFromJacocoGeneratedReport
    override fun toString() = buildString {
        fun appendPlus(string: String) {
            // The separator goes only between names, so an empty set prints InsetsSides().
            if (isNotEmpty()) append('+')
            append(string)
        }
        if ((value and Left.value) == Left.value) appendPlus("Left")
        if ((value and Top.value) == Top.value) appendPlus("Top")
        if ((value and Right.value) == Right.value) appendPlus("Right")
        if ((value and Bottom.value) == Bottom.value) appendPlus("Bottom")
    }.let { "InsetsSides($it)" }
}
