package com.meltarix.portal.android.cocos.configurationtypes

/**
 * The kind of configuration a look-up asks for; sent as "configurationType".
 */
abstract class ConfigurationType(val value: String)

/**
 * A configuration bundle of a feature (the default).
 */
class GenericConfigurationType : ConfigurationType("generic")
