package com.meltarix.portal.android.onlinestorage.shares.link

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.SortOrder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import java.text.Collator

/**
 * Sorts a resource list the way the file lists show it: folders before files, each group in the
 * chosen order. Equal keys fall back to the name, so the order is stable between loads.
 */
class ResourceListSorter {

    fun getSortedList(resources: List<Resource>, sortOrder: SortOrder): List<Resource> {
        val collator = Collator.getInstance().apply { strength = Collator.SECONDARY }
        val byName = Comparator<Resource> { first, second -> collator.compare(first.name, second.name) }
        val byKey: Comparator<Resource> = when (sortOrder) {
            SortOrder.NAME_ASC, SortOrder.NAME_DESC -> byName
            SortOrder.MODIFICATION_DATE_ASC, SortOrder.MODIFICATION_DATE_DESC -> compareBy<Resource> { it.modificationMillis }.then(byName)
            SortOrder.SIZE_ASC, SortOrder.SIZE_DESC -> compareBy<Resource> { it.size }.then(byName)
            SortOrder.TYPE_ASC, SortOrder.TYPE_DESC -> compareBy<Resource> { it.mimeType }.then(byName)
            SortOrder.CREATION_DATE_ASC, SortOrder.CREATION_DATE_DESC -> compareBy<Resource> { it.creationTimestamp }.then(byName)
        }
        val ordered = if (sortOrder.isAscending) byKey else byKey.reversed()
        return resources.sortedWith(compareBy<Resource> { !it.isContainer }.then(ordered))
    }
}
