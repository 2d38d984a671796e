package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist

/**
 * Thrown by a range load when the timeline on the server no longer matches the list held (its
 * size or the items around the page changed), so the list has to be read again.
 */
class TimelineHasChangedException(message: String) : Exception(message)
