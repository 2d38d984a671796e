package com.meltarix.portal.android.mail.tracking2.model

/**
 * Master data of the user known on the client.
 */
data class ClientSideMasterData(val userLevel: UserLevel)
