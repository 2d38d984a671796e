package com.meltarix.portal.android.cocos.configurationtypes

/**
 * The app's own settings.
 */
class AppConfigurationType : ConfigurationType("app")
