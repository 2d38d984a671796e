/*
 * Holds user-visible text whose final string is built later against an Android Context, from a
 * string resource, a plurals resource or a literal format string. Callers create values through
 * the of overloads, then call resolve with a Context, or read text inside composition. Format
 * arguments may themselves be StringValues, and these are resolved first with the same Context.
 */
package com.meltarix.portal.android.lib.string

import android.content.Context
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

sealed interface StringValue {

    data class Resource(
        @field:StringRes val resId: Int,
        val formatArgs: List<Any> = emptyList()
    ) : StringValue

    data class PluralResource(
        @field:PluralsRes val resId: Int,
        val quantity: Int,
        val formatArgs: List<Any> = emptyList()
    ) : StringValue

    data class Text(
        val value: String,
        val formatArgs: List<Any> = emptyList()
    ) : StringValue

    /**
     * Resource formats through getString, PluralResource chooses the plural form by quantity
     * before formatting, and Text applies String.format to the literal.
     */
    fun resolve(context: Context): String {
        return when (this) {
            is Resource -> context.getString(resId, *formatArgs.resolveArgs(context))
            is PluralResource -> context.resources.getQuantityString(
                resId,
                quantity,
                *formatArgs.resolveArgs(context)
            )
            is Text -> value.format(*formatArgs.resolveArgs(context))
        }
    }

    val text: String
        /**
         * This getter can only be read from a composable, because it takes its Context from
         * LocalContext.
         */
        @Composable
        get() {
            val context: Context = LocalContext.current
            return resolve(context)
        }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun of(@StringRes value: Int, vararg formatArgs: Any): StringValue = Resource(value, formatArgs.toList())

        @JvmStatic
        @JvmOverloads
        fun of(@PluralsRes value: Int, quantity: Int, vararg formatArgs: Any): StringValue =
            PluralResource(value, quantity, formatArgs.toList())

        @JvmStatic
        fun of(value: String, vararg formatArgs: Any): StringValue = Text(value, formatArgs.toList())
    }

    // Nested StringValue arguments are resolved to their text before formatting.
    private fun List<Any>.resolveArgs(context: Context): Array<Any> {
        // Null arguments, which Java callers can pass, are dropped here, so later arguments move
        // into earlier format positions.
        return this.filterNotNull()
            .map { arg -> if (arg is StringValue) arg.resolve(context) else arg }
            .toTypedArray()
    }
}
