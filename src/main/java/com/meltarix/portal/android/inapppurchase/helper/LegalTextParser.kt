package com.meltarix.portal.android.inapppurchase.helper

/**
 * Class which parses the legal text and returns the result into LegalText object which contains the LegalTextName,
 * LegalUrl and modified LegalText which does not have URL in the legal text.
 */
internal object LegalTextParser {
    /**
     * Method parses the legal text and returns the result into LegalText object.
     *
     * @param legalText the string that is to be parsed.
     * @return converts legalText into LegalText object which contains the LegalTextName, LegalUrl and modified LegalText.
     */
    internal fun updateWithPriceAndParse(legalText: String?, price: String?, pricingPeriod: String?): LegalTextData {
        // A null legalText yields a default LegalTextData.
        return legalText?.let {
            val modifiedLegalText = updatePricing(legalText, price, pricingPeriod)
            parse(modifiedLegalText)
        } ?: LegalTextData()
    }

    private fun updatePricing(legalText: String, price: String?, pricingPeriod: String?): String {
        return when {
            // Both placeholders must be present, or the text is returned unchanged.
            !legalText.contains("[PR]") || !legalText.contains("[PE]") -> legalText
            price != null && pricingPeriod != null -> legalText.replace("[PR]", price).replace("[PE]", pricingPeriod)
            else -> {
                // Without a price or period, the span from the first [PR] to the next [PE] is
                // dropped along with the period after it. For example, "Costs [PR] per [PE].
                // Cancel anytime." becomes "Costs  Cancel anytime.". If no "." follows, nothing is
                // removed.
                val textBetween = legalText.substringAfter("[PR]")
                val fullBetweenPrices = textBetween.substringBefore("[PE]")
                val oldText = "[PR]$fullBetweenPrices[PE]"
                legalText.replace("$oldText.", "")
            }
        }
    }

    private fun parse(legalText: String): LegalTextData {
        val urlRegex =
            ("\\[[\\p{L}-_]+(\\s[\\p{L}-_]+)*]" +
                    "\\((https|http)://[-a-zA-Z0-9@:%._\\+~#=]{1,256}\\.[a-zA-Z]{1,6}(/[a-zA-Z0-9-_()@:%\\+.~#?&\\/=]+)*" +
                    "/[a-zA-Z0-9-_]+.pdf\\)").toRegex()
        // Only the first matching link is extracted; any later ones stay in the text.
        val matchResult: MatchResult? = urlRegex.find(legalText, 0)
        val stringUrl = matchResult?.value

        val legalTextName = stringUrl?.substringAfter("[")?.substringBefore("]")
        val legalUrl = stringUrl?.substringAfter("(")?.substringBefore(")")
        // Only the "(url)" part is removed, so the "[name]" brackets remain in the text.
        val updatedLegalText = legalText.replace("($legalUrl)", "")

        return LegalTextData(
            legalTextName = legalTextName,
            legalUrl = legalUrl,
            legalText = updatedLegalText
        )
    }
}
