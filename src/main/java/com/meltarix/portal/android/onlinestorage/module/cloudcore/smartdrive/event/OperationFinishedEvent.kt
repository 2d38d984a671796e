package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.event

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.AbstractRestFSOperation

/**
 * Posted on the EventBus when a RestFS operation that changes folders has finished.
 */
class OperationFinishedEvent(val operation: AbstractRestFSOperation<*>)
