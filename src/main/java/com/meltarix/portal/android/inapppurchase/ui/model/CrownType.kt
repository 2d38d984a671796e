package com.meltarix.portal.android.inapppurchase.ui.model

/**
 * The crown shown in a product card's header; NONE shows none. Stored by name in the Product table.
 */
enum class CrownType {
    NONE,
    SILVER,
    GOLD
}
