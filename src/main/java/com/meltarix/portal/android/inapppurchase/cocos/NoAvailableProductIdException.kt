/*
 * Plain exception type that carries only a message and adds no fields.
 */
package com.meltarix.portal.android.inapppurchase.cocos

class NoAvailableProductIdException(message: String) : Exception(message)
