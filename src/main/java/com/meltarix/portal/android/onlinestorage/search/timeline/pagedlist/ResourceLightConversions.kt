package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceBasic

/**
 * The full resource behind a list entry (a [Resource] is one already, a [ResourceLight] is
 * expanded), for the callers that import it from the timeline.
 */
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
fun ResourceBasic.toResource(): Resource = this.toResource()
