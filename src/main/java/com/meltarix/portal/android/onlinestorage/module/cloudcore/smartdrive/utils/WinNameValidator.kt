package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils

/**
 * Checks resource names against the rules of Windows file systems, which the storage follows:
 * no \ / : * ? " < > | or control characters, not "." or "..", at most [MAX_NAME_LENGTH]
 * characters.
 */
object WinNameValidator {

    const val MAX_NAME_LENGTH = 255

    private val INVALID_CHARACTERS = Regex("[\\\\/:*?\"<>|\\x00-\\x1F]")

    enum class FileNameValidation {
        VALID,
        INVALID_CHARACTERS,
        TOO_LONG
    }

    @JvmStatic
    fun getFileNameValidation(name: String?): FileNameValidation = when {
        name == null || name == "." || name == ".." || INVALID_CHARACTERS.containsMatchIn(name) ->
            FileNameValidation.INVALID_CHARACTERS
        name.length > MAX_NAME_LENGTH -> FileNameValidation.TOO_LONG
        else -> FileNameValidation.VALID
    }

    /** True for a character no name may contain. */
    @JvmStatic
    fun isInvalidCharacter(c: Char): Boolean = INVALID_CHARACTERS.matches(c.toString())

    /** The name without leading and trailing blanks and without trailing dots (which Windows drops). */
    @JvmStatic
    fun formatFileName(name: String?): String? = name?.trim()?.trimEnd('.')?.trim()
}
