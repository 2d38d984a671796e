package com.meltarix.portal.android.onlinestorage.shares.link

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

/** One load of a share of someone else: the resources of the folder and the share's header data. */
data class ExternalShareState(
    val resources: List<Resource>,
    val shareInfo: ShareInfo,
)
